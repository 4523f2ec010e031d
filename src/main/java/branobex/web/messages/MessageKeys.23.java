package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is set from a string literal,
 * so each value is a compile-time constant that Java copies into every class that reads it. A
 * changed value reaches only callers that are recompiled. Renaming a constant breaks its callers
 * at compile time, but changing its string quietly points those callers at a different key.
 */
@Untraced()
public interface MessageKeys {

    ////////////////////////////////////////////////////////////////////////
    // Siebel
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SIEBEL_URL = "con_form_siebel_url";
    String CON_FORM_SIEBEL_USER = "con_form_siebel_user";
    String CON_FORM_SIEBEL_PASSWORD = "con_form_siebel_password";
    String CON_FORM_SIEBEL_LOGINNAME = "con_form_siebel_loginname";
    /**
     * This value is distinct from CON_FORM_SIEBEL_PASSWORD above, and CON_FORM_SIEBEL_PSWDNOTNULL
     * is distinct again. Each resolves on its own, so one cannot be used in place of another.
     */
    String CON_FORM_SIEBEL_PSWD = "con_form_siebel_pswd";
    String CON_FORM_SIEBEL_PORT = "con_form_siebel_port";
    String CON_FORM_SIEBEL_HOST = "con_form_siebel_host";
    String CON_FORM_SIEBEL_OBJMGR = "con_form_siebel_objmgr";
    String CON_FORM_SIEBEL_ENTNOTNULL = "con_form_siebel_entnotnull";
    String CON_FORM_SIEBEL_POSTTYPE = "con_form_siebel_posttype";
    String CON_FORM_SIEBEL_TRANS = "con_form_siebel_trans";
    String CON_FORM_SIEBEL_FIRSTNAME = "con_form_siebel_firstname";
    String CON_FORM_SIEBEL_LASTNAME = "con_form_siebel_lastname";
    String CON_FORM_SIEBEL_LANG = "con_form_siebel_lang";
    String CON_FORM_SIEBEL_POSTID = "con_form_siebel_postid";
    String CON_FORM_SIEBEL_STARTDATE = "con_form_siebel_startdate";
    String CON_FORM_SIEBEL_PARID = "con_form_siebel_parid";
    String CON_FORM_SIEBEL_JOBTITLE = "con_form_siebel_jobtitle";
    String CON_FORM_SIEBEL_ROLE = "con_form_siebel_role";
    String CON_FORM_SIEBEL_RESP = "con_form_siebel_resp";
    String CON_FORM_SIEBEL_SETTING = "con_form_siebel_setting";
    String CON_FORM_SIEBEL_PSWDNOTNULL = "con_form_siebel_pswdnotnull";
    String CON_FORM_SIEBEL_HOSTNOTNULL = "con_form_siebel_hostnotnull";
    String CON_FORM_SIEBEL_PORTNOTNULL = "con_form_siebel_portnotnull";
    String CON_FORM_SIEBEL_LANGNOTNULL = "con_form_siebel_langnotnull";
    String CON_FORM_SIEBEL_SOMNOTNULL = "con_form_siebel_somnotnull";
    String CON_FORM_SIEBEL_POSITION= "con_form_siebel_position";
    /**
     * The value keeps the full word "position", so it does not share a prefix with the "post" keys
     * such as CON_FORM_SIEBEL_POSTID. A search on either spelling finds only its own group.
     */
    String CON_FORM_SIEBEL_POSITION_ID = "con_form_siebel_position_id";
    String CON_FORM_SIEBEL_REPASS = "con_form_siebel_repass";

    ////////////////////////////////////////////////////////////////////////
    // SIQ
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SIQ_USER = "con_form_siq_user";
    String CON_FORM_SIQ_PASSWORD = "con_form_siq_password";
    String CON_FORM_SIQ_BASE_URL = "con_form_siq_base_url";
    String CON_FORM_SIQ_CONFIG_TITLE = "con_form_siq_config_title";
    String CON_FORM_SIQ_ERROR_MESSAGE_USERNAME_NULL = "con_form_siq_error_message_username_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_PASSWORD_NULL = "con_form_siq_error_message_password_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_SCHEMA_NULL = "con_form_siq_error_message_schema_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_DRIVERCLASS_NULL = "con_form_siq_error_message_driverclass_null";
    String CON_FORM_SIQ_ERROR_MESSAGE_DATABASE_URL_NULL = "con_form_siq_error_message_database_url_null";

