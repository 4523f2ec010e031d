/*
 * Static helpers for locking, named timestamps, id and name lookups, queries over long id lists
 * and reading properties. Persistent locks on a named timestamp are taken with LockTracker's
 * thread context set to the owner, and unlockAndUpdateNamedTimestamp later reads the time the lock
 * was taken back out of the lock string through LockInfo. Name and id lookups project single
 * columns through context.search, so no objects are loaded. Long id lists are split into IN
 * filters of at most MAX_IN_QUERY_SIZE values, and the result iterators of the chunks are chained
 * by SearchResultsIterator. Several methods commit the context's transaction, so callers cannot
 * keep uncommitted work open across them.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.proxy.HibernateProxyHelper;

import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.LockInfo;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.persistence.HibernatePersistenceManager;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Small operations on stored objects that many callers share: locking and
 * unlocking, named timestamps, lookups of ids and names without loading the
 * objects, and queries over long id lists.
 */
public class ObjectUtil {

    private static final Log log = LogFactory.getLog(ObjectUtil.class);

    /**
     * Most values in one IN filter; longer lists are split.
     */
    public static final int MAX_IN_QUERY_SIZE = 100;

    private ObjectUtil() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Locking
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Lock the object's row until the transaction ends; null when there is
     * no such object.
     */
    public static <T extends BranoBexObject> T transactionLockById(BranoBexContext context, Class<T> cls, String id)
        throws GeneralException {
        // The lock type goes in the options map under OPT_LOCK_TYPE; the context's lock call reads
        // it from there.
        return context.lockObjectById(cls, id, lockOptions(HibernatePersistenceManager.LOCK_TYPE_TRANSACTION));
    }

    /**
     * Lock the object with the id, or when no id is given the one with the
     * name, with the lock type ("transaction" or "persistent").
     */
    public static <T extends BranoBexObject> T lockObject(BranoBexContext context, Class<T> cls, String id,
                                                          String name, String lockType)
        throws GeneralException {
        Map<String, Object> options = lockOptions(lockType);
        // The id wins when both are given; the name is used only when the id is null.
        if (id != null)
            return context.lockObjectById(cls, id, options);
        if (name != null)
            return context.lockObjectByName(cls, name, options);
        throw new GeneralException("No id or name given to lock a " + cls.getSimpleName());
    }

    public static <T extends BranoBexObject> T lockObject(BranoBexContext context, Class<T> cls,
                                                          PersistenceManager.LockParameters params)
        throws GeneralException {
        return context.lockObject(cls, params);
    }

    /**
     * Release a lock of the given type: a persistent lock is cleared (and
     * the transaction committed); a transaction lock ends with the commit of
     * the transaction. A null object does nothing.
     */
    public static void unlockObject(BranoBexContext context, BranoBexObject obj, String lockType)
        throws GeneralException {
        if (obj == null)
            return;
        // A null lock type counts as a transaction lock, matching the default in lockOptions; that
        // lock ends with a commit, which also commits any other pending work of the context.
        if (lockType == null || HibernatePersistenceManager.LOCK_TYPE_TRANSACTION.equals(lockType))
            context.commitTransaction();
        else if (HibernatePersistenceManager.LOCK_TYPE_PERSISTENT.equals(lockType))
            context.unlockObject(obj);
        else
            throw new GeneralException("Unknown lock type: " + lockType);
    }

    /**
     * Take the persistent lock of an identity; null when it no longer exists.
     */
    public static Identity lockIdentityById(BranoBexContext context, String id) throws GeneralException {
        // This is the persistent lock type, which unlockIdentity later clears, not a transaction
        // lock.
        return context.lockObjectById(Identity.class, id, lockOptions(HibernatePersistenceManager.LOCK_TYPE_PERSISTENT));
    }

    /**
     * Clear the persistent lock of an identity, committing its changes.
     */
    public static void unlockIdentity(BranoBexContext context, Identity identity) throws GeneralException {
        unlockObject(context, identity, HibernatePersistenceManager.LOCK_TYPE_PERSISTENT);
    }

