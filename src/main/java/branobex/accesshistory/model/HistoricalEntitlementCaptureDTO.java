/*
 * A UI row for one entitlement in an identity capture. The four constructor values have getters
 * only and cannot change afterwards; every other field starts unset and is filled by setters, so a
 * row not yet filled reads null, or false for permission.
 */
package branobex.accesshistory.model;

import java.util.List;

import branobex.service.accesshistory.EntitlementCaptureDTO;

/**
 * One entitlement of an identity capture, as listed in the access-history UI. The id, identity entitlement id, attribute name and value come from the entitlement capture row; the rest is filled from the capture JSON and the matching managed attribute capture.
 */
public class HistoricalEntitlementCaptureDTO extends EntitlementCaptureDTO {

    /**
     * Kept apart from the capture id passed to super.
     */
    private String identityEntitlementId;
    private String attributeName;
    private String attributeValue;
    private String application;
    private String accountName;
    private String displayName;
    private String displayValue;
    private String elevatedAccess;
    /**
     * The list reference is stored as passed, not copied.
     */
    private List<String> classifications;
    /**
     * A primitive, so an unfilled row reads false rather than null.
     */
    private boolean permission;
    /**
     * Held as text rather than a boolean.
     */
    private String disconnected;
    /**
     * The start and end dates are kept as text, with no parsing or check of their order.
     */
    private String startDate;
    private String endDate;

    /**
     * The id goes to the parent type; the other three fill fields with no setters.
     */
    public HistoricalEntitlementCaptureDTO(String id, String identityEntitlementId, String attributeName, String attributeValue) {
        super(id);
        this.identityEntitlementId = identityEntitlementId;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }

    public String getIdentityEntitlementId() {
        return identityEntitlementId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getElevatedAccess() {
        return elevatedAccess;
    }

    public void setElevatedAccess(String elevatedAccess) {
        this.elevatedAccess = elevatedAccess;
    }

    public List<String> getClassifications() {
        return classifications;
    }

    public void setClassifications(List<String> classifications) {
        this.classifications = classifications;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public String getDisconnected() {
        return disconnected;
    }

    public void setDisconnected(String disconnected) {
        this.disconnected = disconnected;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
