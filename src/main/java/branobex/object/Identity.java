/*
 * Models an identity as a bean whose fields the XML layer reads and writes through the annotated
 * getters, plus helpers that search its lists. Links stay consistent in both directions through
 * setLinks, add and remove, which set or clear each link's identity; every other list setter
 * stores the given list as is. Role, assignment, detection and attribute-assignment lookups walk
 * their lists linearly and skip null entries. Capabilities are resolved by a CapabilityManager
 * built fresh on each call, which reads this identity's capability and workgroup lists directly,
 * so its answers follow the current lists.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A person (or a workgroup) known to the system: its standard and extended
 * attributes, its accounts (links), its assigned and detected roles with the
 * assignment and detection records behind them, and its capabilities.
 *
 * Links are owned by the identity: adding one sets the link's identity and
 * removing one clears it.
 */
@XMLClass
public class Identity extends AbstractCertifiableEntity {

    private static final long serialVersionUID = 1L;

    /** Standard attribute names kept in the attribute map. */
    public static final String ATT_FIRSTNAME = "firstname";
    public static final String ATT_LASTNAME = "lastname";
    public static final String ATT_EMAIL = "email";

    /**
     * Null or blank makes getDisplayableName fall back to the name.
     */
    String _displayName;
    boolean _inactive;
    boolean _workgroup;
    Identity _manager;
    /**
     * Null until the first setAttribute with a name or an explicit setAttributes; readers treat
     * null as no attributes.
     */
    Attributes<String, Object> _attributes;
    /**
     * All lists start null, and the getters return the stored lists themselves rather than copies,
     * so callers must allow for null.
     */
    List<Link> _links;
    /**
     * Assigned roles are kept apart from the detected roles in _bundles; hasRole checks these only
     * when asked to.
     */
    List<Bundle> _assignedRoles;
    List<Bundle> _bundles;
    List<Identity> _workgroups;
    List<Capability> _capabilities;
    List<RoleAssignment> _roleAssignments;
    List<RoleDetection> _roleDetections;
    List<AttributeAssignment> _attributeAssignments;

    public Identity() {
    }

