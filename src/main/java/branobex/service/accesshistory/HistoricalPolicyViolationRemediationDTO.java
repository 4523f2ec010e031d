/*
 * Builds a read-only view of one policy-violation remediation for the identity events list from a
 * stored capture. The constructor parses the capture's JSON text once, reads the actor name, the
 * actor display name and the entry date from paths under the event image's field node, and copies
 * the certification item type, policy name and constraint name directly from the capture. Every
 * field is final and set only in the constructor, and the getters just hand them back.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

import branobex.object.accesshistory.HistoricalPolicyViolationRemediationCapture;
import branobex.service.BaseDTO;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * HistoricalPolicyViolationRemediationDTO represents a remediation decision
 * on a policy violation.  It captures the remediation to show in the Identity
 * Events List.
 */
public class HistoricalPolicyViolationRemediationDTO extends BaseDTO {

    /**
     * The imageFields on the HistoricalPolicyViolationRemediationCapture "json"
     */
    private static String IMAGE_FIELDS = "/eventImage/imageFields/";

    //CertificationItem type
    private final String certItemType;

    //Data for the model
    private final String actorDisplayName;
    private final String actorName;
    private final Date entryDate;
    private final String policyName;
    private final String constraintName;

    public HistoricalPolicyViolationRemediationDTO(HistoricalPolicyViolationRemediationCapture capture,
                                                   HistoricalIdentityEventListServiceContext listServiceContext) throws GeneralException {

        JsonNode jsonNode = null;
        try {
            // A null tree is turned into a GeneralException here, so the path lookups below never
            // receive a null node.
            jsonNode = JsonHelper.getObjectMapper().readTree(capture.getJson());
            if (jsonNode == null) {
                throw new GeneralException("Received null from parsing HistoricalPolicyViolationRemediationCapture json");
            }
        }
        catch (JsonProcessingException e) {
            // Parse failures are rethrown as GeneralException with the Jackson exception kept as
            // the cause, so callers deal with a single checked type.
            throw new GeneralException("Error parsing HistoricalPolicyViolationRemediationCapture json", e);
        }

        this.certItemType = capture.getCertificationItemType();
        // Lookup paths are built by joining strings onto the prefix: "/eventImage/imageFields/" +
        // "action/actorName" gives "/eventImage/imageFields/action/actorName", so the prefix must
        // keep its trailing slash.
        this.actorName = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS + "action/actorName");
        this.actorDisplayName = JsonHelper.findJsonProperty(jsonNode, IMAGE_FIELDS + "action/actorDisplayName");
        this.policyName = capture.getPolicyName();
        this.constraintName = capture.getConstraintName();
        // Unlike the names, the entry date is read from the JSON as a Date rather than taken from
        // a capture getter.
        this.entryDate = JsonHelper.findJsonPropertyAsDate(jsonNode, IMAGE_FIELDS + "entryDate");
    }

    public String getCertItemType() {
        return certItemType;
    }

    public String getActorDisplayName() {
        return actorDisplayName;
    }

    public String getActorName() {
        return actorName;
    }

    /**
     * Static, so callers can read the shared path prefix without a DTO instance.
     */
    public static String getImageFields() {
        return IMAGE_FIELDS;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getConstraintName() {
        return constraintName;
    }

}
