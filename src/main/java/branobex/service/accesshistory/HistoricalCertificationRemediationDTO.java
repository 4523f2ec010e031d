/*
 * Builds a read-only record of one historical remediation decision on a certification item from
 * two sources: the capture's own getters and values found by path in the capture's JSON snapshot.
 * The constructor parses that JSON once and throws GeneralException if parsing fails or yields
 * null. It then sets every final field, and the getters only return them, so nothing changes after
 * construction. Item identity, exception and bundle values come from the capture object; status,
 * action, actor, dates and certification name come from the JSON image.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

import branobex.object.accesshistory.HistoricalCertificationRemediationCapture;
import branobex.service.BaseDTO;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * DTO class for a historical remediation action against a certification item.
 */
public class HistoricalCertificationRemediationDTO extends BaseDTO {

    /**
     * Prefix joined to each JSON lookup path, so "summaryStatus" becomes
     * "/eventImage/imageFields/summaryStatus"; action values sit one level deeper under "action/".
     */
    private static String IMAGE_FIELDS = "/eventImage/imageFields/";
    private final String certActionId;
    private final String actorDisplayName;
    private final String actorName;
    private final Date decisionDate;
    private final String remediationAction;
    private final boolean remediationCompleted;
    private final boolean autoDecision;
    private final boolean reviewed;
    private final String certItemId;
    private final String certItemType;
    private final String certItemSubType;
    private final String certItemSummaryStatus;
    private final Date certItemCompletedDate;
    private final String exceptionApplication;
    private final String exceptionAttributeName;
    private final String exceptionAttributeValue;
    private final String exceptionNativeIdentity;
    private final String bundleName;
    private final String bundleId;
    private final String certificationName;

    /**
     * The capture must not be null, because its getJson is called before any field is set.
     */
    public HistoricalCertificationRemediationDTO(HistoricalCertificationRemediationCapture capture) throws GeneralException {
        JsonNode captureJson = null;
        try {
            captureJson = JsonHelper.getObjectMapper().readTree(capture.getJson());
            // A null tree is turned into a GeneralException here so that the path lookups below
            // never run against a null node.
            if(captureJson == null) {
                throw new GeneralException("Received null from parsing HistoricalCertificationRemediationCapture json");
            }
        } catch (JsonProcessingException e) {
            // Wraps the Jackson parse error as the cause, so callers handle one exception type for
            // both failure cases.
            throw new GeneralException("Error parsing HistoricalCertificationRemediationCapture json", e);
        }
        // Item type, id and subtype are read straight from the capture, not from the JSON.
        this.certItemType = capture.getCertificationItemType();
        this.certItemId = capture.getCertificationItemId();
        this.certItemSubType = capture.getCertificationItemSubType();

        // Summary status and completion date are read at item level in the image, not under
        // "action/".
        this.certItemSummaryStatus = JsonHelper.findJsonProperty(captureJson, IMAGE_FIELDS + "summaryStatus");
        this.certItemCompletedDate = JsonHelper.findJsonPropertyAsDate(captureJson, IMAGE_FIELDS + "completed");
        this.exceptionApplication = capture.getExceptionApplication();
        this.exceptionAttributeName = capture.getExceptionAttributeName();
        this.exceptionAttributeValue = capture.getExceptionAttributeValue();
        this.exceptionNativeIdentity = capture.getExceptionNativeIdentity();

        // Bundle id and name also come from the capture's getters rather than the JSON snapshot.
        this.bundleId = capture.getBundleId();
        this.bundleName = capture.getBundleName();
        this.certActionId = JsonHelper.findJsonProperty(captureJson, IMAGE_FIELDS + "action/id");
        this.actorName = JsonHelper.findJsonProperty(captureJson, IMAGE_FIELDS + "action/actorName");
        this.actorDisplayName = JsonHelper.findJsonProperty(captureJson, IMAGE_FIELDS + "action/actorDisplayName");
        this.decisionDate = JsonHelper.findJsonPropertyAsDate(captureJson, IMAGE_FIELDS + "action/decisionDate");
        this.remediationAction = JsonHelper.findJsonProperty(captureJson, IMAGE_FIELDS + "action/remediationAction");
        // Each boolean lookup passes false as its default value.
        this.remediationCompleted = JsonHelper.findJsonPropertyAsBoolean(captureJson, IMAGE_FIELDS + "action/remediationCompleted", false);
        this.autoDecision = JsonHelper.findJsonPropertyAsBoolean(captureJson, IMAGE_FIELDS + "action/autoDecision", false);
        this.reviewed = JsonHelper.findJsonPropertyAsBoolean(captureJson, IMAGE_FIELDS + "action/reviewed", false);
        // The certification name sits under "certification/", a sibling of "action/" in the image.
        this.certificationName = JsonHelper.findJsonProperty(captureJson, IMAGE_FIELDS + "certification/name");

    }

    /**
     * Read from the image's "completed" path; this is distinct from the decision date taken under
     * "action/".
     */
    public Date getCertItemCompletedDate() {
        return this.certItemCompletedDate;
    }

    public String getCertItemId() {
        return this.certItemId;
    }

    public String getCertItemSummaryStatus() {
        return this.certItemSummaryStatus;
    }

    public String getCertItemType() {
        return this.certItemType;
    }

    public String getCertItemSubType() {
        return this.certItemSubType;
    }

    public String getExceptionApplication() {
        return this.exceptionApplication;
    }

    public String getExceptionAttributeName() {
        return this.exceptionAttributeName;
    }

    public String getExceptionAttributeValue() {
        return this.exceptionAttributeValue;
    }

    public String getExceptionNativeIdentity() {
        return this.exceptionNativeIdentity;
    }

    public String getCertActionId() {
        return this.certActionId;
    }

    public String getActorDisplayName() {
        return this.actorDisplayName;
    }

    public String getActorName() {
        return this.actorName;
    }

    /**
     * Taken from "action/decisionDate"; this is the date of the decision rather than the item's
     * completion date.
     */
    public Date getDecisionDate() {
        return this.decisionDate;
    }

    public String getRemediationAction() {
        return this.remediationAction;
    }

    /**
     * Like the other two flags, this value was looked up with false as its default.
     */
    public boolean isRemediationCompleted() {
        return this.remediationCompleted;
    }

    public boolean isAutoDecision() {
        return this.autoDecision;
    }

    public boolean isReviewed() {
        return this.reviewed;
    }

    public String getBundleName() {
        return this.bundleName;
    }

    public String getBundleId() {
        return this.bundleId;
    }

    public String getCertificationName() {
        return certificationName;
    }
}
