package branobex.dataextract.model.configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.model.configuration.SimpleObjectCache;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.ObjectSelector;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.TaskDefinition;
import branobex.object.YAMLConfig;
import branobex.search.BeanutilsMatcher;
import branobex.search.Matcher;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Cache for keeping track of the data extract config. Used to determine deletable objects.
 */
public class DataExtractConfigCache extends SimpleObjectCache<ExtractConfigCacheObject> {
	
	private static final Log log = LogFactory.getLog(DataExtractConfigCache.class);
	
	/**
	 * The key for extract configuration name
	 */
	public static final String KEY_EXTRACT_CFG_NAME = "extractConfigName";
	
	/**
	 * The key for the delete level
	 */
	public static final String KEY_DELETE_LEVEL = "deleteLevel";
	
	/**
	 * The key for the transform configuration name
	 */
	public static final String KEY_TRANSFORM_CFG_NAME = "transformConfigurationName";
	
	/**
	 * The key for the object type
	 */
	public static final String KEY_OBJECT_TYPE = "objectType";
	
	/**
	 * The key for the filterString
	 */
	public static final String KEY_FILTER_STRING = "filterString";
	
	// 2 minute default.
	private static long DEFAULT_CACHE_TIMEOUT_MS = 120000;
	
	/**
	 * The singleton instance of {@link DataExtractConfigCache}
	 */
	private static DataExtractConfigCache _instance = new DataExtractConfigCache();

    
    /**
     * Simple constructor - pretty much a noop.
     */
    public DataExtractConfigCache() {
        super();
    }

    /**
     * Gets whether or not the named data extract configuration is active. 
     * 
     * @param configName The name of the configuration to check.
     * @return True if the configuration is in the collection of active data extract configs.
     * @throws GeneralException
     */
    public boolean isActiveConfig(String configName) 
    throws GeneralException {

        ExtractConfigCacheObject ecco = getObject();
        // The set holds only names that some task definition referenced and that passed the
        // ObjectSelector check when the cache was built.
        return ecco.getActiveConfigSet().contains(configName);
    }
	
	/**
	 * Retrieves the delete info maps that are associated with the given {@link BranoBexObject}
	 * @param spo The {@link BranoBexObject}
	 * @return The delete info maps that are associated with the given {@link BranoBexObject}
	 * @throws GeneralException 
	 */
	public List<Map<String, String>> getDeleteInfos(BranoBexObject spo) throws GeneralException {
		
		List<Map<String, String>> results = new ArrayList<Map<String, String>>();
		
		// If the {@link BranoBexObject} is not null
		if (spo != null) {
			
			// Get the class name
			String className = spo.getClass().getName();
			
			// Get the class sub type
			String classSubType = null;
			
			// If the {@link BranoBexObject} is an instance of {@link Identity}
			if (spo.getClass().equals(Identity.class)) {
				
				// Cast to {@link Identity}
				Identity id = (Identity)spo;
				
				// If the {@link Identity} is a workgroup
				if (id.isWorkgroup()) {
					// The sub type is set only when the runtime class is exactly Identity, not a
					// subclass, and the identity is a workgroup. Otherwise it stays null, and only
					// image configs without a sub type can match.
					classSubType = "workgroup";
				}
			}
			
			// Get the data extract configuration object cache
			ExtractConfigCacheObject ecco = getObject();
			
			for (String decMapKey : ecco.getDataExtractConfigMap().keySet()) {
				
				// If the specified {@link DataExtractConfig} is an active config.
				DataExtractConfig dec = ecco.getDataExtractConfigMap().get(decMapKey);
                if (dec != null && isActiveConfig(decMapKey)) {

                    // Check to make sure access history configs are only picked up if its enabled.
                    if (YAMLConfig.SubType.AccessHistory == dec.getSubType()) {
                        if (!Configuration.getSystemConfig().getBoolean("accessHistoryEnabled")) {
                            // Access history configs are skipped on every call while the system
                            // flag is off, even though they stay in the cache.
                            continue;
                        }
                    }
                    else {
                        // Other configs are only picked up if data extract tasks are enabled.
                        Configuration dataExtractConfig = Configuration.getDataExtractConfig();
                        // A missing data extract configuration is treated the same as the flag
                        // being off.
                        if (dataExtractConfig == null || !dataExtractConfig.getBoolean("dataExtractTasksEnabled")) {
                            continue;
                        }
                    }

                    // Get the delete info map
                    Map<String, String> deleteInfoMap = getDeleteInfo(ecco, decMapKey, dec, className, classSubType);
                    
                    // If there is no need to delete this object, continue;
                    if (deleteInfoMap == null) {
                        // A null map means this config either deletes nothing for this class and
                        // sub type, or has no usable transform.
                        continue;
                    }

                    String filterString = deleteInfoMap.get(KEY_FILTER_STRING);
                    // A null or empty filterString means the object qualifies.
                    boolean qualifies = qualifiesWithFilterString(spo, filterString);
                    
                    if (qualifies) {
                        // An object can collect one map per active, enabled extract config that
                        // declares its class.
                        results.add(deleteInfoMap);
                    }

				}
			}
		}

		return results;
	}

