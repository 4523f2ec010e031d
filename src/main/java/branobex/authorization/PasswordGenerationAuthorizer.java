package branobex.authorization;

import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Authorizer to ensure password generation is enabled.
 */
public class PasswordGenerationAuthorizer implements Authorizer {

    /**
     * Authorize the logged in user to generate a password.
     * @param userContext UserContext
     * @throws GeneralException If error occurs.
     */
    @Override
    public void authorize(UserContext userContext) throws GeneralException {

        // Check if password generation is enabled.
        Configuration sysConfig = userContext.getContext().getConfiguration();
        // Only the system configuration flag is checked here. The logged-in user's rights and
        // identity play no part.
        if (!sysConfig.getBoolean("allowGeneratePasswordDelegated")) {
            throw new UnauthorizedAccessException(new Message("lcm_manage_passwords_generation_disabled"));
        }
    }
}
