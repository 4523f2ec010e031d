/*
 * Checks how the HTTP client reads responses that arrive in pieces. serve() runs on a pool thread
 * through CompletableFuture. It accepts one connection on a free local port, reads the request
 * head up to the blank line, and writes each part with a 300 ms pause so the client sees the
 * response in separate reads. It then either closes the socket or waits for the client to close.
 * get() wires the two together, checks for status 200 and returns the body. The tests cover
 * header-name case, a 100 Continue block, the HTML end tag, bodies ended by close, and chunked
 * decoding.
 */
package branobex.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The client reads responses from a one-shot local server that writes the
 * given parts with a pause between them.
 */
class BranoBexHttpClientTest {

    /**
     * Serves one connection: reads the request head, writes the parts, then
     * closes at once (close) or waits for the client to close first.
     * Completes with the request head.
     */
    private static CompletableFuture<String> serve(ServerSocket server, boolean close, String... parts) {
        return CompletableFuture.supplyAsync(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                // The head is read one byte at a time until it ends with CRLF CRLF, or until the
                // stream ends. ISO-8859-1 maps every byte to one char, so the endsWith check works
                // on raw bytes.
                while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                    int c = in.read();
                    if (c < 0) break;
                    head.write(c);
                }
                OutputStream out = s.getOutputStream();
                for (String part : parts) {
                    out.write(part.getBytes("ISO-8859-1"));
                    out.flush();
                    // The pause makes each part reach the client separately, so a body split over
                    // two parts is only complete if the client keeps reading.
                    Thread.sleep(300);
                }
                if (!close) {
                    // When close is false, the socket stays open until the client closes it. The
                    // client then cannot rely on end of stream and has to find the end of the body
                    // by itself, for example from the HTML end tag or the final chunk.
                    while (in.read() >= 0) { }
                }
                return head.toString("ISO-8859-1");
            } catch (Exception e) {
                // Checked exceptions are wrapped so that the future completes exceptionally and
                // served.get() rethrows them in the test thread.
                throw new RuntimeException(e);
            }
        });
    }

    private static String get(boolean close, String... parts) throws Exception {
        // Port 0 lets the system pick a free port, and try-with-resources closes the listening
        // socket after the test.
        try (ServerSocket server = new ServerSocket(0)) {
            CompletableFuture<String> served = serve(server, close, parts);
            BranoBexHttpClient client = new BranoBexHttpClient();
            client.setMaxWait(2000);
            assertEquals(200, client.get("http://localhost:" + server.getLocalPort() + "/x"));
            // Waits up to 10 seconds for the server thread to finish, so its exceptions fail the
            // test and the exchange is over before the body is returned.
            served.get(10, TimeUnit.SECONDS);
            return client.getBody();
        }
    }

    @Test
    void headersGivenToGetAreSent() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            CompletableFuture<String> served = serve(server, true, "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok");
            BranoBexHttpClient client = new BranoBexHttpClient();
            client.get("http://localhost:" + server.getLocalPort() + "/x", Collections.singletonMap("X-Token", "t1"));
            // The future's value is the request head the server read, so this checks that the
            // extra header was sent as a header line.
            assertTrue(served.get(10, TimeUnit.SECONDS).contains("X-Token: t1\r\n"));
        }
    }

    @Test
    void lowerCaseLengthReadsTheWholeBody() throws Exception {
        // The body of 10 bytes arrives as 5 plus 5 across a pause. All of it comes back only if
        // the lower-case content-length is honoured.
        assertEquals("0123456789", get(true, "HTTP/1.1 200 OK\r\ncontent-length: 10\r\n\r\n01234", "56789"));
    }

    @Test
    void mixedCaseLengthReadsTheWholeBody() throws Exception {
        assertEquals("0123456789", get(true, "HTTP/1.1 200 OK\r\nContent-length: 10\r\n\r\n01234", "56789"));
    }

    @Test
    void bodyAfterContinueBlockIsKept() throws Exception {
        // The interim 100 Continue head comes first. The body is the 5 bytes after the second,
        // final head, not after the first.
        assertEquals("hello", get(true, "HTTP/1.1 100 Continue\r\n\r\nHTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nhello"));
    }

    @Test
    void htmlEndTagInTheHeaderReadEndsTheBody() throws Exception {
        // The server keeps the connection open and sends no length, so the body can only end when
        // "</html>" is seen.
        assertEquals("<html></html>", get(false, "HTTP/1.1 200 OK\r\nContent-Type: text/html\r\n\r\n<html></html>"));
    }

    @Test
    void htmlWithoutLengthEndsAtClose() throws Exception {
        // There is no length and no closing tag, so the body ends when the server closes the
        // connection.
        assertEquals("<p>hi", get(true, "HTTP/1.1 200 OK\r\nContent-Type: text/html\r\n\r\n", "<p>hi"));
    }

    @Test
    void chunkedBodyIsDecoded() throws Exception {
        // The hex chunk sizes 5 and 7 frame "hello" and ", world", which is 12 characters in all.
        // The 0-size chunk ends the body while the socket is still open.
        assertEquals("hello, world", get(false, "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n",
            "7\r\n, world\r\n0\r\n\r\n"));
    }
}
