package branobex.rest.oauth.jaxrs;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import branobex.service.oauth.OAuthTokenRequestException;

/**
 * Exception Mapper for the OAuth Token Endpoint
 * Provides some context translation between incoming token requests
 * and the body returned by the server.
 * 
 */
@Provider
public class OAuthExceptionMapper implements
        ExceptionMapper<OAuthTokenRequestException> {

	@Override
    public Response toResponse(OAuthTokenRequestException exception) {
        // Every token request failure becomes HTTP 400 Bad Request, with the exception's map as
        // the response body.
        return Response.status(Response.Status.BAD_REQUEST).entity(exception.toMap())
            .build();
    }

	
}
