/*
 * Base class for connection managers that get their settings from a
 * ConnectionManagerConfigProvider. OAuthDynamicConfigProvider reads those settings from a
 * Configuration on every request, with default values where they are missing.
 */
package branobex.service.webservice;

import java.util.function.Supplier;

import branobex.object.Configuration;

/**
 * Base of the connection managers for web services reached with an OAuth
 * token: the proxy handling of BaseConnectionManager, with settings from a
 * config provider.
 */
public abstract class OAuthBaseConnectionManager extends BaseConnectionManager {

    /**
     * Subclasses ask this provider for settings when they build each client, not once at
     * construction.
     */
    protected final ConnectionManagerConfigProvider _configProvider;

    protected OAuthBaseConnectionManager(ConnectionManagerConfigProvider configProvider) {
        _configProvider = configProvider;
    }

    /**
     * Reads the connection settings from a Configuration each time they are
     * asked for, so changes to the Configuration apply without a restart.
     */
    public static class OAuthDynamicConfigProvider implements ConnectionManagerConfigProvider {

        /** Configuration key: connect timeout in milliseconds. */
        public static final String CONNECT_TIMEOUT = "webServiceConnectTimeout";
        /** Configuration key: read timeout in milliseconds. */
        public static final String READ_TIMEOUT = "webServiceReadTimeout";
        /** Configuration key: true to ignore the JVM's proxy properties. */
        public static final String IGNORE_PROXY = "webServiceIgnoreProxy";

        /**
         * Defaults in milliseconds: 10 seconds to connect, 30 seconds to read.
         */
        public static final int DEFAULT_CONNECT_TIMEOUT = 10000;
        public static final int DEFAULT_READ_TIMEOUT = 30000;

        private final Supplier<Configuration> _configSupplier;

        public OAuthDynamicConfigProvider(Supplier<Configuration> configSupplier) {
            _configSupplier = configSupplier;
        }

        @Override
        public ConnectionManagerConfiguration getConfiguration() {
            // The supplier is called on every request. A null Configuration gives both default
            // timeouts, with the proxy properties not ignored.
            Configuration config = _configSupplier.get();
            if (config == null)
                return new ConnectionManagerConfiguration(false, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
            // A timeout of zero or less falls back to its default. For example, connect 0 and read
            // 5000 give 10000 and 5000.
            int connect = config.getInt(CONNECT_TIMEOUT);
            int read = config.getInt(READ_TIMEOUT);
            return new ConnectionManagerConfiguration(config.getBoolean(IGNORE_PROXY, false),
                (connect > 0) ? connect : DEFAULT_CONNECT_TIMEOUT,
                (read > 0) ? read : DEFAULT_READ_TIMEOUT);
        }
    }
}
