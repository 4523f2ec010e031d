package branobex.server;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A base class for threaded program modules that need to do periodic
 * background processing as a service within the Identity server.
 *
 */
public abstract class Synchronizer extends Thread 
{
    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    // 
    //////////////////////////////////////////////////////////////////////

    private static Log log = LogFactory.getLog(Synchronizer.class);

    /**
     * String used as a key within the ServiceDefinition to indicate
     * how long to sleep in between executions once the tasks have
     * run.
     */
    public static final String ARG_CYCLE_SECONDS = "cycleSeconds";

    /**
     * Default cycle time is 10 seconds.
     */
    public static final int DEFAULT_CYCLE_SECONDS = 10;

    /**
     * Longest wait of terminateProcessing for the thread to end.
     */
    static final long TERMINATE_WAIT_MILLIS = 20000L;

    /**
     * Flag set by the administrative commands to temporarily
     * suspend the thread.
     */
    boolean _suspend;

    /**
     * Flag set by the administrative commands to terminate the thread.
     */
    boolean _terminate;

    /**
     * Required pointer to the containing service.
     */
    Service _service;

    /**
     * The iteration interval in seconds. This is produced from
     * the ARG_CYCLE_SECONDS of the definition and will be
     * DEFAULT_CYCLE_SECONDS if undefined.
     */
    int _cycleSeconds;

    /**
     * Ping flag, cleared by ping() and checked while it waits for a response.
     */
    boolean _ping;

    /** Lock to delete on exit */
    String _cleanupUuid;
    
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    public Synchronizer(BranoBexContext con, Service service, String name)
        throws GeneralException {

        super(name);

        // Must be set before start(), so this thread never keeps the JVM alive on shutdown.
        setDaemon(true);
        _service = service;
        // Configuration errors are logged and swallowed here, so construction succeeds even when
        // the definition cannot be read.
        refreshConfiguration(name);
    }
    
    //////////////////////////////////////////////////////////////////////
    //
    // Configuration
    // 
    //////////////////////////////////////////////////////////////////////

    /**
     * Called to force a reload of the configuration data when 
     * a configuration option changes.
     */
    void refreshConfiguration(String name) {

        try {
            configure(name);
        }
        catch (Throwable t) {
            log.error("Unable to initialize RequestProcessor");
            log.error(t);
        }
    }

