package branobex.dataextract.conversion;

import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ManagedAttributer;
import branobex.api.BranoBexContext;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class is to transform an original object into an image of another object
 * at another level.  This will take an original object (IdentityEntitlement)
 * and an object name as defined in the PropertyTransformation argMap (objectName key)
 */
public class ManagedAttributeBridge implements ExtractedValueObjectTransformer {
    /**
     * This constant is the one that users will use in topmost object config to
     * tell us what object name we should use to process values with
     */
    public static final String ARG_OBJECT_NAME = "objectName";

    /**
     * Holds logger
     */
    private static final Log log = LogFactory.getLog(ManagedAttributeBridge.class);

    /**
     * The Name of the transform object (ManagedAttribute) as set in
     * the PropertyTransformation config
     */
    String objectName;

    /**
     * CTOR.  Store away the object name from our argMap
     * @param argMap  Arg map holding the object name
     */
    public ManagedAttributeBridge(Map<String, Object> argMap) {
        // Not validated here, so a missing objectName reaches setObjectType as null only when an
        // entitlement is transformed.
        objectName = (String) argMap.get(ARG_OBJECT_NAME);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageValueObject transformObject(TransformationContext transformationContext, Object originalObject,
                                                       ImageValueObject transformedObject) throws GeneralException {
        // Originals that are not IdentityEntitlements return transformedObject unchanged.
        if (originalObject instanceof IdentityEntitlement) {
            IdentityEntitlement ie = (IdentityEntitlement) originalObject;

            // Look up the ManagedAttribute belonging to the entitlement
            ManagedAttribute ma = getAssocManagedAttribute(transformationContext, ie);

            if (ma != null) {
                // Use our objectName attribute to get a real builder and call it good!
                ImageValueObjectBuilder imageValueObjectBuilder = new ImageValueObjectBuilder();
                imageValueObjectBuilder.setTransformationConfig(transformationContext.getTransformationConfig());
                imageValueObjectBuilder.setObjectType(objectName);
                imageValueObjectBuilder.setObject(ma);
                ImageValueObject objectValueObject = imageValueObjectBuilder.build(transformationContext.getContext());

                // If the builder returns null or an empty map, transformedObject is left
                // untouched.
                if (objectValueObject != null && !Util.isEmpty(objectValueObject.getValueMap())) {
                    Set<Map.Entry<String, ImageValue>> entrySet = objectValueObject.getValueMap().entrySet();
                    for (Map.Entry<String, ImageValue> entry : entrySet) {
                        // transformedObject is changed in place. A key already present is
                        // overwritten by the ManagedAttribute value.
                        transformedObject.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        else {
            log.debug("Object is not an IdentityEntitlement.  Skipping transforms");
        }

        return transformedObject;

    }

    /**
     * This method takes a TransformationContext and the entitlement object that
     * this transform is dealing with.  It is able to determine the associated
     * ManagedAttribute for the environment that we are currently running in.
     * @param transformationContext  transformation context (environment)
     * @param entitlement            Entitlement object we're interested in
     * @return ManagedAttribute      Associated ManagedAttribute object, or null if the
     *                               entitlement lacks the data needed for the lookup
     * @throws GeneralException      If the lookup fails
     */
    private ManagedAttribute getAssocManagedAttribute(TransformationContext transformationContext,
                                                      IdentityEntitlement entitlement) throws GeneralException {
        ManagedAttribute ma = null;

        // Find our object
        BranoBexContext context = transformationContext.getContext();
        // With no application, appId stays null, and the check below then skips the lookup.
        String appId = (null != entitlement.getApplication()) ? entitlement.getApplication().getId() : null;
        String attributeName = entitlement.getName();
        String attributeValue = (null != entitlement.getValue()) ? entitlement.getValue().toString() : null;
        // Permission and TargetPermission entitlements are matched by application and name only,
        // so they need no value.
        boolean isPermission = (ManagedAttribute.Type.Permission == entitlement.getType()
                                    || ManagedAttribute.Type.TargetPermission == entitlement.getType());
        // The lookup runs only when the type is set, appId and name pass the isNothing check, and
        // a value is present for non-permission types. Otherwise null is returned without a query.
        if (entitlement.getType() != null && !Util.isNothing(appId) && !Util.isNothing(attributeName) &&
            (isPermission || !Util.isNothing(attributeValue))) {
            // For example, a non-permission entitlement on application id "a1", named "group" with
            // value "admins", looks up by all three. A permission entitlement named "group" looks
            // up by "a1" and "group" only.
            ma = (isPermission) ? ManagedAttributer.get(context, appId, attributeName) : ManagedAttributer.get(context, appId, attributeName, attributeValue);
        }

        return ma;
    }


}
