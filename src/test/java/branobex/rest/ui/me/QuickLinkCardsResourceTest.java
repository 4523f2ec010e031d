/*
 * Seeds one user whose department attribute matches a dynamic scope, three quick links and two
 * widgets, and registers them in the shared UI configuration. It then calls the REST application's
 * me root in-process as that user. Every object name starts with a per-run tag, so the checks
 * ignore objects already in the store and tearDown removes only what this run added. setUp must
 * finish before any call, because call uses the static rest client built at its end. tearDown
 * takes the run's entries back out of the configuration before it stops the server.
 */
package branobex.rest.ui.me;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.DynamicScope;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.object.QuickLink;
import branobex.object.UIConfig;
import branobex.object.Widget;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.service.quicklink.QuickLinksService;
import branobex.service.widget.WidgetService;

/**
 * The home page's quick link cards, mobile quick links and widgets, read and
 * saved through the REST application's me root, for a user who belongs to
 * one quick link population.
 */
class QuickLinkCardsResourceTest {

    /**
     * The nanosecond clock written in base 36 gives a short tag that differs between runs; names()
     * keeps only entries that start with it.
     */
    static final String RUN = "qlc" + Long.toString(System.nanoTime(), 36);
    static final String USER = RUN + "user";
    /**
     * Stored encoded on the identity in setUp and sent as is in every Basic login made by call.
     */
    static final String PASSWORD = "s3cret!";
    static final String SCOPE = RUN + "scope";
    static final String MINE = RUN + "mine";
    static final String MOBILE = RUN + "mobile";
    static final String OTHER = RUN + "other";
    static final String OPEN_WIDGET = RUN + "open";
    static final String RIGHT_WIDGET = RUN + "right";

    /**
     * Built once, after the store is seeded; call clears its session before every request.
     */
    static InMemoryRest rest;

