/*
 * Turns a JSON document into a map from each top-level key to a SearchConfig, or wraps a map that
 * was already built. For each key, the JSON constructor walks the searchEventConfigs array, then
 * each entry's searchPropertyConfigs array. It builds SearchPropertyConfig objects, groups them
 * into SearchEventConfig objects, and collects those in a SearchConfig. The map is stored only
 * when at least one key yields a SearchConfig.
 */
package branobex.accesshistory.model.configuration;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.JsonHelper;

/**
 * This class holds compacted view of the Search properties
 */
public class YamlSearchConfig {

  private static final Log log = LogFactory.getLog(YamlSearchConfig.class);

  /**
   * Stays null after the default constructor, and after the JSON constructor when nothing was
   * parsed; the map-taking constructor and the setter hold the caller's map itself.
   */
  private Map<String, SearchConfig> searchConfigs;

  /**
   * Default constructor
   */
  public YamlSearchConfig() {

  }

  /**
   * Constructor that takes a Map of SearchConfigs
   * @param searchConfigs The search configuration map to use as the new object
   */
  public YamlSearchConfig(Map<String, SearchConfig> searchConfigs) {
    this.searchConfigs = searchConfigs;
  }

  /**
   * Constructor to create the YamlSearchConfig object from a JSON String
   * The JSON string must be valid for sure
   *
   * @param jsonString
   */
  public YamlSearchConfig(String jsonString) {

    // Reject anything that is not valid JSON
    if(!JsonHelper.isValid(jsonString)) {
      throw new IllegalArgumentException("Invalid JSON string. YamlSearchConfig object cannot be created using this JSON.");
    }

    JsonNode rootNode = JsonHelper.getJsonNode(jsonString);
    Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
    Map<String, SearchConfig> configMap = new HashMap<>();

    while (fieldsIterator.hasNext()) {
      Map.Entry<String, JsonNode> searchEvent = fieldsIterator.next();
      String searchEventKey = searchEvent.getKey();
      JsonNode searchEventValue = searchEvent.getValue();
      // Each top-level value is expected to carry a searchEventConfigs field; the code does not
      // check that it is present before calling isArray.
      JsonNode searchEventConfigs = searchEventValue.get("searchEventConfigs");

      // A key whose searchEventConfigs is not an array gets no entry in the map at all.
      if(searchEventConfigs.isArray()){
        ArrayNode events = (ArrayNode)searchEventConfigs;
        Iterator<JsonNode> searchEventConfigIterator = events.elements();
        List<SearchEventConfig> searchEventConfigList = new ArrayList<>();
        while (searchEventConfigIterator.hasNext()) {
          JsonNode searchEventConfig = searchEventConfigIterator.next();
          // The event-level propertyName must be present; a JSON null here yields the text "null",
          // not a Java null.
          String propertyName = searchEventConfig.get("propertyName").asText();
          JsonNode searchPropertyConfigs = searchEventConfig.get("searchPropertyConfigs");
          // An event entry whose searchPropertyConfigs is not an array is dropped, while the other
          // events under the same key are kept.
          if (searchPropertyConfigs.isArray()) {
            ArrayNode searchPropertyConfigArrays = (ArrayNode) searchPropertyConfigs;
            Iterator<JsonNode> searchPropertyConfigIterator = searchPropertyConfigArrays.elements();
            List<SearchPropertyConfig> searchPropertyConfigList = new ArrayList<>();
            while (searchPropertyConfigIterator.hasNext()) {
              JsonNode searchPropertyConfig = searchPropertyConfigIterator.next();
              JsonNode searchPropertyConfigPropertyNameNode = searchPropertyConfig.get("propertyName");
              JsonNode searchPropertyConfigAttributePathNode = searchPropertyConfig.get("attributePath");
              JsonNode searchPropertyConfigJsonSourceNode = searchPropertyConfig.get("jsonSource");
              // An explicit JSON null becomes a Java null, but each of the three fields must still
              // be present in the object.
              String searchPropertyConfigPropertyName = searchPropertyConfigPropertyNameNode.isNull() ? null : searchPropertyConfigPropertyNameNode.asText();
              String searchPropertyConfigAttributePath = searchPropertyConfigAttributePathNode.isNull() ? null : searchPropertyConfigAttributePathNode.asText();
              String searchPropertyConfigJsonSource = searchPropertyConfigJsonSourceNode.isNull() ? null : searchPropertyConfigJsonSourceNode.asText();
              SearchPropertyConfig searchPropertyConfigNew = new SearchPropertyConfig(searchPropertyConfigPropertyName,
                searchPropertyConfigAttributePath,
                searchPropertyConfigJsonSource);
              searchPropertyConfigList.add(searchPropertyConfigNew);
            }
            SearchEventConfig searchEventConfigNew = new SearchEventConfig(propertyName, searchPropertyConfigList);
            searchEventConfigList.add(searchEventConfigNew);
          }
        }
        // A key with an empty searchEventConfigs array still gets a SearchConfig with an empty
        // list, which keeps the map non-empty.
        SearchConfig searchConfig = new SearchConfig();
        searchConfig.setSearchEventConfigs(searchEventConfigList);
        configMap.put(searchEventKey, searchConfig);
      }
    }
    // For "{}" the map is empty, so searchConfigs keeps its null value and only a warning is
    // logged.
    if(!configMap.isEmpty()) {
      this.setSearchConfigs(configMap);
    } else {
      log.warn("The configuration map is null. This implies an improper JSON string.");
    }
  }

  public Map<String, SearchConfig> getSearchConfigs() {
    return searchConfigs;
  }

  public void setSearchConfigs(Map<String, SearchConfig> searchConfigs) {
    this.searchConfigs = searchConfigs;
  }
}