    ////////////////////////////////////////////////////////////////////////
    // Site Collections
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SITE_COLLECTIONS_SETTINGS = "con_form_site_collections_settings";

    ////////////////////////////////////////////////////////////////////////
    // Slack
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SLACK_PAGE_SIZE = "con_form_slack_page_size";
    String CON_FORM_SLACK_ACCOUNT_AGG_FILTER = "con_form_slack_account_agg_filter";
    String CON_FORM_SLACK_GROUP_AGG_FILTER = "con_form_slack_group_agg_filter";
    String CON_FORM_SLACK_AGG_FILTER_LABEL = "con_form_slack_agg_filter_label";
    String CON_FORM_SLACK_ERROR_HOST_REQUIRED = "con_form_slack_error_host_required";
    String CON_FORM_SLACK_ERROR_TOKEN_REQUIRED = "con_form_slack_error_token_required";

    ////////////////////////////////////////////////////////////////////////
    // SM
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SM_USER = "con_form_sm_user";
    String CON_FORM_SM_PASSWORD = "con_form_sm_password";
    String CON_FORM_SM_HOST = "con_form_sm_host";
    String CON_FORM_SM_PORT = "con_form_sm_port";
    String CON_FORM_SM_SETTINGS = "con_form_sm_settings";
    String CON_FORM_SM_MSCS_TYPE = "con_form_sm_mscs_type";
    String CON_FORM_SM_MSCS_NAME = "con_form_sm_mscs_name";
    String CON_FORM_SM_ENCRYPTION = "con_form_sm_encryption";
    String CON_FORM_SM_ENCRYPTION_FILE = "con_form_sm_encryption_file";
    String CON_FORM_SM_ENABLE_TLS = "con_form_sm_enable_tls";
    String CON_FORM_SM_ENABLE_CLIENTAUTH = "con_form_sm_enable_clientauth";
    String CON_FORM_SM_KEYSTOREPATH = "con_form_sm_keystorepath";
    String CON_FORM_SM_KEYSTOREPASSWORD = "con_form_sm_keystorepassword";
    String CON_FORM_SM_KEYPASSWORD = "con_form_sm_keypassword";
    String CON_FORM_SM_MANAGE_PRIVILEGED_ACCESS = "con_form_sm_manage_privileged_access";
    String CON_FORM_SM_FILTER_SETTINGS = "con_form_sm_filter_settings";
    String CON_FORM_SM_CONTAINER = "con_form_sm_container";
    String CON_FORM_SM_ACCOUNT_STARTS_WITH_FILTER = "con_form_sm_account_starts_with_filter";

    ////////////////////////////////////////////////////////////////////////
    // Snowflake
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SNOWFLAKE_URL = "con_form_snowflake_url";
    String CON_FORM_SNOWFLAKE_CONFIG = "con_form_snowflake_config";
    String CON_FORM_SNOWFLAKE_ACCOUNT = "con_form_snowflake_account";
    String CON_FORM_SNOWFLAKE_USERNAME = "con_form_snowflake_username";
    String CON_FORM_SNOWFLAKE_AUTH_TYPE = "con_form_snowflake_auth_type";
    String CON_FORM_SNOWFLAKE_KEY_PAIR_AUTH = "con_form_snowflake_key_pair_auth";
    String CON_FORM_SNOWFLAKE_PRIVATE_KEY = "con_form_snowflake_private_key";
    String CON_FORM_SNOWFLAKE_PASSPHRASE = "con_form_snowflake_passphrase";
    String CON_FORM_SNOWFLAKE_ORGANIZATION = "con_form_snowflake_organization";
    String CON_FORM_SNOWFLAKE_CONNECTION_TIMEOUT = "con_form_snowflake_connection_timeout";

    ////////////////////////////////////////////////////////////////////////
    // SQL Server
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SQL_SERVER_SETTINGS = "con_form_sql_server_settings";
    String CON_FORM_SQL_SERVER_URL = "con_form_sql_server_url";
    String CON_FORM_SQL_SERVER_URL_HELP = "con_form_sql_server_url_help";
    String CON_FORM_SQL_SERVER_USER = "con_form_sql_server_user";
    String CON_FORM_SQL_SERVER_USER_HELP = "con_form_sql_server_user_help";
    String CON_FORM_SQL_SERVER_PASSWORD = "con_form_sql_server_password";
    String CON_FORM_SQL_SERVER_PASSWORD_HELP = "con_form_sql_server_password_help";
    String CON_FORM_SQL_SERVER_DRIVER = "con_form_sql_server_driver";
    String CON_FORM_SQL_SERVER_DRIVER_HELP = "con_form_sql_server_driver_help";