    private static Map<String, Object> lockOptions(String lockType) {
        Map<String, Object> options = new HashMap<String, Object>();
        options.put(HibernatePersistenceManager.OPT_LOCK_TYPE,
                    (lockType != null) ? lockType : HibernatePersistenceManager.LOCK_TYPE_TRANSACTION);
        return options;
    }

    /**
     * The object as the context's session holds it, read again when the
     * session does not; the object itself when it is not stored.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BranoBexObject> T reattach(BranoBexContext context, T obj) throws GeneralException {
        // An object that was never saved has no id to read it by, so it is returned as given.
        if (obj == null || obj.getId() == null)
            return obj;
        // The class behind any proxy or generated subclass is used, so the lookup names the
        // object's own class.
        Class<T> cls = (Class<T>) getTheRealClass(obj);
        T current = context.getObjectById(cls, obj.getId());
        // When the object is no longer stored, the caller's copy is returned rather than null.
        return (current != null) ? current : obj;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Named timestamps
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The named timestamp, made (without a time) and committed when there
     * is none yet; null for an empty name.
     */
    public static NamedTimestamp getNamedTimestamp(BranoBexContext context, String name) throws GeneralException {
        if (Util.isNullOrEmpty(name))
            return null;
        NamedTimestamp nts = context.getObjectByName(NamedTimestamp.class, name);
        // A missing timestamp is created with only its name and committed at once, so it has an id
        // to lock by; this also commits whatever the caller had pending.
        if (nts == null) {
            nts = new NamedTimestamp();
            nts.setName(name);
            context.saveObject(nts);
            context.commitTransaction();
        }
        return nts;
    }

    /**
     * Take the persistent lock of a named timestamp in the owner's name
     * (the owner is written into the lock).
     */
    public static NamedTimestamp lockNamedTimestamp(BranoBexContext context, NamedTimestamp nts, String owner)
        throws GeneralException {
        if (nts == null)
            return null;
        // The previous thread context is saved and restored in finally, so the owner text applies
        // only to this one lock, even when locking throws.
        String previous = LockTracker.getThreadContext();
        LockTracker.setThreadContext(owner);
        try {
            NamedTimestamp locked = context.lockObjectById(NamedTimestamp.class, nts.getId(),
                lockOptions(HibernatePersistenceManager.LOCK_TYPE_PERSISTENT));
            // A timestamp deleted since the caller read it is an error here, unlike the null that
            // lockIdentityById returns.
            if (locked == null)
                throw new GeneralException("NamedTimestamp " + nts.getName() + " no longer exists");
            return locked;
        } finally {
            LockTracker.setThreadContext(previous);
        }
    }

    /**
     * Store as the timestamp the time the lock was taken (when the work
     * guarded by it began) and release the lock.
     */
    public static void unlockAndUpdateNamedTimestamp(BranoBexContext context, NamedTimestamp nts)
        throws GeneralException {
        unlockAndUpdateNamedTimestamp(context, nts, null);
    }

    /**
     * Store the time as the timestamp (when null, the time the lock was
     * taken, else now) and release the lock, committing both.
     */
    public static void unlockAndUpdateNamedTimestamp(BranoBexContext context, NamedTimestamp nts, Date timestamp)
        throws GeneralException {
        if (nts == null)
            return;
        // Reading the row again under a transaction lock gives the current row to update, even
        // when nts is an older copy.
        NamedTimestamp current = transactionLockById(context, NamedTimestamp.class, nts.getId());
        if (current == null)
            throw new GeneralException("NamedTimestamp " + nts.getName() + " no longer exists");
        Date date = timestamp;
        if (date == null)
            date = lockStart((current.getLock() != null) ? current.getLock() : nts.getLock());
        current.setTimestamp(date);
        // Setting the lock to null and saving the row is what releases the persistent lock here.
        current.setLock(null);
        context.saveObject(current);
        context.commitTransaction();
        // LockTracker is told only after the commit succeeds, so if the commit fails the lock
        // stays recorded and dumpLocks still reports it.
        LockTracker.removeLock(current);
        // The caller's copy is updated too when it is a separate instance, so it does not keep
        // showing the old lock or timestamp.
        if (nts != current) {
            nts.setTimestamp(date);
            nts.setLock(null);
        }
    }

