/*
 * Describes a managed system. It holds its connector and proxy, a map of configuration attributes,
 * and schemas for each object type. It also holds rule references and rule names used during
 * aggregation and provisioning, provisioning forms, filters that classify accounts, and activity
 * and target sources. Configuration values are read through getAttributeValue, on which the
 * string, boolean, encrypted-list and template accessors build, and changed through setAttribute
 * and removeAttribute. The per-type rule accessors find a schema by object type and return that
 * schema's rule, not the application-level rule of the same name. load walks the proxy, schemas,
 * dependencies and target sources, calling one getter on each.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.service.listfilter.ListFilterValue;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A system whose accounts and entitlements are managed: its connector and
 * configuration attributes, the schemas of its object types, the rules run
 * while aggregating and provisioning, and the filters that classify accounts.
 */
@XMLClass
public class Application extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Schema object type of accounts. */
    public static final String SCHEMA_ACCOUNT = "account";

    /** Configuration attribute listing further attributes to keep encrypted. */
    public static final String ATTR_ENCRYPTED = "encrypted";

    /** Configuration attribute naming the template this application was made from. */
    public static final String ATTR_TEMPLATE_APPLICATION = "templateApplication";

    /** Configuration attribute saying whether an identity may hold several accounts here. */
    public static final String ATTR_SUPPORTS_ADDITIONAL_ACCOUNTS = "supportsAdditionalAccounts";

    /**
     * What a connector can do for an application.
     */
    public static enum Feature {
        AUTHENTICATE,
        SEARCH
    }

    String _type;
    String _connector;
    /**
     * Another Application; load skips it when it is this same object.
     */
    Application _proxy;
    /**
     * Created lazily by setAttribute on the first non-null value, so it may be null; every reader
     * here checks for that.
     */
    Attributes<String, Object> _attributes;
    List<Schema> _schemas;
    List<Application> _dependencies;
    /**
     * Application-level rule references. The per-type overloads of getCustomizationRule,
     * getCorrelationRule and getCreationRule read the schemas instead and never read these fields.
     */
    Rule _customizationRule;
    Rule _correlationRule;
    Rule _creationRule;
    Rule _managerCorrelationRule;
    Rule _managedAttributeCustomizationRule;
    /**
     * These rules are named by string, unlike the Rule references above.
     */
    List<String> _nativeRules;
    String _afterProvisioningRule;
    String _beforeProvisioningRule;
    String _formPathRules;
    CompositeDefinition _compositeDefinition;
    List<Form> _provisioningForms;
    Filter.LeafFilter _managerCorrelationFilter;
    /**
     * Lists of filter values that mark accounts as disabled, locked, service or RPA accounts; each
     * is null until set.
     */
    List<ListFilterValue> _disableAccountFilter;
    List<ListFilterValue> _lockAccountFilter;
    List<ListFilterValue> _serviceAccountFilter;
    List<ListFilterValue> _rpaAccountFilter;
    List<ActivityDataSource> _activityDataSources;
    List<TargetSource> _targetSources;

    public Application() {
    }

    /**
     * Fully de-reference this application and what it refers to.
     */
    public void load() {
        // Each getter call is made only to touch the referenced object, and its result is
        // discarded. The proxy is skipped when it refers back to this application, and null list
        // entries are skipped.
        if (_proxy != null && _proxy != this)
            _proxy.getName();
        if (_schemas != null) {
            for (Schema s : _schemas)
                if (s != null)
                    s.getObjectType();
        }
        if (_dependencies != null) {
            for (Application a : _dependencies)
                if (a != null)
                    a.getName();
        }
        // load covers only the proxy, schemas, dependencies and target sources; rules, forms,
        // filters and activity sources are not touched.
        if (_targetSources != null) {
            for (TargetSource ts : _targetSources)
                if (ts != null)
                    ts.getName();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    /** The application type, for example "Active Directory - Direct". */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String s) {
        _type = s;
    }

    /** The class name of the connector. */
    @XMLProperty
    public String getConnector() {
        return _connector;
    }

    public void setConnector(String s) {
        _connector = s;
    }

    /** The application that carries out connector calls on this one's behalf. */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ProxyApplication")
    public Application getProxy() {
        return _proxy;
    }

    public void setProxy(Application app) {
        _proxy = app;
    }

    /** Applications that must be provisioned before this one. */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Dependencies")
    public List<Application> getDependencies() {
        return _dependencies;
    }

    public void setDependencies(List<Application> apps) {
        _dependencies = apps;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Configuration attributes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    public Object getAttributeValue(String name) {
        // Null when there is no map or the name is null, so every typed accessor below can call it
        // without checks.
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }

    /**
     * A configuration value as a string (its toString form), or null.
     */
    public String getStringAttributeValue(String name) {
        Object o = getAttributeValue(name);
        // For example, an Integer 5 gives "5", and a list gives the list's toString form.
        return (o != null) ? o.toString() : null;
    }

    /**
     * A configuration value as a boolean: a Boolean as is, a string
     * "true" in any case is true, anything else false.
     */
    public boolean getBooleanAttributeValue(String name) {
        Object o = getAttributeValue(name);
        // For example, Boolean.TRUE and " TRUE " give true, while "yes", "1", an Integer 1 and a
        // missing attribute all give false.
        if (o instanceof Boolean)
            return (Boolean) o;
        return o != null && "true".equalsIgnoreCase(o.toString().trim());
    }

    /**
     * Set a configuration value; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // A null name is ignored rather than stored.
        if (name == null)
            return;
        if (value == null) {
            // Removing the entry rather than storing null means a cleared value disappears from
            // the map, so getAttributeValue returns null either way.
            removeAttribute(name);
        } else {
            if (_attributes == null)
                _attributes = new Attributes<String, Object>();
            // Replaces any earlier value under the same name. The map is created only when a value
            // is actually stored, so clearing a value never creates it.
            _attributes.put(name, value);
        }
    }

    public void removeAttribute(String name) {
        // Does nothing when there is no map or the name is null; a missing name is not an error.
        if (_attributes != null && name != null)
            _attributes.remove(name);
    }

    /**
     * The configuration attributes this application asks to be kept
     * encrypted, from its "encrypted" attribute (a list or a CSV).
     */
    public List<String> getEncrpytedConfigAttributes() {
        // Always returns a new list, empty rather than null when the attribute is absent, so
        // callers may iterate it directly.
        List<String> names = new ArrayList<String>();
        Object o = getAttributeValue(ATTR_ENCRYPTED);
        // A collection gives its non-blank items, trimmed and in order; for example, [" pwd ", "",
        // "key"] gives ["pwd", "key"].
        if (o instanceof java.util.Collection) {
            for (Object e : (java.util.Collection<?>) o) {
                if (e != null && e.toString().trim().length() > 0)
                    names.add(e.toString().trim());
            }
        } else if (o != null) {
            // Any other value is split on commas, and each piece is trimmed, with blank pieces
            // dropped: "pwd, key,,token" gives ["pwd", "key", "token"]. Duplicates are kept.
            for (String e : o.toString().split(",")) {
                if (e.trim().length() > 0)
                    names.add(e.trim());
            }
        }
        return names;
    }

    /** The name of the template this application was made from. */
    public String getTemplateApplication() {
        // Null when the attribute is absent; a non-string value comes back in its toString form.
        return getStringAttributeValue(ATTR_TEMPLATE_APPLICATION);
    }

    public boolean isSupportsAdditionalAccounts() {
        // False unless the attribute is Boolean true or the string "true" in any case.
        return getBooleanAttributeValue(ATTR_SUPPORTS_ADDITIONAL_ACCOUNTS);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Schemas
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Schema> getSchemas() {
        return _schemas;
    }

    /**
     * Stored as given. getSchema and the per-type rule accessors read this list directly, so later
     * changes to it show in their results.
     */
    public void setSchemas(List<Schema> schemas) {
        _schemas = schemas;
    }

    /**
     * The schema of the given object type ("account", "group" ...), or null.
     */
    public Schema getSchema(String objectType) {
        // Returns the first schema whose object type equals the argument exactly, case-sensitive.
        // Null entries are skipped, and a null argument or a missing schema list gives null.
        if (objectType != null && _schemas != null) {
            for (Schema s : _schemas) {
                if (s != null && objectType.equals(s.getObjectType()))
                    return s;
            }
        }
        return null;
    }

    public Schema getAccountSchema() {
        // The "account" schema, or null when the application has none.
        return getSchema(SCHEMA_ACCOUNT);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Rules
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCustomizationRule() {
        return _customizationRule;
    }

    public void setCustomizationRule(Rule r) {
        _customizationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule r) {
        _correlationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getCreationRule() {
        return _creationRule;
    }

    public void setCreationRule(Rule r) {
        _creationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getManagerCorrelationRule() {
        return _managerCorrelationRule;
    }

    public void setManagerCorrelationRule(Rule r) {
        _managerCorrelationRule = r;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Rule getManagedAttributeCustomizationRule() {
        return _managedAttributeCustomizationRule;
    }

    public void setManagedAttributeCustomizationRule(Rule r) {
        _managedAttributeCustomizationRule = r;
    }

    /** The customization rule of the schema of this object type. */
    public Rule getCustomizationRule(String objectType) {
        // When no schema of that type exists this gives null; it does not fall back to the
        // application-level customization rule.
        Schema s = getSchema(objectType);
        return (s != null) ? s.getCustomizationRule() : null;
    }

    /** The correlation rule of the schema of this object type. */
    public Rule getCorrelationRule(String objectType) {
        // Same lookup as the overload above: only the first schema of a type is consulted, even if
        // several share it.
        Schema s = getSchema(objectType);
        return (s != null) ? s.getCorrelationRule() : null;
    }

    /** The creation rule of the schema of this object type. */
    public Rule getCreationRule(String objectType) {
        Schema s = getSchema(objectType);
        return (s != null) ? s.getCreationRule() : null;
    }

    /** Names of the rules the connector runs natively. */
    @XMLProperty
    public List<String> getNativeRules() {
        return _nativeRules;
    }

    public void setNativeRules(List<String> names) {
        _nativeRules = names;
    }

    /** Name of the rule run after provisioning. */
    @XMLProperty
    public String getAfterProvisioningRule() {
        return _afterProvisioningRule;
    }

    public void setAfterProvisioningRule(String s) {
        _afterProvisioningRule = s;
    }

    /** Name of the rule run before provisioning. */
    @XMLProperty
    public String getBeforeProvisioningRule() {
        return _beforeProvisioningRule;
    }

    public void setBeforeProvisioningRule(String s) {
        _beforeProvisioningRule = s;
    }

    /** Name of the rule that computes form paths. */
    @XMLProperty
    public String getFormPathRules() {
        return _formPathRules;
    }

    public void setFormPathRules(String s) {
        _formPathRules = s;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Composites, forms, filters, sources
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public CompositeDefinition getCompositeDefinition() {
        return _compositeDefinition;
    }

    public void setCompositeDefinition(CompositeDefinition def) {
        _compositeDefinition = def;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Form> getProvisioningForms() {
        return _provisioningForms;
    }

    public void setProvisioningForms(List<Form> forms) {
        _provisioningForms = forms;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Filter.LeafFilter getManagerCorrelationFilter() {
        return _managerCorrelationFilter;
    }

    public void setManagerCorrelationFilter(Filter.LeafFilter f) {
        _managerCorrelationFilter = f;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ListFilterValue> getDisableAccountFilter() {
        return _disableAccountFilter;
    }

    public void setDisableAccountFilter(List<ListFilterValue> list) {
        _disableAccountFilter = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ListFilterValue> getLockAccountFilter() {
        return _lockAccountFilter;
    }

    public void setLockAccountFilter(List<ListFilterValue> list) {
        _lockAccountFilter = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ListFilterValue> getServiceAccountFilter() {
        return _serviceAccountFilter;
    }

    public void setServiceAccountFilter(List<ListFilterValue> list) {
        _serviceAccountFilter = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ListFilterValue> getRpaAccountFilter() {
        return _rpaAccountFilter;
    }

    public void setRpaAccountFilter(List<ListFilterValue> list) {
        _rpaAccountFilter = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ActivityDataSource> getActivityDataSources() {
        return _activityDataSources;
    }

    public void setActivityDataSources(List<ActivityDataSource> list) {
        _activityDataSources = list;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "TargetSources")
    public List<TargetSource> getTargetSources() {
        return _targetSources;
    }

    public void setTargetSources(List<TargetSource> list) {
        _targetSources = list;
    }
}
