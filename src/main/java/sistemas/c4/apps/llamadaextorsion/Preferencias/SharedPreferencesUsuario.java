/*
 * Wraps one private SharedPreferences file that holds the user's settings: three on/off flags for
 * notification, overlay and alert, a tutorial flag, and an integer repeat count. Each getter reads
 * its key with a fixed default. Each setter writes one key through its own editor. Any instance
 * built from any Context opens the same file, so all instances see the same stored values.
 */
package sistemas.c4.apps.llamadaextorsion.Preferencias;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUsuario{
    Context context;
    SharedPreferences sharedPref;
    /**
     * The file is opened by this name with MODE_PRIVATE, so the values are stored per app rather
     * than per instance.
     */
    String NOMBRE_ARCHIVO = "NO_MAS_ENGANIOS";
    String NOTIFICACION = "notificacion";
    String SUPERPOSICION = "superpocision";
    String ALERTA = "alerta";
    String REPETIR = "repetir";
    String TUTORIAL = "tutorial";


    public SharedPreferencesUsuario(Context context){
        this.context = context;
        sharedPref = context.getSharedPreferences(NOMBRE_ARCHIVO,Context.MODE_PRIVATE);
    }

    /* GET'S */

    public boolean get_NOTIFICACION(){
        // Booleans read true until a setter stores false; for example, on a fresh install
        // get_TUTORIAL() returns true.
        return sharedPref.getBoolean(NOTIFICACION,true);
    }

    public boolean get_SUPERPOSICION(){
        return sharedPref.getBoolean(SUPERPOSICION,true);
    }

    public boolean get_ALERTA(){
        return sharedPref.getBoolean(ALERTA,true);
    }

    public int get_REPETIR(){
        // Returns 0 when no count has been stored yet.
        return sharedPref.getInt(REPETIR,0);
    }

    public boolean get_TUTORIAL(){
        return sharedPref.getBoolean(TUTORIAL,true);
    }

    /* SET'S */

    public void set_NOTIFICACION(boolean _NOTIFICACION){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(NOTIFICACION,_NOTIFICACION);
        // commit() writes to disk on the calling thread before it returns; every setter below
        // follows the same pattern.
        editor.commit();
    }

    public void set_Repetir(int _Repetir){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(REPETIR,_Repetir);
        editor.commit();
    }

    public void set_SUPERPOSICION(boolean _SUPERPOSICION){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(SUPERPOSICION,_SUPERPOSICION);
        editor.commit();
    }

    public void set_ALERTA(boolean _ALERTA){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(ALERTA,_ALERTA);
        editor.commit();
    }

    public void set_TUTORIAL(boolean _TUTORIAL) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(TUTORIAL, _TUTORIAL);
        editor.commit();
    }


}
