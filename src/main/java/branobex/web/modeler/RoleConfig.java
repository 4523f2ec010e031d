/*
 * Reads the role ObjectConfig once, when constructed, and answers the role type definitions from
 * it.
 */
package branobex.web.modeler;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Bundle;
import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;

/**
 * The role configuration of the modeler: the role types defined in the role
 * (Bundle) ObjectConfig.
 */
public class RoleConfig {

    private ObjectConfig roleConfig;

    public RoleConfig() {
        roleConfig = ObjectConfig.getObjectConfig(Bundle.class);
    }

    /**
     * The role type definitions in their configured order; empty when roles
     * have no ObjectConfig.
     */
    public List<RoleTypeDefinition> getRoleTypeDefinitionsList() {
        // Each call made without a config returns a new empty list, so callers can iterate the
        // result without a null check.
        return (roleConfig != null) ? roleConfig.getRoleTypesList() : new ArrayList<RoleTypeDefinition>();
    }
}
