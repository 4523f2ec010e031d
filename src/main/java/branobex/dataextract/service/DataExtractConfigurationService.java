package branobex.dataextract.service;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.DataExtractConfigDTO;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.CacheService;
import branobex.server.Environment;
import branobex.service.ConfigService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class saves/gets the DataExtractConfig stored as a SP Configuration object.
 *
 */
public class DataExtractConfigurationService extends ConfigService {
    private static final Log _log = LogFactory.getLog(DataExtractConfigurationService.class);
    BranoBexContext _ctx;
    public DataExtractConfigurationService(BranoBexContext ctx) {
        super(ctx);
        this._ctx = ctx;
    }
    
    /**
     * Returns a DataExtractConfigDTO built from the DataExtractConfiguration object.
     * @throws GeneralException if no DataExtractConfiguration object exists
     */
    public DataExtractConfigDTO getConfigDTO() throws GeneralException{
        DataExtractConfigDTO dto = null;
        Configuration cfg = _ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");

        if (cfg != null) {
            // Add the system messageBusEnabled setting before building the DTO.
            cfg.put("messageBusEnabled", _ctx.getConfiguration().getBoolean("messageBusEnabled", false));
            // The DTO is built after messageBusEnabled is put, so it carries the system setting.
            dto = new DataExtractConfigDTO(cfg);
            
            // Removed from the context only after the DTO has read from it.
            _ctx.decache(cfg);
        } else {
            throw new GeneralException("No DataExtractConfiguration object found");
        }

        return dto;
    }
    
    /**
     * Validates the provided data map and merges it into the configuration.
     * 
     * @param dataMap Map containing the configuration values to set
     * @throws GeneralException
     */
    public void saveDataExtractConfiguration(Map<String, Object> dataMap) throws GeneralException {
        boolean isValid;
        // Invalid input returns without writing anything. The cause is only logged, so the caller
        // sees no error.
        isValid = validateDataExtractConfig(dataMap);
        if (isValid) {            
            DataExtractConfigDTO dto = new DataExtractConfigDTO(dataMap);
            // Nothing is registered with the cache when the merge returns null.
            Configuration newConfig = this.mergeConfigurationAttributes("DataExtractConfiguration", dto.getConfig());
            
            if (newConfig != null) {
                // Register the merged configuration with the cache service
                CacheService cacheService = Environment.getEnvironment().getCacheService();
                cacheService.register(newConfig);
            }
        }
    }
    
    /**
     * Build a copy of the data extract configuration with the values of the DataExtractConfigDTO
     * applied (encrypted) and return it.
     * 
     * @param dto The external representation of the DataExtractConfigDTO
     * @return Configuration object with the updated values
     * @throws GeneralException
     */
    public Configuration getConfig(DataExtractConfigDTO dto) throws GeneralException {
        if (dto == null) {
            throw new GeneralException("DTO must be non-null");
        }

        
        Configuration dataExtractConfig = Configuration.getDataExtractConfig();
        // The result is a new Configuration. It starts from the stored attributes, or from an
        // empty map when there is no stored config or it has no attributes.
        Configuration clonedCfg = new Configuration();
        Attributes attributes;
        if ((dataExtractConfig != null ) && (dataExtractConfig.getAttributes() != null)) {
            attributes = new Attributes<String,Object>(dataExtractConfig.getAttributes());
        } else {
            attributes = new Attributes<String,Object>();
        }

        Map settings = dto.getConfig();
        if (settings != null) {
            // Settings are encrypted before being added. DTO values replace stored values under
            // the same key.
            encrypt(settings);
            attributes.putAll(settings);
        }
        clonedCfg.setAttributes(attributes);

        return clonedCfg;
    }
    
    /**
     * Validated the passed given dataMap with valid DataExtractConfigDTO names
     * and classes.  If the object is valid, true is returned.
     * 
     * @param dataMap - A Map<String, Object> Object with names/values for DataExtractConfiguration attributes
     * @throws GeneralException   
     * @return boolean in which true indicates the object is valid, otherwise ill-formed, in which case
     *         an immediate return is made to refrain from making the change.
     *         
     */
    private boolean validateDataExtractConfig(Map<String, Object> dataMap) throws GeneralException {
        boolean result = false;
        // Validate data exists and time to live is a positive number
        try {
            // A non-Boolean value fails this cast, and a missing one fails the check below. Either
            // way the catch turns it into false.
            Boolean dataExtractTasksEnabled = (Boolean) dataMap.get("dataExtractTasksEnabled");
            
            // If no Boolean value was present, throw a useful exception
            if (dataExtractTasksEnabled ==  null)
            		throw new ClassCastException("Unable to convert " + dataMap.get("dataExtractTasksEnabled") + " to a boolean value.");
            
            // A non-String queue value also fails the cast and makes the result false.
            String dataExtractConfigInternalProcessingQueue = (String) dataMap.get("internalProcessingQueue");
    		// Normalize a missing queue name to an empty string.
            if (Util.isNullOrEmpty(dataExtractConfigInternalProcessingQueue)) {
    			// This writes into the caller's map, so null or empty becomes "" before the DTO is
    			// built from it.
    			dataMap.put("internalProcessingQueue", "");
    		}
        } catch(Exception e) {
            _log.error("Unable to set Data Extract Configuration values with provided values: " + e.getLocalizedMessage());
            return result;
        }
        
        // This runs outside the try, so anything it throws reaches the caller instead of turning
        // into false.
        validatePositiveInteger(dataMap, "messageTimeToLiveInMinutes", "ui_dataextract_config_time_to_live_label");

        // If we get past validating numbers, then we can assume it's valid.
        result = true;
        return result;
    }
}
