/*
 * Starts an embedded Jetty server hosting IntegrationServlet. It then runs a manager certification
 * in which every item of one report is revoked and the others approved, and signs it. The
 * RemoteIntegration config points at that servlet and logs in as the certification's manager,
 * whose password is set for this purpose. After sign-off the test expects two remediations started
 * and completed, the role removed from the report, and a recorded request naming the report and
 * the revoked group value.
 */
package branobex.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexFactory;
import branobex.api.Certificationer;
import branobex.api.EncodingUtil;
import branobex.integration.IdentityAuthenticator;
import branobex.integration.IntegrationServlet;
import branobex.integration.RestClient;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationItem;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.IntegrationConfig;
import branobex.server.InternalContext;
import branobex.server.Starter;
import standin.integration.StandInIntegrationHandler;

/**
 * A signed manager certification revoking a role and an entitlement: the
 * revocations go through the Provisioner (the role off the identity, the
 * entitlement to the RemoteIntegration of its application, here the
 * integration servlet with its stand-in handler on port 9371) and the
 * remediation scan counts them completed.
 */
class CertificationRemediationTest {

    /**
     * Kept static so stop can shut down the server started in start.
     */
    static Server jetty;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        CertificationTest.ctx = BranoBexFactory.createPrivateContext();
        jetty = new Server(9371);
        ServletContextHandler handler = new ServletContextHandler();
        ServletHolder servlet = new ServletHolder(new IntegrationServlet());
        // Handler and authenticator are given as class names in init parameters for the servlet to
        // load.
        servlet.setInitParameter("handler", StandInIntegrationHandler.class.getName());
        servlet.setInitParameter("authenticator", IdentityAuthenticator.class.getName());
        handler.addServlet(servlet, "/integration/*");
        jetty.setHandler(handler);
        jetty.start();
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
        BranoBexFactory.releasePrivateContext(CertificationTest.ctx);
        Starter.stop();
    }

    @Test
    void signedRevocationsAreProvisionedAndCountedCompleted() throws Exception {
        String run = CertificationTest.RUN + "rem";
        CertificationDefinition def = CertificationTest.managerSetup("");
        // managerSetup got an empty suffix, so the managers attribute holds only the manager's
        // name.
        Identity boss = CertificationTest.ctx.getObjectByName(Identity.class,
            def.getAttributes().getString("managers"));
        // The identity stores the encoded form, while the REST client config below sends the same
        // password in plain text.
        boss.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode("Pw-" + run));
        Application app = new Application();
        app.setName(run + "ldap");
        CertificationTest.ctx.saveObject(app);
        IntegrationConfig config = new IntegrationConfig();
        config.setName(run + "remote");
        // The executor is named by class, and the application list ties this config to the new
        // application.
        config.setExecutor("branobex.integration.RemoteIntegration");
        Attributes<String,Object> atts = new Attributes<String,Object>();
        atts.put(RestClient.ARG_URL, "http://127.0.0.1:9371/integration");
        atts.put(RestClient.ARG_USERNAME, boss.getName());
        atts.put(RestClient.ARG_PASSWORD, "Pw-" + run);
        config.setAttributes(atts);
        config.setApplications(new ArrayList<Application>(Arrays.asList(app)));
        CertificationTest.ctx.saveObject(config);
        // Cutting the trailing def from the definition name gives the per-setup prefix, so prefix
        // + a is the first report that managerSetup created.
        String setup = def.getName().substring(0, def.getName().length() - "def".length());
        Identity member = CertificationTest.ctx.getObjectByName(Identity.class, setup + "a");
        // The entitlement belongs to the report and to the application served by the remote
        // config, so its revocation is routed to the servlet.
        IdentityEntitlement ent = new IdentityEntitlement();
        ent.setName("memberOf");
        ent.setValue("cn=" + run);
        ent.setApplication(app);
        ent.setNativeIdentity("uid=" + member.getName());
        ent.setIdentity(member);
        CertificationTest.ctx.saveObject(ent);
        CertificationTest.ctx.commitTransaction();

        CertificationTest.run("Certification", def.getName());
        Certification cert = CertificationTest.certOf(def);
        Certificationer certificationer = new Certificationer(CertificationTest.ctx);
        for (CertificationItem item : CertificationTest.items(cert)) {
            // Items are matched by identity name, so both of the report's items (its role and the
            // entitlement) are revoked and the others approved.
            boolean revoke = member.getName().equals(item.getIdentity());
            certificationer.decide(cert, item.getId(),
                revoke ? CertificationAction.Status.Remediated : CertificationAction.Status.Approved, null);
        }
        // Signing directly, without the maintenance task, is expected to start and complete the
        // remediations.
        certificationer.sign(cert, false);

        // Decache first so the counts below come from storage.
        CertificationTest.ctx.decache();
        cert = CertificationTest.ctx.getObjectById(Certification.class, cert.getId());
        // Two remediations: the role and the entitlement of the one revoked report.
        assertEquals(2, cert.getRemediationsKickedOff());
        assertEquals(2, cert.getRemediationsCompleted());
        assertTrue(certificationer.isArchivable(cert));
        Identity revoked = CertificationTest.ctx.getObjectByName(Identity.class, member.getName());
        // Null and an empty list both count as no assigned roles.
        assertTrue(revoked.getAssignedRoles() == null || revoked.getAssignedRoles().isEmpty());
        boolean reached = false;
        // Only the values of the request map are scanned. A request matches when its identity is
        // the report and its plan text mentions the revoked group value.
        for (Map<String,Object> request : StandInIntegrationHandler.getRequests().values())
            reached |= member.getName().equals(request.get("identity"))
                && request.get("plan").toString().contains("cn=" + run);
        assertTrue(reached);
    }
}
