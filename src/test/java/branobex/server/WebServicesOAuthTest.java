/*
 * Serves a token endpoint and an accounts API from one HttpServer on a fixed local port. It then
 * imports an application of the web-services connector with OAuth2 settings and runs Account
 * Aggregation through the console. The token handler counts every request and grants a token only
 * to the client_credentials form with the expected id and secret. The API answers only to the
 * Bearer token that the handler issues.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Link;

/**
 * An application of the web-services connector that logs in with OAuth2 gets a client
 * credentials token from its token endpoint (a local stand-in) and reads its accounts with it as
 * a Bearer token; the token is requested once while it is valid.
 */
class WebServicesOAuthTest {

    /**
     * Prefix made from nanoTime in base 36. It names the applications and the account and is part
     * of the issued token, so the API accepts only this run's token.
     */
    static final String RUN = "wso" + Long.toString(System.nanoTime(), 36) + "_";
    /**
     * Fixed port, written into the application's URLs; the server binds it in start, before any
     * test runs.
     */
    static final int PORT = 9621;
    static final AtomicInteger tokenRequests = new AtomicInteger();
    static HttpServer server;

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/oauth/token", ex -> {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The body is a urlencoded form. contains checks only that each pair is present, not
            // their order.
            boolean ok = form.contains("grant_type=client_credentials") && form.contains("client_id=app1")
                && form.contains("client_secret=s3cret");
            tokenRequests.incrementAndGet();
            // expires_in 3600 gives the token an hour, so the token from the test connection is
            // still valid for the aggregation.
            answer(ex, ok ? 200 : 401, ok ? "{\"access_token\":\"tok-" + RUN + "\",\"expires_in\":3600}" : "{\"error\":\"invalid_client\"}");
        });
        server.createContext("/api/", ex -> {
            // Every path under /api/ gets the same one-account list when the header carries
            // exactly this run's token, and otherwise 401 with an empty object.
            boolean ok = ("Bearer tok-" + RUN).equals(ex.getRequestHeaders().getFirst("Authorization"));
            answer(ex, ok ? 200 : 401, ok ? "{\"data\":[{\"id\":\"" + RUN + "u1\",\"name\":\"One\"}]}" : "{}");
        });
        server.start();
    }

    /**
     * The exact byte length is sent with the headers before the body is written, and close ends
     * the exchange.
     */
    static void answer(HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @AfterAll
    static void stop() {
        // Delay 0 stops the server at once, before the program itself is stopped.
        server.stop(0);
        Starter.stop();
    }

    @Test
    void aggregationReadsAccountsWithTheApplicationsOAuthToken() throws Exception {
        String app = RUN + "ws";
        // The application XML is written to the JUnit temp dir. rootPath $.data points the
        // aggregation at the array in the API's answer, and the schema takes id as the identity
        // and name as the display name.
        Path file = Files.write(dir.resolve("app.xml"), String.join("\n",
            "<branobex>",
            "  <Application name='" + app + "' connector='branobex.connector.WebServicesConnector'>",
            "    <Attributes><Map>",
            "      <entry key='genericWebServiceBaseUrl' value='http://127.0.0.1:" + PORT + "/api'/>",
            "      <entry key='authenticationMethod' value='OAuth2Login'/>",
            "      <entry key='tokenUrl' value='http://127.0.0.1:" + PORT + "/oauth/token'/>",
            "      <entry key='clientId' value='app1'/>",
            "      <entry key='clientSecret' value='s3cret'/>",
            "      <entry key='connectionParameters'><value><List>",
            "        <Map><entry key='operationType' value='Test Connection'/><entry key='contextUrl' value='users'/></Map>",
            "        <Map><entry key='operationType' value='Account Aggregation'/><entry key='contextUrl' value='users'/>",
            "             <entry key='rootPath' value='$.data'/></Map>",
            "      </List></value></entry>",
            "    </Map></Attributes>",
            "    <Schemas><Schema objectType='account' identityAttribute='id' displayAttribute='name'><Attributes>",
            "      <AttributeDefinition name='id'/><AttributeDefinition name='name'/>",
            "    </Attributes></Schema></Schemas>",
            "  </Application>",
            "</branobex>").getBytes(StandardCharsets.UTF_8));

        // The file path is quoted so a path with spaces stays one argument, and the applications
        // argument passes this application to the task.
        String out = ConsoleTest.console("import \"" + file + "\"", "run 'Account Aggregation' 'applications=" + app + "'");
        assertTrue(out.contains("Task Account Aggregation ended: Success"), out);
        // The link is looked up by application and native identity, both unique to this run.
        Link link = ConsoleTest.inContext(ctx -> ctx.getUniqueObject(Link.class, Filter.and(
            Filter.eq("application", ctx.getObjectByName(Application.class, app)), Filter.eq("nativeIdentity", RUN + "u1"))));
        assertNotNull(link);
        assertEquals("One", link.getDisplayName());
        // the token of the test connection served the aggregation too
        assertEquals(1, tokenRequests.get());
    }

    @Test
    void refusedClientFailsTheConnectionWithTheEndpointsAnswer() throws Exception {
        // Built in memory and never saved. The client id other, with no secret, makes the token
        // endpoint answer 401 with invalid_client.
        Application app = new Application();
        app.setName(RUN + "refused");
        app.setConnector("branobex.connector.WebServicesConnector");
        app.setAttribute("genericWebServiceBaseUrl", "http://127.0.0.1:" + PORT + "/api");
        app.setAttribute("authenticationMethod", "OAuth2Login");
        app.setAttribute("tokenUrl", "http://127.0.0.1:" + PORT + "/oauth/token");
        app.setAttribute("clientId", "other");
        app.setAttribute("connectionParameters", java.util.Arrays.asList(
            java.util.Map.of("operationType", "Test Connection", "contextUrl", "users")));
        Exception e = assertThrows(branobex.connector.ConnectionFailedException.class, () -> ConsoleTest.inContext(ctx -> {
            // testConnection runs under a context pushed for the call and popped in finally, so
            // the previous context is restored even when the call throws.
            branobex.api.BranoBexContext previous = branobex.api.BranoBexFactory.pushContext();
            try {
                ConnectorFactory.testConnection(app, null);
                return null;
            } finally {
                branobex.api.BranoBexFactory.popContext(previous);
            }
        }));
        // The message must carry both the status and the error body from the token endpoint.
        assertTrue(e.getMessage().contains("401") && e.getMessage().contains("invalid_client"), e.getMessage());
    }
}
