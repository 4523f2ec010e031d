/*
 * Records one task run and holds the logic that derives its status and merges results. Messages
 * added through addMessage decide getCompletionStatus once the completed date is set, unless the
 * executor has set a status itself. Returned values sit in an attributes map written through
 * setAttribute and its aliases, and addInt builds counters on it. For a partitioned run,
 * mergePartitionResults builds a new result and folds the master and then each partition into it
 * through assimilateResult and mergeValue, which add numbers, join lists and merge task
 * statistics.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import branobex.api.AccountGroupStatsUtil;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The outcome of one run of a task or of a partitioned request: when and by whom it was
 * launched, when it completed, the values the executor returned (attributes) and the
 * messages it left. A partitioned run keeps the results of its partitions in the master
 * result; {@link #mergePartitionResults()} adds them up.
 */
@XMLClass
public class TaskResult extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * How a run ended.
     */
    public enum CompletionStatus {
        Success,
        Warning,
        Error,
        Terminated,
        /**
         * Failed in a way that a later retry may fix.
         */
        TempError
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private TaskDefinition _definition;
    private String _type;
    private String _launcher;
    private Identity _owner;
    private String _host;
    private Date _launched;
    /**
     * Doubles as the completion flag: isComplete is true exactly when this is non-null.
     */
    private Date _completed;

    /**
     * Status set by the executor; when null the status follows from the messages.
     */
    private CompletionStatus _completionStatus;

    private boolean _restartable;
    private boolean _partitioned;
    /**
     * Set by assimilateResult when any folded result was terminated, and checked first when a
     * status is derived.
     */
    private boolean _terminated;

    /**
     * Set when the result has been handed on to a sequential task monitor.
     */
    private boolean _transferred;

    /**
     * Id of the result that monitors a sequence of tasks.
     */
    private String _sequentialMonitorId;

    /**
     * Stays null until the first setAttribute; the readers then give null or 0.
     */
    private Attributes<String, Object> _attributes;
    /**
     * Created by the first non-null addMessage.
     */
    private List<Message> _messages;

    /**
     * Results of the partitions of a partitioned run, named after their requests.
     */
    private List<TaskResult> _partitionResults;

    public TaskResult() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public TaskDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(TaskDefinition definition) {
        _definition = definition;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public String getLauncher() {
        return _launcher;
    }

    public void setLauncher(String launcher) {
        _launcher = launcher;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }

    @XMLProperty
    public String getHost() {
        return _host;
    }

    public void setHost(String host) {
        _host = host;
    }

    @XMLProperty
    public Date getLaunched() {
        return _launched;
    }

    public void setLaunched(Date launched) {
        _launched = launched;
    }

    @XMLProperty
    public Date getCompleted() {
        return _completed;
    }

    public void setCompleted(Date completed) {
        _completed = completed;
    }

    @XMLProperty
    public boolean isRestartable() {
        return _restartable;
    }

    public void setRestartable(boolean restartable) {
        _restartable = restartable;
    }

    @XMLProperty
    public boolean isPartitioned() {
        return _partitioned;
    }

    public void setPartitioned(boolean partitioned) {
        _partitioned = partitioned;
    }

    @XMLProperty
    public boolean isTerminated() {
        return _terminated;
    }

    public void setTerminated(boolean terminated) {
        _terminated = terminated;
    }

    @XMLProperty
    public boolean isTransferred() {
        return _transferred;
    }

    public void setTransferred(boolean transferred) {
        _transferred = transferred;
    }

    @XMLProperty
    public String getSequentialMonitorId() {
        return _sequentialMonitorId;
    }

    public void setSequentialMonitorId(String id) {
        _sequentialMonitorId = id;
    }

    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Message> getMessages() {
        return _messages;
    }

    public void setMessages(List<Message> messages) {
        _messages = messages;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TaskResult> getPartitionResults() {
        return _partitionResults;
    }

    public void setPartitionResults(List<TaskResult> results) {
        _partitionResults = results;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Status
    //
    //////////////////////////////////////////////////////////////////////

    public boolean isComplete() {
        return _completed != null;
    }

    /**
     * A status set here wins over anything derived from the messages, even when the run was
     * terminated.
     */
    public void setCompletionStatus(CompletionStatus status) {
        _completionStatus = status;
    }

    /**
     * The status the executor set, or else the status the completed run earns from its
     * messages: Terminated when stopped, Error when any message is an error, Warning when
     * any is a warning, otherwise Success. Null while the run goes on with no status set.
     */
    @XMLProperty
    public CompletionStatus getCompletionStatus() {
        // For example, an unfinished run with no status set gives null, and a completed run with
        // an explicit Warning gives Warning even if its messages hold errors.
        if (_completionStatus != null || !isComplete())
            return _completionStatus;
        // Termination is checked before errors, so a stopped run with error messages reports
        // Terminated.
        if (_terminated)
            return CompletionStatus.Terminated;
        // Errors outrank warnings: one error and five warnings give Error.
        if (hasErrors())
            return CompletionStatus.Error;
        if (!getWarnings().isEmpty())
            return CompletionStatus.Warning;
        return CompletionStatus.Success;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Messages
    //
    //////////////////////////////////////////////////////////////////////

    public void addMessage(Message msg) {
        // Null messages are dropped, so the list never holds null and getMessagesByType can call
        // getType on every entry.
        if (msg != null) {
            if (_messages == null)
                _messages = new ArrayList<Message>();
            _messages.add(msg);
        }
    }

    public void addMessages(List<Message> msgs) {
        for (Message msg : Util.safeIterable(msgs))
            addMessage(msg);
    }

    /**
     * Record an exception as an error message.
     */
    public void addException(Throwable t) {
        // The message is always of type Error, so one recorded exception makes a completed run
        // with no explicit status report Error.
        addMessage(new Message(Message.Type.Error, t));
    }

    public List<Message> getMessagesByType(Message.Type type) {
        // A new list on every call; adding to or removing from it leaves the stored messages
        // unchanged.
        List<Message> found = new ArrayList<Message>();
        for (Message msg : Util.safeIterable(_messages)) {
            if (msg.getType() == type)
                found.add(msg);
        }
        return found;
    }

    public List<Message> getErrors() {
        return getMessagesByType(Message.Type.Error);
    }

    public List<Message> getWarnings() {
        return getMessagesByType(Message.Type.Warn);
    }

    public boolean hasErrors() {
        return !getErrors().isEmpty();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Set a returned value; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // addAttribute and put also end here. Unlike Target.setAttribute, a null name is not
        // filtered but passed on to putOrRemove, and the field is replaced by what it returns.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    public void addAttribute(String name, Object value) {
        setAttribute(name, value);
    }

    public void put(String name, Object value) {
        setAttribute(name, value);
    }

    public Object getAttribute(String name) {
        return (_attributes != null) ? _attributes.get(name) : null;
    }

    public Object get(String name) {
        return getAttribute(name);
    }

    public int getInt(String name) {
        return (_attributes != null) ? _attributes.getInt(name) : 0;
    }

    /**
     * Add to a counter, which starts from zero when absent.
     */
    public void addInt(String name, int value) {
        // Example: with "count" absent, addInt("count", 3) stores Integer 3, and a second
        // addInt("count", 2) reads 3 and stores 5. The sum is int arithmetic, so it wraps around
        // past Integer.MAX_VALUE.
        setAttribute(name, Integer.valueOf(getInt(name) + value));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Partitions and merging
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The result of the partition with the given (request) name, or null.
     */
    public TaskResult getPartitionResult(String name) {
        for (TaskResult r : Util.safeIterable(_partitionResults)) {
            // When names repeat, the first match in list order is returned.
            if (Util.nullSafeEq(name, r.getName()))
                return r;
        }
        return null;
    }

    /**
     * Fold other results into this one: their messages are added, their counters are
     * summed with ours, their lists are appended (task statistics are merged entry by
     * entry), values we lack are copied, and a terminated result makes this one terminated.
     */
    public void assimilateResults(List<TaskResult> results) {
        for (TaskResult r : Util.safeIterable(results)) {
            // Null entries in the list are skipped.
            if (r != null)
                assimilateResult(r);
        }
    }

    private void assimilateResult(TaskResult other) {
        // Their messages are appended after ours, in their order.
        addMessages(other.getMessages());
        // Termination only spreads: a terminated result marks this one, and a result that was not
        // terminated never clears the mark.
        if (other.isTerminated())
            _terminated = true;
        Attributes<String, Object> atts = other.getAttributes();
        // Without attributes, only messages and termination carry over.
        if (atts == null)
            return;
        for (Map.Entry<String, Object> e : atts.entrySet()) {
            // Each key is merged with our current value and written back. A null merge result goes
            // through setAttribute, which removes the key.
            Object mine = getAttribute(e.getKey());
            setAttribute(e.getKey(), mergeValue(mine, e.getValue()));
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object mergeValue(Object mine, Object theirs) {
        // A null from their side leaves our value unchanged.
        if (theirs == null)
            return mine;
        if (mine == null) {
            // When we lack the key, a list of TaskStatistics is deep-copied and any other
            // collection is copied into a new ArrayList, so later merges into this result do not
            // change the other result's lists.
            if (theirs instanceof List && isStatistics((List) theirs))
                return copyStatistics((List<TaskStatistics>) theirs);
            return (theirs instanceof Collection) ? new ArrayList((Collection) theirs) : theirs;
        }
        // Numbers and numeric strings are added. Example: "7" and Integer 5 give "12" because ours
        // is a String; Integer 7 and Integer 5 give Integer 12; two Integers of 2000000000 give
        // Long 4000000000 because the sum does not fit an int.
        Long a = toLong(mine);
        Long b = toLong(theirs);
        if (a != null && b != null) {
            long sum = a + b;
            if (mine instanceof String)
                return Long.toString(sum);
            // A Long on either side keeps the result a Long, so a counter never narrows back to
            // Integer.
            if (mine instanceof Long || theirs instanceof Long || sum != (int) sum)
                return Long.valueOf(sum);
            return Integer.valueOf((int) sum);
        }
        // Two lists: if both hold only TaskStatistics, a copy of ours is merged entry by entry
        // with theirs. Any other pair is joined into a new list with ours first, so [a, b] and [c]
        // give [a, b, c].
        if (mine instanceof List && theirs instanceof List) {
            if (isStatistics((List) mine) && isStatistics((List) theirs))
                return AccountGroupStatsUtil.mergeTaskStatistics(copyStatistics((List<TaskStatistics>) mine),
                                                                 (List<TaskStatistics>) theirs);
            List merged = new ArrayList((List) mine);
            merged.addAll((List) theirs);
            return merged;
        }
        // Anything else, such as two non-numeric strings or values of different kinds, keeps our
        // value and drops theirs: "abc" and "def" give "abc".
        return mine;
    }

    private static boolean isStatistics(List<?> list) {
        // An empty list counts as statistics, since no element fails the check.
        for (Object o : list) {
            if (!(o instanceof TaskStatistics))
                return false;
        }
        return true;
    }

    /**
     * A copy of statistics that can be added to without changing the originals.
     */
    private static List<TaskStatistics> copyStatistics(List<TaskStatistics> stats) {
        List<TaskStatistics> copies = new ArrayList<TaskStatistics>();
        // Recursion copies nested statistics to any depth. Each counter's data goes from getData
        // straight to setData, with no copy made here.
        for (TaskStatistics ts : stats) {
            TaskStatistics copy = new TaskStatistics();
            copy.setName(ts.getName());
            if (ts.getTaskStatistics() != null)
                copy.setTaskStatistics(copyStatistics(ts.getTaskStatistics()));
            if (ts.getStatistics() != null) {
                List<TaskStatistics.TaskStatistic> counts = new ArrayList<TaskStatistics.TaskStatistic>();
                for (TaskStatistics.TaskStatistic st : ts.getStatistics()) {
                    TaskStatistics.TaskStatistic c = new TaskStatistics.TaskStatistic();
                    c.setName(st.getName());
                    c.setData(st.getData());
                    counts.add(c);
                }
                copy.setStatistics(counts);
            }
            copies.add(copy);
        }
        return copies;
    }

    /**
     * A whole number held as a number or numeric string, else null.
     */
    private static Long toLong(Object o) {
        // Only Integer, Long and Short count as whole numbers. A Double or a Byte gives null, so
        // such values are not added.
        if (o instanceof Integer || o instanceof Long || o instanceof Short)
            return ((Number) o).longValue();
        if (o instanceof String) {
            try {
                // Surrounding whitespace is trimmed, so " 42 " parses as 42; text that does not
                // parse gives null rather than an exception.
                return Long.valueOf(((String) o).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A new result holding this master result's own values and messages together with those
     * of all its partitions. This result is left as it is.
     */
    public TaskResult mergePartitionResults() {
        TaskResult merged = new TaskResult();
        // Only the name, definition, type, launcher and times are copied. Owner, host, explicit
        // status, flags and the partition list stay unset, and termination arrives through
        // assimilateResult.
        merged.setName(getName());
        merged.setDefinition(_definition);
        merged.setType(_type);
        merged.setLauncher(_launcher);
        merged.setLaunched(_launched);
        merged.setCompleted(_completed);
        // The master is folded in first, so its own values form the base. Numeric values add up
        // across all results: a count of 2 in the master and 3 and 4 in two partitions gives 9.
        // For values that cannot be merged, the master's value wins, and among the partitions the
        // first to supply a key wins.
        merged.assimilateResult(this);
        // Partitions are folded in list order, so the master's messages come first and then each
        // partition's in turn.
        merged.assimilateResults(_partitionResults);
        return merged;
    }
}