	/**
	 * Retrieves the friendly name that is associated with the given parameters
	 * @param className The name of the class of the object being extracted (i.e. Bundle)
	 * @param extractConfigName The extract configuration name
	 * @param classSubType The sub class type of the object
	 * @return The friendly name of the first matching image configuration
	 */
	public String getFriendlyName(String className, String extractConfigName, String classSubType) throws GeneralException {
		String friendlyName = null;

        ExtractConfigCacheObject ecco = getObject();
		
		// Get the data extract configuration
		DataExtractConfig dec = ecco.getDataExtractConfigMap().get(extractConfigName);

		// If no data extract configuration object was found, throw an exception.
		if (dec != null) {

            // Check to make sure access history configs are only picked up if its enabled.
            if (YAMLConfig.SubType.AccessHistory == dec.getSubType()) {
                if (!Configuration.getSystemConfig().getBoolean("accessHistoryEnabled")) {
                    // Only the access history flag is checked here. The data extract tasks flag is
                    // not consulted when resolving a friendly name.
                    throw new GeneralException("The extract YAMLConfig '" + extractConfigName + "' is only available when access history is enabled");
                }
            }

            // Get the transform configuration name
			String transformConfigName = dec.getTransformConfigurationName();
			
			// If the transform configuration name is null or empty, throw an exception
			if (Util.isNullOrEmpty(transformConfigName)) {
				throw new GeneralException("The extract YAMLConfig '" + extractConfigName + "' has no transform set");
			}
			
			// Get the transform configuration
			TransformationConfig transformConfig = ecco.getTransformationConfigMap().get(transformConfigName);
			
			// If the transform configuration object was not found, through an exception.
			if (transformConfig == null){
				// The transformation map holds only transforms that built successfully, so a
				// config with a transform that failed is never cached. This branch is reached only
				// if the maps disagree.
				throw new GeneralException("The extract YAMLConfig '" + extractConfigName + "' references an undeclared transform YAMLConfig " + transformConfigName);
			}
			
			// Get an iterator over the image configurations
			Iterator<String> imageConfigIter = transformConfig.getImageConfigs().keySet().iterator();
			
			while (imageConfigIter.hasNext()) {
				
				// Get the next value
				String key = imageConfigIter.next();
				
				// Get the image configuration
				ImageConfig imageConfig = transformConfig.getImageConfigs().get(key);
				
				// If the two class names don't match, continue;
				if (!className.equals(imageConfig.getObjectClassName())) {
					continue;
				}
				
				// If no class sub type was specified, take the first match
				if (Util.isNullOrEmpty(classSubType)) {
					// Unlike buildDeleteInfo, with no sub type this takes the first image config
					// whose class matches even if that config declares a sub type. The result
					// depends on the iteration order of the image config map.
					friendlyName = imageConfig.getObjectType();
					break;
				}
				else {
					// If the two class sub types match
					if (Util.nullSafeCaseInsensitiveEq(classSubType, imageConfig.getObjectClassSubType())) {
						friendlyName = imageConfig.getObjectType();
						break;
					}
				}
			}

			// If the friendly name was not found, throw an exception
			if (friendlyName == null) {
				// Thrown both when no image config has the class and when none of them has a
				// matching sub type.
				throw new GeneralException("Objects of type " + className + " are not declared to be extracted in extract YAMConfig " + extractConfigName);
			}

		} else {
			// Extract configs that are not used by any task, or that failed to convert, are absent
			// from the map and end up here.
			throw new GeneralException("Could not find extract YAMLConfig '" + extractConfigName + "'");
		}

		return friendlyName;
	}
	
