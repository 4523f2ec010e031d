/*
 * Reads and saves the Access History settings, which are stored in the Configuration named
 * AccessHistoryConfiguration, together with two flags held in the system configuration.
 * getConfigDTO loads the named object, adds the current messageBusEnabled and accessHistoryEnabled
 * values, and wraps it in a DTO. saveAccessHistoryConfiguration does the reverse: it takes the
 * flags out, writes accessHistoryEnabled to the system configuration, validates the remaining
 * data, merges it into the named object, and registers the result with the cache service.
 * getConfig builds an unsaved Configuration that overlays DTO values on the current attributes.
 */
package branobex.accesshistory.service;

import java.util.Map;

import branobex.accesshistory.model.AccessHistoryConfigDTO;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.CacheService;
import branobex.server.Environment;
import branobex.service.ConfigService;
import branobex.tools.GeneralException;

	public class AccessHistoryConfigurationService extends ConfigService {
		/**
		 * All reads and writes in this class go through this context.
		 */
		BranoBexContext _ctx;

	    public AccessHistoryConfigurationService(BranoBexContext ctx) {
	    	super(ctx);
	        _ctx = ctx;
	    }
	    
	    /**
         * Retrieve a DTO instance of the AccessHistoryConfiguration object.
         * @return AccessHistoryConfigDTO instance of the AccessHistoryConfiguration object
         * 
         * @throws GeneralException
         */
        public AccessHistoryConfigDTO getConfigDTO()
                throws GeneralException {

            Configuration cfg = _ctx.getObjectByName(Configuration.class, "AccessHistoryConfiguration");

            if (cfg != null) {
                // Enrich the CFG object with existing system configuration data since we store some configuration data in IIQ core.
                cfg.put("messageBusEnabled", _ctx.getConfiguration().getBoolean("messageBusEnabled", false));
                cfg.put("accessHistoryEnabled", _ctx.getConfiguration().getBoolean("accessHistoryEnabled", false));

                AccessHistoryConfigDTO dto = new AccessHistoryConfigDTO(cfg);
                _ctx.decache(cfg);
                return dto;
            } else {
                throw new GeneralException("No AccessHistoryConfiguration object found");
            }
        }

		public void saveAccessHistoryConfiguration(Map<String, Object> dataMap)
				throws GeneralException {
			// Removing the flags keeps them out of AccessHistoryConfiguration. This changes the
			// caller's map: messageBusEnabled is dropped, and accessHistoryEnabled is handled
			// separately.
			dataMap.remove("messageBusEnabled");
			Boolean accessHistoryEnabled = (Boolean)dataMap.remove("accessHistoryEnabled");
			Configuration systemConfiguration = _ctx.getConfiguration();
            // Writes and commits only when the flag is present and differs from the stored value.
            // A null flag leaves the system configuration untouched. The commit happens before
            // validation and the merge, so the flag change persists even if those later steps
            // throw.
            if (accessHistoryEnabled != null && accessHistoryEnabled != systemConfiguration.getBoolean("accessHistoryEnabled")) {
                systemConfiguration.put("accessHistoryEnabled", accessHistoryEnabled);
                _ctx.saveObject(systemConfiguration);
                _ctx.commitTransaction();
            }
			AccessHistoryConfigDTO dto = new AccessHistoryConfigDTO(dataMap);
			validateAccessHistoryConfig(dto);
			Configuration config = mergeConfigurationAttributes("AccessHistoryConfiguration", dto.getConfig());
			// No cache registration happens when the merge yields null.
			if (config != null) {
                CacheService synchronizationService = Environment.getEnvironment().getCacheService();
                // Register the merged Configuration with the cache service
                synchronizationService.register(config);
			}
		}

		public Configuration getConfig(AccessHistoryConfigDTO dto) throws GeneralException {
			if (dto == null) { throw new GeneralException("DTO must be non-null"); }

			// The result is a new Configuration that is never saved here. DTO entries override
			// existing keys of the same name: current {a:1, b:2} and DTO {b:3} give {a:1, b:3}.
			Configuration config = Configuration.getAccessHistoryConfig();

			Configuration userData = new Configuration();
			
			Attributes atts;
			
			if (config != null && config.getAttributes() != null) {
				atts = new Attributes<String, Object>(config.getAttributes());
			} else {
				atts = new Attributes<String, Object>();
			}
			
			Map map = dto.getConfig();
			
			if (map != null) {
				// DTO values go through encrypt before they are copied over the current
				// attributes.
				encrypt(map);
				atts.putAll(map);
			}

			userData.setAttributes(atts);
			return userData;
		}
		
		/**
		 * Called from save before the merge; throwing here stops the merge and cache registration.
		 */
		public void validateAccessHistoryConfig(AccessHistoryConfigDTO dto)
				throws GeneralException {
			// Here is where we run any validation on configuration data. Throw a GeneralException to flag an error.
		}
		 
	}