    ////////////////////////////////////////////////////////////////////////
    // SuccessFactors
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SUCCESSFACTOR_SETTINGS = "con_form_successfactor_settings";
    /**
     * From here through the password key, the values keep mixed-case segments such as "BaseURL",
     * "ClientID" and "CompanyId". Java string comparison is case-sensitive, so whatever these keys
     * are matched against must use exactly the same casing. A lower-cased copy would be a
     * different key.
     */
    String CON_FORM_SUCCESSFACTOR_BASEURL = "con_form_successfactor_BaseURL";
    String CON_FORM_SUCCESSFACTOR_CLIENTID = "con_form_successfactor_ClientID";
    String CON_FORM_SUCCESSFACTOR_PRIVATEKEY = "con_form_successfactor_PrivateKey";
    String CON_FORM_SUCCESSFACTOR_COMPANYID = "con_form_successfactor_CompanyId";
    String CON_FORM_SUCCESSFACTOR_USERNAME = "con_form_successfactor_UserName";
    String CON_FORM_SUCCESSFACTOR_PASSWORD = "con_form_successfactor_Password";
    String CON_FORM_SUCCESSFACTOR_MANAGE_USERS = "con_form_successfactor_manage_users";
    String CON_FORM_SUCCESSFACTOR_AUTH_TYPE = "con_form_successfactor_auth_type";
    String CON_FORM_SUCCESSFACTOR_OAUTH2 = "con_form_successfactor_oauth2";
    String CON_FORM_SUCCESSFACTOR_PICKLIST_MAPPING = "con_form_successfactor_picklist_mapping";
    String CON_FORM_SUCCESSFACTOR_PICKLIST_MAPPING_INVALID = "con_form_successfactor_picklist_mapping_invalid";
    String CON_FORM_SUCCESSFACTOR_MANAGE_EMPLOYEE = "con_form_successfactor_manage_employee";
    String CON_FORM_SUCCESSFACTOR_AGGREGATION_QUERY_FILTER = "con_form_successfactor_aggregation_query_filter";
    String CON_FORM_SUCCESSFACTOR_VALIDATE_AGGREGATION_QUERY_FILTER = "con_form_successfactor_validate_aggregation_query_filter";
    String CON_FORM_SUCCESSFACTOR_ADDITIONAL_SCHEMA = "con_form_successfactor_additional_schema";
    /**
     * These three values use the "success_factors" spelling, not the "successfactor" prefix of the
     * keys around them. A search or filter on that shared prefix will not find them.
     */
    String CON_FORM_SUCCESS_FACTORS_PROVISION = "con_form_success_factors_provision";
    String CON_FORM_SUCCESS_FACTORS_PROVISION_TYPE = "con_form_success_factors_provision_type";
    String CON_FORM_SUCCESS_FACTORS_OPERATION_PROVISIONING_MODIFY = "con_form_success_factors_operation_provisioning_modify";
    String CON_FORM_SUCCESSFACTOR_ACCOUNT_SETTINGS = "con_form_successfactor_account_settings";
    String CON_FORM_SUCCESSFACTOR_AGGREGATE_INACTIVE_USERS = "con_form_successfactor_aggregate_inactive_users";
    String CON_FORM_SUCCESSFACTOR_FILTER_CRITERIA_USERS = "con_form_successfactor_filter_criteria_users";
    String CON_FORM_SUCCESSFACTOR_ACCOUNT_TYPES = "con_form_successfactor_account_types";
    String CON_FORM_SUCCESSFACTOR_AGGREGATE_INACTIVE_EXTERNAL_USERS = "con_form_successfactor_aggregate_inactive_external_users";
    String CON_FORM_SUCCESSFACTOR_AGGREGATE_ACTIVE_EXTERNAL_USERS = "con_form_successfactor_aggregate_active_external_users";
    String CON_FORM_SUCCESSFACTOR_FILTER_CRITERIA_EXTERNAL_USERS = "con_form_successfactor_filter_criteria_external_users";
    String CON_FORM_SUCCESSFACTOR_AGGREGATE_INACTIVE_EMPLOYEES = "con_form_successfactor_aggregate_inactive_employees";
    String CON_FORM_SUCCESSFACTOR_AGGREGATE_FUTURE_HIRES = "con_form_successfactor_aggregate_future_hires";
    String CON_FORM_SUCCESSFACTOR_AGGREGATE_PRIMARY_EMPLOYMENT = "con_form_successfactor_aggregate_primary_employment";
    String CON_FORM_SUCCESSFACTOR_FILTER_CRITERIA_EMPLOYEES = "con_form_successfactor_filter_criteria_employees";
    String CON_FORM_SUCCESSFACTOR_INACTIVE_EMP_OFFSET = "con_form_successfactor_inactive_emp_offset";
    String CON_FORM_SUCCESSFACTOR_FUTURE_HIRE_OFFSET = "con_form_successfactor_future_hire_offset";
    String CON_FORM_SUCCESSFACTOR_GRANT_TYPE = "con_form_successfactor_grant_type";
    String CON_FORM_SUCCESSFACTOR_GRANT_TYPE_SAML = "con_form_successfactor_grant_type_saml";

