/*
 * Converts an extracted property holding an identity id into that identity's name, looked up
 * through ObjectUtil.getName with the transformation context. If the lookup gives null and the
 * record being transformed is an IdentityRequest, its target display name is used instead; a null
 * property yields null.
 */
package branobex.dataextract.conversion;

import branobex.api.ObjectUtil;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.tools.GeneralException;

public class IdentityIdToName implements ExtractedPropertyTransformer {

    @Override
    public Object transformProperty(ExtractedPropertyTransformer.TransformationContext transformationContext, Object property) throws GeneralException {
        String ret = null;
        if (property != null){
            // The property is turned into an id with toString, so any non-null value type is
            // accepted.
            ret = ObjectUtil.getName(transformationContext.getContext(), Identity.class, property.toString());
            // If no identity matches the id, fall back to the identityRequest targetDisplayName
            if (ret == null) {
                Object orig = transformationContext.getOriginalImageObject();
                if (orig instanceof IdentityRequest) {

                    IdentityRequest req = (IdentityRequest)orig;
                    ret = req.getTargetDisplayName();
                }
            }
        }
        // Still null when the lookup fails and the original object is not an IdentityRequest.
        return ret;
    }
}
