/*
 * Holds the runtime of the process, which Spring configures through setters, and starts and stops
 * it. start imports the shipped definitions whose markers are missing, records a first heartbeat
 * for this host's Server, schedules further heartbeats on a daemon thread, then hands the directly
 * named services to the Servicer. Each heartbeat keeps this host's Server active, marks the
 * Servers of other hosts inactive once their beats stop, and deletes the ServiceLocks of inactive
 * hosts. stop undoes this in turn: it stops the Servicer, cancels the heartbeats, marks this
 * host's Server inactive and shuts down the message services.
 */
package branobex.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.RequestDefinition;
import branobex.object.RuleRunner;
import branobex.object.Server;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.plugin.PluginsCache;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The server runtime of one process: what the Spring beans file builds for
 * it (the data source, the RuleRunner, the MessageServiceFactory, the caches
 * and the services named directly) and the Servicer that runs the services.
 *
 * There is one Environment per process; the beans file gets it through
 * getEnvironment and sets its parts. Starter starts it once the beans are
 * loaded and stops it before they are closed.
 */
public class Environment {

    private static final Log log = LogFactory.getLog(Environment.class);

    /**
     * The ServiceDefinitions shipped with the program, imported on the first start.
     */
    public static final String SERVICES_RESOURCE = "init/services.xml";

    /**
     * A definition that every import of SERVICES_RESOURCE holds; when it is
     * missing, the resource was never imported.
     */
    public static final String SERVICES_MARKER = "Test";

    /**
     * The RequestDefinitions and TaskDefinitions shipped with the program,
     * imported on any start that finds TASKS_MARKER missing.
     */
    public static final String TASKS_RESOURCE = "init/tasks.xml";

    /**
     * Name of a RequestDefinition that TASKS_RESOURCE holds; TASKS_RESOURCE is imported only when
     * no RequestDefinition of this name is stored.
     */
    public static final String TASKS_MARKER = "Data Extract Partition";

    /**
     * Server attribute: when this host's instance last said it runs.
     */
    public static final String ATT_HEARTBEAT = "heartbeat";

    /**
     * Seconds between two heartbeats of this host's Server.
     */
    public static final int DEFAULT_HEARTBEAT_SECONDS = 30;

    /**
     * Heartbeats a Server of another host may miss before it is taken as stopped.
     */
    public static final int MISSED_HEARTBEATS = 3;

    /**
     * Set once by getEnvironment and never cleared, so every caller in the process shares one
     * instance.
     */
    private static Environment _singleton;

    /**
     * Serves as the heartbeat period and, multiplied by MISSED_HEARTBEATS, as the window in which
     * a Server's last beat must fall to count as alive. A change after start alters the window but
     * not the schedule already running.
     */
    private int _heartbeatSeconds = DEFAULT_HEARTBEAT_SECONDS;

    /**
     * Non-null only between start and stop; stop shuts it down and clears it.
     */
    private ScheduledExecutorService _heartbeat;

    private DataSource _springDataSource;

    private RuleRunner _ruleRunner;

    private MessageServiceFactory _messageServiceFactory;

    /**
     * Starts with a value so the getter returns a cache even when the beans file sets none; the
     * Servicer field below starts with one for the same reason.
     */
    private PluginsCache _pluginsCache = new PluginsCache();

    /**
     * Handed to the Servicer on start; setServices stores a copy, never the caller's list.
     */
    private List<Service> _services = new ArrayList<>();

    private Servicer _servicer = new Servicer();

    private boolean _started;

