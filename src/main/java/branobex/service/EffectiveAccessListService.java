/*
 * Gathers the access rows of a managed attribute and of the attributes it inherits from, then
 * hands them to the base list service to sort and page. getEffectiveAccess loads the attribute,
 * asks the column selector for its projection columns and calls addRows. addRows walks the
 * inheritance depth first with a shared set of visited keys, and toRow reads each association's
 * properties by bean path.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.ManagedAttribute;
import branobex.object.TargetAssociation;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Lists the effective access of a managed attribute: the target associations
 * it holds itself and those of the entitlements it inherits from (at any
 * depth), a page at a time. Each row holds the association's owner type,
 * target name and rights, the selector's projection columns read from the
 * association, and "inherited" telling whether the access comes through
 * another entitlement.
 */
public class EffectiveAccessListService extends BaseListService<BaseListServiceContext> {

    public static final String COL_INHERITED = "inherited";

    /**
     * The fields of an association every row holds.
     */
    private static final List<String> BASE_COLUMNS = java.util.Arrays.asList("ownerType", "targetName", "rights");

    public EffectiveAccessListService(BranoBexContext context, BaseListServiceContext listServiceContext,
                                      ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
    }

    /**
     * @param objectId The id of the managed attribute.
     */
    public ListResult getEffectiveAccess(String objectId) throws GeneralException {
        if (Util.isNullOrEmpty(objectId)) {
            throw new InvalidParameterException("objectId");
        }
        ManagedAttribute ma = context.getObjectById(ManagedAttribute.class, objectId);
        if (ma == null) {
            throw new ObjectNotFoundException(ManagedAttribute.class, objectId);
        }
        List<String> columns = columnSelector.getProjectionColumns();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // The starting attribute's own associations are marked not inherited; every row reached
        // through its inheritance is marked inherited.
        addRows(ma, false, columns, rows, new HashSet<String>());
        // Arguments are evaluated left to right, so rows.size() is read after trimAndSortResults
        // has run on the same list.
        return new ListResult(trimAndSortResults(rows), rows.size());
    }

    private void addRows(ManagedAttribute ma, boolean inherited, List<String> columns,
                         List<Map<String, Object>> rows, Set<String> seen) {
        // An entitlement reached twice (or through a cycle) adds its access once.
        String key = (ma.getId() != null) ? ma.getId() : String.valueOf(System.identityHashCode(ma));
        // The key is the id. An attribute not yet saved falls back to its identity hash, so two
        // unsaved copies of one entitlement count as different. seen.add returns false on a
        // repeat, which ends the walk there.
        if (!seen.add(key)) {
            return;
        }
        for (TargetAssociation association : Util.iterate(ma.getAssociations())) {
            if (association != null) {
                rows.add(toRow(association, inherited, columns));
            }
        }
        // Parents are walked after the attribute's own associations, depth first. Before sorting,
        // the rows therefore run: the attribute's own, then each parent's whole subtree in turn.
        for (ManagedAttribute parent : Util.iterate(ma.getInheritance())) {
            if (parent != null) {
                addRows(parent, true, columns, rows, seen);
            }
        }
    }

    private static Map<String, Object> toRow(TargetAssociation association, boolean inherited, List<String> columns) {
        Map<String, Object> row = new HashMap<String, Object>();
        // An association's own fields are always shown; the configured columns may add others.
        List<String> all = new ArrayList<String>(BASE_COLUMNS);
        // Columns already in the base list are skipped, so a configured "rights" column is read
        // only once.
        for (String column : Util.safeIterable(columns)) {
            if (!all.contains(column)) {
                all.add(column);
            }
        }
        for (String column : all) {
            Object value = null;
            try {
                // Only readable properties are read, so a column that names no property of the
                // association leaves its value null.
                if (PropertyUtils.isReadable(association, column)) {
                    value = PropertyUtils.getProperty(association, column);
                }
            } catch (Exception e) {
                // Not a property path of an association: the column stays empty.
                value = null;
            }
            if (value != null) {
                // Null values are left out of the row rather than stored. The key is the column
                // passed through Util.getJsonSafeKey.
                row.put(Util.getJsonSafeKey(column), value);
            }
        }
        // Put last, the flag overwrites any value already stored under the key "inherited".
        row.put(COL_INHERITED, inherited);
        return row;
    }
}
