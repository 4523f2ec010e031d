/*
 * Defines the checked exception the SCIM layer throws; it carries the HTTP status and optional
 * scimType that the user resource turns into a SCIM error body.
 */
package branobex.scim.common;

import javax.servlet.http.HttpServletResponse;

/**
 * A SCIM failure, carrying the HTTP status and optional scimType that the
 * error response reports.
 */
public class SCIMException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int status;
    private final ErrorResponse.ScimType scimType;

    /**
     * A failure with status 500 (internal server error).
     */
    public SCIMException(String message) {
        // Without a status the failure is reported as a server error (500) with no scimType.
        this(message, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }

    public SCIMException(String message, int status) {
        // A null scimType leaves the "scimType" member out of the error body.
        this(message, status, null);
    }

    public SCIMException(String message, int status, ErrorResponse.ScimType scimType) {
        super(message);
        this.status = status;
        this.scimType = scimType;
    }

    public int getStatus() {
        return status;
    }

    public ErrorResponse.ScimType getScimType() {
        return scimType;
    }
}
