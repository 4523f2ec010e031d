package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is a compile-time constant, so Java copies the string into each class that
 * reads it. After changing a value, recompile those classes, or they keep the old text. Fields of
 * an interface are public, static and final whether or not the modifiers are written. Any class
 * that implements this interface can use them without the MessageKeys prefix. Only the string
 * values reach lookups; the constant names exist for Java code alone. The compiler keeps names
 * unique but not values, so two constants given the same value would resolve to the same text.
 */
@Untraced
public interface MessageKeys {

    //////////////////////////////////////////////////////////////////////
    //
    // Connector Forms 
    //
    //////////////////////////////////////////////////////////////////////

    public static final String CON_FORM_SAP_USER = "con_form_sap_user";
    public static final String CON_FORM_SAP_PASSWORD = "con_form_sap_password";
    public static final String CON_FORM_SAP_HOST = "con_form_sap_host";
    /**
     * The capital A from isActive is part of the key. Java string comparison is case-sensitive, so
     * "con_form_sap_isactive" would be a different key.
     */
    public static final String CON_FORM_SAP_ISACTIVE = "con_form_sap_isActive";
	public static final String CON_FORM_SAP_SETTINGS = "con_form_sap_settings";
    public static final String CON_FORM_SAP_PORTAL_SOAP_SETTINGS = "con_form_sap_portal_soap_settings";
    public static final String CON_FORM_SAP_SYSTEMID = "con_form_sap_systemid";        
    /**
     * Four connectors each have their own page-size key: this one, SAPHR, SCIM and ServiceNow. The
     * values differ, so changing the text for one leaves the others as they are.
     */
    public static final String CON_FORM_SAP_PAGE_SIZE = "con_form_sap_page_size";   

    public static final String CON_FORM_SAPHR_DELTA_SERVICE_HOST = "con_form_saphr_delta_service_host";
    public static final String CON_FORM_SAPHR_DELTA_SERVICE_PORT = "con_form_saphr_delta_service_port";    
    public static final String CON_FORM_SAPHR_PAGE_SIZE = "con_form_saphr_page_size";
 
	// SAP Portal Connector
	public static final String CON_FORM_SAP_PORTAL_AUTHENTICATION_TYPE = "con_form_sap_portal_authentication_type";
    public static final String CON_FORM_SAP_PORTAL_BASIC_AUTHENTICATION = "con_form_sap_portal_basic_authentication";    
    public static final String CON_FORM_SAP_PORTAL_AUTH2 = "con_form_sap_portal_auth2";
	public static final String CON_FORM_SAP_PORTAL_GRANT_TYPE = "con_form_sap_portal_grant_type";    
    public static final String CON_FORM_SAP_PORTAL_CLIENT_SECRET = "con_form_sap_portal_client_secret";
    public static final String CON_FORM_SAP_PORTAL_CLIENT_ID = "con_form_sap_portal_client_id";
    public static final String CON_FORM_SAP_PORTAL_REFRESH_TOKEN = "con_form_sap_portal_refresh_token";
    public static final String CON_FORM_SAP_PORTAL_ACCESS_TOKEN = "con_form_sap_portal_access_token";    
    public static final String CON_FORM_SAP_PORTAL_CLIENT_CREDENTAILS = "con_form_sap_portal_client_credentails";
    /**
     * The mixed case in filterString is part of the value, here and on the group key below.
     */
    public static final String CON_FORM_SAP_PORTAL_ACCOUNT_FILTERSTRING = "con_form_sap_portal_account_filterString";
    public static final String CON_FORM_SAP_PORTAL_GROUP_FILTERSTRING = "con_form_sap_portal_group_filterString";
    public static final String CON_FORM_SAP_PORTAL_SOAP_URL = "con_form_sap_portal_soap_url";
    public static final String CON_FORM_SAP_PORTAL_CLIENT_ID_NULL = "con_form_sap_portal_client_id_null";    
    public static final String CON_FORM_SAP_PORTAL_CLIENT_SECRET_NULL = "con_form_sap_portal_client_secret_null";
    public static final String CON_FORM_SAP_PORTAL_REFRESH_TOKEN_NULL = "con_form_sap_portal_refresh_token_null";    
    public static final String CON_FORM_SAP_PORTAL_ACCESS_TOKEN_NULL = "con_form_sap_portal_access_token_null";
    public static final String CON_FORM_SAP_PORTAL_AGG_FILTER_LABEL = "con_form_sap_portal_agg_filter_label";    
        
