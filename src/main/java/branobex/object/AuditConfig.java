/*
 * Decides from stored settings which events the Auditor logs. getAuditConfig fetches the single
 * named configuration, or falls back to a fresh instance. Callers then ask isEnabled with an
 * action name alone, with an action and an object, or with an action and a SCIM resource. Object
 * checks resolve the entity class, even through a Hibernate proxy, and look it up in the class
 * list, while resource checks use the separate resource list. Any action, class or resource that
 * is not found counts as not audited.
 */
package branobex.object;

import java.util.List;

import org.hibernate.proxy.HibernateProxyHelper;

import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What the Auditor writes to the audit log: the actions that are audited, and per object
 * class and per SCIM resource which of create, update and delete are audited.
 */
@XMLClass
public class AuditConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the one AuditConfig object.
     */
    public static final String OBJ_NAME = "AuditConfig";

    /**
     * These are the three action names AuditClass.isEnabled recognizes, compared without regard to
     * case.
     */
    public static final String ACTION_CREATE = "create";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_DELETE = "delete";

    /**
     * An audited action and whether it is on.
     */
    @XMLClass
    public static class AuditAction extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        private boolean _enabled;

        public AuditAction() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public boolean isEnabled() {
            return _enabled;
        }

        public void setEnabled(boolean enabled) {
            _enabled = enabled;
        }
    }

    /**
     * Which changes of one kind of object are audited. The kind is an object class (its
     * simple or full name) or a SCIM resource name.
     */
    @XMLClass
    public static class AuditClass extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        private boolean _create;
        private boolean _update;
        private boolean _delete;

        public AuditClass() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public boolean isCreate() {
            return _create;
        }

        public void setCreate(boolean create) {
            _create = create;
        }

        @XMLProperty
        public boolean isUpdate() {
            return _update;
        }

        public void setUpdate(boolean update) {
            _update = update;
        }

        @XMLProperty
        public boolean isDelete() {
            return _delete;
        }

        public void setDelete(boolean delete) {
            _delete = delete;
        }

        /**
         * Whether the action ("create", "update" or "delete", any case) is audited.
         */
        boolean isEnabled(String action) {
            // Any other action name, or null, gives false.
            if (ACTION_CREATE.equalsIgnoreCase(action))
                return _create;
            if (ACTION_UPDATE.equalsIgnoreCase(action))
                return _update;
            if (ACTION_DELETE.equalsIgnoreCase(action))
                return _delete;
            return false;
        }
    }

    /**
     * Actions, classes and resources are separate lists. Classes and resources share the
     * AuditClass type and are told apart only by the list that holds them.
     */
    private List<AuditAction> _actions;
    private List<AuditClass> _classes;
    private List<AuditClass> _resources;

    public AuditConfig() {
    }

    /**
     * The audit settings in force: the stored AuditConfig, or an empty one (nothing
     * audited) when there is none or it cannot be read.
     */
    public static AuditConfig getAuditConfig() {
        AuditConfig config = Configuration.getCachedObject(AuditConfig.class, OBJ_NAME);
        // The fallback is built anew on each call and never saved, so any change made to it is
        // lost.
        return (config != null) ? config : new AuditConfig();
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AuditAction> getActions() {
        return _actions;
    }

    public void setActions(List<AuditAction> actions) {
        _actions = actions;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AuditClass> getClasses() {
        return _classes;
    }

    public void setClasses(List<AuditClass> classes) {
        _classes = classes;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AuditClass> getResources() {
        return _resources;
    }

    public void setResources(List<AuditClass> resources) {
        _resources = resources;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Decisions
    //
    //////////////////////////////////////////////////////////////////////

    public boolean isEnabled(String action) {
        // The first entry whose name matches the action decides, and an action that is not listed
        // is off. Unlike the resource and class-action checks, this match does not use
        // equalsIgnoreCase.
        for (AuditAction a : Util.safeIterable(_actions)) {
            if (Util.nullSafeEq(action, a.getName()))
                return a.isEnabled();
        }
        return false;
    }

    /**
     * Whether the action on this object's class is audited.
     */
    public boolean isEnabled(String action, BranoBexObject obj) {
        // getClassWithoutInitializingProxy gives the entity class behind a lazy Hibernate proxy
        // without loading it, so a proxied object is matched by its real class name. A null object
        // is never audited.
        AuditClass ac = (obj != null) ? findClass(_classes, HibernateProxyHelper.getClassWithoutInitializingProxy(obj)) : null;
        return ac != null && ac.isEnabled(action);
    }

    public boolean isEnabled(String action, AuditEvent.SCIMResource resource) {
        if (resource == null)
            return false;
        for (AuditClass ac : Util.safeIterable(_resources)) {
            // Resource names match without regard to case, so an entry named "users" covers Users.
            // The first match decides.
            if (resource.name().equalsIgnoreCase(ac.getName()))
                return ac.isEnabled(action);
        }
        return false;
    }

    /**
     * Whether any change of this object's class is audited.
     */
    public boolean isAudited(BranoBexObject obj) {
        AuditClass ac = (obj != null) ? findClass(_classes, HibernateProxyHelper.getClassWithoutInitializingProxy(obj)) : null;
        // True when any of the three flags is set, even if the particular action being checked is
        // not.
        return ac != null && (ac.isCreate() || ac.isUpdate() || ac.isDelete());
    }

    private static AuditClass findClass(List<AuditClass> classes, Class<?> cls) {
        for (AuditClass ac : Util.safeIterable(classes)) {
            String name = ac.getName();
            // Either name must match exactly, including case. For a class named Identity in
            // package branobex.object, both "Identity" and "branobex.object.Identity" match, but
            // "identity" does not. The first matching entry wins.
            if (cls.getSimpleName().equals(name) || cls.getName().equals(name))
                return ac;
        }
        return null;
    }
}
