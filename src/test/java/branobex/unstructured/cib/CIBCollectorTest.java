/*
 * Runs CIBCollector against a local HTTP or HTTPS server whose single handler answers the gateway
 * resources. gateway records every request body and answers by path suffix: GetVersion with the
 * helper's version, Ping with success, and anything else with a committed provisioning result.
 * collector builds a gateway application pointing at the server's port, taking extra settings as
 * name/value pairs, and wraps it with a fresh application and target source. Collector calls run
 * inside inContext, which pushes a context and restores the previous one afterwards.
 */
package branobex.unstructured.cib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.TargetSource;
import branobex.server.Starter;

/**
 * The collector against a local gateway that answers the version, ping and provisioning
 * resources and keeps the bodies posted to it.
 */
class CIBCollectorTest {

    /**
     * Like Callable, lets a lambda with a result throw checked exceptions into inContext.
     */
    interface Work<T> {
        T run() throws Exception;
    }

    @BeforeAll
    static void start() throws Exception {
        // One server start serves all tests; stop ends it after the last one.
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    private static <T> T inContext(Work<T> work) throws Exception {
        // pushContext returns the previous context, which the finally block hands to popContext,
        // so a failing collector call still leaves the thread as it found it.
        BranoBexContext previous = BranoBexFactory.pushContext();
        try {
            return work.run();
        } finally {
            BranoBexFactory.popContext(previous);
        }
    }

    private static HttpServer gateway(HttpServer server, List<String> posted) {
        // Prefix context: every path under TargetCollector reaches this handler.
        server.createContext("/CloudGateway/rest/TargetCollector/", ex -> {
            // Bodies are kept before answering. The handler runs on the server's thread while the
            // test reads the list on its own, hence the CopyOnWriteArrayList.
            posted.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            // The GetVersion answer echoes CIBCollectorHelper's own version value.
            byte[] body = (path.endsWith("/GetVersion") ? "{\"CloudGatewayVersion\":\"" + CIBCollectorHelper.getIIQVersion() + "\"}"
                : path.endsWith("/Ping") ? "{\"result\":{\"data\":\"success\"}}"
                : "{\"ProvisioningResult\":{\"status\":\"committed\"}}").getBytes(StandardCharsets.UTF_8);
            // The declared length matches the bytes written next; close ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    /** A collector for a new target source, through a gateway application with the given settings. */
    private static CIBCollector collector(HttpServer gateway, String... settings) {
        // A nanoTime suffix keeps application and source names distinct between calls.
        String name = "CIBCollectorTest" + System.nanoTime();
        Application proxy = new Application();
        proxy.setName(name + "gw");
        proxy.setAttribute("host", "localhost");
        proxy.setAttribute("port", String.valueOf(gateway.getAddress().getPort()));
        proxy.setAttribute("userID", "gw");
        proxy.setAttribute("password", "pw");
        // Settings must come in name/value pairs; an odd count makes settings[i + 1] run past the
        // end of the array.
        for (int i = 0; i < settings.length; i += 2)
            proxy.setAttribute(settings[i], settings[i + 1]);
        Application app = new Application();
        app.setName(name);
        // The application reaches the gateway through its proxy application, which carries host,
        // port and credentials.
        app.setProxy(proxy);
        TargetSource source = new TargetSource();
        source.setName(name + "src");
        return new CIBCollector(source, app);
    }

    @Test
    void updateSendsTheRequestToTheGateway() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<String>();
        // Port 0 lets the system pick a free port, which collector reads back through getAddress.
        HttpServer server = gateway(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), posted);
        try {
            ProvisioningPlan.AccountRequest req = new ProvisioningPlan.AccountRequest(
                ProvisioningPlan.AccountRequest.Operation.Modify, "shares", null, "alice");
            // The plain HTTP server is reached with useHttp set to true.
            CIBCollector collector = collector(server, "useHttp", "true");
            ProvisioningResult result = inContext(() -> collector.update(req));
            assertEquals("committed", result.getStatus());
            // The last posted body must carry the account name, showing that the request reached
            // the gateway.
            assertTrue(posted.get(posted.size() - 1).contains("alice"), posted.toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void selfSignedGatewayIsRefusedUnlessTheSettingsTrustIt(@TempDir Path dir) throws Exception {
        String keystore = dir.resolve("gw.p12").toString();
        char[] pass = "changeit".toCharArray();
        // Runs the JDK's keytool to create a self-signed RSA key pair for CN=localhost, valid for
        // 2 days, in a PKCS12 file under the temp directory; any exit code but 0 fails the test.
        assertEquals(0, new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "gw", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", keystore, "-storepass", "changeit").inheritIO().start().waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            store.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the defaults; the server only needs
        // its key managers.
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer server = gateway(https, new CopyOnWriteArrayList<String>());
        try {
            // With no extra settings, testConfiguration must throw GeneralException against the
            // self-signed certificate.
            CIBCollector unset = collector(server);
            assertThrows(branobex.tools.GeneralException.class, () -> inContext(() -> { unset.testConfiguration(); return null; }));
            // With sslOpts set to "3", the same server passes testConfiguration.
            CIBCollector trusting = collector(server, "sslOpts", "3");
            inContext(() -> { trusting.testConfiguration(); return null; });
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
