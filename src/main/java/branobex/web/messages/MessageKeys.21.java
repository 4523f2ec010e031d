package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of localized messages, including the labels and validation messages
 * of connector configuration forms (Oracle Fusion HCM, Oracle HCM Cloud, SAP,
 * SAP Concur, SAP Fieldglass, SAP GRC, PAM, Remedyforce and Salesforce).
 */
@Untraced
public interface MessageKeys {
    /**
     * Every field of an interface is implicitly public, static and final, and each one here is a
     * String constant set from a literal. Java copies such constants into the classes that read
     * them, so a changed value reaches a caller only after that caller is recompiled. A message
     * lookup matches the string value, not the field name. The value must therefore equal its
     * bundle entry character for character, case included, and renaming a field alone leaves every
     * lookup as it was. Each field name is its value upper-cased, but the reverse does not hold:
     * lower-casing a name loses the capitals that some values keep. No two fields in this
     * interface share a value. This key is the generic password label and is distinct from the
     * connector-specific password keys below.
     */
    public static final String CON_FORM_PASSWORD = "con_form_password";

    /**
     * Oracle Fusion HCM keys are separate strings from the Oracle HCM Cloud keys and the Oracle
     * HCM accounts keys further down. For example, the Fusion accounts username differs from
     * CON_FORM_ORACLE_HCM_ACCOUNTS_USERNAME only by "fusion_", and each needs its own bundle
     * entry.
     */
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USERNAME="con_form_oracle_fusion_hcm_accounts_username";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PASSWORD="con_form_oracle_fusion_hcm_accounts_password";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_URL="con_form_oracle_fusion_hcm_accounts_url";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_PAGE_SIZE="con_form_oracle_fusion_hcm_accounts_page_size";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_USER_FILTER="con_form_oracle_fusion_hcm_accounts_user_filter";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_ROLE_FILTER="con_form_oracle_fusion_hcm_accounts_role_filter";
    /**
     * The value ends in "_Timeout" with a capital T. Lower-casing the field name gives
     * "con_form_oracle_fusion_hcm_connection_timeout", which is a different key and matches
     * nothing here.
     */
    public static final String CON_FORM_ORACLE_FUSION_HCM_CONNECTION_TIMEOUT="con_form_oracle_fusion_hcm_connection_Timeout";
    public static final String CON_FORM_ORACLE_FUSION_HCM_EFFECTIVE_DATE_OFFSET="con_form_oracle_fusion_hcm_effective_date_offset";
    public static final String CON_FORM_ORACLE_FUSION_HCM_INCLUDE_INACTIVE_ACCOUNTS="con_form_oracle_fusion_hcm_include_inactive_accounts";
    public static final String CON_FORM_ORACLE_FUSION_HCM_INCLUDE_PENDING_NON_WORKERS="con_form_oracle_fusion_hcm_include_pending_non_workers";
    public static final String CON_FORM_ORACLE_FUSION_HCM_INCLUDE_WORKERS_API_IMPROVED_AGG="con_form_oracle_fusion_hcm_include_workers_api_improved_agg";
    public static final String CON_FORM_ORACLE_FUSION_HCM_PAGE_SIZE="con_form_oracle_fusion_hcm_page_size";
    public static final String CON_FORM_ORACLE_FUSION_HCM_PAST_TERMINATION_OFFSET="con_form_oracle_fusion_hcm_past_termination_offset";
    public static final String CON_FORM_ORACLE_FUSION_HCM_WORKERS_API_ADDITIONAL_FIELDS="con_form_oracle_fusion_hcm_workers_api_additional_fields";

