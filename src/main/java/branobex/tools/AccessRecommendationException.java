/*
 * A GeneralException subtype for a failure to obtain access recommendations, so callers can catch
 * it on its own.
 */
package branobex.tools;

/**
 * Thrown when access recommendations cannot be obtained. The REST layer
 * answers it with HTTP 500.
 */
public class AccessRecommendationException extends GeneralException {

    private static final long serialVersionUID = 1L;
}
