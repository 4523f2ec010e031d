package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A piece of work waiting on a person: who asked for it, who owns it, what kind it is, and
 * the certification or identity request it comes from.
 */
@XMLClass
public class WorkItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of work items.
     */
    public enum Type {
        Approval
    }

    private Type _type;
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
        return _certification != null;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }
}
