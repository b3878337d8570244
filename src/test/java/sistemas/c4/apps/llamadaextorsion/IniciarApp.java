/*
 * Gives the other tests shared steps: opening the launcher activity, querying a number through the
 * form, and naming an ImageView's drawable resource. Its own test chains them: the splash screen,
 * then the activity the splash starts, then a printed view tree and one query for each requested
 * number.
 */
package sistemas.c4.apps.llamadaextorsion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric from the manifest's launcher activity, prints the screens and views that it opens and
 * checks each number in -Dnumeros there (see the README). The tests share its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

    /**
     * Reads the launcher activity class from the manifest's launch intent by name, so it follows
     * whatever the manifest declares. setup takes the activity through create, start and resume.
     */
    static Activity abrir() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, lanzador).setup().get();
    }

    /** Types the number and taps Buscar, then waits while the field is locked for the reply. */
    static String consultar(Activity actividad, String numero) throws InterruptedException {
        ((EditText) actividad.findViewById(R.id.etNumero)).setText(numero);
        actividad.findViewById(R.id.btnBuscar).performClick();
        // Polls at most 100 times, sleeping 100 ms and running the main looper's queued tasks each
        // round, which gives a reply about 10 seconds. If the field was never disabled, the loop
        // ends at once and the current alert text is returned.
        for (int i = 0; i < 100 && !actividad.findViewById(R.id.etNumero).isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((TextView) actividad.findViewById(R.id.txtAlert)).getText().toString();
    }

    public static String imagen(ImageView vista) {
        // Robolectric's shadow records the resource id the drawable was created from, and
        // getResourceEntryName turns it into the bare name, such as rojo.
        return vista.getResources().getResourceEntryName(shadowOf(vista.getDrawable()).getCreatedFromResId());
    }

    private static void imprimir(View vista, String sangria) {
        // Views without an id have getId of -1, View.NO_ID, so they print their class name only.
        String id = vista.getId() > 0 ? " " + vista.getResources().getResourceEntryName(vista.getId()) : "";
        System.out.println(sangria + vista.getClass().getSimpleName() + id);
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations and is
        // never cast.
        for (int i = 0; vista instanceof ViewGroup && i < ((ViewGroup) vista).getChildCount(); i++) {
            imprimir(((ViewGroup) vista).getChildAt(i), sangria + "  ");
        }
    }

    @Test
    public void iniciar() throws Exception {
        Activity splash = abrir();
        System.out.println("Abierta: " + splash.getClass().getSimpleName());
        // Advances the main looper one second so the splash's delayed start runs. Robolectric only
        // records the started intent, so it is replayed into a new activity by hand.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity actividad = Robolectric.buildActivity(checkNumberActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("Abierta: " + actividad.getClass().getSimpleName());
        imprimir(actividad.findViewById(android.R.id.content), "");
        // With no property, the empty default splits into one empty string, which isEmpty skips.
        // For example, -Dnumeros=2281234567,,2289990000 queries two numbers.
        for (String numero : System.getProperty("numeros", "").split(",")) {
            if (!numero.isEmpty()) {
                String texto = consultar(actividad, numero);
                System.out.println(numero + ": " + imagen(actividad.findViewById(R.id.imgAlert)) + ", " + texto.replace('\n', ' '));
            }
        }
    }
}
