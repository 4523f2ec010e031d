package branobex.service;

import branobex.api.BranoBexContext;
import branobex.object.IdentityRequest;
import branobex.object.WorkItem;
import branobex.tools.GeneralException;

/**
 * Service that contains common approval operations
 */
public class ApprovalService {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The context.
     */
    private BranoBexContext context;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * @param context The context.
     */
    public ApprovalService(final BranoBexContext context) {
        this.context = context;
    }

    /**
     * Returns true if the WorkItem is an access request approval.
     * 
     * @param workItem The WorkItem
     * @return true if the WorkItem is an access request approval, false otherwise.
     */
    public boolean isAccessRequestApproval(WorkItem workItem) throws GeneralException {
        boolean isApproval = false;
        
        // Only Approval-type work items are checked; any other type returns false without touching
        // the context.
        if ( WorkItem.Type.Approval.equals(workItem.getType() ) ) {
            final String identityRequestId = workItem.getIdentityRequestId();
            // The identity request id is looked up as a name, and an approval whose request no
            // longer resolves counts as not an access request approval.
            final IdentityRequest ir = context.getObjectByName(IdentityRequest.class, identityRequestId);
            if (ir != null) {
                isApproval = true;
            }
        }

        return isApproval;
    }

}
