/*
 * Serves as the server's BranoBexContext: every persistence call goes through pm() to a
 * ClassPersistenceManager, and pm() refuses work once the context is closed. An instance made with
 * the no-argument constructor is a prototype that only holds the configured manager and data
 * source. getContext() turns it into a working context whose manager is a new
 * ClassPersistenceManager built over the prototype's. close() marks a working context closed and
 * closes its manager, and prepare() must run before the context is reused: it builds a fresh
 * manager from the prototype's and ends any impersonation. Authentication, reference resolution,
 * rules, scripts and mail all reach the database through this same path.
 */
package branobex.server;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Interceptor;
import org.hibernate.engine.spi.SessionImplementor;

import branobex.api.BranoBexContext;
import branobex.api.DatabaseInstance;
import branobex.api.EmailNotifier;
import branobex.api.Notifier;
import branobex.api.EncodingUtil;
import branobex.api.LockTracker;
import branobex.connector.ExpiredPasswordException;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.EmailOptions;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.PersistenceOptions;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.RuleRunner;
import branobex.object.Script;
import branobex.persistence.BranoBexBaseInterceptor;
import branobex.persistence.ClassPersistenceManager;
import branobex.persistence.HibernatePersistenceManager;
import branobex.service.dataextract.InterceptedDeleteService;
import branobex.tools.EmailException;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The BranoBexContext of the server. Persistence goes to a
 * ClassPersistenceManager of the context's own; rules and scripts to the
 * Environment's RuleRunner; mail to the EmailNotifier the system
 * configuration chooses;
 * secrets through the Transformer.
 *
 * The instances built by the beans file are prototypes: BranoBexFactory
 * asks each for getContext(), which gives a new working context over a copy
 * of the prototype's persistence manager (so with sessions of its own).
 */
public class InternalContext implements BranoBexContext {

    private static final Log log = LogFactory.getLog(InternalContext.class);

    /**
     * Key of the password in the authentication information map.
     */
    public static final String AUTHN_PASSWORD = "password";

    /**
     * The identity attribute holding its password, hashed (EncodingUtil.encode)
     * or encrypted.
     */
    public static final String ATT_PASSWORD = "password";

    /**
     * Name of the context binding handed to rules and scripts.
     */
    public static final String ARG_CONTEXT = "context";

    /**
     * Fixed at construction; it decides whether getContext() makes a new context or returns this
     * one, and it is shown by toString().
     */
    private final boolean _prototype;
    /**
     * The prototype's manager, kept so that prepare() can build a fresh copy after close(); it
     * stays null in a prototype itself.
     */
    private ClassPersistenceManager _prototypeManager;
    private ClassPersistenceManager _persistenceManager;
    private DataSource _dataSource;
    private String _userName;
    /**
     * The user name from before the first impersonate() call; it is non-null only while an
     * identity is impersonated.
     */
    private String _originalUserName;
    private Identity _impersonated;
    private boolean _scopeResults;
    /**
     * Set by close() and cleared by prepare(); pm() checks it before every persistence call.
     */
    private boolean _closed;
    /**
     * Emptied by close(), so properties never outlive a close/prepare cycle.
     */
    private final Map<String, Object> _properties = new HashMap<String, Object>();

    /**
     * A prototype, configured through its setters.
     */
    public InternalContext() {
        _prototype = true;
    }

