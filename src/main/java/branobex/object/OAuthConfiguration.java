/*
 * Holds the REST API's OAuth settings as a plain XML-serializable object. It pairs each check on
 * incoming bearer tokens (scope, audience, issuers) with a Boolean that says whether the check is
 * required. No validation happens here; the setters store values as given.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Settings of the OAuth access to the REST API: how long issued tokens last, and what
 * incoming bearer tokens must carry (scope, audience, issuers) and which of their
 * claims names the identity.
 */
@XMLClass
public class OAuthConfiguration extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper types are used throughout so an unset value stays null and can be told apart from 0
     * or false.
     */
    Integer _accessTokenExpiresInSeconds;
    String _apiAuthScope;
    String _apiAuthAudience;
    String _apiAuthIssuers;
    String _apiCorrelationVariable;
    /**
     * Each of these flags has three states: true, false, or null when never configured. Callers
     * must handle null before unboxing.
     */
    Boolean _scopeRequired;
    Boolean _audienceRequired;
    Boolean _issuersRequired;

    public OAuthConfiguration() {
    }

    /**
     * Lifetime of issued access tokens; null leaves it to the default.
     */
    @XMLProperty
    public Integer getAccessTokenExpiresInSeconds() {
        return _accessTokenExpiresInSeconds;
    }

    public void setAccessTokenExpiresInSeconds(Integer seconds) {
        _accessTokenExpiresInSeconds = seconds;
    }

    @XMLProperty
    public String getApiAuthScope() {
        return _apiAuthScope;
    }

    public void setApiAuthScope(String scope) {
        _apiAuthScope = scope;
    }

    @XMLProperty
    public String getApiAuthAudience() {
        return _apiAuthAudience;
    }

    public void setApiAuthAudience(String audience) {
        _apiAuthAudience = audience;
    }

    /**
     * Comma-separated issuers whose tokens are accepted.
     */
    @XMLProperty
    public String getApiAuthIssuers() {
        return _apiAuthIssuers;
    }

    public void setApiAuthIssuers(String issuers) {
        // Kept as one raw string. The comma-separated list is not split or trimmed here.
        _apiAuthIssuers = issuers;
    }

    /**
     * The token claim whose value is matched to an identity.
     */
    @XMLProperty
    public String getApiCorrelationVariable() {
        return _apiCorrelationVariable;
    }

    public void setApiCorrelationVariable(String variable) {
        _apiCorrelationVariable = variable;
    }

    @XMLProperty
    public Boolean getScopeRequired() {
        return _scopeRequired;
    }

    public void setScopeRequired(Boolean required) {
        _scopeRequired = required;
    }

    @XMLProperty
    public Boolean getAudienceRequired() {
        return _audienceRequired;
    }

    public void setAudienceRequired(Boolean required) {
        _audienceRequired = required;
    }

    @XMLProperty
    public Boolean getIssuersRequired() {
        return _issuersRequired;
    }

    public void setIssuersRequired(Boolean required) {
        _issuersRequired = required;
    }
}
