/*
 * Masks secret values in configuration objects, application definitions and links by overwriting
 * them in place with "*****". Which fields may keep their real value comes from the system
 * configuration entry "encryptedClassFieldConfig", a map from class name to field name to settings
 * such as "decryptable" and "extractable", and that entry is reloaded on every lookup. Secrets are
 * found by explicit name lists, by attribute definitions typed "secret", by whether a stored value
 * is encoded, and by matching names against known secret terms.
 */
package branobex.dataextract.model.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.activity.ActivityCollectorFactory;
import branobex.api.EncodingUtil;
import branobex.api.ObjectUtil;
import branobex.connector.DefaultApplicationFactory;
import branobex.integration.Util;
import branobex.object.ActivityDataSource;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.BranoBexObject;
import branobex.object.TargetSource;
import branobex.service.ConfigService;
import branobex.tools.GeneralException;
import branobex.tools.MapUtil;
import branobex.tools.Untraced;

public class EncryptedObjectConfiguration extends BranoBexObject {
    private static final Log log = LogFactory.getLog(branobex.dataextract.model.configuration.EncryptedObjectConfiguration.class);

    private static final String EXTRACTABLE = "extractable";

    private static final String DECRYPTABLE = "decryptable";

    private static final String SECRET_FIELDS = "secretFields";

    private static final String ENCRYPTED_FIELDS = "encryptedFields";

    private static final String ATTR_IIQ_SECRETS = "IIQSecretAttributes";

    /**
     * Keyed by class name, then field name, then setting name. initConfig overwrites it on each
     * lookup, so edits to the system configuration apply without a restart.
     */
    private static Map<String, Map<String, Map<String, String>>> encryptedObjectFieldMap;

    /**
     * Entries are lowercase. Links use them as exact key names, and isWorthy uses them as
     * substrings when no explicit list is given.
     */
    private static final List<String> SECRET_ATTRIBUTES = Arrays.asList("password", "client_secret", "refresh_token", "oauthbearertoken");

    private static final String SENSITIVE_VALUE_REPLACEMENT = "*****";

    private static void initConfig() throws GeneralException {
        try {
            // A NullPointerException here means the system configuration object itself was absent;
            // it is rethrown as GeneralException so callers see one checked type.
            encryptedObjectFieldMap = (Map<String, Map<String, Map<String, String>>>)Configuration.getSystemConfig().get("encryptedClassFieldConfig");
        } catch (NullPointerException nullPointerException) {
            throw new GeneralException("Unable to load values from configuration, data is missing from the configuration: ", nullPointerException);
        } catch (Exception ex) {
            throw new GeneralException("Unable to load values from configuration, unknown exception: ", ex);
        }
    }

    private static Map<String, Map<String, String>> getFieldMapByClass(String className) throws GeneralException {
        initConfig();
        // A class with no entry gets an empty map from getOrDefault, so later lookups fall through
        // to each setting's default.
        Map<String, Map<String, String>> map = (encryptedObjectFieldMap != null) ? encryptedObjectFieldMap.getOrDefault(className, new HashMap<>()) : null;
        return Util.isEmpty(map) ? new HashMap() : map;
    }

    private static Map<String, String> getFieldConfigByClassAndField(String className, String fieldName) throws GeneralException {
        Map<String, Map<String, String>> fieldMap = getFieldMapByClass(className);
        Map<String, String> out = fieldMap.getOrDefault(fieldName, new HashMap<>());
        return Util.isEmpty(out) ? new HashMap() : out;
    }

    public static boolean getExtractableByClassAndField(String className, String fieldName) throws GeneralException {
        Map<String, String> fieldConfig = getFieldConfigByClassAndField(className, fieldName);
        // Unconfigured fields default to extractable. parseBoolean ignores case, so "TRUE" gives
        // true, but any other text such as "yes" gives false.
        return Boolean.parseBoolean(fieldConfig.getOrDefault("extractable", "true"));
    }

    public static boolean getDecryptableByClassAndField(String className, String fieldName) throws GeneralException {
        Map<String, String> fieldConfig = getFieldConfigByClassAndField(className, fieldName);
        // Unconfigured fields default to not decryptable, which means they get masked. Only a
        // setting such as {"decryptable":"true"} for that class and field keeps the real value.
        return Boolean.parseBoolean(fieldConfig.getOrDefault("decryptable", "false"));
    }

