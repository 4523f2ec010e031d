package branobex.service.bundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Iterator;

import branobex.api.LockTracker;
import branobex.api.ObjectUtil;
import branobex.api.PersistenceManager;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.LockInfo;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.tools.GeneralException;

/**
 * Bundle Profile Relation Persistent Lock
 */
public class BundleProfileRelationLock implements AutoCloseable{

    /**
     * Instance member for BranoBex Context
     */
    private final BranoBexContext _context;

    /**
     * Constant String name for BundleProfile Service Definition
     */
    private static final String SERVICE_DEFINITION_NAME = "BundleProfileRelation";
    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(BundleProfileRelationLock.class);
    /**
     * Instance member for ServiceDefinition
     */
    private ServiceDefinition _serviceDefinition;
    /**
     * Instance member to track if our persistent lock is set
     */
    private boolean _lockAcquired;

    /**
     * Constructor
     * @param context BranoBex Context object
     */
    public BundleProfileRelationLock(BranoBexContext context) {
        _lockAcquired = false;
        _context= context;
        try {
            // A failed lookup is only logged and _serviceDefinition keeps its default null, so
            // construction never throws GeneralException.
            _serviceDefinition= _context.getObjectByName(ServiceDefinition.class, SERVICE_DEFINITION_NAME);
        } catch (GeneralException e) {
            log.error("Unable to identify ServiceDefinition for BundleProfileRelation");
        }
    }

    /**
     * Lock the service definition.
     *
     * @param lockTimeOut time to wait after which the lock attempt times out.
     * @return Boolean true if locked successfully, false otherwise.
     * @throws GeneralException
     */
    public boolean acquireLock(int lockTimeOut) throws GeneralException {
        boolean lockAcquired;
        if (isHeldByOwnTask()) {
            // a partition runs under the lock its task holds; the task releases it
            log.debug("Running under the lock of this task on ServiceDefinition: " + _serviceDefinition.getName());
            return true;
        }
        try {
            // The lock is keyed on the definition's id column with type "persistent" (see
            // getLockParameters); releaseLock must unlock with the same type string.
            ObjectUtil.lockObject(_context, ServiceDefinition.class, getLockParameters(lockTimeOut));
            log.debug("Acquiring lock on ServiceDefinition: " + _serviceDefinition.getName());
            lockAcquired = true;
            // Only a successful lockObject sets this flag, and close() releases only when it is
            // set, so a failed attempt never triggers an unlock.
            _lockAcquired = true;
        } catch (GeneralException ge) {
            //  A failed lock attempt is treated as a timeout.
            log.debug("Timeout acquiring lock on ServiceDefinition: " + _serviceDefinition.getName());
            // Any GeneralException from lockObject is reported as false rather than rethrown, so
            // callers must check the result before doing locked work.
            lockAcquired = false;
        }
        return lockAcquired;
    }

    /**
     * True when another thread holds the lock, unexpired, for the task whose work this
     * thread does: both carry the task's lock context (TaskManager.getLockContext).
     */
    private boolean isHeldByOwnTask() throws GeneralException {
        String task = LockTracker.getThreadContext();
        if (task == null || _serviceDefinition == null)
            return false;
        Iterator<Object[]> it = _context.search(ServiceDefinition.class,
                new QueryOptions(Filter.eq("id", _serviceDefinition.getId())), "lock");
        String lock = it.hasNext() ? (String) it.next()[0] : null;
        if (lock == null)
            return false;
        LockInfo held = new LockInfo(lock);
        return !held.isExpired() && task.equals(held.getContext())
            && !LockInfo.getThreadLockId().equals(held.getName());
    }

    /**
     * Release the lock on the Service Definition.
     *
     * @throws GeneralException
     */
    public void releaseLock() throws GeneralException {
        log.debug("Releasing lock on ServiceDefinition:" + _serviceDefinition.getName());
        // The "persistent" type must match the one set in getLockParameters.
        ObjectUtil.unlockObject(_context, _serviceDefinition, "persistent");
    }

    /**
     * Create a LockParameters container object to define the lock parameters.
     *
     * @param lockTimeOut - time before the lock times-out.
     * @return LockParameters object.
     */
    private PersistenceManager.LockParameters getLockParameters(int lockTimeOut) {
        log.trace("Setting Lock Parameters");
        PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
        params.setColumn("id");
        params.setValue(_serviceDefinition.getId());
        params.setLockType("persistent");
        params.setLockTimeout(lockTimeOut);
        return params;
    }

    /**
     * Releases the lock if it was acquired.
     *
     * @throws Exception
     */
    @Override
    public void close() throws Exception {
        log.trace("Close lock and release as a resource");
        // This guard lets try-with-resources release only a lock this instance actually took.
        if (_lockAcquired)
            releaseLock();
    }
}