    /**
     * Oracle HCM Cloud values keep camel case after the prefix. For example,
     * "con_form_oracle_hcm_cloud_fileTransportSFTP" becomes FILETRANSPORTSFTP, so word breaks in
     * these names come only from the value's underscores.
     */
    public static final String CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORT="con_form_oracle_hcm_cloud_fileTransport";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORTLOCAL="con_form_oracle_hcm_cloud_fileTransportLocal";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FILETRANSPORTSFTP="con_form_oracle_hcm_cloud_fileTransportSFTP";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_ACTIVEWORKERFILEPATH="con_form_oracle_hcm_cloud_activeWorkerFilePath";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_TERMINATEDWORKERFILEPATH="con_form_oracle_hcm_cloud_terminatedWorkerFilePath";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_FUTUREWORKERFILEPATH="con_form_oracle_hcm_cloud_futureWorkerFilePath";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_FUTUREOFFSET="con_form_oracle_hcm_cloud_futureOffset";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEPENDINGWORKER="con_form_oracle_hcm_cloud_aggregatePendingWorker";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATEEMPLOYEE="con_form_oracle_hcm_cloud_aggregateEmployee";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATECONTRACTOR="con_form_oracle_hcm_cloud_aggregateContractor";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_AGGREGATENONWORKER="con_form_oracle_hcm_cloud_aggregateNonWorker";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PGPPRIVATEKEY="con_form_oracle_hcm_cloud_pgpPrivateKey";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_PGPPRIVATEKEYPASSWORD="con_form_oracle_hcm_cloud_pgpPrivateKeyPassword";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_PGPPUBLICKEY="con_form_oracle_hcm_cloud_pgpPublicKey";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_NONSIGNED="con_form_oracle_hcm_cloud_nonSigned";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPHOST="con_form_oracle_hcm_cloud_sftpHost";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPPORT="con_form_oracle_hcm_cloud_sftpPort";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPUSER="con_form_oracle_hcm_cloud_sftpUser";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_SFTPPASSWORD="con_form_oracle_hcm_cloud_sftpPassword";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PASTTERMINATIONOFFSET="con_form_oracle_hcm_cloud_pastTerminationOffset";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_CONNECTIONTIMEOUT="con_form_oracle_hcm_cloud_connectionTimeout";

    public static final String CON_FORM_ORACLE_HCM_CLOUD_PAGESIZE="con_form_oracle_hcm_cloud_pageSize";

    /**
     * The REST settings have their own page size key ("con_form_oracle_hcm_cloud_rest_pageSize"),
     * separate from CON_FORM_ORACLE_HCM_CLOUD_PAGESIZE. The two are looked up independently.
     */
    public static final String CON_FORM_ORACLE_HCM_CLOUD_ENABLEREST = "con_form_oracle_hcm_cloud_enableRest";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_ENDPOINT = "con_form_oracle_hcm_cloud_rest_endpoint";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_USERNAME = "con_form_oracle_hcm_cloud_rest_username";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_PASSWORD = "con_form_oracle_hcm_cloud_rest_password";
    public static final String CON_FORM_ORACLE_HCM_CLOUD_REST_PAGESIZE = "con_form_oracle_hcm_cloud_rest_pageSize";

    public static final String CON_FORM_SAP_FIELDGLASS_SETTINGS = "con_form_sap_fieldglass_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_BASE_URL = "con_form_sap_fieldglass_base_url";
    public static final String CON_FORM_SAP_FIELDGLASS_USERNAME = "con_form_sap_fieldglass_username";
    public static final String CON_FORM_SAP_FIELDGLASS_PASSWORD = "con_form_sap_fieldglass_password";
    public static final String CON_FORM_SAP_FIELDGLASS_APPLICATION_KEY = "con_form_sap_fieldglass_application_key";
    public static final String CON_FORM_SAP_FIELDGLASS_CONNECTOR_INTEGRATION_NAME = "con_form_sap_fieldglass_connector_integration_name";
    public static final String CON_FORM_SAP_FIELDGLASS_PAGE_SIZE_SETTINGS = "con_form_sap_fieldglass_page_size_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_PAGE_SIZE = "con_form_sap_fieldglass_page_size";
    public static final String CON_FORM_SAP_FIELDGLASS_AGGREGATION_SETTINGS = "con_form_sap_fieldglass_aggregation_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_TERMINATION_OFFSET = "con_form_sap_fieldglass_termination_offset";
    public static final String CON_FORM_SAP_FIELDGLASS_AGGREGATE_TERMINATED_WORKERS = "con_form_sap_fieldglass_aggregate_terminated_workers";
    public static final String CON_FORM_SAP_FIELDGLASS_FUTURE_DATED_HIRES_OFFSET = "con_form_sap_fieldglass_future_dated_hires_offset";
    public static final String CON_FORM_SAP_FIELDGLASS_AGGREGATE_FUTURE_WORKERS = "con_form_sap_fieldglass_aggregate_future_workers";
    public static final String CON_FORM_SAP_FIELDGLASS_WORKER_REPORT_ID = "con_form_sap_fieldglass_worker_report_id";
    public static final String CON_FORM_SAP_FIELDGLASS_SINGLE_WORKER_REPORT_ID = "con_form_sap_fieldglass_single_worker_report_id";
    public static final String CON_FORM_SAP_FIELDGLASS_PROVISIONING_SETTINGS = "con_form_sap_fieldglass_provisioning_settings";
    public static final String CON_FORM_SAP_FIELDGLASS_USER_REPORT_ID = "con_form_sap_fieldglass_user_report_id";
    public static final String CON_FORM_SAP_FIELDGLASS_FILTER_CRITERIA_WORKERS = "con_form_sap_fieldglass_filter_criteria_workers";

