package branobex.accesshistory.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Responsible for (de)serializing to/from YAML.  Converts to
 * {@link SearchConfig} when required to interface with the rest of
 * the application.
 */
class SearchConfigDescriptor {

    /**
     * The list of {@link SearchEventConfigDescriptor}s.
     */
    @JsonProperty
    private List<SearchEventConfigDescriptor> searchEventConfigDescriptors;

    /**
     * Default constructor.
     */
    public SearchConfigDescriptor() {

        // Starts empty, so YAML without this key leaves an empty list and builds no event configs.
        this.searchEventConfigDescriptors = new ArrayList<>();
    }

    /**
     *
     * @return  The list of {@link SearchEventConfigDescriptor}s.
     */
    public List<SearchEventConfigDescriptor> getSearchEventConfigDescriptors() {
        return searchEventConfigDescriptors;
    }

    public void setSearchEventConfigDescriptors(List<SearchEventConfigDescriptor> searchEventConfigDescriptors) {
        this.searchEventConfigDescriptors = searchEventConfigDescriptors;
    }

    /**
     * Utility method used to construct the {@link SearchEventConfig}s.
     * @return  The list of {@link SearchEventConfig}s.
     * @throws  GeneralException Thrown if we cannot build the configuration.
     */
    List<SearchEventConfig> buildSearchEventConfigs() throws GeneralException {

        // A new list is built on every call, so callers may change the result without touching the
        // descriptors.
        List<SearchEventConfig> searchEventConfigs = new ArrayList<>();
        List<SearchEventConfigDescriptor> searchEventConfigDescriptors = getSearchEventConfigDescriptors();
        for(SearchEventConfigDescriptor searchEventConfigDescriptor : Util.safeIterable(searchEventConfigDescriptors)) {

            // One event config per descriptor, in the same order. A null entry fails with
            // NullPointerException when its property is read.
            searchEventConfigs.add(buildSearchEventConfig(searchEventConfigDescriptor));
        }

        return searchEventConfigs;
    }

    /**
     * Utility method used to construct a {@link SearchEventConfig} from the
     * {@link SearchEventConfigDescriptor} representing the corresponding node in the YAML.
     * @param searchEventConfigDescriptor The {@link SearchEventConfigDescriptor} representing the corresponding
     *                                   node in the YAML.
     * @return  The corresponding {@link SearchEventConfig}.
     * @throws  GeneralException Thrown if we could not build.
     */
    private SearchEventConfig buildSearchEventConfig(SearchEventConfigDescriptor searchEventConfigDescriptor) throws GeneralException {

        // Copied as written. Blank values are not checked here, and the value is null when the
        // YAML node omits the key.
        String property = searchEventConfigDescriptor.getProperty();

        // Build the list of SearchPropertyConfigs
        List<SearchPropertyConfig> searchPropertyConfigs = new ArrayList<>();
        List<SearchPropertyConfigDescriptor> searchPropertyConfigDescriptors = searchEventConfigDescriptor.getSearchPropertyConfigDescriptors();
        for(SearchPropertyConfigDescriptor searchPropertyConfigDescriptor : Util.safeIterable(searchPropertyConfigDescriptors)) {
            // Nested property descriptors convert one-for-one and keep their YAML order.
            searchPropertyConfigs.add(buildSearchPropertyConfig(searchPropertyConfigDescriptor));
        }

        SearchEventConfig searchEventConfig = new SearchEventConfig(property, searchPropertyConfigs);

        return searchEventConfig;
    }

    /**
     * Utility method used to construct a {@link SearchPropertyConfig} from the {@link SearchPropertyConfigDescriptor}
     * that represents the corresponding node in the YAML.
     * @param searchPropertyConfigDescriptor The {@link SearchPropertyConfigDescriptor} representing the corresponding
     *                                       node in the YAML.
     * @return  The corresponding {@link SearchPropertyConfig}.
     */
    private SearchPropertyConfig buildSearchPropertyConfig(SearchPropertyConfigDescriptor searchPropertyConfigDescriptor) {

        String property = searchPropertyConfigDescriptor.getProperty();
        String attributePath = searchPropertyConfigDescriptor.getAttributePath();
        String jsonSource = searchPropertyConfigDescriptor.getJsonSource();

        // The three values pass straight through with no trimming or validation. This is the same
        // mapping as SearchEventConfigDescriptor.buildSearchPropertyConfig; keep the two in step
        // so a descriptor converts the same way from either path.
        SearchPropertyConfig searchPropertyConfig = new SearchPropertyConfig(property, attributePath, jsonSource);

        return searchPropertyConfig;
    }
}
