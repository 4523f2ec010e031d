/*
 * Adds a password change to an account request. The change is a Set request on the password
 * attribute, and its expiration argument is worked out by a PasswordPolice from the factory's
 * current context.
 */
package branobex.web.identity;

import branobex.api.BranoBexFactory;
import branobex.api.PasswordPolice;
import branobex.api.PasswordPolice.Expiry;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.tools.GeneralException;

/**
 * Puts password changes into provisioning requests.
 */
public class PasswordHelper {

    /**
     * Private so the class is used only through its static method.
     */
    private PasswordHelper() {
    }

    /**
     * Add to the account request the setting of the identity's password, with the Date it
     * expires under the given expiry as the request's
     * {@value PasswordPolice#ATT_PASSWORD_EXPIRATION} argument (none for never).
     */
    public static void addPasswordChangesToAccountRequest(Identity identity, String password,
                                                          AccountRequest acctReq, Expiry expiry)
        throws GeneralException {
        AttributeRequest req = new AttributeRequest(ProvisioningPlan.ATT_PASSWORD, ProvisioningPlan.Operation.Set, password);
        // A new PasswordPolice is built for each call on the factory's current context rather than
        // on one passed in. The expiry argument decides the date stored under the expiration key.
        req.put(PasswordPolice.ATT_PASSWORD_EXPIRATION,
                new PasswordPolice(BranoBexFactory.getCurrentContext()).getExpirationDate(expiry));
        acctReq.add(req);
    }
}
