/*
 * Runs RemedyIntegrationExecutor end to end against an in-process HTTP server that plays the SOAP
 * endpoint. provision builds a one-account plan that adds a group, and the executor posts it. The
 * handler answers with a request id, or with a SOAP fault when the body names the forbidden group.
 * The server is started once for the whole class, and the shared received field lets the test
 * inspect the last body posted.
 */
package branobex.integration.remedy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import branobex.integration.IntegrationExecutor;
import branobex.integration.IntegrationManager;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;

/**
 * A SOAP executor loaded by IntegrationManager posts the plan to a SOAP endpoint, served here
 * on port 9708: the answer's request id is kept, and a fault fails the request.
 */
class SOAPIntegrationTest {

    static HttpServer server;
    /**
     * Written by the server thread and read by the test after provision returns; only the body of
     * the last request is kept.
     */
    static String received;

    @BeforeAll
    static void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9708), 0);
        server.createContext("/soap", exchange -> {
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The request body chooses the answer, so the group passed to provision decides
            // between success and fault.
            boolean fault = received.contains("cn=forbidden");
            String answer = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + (fault ? "<soapenv:Fault><faultstring>Group not allowed</faultstring></soapenv:Fault>"
                         : "<provisionResponse><requestID>INC-42</requestID></provisionResponse>")
                + "</soapenv:Body></soapenv:Envelope>";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // A fault is sent with status 500 and a success with status 200, and the content
            // length is the exact byte count.
            exchange.sendResponseHeaders(fault ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    static ProvisioningResult provision(String group) throws Exception {
        IntegrationConfig config = new IntegrationConfig();
        config.setName("helpdesk");
        config.setExecutor(RemedyIntegrationExecutor.class.getName());
        // The attributes are set first so that getAttributes returns a map the url can be put
        // into.
        config.setAttributes(new Attributes<>());
        config.getAttributes().put("url", "http://127.0.0.1:9708/soap");
        IntegrationExecutor exec = IntegrationManager.getExecutor(config);
        // The executor is configured after it is loaded; the url attribute is where it posts.
        exec.configure(null, config);
        Identity identity = new Identity();
        identity.setName("Erin");
        ProvisioningPlan plan = new ProvisioningPlan();
        ProvisioningPlan.AccountRequest account = new ProvisioningPlan.AccountRequest();
        account.setApplication("Helpdesk");
        account.add(new ProvisioningPlan.AttributeRequest("group", ProvisioningPlan.Operation.Add, group));
        plan.add(account);
        return exec.provision(identity, plan);
    }

    @Test
    void planIsPostedAndFaultsFail() throws Exception {
        // A normal group gives status committed and the requestID taken from the response body.
        ProvisioningResult ok = provision("cn=desk");
        assertEquals("committed", ok.getStatus());
        assertEquals("INC-42", ok.getRequestID());
        assertTrue(received.contains("<identity>Erin</identity>") && received.contains("cn=desk"), received);

        // The forbidden group makes the handler send a fault, so the second call must fail.
        ProvisioningResult failed = provision("cn=forbidden");
        assertEquals("failed", failed.getStatus());
        // The fault's faultstring becomes the message of the first error.
        assertEquals("Group not allowed", failed.getErrors().get(0).getLocalizedMessage());
    }
}
