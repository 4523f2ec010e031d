/*
 * Maps AccessRecommendationException to a 500 JSON response whose body carries the exception's own
 * localized message. The exception is logged at warn level with its stack trace before the body is
 * built.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.AccessRecommendationException;

/**
 * Exception mapper for converting AccessRecommendationException into JAX-RS Response objects.
 */
@Provider
public class AccessRecommendationExceptionMapper
    extends AbstractExceptionMapper<AccessRecommendationException>
{
    //////////////////////////////////////////////////////////////////////
    //
    // Static Variables
    //
    //////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(AccessRecommendationException.class);

    //////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    //////////////////////////////////////////////////////////////////////

    public AccessRecommendationExceptionMapper()
    {
    }

    @Override
    protected Response buildResponse(AccessRecommendationException exception)
    {
        // The status is always 500. Passing the exception itself selects the GeneralException
        // overload, so the body's message comes from the exception's message instance.
        return this.buildResponse(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), exception);
    }

    @Override
    protected void logException(AccessRecommendationException exception)
    {
        // The logger is named after the exception class rather than after this mapper.
        log.warn("Caught JAX-RS exception.", exception);
    }

}
