/*
 * Implements the persistence API on one Hibernate session. begin opens the session lazily and
 * starts a transaction when none is active, so every read and write joins the running transaction
 * until commitTransaction, rollbackTransaction, reconnect or close ends it. Searches go through
 * HqlBuilder, which turns the filters, orderings and projections of a QueryOptions into an HQL
 * string plus named parameters p0, p1 and so on, which run then binds; FilterRenderer is the
 * visitor that renders each filter node. Row locks use pessimistic writes, and persistent locks
 * are stored as LockInfo text and committed at once.
 */
package branobex.persistence;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.LockMode;
import org.hibernate.LockOptions;
import org.hibernate.PessimisticLockException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.dialect.PostgreSQL81Dialect;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.hibernate.type.CollectionType;
import org.hibernate.type.CompositeType;
import org.hibernate.type.CustomType;
import org.hibernate.type.EntityType;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

import branobex.api.DatabaseInstance;
import branobex.api.ObjectAlreadyLockedException;
import branobex.api.PersistenceManager;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.LockInfo;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * PersistenceManager over one Hibernate Session of one database. Every call
 * runs inside a transaction that the first call opens and commit or
 * rollback ends. Filters and query options are turned into HQL with named
 * parameters: paths through many-to-one properties become left joins,
 * paths through collections become exists subqueries (so results are never
 * repeated), join filters join another class under its simple name.
 */
public class HibernatePersistenceManager implements PersistenceManager {

    private static final Log log = LogFactory.getLog(HibernatePersistenceManager.class);

    /**
     * The alias of the searched class in the queries built here.
     */
    public static final String ROOT_ALIAS = "o";

    /**
     * Lock types of LockParameters: a database row lock held until the
     * transaction ends, or a lock stored in the object's lock column.
     */
    public static final String LOCK_TYPE_TRANSACTION = "transaction";
    public static final String LOCK_TYPE_PERSISTENT = "persistent";

    /**
     * Option keys of lockObjectById and lockObjectByName.
     */
    public static final String OPT_LOCK_TYPE = "lockType";
    /**
     * Given in seconds; lockParameters accepts a Number or a numeric string.
     */
    public static final String OPT_LOCK_TIMEOUT = "lockTimeout";

    /**
     * Seconds a lock request waits when the caller gives no timeout.
     */
    public static final int DEFAULT_LOCK_WAIT = 60;

    /**
     * Prefix of queries given in native SQL.
     */
    public static final String SQL_PREFIX = "sql:";

    /**
     * Objects removed between flushes by removeObjects.
     */
    private static final int REMOVE_BATCH = 100;

    /**
     * A bare or schema-qualified identifier such as my_table or schema.my_table. Anything else,
     * such as spaces or a semicolon, is rejected before the name is pasted into the delete
     * statement.
     */
    private static final Pattern TABLE_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?");
    /**
     * Table names that start with spt_ in native SQL, matched without case, which createQuery
     * passes through the branding service.
     */
    private static final Pattern GENERIC_TABLE = Pattern.compile("(?i)\\bspt_\\w+");
    /**
     * An aggregate with one argument: group 1 is the function, group 2 an optional distinct, group
     * 3 a property path or *. For example, "count(distinct type)" gives count, "distinct " and
     * type.
     */
    private static final Pattern FUNCTION = Pattern.compile("(?i)^(\\w+)\\(\\s*(distinct\\s+)?([\\w.*]+)\\s*\\)$");

    SessionFactory _sessionFactory;
    DatabaseInstance _databaseInstance;
    /**
     * Opened lazily by getSession and reopened if found closed; close and reconnect set it to
     * null.
     */
    Session _session;
    BranoBexBaseInterceptor _interceptor;
    /**
     * Shared with the interceptor, and reset whenever the session's cache is dropped.
     */
    LoadDetector _loadDetector = new LoadDetector();

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor and session
    //
    //////////////////////////////////////////////////////////////////////

    public HibernatePersistenceManager(SessionFactory sessionFactory, DatabaseInstance instance) {
        _sessionFactory = sessionFactory;
        // A null instance falls back to DatabaseInstance.IIQ.
        _databaseInstance = (instance != null) ? instance : DatabaseInstance.IIQ;
        // The ACCESS_HISTORY database gets its own interceptor class; either way the interceptor
        // is given this manager and the load detector.
        if (_databaseInstance == DatabaseInstance.ACCESS_HISTORY)
            _interceptor = new BranoBexInterceptorAccessHistory(_databaseInstance);
        else
            _interceptor = new BranoBexBaseInterceptor();
        _interceptor.setHibernatePersistenceManager(this);
        _interceptor.setLoadDetector(_loadDetector);
    }

    public SessionFactory getSessionFactory() {
        return _sessionFactory;
    }

    public DatabaseInstance getDatabaseInstance() {
        return _databaseInstance;
    }

    /**
     * The session of this manager, opened on first use.
     */
    public Session getSession() {
        // Also reopens a session that was closed elsewhere; every session opened here carries the
        // interceptor.
        if (_session == null || !_session.isOpen())
            _session = _sessionFactory.withOptions().interceptor(_interceptor).openSession();
        return _session;
    }

    /**
     * The session with a transaction running.
     */
    private Session begin() {
        Session s = getSession();
        // The interceptor's transaction log is reset only when a new transaction starts, so all
        // calls in one transaction share the same log.
        if (!s.getTransaction().isActive()) {
            s.beginTransaction();
            _interceptor.resetTransactionLog();
        }
        return s;
    }

    private SessionFactoryImplementor factory() {
        return (SessionFactoryImplementor) _sessionFactory;
    }

    /**
     * Wraps a Hibernate runtime failure in the checked GeneralException and keeps it as the cause.
     */
    private static GeneralException fail(String what, RuntimeException e) {
        return new GeneralException(what + ": " + e.getMessage(), e);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Transactions and session
    //
    //////////////////////////////////////////////////////////////////////

    public void startTransaction() throws GeneralException {
        try {
            begin();
        } catch (RuntimeException e) {
            throw fail("Unable to start a transaction", e);
        }
    }

    /**
     * Flush and commit what this session holds.
     */
    public void commitTransaction() throws GeneralException {
        Session s = null;
        try {
            // begin guarantees a transaction, so a commit with no prior work commits an empty
            // transaction instead of failing.
            s = begin();
            s.getTransaction().commit();
            // Reached only after a successful commit.
            _interceptor.logTransaction();
        } catch (RuntimeException e) {
            // A failed commit is rolled back, which also clears the session, before the error is
            // thrown. Rollback errors are only logged, so the commit error is the one reported.
            rollbackQuietly();
            throw fail("Unable to commit", e);
        }
    }

    /**
     * Undo the running transaction and drop every cached object, whose
     * state no longer matches the database.
     */
    public void rollbackTransaction() throws GeneralException {
        // There is nothing to undo without an open session.
        if (_session == null || !_session.isOpen())
            return;
        try {
            Transaction tx = _session.getTransaction();
            if (tx.isActive())
                tx.rollback();
        } catch (RuntimeException e) {
            throw fail("Unable to roll back", e);
        } finally {
            // Done in finally so the cache is dropped even when rollback fails; objects loaded
            // before become detached.
            _session.clear();
            _loadDetector.reset();
        }
    }

    private void rollbackQuietly() {
        try {
            rollbackTransaction();
        } catch (Exception e) {
            log.warn("Rollback failed: " + e.getMessage());
        }
    }

    public void decache() throws GeneralException {
        if (_session != null && _session.isOpen())
            _session.clear();
        _loadDetector.reset();
    }

    public void decache(Object object) throws GeneralException {
        if (object == null) {
            decache();
            return;
        }
        if (_session == null || !_session.isOpen())
            return;
        try {
            // Evicts only an instance the session holds, so an object read by another session is
            // left alone.
            if (_session.contains(object))
                _session.evict(object);
        } catch (IllegalArgumentException e) {
            // not a mapped object, so never in the session
        }
    }

    /**
     * Bring an object read by another session into this one without writing
     * it; an instance of the same object already here is dropped first.
     */
    public void attach(BranoBexObject object) throws GeneralException {
        // New objects have no id and cannot be attached, so they are ignored.
        if (object == null || object.getId() == null)
            return;
        Session s = begin();
        try {
            if (s.contains(object))
                return;
            // A second instance with the same id in the session would make the lock request fail,
            // so that instance is evicted first.
            Object existing = cached(object.getClass(), object.getId());
            if (existing != null)
                s.evict(existing);
            // A lock request with LockMode NONE reassociates the detached object without a version
            // check or SQL, so its state is taken as it is and nothing is written.
            s.buildLockRequest(LockOptions.NONE).lock(object);
        } catch (RuntimeException e) {
            throw fail("Unable to attach " + describe(object), e);
        }
    }

    /**
     * Replace the session with a fresh one. A running transaction is
     * committed first so no work is lost; objects of the old session become
     * detached.
     */
    public void reconnect() throws GeneralException {
        if (_session != null && _session.isOpen()) {
            // Pending changes of the old session are committed, not discarded. If the commit
            // fails, the exception propagates and the old session is not closed.
            if (_session.getTransaction().isActive())
                commitTransaction();
            _session.close();
        }
        _session = null;
        _loadDetector.reset();
        // Opens the new session now rather than on the next call.
        getSession();
    }

    /**
     * Close the session; work not committed is rolled back.
     */
    public void close() throws GeneralException {
        if (_session == null)
            return;
        try {
            if (_session.isOpen()) {
                // Unlike reconnect, close discards uncommitted changes.
                if (_session.getTransaction().isActive())
                    _session.getTransaction().rollback();
                _session.close();
            }
        } catch (RuntimeException e) {
            throw fail("Unable to close the session", e);
        } finally {
            // Done in finally so that even after a failed close the session is forgotten and the
            // next call opens a new one.
            _session = null;
            if (log.isDebugEnabled())
                log.debug("Closed session after " + _loadDetector.getLoadCount() + " loads");
            _loadDetector.reset();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Reading
    //
    //////////////////////////////////////////////////////////////////////

    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
        // A null id finds nothing instead of reaching Session.get.
        if (id == null)
            return null;
        // Resolves proxies and subclasses to the mapped entity, and fails early for a class not
        // mapped in this database.
        String entity = entityName(cls);
        try {
            // get returns the session's instance when present, so repeated reads give the same
            // object.
            return cls.cast(begin().get(entity, id));
        } catch (RuntimeException e) {
            throw fail("Unable to read " + cls.getSimpleName() + " " + id, e);
        }
    }

    public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
        if (name == null)
            return null;
        return getUniqueObject(cls, Filter.eq("name", name));
    }

    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException {
        // The id is tried first, so a name that equals some object's id returns that object.
        T obj = getObjectById(cls, idOrName);
        if (obj == null)
            obj = getObjectByName(cls, idOrName);
        return obj;
    }

    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException {
        QueryOptions ops = new QueryOptions(filter);
        // Two rows are enough to tell one match from several without reading all of them.
        ops.setResultLimit(2);
        List<T> objects = getObjects(cls, ops);
        if (objects.size() > 1)
            throw new GeneralException("More than one " + cls.getSimpleName() + " matches " + filter);
        return objects.isEmpty() ? null : objects.get(0);
    }

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException {
        return getObjects(cls, null);
    }

    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions options) throws GeneralException {
        // A new builder per query, so aliases and parameter names start over each time.
        HqlBuilder b = new HqlBuilder(factory(), entityName(cls));
        // where and orderBy must run before from, because resolving their paths adds the joins
        // that from renders.
        String where = b.where(options);
        String order = b.orderBy(options);
        // distinct matters when join filters or joined orderings repeat root rows.
        String select = "select " + ((options != null && options.isDistinct()) ? "distinct " : "") + ROOT_ALIAS;
        String hql = select + " " + b.from() + where + order;
        List<?> rows = run(hql, b, options);
        List<T> result = new ArrayList<T>(rows.size());
        for (Object row : rows)
            result.add(cls.cast(row));
        // Evicted so changes to the returned objects are never flushed; a later read of those ids
        // loads fresh instances.
        if (options != null && options.isCloneResults()) {
            for (T obj : result)
                getSession().evict(obj);
        }
        return result;
    }

