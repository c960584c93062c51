// Starts the stand-ins for the app's two backends (UpnServer: upn, chat; MentoringServer: mentoring)
// on free ports of 127.0.0.1 and hands out the settings that point the app at them.
package stubs.server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The running stand-in servers. settings() holds upn.api.url, chatlist.api.url, mentoring.api.url
 * and native-lib.&lt;getter&gt; for every native getter of com.bi.cozer.upn.data.Constants.
 */
public final class StandInServers {
    public final UpnServer upn;
    public final MentoringServer mentoring;
    private final int closedPort = closedPort();

    private StandInServers() throws IOException {
        upn = new UpnServer();
        mentoring = new MentoringServer();
    }

    public static StandInServers start() {
        try {
            return new StandInServers();
        } catch (IOException e) {
            throw new IllegalStateException("Can't start the stand-in servers", e);
        }
    }

    public Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>(upn.settings);
        m.put("mentoring.api.url", mentoring.base);
        // Hosts that the code names outside this machine (a form, OAuth pages, image fallbacks)
        // go through a proxy address on this machine where nothing listens, so they fail here.
        String closed = String.valueOf(closedPort);
        for (String scheme : new String[] {"http", "https"}) {
            m.put(scheme + ".proxyHost", "127.0.0.1");
            m.put(scheme + ".proxyPort", closed);
        }
        m.put("http.nonProxyHosts", "127.0.0.1|localhost");
        return m;
    }

    private static int closedPort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether no stand-in has answered, or is answering, a request for the given time. */
    public static boolean quietFor(long millis) {
        return Srv.OPEN.get() == 0 && System.currentTimeMillis() - Srv.last >= millis;
    }

    /** Sets every setting as a Java system property. */
    public void applySettings() {
        settings().forEach(System::setProperty);
    }

    public void stop() {
        upn.stop();
        mentoring.stop();
    }

    /** Starts both servers, applies and prints the settings, then serves until stopped. */
    public static void main(String[] args) throws InterruptedException {
        StandInServers s = start();
        s.applySettings();
        s.settings().forEach((k, v) -> System.out.println(k + "=" + v));
        Thread.currentThread().join();
    }
}
