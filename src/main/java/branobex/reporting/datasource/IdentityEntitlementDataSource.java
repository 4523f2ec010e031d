/*
 * Lists one row per entitlement held by each filtered identity. Each row carries the standard
 * identity fields plus the entitlement's application, instance, account, attribute, value, display
 * name and type. The application restriction is read from the inputs and applied to every
 * identity's query.
 */
package branobex.reporting.datasource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Data source of the identity entitlements report: for each identity matching the
 * filters, one row per entitlement it holds, limited to the applications named in the
 * "filteredApplications" input when that is given.
 */
public class IdentityEntitlementDataSource extends BaseReportDataSource<Identity> {

    /** Input holding the names of the applications whose entitlements are listed. */
    public static final String ARG_FILTERED_APPLICATIONS = "filteredApplications";

    public IdentityEntitlementDataSource(List<Filter> filters, Locale locale, TimeZone timeZone,
                                         Attributes<String, Object> inputs) {
        super(Identity.class, filters, locale, timeZone, inputs);
    }

    @Override
    protected List<Map<String, Object>> getRows(Identity identity) throws GeneralException {
        QueryOptions qo = new QueryOptions(Filter.eq("identity", identity));
        // A null input leaves the query unrestricted, so entitlements on every application are
        // listed.
        List<String> applications = inputs.getStringList(ARG_FILTERED_APPLICATIONS);
        if (applications != null) {
            qo.add(Filter.in("application.name", applications));
        }
        // Within one identity, rows are sorted by attribute name and then value.
        qo.addOrdering("name", true);
        qo.addOrdering("value", true);

        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // An identity with no matching entitlements yields an empty list, so the base class gives
        // it no row at all.
        for (IdentityEntitlement ent : getContext().getObjects(IdentityEntitlement.class, qo)) {
            // Each row gets its own map, so the identity columns are repeated on every entitlement
            // row.
            Map<String, Object> row = identityRow(identity);
            row.put("application", ent.getAppName());
            row.put("instance", ent.getInstance());
            row.put("nativeIdentity", ent.getNativeIdentity());
            row.put("attribute", ent.getName());
            row.put("value", ent.getValue());
            row.put("entitlementDisplayName", ent.getDisplayName());
            // The type is written as the enum constant's name, or null when unset.
            row.put("type", (ent.getType() != null) ? ent.getType().name() : null);
            rows.add(row);
        }
        return rows;
    }
}
