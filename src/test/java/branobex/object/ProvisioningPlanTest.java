/*
 * Checks that a provisioning plan keeps its account, attribute, permission and argument data
 * through its XML form and its map form, and that the map form can be read by the integration
 * layer's ProvisioningPlan. It also checks that the logging copy masks password values and that
 * emptiness depends on the operations the requests carry. Most tests start from plan(), which
 * builds a new plan on every call, so a test that changes its plan cannot affect another test.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.tools.xml.XMLObjectFactory;

class ProvisioningPlanTest {

    /**
     * Builds one Modify account request on "AD" for "cn=jdoe" inside a plan whose native identity
     * is "jdoe". The request carries a two-valued groups Add, a password Set and a "uuid"
     * argument, so each form under test has a list value, a single value and an argument to carry.
     */
    private static ProvisioningPlan plan() {
        AccountRequest acct = new AccountRequest(AccountRequest.Operation.Modify, "AD", null, "cn=jdoe");
        acct.add(new AttributeRequest("groups", Operation.Add, Arrays.asList("Admins", "Users")));
        acct.add(new AttributeRequest(ProvisioningPlan.ATT_PASSWORD, Operation.Set, "s3cret"));
        // put stores an argument beside the attribute requests rather than as one of them; it
        // comes back through getString("uuid") after XML and through get("uuid") in the map form.
        acct.put("uuid", "u-1");
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setNativeIdentity("jdoe");
        plan.add(acct);
        return plan;
    }

    /**
     * The XML form reads back to the same account and attribute requests, with their
     * operations, values and arguments.
     */
    @Test
    void xmlRoundTripKeepsRequests() throws Exception {
        String xml = plan().toXml();
        // The cast relies on toXml writing a plan as its root element, so that parsing gives a
        // ProvisioningPlan back.
        ProvisioningPlan back = (ProvisioningPlan) XMLObjectFactory.getInstance().parseXml(null, xml, false);

        assertEquals("jdoe", back.getNativeIdentity());
        AccountRequest acct = back.getAccountRequests().get(0);
        assertEquals("AD", acct.getApplication());
        assertEquals("cn=jdoe", acct.getNativeIdentity());
        // The request was built with AccountRequest.Operation.Modify, and getOp reports it as
        // ObjectOperation.Modify, so the two enums must line up by name.
        assertEquals(ObjectOperation.Modify, acct.getOp());
        assertEquals("u-1", acct.getString("uuid"));
        List<AttributeRequest> atts = acct.getAttributeRequests();
        assertEquals(2, atts.size());
        assertEquals(Operation.Add, atts.get(0).getOperation());
        // The group values come back as a list in their original order, so a multi-valued
        // attribute is neither split nor joined into text.
        assertEquals(Arrays.asList("Admins", "Users"), atts.get(0).getValue());
        // The password is found by name, not by position, and is still unmasked here; only the
        // copy from getLoggingPlan masks it.
        assertEquals("s3cret", acct.getAttributeRequest(ProvisioningPlan.ATT_PASSWORD).getValue());
    }

    /**
     * The map form is the one the integration layer's plan reads: identity, accounts with
     * their operation, attributes and arguments.
     */
    @Test
    void mapFormIsReadByIntegrationPlan() {
        Map<String, Object> map = plan().toMap();
        // The integration plan is built straight from the map with no XML in between, and it
        // reports operations as strings, so "Modify" and "Add" are compared as text.
        branobex.integration.ProvisioningPlan ip = new branobex.integration.ProvisioningPlan(map);

        assertEquals("jdoe", ip.getIdentity());
        branobex.integration.ProvisioningPlan.AccountRequest acct =
            (branobex.integration.ProvisioningPlan.AccountRequest) ip.getAccountRequests().get(0);
        assertEquals("AD", acct.getApplication());
        assertEquals("cn=jdoe", acct.getNativeIdentity());
        assertEquals("Modify", acct.getOperation());
        assertEquals("u-1", acct.get("uuid"));
        branobex.integration.ProvisioningPlan.AttributeRequest att =
            (branobex.integration.ProvisioningPlan.AttributeRequest) acct.getAttributeRequests().get(0);
        assertEquals("groups", att.getName());
        assertEquals("Add", att.getOperation());
        assertEquals(Arrays.asList("Admins", "Users"), att.getValue());
    }

    /**
     * An object request's map form carries its permission requests and arguments.
     */
    @Test
    void objectRequestMapCarriesPermissionsAndArguments() {
        ObjectRequest obj = new ObjectRequest();
        obj.setType("Target");
        obj.setNativeIdentity("/share");
        obj.add(new PermissionRequest("/share", Operation.Add, "read"));
        obj.put("uuid", "u-2");
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(obj);

        // The plan's ATT_PLAN_OBJECTS entry is a list of object-request maps, and each of those
        // holds a list of permission maps under ATT_ACCOUNT_PERMISSIONS. An object request
        // therefore uses the same key for permissions as an account request does, and it keeps its
        // arguments as a nested map under ATT_ACCOUNT_ARGUMENTS.
        Map<?, ?> map = (Map<?, ?>) ((List<?>) plan.toMap().get(ProvisioningPlan.ATT_PLAN_OBJECTS)).get(0);
        Map<?, ?> perm = (Map<?, ?>) ((List<?>) map.get(ProvisioningPlan.ATT_ACCOUNT_PERMISSIONS)).get(0);
        assertEquals("/share", perm.get(ProvisioningPlan.ATT_PERMISSION_TARGET));
        assertEquals("u-2", ((Map<?, ?>) map.get(ProvisioningPlan.ATT_ACCOUNT_ARGUMENTS)).get("uuid"));
    }

    /**
     * A logging plan masks the secret attribute values of a copy; the plan keeps them.
     */
    @Test
    void loggingPlanMasksSecrets() throws Exception {
        ProvisioningPlan plan = plan();
        // The original's password is checked after masking, so getLoggingPlan must not change the
        // attribute requests that the original plan still holds.
        ProvisioningPlan logged = ProvisioningPlan.getLoggingPlan(plan);

        AccountRequest acct = logged.getAccountRequests().get(0);
        // Only the password value becomes SECRET_MASK; the groups list is left as it was.
        assertEquals(ProvisioningPlan.SECRET_MASK, acct.getAttributeRequest("password").getValue());
        assertEquals(Arrays.asList("Admins", "Users"), acct.getAttributeRequest("groups").getValue());
        assertEquals("s3cret", plan.getAccountRequests().get(0).getAttributeRequest("password").getValue());
        // A null plan gives null back rather than an exception.
        assertNull(ProvisioningPlan.getLoggingPlan(null));
    }

    /**
     * A plan is empty when its requests do nothing: a Modify without attribute or
     * permission requests; any other account operation counts.
     */
    @Test
    void emptinessFollowsOperations() {
        ProvisioningPlan plan = new ProvisioningPlan();
        assertTrue(plan.isEmpty());
        AccountRequest acct = new AccountRequest(AccountRequest.Operation.Modify, "AD", null, "cn=jdoe");
        plan.add(acct);
        // A Modify that has no attribute or permission requests changes nothing, so the plan still
        // counts as empty even though it now holds a request.
        assertTrue(plan.isEmpty());
        // The request is changed after it was added, and isEmpty sees the change, so the test
        // expects the plan to hold this same request object.
        acct.setOperation(AccountRequest.Operation.Delete);
        assertEquals(ObjectOperation.Delete, acct.getOp());
        assertFalse(plan.isEmpty());
    }
}
