/*
 * Models a role as a persistent object whose profiles, related roles, selector, forms and
 * classifications are written as XML through annotated getters. The role owns its profiles and
 * points them back at itself when they are set; inheritance, requirements and permits are stored
 * as references to other roles. Derived views are computed on each call. Localized descriptions
 * fall back from locale to language to the plain description, applications are gathered from the
 * profiles, and flattened permits walk the inheritance graph with a guard against cycles.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A role. A role owns profiles (what it grants on each application), may
 * inherit other roles, require roles that come with it and permit roles that
 * may be requested with it, and may be assigned automatically through an
 * identity selector.
 *
 * A role copied for a certification carries the id of the assignment it was
 * made for (assignmentId); that id is not persisted.
 */
@XMLClass
public class Bundle extends BranoBexObject implements Certifiable, Classifiable, Describable {

    private static final long serialVersionUID = 1L;

    String _type;
    String _displayName;
    boolean _disabled;
    boolean _iiqElevatedAccess;
    Identity _owner;
    Map<String, String> _descriptions;
    /**
     * Profiles are written inline in the role's XML, while inheritance, requirements and permits
     * are written as references to other roles.
     */
    List<Profile> _profiles;
    List<Bundle> _inheritance;
    List<Bundle> _requirements;
    List<Bundle> _permits;
    IdentitySelector _selector;
    List<Form> _provisioningForms;
    List<ObjectClassification> _classifications;
    /**
     * This field is transient, so Java serialization drops it and it must be set again on any copy
     * that is read back.
     */
    transient String _assignmentId;

