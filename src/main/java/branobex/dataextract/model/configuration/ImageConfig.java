/*
 * Holds the settings for one image: object class, subtype and type names, hash and attribute
 * property names, container names, per-property configs, a hash flag and value transformers.
 * Lombok generates most accessors, but the two attribute fields have explicit setters.
 */
package branobex.dataextract.model.configuration;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import branobex.dataextract.conversion.ExtractedValueObjectTransformer;

/**
 * Class that provides <code>ImagePropertyConfig</code> for a given image.
 */
public class ImageConfig {

    @Setter
    @Getter
    private String objectClassName;

    @Setter
    @Getter
    private String objectClassSubType;

    @Getter
    @Setter
    private String objectType;

    @Getter
    @Setter
    private String hashProperty;

    @Getter
    @Setter
    private String attributesProperty;

    @Getter
    private String attributesContainer;

    @Getter
    private String attributesColumnSource;

    @Getter
    @Setter
    private String extendedAttributesContainer;

    @Getter
    @Setter
    private String extendedIdentityAttributesContainer;

    @Getter
    @Setter
    private List<ImagePropertyConfig> imagePropertyConfigs;

    @Getter
    @Setter
    private boolean includeHash;

    /**
     * This field has no Lombok accessors and is reached only through the ExportObjectTransformers
     * getter and setter.
     */
    private List<ExtractedValueObjectTransformer> extractedValueObjectTransformers;

    public ImageConfig() {
        // Both lists start empty, so the getters return non-null lists until a setter stores null.
        this.imagePropertyConfigs = new ArrayList<>();
        this.extractedValueObjectTransformers = new ArrayList<>();
    }

    public void setAttributesContainer(String attributesContainer){
        this.attributesContainer = attributesContainer;
    }

    public void setAttributesColumnSource(String attributesColumnSource){
        this.attributesColumnSource = attributesColumnSource;
    }

    /**
     * Returns the stored list itself, so adding to it changes this configuration.
     */
    public List<ExtractedValueObjectTransformer> getExportObjectTransformers() {
        return this.extractedValueObjectTransformers;
    }

    public void setExportObjectTransformers(List<ExtractedValueObjectTransformer> extractedValueObjectTransformers) {
        // Stores the given reference as is, including null.
        this.extractedValueObjectTransformers = extractedValueObjectTransformers;
    }
}