    // SAP GRC Connector
    public static final String CON_FORM_SAP_GRC_SUB_PROCESS = "con_form_sap_grc_sub_process";
    public static final String CON_FORM_SAP_GRC_SYSTEM_NUMBER = "con_form_sap_grc_system_number";
    public static final String CON_FORM_SAP_GRC_WEBURL = "con_form_sap_grc_weburl";
    public static final String CON_FORM_SAP_GRC_USERNAME = "con_form_sap_grc_username";   
    public static final String CON_FORM_SAP_GRC_SNC = "con_form_sap_grc_snc";
    public static final String CON_FORM_SAP_GRC_SETTINGS = "con_form_sap_grc_settings";
    public static final String CON_FORM_SAP_GRC_SNC_LIB="con_form_sap_grc_snc_lib";
    public static final String CON_FORM_SAP_GRC_SNC_MODE="con_form_sap_grc_snc_mode";
    public static final String CON_FORM_SAP_GRC_SNC_LEVEL="con_form_sap_grc_snc_level";
    public static final String CON_FORM_SAP_GRC_SNC_NAME="con_form_sap_grc_snc_name";
    public static final String CON_FORM_SAP_GRC_SNC_PARTNER_NAME="con_form_sap_grc_snc_partner_name";
    public static final String CON_FORM_SAP_GRC_SEARCH_ROLES="con_form_sap_grc_search_roles";
    public static final String CON_FORM_SAP_GRC_ROLE_TYPE = "con_form_sap_grc_role_type";
    public static final String CON_FORM_SAP_GRC_USER_ACCESS_URL = "con_form_sap_grc_user_access_url";
    
    //SAPSHR Connector
    public static final String CON_FORM_SAP_INCLUDETERMINATEDEMPLOYEES = "con_form_sap_includeTerminatedEmployees";
    public static final String CON_FORM_SAP_TERMINATIONOFFSET = "con_form_sap_terminationOffset";
    
    //SF Connector
    public static final String CON_FORM_SF_API_PATH = "con_form_sf_api_path";
    public static final String CON_FORM_SF_INCLUDE_COMPOUND_EMPLOYEE_API_ENTITIES = "con_form_sf_include_compound_employee_api_entities";
    public static final String CON_FORM_SF_EXCLUDE_COMPOUND_EMPLOYEE_API_ENTITIES = "con_form_sf_exclude_compound_employee_api_entities";
    public static final String CON_FORM_SF_ATTRIBUTE_MAPPING = "con_form_sf_attribute_mapping";
    
    // SAPS4HANACloud Connector 
    public static final String CON_FORM_SAPS4HANACLOUD_USERNOTNULL = "con_form_saps4hanacloud_usernotnull";
    public static final String CON_FORM_SAPS4HANACLOUD_PASSWORDNOTNULL = "con_form_saps4hanacloud_passwordnotnull";
    public static final String CON_FORM_SAPS4HANACLOUD_URLNOTNULL = "con_form_saps4hanacloud_urlnotnull";
    public static final String CON_FORM_SAPS4HANACLOUD_ROLEDETAILS_FILEPATHNOTNULL = "con_form_saps4hanacloud_roledetails_filepathnotnull";
    public static final String CON_FORM_SAPS4HANACLOUD_CONN_SETTINGS = "con_form_saps4hanacloud_conn_settings";
    public static final String CON_FORM_SAPS4HANACLOUD_USER = "con_form_saps4hanacloud_user";
    public static final String CON_FORM_SAPS4HANACLOUD_PASSWORD = "con_form_saps4hanacloud_password";
    public static final String CON_FORM_SAPS4HANACLOUD_URL = "con_form_saps4hanacloud_url";
    public static final String CON_FORM_SAPS4HANACLOUD_ROLEDETAILSFILEPATH = "con_form_saps4hanacloud_roledetailsfilepath";

