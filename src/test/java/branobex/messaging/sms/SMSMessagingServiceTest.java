/*
 * Runs SMSMessagingService through TwilioServiceProvider against a local HTTP server that plays
 * the Twilio API, set up fresh for each test. The server records each request's method, path,
 * decoded form body and Authorization header. It answers with whatever status and JSON the test
 * has put in status and reply. service builds the provider from options whose API URL points at
 * that server, together with a logger that records each send's receiver, id and whether it failed.
 */
package branobex.messaging.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import branobex.tools.GeneralException;

/**
 * Sends through the real Twilio client, pointed by its API URL option at a fake
 * Twilio API on localhost.
 */
class SMSMessagingServiceTest {

    private HttpServer server;
    /**
     * Volatile because the test thread sets them before sending and the server thread reads them.
     */
    private volatile int status;
    private volatile String reply;
    /**
     * Filled by the server thread and read only after send has returned.
     */
    private final List<String> received = new ArrayList<>();
    private final List<String> logged = new ArrayList<>();

    @BeforeEach
    void startFakeTwilio() throws Exception {
        // Port 0 lets the OS choose a free port; service reads it back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each entry is the method, path, decoded body and Authorization header joined by
            // spaces, so the assertions can match by prefix, substring and suffix.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                         + URLDecoder.decode(body, StandardCharsets.UTF_8) + " "
                         + exchange.getRequestHeaders().getFirst("Authorization"));
            // status and reply must be set before the service sends; a null reply would throw in
            // the handler.
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @AfterEach
    void stopFakeTwilio() {
        server.stop(0);
    }

    private SMSMessagingService service() {
        TwilioServiceProvider.TwilioOptions options = new TwilioServiceProvider.TwilioOptions();
        options.setAccountSid("AC123");
        options.setAuthToken("secret");
        options.setFromPhone("+15550000001");
        options.setApiUrl("http://127.0.0.1:" + server.getAddress().getPort());
        // The provider takes a supplier of the options rather than the options themselves.
        TwilioServiceProvider twilio = new TwilioServiceProvider(() -> options);
        // The logger receives the message, the returned id and any error; only whether the error
        // is null is recorded.
        return new SMSMessagingService(twilio,
            (msg, id, error) -> logged.add(msg.getTo() + " " + id + " " + (error != null)));
    }

    /**
     * The message is posted to the account's Messages resource with sender, receiver and
     * body, and the sid Twilio answers with is returned and logged.
     */
    @Test
    void sendsThroughTwilio() throws Exception {
        // A 201 answer with a sid makes the send succeed and return that sid.
        status = 201;
        reply = "{\"sid\":\"SM42\",\"account_sid\":\"AC123\",\"status\":\"queued\"}";

        String sid = service().send(new SMSMessage("+15550000002", "Your code is 1234"));

        assertEquals("SM42", sid);
        assertEquals(1, received.size());
        String req = received.get(0);
        // The account sid from the options appears in the path of the Messages resource.
        assertTrue(req.startsWith("POST /2010-04-01/Accounts/AC123/Messages.json "), req);
        assertTrue(req.contains("To=+15550000002") && req.contains("From=+15550000001")
                   && req.contains("Body=Your code is 1234"), req);
        assertTrue(req.endsWith("Basic QUMxMjM6c2VjcmV0"), req);
        // One log entry is expected: the receiver, sid SM42, and false for no error.
        assertEquals(List.of("+15550000002 SM42 false"), logged);
    }

    /**
     * An error answer from Twilio fails the send and is logged as a failure.
     */
    @Test
    void rejectedSendFails() {
        // A 400 answer with an error body makes send throw.
        status = 400;
        reply = "{\"code\":21211,\"message\":\"Invalid 'To' Phone Number\",\"status\":400}";

        GeneralException e = assertThrows(GeneralException.class,
            () -> service().send(new SMSMessage("+1999", "hello")));
        assertNotNull(e.getMessage());
        // The exception message must carry the message text from the error body.
        assertTrue(e.getMessage().contains("Invalid 'To' Phone Number"), e.getMessage());
        // The failure is still logged, with a null id and true for the error.
        assertEquals(List.of("+1999 null true"), logged);
    }
}
