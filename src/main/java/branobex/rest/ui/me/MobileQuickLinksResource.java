/*
 * Serves a GET request that returns the logged-in user's quick link cards for mobile. The request
 * passes an authorization check first. Then a QuickLinksService is built from the request context,
 * the logged-in user and that user's dynamic scope names, and the method returns whatever
 * getMobileQuickLinks gives back.
 */
package branobex.rest.ui.me;

import java.util.List;

import javax.ws.rs.GET;

import branobex.authorization.AllowAllAuthorizer;
import branobex.rest.BaseResource;
import branobex.service.quicklink.QuickLinkCard;
import branobex.service.quicklink.QuickLinksService;
import branobex.tools.GeneralException;

public class MobileQuickLinksResource extends BaseResource {
    
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////
    
    public MobileQuickLinksResource(BaseResource parent) {
        super(parent);
    }
    
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // Resources
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Gets quick link cards for mobile
     *
     * @return List<QuickLinkCard> quick link cards
     * @throws GeneralException
     * */
    @GET
    public List<QuickLinkCard> getQuickLinkCards() throws GeneralException {
        authorize(new AllowAllAuthorizer());
        // A new service is built on every call, so the resource keeps no service state between
        // requests.
        return new QuickLinksService(this.getContext(), this.getLoggedInUser(), this.getLoggedInUserDynamicScopeNames()).
                getMobileQuickLinks();
    }
}