    //SharePoint Connector
    public static final String CON_FORM_SHAREPOINT_USER = "con_form_sharepoint_user";
    public static final String CON_FORM_SHAREPOINT_PASSWORD = "con_form_sharepoint_password";
    public static final String CON_FORM_SHAREPOINT_URL = "con_form_sharepoint_url";
    public static final String CON_FORM_SHAREPOINT_SETTINGS = "con_form_sharepoint_settings";
    /**
     * fetchSql and querySql, like authApp and authAppCorrelationAttribute below, keep their mixed
     * case in the value.
     */
    public static final String CON_FORM_SHAREPOINT_FETCHSQL = "con_form_sharepoint_fetchSql";
    public static final String CON_FORM_SHAREPOINT_QUERYSQL = "con_form_sharepoint_querySql";
    public static final String CON_FORM_SHAREPINT_ENABLE_PARTITIONING = "con_form_sharepint_enable_partitioning";
    public static final String CON_FORM_SHAREPOINT_VERSION = "con_form_sharepoint_version";
    public static final String CON_FORM_SHAREPOINT_AUTHAPP = "con_form_sharepoint_authApp";
    public static final String CON_FORM_SHAREPOINT_AUTHAPPCORRELATIONATTRIBUTE = "con_form_sharepoint_authAppCorrelationAttribute";
    public static final String CON_FORM_SHAREPOINT_ERROR_MESSAGE_PASSWORD_NULL = "con_form_sharepoint_error_message_password_null";
    public static final String CON_FORM_SHAREPOINT_ERROR_MESSAGE_USER_ID_NULL = "con_form_sharepoint_error_message_user_id_null";
    
    // Siebel Connector
    public static final String CON_FORM_SIEBEL_ENCRYP = "con_form_siebel_encryp";
    public static final String CON_FORM_SIEBEL_ADMINNOTNULL = "con_form_siebel_adminnotnull";
    public static final String CON_FORM_SIEBEL_EBC = "con_form_siebel_ebc";
    public static final String CON_FORM_SIEBEL_EBO = "con_form_siebel_ebo";
    public static final String CON_FORM_SIEBEL_EBONOTNULL = "con_form_siebel_ebonotnull";
    public static final String CON_FORM_SIEBEL_EBCNOTNULL = "con_form_siebel_ebcnotnull";
    public static final String CON_FORM_SIEBEL_ABC = "con_form_siebel_abc";
    public static final String CON_FORM_SIEBEL_ABONOTNULL = "con_form_siebel_abonotnull";
    public static final String CON_FORM_SIEBEL_ABCNOTNULL = "con_form_siebel_abcnotnull";
    public static final String CON_FORM_SIEBEL_ABO = "con_form_siebel_abo";
    public static final String CON_FORM_SIEBEL_ENTNAME = "con_form_siebel_entname";
    public static final String CON_FORM_SIEBEL_DIVISION = "con_form_siebel_division";
    public static final String CON_FORM_SIEBEL_COMP = "con_form_siebel_comp";
    public static final String CON_FORM_SIEBEL_EMPTYPE = "con_form_siebel_emptype";
    
    // SCIM 
    
