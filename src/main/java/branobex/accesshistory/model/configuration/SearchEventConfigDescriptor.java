package branobex.accesshistory.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Responsible for (de)serializing to/from YAML.  Converts to {@link SearchEventConfig} when required to
 * interface with the other class.
 */
class SearchEventConfigDescriptor {

    /**
     * Defines the path to the property to search.
     *
     * Example:
     *
     * startTimeMillis
     * actionTimeMillis
     * properties.groupName
     */
    @JsonProperty
    private String property;

    /**
     * The list of {@link SearchPropertyConfigDescriptor}s.
     */
    @JsonProperty
    private List<SearchPropertyConfigDescriptor> searchPropertyConfigDescriptors;

    /**
     * Default constructor.
     */
    public SearchEventConfigDescriptor() {
        // Starts empty so an event node without nested property descriptors yields no property
        // configs.
        this.searchPropertyConfigDescriptors = new ArrayList<>();
    }

    /**
     *
     * @return  Defines the path to the property to search.
     *
     * Example:
     *
     * startTimeMillis
     * actionTimeMillis
     * properties.groupName
     */
    public String getProperty() {
        // Null when the YAML node has no property key; no default is applied.
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    /**
     *
     * @return  The list of {@link SearchPropertyConfigDescriptor}s.
     */
    public List<SearchPropertyConfigDescriptor> getSearchPropertyConfigDescriptors() {
        return searchPropertyConfigDescriptors;
    }

    public void setSearchPropertyConfigDescriptors(List<SearchPropertyConfigDescriptor> searchPropertyConfigDescriptors) {
        this.searchPropertyConfigDescriptors = searchPropertyConfigDescriptors;
    }

    /**
     * Utility method used to build {@link SearchPropertyConfig}s by converting from the associated
     * {@link SearchPropertyConfigDescriptor}s.
     * @return  The list of {@link SearchPropertyConfig}s.
     * @throws  GeneralException Thrown if we cannot build the configuration.
     */
    List<SearchPropertyConfig> buildSearchPropertyConfigs() throws GeneralException {

        // Builds a new list on each call, one config per descriptor in YAML order.
        List<SearchPropertyConfig> searchPropertyConfigs = new ArrayList<>();
        List<SearchPropertyConfigDescriptor> searchPropertyConfigDescriptors = getSearchPropertyConfigDescriptors();
        for(SearchPropertyConfigDescriptor searchPropertyConfigDescriptor : Util.safeIterable(searchPropertyConfigDescriptors)) {

            // A null entry fails with NullPointerException when its getters are called.
            searchPropertyConfigs.add(buildSearchPropertyConfig(searchPropertyConfigDescriptor));
        }

        return searchPropertyConfigs;
    }

    /**
     * Utility method to build a {@link SearchPropertyConfig} from the associated {@link SearchPropertyConfigDescriptor}.
     * @param searchPropertyConfigDescriptor The {@link SearchPropertyConfigDescriptor} that represents the associated
     *                                       node in the YAML.
     * @return  The corresponding {@link SearchPropertyConfig}.
     */
    private SearchPropertyConfig buildSearchPropertyConfig(SearchPropertyConfigDescriptor searchPropertyConfigDescriptor) {

        String property = searchPropertyConfigDescriptor.getProperty();
        String attributePath = searchPropertyConfigDescriptor.getAttributePath();
        String jsonSource = searchPropertyConfigDescriptor.getJsonSource();

        // Same mapping as SearchConfigDescriptor.buildSearchPropertyConfig; keep the two in step
        // so a descriptor converts the same way from either path. Values pass through without
        // trimming or checks.
        SearchPropertyConfig searchPropertyConfig = new SearchPropertyConfig(property, attributePath, jsonSource);

        return searchPropertyConfig;
    }

}
