package branobex.integration;

/**
 * Checks the credentials of a call to IntegrationServlet.
 */
public interface Authenticator {

    /**
     * @return true when the user and password may call the servlet
     */
    boolean authenticate(String user, String password) throws Exception;
}
