package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constants that name help message keys for connector configuration forms.
 */
@Untraced
public interface MessageKeys {

    //////////////////////////////////////////////////////////////////////
    //
    // Oauth Refresh Token SAML - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    public static final String HELP_CON_FORM_OAUTH_SAML_PASSWORD = "help_con_form_oauth_SAML_password";
    /**
     * Interface fields are implicitly public, static and final, and each of these string literals
     * is a compile-time constant. javac therefore copies the value into every class that reads it,
     * so changing a value here reaches those classes only after they are recompiled.
     */
    public static final String HELP_CON_FORM_OAUTH_SAML_SAMLREQUESTBODY = "help_con_form_oauth_SAML_samlRequestBody";
    public static final String HELP_CON_FORM_OAUTH_SAML_USERNAME = "help_con_form_oauth_SAML_username";
    /**
     * Within each section, entries are ordered by their string value in plain character-code
     * order. Capitalized segments such as "SAML_" therefore come before lowercase ones such as
     * "refreshToken". New keys should follow the same order so the sections stay easy to scan for
     * duplicates.
     */
    public static final String HELP_CON_FORM_OAUTH_REFRESHTOKEN = "help_con_form_oauth_refreshToken";

    //////////////////////////////////////////////////////////////////////
    //
    // OBJECT - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_OBJECT_QUERY = "help_con_form_object_query";

    //////////////////////////////////////////////////////////////////////
    //
    // OIM - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_OIM_AGG_INACTIVE_USER = "help_con_form_oim_agg_inactive_user";
    public static final String HELP_CON_FORM_OIM_AGG_TARGET_ACCOUNTS = "help_con_form_oim_agg_target_accounts";
    public static final String HELP_CON_FORM_OIM_CONF_FILE_PATH = "help_con_form_oim_conf_file_path";
    public static final String HELP_CON_FORM_OIM_HOST = "help_con_form_oim_host";
    public static final String HELP_CON_FORM_OIM_PAGE_SIZE = "help_con_form_oim_page_size";
    public static final String HELP_CON_FORM_OIM_PASSWORD = "help_con_form_oim_password";
    public static final String HELP_CON_FORM_OIM_PORT = "help_con_form_oim_port";
    public static final String HELP_CON_FORM_OIM_USERNAME = "help_con_form_oim_username";

