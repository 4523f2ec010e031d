package branobex.messagebus.service;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.messagebus.impl.ActiveMQConfiguration;
import branobex.messagebus.model.MessageBusConfigDTO;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.ServiceDefinition;
import branobex.server.CacheService;
import branobex.server.Environment;
import branobex.service.ConfigService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Service to handle the MessageBus configuration.
 *
 */
public class MessageBusConfigurationService extends ConfigService {

    /**
     * Logger for MessageBusConfigurationService.
     */
    private static final Log log = LogFactory.getLog(MessageBusConfigurationService.class);

    /**
     * BranoBexContext to use this service.
     */
    BranoBexContext _ctx;

    /**
     * @param ctx BranoBexContext
     */
    public MessageBusConfigurationService(BranoBexContext ctx) {
        super(ctx);
        _ctx = ctx;
    }

    /**
     * Method to retrieve the MessageBusConfiguration object from database and convert it into MessageBusConfigDTO.
     *
     * @return {@link MessageBusConfigDTO}
     */
    public MessageBusConfigDTO getConfigDTO() throws GeneralException {
        // Throws rather than returning null when the MessageBusConfiguration object does not
        // exist, so callers always get a DTO.
        Configuration cfg = _ctx.getObjectByName(Configuration.class, "MessageBusConfiguration");
        if (cfg != null) {
            // Copy the enabled flag from the system configuration.
            cfg.put("messageBusEnabled", _ctx.getConfiguration().getBoolean("messageBusEnabled", false));
            Map activeMQConfig = (Map) cfg.get("activemqConfiguration");

            // Encrypts the password fields in place on the loaded object's map before the DTO is
            // built from it.
            encrypt(activeMQConfig);
            MessageBusConfigDTO response = new MessageBusConfigDTO(cfg);

            ActiveMQConfiguration activeMQConfiguration = response.getActiveMQConfiguration();
            // Only set passwords are swapped for the dummy value, so an empty field stays empty
            // and a set one is never returned as stored.
            replacePasswordsWithDummy(activeMQConfiguration);

            // cfg was changed above (enabled flag, encrypted values); it is taken out of the
            // context once the DTO holds what is needed.
            _ctx.decache(cfg);
            return response;
        } else {
            throw new GeneralException("No MessageBusConfiguration object found");
        }
    }

    /**
     * Replace the passwords in ActiveMQ configuration attributes with a dummy value.
     *
     * @param activeMQConfiguration ActiveMQConfiguration
     */
    private void replacePasswordsWithDummy(ActiveMQConfiguration activeMQConfiguration) {
        if (!Util.isEmpty(activeMQConfiguration)) {
            replacePasswordIfExists(activeMQConfiguration, "consumerPassword");
            replacePasswordIfExists(activeMQConfiguration, "producerPassword");
            replacePasswordIfExists(activeMQConfiguration, "adminPassword");
        }
    }

    /**
     * Replaces a password of the ActiveMQ configuration with the dummy value if it is set.
     *
     * @param activeMQConfiguration ActiveMQConfiguration
     * @param attrName String
     */
    private void replacePasswordIfExists(ActiveMQConfiguration activeMQConfiguration, String attrName) {
        if (!Util.isEmpty(activeMQConfiguration.getString(attrName))) {
            activeMQConfiguration.put(attrName, "tsewraf");
        }
    }

    /**
     * Method to update the Configuration object with provided map.
     *
     * @param dataMap {@link Map<String, Object>}
     * @throws GeneralException on failures
     */
    public void saveMessageBusConfiguration(Map<String, Object> dataMap) throws GeneralException {
        if (dataMap == null) {
            log.error("Null data map was provided, unable to set the MessageBus configuration.");
            throw new GeneralException("Unable to set Message Bus Configuration values with provided values.");
        }

        // Pull out the enabled before we create our dto object.
        Boolean messageBusEnabled = (Boolean) dataMap.remove("messageBusEnabled");
        MessageBusConfigDTO messageBusConfigDTO = new MessageBusConfigDTO(dataMap);

        validateMessageBusConfig(messageBusConfigDTO);

        // A missing flag leaves the system setting untouched, and it is only saved when the value
        // differs.
        if (messageBusEnabled != null) {
            Configuration identityConfiguration = _ctx.getConfiguration();
            if (messageBusEnabled != identityConfiguration.getBoolean("messageBusEnabled")) {
                identityConfiguration.put("messageBusEnabled", messageBusEnabled);
                _ctx.saveObject(identityConfiguration);
                // This commit happens before the merge below, so a changed flag stays committed
                // even if the merge fails.
                _ctx.commitTransaction();
            }
        }

        // A password left as the dummy value came back unchanged; removing the key keeps the
        // placeholder from being merged over the stored password.
        removeDummyPasswords(messageBusConfigDTO.getActiveMQConfiguration());

        // Find our config matching the DTO and prep a configuration to merge to the cache.
        Configuration newConfig = mergeConfigurationAttributes("MessageBusConfiguration",
                messageBusConfigDTO.getConfig());

        // With no merged configuration, neither the cache nor the embedded broker is touched.
        if (null != newConfig) {
            updateCache(newConfig);
            updateEmbeddedBrokerDefinition();
        }
    }

