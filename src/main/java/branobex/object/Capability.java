/*
 * Represents a capability as references to rights and to inherited capabilities, and answers
 * questions about the whole inheritance graph. getAllRights and isOrInherits both walk that graph
 * depth first and track visited capabilities by identity, so a cycle ends the walk. The static
 * hasSystemAdministrator applies isOrInherits to each capability in a list.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named bundle of rights given to identities. A capability may inherit
 * other capabilities, whose rights it then also grants.
 */
@XMLClass
public class Capability extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** The capability that may do everything. */
    public static final String SYSTEM_ADMINISTRATOR = "SystemAdministrator";

    List<SPRight> _rights;
    List<Capability> _inheritedCapabilities;

    public Capability() {
    }

    /**
     * True if one of the capabilities is, or inherits, SystemAdministrator.
     */
    public static boolean hasSystemAdministrator(List<Capability> caps) {
        // A null list, or one that holds only nulls, gives false.
        if (caps != null) {
            for (Capability cap : caps) {
                if (cap != null && cap.isOrInherits(SYSTEM_ADMINISTRATOR))
                    return true;
            }
        }
        return false;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "RightRefs")
    public List<SPRight> getRights() {
        return _rights;
    }

    public void setRights(List<SPRight> rights) {
        _rights = rights;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "InheritedCapabilities")
    public List<Capability> getInheritedCapabilities() {
        return _inheritedCapabilities;
    }

    public void setInheritedCapabilities(List<Capability> caps) {
        _inheritedCapabilities = caps;
    }

    /**
     * The rights of this capability followed by those of every capability
     * it inherits (transitively), each right once. The list is a new one.
     */
    public List<SPRight> getAllRights() {
        List<SPRight> all = new ArrayList<SPRight>();
        collectRights(this, all, Collections.newSetFromMap(new IdentityHashMap<Capability, Boolean>()));
        return all;
    }

    private static void collectRights(Capability cap, List<SPRight> all, Set<Capability> seen) {
        // A capability already visited contributes nothing, so shared ancestors and cycles add no
        // rights twice.
        if (cap == null || !seen.add(cap))
            return;
        if (cap._rights != null) {
            for (SPRight r : cap._rights) {
                // Duplicates are found with List.contains, that is by equals: with A holding r1
                // and inheriting B, which holds r1 and r2, the result is r1, r2.
                if (r != null && !all.contains(r))
                    all.add(r);
            }
        }
        if (cap._inheritedCapabilities != null) {
            for (Capability inh : cap._inheritedCapabilities)
                collectRights(inh, all, seen);
        }
    }

    /**
     * True if this capability has the name, or inherits (transitively) one
     * that has.
     */
    public boolean isOrInherits(String name) {
        // Each call starts a fresh visited set.
        return isOrInherits(name, Collections.newSetFromMap(new IdentityHashMap<Capability, Boolean>()));
    }

    private boolean isOrInherits(String name, Set<Capability> seen) {
        // A capability seen before answers false, because it was already searched or lies on the
        // current path through a cycle, and any match there would already have ended the search.
        if (!seen.add(this))
            return false;
        // A null name never matches, so the whole search returns false, and names are compared
        // case-sensitively.
        if (name != null && name.equals(getName()))
            return true;
        if (_inheritedCapabilities != null) {
            for (Capability inh : _inheritedCapabilities) {
                if (inh != null && inh.isOrInherits(name, seen))
                    return true;
            }
        }
        return false;
    }
}
