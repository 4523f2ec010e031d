/*
 * Defines only the scimType keywords, as an enum with one constant per keyword and no fields or
 * methods.
 */
package branobex.scim.common;

/**
 * The SCIM error response (RFC 7644 section 3.12).
 */
public class ErrorResponse {

    /**
     * The scimType detail error keywords of RFC 7644 section 3.12.
     */
    public enum ScimType {
        INVALID_FILTER,
        TOO_MANY,
        UNIQUENESS,
        MUTABILITY,
        INVALID_SYNTAX,
        INVALID_PATH,
        NO_TARGET,
        INVALID_VALUE,
        INVALID_VERS,
        SENSITIVE
    }
}
