/*
 * Lets the user type a phone number and asks a remote service whether it has a record. The button
 * calls checkNumber, which validates the text, locks the input and shows the loader, then POSTs
 * the number as the "telefono" field through Volley. Each Volley callback unlocks the input and
 * shows the result panel with a red, green or yellow image and a message.
 */
package sistemas.c4.apps.llamadaextorsion;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

public class checkNumberActivity extends AppCompatActivity {
    private EditText etNumero;
    private Button btnBuscar;
    private LinearLayout result,loader;
    private ImageView imgAlert;
    private TextView txtAlert;
    private String URL_SEARCH = "https://service.example/extor/consultamovil.php ";
    private VolleyRP volley;
    private RequestQueue mRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_number);
        etNumero = findViewById(R.id.etNumero);
        btnBuscar = findViewById(R.id.btnBuscar);
        result = findViewById(R.id.result);
        loader = findViewById(R.id.layoutLoader);
        imgAlert = findViewById(R.id.imgAlert);
        txtAlert = findViewById(R.id.txtAlert);
        // The instance and its queue are both passed to VolleyRP.addToQueue in checkNumber.
        volley = VolleyRP.getInstance(this);
        mRequest = volley.getRequestQueue();

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed untrimmed, so spaces count toward the length check.
                checkNumber(etNumero.getText().toString());
            }
        });
    }

    /**
     * Runs before sending so the number cannot be edited or resubmitted while the request is
     * pending; every callback branch undoes it through enabledItems.
     */
    private void disabledItems(){
        etNumero.setEnabled(false);
        btnBuscar.setEnabled(false);
        loader.setVisibility(View.VISIBLE);
    }

    private void enabledItems(){
        etNumero.setEnabled(true);
        btnBuscar.setEnabled(true);
        loader.setVisibility(View.GONE);
    }

    private void checkNumber(final String numero){
        // Empty text shows the prompt toast and sends no request.
        if (!numero.isEmpty()){
            // Only the length is checked: "1234567890" is sent, while "123456789" gets the
            // 10-digit toast.
            if (numero.length() == 10){
                disabledItems();
                StringRequest sr = new StringRequest(Request.Method.POST, URL_SEARCH, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is trimmed before comparing. "1" shows the record warning, "0"
                        // the clean result and any other reply the error.
                        if (response.trim().equals("1")) {
                            enabledItems();
                            // Nothing hides the result panel again, so after the first reply later
                            // replies only replace its image and text.
                            result.setVisibility(View.VISIBLE);
                            imgAlert.setImageResource(R.drawable.rojo);
                            // The message reads the field again; it still holds the sent number
                            // because the field stayed disabled until now.
                            txtAlert.setText("Se ha detectado que el número \n" + etNumero.getText().toString() + "\n Presenta registro de Engaño Telefónico en el C4 del Estado de Veracruz.");
                            Toast.makeText(getApplicationContext(), response.trim(), Toast.LENGTH_LONG).show();
                        }else  if (response.trim().equals("0")) {
                            enabledItems();
                            result.setVisibility(View.VISIBLE);
                            imgAlert.setImageResource(R.drawable.verde);
                            txtAlert.setText("El número \n" + etNumero.getText().toString() + "\n NO presenta registro de Engaño Telefónico en el C4 del Estado de Veracruz.");
                        }else {
                            enabledItems();
                            result.setVisibility(View.VISIBLE);
                            imgAlert.setImageResource(R.drawable.amarillo);
                            txtAlert.setText("Ha ocurrido un error. ");
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any failure unlocks the input and shows the error. Only one whose cause is a
                        // ConnectException asks to check the network.
                        enabledItems();
                        result.setVisibility(View.VISIBLE);
                        imgAlert.setImageResource(R.drawable.amarillo);
                        txtAlert.setText("Ha ocurrido un error. ");
                        // A null error, or one with no message, keeps the generic text even when
                        // its cause is a ConnectException.
                        if(error != null && error.getMessage() != null) {
                            if (error.getCause() instanceof ConnectException) {
                                txtAlert.setText("Ha ocurrido un error. \nRevise su conexión de red. ");
                            }
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        // Volley calls getParams while it builds the POST body, so the value is
                        // read from the field at that moment instead of from the numero argument.
                        // The field is disabled by then, so both match.
                        params.put("telefono", etNumero.getText().toString());
                        return params;
                    }
                };
                VolleyRP.addToQueue(sr, mRequest, this, volley);
            }else {
                Toast.makeText(this,"El número debe tener 10 dígitos",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"Ingrese el número a consultar",Toast.LENGTH_SHORT).show();
        }
    }

}
