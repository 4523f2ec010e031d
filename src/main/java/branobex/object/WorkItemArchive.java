/*
 * Keeps a flat, lasting copy of a work item. The constructor copies the name, description, type,
 * certification id and request id, and turns the owner and requester into their names. State,
 * dates, counters, step, workflow case and approval items are not copied. isNameUnique returns
 * false because many archives can come from items with the same name.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The record of a finished work item. Archives are never changed once stored.
 */
@XMLClass
public class WorkItemArchive extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private WorkItem.Type _type;
    private String _owner;
    private String _requester;
    private String _certification;
    private String _identityRequestId;

    public WorkItemArchive() {
    }

    /**
     * An archive of the item; people are kept by name, since they may be gone later.
     */
    public WorkItemArchive(WorkItem item) {
        // item must not be null, or the first call here throws NullPointerException.
        setName(item.getName());
        setDescription(item.getDescription());
        _type = item.getType();
        // A missing owner or requester gives a null name instead of an exception. Storing only the
        // name means the archive holds no reference to the Identity object.
        _owner = (item.getOwner() != null) ? item.getOwner().getName() : null;
        _requester = (item.getRequester() != null) ? item.getRequester().getName() : null;
        _certification = item.getCertification();
        _identityRequestId = item.getIdentityRequestId();
    }

    @XMLProperty
    public WorkItem.Type getType() {
        return _type;
    }

    public void setType(WorkItem.Type type) {
        _type = type;
    }

    @XMLProperty
    public String getOwner() {
        return _owner;
    }

    public void setOwner(String owner) {
        _owner = owner;
    }

    @XMLProperty
    public String getRequester() {
        return _requester;
    }

    public void setRequester(String requester) {
        _requester = requester;
    }

    @XMLProperty
    public String getCertification() {
        return _certification;
    }

    public void setCertification(String certification) {
        _certification = certification;
    }

    @XMLProperty
    public String getIdentityRequestId() {
        return _identityRequestId;
    }

    public void setIdentityRequestId(String id) {
        _identityRequestId = id;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }
}
