/*
 * Checks the menu adapter inside a Robolectric RecyclerView. An option inserted at position 0 is
 * drawn above the existing one with its title, description and image. A tap on its card reaches
 * the listener given to setOnClickListener, and removing it leaves only the original card with its
 * own image.
 */
package sistemas.c4.apps.llamadaextorsion.Adaptador;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sistemas.c4.apps.llamadaextorsion.IniciarApp;
import sistemas.c4.apps.llamadaextorsion.POJO.Opciones;
import sistemas.c4.apps.llamadaextorsion.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptadorMenuTest {

    /**
     * Runs a measure and layout pass at 480 by 800 pixels so the RecyclerView creates and binds
     * views for the adapter's current items before getChildAt reads them. OR-ing a size with
     * EXACTLY builds the same spec as makeMeasureSpec.
     */
    private static View tarjeta(RecyclerView lista, int posicion) {
        lista.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        lista.layout(0, 0, 480, 800);
        return lista.getChildAt(posicion);
    }

    private static String texto(View tarjeta, int id) {
        return ((TextView) tarjeta.findViewById(id)).getText().toString();
    }

    @Test
    public void muestraLasOpcionesPasaElClicYCambiaConLaLista() {
        Activity actividad = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Opciones> opciones = new ArrayList<>();
        opciones.add(new Opciones("Consultar", "Revisa un número", R.drawable.verde));
        AdaptadorMenu adaptador = new AdaptadorMenu(opciones, actividad);
        List<View> clics = new ArrayList<>();
        adaptador.setOnClickListener(clics::add);
        RecyclerView lista = new RecyclerView(actividad);
        // With no item animator, a removed card does not stay behind as a disappearing child, so
        // getChildCount matches the adapter after removerOpcion.
        lista.setItemAnimator(null);
        lista.setLayoutManager(new LinearLayoutManager(actividad));
        lista.setAdapter(adaptador);
        actividad.setContentView(lista);

        adaptador.addOpcion(new Opciones("Alertas", "Avisa de llamadas", R.drawable.rojo), 0);
        View primera = tarjeta(lista, 0);
        assertEquals(2, lista.getChildCount());
        assertEquals("Alertas", texto(primera, R.id.tv_titulo));
        assertEquals("Avisa de llamadas", texto(primera, R.id.tv_descripcion));
        // IniciarApp.imagen returns the drawable's resource entry name, so this checks which
        // resource was set, not pixels.
        assertEquals("rojo", IniciarApp.imagen(primera.findViewById(R.id.img_opcion)));
        assertEquals("Consultar", texto(lista.getChildAt(1), R.id.tv_titulo));

        primera.performClick();
        // The listener receives the tapped card view itself, once per tap.
        assertEquals(Collections.singletonList(primera), clics);

        adaptador.removerOpcion(0);
        View unica = tarjeta(lista, 0);
        assertEquals(1, lista.getChildCount());
        assertEquals("Consultar", texto(unica, R.id.tv_titulo));
        assertEquals("verde", IniciarApp.imagen(unica.findViewById(R.id.img_opcion)));
    }
}
