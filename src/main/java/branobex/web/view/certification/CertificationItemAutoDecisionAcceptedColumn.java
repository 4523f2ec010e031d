/*
 * Supplies a boolean cell for a certification item row, true only when the row's item carries an
 * action flagged as an automatic decision.
 */
package branobex.web.view.certification;

import java.util.Map;

import branobex.object.CertificationAction;
import branobex.object.CertificationItem;
import branobex.tools.GeneralException;

public class CertificationItemAutoDecisionAcceptedColumn extends  CertificationItemColumn {



    @Override
    public Object getValue(Map<String, Object> resultRow) throws GeneralException {
        Boolean accepted = false;
        CertificationItem item = getCertificationItem(resultRow);
        if (item != null) {
            CertificationAction ca = item.getAction();
            // A missing action leaves the result false instead of failing.
            accepted =  (ca != null && ca.isAutoDecision());
        }
        return accepted;
    }

}
