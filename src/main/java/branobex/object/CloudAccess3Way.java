/*
 * Holds one group, role and scope link as three nullable references, filled by the constructors or
 * setters, with no logic beyond them. The two shorter constructors delegate to the three-argument
 * one, passing null for the missing parts.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One link between a cloud access group, a role and a scope. Any of the three may be null:
 * a role of no group has a row with only the role, a group without roles a row with only the
 * group, and a role of a group without scopes a row without scope.
 */
@XMLClass
public class CloudAccess3Way extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private CloudAccessGroup _cloudAccessGroup;

    private CloudAccessRole _cloudAccessRole;

    private CloudAccessScope _cloudAccessScope;

    public CloudAccess3Way() {
    }

    /**
     * A role that belongs to no group.
     */
    public CloudAccess3Way(CloudAccessRole role) {
        this(null, role, null);
    }

    /**
     * A role of a group, without scope.
     */
    public CloudAccess3Way(CloudAccessGroup group, CloudAccessRole role) {
        this(group, role, null);
    }

    /**
     * All three arguments are kept as given, nulls included, and nothing checks that the parts
     * belong together.
     */
    public CloudAccess3Way(CloudAccessGroup group, CloudAccessRole role, CloudAccessScope scope) {
        _cloudAccessGroup = group;
        _cloudAccessRole = role;
        _cloudAccessScope = scope;
    }

    @Override
    public boolean hasName() {
        // The rows report no name, and isNameUnique below likewise always reports false.
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        // This is not tied to the CloudAccessScope field: it returns false even when that field is
        // set.
        return false;
    }

    /**
     * The three getters share the REFERENCE serialization mode, and each may return null for a row
     * that lacks that part.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public CloudAccessGroup getCloudAccessGroup() {
        return _cloudAccessGroup;
    }

    public void setCloudAccessGroup(CloudAccessGroup group) {
        _cloudAccessGroup = group;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public CloudAccessRole getCloudAccessRole() {
        return _cloudAccessRole;
    }

    public void setCloudAccessRole(CloudAccessRole role) {
        _cloudAccessRole = role;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public CloudAccessScope getCloudAccessScope() {
        return _cloudAccessScope;
    }

    public void setCloudAccessScope(CloudAccessScope scope) {
        _cloudAccessScope = scope;
    }
}
