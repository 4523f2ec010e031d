/*
 * Maps ObjectAlreadyLockedException to an HTTP 409 Conflict response and logs it at warn level. It
 * follows the sibling mappers' pattern: choose a status code, then delegate to the inherited
 * buildResponse overload.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectAlreadyLockedException;

/**
 * Translates the BranoBex ObjectAlreadyLockedException into an HTTP 409 error.
 *
 */
public class ObjectAlreadyLockedExceptionMapper extends AbstractExceptionMapper<ObjectAlreadyLockedException> {

    /**
     * The log.
     */
    private static final Log log = LogFactory.getLog(ObjectAlreadyLockedExceptionMapper.class);
    
    /**
     * CONFLICT.getStatusCode() yields 409, passed as an int so the response is built by the same
     * base-class code as the other mappers.
     */
    @Override
    protected Response buildResponse(ObjectAlreadyLockedException e) {
        /* Return a 409 error with the exception. */
        return buildResponse(Response.Status.CONFLICT.getStatusCode(), e);
    }
    
    @Override
    protected void logException(ObjectAlreadyLockedException e) {
        // Warn level with the exception attached keeps the stack trace in the log.
        ObjectAlreadyLockedExceptionMapper.log.warn("Caught JAX-RS exception.", e);
    }

}
