/*
 * Keeps a table of services by name, each paired with its own single-thread scheduler, and sends
 * every lifecycle call through that thread with a bounded wait. start fills the table with the
 * given services, reads the definitions once and schedules later readings. reload compares each
 * stored definition with the table, and apply decides whether to create, reconfigure, suspend,
 * restart or replace. stop empties the table and terminates services in reverse order. The table
 * and the failure list change under the Servicer's lock; reload does nothing before start or after
 * stop.
 */
package branobex.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Plugin;
import branobex.object.ServiceDefinition;
import branobex.plugin.PluginsUtil;
import branobex.service.plugin.PluginsService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Runs the background services of this host.
 *
 * The services come from two places: the ones named directly (handed over
 * by the Environment, such as the Cache service) and the ServiceDefinitions
 * stored in the database. A definition names its Service subclass (executor),
 * its interval in seconds and the hosts it may run on (ServicerUtil).
 *
 * Each service has one thread of its own, on which it is configured,
 * started, executed every interval, suspended and terminated, always with a
 * context of that thread. The definitions are read again every reload
 * interval: a new or newly allowed definition starts its service, a changed
 * one reconfigures it, a disabled one (or one no longer allowed on this host)
 * suspends it and a deleted one terminates it.
 */
public class Servicer {

    private static final Log log = LogFactory.getLog(Servicer.class);

    /**
     * Seconds between two readings of the ServiceDefinitions.
     */
    public static final int DEFAULT_RELOAD_SECONDS = 10;

    /**
     * Longest wait, in seconds, for a service to start or stop.
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 60;

    /**
     * A service and the thread that runs it.
     */
    private static class Slot {
        Service service;
        /**
         * Marks a service handed to start: reload never terminates it for lack of a definition,
         * and it ignores any definition of the same name.
         */
        boolean direct;
        /**
         * One thread per service, made at first start and kept across suspend and restart; null
         * after termination.
         */
        ScheduledExecutorService thread;
        ScheduledFuture<?> runs;
        /**
         * The interval runs was created with, so schedule can skip rescheduling when the interval
         * has not changed.
         */
        int scheduledInterval;
        /** the XML of the definition last applied, to see changes */
        String definitionXml;
        /** true while suspended because the definition does not allow it here */
        boolean suspended;
        /** true while the service itself says it is not enabled */
        boolean waiting;
    }

    /**
     * Read without the Servicer's lock (getService), so a service asking for
     * another while the Servicer waits on it cannot deadlock.
     */
    private final Map<String, Slot> _slots = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * The definitions whose service could not be made, by name, with the XML
     * that failed; tried again only once the definition changes.
     */
    private final Map<String, String> _failed = new HashMap<>();

    /**
     * Zero or less means only the single reading done in start.
     */
    private int _reloadSeconds = DEFAULT_RELOAD_SECONDS;

    /**
     * Bounds every call made on a service thread: configure, start, suspend and terminate.
     */
    private int _timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;

    private ScheduledExecutorService _reloader;

    private boolean _running;

    public void setReloadSeconds(int seconds) {
        _reloadSeconds = seconds;
    }

    public void setTimeoutSeconds(int seconds) {
        _timeoutSeconds = seconds;
    }

