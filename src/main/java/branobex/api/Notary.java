/*
 * Verifies the credentials given with an electronic signature by passing them to the context's
 * authenticate. A missing or rejected login becomes a GeneralException that carries the
 * esig_popup_auth_failure message.
 */
package branobex.api;

import branobex.connector.ExpiredPasswordException;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Checks the credentials given with an electronic signature: the signer's
 * account and password must be those of an identity, checked through the
 * context's authentication.
 */
public class Notary {

    private final BranoBexContext context;

    public Notary(BranoBexContext context) {
        this.context = context;
    }

    /**
     * @return the identity whose account and password these are
     * @throws GeneralException when no account or password is given or they do not match
     */
    public Identity authenticate(String accountId, String password)
        throws GeneralException, ExpiredPasswordException {
        // An empty account or password is refused before the context is asked, with the same
        // message as a wrong password, so the two cases look alike to the signer.
        if (Util.isNullOrEmpty(accountId) || Util.isNullOrEmpty(password))
            throw new GeneralException(new Message("esig_popup_auth_failure"));
        // An ExpiredPasswordException from the context is not caught here and reaches the caller.
        Identity identity = context.authenticate(accountId, password);
        if (identity == null)
            throw new GeneralException(new Message("esig_popup_auth_failure"));
        return identity;
    }
}
