/*
 * Converts an Attributes property for the data extract into an ImageValueObject keyed by attribute
 * name. The ObjectConfig of the original image object's class decides which attributes are read
 * and in what order. Each attribute that is present and not excluded is read through
 * ObjectConfigUtil with its definition and then converted by ConversionUtils.
 */
package branobex.dataextract.conversion;

import java.util.List;
import java.util.Map;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.object.Attributes;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Transforms an Attributes property into an object holding the attributes
 * that the ObjectConfig of the original object's class defines, each read
 * with its defined type, leaving out the attributes named in the
 * "excludedKeys" argument.
 */
public class AttributesWithExclusions implements ExtractedPropertyTransformer {

    /**
     * Argument holding a comma separated list of attribute names to leave out.
     */
    public static final String ARG_EXCLUDED_KEYS = "excludedKeys";

    private final List<String> excludedKeys;

    public AttributesWithExclusions(Map<String, Object> argMap) {
        Object excluded = (argMap != null) ? argMap.get(ARG_EXCLUDED_KEYS) : null;
        // Null when the argument is absent, in which case nothing is left out.
        excludedKeys = (excluded != null) ? Util.csvToList(excluded.toString()) : null;
    }

    /**
     * The object of the defined, not excluded attributes the property holds;
     * null when the property is not an Attributes object, the original
     * object's class has no ObjectConfig, or no attribute is left.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property)
            throws GeneralException {
        if (!(property instanceof Attributes))
            return null;
        Object original = transformationContext.getOriginalImageObject();
        ObjectConfig objectConfig = (original != null) ? ObjectConfig.getObjectConfig(original.getClass()) : null;
        if (objectConfig == null)
            return null;

        Attributes<String, Object> attributes = (Attributes<String, Object>) property;
        ImageValueObject result = new ImageValueObject();
        // Attributes the property holds but the ObjectConfig does not define are never copied.
        for (ObjectAttribute objAttr : Util.safeIterable(objectConfig.getObjectAttributes())) {
            String name = objAttr.getName();
            // A name mapped to null still counts as present and is converted.
            if (name == null || !attributes.containsKey(name))
                continue;
            if (excludedKeys != null && excludedKeys.contains(name))
                continue;
            Object value = ObjectConfigUtil.getObject(transformationContext.getContext(), original, attributes, name, objAttr);
            ImageValue imageValue = ConversionUtils.getInstance().getValue(transformationContext.getTransformationConfig(), value);
            result.put(name, imageValue);
        }
        // A missing value map and an empty one both give null, so an object with nothing left adds
        // no property.
        return (result.getValueMap() == null || result.getValueMap().isEmpty()) ? null : result;
    }
}
