package branobex.authorization;

import branobex.Version;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Makes sure the user is a CAMs enabled instance.
 *
 */
public class CAMEnabledAuthorizer implements Authorizer {

    /**
     * Holds no state, so one shared instance can serve all requests.
     */
    private static final CAMEnabledAuthorizer INSTANCE = new CAMEnabledAuthorizer();

    /**
     * Static method to retrieve the singleton instance of this authorizer class.
     * @return The singleton instance.
     */
    public static CAMEnabledAuthorizer get() {
        return INSTANCE;
    }

    /**
     * Constructor.
     */
    public CAMEnabledAuthorizer() {
        super();
    }

    /* (non-Javadoc)
     * @see branobex.authorization.Authorizer#authorize(branobex.web.UserContext)
     */
    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        // The check ignores the user, so every caller gets the same result; userContext is only
        // read when the feature is disabled.
        if (!Version.isCAMEnabled()) {

            String localizedMsg = new Message("ui_cam_disabled")
                    .getLocalizedMessage(userContext.getLocale(), userContext.getUserTimeZone());

            throw new UnauthorizedAccessException(localizedMsg);
        }
    }
}
