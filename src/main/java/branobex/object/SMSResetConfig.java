/*
 * Groups the four strings needed to send reset texts, namely the account id, the auth token, the
 * sending number and the API base URL, as XML properties with plain getters and setters. No value
 * is derived or checked here.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Settings of password reset by text message: the account at the SMS provider
 * (Twilio) and the number the messages are sent from. Kept in the system
 * configuration under "smsResetConfig".
 */
@XMLClass
public class SMSResetConfig extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * All four fields start null and stay so until set, since the constructor assigns nothing.
     */
    String _accountId;
    String _authToken;
    String _fromPhone;
    String _apiUrl;

    public SMSResetConfig() {
    }

    /**
     * The provider account id (Twilio account SID).
     */
    @XMLProperty
    public String getAccountId() {
        return _accountId;
    }

    public void setAccountId(String id) {
        _accountId = id;
    }

    @XMLProperty
    public String getAuthToken() {
        return _authToken;
    }

    public void setAuthToken(String token) {
        _authToken = token;
    }

    /**
     * The sending phone number, in E.164 form.
     */
    @XMLProperty
    public String getFromPhone() {
        return _fromPhone;
    }

    public void setFromPhone(String phone) {
        // Stored exactly as given; nothing here checks that the number is in E.164 form.
        _fromPhone = phone;
    }

    /**
     * The base URL of the provider's REST API (scheme, host and port); empty
     * for the provider's own address.
     */
    @XMLProperty
    public String getApiUrl() {
        return _apiUrl;
    }

    public void setApiUrl(String url) {
        _apiUrl = url;
    }
}
