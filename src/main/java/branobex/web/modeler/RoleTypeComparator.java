package branobex.web.modeler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import branobex.object.Bundle;
import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;
import branobex.tools.Internationalizer;
import branobex.tools.Util;

/**
 * A Comparator that sorts roles according to the order their types are ordered within
 *  the ObjectConfig.
 */
public class RoleTypeComparator implements Comparator<Bundle> {

    private List<String> typeNames;

    /**
     * Constructs a Comparator for sorting by Role types.
     * @param objectConfig object config containing role type definitions in the proper order
     */
    public RoleTypeComparator(ObjectConfig objectConfig) {
        typeNames = new ArrayList<String>();
        if (objectConfig != null) {
            List<RoleTypeDefinition> types = objectConfig.getRoleTypesList();
            if (types != null && !types.isEmpty()) {
                for (RoleTypeDefinition type : types) {
                    // List order defines the sort order; if a name repeats, indexOf uses its first
                    // position.
                    typeNames.add(type.getName());
                }
            }
        }
    }

    @Override
    public int compare(Bundle role1, Bundle role2) {
        if ((role1 == null && role2 == null) || role1 == role2) {
            return 0;
        }
        // Null roles sort after all non-null roles.
        if (role1 == null) {
            return 1;
        }
        if (role2 == null) {
            return -1;
        }
        String roleTypeName1 = role1.getType();
        String roleTypeName2 = role2.getType();
        int result;
        // If either type is missing from the configured list, both types are compared by name
        // instead of by position, so a listed type does not automatically sort ahead of an
        // unlisted one.
        if (Util.isEmpty(typeNames) || !typeNames.contains(roleTypeName1) || !typeNames.contains(roleTypeName2)) {
            result = Internationalizer.INTERNATIONALIZED_STRING_COMPARATOR.compare(roleTypeName1, roleTypeName2);
        } else {
            int index1 = typeNames.indexOf(roleTypeName1);
            int index2 = typeNames.indexOf(roleTypeName2);
            // Both indexes are non-negative here, so the difference cannot overflow; a type at
            // position 0 against one at position 2 gives -2.
            result = index1 - index2;
        }
        // if the 2 roles have the same type, order the roles by alpha
        if (result == 0) {
            result = Internationalizer.INTERNATIONALIZED_STRING_COMPARATOR.compare(role1.getDisplayableName(), role2.getDisplayableName());
        }

        return result;
    }
}