    public synchronized boolean isRunning() {
        return _running;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Start and stop
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Start the services named directly, then those of the stored
     * definitions, and keep reading the definitions.
     */
    public synchronized void start(List<Service> direct) {
        // A second start is ignored; _running is set first so the reload below passes its own
        // guard.
        if (_running)
            return;
        _running = true;
        log.info("Starting services on " + Util.getHostName());

        // Direct services enter the table before the definitions are read, so a definition of the
        // same name finds its slot taken.
        if (direct != null) {
            for (Service service : direct) {
                Slot slot = new Slot();
                slot.service = service;
                slot.direct = true;
                _slots.put(service.getName(), slot);
                startSlot(slot);
            }
        }

        reload();

        // The first scheduled run comes one interval after the reading above. With a fixed delay a
        // slow reading never overlaps the next, and because reload catches everything, no
        // exception ends the schedule.
        _reloader = Executors.newSingleThreadScheduledExecutor(new CustomNameThreadFactory("Servicer"));
        if (_reloadSeconds > 0) {
            _reloader.scheduleWithFixedDelay(this::reload, _reloadSeconds, _reloadSeconds,
                                             TimeUnit.SECONDS);
        }
    }

    /**
     * Terminate every service, the last started first, and end their threads.
     */
    public void stop() {
        List<Slot> slots;
        // Only the table is emptied under the lock. The waits for termination, up to the timeout
        // each, happen after the lock is released, and a reload waiting for the lock then finds
        // _running false.
        synchronized (this) {
            if (!_running)
                return;
            _running = false;
            log.info("Stopping services");
            if (_reloader != null) {
                _reloader.shutdownNow();
                _reloader = null;
            }
            // Copying a synchronized map's values iterates it, which needs the map's own lock.
            synchronized (_slots) {
                slots = new ArrayList<>(_slots.values());
                _slots.clear();
            }
        }
        // Walks the copy backwards: the table keeps insertion order, so the last service started
        // stops first.
        for (int i = slots.size() - 1; i >= 0; i--)
            terminateSlot(slots.get(i));
    }

    /**
     * The running (or suspended) service of the name, or null.
     */
    public Service getService(String name) {
        Slot slot = _slots.get(name);
        return (slot != null) ? slot.service : null;
    }

    /**
     * The names of the services this host holds.
     */
    public List<String> getServiceNames() {
        // The same map-lock rule for iteration applies; callers get a copy.
        synchronized (_slots) {
            return new ArrayList<>(_slots.keySet());
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Definitions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Read the ServiceDefinitions and bring the services in line with them.
     * Errors are logged; the next reload tries again.
     */
    public synchronized void reload() {
        if (!_running)
            return;
        String host = Util.getHostName();
        BranoBexContext ctx = null;
        try {
            // A private context serves the reading and is released in finally, even when the
            // reading fails.
            ctx = BranoBexFactory.createPrivateContext();
            List<ServiceDefinition> defs = ctx.getObjects(ServiceDefinition.class);
            Set<String> seen = new HashSet<>();
            for (ServiceDefinition def : Util.safeIterable(defs)) {
                if (def.getName() == null)
                    continue;
                // Added to seen before load, so a definition that fails to load or apply still
                // counts as present and its running service is not terminated.
                seen.add(def.getName());
                // Each definition has its own catch, so one failing definition does not stop the
                // others.
                try {
                    def.load();
                    boolean allowed = ServicerUtil.isServiceAllowedOnServer(ctx, def, host);
                    apply(def, allowed);
                } catch (Throwable t) {
                    log.error("Unable to run service " + def.getName() + ": " + t.getMessage(), t);
                }
            }
            // definitions deleted since the last reading
            _failed.keySet().retainAll(seen);
            // If getObjects throws, control jumps to the outer catch before this point, so a
            // failed reading never terminates services.
            List<Slot> slots;
            synchronized (_slots) {
                slots = new ArrayList<>(_slots.values());
            }
            // A copy is walked because services are removed from the table inside the loop.
            for (Slot slot : slots) {
                String name = slot.service.getName();
                if (!slot.direct && !seen.contains(name)) {
                    log.info("Service definition " + name + " was deleted");
                    _slots.remove(name);
                    terminateSlot(slot);
                } else if (slot.direct && slot.waiting) {
                    startSlot(slot);
                }
            }
        } catch (Throwable t) {
            log.error("Unable to read the service definitions: " + t.getMessage(), t);
        } finally {
            if (ctx != null) {
                try {
                    BranoBexFactory.releasePrivateContext(ctx);
                } catch (Throwable t) {
                    log.warn("Unable to release context: " + t.getMessage(), t);
                }
            }
        }
    }

    private void apply(ServiceDefinition def, boolean allowed) throws GeneralException {
        String name = def.getName();
        final Slot slot = _slots.get(name);
        String xml = def.toXml(false);

        if (slot == null) {
            // Example: when a definition's class cannot be made, its XML is kept in _failed. Later
            // reloads with the same XML skip it silently, and an edited definition is tried again.
            if (allowed && !xml.equals(_failed.get(name))) {
                Slot added = new Slot();
                try {
                    added.service = instantiate(def);
                    _failed.remove(name);
                } catch (GeneralException e) {
                    _failed.put(name, xml);
                    throw e;
                }
                added.definitionXml = xml;
                // Marked waiting before the start, so if startSlot fails the next reload sees
                // waiting and tries again.
                added.waiting = true;
                _slots.put(name, added);
                startSlot(added);
            }
            return;
        }

        // This warning repeats on every reload while the name clash lasts.
        if (slot.direct) {
            log.warn("Ignoring service definition " + name + ": a service of that name runs already");
            return;
        }

        if (!allowed) {
            if (!slot.suspended) {
                log.info("Suspending service " + name + ": not allowed on this host");
                // Runs are cancelled before the suspend is queued. The suspend then runs on the
                // service thread after any execution already under way, never in the middle of
                // one.
                cancelRuns(slot);
                // Set before the call, so a failing suspend still marks the slot and is not
                // attempted again on each reload.
                slot.suspended = true;
                call(slot, () -> { slot.service.suspend(); return null; });
            }
            return;
        }

        // Compares the running service's class name with the definition's executor; a mismatch
        // means a full terminate and a fresh slot.
        if (!Util.nullSafeEq(def.getExecutor(), slot.service.getClass().getName())) {
            // another class now runs under this name
            log.info("Service " + name + " is now run by " + def.getExecutor());
            _slots.remove(name);
            terminateSlot(slot);
            // With the slot removed, this call takes the new-slot branch and does not recurse
            // further.
            apply(def, true);
            return;
        }

        // Any difference in the definition's XML counts as a change, not only the executor or
        // interval.
        boolean changed = !xml.equals(slot.definitionXml);
        if (changed) {
            log.info("Reconfiguring service " + name);
            slot.definitionXml = xml;
            slot.service.setDefinition(def);
            // An interval of zero or less in the definition keeps the service's current interval.
            if (def.getInterval() > 0)
                slot.service.setInterval(def.getInterval());
        }

        // A suspended or waiting service goes through a full start, which also configures it; a
        // running one is only reconfigured, and rescheduled if its interval changed.
        if (slot.suspended || slot.waiting) {
            startSlot(slot);
        } else if (changed) {
            call(slot, () -> {
                withContext(slot.service, () -> slot.service.configure(BranoBexFactory.getCurrentContext()));
                return null;
            });
            schedule(slot);
        }
    }

    /**
     * A new service of the definition's class, with the definition and its interval set.
     */
    private Service instantiate(ServiceDefinition def) throws GeneralException {
        String className = def.getExecutor();
        if (Util.isNullOrEmpty(className))
            throw new GeneralException("Service definition " + def.getName() + " names no executor");
        // A plugin name attribute sends class loading through the plugin. Otherwise the class is
        // loaded by name and needs an accessible no-argument constructor.
        String pluginName = def.getString(PluginsService.ATT_PLUGIN_NAME);
        Object obj;
        try {
            obj = Util.isNullOrEmpty(pluginName) ? Class.forName(className).getDeclaredConstructor().newInstance()
                : PluginsUtil.instantiateWithException(pluginName, className, Plugin.ClassExportType.UNCHECKED, null, null);
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new GeneralException("Unable to create service class " + className + ": " + e, e);
        }
        if (!(obj instanceof Service))
            throw new GeneralException("Class " + className + " is not a Service");
        Service service = (Service) obj;
        service.setDefinition(def);
        if (def.getInterval() > 0)
            service.setInterval(def.getInterval());
        return service;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Service threads
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Configure and start the service on its thread, then run it on its interval.
     * A service that says it is not enabled is left waiting; each reload asks again.
     */
    private void startSlot(Slot slot) {
        Service service = slot.service;
        // Made once per slot and reused when a suspended or waiting service starts again.
        if (slot.thread == null)
            slot.thread = Executors.newSingleThreadScheduledExecutor(
                new CustomNameThreadFactory("Service-" + service.getName()));
        try {
            boolean started = call(slot, () -> {
                // isEnabled is asked on the service thread, inside the bounded call; false leaves
                // the service waiting, without configure or start.
                if (!service.isEnabled()) {
                    log.debug("Service " + service.getName() + " is not enabled");
                    return false;
                }
                withContext(service, () -> {
                    service.configure(BranoBexFactory.getCurrentContext());
                    service.start();
                });
                return true;
            });
            // Reached only when the call returned; an error or timeout leaves waiting and
            // suspended as they were.
            slot.waiting = !started;
            slot.suspended = false;
            if (started) {
                log.info("Started service " + service.getName() + " (interval " + service.getInterval() + ")");
                schedule(slot);
            }
        } catch (Throwable t) {
            log.error("Unable to start service " + service.getName() + ": " + t.getMessage(), t);
        }
    }

    /**
     * (Re)schedule the executions at the service's interval; none when it is zero or less.
     */
    private void schedule(Slot slot) {
        int interval = slot.service.getInterval();
        // Example: if interval 60 is already scheduled and live, nothing changes. If the interval
        // became 120, or the earlier runs were cancelled or ended, the old runs are cancelled and
        // new ones made.
        if (slot.runs != null && slot.scheduledInterval == interval && !slot.runs.isDone())
            return;
        cancelRuns(slot);
        if (interval > 0) {
            slot.scheduledInterval = interval;
            // An initial delay of 0 runs the first execution at once. With a fixed delay of 60
            // seconds and executions lasting 10 seconds, runs start at 0, 70 and 140 seconds.
            slot.runs = slot.thread.scheduleWithFixedDelay(() -> execute(slot.service),
                                                           0, interval, TimeUnit.SECONDS);
        }
    }

    private void cancelRuns(Slot slot) {
        if (slot.runs != null) {
            // false lets an execution under way finish without interrupting it.
            slot.runs.cancel(false);
            slot.runs = null;
        }
    }

    /**
     * One execution, on the service's thread. Failures are logged and the
     * service keeps its schedule.
     */
    private void execute(Service service) {
        // Executions run only while the service reports itself started.
        if (!service.isStarted())
            return;
        try {
            withContext(service, () -> {
                // lastEnd is set in finally, so it is recorded even when the execution throws.
                service.setLastExecute(new java.util.Date());
                try {
                    service.execute(BranoBexFactory.getCurrentContext());
                } finally {
                    service.setLastEnd(new java.util.Date());
                }
            });
        } catch (Throwable t) {
            // Catching everything matters here: an exception escaping a scheduled task would end
            // all later executions of it.
            log.error("Service " + service.getName() + " failed: " + t.getMessage(), t);
        }
    }

    /**
     * Terminate the service on its thread and end the thread.
     */
    private void terminateSlot(Slot slot) {
        cancelRuns(slot);
        // A slot already terminated has no thread, so a second termination just returns.
        if (slot.thread == null)
            return;
        try {
            // no context of the thread while terminating: a synchronizer's lock
            // cleanup makes its own on this thread
            call(slot, () -> {
                slot.service.terminate();
                return null;
            });
            log.info("Stopped service " + slot.service.getName());
        } catch (Throwable t) {
            log.error("Unable to stop service " + slot.service.getName() + ": " + t.getMessage(), t);
        } finally {
            // In finally, so the thread ends even after a failed or timed-out terminate;
            // shutdownNow interrupts work still running on it.
            slot.thread.shutdownNow();
            slot.thread = null;
        }
    }

    /**
     * Work that needs a context on the thread.
     */
    private interface ContextWork {
        void run() throws Exception;
    }

    /**
     * Run the work with a new context of the current thread, released afterwards.
     */
    private static void withContext(Service service, ContextWork work) throws Exception {
        // a context some earlier work left on this thread would block the new one
        BranoBexContext left = BranoBexFactory.peekCurrentContext();
        if (left != null) {
            log.warn("Releasing a context left on the thread of service " + service.getName());
            BranoBexFactory.releaseContext(left);
        }
        // Named after the service; released in finally, so work that throws does not leave it on
        // the thread.
        BranoBexContext ctx = BranoBexFactory.createContext("Service " + service.getName());
        try {
            work.run();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Run the call on the service's thread and wait for it, at most the timeout.
     */
    private <T> T call(Slot slot, Callable<T> work) throws GeneralException {
        // The slot's executor has a single thread, so these calls and that service's executions
        // run one at a time, in the order they were submitted.
        Future<T> f = slot.thread.submit(work);
        try {
            // On timeout the work is not cancelled and may still finish later on the service
            // thread.
            return f.get(_timeoutSeconds, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A GeneralException thrown by the work reaches the caller unwrapped; any other cause
            // is wrapped.
            if (cause instanceof GeneralException)
                throw (GeneralException) cause;
            throw new GeneralException(cause);
        } catch (TimeoutException e) {
            throw new GeneralException("Service " + slot.service.getName() + " did not answer within "
                                       + _timeoutSeconds + " seconds");
        } catch (InterruptedException e) {
            // The interrupt flag is restored before throwing, so code further up this thread can
            // still see it.
            Thread.currentThread().interrupt();
            throw new GeneralException("Interrupted waiting for service " + slot.service.getName());
        }
    }
}
