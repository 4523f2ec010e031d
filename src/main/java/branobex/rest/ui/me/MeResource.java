/*
 * Routes the home page paths of the logged-in user to three sub-resources. Each sub-resource is
 * created anew per request with this resource as its parent, and no authorization is done at this
 * level.
 */
package branobex.rest.ui.me;

import javax.ws.rs.Path;

import branobex.rest.BaseResource;

/**
 * The root of what belongs to the logged-in user's home page: their quick
 * link cards, the quick links of the mobile home and their widgets.
 */
@Path("me")
public class MeResource extends BaseResource {

    @Path("quickLinkCards")
    public QuickLinkCardsResource getQuickLinkCards() {
        return new QuickLinkCardsResource(this);
    }

    @Path("mobileQuickLinks")
    public MobileQuickLinksResource getMobileQuickLinks() {
        return new MobileQuickLinksResource(this);
    }

    @Path("widgets")
    public WidgetResource getWidgets() {
        return new WidgetResource(this);
    }
}
