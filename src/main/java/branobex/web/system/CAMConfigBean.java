/*
 * Backs a JSF page that edits the CAM configuration. The constructor loads the stored CAM
 * Configuration into fields, and the page's setters change those fields. saveAction locks the
 * stored object, copies every field onto it through applyConfigurationOverlay, saves it and then
 * resets CAM connections. testAction instead overlays the current fields on an unsaved copy of the
 * stored attributes, so a non-pooled connection can be tried before saving. The static helpers
 * read endpoints, supported application types and initialization state from stored configuration,
 * and map an application type's "cloudType" entry to IdpType, CspType or CloudTypeEnum.
 */
package branobex.web.system;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.cam.CAMService;
import branobex.cam.CloudAccessProviderService.CspType;
import branobex.cam.CloudAccessProviderService.IdpType;
import branobex.cam.api.model.CloudTypeEnum;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.BaseBean;

/**
 * Backing bean for the page used to configure CAM.  This mirrors some of the
 * fields in the CAM configuration object and controls when and how the config
 * gets saved.
 */
public class CAMConfigBean extends BaseBean {

    /**
     * Fallbacks the constructor uses when a stored timeout is missing, zero or negative.
     */
    public static final int CONNECT_TIMEOUT_DEFAULT = 10;
    public static final int READ_TIMEOUT_DEFAULT = 60;

    /** If this value is passed in as the client secret, the input is ignored **/
    public static final String SECRET_DUMMY_VALUE = "tsewraf";
    
    private static final Log LOG = LogFactory.getLog(CAMConfigBean.class);

    private String hostname;
    private String oauthHostname;
    private String clientId;
    /**
     * Holds the value read from the stored configuration, or the output of getContext().encrypt
     * once setClientSecret accepts new input; applyConfigurationOverlay writes it back through
     * Util.trimnull.
     */
    private String clientSecret;
    private int readTimeoutSeconds;
    private int connectTimeoutSeconds;
    /**
     * The constructor replaces a missing, empty or exactly "iiq" value with "iiq-" plus a UUID and
     * saves it.
     */
    private String eventGroupId;
    /**
     * Initialization state: a null date means not yet initialized, doInitialization marks a
     * requested run, and a non-empty error marks a failed one.
     */
    private Date initializedDate;
    private String initializationError;
    private String initializationHost;
    private boolean doInitialization;

    /**
     * Create a web bean that manages the CAM configuration service.
     */
    public CAMConfigBean() {
        super();

        // Every field starts from the saved configuration, not from earlier page input, so each
        // new bean shows what is stored.
        Configuration configuration = Configuration.getCAMConfig();
        this.hostname = configuration.getString("hostname");
        this.oauthHostname = configuration.getString("oauthHostname");
        this.clientId = configuration.getString("clientId");
        this.clientSecret = configuration.getString("clientSecret");
        Integer readTimeout = configuration.getInteger("readTimeoutSeconds");
        // Example: a stored 30 stays 30, while a stored 0, -5 or missing value becomes 60; connect
        // timeout works the same way with default 10.
        readTimeoutSeconds = (readTimeout != null && readTimeout > 0)
                ? readTimeout : READ_TIMEOUT_DEFAULT;
        Integer connectTimeout = configuration.getInteger("connectTimeoutSeconds");
        connectTimeoutSeconds = (connectTimeout != null && connectTimeout > 0)
                ? connectTimeout : CONNECT_TIMEOUT_DEFAULT;
        this.initializedDate = configuration.getDate("initializedDate");
        this.initializationError = configuration.getString("initializationError");
        this.initializationHost = configuration.getString("initializationHost");
        this.doInitialization = configuration.getBoolean("doInitialization");
        this.eventGroupId = configuration.getString("eventGroupId");

        // Create and persist a new event group id if not yet set
        if ("iiq".equals(eventGroupId) || Util.isNullOrEmpty(eventGroupId)) {
            // saveAction overlays every field, not only the group id, so constructing the bean
            // also writes the other loaded values back to the stored configuration.
            setEventGroupId("iiq-" + Util.uuid());
            LOG.info("Setting CAM Event Group ID to " + getEventGroupId());
            try {
                // Save it back to the config;
                this.saveAction();
            } catch (GeneralException ge) {
                // Reverting to "iiq" keeps the in-memory value matching the regeneration check, so
                // the next bean construction will try to create and save an id again.
                setEventGroupId("iiq");
                LOG.error("Unable to save CAM Event Group ID: " +
                        ge.getLocalizedMessage(getLocale(), getUserTimeZone()));
            }
        }
    }

