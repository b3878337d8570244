/*
 * Runs checkNumberActivity against a local ServicioC4 HTTPS server that is started before each
 * test and stopped after it. A listed number must give the red image and its warning, and an
 * unlisted one the green image. Empty or short input gives only a toast, and each kind of failure
 * gives the yellow image. After every case the form must be usable again.
 */
package sistemas.c4.apps.llamadaextorsion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ServicioC4;

@RunWith(RobolectricTestRunner.class)
public class checkNumberActivityTest {
    private HttpsServer servicio;
    private checkNumberActivity actividad;

    @Before
    public void setUp() throws Exception {
        servicio = ServicioC4.iniciar();
        actividad = Robolectric.buildActivity(checkNumberActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        servicio.stop(0);
    }

    private String imagen() {
        return IniciarApp.imagen(actividad.findViewById(R.id.imgAlert));
    }

    /**
     * resultado is the expected visibility of the result panel: VISIBLE after any reply or
     * failure, GONE when input checks stopped the query before it was sent.
     */
    private void assertDesbloqueada(int resultado) {
        assertTrue(actividad.findViewById(R.id.etNumero).isEnabled());
        assertTrue(actividad.findViewById(R.id.btnBuscar).isEnabled());
        assertEquals(View.GONE, actividad.findViewById(R.id.layoutLoader).getVisibility());
        assertEquals(resultado, actividad.findViewById(R.id.result).getVisibility());
    }

    @Test
    public void unNumeroReportadoMuestraRojoYElAviso() throws Exception {
        // This number must be a line of stubs/reportados.txt for the server to answer 1;
        // 2289990000 below must not be.
        String texto = IniciarApp.consultar(actividad, "2281234567");
        assertEquals("rojo", imagen());
        assertEquals("Se ha detectado que el número \n2281234567\n Presenta registro de Engaño Telefónico en el C4 "
                + "del Estado de Veracruz.", texto);
        assertDesbloqueada(View.VISIBLE);
    }

    @Test
    public void unNumeroSinRegistroMuestraVerde() throws Exception {
        String texto = IniciarApp.consultar(actividad, "2289990000");
        assertEquals("verde", imagen());
        assertTrue(texto.startsWith("El número \n2289990000\n NO presenta registro"));
    }

    @Test
    public void unCampoVacioOCortoSoloAvisaSinConsultar() throws Exception {
        IniciarApp.consultar(actividad, "");
        assertEquals("Ingrese el número a consultar", ShadowToast.getTextOfLatestToast());
        // Nine digits, one short of the required ten.
        IniciarApp.consultar(actividad, "228123456");
        assertEquals("El número debe tener 10 dígitos", ShadowToast.getTextOfLatestToast());
        assertDesbloqueada(View.GONE);
    }

    @Test
    public void cadaFalloMuestraAmarilloYDesbloquea() throws Exception {
        // Both a 200 with no body (length -1) and a 500 must show the error, so an empty answer is
        // not read as a clean number.
        for (int estado : new int[] {200, 500}) {
            // Replaces the server's handler for the path so that the same running server answers
            // with the bare status.
            servicio.removeContext("/extor/consultamovil.php");
            servicio.createContext("/extor/consultamovil.php", intercambio -> {
                intercambio.sendResponseHeaders(estado, -1);
                intercambio.close();
            });
            assertEquals("Ha ocurrido un error. ", IniciarApp.consultar(actividad, "2281234567"));
            assertEquals("amarillo", imagen());
            assertDesbloqueada(View.VISIBLE);
        }
        // With the server stopped the request cannot connect, and that failure adds the network
        // hint to the message.
        servicio.stop(0);
        String texto = IniciarApp.consultar(actividad, "2281234567");
        assertEquals("Ha ocurrido un error. \nRevise su conexión de red. ", texto);
        assertDesbloqueada(View.VISIBLE);
    }
}