    public static final String CON_FORM_SAP_CONCUR_CONFIG_TITLE = "con_form_sap_concur_config_title";
    public static final String CON_FORM_SAP_CONCUR_CLIENT_ID = "con_form_sap_concur_client_id";
    public static final String CON_FORM_SAP_CONCUR_CLIENT_SECRET = "con_form_sap_concur_client_secret";
    public static final String CON_FORM_SAP_CONCUR_BASE_URL = "con_form_sap_concur_base_url";
    public static final String CON_FORM_SAP_CONCUR_GRANT_TYPE = "con_form_sap_concur_grant_type";
    /**
     * Concur and Salesforce each have their own refresh-token grant key; the Salesforce one is
     * CON_FORM_SALESFORCE_GRANT_TYPE_REFRESH_TOKEN. The values differ, so editing one label leaves
     * the other unchanged.
     */
    public static final String CON_FORM_SAP_CONCUR_GRANT_TYPE_REFRESH_TOKEN = "con_form_sap_concur_grant_type_refresh_token";
    public static final String CON_FORM_SAP_CONCUR_COMPANY_ID = "con_form_sap_concur_company_id";
    public static final String CON_FORM_SAP_CONCUR_PAGE_SIZE = "con_form_sap_concur_page_size";
    public static final String CON_FORM_SAP_CONCUR_INCLUDE_INACTIVE_USERS = "con_form_sap_concur_include_inactive_users";

    public static final String CON_FORM_SAP_GRC_CONNECTION = "con_form_sap_grc_connection";
    public static final String CON_FORM_SAP_GRC_HOST = "con_form_sap_grc_host";
    public static final String CON_FORM_SAP_GRC_CLIENT_NUMBER = "con_form_sap_grc_client_number";
    public static final String CON_FORM_SAP_GRC_CLIENT_LANGUAGE = "con_form_sap_grc_client_language";
    public static final String CON_FORM_SAP_GRC_DELIMITER = "con_form_sap_grc_delimiter";
    public static final String CON_FORM_SAP_GRC_ENABLE_ADDITIONAL_SETTINGS = "con_form_sap_grc_enable_additional_settings";
    public static final String CON_FORM_SAP_GRC_CUST_BAPI_NAME = "con_form_sap_grc_cust_bapi_name";
    public static final String CON_FORM_SAP_GRC_CUST_BAPI_CONF = "con_form_sap_grc_cust_bapi_conf";

    /**
     * This is a validation message rather than a field label, even though it sits among the GRC
     * form keys.
     */
    public static final String CON_FORM_SAP_GRC_ACCESS_REQ_PRIORITY_INVALID_LENGTH = "con_form_sap_grc_access_req_priority_invalid_length";
    public static final String CON_FORM_SAP_GRC_AUDIT_LOG_URL = "con_form_sap_grc_audit_log_url";
    public static final String CON_FORM_SAP_GRC_REQUEST_DETAILS_URL = "con_form_sap_grc_request_details_url";
    public static final String CON_FORM_SAP_ACTIONTOSUPPORT = "con_form_sap_actionToSupport";
    public static final String CON_FORM_SAP_GRC_PASSWORD = "con_form_sap_grc_password";

    public static final String CON_FORM_SAP_GRC_ADDITIONAL_SETTINGS = "con_form_sap_grc_additional_settings";

