/*
 * Serves the "electronicSignature" REST endpoints, which check a user's electronic signature
 * either by password or by a SAML name id, and track a SAML re-authentication through the HTTP
 * session. forceAuth marks the session with a phase flag and saves the redirect and approval id.
 * getEsigSamlInfo reads the SAML result keys back from the session, answering "pending" while
 * samlSuccess is absent and clearing the keys once a success has been reported. isSamlAuth
 * combines system configuration with whether the session's login was single sign-on, and
 * checkSignature asks it before accepting a SAML name id. The session is the only shared state,
 * and each method wraps getSession() in a fresh HttpSessionStorage.
 */
package branobex.rest.ui;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import branobex.authorization.IdentityMatchAuthorizer;
import branobex.connector.ExpiredPasswordException;
import branobex.object.Configuration;
import branobex.object.ElectronicSignature;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.rest.HttpSessionStorage;
import branobex.service.SessionStorage;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.Util;

@Path("electronicSignature")
public class ElectronicSignatureResource extends BaseResource
{
    private static final Log log = LogFactory.getLog(ElectronicSignatureResource.class);

    /**
     * These input map keys are also used unchanged as session keys, so getEsigSamlInfo and
     * clearSamlVars find the redirect and approval id under the same names.
     */
    private static final String INPUT_SAML_REDIRECT = "samlRedirect";
    private static final String INPUT_SAML_APPROVAL_ID = "samlApprovalId";

    public ElectronicSignatureResource()
    {
    }

    /**
     * Answers success true unless authentication or authorization throws GeneralException or
     * ExpiredPasswordException. Those failures become success false with a message rather than an
     * error response, but missing signature data still throws.
     */
    @POST
    @Path("check")
    public SuccessResult checkSignature(Map<String, Object> inputs)
            throws GeneralException, IOException, ServletException
    {
        SuccessResult result = new SuccessResult(true);

        ElectronicSignature sig = getSignature(inputs);
        // Example: a password of "" and a null name id are both empty, so this throws outside the
        // try block and is never turned into a false result.
        if (sig == null || (Util.isNullOrEmpty(sig.getPassword()) && Util.isNullOrEmpty(sig.getSamlNameId()))) {
            throw new InvalidParameterException(new Message("err_invalid_signature_data"));
        }

        try {
            Identity identity = null;

            // The password takes precedence: when both a password and a name id are present, only
            // the password branch runs. The SAML branch runs only when isSamlAuth reports true;
            // otherwise identity stays null.
            if (Util.isNotNullOrEmpty(sig.getPassword())) {
                identity = getNotary().authenticate(sig.getAccountId(), sig.getPassword());
            } else if (Util.isNotNullOrEmpty(sig.getSamlNameId()) && isSamlAuth().isSamlEnabled()) {
                // No password is checked on this path; the account is only looked up by its name.
                identity = getContext().getObjectByName(Identity.class, sig.getAccountId());
                // Only with SAML signatures on and a SAML login in this session, of the identity the name id names.
                authorize(new IdentityMatchAuthorizer(getContext().getObjectByName(Identity.class, sig.getSamlNameId())));
            }

            // Ensure that the authenticated identity matches the logged in identity.
            authorize(new IdentityMatchAuthorizer(identity));

        } catch (GeneralException | ExpiredPasswordException e) {
            
            // The failure message goes into the result body, so the caller gets a normal response
            // carrying success false.
            result.setSuccess(false);

            // The exception's own localized text is exposed only when detailed login errors are
            // enabled.
            if (reportDetailedLoginErrors()) {
                result.setMessage(e.getLocalizedMessage(getLocale(), getUserTimeZone()));
            }

            // Falls back to the generic message key both when details are off and when the
            // exception text is empty.
            if (Util.isNullOrEmpty(result.getMessage())) {
                result.setMessage(new Message("esig_popup_auth_failure").getLocalizedMessage(getLocale(), getUserTimeZone()));
            }
        }

        return result;
    }

