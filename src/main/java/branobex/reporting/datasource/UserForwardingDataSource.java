/*
 * Lists the filtered identities that have a "forward" attribute, one row each. The row holds the
 * standard identity fields and the target's name, display name and inactive flag. The target is
 * taken directly when the attribute already holds an Identity, and otherwise looked up by name and
 * then by id.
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
import branobex.tools.GeneralException;

/**
 * Data source of the user forwarding report: one row for each identity matching the
 * filters that forwards its work to another identity, with the identity forwarded to.
 * The forwarding identity is kept in the identity attribute "forward", as a name or id.
 */
public class UserForwardingDataSource extends BaseReportDataSource<Identity> {

    /** Identity attribute naming the identity that work is forwarded to. */
    public static final String ATT_FORWARD = "forward";

    public UserForwardingDataSource(List<Filter> filters, Locale locale, TimeZone timeZone,
                                    Attributes<String, Object> inputs) {
        super(Identity.class, filters, locale, timeZone, inputs);
    }

    @Override
    protected List<Map<String, Object>> getRows(Identity identity) throws GeneralException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Object forward = identity.getAttribute(ATT_FORWARD);
        // A missing or blank value gives an empty list, so the identity is left out of the report.
        if (forward == null || forward.toString().trim().isEmpty()) {
            return rows;
        }
        Identity forwardTo = (forward instanceof Identity) ? (Identity) forward : null;
        if (forwardTo == null) {
            String ref = forward.toString().trim();
            // The name is tried first and the id second. A value that matches neither leaves
            // forwardTo null.
            forwardTo = getContext().getObjectByName(Identity.class, ref);
            if (forwardTo == null) {
                forwardTo = getContext().getObjectById(Identity.class, ref);
            }
        }
        Map<String, Object> row = identityRow(identity);
        // When the target cannot be resolved, the raw attribute value is shown, and the display
        // name and inactive columns are null.
        row.put("forwardUser", (forwardTo != null) ? forwardTo.getName() : forward.toString());
        row.put("forwardUserDisplayName", (forwardTo != null) ? forwardTo.getDisplayableName() : null);
        row.put("forwardUserInactive", (forwardTo != null) ? forwardTo.isInactive() : null);
        rows.add(row);
        return rows;
    }
}
