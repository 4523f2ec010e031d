/*
 * Receives the identity provider's POST of a SAML response. doPost screens the relay state against
 * this server, opens a context, renews the session and passes the encoded response to consume.
 * consume refuses it unless SAML is enabled, verifiedAssertion accepts its signature, it has not
 * expired and SAMLTokenManager has not seen its id before. A fresh login stores the NameID's
 * identity as the session principal, while a pending signature step records the assertion's
 * details beside the principal already present. Any GeneralException becomes a 403 response;
 * success always ends in a redirect, and the context is released first in both cases.
 */
package branobex.web.sso;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Date;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.XMLConstants;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The SAML assertion consumer: the identity provider posts a SAMLResponse
 * (HTTP-POST binding) here. The assertion must carry an XML signature made
 * with the key of the system configuration's samlIdpPublicKey (base64 X.509
 * public key), SAML must be enabled (SAMLEnabled), and its id must not have
 * been used before: each id is kept by SAMLTokenManager until the
 * assertion's NotOnOrAfter, so a replayed assertion is refused. The NameID
 * names the identity. A login sets the session's principal and
 * ssoAuthenticated; during an electronic signature (samlSigAuthPhase) it
 * records the saml* session values that ElectronicSignatureResource reads.
 */
public class SAMLAssertionConsumerServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Log log = LogFactory.getLog(SAMLAssertionConsumerServlet.class);

    public static final String CONFIG_SAML_ENABLED = "SAMLEnabled";
    public static final String CONFIG_IDP_PUBLIC_KEY = "samlIdpPublicKey";
    static final String NS_ASSERTION = "urn:oasis:names:tc:SAML:2.0:assertion";

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Screened before anything else; consume may swap it for the stored samlRedirect, and a
        // null result sends the browser to the context path plus "/".
        String redirect = localRedirect(request, Util.otos(request.getParameter("RelayState")));
        try {
            BranoBexContext context = BranoBexFactory.createContext();
            try {
                String samlResponse = request.getParameter("SAMLResponse");
                if (samlResponse == null)
                    throw new GeneralException("No SAMLResponse given");
                // renewSession runs as an argument before consume checks anything, so even a
                // refused response leaves the session under a new id unless a signature step is
                // pending.
                redirect = consume(context, renewSession(request), samlResponse, redirect);
            } finally {
                // Released in the finally, so a refused assertion still gives the context back;
                // this happens before the error or the redirect is sent.
                BranoBexFactory.releaseContext(context);
            }
        } catch (GeneralException e) {
            log.warn("SAML login refused: " + e.getMessage());
            // The refusal's message goes both to the log and into the 403 body, and no redirect
            // follows.
            response.sendError(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
            return;
        }
        response.sendRedirect((redirect != null) ? redirect : request.getContextPath() + "/");
    }

    /**
     * Check the assertion and log its subject in; returns where to go next.
     */
    String consume(BranoBexContext context, HttpSession session, String samlResponse, String redirect)
            throws GeneralException {
        // The checks run in a fixed order: enabled, signature, expiry, replay, identity. An expiry
        // or replay is therefore only judged once the signature holds.
        Configuration config = context.getConfiguration();
        if (!config.getBoolean(CONFIG_SAML_ENABLED))
            throw new GeneralException("SAML login is not enabled");
        Element assertion = verifiedAssertion(samlResponse, config.getString(CONFIG_IDP_PUBLIC_KEY));
        String id = assertion.getAttribute("ID");
        String nameId = text(assertion, "NameID");
        Element conditions = first(assertion, "Conditions");
        // NotOnOrAfter is optional; without Conditions or the attribute, notOnOrAfter stays null
        // and no expiry is enforced here. An unparsable value makes Joda throw an
        // IllegalArgumentException, which the GeneralException handler in doPost does not catch.
        Date notOnOrAfter = (conditions != null && conditions.hasAttribute("NotOnOrAfter"))
            ? new DateTime(conditions.getAttribute("NotOnOrAfter")).toDate() : null;
        // before() is strict, so an assertion checked at exactly its NotOnOrAfter instant is still
        // accepted.
        if (notOnOrAfter != null && notOnOrAfter.before(new Date()))
            throw new GeneralException("The assertion " + id + " has expired");

        SAMLTokenManager tokens = new SAMLTokenManager(context);
        // Expired ids are purged before the lookup, so the replay check compares against ids whose
        // validity has not yet ended.
        tokens.clearExpiredTokens();
        if (tokens.getId(id) != null)
            throw new GeneralException("The assertion " + id + " was already used");
        // The id is recorded before the identity lookup, so an assertion naming an unknown
        // identity still uses up its id and cannot be replayed.
        tokens.putId(id, notOnOrAfter);

        Identity identity = context.getObjectByName(Identity.class, nameId);
        if (identity == null)
            throw new GeneralException("No identity " + nameId);
        // samlSigAuthPhase marks a pending electronic signature and is removed at once, so one
        // assertion answers one request. samlSuccess is true only when the NameID's identity has
        // the same name as the user already logged in; the principal itself is left untouched.
        if (session.getAttribute("samlSigAuthPhase") != null) {
            session.removeAttribute("samlSigAuthPhase");
            session.setAttribute("samlSuccess", identity.getName().equals(session.getAttribute("principal")));
            session.setAttribute("samlLoginUser", session.getAttribute("principal"));
            session.setAttribute("samlNameId", nameId);
            session.setAttribute("samlAssertionId", id);
            session.setAttribute("samlIssueInstant", new DateTime(assertion.getAttribute("IssueInstant")));
            session.setAttribute("samlIssuer", text(assertion, "Issuer"));
            // In this phase the stored samlRedirect wins over the screened relay state.
            Object back = session.getAttribute("samlRedirect");
            return (back != null) ? back.toString() : redirect;
        }
        // Plain login: the principal is the identity's stored name, not the raw NameID text.
        session.setAttribute("principal", identity.getName());
        session.setAttribute("ssoAuthenticated", Boolean.TRUE);
        return redirect;
    }

    /**
     * The response's assertion, once its enveloped signature over it is
     * valid for the identity provider's key.
     */
    static Element verifiedAssertion(String samlResponse, String publicKey) throws GeneralException {
        // A missing key is refused before the response is even decoded.
        if (Util.isNullOrEmpty(publicKey))
            throw new GeneralException("No identity provider key (" + CONFIG_IDP_PUBLIC_KEY + ") is set");
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // A document carrying a DOCTYPE fails to parse and is reported as unreadable.
            // Namespace awareness is needed for the NS lookups below.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            Document doc = dbf.newDocumentBuilder().parse(
                new ByteArrayInputStream(Base64.getMimeDecoder().decode(samlResponse)));
            NodeList assertions = doc.getElementsByTagNameNS(NS_ASSERTION, "Assertion");
            // Exactly one assertion is allowed, so the element whose signature is checked is the
            // same one consume reads the NameID and conditions from.
            if (assertions.getLength() != 1)
                throw new GeneralException("The response must hold one assertion");
            Element assertion = (Element) assertions.item(0);
            // Declaring ID as an XML id lets the signature's "#" reference resolve to this element
            // during validation.
            assertion.setIdAttributeNS(null, "ID", true);
            // Only the first Signature element found inside the assertion is used.
            NodeList sigs = assertion.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
            if (sigs.getLength() == 0)
                throw new GeneralException("The assertion is not signed");
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            DOMValidateContext validate = new DOMValidateContext(key, sigs.item(0));
            XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(validate);
            // The signature must have exactly one reference whose URI is "#" plus the assertion's
            // ID; for example, ID "abc" needs URI "#abc". validate then checks the digest and
            // signature value against the configured RSA key.
            boolean signsAssertion = signature.getSignedInfo().getReferences().size() == 1
                && ("#" + assertion.getAttribute("ID")).equals(signature.getSignedInfo().getReferences().get(0).getURI());
            if (!signsAssertion || !signature.validate(validate))
                throw new GeneralException("The assertion's signature is not valid");
            return assertion;
        } catch (GeneralException e) {
            throw e;
        } catch (Exception e) {
            throw new GeneralException("The SAML response could not be read: " + e.getMessage(), e);
        }
    }

    /**
     * The relay state when it is a path on this server or an http(s) address
     * of this server's host; else null, so the login leads to the start page.
     */
    private static String localRedirect(HttpServletRequest request, String redirect) {
        if (redirect == null)
            return null;
        try {
            // A relative address passes only when it has neither scheme nor authority and starts
            // with "/"; "//host/x" has an authority and is refused.
            URI uri = new URI(redirect);
            if (uri.getScheme() == null && uri.getRawAuthority() == null && redirect.startsWith("/"))
                return redirect;
            // An absolute address passes only with scheme http or https and a host equal to the
            // request's server name, ignoring case; the port is not compared.
            if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                    && request.getServerName().equalsIgnoreCase(uri.getHost()))
                return redirect;
        } catch (URISyntaxException e) {
            // An unparsable relay state is logged and treated as none.
            log.warn("Relay state ignored, it is not an address: " + redirect);
        }
        return null;
    }

    /**
     * The request's session, under a new id unless an electronic signature
     * is pending, so an id known before the login is not logged in.
     */
    private static HttpSession renewSession(HttpServletRequest request) {
        // changeSessionId keeps the same session object and its attributes under a new id; during
        // a signature step the id is kept as it is.
        HttpSession session = request.getSession(true);
        if (session.getAttribute("samlSigAuthPhase") == null)
            request.changeSessionId();
        return session;
    }

    /**
     * Searches all descendants in the assertion namespace and takes the first in document order,
     * or null when there is none.
     */
    private static Element first(Element parent, String name) {
        NodeList list = parent.getElementsByTagNameNS(NS_ASSERTION, name);
        return (list.getLength() > 0) ? (Element) list.item(0) : null;
    }

    /**
     * Missing or blank text throws, naming the element; the returned text is trimmed.
     */
    private static String text(Element parent, String name) throws GeneralException {
        Element e = first(parent, name);
        if (e == null || Util.isNullOrEmpty(e.getTextContent().trim()))
            throw new GeneralException("The assertion has no " + name);
        return e.getTextContent().trim();
    }
}
