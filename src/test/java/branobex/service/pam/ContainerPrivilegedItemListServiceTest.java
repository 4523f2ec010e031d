/*
 * Lists a container's privileged items through ContainerPrivilegedItemListService against stored
 * objects: an application, a privileged-data managed attribute on it and a target. The target's
 * items are a bare value naming the managed attribute, a map carrying its own type, and a bare
 * value nothing describes. setUp records each saved object at the front of saved, and tearDown
 * walks that list to remove them in reverse order. The test expects the first item typed from the
 * managed attribute's type attribute, the second to keep its own type, and the third to stay
 * untyped.
 */
package branobex.service.pam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.ManagedAttribute;
import branobex.object.Target;
import branobex.server.Starter;
import branobex.service.BaseListResourceColumnSelector;
import branobex.tools.GeneralException;

/**
 * A container's privileged items listed, the untyped ones typed from their
 * privileged-data managed attribute.
 */
class ContainerPrivilegedItemListServiceTest {

    /**
     * The base-36 nanoTime prefix keeps every stored name unique for this run.
     */
    static final String RUN = "cpi" + Long.toString(System.nanoTime(), 36);
    static final List<BranoBexObject> saved = new ArrayList<>();
    /**
     * Set only after the commit and read by the test, so the test relies on setUp.
     */
    static String containerId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Application app = new Application();
            app.setName(RUN + "vault");
            save(ctx, app);
            ManagedAttribute data = new ManagedAttribute();
            data.setApplication(app);
            data.setType(ContainerPrivilegedItemListService.OBJECT_TYPE_PRIVILEGED_DATA);
            // This value is what the container's bare string RUN+"root" refers to, and the managed
            // attribute's "type" attribute supplies that item's type.
            data.setValue(RUN + "root");
            Attributes<String, Object> atts = new Attributes<>();
            atts.put("type", "Password");
            data.setAttributes(atts);
            save(ctx, data);
            Map<String, Object> typed = new HashMap<>();
            typed.put("value", RUN + "key");
            typed.put("type", "SSHKey");
            Target safe = new Target();
            safe.setName(RUN + "safe");
            safe.setApplication(app);
            safe.setAttribute(ContainerService.ATT_PRIVILEGED_ITEMS,
                              new ArrayList<Object>(Arrays.asList(RUN + "root", typed, RUN + "unknown")));
            save(ctx, safe);
            ctx.commitTransaction();
            // The id is read after the commit.
            containerId = safe.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    static void save(BranoBexContext ctx, BranoBexObject o) throws GeneralException {
        ctx.saveObject(o);
        // Inserting at index 0 reverses the order, so tearDown removes the target, then the
        // managed attribute, then the application, each before the object it references.
        saved.add(0, o);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            for (BranoBexObject o : saved) {
                // Each object is re-read in the new context by class and id; ones already gone are
                // skipped.
                BranoBexObject current = ctx.getObjectById(o.getClass(), o.getId());
                if (current != null)
                    ctx.removeObject(current);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void listsTheItemsTypingTheUntypedOnes() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ContainerPrivilegedItemListService service = new ContainerPrivilegedItemListService(ctx, null,
                new BaseListResourceColumnSelector("pamUiContainerPrivilegedItemList"));
            ListResult result = service.getPrivilegedItems(new ContainerService(ctx, containerId));
            Map<Object, Object> types = new HashMap<>();
            for (Object row : result.getObjects())
                types.put(((Map<?, ?>) row).get("value"), ((Map<?, ?>) row).get("type"));
            // All three entries are listed, including the one no privileged data describes.
            assertEquals(3, result.getCount());
            assertEquals("Password", types.get(RUN + "root"));
            assertEquals("SSHKey", types.get(RUN + "key"));
            // no privileged data describes it: it stays untyped
            assertEquals(null, types.get(RUN + "unknown"));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
