/*
 * A checked exception for a refused token request. It pairs one of a fixed set of OAuth error
 * codes with a free-text description and turns both into the map used as the response body.
 */
package branobex.service.oauth;

import java.util.HashMap;
import java.util.Map;

/**
 * A refused token request, carrying the OAuth 2.0 error code (RFC 6749,
 * section 5.2) that the token endpoint answers with.
 */
public class OAuthTokenRequestException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final String ERROR = "error";
    public static final String ERROR_DESCRIPTION = "error_description";

    /**
     * The error codes; toString gives the code as sent.
     */
    public enum ErrorType {
        INVALID_REQUEST("invalid_request"),
        INVALID_CLIENT("invalid_client"),
        INVALID_GRANT("invalid_grant"),
        UNAUTHORIZED_CLIENT("unauthorized_client"),
        UNSUPPORTED_GRANT_TYPE("unsupported_grant_type"),
        INVALID_SCOPE("invalid_scope");

        private final String code;

        ErrorType(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    private final ErrorType errorType;

    public OAuthTokenRequestException(ErrorType errorType, String description) {
        // The description becomes the exception message, which toMap sends as error_description.
        super(description);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * The error body: "error" and, when there is one, "error_description".
     */
    public Map<String, Object> toMap() {
        // Each call builds a new map, so a caller may add entries to it without changing later
        // results.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(ERROR, errorType.toString());
        // Example: INVALID_CLIENT with "Client authentication failed." gives error invalid_client
        // and that description; a null description leaves the key out.
        if (getMessage() != null)
            map.put(ERROR_DESCRIPTION, getMessage());
        return map;
    }
}
