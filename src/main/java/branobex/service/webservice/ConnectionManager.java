package branobex.service.webservice;

/**
 * A manager of the HTTP(S) connections to an outside web service; its
 * implementations put the connection settings (timeouts, proxies, pooling)
 * in place.
 */
public interface ConnectionManager {
}