    /**
     * The PAM collector has one warning key and one key per missing setting (user, password, host,
     * auth type, OAuth token), so each absent value can be reported on its own.
     */
    public static final String CON_FORM_PAM_COLLECTOR_MODIFIED_VALUES_WARNING = "con_form_pam_collector_modified_values_warning";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_USER = "con_form_pam_collector_missing_user";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_PASSWORD = "con_form_pam_collector_missing_password";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_HOST = "con_form_pam_collector_missing_host";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_AUTH_TYPE = "con_form_pam_collector_missing_auth_type";
    public static final String CON_FORM_PAM_COLLECTOR_MISSING_OAUTH_TOKEN = "con_form_pam_collector_missing_oauth_token";
    public static final String CON_FORM_SALESFORCE_SETTINGS = "con_form_salesforce_settings";

    public static final String CON_FORM_SALESFORCE_GRANT_TYPE = "con_form_salesforce_grant_type";
    public static final String CON_FORM_SALESFORCE_SUBJECT = "con_form_salesforce_subject";
    public static final String CON_FORM_SALESFORCE_ISSUER = "con_form_salesforce_issuer";
    public static final String CON_FORM_SALESFORCE_AUDIENCE = "con_form_salesforce_audience";
    public static final String CON_FORM_SALESFORCE_PRIVATEKEY = "con_form_salesforce_privateKey";
    public static final String CON_FORM_SALESFORCE_PRIVATEKEYPASSWORD = "con_form_salesforce_privateKeyPassword";
    public static final String CON_FORM_SALESFORCE_CLIENTID = "con_form_salesforce_clientId";

    public static final String CON_FORM_SAP_GRC_ROLE_DETAILS = "con_form_sap_grc_role_details";
    public static final String CON_FORM_SAP_GRC_RISK_ANALYSIS = "con_form_sap_grc_risk_analysis";
    public static final String CON_FORM_SAP_GRC_RISK_ANALYSIS_CHECK_URL = "con_form_sap_grc_risk_analysis_check_url";

    public static final String CON_FORM_SAP_GRC_ENABLE_DISABLE_CONF = "con_form_sap_grc_enable_disable_conf";
    public static final String CON_FORM_SAP_GRC_ACCESS_REQ_PRIORITY = "con_form_sap_grc_access_req_priority";
    public static final String CON_FORM_SAP_GRC_FILTERS = "con_form_sap_grc_filters";
    public static final String CON_FORM_SAP_GRC_ACCESS_MANAGEMENT = "con_form_sap_grc_access_management";

    public static final String CON_FORM_SAP_GRC_ACCESS_REQ_CONF = "con_form_sap_grc_access_req_conf";
    public static final String CON_FORM_SAP_GRC_REQUEST_INITIATION_SYSTEM = "con_form_sap_grc_request_initiation_system";
    public static final String CON_FORM_SAP_GRC_PROV_ACTION_FOR_ROLE = "con_form_sap_grc_prov_action_for_role";
    public static final String CON_FORM_SAP_GRC_PROV_ACTION_FOR_SYSTEM = "con_form_sap_grc_prov_action_for_system";
    public static final String CON_FORM_SAP_GRC_REQUEST_TYPE = "con_form_sap_grc_request_type";
    public static final String CON_FORM_SAP_GRC_CODE = "con_form_sap_grc_code";
    public static final String CON_FORM_SAP_GRC_BUSINESS_PROCESS = "con_form_sap_grc_business_process";
    public static final String CON_FORM_SAP_GRC_POLLING_INTERVAL = "con_form_sap_grc_polling_interval";
    public static final String CON_FORM_SAP_GRC_PAGE_SIZE = "con_form_sap_grc_page_size";
    public static final String CON_FORM_SAP_GRC_ACCESS_REQUEST_TYPE_MAPPING = "con_form_sap_grc_access_request_type_mapping";
    public static final String CON_FORM_SAP_GRC_DISABLE_ALL = "con_form_sap_grc_disable_all";
    public static final String CON_FORM_SAP_GRC_DISABLE_ONLY_MASTER = "con_form_sap_grc_disable_only_master";

