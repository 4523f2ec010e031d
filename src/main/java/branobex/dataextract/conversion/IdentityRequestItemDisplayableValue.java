/*
 * Supplies a property's value as the displayable value of the IdentityRequestItem being
 * transformed, ignoring the incoming property value. IdentityRequestItemService computes that
 * value from the context and the item. For any other original object the result is null.
 */
package branobex.dataextract.conversion;

import branobex.object.IdentityRequestItem;
import branobex.service.identityrequest.IdentityRequestItemService;
import branobex.tools.GeneralException;

public class IdentityRequestItemDisplayableValue implements ExtractedPropertyTransformer {


    @Override
    public Object transformProperty(ExtractedPropertyTransformer.TransformationContext transformationContext, Object property) throws GeneralException {
        String displayableValue = null;
        Object orig = transformationContext.getOriginalImageObject();
        if(orig instanceof IdentityRequestItem){
            IdentityRequestItem req = (IdentityRequestItem)orig;
            // A new service is created on each call, bound to the context field and this item.
            IdentityRequestItemService irService = new IdentityRequestItemService(transformationContext.context, req);
            displayableValue = irService.getDisplayableValue();
        }
        return displayableValue;
    }
}
