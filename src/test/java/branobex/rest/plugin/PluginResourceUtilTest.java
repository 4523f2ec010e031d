/*
 * Calls PluginResourceUtil.authorizeEndpoint with identities built in memory and never saved, and
 * with methods from two nested classes. BareResource has no security annotation, while
 * OpenResource is @PermitAll at class level and its purge method overrides that with @DenyAll. The
 * plain user must be refused on the bare endpoint while an identity holding the system
 * administrator capability passes, and the method annotation must win over the class one.
 */
package branobex.rest.plugin;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.util.Collections;

import javax.annotation.security.DenyAll;
import javax.annotation.security.PermitAll;
import javax.ws.rs.ForbiddenException;

import org.junit.jupiter.api.Test;

import branobex.object.Capability;
import branobex.object.Identity;

/**
 * Endpoints without a rule are for system administrators; method rules override class rules.
 */
class PluginResourceUtilTest {

    @PermitAll
    public static class OpenResource {
        public void read() {
        }

        @DenyAll
        public void purge() {
        }
    }

    public static class BareResource {
        public void read() {
        }
    }

    @Test
    void unannotatedIsAdminOnlyAndMethodRuleWins() throws Exception {
        Identity user = new Identity();
        user.setName("plain");
        Capability sysadmin = new Capability();
        // Only its name marks this capability as system administrator; it carries no rights and is
        // never saved.
        sysadmin.setName(Capability.SYSTEM_ADMINISTRATOR);
        Identity admin = new Identity();
        admin.setName("admin");
        admin.setCapabilities(Collections.singletonList(sysadmin));
        Method bare = BareResource.class.getMethod("read");
        Method open = OpenResource.class.getMethod("read");
        Method purge = OpenResource.class.getMethod("purge");

        assertThrows(ForbiddenException.class,
            () -> PluginResourceUtil.authorizeEndpoint(user, BareResource.class, bare));
        assertDoesNotThrow(() -> PluginResourceUtil.authorizeEndpoint(admin, BareResource.class, bare));
        assertDoesNotThrow(() -> PluginResourceUtil.authorizeEndpoint(user, OpenResource.class, open));
        assertThrows(ForbiddenException.class,
            () -> PluginResourceUtil.authorizeEndpoint(user, OpenResource.class, purge));
    }
}