    public static final String CON_FORM_SAP_GRC_PROV_ACTION = "con_form_sap_grc_prov_action";
    public static final String CON_FORM_SAP_GRC_INTEGRATION_MODE = "con_form_sap_grc_integration_mode";
    public static final String CON_FORM_SAP_GRC_PARTIAL_PROVISIONING = "con_form_sap_grc_partial_provisioning";

    /**
     * These SAP GRC function-module keys differ from CON_FORM_SAP_FUNCTION_MODULE_NAME and
     * CON_FORM_SAP_FUNCTION_MODULE_CONFIGURATION only by "grc_" in the value. Text changed for one
     * pair does not reach the other.
     */
    public static final String CON_FORM_SAP_GRC_FUNCTION_MODULE_CONFIGURATION = "con_form_sap_grc_function_module_configuration";
    public static final String CON_FORM_SAP_GRC_FUNCTION_MODULE_NAME = "con_form_sap_grc_function_module_name";
    public static final String CON_FORM_PAM_PERMISSIONS = "con_form_pam_permissions";
    public static final String CON_FORM_SAP_MANAGER_MODE = "con_form_sap_Manager_Mode";
    /**
     * The SAP SNC, manager and load balancer values keep upper-case and mixed-case segments such
     * as "SNC", "Manager" and "LOADBALANCER". A key written from the field name in lower case will
     * not match them.
     */
    public static final String CON_FORM_SAP_SNC_MODE = "con_form_sap_SNC_Mode";
    public static final String CON_FORM_SAP_SNC_NAME = "con_form_sap_SNC_Name";
    public static final String CON_FORM_SAP_SNC_PARNTER_NAME = "con_form_sap_SNC_Parnter_Name";
    public static final String CON_FORM_SAP_SNC_MANAGER_SS = "con_form_sap_SNC_Manager_SS";
    public static final String CON_FORM_SAP_SNC_MANAGER_OOSP = "con_form_sap_SNC_Manager_OOSP";

    public static final String CON_FORM_SAP_SNC_QOP = "con_form_sap_SNC_QOP";
    public static final String CON_FORM_SAP_SNC_LIB = "con_form_sap_SNC_Lib";
    public static final String CON_FORM_SAP_SNC = "con_form_sap_SNC";
    public static final String CON_FORM_SAP_MANAGER_RULE = "con_form_sap_Manager_Rule";
    public static final String CON_FORM_SAP_MANAGER = "con_form_sap_Manager";

    public static final String CON_FORM_SAP_CLIENT = "con_form_sap_client";
    public static final String CON_FORM_SAP_CLIENTLANG = "con_form_sap_clientlang";

    public static final String CON_FORM_SAP_BUILDMAP = "con_form_sap_buildmap";
    public static final String CON_FORM_SAP_FUTUREOFFSET = "con_form_sap_futureOffset";

    public static final String CON_FORM_SAP_SEARCHSTRINGFORUSER = "con_form_sap_SearchStringForUser";
    public static final String CON_FORM_SAP_SEARCHSTRINGFORPROFILE = "con_form_sap_SearchStringForProfile";
    public static final String CON_FORM_SAP_UNLOCKONPASSWORDCHANGE = "con_form_sap_UnlockOnPasswordChange";

    public static final String CON_FORM_PROVISION = "con_form_provision";

    public static final String CON_FORM_PROVISION_TYPE = "con_form_provision_type";

    public static final String CON_FORM_SAP_FUNCTION_MODULE_NAME = "con_form_sap_function_module_name";
    public static final String CON_FORM_SAP_FUNCTION_MODULE_CONFIGURATION = "con_form_sap_function_module_configuration";

    public static final String CON_FORM_SAP_LOADBALANCER = "con_form_sap_LOADBALANCER";
    public static final String CON_FORM_SAP_LOADBALANCER_HOST = "con_form_sap_LOADBALANCER_Host";
    public static final String CON_FORM_SAP_LOADBALANCER_PORT = "con_form_sap_LOADBALANCER_Port";
    public static final String CON_FORM_SAP_LOADBALANCER_CLIENTGROUP = "con_form_sap_LOADBALANCER_ClientGroup";
    public static final String CON_FORM_SAP_LOADBALANCER_MODE = "con_form_sap_LOADBALANCER_Mode";

