/*
 * Compares CertificationActionDescriber's default remediation description with the localized
 * messages it should match. plan(op) wraps a one-account Modify plan, on "ldap" for "cn=jane" with
 * a single memberOf request, in a ProvisioningPlanEditDTO. A Set request gives the
 * "remed_entity_desc" message and a Remove gives "remove_entity_desc", each filled with the
 * entity's full name. Passing no plan at all also gives "remove_entity_desc".
 */
package branobex.api.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import branobex.object.CertificationAction;
import branobex.object.CertificationEntity;
import branobex.object.ProvisioningPlan;
import branobex.tools.Message;
import branobex.web.certification.ProvisioningPlanEditDTO;

/**
 * The default remediation description follows whether the remediation plan
 * leaves the certifier a value to edit.
 */
class CertificationActionDescriberTest {

    static ProvisioningPlanEditDTO plan(ProvisioningPlan.Operation op) {
        ProvisioningPlan plan = new ProvisioningPlan();
        ProvisioningPlan.AccountRequest account = new ProvisioningPlan.AccountRequest(
                ProvisioningPlan.AccountRequest.Operation.Modify, "ldap", null, "cn=jane");
        account.add(new ProvisioningPlan.AttributeRequest("memberOf", op, "admins"));
        plan.add(account);
        return new ProvisioningPlanEditDTO(plan);
    }

    @Test
    void editablePlanIsDescribedAsRemediationOtherwiseAsRemoval() throws Exception {
        CertificationEntity entity = new CertificationEntity();
        entity.setFullname("Jane Doe");
        CertificationActionDescriber describer =
                new CertificationActionDescriber(CertificationAction.Status.Remediated, null);

        // A Set request leaves the certifier a value to edit, so the describer reports a
        // remediation.
        assertEquals(new Message("remed_entity_desc", "Jane Doe").getLocalizedMessage(),
                describer.getDefaultRemediationDescription(plan(ProvisioningPlan.Operation.Set), entity));
        assertEquals(new Message("remove_entity_desc", "Jane Doe").getLocalizedMessage(),
                describer.getDefaultRemediationDescription(plan(ProvisioningPlan.Operation.Remove), entity));
        assertEquals(new Message("remove_entity_desc", "Jane Doe").getLocalizedMessage(),
                describer.getDefaultRemediationDescription(null, entity));
    }
}
