/*
 * Checks PluginAuthorizationFilter directly, outside Jersey, by setting its resourceInfo field by
 * hand and handing it bare ContainerRequests. The caller is named only through the request
 * property branobex.rest.identityName, so no login takes place. The test saves a capability
 * carrying the ViewDemoPlugin right, one identity holding it and one without, commits, and then
 * expects the filter to let the holder through, throw ForbiddenException for the other and
 * NotAuthorizedException when no name is set.
 */
package branobex.rest.plugin;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.Collections;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.ForbiddenException;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.container.ResourceInfo;

import org.glassfish.jersey.internal.MapPropertiesDelegate;
import org.glassfish.jersey.server.ContainerRequest;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.SPRight;
import branobex.server.Starter;

/**
 * The plugin endpoint filter lets through holders of the endpoint's right and refuses others.
 */
class PluginAuthorizationFilterTest {

    /**
     * Nanosecond clock in base 36 plus an underscore, so the saved capability and identities get
     * names unique to this run.
     */
    static final String RUN = "paf" + Long.toString(System.nanoTime(), 36) + "_";

    /** A plugin endpoint needing the ViewDemoPlugin right. */
    public static class DemoResource {
        @RolesAllowed("ViewDemoPlugin")
        public String list() {
            return "ok";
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

    static PluginAuthorizationFilter filterFor(Method method) {
        PluginAuthorizationFilter filter = new PluginAuthorizationFilter();
        // The anonymous ResourceInfo always reports DemoResource as the class and the given
        // method; DemoResource carries no class-level annotation, so only the method's
        // @RolesAllowed applies.
        filter.resourceInfo = new ResourceInfo() {
            @Override
            public Method getResourceMethod() {
                return method;
            }

            @Override
            public Class<?> getResourceClass() {
                return DemoResource.class;
            }
        };
        return filter;
    }

    static ContainerRequest requestBy(String identityName) {
        ContainerRequest req = new ContainerRequest(URI.create("http://h/plugin/"),
            URI.create("http://h/plugin/demo"), "GET", null, new MapPropertiesDelegate(), null);
        // A null name leaves the property unset, which stands for a caller who has not logged in.
        if (identityName != null)
            req.setProperty("branobex.rest.identityName", identityName);
        return req;
    }

    @Test
    void rightHolderPassesOthersAreRefused() throws Exception {
        // the per-request context of the REST application, which the filter reads
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            SPRight right = new SPRight();
            right.setName("ViewDemoPlugin");
            Capability cap = new Capability();
            cap.setName(RUN + "DemoViewer");
            // The identity receives the right only through this capability, not directly, so the
            // filter must resolve rights through capabilities.
            cap.setRights(Collections.singletonList(right));
            ctx.saveObject(cap);
            Identity viewer = new Identity();
            viewer.setName(RUN + "viewer");
            viewer.setCapabilities(Collections.singletonList(cap));
            Identity plain = new Identity();
            plain.setName(RUN + "plain");
            ctx.saveObject(viewer);
            ctx.saveObject(plain);
            // Committed before filtering, so the identities the filter looks up by name are
            // stored.
            ctx.commitTransaction();

            PluginAuthorizationFilter filter = filterFor(DemoResource.class.getMethod("list"));
            assertDoesNotThrow(() -> filter.filter(requestBy(RUN + "viewer")));
            assertThrows(ForbiddenException.class, () -> filter.filter(requestBy(RUN + "plain")));
            assertThrows(NotAuthorizedException.class, () -> filter.filter(requestBy(null)));
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
