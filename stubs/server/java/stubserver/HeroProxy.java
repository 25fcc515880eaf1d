/*
 * Stand-in for the two hero-ranking hosts the WZ level screens call over HTTPS (test code only): an
 * HTTP proxy on 127.0.0.1 that answers CONNECT for www.sapi.run and api.xxoo.team with TLS under the
 * certificate in stubserver/hero-tls.p12 (made for this project, self-signed, for those two names) and
 * relays the requests to the replacement server, which answers the two hero paths from heroes.json.
 * The app reaches it through the JVM's standard proxy and trust-store properties only (use()), so the
 * URLs in the code stay as they are. Any other CONNECT is refused.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class HeroProxy {
    static final Set<String> HOSTS = Set.of("www.sapi.run:443", "api.xxoo.team:443");
    private static final char[] PASSWORD = "stubpass".toCharArray();
    private final int target;
    private ServerSocket socket;
    private SSLSocketFactory tls;

    /** Relays to the replacement server listening on targetPort. */
    public HeroProxy(int targetPort) {
        this.target = targetPort;
    }

    public HeroProxy start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(HeroProxy.class.getResourceAsStream("hero-tls.p12"), PASSWORD);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        tls = context.getSocketFactory();
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> serve(client));
                } catch (IOException ignored) {
                }
            }
        }, "hero-proxy");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    /** Sets this JVM's HTTPS proxy and trust store (system properties) to this proxy and its certificate. */
    public HeroProxy use() throws IOException {
        File store = File.createTempFile("hero-tls", ".p12");
        store.deleteOnExit();
        Files.copy(HeroProxy.class.getResourceAsStream("hero-tls.p12"), store.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        return this;
    }

    public void stop() throws IOException {
        for (String name : new String[]{"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
                "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"}) {
            System.clearProperty(name);
        }
        socket.close();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                // the CONNECT request's headers
            }
            OutputStream out = c.getOutputStream();
            if (request.length < 2 || !request[0].equals("CONNECT") || !HOSTS.contains(request[1])) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.createSocket(c, "127.0.0.1", c.getPort(), true);
            secure.setUseClientMode(false);
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
                daemon(() -> copy(secure, server));
                copy(server, secure);
            }
        } catch (IOException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException ignored) {
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') {
                text.append((char) b);
            }
        }
        return text.toString();
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "hero-proxy-relay");
        thread.setDaemon(true);
        thread.start();
    }
}
