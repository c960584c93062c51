// Starts the stand-ins for the app's two backends (UpnServer: upn, chat; MentoringServer: mentoring)
// and for the outside hosts the code names (LinkedInServer, FormServer, reached through OutsideProxy)
// on free ports of 127.0.0.1 and hands out the settings that point the app at them.
package stubs.server;

import java.io.IOException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The running stand-in servers. settings() holds upn.api.url, chatlist.api.url, mentoring.api.url,
 * native-lib.&lt;getter&gt; for every native getter of com.bi.cozer.upn.data.Constants, the proxy
 * settings and the trust store that holds the outside hosts' certificate.
 */
public final class StandInServers {
    public final UpnServer upn;
    public final MentoringServer mentoring;
    final LinkedInServer linkedIn;
    public final FormServer form;
    private final OutsideProxy proxy;

    private StandInServers() throws Exception {
        upn = new UpnServer();
        mentoring = new MentoringServer();
        linkedIn = new LinkedInServer();
        form = new FormServer();
        Map<String, Srv> hosts = new LinkedHashMap<>();
        hosts.put("www.linkedin.com", linkedIn);
        hosts.put("docs.google.com", form);
        proxy = new OutsideProxy(hosts);
    }

    public static StandInServers start() {
        try {
            return new StandInServers();
        } catch (Exception e) {
            throw new IllegalStateException("Can't start the stand-in servers", e);
        }
    }

    public Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>(upn.settings);
        m.put("mentoring.api.url", mentoring.base);
        m.put("native-lib.getBaseLinkedInAPI", linkedIn.base + "/v1/people?oauth2_access_token=");
        m.put("native-lib.getLinkedInReturnFormat", "&format=json");
        // Hosts that the code names outside this machine go through the proxy stand-in: LinkedIn's
        // OAuth pages and the feedback form reach their stand-ins over TLS, any other host fails.
        for (String scheme : new String[] {"http", "https"}) {
            m.put(scheme + ".proxyHost", "127.0.0.1");
            m.put(scheme + ".proxyPort", String.valueOf(proxy.port));
        }
        m.put("http.nonProxyHosts", "127.0.0.1|localhost");
        m.put("javax.net.ssl.trustStore", proxy.keyStore.getPath());
        m.put("javax.net.ssl.trustStorePassword", proxy.password);
        m.put("javax.net.ssl.trustStoreType", "PKCS12");
        return m;
    }

    /** Whether no stand-in has answered, or is answering, a request for the given time. */
    public static boolean quietFor(long millis) {
        return Srv.OPEN.get() == 0 && System.currentTimeMillis() - Srv.last >= millis;
    }

    /** Whether a stand-in has finished answering a request at or after the given time. */
    public static boolean answeredSince(long time) {
        return Srv.last >= time;
    }

    /**
     * Sets every setting as a Java system property, and makes this JVM's TLS trust the outside
     * hosts' stand-in certificate alone (its default TLS may be made before the trust store is set).
     */
    public void applySettings() {
        settings().forEach(System::setProperty);
        try {
            SSLContext trusting = proxy.trusting();
            SSLContext.setDefault(trusting);
            HttpsURLConnection.setDefaultSSLSocketFactory(trusting.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        upn.stop();
        mentoring.stop();
        linkedIn.stop();
        form.stop();
    }

    /** Starts the servers, applies and prints the settings, then serves until stopped. */
    public static void main(String[] args) throws InterruptedException {
        StandInServers s = start();
        s.applySettings();
        s.settings().forEach((k, v) -> System.out.println(k + "=" + v));
        Thread.currentThread().join();
    }
}
