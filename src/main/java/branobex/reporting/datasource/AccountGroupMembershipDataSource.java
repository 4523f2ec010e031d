/*
 * Turns each matching managed attribute into report rows. getRows is called per object: it skips
 * permission types, queries the group's members through AccountGroupService's query options, and
 * sorts them by identity name. It then builds one map per member with groupRow. The group columns
 * repeat on every row so the report can group by them. The member columns are null on the single
 * row of an empty group.
 */
package branobex.reporting.datasource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.api.AccountGroupService;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.tools.GeneralException;

/**
 * Data source of the account group membership report: for each account group matching
 * the filters (the report's application), one row per member identity, or one row with
 * empty member fields for a group without members. Permission-type managed attributes
 * are not groups and are left out.
 */
public class AccountGroupMembershipDataSource extends BaseReportDataSource<ManagedAttribute> {

    public AccountGroupMembershipDataSource(List<Filter> filters, Locale locale, TimeZone timeZone,
                                            Attributes<String, Object> inputs) {
        super(ManagedAttribute.class, filters, locale, timeZone, inputs);
    }

    @Override
    protected List<Map<String, Object>> getRows(ManagedAttribute group) throws GeneralException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // Permission and TargetPermission types give an empty list, so they contribute no row at
        // all, not even the empty-group row.
        if (ManagedAttribute.Type.Permission.name().equals(group.getType())
                || ManagedAttribute.Type.TargetPermission.name().equals(group.getType())) {
            return rows;
        }
        AccountGroupService svc = new AccountGroupService(getContext());
        List<IdentityEntitlement> members =
            getContext().getObjects(IdentityEntitlement.class, svc.getMembersQueryOptions(group));
        // Entitlements without an identity sort under "", and null names sort before all others.
        // For example, members alice and bob plus one entitlement with no identity order as the
        // identityless one, then alice, then bob.
        members.sort(Comparator.comparing(
            (IdentityEntitlement e) -> (e.getIdentity() != null) ? e.getIdentity().getName() : "",
            Comparator.nullsFirst(Comparator.<String>naturalOrder())));

        // Keeps a group without members in the report as one row.
        if (members.isEmpty()) {
            rows.add(groupRow(group, null));
        }
        for (IdentityEntitlement member : members) {
            rows.add(groupRow(group, member));
        }
        return rows;
    }

    private Map<String, Object> groupRow(ManagedAttribute group, IdentityEntitlement member) {
        // LinkedHashMap keeps the columns in the order they are put.
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("application", (group.getApplication() != null) ? group.getApplication().getName() : null);
        row.put("attribute", group.getAttribute());
        row.put("value", group.getValue());
        row.put("displayName", group.getDisplayableName());
        Identity identity = (member != null) ? member.getIdentity() : null;
        row.put("identity", (identity != null) ? identity.getName() : null);
        row.put("identityDisplayName", (identity != null) ? identity.getDisplayableName() : null);
        row.put("nativeIdentity", (member != null) ? member.getNativeIdentity() : null);
        return row;
    }
}
