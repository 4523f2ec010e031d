package branobex.service.webservice;

/**
 * The state of the connection pool that a pooled connection manager keeps
 * across the clients it hands out; one is given to each manager when it is made.
 */
public class ConnectionPoolState {
}
