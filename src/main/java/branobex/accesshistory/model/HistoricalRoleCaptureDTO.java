/*
 * A UI row for one role in an identity capture. Only the role id and name are set at construction
 * and have no setters; the rest start null and are filled by setters.
 */
package branobex.accesshistory.model;

import java.util.List;

import branobex.service.accesshistory.BaseRoleCaptureDTO;

/**
 * One role of an identity capture, as listed in the access-history UI: the role id and name, how it was acquired (assigned or detected), and details from the role and identity captures.
 */
public class HistoricalRoleCaptureDTO extends BaseRoleCaptureDTO {

    private String roleId;
    private String roleName;
    /**
     * Holds text saying how the role was acquired, such as assigned or detected; any value is
     * accepted.
     */
    private String acquired;
    private String owner;
    private String description;
    private String elevatedAccess;
    /**
     * The list reference is stored as passed, not copied.
     */
    private List<String> classifications;
    private String assigner;
    private String application;
    private String allowedBy;
    /**
     * The start and end dates are kept as text, with no parsing or check of their order.
     */
    private String startDate;
    private String endDate;

    /**
     * The role id serves both as the id given to the parent type and as roleId, so the two always
     * match.
     */
    public HistoricalRoleCaptureDTO(String roleId, String roleName) {
        super(roleId);
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getAcquired() {
        return acquired;
    }

    public void setAcquired(String acquired) {
        this.acquired = acquired;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getAllowedBy() {
        return allowedBy;
    }

    public void setAllowedBy(String allowedBy) {
        this.allowedBy = allowedBy;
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