    public static final String CON_FORM_SCIM_ACCEPT_HEADER = "con_form_scim_accept_header";
    /**
     * The four keys that follow extend this value with one suffix each: api_token, basic, oauth
     * and no_authentication.
     */
    public static final String CON_FORM_SCIM_AUTH_TYPE = "con_form_scim_auth_type";
    public static final String CON_FORM_SCIM_AUTH_TYPE_API_TOKEN = "con_form_scim_auth_type_api_token";
    public static final String CON_FORM_SCIM_AUTH_TYPE_BASIC = "con_form_scim_auth_type_basic";
    public static final String CON_FORM_SCIM_AUTH_TYPE_OAUTH = "con_form_scim_auth_type_oauth";
    public static final String CON_FORM_SCIM_AUTH_TYPE_NO_AUTHENTICATION = "con_form_scim_auth_type_no_authentication";
    
    public static final String CON_FORM_SCIM_BASE_URL = "con_form_scim_base_url";
    public static final String CON_FORM_SCIM_USERNAME = "con_form_scim_username";
    public static final String CON_FORM_SCIM_PASSWORD = "con_form_scim_password";
    public static final String CON_FORM_SCIM_OAUTH_BEARER_TOKEN = "con_form_scim_oauth_bearer_token";
    public static final String CON_FORM_SCIM_CLIENT_ID = "con_form_scim_client_id";
    public static final String CON_FORM_SCIM_CLIENT_SECRET = "con_form_scim_client_secret";
    /**
     * The password and client_credentials keys here, and the refresh_token and jwt keys further
     * down, all extend this value with a suffix.
     */
    public static final String CON_FORM_SCIM_GRANT_TYPE = "con_form_scim_grant_type";
    public static final String CON_FORM_SCIM_GRANT_TYPE_PASSWORD = "con_form_scim_grant_type_password";
    public static final String CON_FORM_SCIM_GRANT_TYPE_CLIENT_CREDENTIALS = "con_form_scim_grant_type_client_credentials";
    
    public static final String CON_FORM_SCIM_GRANT_TYPE_REFRESH_TOKEN = "con_form_scim_grant_type_refresh_token";
    public static final String CON_FORM_SCIM_OAUTH2USERNAME = "con_form_scim_oauth2username";
    public static final String CON_FORM_SCIM_OAUTH2PASSWORD = "con_form_scim_oauth2password";
    public static final String CON_FORM_SCIM_TOKEN_HOST = "con_form_scim_token_host";
   
    public static final String CON_FORM_SCIM_GRANT_TYPE_JWT = "con_form_scim_grant_type_jwt";
    public static final String CON_FORM_SCIM_JWT_ISSUER = "con_form_scim_jwt_issuer";
    public static final String CON_FORM_SCIM_JWT_SUBJECT = "con_form_scim_jwt_subject";
    public static final String CON_FORM_SCIM_JWT_AUDIENCE = "con_form_scim_jwt_audience";
    public static final String CON_FORM_SCIM_JWT_PVT_KEY = "con_form_scim_jwt_pvt_key";
    public static final String CON_FORM_SCIM_JWT_PVT_KEY_PWD = "con_form_scim_jwt_pvt_key_pwd";
    public static final String CON_FORM_SCIM_JWT_ADDITIONAL_PAYLOAD = "con_form_scim_jwt_additional_payload";
    public static final String CON_FORM_SCIM_JWT_HEADER = "con_form_scim_jwt_header";
    
    
    public static final String CON_FORM_SCIM_ROLE_FILTER = "con_form_scim_role_filter";
    public static final String CON_FORM_SCIM_USER_FILTER = "con_form_scim_user_filter";
    public static final String CON_FORM_SCIM_PAGE_SIZE = "con_form_scim_page_size";
    /**
     * The json, header and xml keys below extend this value with a suffix.
     */
    public static final String CON_FORM_SCIM_CONTENT_TYPE = "con_form_scim_content_type";
    public static final String CON_FORM_SCIM_CUSTOM_TIMEOUT = "con_form_scim_custom_timeout";
    public static final String CON_FORM_SCIM_SERVER_TIME_ZONE = "con_form_scim_server_time_zone";
    public static final String CON_FORM_SCIM_CONTENT_TYPE_JSON = "con_form_scim_content_type_json";
    public static final String CON_FORM_SCIM_CONTENT_TYPE_HEADER = "con_form_scim_content_type_header";
    public static final String CON_FORM_SCIM_CONTENT_TYPE_XML = "con_form_scim_content_type_xml";
    public static final String CON_FORM_SCIM_ENTITLEMENT_FILTER= "con_form_scim_entitlement_filter";
    public static final String CON_FORM_SCIM_GROUP_FILTER="con_form_scim_group_filter";
     
