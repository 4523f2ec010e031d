package branobex.service;

import java.util.List;

import branobex.api.IdentityLifecycler;
import branobex.api.PasswordPolice;
import branobex.api.PasswordPolice.Expiry;
import branobex.api.BranoBexContext;
import branobex.api.WorkflowSession;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.Source;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.identity.PasswordHelper;

/**
 * Holds only the context and user context it is given, so each call builds its own PasswordPolice
 * and plan.
 */
public class ChangeLoginPasswordService {

  private final BranoBexContext context;
  private final UserContext userContext;

  public ChangeLoginPasswordService(BranoBexContext context, UserContext userContext) {
    this.context = context;
    this.userContext = userContext;
  }

  /**
   * Retrieve the current password constraints
   *
   * @return list of constraints
   * @throws GeneralException
   */
  public List<String> getConstraints() throws GeneralException {
    PasswordPolice pp = new PasswordPolice(this.context);
    return pp.getIIQPasswordConstraints(this.userContext.getLocale(),
        this.userContext.getUserTimeZone(), false);
  }

  /**
   * Change the password for a user
   *
   * @param requestee   The user whose password is being changed.
   * @param password    The new password
   * @param resetRequired Whether the user must create a new password on the next login
   * @return The workflow result
   * @throws GeneralException GeneralException
   */
  public WorkflowResultItem changePassword(Identity requestee, String password, boolean resetRequired) throws GeneralException {

    // The requester is the logged-in user. It must be non-null whenever a password is given,
    // because validation reads its capabilities.
    Identity requester = this.userContext.getLoggedInUser();
    //only validate if there is a password to validate
    if (!Util.isNullOrEmpty(password)) {
      // A null or empty password skips policy checks entirely, yet the plan and workflow still run
      // with that value.
      this.validateNewPassword(requester, requestee, password);
    }

    // if they said a password reset is required, set it
    if (resetRequired) {
      PasswordPolice pp = new PasswordPolice(this.context);
      // The expiry is set on the requestee before the workflow launches, and buildPlan also
      // carries EXPIRE_NOW into the account request.
      pp.setPasswordExpiration(requestee, Expiry.EXPIRE_NOW);
    }

    // build the plan and launch the workflow
    ProvisioningPlan plan = this.buildPlan(requester, requestee, password, resetRequired);
    WorkflowSession wfSession = new IdentityLifecycler(context).launchUpdate(null, requestee, plan);

    // create the return item and return it
    return new WorkflowSessionService(context, null, wfSession).createWorkflowResult(this.userContext, true);
  }

  /**
   * Builds the provisioning plan to change the password.
   *
   * @param requester       The user who requested the password change.
   * @param requestee       The user whose password is being changed.
   * @param password        The new password.
   * @param resetRequired   If a password reset is required on next login
   * @return The provisioning plan
   * @throws GeneralException GeneralException
   */
  ProvisioningPlan buildPlan(Identity requester, Identity requestee,
                             String password, boolean resetRequired) throws GeneralException {
    // build the account request to set the password
    ProvisioningPlan.AccountRequest acctReq = new ProvisioningPlan.AccountRequest();
    acctReq.setOperation(ProvisioningPlan.AccountRequest.Operation.Modify);
    acctReq.setApplication("IIQ");

    // Without a required reset, the account request takes USE_RESET_EXPIRY instead.
    Expiry expiry = resetRequired ? Expiry.EXPIRE_NOW : Expiry.USE_RESET_EXPIRY;
    PasswordHelper.addPasswordChangesToAccountRequest(requestee, password, acctReq, expiry);

    // build a plan and set the user we are changing
    ProvisioningPlan plan = new ProvisioningPlan();
    plan.setIdentity(requestee);
    plan.addRequester(requester);
    plan.setSource(Source.UI);

    // add in the account request for the password modification
    plan.add(acctReq);

    return plan;
  }

  /**
   * Validate that the new password is compliant with the password policy.
   *
   * @param requester        The user who requested the password change.
   * @param requestee        The user whose password is being changed.
   * @param proposedPassword The new password for the end user
   * @throws GeneralException Any password policy violations.
   */
  private void validateNewPassword(Identity requester, final Identity requestee, String proposedPassword)
      throws GeneralException {
    PasswordPolice pp = new PasswordPolice(this.context);
    // Admin status comes from the requester's effective capabilities, not the requestee's. It is
    // passed to checkPassword when the new password is checked.
    boolean admin =
        Capability.hasSystemAdministrator(requester.getCapabilityManager().getEffectiveCapabilities());
    // Any policy violation is thrown as a GeneralException, which stops changePassword before the
    // expiry, the plan or the workflow is touched.
    pp.checkPassword(requestee, proposedPassword, admin);
  }
}
