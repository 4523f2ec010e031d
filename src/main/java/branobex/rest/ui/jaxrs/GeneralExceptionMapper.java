/*
 * Maps GeneralException to an HTTP 500 response and logs it at error level by overriding the two
 * hooks of AbstractExceptionMapper. @Provider lets the JAX-RS runtime find it when scanning.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;

/**
 * Translates the BranoBex GeneralException into an HTTP 500 error.
 *
 */
@Provider
public class GeneralExceptionMapper extends AbstractExceptionMapper<GeneralException> {

    /**
     * The log.
     */
    private static final Log LOG = LogFactory.getLog(GeneralExceptionMapper.class);

    @Override
    protected Response buildResponse(GeneralException e) {
        // Response.serverError() sets status 500, and the body comes from the inherited
        // getResponseEntity.
        return Response.serverError().entity(this.getResponseEntity(e)).build();
    }

    @Override
    protected void logException(GeneralException e) {
        // Logged at error rather than the warn used by the other mappers, with the exception
        // attached so its stack trace is kept.
        LOG.error("Uncaught JAX-RS exception.", e);
    }
}
