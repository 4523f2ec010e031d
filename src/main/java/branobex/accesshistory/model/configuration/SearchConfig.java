package branobex.accesshistory.model.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for holding a list of {@link SearchEventConfig}s.
 */
public class SearchConfig {

    /**
     * The list of {@link SearchEventConfig}s.
     */
    private List<SearchEventConfig> searchEventConfigs;

    /**
     * Default constructor.
     */
    public SearchConfig() {

        // Starts empty so the getter returns a list, not null, until the setter replaces it.
        this.searchEventConfigs = new ArrayList<>();

    }

    /**
     *
     * @return  The list of {@link SearchEventConfig}s.
     */
    public List<SearchEventConfig> getSearchEventConfigs() {
        return searchEventConfigs;
    }

    public void setSearchEventConfigs(List<SearchEventConfig> searchEventConfigs) {
        // Stores the caller's list itself, not a copy.
        this.searchEventConfigs = searchEventConfigs;
    }
}
