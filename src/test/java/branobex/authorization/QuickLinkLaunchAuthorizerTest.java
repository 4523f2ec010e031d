/*
 * Tests the quick link launch checks directly by handing the authorizers a hand-built UserContext,
 * without going through the web layer. setUp saves a QuickLink and registers it in the UIConfig
 * quick-link map, with OPT_ALLOW_SELF naming one run-specific scope. The fake context reports
 * whatever scope names and capability a test passes, and draws its context and user from static
 * fields. Those fields are shared by both tests, so setUp must run first. tearDown removes the map
 * entry and the link.
 */
package branobex.authorization;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.QuickLink;
import branobex.object.UIConfig;
import branobex.server.Starter;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.web.UserContext;

/**
 * Launching a quick link is allowed to members of its populations only, and
 * a PAM quick link also needs PAM enabled.
 */
class QuickLinkLaunchAuthorizerTest {

    static final String RUN = "qla" + Long.toString(System.nanoTime(), 36);
    /**
     * The only population allowed for the link; a user reporting this scope name counts as a
     * member.
     */
    static final String SCOPE = RUN + "scope";

    static BranoBexContext ctx;
    static Identity user;
    static QuickLink link;
    /**
     * Earlier value of the quick-link map, possibly absent; its entries are copied so other links
     * stay configured.
     */
    static Object savedLinks;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createPrivateContext();
        link = new QuickLink();
        link.setName(RUN + "link");
        link.setAction("requestAccess");
        ctx.saveObject(link);
        UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
        if (config == null) {
            config = new UIConfig();
            config.setName(UIConfig.OBJ_NAME);
        }
        // A fresh UIConfig may have no attributes map, so one is made before reading from it.
        if (config.getAttributes() == null)
            config.setAttributes(new Attributes<>());
        savedLinks = config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS);
        Map<String, Object> links = new HashMap<>();
        // castMap copies, so the entry is added to a new map that then replaces the stored value.
        if (savedLinks instanceof Map)
            links.putAll(castMap(savedLinks));
        Map<String, Object> options = new HashMap<>();
        options.put(QuickLinkLauncher.OPT_ALLOW_SELF, new ArrayList<>(Arrays.asList(SCOPE)));
        links.put(link.getName(), options);
        config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
        ctx.saveObject(config);
        ctx.commitTransaction();
        // The user is never saved; the authorizers only reach it through getLoggedInUser.
        user = new Identity();
        user.setName(RUN + "user");
    }

    @AfterAll
    static void tearDown() throws Exception {
        try {
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // The map is read again at teardown, so only this run's entry is removed and the other
            // entries are kept.
            Map<String, Object> links = castMap(config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
            links.remove(link.getName());
            config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
            ctx.saveObject(config);
            ctx.removeObject(ctx.getObjectByName(QuickLink.class, link.getName()));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
            Starter.stop();
        }
    }

    /**
     * The job's check: a member of the link's population may launch it, a
     * user in no population may not, unless a system administrator.
     */
    @Test
    void onlyThePopulationMayLaunch() throws Exception {
        QuickLinkLaunchAuthorizer authorizer = new QuickLinkLaunchAuthorizer(link, true);
        // A user in SCOPE passes, and a user whose only scope is another name gets
        // UnauthorizedAccessException.
        assertDoesNotThrow(() -> authorizer.authorize(user(Arrays.asList(SCOPE), null)));
        assertThrows(UnauthorizedAccessException.class,
            () -> authorizer.authorize(user(Arrays.asList(RUN + "elsewhere"), null)));
        Capability admin = new Capability();
        admin.setName(Capability.SYSTEM_ADMINISTRATOR);
        // With no scopes at all, a capability named SYSTEM_ADMINISTRATOR still passes; it is built
        // in memory and never saved.
        assertDoesNotThrow(() -> authorizer.authorize(user(new ArrayList<>(), admin)));
    }

    /**
     * With PAM off, a PAM quick link is refused even to its population.
     */
    @Test
    void pamLinkNeedsPam() throws Exception {
        // The refusal below is only meaningful with PAM disabled, so the test fails here if PAM is
        // on.
        assertFalse(Version.isPAMEnabled());
        assertThrows(UnauthorizedAccessException.class,
            () -> new PamAuthorizer(link, true).authorize(user(Arrays.asList(SCOPE), null)));
    }

    /**
     * Scopes and capability come from the arguments; context and user come from the static fields
     * set in setUp.
     */
    static UserContext user(List<String> scopes, Capability capability) {
        return new UserContext() {
            public BranoBexContext getContext() {
                return ctx;
            }

            public Identity getLoggedInUser() {
                return user;
            }

            public List<Capability> getLoggedInUserCapabilities() {
                // A null capability gives an empty list, not null.
                return (capability != null) ? Arrays.asList(capability) : new ArrayList<>();
            }

            public List<String> getLoggedInUserDynamicScopeNames() {
                return scopes;
            }

            public Locale getLocale() {
                return Locale.ENGLISH;
            }

            public TimeZone getUserTimeZone() {
                return TimeZone.getDefault();
            }
        };
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        // Anything that is not a map, null included, gives an empty map; a map is shallow-copied,
        // so callers can change the result without touching the stored attribute.
        return (o instanceof Map) ? new HashMap<>((Map<String, Object>) o) : new HashMap<>();
    }
}
