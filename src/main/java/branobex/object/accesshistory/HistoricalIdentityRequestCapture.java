/*
 * Snapshot of one identity request: its id, the target identity, type, requester and end date,
 * kept as a HistoricalCapture. getEntityId keys the capture by the request id, while getEntityName
 * uses the target identity's name. As a result, several request captures for one identity share an
 * entity name but not an entity id. Events go to HistoricalIdentityEvent.
 */
package branobex.object.accesshistory;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access-history capture of one identity request.
 */
@XMLClass
public class HistoricalIdentityRequestCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    private String _identityRequestId;
    private String _identityId;
    private String _identityName;
    private String _type;
    private String _requesterId;
    private String _requesterDisplayName;
    /**
     * _endDate is stored and returned as the same Date object. Date is mutable, so changing it
     * after setEndDate or getEndDate changes this capture. It is null until set.
     */
    private Date _endDate;

    @XMLProperty
    public String getIdentityRequestId() {
        return _identityRequestId;
    }

    public void setIdentityRequestId(String identityRequestId) {
        _identityRequestId = identityRequestId;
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

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public String getRequesterId() {
        return _requesterId;
    }

    public void setRequesterId(String requesterId) {
        _requesterId = requesterId;
    }

    @XMLProperty
    public String getRequesterDisplayName() {
        return _requesterDisplayName;
    }

    public void setRequesterDisplayName(String requesterDisplayName) {
        _requesterDisplayName = requesterDisplayName;
    }

    @XMLProperty
    public Date getEndDate() {
        return _endDate;
    }

    public void setEndDate(Date endDate) {
        _endDate = endDate;
    }

    /**
     * The identityRequestId.
     */
    @Override
    public String getEntityId() {
        return getIdentityRequestId();
    }

    /**
     * The identityName.
     */
    @Override
    public String getEntityName() {
        // Name of the target identity, not of the request.
        return getIdentityName();
    }

    @Override
    public Class<? extends HistoricalEvent> getEventClass() {
        return HistoricalIdentityEvent.class;
    }
}
