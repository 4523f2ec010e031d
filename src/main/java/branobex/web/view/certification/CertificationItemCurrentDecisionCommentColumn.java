package branobex.web.view.certification;

import java.util.List;
import java.util.Map;

import branobex.object.CertificationAction;
import branobex.tools.GeneralException;

/**
 * Column that renders the comments from the current decision of a CertificationAction associated with a CertificationItem.
 * The get value method pulls the CertificationAction at .get("action")
 */
public class CertificationItemCurrentDecisionCommentColumn extends CertificationItemColumn {

    protected final static String COL_ACTION = "action";


    @Override
    public List<String> getProjectionColumns() throws GeneralException {
        // Returns the parent's projection unchanged; getValue depends on that projection supplying
        // the "action" value.
        return super.getProjectionColumns();
    }

    @Override
    public Object getValue(Map<String, Object> resultRow) throws GeneralException {
        String comment;
        CertificationAction mostRecentAction = (CertificationAction) resultRow.get(COL_ACTION);
        // A row with no action renders as an empty string.
        if (mostRecentAction != null)
            comment = mostRecentAction.getComments();
        else
            comment = "";

        return comment;
    }

}
