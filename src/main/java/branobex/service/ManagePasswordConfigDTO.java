/*
 * Reads the delegated password-generation flag from the system configuration once, when built, and
 * exposes it read-only.
 */
package branobex.service;

import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.web.UserContext;

/**
 * DTO representing select configuration option for the Manage Password Page
 */
public class ManagePasswordConfigDTO {
    private boolean allowGeneratePasswordDelegated;

    public ManagePasswordConfigDTO(UserContext userContext) throws GeneralException {

        // Rejecting a null context first stops the configuration lookup below from dereferencing
        // null.
        if (null == userContext) {
            throw new InvalidParameterException("userContext");
        }

        Configuration systemConfig = userContext.getContext().getConfiguration();
        // True is passed as the fallback for this key, and later configuration changes do not
        // reach this instance.
        allowGeneratePasswordDelegated = systemConfig.getBoolean("allowGeneratePasswordDelegated", true);
    }

    public boolean isAllowGeneratePasswordDelegated() {
        return allowGeneratePasswordDelegated;
    }
}