    /**
     * The Environment of this process, made on first use.
     */
    public static synchronized Environment getEnvironment() {
        // The method's lock guards the lazy creation, so two threads calling for the first time at
        // once still get the same instance.
        if (_singleton == null)
            _singleton = new Environment();
        return _singleton;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // What Spring hands over
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The data source of the main database, for code that works in plain JDBC
     * outside a context (the message broker's store).
     */
    public DataSource getSpringDataSource() {
        return _springDataSource;
    }

    public void setSpringDataSource(DataSource ds) {
        _springDataSource = ds;
    }

    /**
     * The runner of rules and scripts shared by code that has no context.
     */
    public RuleRunner getRuleRunner() {
        return _ruleRunner;
    }

    public void setRuleRunner(RuleRunner runner) {
        _ruleRunner = runner;
    }

    public MessageServiceFactory getMessageServiceFactory() {
        return _messageServiceFactory;
    }

    public void setMessageServiceFactory(MessageServiceFactory factory) {
        _messageServiceFactory = factory;
    }

    /**
     * The class loaders of the installed plugins.
     */
    public PluginsCache getPluginsCache() {
        return _pluginsCache;
    }

    public void setPluginsCache(PluginsCache cache) {
        _pluginsCache = cache;
    }

    /**
     * The services named directly, run on every host whatever the
     * ServiceDefinitions say.
     */
    public void setServices(List<Service> services) {
        // Copying keeps later changes to the caller's list away from this Environment, and null
        // becomes an empty list, so start and getService never see null.
        _services = (services != null) ? new ArrayList<>(services) : new ArrayList<>();
    }

    public void setHeartbeatSeconds(int seconds) {
        _heartbeatSeconds = seconds;
    }

    public Servicer getServicer() {
        return _servicer;
    }

    public void setServicer(Servicer servicer) {
        _servicer = servicer;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Services
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The service of the name: one the Servicer runs, else one named
     * directly that has not been started; null when there is none.
     */
    public Service getService(String name) {
        // The Servicer is asked first, so once a service runs, its instance there is returned
        // ahead of the direct list. A null name never matches a direct service.
        Service service = (_servicer != null) ? _servicer.getService(name) : null;
        if (service == null) {
            for (Service s : _services) {
                if (name != null && name.equals(s.getName())) {
                    service = s;
                    break;
                }
            }
        }
        return service;
    }

    /**
     * The "Cache" service, null when the beans file names none.
     */
    public CacheService getCacheService() {
        Service service = getService(CacheService.NAME);
        // A service registered under CacheService.NAME that is not a CacheService also yields
        // null.
        return (service instanceof CacheService) ? (CacheService) service : null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Start and stop
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Import the shipped ServiceDefinitions if this is the first start, then
     * start the services.
     */
    public synchronized void start() throws GeneralException {
        // A second start while started does nothing.
        if (_started)
            return;
        log.info("Starting the environment");
        // The import runs first, so a failed import ends the start before any heartbeat or service
        // runs.
        importServiceDefinitions();
        // The first beat runs on the calling thread with starting=true, so this host's stale
        // ServiceLocks are gone before the Servicer starts. An exception here ends the start.
        heartbeat(true);
        _heartbeat = Executors.newSingleThreadScheduledExecutor(new CustomNameThreadFactory("Heartbeat"));
        // With a fixed delay, the next beat is counted from the end of the last one, so a slow
        // database delays beats instead of stacking them. The first scheduled beat comes
        // _heartbeatSeconds after the one on the calling thread.
        _heartbeat.scheduleWithFixedDelay(this::heartbeatLogged, _heartbeatSeconds, _heartbeatSeconds,
                                          TimeUnit.SECONDS);
        _servicer.start(_services);
        // Set only after every step above has returned; an exception from any of them leaves it
        // false.
        _started = true;
    }

    /**
     * Stop the services and release the message services still open.
     */
    public synchronized void stop() {
        if (!_started)
            return;
        log.info("Stopping the environment");
        try {
            // The Servicer stops first. The finally block then releases the rest even when this
            // throws, and that exception still reaches the caller.
            _servicer.stop();
        } finally {
            _started = false;
            if (_heartbeat != null) {
                // The heartbeats end before markStopped, so no later scheduled beat can set this
                // host's Server active again.
                _heartbeat.shutdownNow();
                _heartbeat = null;
            }
            try {
                // Failures here and in the message-service shutdown are only logged, so one failed
                // release does not skip the next.
                markStopped();
            } catch (GeneralException | RuntimeException e) {
                log.warn("Unable to mark this host's server inactive: " + e.getMessage(), e);
            }
            if (_messageServiceFactory != null) {
                try {
                    _messageServiceFactory.shutdown();
                } catch (RuntimeException e) {
                    log.warn("Unable to shut down the message services: " + e.getMessage(), e);
                }
            }
        }
    }

    public synchronized boolean isStarted() {
        return _started;
    }

    private void importServiceDefinitions() throws GeneralException {
        // One private context serves both imports and is released in finally even when an import
        // throws. Each importIfMissing commits its own transaction, so if the second fails, the
        // first is kept.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Importer.importIfMissing(ctx, ServiceDefinition.class, SERVICES_MARKER, SERVICES_RESOURCE);
            Importer.importIfMissing(ctx, RequestDefinition.class, TASKS_MARKER, TASKS_RESOURCE);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // This host's Server
    //
    //////////////////////////////////////////////////////////////////////

    private void heartbeatLogged() {
        try {
            heartbeat(false);
        } catch (Throwable t) {
            log.error("Unable to update this host's server: " + t.getMessage(), t);
        }
    }

    /**
     * Register this host as an active Server with the time of now, and mark
     * inactive the Servers of other hosts that missed their heartbeats. The
     * service locks of a host without a running instance are removed: on
     * start those of this host when its Server had stopped or missed its
     * heartbeats, and those of every other inactive host.
     */
    void heartbeat(boolean starting) throws GeneralException {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            String host = Util.getHostName();
            Date now = new Date();
            // The alive window. At 30 seconds and 3 missed beats, oldest is now minus 90,000 ms,
            // so at now=200,000 a beat at 110,000 still counts and one at 109,999 does not.
            long oldest = now.getTime() - MISSED_HEARTBEATS * _heartbeatSeconds * 1000L;
            Server server = ctx.getObjectByName(Server.class, host);
            // A host seen for the first time gets a new, unsaved Server. It has no id, so isAlive
            // treats it as not alive and a starting run still sweeps locks recorded under this
            // host's name.
            if (server == null) {
                server = new Server();
                server.setName(host);
                log.info("Registering server " + host);
            }
            // Checked before this run writes its beat, so it sees the state the previous run left.
            // On start, this host's locks are removed when that run was marked inactive or stopped
            // beating.
            if (starting && !isAlive(server, oldest))
                removeServiceLocks(ctx, host);
            // A Server may have no attributes yet; the map is created here so the put cannot fail.
            if (server.getAttributes() == null)
                server.setAttributes(new Attributes<String, Object>());
            server.getAttributes().put(ATT_HEARTBEAT, now);
            server.setInactive(false);
            ctx.saveObject(server);

            for (Server other : Util.safeIterable(ctx.getObjects(Server.class))) {
                // This host's own Server was updated above and is skipped.
                if (host.equals(other.getName()))
                    continue;
                // Only the first beat that finds a Server overdue marks and saves it; later beats
                // see it inactive already.
                if (!other.isInactive() && !isAlive(other, oldest)) {
                    log.info("Server " + other.getName() + " missed its heartbeats; marking it inactive");
                    other.setInactive(true);
                    ctx.saveObject(other);
                }
                // Runs on every beat, not only on start, so the locks of any inactive host are
                // removed, including a host marked inactive by its own stop.
                if (other.isInactive())
                    removeServiceLocks(ctx, other.getName());
            }
            // A single commit covers this host's update, the other Servers and the lock removals;
            // when anything throws, no commit is reached.
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    private static boolean isAlive(Server server, long oldest) {
        // A Server never saved (null id) or marked inactive is never alive, whatever its heartbeat
        // says.
        if (server.getId() == null || server.isInactive())
            return false;
        Object beat = (server.getAttributes() != null) ? server.getAttributes().get(ATT_HEARTBEAT) : null;
        // A missing heartbeat attribute, or one that is not a Date, counts as not alive.
        return (beat instanceof Date) && ((Date) beat).getTime() >= oldest;
    }

    private static void removeServiceLocks(BranoBexContext ctx, String host) throws GeneralException {
        // Locks are matched on their host property equalling the host name.
        for (ServiceLock lock : Util.safeIterable(ctx.getObjects(ServiceLock.class,
                                                                 new QueryOptions(Filter.eq("host", host))))) {
            log.info("Removing the service lock " + lock.getLocker() + " left by the stopped run on " + host);
            ctx.removeObject(lock);
        }
    }

    private void markStopped() throws GeneralException {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Server server = ctx.getObjectByName(Server.class, Util.getHostName());
            // A host whose Server was never saved has nothing to mark.
            if (server != null) {
                server.setInactive(true);
                ctx.saveObject(server);
                ctx.commitTransaction();
            }
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
