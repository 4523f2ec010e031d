package standin;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * STAND-IN for the Cloud Gateway (CIB gateway) that unstructured/cib/CIBCollector reads targets
 * from; no registry serves the real one. It serves, on 127.0.0.1 only, the target collector
 * resources under {@code /CloudGateway/rest/TargetCollector/<targetSource>/}:
 * {@code Ping} ({@code {result:{data}}}), {@code GetVersion} ({@code {CloudGatewayVersion}}, the
 * version the collector expects) and {@code aggregateTargets?startIndex=PAGE&count=N} (a page of
 * the targets as {@code {data:[...]}}, with the cookie {@code aggCookie}; {@code
 * stopAggregation=true} ends it). Requests need Basic authentication with the user and password
 * given. The targets are the JSON list of target maps in the file given (fields targetId, name,
 * targetName, targetHost, AccountAccess/GroupAccess: [{nativeIds, rights}]).
 *
 * Run: {@code java standin.CloudGatewayStandIn PORT USER PASSWORD TARGETS.json}
 */
public class CloudGatewayStandIn extends JsonStandIn {

    public static final String VERSION = "8.4p1";

    private final List<Map<String, Object>> _targets;
    private final String _authorization;

    @SuppressWarnings("unchecked")
    public CloudGatewayStandIn(int port, String user, String password, List<?> targets) throws IOException {
        super(port, "/CloudGateway/rest/TargetCollector/");
        _targets = new ArrayList<Map<String, Object>>();
        for (Object t : targets)
            _targets.add((Map<String, Object>) t);
        _authorization = "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    protected void handle(HttpExchange ex) throws IOException {
        try {
            if (!_authorization.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, Map.of("error", "authentication failed"));
                return;
            }
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String resource = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> query = query(uri.getRawQuery());
            if ("Ping".equals(resource)) {
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("data", "success");
                send(ex, 200, Map.of("result", result));
            } else if ("GetVersion".equals(resource)) {
                send(ex, 200, Map.of("CloudGatewayVersion", VERSION));
            } else if ("aggregateTargets".equals(resource)) {
                if ("true".equals(query.get("stopAggregation"))) {
                    send(ex, 200, Map.of("result", Map.of("data", "stopped")));
                    return;
                }
                int page = Integer.parseInt(query.getOrDefault("startIndex", "0"));
                int count = Integer.parseInt(query.getOrDefault("count", "50"));
                int from = Math.min(page * count, _targets.size());
                int to = Math.min(from + count, _targets.size());
                ex.getResponseHeaders().add("Set-Cookie", "aggCookie=agg-" + page + "; Path=/");
                send(ex, 200, Map.of("data", _targets.subList(from, to)));
            } else {
                send(ex, 404, Map.of("error", "no resource " + resource));
            }
        } catch (RuntimeException e) {
            send(ex, 500, Map.of("error", String.valueOf(e.getMessage())));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 4) {
            System.err.println("usage: CloudGatewayStandIn PORT USER PASSWORD TARGETS.json");
            System.exit(2);
        }
        List<?> targets = MAPPER.readValue(Files.readAllBytes(Paths.get(args[3])), List.class);
        CloudGatewayStandIn standIn = new CloudGatewayStandIn(Integer.parseInt(args[0]), args[1], args[2], targets);
        standIn.start();
        System.out.println("Cloud Gateway stand-in on 127.0.0.1:" + args[0] + " serving " + targets.size() + " targets");
    }
}
