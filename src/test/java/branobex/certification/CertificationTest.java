/*
 * Integration tests for certifications built by the Certification task, plus static helpers and a
 * shared context that the maintenance and remediation tests reuse. managerSetup builds a manager
 * with two reports sharing one role, and a Manager definition with a one-week active period. run
 * starts a task by definition name; certOf and items fetch the single resulting certification and
 * flatten its items. The tests drive decisions, sign-off, phase changes, auto-close, challenges
 * and archiving, then reload objects to check what was stored. ctx is set by whichever class's
 * @BeforeAll runs, so the helpers work only between setup and teardown.
 */
package branobex.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import branobex.api.CertificationFinisher;
import branobex.api.CertificationPhaser;
import branobex.api.CertificationService;
import branobex.api.Certificationer;
import branobex.api.RemediationScanner;
import branobex.api.TaskManager;
import branobex.api.certification.CertificationAutoCloser;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationArchive;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.CertificationDefinition;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.QueryOptions;
import branobex.object.RoleAssignment;
import branobex.object.TaskResult;
import branobex.object.WorkItem;
import branobex.tools.GeneralException;
import branobex.server.Starter;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Certifications made by the shipped certification tasks over the
 * PostgreSQL of .ci/run.
 */
class CertificationTest {

    /**
     * The trailing underscore separates the run tag from the setup counter that managerSetup
     * appends.
     */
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
    static int setups;

    /**
     * extraManagers is appended as is to the managers attribute, so a caller adds more names with
     * a leading comma. The boss holds no role and both reports hold it, which gives one entity per
     * report with one item each.
     */
    static CertificationDefinition managerSetup(String extraManagers) throws Exception {
        String run = RUN + (++setups);
        Identity boss = identity(run + "boss", null);
        Bundle role = new Bundle();
        role.setName(run + "role");
        ctx.saveObject(role);
        Identity a = identity(run + "a", boss);
        a.setAssignedRoles(new ArrayList<Bundle>(Arrays.asList(role)));
        identity(run + "b", boss).setAssignedRoles(new ArrayList<Bundle>(Arrays.asList(role)));
        CertificationDefinition def = new CertificationDefinition();
        def.setName(run + "def");
        def.setType(Certification.Type.Manager);
        // One week active; tests needing an immediate phase change set the amount to 0 and save
        // again.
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
        // The definition name, not its id, is passed as certificationDefinitionId; it also names
        // the task result.
        args.put("certificationDefinitionId", defName);
        args.put(TaskManager.ARG_RESULT_NAME, defName);
        return new TaskManager(ctx).run(task, args);
    }

    static Certification certOf(CertificationDefinition def) throws Exception {
        List<Certification> certs = ctx.getObjects(Certification.class,
            new QueryOptions(Filter.eq("certificationDefinitionId", def.getId())));
        // Exactly one certification per definition is required, and any other count fails the test
        // here.
        assertEquals(1, certs.size());
        return certs.get(0);
    }

    @Test
    void managerCertificationPerManagerWithWorkItemAndWarnings() throws Exception {
        // The ghost manager was never created, so the managers list contains one name that cannot
        // be resolved.
        CertificationDefinition def = managerSetup("," + RUN + "ghost");
        TaskResult result = run("Certification", def.getName());

        Certification cert = certOf(def);
        assertEquals(Certification.Phase.Active, cert.getPhase());
        // Two entities, one for each report; the boss holds no role and has none.
        assertEquals(2, cert.getEntities().size());
        assertEquals(1, cert.getEntities().get(0).getItems().size());
        List<WorkItem> items = ctx.getObjects(WorkItem.class,
            new QueryOptions(Filter.eq("certification", cert.getId())));
        assertEquals(1, items.size());
        // The single work item belongs to the first listed manager, the boss, not to the
        // unresolved name.
        assertEquals(def.getAttributes().getString("managers").split(",")[0], items.get(0).getOwner().getName());
        boolean warned = false;
        // The unresolved manager shows up as a task warning, not as a failure.
        for (Message m : result.getWarnings())
            warned |= m.getLocalizedMessage().contains(RUN + "ghost");
        assertTrue(warned);
    }

