package branobex.rest.ui.me;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.QueryParam;

import branobex.authorization.AllowAllAuthorizer;
import branobex.rest.BaseResource;
import branobex.service.widget.WidgetDTO;
import branobex.service.widget.WidgetService;
import branobex.tools.GeneralException;

/**
 * Rest Resources for widget operations.
 */
public class WidgetResource extends BaseResource
{
    
    public WidgetResource(BaseResource parent)
    {
        super(parent);
    }
    
    /**
     * List configured widgets that are available to the current user.
     * 
     * @param all True to get all widgets available to the current user instead of only the configured ones.
     */
    @GET
    public List<WidgetDTO> getConfiguredWidgets(@QueryParam("all") boolean all) throws GeneralException
    {
        // Any caller passes this check; the results depend only on the user and capabilities given
        // to the service.
        this.authorize(new AllowAllAuthorizer());
        WidgetService service = new WidgetService(getContext(), this.getLoggedInUser(), this.getLoggedInUserCapabilities());
        
        // Return all available widgets for the current user.
        if (all)
            return service.getAllWidgets();
        
        // A missing "all" query parameter binds to false in JAX-RS, so this configured list is the
        // default response.
        return service.getConfiguredWidgets();
    }
}