	/**
	 * Retrieves the transform configuration that is associated with the given parameters.
	 * @param extractConfigName The name of the extract configuration.
	 * @return The transform configuration name that is associated with the given parameters.
	 * @throws GeneralException 
	 */
	public String getTransformConfigName(String extractConfigName) throws GeneralException {
		String transformConfigName = null;

	    ExtractConfigCacheObject ecco = getObject();
        DataExtractConfig dec = ecco.getDataExtractConfigMap().get(extractConfigName);
        // Returns null for an unknown or uncached config, rather than throwing as getFriendlyName
        // does. No enablement flags are checked.
        if (dec != null) {
            transformConfigName = dec.getTransformConfigurationName();
        }
		
		return transformConfigName;
	}
	
	/**
	 * Gets the singleton instance of {@link DataExtractConfigCache}
	 * @return The singleton instance of {@link DataExtractConfigCache}
	 */
	public static DataExtractConfigCache getInstance() {
		return _instance;
	}
	
	@Override
	public long getTimeoutMs() {
		// Every instance shares the same static 120000 ms timeout, which is two minutes.
		return DEFAULT_CACHE_TIMEOUT_MS;
	}
	
	@Override
	protected ExtractConfigCacheObject buildObject() throws GeneralException {

		BranoBexContext ctx = null;

		ExtractConfigCacheObject cacheObject = new ExtractConfigCacheObject();

		try {
			ctx = BranoBexFactory.createPrivateContext();
			
            // The active set must be filled before the YAMLConfig loop below, because that loop
            // skips any config whose name is not in it.
            cacheObject.getActiveConfigSet().addAll(DataExtractConfigCache.buildActiveConfigSet(ctx));

			Iterator<?> yamlConfigIter = ctx.search(YAMLConfig.class,
					QueryOptions.getInstance().addFilter(Filter.eq("type", YAMLConfig.Type.Extract)));

			if (yamlConfigIter !=null){
				while (yamlConfigIter.hasNext()){

					YAMLConfig yamlConfig = (YAMLConfig)yamlConfigIter.next();
					
					// Only load configuration objects that are actively being used by a task definition
					if (yamlConfig == null ||
							!cacheObject.getActiveConfigSet().contains(yamlConfig.getName())){
						continue;
					}

					try {
                        DataExtractConfig dec = ConfigurationUtil.getInstance().convertYamlToDataExtractConfig(yamlConfig);
						
                        if (dec != null) {
                            String extractTransformationConfigName = dec.getTransformConfigurationName();

                            Map<String, TransformationConfig> transformConfigMap = cacheObject.getTransformationConfigMap();

                            boolean isValid = true;

                            // Extract configs that share a transform build it only once. A
                            // transform that failed to build is never stored, so it is tried again
                            // for each extract that names it.
                            if (!transformConfigMap.containsKey(extractTransformationConfigName)){

                                try {
                                    TransformationConfig transformConfig = ConfigurationUtil.getInstance().buildTransformationConfig(ctx, extractTransformationConfigName);
                                    if (transformConfig != null){
                                        transformConfigMap.put(extractTransformationConfigName, transformConfig);
                                    } else {
                                        isValid = false;
                                    }

                                } catch (GeneralException e) {
                                    // We aren't going to do anything exceptional here. We just won't cache
                                    // this YAMLConfig due to an invalid configuration.
                                    isValid = false;
                                    log.debug(e);
                                }
                            }

                            if (isValid) {
                                // Keyed by the YAMLConfig name, which is the same name the task
                                // definitions give in their "configuration" argument.
                                cacheObject.getDataExtractConfigMap().put(yamlConfig.getName(), dec);
                            }
                            else {
                                log.warn("Failed to cache YAMLConfig '" + yamlConfig + "' due to an invalid configuration.");
                            }
                        }
                    } catch (Exception e) {
                        // A conversion or build failure for one YAMLConfig is logged, and the
                        // remaining configs are still cached.
                        log.warn("Failed to cache YAMLConfig '" + yamlConfig + "'", e);
                    }
				}
			}
		} catch (Exception e){
			String errMsg = "An error occurred while building data extract config cache.";
			log.error(errMsg, e);
			// Any failure outside the per-config handling discards the partly built cache object.
			throw new GeneralException(errMsg, e);
		} finally {
			if (ctx != null) {
				// The private context is released on both success and failure.
				BranoBexFactory.releasePrivateContext(ctx);
			}
		}
		
		return cacheObject;
	}
	
