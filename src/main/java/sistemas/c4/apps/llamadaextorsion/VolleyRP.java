/*
 * Keeps one Volley RequestQueue for the whole process. getInstance builds it on the first call
 * from that context's application context, and later calls return the same instance whatever
 * context they pass. Callers take the queue from getRequestQueue.
 */
package sistemas.c4.apps.llamadaextorsion;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made with the application context on first use.
 */
public class VolleyRP {
    private static VolleyRP instancia;
    private RequestQueue mRequestQueue;

    private VolleyRP(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * It is synchronized so that two threads calling at once cannot each build a queue.
     */
    public static synchronized VolleyRP getInstance(Context context) {
        if (instancia == null) {
            instancia = new VolleyRP(context);
        }
        return instancia;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public static void addToQueue(Request request, RequestQueue queue, Context context, VolleyRP volley) {
        queue.add(request);
    }
}
