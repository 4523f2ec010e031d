/*
 * Stores a request's type, target, completion status and items as bean properties for the XML
 * layer. setItems and add keep each item's back-reference to this request in step with the list.
 * Any caller that fills the list through setItems restores those links, while items added directly
 * to the list returned by getItems are not linked. CompletionStatus holds the end state, with
 * Pending while the request runs.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The tracking record of an access request made for an identity (its
 * target): what kind of request it is, its items, and how far it got.
 *
 * The items belong to the request: setting them makes this request their
 * parent, so items read back from XML know their request.
 */
@XMLClass
public class IdentityRequest extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * How the request ended; Pending while it is still going.
     */
    public enum CompletionStatus {
        Success,
        Failure,
        Incomplete,
        Pending
    }

    /**
     * Free text rather than an enum, so any flow name can be stored.
     */
    String _type;
    String _targetId;
    String _targetDisplayName;
    /**
     * Null until a status is set; Pending is not a default.
     */
    CompletionStatus _completionStatus;
    List<IdentityRequestItem> _items;

    public IdentityRequest() {
    }

    /**
     * The kind of request, the name of the flow that made it (AccessRequest,
     * PasswordsRequest ...).
     */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String s) {
        _type = s;
    }

    /**
     * Id of the identity the request is for.
     */
    @XMLProperty
    public String getTargetId() {
        return _targetId;
    }

    public void setTargetId(String s) {
        _targetId = s;
    }

    @XMLProperty
    public String getTargetDisplayName() {
        return _targetDisplayName;
    }

    public void setTargetDisplayName(String s) {
        _targetDisplayName = s;
    }

    @XMLProperty
    public CompletionStatus getCompletionStatus() {
        return _completionStatus;
    }

    public void setCompletionStatus(CompletionStatus status) {
        _completionStatus = status;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<IdentityRequestItem> getItems() {
        return _items;
    }

    /**
     * Set the items; each one gets this request as its parent.
     */
    public void setItems(List<IdentityRequestItem> items) {
        // The list is stored as given, not copied, and null entries stay in it.
        _items = items;
        if (items != null) {
            for (IdentityRequestItem item : items) {
                if (item != null)
                    item.setIdentityRequest(this);
            }
        }
    }

    /**
     * Add an item and make this request its parent.
     */
    public void add(IdentityRequestItem item) {
        if (item != null) {
            // Created lazily, so a request with no items keeps a null list.
            if (_items == null)
                _items = new ArrayList<IdentityRequestItem>();
            // There is no duplicate check: adding the same item twice lists it twice.
            _items.add(item);
            item.setIdentityRequest(this);
        }
    }
}
