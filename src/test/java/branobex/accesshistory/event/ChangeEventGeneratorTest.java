/*
 * Emits patch events between two role images that differ only in the id and name of their scope
 * object, then passes those events, the later image and a search configuration to
 * RoleChangeEventGenerator through EventGeneratorContext. The test expects the two field-level
 * patch events to fold into one RoleChanged event for the property scope. That event carries the
 * whole old and new scope objects and takes the role's id and name from the image. The
 * configuration fills qryProperty1 from the path $.id.newValue of the event detail, so the new
 * scope id s2 ends up there.
 */
package branobex.accesshistory.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import branobex.accesshistory.changeevent.Emitter;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.role.RoleChangeEventGenerator;
import branobex.accesshistory.model.configuration.SearchConfig;
import branobex.accesshistory.model.configuration.SearchEventConfig;
import branobex.accesshistory.model.configuration.SearchPropertyConfig;
import branobex.accesshistory.model.configuration.YamlSearchConfig;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalRoleEvent;
import branobex.tools.JsonHelper;

/**
 * A change generator over the patch events of two role images: the changed fields of one object
 * property become one consolidated event, whose query column the search configuration fills.
 */
class ChangeEventGeneratorTest {

    static String role(String scopeId, String scopeName) {
        // detectedDate, the role id and the role name are fixed, so a diff of two roles built here
        // touches only scope.id and scope.name.
        return "{\"detectedDate\":1700000000000,\"eventImage\":{\"imageType\":\"role\",\"imageFields\":{\"id\":\"role1\","
                + "\"name\":\"Role One\",\"scope\":{\"id\":\"" + scopeId + "\",\"name\":\"" + scopeName + "\"}}}}";
    }

    @Test
    void objectFieldChangesBecomeOneEventWithSearchValue() {
        String later = role("s2", "Scope Two");
        List<PatchEvent> patchEvents = new Emitter(role("s1", "Scope One"), later).getEvents();
        // One patch event each for scope.id and scope.name; the generator below must merge them.
        assertEquals(2, patchEvents.size(), patchEvents.toString());

        // RoleChanged events on "scope" keep the new scope id in qryProperty1
        SearchEventConfig eventConfig = new SearchEventConfig("scope",
                Arrays.asList(new SearchPropertyConfig("qryProperty1", "$.id.newValue", "eventDetailJson")));
        SearchConfig searchConfig = new SearchConfig();
        searchConfig.setSearchEventConfigs(Arrays.asList(eventConfig));
        // The map key is the event type name, so this configuration applies only to RoleChanged
        // events.
        YamlSearchConfig yaml = new YamlSearchConfig(Collections.singletonMap("RoleChanged", searchConfig));

        EventGeneratorContext ctx = new EventGeneratorContext(null, JsonHelper.getJsonNode(later), yaml, patchEvents);
        List<HistoricalRoleEvent> events = new RoleChangeEventGenerator(true).generateFrom(ctx);

        assertEquals(1, events.size());
        HistoricalRoleEvent event = events.get(0);
        assertEquals("scope", event.getPropertyName());
        assertEquals(HistoricalEvent.EventType.RoleChanged, event.getEventType());
        assertEquals(HistoricalEvent.EventSourceType.CAPTURE_DIFF, event.getEventSourceType());
        assertEquals("role1", event.getEntityId());
        assertEquals("Role One", event.getEntityName());
        // Compared as parsed JSON trees, so key order and spacing in the stored strings do not
        // matter.
        assertEquals(JsonHelper.getJsonNode("{\"id\":\"s1\",\"name\":\"Scope One\"}"), JsonHelper.getJsonNode(event.getOldValue()));
        assertEquals(JsonHelper.getJsonNode("{\"id\":\"s2\",\"name\":\"Scope Two\"}"), JsonHelper.getJsonNode(event.getNewValue()));
        assertEquals("s2", event.getQryProperty1());
    }
}