    public static final String CON_FORM_SAP_SNC_MANAGER_CM = "con_form_sap_SNC_Manager_CM";
    public static final String CON_FORM_SAP_SNC_MODE_OFF = "con_form_sap_SNC_Mode_OFF";
    public static final String CON_FORM_SAP_SNC_MODE_ON = "con_form_sap_SNC_Mode_ON";

    public static final String CON_FORM_PAGE_SIZE = "con_form_page_size";

    /**
     * This is a validation message, separate from the CON_FORM_PAGE_SIZE label above it. The
     * connector-specific page size keys (Fusion HCM, HCM Cloud, Fieldglass, Concur, GRC) are
     * distinct values again.
     */
    public static final String CON_FORM_PAGE_SIZE_NOT_VALID = "con_form_page_size_not_valid";
    public static final String CON_FORM_PARTITIONINGMODE = "con_form_partitioningMode";

    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_USERNAME="con_form_oracle_hcm_accounts_username";
    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_GIVENNAME="con_form_oracle_hcm_accounts_givenName";
    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_FAMILYNAME="con_form_oracle_hcm_accounts_familyName";
    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_EMAILS="con_form_oracle_hcm_accounts_emails";
    public static final String CON_FORM_ORACLE_HCM_ACCOUNTS_ACTIVE="con_form_oracle_hcm_accounts_active";
    /**
     * The values end in "FirstName" and "LastName" with capitals, while the field names flatten
     * them to FIRSTNAME and LASTNAME.
     */
    public static final String CON_FORM_PARTITION_STATEMENT_FIRSTNAME="con_form_partition_statement_FirstName";

    public static final String CON_FORM_PARTITION_STATEMENT_LASTNAME="con_form_partition_statement_LastName";
    public static final String CON_FORM_REMEDYFORCE_SETTINGS = "con_form_remedyforce_settings";
    public static final String CON_FORM_SALESFORCE_URL = "con_form_salesforce_url";
    public static final String CON_FORM_SALESFORCE_GRANT_TYPE_PASSWORD = "con_form_salesforce_grant_type_password";
    public static final String CON_FORM_SALESFORCE_CREATE_CONTACTS_CONFIG = "con_form_salesforce_create_contacts_config";

    /**
     * The auth type label is followed by its basic and OAuth 2 option keys. The grant type label
     * is CON_FORM_SALESFORCE_GRANT_TYPE, and its password, refresh-token and JWT option keys each
     * have their own value.
     */
    public static final String CON_FORM_SALESFORCE_AUTH_TYPE = "con_form_salesforce_auth_type";
    public static final String CON_FORM_SALESFORCE_AUTH_TYPE_BASIC = "con_form_salesforce_auth_type_basic";
    public static final String CON_FORM_SALESFORCE_AUTH_TYPE_OAUTH2 = "con_form_salesforce_auth_type_oauth2";
    public static final String CON_FORM_SALESFORCE_OAUTH2_CONFIG = "con_form_salesforce_oauth2_config";
    public static final String CON_FORM_SALESFORCE_SERURLMSPECIFY = "con_form_salesforce_serUrlmspecify";
    public static final String CON_FORM_SALESFORCE_PASSADMINIMSPECIFY = "con_form_salesforce_passadminimspecify";
    public static final String CON_FORM_SALESFORCE_IDADMINIMSPECIFY = "con_form_salesforce_idadminimspecify";
    public static final String CON_FORM_SALESFORCE_ISFROZEN_CONFIG = "con_form_salesforce_isfrozen_config";
    public static final String CON_FORM_SALESFORCE_CUSTOM_TIMEOUT = "con_form_salesforce_custom_timeout";
    public static final String CON_FORM_SALESFORCE_ENABLE_OAUTH2_CONFIG = "con_form_salesforce_enable_oauth2_config";
    public static final String CON_FORM_SALESFORCE_CLIENTSECRET = "con_form_salesforce_clientSecret";
    public static final String CON_FORM_SALESFORCE_REFRESHTOKEN = "con_form_salesforce_refreshToken";
    public static final String CON_FORM_SALESFORCE_GRANT_TYPE_REFRESH_TOKEN = "con_form_salesforce_grant_type_refresh_token";
    public static final String CON_FORM_SALESFORCE_GRANT_TYPE_JWT = "con_form_salesforce_grant_type_jwt";
}
