/*
 * Builds SimulatedConnector instances from a plain settings map and checks how the configured
 * values become results. The results are read back through the plan's JSON form rather than
 * through getters. The tests cover status layering from configuration, plan and item, a configured
 * exception against a configured error, and the watermark that close writes back into the same
 * settings map.
 */
package branobex.connectorDependencies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import openconnector.ConnectorConfig;
import openconnector.ConnectorException;
import openconnector.Item;
import openconnector.Plan;
import openconnector.Request;

class SimulatedConnectorTest {

    /**
     * Pairs arguments by position, so map("a", 1, "b", 2) gives {a=1, b=2}. An odd count reads
     * past the end and throws, and a key that is not a String fails the cast.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * The plan's status (from the plan, over the configuration) reaches the plan and each request;
     * an item with its own status gets a result carrying its token.
     */
    @Test
    void provisionAttachesResultsToPlanRequestsAndItems() {
        // The configuration says "Queued", but the plan's own "Committed" is expected on both plan
        // and request, so plan settings win over configuration. The result object's dn gets a
        // nanosecond suffix to stay unique.
        Map<String, Object> settings = map(SimulatedConnector.ATT_RESULT_STATUS, "Queued",
                SimulatedConnector.ATT_RESULT_OBJECT, map("dn", "cn=sim" + System.nanoTime()));
        SimulatedConnector connector = new SimulatedConnector(new ConnectorConfig(settings), null);
        Item item = new Item(map(SimulatedConnector.ATT_RESULT_STATUS, "Retry", SimulatedConnector.ATT_RESULT_TOKEN, "tok-1"));
        // The request has no settings of its own, so its status can come only from the plan.
        Request request = new Request(map(), Arrays.asList(item));
        Plan plan = new Plan(map(SimulatedConnector.ATT_RESULT_STATUS, "Committed"), Arrays.asList(request));

        connector.provision(plan);

        // Parsing toJson output with Gson checks the serialized shape: result.status, then
        // requests[0].result.object, then requests[0].items[0].result with its status and token.
        JsonObject json = JsonParser.parseString(plan.toJson()).getAsJsonObject();
        assertEquals("Committed", json.getAsJsonObject("result").get("status").getAsString());
        JsonObject req = json.getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals("Committed", req.getAsJsonObject("result").get("status").getAsString());
        // Only the prefix is compared, because the configured dn ends in a varying nanosecond
        // value.
        assertTrue(req.getAsJsonObject("result").getAsJsonObject("object").get("dn").getAsString().startsWith("cn=sim"));
        JsonObject itemResult = req.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("result");
        assertEquals("Retry", itemResult.get("status").getAsString());
        assertEquals("tok-1", itemResult.get("token").getAsString());
    }

    /** A configured exception is thrown; a configured error fails the plan with its message. */
    @Test
    void provisioningErrorsFailThePlan() {
        SimulatedConnector throwing = new SimulatedConnector(new ConnectorConfig(map(SimulatedConnector.ATT_PROVISIONING_EXCEPTION, "down")), null);
        // The configured exception text becomes the ConnectorException message unchanged.
        assertEquals("down", assertThrows(ConnectorException.class, () -> throwing.provision(new Plan(map(), null))).getMessage());

        SimulatedConnector failing = new SimulatedConnector(new ConnectorConfig(map()), null);
        // Here the error is set on the plan rather than on the configuration, and the request list
        // is empty rather than null.
        Plan plan = new Plan(map(SimulatedConnector.ATT_PROVISIONING_ERROR, "no such group"), new ArrayList<Request>());
        failing.provision(plan);
        JsonObject result = JsonParser.parseString(plan.toJson()).getAsJsonObject().getAsJsonObject("result");
        assertEquals("Failed", result.get("status").getAsString());
        assertEquals("no such group", result.getAsJsonArray("messages").get(0).getAsString());
    }

    /** Closing with simulated connector state saves the next watermark into the configuration. */
    @Test
    void closeSavesIncrementedWatermark() {
        // The watermark starts as the string "4".
        Map<String, Object> settings = map(SimulatedConnector.ATT_SIMULATE_CONNECTOR_STATE, "true", "watermark", "4");
        SimulatedConnector connector = new SimulatedConnector(new ConnectorConfig(settings), null);
        List<String> types = connector.getSupportedObjectTypes();
        assertEquals(Arrays.asList("account", "group"), types);
        // Two closes turn "4" into the integer 6: each close adds one, and the stored value is
        // replaced by a number.
        connector.close();
        connector.close();
        assertEquals(6, settings.get("watermark"));
    }
}
