// Stand-in for the way from this machine to the hosts outside it that the code names by a fixed
// address: an HTTP proxy on 127.0.0.1 that the settings http(s).proxyHost/proxyPort point at. It
// answers CONNECT to a host that has a stand-in here (www.linkedin.com: LinkedInServer,
// docs.google.com: FormServer) by opening the tunnel into a TLS endpoint that holds a certificate
// for those hosts, made at start with the JDK's keytool, and passing what arrives on to that host's
// stand-in. Any other host or request gets 502 Bad Gateway: it stays unreachable.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** The proxy, its TLS endpoint and the key store that holds the run's certificate. */
final class OutsideProxy {
    final int port;
    /** The key store (PKCS12) with the certificate; as a trust store it trusts that certificate alone. */
    final File keyStore;
    final String password = UpnServer.rnd();
    private final Map<String, Srv> hosts;
    private final KeyStore keys;
    private final SSLContext tls;

    OutsideProxy(Map<String, Srv> hosts) throws Exception {
        this.hosts = hosts;
        keyStore = File.createTempFile("stand-in-tls", ".p12");
        keyStore.delete();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stand-in", "-keyalg", "EC", "-dname", "CN=stand-in", "-validity", "7",
                "-ext", "SAN=dns:" + String.join(",dns:", hosts.keySet()), "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0) throw new IOException("keytool could not make the certificate");
        keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        km.init(keys, password.toCharArray());
        tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(km.getKeyManagers(), null, null);
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        port = server.getLocalPort();
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(client), "outside-proxy").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "outside-proxy-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** A client TLS context that trusts this run's certificate and nothing else. */
    SSLContext trusting() throws Exception {
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tm.init(keys);
        SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
        c.init(null, tm.getTrustManagers(), null);
        return c;
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                // the request's headers
            }
            Srv to = request.length > 1 && request[0].equals("CONNECT") && request[1].endsWith(":443")
                    ? hosts.get(request[1].substring(0, request[1].length() - 4)) : null;
            OutputStream out = c.getOutputStream();
            if (to == null) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (Socket secure = tls.getSocketFactory().createSocket(c, null, true);
                 Socket host = new Socket(InetAddress.getLoopbackAddress(), to.http.getAddress().getPort())) {
                new Thread(() -> pipe(host, secure), "outside-proxy").start();
                pipe(secure, host);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Copies one way until either side ends, then ends both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other way ended first
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) throw new IOException("closed");
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.US_ASCII);
    }
}
