/*
 * Imports one set of objects per class through ImportBean, reusing ImportBeanTest.upload. It then
 * drives page beans against them: three list beans, the application editor saving a mapping held
 * in session scope, the CAM configuration page and the desktop password reset. List checks keep
 * only names with the RUN prefix, so objects from other runs in the same database are ignored.
 * Each bean works on the thread's current context, which the AfterEach hook releases so that the
 * next test starts with a new one.
 */
package branobex.web.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.server.Starter;
import branobex.tools.GeneralException;
import branobex.web.DesktopResetBean;
import branobex.web.application.ApplicationObjectBean;
import branobex.web.group.GroupIndexListBean;
import branobex.web.identity.IdentityIndirectEntitlementListBean;
import branobex.web.timePeriod.TimePeriodList;

/**
 * Pages over imported objects: the lists of the newly mapped classes, the
 * application editor saving a mapping, the desktop password change
 * (PostgreSQL of .ci/run).
 */
class WebPagesTest {

    /**
     * The unique prefix marks every imported object, so names() can pick out just this run's
     * objects.
     */
    static final String RUN = "wpt" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ImportBean bean = new ImportBean();
        bean.setUploadFile(ImportBeanTest.upload("objects.xml", "<?xml version='1.0' encoding='UTF-8'?>\n<branobex>"
            + "<GroupDefinition name='" + RUN + "def'/>"
            + "<GroupIndex name='" + RUN + "idx'><Definition><Reference class='branobex.object.GroupDefinition' name='" + RUN + "def'/></Definition></GroupIndex>"
            + "<TimePeriod name='" + RUN + "tp' classifier='DaysOfWeek'/>"
            + "<TargetAssociation name='" + RUN + "ta' objectId='x' ownerType='A' targetName='share' rights='read'/>"
            + "<Application name='" + RUN + "app' type='NetSuite'><Attributes><Map><entry key='additionalAttributeMapping'>"
            + "<value><Map><entry key='email' value='/r/email'/></Map></value></entry></Map></Attributes></Application>"
            + "<Identity name='" + RUN + "user'/></branobex>"));
        assertEquals("results", bean.importAction());
        // The import left a context bound to the thread, and it is released here so the first test
        // does not inherit it.
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @AfterEach
    void release() throws Exception {
        BranoBexContext ctx = BranoBexFactory.peekCurrentContext();
        if (ctx != null)
            BranoBexFactory.releaseContext(ctx);
    }

    static List<String> names(List<? extends BranoBexObject> objects) {
        // Keeps only names starting with RUN, in the order the list bean returned them.
        return objects.stream().map(BranoBexObject::getName).filter(n -> n.startsWith(RUN)).collect(Collectors.toList());
    }

    @Test
    void importedGroupIndexesTimePeriodsAndTargetAssociationsAreListed() throws Exception {
        assertEquals(List.of(RUN + "idx"), names(new GroupIndexListBean().getObjects()));
        assertEquals(List.of(RUN + "tp"), names(new TimePeriodList().getObjects()));
        // The target association imported above is what this list bean shows.
        assertEquals(List.of(RUN + "ta"), names(new IdentityIndirectEntitlementListBean().getObjects()));
    }

    @Test
    void theApplicationEditorSavesAnEditedMapping() throws Exception {
        ApplicationObjectBean editor = new ApplicationObjectBean();
        Application app = editor.getContext().getObjectByName(Application.class, RUN + "app");
        // The session key is the one the editor reads its edited object from.
        editor.getSessionScope().put(ApplicationObjectBean.class.getName() + ".object", app);
        // A mutable LinkedHashMap copy of the immutable Map.of value goes into session scope as
        // the edited mapping.
        Map<String, String> edited = new LinkedHashMap<>(Map.of("phone", "/r/phone"));
        editor.getSessionScope().put("additionalAttributeMapping", edited);
        // Before save, getMapping already returns the session value rather than the stored entry
        // for "email".
        assertEquals(edited, editor.getMapping("additionalAttributeMapping"));

        assertEquals(ApplicationObjectBean.OUTCOME_EDIT, editor.save());

        BranoBexContext ctx = editor.getContext();
        // decache is called before reading back, so the comparison is against the reloaded
        // application. The session entry must also be gone after save.
        ctx.decache();
        assertEquals(edited, ctx.getObjectByName(Application.class, RUN + "app").getAttributeValue("additionalAttributeMapping"));
        assertNull(editor.getSessionScope().get("additionalAttributeMapping"));
    }

    @Test
    void theCamPageSavesItsFieldsAndRequestsAnInitialization() throws Exception {
        // A private context takes a copy of the original attributes, which may be null, so they
        // can be restored at the end.
        BranoBexContext before = BranoBexFactory.createPrivateContext();
        Configuration original = before.getObjectByName(Configuration.class, "CAMConfiguration");
        Map<String, Object> originalAttributes = (original.getAttributes() != null) ? new LinkedHashMap<>(original.getAttributes()) : null;
        BranoBexFactory.releasePrivateContext(before);
        CAMConfigBean page = new CAMConfigBean();
        // The leading and trailing spaces must be trimmed, as the hostname assertion below checks.
        page.setHostname(" http://127.0.0.1:9150 ");
        // The client secret is set to the bean's SECRET_DUMMY_VALUE constant.
        page.setClientSecret(CAMConfigBean.SECRET_DUMMY_VALUE);
        assertEquals("save", page.saveAction());
        // startInitialization is what turns on the doInitialization flag checked below.
        page.startInitialization();

        BranoBexContext ctx = page.getContext();
        ctx.decache();
        Configuration stored = ctx.getObjectByName(Configuration.class, "CAMConfiguration");
        assertEquals("http://127.0.0.1:9150", stored.getString("hostname"));
        assertTrue(stored.getBoolean("doInitialization"));
        assertEquals("test", page.testAction());

        // The original attributes, or null, are written back and committed, so the shared
        // CAMConfiguration is left as it was.
        stored.setAttributes((originalAttributes != null) ? new Attributes<>(originalAttributes) : null);
        ctx.saveObject(stored);
        ctx.commitTransaction();
    }

    @Test
    void theDesktopResetPageChangesThePasswordOnlyInADesktopResetSession() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        Identity user = ctx.getObjectByName(Identity.class, RUN + "user");
        // The password is stored in encoded form through EncodingUtil, and "old" is the plain text
        // the page is given.
        user.setAttribute("password", branobex.api.EncodingUtil.encode("old"));
        ctx.saveObject(user);
        ctx.commitTransaction();

        DesktopResetBean page = new DesktopResetBean();
        page.setUserName(RUN + "user");
        page.setPassword("old");
        page.setNewPassword("new");
        page.setConfirmPassword("new");
        page.changePassword();
        // Without the desktop reset flag in session scope, the change is refused even though the
        // old password is right.
        assertTrue(!page.isChanged());

        // The flag is stored as the string "true", and the fields are set again before the second
        // attempt.
        page.getSessionScope().put(DesktopResetBean.ATT_DESKTOP_RESET, "true");
        page.setPassword("old");
        page.setNewPassword("new");
        page.setConfirmPassword("new");
        page.changePassword();

        assertTrue(page.isChanged());
        ctx.decache();
        // After the change, "new" authenticates and "old" throws GeneralException.
        assertEquals(RUN + "user", ctx.authenticate(RUN + "user", "new").getName());
        assertThrows(GeneralException.class, () -> ctx.authenticate(RUN + "user", "old"));
    }
}
