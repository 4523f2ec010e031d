package branobex.server;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceManager;
import branobex.messagebus.impl.ActiveMQMessageService;
import branobex.messagebus.impl.ActiveMQMessageServiceManager;
import branobex.messagebus.model.MessageBusConfigDTO;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A server service that handles the lifecycle for an embedded message broker.
 *
 */
public class EmbeddedBrokerService extends Service {

    public final static String NAME = "EmbeddedBroker";

    /**
     * Attribute on the service definition holding when the broker configuration last changed.
     */
    public static final String LAST_CONFIG_TIME_ATTR = "lastConfigurationTime";

    public static Log log = LogFactory.getLog(EmbeddedBrokerService.class);

    /**
     * The MessageServiceManager that this Service is controlling.
     */
    private final MessageServiceManager messageServiceManager;

    /**
     * Create a new EmbeddedBrokerService.
     */
    public EmbeddedBrokerService() {
        super();
        // The manager is looked up once, and every lifecycle call on this service goes through
        // that same instance.
        this.messageServiceManager = MessageServiceFactory.getInstance().getMessageServiceManager();
    }

    @Override
    public void start() throws GeneralException{
        if (isEnabled()) {
            log.debug("Starting EmbeddedBroker");
            
            if (isStarted()) {
                // _started is still true while a stop is in progress, so this flag distinguishes a
                // pending shutdown from a running broker.
                if (_stopping) {
                    log.warn("A shutdown instruction has been received previously, the EmbeddedBroker won't start.");
                } else {
                    log.debug("The EmbeddedBroker service is already started.");
                }
            } else {
                try {
                    // _starting is set before the manager starts so that a concurrent stopBroker()
                    // sees it and refuses to stop.
                    _starting = true;
                    this.messageServiceManager.start();
                    _starting = false;
                    _started = true;
                } catch (GeneralException e) {
                    _started = false;
                    String msg = "Unable to start EmbeddedBrokerService";
                    log.error(msg);
                    throw new GeneralException(msg);
                } finally {
                    _starting = false;
                }
            }
        } else {
            log.debug("Start terminated, Service or Message Bus disabled");
        }
    }

    @Override
    public void suspend() throws GeneralException{
        stopBroker();
    }

    /**
     * Stop the embedded broker instance.
     * @throws GeneralException if the broker instance cannot be stopped
     */
    private void stopBroker() throws GeneralException {
        if (!isStarted()) {
            if (_starting) {
                log.warn("A start instruction has been received previously, the EmbeddedBroker won't stop.");
            } else {
                log.debug("The EmbeddedBroker service is already stopped.");
            }
        } else {
            // _stopping is set before the manager stops so that a start() arriving meanwhile warns
            // instead of restarting.
            _stopping = true;
            try {
                this.messageServiceManager.stop();
            } finally {
                _stopping = false;
                _started = false;
            }
        }
    }

    @Override
    public void waitForStart(long timeout) throws GeneralException {
        if (isEnabled()) {
            try (MessageService clientService = MessageServiceFactory.getInstance().createMessageService()) {
                if (clientService instanceof ActiveMQMessageService) {
                    clientService.checkConnection(timeout, TimeUnit.MILLISECONDS, false);
                    log.info("ActiveMQ message Broker is accepting connections");
                }
                // Connections are only validated for ActiveMQ; other brokers fall back to the default wait.
                else {
                    super.waitForStart(timeout);
                }
                // The service counts as started only after the connection check or the default
                // wait returns without error.
                _started = true;
            } catch (Exception ex) {
                _started = false;
                throw new GeneralException("Unable to make a client connection to active mq", ex);
            }
        } else {
            log.debug("Start terminated, Service or Message Bus disabled");
        }
    }

    @Override
    public void terminate() throws GeneralException{
        stopBroker();
    }

    /**
     * @return True if the service is enabled.
     */
    @Override
    public boolean isEnabled() {
        // the broker service should run if the message bus is enabled and the type of service is embedded.
        return isMessageBusEnabled() && isEmbeddedBrokerEnabled();
    }

