/*
 * Holds one identity's id, display name, first and last name, email and a deleted flag as a plain
 * bean. The getters carry @XMLProperty and the setters carry no annotation. Nothing is derived:
 * each getter returns exactly what its setter last stored, and fields read as null or false until
 * set.
 */
package branobex.object.accesshistory;

import branobex.object.BranoBexObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The access-history record of one identity, kept after the identity is gone.
 */
@XMLClass
public class HistoricalIdentity extends BranoBexObject {

    /**
     * Java serialization checks this id when it reads an instance back, so changing it makes
     * streams written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String _identityId;
    private String _displayName;
    private String _firstname;
    private String _lastname;
    private String _email;
    /**
     * _deleted starts false, so a record reads as not deleted until setDeleted(true) is called.
     */
    private boolean _deleted;

    @XMLProperty
    public String getIdentityId() {
        return _identityId;
    }

    public void setIdentityId(String identityId) {
        _identityId = identityId;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public String getFirstname() {
        return _firstname;
    }

    public void setFirstname(String firstname) {
        _firstname = firstname;
    }

    @XMLProperty
    public String getLastname() {
        return _lastname;
    }

    public void setLastname(String lastname) {
        _lastname = lastname;
    }

    @XMLProperty
    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    @XMLProperty
    public boolean isDeleted() {
        return _deleted;
    }

    public void setDeleted(boolean deleted) {
        _deleted = deleted;
    }

    /**
     * Both overrides give fixed false answers for every instance, whatever _deleted or the other
     * fields hold.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