    //////////////////////////////////////////////////////////////////////
    //
    // ORACLE - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_ORACLE_DEFAULT_TABLESPACE = "help_con_form_oracle_Default_Tablespace";
    /**
     * These values keep capital letters ("Profile", "Role", "Default_Tablespace") while the
     * constant names are all uppercase. Java string comparison is case-sensitive, so lowercasing a
     * value makes it a different key that no longer equals this one.
     */
    public static final String HELP_CON_FORM_ORACLE_PROFILE = "help_con_form_oracle_Profile";
    public static final String HELP_CON_FORM_ORACLE_ROLE = "help_con_form_oracle_Role";
    public static final String HELP_CON_FORM_ORACLE_ROLE_NAME = "help_con_form_oracle_Role_Name";
    public static final String HELP_CON_FORM_ORACLE_SYSTEM_PRIVILEGES = "help_con_form_oracle_System_Privileges";
    public static final String HELP_CON_FORM_ORACLE_TEMPORARY_TABLESPACE = "help_con_form_oracle_Temporary_Tablespace";
    /**
     * This is where the lowercase "oracle_" entries start, after the capitalized ones above. That
     * split comes from the character-code ordering, not from any grouping of meaning.
     */
    public static final String HELP_CON_FORM_ORACLE_ADVANCED_SECURITY_PROPERTIES = "help_con_form_oracle_advanced_security_properties";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_CLIENT_ID = "help_con_form_oracle_epm_cloud_client_id";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_CLIENT_SECRET = "help_con_form_oracle_epm_cloud_client_secret";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_EPM_URL = "help_con_form_oracle_epm_cloud_epm_url";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_IDENTITY_CLOUD_SERVICE_URL = "help_con_form_oracle_epm_cloud_identity_cloud_service_url";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_ORACLE_CLOUD_SERVICE_NAME = "help_con_form_oracle_epm_cloud_oracle_cloud_service_name";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_REFRESH_TOKEN = "help_con_form_oracle_epm_cloud_refresh_token";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_USERNAME = "help_con_form_oracle_epm_cloud_username";
    public static final String HELP_CON_FORM_ORACLE_EPM_CLOUD_USERNAME_SERVICE = "help_con_form_oracle_epm_cloud_username_service";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_ACCOUNTS_FILTER = "help_con_form_oracle_erp_cloud_accounts_filter";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_CUSTOM_ROLES = "help_con_form_oracle_erp_cloud_aggregate_data_access_custom_roles";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_SEEDED_ROLES = "help_con_form_oracle_erp_cloud_aggregate_data_access_seeded_roles";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_CONN_TIMEOUT = "help_con_form_oracle_erp_cloud_conn_timeout";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_PAGE_SIZE = "help_con_form_oracle_erp_cloud_page_size";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_PASSWORD = "help_con_form_oracle_erp_cloud_password";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_REPORT_DIRECTORY_PATH = "help_con_form_oracle_erp_cloud_report_directory_path";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_ROLES_FILTER = "help_con_form_oracle_erp_cloud_roles_filter";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_URL = "help_con_form_oracle_erp_cloud_url";
    public static final String HELP_CON_FORM_ORACLE_ERP_CLOUD_USERNAME = "help_con_form_oracle_erp_cloud_username";
    /**
     * Both singular "account" and plural "accounts" forms exist for custom timeout, page size,
     * password, URL and username. Their values differ only by that "s", so they are separate keys,
     * not aliases. Replacing one with the other points at a different message.
     */
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_CUSTOM_TIMEOUT = "help_con_form_oracle_fusion_hcm_account_custom_timeout";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_PAGE_SIZE = "help_con_form_oracle_fusion_hcm_account_page_size";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_PASSWORD = "help_con_form_oracle_fusion_hcm_account_password";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_URL = "help_con_form_oracle_fusion_hcm_account_url";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_USERNAME = "help_con_form_oracle_fusion_hcm_account_username";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_CUSTOM_TIMEOUT = "help_con_form_oracle_fusion_hcm_accounts_custom_timeout";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PAGE_SIZE = "help_con_form_oracle_fusion_hcm_accounts_page_size";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PASSWORD = "help_con_form_oracle_fusion_hcm_accounts_password";
    /**
     * The role and user filters exist only in the "accounts" form; no singular "account"
     * counterpart is defined here.
     */
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_ROLE_FILTER = "help_con_form_oracle_fusion_hcm_accounts_role_filter";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_URL = "help_con_form_oracle_fusion_hcm_accounts_url";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USER_FILTER = "help_con_form_oracle_fusion_hcm_accounts_user_filter";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USERNAME = "help_con_form_oracle_fusion_hcm_accounts_username";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_EFFECTIVE_DATE_OFFSET = "help_con_form_oracle_fusion_hcm_effective_date_offset";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_INCLUDE_INACTIVE_ACCOUNTS = "help_con_form_oracle_fusion_hcm_include_inactive_accounts";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_INCLUDE_PENDING_NON_WORKERS = "help_con_form_oracle_fusion_hcm_include_pending_non_workers";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_INCLUDE_WORKERS_API_IMPROVED_AGGS = "help_con_form_oracle_fusion_hcm_include_workers_api_improved_aggs";
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_PAST_TERMINATION_OFFSET = "help_con_form_oracle_fusion_hcm_past_termination_offset";
    /**
     * The constant name and its value both end in "fieldss". Keep them as written, because any
     * edit to the string changes the key it names.
     */
    public static final String HELP_CON_FORM_ORACLE_FUSION_HCM_WORKERS_API_FIELDSS = "help_con_form_oracle_fusion_hcm_workers_api_fieldss";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_ACTIVE = "help_con_form_oracle_hcm_accounts_active";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_EMAIL = "help_con_form_oracle_hcm_accounts_email";
    /**
     * "familyName" and "givenName" keep their camel case inside the value, unlike the neighbouring
     * all-lowercase "active", "email" and "username".
     */
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_FAMILYNAME = "help_con_form_oracle_hcm_accounts_familyName";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_GIVENNAME = "help_con_form_oracle_hcm_accounts_givenName";
    public static final String HELP_CON_FORM_ORACLE_HCM_ACCOUNTS_USERNAME = "help_con_form_oracle_hcm_accounts_username";
    /**
     * The HCM cloud values mix camel case ("activeWorkersFile", "pageSize") with all-lowercase
     * ("filetransport") and underscored ("rest_endpoint") segments. Each string must be kept
     * exactly as written.
     */
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_ACTIVEWORKERSFILE = "help_con_form_oracle_hcm_cloud_activeWorkersFile";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATECONTRACTOR = "help_con_form_oracle_hcm_cloud_aggregateContractor";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEEMPLOYEE = "help_con_form_oracle_hcm_cloud_aggregateEmployee";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATENONWORKER = "help_con_form_oracle_hcm_cloud_aggregateNonWorker";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEPENDINGWORKER = "help_con_form_oracle_hcm_cloud_aggregatePendingWorker";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_CONNECTIONTIMEOUT = "help_con_form_oracle_hcm_cloud_connectionTimeout";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_ENABLEREST = "help_con_form_oracle_hcm_cloud_enableRest";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORT = "help_con_form_oracle_hcm_cloud_filetransport";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_FUTUREOFFSET = "help_con_form_oracle_hcm_cloud_futureOffset";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_FUTUREWORKERSFILE = "help_con_form_oracle_hcm_cloud_futureWorkersFile";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_NONSIGNED = "help_con_form_oracle_hcm_cloud_nonSigned";
    /**
     * "cloud_pageSize" and "cloud_rest_pageSize" are two different keys. One is not a fallback for
     * the other.
     */
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PAGESIZE = "help_con_form_oracle_hcm_cloud_pageSize";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PASTTERMINATIONOFFSET = "help_con_form_oracle_hcm_cloud_pastTerminationOffset";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PRIVATEKEY = "help_con_form_oracle_hcm_cloud_privateKey";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PRIVATEKEYPASSWORD = "help_con_form_oracle_hcm_cloud_privateKeyPassword";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_PUBLICKEY = "help_con_form_oracle_hcm_cloud_publicKey";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_ENDPOINT = "help_con_form_oracle_hcm_cloud_rest_endpoint";
    /**
     * The "rest_" keys sort after "privateKey" and "publicKey" because "r" follows "p", not
     * because they belong to a later group.
     */
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_PAGESIZE = "help_con_form_oracle_hcm_cloud_rest_pageSize";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_PASSWORD = "help_con_form_oracle_hcm_cloud_rest_password";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_REST_USERNAME = "help_con_form_oracle_hcm_cloud_rest_username";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TERMINATEDWORKERSFILE = "help_con_form_oracle_hcm_cloud_terminatedWorkersFile";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTHOST = "help_con_form_oracle_hcm_cloud_transportHost";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTPORT = "help_con_form_oracle_hcm_cloud_transportPort";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTPW = "help_con_form_oracle_hcm_cloud_transportPw";
    public static final String HELP_CON_FORM_ORACLE_HCM_CLOUD_TRANSPORTUSER = "help_con_form_oracle_hcm_cloud_transportUser";
    public static final String HELP_CON_FORM_ORACLE_PASSWORD = "help_con_form_oracle_password";
    public static final String HELP_CON_FORM_ORACLE_PASSWORD_ROLE = "help_con_form_oracle_password_role";
    public static final String HELP_CON_FORM_ORACLE_USERNAME = "help_con_form_oracle_username";

