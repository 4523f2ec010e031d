/*
 * Checks that IntegrationManager.getExecutor turns a configured class name into an executor. A
 * class implementing the older branobex.object.IntegrationExecutor comes back wrapped in
 * ExecutorAdapter, and the old finishRoleDefinition must still receive the configuration. A
 * current executor class comes back unwrapped, and a class implementing neither interface is
 * refused with a GeneralException.
 */
package branobex.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.integration.remedy.RemedyIntegrationExecutor;
import branobex.object.Bundle;
import branobex.object.IntegrationConfig;
import branobex.tools.GeneralException;

/**
 * Executors are loaded from the class an IntegrationConfig names; those of
 * the older interface are reached through the adapter.
 */
class IntegrationManagerTest {

    /** An executor of the older interface, recording what it was given. */
    public static class OldExecutor implements branobex.object.IntegrationExecutor {
        /**
         * Static so the test can read it after the adapter makes the call; it holds only the value
         * from the last call.
         */
        static String seen;

        @Override
        public void finishRoleDefinition(IntegrationConfig config, Bundle src, RoleDefinition dest) {
            // Joins the config name, the source bundle name and the destination name with slashes,
            // so the values below give helpdesk/Clerk/Clerk.
            seen = config.getName() + "/" + src.getName() + "/" + dest.getName();
        }
    }

    /**
     * The job: an older executor is wrapped in the adapter, which hands it
     * the configuration the executor was configured with.
     */
    @Test
    void olderExecutorIsCalledThroughTheAdapter() throws Exception {
        IntegrationConfig config = new IntegrationConfig();
        config.setName("helpdesk");
        config.setExecutor(OldExecutor.class.getName());
        IntegrationExecutor exec = IntegrationManager.getExecutor(config);
        assertTrue(exec instanceof ExecutorAdapter);

        // The adapter's finishRoleDefinition takes no config argument, so the helpdesk name
        // checked below has to reach the old method from this config.
        exec.configure(null, config);
        Bundle role = new Bundle();
        role.setName("Clerk");
        Map<String, Object> map = new HashMap<>();
        map.put("name", "Clerk");
        // The name entry of the map is the destination name, the third part of the recorded
        // string.
        exec.finishRoleDefinition(role, new RoleDefinition(map));
        assertEquals("helpdesk/Clerk/Clerk", OldExecutor.seen);

        // The overload that takes a class name returns a current executor as it is, with no
        // adapter around it.
        assertTrue(IntegrationManager.getExecutor(RemedyIntegrationExecutor.class.getName()) instanceof RemedyIntegrationExecutor);
    }

    /**
     * A class that is no executor is refused.
     */
    @Test
    void classThatIsNoExecutorIsRefused() {
        // StringBuilder implements neither executor interface, so loading it must fail, and the
        // message must say so.
        GeneralException e = assertThrows(GeneralException.class, () -> IntegrationManager.getExecutor("java.lang.StringBuilder"));
        assertTrue(String.valueOf(e.getMessage()).contains("is not an IntegrationExecutor"), e.getMessage());
    }
}
