/*
 * Abstract base for handlers that read a named value from a source object and place transformed
 * values into an ImageValueObject. The static factory picks the concrete subclass from the
 * configured source type. Subclasses implement value reading and storing, and can use the shared
 * helpers. One helper reads bean properties through commons-beanutils, logging reflection failures
 * and returning null. The other resolves attributes through ObjectConfigUtil. The container helper
 * stores a value at the top level or inside a named nested ImageValueObject, creating or replacing
 * that container as needed.
 */
package branobex.dataextract.model.builders;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.dataextract.conversion.ObjectConfigUtil;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.object.Attributes;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;

public abstract class ValueHandler {

    /**
     * Builds a new handler on every call; an unmatched source type raises GeneralException, and a
     * null sourceType throws NullPointerException from the switch itself.
     */
    public static ValueHandler getValueHandler(final ImagePropertyConfig.SourceType sourceType) throws GeneralException {

        ValueHandler value = null;
        switch(sourceType) {
            case property:
                value = new PropertyValueHandler();
                break;
            case attribute:
                value = new AttributeValueHandler();
                break;
            case extendedAttribute:
                value = new ExtendedAttributeValueHandler();
                break;
            case extendedIdentityAttribute:
                value = new ExtendedIdentityAttributeValueHandler();
                break;
            default:
                throw new GeneralException("Unknown source type.  Unable to return a value handler");
        }
        return value;
    }

    public abstract Object getValue(final Object sourceObject,
                                    final ObjectConfig objectConfig,
                                    final String name)
            throws GeneralException;


    /**
     * Reflection failures are only logged as a warning, so callers get null both for a missing
     * property and for a property whose value is null.
     */
    protected Object getPropertyValue(final Object object,
                                      final String propertyName) throws GeneralException {
        Object value = null;
        try {
            value = PropertyUtils.getProperty(object, propertyName);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("Unable to find property '");
            msgBuilder.append(propertyName);
            msgBuilder.append("' in class '");
            msgBuilder.append(object.getClass().getCanonicalName());
            msgBuilder.append("'");
            log.warn(msgBuilder.toString());
        }

        return value;
    }

    /**
     * The attribute definition is looked up only when objectConfig is non-null; otherwise null is
     * passed as the ObjectAttribute.
     */
    protected Object getAttributeValue(final Object object,
                                       final ObjectConfig objectConfig,
                                       final Attributes<String, Object> attributes,
                                       final String attributeName) throws GeneralException {
        Object value = null;

        ObjectAttribute objectAttribute = null;
        if (objectConfig != null) {
            objectAttribute = objectConfig.getObjectAttribute(attributeName);
        }
        // Resolution is delegated with the context returned by
        // BranoBexFactory.getCurrentContext(), so that context must be available when this runs.
        value = ObjectConfigUtil.getObject(BranoBexFactory.getCurrentContext(), object, attributes, attributeName, objectAttribute);

        return value;
    }

    public abstract void addToImageValueObject(final ImageConfig imageConfig,
                                               final ImageValueObject object,
                                               final String name,
                                               final ImageValue value);

    /**
     * Does nothing when transformedValue is null. A null or empty containerName stores the value
     * directly in imageValueObject.
     */
    public void addToContainerInImageValueObject(final String containerName,
                                      final ImageValueObject imageValueObject,
                                      final String valueName,
                                      final ImageValue transformedValue) {
        if (transformedValue != null) {

            ImageValueObject container = null;
            if (containerName == null || containerName.isEmpty()) {
                container = imageValueObject;
            } else {
                // A non-container value under the container name gets replaced by a new container
                Object target = imageValueObject.getValueMap().get(containerName);
                // For example, if the map holds a String under "address", a warning is logged and
                // it is replaced by an empty container before the value is stored. An existing
                // container is reused, so repeated calls gather their values under the same name.
                if ( !(target instanceof ImageValueObject) ) {
                    if ( target != null ) {
                        log.warn("Overwriting value of '" + containerName + "'");
                    }
                    container = new ImageValueObject();
                    imageValueObject.put(containerName, container);
                } else {
                    container = (ImageValueObject) target;
                }
            }

            container.put(valueName, transformedValue);
        }
    }

    /**
     * A single logger shared by all handler subclasses.
     */
    private static final Log log = LogFactory.getLog(ValueHandler.class);
}
