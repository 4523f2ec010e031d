package branobex.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import branobex.api.TaskManager;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.object.WorkItem;
import branobex.server.Starter;
import branobex.tools.Message;

/**
 * Certifications made by the shipped certification tasks over the
 * PostgreSQL of .ci/run.
 */
class CertificationTest {

    static final String RUN = "cert" + Long.toString(System.nanoTime(), 36) + "_";

    static BranoBexContext ctx;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createPrivateContext();
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexFactory.releasePrivateContext(ctx);
        Starter.stop();
    }

    /** A manager with two reports holding roles: the definition it gets. */
    static CertificationDefinition managerSetup(String extraManagers) throws Exception {
        Identity boss = identity(RUN + "boss", null);
        Bundle role = new Bundle();
        role.setName(RUN + "role");
        ctx.saveObject(role);
        Identity a = identity(RUN + "a", boss);
        a.setAssignedRoles(new ArrayList<Bundle>(Arrays.asList(role)));
        identity(RUN + "b", boss).setAssignedRoles(new ArrayList<Bundle>(Arrays.asList(role)));
        CertificationDefinition def = new CertificationDefinition();
        def.setName(RUN + "def");
        def.setType(Certification.Type.Manager);
        def.setActivePeriodDurationAmount(1);
        def.setActivePeriodDurationScale(CertificationDefinition.DurationScale.Week);
        Attributes<String,Object> atts = new Attributes<String,Object>();
        atts.put("managers", boss.getName() + extraManagers);
        def.setAttributes(atts);
        ctx.saveObject(def);
        ctx.commitTransaction();
        return def;
    }

    static Identity identity(String name, Identity manager) throws Exception {
        Identity i = new Identity();
        i.setName(name);
        i.setManager(manager);
        ctx.saveObject(i);
        return i;
    }

    static TaskResult run(String task, String defName) throws Exception {
        Map<String,Object> args = new HashMap<String,Object>();
        args.put("certificationDefinitionId", defName);
        return new TaskManager(ctx).run(task, args);
    }

    static Certification certOf(CertificationDefinition def) throws Exception {
        List<Certification> certs = ctx.getObjects(Certification.class,
            new QueryOptions(Filter.eq("certificationDefinitionId", def.getId())));
        assertEquals(1, certs.size());
        return certs.get(0);
    }

    @Test
    void managerCertificationPerManagerWithWorkItemAndWarnings() throws Exception {
        CertificationDefinition def = managerSetup("," + RUN + "ghost");
        TaskResult result = run("Certification", def.getName());

        Certification cert = certOf(def);
        assertEquals(Certification.Phase.Active, cert.getPhase());
        assertEquals(2, cert.getEntities().size());
        assertEquals(1, cert.getEntities().get(0).getItems().size());
        List<WorkItem> items = ctx.getObjects(WorkItem.class,
            new QueryOptions(Filter.eq("certification", cert.getId())));
        assertEquals(1, items.size());
        assertEquals(RUN + "boss", items.get(0).getOwner().getName());
        boolean warned = false;
        for (Message m : result.getWarnings())
            warned |= m.getLocalizedMessage().contains(RUN + "ghost");
        assertTrue(warned);
    }
}
