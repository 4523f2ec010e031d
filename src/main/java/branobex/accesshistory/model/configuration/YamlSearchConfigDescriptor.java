/*
 * Jackson binding target for one SearchMap YAML document, holding its searchConfigDescriptors map
 * keyed by object type.
 */
package branobex.accesshistory.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * This class represents the configurations for a list of search DTOs from YAML
 */
class YamlSearchConfigDescriptor {

    @JsonProperty
    private Map<String, SearchConfigDescriptor> searchConfigDescriptors;
    private final String DEFAULT_DESCRIPTOR = "default";

    public Map<String, SearchConfigDescriptor> getSearchConfigDescriptors() {
        return this.searchConfigDescriptors;
    }
    
    /**
     * Never returns null. The exact object type is tried first, then the "default" entry, then a
     * new empty descriptor. For example, "Role" with only "default" present returns the default
     * entry, and a null objectType goes straight to the default.
     */
    public SearchConfigDescriptor getSearchConfigDescriptor(String objectType) {
        
        SearchConfigDescriptor searchConfigDescriptor = null;
        
        if(objectType != null && searchConfigDescriptors != null) {
            searchConfigDescriptor = searchConfigDescriptors.get(objectType);
        }
        
        if(searchConfigDescriptor == null) {
            searchConfigDescriptor = searchConfigDescriptors != null ? searchConfigDescriptors.get(DEFAULT_DESCRIPTOR) : null;
            if(searchConfigDescriptor == null) {
                searchConfigDescriptor = new SearchConfigDescriptor();
            }
        }
        
        return searchConfigDescriptor;
    }

}