    //////////////////////////////////////////////////////////////////////
    //
    // Potential Multiple Connectors - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    // Multiple connectors use this for 'password attribute name'.
    public static final String HELP_CON_FORM_PASSWORD_ATTR_NAME = "help_con_form_password_attr_name";
    
    // Similar to above HELP_CON_FORM_PASSWORD_ATTR_NAME
    public static final String HELP_CON_FORM_PWD_EXPIRY_ATTR_NAME = "help_con_form_pwd_expiry_attr_name";
    
    /**
     * These keys carry no connector segment. Connector-specific forms such as
     * HELP_CON_FORM_OIM_PAGE_SIZE or HELP_CON_FORM_RACF_PASSWORD have their own values. Switching
     * a field between the generic and the specific constant changes which key it names.
     */
    public static final String HELP_CON_FORM_PAGE_SIZE = "help_con_form_page_size";
    public static final String HELP_CON_FORM_PASSWORD = "help_con_form_password";
    public static final String HELP_CON_FORM_PORT = "help_con_form_port";
    public static final String HELP_CON_FORM_PRIVATE_KEY = "help_con_form_private_key";
    /**
     * Three refresh-token keys exist with distinct values: this one ("refresh_token"),
     * HELP_CON_FORM_OAUTH_REFRESHTOKEN ("oauth_refreshToken") and
     * HELP_CON_FORM_SALESFORCE_REFRESHTOKEN ("salesforce_refreshToken").
     */
    public static final String HELP_CON_FORM_REFRESH_TOKEN = "help_con_form_refresh_token";
    /**
     * The restore and revoke entries come in matching action / attribute name / attribute value
     * triples. Adding a member to one triple without the other breaks that symmetry in the key
     * set.
     */
    public static final String HELP_CON_FORM_RESTORE_ACTION = "help_con_form_restore_action";
    public static final String HELP_CON_FORM_RESTORE_ATTRIBUTE_NAME = "help_con_form_restore_attribute_name";
    public static final String HELP_CON_FORM_RESTORE_ATTRIBUTE_VALUE = "help_con_form_restore_attribute_value";
    public static final String HELP_CON_FORM_RETRY_AGGREGATION = "help_con_form_retry_aggregation";
    public static final String HELP_CON_FORM_REVOKE_ACTION = "help_con_form_revoke_action";
    public static final String HELP_CON_FORM_REVOKE_ATTRIBUTE_NAME = "help_con_form_revoke_attribute_name";
    public static final String HELP_CON_FORM_REVOKE_ATTRIBUTE_VALUE = "help_con_form_revoke_attribute_value";
    /**
     * This key is not the same as HELP_CON_FORM_OAUTH_SAML_SAMLREQUESTBODY
     * ("oauth_SAML_samlRequestBody"). The strings differ in both prefix and case.
     */
    public static final String HELP_CON_FORM_SAML_REQUEST_BODY = "help_con_form_saml_request_body";
    

