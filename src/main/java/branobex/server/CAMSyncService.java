/*
 * Runs a CAMSynchronizer as a scheduled service. start creates the synchronizer if needed and
 * initializes it. Each execute call starts or suspends its processing according to getServiceLock,
 * and suspend or terminate stop it. configure also takes the execution interval from the service
 * definition when one is present, and it reconfigures an existing synchronizer with the new
 * context.
 */
package branobex.server;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;

////////////////////////////////////////////////////////////////////////////
//
// CAMSyncService
//
// Drives a CAMSynchronizer, starting or suspending its processing
// depending on whether the service lock could be obtained.
//
////////////////////////////////////////////////////////////////////////////

public class CAMSyncService extends Service {

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////
    
    private static Log log = LogFactory.getLog(CAMSyncService.class);
    
    public static final String NAME = "CAMSync";

    /**
     * Kept until configure finds a different positive interval in the definition.
     */
    public static final int DEFAULT_INTERVAL = 60;

    CAMSynchronizer _syncer;

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    public CAMSyncService() {

        _name = NAME;
        _interval = DEFAULT_INTERVAL;
        _uuid = Util.uuid();

    }

    public void configure(BranoBexContext ctx) throws GeneralException {

        // NOTE: _definition may be null, in which case the
        // values set in the constructor are kept

        if ( _definition != null ) {
            // With _interval at 60, a definition interval of 120 changes it to 120, while 0, a
            // negative value or 60 again leaves it unchanged.
            int ival = _definition.getInterval();
            if ( ival > 0 && ival != _interval ) {
                log.debug("Changing service execution interval from "
                          + _interval + " to " + ival);
                _interval = ival;
            }
        }

        // The first call builds the synchronizer; later calls keep the same object and hand it the
        // new context.
        if ( _syncer == null ) {
            log.debug("Creating new CAMSynchronizer");
            _syncer = new CAMSynchronizer(ctx, this);
        } else {
            log.debug("Reconfiguring CAMSynchronizer");
            _syncer.configure(ctx);
        }
    }

    public void start() throws GeneralException {
        _started = true;
        _startDate = new Date();
        log.debug("Starting CAMSync (uuid=" + _uuid + ")");

        // if no syncer has been configured yet, configure one now,
        // using a temporary context when none is available
        if ( _syncer == null ) {
            // Set only when the context is created here, so only that context is released in the
            // finally block, even if configure throws.
            boolean commit = false;
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();
            if ( ctx == null ) {
                ctx = BranoBexFactory.createContext("CAMSyncBuild");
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

        if ( _syncer != null ) {
            // Runs on every start, whether the synchronizer was just built or kept from before a
            // suspend.
            _syncer.initialize();
        }
    }

    public void suspend() throws GeneralException {

        log.debug("Suspending");
        // With the flag cleared, execute does nothing; the synchronizer is kept so a later start
        // can reuse it.
        _started = false;
        _startDate = null;

        if ( _syncer != null ) {
            _syncer.suspendProcessing(NAME);
        }
    }

    public void terminate() throws GeneralException
    {
        log.debug("Terminating");
        _started = false;
        _startDate = null;

        if ( _syncer != null ) {
            _syncer.terminateProcessing(_uuid, NAME);
        }
        // Cleared so that a later start builds a fresh synchronizer and reads the definition's
        // interval again through configure.
        _syncer = null;
    }

    public void execute(BranoBexContext ctx) throws GeneralException {

        // Calls made while not started are ignored, so scheduled calls after suspend or terminate
        // have no effect.
        if ( _started ) {

            log.debug("Executing CAMSync");

            // Only one service can execute at a time
            boolean proceed = getServiceLock(ctx);
            log.debug("proceed = " + proceed);
            // Losing the lock suspends the synchronizer on this run and winning it starts
            // processing, so the outcome is decided again on every execute.
            if (!proceed) {
                if (_syncer!=null)
                    _syncer.suspendProcessing(NAME);
            } else {
                if ( _syncer != null ) {
                    _syncer.startProcessing(NAME);
                }
            }
        }
    }

}
