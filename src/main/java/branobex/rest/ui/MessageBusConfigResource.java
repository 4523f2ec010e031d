/*
 * Exposes the message bus configuration over REST. A GET returns the stored configuration map with
 * the system-level enabled flag merged in, and a PUT saves a submitted map. Both handlers check
 * the FullAccessMessageBusConfiguration right first, then build a fresh configuration service from
 * the current context.
 */
package branobex.rest.ui;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.RightAuthorizer;
import branobex.messagebus.model.MessageBusConfigDTO;
import branobex.messagebus.service.MessageBusConfigurationService;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;

public class MessageBusConfigResource extends BaseResource {

    private static final Log _log = LogFactory.getLog(MessageBusConfigResource.class);

    /**
     * A root resource, registered with a path by the application.
     */
    public MessageBusConfigResource() {
        this(null);
    }

    /**
     * Constructor.
     * @param  parent         The parent REST resource.
     */
    public MessageBusConfigResource(BaseResource parent) {
        super(parent);
    }

    @GET
    public Map<String, Object> getMessageBusConfiguration() throws GeneralException {
        // Runs first so the right is checked before any configuration is read.
        authorize(new RightAuthorizer("FullAccessMessageBusConfiguration"));

        MessageBusConfigurationService messageBusConfigurationService = new MessageBusConfigurationService(getContext());
        MessageBusConfigDTO dto = messageBusConfigurationService.getConfigDTO();

        // The flag is added to the map returned by the DTO, which replaces any stored key of the
        // same name; it defaults to false when the system configuration has no value.
        Map<String, Object> messageBusConfigMap = dto.getConfig();
        // Add the messageBusEnabled flag from the system configuration
        messageBusConfigMap.put("messageBusEnabled", getContext().getConfiguration().getBoolean("messageBusEnabled", false));

        return messageBusConfigMap;
    }

    @PUT
    public Response patchMessageBusConfig(Map<String, Object> map) throws GeneralException {
        authorize(new RightAuthorizer("FullAccessMessageBusConfiguration"));

        try {
            new MessageBusConfigurationService(getContext()).saveMessageBusConfiguration(map);
        } catch (Exception e) {
            // Any failure is logged with the submitted map and rethrown wrapped in
            // GeneralException, so callers see one exception type.
            _log.warn("Unable to update MessageBusConfiguration[" + map + "]", e);
            throw new GeneralException(e);
        }

        // An empty 200 response signals success; the saved data is not echoed back.
        return Response.ok().build();
    }

}
