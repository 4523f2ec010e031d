/*
 * Specializes the edit bean for TaskDefinition objects, so getObject loads the task named by the
 * id parameter, and defines the serializer contract for task arguments the page edits as text.
 */
package branobex.web;

import branobex.api.BranoBexContext;
import branobex.object.TaskDefinition;
import branobex.tools.GeneralException;

/**
 * The base of beans that edit a TaskDefinition and its arguments.
 */
public class BaseTaskBean extends BaseEditBean<TaskDefinition> {

    /**
     * Turns a task argument whose value is not plain text into the text the
     * page edits, and back.
     */
    public interface ICustomSerializer {
        String serialize(Object value, BranoBexContext context) throws GeneralException;
        Object deserialize(String value, BranoBexContext context) throws GeneralException;
    }

    public BaseTaskBean() {
        super();
    }
}
