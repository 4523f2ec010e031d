/*
 * Builds a search filter that matches an entity's value against Cloud Access group or role names
 * whose scope, role or group uri starts with the input value, ignoring case. Two subqueries over
 * CloudAccess3Way rows are joined with OR.
 */
package branobex.search;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.CloudAccess3Way;
import branobex.object.Filter;
import branobex.tools.GeneralException;

/**
 * {@link FilterBuilder} that builds a {@link Filter} for search entities by Cloud Access uri
 *
 */
public class CloudAccessUriFilterBuilder extends BaseFilterBuilder {

    private static final Log log = LogFactory.getLog(CloudAccessUriFilterBuilder.class);

    /**
     * Default constructor
     */
    public CloudAccessUriFilterBuilder() {
    }

    @Override
    public Filter getFilter() throws GeneralException {
        log.debug("Building Filter for Definition : " + definition.getDescription() + " Input Type: " + inputType);
        // Each uri test is a case-insensitive prefix match, so input "abc" matches a uri "ABC/x"
        // but not "x/abc".
        Filter cagScopesFilter = Filter.ignoreCase(Filter.like("cloudAccessScope.uri", value, Filter.MatchMode.START));
        Filter cagCarFilter = Filter.ignoreCase(Filter.like("cloudAccessRole.uri", value, Filter.MatchMode.START));
        Filter cagFilter = Filter.ignoreCase(Filter.like("cloudAccessGroup.uri", value, Filter.MatchMode.START));
        Filter cagFilters = Filter.or(cagScopesFilter, cagCarFilter, cagFilter);
        Filter cagSubquery = Filter.subquery("value", CloudAccess3Way.class, "cloudAccessGroup.name", cagFilters);

        log.debug("CloudAccessUri filter is " + cagSubquery);

        // The role subquery tests only scope and role uris, reusing those two filters; a group uri
        // match reaches only the group subquery.
        Filter carFilters = Filter.or(cagScopesFilter, cagCarFilter);
        Filter carSubquery = Filter.subquery("value", CloudAccess3Way.class, "cloudAccessRole.name", carFilters);

        return Filter.or(cagSubquery, carSubquery);
    }
}
