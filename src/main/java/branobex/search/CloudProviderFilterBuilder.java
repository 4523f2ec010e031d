/*
 * Builds a search filter on the "value" property for Cloud Access providers by passing the input
 * to CloudProviderFilterUtils and returning its result.
 */
package branobex.search;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Filter;
import branobex.service.listfilter.CloudProviderFilterUtils;
import branobex.tools.GeneralException;

/**
 * {@link FilterBuilder} that builds a {@link Filter} for search entities by Cloud Access providers
 *
 */
public class CloudProviderFilterBuilder extends BaseFilterBuilder {

    private static final Log LOG = LogFactory.getLog(CloudProviderFilterBuilder.class);

    /**
     * Default constructor
     */
    public CloudProviderFilterBuilder() {
    }

    @Override
    public Filter getFilter() throws GeneralException {

        LOG.debug("Building Filter for Definition : " + definition.getDescription() + " Input Type: " + inputType);
        // String.valueOf gives the value's text form, and for a null object the text "null", which
        // is what the utility receives as the match value.
        Filter filter = CloudProviderFilterUtils.buildFilter("value", String.valueOf(value));
        LOG.debug("Cloud Provider filter is: " + filter);
        return filter;
    }
}
