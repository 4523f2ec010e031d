/*
 * Lists one row of the standard identity fields for each identity that matches the report filters.
 */
package branobex.reporting.datasource;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * Data source of the user report: one row per identity matching the report filters,
 * with the standard identity fields.
 */
public class IdentityDataSource extends BaseReportDataSource<Identity> {

    public IdentityDataSource(List<Filter> filters, Locale locale, TimeZone timeZone,
                              Attributes<String, Object> inputs) {
        super(Identity.class, filters, locale, timeZone, inputs);
    }

    @Override
    protected List<Map<String, Object>> getRows(Identity identity) throws GeneralException {
        // Every listed identity gives exactly one row, so none is skipped. The singleton list is
        // immutable, but the row map inside it is not.
        return Collections.singletonList(identityRow(identity));
    }
}
