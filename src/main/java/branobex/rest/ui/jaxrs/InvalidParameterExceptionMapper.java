/*
 * Maps InvalidParameterException to an HTTP 400 Bad Request response and logs it at warn level. It
 * picks the status code and hands it with the exception to the inherited two-argument
 * buildResponse, which produces the Response.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.InvalidParameterException;

/**
 * Translates the BranoBex InvalidParameterException into an HTTP 400 error.
 */
@Provider
public class InvalidParameterExceptionMapper extends AbstractExceptionMapper<InvalidParameterException> {
    
    /**
     * The log.
     */
    private static final Log log = LogFactory.getLog(InvalidParameterExceptionMapper.class);
    
    /**
     * The call below takes two arguments, so it resolves to the inherited overload, not back to
     * this method, and does not recurse.
     */
    @Override
    protected Response buildResponse(InvalidParameterException e) {
        /* Return a 400 error with the exception. */
        return buildResponse(Response.Status.BAD_REQUEST.getStatusCode(), e);
    }
    
    @Override
    protected void logException(InvalidParameterException e) {
        // Passing the exception as the second argument records its stack trace along with the
        // message.
        InvalidParameterExceptionMapper.log.warn("Caught JAX-RS exception.", e);
    }
}
