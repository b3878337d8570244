/*
 * Shows the splash layout, then one second later logs the tutorial status held in the user
 * preferences and opens checkNumberActivity.
 */
package sistemas.c4.apps.llamadaextorsion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import sistemas.c4.apps.llamadaextorsion.Preferencias.SharedPreferencesUsuario;

public class SplashScreen extends AppCompatActivity {
    SharedPreferencesUsuario PREFERENCIAS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PREFERENCIAS = new SharedPreferencesUsuario(getApplicationContext());
        // The Handler binds to the looper of the thread running onCreate, the main thread, so run
        // executes on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Log.d("PREFERENCIAS URUARIO","Estatus : " + PREFERENCIAS.get_TUTORIAL());
                Intent i =  new Intent(getApplicationContext(), checkNumberActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so pressing Back on the next
                // screen does not return here.
                finish();

            }
        }, 1000L);
    }
}
