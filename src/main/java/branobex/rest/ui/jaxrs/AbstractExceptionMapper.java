/*
 * Turns a thrown exception into a JSON JAX-RS response. toResponse first calls the subclass's
 * logging hook and then its buildResponse, which usually hands a status and a message to the
 * overloads here. The body is a map holding a localized "message" and a "quickKey". The locale and
 * time zone come from the injected request and its session, falling back to the JVM defaults.
 */
package branobex.rest.ui.jaxrs;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import branobex.api.logging.SyslogThreadLocal;
import branobex.tools.GeneralException;
import branobex.tools.Message;

public abstract class AbstractExceptionMapper<T extends Exception>
    implements ExceptionMapper<T>
{

    //////////////////////////////////////////////////////////////////////
    //
    // Instance Variables
    //
    //////////////////////////////////////////////////////////////////////

    @Context
    protected HttpServletRequest request;


    //////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    //////////////////////////////////////////////////////////////////////

    public AbstractExceptionMapper()
    {
    }

    protected abstract void logException(T exception);


    @Override
    public Response toResponse(T exception)
    {
        // Logging runs before the response is built, so the exception is recorded even if building
        // the response throws.
        this.logException(exception);
        return this.buildResponse(exception);
    }

    /**
     * Subclasses pick the status and the content here, normally by calling one of the
     * status-taking overloads below.
     */
    protected abstract Response buildResponse(T exception);


    protected Response buildResponse(int status, GeneralException exception)
    {
        // A null exception is allowed: it yields a null message in the body rather than an error.
        return this.buildResponse(status, this.getResponseEntity(exception));
    }

    protected Response buildResponse(int status, Message message)
    {
        return this.buildResponse(status, this.getResponseEntity(message));
    }

    protected Response buildResponse(int status, Map<String, Object> entity)
    {
        // Every response from these mappers gets the JSON type and a Basic authentication
        // challenge header, whatever the status.
        return Response.status(status)
            .entity(entity)
            .type(MediaType.APPLICATION_JSON_TYPE)
            .header("WWW-Authenticate", "Basic Realm=\"IdentityIQ\"")
            .build();
    }

    protected Map<String, Object> getResponseEntity(GeneralException exception)
    {
        Message message = exception != null ? exception.getMessageInstance() : null;
        return this.getResponseEntity(message);
    }

    protected Map<String, Object> getResponseEntity(Message message)
    {
        Map<String,Object> entityMap = new HashMap<String,Object>();

        // A null message still leaves the "message" key in the map, mapped to null.
        entityMap.put("message", message != null ? message.getLocalizedMessage(this.getLocale(), this.getUserTimeZone()) : null);
        entityMap.put("quickKey", this.getQuickKey());

        return entityMap;
    }

    protected Locale getLocale()
    {
        Locale locale = null;
        // When the request was not injected, or it reports no locale, the JVM default locale is
        // used.
        if (this.request != null) {
            locale = request.getLocale();
        }
        return (locale == null) ? Locale.getDefault() : locale;
    }
    
    protected TimeZone getUserTimeZone()
    {
        TimeZone timezone = null;
        if (this.request != null && this.request.getSession() != null) {
            // The time zone comes from the "timeZone" session attribute; if that attribute holds
            // anything other than a TimeZone, the cast throws ClassCastException.
            timezone = (TimeZone) this.request.getSession().getAttribute("timeZone");
        }
        return (timezone == null) ? TimeZone.getDefault() : timezone;
    }
    
    protected String getQuickKey()
    {
        // Takes the value SyslogThreadLocal holds for the current thread; callers treat null as no
        // key available.
        return SyslogThreadLocal.get();
    }

}