    //////////////////////////////////////////////////////////////////////
    //
    // Multiple Connector Types - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_RMI_PORT = "help_con_form_rmi_port";
    /**
     * This constant sits in the multiple-connector section, yet its value carries the "sap_"
     * prefix. It is distinct from HELP_CON_FORM_SAPHR_PARTITIONS ("saphr_partitions").
     */
    public static final String HELP_CON_FORM_SAP_PARTITIONS = "help_con_form_sap_partitions";
    
    //////////////////////////////////////////////////////////////////////
    //
    // RACF - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_RACF_GETGENERIC = "help_con_form_racf_getgeneric";
    public static final String HELP_CON_FORM_RACF_GETTYPE = "help_con_form_racf_gettype";
    public static final String HELP_CON_FORM_RACF_PASSWORD = "help_con_form_racf_password";
    /**
     * "targetName", "targetType" and "userName" keep camel case, while "getgeneric", "gettype",
     * "password" and "volume" are all lowercase. The exact case of each is part of the key.
     */
    public static final String HELP_CON_FORM_RACF_TARGETNAME = "help_con_form_racf_targetName";
    public static final String HELP_CON_FORM_RACF_TARGETTYPE = "help_con_form_racf_targetType";
    public static final String HELP_CON_FORM_RACF_USERNAME = "help_con_form_racf_userName";
    public static final String HELP_CON_FORM_RACF_VOLUME = "help_con_form_racf_volume";
    
