package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN support: the HTTP server of the stand-ins of this folder, on 127.0.0.1 only, whose
 * handler answers in JSON.
 */
public abstract class JsonStandIn {

    protected static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer _server;

    protected JsonStandIn(int port, String path) throws IOException {
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        _server.createContext(path, this::handle);
    }

    protected abstract void handle(HttpExchange ex) throws IOException;

    public void start() {
        _server.start();
    }

    public void stop() {
        _server.stop(0);
    }

    protected static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
