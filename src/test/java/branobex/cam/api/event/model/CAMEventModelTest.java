/*
 * Checks the CAM event model: looking up an enum by value, binding a nested group payload from
 * JSON with JsonHelper, and converting a timestamp with an offset in EventProperties.
 */
package branobex.cam.api.event.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.Instant;

import org.junit.jupiter.api.Test;

import branobex.tools.JsonHelper;

class CAMEventModelTest {

    @Test
    void unknownEventTypeGivesNull() {
        assertEquals(CloudEventEnum.ROLE_DELETE, CloudEventEnum.fromValue("ROLE_DELETE"));
        // An unknown name and null both give null rather than an exception.
        assertNull(CloudEventEnum.fromValue("SCOPE_CREATE"));
        assertNull(CloudEventEnum.fromValue(null));
    }

    @Test
    void groupPayloadBindsRolesAndScopes() {
        String json = "{\"resource_type\": 0, \"id\": {\"native_id\": \"g1\", \"csp_type\": \"AWS\"},"
            + " \"group\": {\"roles\": {\"items\": [{\"role\": {\"native_id\": \"r1\", \"csp_type\": \"AWS\"},"
            + " \"scopes\": [{\"id\": {\"native_id\": \"s1\", \"uri\": \"arn:s1\"}, \"admin_count\": 2,"
            + " \"num_resources\": 7}]}]}}}";
        EventPayload payload = JsonHelper.fromJson(EventPayload.class, json);
        ScopeSummary scope = payload.getGroup().getRoles().getItems().get(0).getScopes().get(0);
        assertEquals("arn:s1", scope.getId().getUri());
        assertEquals(Integer.valueOf(2), scope.getAdminCount());
        assertEquals(Integer.valueOf(7), scope.getNumResources());
        // A count missing from the JSON stays null rather than defaulting to zero.
        assertNull(scope.getReadCount());
    }

    @Test
    void timestampOffsetIsKept() {
        EventProperties event = new EventProperties("{\"id\": \"e1\", \"timestamp\": \"2024-03-01T12:00:00+02:00\"}");
        // The +02:00 offset is applied when converting, so 12:00 local time equals 10:00 UTC.
        assertEquals(Instant.parse("2024-03-01T10:00:00Z"), event.getTimestamp().toInstant());
    }
}