    //////////////////////////////////////////////////////////////////////
    //
    // RWS - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_RWS_AFTERPROVRULE = "help_con_form_rws_afterprovrule";
    /**
     * Rule, authentication and response entries all follow the same lowercase "rws_" prefix.
     * Several run words together without underscores ("afterprovrule", "contexturl",
     * "methodtype"), and that form must be kept as written.
     */
    public static final String HELP_CON_FORM_RWS_API_TOKEN = "help_con_form_rws_api_token";
    public static final String HELP_CON_FORM_RWS_AUTHENTICATION_METHOD = "help_con_form_rws_authentication_method";
    public static final String HELP_CON_FORM_RWS_BEFOREPROVRULE = "help_con_form_rws_beforeprovrule";
    public static final String HELP_CON_FORM_RWS_CA_JSON_PATH = "help_con_form_rws_ca_json_path";
    public static final String HELP_CON_FORM_RWS_CA_RESPONSE_ATTR = "help_con_form_rws_ca_response_attr";
    public static final String HELP_CON_FORM_RWS_CLIENT_CERT_AUTH = "help_con_form_rws_client_cert_auth";
    public static final String HELP_CON_FORM_RWS_CONTEXTURL = "help_con_form_rws_contexturl";
    public static final String HELP_CON_FORM_RWS_CURL_COMMAND = "help_con_form_rws_curl_command";
    public static final String HELP_CON_FORM_RWS_ENABLESTATUS = "help_con_form_rws_enablestatus";
    public static final String HELP_CON_FORM_RWS_JSON_PATH = "help_con_form_rws_json_path";
    public static final String HELP_CON_FORM_RWS_METHODTYPE = "help_con_form_rws_methodtype";
    public static final String HELP_CON_FORM_RWS_NSPREFIX = "help_con_form_rws_nsprefix";
    public static final String HELP_CON_FORM_RWS_NSURI = "help_con_form_rws_nsuri";
    public static final String HELP_CON_FORM_RWS_PASSWORD = "help_con_form_rws_password";
    public static final String HELP_CON_FORM_RWS_RESPONSECODE = "help_con_form_rws_responsecode";
    public static final String HELP_CON_FORM_RWS_ROOTPATH = "help_con_form_rws_rootpath";
    public static final String HELP_CON_FORM_RWS_SCHEMA_ATTR = "help_con_form_rws_schema_attr";
    public static final String HELP_CON_FORM_RWS_TIMEOUT_SECONDS = "help_con_form_rws_timeout_seconds";
    public static final String HELP_CON_FORM_RWS_UNAME = "help_con_form_rws_uname";
    public static final String HELP_CON_FORM_RWS_URL = "help_con_form_rws_url";
    
    //////////////////////////////////////////////////////////////////////
    //
    // Salesforce - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_SALESFORCE_ACCOUNTNAME = "help_con_form_salesforce_accountname";
    /**
     * Salesforce values mix lowercase ("accountname", "usertype") with camel case ("clientId",
     * "clientSecret", "privateKeyPassword", "refreshToken"). The case of each segment is part of
     * the key.
     */
    public static final String HELP_CON_FORM_SALESFORCE_AUDIENCE = "help_con_form_salesforce_audience";
    public static final String HELP_CON_FORM_SALESFORCE_AUTH_TYPE = "help_con_form_salesforce_auth_type";
    public static final String HELP_CON_FORM_SALESFORCE_CLIENTID = "help_con_form_salesforce_clientId";
    public static final String HELP_CON_FORM_SALESFORCE_CLIENTSECRET = "help_con_form_salesforce_clientSecret";
    public static final String HELP_CON_FORM_SALESFORCE_CREATE_CONTACTS_CONFIG = "help_con_form_salesforce_create_contacts_config";
    public static final String HELP_CON_FORM_SALESFORCE_CUSTOM_TIMEOUT = "help_con_form_salesforce_custom_timeout";
    public static final String HELP_CON_FORM_SALESFORCE_ENABLE_OAUTH2_CONFIG = "help_con_form_salesforce_enable_oauth2_config";
    public static final String HELP_CON_FORM_SALESFORCE_ISFROZEN_CONFIG = "help_con_form_salesforce_isfrozen_config";
    public static final String HELP_CON_FORM_SALESFORCE_ISSUER = "help_con_form_salesforce_issuer";
    public static final String HELP_CON_FORM_SALESFORCE_PRIVATEKEYPASSWORD = "help_con_form_salesforce_privateKeyPassword";
    public static final String HELP_CON_FORM_SALESFORCE_REFRESHTOKEN = "help_con_form_salesforce_refreshToken";
    public static final String HELP_CON_FORM_SALESFORCE_SUBJECT = "help_con_form_salesforce_subject";
    public static final String HELP_CON_FORM_SALESFORCE_USERTYPE = "help_con_form_salesforce_usertype";

