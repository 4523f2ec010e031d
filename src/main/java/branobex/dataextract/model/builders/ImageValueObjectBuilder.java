/*
 * Turns one source object into an ImageValueObject by way of the image config that the
 * transformation config holds for the object type. Callers set the config, type and object through
 * the chained setters and then call build, which fails fast when any of these is missing. For each
 * property, addProperty reads the raw value through the ValueHandler for its source type and runs
 * the property transformers, either over the whole value or over each element. It then converts
 * the result with toImageValue and lets that same handler file it. Object transformers and the
 * optional hash act on the finished image afterwards.
 */
package branobex.dataextract.model.builders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.ObjectUtil;
import branobex.dataextract.conversion.ConversionUtils;
import branobex.dataextract.conversion.ExtractedPropertyTransformer;
import branobex.dataextract.conversion.ExtractedValueObjectTransformer;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.NonHashableImageValue;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Builds the fields of one object's image: the ImageConfig of the object type names the
 * properties; each is read from the object by its ValueHandler, run through its transformers,
 * turned into an ImageValue and filed where the handler puts it. The image config's object
 * transformers then run over the whole result, and last, when the config asks for it, the sha1
 * hash of the hashable values is added under its hash property.
 */
public class ImageValueObjectBuilder {

    private static final Log log = LogFactory.getLog(ImageValueObjectBuilder.class);

    /**
     * How readBranoBexObject takes its key: as a name, an id, or an id and failing that a name.
     */
    public enum ReadType {
        NAME,
        ID,
        NAME_OR_ID
    }

    /**
     * The builder's inputs are only read when build runs, so the setters may be called in any
     * order before it.
     */
    private TransformationConfig transformationConfig;
    private String objectType;
    private Object object;

    public ImageValueObjectBuilder() {
    }

    public ImageValueObjectBuilder setTransformationConfig(TransformationConfig transformationConfig) {
        this.transformationConfig = transformationConfig;
        return this;
    }

    /**
     * The object type: the key of the image config in the transformation config.
     */
    public ImageValueObjectBuilder setObjectType(String objectType) {
        this.objectType = objectType;
        return this;
    }

    /**
     * Any object is accepted; only a BranoBexObject gets an ObjectConfig, and every other object
     * reaches the value handlers with a null one.
     */
    public ImageValueObjectBuilder setObject(Object object) {
        this.object = object;
        return this;
    }

    /**
     * Read an object of the class by the key; null when there is none (or no key).
     */
    public static BranoBexObject readBranoBexObject(BranoBexContext ctx, Class cls, String key, ReadType type)
            throws GeneralException {
        BranoBexObject result = null;
        // A null or empty key skips the lookup entirely and returns null without touching the
        // context.
        if (Util.isNotNullOrEmpty(key)) {
            // A null read type falls back to NAME_OR_ID, which is served by ctx.getObject.
            switch ((type != null) ? type : ReadType.NAME_OR_ID) {
                case NAME:
                    result = ctx.getObjectByName(cls, key);
                    break;
                case ID:
                    result = ctx.getObjectById(cls, key);
                    break;
                default:
                    result = ctx.getObject(cls, key);
                    break;
            }
        }
        return result;
    }

    public ImageValueObject build(BranoBexContext ctx) throws GeneralException {
        if (transformationConfig == null) {
            throw new GeneralException("Builder must be supplied with a transformation config");
        }
        if (object == null) {
            throw new GeneralException("Builder must be supplied with an object to build from");
        }
        // A transformation config with no image configs at all is treated the same as one that
        // lacks this object type.
        ImageConfig imageConfig = (transformationConfig.getImageConfigs() != null)
                ? transformationConfig.getImageConfigs().get(objectType) : null;
        if (imageConfig == null) {
            throw new GeneralException("Unable to find image config for object type '" + objectType + "' in transformation config '"
                    + transformationConfig.getTransformationConfigName() + "'");
        }

        ObjectConfig objectConfig = null;
        if (object instanceof BranoBexObject) {
            // The ObjectConfig is looked up from the class ObjectUtil.getTheRealClass gives for
            // the object, not from getClass directly.
            objectConfig = ObjectConfig.getObjectConfig(ObjectUtil.getTheRealClass(object));
        }

        ImageValueObject imageValueObject = new ImageValueObject();
        // Properties are added in the image config's order; a null property list adds none and
        // leaves the image empty.
        for (ImagePropertyConfig propertyConfig : Util.safeIterable(imageConfig.getImagePropertyConfigs())) {
            addProperty(ctx, imageConfig, objectConfig, propertyConfig, imageValueObject);
        }

        ExtractedValueObjectTransformer.TransformationContext objectContext = new ExtractedValueObjectTransformer.TransformationContext();
        objectContext.setContext(ctx);
        objectContext.setTransformationConfig(transformationConfig);
        objectContext.setObjectType(objectType);
        // Object transformers run in order, and each gets the source object along with the image
        // the previous transformer returned.
        for (ExtractedValueObjectTransformer transformer : Util.safeIterable(imageConfig.getExportObjectTransformers())) {
            ImageValueObject transformed = transformer.transformObject(objectContext, object, imageValueObject);
            // a transformer that gives nothing back leaves the image as it was
            if (transformed != null) {
                imageValueObject = transformed;
            }
        }

        // Both the flag and a non-empty hash property name are required; if either is missing, no
        // hash entry is added. Example: with hashProperty "hash", the image gains "hash" holding
        // the sha1 of the other hashable values.
        if (imageConfig.isIncludeHash() && Util.isNotNullOrEmpty(imageConfig.getHashProperty())) {
            // the hash is taken before it is added, and is itself never hashed
            String sha1 = imageValueObject.getSha1Hash();
            imageValueObject.put(imageConfig.getHashProperty(), new NonHashableImageValue(new ImageValueString(sha1)));
        }

        return imageValueObject;
    }

