/*
 * Sends each persistence call to a HibernatePersistenceManager chosen by the database of the class
 * involved. There is one manager per database, created on first use from the matching session
 * factory and kept in _managers until close. Calls given an object route by its runtime class,
 * calls given a class route by that class, and calls with neither use _databaseInstance.
 * Transactions start only on the manager of the context's own database. Commit, rollback, decache,
 * reconnect and close reach every manager opened so far, in DatabaseInstance order.
 */
package branobex.persistence;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;

import branobex.api.DatabaseInstance;
import branobex.api.PersistenceManager;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * The persistence manager of a context: sends each call to the
 * HibernatePersistenceManager of the database the class lives in (see
 * {@link ClassMappingUtil#getDatabaseInstanceForClass}). Calls without a
 * class go to the context's own database; transactions, decache and close
 * go to every manager opened so far.
 *
 * A prototype is configured with the session factories and its database;
 * each context makes its own copy, whose managers open their own sessions.
 */
public class ClassPersistenceManager implements PersistenceManager {

    private static final Log log = LogFactory.getLog(ClassPersistenceManager.class);

    /**
     * Shared configuration: the prototype's factories are copied into each context's manager.
     */
    Map<DatabaseInstance, SessionFactory> _sessionFactories = new EnumMap<DatabaseInstance, SessionFactory>(DatabaseInstance.class);
    DatabaseInstance _databaseInstance = DatabaseInstance.IIQ;
    /**
     * Filled by getManager, one entry per database, each manager with its own sessions; the
     * prototype constructor leaves it empty.
     */
    Map<DatabaseInstance, HibernatePersistenceManager> _managers =
        new EnumMap<DatabaseInstance, HibernatePersistenceManager>(DatabaseInstance.class);

    public ClassPersistenceManager() {
    }

    /**
     * A manager over the same session factories and database as the
     * prototype, with sessions of its own.
     */
    public ClassPersistenceManager(ClassPersistenceManager prototype) {
        // putAll copies the factory references, so the copy shares the session factories but
        // starts with no managers.
        _sessionFactories.putAll(prototype._sessionFactories);
        _databaseInstance = prototype._databaseInstance;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Configuration
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The session factories keyed by DatabaseInstance name.
     */
    public void setSessionFactories(Map<String, SessionFactory> factories) {
        // Earlier factories are replaced; a null map leaves none.
        _sessionFactories.clear();
        if (factories != null) {
            for (Map.Entry<String, SessionFactory> e : factories.entrySet())
                _sessionFactories.put(DatabaseInstance.valueOf(e.getKey()), e.getValue());
        }
    }

    /**
     * The database of calls that name no class.
     */
    public void setDatabaseInstance(DatabaseInstance instance) {
        // Null falls back to IIQ.
        _databaseInstance = (instance != null) ? instance : DatabaseInstance.IIQ;
    }

    public DatabaseInstance getDatabaseInstance() {
        return _databaseInstance;
    }

    /**
     * The manager of the database the class lives in; null gives the
     * manager of this context's own database.
     */
    public HibernatePersistenceManager getManager(Class<?> cls) {
        DatabaseInstance instance = (cls == null) ? _databaseInstance
            : ClassMappingUtil.getDatabaseInstanceForClass(cls);
        // A database with no factory is redirected, with a warning, to the context's own database,
        // so its classes are read and written there.
        if (!_sessionFactories.containsKey(instance)) {
            log.warn("No session factory for database " + instance + ", using " + _databaseInstance);
            instance = _databaseInstance;
        }
        HibernatePersistenceManager hpm = _managers.get(instance);
        if (hpm == null) {
            SessionFactory sf = _sessionFactories.get(instance);
            // Reached only when the context's own database has no factory either.
            if (sf == null)
                throw new IllegalStateException("No session factory for database " + instance);
            // Created on first use and reused by every later call of this context.
            hpm = new HibernatePersistenceManager(sf, instance);
            _managers.put(instance, hpm);
        }
        return hpm;
    }

    private HibernatePersistenceManager managerFor(Object obj) {
        // A null object is routed to the context's own database.
        return getManager((obj == null) ? null : obj.getClass());
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Transactions and session
    //
    //////////////////////////////////////////////////////////////////////

    public void startTransaction() throws GeneralException {
        // Only the context's own database gets a transaction. A manager opened later for another
        // database is not in it, though commit and rollback still reach it.
        getManager(null).startTransaction();
    }

    public void commitTransaction() throws GeneralException {
        // Commits in DatabaseInstance order; an exception stops the loop, so the managers after it
        // are not committed.
        for (HibernatePersistenceManager hpm : _managers.values())
            hpm.commitTransaction();
    }

    public void rollbackTransaction() throws GeneralException {
        for (HibernatePersistenceManager hpm : _managers.values())
            hpm.rollbackTransaction();
    }

    public void decache() throws GeneralException {
        for (HibernatePersistenceManager hpm : _managers.values())
            hpm.decache();
    }

    public void decache(Object object) throws GeneralException {
        // Null means everything, in every manager opened so far.
        if (object == null)
            decache();
        else
            managerFor(object).decache(object);
    }

    public void attach(BranoBexObject object) throws GeneralException {
        managerFor(object).attach(object);
    }

    public void reconnect() throws GeneralException {
        for (HibernatePersistenceManager hpm : _managers.values())
            hpm.reconnect();
    }

    public void close() throws GeneralException {
        GeneralException first = null;
        // Every manager is closed even if an earlier one fails. The first failure is rethrown at
        // the end, and later failures are dropped.
        for (HibernatePersistenceManager hpm : _managers.values()) {
            try {
                hpm.close();
            } catch (GeneralException e) {
                if (first == null)
                    first = e;
            }
        }
        // The map is cleared before the rethrow, so even a failed close leaves no managers, and
        // the next call opens new ones.
        _managers.clear();
        if (first != null)
            throw first;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Reading
    //
    //////////////////////////////////////////////////////////////////////

    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
        return getManager(cls).getObjectById(cls, id);
    }

    public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
        return getManager(cls).getObjectByName(cls, name);
    }

    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException {
        return getManager(cls).getObject(cls, idOrName);
    }

    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException {
        return getManager(cls).getUniqueObject(cls, filter);
    }

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException {
        return getManager(cls).getObjects(cls);
    }

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions options) throws GeneralException {
        return getManager(cls).getObjects(cls, options);
    }

    public int countObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        // Counting and bulk removal route by the class given, so they reach the same database as
        // the reads of that class.
        return getManager(cls).countObjects(cls, options);
    }

    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions options) throws GeneralException {
        return getManager(cls).search(cls, options);
    }

    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, List<String> properties)
            throws GeneralException {
        return getManager(cls).search(cls, options, properties);
    }

    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, String properties)
            throws GeneralException {
        return getManager(cls).search(cls, options, properties);
    }

    @SuppressWarnings("rawtypes")
    public Iterator search(String query, Map<String, Object> args, QueryOptions options) throws GeneralException {
        // A query string carries no class, so it always runs on the context's own database, as
        // update does.
        return getManager(null).search(query, args, options);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Writing
    //
    //////////////////////////////////////////////////////////////////////

    public void saveObject(BranoBexObject object) throws GeneralException {
        // Written through the manager of the object's own database, which may not be the one
        // startTransaction opened a transaction on.
        managerFor(object).saveObject(object);
    }

    public void importObject(BranoBexObject object) throws GeneralException {
        managerFor(object).importObject(object);
    }

    public void removeObject(BranoBexObject object) throws GeneralException {
        managerFor(object).removeObject(object);
    }

    public void removeObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        getManager(cls).removeObjects(cls, options);
    }

    public int update(String query, Map<String, Object> args) throws GeneralException {
        return getManager(null).update(query, args);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Locking
    //
    //////////////////////////////////////////////////////////////////////

    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException {
        return getManager(cls).lockObject(cls, params);
    }

    public <T extends BranoBexObject> T lockObjectById(Class<T> cls, String id, Map<String, Object> options)
            throws GeneralException {
        return getManager(cls).lockObjectById(cls, id, options);
    }

    public <T extends BranoBexObject> T lockObjectByName(Class<T> cls, String name, Map<String, Object> options)
            throws GeneralException {
        return getManager(cls).lockObjectByName(cls, name, options);
    }

    public <T extends BranoBexObject> void unlockObject(T object) throws GeneralException {
        // Routed by the object's runtime class, so the unlock reaches the manager of the database
        // that class maps to.
        managerFor(object).unlockObject(object);
    }
}
