/*
 * Describes a task for whatever runs it: the executor class name, a type string and a map of
 * launch arguments, all serialized as XML properties. The argument map is created on first read so
 * launch code can add to it, and no scope is assigned.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Definition of a task: the executor class that runs it, its type and the arguments it is
 * launched with.
 */
@XMLClass
public class TaskDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * What to do with a new result whose name is already taken by an earlier result.
     */
    public enum ResultAction {
        /**
         * Keep the earlier result and give the new one a name ending in a timestamp.
         */
        RenameNewWithTimestamp
    }

    /**
     * Name of the class that runs the task.
     */
    private String _executor;

    /**
     * Category of the task, copied onto its results and requests.
     */
    private String _type;

    /**
     * Null until getArguments or setArguments fills it.
     */
    private Attributes<String, Object> _arguments;

    public TaskDefinition() {
    }

    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /**
     * The launch arguments; created empty on first use.
     */
    @XMLProperty
    public Attributes<String, Object> getArguments() {
        // Storing the new map means the definition carries an empty argument map from the first
        // read on, even if no argument is ever added.
        if (_arguments == null)
            _arguments = new Attributes<String, Object>();
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