    public static void processConfigurationAttributes(Configuration configuration) throws GeneralException {
        // Matching in replaceAttributes uses List.contains, so repeated names add nothing.
        List<String> secretConfigAttrs = new ArrayList<>();
        secretConfigAttrs.add(Configuration.SmtpConfiguration.Password);
        secretConfigAttrs.add("clientSecret");
        secretConfigAttrs.add("password");
        secretConfigAttrs.add("clientSecret");
        secretConfigAttrs.addAll(ConfigService.ENCRYPTED_MESSAGE_BUS_ATTRS);
        replaceAttributes(secretConfigAttrs, configuration.getAttributes());
    }

    public static void processLinkAttributes(Link link) throws GeneralException {
        replaceAttributes(SECRET_ATTRIBUTES, link.getAttributes());
    }

    /**
     * Walks nested maps at any depth with the same name list, but masks only String values. A
     * secret name holding a number or list is left alone.
     */
    private static void replaceAttributes(List<String> secretFields, Map<String, Object> attrs) throws GeneralException {
        if (!Util.isEmpty(attrs) && !Util.isEmpty(attrs.keySet()))
            for (String key : attrs.keySet()) {
                if (attrs.get(key) instanceof Map) {
                    replaceAttributes(secretFields, (Map<String, Object>)attrs.get(key));
                } else if (attrs.get(key) instanceof String && secretFields.contains(key)) {
                    // Decryptability is looked up under the Configuration class name with the
                    // attribute key as field name, even when called for a Link.
                    if (!getDecryptableByClassAndField(Configuration.class.getName(), key))
                        attrs.put(key, "*****");
                }
            }
    }

    public static void processApplicationAttributes(Application app) throws GeneralException {
        if (app == null || Util.isEmpty(app.getAttributes()))
            return;
        // Two independent phases follow, gated by the Application-level pseudo-fields
        // "secretFields" and "encryptedFields". Either can be turned off in the configuration
        // without affecting the other.
        if (!getDecryptableByClassAndField(Application.class.getName(), "secretFields")) {
            Attributes attrs = app.getAttributes();
            if (!Util.isEmpty(attrs)) {
                String template = app.getTemplateApplication();
                if (template != null) {
                    List<AttributeDefinition> defs = DefaultApplicationFactory.getDefaultConfigAttributesByTemplate(template);
                    // Only attributes declared with type "secret" in the template's default
                    // definitions are masked; apps without a template skip this phase.
                    replaceSecretAttributes(attrs, defs);
                }
            }
        }
        if (!getDecryptableByClassAndField(Application.class.getName(), "encryptedFields")) {
            Set<String> encryptedFields = new HashSet<>();
            // Collects candidate names from provisioning-plan secrets, the app's own list and its
            // template's list. The set removes duplicates so each attribute is processed once.
            List<String> encryptedAttrs = new ArrayList<>(ProvisioningPlan.getSecretProvisionAttributeNames());
            if (!Util.isEmpty(encryptedAttrs))
                encryptedFields.addAll(encryptedAttrs);
            List<String> appSpecified = app.getEncrpytedConfigAttributes();
            if (!Util.isEmpty(appSpecified))
                encryptedFields.addAll(appSpecified);
            Application templateApp = DefaultApplicationFactory.getTemplateByName(app.getTemplateApplication());
            if (templateApp != null) {
                List<String> templateSpecified = templateApp.getEncrpytedConfigAttributes();
                if (templateSpecified != null)
                    encryptedFields.addAll(templateSpecified);
            }
            for (String field : encryptedFields) {
                // Each candidate is masked only if its stored value is encoded and that field is
                // not marked decryptable.
                replaceAppConfigAttr(app, field);
            }
            List<ActivityDataSource> sources = app.getActivityDataSources();
            if (sources != null)
                for (ActivityDataSource source : sources) {
                    if (source == null)
                        continue;
                    // Data source configurations are checked against the default attribute
                    // definitions of their collector, the same way as template attributes.
                    List<AttributeDefinition> sdefs = ActivityCollectorFactory.getDefaultConfigAttributes(source.getCollector());
                    Attributes sattrs = source.getConfiguration();
                    replaceSecretAttributes(sattrs, sdefs);
                }
            List<TargetSource> targetSources = app.getTargetSources();
            if (targetSources != null)
                for (TargetSource targetSource : targetSources) {
                    if (targetSource == null)
                        continue;
                    Attributes tattrs = targetSource.getConfiguration();
                    // Target sources have no definitions here, so the name-based check in
                    // replaceWorthyAttributes is used and the per-field decryptable settings are
                    // not consulted.
                    replaceWorthyAttributes(tattrs);
                }
        }
    }

