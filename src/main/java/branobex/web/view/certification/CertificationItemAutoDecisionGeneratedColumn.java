package branobex.web.view.certification;

import java.util.Map;

import branobex.object.CertificationItem;
import branobex.tools.GeneralException;

public class CertificationItemAutoDecisionGeneratedColumn extends CertificationItemColumn {

    @Override
    public Object getValue(Map<String, Object> resultRow) throws GeneralException {
        // Defaults to false so a row whose item lookup returns null still yields false.
        Boolean autoDecisionGeneratedByRule = false;
        CertificationItem item = getCertificationItem(resultRow);
        if (item != null) {
            autoDecisionGeneratedByRule = item.isAutoDecisionGenerated();
        }
        return autoDecisionGeneratedByRule;
    }
}
