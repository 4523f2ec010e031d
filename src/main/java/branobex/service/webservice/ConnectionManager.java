package branobex.service.webservice;

import javax.ws.rs.client.Client;

/**
 * A manager of the HTTP(S) connections to an outside web service; its
 * implementations put the connection settings (timeouts, proxies, pooling)
 * in place.
 */
public interface ConnectionManager {

    /**
     * A client whose requests go through this manager's connections, with its settings.
     */
    Client getClient() throws Exception;
}
