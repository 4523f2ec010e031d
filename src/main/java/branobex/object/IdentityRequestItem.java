/*
 * Describes one item of a request: application name, operation name, value and attachments, plus a
 * back-reference to the owning request that is not serialized. The request's setItems and add set
 * that back-reference; nothing in the item sets it on its own.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One requested change within an IdentityRequest: an operation on an
 * attribute value (or a role) of an application, with the attachments the
 * requester added to it.
 */
@XMLClass
public class IdentityRequestItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Set by the owning request; null for an item not yet handed to one.
     */
    IdentityRequest _identityRequest;
    /**
     * Only the application's name is kept, not a reference to the application.
     */
    String _application;
    String _operation;
    /**
     * Any object may be held; it is written in ELEMENT mode.
     */
    Object _value;
    List<Attachment> _attachments;

    public IdentityRequestItem() {
    }

    /**
     * Items are found through their request; their name is the attribute name
     * and is not unique.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    /**
     * The request the item belongs to. Not written in the item's XML: the
     * request holds its items and sets itself as their parent.
     */
    public IdentityRequest getIdentityRequest() {
        return _identityRequest;
    }

    public void setIdentityRequest(IdentityRequest request) {
        _identityRequest = request;
    }

    /**
     * Name of the application of the attribute.
     */
    @XMLProperty
    public String getApplication() {
        return _application;
    }

    public void setApplication(String s) {
        _application = s;
    }

    /**
     * The operation on the value, a ProvisioningPlan operation name.
     */
    @XMLProperty
    public String getOperation() {
        return _operation;
    }

    public void setOperation(String s) {
        _operation = s;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Object getValue() {
        return _value;
    }

    public void setValue(Object o) {
        _value = o;
    }

    /**
     * Attachments are written as references, so the item's XML does not embed them.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public List<Attachment> getAttachments() {
        return _attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        _attachments = attachments;
    }
}