    /**
     * The LMS keys use the plural "successfactors" prefix plus an "lms" segment. Even where a
     * suffix such as grant_type, clientid or companyid repeats from the group above, the full
     * strings differ, so the two groups never name the same key.
     */
    String CON_FORM_SUCCESSFACTORS_LMS_CONFIG = "con_form_successfactors_lms_config";
    String CON_FORM_SUCCESSFACTORS_LMS_URL = "con_form_successfactors_lms_url";
    String CON_FORM_SUCCESSFACTORS_LMS_GRANT_TYPE = "con_form_successfactors_lms_grant_type";
    String CON_FORM_SUCCESSFACTORS_LMS_CLIENTID = "con_form_successfactors_lms_clientid";
    String CON_FORM_SUCCESSFACTORS_LMS_COMPANYID = "con_form_successfactors_lms_companyid";
    String CON_FORM_SUCCESSFACTORS_LMS_USERID = "con_form_successfactors_lms_userid";
    String CON_FORM_SUCCESSFACTORS_LMS_CLIENT_CREDS = "con_form_successfactors_lms_client_creds";
    String CON_FORM_SUCCESSFACTORS_LMS_CLIENT_SECRET = "con_form_successfactors_lms_client_secret";
    String CON_FORM_SUCCESSFACTORS_LMS_PAGE_SIZE = "con_form_successfactors_lms_page_size";
    String CON_FORM_SUCCESSFACTORS_LMS_AGGREGATION_SETTINGS = "con_form_successfactors_lms_aggregation_settings";
    String CON_FORM_SUCCESSFACTORS_LMS_AGGREGATE_INACTIVE_USERS = "con_form_successfactors_lms_aggregate_inactive_users";

    ////////////////////////////////////////////////////////////////////////
    // SunOne
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SUNONE_ERROR_MESSAGE_HOST_NULL = "con_form_sunone_error_message_host_null";
    String CON_FORM_SUNONE_DIRECT_ERROR_MESSAGE_HOST_NULL = "con_form_sunone_direct_error_message_host_null";
    String CON_FORM_SUNONE_DIRECT_ERROR_MESSAGE_PORT_NULL = "con_form_sunone_direct_error_message_port_null";
    String CON_FORM_SUNONE_DIRECT_ERROR_MESSAGE_USER_NULL = "con_form_sunone_direct_error_message_user_null";

    ////////////////////////////////////////////////////////////////////////
    // Sybase
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_SYBASE_SETTINGS = "con_form_sybase_settings";
    String CON_FORM_SYBASE_URL = "con_form_sybase_url";
    String CON_FORM_SYBASE_USER = "con_form_sybase_user";
    String CON_FORM_SYBASE_PASSWORD = "con_form_sybase_password";
    String CON_FORM_SYBASE_DRIVER = "con_form_sybase_driver";
    String CON_FORM_SYBASE_DELETE_LOGIN_BY_DEFAULT = "con_form_sybase_delete_login_by_default";
    String  CON_FORM_SYBASE_INCLUDE_DATABASES = "con_form_sybase_include_databases";
    String  CON_FORM_SYBASE_EXCLUDE_DATABASES = "con_form_sybase_exclude_databases";