    /**
     * Tests the connectivity using the current UI values to facilitate
     * no "save" required when testing configuration changes.
     *
     * @return "test"
     */
    public String testAction() {
        // Starts as the success message and is replaced only when the connection test throws.
        Message m = new Message ("ui_cam_config_test_connection_succeeded");
        FacesMessage.Severity severity = FacesMessage.SEVERITY_INFO;

        // Use non-pooled connections for this
        Configuration proposedConfiguration = getProposedConfiguration(null);
        try {
            // Any exception, not only GeneralException, becomes the error message with its
            // localized text.
            CAMService.testUnpooledConnection(proposedConfiguration);
        } catch (Exception ex) {
            m = new Message("ui_cam_config_test_connection_failed", ex.getLocalizedMessage());
            severity = FacesMessage.SEVERITY_ERROR;
        }

        FacesContext fc = FacesContext.getCurrentInstance();
        // Without a FacesContext no message is added, but the "test" outcome is still returned.
        if (fc != null && m != null) {
            fc.addMessage(null,
                           new FacesMessage(severity,
                                            m.getLocalizedMessage(getLocale(), getUserTimeZone()),
                                            m.getLocalizedMessage(getLocale(), getUserTimeZone())));
        }

        return "test";
    }

    /**
     * Requests a new event initialization by setting doInitialization, clearing initializedDate
     * and saving. Until a date is stored again, getInitializationStatus reports the request as
     * pending and isInitialized returns false. A save failure is shown as an error message instead
     * of being thrown.
     */
    public void startInitialization() {
        Message m = new Message ("ui_cam_config_event_init_started");
        FacesMessage.Severity severity = FacesMessage.SEVERITY_INFO;

        try {
            setDoInitialization(true);
            setInitializedDate(null);
            saveAction();
        } catch (GeneralException e) {
            m = new Message("ui_cam_config_event_init_failed", e.getLocalizedMessage(getLocale(), getUserTimeZone()));
            severity = FacesMessage.SEVERITY_ERROR;
        }

        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc != null && m != null) {
            fc.addMessage(null,
                    new FacesMessage(severity,
                            m.getLocalizedMessage(getLocale(), getUserTimeZone()),
                            m.getLocalizedMessage(getLocale(), getUserTimeZone())));
        }

    }

    /**
     * Builds the configuration that testAction checks: a copy of the stored CAM attributes, named
     * "CAMConfiguration", with the bean's fields laid over it. Keys that the page does not edit,
     * such as the endpoint attributes, keep their stored values in the copy.
     */
    private Configuration getProposedConfiguration(Configuration config) {
        config = cloneConfiguration(Configuration.getCAMConfig());
        config.setName("CAMConfiguration");
        applyConfigurationOverlay(config);
        
        return config;
    }
    
    /**
     * Retrieve the endpoint from config and standardize. An error is
     * logged if the endpoint is missing.
     * 
     * @param attrName Attribute for endpoint
     * @return The trimmed endpoint, or null or empty if not configured
     */
    static String getEndpoint(String attrName) {
        String endpoint;
        
        // The raw attribute goes through Util.trimWhiteSpaceAndSlash. A null or empty result is
        // only logged and is still returned, so callers must handle it.
        endpoint = Configuration.getCAMConfig().getString(attrName);
        endpoint = Util.trimWhiteSpaceAndSlash(endpoint);
                
        if (Util.isNullOrEmpty(endpoint)) {
            LOG.error("Non-existent endpoint for " + attrName);
        }
        return endpoint; 
    }
    
    /**
     * Writes all eleven bean fields onto the given configuration, replacing those keys. The four
     * connection strings go through Util.trimnull, and the timeouts, initialization state and
     * group id are put unchanged.
     */
    private void applyConfigurationOverlay(Configuration config) {
        config.put("hostname", Util.trimnull(hostname));
        config.put("oauthHostname", Util.trimnull(oauthHostname));
        config.put("clientId", Util.trimnull(clientId));
        config.put("clientSecret", Util.trimnull(clientSecret));
        config.put("readTimeoutSeconds", readTimeoutSeconds);
        config.put("connectTimeoutSeconds", connectTimeoutSeconds);
        config.put("doInitialization", doInitialization);
        config.put("initializationError", initializationError);
        config.put("initializedDate", initializedDate);
        config.put("initializationHost", initializationHost);
        config.put("eventGroupId", eventGroupId);
    }

    /**
     * Persists the bean's fields into the stored CAM configuration under a "transaction" lock,
     * then returns the "save" navigation outcome. A GeneralException from locking or saving
     * propagates to the caller.
     */
    public String saveAction() throws GeneralException {
        Configuration camConfiguration = Configuration.getCAMConfig();

        BranoBexContext context = getContext();

        context.decache();
        String lockMode = "transaction";

        // Locks by the id of the currently cached CAM configuration, and the overlay is applied to
        // the locked instance. The finally block releases the lock even when saveObject throws.
        Configuration configuration = 
            ObjectUtil.lockObject(context, Configuration.class, camConfiguration.getId(), null, lockMode);
        try {
            applyConfigurationOverlay(configuration);
            context.saveObject(configuration);
        } finally {
            ObjectUtil.unlockObject(context, camConfiguration, lockMode);
        }

        // Reset the CAM connections
        CAMService.resetConnections();

        return "save";
    }

    public String cancelAction() {
        return "cancel";
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getOauthHostname() {
        return oauthHostname;
    }

    public void setOauthHostname(String oauthHostname) {
        this.oauthHostname = oauthHostname;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Always returns SECRET_DUMMY_VALUE, so the stored secret is never put into the page.
     */
    public String getClientSecret() throws GeneralException {
        // return a dummy for the UI, this prevents actual secret from leaving DB
        return SECRET_DUMMY_VALUE;
    }

    /**
     * A posted-back SECRET_DUMMY_VALUE means the field was left untouched, so the current secret
     * stays. Any other input is encrypted before it is stored in the field.
     */
    public void setClientSecret(String clientSecret) throws GeneralException {
        // Don't update the value if the user didn't change it
        if (!clientSecret.equals(SECRET_DUMMY_VALUE)) {
            this.clientSecret = getContext().encrypt(clientSecret);
        }
    }

    public int getReadTimeoutSeconds() {
        return readTimeoutSeconds;
    }

    public void setReadTimeoutSeconds(int readTimeoutSeconds) {
        this.readTimeoutSeconds = readTimeoutSeconds;
    }

    public int getConnectTimeoutSeconds() {
        return connectTimeoutSeconds;
    }

    public void setConnectTimeoutSeconds(int connectTimeoutSeconds) {
        this.connectTimeoutSeconds = connectTimeoutSeconds;
    }
  
    /*
     *  The following getter methods return the endpoints from an
     *  existing CAM configuration.
     */
      
    public static String getHealthCheckEndpoint(){
        // Like every endpoint getter here, it reads the stored configuration at each call, so
        // unsaved page edits have no effect on the result.
        return getEndpoint("healthCheckEndpoint");
    }
    
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, String>> getSupportedAppTypes() {
        // The unchecked cast expects a map from application type to a settings map that holds a
        // "cloudType" string. A missing value becomes an empty map, so callers can call get
        // without a null check.
        Map<String, Map<String, String>> supportedAppTypes = 
                (Map<String, Map<String, String>>)Configuration.getCAMConfig().get("supportedAppTypes");

        if (supportedAppTypes == null) { 
            supportedAppTypes = Collections.emptyMap();
        }
        return supportedAppTypes;
    }

    public static String getGroupsEndpoint(){
        return getEndpoint("groupsEndpoint");
    }
    public static String getRolesEndpoint(){
        return getEndpoint("rolesEndpoint");
    }
    public static String getScopesEndpoint(){
        return getEndpoint("scopesEndpoint");
    } 
    public static String getServicesEndpoint(){
        return getEndpoint("servicesEndpoint");
    }
    public static String getSubscribersEndpoint(){
        return getEndpoint("subscribersEndpoint");
    }
    public static String getSubscriptionsEndpoint(){
        return getEndpoint("subscriptionsEndpoint");
    }
    public static String getMessagesEndpoint(){
        return getEndpoint("messagesEndpoint");
    }  
    public static String getEventInitializationEndpoint(){
        return getEndpoint("eventInitializationEndpoint");
    } 
    public static String getEventAcknowledgeEndpoint(){
        return getEndpoint("eventAcknowledgeEndpoint");
    }
    
    public String getEventGroupId() {
        return eventGroupId;
    }

    public void setEventGroupId(String eventGroupId) {
        this.eventGroupId = eventGroupId;
    }

    public String getInitializationError() {
        return initializationError;
    }

    public void setInitializationError(String initializationError) {
        this.initializationError = initializationError;
    }

    public String getInitializationHost() {
        return initializationHost;
    }

    /**
     * Return the status of CAM Event initialization.
     *
     */
    public String getInitializationStatus() {
        String status;

        // Four cases: no date and no request gives the not-initialized message, and no date with a
        // request gives the pending message. A date with no error gives success with host and
        // date, and a date with an error gives failure with host, date and error text.
        if (getInitializedDate() == null) {
            if (!getDoInitialization()) {
                status = new Message(Message.Type.Info, "ui_cam_config_event_no_init").getLocalizedMessage(getLocale(), getUserTimeZone());
            } else {
                status = new Message(Message.Type.Info, "ui_cam_config_event_init_request").getLocalizedMessage(getLocale(), getUserTimeZone());
            }
        } else if (Util.isNullOrEmpty(getInitializationError())) {
            status = new Message(Message.Type.Info, "ui_cam_config_event_success",
                    getInitializationHost(), getInitializedDate()).getLocalizedMessage(getLocale(), getUserTimeZone());
        } else {
            status = new Message(Message.Type.Error, "ui_cam_config_event_failure",
                    getInitializationHost(), getInitializedDate(), getInitializationError()).getLocalizedMessage(getLocale(), getUserTimeZone());
        }

        return status;
    }
  
    /**
     * Looks up appType in supportedAppTypes and converts its "cloudType" string with
     * IdpType.valueOf. An unknown appType or empty settings gives CLOUD_TYPE_UNKNOWN, and so does
     * a null or unmatched name, because valueOf throws and the exception is swallowed.
     */
    public static IdpType getIdpType(String appType) {
        IdpType idpType;
        idpType = IdpType.CLOUD_TYPE_UNKNOWN;
        Map<String, String> supportedAppMap = getSupportedAppTypes().get(appType);
        if (!Util.isEmpty(supportedAppMap)) {
            try {
                idpType = IdpType.valueOf(supportedAppMap.get("cloudType"));
            } catch (Exception ex) {
                // unrecognized cloud type stays CLOUD_TYPE_UNKNOWN
            }
        }
        return idpType;
    }

    public static CloudTypeEnum fromIdpType(IdpType idpType) {
        // A null input also yields CLOUD_TYPE_UNKNOWN, so callers can pass getIdpType results or
        // nulls directly.
        if (idpType == null) {
            return CloudTypeEnum.CLOUD_TYPE_UNKNOWN;
        }
        // Each listed constant maps to the CloudTypeEnum constant of the same name; any IdpType
        // not listed falls to the default and becomes CLOUD_TYPE_UNKNOWN.
        switch (idpType) {
            case IDP_OKTA:
                return CloudTypeEnum.IDP_OKTA;
            case AWS:
                return CloudTypeEnum.AWS;
            case AZURE:
                return CloudTypeEnum.AZURE;
            case GCP:
                return CloudTypeEnum.GCP;
            case CLOUD_TYPE_UNKNOWN:
                return CloudTypeEnum.CLOUD_TYPE_UNKNOWN;
                default:
                    return CloudTypeEnum.CLOUD_TYPE_UNKNOWN;
        }
    }
  
    /**
     * Reads the same "cloudType" key as getIdpType, so one stored value may name a valid CspType
     * while being unknown as an IdpType, or the reverse.
     */
    public static CspType getCspType(String appType) {
        CspType cspType;
        cspType = CspType.CLOUD_TYPE_UNKNOWN;
        Map<String, String> supportedAppMap = getSupportedAppTypes().get(appType);
        if (!Util.isEmpty(supportedAppMap)) {
            try {
                cspType = CspType.valueOf(supportedAppMap.get("cloudType"));
            } catch (Exception ex) {
                // unrecognized cloud type stays CLOUD_TYPE_UNKNOWN
            }
        }
        return cspType;
    }

    public void setInitializationHost(String initializationHost) {
        this.initializationHost = initializationHost;
    }

    public Date getInitializedDate() {
        return initializedDate;
    }

    public void setInitializedDate(Date initializedDate) {
        this.initializedDate = initializedDate;
    }

    /**
     * True once any initialization date is stored, whether that run succeeded or failed.
     */
    public boolean isInitialized() {
        return getInitializedDate() != null;
    }

    /**
     * True for any non-empty error text, independent of whether a date is present.
     */
    public boolean isInitializationError() {
        return !Util.isNullOrEmpty(getInitializationError());
    }

    public boolean getDoInitialization() {
        return doInitialization;
    }

    public void setDoInitialization(boolean doInitialization) {
        this.doInitialization = doInitialization;
    }

    /**
     * Utility method to establish wether or not CAM configuration
     * has been performed and initialized. This returns true if it
     * has and false otherwise.
     */
    public static boolean isCAMInitialized() {
        // True only when "camEnabled" is set in the system configuration and initialization was
        // either requested or completed. For example, camEnabled with doInitialization false and a
        // stored date gives true, and camEnabled false gives false whatever the CAM state.
        boolean isInitialized;
        boolean camEnabled = Configuration.getSystemConfig().getBoolean("camEnabled");

        Configuration camConfig = Configuration.getCAMConfig();
        Date d = camConfig.getDate("initializedDate");
        boolean doInit = camConfig.getBoolean("doInitialization");
        isInitialized = camEnabled && (doInit || d != null);

        return isInitialized;
    }

    /**
     * A null input gives null. Otherwise the result is a new Configuration that carries only the
     * copied attributes, with no name, so getProposedConfiguration sets one.
     */
    private Configuration cloneConfiguration(Configuration in) {
        Configuration copy = null;
        if (in != null) {
            copy = new Configuration();
            Attributes<String,Object> newAttrs = cloneAttributes(in.getAttributes());
            copy.setAttributes(newAttrs);
        }
        return copy;
    }
    
    /**
     * Builds a new Attributes map with every key of the input. Values are put as the same object
     * references, so nested maps and lists are shared with the source rather than copied.
     */
    private Attributes<String, Object>  cloneAttributes(Attributes<String, Object> inAttrs) {
        Attributes<String,Object> outAttrs = null;
        if (inAttrs != null) {
            outAttrs = new Attributes<String, Object>();
            Iterator<String> atts = inAttrs.keySet().iterator();
            while(atts.hasNext()) {    
                String attributeName =atts.next();
                outAttrs.put(attributeName, inAttrs.get(attributeName));
            }
        }
        return outAttrs;
    } 
 
}
