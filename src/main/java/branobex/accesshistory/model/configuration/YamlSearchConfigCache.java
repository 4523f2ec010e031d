/*
 * Builds the Access History search configuration from stored YAMLConfig records of type SearchMap
 * and keeps it as one map keyed by each record's name. buildObject fetches the records, parses
 * each record's YAML text with Jackson into a YamlSearchConfigDescriptor, and turns each
 * object-type entry into a SearchConfig. The results for one record are wrapped in a
 * YamlSearchConfig under that record's name. A context that is already current is reused;
 * otherwise one is created for the build and released afterwards.
 */
package branobex.accesshistory.model.configuration;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class reads YAML search configuration objects and loads them into memory to be used
 * by all Access History searches.
 */
public class YamlSearchConfigCache extends SimpleObjectCache<Map<String, YamlSearchConfig>> {

    private static final Log log = LogFactory.getLog(YamlSearchConfigCache.class);
    /**
     * Eagerly created shared instance, but the public constructor still lets callers make separate
     * caches.
     */
    private static final YamlSearchConfigCache instance = new YamlSearchConfigCache();

    /**
     * @return The shared YamlSearchConfigCache instance
     */
    public static YamlSearchConfigCache getInstance() {
        return instance;
    }

    public YamlSearchConfigCache() {}

    /**
     * @return A map of env names to their corresponding YamlSearchConfig objects
     */
    @Override
    protected Map<String, YamlSearchConfig> buildObject() {

        BranoBexContext context = null;

        boolean releaseContext = false;

        Map<String, YamlSearchConfig> searchConfigMap = new HashMap<>();
        
        try {
        	
            context = BranoBexFactory.peekCurrentContext();
            // Decides ownership before any context is created, so the finally block releases only
            // a context this method made and leaves a borrowed one open for its caller.
            releaseContext = (context == null);
            if(context == null) {
            	context = BranoBexFactory.createContext();
            }

            Filter filter = Filter.eq("type", YAMLConfig.Type.SearchMap);
            QueryOptions ops = QueryOptions.getInstance().add(filter);
            // Only records whose type is SearchMap are loaded; other YAMLConfig types are ignored.
            List<YAMLConfig> yamlConfigs = context.getObjects(YAMLConfig.class, ops);

            for (YAMLConfig yamlConfig : Util.safeIterable(yamlConfigs)){

                // Names are map keys, so a later record with the same name replaces the earlier
                // one.
                String envName = yamlConfig.getName();
                // A parse failure is caught by the outer catch, which ends the whole loop. With
                // three records where the second is malformed, the map returned holds only the
                // first.
                YamlSearchConfigDescriptor yamlSearchConfigDescriptor = parseYaml(yamlConfig);
                
                YamlSearchConfig yamlSearchConfig = new YamlSearchConfig();
                Map<String, SearchConfig> searchConfigs = new HashMap<>();
                
                Map<String, SearchConfigDescriptor> searchConfigDescriptors = yamlSearchConfigDescriptor.getSearchConfigDescriptors();
                
                // A YAML document without searchConfigDescriptors still gets an entry for its
                // name, with an empty config map.
                if(searchConfigDescriptors != null) {
                    for(String objectType: searchConfigDescriptors.keySet()) {
                        SearchConfig searchConfig = buildSearchConfig(searchConfigDescriptors, objectType);
                        searchConfigs.put(objectType, searchConfig);
                    }
                }
                
                searchConfigMap.put(envName, new YamlSearchConfig(searchConfigs));

            }
        } catch (Exception e){
            // Any failure is logged and not rethrown; the map built so far is returned.
            log.error("An error occurred while building the YAML search config cache.", e);
        } finally {
            if (releaseContext){
                AccessHistoryUtil.safeRelease(context);
            }
        }

        // Never null; it is empty when the query or the first record fails.
        return searchConfigMap;
    }

    /**
     * @param yamlConfig The YAMLConfig object that represents the YAML text in the IIQ DB
     * @return An YamlSearchConfigDescriptor object from YAML
     * @throws GeneralException
     */
    private YamlSearchConfigDescriptor parseYaml(YAMLConfig yamlConfig) throws GeneralException{

        String yamlSource = yamlConfig.getYamlText();
        // A new YAML-backed mapper is made on each call, so parsing shares no mapper state between
        // records.
        ObjectMapper mapper = new ObjectMapper(new YAMLFactory());

        YamlSearchConfigDescriptor yamlSearchConfigDescriptor;
        
        try {
            yamlSearchConfigDescriptor = mapper.readValue(yamlSource, YamlSearchConfigDescriptor.class);
        } catch (IOException ex) {
            // Jackson reports both malformed YAML and binding errors as IOException; these are
            // wrapped so callers handle a single exception type.
            throw new GeneralException(ex);
        }

        return yamlSearchConfigDescriptor;
    }
    
    private SearchConfig buildSearchConfig(Map<String, SearchConfigDescriptor> searchConfigDescriptors, String objectType) throws GeneralException {
        
        SearchConfigDescriptor searchConfigDescriptor = searchConfigDescriptors.get(objectType);
        
        SearchConfig searchConfig = new SearchConfig();
        // A key present with no value in the YAML gives a SearchConfig that has no event configs
        // set, rather than being skipped.
        if(searchConfigDescriptor != null) { 
            searchConfig.setSearchEventConfigs(searchConfigDescriptor.buildSearchEventConfigs());
        }
        
        return searchConfig;
    }
    
}
