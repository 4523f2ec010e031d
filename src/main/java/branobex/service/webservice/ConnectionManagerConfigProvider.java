/*
 * Supplies a connection manager with an immutable set of connection settings, which the manager
 * reads each time it needs them. OAuthDynamicConfigProvider reads these settings from a
 * Configuration.
 */
package branobex.service.webservice;

/**
 * Gives a connection manager its connection settings.
 */
public interface ConnectionManagerConfigProvider {

    /**
     * The settings to use now.
     */
    ConnectionManagerConfiguration getConfiguration();

    /**
     * Timeouts (milliseconds) and whether the JVM's proxy properties are ignored.
     */
    class ConnectionManagerConfiguration {

        /**
         * The fields are final and set only by the constructor, so one instance never changes
         * after it is handed out. The constructor takes the values as given; defaults for missing
         * or non-positive timeouts are applied by the provider.
         */
        private final boolean _ignoreProxy;
        private final int _connectTimeout;
        private final int _readTimeout;

        public ConnectionManagerConfiguration(boolean ignoreProxy, int connectTimeout, int readTimeout) {
            _ignoreProxy = ignoreProxy;
            _connectTimeout = connectTimeout;
            _readTimeout = readTimeout;
        }

        public boolean isIgnoreProxy() {
            return _ignoreProxy;
        }

        public int getConnectTimeout() {
            return _connectTimeout;
        }

        public int getReadTimeout() {
            return _readTimeout;
        }
    }
}
