/*
 * Builds and caches one process-wide snapshot of every role (Bundle) as CorrelationRole and
 * CorrelationProfile value objects, with lookup by id and by name. getCorrelationModel and
 * setUpdateListener go through inPrivateContext into refresh, which, under one lock, fingerprints
 * the stored roles and looks for post-commit notices for CONSUMER. It then either keeps the cached
 * model (catchUp tells a listener that has not seen it) or builds a new one, removes the notices
 * it has covered, and hands the old and new models to the listener. The cache, the listener and
 * the background flag are static fields shared by all threads; once built, a model changes only in
 * its uuid and its roles' listener hash codes.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.Form;
import branobex.object.IdentitySelector;
import branobex.object.Permission;
import branobex.object.PostCommitNotificationObject;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * A read-only picture of the roles (Bundles) as far as correlation cares:
 * for each role its direct required, permitted and inherited roles, its
 * profiles (application, permissions, constraints), provisioning forms and
 * assignment selector. It holds no persistent objects, so it outlives the
 * context it was read with.
 *
 * One model is cached for the process. It is read again when the roles have
 * changed since it was built (their ids and modification dates are compared),
 * or when post-commit notices of role changes are stored for the consumer
 * CONSUMER (which are removed then), and the update listener, when one is
 * set, is told of the old and the new model. Setting a listener brings the model up to date at once and tells
 * the listener of a model it has not seen yet.
 */
public class CorrelationModel {

    private static final Log log = LogFactory.getLog(CorrelationModel.class);

    /**
     * Argument of getCorrelationModel: when true and a model is cached, the
     * cached model is returned at once and a stale one is read again on a
     * thread of its own.
     */
    public static final String ARG_ASYNC_CACHE_REFRESH = "asyncCacheRefresh";

    /**
     * The post-commit listener consumer whose notices of role changes
     * (init/listeners.xml) make the model be read again; they are removed
     * once it is.
     */
    public static final String CONSUMER = "BundleProfileRelation";

