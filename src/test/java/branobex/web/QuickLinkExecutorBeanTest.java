/*
 * Covers quick link launching through QuickLinkExecutorBean for one user whose session lists a
 * single dynamic scope. Setup stores the user, three links and UI config entries: PAGE is allowed
 * for self in that scope, FLOW is allowed for others in it, and OTHER is allowed only in a scope
 * the user lacks. Before each test a fresh context, page bean and executor are made, and both
 * beans' session scopes get the principal and the scope list; results are read back from the page
 * bean's session. Teardown removes what setup added, keeps other links' options, and stops the
 * server.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.QuickLink;
import branobex.object.UIConfig;
import branobex.server.Starter;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.tools.Message;

/**
 * Quick links run through the JSF executor bean for a user in one
 * population: a page link leads to its action with the link handed on, a
 * workflow link asks for identities, and a link outside the user's
 * populations only gives an error.
 */
class QuickLinkExecutorBeanTest {

    /**
     * One per-run suffix serves every name, keeping the links and config entries apart from other
     * runs.
     */
    static final String RUN = "qle" + Long.toString(System.nanoTime(), 36);
    static final String USER = RUN + "user";
    static final String SCOPE = RUN + "scope";
    static final String PAGE = RUN + "page";
    static final String FLOW = RUN + "flow";
    static final String OTHER = RUN + "other";

    BranoBexContext context;
    BaseBean page;
    QuickLinkExecutorBean executor;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(USER);
            ctx.saveObject(user);
            // Each pair is a link name and its action; FLOW uses the workflow action, while the
            // other two name a page outcome.
            String[][] links = { { PAGE, "requestAccess" }, { FLOW, QuickLink.ACTION_WORKFLOW }, { OTHER, "requestAccess" } };
            for (String[] l : links) {
                QuickLink link = new QuickLink();
                link.setName(l[0]);
                link.setAction(l[1]);
                ctx.saveObject(link);
            }
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // A missing UI config or attributes map is created, so setup also works on a database
            // that has neither.
            if (config == null) {
                config = new UIConfig();
                config.setName(UIConfig.OBJ_NAME);
            }
            if (config.getAttributes() == null)
                config.setAttributes(new Attributes<>());
            // map copies the existing options so other links' entries stay; a missing or non-map
            // value gives an empty map.
            Map<String, Object> options = map(config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
            options.put(PAGE, allow(QuickLinkLauncher.OPT_ALLOW_SELF, SCOPE));
            options.put(FLOW, allow(QuickLinkLauncher.OPT_ALLOW_OTHERS, SCOPE));
            // OTHER is tied to a scope that is not in the session's scope list, so the user cannot
            // launch it.
            options.put(OTHER, allow(QuickLinkLauncher.OPT_ALLOW_SELF, RUN + "elsewhere"));
            config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, options);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        // Teardown opens its own private context because each test's context has already been
        // released.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = ctx.getObjectByName(Identity.class, USER);
            // Each object is checked for null, so teardown still works after a setup that failed
            // part way.
            if (user != null)
                ctx.removeObject(user);
            for (String name : new String[] { PAGE, FLOW, OTHER }) {
                QuickLink link = ctx.getObjectByName(QuickLink.class, name);
                if (link != null)
                    ctx.removeObject(link);
            }
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            if (config != null) {
                Map<String, Object> options = map(config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
                // Only this run's three entries are dropped; the rest of the options are saved
                // back.
                options.keySet().removeAll(Arrays.asList(PAGE, FLOW, OTHER));
                config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, options);
                ctx.saveObject(config);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // The server stops only after the cleanup commit, which needs it running.
        Starter.stop();
    }

    @BeforeEach
    @SuppressWarnings("unchecked")
    void login() throws Exception {
        // The context is created for USER, so lookups run as that user.
        context = BranoBexFactory.createContext(USER);
        page = new BaseBean();
        executor = new QuickLinkExecutorBean(page);
        // Both beans get the same principal and scope name, each with its own list instance.
        for (BaseBean bean : new BaseBean[] { page, executor }) {
            bean.getSessionScope().put(BaseBean.ATT_PRINCIPAL, USER);
            bean.getSessionScope().put(QuickLinkLauncher.ATT_DYNAMIC_SCOPE_NAMES, new ArrayList<>(Arrays.asList(SCOPE)));
        }
    }

    @AfterEach
    void logout() throws Exception {
        // Each test's context is released so that none stays bound between tests.
        BranoBexFactory.releaseContext(context);
    }

    /**
     * The job: a page link leads to its action, and the next page finds the
     * link's name in the session.
     */
    @Test
    void pageLinkLeadsToItsAction() throws Exception {
        String outcome = executor.processQuickLink(context.getObjectByName(QuickLink.class, PAGE), null, false);
        assertEquals("requestAccess", outcome);
        // The link's name is left under ARG_QUICK_LINK in the page bean's session for the page
        // that handles the action.
        assertEquals(PAGE, page.getSessionScope().get(QuickLinkLauncher.ARG_QUICK_LINK));
    }

    /**
     * A workflow link the user may run for others first asks for the
     * identities, under the link's workflow token.
     */
    @Test
    void workflowLinkAsksForIdentities() throws Exception {
        String outcome = executor.processQuickLink(context.getObjectByName(QuickLink.class, FLOW), null, true);
        // The outcome joins the workflow action and the link name with a colon, and
        // getWorkflowQuicklink resolves that outcome back to the FLOW link.
        assertEquals(QuickLink.ACTION_WORKFLOW + ":" + FLOW, outcome);
        assertEquals(FLOW, executor.getWorkflowQuicklink(outcome).getName());
    }

    /**
     * A link outside the user's populations leads nowhere and leaves an
     * error for the next page.
     */
    @Test
    @SuppressWarnings("unchecked")
    void linkOutsideThePopulationsIsRefused() throws Exception {
        // A null outcome leaves navigation where it is.
        assertNull(executor.processQuickLink(context.getObjectByName(QuickLink.class, OTHER), null, false));
        // The refusal is stored as a single error message under ATT_SESSION_MESSAGES in the page
        // bean's session.
        List<Message> msgs = (List<Message>) page.getSessionScope().get(BaseBean.ATT_SESSION_MESSAGES);
        assertEquals(1, msgs.size());
        assertEquals(Message.Type.Error, msgs.get(0).getType());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (o instanceof Map) ? new HashMap<>((Map<String, Object>) o) : new HashMap<>();
    }

    /**
     * Builds an options entry that grants key to a single scope, shaped as {key: [scope]}, with a
     * mutable list.
     */
    static Map<String, Object> allow(String key, String scope) {
        Map<String, Object> options = new HashMap<>();
        options.put(key, new ArrayList<>(Arrays.asList(scope)));
        return options;
    }
}