    @GET
    @Path("samlAuth")
    public SAMLStatus isSamlAuth() throws IOException, ServletException, GeneralException {
        // Both flags start false, so the result is true only when the configuration check and the
        // session check both pass.
        boolean isSamlSigCfg = false;
        boolean isSamlSsoLogin = false;
        
        Configuration systemConfig = Configuration.getSystemConfig();
        // Example: SAMLEnabled true with alwaysUseBasicAuthElectronicSignature true gives false,
        // whatever the session holds.
        isSamlSigCfg =  systemConfig.getBoolean("SAMLEnabled", false) &&
                        !systemConfig.getBoolean("alwaysUseBasicAuthElectronicSignature", false);
        log.debug("SAML configuration: " + isSamlSigCfg);
        
        SessionStorage session = new HttpSessionStorage(getSession());
        
        // The null checks run before Util.otob, so a session without these keys counts as a
        // non-SSO login.
        if (session.get("principal") != null && session.get("ssoAuthenticated") != null && Util.otob(session.get("ssoAuthenticated"))) {
            isSamlSsoLogin = true;
        }
        log.debug("Current login is SAML: " + isSamlSsoLogin);
        
        return new SAMLStatus(isSamlSigCfg && isSamlSsoLogin);
    }
    
    // Returns the SAML authentication result stored in the session.
    @POST
    @Path("esigSamlInfo")
    public SAMLInfo getEsigSamlInfo() throws GeneralException {
        SessionStorage session = new HttpSessionStorage(getSession());
        
        // If the samlSuccess is not set at all, we haven't sent it to the user
        // continue to poll.
        if (session.get("samlSuccess") == null) {
            return new SAMLInfo(true);
        }
        else {
            // The cast unboxes to a primitive, so samlSuccess must be stored as a Boolean.
            // Likewise the other keys must hold String or DateTime values, or the casts below
            // throw ClassCastException.
            boolean auth = (Boolean) session.get("samlSuccess");
            String samlLoginUser = (String) session.get("samlLoginUser");
        
            // The issue instant is converted to an ISO text form by the builder method rather than
            // copied as a DateTime.
            SAMLInfo r = new SAMLInfo(auth)
                            .samlNameId((String)session.get("samlNameId"))
                            .samlIssueInstant((DateTime)session.get("samlIssueInstant"))
                            .samlAssertionId((String)session.get("samlAssertionId"))
                            .samlIssuer((String)session.get("samlIssuer"))
                            .samlRedirect((String)session.get("samlRedirect"))
                            .samlApprovalId((String)session.get("samlApprovalId"))
                            .samlLoginUser(samlLoginUser);

            // If our SAML authentication was successful, clear the session variables
            if (r.isSuccess()) {
                // Keys are cleared only after a success. A failed result leaves samlSuccess set,
                // so every later poll returns the same failure again.
                clearSamlVars();
            }
            
            log.debug("SAML info sent");
            
            return r;
        }
    }

    // Perform a SAML signature authentication.
    @POST
    @Path("forceAuth")
    public void forceAuth(Map<String, Object> inputs) throws IOException, ServletException, GeneralException {
        // A null input map is tolerated, and both values must be strings if they are present.
        String samlRedirect    = inputs == null ? null : (String) inputs.get(INPUT_SAML_REDIRECT);
        String samlApprovalId  = inputs == null ? null : (String) inputs.get(INPUT_SAML_APPROVAL_ID);
        SessionStorage session = new HttpSessionStorage(getSession());

        // The phase marker is written on every call, even when no redirect or approval id is
        // supplied.
        session.put("samlSigAuthPhase", 1);

        // Empty values are not stored, so any value already in the session under that key stays in
        // place.
        if (Util.isNotNullOrEmpty(samlRedirect)) {
            session.put(INPUT_SAML_REDIRECT, samlRedirect);
        }

        if (Util.isNotNullOrEmpty(samlApprovalId)) {
            session.put(INPUT_SAML_APPROVAL_ID, samlApprovalId);
        }
        
        return;
    }
    