    public int countObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        HqlBuilder b = new HqlBuilder(factory(), entityName(cls));
        String where = b.where(options);
        // With distinct, the count is of distinct root ids, so rows repeated by a join filter are
        // counted once.
        String count = (options != null && options.isDistinct())
            ? "select count(distinct " + ROOT_ALIAS + "." + b.idName(b._rootEntity) + ") "
            : "select count(*) ";
        // Paging options are not passed, so the count covers every match.
        List<?> rows = run(count + b.from() + where, b, null);
        Object n = rows.isEmpty() ? null : rows.get(0);
        // An HQL count gives a Long; no row counts as 0.
        return (n instanceof Number) ? ((Number) n).intValue() : 0;
    }

    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions options) throws GeneralException {
        return getObjects(cls, options).iterator();
    }

    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, String properties) throws GeneralException {
        List<String> props = new ArrayList<String>();
        if (properties != null) {
            // Split at top-level commas only; blank entries are dropped and the rest are trimmed.
            for (String p : splitColumns(properties)) {
                if (p.trim().length() > 0)
                    props.add(p.trim());
            }
        }
        return search(cls, options, props);
    }

    /**
     * Rows of the properties; a property may be a path ("manager.name"), a
     * path of a class joined by a join filter ("ManagedAttribute.value") or
     * an aggregate over one ("count(distinct type)", "count(*)").
     */
    public Iterator<Object[]> search(Class<?> cls, QueryOptions options, List<String> properties)
            throws GeneralException {
        // Rejected because the select list would be empty.
        if (properties == null || properties.isEmpty())
            throw new GeneralException("No properties given for the search of " + cls.getSimpleName());
        HqlBuilder b = new HqlBuilder(factory(), entityName(cls));
        String where = b.where(options);
        List<String> columns = new ArrayList<String>();
        // Each property is resolved before from is rendered, since a projection may add left
        // joins.
        for (String p : properties)
            columns.add(b.projection(p));
        String groupBy = "";
        if (options != null && !options.getGroupBys().isEmpty()) {
            List<String> groups = new ArrayList<String>();
            for (String g : options.getGroupBys())
                groups.add(b.projection(g));
            // Group-by entries resolve like properties, so they reuse the aliases of the select
            // list.
            groupBy = " group by " + String.join(", ", groups);
        }
        String order = b.orderBy(options);
        // The caller's column count; order columns added below are cut off again from each row.
        int width = columns.size();
        if (options != null && options.isDistinct() && !order.isEmpty()) {
            // SELECT DISTINCT needs its ORDER BY expressions in the select list
            for (String o : order.substring(" order by ".length()).split(", ")) {
                // Each ordering ends in " asc" or " desc", so cutting at the last space leaves the
                // expression; for example, "upper(x1.name) asc" gives "upper(x1.name)".
                String expr = o.substring(0, o.lastIndexOf(' '));
                if (!columns.contains(expr))
                    columns.add(expr);
            }
        }
        String select = "select " + ((options != null && options.isDistinct()) ? "distinct " : "")
            + String.join(", ", columns) + " ";
        List<?> rows = run(select + b.from() + where + groupBy + order, b, options);
        List<Object[]> result = new ArrayList<Object[]>(rows.size());
        for (Object row : rows) {
            // A one-column query returns bare values, not arrays, so each value is wrapped to make
            // every row an array.
            Object[] values = (row instanceof Object[]) ? (Object[]) row : new Object[] { row };
            // For example, two requested properties plus one added order column give three values,
            // of which only the first two are returned.
            result.add((values.length > width) ? Arrays.copyOf(values, width) : values);
        }
        return result.iterator();
    }

    /**
     * Rows of an HQL query, or of native SQL after "sql:" (generic "spt_"
     * table names are branded). One-column rows come back as single values.
     */
    @SuppressWarnings("rawtypes")
    public Iterator search(String query, Map<String, Object> args, QueryOptions options) throws GeneralException {
        if (query == null)
            throw new GeneralException("No query given");
        Session s = begin();
        try {
            Query<?> q = createQuery(s, query);
            // Parameters named in args but not in the query are ignored, and query parameters
            // missing from args are left unbound.
            bindArgs(q, args);
            if (options != null) {
                if (options.getFirstRow() > 0)
                    q.setFirstResult(options.getFirstRow());
                if (options.getResultLimit() > 0)
                    q.setMaxResults(options.getResultLimit());
            }
            // The results are read fully into a list, so the iterator holds no database cursor.
            return new ArrayList<Object>(q.list()).iterator();
        } catch (RuntimeException e) {
            throw fail("Query failed: " + query, e);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Writing
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Save a new or changed object: new ones get their created date and an
     * id from the IdGenerator (or keep the id they carry), stored ones get a
     * new modified date. The write happens at the next flush or commit.
     */
    public void saveObject(BranoBexObject obj) throws GeneralException {
        if (obj == null)
            return;
        Session s = begin();
        try {
            Date now = new Date();
            // A persistent object needs only its modified date; dirty checking writes the rest at
            // flush.
            if (s.contains(obj)) {
                obj.setModified(now);
                return;
            }
            String entity = entityName(obj.getClass());
            if (obj.getId() != null) {
                // Another instance with this id is already in the session, so merge copies this
                // object's state onto it; update would clash with that instance.
                Object cached = cached(obj.getClass(), obj.getId());
                if (cached != null) {
                    obj.setModified(now);
                    s.merge(entity, obj);
                    return;
                }
                // A detached object that is already stored is reattached with update, keeping its
                // created date.
                if (exists(entity, obj.getId())) {
                    obj.setModified(now);
                    s.update(entity, obj);
                    return;
                }
            }
            // Reached by new objects and by objects whose id is neither in the session nor in the
            // database; created is set only if missing.
            if (obj.getCreated() == null)
                obj.setCreated(now);
            s.save(entity, obj);
        } catch (RuntimeException e) {
            throw fail("Unable to save " + describe(obj), e);
        }
    }

    /**
     * Save an object read from outside. When a stored object has its id, or
     * its name for named classes (a ManagedAttribute: its application, type,
     * attribute and value; a Link, alone or in its Identity: its application,
     * instance and native identity), the stored one takes the state of the imported
     * one, its collections included, and keeps its id and created date.
     */
    public void importObject(BranoBexObject obj) throws GeneralException {
        if (obj == null)
            return;
        Session s = begin();
        BranoBexObject existing = null;
        // Matching order is id, then name for named classes, then the ManagedAttribute hash, then
        // a Link's application, instance and native identity; the first hit wins.
        if (obj.getId() != null)
            existing = getObjectById(obj.getClass(), obj.getId());
        if (existing == null && obj.hasName() && obj.getName() != null)
            existing = getObjectByName(obj.getClass(), obj.getName());
        if (existing == null && obj instanceof ManagedAttribute && ((ManagedAttribute) obj).getHash() != null) {
            List<ManagedAttribute> same = getObjects(ManagedAttribute.class,
                new QueryOptions(Filter.eq("hash", ((ManagedAttribute) obj).getHash())));
            // When several stored attributes share the hash, the first one returned is used.
            existing = same.isEmpty() ? null : same.get(0);
        }
        if (existing == null && obj instanceof Link)
            existing = storedLink((Link) obj);
        if (obj instanceof Identity) {
            // the identity's accounts cascade with it: a stored one is replaced, not added again
            for (Link link : Util.safeIterable(((Identity) obj).getLinks())) {
                // Only links without an id are matched; a link that carries an id is left to the
                // cascade as it is.
                Link stored = (link != null && link.getId() == null) ? storedLink(link) : null;
                if (stored != null) {
                    // The imported link takes over the stored account's id and created date, so
                    // saving or merging the identity updates that row instead of inserting a
                    // second one.
                    link.setId(stored.getId());
                    link.setCreated(stored.getCreated());
                    link.setModified(new Date());
                    // a loaded owner must not keep the evicted account: flush would cascade to it
                    Identity owner = stored.getIdentity();
                    // Only an owner and a links collection that are already loaded are changed;
                    // isInitialized avoids loading them just to remove one link.
                    if (owner != null && Hibernate.isInitialized(owner) && Hibernate.isInitialized(owner.getLinks()))
                        owner.remove(stored);
                    // Evicted so the imported instance with the same id can be saved or merged
                    // without clashing with the loaded one.
                    s.evict(stored);
                }
            }
        }
        try {
            if (existing == null) {
                if (obj.getCreated() == null)
                    obj.setCreated(new Date());
                s.save(entityName(obj.getClass()), obj);
            } else if (existing != obj) {
                // The stored row keeps its id and created date, and merge copies the imported
                // state onto the stored instance.
                obj.setId(existing.getId());
                obj.setCreated(existing.getCreated());
                obj.setModified(new Date());
                String entity = entityName(obj.getClass());
                // merge clears a collection the mapping owns (all-delete-orphan) and adds the
                // file's elements into it, but puts a null one in its place: give it an empty one
                EntityPersister p = factory().getMetamodel().entityPersister(entity);
                Type[] types = p.getPropertyTypes();
                for (int i = 0; i < types.length; i++) {
                    // Only orphan-deleting collections that are null get an empty one; a non-null
                    // collection is merged as given.
                    if (types[i].isCollectionType() && p.getPropertyCascadeStyles()[i].hasOrphanDelete()
                        && p.getPropertyValue(obj, i) == null)
                        p.setPropertyValue(obj, i, ((CollectionType) types[i]).instantiate(0));
                }
                // merge works on the stored instance, which takes the imported state; obj itself
                // is not made persistent by it.
                s.merge(entity, obj);
            }
        } catch (RuntimeException e) {
            throw fail("Unable to import " + describe(obj), e);
        }
    }

    /**
     * The stored account with the link's application, instance and native identity.
     */
    private Link storedLink(Link link) throws GeneralException {
        // Without an application or a native identity there is no key to match on.
        if (link.getApplication() == null || link.getNativeIdentity() == null)
            return null;
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", link.getApplication()), Filter.eq("nativeIdentity", link.getNativeIdentity()));
        // A null instance must match with is null, since = null matches nothing in SQL.
        qo.add((link.getInstance() == null) ? Filter.isnull("instance") : Filter.eq("instance", link.getInstance()));
        // When several accounts match, the first is taken.
        List<Link> same = getObjects(Link.class, qo);
        return same.isEmpty() ? null : same.get(0);
    }

    public void removeObject(BranoBexObject obj) throws GeneralException {
        if (obj == null)
            return;
        Session s = begin();
        try {
            Object target = obj;
            // A detached object is looked up by id so that the session's own instance is deleted;
            // a new or already removed object is skipped.
            if (!s.contains(obj)) {
                target = (obj.getId() == null) ? null : s.get(entityName(obj.getClass()), obj.getId());
            }
            if (target != null)
                s.delete(target);
        } catch (RuntimeException e) {
            throw fail("Unable to remove " + describe(obj), e);
        }
    }

    /**
     * Remove the matching objects one by one, so cascades, interceptors and
     * listeners see each removal; null options remove every object.
     */
    @SuppressWarnings("unchecked")
    public void removeObjects(Class<?> cls, QueryOptions options) throws GeneralException {
        // Every matching object is loaded into memory before the first delete.
        List<BranoBexObject> objects = getObjects((Class<BranoBexObject>) cls, options);
        Session s = begin();
        int n = 0;
        try {
            for (BranoBexObject obj : objects) {
                s.delete(obj);
                // Flushes after every REMOVE_BATCH deletes, for example after the 100th and the
                // 200th; the final flush sends the rest.
                if (++n % REMOVE_BATCH == 0)
                    s.flush();
            }
            s.flush();
        } catch (RuntimeException e) {
            throw fail("Unable to remove objects of " + cls.getSimpleName(), e);
        }
    }

    /**
     * Delete every row of a table, such as a join table no class maps.
     * Returns the number of rows deleted.
     */
    public int removeFromTable(String table) throws GeneralException {
        // The name is pasted into SQL, so only identifiers that match TABLE_NAME are accepted.
        if (table == null || !TABLE_NAME.matcher(table).matches())
            throw new GeneralException("Invalid table name: " + table);
        Session s = begin();
        try {
            // Flushing first writes pending inserts into the table before the delete runs, so they
            // are removed too instead of being written afterwards.
            s.flush();
            return s.createNativeQuery("delete from " + table).executeUpdate();
        } catch (RuntimeException e) {
            throw fail("Unable to delete the rows of " + table, e);
        }
    }

    /**
     * Run a bulk HQL (or "sql:" native) update or delete with named
     * parameters. Objects in the session are not changed by it.
     */
    public int update(String query, Map<String, Object> args) throws GeneralException {
        if (query == null)
            throw new GeneralException("No update statement given");
        Session s = begin();
        try {
            Query<?> q = createQuery(s, query);
            bindArgs(q, args);
            // Returns the row count the database reports for the statement.
            return q.executeUpdate();
        } catch (RuntimeException e) {
            throw fail("Update failed: " + query, e);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Locking
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Lock the one object whose column has the value. A transaction lock
     * reads the row with SELECT ... FOR UPDATE and holds it until the
     * transaction ends; a persistent lock stores this thread's LockInfo in
     * the object's lock column and commits. Returns null when no object
     * matches; a lock held by someone else past the timeout throws
     * ObjectAlreadyLockedException.
     */
    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException {
        if (params == null || params.getColumn() == null)
            throw new GeneralException("Lock parameters must name a column");
        // With no type given, a row lock is used.
        String type = (params.getLockType() == null) ? LOCK_TYPE_TRANSACTION : params.getLockType();
        if (LOCK_TYPE_PERSISTENT.equals(type))
            return lockPersistent(cls, params.getColumn(), params.getValue(), params.getLockTimeout());
        if (LOCK_TYPE_TRANSACTION.equals(type))
            return lockTransaction(cls, params.getColumn(), params.getValue(), params.getLockTimeout());
        throw new GeneralException("Unknown lock type: " + type);
    }

    public <T extends BranoBexObject> T lockObjectById(Class<T> cls, String id, Map<String, Object> options)
            throws GeneralException {
        // Locks by the id property; with no options, this is a transaction lock with the default
        // wait.
        return lockObject(cls, lockParameters("id", id, options));
    }

    public <T extends BranoBexObject> T lockObjectByName(Class<T> cls, String name, Map<String, Object> options)
            throws GeneralException {
        return lockObject(cls, lockParameters("name", name, options));
    }

    /**
     * Release the locks on an object: its persistent lock is cleared and
     * the transaction, ending any row lock, is committed.
     */
    @SuppressWarnings("unchecked")
    public <T extends BranoBexObject> void unlockObject(T object) throws GeneralException {
        if (object == null || object.getId() == null)
            return;
        // Reads the row under a row lock with the default wait (0 means DEFAULT_LOCK_WAIT), so the
        // lock column is cleared on the current state.
        T current = lockTransaction((Class<T>) object.getClass(), "id", object.getId(), 0);
        if (current != null && current.getLock() != null) {
            LockInfo held = parseLock(current.getLock());
            // Only a live lock held by another owner is warned about, and it is cleared anyway.
            if (held != null && !held.isExpired() && held.getName() != null
                    && !held.getName().equals(LockInfo.getThreadLockId()))
                log.warn("Releasing a lock held by another owner on " + describe(current) + ": " + held.describe());
            current.setLock(null);
        }
        // The caller's instance is cleared too, since it may be a detached copy rather than the
        // one just read.
        object.setLock(null);
        // The commit writes the cleared lock and ends the row lock.
        commitTransaction();
    }

    private LockParameters lockParameters(String column, Object value, Map<String, Object> options) {
        LockParameters params = new LockParameters();
        params.setColumn(column);
        params.setValue(value);
        if (options != null) {
            Object type = options.get(OPT_LOCK_TYPE);
            if (type != null)
                params.setLockType(type.toString());
            Object timeout = options.get(OPT_LOCK_TIMEOUT);
            // For example, 30 and "30" both give a timeout of 30 seconds.
            if (timeout instanceof Number)
                params.setLockTimeout(((Number) timeout).intValue());
            else if (timeout != null)
                params.setLockTimeout(Integer.parseInt(timeout.toString().trim()));
        }
        return params;
    }

    private <T extends BranoBexObject> T lockTransaction(Class<T> cls, String column, Object value, int seconds)
            throws GeneralException {
        String entity = entityName(cls);
        QueryOptions ops = new QueryOptions(Filter.eq(column, value));
        // The id is found by a plain search first, so an ambiguous column value fails before any
        // row is locked.
        Iterator<Object[]> ids = search(cls, ops, "id");
        if (!ids.hasNext())
            return null;
        String id = (String) ids.next()[0];
        if (ids.hasNext())
            throw new GeneralException("More than one " + cls.getSimpleName() + " has " + column + " " + value);

        Session s = begin();
        // Zero or negative means DEFAULT_LOCK_WAIT; for example, 0 gives 60 seconds and a 60000 ms
        // lock timeout.
        int wait = (seconds > 0) ? seconds : DEFAULT_LOCK_WAIT;
        LockOptions lock = new LockOptions(LockMode.PESSIMISTIC_WRITE);
        lock.setTimeOut(wait * 1000);
        try {
            // Set before the locking read, because it affects only locks taken later in this
            // transaction.
            setLockWait(s, wait);
            Object existing = cached(cls, id);
            // An instance already in the session is refreshed under the lock, so its state is
            // reread while the row is held and the caller gets that same instance.
            if (existing != null) {
                s.refresh(existing, lock);
                return cls.cast(existing);
            }
            return cls.cast(s.get(entity, id, lock));
        } catch (RuntimeException e) {
            // Rolls back before mapping the failure; this also clears the session, so objects read
            // earlier in the transaction become detached.
            rollbackQuietly();
            if (isLockFailure(e))
                throw new ObjectAlreadyLockedException(cls.getSimpleName() + " " + id
                                                       + " is locked by another transaction");
            throw fail("Unable to lock " + cls.getSimpleName() + " " + id, e);
        }
    }

    /**
     * True when the database refused a row lock: a lock wait timed out or
     * a deadlock was found.
     */
    private static boolean isLockFailure(Throwable e) {
        // Walks the cause chain so that a lock failure wrapped in other exceptions is still found.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof PessimisticLockException || t instanceof javax.persistence.PessimisticLockException
                || t instanceof javax.persistence.LockTimeoutException
                || t instanceof org.hibernate.exception.LockAcquisitionException)
                return true;
            if (t instanceof java.sql.SQLException) {
                String state = ((java.sql.SQLException) t).getSQLState();
                // The two SQL states are checked on the driver's exception, for failures Hibernate
                // did not map to a lock exception type.
                if ("55P03".equals(state) || "40P01".equals(state))
                    return true;
            }
            // Stops at an exception that is its own cause, which would otherwise loop forever.
            if (t.getCause() == t)
                break;
        }
        return false;
    }

    /**
     * Make the next row lock of this transaction wait at most that long.
     */
    private void setLockWait(Session s, final int seconds) {
        // Only for PostgreSQL dialects; on other databases the timeout set on LockOptions is all
        // there is.
        if (!(factory().getJdbcServices().getDialect() instanceof PostgreSQL81Dialect))
            return;
        s.doWork(conn -> {
            // set_config with true sets lock_timeout only for the current transaction, so it
            // lapses at commit or rollback.
            try (PreparedStatement ps = conn.prepareStatement("select set_config('lock_timeout', ?, true)")) {
                // For example, 60 seconds gives "60000ms"; the long multiplication avoids int
                // overflow.
                ps.setString(1, (seconds * 1000L) + "ms");
                ps.execute();
            }
        });
    }

    private <T extends BranoBexObject> T lockPersistent(Class<T> cls, String column, Object value, int seconds)
            throws GeneralException {
        // The persistent wait defaults to LockInfo.DEFAULT_LOCK_TIMEOUT, not DEFAULT_LOCK_WAIT,
        // and the same number of seconds is used for each row-lock attempt.
        int wait = (seconds > 0) ? seconds : LockInfo.DEFAULT_LOCK_TIMEOUT;
        // One deadline covers the whole loop, however many attempts it takes.
        long deadline = System.currentTimeMillis() + wait * 1000L;
        while (true) {
            // Each pass holds the row lock while reading and writing the lock column, so two
            // threads cannot both see it free and both take it.
            T obj = lockTransaction(cls, column, value, wait);
            if (obj == null)
                return null;
            LockInfo held = parseLock(obj.getLock());
            // The lock is free, expired or already this thread's, so it is taken or renewed.
            if (held == null || held.isExpired() || LockInfo.getThreadLockId().equals(held.getName())) {
                LockInfo mine = new LockInfo();
                // Renewing a live lock of this thread keeps its original acquired time.
                if (held != null && !held.isExpired())
                    mine.setAcquired(held.getAcquired());
                mine.refresh();
                obj.setLock(mine.render());
                // Committing at once ends the row lock while the persistent lock stays in the
                // column.
                commitTransaction();
                return obj;
            }
            // free the row so the holder can release it, then try again
            commitTransaction();
            long left = deadline - System.currentTimeMillis();
            // Each wait sleeps at most one second or the time left; for example, 2.5 s left gives
            // sleeps of 1 s, 1 s and 0.5 s before the exception.
            if (left <= 0)
                throw new ObjectAlreadyLockedException(cls.getSimpleName() + " " + describe(obj)
                                                       + " is locked: " + held.describe());
            try {
                Thread.sleep(Math.min(1000L, left));
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see it.
                Thread.currentThread().interrupt();
                throw new GeneralException("Interrupted while waiting for the lock on " + describe(obj));
            }
        }
    }

    private static LockInfo parseLock(String lock) {
        // No lock text means the object is not locked.
        if (lock == null)
            return null;
        try {
            return new LockInfo(lock);
        } catch (Exception e) {
            // Unreadable lock text is treated as no lock, so lockPersistent can take it over.
            log.warn("Ignoring unreadable lock: " + lock);
            return null;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The entity name of a class, checked to be mapped here.
     */
    String entityName(Class<?> cls) throws GeneralException {
        if (cls == null)
            throw new GeneralException("No class given");
        // a proxy or a subclass is stored as the mapped class above it
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                // entityPersister throws for an unmapped name, which moves the loop on to the
                // superclass.
                factory().getMetamodel().entityPersister(c.getName());
                return c.getName();
            } catch (RuntimeException e) {
                // not mapped, try the superclass
            }
        }
        // For example, a proxy class of Identity resolves to Identity's name; a class with no
        // mapped superclass fails here.
        throw new GeneralException("Class " + cls.getName() + " is not stored in the "
                                   + _databaseInstance + " database");
    }

    /**
     * The instance of that object this session holds, or null.
     */
    private Object cached(Class<?> cls, String id) throws GeneralException {
        SessionImplementor si = (SessionImplementor) getSession();
        EntityPersister p = factory().getMetamodel().entityPersister(entityName(cls));
        // Looks only in the persistence context and never loads from the database.
        return si.getPersistenceContext().getEntity(si.generateEntityKey(id, p));
    }

    private boolean exists(String entity, String id) {
        // A count avoids loading the object into the session, where it would clash with the update
        // of the caller's instance.
        String hql = "select count(*) from " + entity + " x where x.id = :id";
        Number n = (Number) getSession().createQuery(hql).setParameter("id", id).uniqueResult();
        return n != null && n.longValue() > 0;
    }

    private static String describe(BranoBexObject obj) {
        if (obj == null)
            return "null";
        // Uses the name when there is one, otherwise the id.
        String what = (obj.getName() != null) ? obj.getName() : obj.getId();
        return obj.getClass().getSimpleName() + " " + what;
    }

    private Query<?> createQuery(Session s, String query) {
        String q = query.trim();
        // The prefix is matched without case, so "SQL:select ..." is native too.
        if (q.regionMatches(true, 0, SQL_PREFIX, 0, SQL_PREFIX.length())) {
            String sql = q.substring(SQL_PREFIX.length());
            Matcher m = GENERIC_TABLE.matcher(sql);
            StringBuffer b = new StringBuffer();
            // quoteReplacement keeps any $ or \ in a branded name literal.
            while (m.find())
                m.appendReplacement(b, Matcher.quoteReplacement(
                    BrandingServiceFactory.getService().brandTableName(m.group())));
            m.appendTail(b);
            return s.createNativeQuery(b.toString());
        }
        // Anything else is taken as HQL, trimmed.
        return s.createQuery(q);
    }

    /**
     * Bind the arguments the query names; collections and arrays become
     * parameter lists.
     */
    private static void bindArgs(Query<?> q, Map<String, Object> args) {
        if (args == null)
            return;
        // Loops over the query's own parameter names, so extra entries in args are ignored.
        for (String name : q.getParameterMetadata().getNamedParameterNames()) {
            if (!args.containsKey(name))
                continue;
            Object value = args.get(name);
            // For example, a list under "types" bound to "x in (:types)" is expanded as a
            // parameter list.
            if (value instanceof Collection)
                q.setParameterList(name, (Collection<?>) value);
            else if (value instanceof Object[])
                q.setParameterList(name, (Object[]) value);
            else
                q.setParameter(name, enumValue(q, name, value));
        }
    }

    /**
     * The enum constant a String names where the query compares the parameter
     * with an enum-mapped property; any other value as it is.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object enumValue(Query<?> q, String name, Object value) {
        if (!(value instanceof String))
            return value;
        org.hibernate.type.Type type = q.getParameterMetadata().getQueryParameter(name).getHibernateType();
        Class<?> cls = (type != null) ? type.getReturnedClass() : null;
        // A String is converted only when Hibernate inferred an enum type for the parameter;
        // Enum.valueOf throws for a name that is not a constant, which surfaces as a query
        // failure.
        if (cls == null || !cls.isEnum())
            return value;
        return Enum.valueOf((Class<Enum>) cls, (String) value);
    }

    /**
     * Run a built query with its parameters and the paging of the options.
     */
    private List<?> run(String hql, HqlBuilder b, QueryOptions options) throws GeneralException {
        Session s = begin();
        if (log.isDebugEnabled())
            log.debug(hql + " " + b._params.keySet());
        try {
            // When the options ask for it, pending changes are flushed first so the query sees
            // them.
            if (options != null && options.isFlushBeforeQuery())
                s.flush();
            Query<?> q = s.createQuery(hql);
            for (Map.Entry<String, Param> e : b._params.entrySet()) {
                Param p = e.getValue();
                if (p.value instanceof Collection) {
                    // A parameter carries a type when typed could pick one; otherwise Hibernate
                    // chooses from the value.
                    if (p.type != null)
                        q.setParameterList(e.getKey(), (Collection<?>) p.value, p.type);
                    else
                        q.setParameterList(e.getKey(), (Collection<?>) p.value);
                } else if (p.type != null) {
                    q.setParameter(e.getKey(), p.value, p.type);
                } else {
                    q.setParameter(e.getKey(), p.value);
                }
            }
            if (options != null) {
                if (options.getFirstRow() > 0)
                    q.setFirstResult(options.getFirstRow());
                if (options.getResultLimit() > 0)
                    q.setMaxResults(options.getResultLimit());
            }
            return q.list();
        } catch (RuntimeException e) {
            throw fail("Query failed: " + hql, e);
        }
    }

    /**
     * Split a column list at the commas outside parentheses.
     */
    private static List<String> splitColumns(String s) {
        List<String> cols = new ArrayList<String>();
        int depth = 0, start = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // For example, "name, max(created)" splits into "name" and " max(created)"; callers
            // trim the parts.
            if (ch == '(')
                depth++;
            else if (ch == ')')
                depth--;
            else if (ch == ',' && depth == 0) {
                cols.add(s.substring(start, i));
                start = i + 1;
            }
        }
        // The last column has no trailing comma, so it is added after the loop; an empty string
        // gives one empty column.
        cols.add(s.substring(start));
        return cols;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // HQL building
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A bound query parameter with the Hibernate type to bind it as.
     */
    static class Param {
        Object value;
        /**
         * Null lets Hibernate infer the type from the value.
         */
        Type type;

        Param(Object value, Type type) {
            this.value = value;
            this.type = type;
        }
    }

    /**
     * An expression a condition tests, with its Hibernate type.
     */
    static class Target {
        /**
         * An HQL expression such as "o.name", or a join alias such as "x2".
         */
        String expr;
        /**
         * The mapped type of the property, or the element type for a joined collection alias; null
         * when unknown.
         */
        Type type;

        Target(String expr, Type type) {
            this.expr = expr;
            this.type = type;
        }

        boolean isCollection() {
            return type != null && type.isCollectionType();
        }
    }

    /**
     * The condition built on the expression a property path reaches.
     */
    interface Condition {
        String on(Target target) throws GeneralException;
    }

    /**
     * The joins of one from clause, each path joined once.
     */
    static class FromClause {
        /**
         * Rendered in insertion order, so a join that uses an earlier alias comes after that
         * alias's join.
         */
        List<String> clauses = new ArrayList<String>();
        /**
         * Maps a path expression to its alias, so two filters on manager.name share one join.
         */
        Map<String, String> aliases = new LinkedHashMap<String, String>();

        String render() {
            StringBuilder b = new StringBuilder();
            for (String c : clauses)
                b.append(' ').append(c);
            return b.toString();
        }
    }

    /**
     * Where a path starts: an alias of an entity and the from clause its
     * joins go to.
     */
    static class Scope {
        String alias;
        String entity;
        /**
         * Shared with the enclosing scope when the joins belong to the same query; a subquery
         * scope has its own.
         */
        FromClause from;

        Scope(String alias, String entity, FromClause from) {
            this.alias = alias;
            this.entity = entity;
            this.from = from;
        }
    }

    /** How a path through a collection is handled. */
    static final int PATH_EXISTS = 0;
    /** The collection itself is the target (emptiness tests). */
    static final int PATH_COLLECTION = 1;
    /** The collection is joined in the outer query (projections, ordering). */
    static final int PATH_JOIN = 2;

    /**
     * Builds the HQL of one search over one class.
     */
    static class HqlBuilder {

        SessionFactoryImplementor _sf;
        String _rootEntity;
        Scope _root;
        /**
         * Maps join-filter aliases (simple class names) to their scopes; a path whose first
         * segment is one of them starts from that joined class.
         */
        Map<String, Scope> _joined = new LinkedHashMap<String, Scope>();
        /**
         * Names come from the map size, so each is unique, and insertion order keeps p0, p1 and so
         * on in the order they were added.
         */
        Map<String, Param> _params = new LinkedHashMap<String, Param>();
        /**
         * One counter for every alias of a builder, subqueries included, so x1, x2 and so on never
         * repeat within a query.
         */
        int _counter;

        HqlBuilder(SessionFactoryImplementor sf, String rootEntity) {
            _sf = sf;
            _rootEntity = rootEntity;
            _root = new Scope(ROOT_ALIAS, rootEntity, new FromClause());
        }

        String from() {
            // Must be called after where, orderBy and projection, which add the joins it renders.
            return "from " + _rootEntity + " " + ROOT_ALIAS + _root.from.render();
        }

        String newAlias() {
            return "x" + (++_counter);
        }

        String param(Object value, Type type) {
            // For example, the third value bound gets ":p2".
            String name = "p" + _params.size();
            _params.put(name, new Param(value, type));
            return ":" + name;
        }

        //////////////////////////////////////////////////////////////////
        // Clauses
        //////////////////////////////////////////////////////////////////

        String where(QueryOptions options) throws GeneralException {
            if (options == null || options.getFilters().isEmpty())
                return "";
            List<String> conds = new ArrayList<String>();
            for (Filter f : options.getFilters()) {
                // Top-level filters render from the root scope and are combined with and.
                String c = render(f, _root);
                // Join filters render as null and add no condition.
                if (c != null)
                    conds.add(c);
            }
            return conds.isEmpty() ? "" : " where " + String.join(" and ", conds);
        }

        String orderBy(QueryOptions options) throws GeneralException {
            if (options == null || options.getOrderings().isEmpty())
                return "";
            List<String> orders = new ArrayList<String>();
            for (QueryOptions.Ordering o : options.getOrderings()) {
                // Orderings join collections into the outer query, and a reference orders by its
                // id.
                String expr = resolve(_root, o.getColumn(), PATH_JOIN, t -> target(t).expr);
                if (o.isIgnoreCase())
                    expr = "upper(" + expr + ")";
                orders.add(expr + (o.isAscending() ? " asc" : " desc"));
            }
            return " order by " + String.join(", ", orders);
        }

        /**
         * The select expression of a projected property or aggregate.
         */
        String projection(String column) throws GeneralException {
            String c = column.trim();
            Matcher m = FUNCTION.matcher(c);
            if (m.matches()) {
                String arg = m.group(3);
                // count(*) needs no path; any other argument resolves with the same joins as a
                // plain projection.
                String inner = "*".equals(arg) ? "*" : resolve(_root, arg, PATH_JOIN, t -> selectable(t));
                // For example, "COUNT(distinct type)" gives "count(distinct o.type)".
                return m.group(1).toLowerCase(Locale.ROOT) + "(" + ((m.group(2) != null) ? "distinct " : "") + inner + ")";
            }
            return resolve(_root, c, PATH_JOIN, t -> selectable(t));
        }

        /**
         * A reference is selected through a left join, so rows without one
         * are kept.
         */
        String selectable(Target t) {
            // A reference whose expression is not already a join alias (x1, x2 and so on) is left
            // joined, so the select returns the referenced object and keeps rows where it is null.
            if (t.type != null && t.type.isEntityType() && !t.expr.matches("x\\d+"))
                return join(_root.from, t.expr);
            return t.expr;
        }

        String render(Filter f, Scope scope) throws GeneralException {
            if (f == null)
                return null;
            FilterRenderer r = new FilterRenderer(this, scope);
            // The visitor leaves its text in _result.
            f.accept(r);
            return r._result;
        }

        //////////////////////////////////////////////////////////////////
        // Paths
        //////////////////////////////////////////////////////////////////

        EntityPersister persister(String entity) {
            return _sf.getMetamodel().entityPersister(entity);
        }

        String idName(String entity) {
            return persister(entity).getIdentifierPropertyName();
        }

        Type propertyType(String entity, String property) throws GeneralException {
            EntityPersister p = persister(entity);
            // The id is not among the persister's properties, so it is checked separately.
            if (property.equals(p.getIdentifierPropertyName()))
                return p.getIdentifierType();
            try {
                // An unknown property becomes a GeneralException that names both the property and
                // the entity.
                return p.getPropertyType(property);
            } catch (RuntimeException e) {
                throw new GeneralException("Unknown property '" + property + "' of " + entity);
            }
        }

        /**
         * Component properties are matched by name against the component's subtypes.
         */
        static Type componentPropertyType(CompositeType ct, String property) throws GeneralException {
            String[] names = ct.getPropertyNames();
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(property))
                    return ct.getSubtypes()[i];
            }
            throw new GeneralException("Unknown property '" + property + "'");
        }

        /**
         * The entity a class name given in a join filter or subquery names:
         * a full class name or a simple one.
         */
        String entityFor(String className) throws GeneralException {
            // Scans every mapped entity and returns the first whose entity name or simple class
            // name matches, so of two classes with the same simple name, whichever comes first
            // wins.
            for (EntityPersister p : _sf.getMetamodel().entityPersisters().values()) {
                Class<?> c = p.getMappedClass();
                if (p.getEntityName().equals(className) || (c != null && c.getSimpleName().equals(className)))
                    return p.getEntityName();
            }
            throw new GeneralException("No stored class named " + className);
        }

        /**
         * Follow a property path from a scope and build the condition on the
         * expression it reaches. Many-to-one steps are left joined in the
         * scope's from clause; a collection step becomes an exists subquery
         * over the collection's elements (or a join, or the collection
         * itself, as mode says).
         */
        String resolve(Scope scope, String path, int mode, Condition cond) throws GeneralException {
            if (path == null || path.trim().length() == 0)
                throw new GeneralException("No property given");
            // For example, "manager.name" gives the segments manager and name.
            String[] segs = path.trim().split("\\.");
            int start = 0;
            // A first segment that names a join-filter alias starts from the joined class; for
            // example, "ManagedAttribute.value" after a join filter on ManagedAttribute.
            if (segs.length > 1 && _joined.containsKey(segs[0])) {
                scope = _joined.get(segs[0]);
                start = 1;
            }
            else if (segs.length > 1 && segs[0].equals(scope.entity.substring(scope.entity.lastIndexOf('.') + 1))) {
                // a property of the queried class named with its class, e.g. "ManagedAttribute.type"
                start = 1;
            }
            String alias = scope.alias;
            String entity = scope.entity;
            CompositeType component = null;
            String componentPath = null;
            // Each step ends the path, enters a component, left joins a reference or handles a
            // collection; only the last segment may be a plain value.
            for (int i = start; i < segs.length; i++) {
                String seg = segs[i];
                boolean last = (i == segs.length - 1);
                // Inside a component the expression keeps the component prefix, as in
                // "o.address.city", while the type comes from the component.
                String prop = (componentPath == null) ? seg : componentPath + "." + seg;
                Type t = (component != null) ? componentPropertyType(component, seg) : propertyType(entity, seg);
                String expr = alias + "." + prop;

                if (t.isCollectionType()) {
                    // Emptiness tests need the collection itself, not its elements.
                    if (last && mode == PATH_COLLECTION)
                        return cond.on(new Target(expr, t));
                    Type elemType = ((CollectionType) t).getElementType(_sf);
                    String elemEntity = elemType.isEntityType()
                        ? ((EntityType) elemType).getAssociatedEntityName(_sf) : null;
                    String rest = last ? null : String.join(".", Arrays.copyOfRange(segs, i + 1, segs.length));
                    // A path cannot go past a collection of plain values, which have no
                    // properties.
                    if (rest != null && elemEntity == null)
                        throw new GeneralException("Elements of '" + prop + "' have no property " + rest);
                    if (mode == PATH_JOIN) {
                        // Projections and orderings left join the elements into the outer query,
                        // so each element gives its own row.
                        String elemAlias = join(scope.from, expr);
                        if (rest == null)
                            return cond.on(new Target(elemAlias, elemType));
                        return resolve(new Scope(elemAlias, elemEntity, scope.from), rest, mode, cond);
                    }
                    // Filters test the elements in a correlated exists subquery over a second
                    // alias of the owner, so several matching elements still give one row for the
                    // owner.
                    String owner = newAlias();
                    String elemAlias = newAlias();
                    FromClause sub = new FromClause();
                    // Joins for the rest of the path go into the subquery's own from clause.
                    String inner = (rest == null)
                        ? cond.on(new Target(elemAlias, elemType))
                        : resolve(new Scope(elemAlias, elemEntity, sub), rest, mode, cond);
                    String id = idName(entity);
                    // For example, on a fresh builder over Identity with id as its id property,
                    // "links.application.name" gives exists (select x1.id from
                    // branobex.object.Identity x1 join x1.links x2 left join x2.application x3
                    // where x1.id = o.id and (x3.name = :p0)).
                    return "exists (select " + owner + "." + id + " from " + entity + " " + owner
                        + " join " + owner + "." + prop + " " + elemAlias + sub.render()
                        + " where " + owner + "." + id + " = " + alias + "." + id + " and (" + inner + "))";
                }
                // The last segment's expression and type go to the condition as they are; a
                // condition that calls target turns a reference into its id.
                if (last)
                    return cond.on(new Target(expr, t));
                if (t.isEntityType()) {
                    String next = ((EntityType) t).getAssociatedEntityName(_sf);
                    // A reference followed only by its id property compares the foreign key
                    // directly; for example, "manager.id" gives o.manager.id with no join.
                    if (i + 1 == segs.length - 1 && segs[i + 1].equals(idName(next)))
                        return cond.on(new Target(expr + "." + segs[i + 1], persister(next).getIdentifierType()));
                    // Left joined, and reused by later paths through the same reference.
                    alias = join(scope.from, expr);
                    entity = next;
                    component = null;
                    componentPath = null;
                    continue;
                }
                if (t.isComponentType()) {
                    component = (CompositeType) t;
                    componentPath = prop;
                    continue;
                }
                // A plain value cannot be followed by more segments.
                throw new GeneralException("Property '" + prop + "' of " + entity + " has no property " + segs[i + 1]);
            }
            throw new GeneralException("Invalid property path: " + path);
        }

        String join(FromClause from, String expr) {
            String alias = from.aliases.get(expr);
            if (alias == null) {
                alias = newAlias();
                from.aliases.put(expr, alias);
                // A left join keeps root rows whose reference is null.
                from.clauses.add("left join " + expr + " " + alias);
            }
            return alias;
        }

        /**
         * A reference compares by the referenced object's id.
         */
        Target target(Target t) {
            // Comparing by id lets a caller pass either an object or its id; for example,
            // eq("manager", identity) binds the identity's id against o.manager.id.
            if (t.type != null && t.type.isEntityType()) {
                String entity = ((EntityType) t.type).getAssociatedEntityName(_sf);
                return new Target(t.expr + "." + idName(entity), persister(entity).getIdentifierType());
            }
            return t;
        }

        //////////////////////////////////////////////////////////////////
        // Values
        //////////////////////////////////////////////////////////////////

        static Object idOf(Object value) {
            return (value instanceof BranoBexObject) ? ((BranoBexObject) value).getId() : value;
        }

        /**
         * A value ready to bind against the target, with its binding type.
         */
        Param typed(Target t, Object value) {
            // Objects are bound by their id.
            if (value instanceof BranoBexObject)
                value = ((BranoBexObject) value).getId();
            Type type = t.type;
            // XML-stored properties, references, collections and components take a type guessed
            // from the value instead of their mapped type.
            boolean xml = type instanceof CustomType && ((CustomType) type).getUserType() instanceof XmlType;
            if (type == null || xml || type.isCollectionType() || type.isEntityType() || type.isComponentType())
                return new Param(value, heuristic(value));
            Class<?> rc = type.getReturnedClass();
            // A value already of the mapped Java type binds with the mapped type, which also
            // brings in custom types such as DateMillisType.
            if (rc != null && rc.isInstance(value))
                return new Param(value, type);
            // For example, Integer 5 against a Long property becomes 5L, so it binds with the
            // mapped type.
            if (value instanceof Number && rc != null && Number.class.isAssignableFrom(rc)) {
                Object n = convertNumber((Number) value, rc);
                if (n != null)
                    return new Param(n, type);
            }
            // An enum compared with a String column is bound by its constant name.
            if (value instanceof Enum && rc == String.class)
                return new Param(((Enum<?>) value).name(), type);
            return new Param(value, heuristic(value));
        }

        String bind(Target t, Object value) {
            Param p = typed(t, value);
            return param(p.value, p.type);
        }

        Type heuristic(Object value) {
            if (value == null)
                return null;
            if (value instanceof String)
                return StringType.INSTANCE;
            if (value instanceof Date)
                return StandardBasicTypes.TIMESTAMP;
            // Other classes get the type that Hibernate's type helper finds for the class name.
            return _sf.getTypeHelper().heuristicType(value.getClass().getName());
        }

        static Object convertNumber(Number n, Class<?> to) {
            if (to == Long.class) return n.longValue();
            if (to == Integer.class) return n.intValue();
            if (to == Short.class) return n.shortValue();
            if (to == Double.class) return n.doubleValue();
            if (to == Float.class) return n.floatValue();
            // Goes through toString, so a Double such as 0.1 keeps its decimal form rather than
            // its exact binary value.
            if (to == BigDecimal.class) return new BigDecimal(n.toString());
            // longValue drops any fraction; for example, 2.7 gives 2.
            if (to == BigInteger.class) return BigInteger.valueOf(n.longValue());
            return null;
        }

        static boolean isString(Target t) {
            return t.type != null && String.class.equals(t.type.getReturnedClass());
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Filter visitor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Renders a filter as an HQL condition; paths are resolved from the
     * scope the filter applies to. A filter that only adds a join renders
     * as nothing (null).
     */
    static class FilterRenderer implements Filter.FilterVisitor {

        HqlBuilder _b;
        Scope _scope;
        /**
         * Null when the filter adds no condition.
         */
        String _result;

        FilterRenderer(HqlBuilder b, Scope scope) {
            _b = b;
            _scope = scope;
        }

        private List<String> children(Filter.CompositeFilter f) throws GeneralException {
            List<String> conds = new ArrayList<String>();
            if (f.getChildren() != null) {
                for (Filter child : f.getChildren()) {
                    // Children render in the same scope, so a nested join filter still registers
                    // its join for the whole query.
                    String c = _b.render(child, _scope);
                    if (c != null)
                        conds.add(c);
                }
            }
            return conds;
        }

        public void visitAnd(Filter.CompositeFilter f) throws GeneralException {
            List<String> conds = children(f);
            // An and, or or not that holds only join filters renders as nothing, not as empty
            // parentheses.
            _result = conds.isEmpty() ? null : "(" + String.join(" and ", conds) + ")";
        }

        public void visitOr(Filter.CompositeFilter f) throws GeneralException {
            List<String> conds = children(f);
            _result = conds.isEmpty() ? null : "(" + String.join(" or ", conds) + ")";
        }

        public void visitNot(Filter.CompositeFilter f) throws GeneralException {
            List<String> conds = children(f);
            // Several children of a not are combined with and inside it, as in not (a and b).
            _result = conds.isEmpty() ? null : "not (" + String.join(" and ", conds) + ")";
        }

        /**
         * The compared expression: upper-cased when ignoring case, cast when
         * the filter asks.
         */
        private String lhs(Filter.LeafFilter f, Target t) {
            String e = t.expr;
            // The cast comes first and upper second, giving upper(cast(e as t)).
            if (f.getCast() != null)
                e = "cast(" + e + " as " + f.getCast() + ")";
            if (f.isIgnoreCase())
                e = "upper(" + e + ")";
            return e;
        }

        private String rhs(Filter.LeafFilter f, Target t, Object value) {
            // When case is ignored, the upper-cased text binds as a string whatever the property
            // type; objects still bind by id.
            if (f.isIgnoreCase() && value != null && !(value instanceof BranoBexObject))
                return _b.param(value.toString().toUpperCase(), StringType.INSTANCE);
            // With a cast the mapped type no longer applies, so the type is taken from the value.
            if (f.getCast() != null)
                return _b.param(value, _b.heuristic(value));
            return _b.bind(t, value);
        }

        private void compare(Filter.LeafFilter f, String op) throws GeneralException {
            final Object value = f.getValue();
            _result = _b.resolve(_scope, f.getProperty(), PATH_EXISTS, t0 -> {
                Target t = _b.target(t0);
                // = null and <> null become is null and is not null; other operators cannot take
                // null.
                if (value == null) {
                    if ("=".equals(op))
                        return t.expr + " is null";
                    if ("<>".equals(op))
                        return t.expr + " is not null";
                    throw new GeneralException("Null value in " + f);
                }
                String cond = lhs(f, t) + " " + op + " " + rhs(f, t, value);
                // In SQL, <> is unknown for null, so rows with no value are added as not equal;
                // for example, ne("type", "a") also matches a null type.
                if ("<>".equals(op))
                    cond = "(" + cond + " or " + t.expr + " is null)";
                return cond;
            });
        }

        public void visitEQ(Filter.LeafFilter f) throws GeneralException { compare(f, "="); }
        public void visitNE(Filter.LeafFilter f) throws GeneralException { compare(f, "<>"); }
        public void visitLT(Filter.LeafFilter f) throws GeneralException { compare(f, "<"); }
        public void visitGT(Filter.LeafFilter f) throws GeneralException { compare(f, ">"); }
        public void visitLE(Filter.LeafFilter f) throws GeneralException { compare(f, "<="); }
        public void visitGE(Filter.LeafFilter f) throws GeneralException { compare(f, ">="); }

        private static List<Object> values(Object value) {
            List<Object> list = new ArrayList<Object>();
            if (value instanceof Collection)
                list.addAll((Collection<?>) value);
            else if (value instanceof Object[])
                list.addAll(Arrays.asList((Object[]) value));
            else if (value != null)
                list.add(value);
            return list;
        }

        public void visitIn(Filter.LeafFilter f) throws GeneralException {
            final List<Object> values = values(f.getValue());
            // An empty list matches nothing, since "in ()" would not be valid.
            if (values.isEmpty()) {
                _result = "1 = 0";
                return;
            }
            _result = _b.resolve(_scope, f.getProperty(), PATH_EXISTS, t0 -> {
                Target t = _b.target(t0);
                List<Object> bound = new ArrayList<Object>();
                Type type = null;
                for (Object v : values) {
                    // When case is ignored, every value binds upper-cased as a string, and objects
                    // bind by their id.
                    if (f.isIgnoreCase()) {
                        Object x = HqlBuilder.idOf(v);
                        bound.add((x == null) ? null : x.toString().toUpperCase());
                        type = StringType.INSTANCE;
                    } else {
                        Param p = _b.typed(t, v);
                        bound.add(p.value);
                        // The type of the first value is used for the whole list.
                        if (type == null)
                            type = p.type;
                    }
                }
                // The list is a single parameter, which run expands with setParameterList.
                return lhs(f, t) + " in (" + _b.param(bound, type) + ")";
            });
        }

        /**
         * Every value is an element of the collection; for a text column
         * (such as a list kept as XML), every value occurs in the text.
         */
        public void visitContainsAll(Filter.LeafFilter f) throws GeneralException {
            List<Object> values = values(f.getValue());
            if (values.isEmpty()) {
                // No values means the filter adds no condition.
                _result = null;
                return;
            }
            // Decides once per property whether the values are collection elements or substrings
            // of a text column.
            boolean collection = isCollectionPath(f.getProperty());
            List<String> conds = new ArrayList<String>();
            for (Object v : values) {
                // For example, two values on a collection give two equality conditions, each its
                // own exists subquery; on a text column they give two anywhere likes.
                Filter.LeafFilter each = collection
                    ? new Filter.LeafFilter(Filter.LogicalOperation.EQ, f.getProperty(), v)
                    : (Filter.LeafFilter) Filter.like(f.getProperty(), v, Filter.MatchMode.ANYWHERE);
                each.setIgnoreCase(f.isIgnoreCase());
                conds.add(_b.render(each, _scope));
            }
            _result = "(" + String.join(" and ", conds) + ")";
        }

        private boolean isCollectionPath(String path) throws GeneralException {
            final boolean[] found = new boolean[1];
            // The probe resolves the path without adding joins or parameters to the real query; it
            // shares only the join-filter aliases, so those prefixes resolve the same way.
            HqlBuilder probe = new HqlBuilder(_b._sf, _scope.entity);
            probe._joined = _b._joined;
            probe.resolve(new Scope(_scope.alias, _scope.entity, new FromClause()), path, PATH_COLLECTION, t -> {
                found[0] = t.isCollection();
                return "";
            });
            return found[0];
        }

        public void visitLike(Filter.LeafFilter f) throws GeneralException {
            if (f.getValue() == null)
                throw new GeneralException("Null value in " + f);
            String raw = f.getValue().toString();
            StringBuilder b = new StringBuilder();
            for (char ch : raw.toCharArray()) {
                // The like wildcards and the escape character itself are escaped with '!'; for
                // example, "50%_off" becomes "50!%!_off", to match the escape '!' clause.
                if (ch == '!' || ch == '%' || ch == '_')
                    b.append('!');
                b.append(ch);
            }
            String v = b.toString();
            // No match mode means anywhere.
            Filter.MatchMode mode = (f.getMatchMode() != null) ? f.getMatchMode() : Filter.MatchMode.ANYWHERE;
            switch (mode) {
                case START: v = v + "%"; break;
                case END: v = "%" + v; break;
                case EXACT: break;
                default: v = "%" + v + "%"; break;
            }
            // Upper-casing after escaping is harmless, since '!', '%' and '_' have no case.
            if (f.isIgnoreCase())
                v = v.toUpperCase();
            final String pattern = v;
            _result = _b.resolve(_scope, f.getProperty(), PATH_EXISTS, t -> {
                String e = t.expr;
                // A cast from the filter wins; otherwise a non-string property is cast to string
                // so that like applies.
                if (f.getCast() != null)
                    e = "cast(" + e + " as " + f.getCast() + ")";
                else if (!HqlBuilder.isString(t))
                    e = "cast(" + e + " as string)";
                if (f.isIgnoreCase())
                    e = "upper(" + e + ")";
                return e + " like " + _b.param(pattern, StringType.INSTANCE) + " escape '!'";
            });
        }

        public void visitNotNull(Filter.LeafFilter f) throws GeneralException {
            // PATH_COLLECTION lets a collection be tested for emptiness directly.
            _result = _b.resolve(_scope, f.getProperty(), PATH_COLLECTION,
                                 t -> t.expr + (t.isCollection() ? " is not empty" : " is not null"));
        }

        public void visitIsNull(Filter.LeafFilter f) throws GeneralException {
            _result = _b.resolve(_scope, f.getProperty(), PATH_COLLECTION,
                                 t -> t.expr + (t.isCollection() ? " is empty" : " is null"));
        }

        public void visitIsEmpty(Filter.LeafFilter f) throws GeneralException {
            _result = _b.resolve(_scope, f.getProperty(), PATH_COLLECTION, t -> {
                if (t.isCollection())
                    return t.expr + " is empty";
                // For text, an empty string counts as empty too.
                if (HqlBuilder.isString(t))
                    return "(" + t.expr + " is null or " + t.expr + " = '')";
                return t.expr + " is null";
            });
        }

        public void visitJoin(Filter.LeafFilter f) throws GeneralException {
            entityJoin(f, "join");
        }

        public void visitLeftJoin(Filter.LeafFilter f) throws GeneralException {
            entityJoin(f, "left join");
        }

        /**
         * Join the class named in "Class.property" (the property may be a path,
         * as in "Class.reference.id") under its simple name, on this property
         * being equal to that one.
         */
        private void entityJoin(Filter.LeafFilter f, String kind) throws GeneralException {
            Object v = f.getValue();
            String spec = (v == null) ? null : v.toString();
            int dot = (spec == null) ? -1 : spec.indexOf('.');
            // Advances to the first dot that follows a segment starting with an upper-case letter;
            // for example, "branobex.object.Link.identity.id" splits into the class
            // "branobex.object.Link" and the property "identity.id".
            while (dot > 0 && !Character.isUpperCase(spec.charAt(spec.lastIndexOf('.', dot - 1) + 1)))
                dot = spec.indexOf('.', dot + 1);
            // No dot, a leading dot or no capitalised segment leaves no valid split.
            if (dot <= 0)
                throw new GeneralException("A join needs Class.property, not " + spec);
            String className = spec.substring(0, dot);
            String property = spec.substring(dot + 1);
            String entity = _b.entityFor(className);
            // The alias is the simple class name, which later paths use as their first segment.
            String alias = className.substring(className.lastIndexOf('.') + 1);
            // The left side resolves in the current scope, and a reference compares by its id.
            String left = _b.resolve(_scope, f.getProperty(), PATH_JOIN, t -> _b.target(t).expr);
            // A second join filter for the same class adds nothing, and the first join's condition
            // stays.
            if (!_b._joined.containsKey(alias)) {
                Scope joined = new Scope(alias, entity, _scope.from);
                _b._joined.put(alias, joined);
                // The join goes into the scope's from clause, which is the outer query's for a
                // top-level filter and a subquery's inside a collection condition. The joined side
                // is written as given, without being resolved.
                _scope.from.clauses.add(kind + " " + entity + " " + alias + " on " + left + " = " + alias + "." + property);
            }
            _result = null;
        }

        /**
         * Some element of the collection matches the condition.
         */
        public void visitCollectionCondition(Filter.LeafFilter f) throws GeneralException {
            final Filter condition = f.getCollectionCondition();
            final String path = f.getProperty();
            int dot = path.lastIndexOf('.');
            // For example, "manager.links" takes the links of the entity that manager references,
            // while a bare "links" belongs to the scope's entity.
            final String ownerEntity = (dot > 0) ? resolveEntity(path.substring(0, dot)) : _scope.entity;
            final String collection = path.substring(dot + 1);
            Type t = _b.propertyType(ownerEntity, collection);
            if (!t.isCollectionType())
                throw new GeneralException("'" + path + "' is not a collection");
            Type elemType = ((CollectionType) t).getElementType(_b._sf);
            if (!elemType.isEntityType())
                throw new GeneralException("Elements of '" + path + "' are not objects");
            final String elemEntity = ((EntityType) elemType).getAssociatedEntityName(_b._sf);
            _result = _b.resolve(_scope, path, PATH_COLLECTION, target -> {
                // The collection's owner alias is whatever precedes the last dot; for example,
                // "x1" from "x1.links".
                String ownerAlias = target.expr.substring(0, target.expr.lastIndexOf('.'));
                String o = _b.newAlias();
                String e = _b.newAlias();
                FromClause sub = new FromClause();
                // The condition renders against the elements in the subquery's own scope; with no
                // condition, the test is only that the collection has an element.
                String inner = (condition == null) ? null : _b.render(condition, new Scope(e, elemEntity, sub));
                String id = _b.idName(ownerEntity);
                // For example, "links" with eq("nativeIdentity", "a") on the root gives exists
                // (select x1.id from branobex.object.Identity x1 join x1.links x2 where x1.id =
                // o.id and (x2.nativeIdentity = :p0)).
                return "exists (select " + o + "." + id + " from " + ownerEntity + " " + o + " join " + o + "."
                    + collection + " " + e + sub.render() + " where " + o + "." + id + " = " + ownerAlias + "." + id
                    + ((inner != null) ? " and (" + inner + ")" : "") + ")";
            });
        }

        /**
         * The entity a path of many-to-one steps reaches.
         */
        private String resolveEntity(String path) throws GeneralException {
            String entity = _scope.entity;
            for (String seg : path.split("\\.")) {
                Type t = _b.propertyType(entity, seg);
                // Each step must be a reference; a collection or a plain value in the owner path
                // is rejected.
                if (!t.isEntityType())
                    throw new GeneralException("'" + seg + "' of " + entity + " is not a reference");
                entity = ((EntityType) t).getAssociatedEntityName(_b._sf);
            }
            return entity;
        }

        /**
         * The property is among the values the subquery selects.
         */
        public void visitSubquery(Filter.LeafFilter f) throws GeneralException {
            if (f.getSubqueryClass() == null || f.getSubqueryProperty() == null)
                throw new GeneralException("A subquery needs a class and a property: " + f);
            // Looked up by the class's full name, which entityFor matches against entity names.
            String entity = _b.entityFor(f.getSubqueryClass().getName());
            String alias = _b.newAlias();
            Scope sub = new Scope(alias, entity, new FromClause());
            // The subquery has its own scope and from clause but shares the builder's alias
            // counter and parameters with the outer query.
            String column = _b.resolve(sub, f.getSubqueryProperty(), PATH_JOIN, t -> _b.target(t).expr);
            // The subquery's filter renders against the subquery's alias, not the outer root.
            String cond = (f.getSubqueryFilter() == null) ? null : _b.render(f.getSubqueryFilter(), sub);
            final String subquery = "select " + column + " from " + entity + " " + alias + sub.from.render()
                + ((cond != null) ? " where " + cond : "");
            // For example, the property "manager" with a subquery on Identity.id gives
            // o.manager.id in (select x1.id from branobex.object.Identity x1 where ...).
            _result = _b.resolve(_scope, f.getProperty(), PATH_EXISTS,
                                 t -> _b.target(t).expr + " in (" + subquery + ")");
        }
    }
}