    private static Date lockStart(String lock) {
        if (lock != null) {
            try {
                // The acquisition time read from the lock string through LockInfo is the time the
                // guarded work began.
                Date acquired = new LockInfo(lock).getAcquired();
                if (acquired != null)
                    return acquired;
            } catch (GeneralException e) {
                // An unreadable lock falls back to the current time rather than failing the
                // release.
                log.warn("Unreadable lock, using the current time: " + lock);
            }
        }
        return new Date();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Ids and names
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The name of the object with the id, without loading it.
     */
    public static String getName(BranoBexContext context, Class<? extends BranoBexObject> cls, String id)
        throws GeneralException {
        // Only the name column is projected, so the object is never loaded.
        return (id == null) ? null : firstValue(context, cls, Filter.eq("id", id), "name");
    }

    /**
     * The id of the object with the name, without loading it.
     */
    public static String getId(BranoBexContext context, Class<? extends BranoBexObject> cls, String name)
        throws GeneralException {
        return (name == null) ? null : firstValue(context, cls, Filter.eq("name", name), "id");
    }

    private static String firstValue(BranoBexContext context, Class<?> cls, Filter filter, String property)
        throws GeneralException {
        Iterator<Object[]> rows = context.search(cls, new QueryOptions(filter), property);
        if (rows.hasNext()) {
            // Only the first row is read, so when several objects match, the first row returned is
            // the one used.
            Object v = rows.next()[0];
            return (v != null) ? v.toString() : null;
        }
        return null;
    }

    /**
     * The ids of the objects that match.
     */
    public static List<String> getObjectIds(BranoBexContext context, Class<?> cls, QueryOptions ops)
        throws GeneralException {
        List<String> ids = new ArrayList<String>();
        Iterator<Object[]> rows = context.search(cls, ops, "id");
        while (rows.hasNext()) {
            Object id = rows.next()[0];
            // Rows with a null id are skipped, so the list holds only real ids.
            if (id != null)
                ids.add(id.toString());
        }
        return ids;
    }

    /**
     * The ids of the objects named by each name or id of the list, in its
     * order; values naming no object are left out. A failed lookup is
     * thrown unchecked, as its caller (a builder's constructor) declares no
     * exception.
     */
    public static List<String> convertToIds(BranoBexContext context, Class<? extends BranoBexObject> cls,
                                            List<String> namesOrIds) {
        // A LinkedHashSet keeps the order in which ids are first seen and drops duplicates, so a
        // name and the id of the same object give a single id.
        Set<String> ids = new LinkedHashSet<String>();
        if (namesOrIds != null) {
            for (String v : namesOrIds) {
                if (v == null)
                    continue;
                String id;
                try {
                    // Each value is matched against both id and name in one query, so the list may
                    // mix the two.
                    id = firstValue(context, cls, Filter.or(Filter.eq("id", v), Filter.eq("name", v)), "id");
                } catch (GeneralException e) {
                    throw new IllegalStateException(e);
                }
                if (id != null)
                    ids.add(id);
                else
                    log.debug("No " + cls.getSimpleName() + " with id or name " + v);
            }
        }
        return new ArrayList<String>(ids);
    }

    /**
     * The names of the objects with the ids, in their order; unknown ids
     * are left out.
     */
    public static List<String> convertIdsToNames(BranoBexContext context, Class<? extends BranoBexObject> cls,
                                                 Collection<?> ids)
        throws GeneralException {
        List<String> names = new ArrayList<String>();
        if (ids != null) {
            for (Object id : ids) {
                // This runs one query for each id. Null and unknown ids are skipped, so the names
                // may be fewer than the ids and may not line up with them by position.
                String name = (id != null) ? getName(context, cls, id.toString()) : null;
                if (name != null)
                    names.add(name);
            }
        }
        return names;
    }

    /**
     * The name, made unique among the objects of the class other than the
     * one with the id (null for a new object) by a " N" suffix; with a
     * maxLength above 0 the name is cut so the result fits.
     */
    public static String generateUniqueName(BranoBexContext context, String id, String name,
                                            Class<? extends BranoBexObject> cls, int maxLength)
        throws GeneralException {
        if (name == null)
            throw new GeneralException("No name given");
        // The base is cut to maxLength first, so even a name that is not taken fits the limit.
        String base = (maxLength > 0 && name.length() > maxLength) ? name.substring(0, maxLength) : name;
        String candidate = base;
        // Suffixes start at 2; example: with Payroll and Payroll 2 both taken, the result is
        // Payroll 3.
        for (int n = 2; isNameTaken(context, cls, candidate, id); n++) {
            String suffix = " " + n;
            String b = base;
            // The base is shortened, never the suffix. Example: base ABCDEFGHIJ, maxLength 10 and
            // suffix " 2" give ABCDEFGH 2; Math.max keeps the cut at zero or more when the suffix
            // alone reaches maxLength.
            if (maxLength > 0 && b.length() + suffix.length() > maxLength)
                b = b.substring(0, Math.max(0, maxLength - suffix.length()));
            candidate = b + suffix;
        }
        return candidate;
    }

    private static boolean isNameTaken(BranoBexContext context, Class<?> cls, String name, String id)
        throws GeneralException {
        QueryOptions ops = new QueryOptions(Filter.eq("name", name));
        // Leaving out the object's own id lets an existing object keep the name it already has.
        if (id != null)
            ops.add(Filter.ne("id", id));
        return context.countObjects(cls, ops) > 0;
    }

    /**
     * Split the values into IN filters of at most MAX_IN_QUERY_SIZE values.
     */
    public static List<Filter> getPartitionedInFilters(String property, List<?> values) {
        List<Filter> filters = new ArrayList<Filter>();
        if (values != null) {
            // Example: 250 values give three filters, of 100, 100 and 50 values; an empty or null
            // list gives no filters.
            for (int i = 0; i < values.size(); i += MAX_IN_QUERY_SIZE)
                filters.add(Filter.in(property, new ArrayList<Object>(
                    values.subList(i, Math.min(values.size(), i + MAX_IN_QUERY_SIZE)))));
        }
        return filters;
    }

    /**
     * Rows of the properties for the objects with the ids, by one query per
     * MAX_IN_QUERY_SIZE ids; the options' filters apply to each.
     */
    public static SearchResultsIterator searchAcrossIds(BranoBexContext context, Class<?> cls, List<String> ids,
                                                        QueryOptions ops, List<String> properties)
        throws GeneralException {
        List<Iterator<Object[]>> results = new ArrayList<Iterator<Object[]>>();
        for (Filter in : getPartitionedInFilters("id", ids)) {
            // Options are built anew for each chunk, and each chunk runs its own search; an empty
            // id list runs no search at all.
            QueryOptions qo = (ops != null) ? new QueryOptions(ops) : new QueryOptions();
            qo.add(in);
            results.add(context.search(cls, qo, properties));
        }
        // The chunk iterators are handed over in the order of the ids.
        return new SearchResultsIterator(results.iterator());
    }

    /**
     * How many distinct values the column has among the matching objects;
     * ordering, grouping and paging of the options are left out.
     */
    @SuppressWarnings("rawtypes")
    public static int countDistinctAttributeValues(BranoBexContext context, Class<?> cls, QueryOptions ops,
                                                   String column)
        throws GeneralException {
        QueryOptions qo = (ops != null) ? new QueryOptions(ops) : new QueryOptions();
        // Distinct, ordering, grouping, first row and limit are reset, so the search runs as one
        // plain aggregate over the filtered rows.
        qo.setDistinct(false);
        qo.setOrderings(new ArrayList());
        qo.setGroupBys(new ArrayList());
        qo.setFirstRow(0);
        qo.setResultLimit(0);
        // The column goes inside a count(distinct ...) projection, so it must name a property of
        // cls that the query accepts.
        Iterator<Object[]> rows = context.search(cls, qo, "count(distinct " + column + ")");
        Object n = rows.hasNext() ? rows.next()[0] : null;
        // A missing or non-numeric result counts as 0.
        return (n instanceof Number) ? ((Number) n).intValue() : 0;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Identities, rules and templates
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The identity named (or with the id) by the user name of whoever
     * started the work; null when there is none (system users).
     */
    public static Identity getOriginator(BranoBexContext context, String userName) throws GeneralException {
        // An empty user name returns null without any query.
        return Util.isNullOrEmpty(userName) ? null : context.getObject(Identity.class, userName);
    }

    /**
     * The identities addressed by a list of recipients separated by commas
     * or semicolons: each is an identity name or an email address of one or
     * more identities. Null when the list names nobody.
     */
    @SuppressWarnings("rawtypes")
    public static List<Identity> getIdentitiesToNotifyFromEmail(BranoBexContext context, String recipients)
        throws GeneralException {
        if (Util.isNullOrEmpty(recipients))
            return null;
        Set<String> addresses = new LinkedHashSet<String>();
        Map<String, Identity> found = new java.util.LinkedHashMap<String, Identity>();
        for (String r : recipients.split("[,;]")) {
            // Parts are trimmed, so spaces around the separators are ignored and empty parts, such
            // as the one after a trailing separator, are skipped.
            String a = r.trim();
            if (a.isEmpty())
                continue;
            Identity byName = context.getObjectByName(Identity.class, a);
            if (byName != null)
                found.put(byName.getId(), byName);
            else
                addresses.add(a.toLowerCase());
        }
        if (!addresses.isEmpty()) {
            // the email is kept in the attributes column, so it is matched here
            Iterator<Object[]> rows = context.search(Identity.class, null, "id,attributes");
            List<String> ids = new ArrayList<String>();
            while (rows.hasNext()) {
                Object[] row = rows.next();
                if (row[1] instanceof Map) {
                    Object email = ((Map) row[1]).get(Identity.ATT_EMAIL);
                    // Stored emails are trimmed and lowercased too, so matching ignores case and
                    // surrounding spaces.
                    if (email != null && addresses.contains(email.toString().trim().toLowerCase()))
                        ids.add((String) row[0]);
                }
            }
            // Matching ids are gathered first and their identities loaded after the scan ends, so
            // loading does not interleave with reading the search iterator.
            for (String id : ids) {
                Identity identity = context.getObjectById(Identity.class, id);
                // Keying found by id means an identity named twice, or found both by name and by
                // email, appears once.
                if (identity != null)
                    found.put(id, identity);
            }
        }
        return found.isEmpty() ? null : new ArrayList<Identity>(found.values());
    }

    /**
     * The account id (display name) of the identity's account on the
     * application instance with the native identity; null when there is
     * no such account or it has no display name.
     */
    public static String getAccountId(BranoBexContext context, String identityName, String applicationName,
                                      String instance, String nativeIdentity)
        throws GeneralException {
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("identity.name", identityName));
        ops.add(Filter.eq("application.name", applicationName));
        ops.add(Filter.eq("nativeIdentity", nativeIdentity));
        // A null instance selects only accounts that have no instance, not accounts of every
        // instance.
        ops.add((instance != null) ? Filter.eq("instance", instance) : Filter.isnull("instance"));
        Iterator<Object[]> rows = context.search(Link.class, ops, "displayName");
        while (rows.hasNext()) {
            Object v = rows.next()[0];
            // The first row with a display name is returned; rows whose display name is null are
            // skipped rather than ending the search.
            if (v != null)
                return v.toString();
        }
        return null;
    }

    /**
     * The rules named (or with the ids) in the list; nested lists are
     * walked, unknown names left out.
     */
    public static List<Rule> getRules(BranoBexContext context, List<?> namesOrIds) throws GeneralException {
        List<Rule> rules = new ArrayList<Rule>();
        addRules(context, namesOrIds, rules);
        return rules;
    }

    private static void addRules(BranoBexContext context, Collection<?> values, List<Rule> rules)
        throws GeneralException {
        if (values == null)
            return;
        for (Object v : values) {
            if (v instanceof Collection) {
                // Nested collections are flattened recursively, at any depth, in their order.
                addRules(context, (Collection<?>) v, rules);
            } else if (v instanceof Rule) {
                // contains drops rules already present, so each rule appears once, at its first
                // position.
                if (!rules.contains(v))
                    rules.add((Rule) v);
            } else if (v != null && !v.toString().trim().isEmpty()) {
                // Strings are trimmed and looked up by name or id; blank values are skipped before
                // any lookup.
                Rule rule = context.getObject(Rule.class, v.toString().trim());
                if (rule == null)
                    log.warn("No rule " + v);
                else if (!rules.contains(rule))
                    rules.add(rule);
            }
        }
    }

    /**
     * The email template named by the system configuration under the key;
     * null when the key names none.
     */
    public static EmailTemplate getSysConfigEmailTemplate(BranoBexContext context, String key)
        throws GeneralException {
        Configuration config = context.getConfiguration();
        // A missing configuration, or an empty value under the key, gives null without looking up
        // a template.
        String name = (config != null) ? config.getString(key) : null;
        return Util.isNullOrEmpty(name) ? null : context.getObjectByName(EmailTemplate.class, name);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Values and classes
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * True when the value is a secret encrypted by the Transformer.
     */
    public static boolean isEncoded(String src) {
        // The check is left entirely to EncodingUtil.
        return EncodingUtil.isEncrypted(src);
    }

    /**
     * The class of the object behind any Hibernate proxy or generated
     * subclass (mocks, enhanced classes); null for null.
     */
    public static Class<?> getTheRealClass(Object obj) {
        if (obj == null)
            return null;
        // The class of a Hibernate proxy is found without loading the object behind it.
        Class<?> cls = HibernateProxyHelper.getClassWithoutInitializingProxy(obj);
        // The loop climbs while the class name looks generated, so a generated subclass of another
        // generated class still ends at a plain class; it stops at any class whose superclass is
        // null.
        while (cls.getSuperclass() != null && isGenerated(cls.getName()))
            cls = cls.getSuperclass();
        return cls;
    }

    private static boolean isGenerated(String name) {
        return name.contains("$$") || name.contains("$MockitoMock$") || name.contains("$HibernateProxy$")
            || name.contains("$ByteBuddy$");
    }

    /**
     * The value at a property path ("manager.name"); map entries are
     * followed by key; null as soon as a step gives null.
     */
    @SuppressWarnings("rawtypes")
    public static Object objectToPropertyValue(Object obj, String property) throws GeneralException {
        if (obj == null || property == null)
            return null;
        Object value = obj;
        // Example: manager.name reads the manager property and then name on the result; when a
        // step gives a Map, the next step is a key, so attributes.email reads the email entry of
        // the attributes map.
        for (String step : property.split("\\.")) {
            if (value == null)
                return null;
            if (value instanceof Map) {
                value = ((Map) value).get(step);
                continue;
            }
            try {
                value = PropertyUtils.getSimpleProperty(value, step);
            } catch (Exception e) {
                throw new GeneralException("Unable to read " + step + " of "
                                           + getTheRealClass(value).getSimpleName() + ": " + e.getMessage(), e);
            }
        }
        return value;
    }
}
