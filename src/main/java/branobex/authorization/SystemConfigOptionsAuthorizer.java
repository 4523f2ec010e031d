/*
 * Reads the system configuration on every call and allows access when any listed boolean option is
 * true. With no options listed, or no configuration, access is refused. The answer therefore
 * follows the current configuration rather than a value captured at construction.
 */
package branobex.authorization;

import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Lets the user in when at least one of the named options of the system
 * configuration is true.
 */
public class SystemConfigOptionsAuthorizer implements Authorizer {

    private final String[] options;

    public SystemConfigOptionsAuthorizer(String... options) {
        // Null varargs become an empty array, which always refuses.
        this.options = (options != null) ? options : new String[0];
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        Configuration config = userContext.getContext().getConfiguration();
        if (config != null) {
            for (String option : options) {
                if (config.getBoolean(option))
                    return;
            }
        }
        throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
    }
}
