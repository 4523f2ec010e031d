/*
 * Plain holder of the entitlement details that ManagedAttributeDetailService fills in; it does no
 * work of its own. The id goes to BaseDTO through the constructor and each other field is set
 * separately, so any field a caller leaves unset stays null or false.
 * ManagedAttributeInheritanceListService returns lists of these as the rows of its pages.
 */
package branobex.service.managedattribute;

import java.util.Map;

import branobex.service.BaseDTO;

/**
 * The details of a managed attribute (an entitlement) as the UI shows them.
 */
public class ManagedAttributeDetailDTO extends BaseDTO {

    /**
     * Both application fields stay null when the managed attribute has no application.
     */
    private String application;

    private String applicationId;

    private String type;

    private String attribute;

    private String value;

    /**
     * Filled from the managed attribute's displayable name, the same name the inheritance lists
     * sort by.
     */
    private String displayValue;

    private String description;

    private boolean hasClassifications;

    /**
     * True when the entitlement has parents or, by a count query, children.
     */
    private boolean hasInheritance;

    /**
     * Null when the elevated access feature is off.
     */
    private Boolean iiqElevatedAccess;

    /**
     * Every attribute of the managed attribute except the elevated access flag; null rather than
     * empty when nothing remains.
     */
    private Map<String, Object> extendedAttributes;

    public ManagedAttributeDetailDTO(String id) {
        super(id);
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHasClassifications() {
        return hasClassifications;
    }

    public void setHasClassifications(boolean hasClassifications) {
        this.hasClassifications = hasClassifications;
    }

    public boolean isHasInheritance() {
        return hasInheritance;
    }

    public void setHasInheritance(boolean hasInheritance) {
        this.hasInheritance = hasInheritance;
    }

    public Boolean getIiqElevatedAccess() {
        return iiqElevatedAccess;
    }

    public void setIiqElevatedAccess(Boolean iiqElevatedAccess) {
        this.iiqElevatedAccess = iiqElevatedAccess;
    }

    public Map<String, Object> getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(Map<String, Object> extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }
}
