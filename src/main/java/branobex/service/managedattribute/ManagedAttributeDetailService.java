/*
 * Copies a ManagedAttribute's fields into a ManagedAttributeDetailDTO in one pass, going to the
 * store only to learn whether other entitlements inherit from it. getDetails does the copy and
 * calls hasChildren, which runs a count through the user context's BranoBexContext. The user
 * context is fixed at construction and used for nothing else.
 */
package branobex.service.managedattribute;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * Builds the details of a managed attribute for the user asking.
 */
public class ManagedAttributeDetailService {

    /**
     * The attribute of a managed attribute that marks it as granting
     * elevated access to this system.
     */
    public static final String ATT_IIQ_ELEVATED_ACCESS = "iiqElevatedAccess";

    private UserContext userContext;

    public ManagedAttributeDetailService(UserContext userContext) {
        this.userContext = userContext;
    }

    /**
     * The details: application, attribute, value and display value, the
     * description, whether it has classifications and inherits from or is
     * inherited by other entitlements, the elevated access flag and the
     * other attributes.
     */
    public ManagedAttributeDetailDTO getDetails(ManagedAttribute managedAttribute) throws GeneralException {
        // A null input throws instead of giving an empty DTO.
        if (managedAttribute == null) {
            throw new InvalidParameterException("managedAttribute");
        }
        ManagedAttributeDetailDTO dto = new ManagedAttributeDetailDTO(managedAttribute.getId());
        if (managedAttribute.getApplication() != null) {
            dto.setApplication(managedAttribute.getApplication().getName());
            dto.setApplicationId(managedAttribute.getApplication().getId());
        }
        dto.setType(managedAttribute.getType());
        dto.setAttribute(managedAttribute.getAttribute());
        dto.setValue(managedAttribute.getValue());
        dto.setDisplayValue(managedAttribute.getDisplayableName());
        dto.setDescription(managedAttribute.getDescription());
        dto.setHasClassifications(!Util.isEmpty(managedAttribute.getClassifications()));
        // hasChildren's count query runs only when the entitlement has no parents, because ||
        // stops at the first true operand.
        dto.setHasInheritance(!Util.isEmpty(managedAttribute.getInheritance()) || hasChildren(managedAttribute));
        dto.setIiqElevatedAccess(Util.otob(managedAttribute.getAttribute(ATT_IIQ_ELEVATED_ACCESS)));

        // A new map is used, so removing the flag leaves the managed attribute's own attributes
        // untouched: {owner=x, iiqElevatedAccess=true} gives {owner=x}.
        Map<String, Object> extended = new HashMap<String, Object>();
        if (managedAttribute.getAttributes() != null) {
            extended.putAll(managedAttribute.getAttributes());
        }
        extended.remove(ATT_IIQ_ELEVATED_ACCESS);
        if (!extended.isEmpty()) {
            dto.setExtendedAttributes(extended);
        }
        return dto;
    }

    private boolean hasChildren(ManagedAttribute managedAttribute) throws GeneralException {
        // An unsaved attribute (null id) or a missing context counts as having no children, and no
        // query runs.
        if (managedAttribute.getId() == null || userContext.getContext() == null) {
            return false;
        }
        QueryOptions qo = new QueryOptions();
        // Matches managed attributes whose inheritance list holds this id.
        qo.add(Filter.eq("inheritance.id", managedAttribute.getId()));
        return userContext.getContext().countObjects(ManagedAttribute.class, qo) > 0;
    }
}