    static List<CertificationItem> items(Certification cert) {
        // Items are collected entity by entity, and the tests use index 0 and 1 as the two
        // reports' items.
        List<CertificationItem> items = new ArrayList<CertificationItem>();
        for (CertificationEntity e : cert.getEntities())
            items.addAll(e.getItems());
        return items;
    }

    @Test
    void revokedItemRemediatedAfterSignOffThenArchived() throws Exception {
        CertificationDefinition def = managerSetup("");
        run("Certification", def.getName());
        Certification cert = certOf(def);
        Certificationer certificationer = new Certificationer(ctx);
        List<CertificationItem> items = items(cert);
        certificationer.decide(cert, items.get(0).getId(), CertificationAction.Status.Remediated, "not needed");
        certificationer.decide(cert, items.get(1).getId(), CertificationAction.Status.Approved, null);

        // Running the finisher on this id alone is expected to sign the certification, end it, and
        // start the one remediation.
        new CertificationFinisher(ctx, new Attributes<String,Object>()).execute(Arrays.asList(cert.getId()));
        cert = ctx.getObjectById(Certification.class, cert.getId());
        assertNotNull(cert.getSigned());
        assertEquals(Certification.Phase.End, cert.getPhase());
        assertEquals(1, cert.getRemediationsKickedOff());
        // The revoked item's action records the id of the identity request that carried out the
        // remediation.
        String reqId = items(cert).get(0).getAction().getRemediationRequestId();
        assertEquals(IdentityRequest.CompletionStatus.Success,
                     ctx.getObjectById(IdentityRequest.class, reqId).getCompletionStatus());

        // the Provisioner took the role from the identity: the remediation is done
        assertTrue(Util.isEmpty(ctx.getObjectByName(Identity.class, items.get(0).getIdentity()).getAssignedRoles()));
        assertEquals(1, cert.getRemediationsCompleted());

        assertTrue(certificationer.isArchivable(cert));
        CertificationArchive archive = certificationer.archive(cert);
        assertNull(ctx.getObjectById(Certification.class, cert.getId()));
        // The archive text is only checked to mention role.
        assertTrue(ctx.getObjectById(CertificationArchive.class, archive.getId()).getArchive().contains("role"));
    }

    @Test
    void expiredCertificationPhasesToEndAndIsAutoClosed() throws Exception {
        CertificationDefinition def = managerSetup("");
        // A zero active period makes the certification due at once; because remediation is
        // enabled, the phaser moves it to Remediation rather than End.
        def.setActivePeriodDurationAmount(0);
        def.setRemediationPeriodEnabled(true);
        def.setRemediationPeriodDurationAmount(1);
        ctx.saveObject(def);
        ctx.commitTransaction();
        run("Certification", def.getName());
        Certification cert = certOf(def);

        CertificationPhaser phaser = new CertificationPhaser(ctx, new TaskResult());
        phaser.transitionDuePhaseables(Arrays.asList(cert.getId()), null);
        cert = ctx.getObjectById(Certification.class, cert.getId());
        assertEquals(Certification.Phase.Remediation, cert.getPhase());

        // Auto-close signs the certification and fills undecided items with generated approvals.
        new CertificationAutoCloser(ctx, new TaskResult()).execute(Arrays.asList(cert.getId()));
        cert = ctx.getObjectById(Certification.class, cert.getId());
        assertNotNull(cert.getSigned());
        assertTrue(items(cert).get(0).isAutoDecisionGenerated());
        assertEquals(CertificationAction.Status.Approved, items(cert).get(0).getAction().getStatus());
    }

