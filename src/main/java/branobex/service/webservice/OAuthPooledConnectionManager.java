package branobex.service.webservice;

/**
 * An OAuth connection manager whose clients share one connection pool.
 */
public class OAuthPooledConnectionManager extends OAuthBaseConnectionManager {

    private final ConnectionPoolState _poolState;

    public OAuthPooledConnectionManager(ConnectionManagerConfigProvider configProvider, ConnectionPoolState poolState) {
        super(configProvider);
        _poolState = (poolState != null) ? poolState : new ConnectionPoolState();
    }
}
