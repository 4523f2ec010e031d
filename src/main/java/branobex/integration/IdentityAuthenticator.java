/*
 * Authenticates an integration caller by logging the user in as one of the program's identities in
 * a private context. Any login failure reported as GeneralException counts as a refusal, and the
 * context is always released.
 */
package branobex.integration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Lets a caller of IntegrationServlet in when the user and password log in
 * as one of this program's identities.
 */
public class IdentityAuthenticator implements Authenticator {

    private static final Log log = LogFactory.getLog(IdentityAuthenticator.class);

    @Override
    public boolean authenticate(String user, String password) throws Exception {
        // Each call gets its own private context, released in the finally block on every path.
        BranoBexContext context = BranoBexFactory.createPrivateContext();
        try {
            // A login that returns no identity also counts as a refusal.
            return context.authenticate(user, password) != null;
        } catch (GeneralException e) {
            // Only the user name and the message are logged, never the password.
            log.info("Integration call refused for " + user + ": " + e.getMessage());
            return false;
        } finally {
            BranoBexFactory.releasePrivateContext(context);
        }
    }
}
