package branobex.rest.ui.ai;

import javax.ws.rs.Path;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.rest.BaseResource;
import branobex.tools.GeneralException;

/**
 * A UI service that interacts with or provides information about identity access history
 */
@Path("accessHistory")
public class AccessHistoryResource extends BaseResource {

    private static Log _log = LogFactory.getLog(AccessHistoryResource.class);

    // Sub-resource for exporting historical identities
    @Path("export")
    public HistoricalIdentityExportResource getHistoricalIdentityExportResource() { return new HistoricalIdentityExportResource(this); }

    // Sub-resource listing historical identities
    @Path("identities")
    public HistoricalIdentityListResource getHistoricalIdentityListResource() throws GeneralException {
        // The list resource gets this resource as its parent. Unlike the export resource, building
        // it can throw GeneralException, which is passed on to the caller.
        return new HistoricalIdentityListResource(this);
    }

}