    public static final String CON_FORM_SCIM_CONFIG_TITLE = "con_form_scim_config_title";
    public static final String CON_FORM_SCIM_ERROR_HOST_PROTOCOL_INVALID = "con_form_scim_error_host_protocol_invalid";
    public static final String CON_FORM_SCIM_ERROR_HOST_REQUIRED = "con_form_scim_error_host_required";
    public static final String CON_FORM_SCIM_ERROR_APITOKEN_REQUIRED = "con_form_scim_error_apitoken_required";
    
    
    public static final String CON_FORM_SCIM_ERROR_PRIVATEKEY_REQUIRED = "con_form_scim_error_privatekey_required";
    public static final String CON_FORM_SCIM_ERROR_PRIVATEKEY_PASS_REQUIRED = "con_form_scim_error_privatekey_pass_required";
    public static final String CON_FORM_SCIM_ERROR_CLIENTID_REQUIRED = "con_form_scim_error_clientid_required";
    public static final String CON_FORM_SCIM_ERROR_CLIENTSECRET_REQUIRED = "con_form_scim_error_clientsecret_required";
    public static final String CON_FORM_SCIM_ERROR_OAUTHHOST_REQUIRED = "con_form_scim_error_oauthhost_required";
    /**
     * "refreshToken" keeps its capital T inside a value that is otherwise lowercase, like the
     * other SCIM error keys.
     */
    public static final String CON_FORM_SCIM_ERROR_REFRESHTOKEN_REQUIRED = "con_form_scim_error_refreshToken_required";
    public static final String CON_FORM_SCIM_EXPLICIT_ATTRIBUTE_REQUEST="con_form_scim_explicit_attribute_request";	
    public static final String CON_FORM_SCIM_CONNECT_NON_COMPLIANT_SERVER="con_form_scim_connect_non_compliant_server";	
		
    
    /**
     * This SCIM error family starts with "con_form_scim_err_message_", not the
     * "con_form_scim_error_" prefix used above, so keys from the two families never share a value.
     */
    public static final String CON_FORM_SCIM_ERR_MESSAGE_BASEURL_NULL = "con_form_scim_err_message_baseurl_null";
    public static final String CON_FORM_SCIM_ERR_MESSAGE_OAUTH2USERNAME_NULL = "con_form_scim_err_message_oauth2username_null";
    public static final String CON_FORM_SCIM_ERR_MESSAGE_OAUTH2PASSWORD_NULL = "con_form_scim_err_message_oauth2password_null";
    public static final String CON_FORM_SCIM_ERR_MESSAGE_USERNAME_NULL = "con_form_scim_err_message_username_null";
    public static final String CON_FORM_SCIM_ERR_MESSAGE_PASSWORD_NULL = "con_form_scim_err_message_password_null";
    public static final String CON_FORM_SCIM_ERR_MESSAGE_OAUTTOKEN_NULL = "con_form_scim_err_message_oauttoken_null";
    public static final String CON_FORM_SCIM_ERR_PAGESIZE_VALUE = "con_form_scim_err_pagesize_value";
    
    // SER Connector
    	
