/*
 * Tests PasswordPolicyUtility's check that a policy's constraints can be met together, and
 * PasswordPolice's check of a password against the system configuration. The second test hands
 * PasswordPolice a proxy context that answers only getConfiguration. Any other call therefore
 * fails the test, and the check runs without a started program.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.object.Configuration;
import branobex.object.PasswordPolicy;
import branobex.tools.Message;

public class PasswordPoliceTest {

    /**
     * Builds a policy from alternating key and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static PasswordPolicy policy(Object... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        PasswordPolicy p = new PasswordPolicy();
        p.setPasswordConstraints(m);
        return p;
    }

    @Test
    void policyThatCannotBeMetIsRefusedWithItsReasons() throws Exception {
        List<Message> messages = new ArrayList<>();
        assertTrue(PasswordPolicyUtility.validatePasswordPolicy(
            policy(PasswordPolice.MIN_LENGTH, "8", PasswordPolice.MAX_LENGTH, "16", PasswordPolice.MIN_NUMERIC, "2"), messages::add));
        // A policy whose constraints fit together adds no messages.
        assertTrue(messages.isEmpty());

        // Two conflicts: minimum 10 exceeds maximum 4, and 3 uppercase plus 3 lowercase need 6
        // characters, more than 4; the test expects exactly two messages.
        assertFalse(PasswordPolicyUtility.validatePasswordPolicy(
            policy(PasswordPolice.MIN_LENGTH, "10", PasswordPolice.MAX_LENGTH, "4",
                   PasswordPolice.MIN_UPPER, "3", PasswordPolice.MIN_LOWER, "3"), messages::add));
        assertEquals(2, messages.size(), messages.toString());
    }

    @Test
    void checkPasswordListsEveryRuleBroken() throws Exception {
        Configuration system = new Configuration();
        system.put(PasswordPolice.MIN_LENGTH, 8);
        system.put(PasswordPolice.MIN_NUMERIC, 1);
        system.put(PasswordPolice.MIN_SPECIAL, 1);
        BranoBexContext context = (BranoBexContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BranoBexContext.class}, (proxy, method, args) -> {
                if (method.getName().equals("getConfiguration"))
                    return system;
                throw new AssertionError("unexpected call " + method.getName());
            });
        PasswordPolice police = new PasswordPolice(context);
        // longer1! has 8 characters, one digit and one special character, so it meets all three
        // rules and nothing is thrown.
        police.checkPassword(null, "longer1!", false);
        // short breaks all three rules (5 characters, no digit, no special); the exception must
        // carry every violation, not just the first.
        PasswordPolicyException e = assertThrows(PasswordPolicyException.class,
            () -> police.checkPassword(null, "short", false));
        assertEquals(3, e.getViolations().size(), e.getViolations().toString());
    }
}
