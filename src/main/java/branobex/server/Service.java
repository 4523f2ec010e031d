package branobex.server;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.PersistenceManager;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Request;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base class for background services.  Services may coordinate
 * between hosts through the ServiceLock mechanism.
 *
 * A Service also implements the callback methods used to route
 * work to the service.  These are : 
 *
 *    configure - called before the service is started
 *
 *    wake - called to cause a running service to resume doing something
 *
 *    handleRequest - called to pass a request to this service
 *
 * Services normally have a corresponding ServiceDefinition.
 */
public abstract class Service {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(Service.class);

    /**
     * Identifies this service instance as the locker
     * of its ServiceLock.
     */
    String _uuid;

    /**
     * Date the service started.
     */
    Date _startDate;

    /**
     * In the absense of a definition we can be named directly.
     */
    String _name;

    /**
     * Definition for this service.
     */
    ServiceDefinition _definition;
    
    /**
     * The execution interval, in seconds.
     */
    int _interval;

    /**
     * The time of the last execution start and end.
     */
    Date _lastExecute;
    Date _lastEnd;
    
    /**
     * True if the service has been started and is in a usable state.
     */
    boolean _started;

    /**
     * Set while the service is in the process of starting.
     */
    boolean _starting;

    /**
     * Set while the service is in the process of stopping.
     */
    boolean _stopping;

    //////////////////////////////////////////////////////////////////////
    //
    // Accessors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Get the definition object.  May be null for services
     * that are named directly.
     */
    public ServiceDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(ServiceDefinition def) {
        _definition = def;
    }

    public String getName() {
        // A definition, when set, overrides any name given directly.
        return (_definition != null) ? _definition.getName() : _name;
    }

    /**
     * Get the execution interval in seconds.
     */
    public int getInterval() {
        return _interval;
    }

    /**
     * Set the interval in seconds.
     */
    public void setInterval(int i) {
        _interval = i;
    }

    /**
     * Get the time we last started executing, or null if it was never set.
     */
    public Date getLastExecute() {
        return _lastExecute;
    }

    public void setLastExecute(Date d) {
        _lastExecute = d;
    }

    /**
     * Get the time we last finished executing, or null if it was never set.
     */
    public Date getLastEnd() {
        return _lastEnd;
    }

    public void setLastEnd(Date d) {
        _lastEnd = d;
    }

    /**
     * Set the started flag.
     */
    public void setStarted(boolean b) {
        _started = b;
    }

    /**
     * Return true if the service is running in a usable state.
     */
    public boolean isStarted() {
        return _started;
    }

    public void setStarting(boolean b) {
        _starting = b;
    }

    public boolean isStarting() {
        return _starting;
    }

    public void setStopping(boolean b) {
        _stopping = b;
    }

    public boolean isStopping() {
        return _stopping;
    }

    public String getStatusString() {
        return ((_started) ? "Started" : "Stopped");
    }

