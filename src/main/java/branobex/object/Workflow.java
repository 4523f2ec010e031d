/*
 * Defines a workflow as an ordered list of steps made of nested XML classes. Step and Approval are
 * written under the element names WorkflowStep and WorkflowApproval. Each step can hold a script,
 * a rule name or an approval, plus the name of a variable for its result. Each argument has a name
 * and either a fixed value or a script. These classes only store the definition, and all running,
 * owner lookup and timing is done from these values elsewhere.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A stored workflow definition: steps run in order by the Workflower. A step runs its script
 * or rule through the RuleRunner (the result goes to the step's result variable, when it names
 * one), or waits on an approval: a work item for the approval's owner, whose decision resumes
 * the workflow.
 */
@XMLClass
public class Workflow extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * An argument passed to a workflow step: a fixed value (which may be a scriptlet such as
     * "string:..." or "ref:...") or a script that computes it.
     */
    @XMLClass
    public static class Arg extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        /**
         * Typed as Object, so the value can be of any type the XML layer can write, including
         * scriptlet strings that are kept unresolved.
         */
        private Object _value;
        /**
         * Nothing here stops an Arg from having both a value and a script. Each is null when
         * unused.
         */
        private Script _script;

        public Arg() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Script getScript() {
            return _script;
        }

        public void setScript(Script script) {
            _script = script;
        }
    }

    /**
     * One step of a workflow: a script, a rule (by name) or an approval.
     */
    @XMLClass(xmlname = "WorkflowStep")
    public static class Step extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        /**
         * Nothing here stops a step from holding a script, a rule and an approval at the same
         * time. Each is null when unused.
         */
        private Script _script;
        private String _rule;
        private Approval _approval;
        private String _resultVariable;

        public Step() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Script getScript() {
            return _script;
        }

        public void setScript(Script script) {
            _script = script;
        }

        @XMLProperty
        public String getRule() {
            return _rule;
        }

        public void setRule(String rule) {
            _rule = rule;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Approval getApproval() {
            return _approval;
        }

        public void setApproval(Approval approval) {
            _approval = approval;
        }

        /**
         * The workflow variable that takes what the script or rule returns.
         */
        @XMLProperty
        public String getResultVariable() {
            return _resultVariable;
        }

        public void setResultVariable(String name) {
            _resultVariable = name;
        }
    }

    /**
     * An approval step's work item: its owner (an identity name, or "ref:variable" naming the
     * workflow variable that holds the owner or the owner's name), what is asked, and its
     * timing: minutes to expiry, minutes between reminders, how many reminders and how many
     * escalations to the owner's manager before the item expires. Zero minutes means never.
     */
    @XMLClass(xmlname = "WorkflowApproval")
    public static class Approval extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _owner;
        private String _description;
        /**
         * Plain ints with no range check, so a negative value is stored as given.
         */
        private int _expirationMinutes;
        private int _reminderMinutes;
        /**
         * These two are counts, not minutes, and they are not checked either.
         */
        private int _maxReminders;
        private int _maxEscalations;

        public Approval() {
        }

        @XMLProperty
        public String getOwner() {
            return _owner;
        }

        public void setOwner(String owner) {
            _owner = owner;
        }

        @XMLProperty
        public String getDescription() {
            return _description;
        }

        public void setDescription(String description) {
            _description = description;
        }

        @XMLProperty
        public int getExpirationMinutes() {
            return _expirationMinutes;
        }

        public void setExpirationMinutes(int minutes) {
            _expirationMinutes = minutes;
        }

        @XMLProperty
        public int getReminderMinutes() {
            return _reminderMinutes;
        }

        public void setReminderMinutes(int minutes) {
            _reminderMinutes = minutes;
        }

        @XMLProperty
        public int getMaxReminders() {
            return _maxReminders;
        }

        public void setMaxReminders(int n) {
            _maxReminders = n;
        }

        @XMLProperty
        public int getMaxEscalations() {
            return _maxEscalations;
        }

        public void setMaxEscalations(int n) {
            _maxEscalations = n;
        }
    }

    /**
     * The list order is the run order. The step number a WorkflowCase keeps counts from 0 in this
     * list, so inserting or removing a step changes which step a case that is already running
     * points at.
     */
    private List<Step> _steps;

    public Workflow() {
    }

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<Step> getSteps() {
        return _steps;
    }

    public void setSteps(List<Step> steps) {
        _steps = steps;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
