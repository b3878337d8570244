/*
 * Pins the splash delay to one second. Nothing has been started at 999 ms after launch;
 * checkNumberActivity has started at 1000 ms, and the splash is then finishing.
 */
package sistemas.c4.apps.llamadaextorsion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void elLanzadorAbreLaConsultaTrasUnSegundoYTermina() throws Exception {
        long inicio = SystemClock.uptimeMillis();
        Activity splash = IniciarApp.abrir();
        assertEquals(SplashScreen.class, splash.getClass());
        // Counting from inicio, taken before abrir, removes the looper time the launch itself
        // used. For example, if the launch took 40 ms, the looper idles another 959 ms to reach
        // 999 ms.
        ShadowLooper.idleMainLooper(inicio + 999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(checkNumberActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
