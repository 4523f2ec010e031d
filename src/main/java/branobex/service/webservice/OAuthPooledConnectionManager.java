/*
 * Builds Jersey clients over the Apache connector that all draw on one pooled connection manager
 * from a ConnectionPoolState. Each client gets the provider's timeouts and proxy handling as they
 * are at the time it is built.
 */
package branobex.service.webservice;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import org.glassfish.jersey.apache.connector.ApacheClientProperties;
import org.glassfish.jersey.apache.connector.ApacheConnectorProvider;
import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.RequestEntityProcessing;

/**
 * An OAuth connection manager whose clients share one connection pool.
 */
public class OAuthPooledConnectionManager extends OAuthBaseConnectionManager {

    private final ConnectionPoolState _poolState;

    public OAuthPooledConnectionManager(ConnectionManagerConfigProvider configProvider, ConnectionPoolState poolState) {
        super(configProvider);
        // Without a given pool state this manager keeps its own, so its clients share a pool only
        // among themselves.
        _poolState = (poolState != null) ? poolState : new ConnectionPoolState();
    }

    /**
     * A client over the shared pool, with the configured timeouts and proxy handling.
     */
    @Override
    public Client getClient() throws Exception {
        // Settings are read per client, so a change in the provider applies to the next client
        // built.
        ConnectionManagerConfigProvider.ConnectionManagerConfiguration config = _configProvider.getConfiguration();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.connectorProvider(new ApacheConnectorProvider());
        clientConfig.property(ApacheClientProperties.CONNECTION_MANAGER, _poolState.getPool());
        // Marking the manager shared means closing a client, as OAuthAccessTokenProvider does
        // after each request, leaves the pool open for later clients.
        clientConfig.property(ApacheClientProperties.CONNECTION_MANAGER_SHARED, true);
        clientConfig.property(ClientProperties.CONNECT_TIMEOUT, config.getConnectTimeout());
        clientConfig.property(ClientProperties.READ_TIMEOUT, config.getReadTimeout());
        // bodies (token forms) go with their length, not chunked, which not every endpoint reads
        clientConfig.property(ClientProperties.REQUEST_ENTITY_PROCESSING, RequestEntityProcessing.BUFFERED);
        // Proxy handling from BaseConnectionManager is applied according to these settings'
        // ignore-proxy flag.
        useSystemProperties(config, clientConfig);
        return ClientBuilder.newClient(clientConfig);
    }
}
