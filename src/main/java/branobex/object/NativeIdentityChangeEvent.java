/*
 * Records one native-identity rename, for an account or a group, as a serializable object with no
 * name and no assigned scope. Each of the two non-default constructors fills the fields for its
 * kind and leaves the others null. An account event carries identity, link and instance values; a
 * group event carries a managed attribute id. Status starts at Waiting through the field
 * initializer and moves only when a caller sets it.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A detected change of the native identity of an account (a Link) or of a group (a
 * ManagedAttribute). Aggregation records one when an object keeps its uuid but comes back
 * under a new native identity; the propagation request then renames the old native identity
 * wherever it is referenced.
 *
 * A new event is Waiting. It becomes Pending when a propagation request is queued for it,
 * Processing while the request runs, and Completed or Failed when the request ends.
 */
@XMLClass
public class NativeIdentityChangeEvent extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The kind of object whose native identity changed.
     */
    public enum ObjectType {
        Account,
        Group
    }

    /**
     * Where the event is in its propagation. The names are stored as they are.
     */
    public enum EventStatus {
        Waiting,
        Pending,
        Processing,
        Completed,
        Failed
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    private ObjectType _type;

    /**
     * Initialized here rather than in the constructors, so all three constructors start at
     * Waiting.
     */
    private EventStatus _status = EventStatus.Waiting;

    /**
     * Set only by the account constructor.
     */
    private String _identityId;

    private String _linkId;

    /**
     * Set only by the group constructor.
     */
    private String _managedAttributeId;

    private String _applicationId;

    /**
     * Only the account constructor sets the instance. A group event keeps it null unless
     * setInstance is called.
     */
    private String _instance;

    private String _uuid;

    private String _oldNativeIdentity;

    private String _newNativeIdentity;

    private Date _launched;

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////

    public NativeIdentityChangeEvent() {
    }

    /**
     * An account event: the link of the identity changed its native identity.
     */
    public NativeIdentityChangeEvent(String identityId, String linkId,
                                     String oldNativeIdentity, String newNativeIdentity,
                                     String uuid, String applicationId, String instance) {
        // The type is fixed by which constructor is used; only setType can change it afterwards.
        _type = ObjectType.Account;
        _identityId = identityId;
        _linkId = linkId;
        _oldNativeIdentity = oldNativeIdentity;
        _newNativeIdentity = newNativeIdentity;
        _uuid = uuid;
        _applicationId = applicationId;
        _instance = instance;
    }

    /**
     * A group event: the managed attribute changed its native identity.
     */
    public NativeIdentityChangeEvent(String managedAttributeId,
                                     String oldNativeIdentity, String newNativeIdentity,
                                     String uuid, String applicationId) {
        // A group event records no identity, link or instance.
        _type = ObjectType.Group;
        _managedAttributeId = managedAttributeId;
        _oldNativeIdentity = oldNativeIdentity;
        _newNativeIdentity = newNativeIdentity;
        _uuid = uuid;
        _applicationId = applicationId;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Class traits
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Events are found by id, uuid and application; they carry no name.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        // Follows from hasName returning false: there is no name to be unique.
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    ////////////////////////////////////////////////////////////////////////

    @XMLProperty
    public ObjectType getType() {
        return _type;
    }

    public void setType(ObjectType type) {
        _type = type;
    }

    @XMLProperty
    public EventStatus getStatus() {
        return _status;
    }

    public void setStatus(EventStatus status) {
        // Nothing checks the transition, so any status may replace any other, including a move
        // from Completed back to Waiting.
        _status = status;
    }

    @XMLProperty
    public String getIdentityId() {
        return _identityId;
    }

    public void setIdentityId(String identityId) {
        _identityId = identityId;
    }

    @XMLProperty
    public String getLinkId() {
        return _linkId;
    }

    public void setLinkId(String linkId) {
        _linkId = linkId;
    }

    @XMLProperty
    public String getManagedAttributeId() {
        return _managedAttributeId;
    }

    public void setManagedAttributeId(String managedAttributeId) {
        _managedAttributeId = managedAttributeId;
    }

    @XMLProperty
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String applicationId) {
        _applicationId = applicationId;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String instance) {
        _instance = instance;
    }

    /**
     * The uuid (guid) that stayed the same while the native identity changed.
     */
    @XMLProperty
    public String getUuid() {
        return _uuid;
    }

    public void setUuid(String uuid) {
        _uuid = uuid;
    }

    @XMLProperty
    public String getOldNativeIdentity() {
        return _oldNativeIdentity;
    }

    public void setOldNativeIdentity(String oldNativeIdentity) {
        _oldNativeIdentity = oldNativeIdentity;
    }

    @XMLProperty
    public String getNewNativeIdentity() {
        return _newNativeIdentity;
    }

    public void setNewNativeIdentity(String newNativeIdentity) {
        _newNativeIdentity = newNativeIdentity;
    }

    /**
     * When a propagation request first started on this event, or null.
     */
    @XMLProperty
    public Date getLaunched() {
        return _launched;
    }

    public void setLaunched(Date launched) {
        _launched = launched;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("NativeIdentityChangeEvent[");
        // An unset id, like any other unset field appended here, is printed as "null".
        b.append("id=").append(_id);
        b.append(", type=").append(_type);
        b.append(", status=").append(_status);
        b.append(", applicationId=").append(_applicationId);
        // Only Group events print the managed attribute id. Account events, and events whose type
        // is still null, print the identity and link ids instead. A group event built by its
        // constructor shows no instance part, because that constructor leaves the instance null.
        if (_type == ObjectType.Group) {
            b.append(", managedAttributeId=").append(_managedAttributeId);
        } else {
            b.append(", identityId=").append(_identityId);
            b.append(", linkId=").append(_linkId);
        }
        if (_instance != null)
            b.append(", instance=").append(_instance);
        b.append(", uuid=").append(_uuid);
        b.append(", oldNativeIdentity=").append(_oldNativeIdentity);
        b.append(", newNativeIdentity=").append(_newNativeIdentity);
        b.append("]");
        return b.toString();
    }
}
