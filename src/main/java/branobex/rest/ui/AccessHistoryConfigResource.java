/*
 * Reads and saves access history settings through a REST resource, gated on the
 * AccessHistoryFullAccessConfiguration right. GET turns the configuration service's DTO into a map
 * and adds two system-wide flags. PUT hands the request body to the service to save. Each call
 * builds a fresh service from the request context, so nothing is held between calls.
 */
package branobex.rest.ui;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.model.AccessHistoryConfigDTO;
import branobex.accesshistory.service.AccessHistoryConfigurationService;
import branobex.authorization.RightAuthorizer;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.Rule;
import branobex.rest.BaseResource;
import branobex.rest.ui.suggest.SuggestResource;
import branobex.service.suggest.BaseSuggestAuthorizerContext;
import branobex.tools.GeneralException;

public class AccessHistoryConfigResource extends BaseResource {
    
    private static final Log _log = LogFactory.getLog(AccessHistoryConfigResource.class);

    public AccessHistoryConfigResource(){
        super();
    }

    public AccessHistoryConfigResource(BaseResource parent){
        super(parent);
    }

    @GET
    public Map<String, Object> getAccessHistoryConfiguration() throws GeneralException {
        // The right is checked before the service is created or any configuration is read.
        authorize(new RightAuthorizer("AccessHistoryFullAccessConfiguration"));

        AccessHistoryConfigurationService configService = new AccessHistoryConfigurationService(getContext());

        AccessHistoryConfigDTO config = configService.getConfigDTO();

        Map<String, Object> data = config.getConfig();

        Configuration systemConfig = getContext().getConfiguration();

        // Both flags come from the system configuration and default to false when unset. They
        // replace any keys of the same name already in the DTO's map.
        data.put("accessHistoryEnabled", systemConfig.getBoolean("accessHistoryEnabled", false));
        data.put("messageBusEnabled", systemConfig.getBoolean("messageBusEnabled", false));
        return data;
    }

    @PUT
    public Response putAccessHistoryConfiguration(Map<String, Object> map) throws GeneralException {
        authorize(new RightAuthorizer("AccessHistoryFullAccessConfiguration"));
        try {
            AccessHistoryConfigurationService configService = new AccessHistoryConfigurationService(getContext());
            configService.saveAccessHistoryConfiguration(map);
        } catch(Exception e){
            // The request map is written into the message through its string form, to show which
            // settings failed to save.
            _log.warn("Unable to update AccessHistoryConfiguration[" + map + "]", e);
            // Rethrowing means the caller gets an error instead of the OK built below.
            throw new GeneralException(e);
        }
        return Response.ok().build();
    }

    @POST
    @Path("test")
    public Response testConnection(Map<String, Object> map) throws GeneralException {
        return Response.ok().build();
    }

    @Path("suggest")
    public SuggestResource getSuggestResource() throws GeneralException {
        authorize(new RightAuthorizer("AccessHistoryFullAccessConfiguration"));

        BaseSuggestAuthorizerContext authorizerContext = new BaseSuggestAuthorizerContext();
        // add returns the context, so the calls chain. Suggestions are limited to these two simple
        // class names.
        authorizerContext.add(Rule.class.getSimpleName()).add(Application.class.getSimpleName());

        return new SuggestResource(this, authorizerContext);
    }

}