    /**
     * The configuration of the identity attributes.
     */
    public static ObjectConfig getObjectConfig() {
        return ObjectConfig.getObjectConfig(Identity.class);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Names and attributes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /**
     * The display name when there is one, else the name.
     */
    public String getDisplayableName() {
        // Whitespace-only counts as absent: a display name of "  " returns getName() instead.
        return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : getName();
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    public Object getAttribute(String name) {
        // A null name or a missing map gives null rather than an exception.
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }

    public void setAttribute(String name, Object value) {
        // A null name is ignored, so this method never stores a null key.
        if (name == null)
            return;
        // The helper's return value replaces the field, so the map reference may change between
        // calls.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    private String getStringAttribute(String name) {
        Object o = getAttribute(name);
        // Non-string values are turned into text; an Integer 5 stored under firstname yields "5".
        return (o != null) ? o.toString() : null;
    }

    public String getFirstname() {
        return getStringAttribute(ATT_FIRSTNAME);
    }

    public String getLastname() {
        return getStringAttribute(ATT_LASTNAME);
    }

    public String getEmail() {
        return getStringAttribute(ATT_EMAIL);
    }

    @XMLProperty
    public boolean isInactive() {
        return _inactive;
    }

    public void setInactive(boolean b) {
        _inactive = b;
    }

    @XMLProperty
    public boolean isWorkgroup() {
        return _workgroup;
    }

    public void setWorkgroup(boolean b) {
        _workgroup = b;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getManager() {
        return _manager;
    }

    public void setManager(Identity manager) {
        _manager = manager;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Links
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Link> getLinks() {
        return _links;
    }

    /**
     * Replace the links; each link is pointed back at this identity.
     */
    public void setLinks(List<Link> links) {
        // The list is kept by reference, not copied; null entries stay in it but are skipped when
        // pointing links back here.
        _links = links;
        if (links != null) {
            for (Link link : links) {
                if (link != null)
                    link.setIdentity(this);
            }
        }
    }

    /**
     * Take over the given links as this identity's accounts.
     */
    public void assignLinks(List<Link> links) {
        // Same effect as setLinks, including pointing every link back at this identity.
        setLinks(links);
    }

    /**
     * Add an account to this identity. A link already held is not added twice.
     */
    public void add(Link link) {
        if (link == null)
            return;
        // Created lazily, so an identity with no accounts keeps a null list.
        if (_links == null)
            _links = new ArrayList<Link>();
        // Duplicates are found by reference, not equals, so two distinct but equal link objects
        // are both kept.
        if (indexOf(link) < 0)
            _links.add(link);
        // The back-reference is set even when the link was already present, which re-points a link
        // that named another identity.
        link.setIdentity(this);
    }

    /**
     * Remove an account from this identity and clear its identity.
     */
    public void remove(Link link) {
        // indexOf needs a non-null list, so this guard yields -1 for a null link or a missing
        // list, and then nothing happens.
        int i = (link != null && _links != null) ? indexOf(link) : -1;
        if (i >= 0) {
            _links.remove(i);
            // Only a link still pointing here is cleared, so a link already moved to another
            // identity keeps its new owner.
            if (link.getIdentity() == this)
                link.setIdentity(null);
        }
    }

    /**
     * Precondition: _links is not null, which both callers check first. The comparison is by
     * reference.
     */
    private int indexOf(Link link) {
        for (int i = 0; i < _links.size(); i++) {
            if (_links.get(i) == link)
                return i;
        }
        return -1;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Roles
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "AssignedRoles")
    public List<Bundle> getAssignedRoles() {
        return _assignedRoles;
    }

    public void setAssignedRoles(List<Bundle> roles) {
        _assignedRoles = roles;
    }

    /**
     * The detected roles.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Bundles")
    public List<Bundle> getBundles() {
        return _bundles;
    }

    public void setBundles(List<Bundle> roles) {
        _bundles = roles;
    }

    /**
     * Alias of setBundles: detected roles and bundles are the same list.
     */
    public void setDetectedRoles(List<Bundle> roles) {
        setBundles(roles);
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleAssignment> getRoleAssignments() {
        return _roleAssignments;
    }

    public void setRoleAssignments(List<RoleAssignment> list) {
        _roleAssignments = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleDetection> getRoleDetections() {
        return _roleDetections;
    }

    public void setRoleDetections(List<RoleDetection> list) {
        _roleDetections = list;
    }

    /**
     * The assignment with this assignment id, or null.
     */
    public RoleAssignment getRoleAssignmentById(String assignmentId) {
        // The first match wins; a null id or a null list gives null.
        if (assignmentId != null && _roleAssignments != null) {
            for (RoleAssignment ra : _roleAssignments) {
                if (ra != null && assignmentId.equals(ra.getAssignmentId()))
                    return ra;
            }
        }
        return null;
    }

    /**
     * The assignments of the named role that are not negative (denied).
     */
    public List<RoleAssignment> getActiveRoleAssignments(String roleName) {
        // Always returns a new list, which is empty when nothing matches or roleName is null, so
        // callers can iterate without a null check.
        List<RoleAssignment> result = new ArrayList<RoleAssignment>();
        if (_roleAssignments != null) {
            for (RoleAssignment ra : _roleAssignments) {
                // Negative assignments are left out even when their role name matches.
                if (ra != null && !ra.isNegative() && roleName != null && roleName.equals(ra.getRoleName()))
                    result.add(ra);
            }
        }
        return result;
    }

    /**
     * The detection of the given role that was made for the given assignment.
     */
    public RoleDetection getRoleDetection(String assignmentId, String roleId) {
        if (_roleDetections != null) {
            for (RoleDetection rd : _roleDetections) {
                // Detections of other roles are skipped, and so is every detection when roleId is
                // null.
                if (rd == null || roleId == null || !roleId.equals(rd.getRoleId()))
                    continue;
                // A null assignmentId accepts the first detection of the role; otherwise the
                // detection must list that id. Example: detections of role R with ids [a1] and
                // then [a2], asked for a2, return the second.
                if (assignmentId == null || rd.getAssignmentIdList().contains(assignmentId))
                    return rd;
            }
        }
        return null;
    }

    /**
     * True when the identity holds the role: among the detected roles, or
     * also among the assigned roles when includeAssigned is set. Roles are
     * compared by id, else by name.
     */
    public boolean hasRole(Bundle role, boolean includeAssigned) {
        // A null role never matches.
        if (role == null)
            return false;
        // Detected roles are checked first; the assigned roles are scanned only when that finds no
        // match and includeAssigned is true.
        if (containsRole(_bundles, role))
            return true;
        return includeAssigned && containsRole(_assignedRoles, role);
    }

    private static boolean containsRole(List<Bundle> roles, Bundle role) {
        if (roles != null) {
            for (Bundle b : roles) {
                if (b == null)
                    continue;
                // The same object matches at once, before any id checks.
                if (b == role)
                    return true;
                // Equal ids match whatever the names are.
                if (b.getId() != null && b.getId().equals(role.getId()))
                    return true;
                // Names are compared only when one side lacks an id. Roles with ids "1" and "2"
                // and the same name do not match, but a role with id "1" and one with no id and
                // the same name do.
                if (b.getId() == null || role.getId() == null) {
                    if (b.getName() != null && b.getName().equals(role.getName()))
                        return true;
                }
            }
        }
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attribute assignments
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AttributeAssignment> getAttributeAssignments() {
        return _attributeAssignments;
    }

    public void setAttributeAssignments(List<AttributeAssignment> list) {
        _attributeAssignments = list;
    }

    /**
     * The attribute assignment that matches application name, account,
     * attribute name, value and instance; when an assignment id is given it
     * must match as well.
     */
    public AttributeAssignment getAttributeAssignment(String appName, String nativeIdentity, String name,
                                                      Object value, String instance, String assignmentId) {
        if (_attributeAssignments != null) {
            for (AttributeAssignment aa : _attributeAssignments) {
                if (aa == null)
                    continue;
                // Every field must match exactly, nulls included, so a null appName finds only
                // assignments with no application name. A null assignmentId waives that last
                // check, and the first match is returned.
                if (eq(appName, aa.getApplicationName()) && eq(nativeIdentity, aa.getNativeIdentity())
                        && eq(name, aa.getName()) && eq(value, aa.getValue()) && eq(instance, aa.getInstance())
                        && (assignmentId == null || assignmentId.equals(aa.getAssignmentId())))
                    return aa;
            }
        }
        return null;
    }

    private static boolean eq(Object a, Object b) {
        // Null-tolerant equality: null matches only null.
        return (a == null) ? b == null : a.equals(b);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Workgroups and capabilities
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Workgroups")
    public List<Identity> getWorkgroups() {
        return _workgroups;
    }

    public void setWorkgroups(List<Identity> groups) {
        _workgroups = groups;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Capabilities")
    public List<Capability> getCapabilities() {
        return _capabilities;
    }

    public void setCapabilities(List<Capability> caps) {
        _capabilities = caps;
    }

    /**
     * A new manager is made on each call. It keeps no copy of the lists, so each of its methods
     * sees the lists as they are when it runs.
     */
    public CapabilityManager getCapabilityManager() {
        return new CapabilityManager(this);
    }

    /**
     * Answers what an identity may do: its own capabilities plus those
     * of the workgroups it belongs to.
     */
    public static class CapabilityManager {

        private final Identity _identity;

        public CapabilityManager(Identity identity) {
            _identity = identity;
        }

        /**
         * The identity's capabilities followed by those of its workgroups,
         * each once.
         */
        public List<Capability> getEffectiveCapabilities() {
            // Insertion order keeps the identity's own capabilities ahead of the workgroups'
            // capabilities, and the set drops repeats by equals.
            Set<Capability> caps = new LinkedHashSet<Capability>();
            if (_identity._capabilities != null)
                caps.addAll(_identity._capabilities);
            if (_identity._workgroups != null) {
                for (Identity wg : _identity._workgroups) {
                    // Null workgroups and the identity itself are skipped. Only each workgroup's
                    // direct capabilities are added, not those of its own workgroups.
                    if (wg != null && wg != _identity && wg._capabilities != null)
                        caps.addAll(wg._capabilities);
                }
            }
            // Drops a null entry that either list may have carried in, so callers never see null.
            caps.remove(null);
            // A new list on each call; changing it does not affect the identity.
            return new ArrayList<Capability>(caps);
        }

        /**
         * The names of every right granted by the effective capabilities,
         * including rights of inherited capabilities.
         */
        public Collection<String> getEffectiveFlattenedRights() {
            // Rights are deduplicated by name in first-seen order, and null or unnamed rights are
            // dropped.
            Set<String> rights = new LinkedHashSet<String>();
            for (Capability cap : getEffectiveCapabilities()) {
                for (SPRight right : cap.getAllRights()) {
                    if (right != null && right.getName() != null)
                        rights.add(right.getName());
                }
            }
            return rights;
        }

        /**
         * True if an effective capability, or one it inherits, has this name.
         */
        public boolean hasCapability(String name) {
            // A null name never matches.
            if (name == null)
                return false;
            for (Capability cap : getEffectiveCapabilities()) {
                // Stops at the first effective capability that is, or inherits, the name.
                if (cap.isOrInherits(name))
                    return true;
            }
            return false;
        }
    }
}
