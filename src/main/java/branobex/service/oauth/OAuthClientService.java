/*
 * Looks up OAuth clients and settings stored as attributes of one named Configuration object,
 * fetched through the context. Every call reads that object again by name and nothing is cached
 * here, so changes to the stored configuration show on the next call. A missing object, a missing
 * attribute or a value of the wrong type gives an empty client list or null rather than an error.
 */
package branobex.service.oauth;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.OAuthClient;
import branobex.object.OAuthConfiguration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Reads and keeps the OAuth clients and settings. They live in the
 * Configuration object {@value #CONFIG_NAME}: the clients as a list under
 * {@value #ATT_CLIENTS}, the settings under {@value #ATT_CONFIGURATION}.
 */
public class OAuthClientService {

    public static final String CONFIG_NAME = "OAuthConfiguration";
    public static final String ATT_CLIENTS = "oauthClients";
    public static final String ATT_CONFIGURATION = "oauthConfiguration";

    private final BranoBexContext context;

    public OAuthClientService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * @return the client with this client id, or null
     * @throws IllegalStateException when the configuration cannot be read
     */
    public OAuthClient getClient(String clientId) {
        // Null or empty ids return null before any lookup, so they never match a client whose id
        // is empty.
        if (Util.isNullOrEmpty(clientId))
            return null;
        try {
            // A linear scan with an exact, case-sensitive match; if several clients share an id,
            // the first one in the stored list wins.
            for (OAuthClient client : getClients()) {
                if (clientId.equals(client.getClientId()))
                    return client;
            }
        } catch (GeneralException e) {
            // Turns the checked read failure into an unchecked one, so a failed read reaches
            // callers as an exception rather than as a null client.
            throw new IllegalStateException("Unable to read the OAuth clients", e);
        }
        return null;
    }

    private List<OAuthClient> getClients() throws GeneralException {
        List<OAuthClient> clients = new ArrayList<OAuthClient>();
        Configuration config = getConfigurationObject(false);
        Object value = (config != null) ? config.get(ATT_CLIENTS) : null;
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (o instanceof OAuthClient)
                    clients.add((OAuthClient) o);
            }
        }
        return clients;
    }

    /**
     * @return the OAuth settings, or null when none are kept
     */
    public OAuthConfiguration getConfiguration() throws GeneralException {
        Configuration config = getConfigurationObject(false);
        Object value = (config != null) ? config.get(ATT_CONFIGURATION) : null;
        return (value instanceof OAuthConfiguration) ? (OAuthConfiguration) value : null;
    }

    private Configuration getConfigurationObject(boolean create) throws GeneralException {
        Configuration config = context.getObjectByName(Configuration.class, CONFIG_NAME);
        if (config == null && create) {
            config = new Configuration();
            config.setName(CONFIG_NAME);
        }
        return config;
    }
}