    /**
     * Response body for the samlAuth endpoint; checkSignature also calls isSamlAuth directly and
     * reads this flag.
     */
    class SAMLStatus {
        private boolean samlEnabled;

        SAMLStatus(boolean samlEnabled) {
            this.setSamlEnabled(samlEnabled);
        }

        public boolean isSamlEnabled() {
            return samlEnabled;
        }

        public void setSamlEnabled(boolean samlEnabled) {
            this.samlEnabled = samlEnabled;
        }
    }
    
    /**
     * Response body for esigSamlInfo. A SAMLInfo(true) with every other field null is the "not yet
     * known, keep polling" answer. The chained builder methods are private but still callable from
     * the enclosing resource.
     */
    class SAMLInfo {
        private boolean success;
        private String message;
        private String samlNameId;
        private String samlIssueInstant;
        private String samlAssertionId;
        private String samlIssuer;
        private String samlRedirect;
        private String samlLoginUser;
        private String samlApprovalId;

        public SAMLInfo() {
        }
        
        public SAMLInfo(boolean success) {
            this.success = success;
        }

        private SAMLInfo samlNameId(String samlNameId) {
            this.samlNameId = samlNameId;
            return this;
        }

        private SAMLInfo samlAssertionId(String samlAssertionId) {
            this.samlAssertionId = samlAssertionId;
            return this;
        }
        
        /**
         * ISODateTimeFormat.dateTime() prints the full date and the time with milliseconds and
         * zone offset, and the result is kept as a string for the response.
         */
        private SAMLInfo samlIssueInstant(DateTime dt) {
            DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
            this.samlIssueInstant = fmt.print(dt);
            return this;
        }

        private SAMLInfo samlIssuer(String samlIssuer) {
            this.samlIssuer = samlIssuer;
            return this;
        }

        private SAMLInfo samlRedirect(String samlRedirect) {
            this.samlRedirect = samlRedirect;
            return this;
        }

        private SAMLInfo samlLoginUser(String samlLoginUser) {
            this.samlLoginUser = samlLoginUser;
            return this;
        }

        private SAMLInfo samlApprovalId(String samlApprovalId) {
            this.samlApprovalId = samlApprovalId;
            return this;
        }

        public boolean isSuccess() {
            return success;
        }

        private void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        private void setMessage(String m) {
            this.message = m;
        }
        
        public String getSamlNameId() {
            return samlNameId;
        }

        private void setSamlNameId(String samlNameId) {
            this.samlNameId = samlNameId;
        }

        public String getSamlIssueInstant() {
            return samlIssueInstant;
        }

        private void setSamlIssueInstant(DateTime dt) {
            DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
            this.samlIssueInstant = fmt.print(dt);
        }

        public String getSamlAssertionId() {
            return samlAssertionId;
        }

        private void setSamlAssertionId(String samlAssertionId) {
            this.samlAssertionId = samlAssertionId;
        }

        public String getSamlRedirect() {
            return samlRedirect;
        }

        private void setSamlRedirect(String samlRedirect) {
            this.samlRedirect = samlRedirect;
        }

        private void setSamlApprovalId(String samlApprovalId) {
            this.samlApprovalId = samlApprovalId;
        }

        public String getSamlApprovalId() {
            return samlApprovalId;
        }

        public String getSamlLoginUser() {
            return samlLoginUser;
        }

        private void setSamlLoginUser(String samlLoginUser) {
            this.samlLoginUser = samlLoginUser;
        }
    }

    /**
     * Removes exactly the eight keys that getEsigSamlInfo reads. The samlSigAuthPhase flag set by
     * forceAuth is not removed here.
     */
    private void clearSamlVars() {
        SessionStorage session = new HttpSessionStorage(getSession());

        session.remove("samlSuccess");
        session.remove("samlNameId");
        session.remove("samlIssueInstant");
        session.remove("samlAssertionId");
        session.remove("samlIssuer");
        session.remove("samlRedirect");
        session.remove("samlLoginUser");
        session.remove("samlApprovalId");
    }
}
