package branobex.server;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.cam.CloudAccessCache;
import branobex.api.BranoBexFactory;
import branobex.cam.CAMEventDirector;
import branobex.cam.CloudAccessProviderFactory;
import branobex.cam.CloudAccessProviderService;
import branobex.object.ServiceDefinition;
import branobex.tools.GeneralException;

/**
 * The job of the CAMSynchronizer is to sync events from CAM to IIQ.
 */
public class CAMSynchronizer extends branobex.server.Synchronizer {

    /**
     * Name for this service.
     */
    public static final String NAME = "CAMSynchronizer";

    private static Log log = LogFactory.getLog(CAMSynchronizer.class);

    /**
     * Constructor.
     *
     * @param context Valid BranoBexContext object.
     * @param service Valid Service object.
     *
     * @throws GeneralException
     */
    public CAMSynchronizer(BranoBexContext context, Service service)
           throws GeneralException {

        super(context, service, NAME);
        setDaemon(true);
        _service = service;
        refreshConfiguration(NAME);
    }

    /**
     * Set some misc configuration parameters so we can
     * refresh them from the config object if it changes.
     */
    public void configure(BranoBexContext context) throws GeneralException {

        // Keep the previous value so the info message is logged only when the cycle length
        // actually changes.
        int oldSeconds = _cycleSeconds;

        ServiceDefinition sd = _service.getDefinition();

        // Zero or negative values fall back to a 10-second cycle.
        int secs = (sd != null) ? sd.getInt("cycleSeconds") : 0;
        if (secs > 0) {
            _cycleSeconds = secs;
        }
        else {
            log.debug("Overwriting cycleSeconds value from invalid " +
                    secs + " seconds to 10 seconds");
            _cycleSeconds = 10;
        }

        if (log.isInfoEnabled() && oldSeconds != _cycleSeconds) {
            log.info(NAME + " cycle seconds: " + _cycleSeconds);
        }
    }

    @Override
    public void run() {
        log.info(NAME + " thread running");

        while (!_terminate) {

            // Catch everything so one bad cycle does not end the thread.
            try {
                if (!_suspend) {
                    processEvents();
                } else {
                    log.debug("Currently suspended");
                }

                // Skip the sleep when termination was requested mid-cycle, so shutdown is not
                // delayed by a full cycle.
                if (!_terminate) {
                    sleep();
                    _ping = true;
                } else {
                    log.debug("Exiting due to termination");
                }

            } catch (Throwable t) {
                log.error("Exception during cycle: " + t.toString(), t);

                // Sleep after a failed cycle too, so a repeating error cannot spin the loop with
                // no pause between attempts.
                if (!_terminate) {
                    sleep();
                }
            }
        }

        // Runs only once the loop exits after termination.
        disconnect();

        cleanupLock(NAME);
    }

    /**
     * Main synchronization routine: fetches the pending CAM events and
     * hands them to the event director. Failures are logged, not thrown.
     */
    private void processEvents() {
        // Check the flags again, since they can change after the run loop tested them.
        if (_terminate || _suspend) {
            return;
        }
        log.debug("Processing events");
        BranoBexContext ctx = null;
        try {
            ctx = BranoBexFactory.createContext(NAME);
            // The cache is loaded through this thread's context: loading it through a context of
            // its own fails here, where one is already created.
            CloudAccessCache.refresh(ctx);
            CloudAccessProviderService caps = CloudAccessProviderFactory.cloudAccessProvider();
            List events = caps.getEvents();
            log.debug("Received " + events.size() + " CAMEventDTO objects");
            CAMEventDirector dir = new CAMEventDirector(ctx);
            dir.processEventsBatch(events);
        } catch (Throwable t) {
            log.error("Unable to process events: " +
                    t.getLocalizedMessage(), t);

        } finally {
            // Release the per-cycle context even when processing failed; a release error is only
            // logged so the run loop keeps going.
            try {
                if (null != ctx)
                    BranoBexFactory.releaseContext(ctx);
            } catch (Throwable t) {
                if (log.isWarnEnabled())
                    log.warn("Failed releasing BranoBexContext: " +
                            t.getLocalizedMessage(), t);
            }
        }
    }

    private void connect() {
        try{
            log.debug("Connecting to CAM");
        }catch (Throwable t){
            // ignored
        }
    }

    private void disconnect() {
        try{
            log.debug("Disconnecting from CAM");
        }catch (Throwable t){
            // ignored
        }
    }
}
