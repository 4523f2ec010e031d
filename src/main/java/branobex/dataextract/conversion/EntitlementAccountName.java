/*
 * Supplies an account display name for an identity entitlement being extracted. It uses the
 * entitlement's own display name when set, and otherwise asks LinkService using the entitlement's
 * identity, application name, instance and native identity. The property argument is never read.
 */
package branobex.dataextract.conversion;

import branobex.object.Application;
import branobex.object.IdentityEntitlement;
import branobex.service.LinkService;
import branobex.tools.GeneralException;

public class EntitlementAccountName implements ExtractedPropertyTransformer {

    public Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException {
        
        String displayName = null;
        Object originalValue = transformationContext.getOriginalImageObject();
        // Any other kind of image object yields null.
        if (originalValue instanceof IdentityEntitlement) {
            // If the display name is populated use it, otherwise
            // attempt to drill it out from the link
            IdentityEntitlement ie = (IdentityEntitlement)originalValue;
            displayName = ie.getDisplayName();
            String nativeId = ie.getNativeIdentity();
            String instance = ie.getInstance(); 
            String appName = null;
            Application application = ie.getApplication();
            if (application!=null) {
                appName = application.getName();
            }

            // The lookup needs both native identity and application name; without either, a
            // missing display name stays null.
            if ((null == displayName) && (null != nativeId) && (null != appName)) {
                LinkService linksService = new LinkService(transformationContext.getContext());
                displayName = linksService.getAccountDisplayName(ie.getIdentity(), appName, instance, nativeId);
            }
        }

        return displayName;
    }

}