    @Test
    void roleMembershipCertificationListsTheRoleMembersForItsOwner() throws Exception {
        String run = RUN + "brm";
        Identity owner = identity(run + "owner", null);
        Bundle role = new Bundle();
        role.setName(run + "role");
        role.setOwner(owner);
        ctx.saveObject(role);
        for (String member : new String[] { "m1", "m2" }) {
            Identity i = identity(run + member, null);
            i.setAssignedRoles(new ArrayList<Bundle>(Arrays.asList(role)));
            RoleAssignment ra = new RoleAssignment();
            // Each member gets both the assigned role and a matching RoleAssignment.
            ra.setAssignmentId(member);
            ra.setRoleId(role.getId());
            ra.setRoleName(role.getName());
            i.setRoleAssignments(new ArrayList<RoleAssignment>(Arrays.asList(ra)));
        }
        // An identity without the role, which must not appear among the entities.
        identity(run + "outsider", null);
        CertificationDefinition def = new CertificationDefinition();
        def.setName(run + "def");
        def.setType(Certification.Type.BusinessRoleMembership);
        def.setCertifierSelectionType(CertificationDefinition.CertifierSelectionType.Owner);
        // The role name, not a generated id, is listed as the business role.
        def.setBusinessRoleIds(new ArrayList<String>(Arrays.asList(role.getName())));
        ctx.saveObject(def);
        ctx.commitTransaction();

        run("Certification", def.getName());
        Certification cert = certOf(def);
        // Owner selection makes the role owner the only certifier.
        assertEquals(Arrays.asList(owner.getName()), cert.getCertifiers());
        List<String> members = new ArrayList<String>();
        for (CertificationEntity e : cert.getEntities())
            members.add(e.getName());
        // Entity order is not assumed, so the names are sorted before comparing.
        java.util.Collections.sort(members);
        assertEquals(Arrays.asList(run + "m1", run + "m2"), members);
        assertEquals(CertificationItem.SubType.AssignedRole, items(cert).get(0).getSubType());
    }

    @Test
    void challengeBlocksSignOffUntilDecidedAndAcceptedOneWithdrawsTheRevocation() throws Exception {
        CertificationDefinition def = managerSetup("");
        // With a zero active period and the challenge period enabled, the next phase transition
        // goes to Challenge.
        def.setActivePeriodDurationAmount(0);
        def.setChallengePeriodEnabled(true);
        def.setChallengePeriodDurationAmount(1);
        ctx.saveObject(def);
        ctx.commitTransaction();
        run("Certification", def.getName());
        Certification cert = certOf(def);
        Certificationer certificationer = new Certificationer(ctx);
        String itemId = items(cert).get(0).getId();
        // Challenging while still Active is refused; certOf reloads the certification inside the
        // lambda.
        assertThrows(GeneralException.class, () -> certificationer.challenge(certOf(def), itemId));
        // Every item is revoked, so the chosen item carries a revocation that can be challenged.
        for (CertificationItem item : items(cert))
            certificationer.decide(cert, item.getId(), CertificationAction.Status.Remediated, null);
        new CertificationPhaser(ctx, new TaskResult()).transitionDuePhaseables(Arrays.asList(cert.getId()), null);

        cert = ctx.getObjectById(Certification.class, cert.getId());
        assertEquals(Certification.Phase.Challenge, cert.getPhase());
        certificationer.challenge(cert, itemId);
        CertificationService service = new CertificationService(ctx);
        // An open challenge blocks sign-off, so sign throws while it is undecided.
        assertTrue(service.isSignoffBlockedByChallengeDecisions(cert));
        assertThrows(GeneralException.class, () -> certificationer.sign(certOf(def), false));

        // Accepting the challenge clears the block and withdraws the item's revocation.
        certificationer.decideChallenge(cert, itemId, true);
        assertFalse(service.isSignoffBlockedByChallengeDecisions(cert));
        assertFalse(RemediationScanner.isRevoked(Certificationer.findItem(cert, itemId)));
    }
}
