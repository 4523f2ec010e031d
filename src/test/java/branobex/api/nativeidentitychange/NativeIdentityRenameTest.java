/*
 * Integration test for the custom rename path. It saves an application, an identity and a link
 * whose native identity is a DN, and commits them. It then passes a Modify account request
 * carrying the new-name attribute to propagateCustomNativeIdentityRename. After clearing the cache
 * it reloads the link and checks that both the native identity and the distinguishedName attribute
 * hold the rebuilt DN, that exactly one change event was recorded, and that rename metadata
 * exists.
 */
package branobex.api.nativeidentitychange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.ProvisioningPlan;
import branobex.object.QueryOptions;
import branobex.server.Starter;

/**
 * Custom account renames (AC_NewName in a provisioning plan), on the PostgreSQL of .ci/run.
 */
class NativeIdentityRenameTest {

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * The identity's account on the application is found, its DN gets the new common name
     * under the same parent, and a change event records old and new native identity.
     */
    @Test
    void newNameRenamesTheAccountAndRecordsAnEvent() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // A base-36 rendering of the nanosecond clock makes every name unique per run, so
            // repeated runs against the same database do not collide on names.
            String tag = Long.toString(System.nanoTime(), 36);
            Application app = new Application();
            app.setName("nicApp" + tag);
            ctx.saveObject(app);
            Identity identity = new Identity();
            identity.setName("nicUser" + tag);
            ctx.saveObject(identity);
            // Only the first RDN changes: with tag t, CN=Bobt becomes CN=Robertt while the OU and
            // DC suffix stays, which is the newDn asserted below.
            String oldDn = "CN=Bob" + tag + ",OU=Users,DC=example,DC=com";
            Link link = new Link();
            link.setIdentity(identity);
            link.setApplication(app);
            link.setNativeIdentity(oldDn);
            link.setUuid("uuid-" + tag);
            link.setAttribute("distinguishedName", oldDn);
            ctx.saveObject(link);
            ctx.commitTransaction();

            ProvisioningPlan plan = new ProvisioningPlan();
            ProvisioningPlan.AccountRequest req = new ProvisioningPlan.AccountRequest();
            req.setOp(ProvisioningPlan.ObjectOperation.Modify);
            req.setApplication(app.getName());
            req.setNativeIdentity(oldDn);
            // The request is keyed by application name and the old DN, and the attribute carries
            // only the bare new common name, not a whole DN.
            req.add(new ProvisioningPlan.AttributeRequest(NativeIdentityChangeUtil.ATTR_AC_NEW_NAME,
                                                          ProvisioningPlan.Operation.Set, "Robert" + tag));
            plan.add(req);

            NativeIdentityChangeUtil.propagateCustomNativeIdentityRename(ctx, identity,
                                                                         Collections.singletonList(plan));
            // Decaching drops cached objects, so the reads below show what the rename stored.
            ctx.decache();

            String newDn = "CN=Robert" + tag + ",OU=Users,DC=example,DC=com";
            Link renamed = ctx.getObjectById(Link.class, link.getId());
            assertEquals(newDn, renamed.getNativeIdentity());
            assertEquals(newDn, renamed.getAttribute("distinguishedName"));
            // The link is new for this run, so finding two events here would mean the rename was
            // recorded twice.
            List<NativeIdentityChangeEvent> events = ctx.getObjects(NativeIdentityChangeEvent.class,
                new QueryOptions(Filter.eq("linkId", link.getId())));
            assertEquals(1, events.size());
            assertEquals(oldDn, events.get(0).getOldNativeIdentity());
            assertEquals(newDn, events.get(0).getNewNativeIdentity());
            // Only the presence of this metadata is checked, not its content.
            assertTrue(renamed.getAttributeMetaData("renamedAccountNativeIdentities") != null);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
