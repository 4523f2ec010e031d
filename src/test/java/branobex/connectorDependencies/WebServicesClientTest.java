/*
 * Starts a throwaway JDK HTTP server on a free loopback port that always answers 200 with a small
 * JSON body. It checks that WebServicesClient still raises a ConnectorException whose message is
 * the matched text when that body contains a configured error message.
 */
package branobex.connectorDependencies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import branobex.connector.ConnectorException;

class WebServicesClientTest {

    /** A POST without headers still fails on a configured error message in an accepted response. */
    @Test
    void postWithoutHeadersChecksPossibleHttpErrors() throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress, and a backlog
        // of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = "{\"result\":\"access denied\"}".getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so the response is sent with a fixed length
            // rather than chunked.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/users";
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("url", url);
            WebServicesClient client = new WebServicesClient(args);
            Map<String, List<?>> errors = new HashMap<String, List<?>>();
            // Texts listed under "errorMessages" mark a response as failed even when its status is
            // 200.
            errors.put("errorMessages", Arrays.asList("access denied"));
            assertEquals("access denied", assertThrows(ConnectorException.class,
                () -> client.executePost(url, "{}", null, null, true, errors)).getMessage());
        } finally {
            // Stopping in finally with no delay frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
