/*
 * Checks that SharedPreferencesUsuario returns true for the four flags and 0 for repetir before
 * anything is stored. Each setter's value must then be read back, including after further changes
 * to other keys.
 */
package sistemas.c4.apps.llamadaextorsion.Preferencias;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUsuarioTest {

    private static List<Object> leer(SharedPreferencesUsuario preferencias) {
        return Arrays.asList(preferencias.get_NOTIFICACION(), preferencias.get_SUPERPOSICION(),
                preferencias.get_ALERTA(), preferencias.get_TUTORIAL(), preferencias.get_REPETIR());
    }

    @Test
    public void daLosValoresPorDefectoYLeeCadaValorGuardado() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUsuario preferencias = new SharedPreferencesUsuario(app);
        assertEquals(Arrays.asList(true, true, true, true, 0), leer(preferencias));

        preferencias.set_NOTIFICACION(false);
        preferencias.set_ALERTA(false);
        preferencias.set_Repetir(3);
        // Reading through a new instance over the same application context shows the values come
        // from the stored preferences file, not from fields of the object that wrote them.
        assertEquals(Arrays.asList(false, true, false, true, 3), leer(new SharedPreferencesUsuario(app)));

        preferencias.set_NOTIFICACION(true);
        preferencias.set_SUPERPOSICION(false);
        preferencias.set_TUTORIAL(false);
        assertEquals(Arrays.asList(true, false, false, false, 3), leer(new SharedPreferencesUsuario(app)));
        // Reads the NO_MAS_ENGANIOS file and the repetir key directly, which pins the storage name
        // and key the class writes to.
        assertEquals(3, app.getSharedPreferences("NO_MAS_ENGANIOS", Context.MODE_PRIVATE).getInt("repetir", 0));
    }
}
