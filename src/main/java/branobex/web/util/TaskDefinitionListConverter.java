package branobex.web.util;

import branobex.object.BranoBexObject;
import branobex.object.Scope;
import branobex.object.TaskDefinition;

/**
 * Converts lists of TaskDefinition objects, labelling each entry by its displayable name.
 */
public class TaskDefinitionListConverter extends BaseObjectListConverter<TaskDefinition> {

    /////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    /////////////////////////////////////////////////////////////////////////

    public TaskDefinitionListConverter() {
        // Call superclass constructor.
        super(TaskDefinition.class);
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // BaseObjectListConverter methods
    //
    /////////////////////////////////////////////////////////////////////////

    @Override
    protected String getObjectName(BranoBexObject obj) {

        // A null object gives a null name rather than an exception.
        String name = null;
        if (null != obj) {
            Scope scope = (Scope) obj;
            // The displayable name is used instead of the plain name.
            name = scope.getDisplayableName();
        }
        return name;
    }
}