    //////////////////////////////////////////////////////////////////////
    //
    // Listener and visitor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Told when the cached model is replaced. newModel is null when the
     * model did not change but the listener has not seen it
     * (getLatestCorrelationModelUUID differs from the model's uuid).
     */
    public interface CorrelationModelUpdateListener {
        /**
         * Called while refresh or catchUp holds the model lock; a RuntimeException it throws is
         * logged and swallowed, so the cache is replaced all the same.
         */
        void update(CorrelationModel oldModel, CorrelationModel newModel);

        /**
         * Compared with the model's uuid in catchUp; null counts as having seen no model.
         */
        String getLatestCorrelationModelUUID();
    }

    /**
     * Called for every role of a model by visitRoles.
     */
    public interface RoleVisitor {
        void visitRole(CorrelationRole role);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Roles and profiles
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The correlation data of one profile of a role.
     */
    public static class CorrelationProfile {

        private String _id;
        private String _appId;
        private String _appName;
        private List<Permission> _permissions;
        private List<Filter> _constraints;

        /**
         * A profile without an application leaves both application fields null; the lists are new,
         * but the Permission and Filter objects in them are the profile's own.
         */
        public CorrelationProfile(Profile profile) {
            _id = profile.getId();
            if (profile.getApplication() != null) {
                _appId = profile.getApplication().getId();
                _appName = profile.getApplication().getName();
            }
            _permissions = copy(profile.getPermissions());
            _constraints = copy(profile.getConstraints());
        }

        public String getId() {
            return _id;
        }

        /** The id of the profile's application, or null. */
        public String getAppId() {
            return _appId;
        }

        public String getAppName() {
            return _appName;
        }

        /** Never null. */
        public List<Permission> getPermissions() {
            return _permissions;
        }

        /** Never null. */
        public List<Filter> getConstraints() {
            return _constraints;
        }
    }

    /**
     * The correlation data of one role. The listener hash code is left to
     * the update listener, which stamps it (RoleVisitor) to compare roles.
     */
    public static class CorrelationRole {

        private String _id;
        private String _name;
        private String _type;
        private boolean _disabled;
        private List<String> _directRequiredIds;
        private List<String> _directPermittedIds;
        private List<String> _directInheritedIds;
        private List<CorrelationProfile> _correlationProfiles;
        private List<Form> _provisioningForms;
        private IdentitySelector _assignmentSelector;
        /**
         * Starts at 0 until the update listener stamps it.
         */
        private int _listenerHashCode;

        /**
         * Null profiles are skipped; the selector and the forms are the role's own objects, only
         * the form list is new.
         */
        public CorrelationRole(Bundle role) {
            _id = role.getId();
            _name = role.getName();
            _type = role.getType();
            _disabled = role.isDisabled();
            _directRequiredIds = ids(role.getRequirements());
            _directPermittedIds = ids(role.getPermits());
            _directInheritedIds = ids(role.getInheritance());
            _correlationProfiles = new ArrayList<CorrelationProfile>();
            if (role.getProfiles() != null) {
                for (Profile p : role.getProfiles()) {
                    if (p != null)
                        _correlationProfiles.add(new CorrelationProfile(p));
                }
            }
            _provisioningForms = copy(role.getProvisioningForms());
            _assignmentSelector = role.getSelector();
        }

        public String getId() {
            return _id;
        }

        public String getName() {
            return _name;
        }

        public String getType() {
            return _type;
        }

        public boolean isDisabled() {
            return _disabled;
        }

        /** Ids of the roles this one requires directly, sorted; never null. */
        public List<String> getDirectRequiredIds() {
            return _directRequiredIds;
        }

        /** Ids of the roles this one permits directly, sorted; never null. */
        public List<String> getDirectPermittedIds() {
            return _directPermittedIds;
        }

        /** Ids of the roles this one inherits directly, sorted; never null. */
        public List<String> getDirectInheritedIds() {
            return _directInheritedIds;
        }

        /** Never null. */
        public List<CorrelationProfile> getCorrelationProfiles() {
            return _correlationProfiles;
        }

        /** Never null. */
        public List<Form> getProvisioningForms() {
            return _provisioningForms;
        }

        public IdentitySelector getAssignmentSelector() {
            return _assignmentSelector;
        }

        public int getListenerHashCode() {
            return _listenerHashCode;
        }

        public void setListenerHashCode(int hashCode) {
            _listenerHashCode = hashCode;
        }

        /** Sorted, so the same roles give the same list (and hash) on every read. */
        private static List<String> ids(List<Bundle> bundles) {
            // Null bundles and bundles without an id are dropped and duplicates are kept: [b,
            // null, a] gives [a, b].
            List<String> ids = new ArrayList<String>();
            if (bundles != null) {
                for (Bundle b : bundles) {
                    if (b != null && b.getId() != null)
                        ids.add(b.getId());
                }
            }
            Collections.sort(ids);
            return ids;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Differences
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The roles (by id) added, deleted and changed from one model to the next.
     */
    public static class CorrelationModelRoleDiff {

        /**
         * Insertion-ordered: added and changed roles follow the new model's id order, deleted
         * roles the old model's.
         */
        private Set<String> _added = new LinkedHashSet<String>();
        private Set<String> _deleted = new LinkedHashSet<String>();
        private Set<String> _changed = new LinkedHashSet<String>();

        /**
         * Compare two models; a null model has no roles. Roles in both
         * models are changed when equal says they are not equal.
         */
        public static CorrelationModelRoleDiff compare(CorrelationModel oldModel, CorrelationModel newModel,
                                                       BiPredicate<CorrelationRole, CorrelationRole> equal) {
            CorrelationModelRoleDiff diff = new CorrelationModelRoleDiff();
            // The private role maps of both models are read directly; a null model stands for an
            // empty map.
            Map<String, CorrelationRole> oldRoles = (oldModel != null)
                ? oldModel._roles : Collections.<String, CorrelationRole>emptyMap();
            Map<String, CorrelationRole> newRoles = (newModel != null)
                ? newModel._roles : Collections.<String, CorrelationRole>emptyMap();
            // The predicate is asked only about roles present in both models: with old {a, b}, new
            // {b, c} and b unequal, the result is added {c}, changed {b}, deleted {a}.
            for (Map.Entry<String, CorrelationRole> e : newRoles.entrySet()) {
                CorrelationRole old = oldRoles.get(e.getKey());
                if (old == null)
                    diff._added.add(e.getKey());
                else if (!equal.test(old, e.getValue()))
                    diff._changed.add(e.getKey());
            }
            for (String id : oldRoles.keySet()) {
                if (!newRoles.containsKey(id))
                    diff._deleted.add(id);
            }
            return diff;
        }

        public Set<String> getAddedRoles() {
            return _added;
        }

        public Set<String> getDeletedRoles() {
            return _deleted;
        }

        public Set<String> getChangedRoles() {
            return _changed;
        }

        public boolean isEmpty() {
            return _added.isEmpty() && _deleted.isEmpty() && _changed.isEmpty();
        }

        /**
         * Empties all three sets in place, so a caller can reuse the same diff object.
         */
        public void clear() {
            _added.clear();
            _deleted.clear();
            _changed.clear();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // The cached model
    //
    //////////////////////////////////////////////////////////////////////

    private static final Object _lock = new Object();

    /**
     * Volatile so a reader sees a fully built model without taking the lock; it is written only
     * inside refresh while the lock is held.
     */
    private static volatile CorrelationModel _cached;

    /**
     * Each use reads it once into a local, so a concurrent clearUpdateListener cannot null it in
     * the middle of a call.
     */
    private static volatile CorrelationModelUpdateListener _listener;

    /**
     * Lets at most one background refresh thread run at a time.
     */
    private static final AtomicBoolean _refreshing = new AtomicBoolean();

    /**
     * The model, read again first when the roles changed since it was built.
     * The model is read through a private context: the caller's context is
     * neither flushed nor cleared, and its uncommitted changes are not seen.
     */
    public static CorrelationModel getCorrelationModel(BranoBexContext context) throws GeneralException {
        return getCorrelationModel(context, null);
    }

    /**
     * The model; with asyncCacheRefresh true and a model cached, the cached
     * model, a stale one being read again on a thread of its own.
     */
    public static CorrelationModel getCorrelationModel(BranoBexContext context, Attributes<String, Object> args)
        throws GeneralException {
        // The cache is read once. With the flag but nothing cached yet, or without the flag,
        // refresh runs on the calling thread and waits for the lock if another refresh is running.
        CorrelationModel current = _cached;
        if (current != null && args != null && args.getBoolean(ARG_ASYNC_CACHE_REFRESH)) {
            // The caller gets the possibly stale model now; a rebuilt one is visible only to later
            // calls.
            refreshInBackground();
            return current;
        }
        return inPrivateContext(CorrelationModel::refresh);
    }

    /**
     * Set the listener told of model changes, bring the model up to date and
     * tell the listener of a model it has not seen.
     */
    public static void setUpdateListener(CorrelationModelUpdateListener listener) {
        // Stored before refreshing so that refresh or catchUp tells the new listener; a refresh
        // failure is logged, not thrown.
        _listener = listener;
        if (listener == null)
            return;
        try {
            inPrivateContext(CorrelationModel::refresh);
        } catch (GeneralException | RuntimeException e) {
            log.error("Unable to refresh the correlation model: " + e.getMessage(), e);
        }
    }

    public static void clearUpdateListener() {
        // The cached model stays; only the notifications stop.
        _listener = null;
    }

    @FunctionalInterface
    private interface Work<T> {
        T run(BranoBexContext context) throws GeneralException;
    }

    /**
     * The private context is released in every case, including when the work throws.
     */
    private static <T> T inPrivateContext(Work<T> work) throws GeneralException {
        BranoBexContext context = BranoBexFactory.createPrivateContext();
        try {
            return work.run(context);
        } finally {
            BranoBexFactory.releasePrivateContext(context);
        }
    }

    /**
     * Compare the roles stored with those of the cached model and build a new
     * model when they differ or notices of role changes are stored; then tell
     * the listener.
     */
    private static CorrelationModel refresh(BranoBexContext context) throws GeneralException {
        // Serializes all refreshes, whether called directly or from the background thread, so the
        // comparison and the replacement of the cache happen together.
        synchronized (_lock) {
            CorrelationModel old = _cached;
            // Taken before the roles are read, so only notices created by then are removed;
            // notices written during the build stay and cause another rebuild next time.
            Date started = new Date();
            String fingerprint = fingerprint(context);
            QueryOptions notices = new QueryOptions(Filter.eq("consumer", CONSUMER));
            boolean noticed = context.countObjects(PostCommitNotificationObject.class, notices) > 0;
            // The cache is reused only when a model exists, no notices are stored and the
            // fingerprint matches exactly.
            if (old != null && !noticed && fingerprint.equals(old._fingerprint)) {
                catchUp(old);
                return old;
            }
            // Notices alone force a rebuild, even when the fingerprint is unchanged.
            CorrelationModel model = build(context, fingerprint);
            _cached = model;
            log.debug("Correlation model built with " + model._roles.size() + " roles");
            if (noticed) {
                // only the notices of changes the model has read
                notices.add(Filter.le("created", started));
                try {
                    context.removeObjects(PostCommitNotificationObject.class, notices);
                    context.commitTransaction();
                } catch (GeneralException e) {
                    // read again on the next refresh and removed then
                    log.warn("Unable to remove the notices of role changes: " + e.getMessage(), e);
                    // The notices stay and trigger another rebuild, which tries to remove them
                    // again.
                    context.rollbackTransaction();
                }
            }
            // The listener is told only after the cache is replaced; old is null on the first
            // build.
            CorrelationModelUpdateListener listener = _listener;
            if (listener != null) {
                try {
                    listener.update(old, model);
                } catch (RuntimeException e) {
                    log.error("Correlation model update listener failed: " + e.getMessage(), e);
                }
            }
            return model;
        }
    }

    /**
     * Tell the listener of the model when its last one was another.
     */
    private static void catchUp(CorrelationModel model) {
        CorrelationModelUpdateListener listener = _listener;
        if (listener == null)
            return;
        String seen = listener.getLatestCorrelationModelUUID();
        // A listener whose last uuid differs gets update(model, null) rather than a second copy of
        // the model.
        if (seen == null || !seen.equals(model.getUuid())) {
            try {
                listener.update(model, null);
            } catch (RuntimeException e) {
                log.error("Correlation model update listener failed: " + e.getMessage(), e);
            }
        }
    }

    private static void refreshInBackground() {
        // When a refresh thread is already running no second one starts; the flag is cleared in
        // finally, whatever the outcome.
        if (!_refreshing.compareAndSet(false, true))
            return;
        Thread t = new Thread(() -> {
            try {
                inPrivateContext(CorrelationModel::refresh);
            } catch (GeneralException | RuntimeException e) {
                log.error("Unable to refresh the correlation model: " + e.getMessage(), e);
            } finally {
                _refreshing.set(false);
            }
        }, "correlation-model-refresh");
        // A daemon thread does not keep the JVM running.
        t.setDaemon(true);
        t.start();
    }

    /**
     * The ids and last changes of every role, as one string.
     */
    private static String fingerprint(BranoBexContext context) throws GeneralException {
        // Sorted by id so an unchanged set of roles always yields the same string.
        QueryOptions qo = new QueryOptions();
        qo.addOrdering("id", true);
        Iterator<Object[]> rows = context.search(Bundle.class, qo, "id,created,modified");
        StringBuilder b = new StringBuilder();
        int count = 0;
        while (rows != null && rows.hasNext()) {
            Object[] row = rows.next();
            // The projection gives id, created and modified; each row adds id@millis of the
            // modification date, or of the creation date when there is none, or 0 when neither is
            // a Date.
            b.append(row[0]).append('@').append(millis(row[2] != null ? row[2] : row[1])).append(';');
            count++;
        }
        // Only the row count, the string's hash code in hex and its length are kept, as
        // "count:hash:length"; for two roles that is "2:", the hex hash, ":" and the length.
        return count + ":" + Integer.toHexString(b.toString().hashCode()) + ":" + b.length();
    }

    private static long millis(Object date) {
        return (date instanceof Date) ? ((Date) date).getTime() : 0L;
    }

    /**
     * Roles are added in id order, so visitRoles, getAllRoleIds and the diff all iterate by id. A
     * later role with the same name replaces the earlier one in the name map, and roles without a
     * name are left out of it.
     */
    private static CorrelationModel build(BranoBexContext context, String fingerprint) throws GeneralException {
        CorrelationModel model = new CorrelationModel();
        model._fingerprint = fingerprint;
        QueryOptions qo = new QueryOptions();
        qo.addOrdering("id", true);
        for (Bundle role : context.getObjects(Bundle.class, qo)) {
            CorrelationRole cr = new CorrelationRole(role);
            model._roles.put(cr.getId(), cr);
            if (cr.getName() != null)
                model._rolesByName.put(cr.getName(), cr);
        }
        return model;
    }

    private static <T> List<T> copy(List<T> list) {
        // A null list becomes an empty one, so the getters documented as never null hold; the copy
        // is shallow.
        return (list == null) ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // A model
    //
    //////////////////////////////////////////////////////////////////////

    private final Map<String, CorrelationRole> _roles = new LinkedHashMap<String, CorrelationRole>();
    /**
     * Filled only by build; used when no id matches in getRole.
     */
    private final Map<String, CorrelationRole> _rolesByName = new HashMap<String, CorrelationRole>();
    /**
     * The fingerprint of the roles this model was built from, compared by refresh to decide
     * whether to rebuild.
     */
    private String _fingerprint;
    /**
     * Null until the update listener sets it; catchUp compares it with the listener's last seen
     * uuid.
     */
    private String _uuid;

    /**
     * Only build creates models, so every model comes from a full read of the roles.
     */
    private CorrelationModel() {
    }

    /** Set by the update listener to tell models apart. */
    public String getUuid() {
        return _uuid;
    }

    public void setUuid(String uuid) {
        _uuid = uuid;
    }

    /**
     * The role of the id (or, failing that, the name), or null.
     */
    public CorrelationRole getRole(String idOrName) {
        if (idOrName == null)
            return null;
        // The id is tried first, so a role whose name equals another role's id is found only by
        // its own id.
        CorrelationRole role = _roles.get(idOrName);
        return (role != null) ? role : _rolesByName.get(idOrName);
    }

    public void visitRoles(RoleVisitor visitor) {
        // Visits the roles in id order.
        for (CorrelationRole role : _roles.values())
            visitor.visitRole(role);
    }

    /**
     * Ids of the roles the filter accepts; all of them with a null filter.
     */
    public Collection<String> getAllRoleIds(Predicate<CorrelationRole> filter) {
        // Returns a new list on each call, in id order.
        List<String> ids = new ArrayList<String>();
        for (CorrelationRole role : _roles.values()) {
            if (filter == null || filter.test(role))
                ids.add(role.getId());
        }
        return ids;
    }
}
