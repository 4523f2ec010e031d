/*
 * Records a task that waits on one owner. It links to the workflow case waiting on it and to a
 * certification by id or an identity request by name. The workflow case and both identities are
 * written to XML as references, while the approval items are written as a list inside the item.
 * The dates and counters hold scheduling state that other code reads and updates, because nothing
 * in this class changes them. isNameUnique returns false, so several items may share a name.
 */
package branobex.object;

import java.util.Date;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A piece of work waiting on a person: who asked for it, who owns it, what kind it is, and
 * the certification or identity request it comes from.
 */
@XMLClass
public class WorkItem extends BranoBexObject implements Notifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of work items.
     */
    public enum Type {
        Approval
    }

    /**
     * How a work item ended; null while it waits.
     */
    public enum State {
        Finished,
        Rejected,
        Expired
    }

    /**
     * Approval is the only Type defined.
     */
    private Type _type;
    private State _state;

    /**
     * The workflow case waiting on the item, or null.
     */
    private WorkflowCase _workflowCase;

    /**
     * Number of the workflow step that made the item.
     */
    private int _step;

    /**
     * Null until set, and getApprovalItem handles that.
     */
    private List<ApprovalItem> _approvalItems;

    /**
     * When the item expires (or escalates), and when it next needs attention (a reminder or
     * its expiry); null for never.
     */
    private Date _expiration;
    private Date _wakeUpDate;
    /**
     * Both counts start at 0 for a new item, and this class only stores what callers set. Nothing
     * here checks them against the Approval maximums.
     */
    private int _reminders;
    private int _escalationCount;
    private Identity _owner;
    private Identity _requester;

    /**
     * Id of the certification the item belongs to, or null.
     */
    private String _certification;

    /**
     * Name of the identity request the item belongs to, or null.
     */
    private String _identityRequestId;

    public WorkItem() {
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public State getState() {
        return _state;
    }

    public void setState(State state) {
        _state = state;
    }

    /**
     * REFERENCE mode writes the case as a reference instead of copying its variables and state
     * into the item's XML.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public WorkflowCase getWorkflowCase() {
        return _workflowCase;
    }

    public void setWorkflowCase(WorkflowCase wfcase) {
        _workflowCase = wfcase;
    }

    @XMLProperty
    public int getStep() {
        return _step;
    }

    public void setStep(int step) {
        _step = step;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ApprovalItem> getApprovalItems() {
        return _approvalItems;
    }

    public void setApprovalItems(List<ApprovalItem> items) {
        _approvalItems = items;
    }

    /**
     * The approval item of that id, or null.
     */
    public ApprovalItem getApprovalItem(String id) {
        // A null list or a null id returns null without scanning.
        if (_approvalItems != null && id != null) {
            for (ApprovalItem item : _approvalItems) {
                // The first item with an equal id is returned, so when ids repeat the later items
                // are never found. An item whose id is null never matches, because equals is
                // called on the argument.
                if (id.equals(item.getId()))
                    return item;
            }
        }
        return null;
    }

    @XMLProperty
    public Date getExpiration() {
        return _expiration;
    }

    public void setExpiration(Date date) {
        _expiration = date;
    }

    @XMLProperty
    public Date getWakeUpDate() {
        return _wakeUpDate;
    }

    public void setWakeUpDate(Date date) {
        _wakeUpDate = date;
    }

    @XMLProperty
    public int getReminders() {
        return _reminders;
    }

    public void setReminders(int n) {
        _reminders = n;
    }

    @XMLProperty
    public int getEscalationCount() {
        return _escalationCount;
    }

    public void setEscalationCount(int n) {
        _escalationCount = n;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getRequester() {
        return _requester;
    }

    public void setRequester(Identity requester) {
        _requester = requester;
    }

    @XMLProperty
    public String getCertification() {
        return _certification;
    }

    public void setCertification(String certificationId) {
        _certification = certificationId;
    }

    @XMLProperty
    public String getIdentityRequestId() {
        return _identityRequestId;
    }

    public void setIdentityRequestId(String id) {
        _identityRequestId = id;
    }

    /**
     * True when the item comes from a certification.
     */
    public boolean isCertificationRelated() {
        // Only null counts as absent, so an empty id string still gives true.
        return _certification != null;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }
}
