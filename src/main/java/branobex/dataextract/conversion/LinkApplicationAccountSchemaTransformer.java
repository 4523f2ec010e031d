package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Link;
import branobex.object.Schema;
import branobex.tools.GeneralException;

/**
 * This class is to transform an original object into an image of another object
 * This is for the link object.  The link needs to display the values of only those
 * attributes which are defined on the application account schema.  This transformer
 * will only render those attributes
 */
public class LinkApplicationAccountSchemaTransformer implements ExtractedPropertyTransformer {
    private static final Log log = LogFactory.getLog(LinkApplicationAccountSchemaTransformer.class);

    /**
     * Holds map of our transformation config data as we were configured
     */
    private final Map<String, Object> attMap;

    public LinkApplicationAccountSchemaTransformer(Map<String, Object> attMap) throws GeneralException {
        this.attMap = attMap;
    }

    /**
     * This method builds an ImageValueObject from the account attributes (Attributes)
     * on the link object.  We are only interested in those attributes which are
     * released by the account schema of the application in question
     * @param transformationContext  The transformationContext in play
     * @param property               The Attributes object to process
     * @return ImageValueObject      The transformed content, or null if the property
     *                               is not an Attributes object or nothing was collected
     * @throws GeneralException      If the transformation of a value fails
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property)
        throws GeneralException {

        // Created before the property checks so that, with a null property, the
        // AttributesWithExclusions output can still be collected.
        ImageValueObject returnObj = new ImageValueObject();

        if (property != null) {
            // A non-Attributes property returns null at once, and the exclusion merge below is
            // skipped.
            if (!(property instanceof Attributes)) {
                log.warn("Attempt to transform property value of type " + property.getClass().getName() +
                    ", which is not an Attributes object");
                return null;
            }

            Attributes accountAttributes = (Attributes) property;
            List<String> acctSchemaItems = new ArrayList<String>();

            // Get the list of attribute names we GET on the application account schema
            Object originalObject = transformationContext.originalImageObject;

            // Schema names come only from a Link original with an application and account schema.
            // Any other original leaves the list empty.
            if (originalObject != null) {
                if (originalObject instanceof Link) {
                    Link account = (Link) originalObject;
                    if (account.getApplication() != null) {
                        Application linksApplication = account.getApplication();
                        Schema linksAppSchema = linksApplication.getAccountSchema();
                        if (linksAppSchema != null) {
                            List<String> attributeNames = linksAppSchema.getAttributeNames();
                            if (attributeNames != null) {
                                for (String attItem : attributeNames) {
                                    acctSchemaItems.add(attItem);
                                }
                            }
                        }
                    }
                }
            }


            // With no schema names, no account attribute is copied, and only the exclusion output
            // can fill the result.
            if (!acctSchemaItems.isEmpty()) {
                List<String> attKeys = accountAttributes.getKeys();
                for (String key : attKeys) {
                    // If we have our key defined in the schema attribute list,
                    // run with it
                    if (acctSchemaItems.contains(key)) {
                        Object attrVal = accountAttributes.get(key);
                        ImageValue newVal = ConversionUtils.getInstance()
                            .getValue(transformationContext.getTransformationConfig(), attrVal);
                        returnObj.put(key, newVal);
                    }
                }
            }

        }

        // Put this in to just add on other stuff which should be processed specifically
        // on the Link level
        AttributesWithExclusions attWithExclusion = new AttributesWithExclusions(this.attMap);

        // Runs even when property is null. Its entries are put after the schema attributes, so a
        // shared key takes this value.
        Object retVal = attWithExclusion.transformProperty(transformationContext, property);

        if (retVal != null) {
            // Any non-null result that is not an ImageValueObject would throw ClassCastException
            // here.
            ImageValueObject objectConfigProperties = (ImageValueObject) retVal;
            Map<String, ImageValue> objectConfigValueMap = objectConfigProperties.getValueMap();
            for (Map.Entry<String, ImageValue> entry : objectConfigValueMap.entrySet()) {
                returnObj.put(entry.getKey(), entry.getValue());
            }
        }


        // If we have an empty ImageValueObject, return null instead
        if (returnObj == null || returnObj.getValueMap() == null || returnObj.getValueMap().isEmpty()) {
            returnObj = null;
        }


        return returnObj;

    }


}
