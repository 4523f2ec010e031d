/*
 * Checks a BasePluginPolicyExecutor subclass that queries the identity table through the base
 * class's getConnection and prepareStatement. The test commits one inactive and one active
 * identity under run-unique names, evaluates the executor against each with an unsaved Policy, and
 * expects exactly one violation, for the inactive identity. That violation must carry the
 * identity, the policy name, the description passed to createViolation as its constraint name, and
 * an Open status.
 */
package branobex.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.object.Policy;
import branobex.object.PolicyViolation;
import branobex.server.Starter;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;

/**
 * A plugin policy executor reading the program's database through its plugin connection.
 */
class BasePluginPolicyExecutorTest {

    /**
     * Prefix that keeps the committed identity names distinct from those of earlier runs.
     */
    static final String RUN = "pp" + Long.toString(System.nanoTime(), 36) + "_";

    /** Flags identities the database holds as inactive. */
    static class InactiveExecutor extends BasePluginPolicyExecutor {
        @Override
        public String getPluginName() {
            return "InactiveCheck";
        }

        @Override
        public List<PolicyViolation> evaluate(BranoBexContext context, Policy policy, Identity identity)
            throws GeneralException {
            List<PolicyViolation> found = new ArrayList<>();
            // Try-with-resources closes the result set, the statement and the connection, in that
            // order, on success and on failure. The table name goes through brandTableName, and
            // the identity name is bound as the single parameter.
            try (Connection con = getConnection();
                 PreparedStatement st = prepareStatement(con,
                     "select inactive from " + BrandingServiceFactory.getService().brandTableName("spt_identity")
                     + " where name = ?", identity.getName());
                 ResultSet rs = st.executeQuery()) {
                // Only the first row is read; an unknown name (no row) and a false inactive column
                // both leave the list empty.
                if (rs.next() && rs.getBoolean(1))
                    found.add(createViolation(policy, identity, "Inactive identity"));
            } catch (SQLException e) {
                // The SQLException is wrapped because evaluate may only throw GeneralException.
                throw new GeneralException(e);
            }
            return found;
        }
    }

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void inactiveIdentityViolatesAndActiveDoesNot() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            Identity gone = new Identity();
            gone.setName(RUN + "gone");
            gone.setInactive(true);
            Identity here = new Identity();
            here.setName(RUN + "here");
            ctx.saveObject(gone);
            ctx.saveObject(here);
            // The commit comes before evaluate because the executor reads through its own
            // connection rather than through ctx.
            ctx.commitTransaction();
            Policy policy = new Policy();
            policy.setName(RUN + "policy");

            InactiveExecutor executor = new InactiveExecutor();
            List<PolicyViolation> violations = executor.evaluate(ctx, policy, gone);
            assertEquals(1, violations.size());
            PolicyViolation v = violations.get(0);
            assertEquals(gone, v.getIdentity());
            assertEquals(RUN + "policy", v.getPolicyName());
            assertEquals("Inactive identity", v.getConstraintName());
            assertEquals(PolicyViolation.Status.Open, v.getStatus());
            // here exists in the table with inactive false, so the result is an empty list.
            assertTrue(executor.evaluate(ctx, policy, here).isEmpty());
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