    public static final String CON_FORM_SER_API_CLIENTID = "con_form_ser_api_clientId";
    public static final String CON_FORM_SER_API_CLIENTID_NULL = "con_form_ser_api_clientId_null";    
    public static final String CON_FORM_SER_API_HOST_NAME = "con_form_ser_api_host_name";
    public static final String CON_FORM_SER_API_HOST_NAME_NULL = "con_form_ser_api_host_name_null";
    public static final String CON_FORM_SER_API_IMPORT_DATA = "con_form_ser_api_import_data";
    public static final String CON_FORM_SER_API_IMPORT_DATA_NULL = "con_form_ser_api_import_data_null";
    public static final String CON_FORM_SER_API_IMPORT_DATA_LOG = "con_form_ser_api_import_data_log";
    public static final String CON_FORM_SER_API_IMPORT_DATA_LOG_NULL = "con_form_ser_api_import_data_log_null";
    public static final String CON_FORM_SER_API_IMPORT_ID_TYPE = "con_form_ser_api_import_id_type";
    public static final String CON_FORM_SER_API_IMPORT_ID_TYPE_NULL = "con_form_ser_api_import_id_type_null";
    public static final String CON_FORM_SER_API_IMPORT_ID = "con_form_ser_api_import_id";
    public static final String CON_FORM_SER_API_IMPORT_ID_NULL = "con_form_ser_api_import_id_null";
    public static final String CON_FORM_SER_API_USERNAME = "con_form_ser_api_username";
    public static final String CON_FORM_SER_API_USERNAME_NULL = "con_form_ser_api_username_null";
    public static final String CON_FORM_SER_API_PASSWORD = "con_form_ser_api_password";
    public static final String CON_FORM_SER_API_PASSWORD_NULL = "con_form_ser_api_password_null";
    
    public static final String CON_FORM_SER_API_PRACTITIONER_SEARCH = "con_form_ser_api_practitioner_search";
    public static final String CON_FORM_SER_API_PRACTITIONER_NULL = "con_form_ser_api_practitioner_null";
    /**
     * providerIdType and providerTypeName keep their mixed case, and it carries into their _null
     * keys.
     */
    public static final String CON_FORM_SER_API_PROVIDERIDTYPE = "con_form_ser_api_providerIdType";
    public static final String CON_FORM_SER_API_PROVIDERIDTYPE_NULL = "con_form_ser_api_providerIdType_null";
    public static final String CON_FORM_SER_API_PROVIDERTYPENAME = "con_form_ser_api_providerTypeName";
    public static final String CON_FORM_SER_API_PROVIDERTYPENAME_NULL = "con_form_ser_api_providerTypeName_null";
    public static final String CON_FORM_SER_BLUEPRINT_FORCE = "con_form_ser_blueprint_force";
    public static final String CON_FORM_SER_BLUEPRINT_FILE = "con_form_ser_blueprint_file";
    public static final String CON_FORM_SER_PROVIDER_FILE = "con_form_ser_provider_file";
    public static final String CON_FORM_SER_BLUEPRINT_FORCE_ENABLED = "con_form_ser_blueprint_force_enabled";
    public static final String CON_FORM_SER_BLUEPRINT_FORCE_DISABLED = "con_form_ser_blueprint_force_disabled";
    
    /**
     * certFilePath and pvtKeyFilePath keep their mixed case inside the value.
     */
    public static final String CON_FORM_SER_CERTFILEPATH_NULL = "con_form_ser_certFilePath_null";
    public static final String CON_FORM_SER_PVTKEYFILEPATH_NULL = "con_form_ser_pvtKeyFilePath_null";
    public static final String CON_FORM_SER_PASSPHRASE_NULL = "con_form_ser_passphrase_null";
    public static final String CON_FORM_SER_FILE_PATH_NULL = "con_form_ser_file_path_null";
    
