/*
 * Checks that edit page beans persist their changes. Each test builds a bean, edits its object and
 * calls saveAction. It then drops cached objects with decache and reads the store again, which
 * proves the save reached the database. Names carry a per-run suffix and each test removes what it
 * created. The beans bind a context to the thread, and @AfterEach releases it so the next test
 * starts without one.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.ObjectConfig;
import branobex.object.TimePeriod;
import branobex.server.Starter;
import branobex.web.system.IdentityObjectConfigBean;
import branobex.web.system.ObjectConfigBean;
import branobex.web.timePeriod.TimePeriodEditBean;
import branobex.web.timePeriod.TimePeriodList;

/**
 * The ObjectConfig editors and the time period editor save what is changed
 * on their pages (PostgreSQL of .ci/run).
 */
class EditBeansTest {

    /**
     * A base-36 nanoTime suffix makes the attribute, config and time period names unique to each
     * run.
     */
    static final String RUN = "ebt" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @AfterEach
    void release() throws Exception {
        // peekCurrentContext returns null when no context is bound, so a test that never opened
        // one leaves nothing to release.
        BranoBexContext ctx = BranoBexFactory.peekCurrentContext();
        if (ctx != null)
            BranoBexFactory.releaseContext(ctx);
    }

    @Test
    void anIdentityAttributeIsAddedChangedAndRemovedOnTheIdentityConfig() throws Exception {
        // This bean edits the stored ObjectConfig named Identity, which is the name the check
        // after removal reads it by.
        IdentityObjectConfigBean page = new IdentityObjectConfigBean();
        page.setNewAttributeName(RUN);
        page.addAttribute();
        page.getObject().getObjectAttribute(RUN).setDisplayName("Department");
        page.getObject().getObjectAttribute(RUN).setExtendedNumber(3);
        // A null outcome keeps JSF on the same page, and the first message carries the saved key.
        assertNull(page.saveAction());
        assertEquals(BaseEditBean.MSG_SAVED, page.getMessages().get(0).getKey());

        BranoBexContext ctx = page.getContext();
        // decache makes the reopened bean and the lookups below load from the store rather than
        // from the objects just edited.
        ctx.decache();
        IdentityObjectConfigBean reopened = new IdentityObjectConfigBean();
        assertEquals("Department", reopened.getObject().getObjectAttribute(RUN).getDisplayName());
        assertEquals(3, reopened.getObject().getObjectAttribute(RUN).getExtendedNumber());

        // Removing the attribute and saving again returns the Identity config to its state before
        // the test.
        reopened.removeAttribute(reopened.getObject().getObjectAttribute(RUN));
        reopened.saveAction();
        ctx.decache();
        assertNull(ctx.getObjectByName(ObjectConfig.class, "Identity").getObjectAttribute(RUN));
    }

    @Test
    void aConfigNotStoredYetIsCreatedBySave() throws Exception {
        // The anonymous subclass sets the name in an instance initializer and overrides
        // createObject to supply a fresh ObjectConfig for a name that is not stored yet.
        ObjectConfigBean page = new ObjectConfigBean() {
            {
                setObjectName(RUN);
            }

            @Override
            public ObjectConfig createObject() {
                ObjectConfig oc = new ObjectConfig();
                oc.setName(RUN);
                return oc;
            }
        };
        page.setNewAttributeName("region");
        page.addAttribute();
        // Saving a config that has no stored copy must insert it.
        page.saveAction();

        BranoBexContext ctx = page.getContext();
        ctx.decache();
        ObjectConfig stored = ctx.getObjectByName(ObjectConfig.class, RUN);
        // The added attribute is the new config's only one, so it sits at index 0.
        assertEquals("region", stored.getObjectAttributes().get(0).getName());
        // The created config is removed and committed so the name does not linger in the database.
        ctx.removeObject(stored);
        ctx.commitTransaction();
    }

    @Test
    void aChangedTimePeriodIsStoredAndListed() throws Exception {
        // The period is created through a context rather than a bean, so the editor has an
        // existing object to load by id.
        BranoBexContext ctx = BranoBexFactory.createContext();
        TimePeriod period = new TimePeriod();
        period.setName(RUN + "tp");
        period.setClassifier(TimePeriod.ClassifierType.DaysOfWeek);
        period.setInitParameters(new Attributes<String, Object>());
        period.getInitParameters().put("days", List.of("Monday", "Tuesday"));
        ctx.saveObject(period);
        ctx.commitTransaction();
        String id = period.getId();

        // The override answers the object id request parameter with the stored id and returns null
        // for every other parameter, so the bean loads this period as if opened from a link.
        TimePeriodEditBean page = new TimePeriodEditBean() {
            @Override
            public String getRequestParameter(String name) {
                return PARAM_OBJECT_ID.equals(name) ? id : null;
            }
        };
        page.getObject().setDescription("Working days");
        // The init parameters are edited as text: Tuesday becomes Tuesday,Friday and the line
        // hours=9-17 is appended. The saved days list is therefore Monday, Tuesday, Friday, and
        // hours is the string 9-17.
        page.setInitParametersText(page.getInitParametersText().replace("Tuesday", "Tuesday,Friday") + "hours=9-17\n");
        // Unlike the ObjectConfig beans, this save returns OUTCOME_SAVE.
        assertEquals(BaseEditBean.OUTCOME_SAVE, page.saveAction());

        ctx.decache();
        // Reading through TimePeriodList shows that the listing includes the saved period, which
        // is found by its id.
        TimePeriod listed = new TimePeriodList().getObjects().stream()
            .filter(tp -> id.equals(tp.getId())).findFirst().get();
        assertEquals("Working days", listed.getDescription());
        assertEquals(List.of("Monday", "Tuesday", "Friday"), listed.getInitParameters().get("days"));
        assertEquals("9-17", listed.getInitParameters().get("hours"));
        // The classifier set at creation survives the edit.
        assertTrue(listed.getClassifier() == TimePeriod.ClassifierType.DaysOfWeek);
        ctx.removeObject(listed);
        ctx.commitTransaction();
    }
}
