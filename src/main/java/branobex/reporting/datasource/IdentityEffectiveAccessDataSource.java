/*
 * Expands each row of a wrapped top-level data source into access rows for that row's identity.
 * next advances the wrapped source until some identity yields rows: it reads the wrapped row's id
 * through a synthetic "id" field, loads the Identity from the given context, and builds its rows
 * with getRows. Each direct entitlement row is followed at once by the rows of the groups
 * inherited through the group that entitlement names. All reads go through the context passed in,
 * not the one current on the thread.
 */
package branobex.reporting.datasource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.design.JRDesignField;

import branobex.api.AccountGroupService;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Data source of the identity effective access report. It walks the identities of a
 * wrapped identity data source (read through its "id" field) and lists, per identity,
 * each entitlement it holds directly and each group it gets through the inheritance of
 * the groups it is a member of. The "access" field is "direct" or "inherited"; inherited
 * rows name the group they come through in "inheritedFrom".
 */
public class IdentityEffectiveAccessDataSource implements TopLevelDataSource {

    public static final String ACCESS_DIRECT = "direct";
    public static final String ACCESS_INHERITED = "inherited";

    private final TopLevelDataSource identities;
    private final BranoBexContext context;
    private final AccountGroupService groupService;
    /**
     * Built once and reused on every next, only to ask the wrapped source for its "id" value. A
     * source that reads by field name, as BaseReportDataSource does, uses only the name.
     */
    private final JRDesignField idField;

    private Iterator<Map<String, Object>> pending = Collections.emptyIterator();
    private Map<String, Object> current;

    public IdentityEffectiveAccessDataSource(TopLevelDataSource identities, BranoBexContext context,
                                             AccountGroupService groupService) {
        this.identities = identities;
        this.context = context;
        this.groupService = groupService;
        this.idField = new JRDesignField();
        this.idField.setName("id");
        this.idField.setValueClass(String.class);
    }

    @Override
    public boolean next() throws JRException {
        try {
            // Identities whose id is missing, that no longer resolve, or that have no entitlements
            // give no rows, and the loop moves on to the next wrapped row.
            while (!pending.hasNext() && identities.next()) {
                Object id = identities.getFieldValue(idField);
                // The id is converted with toString, so id values that are not String also work.
                Identity identity = (id != null) ? context.getObjectById(Identity.class, id.toString()) : null;
                if (identity != null) {
                    pending = getRows(identity).iterator();
                }
            }
        } catch (GeneralException e) {
            throw new JRException(e);
        }
        // Returns false only when the wrapped source is exhausted and no buffered rows remain.
        current = pending.hasNext() ? pending.next() : null;
        return current != null;
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        return (current != null) ? current.get(field.getName()) : null;
    }

    private List<Map<String, Object>> getRows(Identity identity) throws GeneralException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // One query per identity. Direct rows are sorted by attribute name and then value, and
        // each is followed by its inherited rows.
        QueryOptions qo = new QueryOptions(Filter.eq("identity", identity));
        qo.addOrdering("name", true);
        qo.addOrdering("value", true);
        for (IdentityEntitlement ent : context.getObjects(IdentityEntitlement.class, qo)) {
            rows.add(row(identity, ent.getAppName(), ent.getName(), ent.getValue(),
                         ent.getDisplayName(), ACCESS_DIRECT, null));
            // An entitlement that resolves to no group gives only its direct row.
            ManagedAttribute group = groupService.getGroup(ent.getApplication(), ent.getName(), ent.getValue());
            if (group == null) {
                continue;
            }
            // Duplicates are not removed: a group reached through two direct entitlements appears
            // twice, each time with a different inheritedFrom.
            for (ManagedAttribute inherited : groupService.getInheritedGroups(group)) {
                // An inherited group without an application gets a null application field.
                rows.add(row(identity,
                             (inherited.getApplication() != null) ? inherited.getApplication().getName() : null,
                             inherited.getAttribute(), inherited.getValue(), inherited.getDisplayableName(),
                             ACCESS_INHERITED, group.getDisplayableName()));
            }
        }
        return rows;
    }

    private static Map<String, Object> row(Identity identity, String application, String attribute,
                                           String value, String displayName, String access,
                                           String inheritedFrom) {
        // Holds only the id, name and displayName identity columns, not the full identityRow set.
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("id", identity.getId());
        row.put("name", identity.getName());
        row.put("displayName", identity.getDisplayableName());
        row.put("application", application);
        row.put("attribute", attribute);
        row.put("value", value);
        row.put("entitlementDisplayName", displayName);
        row.put("access", access);
        row.put("inheritedFrom", inheritedFrom);
        return row;
    }
}
