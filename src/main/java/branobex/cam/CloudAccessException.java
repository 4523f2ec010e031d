/*
 * Exception type for the CAM package; each constructor hands its message and cause, when given, to
 * the matching GeneralException constructor.
 */
package branobex.cam;

import branobex.tools.GeneralException;

/**
 * Generic exception class for entire CAM package.
 */
public class CloudAccessException extends GeneralException {

    /**
     * Implicitly calls GeneralException's no-argument constructor.
     */
    public CloudAccessException() {
    }

    public CloudAccessException(String message) {
        super(message);
    }

    public CloudAccessException(Throwable cause) {
        super(cause);
    }

    public CloudAccessException(String message, Throwable cause) {
        super(message, cause);
    }

}
