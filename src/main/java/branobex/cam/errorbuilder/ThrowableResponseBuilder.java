package branobex.cam.errorbuilder;

import java.net.UnknownHostException;
import java.util.Locale;
import java.util.TimeZone;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.ResponseProcessingException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import net.jodah.failsafe.FailsafeException;

import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Builder for a {@link javax.ws.rs.core.Response} whose entity is created by
 * the subclass. The entity may retain the native ID of the request, if
 * specified.
 */
public abstract class ThrowableResponseBuilder {

    /**
     * The media type to use when building the {@link Response}.
     */
    protected MediaType _mediaType;

    /**
     * The native ID to use when creating the entity.
     */
    protected String _nativeId;

    /**
     * The {@link UserContext}.
     */
    protected UserContext _userContext;

    /**
     * Construct this builder.
     * 
     * @param nativeId
     *            The native ID
     * @param mediaType
     *            The media type
     * @param userContext
     *            The user context
     */
    protected ThrowableResponseBuilder(String nativeId, MediaType mediaType,
            UserContext userContext) {
        this._mediaType = mediaType;
        this._nativeId = nativeId;
        this._userContext = userContext;
    }

    /**
     * Create the entity {@link Object} to use when building the
     * {@link Response}.
     * 
     * @param msg
     *            The message to set
     * @return The {@link Object}
     */
    public abstract Object createEntity(String msg);

    /**
     * Build the {@link Response}.
     * 
     * @param t
     *            The {@link Throwable}
     * @return The {@link Response}, or null if the {@link Throwable} is not
     *         of a handled type
     */
    public Response build(Throwable t) {
        Response resp = null;

        // Walks to the innermost cause, so t must not be null. When t has no cause, t itself is
        // the root and its own message is reported.
        Throwable rootCause = findRootCause(t);

        
        Locale locale = null;
        TimeZone userTimeZone = null;
        // Without a user context, locale and time zone stay null and are passed to localization as
        // null.
        if (null != _userContext) {
            locale = _userContext.getLocale();
            userTimeZone = _userContext.getUserTimeZone();
        }
        
        // ResponseProcessingException extends ProcessingException, so it must be tested first. If
        // it were moved below, it would get the generic client-request message instead.
        if (t instanceof ResponseProcessingException) {

            // The user will get this

            // This is the status reported back to the user
            String msg = Message.localize("cam_error_client_response",
                    new Object[] { rootCause.getMessage() })
                            .getLocalizedMessage(locale, userTimeZone);

            // The entity to report back to the user
            Object entity = createEntity(msg);

            // The localized message is used both as the HTTP reason phrase and inside the entity.
            // Every handled type maps to status 400.
            resp = Response.status(400, msg).entity(entity).type(_mediaType)
                    .build();

        }

        else if (t instanceof ProcessingException) {

            // Check to see if it is an unknown host exception
            if (rootCause instanceof UnknownHostException) {

                UnknownHostException uhe = (UnknownHostException) rootCause;
                // The exception's message is taken as the host name that could not be resolved.
                String hostname = uhe.getMessage();

                // The user will get this

                // This is the status reported back to the user
                String msg = Message.localize("cam_error_unknown_host",
                        new Object[] { hostname })
                .getLocalizedMessage(locale, userTimeZone);

                // The entity to report back to the user
                Object entity = createEntity(msg);

                resp = Response.status(400, msg).entity(entity).type(_mediaType)
                        .build();

            } else {

                // The user will get this

                // This is the status reported back to the user
                String msg = Message.localize("cam_error_client_request",
                        new Object[] { rootCause.getMessage() })
                .getLocalizedMessage(locale, userTimeZone);

                // The entity to report back to the user
                Object entity = createEntity(msg);

                resp = Response.status(400, msg).entity(entity).type(_mediaType)
                        .build();

            }
        } 
        
        else if (t instanceof FailsafeException) {

            // The user will get this

            // This is the status reported back to the user
            String msg = Message.localize("cam_error_client_request",
                    new Object[] { rootCause.getMessage() })
            .getLocalizedMessage(locale, userTimeZone);

            // The entity to report back to the user
            Object entity = createEntity(msg);

            resp = Response.status(400, msg).entity(entity).type(_mediaType)
                    .build();

        }

        // Returns null for any other throwable, even one whose root cause would be handled, so
        // callers must build their own response in that case.
        return resp;
    }

    /**
     * Find the root cause.
     * 
     * @param t
     *            The {@link Throwable}
     * @return the root cause
     */
    protected Throwable findRootCause(Throwable t) {

        Throwable curr = t;
        while (curr.getCause() != null) {
            curr = curr.getCause();
        }
        return curr;
    }
}