    //////////////////////////////////////////////////////////////////////
    //
    // SAP - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_SAP_LOADBALANCER_CLIENTGROUP = "help_con_form_sap_LoadBalancer_ClientGroup";
    /**
     * These parallel the SAPHR load balancer keys but use the "sap_" prefix, so the two connectors
     * never share a load balancer key. "LoadBalancer_" keeps its capitals in both.
     */
    public static final String HELP_CON_FORM_SAP_LOADBALANCER_HOST = "help_con_form_sap_LoadBalancer_Host";
    public static final String HELP_CON_FORM_SAP_LOADBALANCER_PORT = "help_con_form_sap_LoadBalancer_Port";
    public static final String HELP_CON_FORM_SAP_MANAGER_MODE = "help_con_form_sap_Manager_Mode";
    /**
     * The SNC entries keep "SNC" and "QOP" uppercase inside the value. Lowercasing either gives a
     * different string.
     */
    public static final String HELP_CON_FORM_SAP_SNC_LIB = "help_con_form_sap_SNC_Lib";
    public static final String HELP_CON_FORM_SAP_SNC_MODE = "help_con_form_sap_SNC_Mode";
    public static final String HELP_CON_FORM_SAP_SNC_NAME = "help_con_form_sap_SNC_Name";
    public static final String HELP_CON_FORM_SAP_SNC_PARTNER_NAME = "help_con_form_sap_SNC_Partner_Name";
    public static final String HELP_CON_FORM_SAP_SNC_QOP = "help_con_form_sap_SNC_QOP";
    
    //////////////////////////////////////////////////////////////////////
    //
    // SAPHR - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_SAPHR_LOADBALANCER_CLIENTGROUP = "help_con_form_saphr_LoadBalancer_ClientGroup";
    public static final String HELP_CON_FORM_SAPHR_LOADBALANCER_HOST = "help_con_form_saphr_LoadBalancer_Host";
    public static final String HELP_CON_FORM_SAPHR_LOADBALANCER_PORT = "help_con_form_saphr_LoadBalancer_Port";
    /**
     * The lowercase "delta_service_" entries follow the capitalized "LoadBalancer_" ones because
     * of character-code order.
     */
    public static final String HELP_CON_FORM_SAPHR_DELTA_SERVICE_HOST = "help_con_form_saphr_delta_service_host";
    public static final String HELP_CON_FORM_SAPHR_DELTA_SERVICE_PORT = "help_con_form_saphr_delta_service_port";
    /**
     * "loadBalancerEnable" differs from the "LoadBalancer_" values above in the case of its first
     * letter and the lack of an underscore. It is a separate key, which is why it sorts after
     * "delta_service_port".
     */
    public static final String HELP_CON_FORM_SAPHR_LOADBALANCERENABLE = "help_con_form_saphr_loadBalancerEnable";
    public static final String HELP_CON_FORM_SAPHR_PARTITIONENABLE = "help_con_form_saphr_partitionEnable";
    /**
     * HELP_CON_FORM_SAPHR_PARTITIONENABLE and this key differ only in the "Enable" suffix and its
     * case. Each names its own message.
     */
    public static final String HELP_CON_FORM_SAPHR_PARTITIONS = "help_con_form_saphr_partitions";

    //////////////////////////////////////////////////////////////////////
    //
    // SAPS4HANACLOUD - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_SAPS4HANACLOUD_PASSWORD = "help_con_form_saps4hanacloud_password";
    /**
     * "roledetailsfilepath" runs several words together in lowercase with no separators. Keep it
     * exactly as written.
     */
    public static final String HELP_CON_FORM_SAPS4HANACLOUD_ROLEDETAILSFILEPATH = "help_con_form_saps4hanacloud_roledetailsfilepath";
    public static final String HELP_CON_FORM_SAPS4HANACLOUD_URL = "help_con_form_saps4hanacloud_url";
    public static final String HELP_CON_FORM_SAPS4HANACLOUD_USER = "help_con_form_saps4hanacloud_user";

    //////////////////////////////////////////////////////////////////////
    //
    // SER - Help - CON_FORM
    //
    //////////////////////////////////////////////////////////////////////
    
    public static final String HELP_CON_FORM_SER_API_CLIENTID = "help_con_form_ser_api_clientId";

}