    /**
     * Services are not priority unless a subclass overrides this.
     */
    public boolean isPriority() {
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Overridable main loop methods.
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Called before trying to start the service.
     * The default implementation does nothing.
     */
    public void configure(BranoBexContext context)
        throws GeneralException {
    }

    /**
     * Perform one execution of the service.
     * The default implementation does nothing.
     */
    public void execute(BranoBexContext context) 
        throws GeneralException {
    }

    public void handleRequest(BranoBexContext context, Request request,
                              Attributes<String,Object> args, TaskMonitor monitor)
        throws GeneralException {
    }
    
   /**
     * Start the service.
     * The default implementation only marks the service as started.
     */
    public void start() throws GeneralException {
        // Subclasses that override start() must set _started themselves, or waitForStart and ping
        // will not see the service as running.
        _started = true;
    }

    /**
     * Soft stop of the service.
     */
    public void suspend() throws GeneralException {
        _started = false;
    }
    
    /**
     * Hard stop of the service.
     */
    public void terminate() throws GeneralException {
        _started = false;
    }
    /**
     * Called when communicating with a running service to cause
     * it to wakeup.  The default implementation does nothing.
     */
    public void wake() {
    }

    /**
     * Ping a running service to see if it is still alive.
     * The default implementation returns the started flag.
     * Overriding classes can create a more sophisticated implementation.
     */
    public boolean ping() {
        // By default, a service counts as alive exactly when the started flag is set.
        return isStarted();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // ServiceLock Methods
    //
    //////////////////////////////////////////////////////////////////////    

    /**
     * Create a new ServiceLock object indicating that this service
     * instance is the owner.
     *
     * @return true if the ServiceLock was created.
     */    
    boolean setServiceLock(BranoBexContext context) {
        
        boolean locked = false;
        String hostName = Util.getHostName();
        
        ServiceLock serviceLock = new ServiceLock();

        serviceLock.setHost(hostName);
        serviceLock.setLastExecute(new Date());
        serviceLock.setServiceDefinition(getDefinition());
        serviceLock.setLocker(_uuid);
        serviceLock.setLastStart(_startDate);
        
        try {
            // getDefinition() must not be null here. The lock methods all key the ServiceLock by
            // its definition.
            log.debug("Attempting to create initial ServiceLock for " + getDefinition().getName() + 
                    " from host " + hostName + " and uuid " + _uuid);
            // Any failure to save or commit is logged and reported as not locked. The caller may
            // try again on its next pass.
            context.saveObject(serviceLock);
            context.commitTransaction();
            locked = true;
            log.debug("New ServiceLock successfully created");
        } catch (Exception e) {
            log.warn("Failed to acquire service lock because ", e);
        }
        
        return locked;
    }
    
    /**
     * Update the lastExecute time of a ServiceLock we already own.
     *
     * @param current The lock as last read
     * @return true if the lastExecute time was committed.
     */
    boolean updateServiceLock(BranoBexContext context, ServiceLock current) {

        log.debug("ServiceLock already owned.  Attempting to update timestamp.");
        ServiceLock serviceLock = null;
        boolean locked = false;
        boolean commit = false;
        try {            
           // The context is decached so the locking read below comes from the database rather than
           // from objects already loaded in this context.
           context.decache();
           
           PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
           params.setColumn("serviceDefinition.id");
           params.setValue(getDefinition().getId());
           params.setLockType("transaction");
           // If another instance holds the row lock, this waits up to this limit. A failure goes
           // to the catch and the method returns false.
           params.setLockTimeout(5); // 5 seconds
     
           serviceLock = context.lockObject(ServiceLock.class, params);
            
           if (serviceLock != null) {
            
               // This is a compare-and-set. The row is only touched if it is still the one read in
               // getServiceLock. Otherwise another instance wrote it in between.
               if (matches(serviceLock, current)) {
                   //Here we have the service lock and it matches the one passed in
                   //so it's ok to update.                
                   log.debug("Transaction lock acquired");
                    
                   Date now = new Date();
                   serviceLock.setLastExecute(now);
                   context.saveObject(serviceLock);
                   commit = true;
               } else {
                   log.debug("Service lock was already stolen before had a chance to update.");
                   //Another service must've claimed the lock, return
                   //and go on about our business
                   context.decache();
               }            
            } else {
                log.debug("Service lock was unexpectedly removed.  Cannot update.");
            }
        } catch (Exception e) {
            log.warn("Failed to obtain transaction lock for serviceLock", e);
        } finally {
           // The commit or rollback only runs once a row was locked, and this ends the transaction
           // that holds the row lock. locked becomes true only after the commit succeeds.
           if (serviceLock != null) {
               try {
                   if (commit) {
                       context.commitTransaction();
                       locked = true;
                       log.debug("ServiceLock lastExecute updated to " + serviceLock.getLastExecute());
                   } else {
                       context.rollbackTransaction();
                   }
               } catch(Exception e) {
                   log.warn("Failed to update ServiceLock", e);
               }
             }                    
        }

        return locked;
    }

    /**
     * Transfer an expired service lock to this service instance.
     *
     * @param current Lock to be transferred
     * @return true if the serviceLock was transferred.
     */
    boolean stealServiceLock(BranoBexContext context, ServiceLock current) {
        
        boolean locked = false;
        boolean commit = false;
        //the servicelock has expired so update it
        log.debug("ServiceLock has expired.  Attempting to transfer.");

        ServiceLock serviceLock = null;
        try {                        
            PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
            params.setColumn("serviceDefinition.id");
            params.setValue(getDefinition().getId());
            params.setLockType("transaction");
            params.setLockTimeout(5); // 5 seconds

            //do this to lock the row and prevent other services from stealing
            context.decache();
            // The row stays locked until the finally block commits or rolls back, so two instances
            // cannot both transfer the same expired lock.
            serviceLock = context.lockObject(ServiceLock.class, params);

            if (serviceLock != null) {
               if (matches(serviceLock, current)) {
                     /*
                      * Here we have the service lock and it matches the one passed in
                      * so it's ok to steal. Otherwise, another service is already in the
                      * process of claiming this lock or it was released
                      */
                    log.debug("Transaction lock acquired");
                    
                   Date now = new Date();
                   serviceLock.setLastExecute(now);
                   // Ownership moves by rewriting the locker and host. The lastStart is left as it
                   // was.
                   serviceLock.setLocker(_uuid);
                   serviceLock.setHost(Util.getHostName());
                   context.saveObject(serviceLock);
                   commit = true;
              } else {
                    log.debug("Service lock was already stolen before had a chance to steal.");
                    //Another service must've claimed the lock, return
                    //and go on about our business
                    context.decache();
                }
            } else {
                log.debug("Service lock was unexpectedly removed.  Cannot transfer lock.");
            }

       } catch(Exception e) {
           log.warn("Failed to obtain transaction lock for serviceLock", e);
       } finally {
           if (serviceLock != null ) {
               try {           
                    if (commit) {
                       context.commitTransaction();
                       locked = true;
                       log.debug("ServiceLock successfully transferred. LastExecute updated to " + serviceLock.getLastExecute());
                   } else {
                       context.rollbackTransaction();
                   }
                } catch (Exception e) {
                    log.warn("Failed to transfer ServiceLock", e);
                }
           }
       }

        return locked;
    }
    
    private boolean matches(ServiceLock a, ServiceLock b) {
               
        // Both the lastExecute and the locker must be unchanged since the caller's read. If either
        // is null on the locked row, the exception lands in the caller's catch, and the finally
        // block rolls back.
        return a.getLastExecute().equals(b.getLastExecute()) && 
               a.getLocker().equals(b.getLocker());
    }
    
    /**
     * Check whether the serviceLock as expired according to the lockTimeout
     * parameter and the last execute time.
     *
     * @param serviceLock The lock to check.
     * @return If the timeout has elapsed since the last execute time.
     */
    boolean isExpired(ServiceLock serviceLock) {
        boolean expired = false;
        long elapsedMillis = 0;
        
        int timeoutSeconds = getDefinition().getInt("lockTimeout");
        // A lockTimeout that is missing, zero or not more than two seconds past the interval is
        // replaced by five intervals. For example, with an interval of 60 and a lockTimeout of 50,
        // the limit becomes 300 seconds, so a lock is not stolen from an owner that is merely
        // between runs.
        if (timeoutSeconds <= 0 || timeoutSeconds <= (_interval + 2)) {
            int newTimeout = (_interval * 5);
            log.debug("lockTimeout value of " + timeoutSeconds + " is too short.  Using value of " 
               + newTimeout + " (5*interval) instead");
            timeoutSeconds = newTimeout;
        }
                    
        // A lock with no lastExecute is treated as expired, so it can be transferred.
        if(serviceLock.getLastExecute() == null) {
            //hopefully never get here but we should transfer the lock anyway, because it's not been used.
            expired = true;
        } else {
            Date now = new Date();
            elapsedMillis = now.getTime() - serviceLock.getLastExecute().getTime();
            log.debug("elapsedMillis since = " + elapsedMillis);
            // The limit is multiplied by 1000L so the milliseconds are computed as a long and a
            // large timeoutSeconds cannot overflow int.
            expired = (elapsedMillis > (timeoutSeconds * 1000L));
        }
            
        return expired;
    }

    /**
     * Create a ServiceLock object if it doesn't exist.
     * Update the lock if it is already owned by us.  Otherwise, grab the lock
     * only if the last execute date is past the lockTimeout field of the
     * ServiceDefintion.
     * 
     * @param context
     * @return true if the lock is owned by this service instance.
     */
    public boolean getServiceLock(BranoBexContext context) {

        boolean locked = false;
        
        try {
            ServiceLock serviceLock = context.getUniqueObject(ServiceLock.class, 
                    Filter.eq("serviceDefinition", getDefinition()));
            
            // With no row for this definition yet, the first instance to commit one becomes the
            // owner.
            if (serviceLock == null) {
                locked = setServiceLock(context);
            } else {
                // A null _uuid never matches, so such an instance can only get the lock through
                // the expiry path.
                if (_uuid != null && _uuid.equals(serviceLock.getLocker())) {
                      /*
                       * The lock was already claimed by us so update the lastExecute
                       * time.
                       */
                    locked = updateServiceLock(context, serviceLock);
                    
                } else {
                    log.debug("ServiceLock already held by " + serviceLock.getLocker() + " on host " + serviceLock.getHost());
                    log.debug("Last executed " + serviceLock.getLastExecute());
                    log.debug("Curent hostname " + Util.getHostName());
                    log.debug("Current UUID " + _uuid);
                    
                    // If the lock has not expired, another instance keeps it and this returns
                    // false.
                    boolean expired = isExpired(serviceLock);
                    if (expired) {
                        //might be dead, try and get the lock
                        locked = stealServiceLock(context, serviceLock);
                    } 
                }   
            }
        } catch (GeneralException e) {
            //TODO: Handle this
            e.printStackTrace();
        }

        return locked;
    }
    
    /**
     * Services are always enabled by default.
     */
    public boolean isEnabled() {
        return true;
    }
    
    public void waitForStart(long timeout) throws GeneralException {

        //spin until the service starts
        long startTime = System.currentTimeMillis();
        long elapsed = 0;
        // This polls every 5 seconds, so it can return up to 5 seconds after the start. Because
        // elapsed is measured before each sleep, a timeout of 12000 checks at 0, 5, 10 and 15
        // seconds and throws at about 20. A timeout of zero or less throws without checking at
        // all.
        while (elapsed < timeout) {
            if (_started) {
                return;
            }
            elapsed = System.currentTimeMillis() - startTime;
            // TODO: A better mecanism to pause and be killed if interrupted.
            try {
                // An interrupt is swallowed and the loop keeps waiting.
                TimeUnit.MILLISECONDS.sleep(5000);
            } catch (InterruptedException e) {
                //Do nothing for now
            }
        }
          
        String msg = "Timed out waiting for service start.";
        log.error(msg);
        throw new GeneralException(msg);
    }
}
