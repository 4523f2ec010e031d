/*
 * Fallback mapping for any Exception: it logs at error level with the stack trace and returns a
 * 500 JSON response. The body holds a fixed fatal-error message, never the exception's own text.
 */
package branobex.rest.ui.jaxrs;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.Message;

/**
 * A provider to convert all uncaught exceptions to JAXRS responses.
 */
public class AllExceptionMapper
    extends branobex.rest.ui.jaxrs.AbstractExceptionMapper<Exception>
{
    //////////////////////////////////////////////////////////////////////
    //
    // Static Constants
    //
    //////////////////////////////////////////////////////////////////////

    private static final Log LOG = LogFactory.getLog(AllExceptionMapper.class);


    //////////////////////////////////////////////////////////////////////
    //
    // Instance Methods
    //
    //////////////////////////////////////////////////////////////////////


    public AllExceptionMapper()
    {
    }
    
    @Override
    protected Response buildResponse(Exception exception)
    {
        // The exception is ignored here, so no detail from it reaches the client.
        return this.buildResponse(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), this.getMessage());
    }

    @Override
    protected void logException(Exception exception)
    {
        LOG.error("Uncaught JAX-RS exception.", exception);
    }

    private Message getMessage()
    {
        Message message = null;

        String quickKey = this.getQuickKey();
        // Picks the message key from the quick key. With a key such as "abc", the body uses
        // "err_fatal_system_qk" with "abc" as its argument. With a null key it uses plain
        // "err_fatal_system".
        if (quickKey == null) {
            message = new Message("err_fatal_system");
        }
        else {
            message = new Message("err_fatal_system_qk", quickKey);
        }

        return message;
    }

}
