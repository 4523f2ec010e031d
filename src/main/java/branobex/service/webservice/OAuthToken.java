/*
 * Holds a token string with an absolute expiry that is computed once, at construction, from the
 * current clock. The getter hands out a copy of that expiry, so a caller that changes the returned
 * Date does not change the token.
 */
package branobex.service.webservice;

import java.util.Date;

/**
 * An OAuth access token as a token endpoint returned it, with the time it
 * expires: {@code expires_in} seconds after it was received. A token that
 * came without a lifetime counts as expired at once, so it is not reused.
 */
public class OAuthToken {

    private final String _accessToken;
    private final Date _expiryDate;

    /**
     * @param accessToken the access_token value
     * @param expiresIn   the expires_in value in seconds, null when none was given
     */
    public OAuthToken(String accessToken, Integer expiresIn) {
        _accessToken = accessToken;
        long now = System.currentTimeMillis();
        // Seconds become milliseconds in long arithmetic, so 3600 gives 3,600,000 ms without int
        // overflow. A null, zero or negative value gives 0, which makes the expiry equal to now.
        long lifetime = (expiresIn != null && expiresIn > 0) ? expiresIn * 1000L : 0L;
        _expiryDate = new Date(now + lifetime);
    }

    public String getAccessToken() {
        return _accessToken;
    }

    /**
     * When the token stops being valid.
     */
    public Date getExpiryDate() {
        return new Date(_expiryDate.getTime());
    }
}