    /**
     * A working context made from a prototype.
     */
    protected InternalContext(InternalContext prototype) {
        _prototype = false;
        // The copy source is the prototype's own manager, not its _prototypeManager, which stays
        // null in a prototype.
        _prototypeManager = prototype._persistenceManager;
        _dataSource = prototype._dataSource;
        // A prototype whose setPersistenceManager was never called cannot give contexts, so this
        // fails before any copy is attempted.
        if (_prototypeManager == null)
            throw new IllegalStateException("The context prototype has no persistence manager");
        _persistenceManager = new ClassPersistenceManager(_prototypeManager);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Configuration
    //
    //////////////////////////////////////////////////////////////////////

    public void setPersistenceManager(ClassPersistenceManager pm) {
        _persistenceManager = pm;
    }

    public ClassPersistenceManager getPersistenceManager() {
        return _persistenceManager;
    }

    public void setDataSource(DataSource ds) {
        _dataSource = ds;
    }

    @Override
    public DatabaseInstance getDatabaseInstance() {
        // Goes through getPersistenceManager() rather than pm(), so it still answers on a closed
        // context.
        return getPersistenceManager().getDatabaseInstance();
    }

    /**
     * The options the context's own database applies while saving; null
     * when none were set.
     */
    public PersistenceOptions getPersistenceOptions() {
        // Returns null instead of throwing when the session carries some other interceptor; the
        // setter below throws in that case instead.
        BranoBexBaseInterceptor i = interceptor();
        return (i != null) ? i.getPersistenceOptions() : null;
    }

    public void setPersistenceOptions(PersistenceOptions ops) {
        BranoBexBaseInterceptor i = interceptor();
        if (i == null)
            throw new IllegalStateException("The session of " + this + " has no BranoBex interceptor");
        i.setPersistenceOptions(ops);
    }

    private BranoBexBaseInterceptor interceptor() {
        // getManager(null) selects the manager of the context's own database; its Hibernate
        // session must be a SessionImplementor for the cast to hold.
        HibernatePersistenceManager hpm = pm().getManager(null);
        Interceptor i = ((SessionImplementor) hpm.getSession()).getInterceptor();
        return (i instanceof BranoBexBaseInterceptor) ? (BranoBexBaseInterceptor) i : null;
    }

    private ClassPersistenceManager pm() {
        // The closed check comes first, so a closed context always reports "closed", even though
        // it still holds a manager.
        if (_closed)
            throw new IllegalStateException("The context is closed");
        if (_persistenceManager == null)
            throw new IllegalStateException("The context has no persistence manager");
        return _persistenceManager;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Context
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A new working context for a prototype; a working context returns
     * itself.
     */
    public BranoBexContext getContext() {
        // Each call on a prototype yields an independent context with its own sessions; callers of
        // a working context share it.
        return _prototype ? new InternalContext(this) : this;
    }

    /**
     * Make the context ready for a new operation: a closed context gets a
     * fresh persistence manager, and any impersonation ends.
     */
    public void prepare() {
        if (_closed) {
            // A working context copies the prototype's manager. A prototype has no
            // _prototypeManager, so it copies its own closed manager instead.
            _persistenceManager = new ClassPersistenceManager(
                (_prototypeManager != null) ? _prototypeManager : _persistenceManager);
            _closed = false;
        }
        // impersonate(null) puts back the user name saved when impersonation began.
        if (_impersonated != null)
            impersonate(null);
    }

    public Connection getConnection() throws GeneralException {
        // Without a data source the session's own connection is used, and getJdbcConnection()
        // opens a transaction for it. A data source connection is new and not tied to the session.
        if (_dataSource == null)
            return getJdbcConnection();
        try {
            return _dataSource.getConnection();
        } catch (SQLException e) {
            throw new GeneralException("Unable to open a connection: " + e.getMessage(), e);
        }
    }

    /**
     * The connection of the session of the context's own database, inside
     * a transaction; it is closed with the transaction or the context.
     */
    public Connection getJdbcConnection() throws GeneralException {
        HibernatePersistenceManager hpm = pm().getManager(null);
        // The transaction starts before the connection is taken, so plain JDBC work on it is part
        // of the session's transaction.
        hpm.startTransaction();
        try {
            // The lambda returns the session's JDBC connection itself rather than a new one.
            return hpm.getSession().doReturningWork(c -> c);
        } catch (RuntimeException e) {
            throw new GeneralException("Unable to get the connection: " + e.getMessage(), e);
        }
    }

    public boolean isClosed() {
        return _closed;
    }

    /**
     * Clears the impersonation state as well, so a later impersonate(null) cannot bring back a
     * name from before this call.
     */
    public void setUserName(String userName) {
        _userName = userName;
        _originalUserName = null;
        _impersonated = null;
    }

    public String getUserName() {
        return _userName;
    }

    /**
     * Act as the identity until the context closes or another one is
     * impersonated; null goes back to the user the context was made for.
     */
    public void impersonate(Identity identity) {
        // Example: with _userName "u1", impersonating "a" saves "u1" and sets "a"; impersonating
        // "b" then keeps "u1" saved; impersonate(null) restores "u1".
        if (identity == null) {
            if (_impersonated != null)
                _userName = _originalUserName;
            _impersonated = null;
            _originalUserName = null;
            return;
        }
        // The original name is saved only on the first impersonation, so chained impersonations
        // still return to the first user.
        if (_impersonated == null)
            _originalUserName = _userName;
        _impersonated = identity;
        _userName = identity.getName();
    }

    public void setScopeResults(boolean b) {
        _scopeResults = b;
    }

    public boolean getScopeResults() {
        return _scopeResults;
    }

    /**
     * The system configuration; an empty one, not stored, when the
     * database holds none yet.
     */
    public Configuration getConfiguration() throws GeneralException {
        // When the database holds no configuration, the object built here is new and unsaved; it
        // is stored only if a caller saves it.
        Configuration config = getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        if (config == null) {
            config = new Configuration();
            config.setName(Configuration.OBJ_NAME);
        }
        return config;
    }

    public Object getProperty(String name) {
        return _properties.get(name);
    }

    public void setProperty(String name, Object value) {
        // A null value removes the key, so getProperty() cannot tell a property set to null from
        // one never set.
        if (value == null)
            _properties.remove(name);
        else
            _properties.put(name, value);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Secrets and authentication
    //
    //////////////////////////////////////////////////////////////////////

    public String encrypt(String str) throws GeneralException {
        return TransformerWrapper.encrypt(str);
    }

    /**
     * Encrypt; with s2k the key is derived from the setting with a salt of
     * the value's own. Hashed and already encrypted values come back as
     * they are.
     */
    public String encrypt(String str, boolean s2k) throws GeneralException {
        // A hashed value cannot be turned back into plain text, so it is logged and passed through
        // unchanged rather than rejected.
        if (EncodingUtil.isHashed(str)) {
            log.error("A hashed value cannot be encrypted; it is returned as it is");
            return str;
        }
        return TransformerWrapper.getTransformer().encode(str, true, s2k);
    }

    public String decrypt(String encrypted) throws GeneralException {
        return TransformerWrapper.decrypt(encrypted);
    }

    /**
     * The identity whose stored password (hashed or encrypted, see
     * ATT_PASSWORD) matches.
     * Unknown users, inactive identities and wrong passwords fail alike.
     */
    public Identity authenticate(String user, String password)
        throws GeneralException, ExpiredPasswordException {
        // A null or empty user, or a null password, fails before any lookup; an empty password
        // still goes on to the match.
        if (Util.isNullOrEmpty(user) || password == null)
            throw new GeneralException("Authentication failed: no user name or password given");
        Identity identity = getObjectByName(Identity.class, user);
        // All three causes give the same message and exception, so a caller cannot tell which
        // check failed.
        if (identity == null || identity.isInactive() || !EncodingUtil.isMatch(password, getStoredPassword(identity))) {
            log.info("Authentication failed for " + user);
            throw new GeneralException("Authentication failed for " + user);
        }
        return identity;
    }

    /**
     * The identity's password as stored (hashed or encrypted): Identity
     * has no password property, so it is kept in its attributes under
     * {@value #ATT_PASSWORD}.
     */
    private static String getStoredPassword(Identity identity) {
        // The attribute is read through toString(), so a non-String value is compared in its
        // string form.
        Object value = identity.getAttribute(ATT_PASSWORD);
        return (value != null) ? value.toString() : null;
    }

    /**
     * Authenticate with the password in the map under "password".
     */
    public Identity authenticate(String user, Map<String, Object> authnInfo)
        throws GeneralException, ExpiredPasswordException {
        // A null map is treated the same as a map without a password; the value is passed on in
        // its toString() form.
        Object password = (authnInfo != null) ? authnInfo.get(AUTHN_PASSWORD) : null;
        if (password == null)
            throw new GeneralException("Authentication failed for " + user + ": no password given");
        return authenticate(user, password.toString());
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Rules, scripts and mail
    //
    //////////////////////////////////////////////////////////////////////

    public Object runRule(Rule rule, Map<String, Object> params) throws GeneralException {
        // Rules always receive the context under "context" unless the caller already bound that
        // name.
        return ruleRunner().runRule(rule, withContext(params));
    }

    public Object runScript(Script script, Map<String, Object> params) throws GeneralException {
        return ruleRunner().runScript(script, withContext(params));
    }

    private RuleRunner ruleRunner() throws GeneralException {
        // The runner is looked up on every call, so a change to the Environment's runner applies
        // to the next rule.
        RuleRunner runner = Environment.getEnvironment().getRuleRunner();
        if (runner == null)
            throw new GeneralException("No rule runner is configured");
        return runner;
    }

    /**
     * The arguments with this context bound as "context" unless the caller
     * bound one.
     */
    private Map<String, Object> withContext(Map<String, Object> params) {
        // The caller's map is copied, never changed. A caller key "context", even one mapped to
        // null, is kept, because containsKey() is what is tested.
        Map<String, Object> args = new HashMap<String, Object>();
        if (params != null)
            args.putAll(params);
        if (!args.containsKey(ARG_CONTEXT))
            args.put(ARG_CONTEXT, this);
        return args;
    }

    public void sendEmailNotification(EmailTemplate template, EmailOptions options)
        throws GeneralException, EmailException {
        // The notifier is chosen again from the stored configuration on every call, so
        // configuration changes apply to the next mail.
        EmailNotifier notifier = EmailNotifier.getEmailNotifier(getConfiguration());
        notifier.sendEmailNotification(this, template, options);
        // the same notification as a Teams chat message (when enableTeamsNotifications is set)
        // once the mail is delivered: sent now, not queued as an Email Request for later
        if (options != null && (options.isSendImmediate() || options.isForceImmediate()))
            new Notifier(this).sendNotification(template, options);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // XMLReferenceResolver
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The object by id, else by name; a class name without a package is
     * taken from branobex.object.
     */
    @SuppressWarnings("unchecked")
    public Object getReferencedObject(String className, String id, String name) throws GeneralException {
        if (className == null)
            throw new GeneralException("Reference without a class");
        // Example: "Identity" becomes "branobex.object.Identity", while "a.b.C" is used as given.
        String cname = (className.indexOf('.') < 0) ? "branobex.object." + className : className;
        Class<?> cls;
        try {
            cls = Class.forName(cname);
        } catch (ClassNotFoundException e) {
            throw new GeneralException("Unknown class in reference: " + className, e);
        }
        // This check is what makes the unchecked cast on the next lines hold.
        if (!BranoBexObject.class.isAssignableFrom(cls))
            throw new GeneralException("Not a persistent class in reference: " + className);
        Class<? extends BranoBexObject> ocls = (Class<? extends BranoBexObject>) cls;
        Object obj = null;
        // The id is tried first; the name is used only when there is no id or nothing has that id.
        // With both null the result is null.
        if (id != null)
            obj = getObjectById(ocls, id);
        if (obj == null && name != null)
            obj = getObjectByName(ocls, name);
        return obj;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // PersistenceManager
    //
    //////////////////////////////////////////////////////////////////////

    public void startTransaction() throws GeneralException {
        pm().startTransaction();
    }

    public void commitTransaction() throws GeneralException {
        pm().commitTransaction();
    }

    public void rollbackTransaction() throws GeneralException {
        pm().rollbackTransaction();
    }

    public void decache() throws GeneralException {
        pm().decache();
    }

    public void decache(Object object) throws GeneralException {
        pm().decache(object);
    }

    public void attach(BranoBexObject object) throws GeneralException {
        pm().attach(object);
    }

    public void reconnect() throws GeneralException {
        pm().reconnect();
    }

    /**
     * Close the sessions; uncommitted work is rolled back. prepare()
     * opens the context again.
     */
    public void close() throws GeneralException {
        // Closing twice does nothing, so close() can be called from several cleanup paths.
        if (_closed)
            return;
        // The flag is set before the manager is closed, so the context counts as closed even if
        // that close throws.
        _closed = true;
        // The user name is kept, so a context reopened by prepare() still acts for the same user.
        _properties.clear();
        _impersonated = null;
        _originalUserName = null;
        if (_persistenceManager != null)
            _persistenceManager.close();
    }

    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
        return pm().getObjectById(cls, id);
    }

    public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
        return pm().getObjectByName(cls, name);
    }

    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException {
        return pm().getObject(cls, idOrName);
    }

    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException {
        return pm().getUniqueObject(cls, filter);
    }

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException {
        return pm().getObjects(cls);
    }

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions options) throws GeneralException {
        return pm().getObjects(cls, options);
    }

    public int countObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        return pm().countObjects(cls, options);
    }

    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions options) throws GeneralException {
        return pm().search(cls, options);
    }

    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, List<String> properties)
        throws GeneralException {
        return pm().search(cls, options, properties);
    }

    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, String properties)
        throws GeneralException {
        return pm().search(cls, options, properties);
    }

    @SuppressWarnings("rawtypes")
    public Iterator search(String query, Map<String, Object> args, QueryOptions options) throws GeneralException {
        return pm().search(query, args, options);
    }

    public void saveObject(BranoBexObject object) throws GeneralException {
        pm().saveObject(object);
    }

    public void importObject(BranoBexObject object) throws GeneralException {
        pm().importObject(object);
    }

    /**
     * Remove an object; on the main database an object of a type that an
     * extract configuration intercepts is first recorded as its InterceptedDelete.
     */
    public void removeObject(BranoBexObject object) throws GeneralException {
        // The interception is recorded before the removal, through this same context and its
        // session.
        if (object != null && getDatabaseInstance() == DatabaseInstance.IIQ)
            new InterceptedDeleteService(this).intercept(object);
        pm().removeObject(object);
    }

    public void removeObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        pm().removeObjects(cls, options);
    }

    public int update(String query, Map<String, Object> args) throws GeneralException {
        return pm().update(query, args);
    }

    /**
     * Lock; persistent locks are recorded with the LockTracker until
     * unlocked.
     */
    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException {
        // Only a persistent lock is tracked; a lock of any other type is left to the session.
        T obj = pm().lockObject(cls, params);
        if (obj != null && params != null
            && HibernatePersistenceManager.LOCK_TYPE_PERSISTENT.equals(params.getLockType()))
            LockTracker.addLock(obj);
        return obj;
    }

    public <T extends BranoBexObject> T lockObjectById(Class<T> cls, String id, Map<String, Object> options)
        throws GeneralException {
        T obj = pm().lockObjectById(cls, id, options);
        track(obj, options);
        return obj;
    }

    public <T extends BranoBexObject> T lockObjectByName(Class<T> cls, String name, Map<String, Object> options)
        throws GeneralException {
        T obj = pm().lockObjectByName(cls, name, options);
        track(obj, options);
        return obj;
    }

    private static void track(BranoBexObject obj, Map<String, Object> options) {
        // The lock type is compared in its toString() form; null options or a missing type mean
        // nothing is tracked.
        Object type = (options != null) ? options.get(HibernatePersistenceManager.OPT_LOCK_TYPE) : null;
        if (obj != null && type != null && HibernatePersistenceManager.LOCK_TYPE_PERSISTENT.equals(type.toString()))
            LockTracker.addLock(obj);
    }

    public <T extends BranoBexObject> void unlockObject(T object) throws GeneralException {
        // The tracker entry is dropped only after the persistence manager has unlocked the object.
        pm().unlockObject(object);
        LockTracker.removeLock(object);
    }

    @Override
    public String toString() {
        // Reads the field directly instead of going through pm(), so a closed context or a
        // prototype can still be printed, as in the interceptor error message.
        DatabaseInstance instance = (_persistenceManager != null) ? _persistenceManager.getDatabaseInstance() : null;
        return "InternalContext[" + instance + (_prototype ? " prototype" : "")
            + ((_userName != null) ? " user=" + _userName : "") + (_closed ? " closed" : "") + "]";
    }
}
