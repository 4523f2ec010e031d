package branobex.messagebus.monitoring.impl;

import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.object.Module;
import branobex.service.module.ModuleHealthChecker;
import branobex.tools.GeneralException;

/**
 * Check the message broker connection health status
 */
public class BrokerConnectionHealthChecker implements ModuleHealthChecker {

    Log log = LogFactory.getLog(BrokerConnectionHealthChecker.class);
    private Module module = null;

    /**
     * Constructor
     * @param module Module of this broker check item registered in module setting
     */
    public BrokerConnectionHealthChecker(Module module) {
        this.module = module;
    }

    /**
     * Performs an AMQ connection health check by establishing a
     * test connection to AMQ server.
     * @throws GeneralException Health step failed with exception
     */
    @Override
    public void checkHealthStatus() throws GeneralException {
        // When messaging is disabled nothing is checked and the method returns normally, reporting
        // no failure.
        if (MessageServiceFactory.getInstance().isEnabled()) {
            MessageService messageService = null;
            try {
                messageService = MessageServiceFactory.getInstance().createMessageService();
                int timeout = module.getInt("timeoutInSeconds");
                // Zero or negative timeouts fall back to 60 seconds, so the check always waits a
                // positive time.
                if (timeout <= 0) {
                    log.warn("Positive value for timeoutInSeconds is expected, but found: "+timeout + ".  Using default value 60.");
                    timeout = 60;
                }
                messageService.checkConnection(timeout, TimeUnit.SECONDS, false);
            } catch(Exception e) {
                String message = "An exception occurred when checking ActiveMQ connection readiness.";
                // A GeneralException keeps its own message for the caller; other exceptions get
                // generic text. The cause is kept either way.
                if(e instanceof GeneralException) {
                    message = e.getMessage();
                }
                throw new GeneralException(message, e);
            } finally {
                // Runs even if createMessageService threw, so release may receive null.
                MessageServiceFactory.getInstance().release(messageService);
            }
        }
    }
}
