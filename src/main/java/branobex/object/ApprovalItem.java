/*
 * Holds one approvable item within an approval work item: an id local to that item, a display
 * name, the decision, who made it and a comment. Each property has an XMLProperty getter and a
 * plain setter, and nothing here checks or links the values.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One thing to approve inside an approval work item, addressed by its id within the item.
 */
@XMLClass
public class ApprovalItem extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * The decision on an item; null while undecided.
     */
    public enum State {
        Approved,
        Rejected
    }

    private String _id;
    private String _displayName;
    /**
     * Callers comparing against Approved or Rejected need a null check first, because an undecided
     * item holds null.
     */
    private State _state;
    /**
     * A plain name string, not a reference to an identity object.
     */
    private String _approver;
    private String _comment;

    public ApprovalItem() {
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String name) {
        _displayName = name;
    }

    @XMLProperty
    public State getState() {
        return _state;
    }

    public void setState(State state) {
        _state = state;
    }

    /**
     * Name of the identity that decided the item.
     */
    @XMLProperty
    public String getApprover() {
        return _approver;
    }

    public void setApprover(String name) {
        _approver = name;
    }

    @XMLProperty
    public String getComment() {
        return _comment;
    }

    public void setComment(String comment) {
        _comment = comment;
    }
}
