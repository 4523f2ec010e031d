/*
 * Maps an uncaught UnauthorizedAccessException to a JSON response: the status, message and
 * challenge header start from fixed defaults, an override lookup may replace them, and the entity
 * built by the base class carries the result.
 */
package branobex.rest.ui.jaxrs;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.UnauthorizedAccessException;
import branobex.tools.Util;
import branobex.web.util.WebUtil;

/**
 * JAX-RS Exception mapper for uncaught authorization errors.
 * Returns a 401 status code with the exception's message and the Basic challenge unless the
 * configuration overrides the code, message or header ("stripHeader" leaves the header out).
 */
@Provider
public class UnauthorizedAccessExceptionMapper extends AbstractExceptionMapper<UnauthorizedAccessException> {

    private static final Log log = LogFactory.getLog(UnauthorizedAccessExceptionMapper.class);

    /**
     * {@inheritDoc}
     */
    @Override
    protected Response buildResponse(UnauthorizedAccessException exception) {
        int retCode = 401;
        String retMessage = null;
        String retHeader = "Basic Realm=\"IdentityIQ\"";

        Map overrideMap = new HashMap();
        // The defaults and an empty map go to the lookup; values are read back from the map by key
        // only when it returns true.
        if (WebUtil.getUnauthorizedResponseOverride(retCode, retMessage, retHeader, overrideMap)) {

            retCode = (Integer) overrideMap.get("httpUnauthorizedResponseCode");
            retMessage = (String) overrideMap.get("httpUnauthorizedResponseMessage");
            // A missing header entry keeps the Basic challenge, while code and message are taken
            // as read.
            if (overrideMap.get("httpUnauthorizedResponseHeader") != null)
                retHeader = (String) overrideMap.get("httpUnauthorizedResponseHeader");
        }
        Map<String, Object> entity = getResponseEntity(exception);
        // An empty or absent override message leaves the entity's own message in place.
        if (Util.isNotNullOrEmpty(retMessage))
            entity.put("message", retMessage);
        // "stripHeader" leaves the challenge out
        Response.ResponseBuilder response = Response.status(retCode).entity(entity).type(MediaType.APPLICATION_JSON_TYPE);
        if (!"stripHeader".equals(retHeader))
            response.header("WWW-Authenticate", retHeader);
        return response.build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void logException(UnauthorizedAccessException exception) {
        // Logs at error level with the full stack trace.
        log.error("Uncaught JAX-RS exception.", exception); 
    }    
}
