/*
 * Reads and replaces the logged-in user's quick link cards over GET and PUT. Both methods run an
 * authorization check first. Each then builds a QuickLinksService from the request context, the
 * logged-in user and that user's dynamic scope names. GET chooses between the full card list and
 * the user's configured cards. PUT turns each map in the request body into a QuickLinkCard and
 * passes the whole list to the service.
 */
package branobex.rest.ui.me;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.QueryParam;

import branobex.authorization.AllowAllAuthorizer;
import branobex.rest.BaseResource;
import branobex.service.quicklink.QuickLinkCard;
import branobex.service.quicklink.QuickLinksService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class QuickLinkCardsResource extends BaseResource {
    
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////
    
    public QuickLinkCardsResource(BaseResource parent) {
        super(parent);
    }
    
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // Resources
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Gets quick link cards
     *
     * @return List<QuickLinkCard> quick link cards
     * @throws GeneralException
     * */
    @GET
    public List<QuickLinkCard> getQuickLinkCards(@QueryParam("all") boolean all) throws GeneralException {
        authorize(new AllowAllAuthorizer());
        QuickLinksService service = new QuickLinksService(this.getContext(), this.getLoggedInUser(),
                this.getLoggedInUserDynamicScopeNames());

        // A missing all query parameter binds to false for a primitive boolean, so by default the
        // configured cards come back; all=true returns the full list from getQuickLinkCards.
        return all ? service.getQuickLinkCards() : service.getConfiguredQuickLinkCards();
    }

    /**
     * Sets quick link cards for the logged in user
     *
     * @param quickLinkCardsItem quickLinkCards item
     * @throws GeneralException
     * */
    @PUT
    public void setQuickLinkCards(List<Map<String, Object>> quickLinkCardsItem) throws GeneralException {
        authorize(new AllowAllAuthorizer());

        QuickLinksService service = new QuickLinksService(this.getContext(), this.getLoggedInUser(),
                this.getLoggedInUserDynamicScopeNames());

        // convert to a list of quick link cards
        List<QuickLinkCard> quickLinkCards = new ArrayList<>();
        // One card is made per map, in the order the maps appear in the request body.
        for (Map<String, Object> quickLinkCardItem : Util.safeIterable(quickLinkCardsItem)) {
            QuickLinkCard quickLinkCard = new QuickLinkCard(quickLinkCardItem);
            quickLinkCards.add(quickLinkCard);
        }
        // Conversion finishes before this call, so if building any card throws, the service is
        // never asked to store a partial list.
        service.setConfiguredQuickLinkCards(quickLinkCards);
    }
}
