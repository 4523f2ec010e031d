package branobex.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;
import branobex.tools.Util;

/**
 * This is a utility class for retrieving configuration settings for
 * the hibernate listeners.
 */
public class HibernateListenerUtils {
    private static final Log log = LogFactory.getLog(HibernateListenerUtils.class);

    /**
     * Key in each consumer's map that turns the consumer on; see getConsumers.
     */
    private static String ENABLED = "enabled";

    /**
     * Key in each consumer's map that asks for object values to be serialized into the event.
     */
    private static String SERIALIZE = "serializeObjects";

    /**
     * Constructor
     */
    public HibernateListenerUtils() {
    }

    /**
     * Get a list of all consumers configured for post commit notifications
     *
     * @return The consumers configured for the hibernate listeners.
     */
    public static List<String> getConsumers() {
        List<String> consumers = new ArrayList<>();

        // This is the whole configuration map, our attributes will contain all the info we need
        Configuration config = Configuration.getHibernateListenerConfig();

        //Don't have any attributes for some reason, but keep chugging.
        if (Util.isEmpty(config.getAttributes())) {
            // With no configuration at all, no consumer receives notifications.
            return consumers;
        }

        // Top-level keys of the listener configuration are the consumer names.
        List<String> keys = config.getAttributes().getKeys();
        //Verify if enabled, otherwise ignore.
        for (String key : Util.safeIterable(keys)) {
            Map consumerMap = (Map) config.getAttributes().get(key);

            // A consumer without an "enabled" value, or with an empty map, counts as disabled.
            if (Util.isEmpty(consumerMap) || !Util.otob(consumerMap.get(ENABLED))) {
                log.debug("Consumer " + key + " is disabled and will be ignored.");
                continue;
            }

            consumers.add(key);
        }

        return consumers;
    }

    /**
     * Determine if a particular class should be included for post-commit notification
     * based on the notification type.
     *
     * @param type     Type of notification (i.e., Created, Deleted, Updated)
     * @param theClass Class of the object to be evaluated
     * @return True if the class should post-commit notifications should be sent for this operation, false otherwise
     */
    public static boolean includeClassForType(PostCommitNotificationObject.Type type, Class theClass, String consumer) {
        Configuration config = Configuration.getHibernateListenerConfig();
        // Reads the listener configuration on every call; the private overload lets one
        // configuration be reused across related checks.
        return includeClassForType(config, type, theClass, consumer);
    }

    /**
     * Determine if a particular attribute on a class should be included for post-commit notification.
     * This should only be used for Updated operations.  For Create and Delete, include the class
     *
     * @param type          Type of notification (i.e., Created, Deleted, Updated)
     * @param theClass      Class of the object to be evaluated
     * @param attributeName Name of the attribute to be evaluated
     * @return True if the class should post-commit notifications should be sent for this operation, false otherwise
     */
    public static boolean includeAttributeForType(PostCommitNotificationObject.Type type, Class theClass, String attributeName, String consumer) {
        Configuration config = Configuration.getHibernateListenerConfig();
        return includeAttributeForType(config, type, theClass, attributeName, consumer);
    }

    /**
     * Determine when post commit notifications should be skipped for Update operations
     * when the case where there are not oldAttributes to compare.
     *
     * @param theClass Class the object to be evaluated
     * @return True if post commit notifications should be skipped when there are not oldAttributes to compare, false otherwise
     */
    public static boolean skipUpdatesWithoutOldAttributes(Class theClass, String consumer) {
        Configuration config = Configuration.getHibernateListenerConfig();

        Map<String, Object> classNameAttributeMap = getClassnameAttributeMap(config, theClass, consumer);
        boolean skip = false;
        if (!Util.isEmpty(classNameAttributeMap)) {
            // Read from the class entry of this consumer; false when the class or consumer is not
            // configured.
            skip = Util.getBoolean(classNameAttributeMap, "skipUpdatesWithoutOldAttributes");
        }

        return skip;
    }

    /**
     * Determine if the values of all hibernate objects being audited need to be included
     * and serialized in the event.
     *
     * @return True if we should serialize and add object values to the event, false otherwise
     */
    public static boolean isSerializeObjects(String consumer) {
        Configuration config = Configuration.getHibernateListenerConfig();

        Map consumerMap = (Map) config.get(consumer);

        // Serialization is off unless the consumer's map sets "serializeObjects" to true; an
        // unknown consumer returns false.
        if (!Util.isEmpty(consumerMap) && Util.otob(consumerMap.get(SERIALIZE))) {
            return true;
        }

        return false;
    }

