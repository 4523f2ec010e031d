package branobex.dataextract.conversion;

import java.util.Map;

import branobex.object.Attributes;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Returns the value of a specific attribute on an Attributes container.
 *
 */
public class AttributeTransformer implements ExtractedPropertyTransformer {
    /**
     * The argument name to specify the attribute name, required.
     */
    public static final String ARG_ATTRIBUTE_NAME = "attributeName";

    /**
     * The name of the attribute to return.
     */
    private final String attributeName;

    //----------------------------------------------------------------------
    //
    // Constructor
    //
    //----------------------------------------------------------------------

    /**
     * Constructor for {@link AttributeTransformer}.
     *
     * @param argMap
     *            {@link Map} containing the argument configuration for the {@link AttributeTransformer}.
     * @throws GeneralException
     */
    public AttributeTransformer(final Map<String, Object> argMap) throws GeneralException {
        // The cast throws ClassCastException if the configured value is not a String. A missing
        // key gives null, which the check below catches.
        this.attributeName = (String)argMap.get(ARG_ATTRIBUTE_NAME);

        // Both a missing and an empty name fail at construction, so the transformer never looks up
        // a null or empty attribute name.
        if (Util.isNullOrEmpty(attributeName)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_ATTRIBUTE_NAME + "'");
        }
    }

    //----------------------------------------------------------------------
    //
    // Methods
    //
    //----------------------------------------------------------------------

    @Override
    public Object transformProperty(final TransformationContext transformationContext,
                                    final Object property) throws GeneralException {
        String attributeString = null;

        // A null property is not an instance of Attributes, so null also takes the exception path
        // instead of yielding null.
        if (property instanceof Attributes) {
            final Attributes attributes = (Attributes)property;
            return attributes.get(attributeName);
        } else {
            throw new GeneralException("property is not an Attributes object");
        }
    }
}