    private static boolean isSecret(Collection<AttributeDefinition> defs, String attrName) {
        // Names are compared ignoring case, so a definition named "Password" matches key
        // "password"; null definitions are skipped.
        if (!Util.isEmpty(defs) && !Util.isNullOrEmpty(attrName))
            return defs.stream()
                    .filter(Objects::nonNull)
                    .anyMatch(attributeDefinition -> ("secret".equals(attributeDefinition.getType()) && attrName
                            .equalsIgnoreCase(attributeDefinition.getName())));
        return false;
    }

    @Untraced
    private static boolean isEncrypted(String src) {
        // Decides whether replaceAppConfigAttr masks a value, so plain-text values under
        // encrypted-field names stay untouched.
        return ObjectUtil.isEncoded(src);
    }

    @Untraced
    private static boolean isWorthy(List<String> secrets, String name) {
        if (Util.isNullOrEmpty(name))
            return false;
        // Without an explicit list, any name containing a known secret term counts
        if (Util.isEmpty(secrets))
            for (String secretAttribute : SECRET_ATTRIBUTES) {
                if (name.toLowerCase().contains(secretAttribute))
                    return true;
            }
        // With an explicit list the match is exact and case-sensitive: for the default list,
        // "password" matches but "Password" and "adminPassword" do not.
        return secrets.contains(name);
    }

    @Untraced
    public static void replaceSecretAttributes(Map<String, Object> attrs, Collection<AttributeDefinition> defs) throws GeneralException {
        if (Util.isEmpty(attrs) || Util.isEmpty(attrs.keySet()))
            return;
        // The type check comes first, and the per-field decryptable setting is checked under the
        // Application class name only for keys that pass it.
        for (String key : attrs.keySet()) {
            if (isSecret(defs, key))
                if (!getDecryptableByClassAndField(Application.class.getName(), key))
                    attrs.put(key, "*****");
        }
    }

    @Untraced
    public static void replaceWorthyAttributes(Map<String, Object> attrs) {
        if (Util.isEmpty(attrs) || Util.isEmpty(attrs.keySet()))
            return;
        // A map may carry its own list of secret names under "IIQSecretAttributes"; otherwise
        // SECRET_ATTRIBUTES applies. Each nested map repeats this lookup, so every level can
        // choose its own list.
        List<String> attributeNames = (List<String>)attrs.getOrDefault("IIQSecretAttributes", SECRET_ATTRIBUTES);
        for (String key : attrs.keySet()) {
            if (key == null ||
                    !isWorthy(attributeNames, key))
                continue;
            Object val = attrs.get(key);
            // A matching key whose value is a map is not masked itself. Its entries are checked
            // recursively instead.
            if (val instanceof Map) {
                Map<String, Object> nested = (Map<String, Object>)val;
                replaceWorthyAttributes(nested);
                continue;
            }
            if (val instanceof Collection<?>) {
                // Only map elements of a collection are visited. Strings or other values in the
                // list under a matching key stay as they are.
                for (Object element : (Collection)val) {
                    if (element instanceof Map) {
                        Map<String, Object> nested = (Map<String, Object>)element;
                        replaceWorthyAttributes(nested);
                    }
                }
                continue;
            }
            // Any other value under a matching key is masked, whatever its type, including numbers
            // or null.
            attrs.put(key, "*****");
        }
    }

    public static Object replaceEncryptedValue(Object object) {
        // Only strings that EncodingUtil reports as encrypted are replaced; every other object,
        // including null, is returned as given.
        if (object instanceof String && EncodingUtil.isEncrypted((String)object))
            return "*****";
        return object;
    }

    private static void replaceAppConfigAttr(Application app, String name) throws GeneralException {
        // The function given to MapUtil.putAll maps each value stored under name to its
        // replacement. Values that are null or not encoded after string conversion are kept.
        MapUtil.putAll(app.getAttributes(), name, x -> {
                    try {
                        String strVal = branobex.tools.Util.otos(x);
                        if (strVal == null || !isEncrypted(strVal))
                            return x;
                        if (!getDecryptableByClassAndField(Application.class.getName(), name)) {
                            return "*****";
                        }
                        return x;
                    } catch (GeneralException ge) {
                        log.error("unable to check decryptable settings for: " + name);
                        return x;
                    }
                });
    }
}