    /**
     * These five keys have no "api" segment, so they are distinct from the CON_FORM_SER_API_*_NULL
     * keys above. CON_FORM_SER_USERNAME_NULL and CON_FORM_SER_API_USERNAME_NULL do not resolve to
     * the same text, and neither do the two password keys.
     */
    public static final String CON_FORM_SER_HOST_NULL = "con_form_ser_host_null";
    public static final String CON_FORM_SER_USERNAME_NULL = "con_form_ser_username_null";
    public static final String CON_FORM_SER_PASSWORD_NULL = "con_form_ser_password_null";  
    public static final String CON_FORM_SER_PORT_NULL = "con_form_ser_port_null";
    public static final String CON_FORM_SER_FILE_TRANSPORT_NULL = "con_form_ser_file_transport_null";

    //Servicenow
    public static final String CON_FORM_SERVICENOW_AUTH_TYPE_OAUTH2 = "con_form_servicenow_auth_type_oauth2";
    public static final String CON_FORM_SERVICENOW_AUTH_TYPE_NORMAL = "con_form_servicenow_auth_type_normal";
    public static final String CON_FORM_SERVICENOW_UNLOCK_ON_ENABLE_ACCOUNT = "con_form_servicenow_unlock_on_enable_account";
    public static final String CON_FORM_SERVICENOW_AUTH_TYPE = "con_form_servicenow_auth_type";
    public static final String CON_FORM_SERVICENOW_MANAGE_INHERITED_ROLES = "con_form_servicenow_manage_inherited_roles";
    public static final String CON_FORM_SERVICENOW_CLIENT_ID = "con_form_servicenow_client_id";
    public static final String CON_FORM_SERVICENOW_CLIENT_SECRET = "con_form_servicenow_client_secret";
    public static final String CON_FORM_SERVICENOW_GRANT_TYPE = "con_form_servicenow_grant_type";
    public static final String CON_FORM_SERVICENOW_CLIENT_CREDENTIALS = "con_form_servicenow_client_credentials";
    public static final String CON_FORM_SERVICENOW_TOKEN_URL = "con_form_servicenow_token_url";
    public static final String CON_FORM_SERVICENOW_URL = "con_form_servicenow_url";
    public static final String CON_FORM_SERVICENOW_USER_NAME = "con_form_servicenow_user_name";
    public static final String CON_FORM_SERVICENOW_USER_PASSWORD = "con_form_servicenow_user_password";
    public static final String CON_FORM_SERVICENOW_REFRESH_TOKEN = "con_form_servicenow_refresh_token";

    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_URL_NULL = "con_form_servicenow_error_message_url_null"; 
    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_TOKEN_URL_NULL = "con_form_servicenow_error_message_token_url_null"; 
    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_CLIENT_ID_NULL = "con_form_servicenow_error_message_client_id_null";
    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_USERNAME_NULL = "con_form_servicenow_error_message_username_null";
    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_REFRESH_TOKEN_NULL = "con_form_servicenow_error_message_refresh_token_null";
    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_PASSWORD_NULL = "con_form_servicenow_error_message_password_null";
    public static final String CON_FORM_SERVICENOW_ERROR_MESSAGE_CLIENT_SECRET_NULL = "con_form_servicenow_error_message_client_secret_null";

    public static final String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_ACCOUNT = "con_form_servicenow_filter_attribute_account";
    public static final String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_GROUP = "con_form_servicenow_filter_attribute_group";
    public static final String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_ROLE = "con_form_servicenow_filter_attribute_role";  
    public static final String CON_FORM_SERVICENOW_FILTER_ATTRIBUTE_STRING = "con_form_servicenow_filter_attribute_string";   

    public static final String CON_FORM_SERVICENOW_INSTANCE_FUJI = "con_form_servicenow_instance_fuji";
    public static final String CON_FORM_SERVICENOW_SETTINGS = "con_form_servicenow_settings";  
    public static final String CON_FORM_SERVICENOW_PAGE_SIZE = "con_form_servicenow_page_size";
}
