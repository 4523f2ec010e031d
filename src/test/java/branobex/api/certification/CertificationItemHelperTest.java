/*
 * Seeds one application with three ManagedAttributes whose iiqElevatedAccess flags differ. It then
 * asks CertificationItemHelper.getElevatedAccess about EntitlementSnapshots built to match them or
 * miss them. A snapshot matches either by its memberOf value or by a permission target, under the
 * application's name. start saves a system configuration only when none is stored and records that
 * it did. stop deletes the managed attributes before the application, and that configuration only
 * if it was created here; it always releases the context and stops the server.
 */
package branobex.api.certification;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.CertificationItem;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.Permission;
import branobex.object.QueryOptions;
import branobex.server.Starter;

/**
 * Elevated access of certified entitlements, read through the Explanator
 * from the ManagedAttributes in the database.
 */
class CertificationItemHelperTest {

    /**
     * A per-run prefix for the application and entitlement names, so they don't clash with earlier
     * runs.
     */
    static final String RUN = "cih" + Long.toString(System.nanoTime(), 36) + "_";

    static BranoBexContext ctx;
    static boolean createdSystemConfig;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createContext();
        if (ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME) == null) {
            // Saved from ctx.getConfiguration() only when no system configuration is stored yet.
            ctx.saveObject(ctx.getConfiguration());
            createdSystemConfig = true;
        }
        Application app = new Application();
        app.setName(RUN + "app");
        ctx.saveObject(app);
        // "admins" is flagged elevated and "users" is not, so the two values of one attribute give
        // opposite answers.
        ctx.saveObject(ma(app, null, "memberOf", RUN + "admins", true));
        ctx.saveObject(ma(app, null, "memberOf", RUN + "users", false));
        // The permission entry stores its target as the attribute and has no value.
        ctx.saveObject(ma(app, ManagedAttribute.Type.Permission.name(), RUN + "payroll", null, true));
        ctx.commitTransaction();
    }

    /**
     * A null type leaves an ordinary entitlement value; the elevated flag goes into a fresh
     * Attributes map under "iiqElevatedAccess".
     */
    static ManagedAttribute ma(Application app, String type, String attribute, String value, boolean elevated) {
        ManagedAttribute ma = new ManagedAttribute();
        ma.setApplication(app);
        ma.setType(type);
        ma.setAttribute(attribute);
        ma.setValue(value);
        Attributes<String, Object> atts = new Attributes<>();
        atts.put("iiqElevatedAccess", elevated);
        ma.setAttributes(atts);
        return ma;
    }

    @AfterAll
    static void stop() throws Exception {
        try {
            Application app = ctx.getObjectByName(Application.class, RUN + "app");
            // The managed attributes are removed by application id before the application they
            // refer to.
            ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.eq("application.id", app.getId())));
            ctx.removeObject(app);
            if (createdSystemConfig) {
                ctx.removeObjects(Configuration.class, new QueryOptions(Filter.eq("name", Configuration.OBJ_NAME)));
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
            Starter.stop();
        }
    }

    /**
     * A null value leaves out the memberOf attributes and a null target leaves out the permission;
     * for example snapshot(null, RUN + "payroll") carries only one "read" permission on the
     * payroll target.
     */
    static CertificationItem.EntitlementSnapshot snapshot(String value, String target) {
        CertificationItem.EntitlementSnapshot snap = new CertificationItem.EntitlementSnapshot();
        snap.setApplication(RUN + "app");
        if (value != null) {
            Attributes<String, Object> atts = new Attributes<>();
            atts.put("memberOf", value);
            snap.setAttributes(atts);
        }
        if (target != null) {
            Permission p = new Permission();
            p.setTarget(target);
            p.setRights("read");
            snap.setPermissions(Arrays.asList(p));
        }
        return snap;
    }

    @Test
    void entitlementValueFlaggedElevatedGivesElevatedAccess() {
        assertTrue(CertificationItemHelper.getElevatedAccess(snapshot(RUN + "admins", null)));
        assertFalse(CertificationItemHelper.getElevatedAccess(snapshot(RUN + "users", null)));
    }

    @Test
    void permissionTargetFlaggedElevatedGivesElevatedAccess() {
        assertTrue(CertificationItemHelper.getElevatedAccess(snapshot(null, RUN + "payroll")));
    }

    @Test
    void unmanagedValueOrUnknownApplicationIsNotElevated() {
        // A value with no ManagedAttribute is not elevated.
        assertFalse(CertificationItemHelper.getElevatedAccess(snapshot(RUN + "nobody", null)));
        CertificationItem.EntitlementSnapshot snap = snapshot(RUN + "admins", null);
        snap.setApplication(RUN + "missing");
        // An unknown application name is not elevated either, even though the value is one that is
        // flagged elevated.
        assertFalse(CertificationItemHelper.getElevatedAccess(snap));
    }
}
