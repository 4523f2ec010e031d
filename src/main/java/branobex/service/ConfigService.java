/*
 * Prepares settings maps from the UI for storage in a named Configuration. Password values are
 * encrypted in place, numeric settings can be checked, and the maps are merged recursively into
 * the stored attributes before they are saved and committed. Subclasses call
 * validatePositiveInteger before mergeConfigurationAttributes, which runs encrypt itself. All
 * calls share the one context given at construction.
 */
package branobex.service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.EncodingUtil;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.messages.MessageKeys;

/**
 * Base of the services that read and write one Configuration object for
 * the UI: keeps its secrets encrypted, checks numbers and merges changed
 * settings into the stored object.
 */
public class ConfigService {

    /**
     * The message bus settings that hold passwords; stored encrypted.
     */
    public static final List<String> ENCRYPTED_MESSAGE_BUS_ATTRS = Collections.unmodifiableList(
            Arrays.asList("consumerPassword", "producerPassword", "adminPassword"));

    private final BranoBexContext context;

    public ConfigService(BranoBexContext ctx) {
        this.context = ctx;
    }

    /**
     * Encrypt, in place, the password settings of the map and of the maps
     * nested in it. Empty and already encrypted values are left as they are.
     */
    @SuppressWarnings("unchecked")
    protected void encrypt(Map<String, Object> map) throws GeneralException {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // Nested maps are walked at any depth, so a password key inside a sub-map is encrypted
            // too. Keys match only the three names in the list, whatever level they sit at.
            if (value instanceof Map) {
                encrypt((Map<String, Object>) value);
            } else if (value instanceof String && ENCRYPTED_MESSAGE_BUS_ATTRS.contains(entry.getKey())) {
                String s = (String) value;
                // The isEncrypted check keeps a value that was read back from storage and sent
                // again from being encrypted twice.
                if (!s.isEmpty() && !EncodingUtil.isEncrypted(s)) {
                    // setValue replaces the value inside the entry, which is why the caller's own
                    // map is changed.
                    entry.setValue(context.encrypt(s));
                }
            }
        }
    }

    /**
     * Check that the setting, when given, is a whole number above zero.
     *
     * @param labelKey The message key of the setting's label, for the error
     * @throws GeneralException When it is not
     */
    protected void validatePositiveInteger(Map<String, Object> map, String key, String labelKey)
            throws GeneralException {
        Object value = (map != null) ? map.get(key) : null;
        // Absent, null and blank values pass, so the check applies only to a setting the user
        // actually gave.
        if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
            return;
        }
        long number;
        try {
            // Only whole-number types are taken as numbers. Anything else, such as a Double or a
            // String, goes through its text, so 2.0 fails to parse.
            if (value instanceof Integer || value instanceof Long || value instanceof Short) {
                number = ((Number) value).longValue();
            } else {
                number = Long.parseLong(value.toString().trim());
            }
        } catch (NumberFormatException e) {
            // Text that is not a whole number, or lies beyond the long range, falls to 0 so that
            // it fails the range check below.
            number = 0;
        }
        // The value must fit an int: "0", "-3" and "3000000000" all throw, while "  42 " passes.
        if (number <= 0 || number > Integer.MAX_VALUE) {
            throw new GeneralException(new Message(MessageKeys.ERR_VALIDATION_POSITIVE_INTEGER,
                    new Message(labelKey)));
        }
    }

    /**
     * Merge the settings into the stored Configuration of the name (made
     * when there is none), with the passwords encrypted, and save it. A
     * setting that is itself a map is merged key by key into the stored map,
     * so keys it lacks keep their stored values.
     *
     * @return The saved Configuration; null when there are no settings
     */
    public Configuration mergeConfigurationAttributes(String name, Map<String, Object> settings)
            throws GeneralException {
        // With no settings, nothing is encrypted, loaded or saved.
        if (settings == null || settings.isEmpty()) {
            return null;
        }
        // Encryption runs before the merge, so only encrypted passwords reach the stored
        // attributes.
        encrypt(settings);
        Configuration config = context.getObjectByName(Configuration.class, name);
        if (config == null) {
            config = new Configuration();
            config.setName(name);
        }
        Attributes<String, Object> attributes = config.getAttributes();
        if (attributes == null) {
            attributes = new Attributes<>();
        }
        merge(attributes, settings);
        config.setAttributes(attributes);
        context.saveObject(config);
        // The save is committed here, so each call ends its own transaction.
        context.commitTransaction();
        return config;
    }

    /**
     * Merges recursively: where both the new and the stored value are maps, the stored map is
     * copied into new Attributes and the new keys are laid over it. For example, stored
     * {a:{x:1,y:2}} with settings {a:{y:3}} gives {a:{x:1,y:3}}.
     */
    @SuppressWarnings("unchecked")
    private void merge(Map<String, Object> stored, Map<String, Object> settings) {
        for (Map.Entry<String, Object> entry : settings.entrySet()) {
            Object value = entry.getValue();
            Object old = stored.get(entry.getKey());
            if (value instanceof Map && old instanceof Map) {
                Attributes<String, Object> merged = new Attributes<>((Map<String, Object>) old);
                merge(merged, (Map<String, Object>) value);
                stored.put(entry.getKey(), merged);
            } else if (value instanceof Map) {
                // Stored as plain Attributes whatever map class the caller used.
                stored.put(entry.getKey(), new Attributes<>((Map<String, Object>) value));
            } else {
                // Any value that is not a map, null included, is put over the stored value
                // outright.
                stored.put(entry.getKey(), value);
            }
        }
    }
}
