/*
 * Exception type whose only behavior is passing its message to GeneralException.
 */
package branobex.service.oauth;

import branobex.tools.GeneralException;

public class OAuthTokenExpiredException extends GeneralException {
    private static final long serialVersionUID = 1L;

    public OAuthTokenExpiredException(String msg) {
        super(msg);
    }
}