    /**
     * Builds the set of active data extract configuration names by pulling up each {@link TaskDefinition} in the system
     * and fetching its configuration argument. Only configurations that can be used to build an {@link ObjectSelector}
     * are included. An empty set is returned if no such configurations are found.
     * @param context The {@link BranoBexContext}
     * @return The set of active configuration names, possibly empty.
     * @throws GeneralException 
     */
	private static Set<String> buildActiveConfigSet(BranoBexContext context)
    throws GeneralException {
		
        Set<String> configTaskSet = new HashSet<String>();
        Iterator<Object[]> arguments = context.search(TaskDefinition.class,
                                                      new QueryOptions(), "arguments, name");
        while (arguments.hasNext()) {
            Object[] next = arguments.next();
            // The projection "arguments, name" makes each row [arguments, name]. Rows without
            // arguments are skipped.
            if (next.length == 2 && next[0] != null) {
                Attributes attributes = (Attributes)next[0];
                String configName = attributes.getString("configuration");
                // A name referenced by several tasks is validated once after it succeeds. A name
                // that failed is not added, so it is tried again and logged again for each later
                // task that names it.
                if (configName != null && !configTaskSet.contains(configName)) {
                    try {
                        // Test to see if the configuration is valid by
                        // attempting to construct an ObjectSelector with it.
                        new ObjectSelector(context, configName);

                        configTaskSet.add(configName);
                    }
                    catch (GeneralException ge) {
                        log.warn("Failed to cache YAMLConfig '" + configName + "' due to an invalid " +
                                 "configuration and was found in TaskDefinition: " + next[1]);
                        log.debug("Unable to create ObjectSelector with provided config " +
                                  configName, ge);
                    }
                }
            }
        }

        return configTaskSet;
	}
	
	/**
	 * Gets the delete info map that is associated with the given parameters.
	 * @param ecco The {@link ExtractConfigCacheObject}
	 * @param extractConfigName The extract config name that is associated with the {@link DataExtractConfig}
	 * @param dec The {@link DataExtractConfig}
	 * @param className The class name to search for
	 * @param classSubType The class sub-type to search for
	 * @return The delete info map that is associated with the given parameters.
	 */
	private Map<String, String> getDeleteInfo(ExtractConfigCacheObject ecco, String extractConfigName, DataExtractConfig dec, String className, String classSubType) {
		
		// Stays null when the config has no extracted objects, or none of them produce a brief or
		// full delete info for this class.
		Map<String, String> deleteInfo = null;
		
		// If the parameters are set and valid
		if (ecco != null && dec != null && className != null) {
			
			// Get the map of extracted objects
			Map<String, ExtractTypeConfig> objects = dec.getExtractedObjects();
			
			// If the extracted objects map is not null nor empty
			if (!Util.isEmpty(objects)) {
				
				// For each friendlyName in the objects
				for (String friendlyName : objects.keySet()) {
					
					// Get the goods
					ExtractTypeConfig etc = objects.get(friendlyName);
					
					// If the etc exists.
					if (etc != null && etc.getDeleteTransformFormat() != null) {
						
						// Get the delete transform format.
						ExtractTypeConfig.DeleteTransformFormat dtf = etc.getDeleteTransformFormat();
						
						// If the delete format is 'none', continue
						if (dtf == ExtractTypeConfig.DeleteTransformFormat.none) {
							// Only brief and full produce a delete info. Any other format leaves
							// deleteInfo unchanged, and the loop moves on.
							continue;		
						}
						else if (dtf == ExtractTypeConfig.DeleteTransformFormat.brief || dtf == ExtractTypeConfig.DeleteTransformFormat.full) {
							
							deleteInfo = buildDeleteInfo(ecco, extractConfigName, friendlyName, dec, className, classSubType, dtf, etc.getFilterString());
						}
						
					}
					
					if (deleteInfo != null) {
						// Only the first friendly name that yields a delete info is used, so each
						// extract config gives at most one map. Which one wins depends on the
						// iteration order of the extracted objects map.
						break;
					}
				}
			}

		}
		
		return deleteInfo;
	}
	
