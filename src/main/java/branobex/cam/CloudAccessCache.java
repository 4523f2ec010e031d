package branobex.cam;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.cam.api.model.CloudTypeEnum;
import branobex.object.Application;
import branobex.object.AttributeDefinition.CloudAccessManagementType;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.Util;
import branobex.web.system.CAMConfigBean;

/**
 * Holds one entry per application id and schema object type whose schema cloud access type is
 * group or role. refresh rebuilds it as a whole.
 */
public class CloudAccessCache {

    private static Log log = LogFactory.getLog(CloudAccessCache.class);
    private static CloudAccessCache singleton = null;
    private final Map<String, CloudBasedObjectType> cache;

    /**
     * Constructor.
     *
     * @param cache the cached map of the cloud based application definitions and their object types
     */
    private CloudAccessCache(Map<String, CloudBasedObjectType> cache) {
        this.cache = cache;
    }

    /**
     * Get an instance of this object, calls refresh if one does not exist.
     *
     * @return an instance of this object
     */
    public static CloudAccessCache instance() {
        // refresh leaves singleton non-null even when the query fails, so this returns null only
        // if refresh throws something other than an Exception.
        if (singleton == null) {
            refresh(null);
        }

        return singleton;
    }

    /**
     * Refresh the cached cloud accessible objects.
     *
     * @param context an sp context object
     */
    public static synchronized void refresh(BranoBexContext context) {

        // If you pass in a context you have to take care of its cleanup afterwards.
        // If you don't pass in a context a temporary context is created and
        // released in the finally block.
        BranoBexContext tempContext = null;
        try {
            // The temporary context is released in the finally block. A context passed in by the
            // caller is never released here.
            if (context == null) {
                tempContext = BranoBexFactory.createContext("CloudAccessCache");
                context = tempContext;
            }

            QueryOptions qo = new QueryOptions();
            // Joins each application to its schemas so schema fields can be filtered and selected.
            // An application yields one row per matching schema.
            qo.add(Filter.join("schemas.id", "Schema.id"));
            qo.add(Filter.or(
                    Filter.eq("Schema.cloudAccessType", CloudAccessManagementType.group),
                    Filter.eq("Schema.cloudAccessType", CloudAccessManagementType.role)
            ));

            Iterator result = context.search(Application.class, qo,
                    "id,name,Schema.objectType,Schema.cloudAccessType,type");

            // The new map is filled completely before the swap below, so readers keep the previous
            // cache until then.
            Map cache = new HashMap();

            if (result != null && result.hasNext()) {
                while (result.hasNext()) {

                    Object[] row = (Object[]) result.next();
                    if (row != null) {
                        String applicationId = (String) row[0];
                        String applicationName = (String) row[1];
                        String objectType = (String) row[2];
                        CloudAccessManagementType cloudAccessType = (CloudAccessManagementType) row[3];
                        String appType = (String) row[4];
                        CloudBasedObjectType value = new CloudBasedObjectType(applicationId, applicationName, objectType, cloudAccessType, appType);
                        String key = value.key();
                        // Rows with the same application id and object type overwrite each other,
                        // and the last one wins.
                        cache.put(key, value);
                    }
                }
            }

            singleton = new CloudAccessCache(cache);

        } catch (Exception e) {
            // A cache that already exists is kept unchanged on failure. Only the first load falls
            // back to an empty map.
            log.error("Failed to refresh cloudAccess cache", e);
            // If singleton is null make an empty map of cloud capable objects to make
            // null checks works fine.
            if (singleton == null) {
                Map cache = new HashMap();
                singleton = new CloudAccessCache(cache);
            }
        } finally {
            // Release the context only if we created it. otherwise,
            // the caller must do this
            try {
                if (tempContext != null) {
                    BranoBexFactory.releaseContext(tempContext);
                }
            } catch (Throwable t) {
                log.error(t.getMessage(), t);
            }
        }
    }

    public boolean isCloudAccessBacked(String applicationId, String objectType) {
        return isCloudAccessBacked(applicationId, objectType, null);
    }

    public boolean isCloudAccessBacked(String applicationId, String objectType, CloudAccessManagementType cloudAccessType) {
        boolean cloudBacked = false;
        // key() reads only the id and the object type, so the other fields can stay null here. A
        // null id gives a key starting with "null".
        CloudBasedObjectType in = new CloudBasedObjectType(applicationId, null, objectType, null, null);

        String key = in.key();

        // With no access type given, either group or role counts as a match.
        if (cloudAccessType == null) {
            cloudBacked = cache.containsKey(key);
        } else {
            CloudBasedObjectType cbot = cache.get(key);
            if (cbot != null) {
                cloudBacked = cbot.accessType == cloudAccessType;
            }
        }
        return cloudBacked;
    }

    public HashSet<CloudTypeEnum> getCloudTypes() {
        HashSet<CloudTypeEnum> appTypes = new HashSet<>();
        Map<String, Map<String, String>> supportedApps = CAMConfigBean.getSupportedAppTypes();
        for(Map.Entry<String, CloudBasedObjectType> cbotEntry : cache.entrySet()) {
            // The cloudType value must be the exact name of a CloudTypeEnum constant, otherwise
            // valueOf throws IllegalArgumentException.
            if (cbotEntry.getValue().appType != null && !Util.isEmpty(supportedApps)) {
                Map<String, String> map = supportedApps.get(cbotEntry.getValue().appType);
                String cloudType = map != null ? map.get("cloudType") : null;
                if (Util.isNotNullOrEmpty(cloudType)) {
                    appTypes.add(CloudTypeEnum.valueOf(cloudType));
                }
            }
        }
        return appTypes;
    }

    /**
     * Private inner class used for caching.
     */
    private static class CloudBasedObjectType {

        private final String applicationId;
        private final String applicationName;
        private final String objectType;
        private final String appType;
        private final CloudAccessManagementType accessType;

        /**
         * Constructor.
         *
         * @param applicationId   the application id
         * @param applicationName the application name
         * @param objectType      the application object type
         * @param accessType      the application object's cloud access management type
         * @param appType         the application type
         */
        public CloudBasedObjectType(String applicationId,
                                    String applicationName,
                                    String objectType,
                                    CloudAccessManagementType accessType,
                                    String appType) {
            super();
            this.accessType = accessType;
            this.applicationId = applicationId;
            this.applicationName = applicationName;
            this.objectType = objectType;
            this.appType = appType;
        }

        /**
         * Create the key for the map.
         *
         * @return the key
         */
        public String key() {
            StringBuilder buff = new StringBuilder();
            buff.append(this.applicationId);
            // Application "a1" with object type "group" gives the key "a1|@@|group".
            buff.append("|@@|");
            buff.append(this.objectType);
            return buff.toString();
        }
    }

}