    ////////////////////////////////////////////////////////////////////////
    // Teams
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_TEAMS_BOT_URL = "con_form_teams_bot_url";

    ////////////////////////////////////////////////////////////////////////
    // TopSecret
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_TSS_LDAP_SUFFIX = "con_form_tss_ldap_suffix";
    String CON_FORM_TSS_LDAP_FILTER = "con_form_tss_ldap_filter";
    String CON_FORM_TOPSECRET_LDAP_ERROR_MESSAGE_SUFFIX_NULL = "con_form_topsecret_ldap_error_message_suffix_null";
    String CON_FORM_TOPSECRET_LDAP_ERROR_MESSAGE_HOST_NULL = "con_form_topsecret_ldap_error_message_host_null";
    String CON_FORM_TOPSECRET_LDAP_ERROR_MESSAGE_PORT_NULL = "con_form_topsecret_ldap_error_message_port_null";
    String CON_FORM_TOPSECRET_LDAP_ERROR_MESSAGE_USER_NULL = "con_form_topsecret_ldap_error_message_user_null";
    String CON_FORM_TOPSECRET_LDAP_ERROR_MESSAGE_PASSWORD_NULL = "con_form_topsecret_ldap_error_message_password_null";

    ////////////////////////////////////////////////////////////////////////
    // UKG Pro
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_UKGPRO_CONFIG = "con_form_ukgpro_config";
    String CON_FORM_UKGPRO_AUTH_TYPE = "con_form_ukgpro_auth_type";
    String CON_FORM_UKGPRO_BASIC_AUTH = "con_form_ukgpro_basic_auth";
    String CON_FORM_UKGPRO_URL = "con_form_ukgpro_url";
    String CON_FORM_UKGPRO_USERNAME = "con_form_ukgpro_username";
    String CON_FORM_UKGPRO_PASSWORD = "con_form_ukgpro_password";
    String CON_FORM_UKGPRO_CUSTOMER_API_KEY = "con_form_ukgpro_customer_api_key";
    String CON_FORM_UKGPRO_PAGE_SIZE = "con_form_ukgpro_page_size";
    String CON_FORM_UKGPRO_FILTER_CRITERIA_EMPLOYEE_STATUS = "con_form_ukgpro_filter_criteria_employee_status";
    String CON_FORM_UKGPRO_FILTER_CRITERIA_EMPLOYEES = "con_form_ukgpro_filter_criteria_employees";
    String CON_FORM_UKGPRO_TERMINATED_EMP_OFFSET = "con_form_ukgpro_terminated_emp_offset";
    String CON_FORM_UKGPRO_FUTURE_HIRE_OFFSET = "con_form_ukgpro_future_hire_offset";
    String CON_FORM_UKGPRO_AGGREGATE_TERMINATED_EMPLOYEES = "con_form_ukgpro_aggregate_terminated_employees";
    String CON_FORM_UKGPRO_AGGREGATE_FUTURE_HIRES = "con_form_ukgpro_aggregate_future_hires";

    ////////////////////////////////////////////////////////////////////////
    // Unix
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_UNIX_HOST = "con_form_unix_host";
    /**
     * The "notnull" keys in this group, like those for Siebel, join the field word to "notnull"
     * with no separator. The SIQ, TopSecret and WebEx groups use an "error_message" or
     * "err_message" segment and a separate "null" suffix instead. A new key has to follow
     * whichever pattern its own group uses to match its siblings.
     */
    String CON_FORM_UNIX_HOSTNOTNULL = "con_form_unix_hostnotnull";
    String CON_FORM_UNIX_USER = "con_form_unix_user";
    String CON_FORM_UNIX_USERNOTNULL = "con_form_unix_usernotnull";
    String CON_FORM_UNIX_PASSWORD = "con_form_unix_password";
    String CON_FORM_UNIX_PSWDNOTNULL = "con_form_unix_pswdnotnull";
    String CON_FORM_UNIX_SSH = "con_form_unix_ssh";
    String CON_FORM_UNIX_SSHNOTNULL = "con_form_unix_sshnotnull";
    String CON_FORM_UNIX_KEYPATH = "con_form_unix_keypath";
    String CON_FORM_UNIX_PASSPHRASE = "con_form_unix_passphrase";
    String CON_FORM_UNIX_NOTROOT = "con_form_unix_notroot";
    String CON_FORM_UNIX_CONSETTING = "con_form_unix_consetting";
    String CON_FORM_UNIX_FILE_TRANSPORT = "con_form_unix_file_transport";
    String CON_FORM_UNIX_FILE_TRANSPORT_SCP = "con_form_unix_file_transport_scp";
    String CON_FORM_UNIX_FILE_TRANSPORT_SFTP = "con_form_unix_file_transport_sftp";
    /**
     * The "unixrw" values are one word, with no separator between "unix" and "rw". They share the
     * "con_form_unix" prefix with the plain Unix keys, so a prefix search on "con_form_unix_"
     * leaves them out while one on "con_form_unix" picks them up.
     */
    String CON_FORM_UNIXRW_APPSNAME = "con_form_unixrw_appsname";
    String CON_FORM_UNIXRW_PATH = "con_form_unixrw_path";
    String CON_FORM_UNIXRW_SETTING = "con_form_unixrw_setting";
    String CON_FORM_UNIXRW_FILENOTNULL = "con_form_unixrw_filenotnull";
    String CON_FORM_UNIXRW_APPSNOTNULL = "con_form_unixrw_appsnotnull";

