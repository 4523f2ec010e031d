package branobex.api;

import java.sql.Connection;
import java.util.Map;

import branobex.connector.ExpiredPasswordException;
import branobex.object.Configuration;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Identity;
import branobex.object.RuleRunner;
import branobex.tools.EmailException;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * The main execution context for all interactions with the BranoBex persistence layer.
 *
 */
public interface BranoBexContext extends PersistenceManager, RuleRunner, XMLReferenceResolver {

    /**
     * Declared here so callers holding this interface can ask for a BranoBexContext through the
     * same type.
     */
    public BranoBexContext getContext();

    /**
     * Prepare the context for use with a new operation.
     */
    public abstract void prepare();

    /**
     * Get access to a JDBC connection to the
     * BranoBex database.  This doesn't have to be in a transaction,
     * but care must be taken since we use PersistenceManager and JDBC with the
     * same underlying connection objects.  <p>
     *
     * When the connection is to obtained via JNDI, it must be closed
     * by the client. When obtained from the connection pool, closing
     * the connection returns it to the pool.<p>
     *
     * @deprecated
     * Use {@link #getJdbcConnection()} instead, as it is more explicit as to the
     * connection being returned.
     */
    @Deprecated
    public Connection getConnection() throws GeneralException;

    /**
     * Get the underlying JDBC connection being used by this context. There is no
     * need to close this connection when done (it is handled when context closes)
     *
     * @throws GeneralException
     */
    public Connection getJdbcConnection() throws GeneralException;

    /**
     * Return true if the context is closed.
     */
    public boolean isClosed();

    /**
     * Set the user name to be associated with the context.
     */
    public void setUserName(String userName);

    /**
     * Return the user name associated with the context.
     */
    public String getUserName();

    /**
     * Fetch an Identity by name and temporarily assume their
     * security context for the purposes of this session.
     * This is meant to be used only in special cases when
     * you want to impersonate someones's context without
     * having to provide their password.  Impersonation
     * however is forever in the context session, once
     * assumed it persists until the context is closed
     * or another identity is impersonated.
     *
     * WARNING: This should be used only with extreme care
     * since it allows ignoring the normal password checking.
     */
    public void impersonate(Identity identity);

    /**
     * Set whether we should limit results to scopable objects
     * by the owner's effective scope list.
     */
    public void setScopeResults(boolean b);

    /**
     * Return whethere we should limit results to scopable object
     * by the owner's effective scope list.
     */
    public boolean getScopeResults();

    /**
     * Get the configuration object for this context.
     */
    public Configuration getConfiguration() throws GeneralException;

    /**
     * Encrypt a string. The string should be in the form:
     *  prefix:value
     * OR
     *  value
     */
    public String encrypt(String str) throws GeneralException;

    /**
     * Variant of encrypt(String) that also takes an s2k flag. Input takes the same prefix:value or
     * bare value form.
     */
    public String encrypt(String str, boolean s2k) throws GeneralException;

    /**
     * Decrypt a string. The string should be in the form:
     *  prefix:value
     */
    public String decrypt(String encrypted) throws GeneralException;

    /**
     * Server-side support for emailing a notification.
     *
     * @param template Template containing the message.
     * @param options Options that can override the template.
     * @throws GeneralException
     * @throws EmailException
     */
    public void sendEmailNotification(EmailTemplate template,
                                      EmailOptions options)
            throws GeneralException, EmailException;

    /**
     * Validate a password and create an Identity if it is correct.
     */
    public Identity authenticate(String user, String password)
            throws GeneralException, ExpiredPasswordException;

    /**
     * Validate the given authentication information and create an Identity if it is correct.
     */
    public Identity authenticate(String user, Map<String, Object> authnInfo)
        throws GeneralException, ExpiredPasswordException;

    /**
     * Retrieves an arbitrary object by key.
     */
    public abstract Object getProperty(String name);

    /**
     * Store an arbitrary object by key in the context.
     */
    public abstract void setProperty(String name, Object value);

    /**
     * Return the database instance that refers to the database using the "iiq" JDBC pool. This is
     * the default instance.
     */
    default public DatabaseInstance getDatabaseInstance() {
        // Implementations that do not override this always report the iiq instance, whatever
        // connection getJdbcConnection hands back.
        return DatabaseInstance.IIQ;
    }

}