    private void addProperty(BranoBexContext ctx, ImageConfig imageConfig, ObjectConfig objectConfig,
                             ImagePropertyConfig propertyConfig, ImageValueObject imageValueObject) throws GeneralException {
        // The handler chosen here both reads the value and later files the result, so reading and
        // placement always follow the same source type.
        ValueHandler handler = ValueHandler.getValueHandler(propertyConfig.getSourceType());
        Object value;
        // Attribute handlers get the image config's attributes property only when it is set;
        // otherwise every handler uses the plain three-argument read.
        if (handler instanceof AttributeValueHandler && Util.isNotNullOrEmpty(imageConfig.getAttributesProperty())) {
            value = ((AttributeValueHandler) handler).getValue(object, objectConfig, propertyConfig.getSourceName(),
                    imageConfig.getAttributesProperty());
        } else {
            value = handler.getValue(object, objectConfig, propertyConfig.getSourceName());
        }

        // A fresh context is built per property and carries the source object and the raw value,
        // so a transformer can look past the value it is handed.
        ExtractedPropertyTransformer.TransformationContext context = new ExtractedPropertyTransformer.TransformationContext();
        context.setContext(ctx);
        context.setTransformationConfig(transformationConfig);
        context.setImageConfig(imageConfig);
        context.setOriginalImageObject(object);
        context.setOriginalPropertyObject(value);

        Object transformed;
        try {
            // Element mode applies only to a Collection or an Object[]; any other value, null
            // included, is transformed whole even when elements is configured. Example: a String[]
            // {"a","b"} becomes a list of two ImageValues, each the result of the full transformer
            // chain on one string.
            if (propertyConfig.getTransformType() == ImagePropertyConfig.TransformType.elements
                    && (value instanceof Collection || value instanceof Object[])) {
                Collection<?> elements = (value instanceof Collection) ? (Collection<?>) value : Arrays.asList((Object[]) value);
                List<ImageValue> list = new ArrayList<>();
                for (Object element : elements) {
                    // Each element is converted at once so the list holds only ImageValues; a null
                    // result stays a null element, which ImageValueList later leaves out of the
                    // hash.
                    list.add(toImageValue(transform(context, propertyConfig, element)));
                }
                transformed = new ImageValueList(list);
            } else {
                transformed = transform(context, propertyConfig, value);
            }
        } catch (GeneralException e) {
            throw new GeneralException("Unable to transform property '" + propertyConfig.getName() + "' of object type '"
                    + objectType + "': " + e.getMessage(), e);
        }

        // For a list built above, toImageValue returns it unchanged, since it is already an
        // ImageValue.
        handler.addToImageValueObject(imageConfig, imageValueObject, propertyConfig.getName(), toImageValue(transformed));
    }

    /**
     * The value after each transformer of the property in turn.
     */
    private Object transform(ExtractedPropertyTransformer.TransformationContext context, ImagePropertyConfig propertyConfig,
                             Object value) throws GeneralException {
        // With no transformers the value passes through unchanged; each transformer sees the
        // previous one's output, while the raw value stays available in the context.
        Object result = value;
        for (ExtractedPropertyTransformer transformer : Util.safeIterable(propertyConfig.getExportPropertyTransformers())) {
            result = transformer.transformProperty(context, result);
        }
        return result;
    }

    /**
     * Values the transformers left in another form (type none) are converted by their class.
     */
    private ImageValue toImageValue(Object value) throws GeneralException {
        // Null and ImageValue instances are returned as they are; only other classes go to
        // ConversionUtils, together with the transformation config.
        if (value == null || value instanceof ImageValue) {
            return (ImageValue) value;
        }
        // The level check avoids building the message string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("Converting " + value.getClass().getName() + " for object type '" + objectType + "'");
        }
        return ConversionUtils.getInstance().getValue(transformationConfig, value);
    }
}
