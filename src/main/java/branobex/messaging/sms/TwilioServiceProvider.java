/*
 * Sends each SMSMessage through the Twilio REST API and reads fresh options from the injected
 * provider on every send. send checks the options and the receiving number, then creates the
 * message with a client from getClient. getClient caches one client and rebuilds it only when the
 * account id, the token or the API URL change. createClient picks, in this order, a client that
 * redirects to the configured API URL, one that goes through the https proxy system properties, or
 * a plain one. Twilio failures come back as a GeneralException.
 */
package branobex.messaging.sms;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.twilio.exception.TwilioException;
import com.twilio.http.NetworkHttpClient;
import com.twilio.http.Request;
import com.twilio.http.Response;
import com.twilio.http.TwilioRestClient;
import com.twilio.rest.api.v2010.account.Message;
import com.twilio.type.PhoneNumber;

import branobex.messaging.MessagingServiceProvider;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Sends SMS messages through the Twilio REST API with the account and sender
 * number of the options it is given. When the https.proxyHost system
 * property is set, requests go through that proxy (https.proxyPort, default
 * 443). When the options name an API URL, requests go to that base URL
 * instead (a local server).
 */
public class TwilioServiceProvider implements MessagingServiceProvider<SMSMessage> {

    private static final Log log = LogFactory.getLog(TwilioServiceProvider.class);

    /**
     * The Twilio account and the number messages are sent from.
     */
    public static class TwilioOptions {

        private String accountSid;
        private String authToken;
        private String fromPhone;
        private String apiUrl;

        public String getAccountSid() {
            return accountSid;
        }

        public void setAccountSid(String accountSid) {
            this.accountSid = accountSid;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public String getFromPhone() {
            return fromPhone;
        }

        public void setFromPhone(String fromPhone) {
            this.fromPhone = fromPhone;
        }

        /**
         * The base URL the REST calls go to instead of the provider's own
         * address (a local server, say); null for the provider's address.
         */
        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }
    }

    /**
     * Read on every send, so changed options take effect without a new provider instance.
     */
    private final Provider<TwilioOptions> optionsProvider;

    /**
     * The client and the account it was built for; rebuilt when the account
     * settings change.
     */
    private TwilioRestClient client;
    /**
     * The account id, token and API URL the cached client was built for; read and written only
     * under the getClient lock.
     */
    private String clientKey;

    @Inject
    public TwilioServiceProvider(Provider<TwilioOptions> optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    /**
     * Send the message from the configured number; returns the message sid
     * Twilio gave it.
     */
    @Override
    public String send(SMSMessage message) throws GeneralException {
        TwilioOptions options = optionsProvider.get();
        // All three settings are needed to authenticate and to name the sender, so they are
        // checked before any network call is made.
        if (options == null || Util.isNullOrEmpty(options.getAccountSid())
                || Util.isNullOrEmpty(options.getAuthToken())
                || Util.isNullOrEmpty(options.getFromPhone()))
            throw new GeneralException("The SMS settings (account id, auth token, from phone) are incomplete");
        if (Util.isNullOrEmpty(message.getTo()))
            throw new GeneralException("The SMS message has no receiving number");
        try {
            // The creator takes the receiving number first, then the sending number, then the
            // body.
            Message sent = Message.creator(new PhoneNumber(message.getTo()),
                                           new PhoneNumber(options.getFromPhone()),
                                           message.getBody())
                                  .create(getClient(options));
            log.debug("Sent SMS " + sent.getSid() + " to " + message.getTo());
            return sent.getSid();
        } catch (TwilioException e) {
            throw new GeneralException("Sending the SMS to " + message.getTo() + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Synchronized so that concurrent sends share one client and never see client and clientKey
     * out of step.
     */
    private synchronized TwilioRestClient getClient(TwilioOptions options) {
        // The proxy properties are not part of the key, so a change to https.proxyHost or
        // https.proxyPort alone does not rebuild a cached client.
        String key = options.getAccountSid() + ":" + options.getAuthToken() + "@" + options.getApiUrl();
        if (client == null || !key.equals(clientKey)) {
            client = createClient(options);
            clientKey = key;
        }
        return client;
    }

    /**
     * A client for the account, through the https proxy when one is set.
     */
    protected TwilioRestClient createClient(TwilioOptions options) {
        // An API URL takes precedence over the proxy: the client built here never uses the https
        // proxy properties.
        if (Util.isNotNullOrEmpty(options.getApiUrl()))
            return new TwilioRestClient.Builder(options.getAccountSid(), options.getAuthToken())
                .httpClient(new ApiUrlHttpClient(options.getApiUrl())).build();
        String proxyHost = System.getProperty("https.proxyHost");
        if (Util.isNotNullOrEmpty(proxyHost)) {
            int proxyPort = Util.atoi(System.getProperty("https.proxyPort", "443"));
            return new ProxiedTwilioClientCreator(options.getAccountSid(), options.getAuthToken(),
                                                  proxyHost, proxyPort).getClient();
        }
        return new TwilioRestClient.Builder(options.getAccountSid(), options.getAuthToken()).build();
    }

    /**
     * Sends each request to the same path under another base URL, with the
     * same method, credentials and parameters.
     */
    static class ApiUrlHttpClient extends NetworkHttpClient {

        private final String apiUrl;

        ApiUrlHttpClient(String apiUrl) {
            // A single trailing slash is cut off, so that appending a path that starts with "/"
            // gives base + "/a" rather than base + "//a".
            this.apiUrl = apiUrl.endsWith("/") ? apiUrl.substring(0, apiUrl.length() - 1) : apiUrl;
        }

        @Override
        public Response makeRequest(Request request) {
            Request moved;
            try {
                // The scheme, host and port of the library's URL are replaced by apiUrl; only its
                // path is kept.
                moved = new Request(request.getMethod(), apiUrl + new URL(request.getUrl()).getPath());
            } catch (MalformedURLException e) {
                // A URL the library built that cannot be parsed is reported unchecked, because
                // makeRequest declares no checked exception.
                throw new IllegalStateException(e);
            }
            // The credentials and both parameter maps are copied value by value, so a parameter
            // with several values keeps all of them.
            moved.setAuth(request.getUsername(), request.getPassword());
            request.getQueryParams().forEach((k, vs) -> vs.forEach(v -> moved.addQueryParam(k, v)));
            request.getPostParams().forEach((k, vs) -> vs.forEach(v -> moved.addPostParam(k, v)));
            return super.makeRequest(moved);
        }
    }
}
