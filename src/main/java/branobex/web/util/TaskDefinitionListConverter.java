/*
 * Gives the shared list converter a way to read each TaskDefinition's name, casting the object to
 * TaskDefinition.
 */
package branobex.web.util;

import branobex.object.BranoBexObject;
import branobex.object.TaskDefinition;

/**
 * Converts lists of TaskDefinition objects, labelling each entry by its name.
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

        // Stays null when obj is null, so a null object gives a null name rather than an
        // exception.
        String name = null;
        if (null != obj) {
            // Any object that is not a TaskDefinition would throw ClassCastException here.
            TaskDefinition taskDefinition = (TaskDefinition) obj;
            name = taskDefinition.getName();
        }
        // Whatever getName returns, including null, is returned unchanged.
        return name;
    }
}
