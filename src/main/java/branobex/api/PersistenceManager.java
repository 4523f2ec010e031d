/*
 * Declares the storage contract for BranoBexObjects: reading by id, name or query options, saving
 * and importing, removing and bulk updating, locking objects, and controlling transactions and the
 * cache. Because it extends Resolver, it can be passed wherever a Resolver is expected.
 * LockParameters bundles what lockObject needs to find one object and lock it. Writes go between
 * startTransaction and either commitTransaction or rollbackTransaction. Calls to decache, attach
 * and reconnect decide which objects the session holds and which later reads come fresh from
 * storage.
 */
package branobex.api;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Resolver;
import branobex.tools.GeneralException;

/**
 * Storage of BranoBexObjects: reading by id or name, searching with
 * {@link QueryOptions}, saving, removing, locking and transactions.
 */
public interface PersistenceManager extends Resolver {

    //////////////////////////////////////////////////////////////////////
    //
    // LockParameters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Which object to lock and how: the object whose column has the value,
     * with a lock type ("transaction" holds a database row lock until the
     * transaction ends, "persistent" stores a lock on the object that
     * outlives the transaction) and a timeout in seconds.
     */
    public static class LockParameters implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Column and value together pick the one object to lock. The fields are package-private,
         * so code in branobex.api can set them without the setters.
         */
        String _column;
        Object _value;
        /**
         * Defaults to a transaction lock, so a caller who sets only column and value gets a row
         * lock that ends with the transaction.
         */
        String _lockType = "transaction";
        /**
         * Starts at 0, which getLockTimeout treats as the default wait.
         */
        int _lockTimeout;

        public LockParameters() {
        }

        public String getColumn() {
            return _column;
        }

        public void setColumn(String column) {
            _column = column;
        }

        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        public String getLockType() {
            return _lockType;
        }

        public void setLockType(String lockType) {
            // The type is free text; nothing in this class checks it against the two kinds named
            // above.
            _lockType = lockType;
        }

        /**
         * Seconds to wait for a lock held by someone else; 0 or less waits
         * for the default.
         */
        public int getLockTimeout() {
            return _lockTimeout;
        }

        public void setLockTimeout(int seconds) {
            _lockTimeout = seconds;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Transactions and session
    //
    //////////////////////////////////////////////////////////////////////

    public void startTransaction() throws GeneralException;

    /**
     * Ends the transaction begun by startTransaction; transaction-type locks taken inside it last
     * only until it ends.
     */
    public void commitTransaction() throws GeneralException;

    /**
     * Undoes the work since startTransaction and, like a commit, ends the transaction and its
     * transaction locks.
     */
    public void rollbackTransaction() throws GeneralException;

    /**
     * Drop every cached object, so later reads come from storage.
     */
    public void decache() throws GeneralException;

    /**
     * Drop one object from the cache.
     */
    public void decache(Object object) throws GeneralException;

    /**
     * Bring an object read by another session into this one.
     */
    public void attach(BranoBexObject object) throws GeneralException;

    /**
     * Replace the underlying session with a fresh one.
     */
    public void reconnect() throws GeneralException;

    public void close() throws GeneralException;

    //////////////////////////////////////////////////////////////////////
    //
    // Reading
    //
    //////////////////////////////////////////////////////////////////////

    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException;

    /**
     * Use getObject when the caller may hold either an id or a name.
     */
    public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException;

    /**
     * An object by id, or by name when no object has that id.
     */
    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException;

    /**
     * The one object that matches the filter, null when none does; more
     * than one match is an error.
     */
    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException;

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException;

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions options) throws GeneralException;

    /**
     * Takes the same options as getObjects but returns only how many objects match.
     */
    public int countObjects(Class<?> cls, QueryOptions options) throws GeneralException;

    /**
     * Gives the matching objects one at a time instead of as a list, which suits results too large
     * to hold at once.
     */
    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions options) throws GeneralException;

    /**
     * Rows of the named properties of the matching objects.
     */
    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, List<String> properties)
            throws GeneralException;

    /**
     * Rows of the properties named in a comma-separated list.
     */
    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, String properties)
            throws GeneralException;

    /**
     * Rows of a query in the store's query language ("sql:" in front
     * for native SQL), with named parameters.
     */
    @SuppressWarnings("rawtypes")
    public Iterator search(String query, Map<String, Object> args, QueryOptions options) throws GeneralException;

    //////////////////////////////////////////////////////////////////////
    //
    // Writing
    //
    //////////////////////////////////////////////////////////////////////

    public void saveObject(BranoBexObject object) throws GeneralException;

    /**
     * Save an object read from outside, matching it to a stored one by id
     * or name.
     */
    public void importObject(BranoBexObject object) throws GeneralException;

    /**
     * Removes a single object; removeObjects below removes every object matching a query.
     */
    public void removeObject(BranoBexObject object) throws GeneralException;

    /**
     * Remove every object that matches; null options remove them all.
     */
    public void removeObjects(Class<?> cls, QueryOptions options) throws GeneralException;

    /**
     * Run a bulk update statement in the store's query language, with
     * named parameters; returns the number of objects changed.
     */
    public int update(String query, Map<String, Object> args) throws GeneralException;

    //////////////////////////////////////////////////////////////////////
    //
    // Locking
    //
    //////////////////////////////////////////////////////////////////////

    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException;

    /**
     * Locks by id, with the lock settings in a map, where lockObject takes them in a
     * LockParameters.
     */
    public <T extends BranoBexObject> T lockObjectById(Class<T> cls, String id, Map<String, Object> options)
            throws GeneralException;

    /**
     * Same as lockObjectById, but finds the object by its name.
     */
    public <T extends BranoBexObject> T lockObjectByName(Class<T> cls, String name, Map<String, Object> options)
            throws GeneralException;

    /**
     * Releases a lock taken through one of the lockObject methods.
     */
    public <T extends BranoBexObject> void unlockObject(T object) throws GeneralException;
}
