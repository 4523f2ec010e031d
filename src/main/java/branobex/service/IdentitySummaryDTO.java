/*
 * Builds a list row's identity summary from a projected row. Columns with the "identity." prefix
 * win over plain ones, so the same DTO serves identities and the objects that belong to them.
 */
package branobex.service;

import java.util.List;
import java.util.Map;

import branobex.object.ColumnConfig;
import branobex.tools.Util;

/**
 * An identity in a list: its id, name and display name, plus the configured
 * columns of the row. Rows of objects that belong to an identity (such as
 * IdentityEntitlement) carry the identity under "identity." columns; rows of
 * Identity carry them directly.
 */
public class IdentitySummaryDTO extends BaseDTO {

    public static final String COL_IDENTITY_ID = "identity.id";
    public static final String COL_IDENTITY_NAME = "identity.name";
    public static final String COL_IDENTITY_DISPLAY_NAME = "identity.displayName";

    private String name;

    private String displayName;

    public IdentitySummaryDTO(Map<String, Object> row, List<ColumnConfig> cols) {
        super(row, cols);
        // When the row holds an identity id, it is set over whatever id the base constructor gave.
        // Keys are always looked up in their JSON-safe form.
        String id = Util.otos(row.get(Util.getJsonSafeKey(COL_IDENTITY_ID)));
        if (id != null) {
            setId(id);
        }
        String n = Util.otos(row.get(Util.getJsonSafeKey(COL_IDENTITY_NAME)));
        // The name is looked up in order, first "identity.name" and then "name". For example, a
        // row holding only name "jsmith" gives the name jsmith.
        if (n == null) {
            n = Util.otos(row.get(Util.getJsonSafeKey("name")));
        }
        if (n != null) {
            name = n;
        }
        String dn = Util.otos(row.get(Util.getJsonSafeKey(COL_IDENTITY_DISPLAY_NAME)));
        if (dn == null) {
            dn = Util.otos(row.get(Util.getJsonSafeKey("displayName")));
        }
        if (dn != null) {
            displayName = dn;
        }
        // With no display name of either form, the name stands in, so the display name is null
        // only when the name is too.
        if (displayName == null) {
            displayName = name;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
