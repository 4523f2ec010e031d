package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * A descriptor that describes a PropertyTransformer
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)

//note: this is package-private
class PropertyTransformerConfigDescriptor {

    /**
     * The name of the PropertyTransformer in the transformer factories
     */
    String type;

    /**
     * Arguments to feed to the transformer
     */
    Map<String, Object> args;

    /**
     * The name of the transformer's plugin.
     */
    String pluginName;

    /**
     * Returns the type of the PropertyTransformer.
     * @return the name of the type
     */
    @JsonProperty
    public String getType() {
        // Looked up with pluginName in the transformer factory. The result is cast to
        // ExtractedPropertyTransformer, so the type must name that kind.
        return type;
    }

    /**
     * Arguments to be given to the PropertyTransformer constructor
     * @return the Map of arguments
     */
    @JsonProperty
    public Map<String, Object> getArgs() {
        // Returns the field itself, not a copy, and may be null.
        return args;
    }

    /**
     * Returns the plugin name containing the PropertyTransformer
     * @return the name of the plugin.
     */
    @JsonProperty
    public String getPluginName() {
        // May be null; it is passed to the factory unchecked.
        return pluginName;
    }
}
