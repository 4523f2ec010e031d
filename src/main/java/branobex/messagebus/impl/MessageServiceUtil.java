package branobex.messagebus.impl;

import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.tools.GeneralException;

/**
 * Class with methods used by several different components
 * of the active MQ message service.
 *
 */
public class MessageServiceUtil {

    private static final Log log = LogFactory.getLog(MessageServiceUtil.class);

    public MessageServiceUtil() {

    }

    /**
     * Generate an ID for something such as a temporary queue
     * that we create.
     *
     * @return the last part of a new random UUID
     */
    public static String generateId() {
        // A UUID string has 36 characters, so substring(24) keeps the final 12 hex characters. For
        // example, "…-4f2a-9c3e1b7d5a60" becomes "9c3e1b7d5a60".
        String uid = UUID.randomUUID().toString();
        // Keep only the last group of the UUID.
        return uid.substring(24);
    }

    /**
     * Get the ActiveMQ configuration values from the current identityIQ config
     * and return them as an ActiveMQConfiguration object.
     *
     * If no message bus configuration is available yet, it is loaded from the database.
     *
     * @return A new {@link ActiveMQConfiguration} instance
     * @throws GeneralException if no message bus configuration exists
     */
    public static ActiveMQConfiguration getActiveMQConfiguration() throws GeneralException {

        Configuration c = Configuration.getMessageBusConfig();
        ActiveMQConfiguration conf = new ActiveMQConfiguration();

        if (c != null) {
            // If the attribute is absent, null is passed to setMap. A value that is not Attributes
            // fails the cast.
            conf.setMap((Attributes)c.get("activemqConfiguration"));
        } else {
            /**
             * Load the configuration object from the IdentityIQ database:
             */
            BranoBexContext context = BranoBexFactory.createPrivateContext();

            try {
                c = context.getObjectByName(Configuration.class, "MessageBusConfiguration");

                if (c != null) {
                    conf.setMap((Attributes)c.get("activemqConfiguration"));
                } else {
                    // This is only reached when neither the cached configuration nor the database
                    // copy exists.
                    throw new GeneralException("MessageBus configuration is empty, unable to generate a usable ActiveMQConfiguration object");
                }

            } finally {
                BranoBexFactory.releasePrivateContext(context);
            }
        }
        return conf;
    }
}
