package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * A descriptor that describes an ObjectTransformer
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class ObjectTransformerConfigDescriptor {

    /**
     * The name of the ExtractedValueObjectTransformer in the transformer factories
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
     * Default constructor.
     */
    public ObjectTransformerConfigDescriptor() {
    }

    /**
     * Returns the type of the ValueObjectTransformer.
     * @return the name of the type
     */
    @JsonProperty
    public String getType() {
        // Looked up together with pluginName in the transformer factory. There is no setter, and a
        // null type is passed to the factory unchecked.
        return type;
    }

    /**
     * Arguments to be given to the ValueObjectTransformer constructor
     * @return the Map of arguments
     */
    @JsonProperty
    public Map<String, Object> getArgs() {
        // Returns the field itself, not a copy. It is null when the JSON gives no args.
        return args;
    }

    /**
     * Returns the plugin name containing the ValueObjectTransformer
     * @return the name of the plugin.
     */
    @JsonProperty
    public String getPluginName() {
        // May be null; it is passed to the factory as it is.
        return pluginName;
    }
}
