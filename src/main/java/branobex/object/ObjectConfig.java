/*
 * Holds one class's attribute definitions and free-form settings, and finds the configuration for
 * a class by its simple name. Lookups go through the current thread's context and copy every
 * answer into a static map shared by all threads. That map is the fallback when there is no
 * context or the read fails. The attribute list feeds the filtered views (extended, multi-valued,
 * searchable), each rebuilt on every call. The settings map holds the role type definitions that
 * the role lookups scan.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The configuration of one class of objects, named after the class
 * ("Identity", "Link", "Bundle" ...): the definitions of its attributes and
 * further settings, such as the role type definitions of roles.
 */
@XMLClass
public class ObjectConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(ObjectConfig.class);

    /** Setting holding the role type definitions, a list or a map by name. */
    public static final String ATT_ROLE_TYPE_DEFINITIONS = "roleTypeDefinitions";

    /** The configurations last read, by name. */
    private static final Map<String, ObjectConfig> _cache = new ConcurrentHashMap<String, ObjectConfig>();

    /**
     * The attribute definitions in configured order; may be null and may hold null entries, which
     * every reader below skips.
     */
    List<ObjectAttribute> _objectAttributes;
    /**
     * Settings by name; null until one is set, and every reader treats null as holding nothing.
     */
    Attributes<String, Object> _configAttributes;

    public ObjectConfig() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lookup
    //
    //////////////////////////////////////////////////////////////////////

    /** The configuration of a class. */
    public static ObjectConfig getObjectConfig(Class<?> cls) {
        // Goes by the simple name, so a nested class is looked up by its own name without the
        // outer class; a null class gives null without touching the context or the cache.
        return (cls != null) ? getObjectConfig(cls.getSimpleName()) : null;
    }

    /**
     * The configuration of a class given by name, with or without package.
     * It is read through the thread's context when there is one; without a
     * context, or when reading fails, the copy last read is returned.
     */
    public static ObjectConfig getObjectConfig(String className) {
        if (className == null)
            return null;
        // Keeps only what follows the last dot: "branobex.object.Identity" gives "Identity", and a
        // name without a dot is kept whole because lastIndexOf gives -1 and the substring starts
        // at 0.
        String name = className.substring(className.lastIndexOf('.') + 1);
        BranoBexContext context = BranoBexFactory.peekCurrentContext();
        if (context != null) {
            try {
                ObjectConfig config = context.getObjectByName(ObjectConfig.class, name);
                // A found config refreshes the cached copy and a missing one is dropped, so later
                // lookups without a context also give null rather than an old copy. The branch is
                // needed because ConcurrentHashMap takes no null values.
                if (config != null)
                    _cache.put(name, config);
                else
                    _cache.remove(name);
                // Returns even when null, so the cache is read only after an exception or when the
                // thread has no context.
                return config;
            } catch (GeneralException e) {
                // The failure is only logged; control falls through to the cached copy, which is
                // null if this config was never read.
                log.warn("Unable to read ObjectConfig " + name + ": " + e.getMessage());
            }
        }
        return _cache.get(name);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<ObjectAttribute> getObjectAttributes() {
        return _objectAttributes;
    }

    public void setObjectAttributes(List<ObjectAttribute> list) {
        _objectAttributes = list;
    }

    public ObjectAttribute getObjectAttribute(String name) {
        if (name != null && _objectAttributes != null) {
            // Linear scan in list order; if names repeat, the first definition with the name wins.
            for (ObjectAttribute att : _objectAttributes) {
                if (att != null && name.equals(att.getName()))
                    return att;
            }
        }
        return null;
    }

    /** The attributes kept in numbered extended columns. */
    public List<ObjectAttribute> getExtendedAttributeList() {
        // Each filtered view is a new list built on every call and never null, so callers may
        // change it without touching the definitions.
        List<ObjectAttribute> list = new ArrayList<ObjectAttribute>();
        if (_objectAttributes != null) {
            for (ObjectAttribute att : _objectAttributes)
                if (att != null && att.isExtended())
                    list.add(att);
        }
        return list;
    }

    /** The multi-valued attributes. */
    public List<ObjectAttribute> getMultiAttributeList() {
        List<ObjectAttribute> list = new ArrayList<ObjectAttribute>();
        if (_objectAttributes != null) {
            for (ObjectAttribute att : _objectAttributes)
                if (att != null && att.isMultiValued())
                    list.add(att);
        }
        return list;
    }

    /**
     * The single-valued attributes that have a column of their own (an
     * extended or a named column), so they can be searched on.
     */
    public List<ObjectAttribute> getSearchableAttributes() {
        List<ObjectAttribute> list = new ArrayList<ObjectAttribute>();
        if (_objectAttributes != null) {
            // Multi-valued attributes are left out even when they are extended or have a named
            // column.
            for (ObjectAttribute att : _objectAttributes)
                if (att != null && !att.isMultiValued() && (att.isExtended() || att.isNamedColumn()))
                    list.add(att);
        }
        return list;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Settings
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getConfigAttributes() {
        return _configAttributes;
    }

    public void setConfigAttributes(Attributes<String, Object> atts) {
        _configAttributes = atts;
    }

    public Object get(String name) {
        return (_configAttributes != null && name != null) ? _configAttributes.get(name) : null;
    }

    /** Set a setting; a null value removes it. */
    public void put(String name, Object value) {
        if (name == null)
            return;
        // The returned map is stored back, since the field may be null before the first setting.
        _configAttributes = Attributes.putOrRemove(_configAttributes, name, value);
    }

    /**
     * The role type definitions in their configured order; those held in a
     * map come in the map's order.
     */
    public List<RoleTypeDefinition> getRoleTypesList() {
        List<RoleTypeDefinition> list = new ArrayList<RoleTypeDefinition>();
        // The setting may hold a list or a map of definitions; any other type, or no setting,
        // yields an empty list.
        Object defs = get(ATT_ROLE_TYPE_DEFINITIONS);
        Collection<?> values = null;
        if (defs instanceof Map)
            values = ((Map<?, ?>) defs).values();
        else if (defs instanceof Collection)
            values = (Collection<?>) defs;
        if (values != null) {
            // Entries that are not RoleTypeDefinition objects are skipped without notice.
            for (Object o : values)
                if (o instanceof RoleTypeDefinition)
                    list.add((RoleTypeDefinition) o);
        }
        return list;
    }

    /** The role type definition with this name, or null. */
    public RoleTypeDefinition getRoleType(String name) {
        if (name != null) {
            // Rebuilds the list on each call and returns the first match, so with duplicate names
            // the earliest definition wins.
            for (RoleTypeDefinition def : getRoleTypesList())
                if (name.equals(def.getName()))
                    return def;
        }
        return null;
    }

    /** The definition of the role's type, or null. */
    public RoleTypeDefinition getRoleType(Bundle role) {
        return (role != null) ? getRoleType(role.getType()) : null;
    }
}
