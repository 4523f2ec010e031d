/*
 * Maps ObjectNotFoundException to an HTTP 404 Not Found response and logs it at warn level.
 * @Provider registers it with JAX-RS, and the shared base class builds the response from the
 * status code chosen here.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.ObjectNotFoundException;

/**
 * Translates the BranoBex ObjectNotFoundException into an HTTP 404 error.
 */
@Provider
public class ObjectNotFoundExceptionMapper extends AbstractExceptionMapper<ObjectNotFoundException> {

    /**
     * The log.
     */
    private static final Log log = LogFactory.getLog(ObjectNotFoundExceptionMapper.class);

    /**
     * Declared public while the other mappers declare these hooks protected; Java lets an override
     * widen access but not narrow it.
     */
    @Override
    public Response buildResponse(ObjectNotFoundException e) {
        /* Return a 404 error with the exception. */
        return buildResponse(Response.Status.NOT_FOUND.getStatusCode(), e);
    }

    @Override
    public void logException(ObjectNotFoundException e) {
        // Logged at warn, with the exception passed so its stack trace is recorded.
        ObjectNotFoundExceptionMapper.log.warn("Caught JAX-RS exception.", e);
    }

}