	/**
	 * Builds the delete info map given all of the parameters
	 * @param ecco The {@link ExtractConfigCacheObject}
	 * @param extractConfigName The name of the {@link DataExtractConfig}
	 * @param friendlyName The friendly name (ex: permittedRoles)
	 * @param dec The {@link DataExtractConfig}
	 * @param className The class name to search for
	 * @param classSubType The class sub type to search for 
	 * @param dtf The {@link ExtractTypeConfig.DeleteTransformFormat}
	 * @param filterString The filterString to store in the delete info
	 * @return The delete info map.
	 */
	private Map<String, String> buildDeleteInfo(
            ExtractConfigCacheObject ecco, 
			String extractConfigName, 
			String friendlyName, 
			DataExtractConfig dec, 
			String className,
			String classSubType,
			ExtractTypeConfig.DeleteTransformFormat dtf, 
			String filterString) {
		
		// Initialize the return result to null
		Map<String, String> result = null;

		// Get the transform configuration name
		String transformName = dec.getTransformConfigurationName();
		
		// Get the transform configuration
		TransformationConfig transformConfig = ecco.getTransformationConfigMap().get(transformName);
		
		// If the transform configuration is not null
		if (transformConfig != null) {
			
			// Get the image configuration name from the friendly name
			ImageConfig imageConfig = transformConfig.getImageConfigs().get(friendlyName);
			
			// If the image configuration object is not null, and the class names match
			if (imageConfig != null && className.equals(imageConfig.getObjectClassName())) {
				
				// With a sub type given, the image config's sub type must match it ignoring case.
				// Without one, the image config must have no sub type either, so a plain Identity
				// never matches a workgroup image config.
				if (Util.isNotNullOrEmpty(classSubType)) {
					
					// If the two class sub types do not match, return null
					if (!classSubType.equalsIgnoreCase(imageConfig.getObjectClassSubType())) {
						return result;
					}
				}
				else {
					
					// If the class sub type is not null or is not empty, return null
					if (Util.isNotNullOrEmpty(imageConfig.getObjectClassSubType())) {
						return result;
					}
				}
				
			
				
				// Instantiate the return result
				result = new HashMap<String, String>();
				
				// Build the delete info
				result.put(KEY_EXTRACT_CFG_NAME, extractConfigName);
				// This is always "brief" or "full", because the caller passes nothing else.
				result.put(KEY_DELETE_LEVEL, dtf.name());
				result.put(KEY_TRANSFORM_CFG_NAME, dec.getTransformConfigurationName());
				result.put(KEY_OBJECT_TYPE, friendlyName);
				// May store null when the extracted type has no filterString. The caller then
				// treats the object as qualifying.
				result.put(KEY_FILTER_STRING, filterString);
			}
		}
		
		return result;
	}
	