    /**
     * Retrieve the type/subtype of a BranoBex Object.
     * Ex. For an Identity that is a workgroup the subtype is "Workgroup",
     * for an IdentityRequest it is the request type.
     *
     * @param object BranoBex Object to audit
     * @return The object type/subtype, if it exists
     */
    public static String getObjectSubtype(BranoBexObject object) {
        // Stays null for identities that are not workgroups and for every other object type.
        String type = null;

        if (object instanceof Identity) {
            if (((Identity) object).isWorkgroup()) {
                type = "Workgroup";
            }
        } else if (object instanceof IdentityRequest) {
            // For an IdentityRequest the subtype is whatever its type value holds, which may
            // itself be null.
            type = ((IdentityRequest) object).getType();
        }

        return type;
    }

    /**
     * Determine if a particular class should be included for post-commit notification
     * based on the notification type.
     *
     * @param config   Configuration object for the hibernate listener settings
     * @param type     Type of notification (i.e., Created, Deleted, Updated)
     * @param theClass Class of the object to be evaluated
     * @return True if the class should post-commit notifications should be sent for this operation, false otherwise
     */
    private static boolean includeClassForType(Configuration config, PostCommitNotificationObject.Type type, Class theClass, String consumer) {
        // Defaults to excluded when the consumer or class has no configuration.
        boolean include = false;

        Map<String, Object> classNameAttributeMap = getClassnameAttributeMap(config, theClass, consumer);

        if (!Util.isEmpty(classNameAttributeMap)) {
            Set<String> operations = (Set<String>) classNameAttributeMap.get("operations");
            // Matches the enum constant name exactly, so entries must be spelled like the Type
            // constants; a missing or empty set excludes the class for every type.
            if (!Util.isEmpty(operations) && operations.contains(type.name())) {
                include = true;
            }
        }

        return include;
    }

    /**
     * Determine if a particular attribute on a class should be included for post-commit notification.
     * This should only be used for Updated operations.  For Create and Delete, include the class
     *
     * @param config        Configuration object for the hibernate listener settings
     * @param type          Type of notification (i.e., Created, Deleted, Updated)
     * @param theClass      Class of the object to be evaluated
     * @param attributeName Name of the attribute to be evaluated
     * @return True if the class should post-commit notifications should be sent for this operation, false otherwise
     */
    private static boolean includeAttributeForType(Configuration config, PostCommitNotificationObject.Type type, Class theClass, String attributeName, String consumer) {
        boolean include = false;

        // An attribute can only pass if its class is enabled for this operation type, so the lists
        // below never override the "operations" set.
        if (includeClassForType(config, type, theClass, consumer)) {
            Map<String, Object> classNameAttributeMap = getClassnameAttributeMap(config, theClass, consumer);

            if (!Util.isEmpty(classNameAttributeMap)) {
                List<String> excludedAttrs = (List<String>) classNameAttributeMap.get("excludedUpdateAttributes");
                List<String> includedAttrs = (List<String>) classNameAttributeMap.get("includedUpdateAttributes");

                //Preference to the exclude list, fallback to include list.  Whitelist by default.
                if (!Util.isEmpty(excludedAttrs)) {
                    // When both lists are present, only the exclude list is used and the include
                    // list is ignored, with a warning.
                    if (!Util.isEmpty(includedAttrs)) {
                        log.warn("Found excluded attributes and included attributes.  Only excludes will be processed.  Included attributes list will be ignored.");
                    }

                    // With an exclude list, any attribute not named in it is included.
                    include = !excludedAttrs.contains(attributeName);
                } else if (!Util.isEmpty(includedAttrs)) {
                    // With only an include list, only the named attributes pass; with neither
                    // list, every attribute passes.
                    include = includedAttrs.contains(attributeName);
                } else {
                    //Whitelist everything!
                    include = true;
                }
            }
        }

        return include;
    }

    /**
     * Get the sub-map of attributes configured for a type/subtype
     *
     * @param config   Configuration object from the hibernate listener settings
     * @param theClass Class of the object to retrieve
     * @return A sub-map of attributes for a class, an empty map if the consumer is not configured,
     *         or null if the class is not configured for the consumer
     */
    private static Map<String, Object> getClassnameAttributeMap(Configuration config, Class theClass, String consumer) {
        Map<String, Object> classNameAttributeMap;

        if (Util.isEmpty(config.getAttributes())) {
            classNameAttributeMap = new HashMap<>();
        } else {
            // Each consumer's map mixes its flags with per-class maps keyed by fully qualified
            // class name, e.g. "enabled" -> true next to "branobex.object.Identity" ->
            // {"operations" -> {"Created", "Updated"}}.
            Map<String, Map<String, Object>> classNameMap = (Map<String, Map<String, Object>>) config.getAttributes().get(consumer);
            if (Util.isEmpty(classNameMap)) {
                classNameAttributeMap = new HashMap<>();
            } else {
                // Yields null when the class has no entry, while the branches above yield an empty
                // map; callers test with Util.isEmpty, so both mean "not configured".
                classNameAttributeMap = classNameMap.get(theClass.getName());
            }
        }

        return classNameAttributeMap;
    }
}
