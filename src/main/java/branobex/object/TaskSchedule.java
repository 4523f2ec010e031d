/*
 * Holds a task's schedule: a REFERENCE-mode link to its task definition, the launcher, the next
 * execution date, cron expressions, an optional requested state and launch arguments.
 * getTaskDefinitionName gives the definition's name and asks the context only when the linked
 * definition has an id but no name. getCronExpression reads an expression by index without
 * throwing. Arguments are created on first read, as in TaskDefinition, and no scope is assigned.
 */
package branobex.object;

import java.util.Date;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * When a task runs: the task definition, the cron expressions that fire it, the next time it
 * is due and the arguments it is launched with.
 */
@XMLClass
public class TaskSchedule extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * A state change asked of the scheduler.
     */
    public enum State {
        /**
         * Run the task now.
         */
        Executing
    }

    private TaskDefinition _taskDefinition;
    private String _launcher;
    private Date _nextExecution;
    private List<String> _cronExpressions;
    /**
     * Null while no state change is asked; Executing is the only value the enum offers.
     */
    private State _newState;
    private Attributes<String, Object> _arguments;

    public TaskSchedule() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public TaskDefinition getTaskDefinition() {
        return _taskDefinition;
    }

    public void setTaskDefinition(TaskDefinition def) {
        _taskDefinition = def;
    }

    /**
     * Name of the scheduled task definition, or null. A definition known only by its id
     * (as read back from a reference without a resolver) is looked up through the context.
     */
    public String getTaskDefinitionName(BranoBexContext ctx) throws GeneralException {
        // With no definition the answer is null, and the context is not used.
        if (_taskDefinition == null)
            return null;
        // The lookup runs only when the name is missing and both an id and a context are present.
        // With a null context the call goes on and returns the definition's null name.
        if (_taskDefinition.getName() == null && _taskDefinition.getId() != null && ctx != null) {
            TaskDefinition def = ctx.getObjectById(TaskDefinition.class, _taskDefinition.getId());
            // If the id finds no definition the answer is null rather than an exception. The
            // loaded definition is not stored back, so every call looks it up again.
            return (def != null) ? def.getName() : null;
        }
        return _taskDefinition.getName();
    }

    @XMLProperty
    public String getLauncher() {
        return _launcher;
    }

    public void setLauncher(String launcher) {
        _launcher = launcher;
    }

    @XMLProperty
    public Date getNextExecution() {
        return _nextExecution;
    }

    public void setNextExecution(Date date) {
        _nextExecution = date;
    }

    /**
     * Returns the stored list itself; changes the caller makes to it change this schedule.
     */
    @XMLProperty
    public List<String> getCronExpressions() {
        return _cronExpressions;
    }

    public void setCronExpressions(List<String> expressions) {
        _cronExpressions = expressions;
    }

    /**
     * The cron expression at the index, or null when there is none.
     */
    public String getCronExpression(int index) {
        // A null list, a negative index or an index past the end all give null. Example: with two
        // expressions, index 1 gives the second and index 2 gives null.
        if (_cronExpressions == null || index < 0 || index >= _cronExpressions.size())
            return null;
        return _cronExpressions.get(index);
    }

    @XMLProperty
    public State getNewState() {
        return _newState;
    }

    public void setNewState(State state) {
        _newState = state;
    }

    /**
     * The launch arguments; created empty on first use.
     */
    @XMLProperty
    public Attributes<String, Object> getArguments() {
        // Storing the new map means the schedule carries an empty argument map from the first read
        // on, even if no argument is added.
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
