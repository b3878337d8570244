// Stand-in of the C4 number check service (URL_SEARCH) for runs and tests here: HTTPS on this machine's port 443, it
// answers the POST of "telefono" with "1" when the number is a line of stubs/reportados.txt, else "0". keytool makes its
// certificate for service.example in target/c4.p12 when missing. Start it alone, in this folder's parent:
// java stubs/ServicioC4.java
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServicioC4 {
    private static final String CLAVE = "servicio";

    public static void main(String[] args) throws Exception {
        iniciar();
        System.out.println("Servicio C4 en https://service.example/extor/consultamovil.php");
    }

    public static HttpsServer iniciar() throws Exception {
        File almacen = new File("target/c4.p12");
        if (!almacen.exists()) {
            almacen.getParentFile().mkdirs();
            new ProcessBuilder("keytool", "-genkeypair", "-alias", "c4", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=service.example", "-ext", "SAN=dns:service.example", "-storetype", "PKCS12",
                    "-keystore", almacen.getPath(), "-storepass", CLAVE).inheritIO().start().waitFor();
        }
        KeyStore claves = KeyStore.getInstance("PKCS12");
        try (InputStream entrada = new FileInputStream(almacen)) {
            claves.load(entrada, CLAVE.toCharArray());
        }
        KeyManagerFactory llaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        llaves.init(claves, CLAVE.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(llaves.getKeyManagers(), null, null);

        HttpsServer servidor = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        servidor.setHttpsConfigurator(new HttpsConfigurator(ssl));
        servidor.createContext("/extor/consultamovil.php", intercambio -> {
            String telefono = "";
            String cuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String campo : cuerpo.split("&")) {
                String[] par = campo.split("=", 2);
                if (par.length == 2 && URLDecoder.decode(par[0], StandardCharsets.UTF_8).equals("telefono")) {
                    telefono = URLDecoder.decode(par[1], StandardCharsets.UTF_8);
                }
            }
            boolean reportado = Files.readAllLines(Paths.get("stubs/reportados.txt")).contains(telefono);
            byte[] respuesta = (reportado ? "1" : "0").getBytes(StandardCharsets.UTF_8);
            intercambio.sendResponseHeaders(200, respuesta.length);
            intercambio.getResponseBody().write(respuesta);
            intercambio.close();
        });
        servidor.start();
        return servidor;
    }
}
