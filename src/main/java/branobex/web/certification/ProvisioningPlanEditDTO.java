/*
 * Answers whether a certification item's remediation plan has anything the certifier can edit, by
 * scanning its account requests and each one's attribute requests.
 */
package branobex.web.certification;

import branobex.object.ProvisioningPlan;
import branobex.tools.Util;

/**
 * The remediation plan of a certification item as the certifier edits it.
 *
 * An entitlement is editable when the plan sets the attribute to a value
 * (a single-valued attribute: the certifier chooses the new value) rather
 * than removing values from it.
 */
public class ProvisioningPlanEditDTO {

    private final ProvisioningPlan plan;

    /**
     * @param plan the remediation plan; null for no plan
     */
    public ProvisioningPlanEditDTO(ProvisioningPlan plan) {
        this.plan = plan;
    }

    /**
     * True when the plan holds at least one attribute request whose value the
     * certifier can edit.
     */
    public boolean hasEditableEntitlements() {
        // A null plan has nothing to edit.
        if (plan == null) {
            return false;
        }
        for (ProvisioningPlan.AccountRequest account : Util.safeIterable(plan.getAccountRequests())) {
            for (ProvisioningPlan.AttributeRequest attr : Util.safeIterable(account.getAttributeRequests())) {
                // The first Set operation ends the scan with true. Every other operation is
                // skipped, so a plan with no Set request gives false.
                if (ProvisioningPlan.Operation.Set.equals(attr.getOperation())) {
                    return true;
                }
            }
        }
        return false;
    }
}
