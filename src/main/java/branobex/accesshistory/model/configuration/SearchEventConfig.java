package branobex.accesshistory.model.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides configuration that dictates what properties are searchable.  The property attribute
 * dictates the name of the element in {@link AccessHistoryEvent} to search for.  For example:
 *
 * startTimeMillis
 * actionTimeMillis
 * properties.groupName
 *
 * A list of {@link SearchPropertyConfig}s with additional configuration can be used for more granular configuration
 * if necessary.
 */
public class SearchEventConfig {

    /**
     * Defines the path to the property to search.
     *
     * Example:
     *
     * startTimeMillis
     * actionTimeMillis
     * properties.groupName
     */
    private final String propertyName;

    /**
     * The list of {@link SearchPropertyConfig}s.
     */
    private List<SearchPropertyConfig> searchPropertyConfigs;

    /**
     *
     * @return  The list of {@link SearchPropertyConfig}s.
     */
    public List<SearchPropertyConfig> getSearchPropertyConfigs() {
        return searchPropertyConfigs;
    }

    public void setSearchPropertyConfigs(List<SearchPropertyConfig> searchPropertyConfigs) {
        // propertyName is final, so only the property configs can change after construction.
        this.searchPropertyConfigs = searchPropertyConfigs;
    }

    /**
     * Constructor.
     *
     * @param propertyName Defines the path to the property to search.
     * @param searchPropertyConfigs The list of {@link SearchPropertyConfig}s.
     */
    public SearchEventConfig(String propertyName, List<SearchPropertyConfig> searchPropertyConfigs) {

        this.searchPropertyConfigs = new ArrayList<>();

        this.propertyName = propertyName;
        // Keeps the caller's list itself, not a copy. A null argument is stored as null, so
        // getSearchPropertyConfigs can then return null.
        this.searchPropertyConfigs = searchPropertyConfigs;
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
    public String getPropertyName() {
        return propertyName;
    }
}
