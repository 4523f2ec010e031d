/*
 * Enriches the value object built for an IdentityRequestItem with the values of its parent
 * IdentityRequest. transformObject fetches the parent by id through getAssocIdentityRequest. It
 * builds a separate ImageValueObject for the parent with ImageValueObjectBuilder, using the same
 * transformation config and the object type from the "objectName" argument. It then copies every
 * entry into the item's transformed object. Any other original object is returned unchanged, with
 * a debug log.
 */
package branobex.dataextract.conversion;

import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.object.IdentityRequest;
import branobex.object.IdentityRequestItem;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class IdentityRequestBridge implements ExtractedValueObjectTransformer {
    private static final Log log = LogFactory.getLog(IdentityRequestBridge.class);
    public static final String ARG_OBJECT_NAME = "objectName";
    /**
     * Taken from the "objectName" entry of the constructor map and passed to the builder as the
     * object type; it is null when that key is absent.
     */
    String objectName;
    public IdentityRequestBridge(Map<String, Object> argMap){
        this.objectName = (String)argMap.get(ARG_OBJECT_NAME);
    }


    @Override
    public ImageValueObject transformObject(TransformationContext transformationContext, Object originalObject, ImageValueObject transformedObject) throws GeneralException {
        // We should only process if the originalObject is an IdentityRequestItem
        // Will skip the whole thing if we're transforming anything besides it
        if(originalObject instanceof IdentityRequestItem){
            // Get the original parent IdentityRequest object
            IdentityRequestItem item = (IdentityRequestItem)originalObject;
            // Null when the item has no parent reference or the reference has no id.
            IdentityRequest assocIdentityRequest = getAssocIdentityRequest(transformationContext, item);
            if(assocIdentityRequest != null){
                // Build the image value object for the associated IdentityRequest
                ImageValueObjectBuilder builder = new ImageValueObjectBuilder();
                builder.setTransformationConfig(transformationContext.getTransformationConfig());
                builder.setObjectType(objectName);
                builder.setObject(assocIdentityRequest);
                ImageValueObject vo = builder.build(transformationContext.getContext());
                // A null result or an empty value map leaves the item's object as it was.
                if(vo != null && !Util.isEmpty(vo.getValueMap())){
                    // Take the ImageValueObject from the nested IdentityRequest and merge it into the parent
                    Set<Map.Entry<String,ImageValue>> entries = vo.getValueMap().entrySet();
                    for(Map.Entry<String,ImageValue> entry : entries) {
                        // Keys are copied as they are, with no prefix, so parent and item values
                        // share one key space.
                        transformedObject.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } else {
            log.debug("Object is not an IdentityRequestItem.  Skipping transforms");
        }
        // The passed-in object is returned, changed in place when a parent was merged.
        return transformedObject;
    }

    private IdentityRequest getAssocIdentityRequest(TransformationContext transformationContext, IdentityRequestItem identityRequestItem) throws GeneralException {
        BranoBexContext context = transformationContext.getContext();
        IdentityRequest associatedRequest = null;
        // Both the parent reference and its id must be non-null before the context is asked to
        // load the parent.
        if(identityRequestItem.getIdentityRequest() != null && identityRequestItem.getIdentityRequest().getId() != null) {
            associatedRequest = context.getObjectById(IdentityRequest.class, identityRequestItem.getIdentityRequest().getId());
        }

        return associatedRequest;
    }
}
