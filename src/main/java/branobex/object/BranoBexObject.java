/*
 * Supplies the common persistent fields and the machinery all these objects share: reflective
 * loading of lazy XML properties, reflective access to optional extended attributes and
 * identities, and equality. The class traits hasName, isNameUnique and hasAssignedScope default to
 * true and are overridden by subclasses such as constraints and relation rows. The transient flush
 * fields are set from outside and read back through their getters, and Java serialization skips
 * them. Equality compares ids when both objects have one, and falls back to comparing XML forms
 * only when an id is missing.
 */
package branobex.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxyHelper;

import branobex.tools.GeneralException;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLObjectFactory;
import branobex.tools.xml.XMLProperty;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * Base of the persistent objects: an id, a name, creation and modification dates and a
 * description, plus the state the persistence layer keeps on each object (lock, dirty
 * properties, significant-modified flag). Objects read and write themselves as XML.
 *
 * Two objects are equal when they are of the same class and their XML forms are the same,
 * so an object written with toXml and read back with parseXml equals the original.
 */
public abstract class BranoBexObject extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(BranoBexObject.class);

    /**
     * Prefix of the accessors of the extended identity attributes that extensible classes
     * declare (getExtendedIdentity1, getExtendedIdentity2, ...).
     */
    private static final String EXTENDED_IDENTITY_GETTER = "getExtendedIdentity";

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    protected String _id;

    protected String _name;

    protected Date _created;

    protected Date _modified;

    protected String _description;

    /**
     * Rendered LockInfo of the persistent lock held on this object, or null.
     */
    protected String _lock;

    /**
     * Set by the flush listener: TRUE when the changes being flushed are significant, FALSE
     * when they are not, null when not decided.
     */
    transient Boolean _allowSignificantModifiedUpdate;

    /**
     * The significantModified value the object had before the flush.
     */
    transient Date _priorSignificantModified;

    /**
     * Names of the properties found dirty by the last flush, or null.
     */
    transient List<String> _dirtyProperties;

    ////////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    ////////////////////////////////////////////////////////////////////////

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public Date getCreated() {
        return _created;
    }

    public void setCreated(Date created) {
        _created = created;
    }

    @XMLProperty
    public Date getModified() {
        return _modified;
    }

    public void setModified(Date modified) {
        _modified = modified;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public String getLock() {
        return _lock;
    }

    public void setLock(String lock) {
        _lock = lock;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Class traits, overridden by the classes that differ
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * True when objects of this class are identified by name. Classes whose name carries no
     * meaning override this to return false.
     */
    public boolean hasName() {
        return true;
    }

    /**
     * True when no two objects of this class may share a name.
     */
    public boolean isNameUnique() {
        return true;
    }

    /**
     * True when objects of this class take part in scoping.
     */
    public boolean hasAssignedScope() {
        return true;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Loading and visiting
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Fully load this object so that it can be used after its session is gone: every
     * XML property value that is a lazy proxy or collection is initialised.
     */
    public void load() {
        // getMethods returns only public methods, inherited ones included, so an annotation on a
        // non-public accessor is never seen here.
        for (Method m : getClass().getMethods()) {
            XMLProperty prop = m.getAnnotation(XMLProperty.class);
            if (prop == null)
                continue;
            Method getter = m;
            // An annotation found on a setter, meaning a method that has parameters or returns
            // void, is traced to its getter, and one with no matching getter is skipped.
            if (m.getParameterCount() != 0 || m.getReturnType() == void.class) {
                getter = findGetter(m.getName());
                if (getter == null)
                    continue;
            }
            Object value;
            try {
                value = getter.invoke(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the getter are unwrapped: unchecked exceptions and errors
                // propagate as they are, and checked ones are wrapped in IllegalStateException.
                Throwable t = e.getCause();
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                if (t instanceof Error)
                    throw (Error) t;
                throw new IllegalStateException(t);
            }
            // Null values are skipped, and Hibernate.initialize forces proxies and lazy
            // collections to load while leaving other values untouched.
            if (value != null)
                Hibernate.initialize(value);
        }
    }

    /**
     * The no-argument getter that goes with a setter.
     */
    private Method findGetter(String setterName) {
        // A name such as setMultiValued gives the base MultiValued, and getMultiValued is tried
        // before isMultiValued; a name that does not start with set yields null.
        if (!setterName.startsWith("set"))
            return null;
        String base = setterName.substring(3);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                // getMethod with no parameter types finds only a public getter that takes no
                // arguments.
                return getClass().getMethod(prefix + base);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }

    /**
     * Let the visitor handle this object.
     */
    public void visit(Visitor v) throws GeneralException {
        // Only the general visitBranoBexObject is called here.
        v.visitBranoBexObject(this);
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // XML
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Parse the XML form of an object, resolving references through the resolver.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseXml(XMLReferenceResolver resolver, String xml)
        throws GeneralException {
        // The cast is unchecked, because the caller's target type is not verified, so a mismatch
        // surfaces as a ClassCastException where the result is used.
        return (T) XMLObjectFactory.getInstance().parseXml(resolver, xml, false);
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Persistence state
    //
    ////////////////////////////////////////////////////////////////////////

    public Boolean getAllowSignificantModifiedUpdate() {
        return _allowSignificantModifiedUpdate;
    }

    public void setAllowSignificantModifiedUpdate(Boolean allow) {
        _allowSignificantModifiedUpdate = allow;
    }

    public Date getPriorSignificantModified() {
        return _priorSignificantModified;
    }

    public void setPriorSignificantModified(Date date) {
        _priorSignificantModified = date;
    }

    public List<String> getDirtyProperties() {
        return _dirtyProperties;
    }

    public void setDirtyProperties(List<String> names) {
        // Stores the caller's list itself, not a copy.
        _dirtyProperties = names;
    }

    /**
     * Record the properties whose indexes into the persister's property names are dirty.
     */
    public void setDirtyProperties(String[] propertyNames, int[] dirtyIndexes) {
        // A new list replaces the old one on every call, and it is empty rather than null when
        // either array is null.
        List<String> names = new ArrayList<String>();
        if (propertyNames != null && dirtyIndexes != null) {
            for (int index : dirtyIndexes) {
                // Indexes outside the array are dropped: with names {name, modified, description}
                // and indexes {2, 5}, the list holds only description.
                if (index >= 0 && index < propertyNames.length)
                    names.add(propertyNames[index]);
            }
        }
        _dirtyProperties = names;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Extended attributes
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * The map that holds this object's extended attribute values: the map returned by the
     * class's getAttributes(), or null when the class has none.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getExtendedAttributes() {
        Method getter;
        try {
            // The method is found by name at run time, so any public no-argument getAttributes
            // counts, whether it is declared in the class or inherited.
            getter = getClass().getMethod("getAttributes");
        } catch (NoSuchMethodException e) {
            return null;
        }
        // A getAttributes that returns something other than a Map is treated as having no extended
        // attributes.
        if (!Map.class.isAssignableFrom(getter.getReturnType()))
            return null;
        // The map's key and value types are not checked, and the cast only satisfies the compiler.
        return (Map<String, Object>) invokeAccessor(getter);
    }

    /**
     * True when the class declares extended identity attributes.
     */
    public boolean supportsExtendedIdentity() {
        // Only the first slot is probed, so a class with getExtendedIdentity2 but no
        // getExtendedIdentity1 reports false.
        return extendedIdentityGetter(1) != null;
    }

    /**
     * The identity held in the extended identity attribute with the given number, or null
     * when the class has no such attribute.
     */
    @SuppressWarnings("unchecked")
    public <T extends BranoBexObject> T getExtendedIdentity(int number) {
        Method getter = extendedIdentityGetter(number);
        // The result is cast to whatever T the caller expects, without any check.
        return (getter != null) ? (T) invokeAccessor(getter) : null;
    }

    private Method extendedIdentityGetter(int number) {
        try {
            Method m = getClass().getMethod(EXTENDED_IDENTITY_GETTER + number);
            // A getter of that name whose return type is not a BranoBexObject is ignored, so the
            // number maps to no attribute.
            return BranoBexObject.class.isAssignableFrom(m.getReturnType()) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private Object invokeAccessor(Method getter) {
        try {
            return getter.invoke(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the getter's exception the same way load does.
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new IllegalStateException(t);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Equality
    //
    ////////////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BranoBexObject))
            return false;
        BranoBexObject other = (BranoBexObject) o;
        // Classes are read without initializing proxies, so a lazy proxy and the loaded object of
        // the same entity compare as the same class.
        if (HibernateProxyHelper.getClassWithoutInitializingProxy(this)
            != HibernateProxyHelper.getClassWithoutInitializingProxy(other))
            return false;
        // Two persisted objects are the same object when their ids are; objects not yet saved
        // are compared by what they hold.
        if (getId() != null && other.getId() != null)
            return getId().equals(other.getId());
        // Reached when at least one side has no id, and the objects are then equal only if their
        // XML texts match exactly.
        try {
            return toXml(false).equals(other.toXml(false));
        } catch (GeneralException e) {
            // A failed rendering makes the objects unequal and logs only the message, not the
            // stack trace.
            log.warn("Unable to compare objects by their XML: " + e.getMessage());
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is built from the class name and id only, so all objects of one class without
        // an id share one hash, which keeps equal unsaved objects in the same bucket.
        return Objects.hash(HibernateProxyHelper.getClassWithoutInitializingProxy(this).getName(),
                            getId());
    }
}
