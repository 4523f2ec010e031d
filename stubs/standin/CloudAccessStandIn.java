package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

/**
 * STAND-IN for the Cloud Access Management (CAM) server that cam/CAMService talks to; no
 * registry serves the real one. On 127.0.0.1 only it serves:
 * <ul>
 * <li>{@code POST /oauth/token}: a client-credentials token ({@code access_token}, {@code expires_in});</li>
 * <li>{@code GET /health}: 200;</li>
 * <li>{@code POST /subscriptions}: the subscriber ({@code subscriber_id}) of the event group;</li>
 * <li>{@code GET /messages/<subscriber>}: the events not acknowledged yet, as EventResp
 *     ({@code messageId}, {@code timestamp}, {@code content}: the event JSON as a string, whose
 *     {@code contentJson} is the payload JSON as a string);</li>
 * <li>{@code POST /acknowledge}: drops the event {@code message_id}.</li>
 * </ul>
 * The events come from the JSON file given: a list of {@code {messageId, type (GROUP_CREATE
 * ...), timestamp (ISO date time), payload (the EventPayload object)}}. The CAMConfiguration
 * points at it with hostname {@code http://127.0.0.1:PORT}, oauthHostname
 * {@code http://127.0.0.1:PORT/oauth/token} and the endpoints health, subscriptions, messages
 * and acknowledge.
 *
 * Run: {@code java standin.CloudAccessStandIn PORT EVENTS.json}
 */
public class CloudAccessStandIn extends JsonStandIn {

    private final Map<String, Map<String, Object>> _events = new LinkedHashMap<String, Map<String, Object>>();

    public CloudAccessStandIn(int port, JsonNode events) throws IOException {
        super(port, "/");
        for (JsonNode event : events) {
            Map<String, Object> content = new LinkedHashMap<String, Object>();
            content.put("id", event.path("messageId").asText());
            content.put("timestamp", event.path("timestamp").asText());
            content.put("type", event.path("type").asText());
            content.put("headers", new LinkedHashMap<String, Object>());
            content.put("contentJson", MAPPER.writeValueAsString(event.path("payload")));
            Map<String, Object> resp = new LinkedHashMap<String, Object>();
            resp.put("messageId", event.path("messageId").asText());
            resp.put("timestamp", event.path("timestamp").asText());
            resp.put("content", MAPPER.writeValueAsString(content));
            _events.put(event.path("messageId").asText(), resp);
        }
    }

    protected synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/oauth/token")) {
            send(ex, 200, Map.of("access_token", "stand-in-token", "expires_in", 3600));
            return;
        }
        JsonNode body = readBody(ex.getRequestBody());
        if (!"Bearer stand-in-token".equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, Map.of("error", "no token"));
        } else if (path.equals("/health")) {
            send(ex, 200, Map.of("status", "ok"));
        } else if (path.equals("/subscriptions")) {
            send(ex, 200, Map.of("subscriber_id", "sub-" + body.path("group_id").asText()));
        } else if (path.startsWith("/messages/")) {
            send(ex, 200, new ArrayList<Object>(_events.values()));
        } else if (path.equals("/acknowledge")) {
            _events.remove(body.path("message_id").asText());
            send(ex, 200, Map.of("acknowledged", body.path("message_id").asText()));
        } else {
            send(ex, 404, Map.of("error", "no resource " + path));
        }
    }

    private static JsonNode readBody(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        return (bytes.length == 0) ? MAPPER.createObjectNode() : MAPPER.readTree(bytes);
    }

    /** The events still waiting for their acknowledgement. */
    public synchronized List<String> getPendingMessageIds() {
        return new ArrayList<String>(_events.keySet());
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: CloudAccessStandIn PORT EVENTS.json");
            System.exit(2);
        }
        JsonNode events = MAPPER.readTree(Files.readAllBytes(Paths.get(args[1])));
        CloudAccessStandIn standIn = new CloudAccessStandIn(Integer.parseInt(args[0]), events);
        standIn.start();
        System.out.println("Cloud Access stand-in on 127.0.0.1:" + args[0] + " serving " + events.size() + " events");
    }
}
