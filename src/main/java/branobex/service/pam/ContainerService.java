/*
 * Wraps one container loaded by id and fails at construction when the id is empty or unknown, so
 * later calls always have a container. getPrivilegedItems turns the container's item attribute
 * into rows of one shape. hasGroupAccess decides whether a group reaches the container;
 * ContainerIdentityListService relies on it before listing members.
 */
package branobex.service.pam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.AccessMapping;
import branobex.object.ManagedAttribute;
import branobex.object.Target;
import branobex.object.TargetAssociation;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * One PAM container (a target of a PAM application): its privileged items and
 * the groups that have access to it.
 * <p>
 * The privileged items are held in the container's {@value #ATT_PRIVILEGED_ITEMS}
 * attribute, each either the item's value or a map with at least "value" and
 * optionally "type".
 */
public class ContainerService {

    /** Container attribute listing the privileged items stored in it. */
    public static final String ATT_PRIVILEGED_ITEMS = "privilegedItems";

    public static final String ITEM_VALUE = "value";
    public static final String ITEM_TYPE = "type";

    private Target container;

    /**
     * @throws ObjectNotFoundException when no container has the id
     */
    public ContainerService(BranoBexContext context, String containerId) throws GeneralException {
        if (Util.isNullOrEmpty(containerId))
            throw new InvalidParameterException("containerId");
        this.container = context.getObjectById(Target.class, containerId);
        if (this.container == null)
            throw new ObjectNotFoundException(Target.class, containerId);
    }

    public Target getContainer() {
        return container;
    }

    /**
     * The container's privileged items, one row each with "value" and, where
     * the container knows it, "type"; items without a value are left out.
     */
    public List<Map<String, Object>> getPrivilegedItems() throws GeneralException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Object items = (container.getAttributes() != null) ? container.getAttributes().get(ATT_PRIVILEGED_ITEMS) : null;
        for (Object item : Util.safeIterable(Util.asList(items))) {
            Map<String, Object> row = new HashMap<String, Object>();
            // Map items are copied key by key with the keys turned into strings, so extra keys
            // besides value and type also appear in the row.
            if (item instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet()) {
                    if (e.getKey() != null)
                        row.put(e.getKey().toString(), e.getValue());
                }
            } else if (item != null) {
                // Example: the plain item "acct1" becomes a row whose value is acct1; a null item
                // leaves an empty row, which the next check drops.
                row.put(ITEM_VALUE, item.toString());
            }
            // A row is kept only when its value is not empty: a map with a type but no value is
            // left out.
            if (Util.isNotNullOrEmpty(Util.otos(row.get(ITEM_VALUE))))
                rows.add(row);
        }
        return rows;
    }

    /**
     * True when the group has access to this container: the container lists
     * the group's value among the holders of its group access, or the group
     * carries an association with this container.
     */
    public boolean hasGroupAccess(ManagedAttribute group) {
        if (group == null)
            return false;
        // When both applications are known and differ, access is denied at once; if either is
        // unknown, the application check is skipped.
        if (container.getApplication() != null && group.getApplication() != null
            && !Util.nullSafeEq(container.getApplication().getId(), group.getApplication().getId()))
            return false;
        for (AccessMapping mapping : Util.safeIterable(container.getGroupAccess())) {
            // Matches the group's value against the native ids of the group-access mappings; the
            // attribute name is not compared.
            if (mapping != null && mapping.getNativeIds() != null && mapping.getNativeIds().contains(group.getValue()))
                return true;
        }
        for (TargetAssociation association : Util.safeIterable(group.getAssociations())) {
            // The second route: an association on the group whose target name equals the
            // container's name, compared by name only.
            if (association != null && Util.nullSafeEq(association.getTargetName(), container.getName()))
                return true;
        }
        return false;
    }
}
