/*
 * Builds HistoricalWorkgroupEvent records for workgroup event generators. The entity id and name
 * are read from the event image and the date from the detected date, all in the context's root
 * JSON. The patch event and details map supply the property, source type, stored detail JSON and
 * search values. A second method makes a blank workgroup JSON by handing an empty Identity to the
 * base helper.
 */
package branobex.accesshistory.event.workgroup;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGeneratorHelper;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.HistoricalEventGenerator;
import branobex.object.Identity;
import branobex.object.accesshistory.HistoricalWorkgroupEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Helper methods used by HistoricalWorkgroupEvent generators.
 */
public class WorkgroupEventGeneratorHelper extends BaseEventGeneratorHelper {
    private static final Log log = LogFactory.getLog(WorkgroupEventGeneratorHelper.class);

    public WorkgroupEventGeneratorHelper() {
        super();
    }

    public static HistoricalWorkgroupEvent createHistoricalWorkgroupEvent(HistoricalEventGenerator evtGen,
                                                            String eventProperty, 
                                                            PatchEvent patchEvent,
                                                            Map<String, Object> eventDetailsMap,
                                                            EventGeneratorContext evtGenCtx) {
        log.debug("Creating HistoricalWorkgroupEvent for type: " + evtGen.getEventType());
        HistoricalWorkgroupEvent hwe = new HistoricalWorkgroupEvent();
        JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();
        // Jackson's at() yields a missing node rather than null for an absent path, so asText()
        // gives an empty string here instead of throwing.
        String identityId = rootJsonNode.at("/eventImage/imageFields/id").asText();
        String identityName = rootJsonNode.at("/eventImage/imageFields/name").asText();
        // Unlike at(), get() returns null for an absent field, so a missing detectedDate throws
        // here; the value is taken as epoch milliseconds.
        Date detectedDate = new Date(rootJsonNode.get("detectedDate").asLong());

        hwe.setEntityId(identityId);
        hwe.setEntityName(identityName);
        hwe.setEventDate(detectedDate);
        hwe.setPropertyName(eventProperty);
        // With a null patch event the source type is simply left unset.
        if (patchEvent != null) {
            hwe.setEventSourceType(patchEvent.getEventSourceType());
        }
        hwe.setEventType(evtGen.getEventType());
        hwe.setEventCategory(evtGen.getEventCategory());

        String eventDetailsJson = null;
        // An empty details map stores no detail JSON, and the search values below receive the
        // literal "{}" instead.
        if (!Util.isEmpty(eventDetailsMap)) {
            eventDetailsJson = JsonHelper.toJson(eventDetailsMap);
            hwe.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
        }

        // Search values get the raw details JSON, not the storage form set above.
        hwe.setEventSearchValues(evtGen, evtGenCtx, hwe, patchEvent,
                eventDetailsJson == null ? "{}" : eventDetailsJson);

        return hwe;
    }


    /**
     * Construct blank Workgroup json from the given JsonNode, using an
     * Identity as the entity.
     */ 
    public static String makeBlankSlateWorkgroupJson(JsonNode jsonNode) throws GeneralException {
        return BaseEventGeneratorHelper.makeBlankEntity(jsonNode, new Identity());
    }

}