    /**
     * Removes the dummy passwords.
     *
     * @param amqConfig {@link ActiveMQConfiguration}
     */
    private void removeDummyPasswords(ActiveMQConfiguration amqConfig) {
        removeDummyPassword(amqConfig, "consumerPassword");
        removeDummyPassword(amqConfig, "producerPassword");
        removeDummyPassword(amqConfig, "adminPassword");
    }

    /**
     * Removes the dummy password from the provided ActiveMQ configuration object for a certain password key.
     *
     * @param activeMQConfig {@link ActiveMQConfiguration}
     * @param passwordKeyName String
     */
    private void removeDummyPassword(Attributes<String, Object> activeMQConfig, String passwordKeyName) {
        if (!Util.isEmpty(activeMQConfig)) {
            String _passwordValue = activeMQConfig.getString(passwordKeyName);
            // Only an exact match with the dummy value is removed; any other value is taken as a
            // new password.
            if (!Util.isEmpty(_passwordValue) && "tsewraf".equals(_passwordValue)) {
                activeMQConfig.remove(passwordKeyName);
            }
        }
    }

    /**
     * Updates the EmbeddedBroker config triggering its re-initialization.
     *
     * @throws GeneralException
     */
    private void updateEmbeddedBrokerDefinition() throws GeneralException {
        ServiceDefinition serviceDefinition = _ctx.getObject(ServiceDefinition.class, "EmbeddedBroker");
        if (serviceDefinition != null) {
            // Set the last configuration to trigger re-configuration.
            log.info("Reconfiguring EmbeddedBrokerService as the configuration has changed.");
            // A new timestamp makes the stored definition differ, which is what triggers the
            // broker to reconfigure.
            serviceDefinition.getAttributes().put("lastConfigurationTime",
                    System.currentTimeMillis());

            _ctx.saveObject(serviceDefinition);
            _ctx.commitTransaction();
        } else {
            // A missing definition is not an error; the save still counts as done.
            log.debug("Embedded broker was not reconfigured, either disabled or not started.");
        }
    }

    /**
     * Refreshes the cache with the latest configuration.
     *
     * @param configuration Configuration
     */
    private void updateCache(Configuration configuration) {
        CacheService cacheService = (CacheService) Environment.getEnvironment().getService("Cache");
        // Without a cache service the cache is simply not refreshed.
        if (null != configuration && null != cacheService) {
            log.info("Updating the cached object for MessageBus configuration.");
            cacheService.register(configuration);
        }
    }

    /**
     * Method to merge the provided dto into a MessageBusConfiguration object and return.
     * The updated object must be saved once this is called by calling ctx.saveObject
     *
     * @param dto {@link MessageBusConfigDTO}
     * @return Configuration
     * @throws GeneralException on failures
     */
    public Configuration getConfig(MessageBusConfigDTO dto) throws GeneralException {
        if (dto == null) {
            throw new GeneralException("DTO must be non-null");
        }
        // The result is a new unsaved Configuration; the existing one's attributes are copied, so
        // it is left unchanged.
        Configuration messageBusConfig = Configuration.getMessageBusConfig();
        Configuration clonedCfg = new Configuration();

        // Handle both, if there is no existing configuration or if it exists
        Attributes atts;
        if (messageBusConfig != null && messageBusConfig.getAttributes() != null) {
            atts = new Attributes(messageBusConfig.getAttributes());
        } else {
            atts = new Attributes();
        }

        Map m = dto.getConfig();
        if (m != null) {
            // Encrypt the password fields before merging.
            encrypt(m);
            // Keys from the DTO overwrite existing ones, and keys it lacks keep their stored
            // values.
            atts.putAll(m);
        }
        clonedCfg.setAttributes(atts);
        return clonedCfg;
    }

    /**
     * Validates the MessageBus configuration dto for selected properties.
     *
     * @param dto MessageBusConfigDTO
     * @throws GeneralException
     */
    public void validateMessageBusConfig(MessageBusConfigDTO dto) throws GeneralException {
        // Without an ActiveMQ section there is nothing to validate and the DTO passes.
        if (dto.getActiveMQConfiguration() != null) {
            ActiveMQConfiguration amqConfig = dto.getActiveMQConfiguration();
            validatePositiveInteger(amqConfig, "lockKeepAlivePeriod",
                    "ui_messagebus_config_activemq_lock_keep_alive_period_label");
            validatePositiveInteger(amqConfig, "lockAcquireSleepInterval",
                    "ui_messagebus_config_activemq_lock_acquire_sleep_interval_label");
            validatePositiveInteger(amqConfig, "maxPageSize",
                    "ui_messagebus_config_activemq_max_page_size_label");
            validatePositiveInteger(amqConfig, "dlqExpirationInDays",
                    "ui_messagebus_config_activemq_dlq_expiration_in_days_label");
        }
    }
}
