/*
 * Covers PolicyViolation: its defaults, an XML round trip that stores the identity as a reference
 * and reads it back through SimpleXMLReferenceResolver, the fallback order of its displayable
 * name, and constraint lookup through a BranoBexContext. The context is a dynamic proxy that
 * answers only getObjectById, from a map keyed by class name and id, so any other call fails the
 * test at once.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;

class PolicyViolationTest {

    /**
     * A violation built as the access-history helper and the policy checks build it, closed
     * by mitigation, survives writing to XML and reading back, its identity as a reference.
     */
    @Test
    void violationRoundTripsThroughXml() throws Exception {
        PolicyViolation pv = new PolicyViolation();
        // A new violation is Open and active before anything is set.
        assertEquals(PolicyViolation.Status.Open, pv.getStatus());
        assertTrue(pv.isActive());

        Identity identity = new Identity();
        identity.setId("id-1");
        identity.setName("alice");
        pv.setId("pv-1");
        pv.setIdentity(identity);
        pv.setPolicyId("pol-1");
        pv.setPolicyName("SOD Policy");
        pv.setConstraintId("gc-1");
        pv.setConstraintName("Payables vs Receivables");
        pv.setBundleIdsMarkedForRemediation("b1,b2");
        pv.setStatus(PolicyViolation.Status.Mitigated);
        // Mitigated status and active false are set separately, and the checks below read both
        // back.
        pv.setActive(false);

        String xml = pv.toXml();
        PolicyViolation back = BranoBexObject.parseXml(new SimpleXMLReferenceResolver(), xml);

        // The whole violation must equal the original, and the following lines check its status,
        // flag, identity and bundle ids one by one.
        assertEquals(pv, back);
        assertEquals(PolicyViolation.Status.Mitigated, back.getStatus());
        assertFalse(back.isActive());
        assertEquals("alice", back.getIdentity().getName());
        assertEquals("id-1", back.getIdentity().getId());
        // The comma list comes back as the same single string, not split.
        assertEquals("b1,b2", back.getBundleIdsMarkedForRemediation());
    }

    /**
     * The displayable name falls back from the constraint name to the policy name to the
     * violation's own name.
     */
    @Test
    void displayableNameFallsBack() {
        PolicyViolation pv = new PolicyViolation();
        pv.setName("violation");
        // With only a name set, that name is shown; each later setter takes precedence over it.
        assertEquals("violation", pv.getDisplayableName());
        pv.setPolicyName("SOD Policy");
        assertEquals("SOD Policy", pv.getDisplayableName());
        pv.setConstraintName("Payables vs Receivables");
        assertEquals("Payables vs Receivables", pv.getDisplayableName());
    }

    /**
     * The broken constraint is found among the activity constraints when no generic one has
     * its id, and a violation naming no constraint finds none.
     */
    @Test
    void constraintIsLookedUpByIdInBothKinds() throws Exception {
        ActivityConstraint ac = new ActivityConstraint();
        ac.setId("ac-1");
        Map<String, BranoBexObject> byKey = new HashMap<>();
        byKey.put(ActivityConstraint.class.getName() + ":ac-1", ac);
        // Every method but getObjectById throws, so getConstraint is shown to rely on that lookup
        // alone.
        BranoBexContext ctx = (BranoBexContext) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] { BranoBexContext.class },
            (proxy, method, args) -> {
                if (!method.getName().equals("getObjectById"))
                    throw new UnsupportedOperationException(method.getName());
                // The key is class name plus id; only the ActivityConstraint entry for ac-1
                // exists, so a lookup of that id under any other class gets null.
                return byKey.get(((Class<?>) args[0]).getName() + ":" + args[1]);
            });

        PolicyViolation pv = new PolicyViolation();
        // With no constraint id set, the result is null.
        assertNull(pv.getConstraint(ctx));
        pv.setConstraintId("ac-1");
        // The same instance that sits in the map, so the lookup returns the stored object itself.
        assertSame(ac, pv.getConstraint(ctx));
    }
}
