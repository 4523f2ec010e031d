/*
 * Holds the data-extract settings bound through Jackson: the extract type configurations keyed by
 * name, a message destination, the name of a transform configuration and a YAMLConfig subtype.
 */
package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import branobex.object.YAMLConfig;

public class DataExtractConfig {

    /**
     * A public no-argument constructor lets Jackson instantiate the class before populating its
     * fields.
     */
    public DataExtractConfig() {
    }

    public Map<String, ExtractTypeConfig> getExtractedObjects() {
        return extractedObjects;
    }

    public void setExtractedObjects(final Map<String, ExtractTypeConfig> extractedObjects) {
        this.extractedObjects = extractedObjects;
    }

    public String getMessageDestination() {
        return messageDestination;
    }

    public void setMessageDestination(final String messageDestination) {
        this.messageDestination = messageDestination;
    }

    public String getTransformConfigurationName() {
        return transformConfigurationName;
    }

    public void setTransformConfiguration(String transformConfigurationName) {
        this.transformConfigurationName = transformConfigurationName;
    }

    public YAMLConfig.SubType getSubType() {
        return subType;
    }

    public void setSubType(YAMLConfig.SubType subType) {
        this.subType = subType;
    }

    @JsonProperty
    private Map<String, ExtractTypeConfig> extractedObjects;
    @JsonProperty
    private String transformConfigurationName;
    @JsonProperty
    private String messageDestination;
    @JsonProperty
    private YAMLConfig.SubType subType;
}
