package branobex.web.util;

import java.util.Collection;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import branobex.tools.Util;

/**
 * Simple class that can be used to validate the response.
 */
public class ResponseValidator {

    /**
     * The response that needs to be validated.
     */
    private Response response;

    /**
     * Constructor.
     *
     * @param  response  The response that needs to be validated.
     */
    public ResponseValidator(Response response) {
        this.response = response;
    }

    /**
     * Validate that the type of the response matches one of the given types.
     *
     * @param  supportedMediaTypes  The supported types.
     *
     * @throws  RuntimeException  If the media type of the response is not one
     *    of the given types.
     */
    public void validateResponseType(Collection<MediaType> supportedMediaTypes)
        throws RuntimeException {

        // Find the value from the response.
        boolean isSupported = false;
        MediaType responseMediaType = response.getMediaType();

        // If the response does not say what type it is, it is assumed to be
        // valid.
        if (null == responseMediaType) {
            // A response with no media type passes whatever types are supported.
            isSupported = true;
        }
        else {
            // See if this is acceptable.
            for (MediaType supportedMediaType : Util.safeIterable(supportedMediaTypes)) {
                if (responseMediaType.isCompatible(supportedMediaType)) {
                    isSupported = true;
                }
            }
        }

        // If the type didn't match the given types, throw an exception.
        if (!isSupported) {
            // responseMediaType is never null here, because a null type has already passed.
            throw new RuntimeException("The response media type, "
                                       + responseMediaType.toString()
                                       + ", is not supported for this service.");
        }
    }
}
