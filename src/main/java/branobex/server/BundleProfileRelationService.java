/*
 * Runs a BundleProfileRelationSynchronizer as a scheduled service. start builds the synchronizer
 * if none exists and initializes it. Each execute call then starts or suspends its processing,
 * depending on getServiceLock, and suspend or terminate stop it. Besides the inherited started
 * flag and start date, the synchronizer field is the only state kept between calls, and terminate
 * discards it.
 */
package branobex.server;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Service that drives a BundleProfileRelationSynchronizer, starting or
 * suspending its processing depending on whether the service lock
 * could be obtained.
 */
public class BundleProfileRelationService extends Service {

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////
    
    private static Log log = LogFactory.getLog(BundleProfileRelationService.class);
    
    public static final String NAME = "BundleProfileRelation";

    public static final int DEFAULT_INTERVAL = 60;

    /**
     * Created by configure, directly or through start, and cleared by terminate; null means no
     * synchronizer exists, and every method checks for that before using it.
     */
    BundleProfileRelationSynchronizer _synchronizer;

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    public BundleProfileRelationService() {

        _name = NAME;
        _interval = DEFAULT_INTERVAL;
        // Each instance gets its own uuid, which terminate passes to the synchronizer along with
        // NAME.
        _uuid = Util.uuid();

    }

    public void configure(BranoBexContext ctx) throws GeneralException {

        // The first call builds the synchronizer with the given context; later calls keep the same
        // object and pass it only NAME, so ctx is used only on the first call.
        if ( _synchronizer == null ) {
            log.debug("Creating new BundleProfileRelationServiceSynchronizer");
            _synchronizer = new BundleProfileRelationSynchronizer(ctx, this);
        } else {
            log.debug("Reconfiguring BundleProfileRelationServiceSynchronizer");
            _synchronizer.configure(NAME);
        }
    }

    public void start() throws GeneralException
    {
        _started = true;
        _startDate = new Date();
        log.debug("Starting " + _name + " (uuid=" + _uuid + ")");

        // A synchronizer kept from an earlier configure or suspend is reused; only a missing one
        // is built here.
        if ( _synchronizer == null ) {
            boolean commit = false;
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();
            if ( ctx == null ) {
                // no context on this thread, create one and release it afterwards
                ctx = BranoBexFactory.createContext("BundleProfileRelationService");
                // Marks the context as created here so the finally block releases it even if
                // configure throws; a context already on the thread is left alone.
                commit = true;
            }
            try {
                configure(ctx);
            }
            finally {
                if ( commit ) {
                    BranoBexFactory.releaseContext(ctx);
                }
            }
        }
        if ( _synchronizer != null ) {
            _synchronizer.initialize();
        }
    }


    public void suspend() throws GeneralException {
        log.debug("Suspending");
        // With the flag cleared, execute does nothing until start runs again; the synchronizer
        // itself is kept for reuse.
        _started = false;
        _startDate = null;

        if ( _synchronizer != null ) {
            _synchronizer.suspendProcessing(NAME);
        }
    }

    public void terminate() throws GeneralException {
        log.debug("Terminating");
        _started = false;
        _startDate = null;

        if ( _synchronizer != null ) {
            _synchronizer.terminateProcessing(_uuid, NAME);
        }
        // Dropping the reference makes the next start build a new synchronizer through configure.
        _synchronizer = null;
    }

    public void execute(BranoBexContext ctx) throws GeneralException
    {
        if ( _started ) {

            log.debug("Executing BundleRelationProfile Service");
            // Only one service can execute at a time
            boolean proceed = getServiceLock(ctx);
            log.debug("proceed = " + proceed);
            // A refused lock suspends processing, so this instance stops on its next execute after
            // losing the lock.
            if (!proceed) {
                if (_synchronizer!=null) {
                    _synchronizer.suspendProcessing(NAME);
                }
            } else {
                if ( _synchronizer != null ) {
                    _synchronizer.startProcessing(NAME);
                }
            }
        }
    }

    
}
