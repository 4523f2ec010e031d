/*
 * Captures one account for the access history. It stores the ids and names of the account,
 * application and owning identity, and maps the base class's entity id and name onto the account
 * id and displayable name. Its event class is the identity event class, so events made from
 * account captures are recorded as identity events of the owner.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one account (link). Its events are identity events of the owner.
 */
@XMLClass
public class HistoricalAccountCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _accountId;
    private String _displayableName;
    private String _applicationName;
    /**
     * The owner is kept by both id and name on the capture, separate from the entity id.
     */
    private String _identityId;
    private String _identityName;

    @XMLProperty
    public String getAccountId() {
        return _accountId;
    }

    public void setAccountId(String accountId) {
        _accountId = accountId;
    }

    @XMLProperty
    public String getDisplayableName() {
        return _displayableName;
    }

    public void setDisplayableName(String displayableName) {
        _displayableName = displayableName;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    @XMLProperty
    public String getIdentityId() {
        return _identityId;
    }

    public void setIdentityId(String identityId) {
        _identityId = identityId;
    }

    @XMLProperty
    public String getIdentityName() {
        return _identityName;
    }

    public void setIdentityName(String identityName) {
        _identityName = identityName;
    }

    /**
     * The accountId.
     */
    @Override
    public String getEntityId() {
        // The entity id is the account id, not the identity id, so captures of one account are
        // grouped by account even though their events belong to the identity.
        return getAccountId();
    }

    /**
     * The displayableName.
     */
    @Override
    public String getEntityName() {
        return getDisplayableName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        return HistoricalIdentityEvent.class;
    }
}
