/*
 * Holds the run state of one workflow: the workflow's name, a variable map, the index of the
 * current step, the name of the launcher and, once the case ends, the end time and status. Only
 * the end time decides completion. The status may stay null while the case runs. isNameUnique
 * returns false, so many cases of one workflow may share a name.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A running (or ended) workflow: the workflow it runs, its variables, the number of the step
 * it is at and, once ended, when and how it ended.
 */
@XMLClass
public class WorkflowCase extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * How a case ended: all steps ran (Approved when it had approvals and all were approved),
     * an approval was rejected or expired, or a step failed.
     */
    public enum Status {
        Complete,
        Approved,
        Rejected,
        Expired,
        Failed
    }

    /**
     * The workflow is linked by its name, not by a reference, so the definition is looked up by
     * that name.
     */
    private String _workflow;
    /**
     * The variables that a step's result variable and a "ref:" approval owner name refer to. The
     * map is null until set.
     */
    private Attributes<String, Object> _variables;
    private int _step;
    private Date _completed;
    private Status _status;
    private String _launcher;

    public WorkflowCase() {
    }

    /**
     * Name of the workflow the case runs.
     */
    @XMLProperty
    public String getWorkflow() {
        return _workflow;
    }

    public void setWorkflow(String name) {
        _workflow = name;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getVariables() {
        return _variables;
    }

    public void setVariables(Attributes<String, Object> vars) {
        _variables = vars;
    }

    /**
     * Number of the step to run next (or waited on), counting from 0.
     */
    @XMLProperty
    public int getStep() {
        return _step;
    }

    public void setStep(int step) {
        _step = step;
    }

    @XMLProperty
    public Date getCompleted() {
        return _completed;
    }

    public void setCompleted(Date date) {
        _completed = date;
    }

    public boolean isComplete() {
        // A status set without a date still reports the case as not complete. A date set without a
        // status reports it as complete.
        return _completed != null;
    }

    @XMLProperty
    public Status getStatus() {
        return _status;
    }

    public void setStatus(Status status) {
        _status = status;
    }

    /**
     * Name of the identity that launched the case.
     */
    @XMLProperty
    public String getLauncher() {
        return _launcher;
    }

    public void setLauncher(String name) {
        _launcher = name;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }
}