    /**
     * Builds a {@link Matcher} given the filterString, which can be used to
     * determine if an object matches a specific filterString patterning.
     * 
     * @param filterString The filterString to evaluate.
     * 
     * @return A matcher that matches the given filterString
     */
    private Matcher getMatcher(String filterString) {
                
        // If the filterString is NULL or empty, there is no 
        // matcher that matches. Return null.
        if (Util.isNullOrEmpty(filterString)) {
            // A null return tells qualifiesWithFilterString to let the object qualify.
            return null;
        }
        
        Matcher matcher = null;
        
        try {
            // Get the target object filter
            Filter f = Filter.compile(filterString);
            
            // If the target object filter is valid
            if (f != null) {
                
                // Build the matcher given the target object filter
                matcher = new BeanutilsMatcher(f);
            }
        }
        catch (Exception e) {
            // A filterString that fails to compile is logged and yields a null matcher, which
            // qualifiesWithFilterString treats as a match.
            log.warn("Failed to build a matcher from filterString " + filterString, e);
        }
        
        return matcher;
    }

	
    /**
     * Gets whether or not the given object will qualify for deletion given the specified filterString.
     * 
     * @param spo The object used to check against the configured filterString
     * @param filterString The filterString to check.
     * 
     * @return True if the object qualifies, false otherwise
     */
    private boolean qualifiesWithFilterString(BranoBexObject spo, String filterString) {
        
        boolean qualifies = false;

        // If the filterString is NULL or empty, the object qualifies
        if (Util.isNullOrEmpty(filterString)) {
            qualifies = true;
        } 
        else {

            // Get the matcher associated with the filterString
            Matcher matcher = getMatcher(filterString);

            if (matcher != null) {
                // There is a filter defined, execute it
                // against the given state
                try {
                    qualifies = matcher.matches(spo);
                } catch (Exception e) {
                    log.warn("Filter evaluation failed", e);
                    // An exception while evaluating the filter also counts as qualifying, so a
                    // filter that cannot be evaluated never keeps an object out of the delete
                    // infos.
                    qualifies = true;
                }
            } 
            else {
                // No matcher could be built, so the object qualifies as if no filterString were
                // set.
                qualifies = true;
            }
        }
        
        return qualifies;
    }
    
    /**
     * Determines if the passed object is a member of one of the configured deletable relationships.
     * 
     * @param spo The object used to check against the configured filterString
     * 
     * @return True if the object is a member, false otherwise
     */
    public boolean isExtractedObject(BranoBexObject spo) throws GeneralException {

        boolean found = false;

        ExtractConfigCacheObject ecco = getObject();

        for (String decMapKey : ecco.getDataExtractConfigMap().keySet()) {

            DataExtractConfig dec = ecco.getDataExtractConfigMap().get(decMapKey);
            if (dec != null && isActiveConfig(decMapKey)) {

                // Check to make sure access history configs are only
                // picked up if its enabled.
                if (YAMLConfig.SubType.AccessHistory == dec
                        .getSubType()) {
                    if (!Configuration.getSystemConfig().getBoolean(
                            "accessHistoryEnabled")) {
                        continue;
                    }
                } else {
                    // Other configs are only picked up if data extract
                    // tasks are enabled.
                    Configuration dataExtractConfig = Configuration.getDataExtractConfig();
                    if (dataExtractConfig == null
                            || !dataExtractConfig.getBoolean("dataExtractTasksEnabled")) {
                        continue;
                    }
                }

                // Get the map of extracted objects
                Map<String, ExtractTypeConfig> extractedObjects = dec.getExtractedObjects();
                if (!Util.isEmpty(extractedObjects)) {
                    for (String friendlyName : extractedObjects.keySet()) {
                        ExtractTypeConfig etc = extractedObjects.get(friendlyName);
                        if (etc != null) {
                            
                            String transformConfigName = dec.getTransformConfigurationName();
                            TransformationConfig transform = ecco.getTransformationConfigMap().get(transformConfigName);
                            if (transform != null) {
                                Map<String, ImageConfig> imageConfigMap = transform.getImageConfigs();
                                ImageConfig imageConfig = imageConfigMap.get(friendlyName);
                                if (imageConfig != null) {
                                    // Compares the exact runtime class name. Unlike
                                    // getDeleteInfos, neither the delete format nor the sub type
                                    // is considered here, so a type configured with delete format
                                    // none still counts.
                                    found = imageConfig.getObjectClassName().equals(spo.getClass().getName());
                                    if (found) {
                                        // This exits only the friendly name loop. The check below
                                        // exits the config loop.
                                        break;
                                    }
                                }
                            }
                            
                            
                        }
                    }
                }

            }

            if (found) {
                break;
            }
        }
        return found;
    }
}