    public boolean isMessageBusEnabled() {
        return  MessageServiceFactory.getInstance().isEnabled();
    }

    public boolean isEmbeddedBrokerEnabled() {
        BranoBexContext ctx = null;
        try {
            ctx = BranoBexFactory.createPrivateContext();
            Configuration cfg = ctx.getObjectByName(Configuration.class, "MessageBusConfiguration");
            if (cfg == null) {
                return false;
            }
            // A missing brokerType value does not match, so the broker is treated as not embedded.
            return Util.nullSafeEq(MessageBusConfigDTO.BrokerType.embedded.toString(), cfg.getString("brokerType"));
        } catch (GeneralException e) {
            log.error("Unable to acquire private context for configuration check " + e.getLocalizedMessage());
        } finally {
            if (ctx != null) {
                try {
                    // The private context is released on every path, including the early return
                    // when no configuration exists.
                    BranoBexFactory.releasePrivateContext(ctx);
                } catch (GeneralException e) {
                    log.error("Unable to release private context for configuration check " + e.getLocalizedMessage());
                }
            }
        }
        // Reached only when the context could not be obtained or read, so such a failure disables
        // the service.
        return false;
    }

    /**
     * Configures the EmbeddedBrokerService.
     * <p>
     * If the service is enabled and its definition was updated after the embedded broker
     * was started, the broker is reconfigured through {@link #configure(long)} using the
     * manager's startup timeout. If the service is disabled, the broker is stopped.
     *
     * @param context The BranoBexContext.
     * @throws GeneralException If an error occurs during configuration.
     */
    @Override
    public void configure(BranoBexContext context) throws GeneralException {

        if (isEnabled()) {
            //If the configuration is not the same as the when the embedded broker was started, reconfigure
            //the embedded broker.
            Date lastUpdateDate = this.getDefinition().getAttributes().getDate(LAST_CONFIG_TIME_ATTR);
            // Without a recorded configuration time there is nothing to compare, so the broker is
            // left as it is.
            if (lastUpdateDate != null && this.messageServiceManager instanceof ActiveMQMessageServiceManager) {
                ActiveMQMessageServiceManager serviceManager = (ActiveMQMessageServiceManager) this.messageServiceManager;
                // A broker that has never recorded a start date is treated as out of date and is
                // reconfigured.
                if (serviceManager.getEmbeddedBrokerStartDate() == null
                        || lastUpdateDate.after(serviceManager.getEmbeddedBrokerStartDate())) {

                    final long timeoutMillis = serviceManager.getStartupTimeoutMillis();
                    this.configure(timeoutMillis);
                }
            }
        } else {
            // When the service is disabled the broker is stopped; stopBroker only logs if it is
            // already stopped.
            stopBroker();
        }
    }

    /**
     * Configures the EmbeddedBroker by recursively stopping and starting it.
     * This method is invoked when the broker's configuration is updated.
     *
     * @param timeout The maximum time to wait for the operation to complete, in milliseconds.
     * @throws GeneralException If the broker fails to stop, start, or if a timeout occurs.
     */
    public void configure(long timeout) throws GeneralException {
        if (timeout < 0) {
            throw new GeneralException("Unable to configure the EmbeddedBrokerService, timed out waiting for start");
        }

        if (this.isStarted()) {
            try {
                this.stopBroker();
                // start() re-checks isEnabled, so if the bus was disabled in the meantime the
                // broker stays stopped after this call.
                this.start();
            } catch (Exception e) {
                throw new GeneralException( "Unable to configure EmbeddedBrokerService: ", e);
            }
        } else if (isStarting()) {
            // If the service is still starting, wait up to the remaining timeout or 5000 ms for it
            // to start, then run configure again with the remaining time.
            long waitTime = Math.min(timeout, 5000L);
            // A successful wait sets _started, so the recursive call below takes the
            // stop-and-start branch.
            this.waitForStart(waitTime);
            // The remaining time shrinks by each wait, so a 12000 ms timeout waits 5000, 5000 and
            // then 2000 ms before retrying.
            this.configure(timeout - waitTime);
        }
    }
}
