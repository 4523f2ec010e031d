/*
 * Tests the SAML assertion consumer servlet by playing the identity provider. Setup makes an RSA
 * key pair, enables SAML with the public key in the configuration, and stores a user.
 * signedResponse builds a response whose assertion names that user, signs the assertion with the
 * private key and Base64-encodes the result. post drives the servlet with a proxy request and a
 * map-backed session, then returns the recorded response. Each test uses a different assertion id
 * because an accepted id is refused afterwards; teardown removes the token for the first test's id
 * along with the user and the settings.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.SAMLToken;
import branobex.server.Starter;
import branobex.web.sso.SAMLAssertionConsumerServlet;

/**
 * A SAML login: the test plays the identity provider, signing an assertion
 * with its key; the assertion consumer logs the NameID's identity in and
 * keeps the assertion id, so the same assertion posted again is refused
 * (PostgreSQL of .ci/run).
 */
class SAMLLoginTest {

    /**
     * The per-run user name also seeds the assertion ids used by the tests.
     */
    static final String USER = "saml" + Long.toString(System.nanoTime(), 36);
    static KeyPair idp;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // A fresh key pair is made for each run; only its public half goes into the configuration,
        // and the private half signs.
        idp = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        Configuration config = ctx.getConfiguration();
        config.put(SAMLAssertionConsumerServlet.CONFIG_SAML_ENABLED, true);
        // The public key is stored as the Base64 text of its encoded form.
        config.put(SAMLAssertionConsumerServlet.CONFIG_IDP_PUBLIC_KEY, Base64.getEncoder().encodeToString(idp.getPublic().getEncoded()));
        ctx.saveObject(config);
        Identity user = new Identity();
        user.setName(USER);
        ctx.saveObject(user);
        ctx.commitTransaction();
        BranoBexFactory.releasePrivateContext(ctx);
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        Configuration config = ctx.getConfiguration();
        config.put(SAMLAssertionConsumerServlet.CONFIG_SAML_ENABLED, null);
        config.put(SAMLAssertionConsumerServlet.CONFIG_IDP_PUBLIC_KEY, null);
        ctx.saveObject(config);
        ctx.removeObject(ctx.getObjectByName(Identity.class, USER));
        // The SAMLToken the servlet kept for the assertion id "_" + USER is removed along with the
        // user.
        ctx.removeObject(ctx.getObjectById(SAMLToken.class, "_" + USER));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
        Starter.stop();
    }

    /** The identity provider's signed response for the user. */
    static String signedResponse(String id) throws Exception {
        // The XML is built by hand: a Response wrapping one Assertion with the given ID, the user
        // as NameID, and a NotOnOrAfter condition far in the future so the assertion has not
        // expired.
        String xml = "<samlp:Response xmlns:samlp='urn:oasis:names:tc:SAML:2.0:protocol' ID='r1'>"
            + "<saml:Assertion xmlns:saml='urn:oasis:names:tc:SAML:2.0:assertion' ID='" + id + "' IssueInstant='2026-01-01T00:00:00Z'>"
            + "<saml:Issuer>http://127.0.0.1:9450/idp</saml:Issuer><saml:Subject><saml:NameID>" + USER + "</saml:NameID></saml:Subject>"
            + "<saml:Conditions NotOnOrAfter='2099-01-01T00:00:00Z'/></saml:Assertion></samlp:Response>";
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the namespaced SAML elements and for the signature
        // code working on them.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // The assertion is the response element's first child because the string has no whitespace
        // between tags.
        Element assertion = (Element) doc.getDocumentElement().getFirstChild();
        // Marking ID as an ID attribute lets the reference "#" + id resolve to this element;
        // without it, signing cannot find the element it references.
        assertion.setIdAttributeNS(null, "ID", true);
        XMLSignatureFactory f = XMLSignatureFactory.getInstance("DOM");
        // Signs the assertion alone, using exclusive canonicalization, RSA-SHA256 and one SHA-256
        // reference to the id with the enveloped transform; DOMSignContext places the signature
        // inside the assertion element.
        f.newXMLSignature(f.newSignedInfo(
                f.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
                f.newSignatureMethod(SignatureMethod.RSA_SHA256, null),
                Collections.singletonList(f.newReference("#" + id, f.newDigestMethod(DigestMethod.SHA256, null),
                    Collections.singletonList(f.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null))),
            null).sign(new DOMSignContext(idp.getPrivate(), assertion));
        StringWriter out = new StringWriter();
        // The signed DOM is serialized and Base64-encoded, since the SAMLResponse form field
        // carries it in that form.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return Base64.getEncoder().encodeToString(out.toString().getBytes(StandardCharsets.UTF_8));
    }

    static ServletStandIns.Response post(String samlResponse, Map<String, Object> session) throws Exception {
        // The request proxy answers the SAMLResponse parameter, getSession with the map-backed
        // session, and getMethod with POST; every other call gets the string /security.
        HttpServletRequest request = ServletStandIns.proxy(HttpServletRequest.class, (name, args) ->
            "getParameter".equals(name) ? ("SAMLResponse".equals(args[0]) ? samlResponse : null)
            : "getSession".equals(name) ? ServletStandIns.session(session)
            : "getMethod".equals(name) ? "POST" : "/security");
        ServletStandIns.Response response = new ServletStandIns.Response();
        new SAMLAssertionConsumerServlet().service(request, response.proxy());
        return response;
    }

    @Test
    void aSignedAssertionLogsInOnceAndIsRefusedWhenReplayed() throws Exception {
        String saml = signedResponse("_" + USER);
        Map<String, Object> session = new HashMap<>();
        ServletStandIns.Response first = post(saml, session);
        // A good login redirects to /security/; if it does not, the assertion prints the servlet's
        // error message.
        assertEquals("/security/", first.redirect, first.errorMessage);
        assertEquals(USER, session.get("principal"));
        assertEquals(Boolean.TRUE, session.get("ssoAuthenticated"));

        // A fresh session shows that the refusal is tied to the assertion id and not to the
        // earlier session.
        Map<String, Object> replay = new HashMap<>();
        // Posting the same signed assertion a second time gives 403.
        assertEquals(403, post(saml, replay).errorCode);
        assertNull(replay.get("principal"));
    }

    /** An assertion changed after signing (another NameID) is refused. */
    @Test
    void aChangedAssertionIsRefused() throws Exception {
        // The assertion is signed first and its NameID text is swapped afterwards, so the signed
        // content no longer matches.
        String xml = new String(Base64.getDecoder().decode(signedResponse("_x" + USER)), StandardCharsets.UTF_8)
            .replace(">" + USER + "<", ">admin<");
        Map<String, Object> session = new HashMap<>();
        ServletStandIns.Response r = post(Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)), session);
        assertEquals(403, r.errorCode);
        // The servlet names the signature failure in its error message.
        assertEquals("The assertion's signature is not valid", r.errorMessage);
        assertNull(session.get("principal"));
    }

    /** A login takes the session to a new id. */
    @Test
    void aLoginRenewsTheSessionId() throws Exception {
        String saml = signedResponse("_s" + USER);
        Map<String, Object> session = new HashMap<>();
        List<String> calls = new ArrayList<>();
        // This request works like the one in post, but it records every method name called so the
        // test can check for changeSessionId.
        HttpServletRequest request = ServletStandIns.proxy(HttpServletRequest.class, (name, args) -> {
            calls.add(name);
            return "getParameter".equals(name) ? ("SAMLResponse".equals(args[0]) ? saml : null)
                : "getSession".equals(name) ? ServletStandIns.session(session)
                : "getMethod".equals(name) ? "POST" : "/security";
        });
        ServletStandIns.Response response = new ServletStandIns.Response();
        new SAMLAssertionConsumerServlet().service(request, response.proxy());
        assertEquals(USER, session.get("principal"), response.errorMessage);
        // A call to changeSessionId on the request shows that the login renewed the session id.
        assertTrue(calls.contains("changeSessionId"));
    }
}
