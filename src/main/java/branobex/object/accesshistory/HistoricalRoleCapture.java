/*
 * Snapshot of one role's id, name, owner id and type, kept as a HistoricalCapture. getEntityId and
 * getEntityName delegate to the role id and name getters, and events go to HistoricalRoleEvent
 * rather than the identity event class.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one role.
 */
@XMLClass
public class HistoricalRoleCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _roleId;
    private String _roleName;
    /**
     * _ownerId and _type are plain strings stored as given; a null owner or type is accepted.
     */
    private String _ownerId;
    private String _type;

    @XMLProperty
    public String getRoleId() {
        return _roleId;
    }

    public void setRoleId(String roleId) {
        _roleId = roleId;
    }

    @XMLProperty
    public String getRoleName() {
        return _roleName;
    }

    public void setRoleName(String roleName) {
        _roleName = roleName;
    }

    @XMLProperty
    public String getOwnerId() {
        return _ownerId;
    }

    public void setOwnerId(String ownerId) {
        _ownerId = ownerId;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /**
     * The roleId.
     */
    @Override
    public String getEntityId() {
        return getRoleId();
    }

    /**
     * The roleName.
     */
    @Override
    public String getEntityName() {
        return getRoleName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        return HistoricalRoleEvent.class;
    }
}