    public Bundle() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    /** The role type, naming a RoleTypeDefinition of the role ObjectConfig. */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String s) {
        _type = s;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /** The display name when there is one, else the name. */
    public String getDisplayableName() {
        // A blank display name counts as absent, as in BaseAttributeDefinition.
        return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : getName();
    }

    @XMLProperty
    public boolean isDisabled() {
        return _disabled;
    }

    public void setDisabled(boolean b) {
        _disabled = b;
    }

    /** The role grants elevated access to this system itself. */
    @XMLProperty
    public boolean isIiqElevatedAccess() {
        return _iiqElevatedAccess;
    }

    public void setIiqElevatedAccess(boolean b) {
        _iiqElevatedAccess = b;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }

    /** Descriptions by locale name ("en_US", "de" ...). */
    @XMLProperty
    public Map<String, String> getDescriptions() {
        // The map is stored and returned as given, without a copy.
        return _descriptions;
    }

    public void setDescriptions(Map<String, String> map) {
        _descriptions = map;
    }

    /**
     * The description for the locale: the exact locale's, else its
     * language's, else the plain description.
     */
    public String getDescription(Locale locale) {
        if (_descriptions != null && locale != null) {
            // Locale.toString gives names like "de_CH", so with only "de" stored, de_CH finds
            // nothing on the first lookup and takes the language entry on the second.
            String d = _descriptions.get(locale.toString());
            if (d == null)
                d = _descriptions.get(locale.getLanguage());
            if (d != null)
                return d;
        }
        return getDescription();
    }

    /** The description for a locale name, without fallback. */
    public String getDescription(String locale) {
        // Unlike the Locale form, this returns null when the exact name is missing and never falls
        // back to the plain description.
        return (_descriptions != null && locale != null) ? _descriptions.get(locale) : null;
    }

    /** Set the description for one locale; a null description removes it. */
    public void addDescription(String locale, String desc) {
        if (locale == null)
            return;
        // The map is created lazily as a TreeMap, so locales added this way are kept in sorted
        // order, while a map given through setDescriptions keeps its own ordering.
        if (_descriptions == null)
            _descriptions = new TreeMap<String, String>();
        // Removing from a map that was just created does nothing, so a null description for a new
        // locale leaves an empty map behind.
        if (desc == null)
            _descriptions.remove(locale);
        else
            _descriptions.put(locale, desc);
    }

    /** The assignment this copy of the role was made for, if any. */
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String id) {
        _assignmentId = id;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Profiles
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Profile> getProfiles() {
        return _profiles;
    }

    /** Replace the profiles; each is pointed back at this role. */
    public void setProfiles(List<Profile> profiles) {
        // The list is kept as given, not copied, so profiles added to it later skip the
        // back-pointer step.
        _profiles = profiles;
        if (profiles != null) {
            // Null entries stay in the list but are skipped here.
            for (Profile p : profiles)
                if (p != null)
                    p.setBundle(this);
        }
    }

    /** The profiles whose application is one of those given. */
    public List<Profile> getProfilesForApplications(List<Application> apps) {
        // Always returns a new list, which is empty when the role has no profiles or apps is null;
        // its order follows the profiles.
        List<Profile> result = new ArrayList<Profile>();
        if (_profiles != null && apps != null) {
            for (Profile p : _profiles) {
                if (p != null && p.getApplication() != null && containsApp(apps, p.getApplication()))
                    result.add(p);
            }
        }
        return result;
    }

    private static boolean containsApp(List<Application> apps, Application app) {
        for (Application a : apps) {
            // Matches either the same instance or two applications with equal non-null ids, so a
            // separate copy of an application still counts, while an application without an id
            // matches only itself.
            if (a == app || (a != null && a.getId() != null && a.getId().equals(app.getId())))
                return true;
        }
        return false;
    }

    /** The applications of the role's profiles. */
    public Set<Application> getApplications() {
        // The linked set keeps the profiles' order and drops repeats according to Application's
        // equals.
        Set<Application> apps = new LinkedHashSet<Application>();
        if (_profiles != null) {
            for (Profile p : _profiles)
                if (p != null && p.getApplication() != null)
                    apps.add(p.getApplication());
        }
        return apps;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Role relations
    //
    //////////////////////////////////////////////////////////////////////

    /** The roles this role inherits (its super roles). */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Inheritance")
    public List<Bundle> getInheritance() {
        return _inheritance;
    }

    public void setInheritance(List<Bundle> roles) {
        _inheritance = roles;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Requirements")
    public List<Bundle> getRequirements() {
        // Requirements are only stored, and no method here follows them when flattening.
        return _requirements;
    }

    public void setRequirements(List<Bundle> roles) {
        _requirements = roles;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Permits")
    public List<Bundle> getPermits() {
        return _permits;
    }

    public void setPermits(List<Bundle> roles) {
        _permits = roles;
    }

    /**
     * The roles this role permits, together with those permitted by every
     * role it inherits, each once.
     */
    public Collection<Bundle> getFlattenedPermits() {
        Set<Bundle> permits = new LinkedHashSet<Bundle>();
        // seen is keyed on identity, so each role is visited once and an inheritance cycle stops
        // instead of recursing forever; permits itself uses equals.
        collectPermits(this, permits, Collections.newSetFromMap(new IdentityHashMap<Bundle, Boolean>()));
        return permits;
    }

    private static void collectPermits(Bundle b, Set<Bundle> permits, Set<Bundle> seen) {
        // A role's own permits come before inherited ones, taken depth first: if A permits X and
        // inherits B, which permits X and Y, the result is X, Y.
        if (b == null || !seen.add(b))
            return;
        if (b._permits != null) {
            for (Bundle p : b._permits)
                if (p != null)
                    permits.add(p);
        }
        if (b._inheritance != null) {
            for (Bundle sup : b._inheritance)
                collectPermits(sup, permits, seen);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Assignment and provisioning
    //
    //////////////////////////////////////////////////////////////////////

    /** Who gets the role automatically. */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public IdentitySelector getSelector() {
        // The selector is only stored, and nothing in this class evaluates it.
        return _selector;
    }

    public void setSelector(IdentitySelector selector) {
        _selector = selector;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Form> getProvisioningForms() {
        return _provisioningForms;
    }

    public void setProvisioningForms(List<Form> forms) {
        _provisioningForms = forms;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Classifiable
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ObjectClassification> getClassifications() {
        return _classifications;
    }

    public void setClassifications(List<ObjectClassification> list) {
        _classifications = list;
    }

    public void addClassification(Classification classification, String source, boolean effective) {
        // ObjectClassification.add returns the list to keep, and that list replaces the field.
        _classifications = ObjectClassification.add(_classifications, classification, source, effective);
    }

    public void removeClassification(Classification classification) {
        ObjectClassification.remove(_classifications, classification);
    }
}
