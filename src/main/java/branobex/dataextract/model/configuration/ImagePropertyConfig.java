/*
 * Every field is final and set once by the constructor. ImageValueObjectBuilder reads one instance
 * per property: the source type picks the ValueHandler, sourceName is what that handler reads,
 * name is where the result is filed, and transformType chooses between one transformer chain over
 * the whole value and one per element.
 */
package branobex.dataextract.model.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import branobex.dataextract.conversion.ExtractedPropertyTransformer;

/**
 * One property of an image: where its value is read from on the source object, the name it gets
 * in the image, and the transformers its value goes through, in order.
 */
public class ImagePropertyConfig {

    /**
     * Where the value is read: a bean property, an entry of the attributes map, an extended
     * attribute, or an extended identity attribute.
     */
    public enum SourceType {
        property,
        attribute,
        extendedAttribute,
        extendedIdentityAttribute
    }

    /**
     * Whether the transformers take the value as a whole (object) or each element of a
     * collection value in turn (elements).
     */
    public enum TransformType {
        object,
        elements
    }

    private final SourceType sourceType;
    private final String name;
    private final TransformType transformType;
    private final String sourceName;
    private final List<ExtractedPropertyTransformer> exportPropertyTransformers;

    public ImagePropertyConfig(SourceType sourceType, String name, TransformType transformType,
                               String sourceName, ExtractedPropertyTransformer... transformers) {
        this.sourceType = sourceType;
        this.name = name;
        this.transformType = transformType;
        this.sourceName = sourceName;
        // Passing an explicit null gives an empty list; copying the array means later changes to
        // the caller's array never reach the config.
        this.exportPropertyTransformers = (transformers != null)
                ? new ArrayList<>(Arrays.asList(transformers)) : new ArrayList<>();
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    /**
     * The name of the property in the image.
     */
    public String getName() {
        return name;
    }

    public TransformType getTransformType() {
        return transformType;
    }

    /**
     * The name of the property or attribute read on the source object.
     */
    public String getSourceName() {
        return sourceName;
    }

    /**
     * Returns the stored list itself, so a caller can add transformers after construction and the
     * builder will run them.
     */
    public List<ExtractedPropertyTransformer> getExportPropertyTransformers() {
        return exportPropertyTransformers;
    }
}