    ////////////////////////////////////////////////////////////////////////
    // WebEx
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_WEBEX_XML_URL = "con_form_webex_xml_url";
    String CON_FORM_WEBEX_SITE_NAME = "con_form_webex_site_name";
    /**
     * "partner_ID" and "webex_ID" end in upper case, unlike the rest of the WebEx keys. The error
     * key below spells "webex_id" in lower case, so the two spellings are separate keys.
     */
    String CON_FORM_WEBEX_PARTNER_ID = "con_form_webex_partner_ID";
    String CON_FORM_WEBEX_WEBEX_ID = "con_form_webex_webex_ID";
    String CON_FORM_WEBEX_PASSWORD = "con_form_webex_password";
    String CON_FORM_WEBEX_PAGE_SIZE = "con_form_webex_page_size";
    String CON_FORM_WEBEX_FIRST_NAME = "con_form_webex_first_name";
    String CON_FORM_WEBEX_LAST_NAME = "con_form_webex_last_name";
    String CON_FORM_WEBEX_EMAIL = "con_form_webex_email";
    String CON_FORM_WEBEX_MANAGE_DISABLED_ACCOUNTS = "con_form_webex_manage_disabled_accounts";
    String CON_FORM_WEBEX_ERR_MESSAGE_XML_URL_NULL = "con_form_webex_err_message_xml_url_null";
    String CON_FORM_WEBEX_ERR_MESSAGE_SITE_NAME_NULL = "con_form_webex_err_message_site_name_null";
    String CON_FORM_WEBEX_ERR_MESSAGE_WEBEX_ID_NULL = "con_form_webex_err_message_webex_id_null";
    String CON_FORM_WEBEX_ERR_MESSAGE_PASSWORD_NULL = "con_form_webex_err_message_password_null";
    String CON_FORM_WEBEX_ERR_MESSAGE_PAGE_SIZE_NULL = "con_form_webex_err_message_page_size_null";

    ////////////////////////////////////////////////////////////////////////
    // Workday
    ////////////////////////////////////////////////////////////////////////
    String CON_FORM_WORKDAY_ACCOUNTS_CONFIG = "con_form_workday_accounts_config";
    String CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE = "con_form_workday_accounts_auth_type";
    String CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE_OAUTH2 = "con_form_workday_accounts_auth_type_oauth2";
    String CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE_BASIC = "con_form_workday_accounts_auth_type_basic";
    /**
     * "clientId" and "clientSecret" keep their camel case, while the other Workday values are all
     * lower case. Any entry for these two keys has to match that casing exactly.
     */
    String CON_FORM_WORKDAY_ACCOUNTS_CLIENTID = "con_form_workday_accounts_clientId";
    String CON_FORM_WORKDAY_ACCOUNTS_CLIENTSECRET = "con_form_workday_accounts_clientSecret";
    String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_TERMINATED_ACCOUNT = "con_form_workday_accounts_aggregate_terminated_account";
    String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_EXTERNAL_LEARNING_USERS_ACCOUNT = "con_form_workday_accounts_aggregate_external_learning_users_account";
    String CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_SERVICE_CENTER_REPRESENTATIVE_ACCOUNT = "con_form_workday_accounts_aggregate_service_center_representative_account";
}
