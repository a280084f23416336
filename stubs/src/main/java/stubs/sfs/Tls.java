/*
 * Stand-in for the media host's https (the sfs download segments are https URLs): the stand-in's
 * handler on a second port of 127.0.0.1 over TLS, with a self-signed key for IP 127.0.0.1 made once
 * per JVM by the JDK's keytool. trust() is a client context that trusts only that key (a test's own
 * call, as a device that trusts the host's certificate).
 */
package stubs.sfs;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

final class Tls {
    private static final char[] PASS = "stand-in".toCharArray();
    private static KeyStore keys;

    private Tls() {}

    /** An https server on a free port of 127.0.0.1 answering with the handler. */
    static HttpsServer server(HttpHandler handler) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context(false)));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sfs-stand-in-tls");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        return https;
    }

    private static synchronized KeyStore keys() throws Exception {
        if (keys != null) return keys;
        Path dir = Files.createTempDirectory("sfs-tls"), file = dir.resolve("media.p12");
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "media", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "30", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASS);
        }
        Files.delete(file);
        Files.delete(dir);
        return keys = ks;
    }

    /** The server's context, or (trust) a client's that trusts only this key; both on the JDK's own TLS. */
    static SSLContext context(boolean trust) {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            if (trust) {
                KeyStore anchors = KeyStore.getInstance("PKCS12");
                anchors.load(null, null);
                anchors.setCertificateEntry("media", keys().getCertificate("media"));
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                tmf.init(anchors);
                ctx.init(null, tmf.getTrustManagers(), null);
            } else {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(keys(), PASS);
                ctx.init(kmf.getKeyManagers(), null, null);
            }
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in TLS", e);
        }
    }
}
