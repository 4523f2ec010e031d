/*
 * Checks that a real web login puts the user's dynamic scopes into the session, so that a quick
 * link limited to one of them can launch. Setup uses a private context to store a user, a dynamic
 * scope whose selector matches that user's department, a quick link, and a UI config entry
 * allowing the link for that scope. The map and allow helpers come from QuickLinkExecutorBeanTest.
 * The test copies the login bean's session into the executor bean before launching the link.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.DynamicScope;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.object.QuickLink;
import branobex.object.UIConfig;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.service.quicklink.QuickLinkLauncher;

/**
 * The web login keeps the user's dynamic scopes in the session, so a quick
 * link of the user's population launches from the page (PostgreSQL of .ci/run).
 */
class LoginBeanTest {

    /**
     * The suffix keeps the user, scope and link names distinct per run, and it is also the
     * department value the selector matches.
     */
    static final String RUN = "lb" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(RUN + "user");
            user.setAttribute("department", RUN);
            // The password is stored encoded through EncodingUtil, so the login can check the
            // plain secret against it.
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode("secret"));
            ctx.saveObject(user);
            // The selector matches identities whose department attribute equals RUN, which the new
            // user has.
            IdentitySelector.MatchTerm term = new IdentitySelector.MatchTerm();
            term.setName("department");
            term.setValue(RUN);
            IdentitySelector.MatchExpression exp = new IdentitySelector.MatchExpression();
            exp.setTerms(Arrays.asList(term));
            IdentitySelector selector = new IdentitySelector();
            selector.setMatchExpression(exp);
            DynamicScope scope = new DynamicScope();
            scope.setName(RUN + "scope");
            scope.setSelector(selector);
            ctx.saveObject(scope);
            QuickLink link = new QuickLink();
            link.setName(RUN + "page");
            link.setAction("requestAccess");
            ctx.saveObject(link);
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // Existing quick link options are copied through map, so entries for other links are
            // kept while this link's entry is added.
            Map<String, Object> options = QuickLinkExecutorBeanTest.map(config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
            // This link's entry grants OPT_ALLOW_SELF to the new scope.
            options.put(link.getName(), QuickLinkExecutorBeanTest.allow(QuickLinkLauncher.OPT_ALLOW_SELF, scope.getName()));
            config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, options);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            // The private context is released in finally even when a save fails.
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    @Test
    void aQuickLinkOfTheUsersScopeLaunchesAfterTheWebLogin() throws Exception {
        LoginBean login = new LoginBean();
        login.setUserName(RUN + "user");
        login.setPassword("secret");
        // A successful login returns OUTCOME_HOME.
        assertEquals(LoginBean.OUTCOME_HOME, login.login());

        QuickLinkExecutorBean executor = new QuickLinkExecutorBean(login);
        // Copying the session entries hands the executor what the login stored, including the
        // user's scope names.
        executor.getSessionScope().putAll(login.getSessionScope());
        BranoBexContext context = login.getContext();
        try {
            // When the user's scopes permit the link, the executor returns the link's action as
            // the outcome.
            assertEquals("requestAccess",
                executor.processQuickLink(context.getObjectByName(QuickLink.class, RUN + "page"), null, false));
        } finally {
            BranoBexFactory.releaseContext(context);
        }
    }
}