    @BeforeAll
    static void setUp() throws Exception {
        // The server must be running before a private context can be created.
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(USER);
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            // The department equals the run tag, which is exactly what the scope's match term
            // tests, so this user falls in SCOPE.
            user.setAttribute("department", RUN);
            ctx.saveObject(user);

            // A single term matching department equal to RUN; the quick link populations below are
            // named by this scope.
            IdentitySelector.MatchTerm term = new IdentitySelector.MatchTerm();
            term.setName("department");
            term.setValue(RUN);
            IdentitySelector.MatchExpression exp = new IdentitySelector.MatchExpression();
            exp.setTerms(new ArrayList<>(Arrays.asList(term)));
            IdentitySelector selector = new IdentitySelector();
            selector.setMatchExpression(exp);
            DynamicScope scope = new DynamicScope();
            scope.setName(SCOPE);
            scope.setSelector(selector);
            ctx.saveObject(scope);

            // All three links share one action; only their population options in the UI
            // configuration tell them apart.
            for (String name : new String[] { MINE, MOBILE, OTHER }) {
                QuickLink link = new QuickLink();
                link.setName(name);
                link.setAction("requestAccess");
                ctx.saveObject(link);
            }
            for (String name : new String[] { OPEN_WIDGET, RIGHT_WIDGET }) {
                Widget widget = new Widget();
                widget.setName(name);
                widget.setTitle(name + " title");
                ctx.saveObject(widget);
            }

            // The UI configuration serves the whole server, so an existing one is extended and a
            // new one is made only when none is stored.
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            if (config == null) {
                config = new UIConfig();
                config.setName(UIConfig.OBJ_NAME);
            }
            // Without an attributes map, the puts below would have nothing to write into.
            if (config.getAttributes() == null)
                config.setAttributes(new Attributes<>());
            // map() copies any existing quick link entries, or starts empty, so other links stay
            // configured while this run's three are added.
            Map<String, Object> links = map(config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
            // MINE is granted for the user's own use and MOBILE for use on behalf of others, both
            // within SCOPE; cardsAreListedAndChosen expects both to be listed.
            links.put(MINE, options(QuickLinkLauncher.OPT_ALLOW_SELF, SCOPE));
            Map<String, Object> mobile = options(QuickLinkLauncher.OPT_ALLOW_OTHERS, SCOPE);
            // Only MOBILE carries the mobile flag, so it is the one run link
            // mobileQuickLinksAreListed expects.
            mobile.put(QuickLinksService.OPT_MOBILE, true);
            links.put(MOBILE, mobile);
            // OTHER is granted only to a scope name that is never saved, which keeps the user out
            // of its population.
            links.put(OTHER, options(QuickLinkLauncher.OPT_ALLOW_SELF, RUN + "elsewhere"));
            config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
            Map<String, Object> rights = map(config.getAttributes().get(WidgetService.CONFIG_WIDGET_RIGHTS));
            // RIGHT_WIDGET needs a right the user does not hold; OPEN_WIDGET has no entry here, so
            // it stays visible.
            rights.put(RIGHT_WIDGET, new ArrayList<>(Arrays.asList(RUN + "ViewWidget")));
            config.getAttributes().put(WidgetService.CONFIG_WIDGET_RIGHTS, rights);
            ctx.saveObject(config);
            // Committed before release so that the REST calls, which run in their own contexts,
            // can see the objects.
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // remove() skips objects that are not found, so tearDown still completes when setUp
            // stopped partway.
            remove(ctx, ctx.getObjectByName(Identity.class, USER));
            remove(ctx, ctx.getObjectByName(DynamicScope.class, SCOPE));
            for (String name : new String[] { MINE, MOBILE, OTHER })
                remove(ctx, ctx.getObjectByName(QuickLink.class, name));
            for (String name : new String[] { OPEN_WIDGET, RIGHT_WIDGET })
                remove(ctx, ctx.getObjectByName(Widget.class, name));
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            if (config != null) {
                // Removes only this run's keys from copies of the two maps and puts the copies
                // back, leaving other entries of the shared configuration as they were.
                Map<String, Object> links = map(config.getAttributes().get(QuickLinkLauncher.CONFIG_QUICK_LINKS));
                links.keySet().removeAll(Arrays.asList(MINE, MOBILE, OTHER));
                config.getAttributes().put(QuickLinkLauncher.CONFIG_QUICK_LINKS, links);
                Map<String, Object> rights = map(config.getAttributes().get(WidgetService.CONFIG_WIDGET_RIGHTS));
                rights.remove(RIGHT_WIDGET);
                config.getAttributes().put(WidgetService.CONFIG_WIDGET_RIGHTS, rights);
                ctx.saveObject(config);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // Stopped only after the cleanup is committed and its context released.
        Starter.stop();
    }

    /**
     * The job: all cards the user may use are listed, the user picks one,
     * and their configured cards then hold just that one.
     */
    @Test
    void cardsAreListedAndChosen() throws Exception {
        // With all=true the resource lists every card the user may use, not only the saved ones.
        // After filtering to run-tagged names, MINE comes before MOBILE, and OTHER is absent.
        InMemoryRest.Result all = call("GET", "me/quickLinkCards?all=true", null);
        assertEquals(200, all.status, all.body);
        assertEquals(Arrays.asList(MINE, MOBILE), names(all.json()), all.body);

        // The body is a JSON array with one card object naming MOBILE; 204 means it was stored and
        // nothing is returned.
        InMemoryRest.Result put = call("PUT", "me/quickLinkCards", "[{\"name\":\"" + MOBILE + "\"}]");
        assertEquals(204, put.status, put.body);
        // Without all=true the user's saved cards are listed, which should now be just MOBILE.
        InMemoryRest.Result mine = call("GET", "me/quickLinkCards", null);
        assertEquals(200, mine.status, mine.body);
        assertEquals(Arrays.asList(MOBILE), names(mine.json()), mine.body);
    }

    /**
     * A card of a link outside the user's populations is not saved.
     */
    @Test
    void cardOutsideThePopulationIsRefused() throws Exception {
        // The user is outside OTHER's population, so the save fails, and the failure shows up as
        // status 500.
        InMemoryRest.Result put = call("PUT", "me/quickLinkCards", "[{\"name\":\"" + OTHER + "\"}]");
        assertEquals(500, put.status, put.body);
    }

    /**
     * Mobile clients get only the links marked for mobile.
     */
    @Test
    void mobileQuickLinksAreListed() throws Exception {
        InMemoryRest.Result r = call("GET", "me/mobileQuickLinks", null);
        assertEquals(200, r.status, r.body);
        assertEquals(Arrays.asList(MOBILE), names(r.json()), r.body);
    }

    /**
     * The widgets a user without rights may see leave out the one that needs
     * a right.
     */
    @Test
    void widgetsNeedingARightAreLeftOut() throws Exception {
        // all=true lists every widget; the user holds no rights, so only the widget without a
        // rights entry should appear.
        InMemoryRest.Result r = call("GET", "me/widgets?all=true", null);
        assertEquals(200, r.status, r.body);
        List<String> names = names(r.json());
        assertEquals(true, names.contains(OPEN_WIDGET), r.body);
        assertEquals(false, names.contains(RIGHT_WIDGET), r.body);
    }

    /**
     * Collects the "name" of each element of a JSON array in order and keeps only those prefixed
     * with RUN, dropping objects that belong to other runs or to the shipped configuration.
     */
    static List<String> names(JsonNode list) {
        List<String> names = new ArrayList<>();
        for (JsonNode n : list) {
            String name = n.path("name").asText();
            if (name.startsWith(RUN))
                names.add(name);
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        // Returns a mutable copy of a map value, or an empty map when the value is null or not a
        // map, so callers can change keys and put the result back without touching the stored map.
        return (o instanceof Map) ? new HashMap<>((Map<String, Object>) o) : new HashMap<>();
    }

    /**
     * Builds one option entry: the key mapped to a one-element list holding the scope name, e.g.
     * options(OPT_ALLOW_SELF, SCOPE) gives {OPT_ALLOW_SELF: [SCOPE]}.
     */
    static Map<String, Object> options(String key, String scope) {
        Map<String, Object> options = new HashMap<>();
        options.put(key, new ArrayList<>(Arrays.asList(scope)));
        return options;
    }

    static void remove(BranoBexContext ctx, BranoBexObject o) throws Exception {
        if (o != null)
            ctx.removeObject(o);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // In-process requests, each logging in with HTTP Basic
    //
    //////////////////////////////////////////////////////////////////////

    static InMemoryRest.Result call(String method, String path, String json) throws Exception {
        // Dropping the session makes every request log in with Basic again, so no login state
        // carries over from an earlier call.
        rest.session = null;
        // The JSON content type is sent only when there is a body.
        return rest.call(method, path, json != null ? "application/json" : null, json, InMemoryRest.basic(USER, PASSWORD));
    }
}
