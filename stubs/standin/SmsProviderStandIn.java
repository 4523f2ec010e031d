package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the SMS provider's REST API (Twilio's Messages resource), which the program
 * reaches only through the setting apiUrl of the system configuration's smsResetConfig. It
 * serves, on 127.0.0.1 only, {@code POST /2010-04-01/Accounts/<sid>/Messages.json}: each form
 * body (To, From, Body) is kept, printed on standard output, and answered 201 with a message
 * resource {@code {"sid":"SM<n>", ...}} as the real API answers. Any other request gets 404.
 * Run: {@code java standin.SmsProviderStandIn PORT}.
 */
public class SmsProviderStandIn {

    private final HttpServer server;
    /** The decoded form bodies received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public SmsProviderStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/2010-04-01/Accounts/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] out;
            int status;
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/Messages.json")) {
                String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                received.add(body);
                System.out.println("SMS stand-in received: " + body);
                String sid = path.split("/")[3];
                // Real Twilio message SIDs are SM followed by 32 hex digits, and its message
                // resource also returns to, from and body. Here the SID is SM plus a running
                // count, and only sid, account_sid and status come back.
                out = ("{\"sid\":\"SM" + received.size() + "\",\"account_sid\":\"" + sid
                       + "\",\"status\":\"queued\"}").getBytes(StandardCharsets.UTF_8);
                status = 201;
            } else {
                out = "{\"code\":20404,\"message\":\"Not found\",\"status\":404}".getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }

    public SmsProviderStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new SmsProviderStandIn(Integer.parseInt(args[0])).start();
        System.out.println("SMS provider stand-in on 127.0.0.1:" + args[0]);
    }
}