    /**
     * Gets configuration data from the service definition.
     */
    public void configure(String name) throws GeneralException {

        // On the first call this is 0, and the result is always above 0, so the first
        // configuration is always logged.
        int oldCycleSeconds = _cycleSeconds;

        ServiceDefinition svc = _service.getDefinition();

        int secs = (svc != null) ? svc.getInt(ARG_CYCLE_SECONDS) : 0;
        // Missing, zero or negative values fall back to DEFAULT_CYCLE_SECONDS.
        if (secs > 0)
            _cycleSeconds = secs;
        else {
            log.debug("Overwriting cycleSeconds value from invalid " + 
                      secs + " seconds to " + DEFAULT_CYCLE_SECONDS +
                      " seconds");
            _cycleSeconds = DEFAULT_CYCLE_SECONDS;
        }

        if ( log.isInfoEnabled() ) {
            if ( oldCycleSeconds != _cycleSeconds )
                log.info( name + "Synchronizer cycle seconds: " + _cycleSeconds );
        }        
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Commands
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Initialize this Synchronizer, clearing a pending suspension
     * if the thread has already been started.
     */
    public void initialize() {

        // Before start() there is nothing to resume, so a NEW thread is left untouched.
        if (getState() != Thread.State.NEW) {
            if (_suspend) {
                log.debug("Returning from suspend");
                _suspend = false;
            }
        }
    }

    /**
     * Start or resume this Synchronizer.
     */
    public void startProcessing(String name) {

        // A thread can be started only once, so start() is called only while still NEW; later
        // calls just resume.
        if (getState() == Thread.State.NEW) {
            log.info("Starting " + name + "ServiceSynchronizer thread");
            // should only be here when it is the first time thru
            start();
        }
        else {
            if (_suspend) 
                log.info("Resuming from suspension");
        }
        // Cleared on both paths, so a started thread that was suspended runs again.
        _suspend = false;
    }

    /**
     * Suspend this Synchronizer.
     */
    public void suspendProcessing(String name) {

        // Ensure it is running before we suspend it
        if (getState() != Thread.State.NEW) {
            // Logs only on the transition into suspension; repeated calls stay quiet.
            if (!_suspend)
                log.info("Suspend " + name + "ServiceSynchronizer");
            _suspend = true;
        }
    }

    /**
     * Terminate this Synchronizer.
     */
    public void terminateProcessing(String uuid, String name) {

        log.info("Terminating " + name + "ServiceSynchronizer");
        // Set before the interrupt so the woken loop sees the request when it checks the flag.
        _terminate = true;

        // remember the lock so it can be deleted during cleanup
        _cleanupUuid = uuid;
        
        // Interrupt so we can get our attention
        interrupt();

        // let the cycle under way end and release its locks while the contexts can still
        // reach the database; the thread removes the ServiceLock as it ends
        if (Thread.currentThread() != this) {
            try {
                join(TERMINATE_WAIT_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // Take care of any ServiceLock cleanup, if any
        cleanupLock(name);
    }

    /**
     * Signal the Synchronizer to awaken and check for new requests.
     */
    public void wake() {
        interrupt();
    }

    /**
     * Poke this Synchronizer via an interrupt to see if it is alive,
     * blocks up to ten seconds.
     */
    public boolean ping() {

        // Cleared before the interrupt, so only a response set after this call counts.
        _ping = false;
        interrupt();

        for (int i = 0 ; i < 10 ; i++) {
            if (_ping)
                break;

            // Polls once a second for at most ten tries, about ten seconds; interrupts of the
            // calling thread are ignored.
            try { Thread.sleep(1000); }
            catch (InterruptedException ex) {}
        }

        return _ping;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Main Loop
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The service will sleep its current thread waiting for the
     * cycle seconds, but it can be woken with an interrupt.
     */
    void sleep() {
        try {
            if (log.isDebugEnabled())
                log.debug("Sleeping " + _cycleSeconds + " seconds");
            // Cycle seconds are converted to milliseconds, for example 10 seconds becomes 10000
            // ms.
            Thread.sleep(_cycleSeconds * 1000);
        }
        catch (InterruptedException ie) {
            // An interrupt is the normal wake signal from wake(), ping() or terminateProcessing(),
            // so it only ends the sleep early and is not propagated.
            if ( log.isInfoEnabled() )
                log.info("Sleep interrupted");
        }
    }
    
    /**
     * Check to see if the lock was released when calling terminate.  If
     * the task thread was blocked waiting on something we had no choice
     * but to force it to terminate and we need to help cleanup the ServiceLock.
     * 
     * This is a failsafe, though, there should not be much happening normally.
     */
    synchronized void cleanupLock(String name) {
        // Synchronized so concurrent cleanups do not act on the same uuid; null means there is no
        // lock to remove.
        if (_cleanupUuid != null) {
            
            BranoBexContext context = null;
            
            try {
                context =
                    BranoBexFactory.createContext(name + " Cleanup");
                
                // An empty uuid is skipped as well, but the finally block still resets it.
                if (Util.isNotNullOrEmpty(_cleanupUuid)) {
                    // Delete the ServiceLock
                    List<Filter> filterList = new ArrayList<Filter>();
                    // The lock is found by its locker value matching the uuid passed to
                    // terminateProcessing().
                    filterList.add(Filter.eq("locker", _cleanupUuid));
                    ServiceLock serviceLock = context.getUniqueObject(ServiceLock.class,
                                                                      Filter.and(filterList));
                    if (serviceLock != null) {
                        log.debug("Removing ServiceLock object with locker " + _cleanupUuid);
                        context.removeObject(serviceLock);
                        // The removal persists only after this commit.
                        context.commitTransaction();
                    }
                }
            }
            catch (Throwable t) {
                // Failures are logged only at debug level and do not stop termination.
                log.debug("Unable to delete ServiceLock " + _cleanupUuid + " : " +
                          t.getLocalizedMessage(), t);
            }
            finally {
                // Cleared on every path, so a later cleanup without a new uuid does nothing.
                _cleanupUuid = null;  // Reset in case we're re-used
                
                try {
                    if (context != null) {
                        BranoBexFactory.releaseContext(context);
                    }
                }
                catch (Throwable t) {
                    if (log.isWarnEnabled()) {
                        log.warn("Failed releasing BranoBexContext: " + t.getLocalizedMessage(), t);
                    }
                }
            }
        }
    }

}
