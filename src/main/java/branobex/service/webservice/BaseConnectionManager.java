/*
 * Sets up a Jersey client backed by Apache HttpClient so that requests follow the JVM's proxy
 * system properties and the configured timeouts, unless the config says to ignore proxies.
 * useSystemProperties reads the http and https proxy properties into two holders and builds a
 * route planner from them. It then registers a builder callback that applies the timeouts, the
 * system properties and that planner when the client is built. The planner keeps the default proxy
 * choice but swaps in the scheme named by the matching protocol's proxyScheme property.
 */
package branobex.service.webservice;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.protocol.HttpContext;
import org.glassfish.jersey.apache.connector.ApacheHttpClientBuilderConfigurator;
import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.RequestEntityProcessing;

import branobex.tools.Util;

/**
 * The BaseConnectionManager is responsible for putting in place
 * any basic HTTP(S) connection config.
 *
 */
public abstract class BaseConnectionManager implements ConnectionManager {
    private static final Log LOG = LogFactory.getLog(BaseConnectionManager.class);

    /**
     * Given the config, use the system connection properties when creating the client.
     * @param config Config that governs the timeouts and HTTP(S) proxy behavior
     * @param clientConfig Jersey client config to be modified
     */
    protected void useSystemProperties(ConnectionManagerConfigProvider.ConnectionManagerConfiguration config, ClientConfig clientConfig) throws Exception {
        // On this path nothing is registered, so neither the timeouts nor the custom route planner
        // reach the client.
        if (config.isIgnoreProxy()) {
            LOG.debug("Ignoring Java system properties for proxies");
        } else {
            // Create and set a custom HTTP route planner
            BasicHttpProxyProperties httpsProxyProps = new BasicHttpProxyProperties("https");
            BasicHttpProxyProperties httpProxyProps = new BasicHttpProxyProperties("http");
            HttpRoutePlanner routePlanner = new IIQRoutePlanner(httpProxyProps, httpsProxyProps);
            clientConfig.register((ApacheHttpClientBuilderConfigurator) (HttpClientBuilder httpClientBuilder) -> {
                // The connect timeout governs both opening a connection and leasing one from the
                // pool. The read timeout becomes the socket timeout.
                RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(config.getConnectTimeout()).
                    setConnectionRequestTimeout(config.getConnectTimeout()).
                    setSocketTimeout(config.getReadTimeout()).
                    build();
                httpClientBuilder.setDefaultRequestConfig(requestConfig);

                LOG.debug("Using Java system properties for proxy settings");

                httpClientBuilder.useSystemProperties();
                // An explicit planner replaces the builder's own system-property planner, so this
                // one does all proxy routing.
                httpClientBuilder.setRoutePlanner(routePlanner);
                return httpClientBuilder;
            });

            // Buffering makes Jersey send request bodies with a known length instead of chunked.
            // It is switched on if either protocol has a non-empty host and a nonzero port.
            if (httpsProxyProps.isSet() || httpProxyProps.isSet()) {
                LOG.debug("Entity processing will be buffered to support proxying");
                clientConfig.property(ClientProperties.REQUEST_ENTITY_PROCESSING, RequestEntityProcessing.BUFFERED);
            }
        }
    }

    /**
     * Holder class for http(s) proxy properties
     */
    private static class BasicHttpProxyProperties {
        private final String host;
        private final int port;
        private final String userName, password;
        private final String scheme;
        private final String nonProxyHosts;

        /**
         * Property names take the protocol as a prefix: "https" reads https.proxyHost,
         * https.proxyPort, https.proxyUser and https.proxyPassword. nonProxyHosts always comes
         * from the http prefix. The scheme defaults to "http" when its property is absent.
         */
        private BasicHttpProxyProperties(String protocol) {
            host = System.getProperty(protocol + ".proxyHost");
            port = Util.atoi(System.getProperty(protocol + ".proxyPort"));
            userName = System.getProperty(protocol + ".proxyUser");
            password = System.getProperty(protocol + ".proxyPassword");
            nonProxyHosts = System.getProperty("http.nonProxyHosts");
            scheme = System.getProperty(protocol + ".proxyScheme", "http");
        }

        public boolean isSet() {
            return Util.isNotNullOrEmpty(host) && port != 0;
        }

        /**
         * Compares the host strings with null-safe equality and the ports exactly. For example, a
         * holder for myproxy:8080 matches a proxy at myproxy:8080 but not one at myproxy:3128.
         */
        public boolean matches(String otherHost, int otherPort) {
            return Util.nullSafeEq(host, otherHost) && port == otherPort;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getScheme() {
            return scheme;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getNonProxyHosts() {
            return nonProxyHosts;
        }
    }

    /**
     * Overridden SystemDefaultRoutePlanner that replaces the scheme of a
     * matching proxy with the scheme configured in the proxyScheme system
     * property when the two differ.
     */
    private static class IIQRoutePlanner extends SystemDefaultRoutePlanner {

        private BasicHttpProxyProperties httpProps;
        private BasicHttpProxyProperties httpsProps;

        public IIQRoutePlanner(BasicHttpProxyProperties httpProps, BasicHttpProxyProperties httpsProps) {
            // A null selector makes the superclass ask the JVM's default ProxySelector on each
            // call.
            super(null);
            this.httpProps = httpProps;
            this.httpsProps = httpsProps;
        }

        @Override
        protected HttpHost determineProxy(final HttpHost target,
                                        final HttpRequest request,
                                        final HttpContext context)
            throws HttpException {

            // A null result means a direct connection, which is returned unchanged.
            final HttpHost proxy = super.determineProxy(target, request, context);
            if (proxy != null) {
                URI targetURI = null;
                try {
                    targetURI = new URI(target.toURI());
                } catch (URISyntaxException ex) {
                    throw new HttpException("Cannot convert host to URI: " + target, ex);
                }

                String newScheme = null;

                if ("http".equalsIgnoreCase(targetURI.getScheme()) && httpProps.matches(proxy.getHostName(), proxy.getPort()) && !Util.nullSafeEq(proxy.getSchemeName(),httpProps.getScheme())){
                    newScheme = httpProps.getScheme();
                }

               if ("https".equalsIgnoreCase(targetURI.getScheme()) && httpsProps.matches(proxy.getHostName(), proxy.getPort()) && !Util.nullSafeEq(proxy.getSchemeName(),httpsProps.getScheme())){
                    newScheme = httpsProps.getScheme();
                }

               if ( newScheme != null ) {
                   LOG.debug("Changing schema for proxy " + proxy.getHostName() + ":" + proxy.getPort() + " to " + newScheme);
                   // Host and port are kept, and only the scheme is replaced.
                   return new HttpHost(proxy.getHostName(), proxy.getPort(), newScheme);
               }
            }
            return proxy;
        }

    }
}
