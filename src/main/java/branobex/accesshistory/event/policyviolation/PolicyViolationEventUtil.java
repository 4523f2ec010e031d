/*
 * Copies the policy violation fields shared by every event from the image JSON into a
 * caller-supplied details map. Each field is looked up under the event image's imageFields path,
 * and the owner, held as a JSON string, is parsed into a nested map.
 */
package branobex.accesshistory.event.policyviolation;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class PolicyViolationEventUtil {

    private static final Log log = LogFactory.getLog(PolicyViolationEventUtil.class);
    protected static final String EVENT_PATH = "/";
    protected static final String EVENT_IMAGE_PATH = EVENT_PATH + "eventImage/";
    /**
     * The prefix resolves to "/eventImage/imageFields/", and the generator reuses it to reach the
     * identity fields.
     */
    protected static final String IMAGE_FIELDS_PATH = EVENT_IMAGE_PATH + "imageFields/";

    public static void applyCommonEventDetails(Map<String, Object> eventDetailsMap, JsonNode jsonNode) {
        Map<String, Object> ownerMap = null;
        String policyName = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "policyName");
        String constraintName = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "constraintName");
        String active = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "active");
        String status = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "status");
        String owner = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS_PATH + "owner");
        try {
            if (Util.isNotNullOrEmpty(owner)) {
                // The owner is parsed only when non-empty, so a missing owner simply leaves
                // ownerMap null.
                ownerMap = JsonHelper.mapFromJson(String.class, Object.class, owner);
            }
        } catch (GeneralException ge) {
            // A parse failure is logged and the owner is omitted, while the other fields are still
            // written.
            log.error("Policy Violation HistoricalIdentityEvent Failed to convert owner JSON to Map for eventDetailsMap");
        }

        // policyName, constraintName, status and active are put on every call, whatever the lookup
        // returned, overwriting any existing entries; owner is added only when parsing produced a
        // map. This status is the image's value, not the patch event's old or new status.
        eventDetailsMap.put("policyName", policyName);
        eventDetailsMap.put("constraintName", constraintName);
        if (ownerMap != null) {
            eventDetailsMap.put("owner", ownerMap);
        }
        eventDetailsMap.put("status", status);
        eventDetailsMap.put("active", active);
    }
}
