/*
 * Holds a profile's data (its bundle, owning application, account type, constraint filters,
 * permissions and an optional attribute map) behind getters, setters and a few helpers, and
 * reports the constructor and each instance method to a shared TracingAspect. Each traced body
 * builds a JoinPoint from a static descriptor and calls the aspect's entry hook. It then does its
 * work and passes the result to the exit hook, or on any Throwable calls the throw hook and
 * rethrows. The static block must fill those descriptors and the aspect instance before any
 * instance exists, since every traced body reads both. The lists and the attribute map start null
 * and are created on first add, and getProfileOrdinal asks the bundle for all profiles of this
 * profile's application to rank this one among them.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Plain mutable holder: no field is final and no setter validates its argument, so any field may
 * be null and callers must check before use; setters store exactly the reference passed in.
 */
@XMLClass
public class Profile
        extends BranoBexObject
        implements Cloneable, Certifiable {

    /**
     * The bundle this profile belongs to; getProfileOrdinal reads it through getBundle and returns
     * 0 while it is null.
     */
    Bundle _bundle;

    // reference to the parent application definition
    Application _application;

    /**
     * Free-form account type string, stored and returned unchanged with no check of its value.
     */
    String _accountType;

    /**
     * Constraint filters; null until addConstraint creates the list or setConstraints assigns one,
     * and it may hold duplicates because addConstraint never checks for them.
     */
    List<Filter> _constraints;

    /**
     * Permissions, under the same lazy rules as the constraints; resetPermissions empties this
     * list in place rather than dropping it.
     */
    List<Permission> _permissions;

    // optional attribute map
    Attributes<String, Object> _attributes;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    public Profile() {
        // The constructor does no work beyond tracing, so every field starts null; the join point
        // reuses the static constructor descriptor filled by the static block.
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Any Throwable is passed to the throw hook and then rethrown unchanged, so callers
            // see the same exception they would see without tracing; every traced body below
            // closes with this same pattern.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Always answers false and reads no state; the exit hook receives the boxed false, so the
     * traced result matches the returned one.
     */
    public boolean isNameUnique() {
        JoinPoint point = Factory.makeJP(isNameUniqueJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
            return false;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Fully de-ref this object.
     */
    public void load() {
        JoinPoint point = Factory.makeJP(loadJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Loading is delegated so the application's own references are handled too; this step
            // is skipped while no application is bound.
            if (_application != null)
                _application.load();
            if (_constraints != null) {
                // Each hashCode result is discarded; only the call on every filter matters, and a
                // null element would throw NullPointerException here, which is traced and
                // rethrown.
                for (Filter f : _constraints)
                    f.hashCode();
            }
            if (_permissions != null) {
                // As with the filters, each getTarget result is discarded, and a null permission
                // in the list throws.
                for (Permission p : _permissions)
                    p.getTarget();
            }
            // Exit is traced with null because the method returns nothing; it is never reached if
            // any step above throws.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * A null filter is silently ignored; otherwise the list is created on first use and the filter
     * appended, so adding the same filter twice stores it twice.
     */
    public void addConstraint(Filter c) {
        JoinPoint point = Factory.makeJP(addConstraintJp, this, this, c);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (c != null) {
                if (_constraints == null)
                    _constraints = new ArrayList<Filter>();
                _constraints.add(c);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Mirrors addConstraint: null is ignored, the list is created lazily, and duplicates are kept
     * in insertion order.
     */
    public void addPermission(Permission p) {
        JoinPoint point = Factory.makeJP(addPermissionJp, this, this, p);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (p != null) {
                if (_permissions == null)
                    _permissions = new ArrayList<Permission>();
                _permissions.add(p);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Clears the existing list in place, so a caller still holding the list from getPermissions or
     * the one passed to setPermissions sees it emptied; when no list exists, none is created.
     */
    public void resetPermissions() {
        JoinPoint point = Factory.makeJP(resetPermissionsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (_permissions != null)
                _permissions.clear();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Double dispatch: the profile hands itself to the visitor's visitProfile, so the visitor
     * chooses the profile-specific handling; a null visitor throws NullPointerException, and a
     * GeneralException from the visitor passes through the tracing catch and is rethrown.
     */
    public void visit(Visitor v) throws GeneralException {
        JoinPoint point = Factory.makeJP(visitJp, this, this, v);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            v.visitProfile(this);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Returns the stored bundle or null; getProfileOrdinal goes through this getter, so its trace
     * shows a nested getBundle entry and exit.
     */
    public Bundle getBundle() {
        JoinPoint point = Factory.makeJP(getBundleJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Bundle bundle = _bundle;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, bundle);
            return bundle;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the reference as given, null included; no link from the bundle back to this profile
     * is made here.
     */
    public void setBundle(Bundle b) {
        JoinPoint point = Factory.makeJP(setBundleJp, this, this, b);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _bundle = b;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return the "ordinal" of this profile within the scope
     * of its application. Returns 0 when there is no application,
     * no bundle, at most one profile for the application, or this
     * profile is not among them.
     */
    public int getProfileOrdinal() {
        JoinPoint point = Factory.makeJP(getProfileOrdinalJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            // Starts at 0 so that every path skipping the ranking below leaves the default result.
            int ordinal = 0;
            if (_application != null) {
                Bundle b = getBundle();
                if (b != null) {
                    // The bundle query takes a list of applications, so the single bound
                    // application is wrapped in a new one-element list.
                    List<Application> apps = new ArrayList<Application>();
                    apps.add(_application);
                    List<Profile> profiles = b.getProfilesForApplications(apps);
                    // With zero or one profile no ranking is done and the result stays 0, even
                    // when that single profile is this one.
                    if (profiles.size() > 1) {
                        // the position is not advanced past a matching profile
                        int count = 1;
                        // The ordinal is 1-based and equals one plus the count of non-matching
                        // profiles before the match: for [A, this, C], A raises count to 2, this
                        // sets ordinal to 2, and C raises count to 3 with no effect. Matching uses
                        // equals, and if several entries match, the last one decides.
                        for (Profile p : profiles) {
                            if (this.equals(p)) {
                                ordinal = count;
                                continue;
                            }
                            count++;
                        }
                    }
                }
            }

            // The int result is boxed only for the exit hook; callers receive the primitive.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(ordinal));
            return ordinal;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the bound application, null until setApplication is called; load and
     * getProfileOrdinal both do less while it is null.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
    public Application getApplication() {
        JoinPoint point = Factory.makeJP(getApplicationJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Application application = _application;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, application);
            return application;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Bind this profile to an application.
     */
    public void setApplication(Application app) {
        // Replaces the application outright; passing null makes getProfileOrdinal return 0 and
        // makes load skip the application step.
        JoinPoint point = Factory.makeJP(setApplicationJp, this, this, app);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _application = app;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Only the setter of the account type carries the serialization annotation; the getter below
     * has none.
     */
    @XMLProperty
    public void setAccountType(String val) {
        JoinPoint point = Factory.makeJP(setAccountTypeJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _accountType = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the stored string, or null if it was never set.
     */
    public String getAccountType() {
        JoinPoint point = Factory.makeJP(getAccountTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String accountType = _accountType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, accountType);
            return accountType;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * List of filters constraining this profile.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getConstraints() {
        // Returns the live list, not a copy, so a caller's changes alter this profile; null until
        // a constraint is added or a list is set.
        JoinPoint point = Factory.makeJP(getConstraintsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<Filter> constraints = _constraints;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, constraints);
            return constraints;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Keeps the caller's list itself, so later edits through either reference are shared; passing
     * null returns to the unset state, which addConstraint rebuilds on its next non-null call.
     */
    public void setConstraints(List<Filter> c) {
        JoinPoint point = Factory.makeJP(setConstraintsJp, this, this, c);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _constraints = c;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Permission> getPermissions() {
        // Same sharing as getConstraints: the live list or null is returned.
        JoinPoint point = Factory.makeJP(getPermissionsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<Permission> permissions = _permissions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, permissions);
            return permissions;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Adopts the given list by reference; addPermission and resetPermissions then act on that same
     * list object.
     */
    public void setPermissions(List<Permission> perms) {
        JoinPoint point = Factory.makeJP(setPermissionsJp, this, this, perms);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _permissions = perms;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The optional attribute map.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        // Returns the map itself or null; getAttribute guards the null case for single lookups.
        JoinPoint point = Factory.makeJP(getAttributesJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Attributes<String, Object> attributes = _attributes;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, attributes);
            return attributes;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces the whole map by reference; setAttribute then writes into whatever map was set
     * here.
     */
    public void setAttributes(Attributes<String, Object> a) {
        JoinPoint point = Factory.makeJP(setAttributesJp, this, this, a);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _attributes = a;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * A null value means removal: the name is removed if a map exists, and no map is created just
     * to remove from it. A non-null value creates the map on first use and then puts the pair, so
     * setAttribute("k", null) on a fresh profile leaves the map null.
     */
    public void setAttribute(String name, Object value) {
        JoinPoint point = Factory.makeJP(setAttributeJp, this, this, name, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (value == null) {
                if (_attributes != null)
                    _attributes.remove(name);
            } else {
                if (_attributes == null)
                    _attributes = new Attributes<String, Object>();
                _attributes.put(name, value);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns null when no map exists; otherwise it returns whatever the map's get yields for the
     * name.
     */
    public Object getAttribute(String name) {
        JoinPoint point = Factory.makeJP(getAttributeJp, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Object value = _attributes != null ? _attributes.get(name) : null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The one TracingAspect shared by every Profile; it is set once in the static block and
     * returned by the accessor that every traced body calls.
     */
    private static transient TracingAspect aspectInstance;


    /**
     * Static descriptors, one per traced member, built once in initJoinPoints and combined with
     * this and the arguments at each call to form a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart isNameUniqueJp;
    private static JoinPoint.StaticPart loadJp;
    private static JoinPoint.StaticPart addConstraintJp;
    private static JoinPoint.StaticPart addPermissionJp;
    private static JoinPoint.StaticPart resetPermissionsJp;
    private static JoinPoint.StaticPart visitJp;
    private static JoinPoint.StaticPart getBundleJp;
    private static JoinPoint.StaticPart setBundleJp;
    private static JoinPoint.StaticPart getProfileOrdinalJp;
    private static JoinPoint.StaticPart getApplicationJp;
    private static JoinPoint.StaticPart setApplicationJp;
    private static JoinPoint.StaticPart setAccountTypeJp;
    private static JoinPoint.StaticPart getAccountTypeJp;
    private static JoinPoint.StaticPart getConstraintsJp;
    private static JoinPoint.StaticPart setConstraintsJp;
    private static JoinPoint.StaticPart getPermissionsJp;
    private static JoinPoint.StaticPart setPermissionsJp;
    private static JoinPoint.StaticPart getAttributesJp;
    private static JoinPoint.StaticPart setAttributesJp;
    private static JoinPoint.StaticPart setAttributeJp;
    private static JoinPoint.StaticPart getAttributeJp;
    /**
     * Descriptor for class initialization itself, handed to the aspect's initLogger when the class
     * loads.
     */
    private static JoinPoint.StaticPart staticInitJp;


    static {
        // Descriptors must exist first, because initLogger below reads staticInitJp and each later
        // constructor or method call reads its own descriptor.
        initJoinPoints();
        // The aspect is created with the class's fully qualified name before initLogger runs,
        // since the accessor only returns this field and would give null any earlier.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.Profile");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

    /**
     * Returns the stored aspect without creating one; every tracing call in this class goes
     * through it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    /**
     * Fills each descriptor with its kind, the member's signature given as strings (modifiers,
     * name, declaring type, parameter types and names, thrown exceptions and return type) and a
     * trailing int; the Factory is bound to this class and its source file name.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("Profile.java", Profile.class);
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.Profile", "", "", ""), 85);
        isNameUniqueJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isNameUnique", "branobex.object.Profile", "", "", "", "boolean"), 91);
        loadJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "load", "branobex.object.Profile", "", "", "", "void"), 107);
        addConstraintJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addConstraint", "branobex.object.Profile", "branobex.object.Filter", "c", "", "void"), 123);
        addPermissionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPermission", "branobex.object.Profile", "branobex.object.Permission", "p", "", "void"), 131);
        resetPermissionsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetPermissions", "branobex.object.Profile", "", "", "", "void"), 139);
        visitJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "visit", "branobex.object.Profile", "branobex.object.Visitor", "v", "branobex.tools.GeneralException", "void"), 145);
        getBundleJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBundle", "branobex.object.Profile", "", "", "", "branobex.object.Bundle"), 162);
        setBundleJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBundle", "branobex.object.Profile", "branobex.object.Bundle", "id", "", "void"), 166);
        getProfileOrdinalJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProfileOrdinal", "branobex.object.Profile", "", "", "", "int"), 177);
        getApplicationJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplication", "branobex.object.Profile", "", "", "", "branobex.object.Application"), 211);
        setApplicationJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApplication", "branobex.object.Profile", "branobex.object.Application", "r", "", "void"), 215);
        setAccountTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountType", "branobex.object.Profile", "java.lang.String", "type", "", "void"), 224);
        getAccountTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountType", "branobex.object.Profile", "", "", "", "java.lang.String"), 228);
        getConstraintsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConstraints", "branobex.object.Profile", "", "", "", "java.util.List"), 239);
        setConstraintsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setConstraints", "branobex.object.Profile", "java.util.List", "cons", "", "void"), 243);
        getPermissionsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPermissions", "branobex.object.Profile", "", "", "", "java.util.List"), 254);
        setPermissionsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPermissions", "branobex.object.Profile", "java.util.List", "perms", "", "void"), 258);
        getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.object.Profile", "", "", "", "branobex.object.Attributes"), 267);
        setAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributes", "branobex.object.Profile", "branobex.object.Attributes", "a", "", "void"), 271);
        setAttributeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttribute", "branobex.object.Profile", "java.lang.String:java.lang.Object", "name:value", "", "void"), 281);
        getAttributeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttribute", "branobex.object.Profile", "java.lang.String", "name", "", "java.lang.Object"), 293);
        // Built last; the static block reads it only after this method returns.
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.Profile"), 0);
    }
}
