/*
 * Builds an identity entitlements data source from UserReport's filters plus one like filter per
 * extended attribute of the "Identity" object config. Before that, getApplicationNames resolves
 * the application ids in the "applications" input to their names. It stores them under
 * "filteredApplications" in the same inputs map that is later passed to
 * IdentityEntitlementDataSource.
 */
package branobex.reporting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.QueryOptions;
import branobex.reporting.datasource.IdentityEntitlementDataSource;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.tools.GeneralException;

public class IdentityEntitlementsReport extends UserReport {

    @Override
    public TopLevelDataSource getDataSource() throws GeneralException {
        Attributes<String, Object> args = getInputs();
        BranoBexContext context = getContext();
        List<Filter> filters = buildFilters(args);
        
        // Called only for its side effect on args, which must be complete before the data source
        // is built from them.
        getApplicationNames(args);

        // check for extended identity attributes
        ObjectConfig objConfig = context.getObjectByName(ObjectConfig.class,"Identity");
        List<ObjectAttribute> atts = objConfig.getExtendedAttributeList();
		// With no extended attributes, only the filters from buildFilters are used.
		if ( atts != null ) {
			for ( ObjectAttribute att : atts ) {
				// The attribute name serves both as the input key and as the filtered property.
				addLikeFilter(filters, args,att.getName(),att.getName(),null);
			}
		}

        return new IdentityEntitlementDataSource(filters, getLocale(), getTimeZone(), args);
    }
    
    // stores the names of the selected applications in the inputs
    private void getApplicationNames(Attributes<String, Object> args) throws GeneralException {
        List<Filter> appFilters = new ArrayList<Filter>();
        addEQFilter(appFilters, args, "applications", "id", null);
        // If no applications were selected, "filteredApplications" is left unset.
        if (!appFilters.isEmpty()) {
            List<String> applications = new ArrayList<String>();
            QueryOptions qo = new QueryOptions();
            for (Filter filter : appFilters) {
                qo.add(filter);
            }
            List<String> properties = Arrays.asList("name");
            Iterator<Object[]> it = getContext().search(Application.class, qo, properties);
            while (it.hasNext()) {
                Object[] next = it.next();
                // Only the "name" property was requested, so each row holds it at index 0.
                applications.add((String) next[0]);
            }
            args.put("filteredApplications",applications);
        }
    }
}
