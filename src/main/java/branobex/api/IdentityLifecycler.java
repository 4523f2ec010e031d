/*
 * Packs an identity's name, a provisioning plan and a launcher name into workflow variables and
 * hands them to Workflower to start the identity update workflow, returning its session.
 */
package branobex.api;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.tools.GeneralException;

/**
 * Launches the workflows of an identity's life cycle.
 */
public class IdentityLifecycler {

    /** The workflow that carries out an identity's provisioning plan. */
    public static final String WORKFLOW_IDENTITY_UPDATE = "Identity Update";

    /** Variables of the identity update workflow. */
    public static final String VAR_IDENTITY_NAME = "identityName";
    public static final String VAR_PLAN = "plan";

    private final BranoBexContext _context;

    public IdentityLifecycler(BranoBexContext context) {
        _context = context;
    }

    /**
     * Launch the identity update workflow on the identity's plan.
     *
     * @param launcher name of who launches it; the context's user when null
     */
    public WorkflowSession launchUpdate(String launcher, Identity identity, ProvisioningPlan plan)
        throws GeneralException {
        // Checked first because the identity's name is read both for the variables and for the
        // text passed to launch.
        if (identity == null)
            throw new GeneralException("No identity to update");
        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put(VAR_IDENTITY_NAME, identity.getName());
        // The plan is passed on as given, including null.
        vars.put(VAR_PLAN, plan);
        vars.put(Workflower.VAR_LAUNCHER, (launcher != null) ? launcher : _context.getUserName());
        // For an identity named Sales, the second argument reads "Update identity Sales".
        return new Workflower(_context).launch(WORKFLOW_IDENTITY_UPDATE, "Update identity " + identity.getName(), vars);
    }
}
