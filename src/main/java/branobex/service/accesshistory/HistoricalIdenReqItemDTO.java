/*
 * Copies one request item capture into fields at construction. It prefers a displayable value
 * supplied by the caller, and reads the item's type from the capture's JSON image only when that
 * image is a full one. There are getters only, so a DTO never changes after it is built.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.service.BaseDTO;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * One item of an access request, as its capture in the access history holds
 * it: what was asked for (the application, account, attribute and value, with
 * the value's displayable form), the operation, who asked and who approved,
 * the decision and how far provisioning got.
 */
public class HistoricalIdenReqItemDTO extends BaseDTO {

    /**
     * Path of the type property within a full image, passed to JsonHelper.findJsonProperty.
     */
    private static final String IMAGE_TYPE = "/eventImage/imageFields/type";

    private String identityRequestId;
    private String type;
    private String applicationName;
    private String nativeIdentity;
    private String name;
    private String value;
    private String displayableValue;
    private String operation;
    private String requesterName;
    private String approverName;
    private String ownerName;
    private String provisioningState;
    private String decision;

    /**
     * @param capture The capture of the request item.
     * @param displayableValue The displayable form of the requested value,
     *   read from the capture's image.
     */
    public HistoricalIdenReqItemDTO(HistoricalIdentityRequestItemCapture capture, String displayableValue) {
        // The DTO's id is the request item's id; the id of the enclosing request is kept in its
        // own field.
        super(capture.getIdentityRequestItemId());
        this.identityRequestId = capture.getIdentityRequestId();
        this.applicationName = capture.getApplicationName();
        this.nativeIdentity = capture.getNativeIdentity();
        this.name = capture.getName();
        this.value = capture.getValue();
        // A null or empty displayable value falls back to the raw value. Example: given null and
        // value X, both fields read X.
        this.displayableValue = Util.isNotNullOrEmpty(displayableValue) ? displayableValue : capture.getValue();
        this.operation = capture.getOperation();
        this.requesterName = capture.getRequesterName();
        this.approverName = capture.getApproverName();
        this.ownerName = capture.getOwnerName();
        this.provisioningState = capture.getProvisioningState();
        // The decision column carries the capture's approval state.
        this.decision = capture.getApprovalState();
        // a full image names the item's type; a patch image holds only the changes
        if (!capture.isPatch() && JsonHelper.isValid(capture.getJson())) {
            JsonNode image = JsonHelper.getJsonNode(capture.getJson());
            // In every other case type stays null, so readers must allow for a missing type.
            this.type = JsonHelper.findJsonProperty(image, IMAGE_TYPE);
        }
    }

    public String getIdentityRequestId() {
        return identityRequestId;
    }

    public String getType() {
        return type;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getNativeIdentity() {
        return nativeIdentity;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayableValue() {
        return displayableValue;
    }

    public String getOperation() {
        return operation;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getProvisioningState() {
        return provisioningState;
    }

    public String getDecision() {
        return decision;
    }
}
