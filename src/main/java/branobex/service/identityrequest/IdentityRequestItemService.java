/*
 * Turns the value of one identity request item into display text. The public method breaks a
 * collection into its elements, and the private overload resolves each element as a role name or
 * as an entitlement of the item's application, using the context given to the constructor.
 */
package branobex.service.identityrequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.ManagedAttributer;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.IdentityRequestItem;
import branobex.object.ManagedAttribute;
import branobex.tools.GeneralException;

/**
 * Reads an item of an identity request for display.
 */
public class IdentityRequestItemService {

    /**
     * Item names whose values are role names.
     */
    private static final String ATT_ASSIGNED_ROLES = "assignedRoles";
    private static final String ATT_DETECTED_ROLES = "detectedRoles";

    private final BranoBexContext context;

    private final IdentityRequestItem item;

    public IdentityRequestItemService(BranoBexContext ctx, IdentityRequestItem item) {
        this.context = ctx;
        this.item = item;
    }

    /**
     * The item's value as it is shown: a role's displayable name for a role
     * item, the entitlement's displayable name when the value is an
     * entitlement of the item's application, else the value itself. The
     * values of a multi-valued item are joined with ", ". Null for no value.
     */
    public String getDisplayableValue() throws GeneralException {
        Object value = item.getValue();
        if (value == null)
            return null;
        // Null elements are skipped, so an empty collection, or one holding only nulls, gives an
        // empty string rather than null.
        if (value instanceof Collection) {
            List<String> names = new ArrayList<String>();
            for (Object element : (Collection<?>) value) {
                if (element != null)
                    names.add(getDisplayableValue(element.toString()));
            }
            return String.join(", ", names);
        }
        return getDisplayableValue(value.toString());
    }

    private String getDisplayableValue(String value) throws GeneralException {
        String name = item.getName();
        // Role items are looked up by the value as a role name; an unknown name is shown as it is.
        if (ATT_ASSIGNED_ROLES.equals(name) || ATT_DETECTED_ROLES.equals(name)) {
            Bundle role = context.getObjectByName(Bundle.class, value);
            return (role != null) ? role.getDisplayableName() : value;
        }
        // The item's name is used as the entitlement's attribute name and the value as its value;
        // when no entitlement is found, the raw value is returned.
        if (item.getApplication() != null && name != null) {
            Application app = context.getObjectByName(Application.class, item.getApplication());
            ManagedAttribute entitlement = ManagedAttributer.get(context, app, name, value);
            if (entitlement != null)
                return entitlement.getDisplayableName();
        }
        return value;
    }
}
