/*
 * Saves an application and a managed attribute under it, then builds a RequestedEntitlement from a
 * map holding only the attribute's id. It checks that the resolved provisioning target names the
 * application, the attribute and the value. One context, created once for the class, handles the
 * saves, the lookup and the removal in the finally block.
 */
package branobex.web.accessrequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningTarget;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * A requested entitlement names the application, attribute and value it
 * asks for.
 */
class RequestedEntitlementTest {

    /**
     * The nanoTime prefix in base 36 keeps the object names of this run apart from anything an
     * earlier run left in the same database.
     */
    static final String RUN = "ret" + Long.toString(System.nanoTime(), 36) + "_";

    static BranoBexContext ctx;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createContext();
    }

    @AfterAll
    static void stop() {
        try {
            // A failed release is ignored so that Starter.stop still runs.
            BranoBexFactory.releaseContext(ctx);
        } catch (GeneralException e) {
            // the program stops below anyway
        }
        Starter.stop();
    }

    @Test
    void requestedEntitlementTargetsItsManagedAttribute() throws Exception {
        Application app = new Application();
        app.setName(RUN + "ldap");
        ctx.saveObject(app);
        ManagedAttribute group = new ManagedAttribute();
        group.setApplication(app);
        group.setAttribute("memberOf");
        group.setValue("cn=" + RUN + "admins");
        ctx.saveObject(group);
        // Both objects are committed before the lookup, and the finally block removes them again
        // whether or not the assertions pass.
        ctx.commitTransaction();
        try {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("id", group.getId());
            ProvisioningTarget target = new RequestedEntitlement(item).getProvisioningTarget(ctx);
            assertEquals(RUN + "ldap", target.getApplication());
            assertEquals("memberOf", target.getAttribute());
            assertEquals("cn=" + RUN + "admins", target.getValue());

            // A map without an "id" entry is rejected by the constructor itself.
            assertThrows(GeneralException.class, () -> new RequestedEntitlement(new HashMap<String, Object>()));
        } finally {
            // Both objects are fetched again by id, and the attribute is removed before the
            // application it points to.
            ctx.removeObject(ctx.getObjectById(ManagedAttribute.class, group.getId()));
            ctx.removeObject(ctx.getObjectById(Application.class, app.getId()));
            ctx.commitTransaction();
        }
    }
}
