/*
 * Describes one piece of queued background work: its definition and type, who launched and owns
 * it, its phase within a task, retry count, host and launch times, an argument map and a list of
 * messages. The argument helpers all use one attribute map that may be absent. While it is absent,
 * the typed getters fall back to null, zero or false. The task result link lets each request find
 * its own partition result, by its name, inside the shared task result.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import branobex.tools.Message;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A unit of queued background work, run by the executor of its RequestDefinition with the
 * request's attributes as arguments. Requests of one task run in phases: a request waits
 * until no request of its task in its dependent phase is left. The TaskResult records the
 * outcome; each request reports under its own name in that result.
 */
@XMLClass
public class Request extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private RequestDefinition _definition;
    private String _type;
    private String _launcher;
    private Identity _owner;
    private TaskResult _taskResult;

    /**
     * Phase the request runs in; zero when the request is not part of a phased task.
     */
    private int _phase;

    /**
     * Phase that must be finished before this request runs; zero for none.
     */
    private int _dependentPhase;

    private int _retryCount;
    private String _host;
    /**
     * All three start null and change only through their setters.
     */
    private Date _nextLaunch;
    private Date _launched;
    private Date _completed;

    /**
     * Null until the first argument is set; see setAttribute.
     */
    private Attributes<String, Object> _attributes;
    private List<Message> _messages;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    public Request() {
    }

    /**
     * A request of the given definition, with the definition's type.
     */
    public Request(RequestDefinition def) {
        _definition = def;
        // The type is copied only here; setDefinition does not update it, so the two can differ
        // later.
        if (def != null)
            _type = def.getType();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public RequestDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(RequestDefinition definition) {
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

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public TaskResult getTaskResult() {
        return _taskResult;
    }

    public void setTaskResult(TaskResult taskResult) {
        _taskResult = taskResult;
    }

    @XMLProperty
    public int getPhase() {
        return _phase;
    }

    public void setPhase(int phase) {
        _phase = phase;
    }

    @XMLProperty
    public int getDependentPhase() {
        return _dependentPhase;
    }

    public void setDependentPhase(int phase) {
        _dependentPhase = phase;
    }

    @XMLProperty
    public int getRetryCount() {
        return _retryCount;
    }

    public void setRetryCount(int count) {
        _retryCount = count;
    }

    @XMLProperty
    public String getHost() {
        return _host;
    }

    public void setHost(String host) {
        _host = host;
    }

    @XMLProperty
    public Date getNextLaunch() {
        return _nextLaunch;
    }

    public void setNextLaunch(Date date) {
        _nextLaunch = date;
    }

    @XMLProperty
    public Date getLaunched() {
        return _launched;
    }

    public void setLaunched(Date date) {
        _launched = date;
    }

    @XMLProperty
    public Date getCompleted() {
        return _completed;
    }

    public void setCompleted(Date date) {
        _completed = date;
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

    /**
     * Returns false, so many requests may share a name; the name is also the key of the request's
     * partition result.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    /**
     * Returns false, so requests have no scope of their own.
     */
    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Messages
    //
    //////////////////////////////////////////////////////////////////////

    public void addMessage(Message msg) {
        // Null messages are ignored. The list is created for the first real message, so
        // getMessages stays null for a request that never got one.
        if (msg != null) {
            if (_messages == null)
                _messages = new ArrayList<Message>();
            _messages.add(msg);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Arguments
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Set an argument; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // The map returned by Attributes.putOrRemove replaces the field, so whatever map it
        // returns becomes the argument map. put and addAttribute are other names for this call.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    public void put(String name, Object value) {
        setAttribute(name, value);
    }

    public void addAttribute(String name, Object value) {
        setAttribute(name, value);
    }

    /**
     * Returns null both for a missing argument and when no map exists yet.
     */
    public Object getAttribute(String name) {
        return (_attributes != null) ? _attributes.get(name) : null;
    }

    public Object get(String name) {
        return getAttribute(name);
    }

    public String getString(String name) {
        return (_attributes != null) ? _attributes.getString(name) : null;
    }

    /**
     * With no argument map yet, the typed getters return 0, false or null instead of failing.
     */
    public int getInt(String name) {
        return (_attributes != null) ? _attributes.getInt(name) : 0;
    }

    public boolean getBoolean(String name) {
        return (_attributes != null) && _attributes.getBoolean(name);
    }

    public Date getDate(String name) {
        return (_attributes != null) ? _attributes.getDate(name) : null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Results
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * This request's own result inside the partitioned task result: the partition result
     * named after this request. Null when there is none.
     */
    public TaskResult getPartitionResult() {
        // The lookup key is getName(), so the request's name must match the name its partition
        // result was recorded under.
        return (_taskResult != null) ? _taskResult.getPartitionResult(getName()) : null;
    }
}
