/*
 * Binds the generic object-list converter to GroupDefinition through a no-argument constructor.
 */
package branobex.web.util;

import branobex.object.GroupDefinition;

/**
 * ListConverter implementation for GroupDefinition.
 */
public class GroupDefinitionListConverter extends BaseObjectListConverter<GroupDefinition> {

    //
    // Constructor
    //

    public GroupDefinitionListConverter() {
        // Passes the GroupDefinition class token up, since the erased type parameter is not
        // available at runtime.
        super(GroupDefinition.class);
    }

}
