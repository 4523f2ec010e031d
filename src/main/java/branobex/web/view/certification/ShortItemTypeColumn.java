/*
 * Supplies a certification-item column that shows the localized short name of an item's type.
 * getProjectionColumns asks for the single "type" column, so each row map passed to getValue
 * carries that entry. getValue then turns the entry into display text.
 */
package branobex.web.view.certification;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.object.CertificationItem;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;

/**
 * cert item column for short-name item type.
 */
public class ShortItemTypeColumn extends CertificationItemColumn {

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ///////////////////////////////////////////////////////////////////////////

    public static final String COL_TYPE = "type";

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ///////////////////////////////////////////////////////////////////////////

    public ShortItemTypeColumn() {
        super();
    }    

    /* -- -- -- -- -- -- -- --
     * cert item column
     * -- -- -- -- -- -- -- --
     */

    /**
     * Column type is needed to populate shortname
     */
    public List<String> getProjectionColumns() throws GeneralException {

        List<String> cols = new ArrayList<String>();
        cols.add(COL_TYPE);
        return cols;

    }


    /**
     * Get the short type name.
     */
    public Object getValue(Map<String,Object> row)
        throws GeneralException {

        // Throws a ClassCastException if the row holds anything other than a
        // CertificationItem.Type under "type".
        CertificationItem.Type type = (CertificationItem.Type)row.get(COL_TYPE);

        // A missing or null type gives an empty string and skips the lookup; otherwise the type's
        // short message key is resolved in this column's locale.
        return (type != null) ? Internationalizer.getMessage(type.getShortMessageKey(), getLocale()) : "";

    }

}
