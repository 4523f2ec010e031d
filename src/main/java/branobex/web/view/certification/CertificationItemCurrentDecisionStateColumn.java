package branobex.web.view.certification;

import java.util.List;
import java.util.Map;

import branobex.object.CertificationAction;
import branobex.tools.GeneralException;

/**
 * Column that renders the state of the current decision of a CertificationAction associated with a CertificationItem.  If there
 * is a CertificationAction on the item and the associated action status is not Cleared it returns the locale message
 * for that associated CertificationAction's status.  If there is a account revocation on the item, the associated action
 * status is the locale message of the RevokeAccount status.
 *
 * The get value method pulls the CertificationAction at .get("action")
 */
public class CertificationItemCurrentDecisionStateColumn extends CertificationItemColumn {

    protected final static String COL_ACTION = "action";


    @Override
    public List<String> getProjectionColumns() throws GeneralException {
        // Returns the parent's projection unchanged; getValue depends on that projection supplying
        // the "action" value.
        return super.getProjectionColumns();
    }

    @Override
    public Object getValue(Map<String, Object> resultRow) throws GeneralException {
        // Empty default covers both a row with no action and an action whose status is Cleared.
        String status = "";
        CertificationAction mostRecentAction = (CertificationAction)resultRow.get(COL_ACTION);
        if ( mostRecentAction != null && mostRecentAction.getStatus() != CertificationAction.Status.Cleared) {
            // An account revocation shows the RevokeAccount status message instead of the action's
            // own status.
            if ( mostRecentAction.isRevokeAccount() ) {
                status = CertificationAction.Status.RevokeAccount.getLocalizedMessage(getLocale(), getTimeZone());
            } else {
                status = mostRecentAction.getStatus().getLocalizedMessage(getLocale(), getTimeZone());
            }
        }
        return status;
    }
}
