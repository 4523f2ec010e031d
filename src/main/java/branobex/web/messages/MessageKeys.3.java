package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Constants for the help message keys used by connector configuration forms.
 */
@Untraced
public interface MessageKeys {

    //Connector form key. 
    public static final String HELP_CON_FORM_SER_API_PROVIDERIDTYPE = "help_con_form_ser_api_providerIdType";
    /**
     * Entries are ordered by their string value in plain character-code order, not by constant
     * name. Upper-case letters sort before '_', and '_' sorts before lower-case letters. Here
     * "providerIdType" comes before "providerTypeName" because 'I' precedes 'T'.
     */
    public static final String HELP_CON_FORM_SER_API_PROVIDERTYPENAME = "help_con_form_ser_api_providerTypeName";
    /**
     * Each value is a compile-time constant, so the compiler copies the string into every class
     * that reads it. After changing a value, recompile those classes, or they keep using the old
     * text.
     */
    public static final String HELP_CON_FORM_SER_BLUEPRINT_FORCE  = "help_con_form_ser_blueprint_force";
    public static final String HELP_CON_FORM_SHAREPOINT_ENABLE_PARTITIONING = "help_con_form_sharepoint_enable_partitioning";
    /**
     * Only the string value is the key. Renaming the constant leaves the key unchanged, but
     * editing the value character for character detaches it from any message still stored under
     * the old text.
     */
    public static final String HELP_CON_FORM_SHAREPOINT_SERVER_EXCLUDE_SITE_SOLLECTIONS = "help_con_form_sharepoint_server_exclude_site_sollections";
    public static final String HELP_CON_FORM_SHAREPOINT_SERVER_INCLUDE_SITE_SOLLECTIONS = "help_con_form_sharepoint_server_include_site_sollections";
    public static final String HELP_CON_FORM_SIEBEL_ABC = "help_con_form_siebel_abc";
    public static final String HELP_CON_FORM_SIEBEL_ABCNAME = "help_con_form_siebel_abcname";
    public static final String HELP_CON_FORM_SIEBEL_ABO = "help_con_form_siebel_abo";
    public static final String HELP_CON_FORM_SIEBEL_ABONAME = "help_con_form_siebel_aboname";
    public static final String HELP_CON_FORM_SIEBEL_AOM = "help_con_form_siebel_aom";
    public static final String HELP_CON_FORM_SIEBEL_AOMNAME = "help_con_form_siebel_aomname";
    public static final String HELP_CON_FORM_SIEBEL_COMPRS = "help_con_form_siebel_comprs";
    public static final String HELP_CON_FORM_SIEBEL_CONN = "help_con_form_siebel_conn";
    public static final String HELP_CON_FORM_SIEBEL_DIV = "help_con_form_siebel_div";
    public static final String HELP_CON_FORM_SIEBEL_EBC = "help_con_form_siebel_ebc";
    public static final String HELP_CON_FORM_SIEBEL_EBCNAME = "help_con_form_siebel_ebcname";
    public static final String HELP_CON_FORM_SIEBEL_EBO = "help_con_form_siebel_ebo";
    public static final String HELP_CON_FORM_SIEBEL_EBONAME = "help_con_form_siebel_eboname";
    public static final String HELP_CON_FORM_SIEBEL_EMPTYPE = "help_con_form_siebel_emptype";
    public static final String HELP_CON_FORM_SIEBEL_ENCRYPT = "help_con_form_siebel_encrypt";
    public static final String HELP_CON_FORM_SIEBEL_ENTNAME = "help_con_form_siebel_entname";
    public static final String HELP_CON_FORM_SIEBEL_ENTRP = "help_con_form_siebel_entrp";
    public static final String HELP_CON_FORM_SIEBEL_FIRSTNAME = "help_con_form_siebel_firstname";
    public static final String HELP_CON_FORM_SIEBEL_GROUP_DIV = "help_con_form_siebel_group_div";
    public static final String HELP_CON_FORM_SIEBEL_GROUP_LASTNAME = "help_con_form_siebel_group_lastname";
    public static final String HELP_CON_FORM_SIEBEL_HOST = "help_con_form_siebel_host";
    public static final String HELP_CON_FORM_SIEBEL_HOSTNAME = "help_con_form_siebel_hostname";
    public static final String HELP_CON_FORM_SIEBEL_JOBTITLE = "help_con_form_siebel_jobtitle";
    public static final String HELP_CON_FORM_SIEBEL_LANG = "help_con_form_siebel_lang";
    public static final String HELP_CON_FORM_SIEBEL_LASTNAME = "help_con_form_siebel_lastname";
    public static final String HELP_CON_FORM_SIEBEL_LOGINNAME = "help_con_form_siebel_loginname";
    public static final String HELP_CON_FORM_SIEBEL_PARID = "help_con_form_siebel_parid";
    /**
     * PASS, PASSWORD, PSWD and REPASS are four separate keys with four separate values. None of
     * them stands in for another, so each needs its own message.
     */
    public static final String HELP_CON_FORM_SIEBEL_PASS = "help_con_form_siebel_pass";
    public static final String HELP_CON_FORM_SIEBEL_PASSWORD = "help_con_form_siebel_password";
    public static final String HELP_CON_FORM_SIEBEL_PORT = "help_con_form_siebel_port";
    public static final String HELP_CON_FORM_SIEBEL_POSITION = "help_con_form_siebel_position";
    public static final String HELP_CON_FORM_SIEBEL_POST = "help_con_form_siebel_post";
    public static final String HELP_CON_FORM_SIEBEL_POSTID = "help_con_form_siebel_postid";
    public static final String HELP_CON_FORM_SIEBEL_POSTNAME = "help_con_form_siebel_postname";
    public static final String HELP_CON_FORM_SIEBEL_POSTTYPE = "help_con_form_siebel_posttype";
    public static final String HELP_CON_FORM_SIEBEL_PSWD = "help_con_form_siebel_pswd";
    public static final String HELP_CON_FORM_SIEBEL_REPASS = "help_con_form_siebel_repass";
    public static final String HELP_CON_FORM_SIEBEL_RESP = "help_con_form_siebel_resp";
    public static final String HELP_CON_FORM_SIEBEL_SCBPORT = "help_con_form_siebel_scbport";
    public static final String HELP_CON_FORM_SIEBEL_TRANS = "help_con_form_siebel_trans";
    public static final String HELP_CON_FORM_SIEBEL_URL = "help_con_form_siebel_url";
    public static final String HELP_CON_FORM_SIEBEL_USER = "help_con_form_siebel_user";
    public static final String HELP_CON_FORM_SIEBEL_USERNAME = "help_con_form_siebel_username";
    public static final String HELP_CON_FORM_SNOWFLAKE_ACCOUNT = "help_con_form_snowflake_account";
    public static final String HELP_CON_FORM_SNOWFLAKE_AUTH_TYPE = "help_con_form_snowflake_auth_type";
    public static final String HELP_CON_FORM_SNOWFLAKE_ORGANIZATION = "help_con_form_snowflake_organization";
    public static final String HELP_CON_FORM_SNOWFLAKE_PASSPHRASE = "help_con_form_snowflake_passphrase";
    public static final String HELP_CON_FORM_SNOWFLAKE_PRIVATE_KEY = "help_con_form_snowflake_private_key";
    public static final String HELP_CON_FORM_SNOWFLAKE_URL = "help_con_form_snowflake_url";
    public static final String HELP_CON_FORM_SNOWFLAKE_USERNAME = "help_con_form_snowflake_username";
    public static final String HELP_CON_FORM_SQLLOADER_ADVANCED_SECURITY_PROPERTIES = "help_con_form_sqlloader_advanced_security_properties";
    public static final String HELP_CON_FORM_SQLLOADER_CONNECTION_PASSWORD = "help_con_form_sqlloader_connection_password";
    public static final String HELP_CON_FORM_SQLLOADER_CONNECTION_USER = "help_con_form_sqlloader_connection_user";
    public static final String HELP_CON_FORM_SQLLOADER_DRIVER_CLASS = "help_con_form_sqlloader_driver_class";
    public static final String HELP_CON_FORM_SQLLOADER_URL_OF_DATAFILES = "help_con_form_sqlloader_url_of_datafiles";
    public static final String HELP_CON_FORM_SUB_QUERY = "help_con_form_sub_query";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_CLIENT_SECRET = "help_con_form_successfactors_lms_client_secret";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_CLIENTID = "help_con_form_successfactors_lms_clientid";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_COMPANYID = "help_con_form_successfactors_lms_companyid";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_GRANT_TYPE = "help_con_form_successfactors_lms_grant_type";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_PAGE_SIZE = "help_con_form_successfactors_lms_page_size";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_URL = "help_con_form_successfactors_lms_url";
    public static final String HELP_CON_FORM_SUCCESSFACTORS_LMS_USERID = "help_con_form_successfactors_lms_userid";
    /**
     * These two sort ahead of the sybase keys because their values differ at the third letter of
     * the connector segment, where 'a' precedes 'b'.
     */
    public static final String HELP_CON_FORM_SYABSE_EXCLUDE_DATABASES = "help_con_form_syabse_exclude_databases";
    public static final String HELP_CON_FORM_SYABSE_INCLUDE_DATABASES = "help_con_form_syabse_include_databases";
    public static final String HELP_CON_FORM_SYBASE_DB_USER_NAME_DETAIL = "help_con_form_sybase_db_user_name_detail";
    public static final String HELP_CON_FORM_SYBASE_DEFAULT_DATABASE = "help_con_form_sybase_default_database";
    public static final String HELP_CON_FORM_SYBASE_DEFAULT_LANGUAGE = "help_con_form_sybase_default_language";
    public static final String HELP_CON_FORM_SYBASE_DRIVER = "help_con_form_sybase_driver";
    public static final String HELP_CON_FORM_SYBASE_FULL_NAME = "help_con_form_sybase_full_name";
    public static final String HELP_CON_FORM_SYBASE_MEMBER_ROLES = "help_con_form_sybase_member_roles";
    public static final String HELP_CON_FORM_SYBASE_PASSWORD = "help_con_form_sybase_password";
    public static final String HELP_CON_FORM_SYBASE_PASSWORD_CHANGED_DATE = "help_con_form_sybase_password_changed_date";
    public static final String HELP_CON_FORM_SYBASE_PASSWORD_EXPIRATION_INTERVAL = "help_con_form_sybase_password_expiration_interval";
    public static final String HELP_CON_FORM_SYBASE_ROLE_NAME = "help_con_form_sybase_role_name";
    public static final String HELP_CON_FORM_SYBASE_SERVER_ROLE_ID = "help_con_form_sybase_server_role_id";
    public static final String HELP_CON_FORM_SYBASE_UPADTE_MEMBER_ROLES = "help_con_form_sybase_upadte_member_roles";
    public static final String HELP_CON_FORM_SYBASE_URL = "help_con_form_sybase_url";
    public static final String HELP_CON_FORM_SYBASE_USER = "help_con_form_sybase_user";
    public static final String HELP_CON_FORM_SYBASE_USER_NAME = "help_con_form_sybase_user_name";
    public static final String HELP_CON_FORM_TEAMS_BOT_URL = "help_con_form_teams_bot_url";
    /**
     * This key has no connector segment, so it sorts by its field name among the connector keys.
     * That places it between "teams" and "tss".
     */
    public static final String HELP_CON_FORM_TOKEN_URL = "help_con_form_token_url";
    public static final String HELP_CON_FORM_TSS_PASSWORD = "help_con_form_tss_password";
    public static final String HELP_CON_FORM_TSS_TARGETNAME = "help_con_form_tss_targetName";
    public static final String HELP_CON_FORM_TSS_TARGETTYPE = "help_con_form_tss_targetType";
    public static final String HELP_CON_FORM_TSS_TYPE = "help_con_form_tss_type";
    public static final String HELP_CON_FORM_TSS_USERNAME = "help_con_form_tss_userName";
    public static final String HELP_CON_FORM_UKGPRO_AGGREGATE_FUTURE_HIRES = "help_con_form_ukgpro_aggregate_future_hires";
    public static final String HELP_CON_FORM_UKGPRO_AGGREGATE_TERMINATED_EMPLOYEES = "help_con_form_ukgpro_aggregate_terminated_employees";
    public static final String HELP_CON_FORM_UKGPRO_AUTH_TYPE = "help_con_form_ukgpro_auth_type";
    public static final String HELP_CON_FORM_UKGPRO_CUSTOMER_API_KEY = "help_con_form_ukgpro_customer_api_key";
    public static final String HELP_CON_FORM_UKGPRO_FILTER_CRITERIA_EMPLOYEE_STATUS = "help_con_form_ukgpro_filter_criteria_employee_status";
    /**
     * The name is the value upper-cased with camel case flattened, so "futureOffset" becomes
     * FUTUREOFFSET. The mixed case exists only in the string and must be kept there.
     */
    public static final String HELP_CON_FORM_UKGPRO_FUTUREOFFSET = "help_con_form_ukgpro_futureOffset";
    public static final String HELP_CON_FORM_UKGPRO_PAGE_SIZE = "help_con_form_ukgpro_page_size";
    public static final String HELP_CON_FORM_UKGPRO_PASSWORD = "help_con_form_ukgpro_password";
    public static final String HELP_CON_FORM_UKGPRO_TERMINATIONOFFSET = "help_con_form_ukgpro_terminationOffset";
    public static final String HELP_CON_FORM_UKGPRO_URL = "help_con_form_ukgpro_url";
    public static final String HELP_CON_FORM_UKGPRO_USERNAME = "help_con_form_ukgpro_username";
    public static final String HELP_CON_FORM_UNIX_FILE_TRANSPORT = "help_con_form_unix_file_transport";
    public static final String HELP_CON_FORM_UNIX_HOSTNAME = "help_con_form_unix_hostname";
    public static final String HELP_CON_FORM_UNIX_KEYPATH = "help_con_form_unix_keypath";
    public static final String HELP_CON_FORM_UNIX_PASSPHRASE = "help_con_form_unix_passphrase";
    public static final String HELP_CON_FORM_UNIX_PASSWORD = "help_con_form_unix_password";
    public static final String HELP_CON_FORM_UNIX_PRIVATEKEY = "help_con_form_unix_privatekey";
    public static final String HELP_CON_FORM_UNIX_ROOT = "help_con_form_unix_root";
    public static final String HELP_CON_FORM_UNIX_SSH = "help_con_form_unix_ssh";
    public static final String HELP_CON_FORM_UNIX_USERNAME = "help_con_form_unix_username";
    /**
     * The unixrw keys follow all the unix keys because "unix_" sorts before "unixr", since '_'
     * precedes 'r'.
     */
    public static final String HELP_CON_FORM_UNIXRW_APPSNAME = "help_con_form_unixrw_appsname";
    public static final String HELP_CON_FORM_UNIXRW_APPSNAMES = "help_con_form_unixrw_appsnames";
    public static final String HELP_CON_FORM_UNIXRW_PATH = "help_con_form_unixrw_path";
    public static final String HELP_CON_FORM_UNIXRW_UNIXPATH = "help_con_form_unixrw_unixpath";
    public static final String HELP_CON_FORM_UNLOCK_ACTION = "help_con_form_unlock_action";
    public static final String HELP_CON_FORM_UNLOCK_ATTRIBUTE_NAMES = "help_con_form_unlock_attribute_names";
    public static final String HELP_CON_FORM_UNLOCK_ATTRIBUTE_VALUE = "help_con_form_unlock_attribute_value";
    /**
     * URL, USER and USER_COMPONENT_INTERFACE carry no connector segment, so they sit here by field
     * name between the unlock and webex keys.
     */
    public static final String HELP_CON_FORM_URL = "help_con_form_url";
    public static final String HELP_CON_FORM_USER = "help_con_form_user";
    public static final String HELP_CON_FORM_USER_COMPONENT_INTERFACE = "help_con_form_user_component_interface";
    public static final String HELP_CON_FORM_WEBEX_EMAIL = "help_con_form_webex_email";
    public static final String HELP_CON_FORM_WEBEX_FIRST_NAME = "help_con_form_webex_first_name";
    public static final String HELP_CON_FORM_WEBEX_LAST_NAME = "help_con_form_webex_last_name";
    public static final String HELP_CON_FORM_WEBEX_MANAGE_DISABLED_ACCOUNTS = "help_con_form_webex_manage_disabled_accounts";
    public static final String HELP_CON_FORM_WEBEX_PAGE_SIZE = "help_con_form_webex_page_size";
    /**
     * The value ends in an upper-case "ID" while the neighbouring values are lower case. Because
     * the constant name is fully upper case, the exact case of the key can only be read from the
     * string.
     */
    public static final String HELP_CON_FORM_WEBEX_PARTNER_ID = "help_con_form_webex_partner_ID";
    public static final String HELP_CON_FORM_WEBEX_PASSWORD = "help_con_form_webex_password";
    public static final String HELP_CON_FORM_WEBEX_SITE_NAME = "help_con_form_webex_site_name";
    public static final String HELP_CON_FORM_WEBEX_WEBEX_ID = "help_con_form_webex_webex_ID";
    public static final String HELP_CON_FORM_WEBEX_XML_URL = "help_con_form_webex_xml_url";
    /**
     * These three lead the workday_accounts group because their values start with capitals
     * ("Filenumber", "Username", "Workertype"), which sort before the lower-case "aggregate".
     */
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FILENUMBER = "help_con_form_workday_accounts_Filenumber";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_USERNAME = "help_con_form_workday_accounts_Username";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_WORKERTYPE = "help_con_form_workday_accounts_Workertype";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_EXTERNAL_LEARNING_USERS_ACCOUNT = "help_con_form_workday_accounts_aggregate_external_learning_users_account";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_SERVICE_CENTER_REPRESENTATIVE_ACCOUNT = "help_con_form_workday_accounts_aggregate_service_center_representative_account";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AGGREGATE_TERMINATED_ACCOUNT = "help_con_form_workday_accounts_aggregate_terminated_account";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_AUTH_TYPE = "help_con_form_workday_accounts_auth_type";
    /**
     * The workday_accounts group has its own clientId, clientSecret, refreshToken, restEndpoint
     * and tokenEndpoint keys, separate from the plain workday ones further down. Changing a key in
     * one group does not affect the other.
     */
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_CLIENTID = "help_con_form_workday_accounts_clientId";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_CLIENTSECRET = "help_con_form_workday_accounts_clientSecret";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_CUSTOM_TIMEOUT = "help_con_form_workday_accounts_custom_timeout";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FETCH_ACCOUNTS_BY_ORGANIZATION = "help_con_form_workday_accounts_fetch_accounts_by_organization";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FETCH_FUTURE_OFFSET = "help_con_form_workday_accounts_fetch_future_offset";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET = "help_con_form_workday_accounts_future_offset";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE = "help_con_form_workday_accounts_grant_type";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_FILTER_TYPE = "help_con_form_workday_accounts_organization_filter_type";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_REFERENCE = "help_con_form_workday_accounts_organization_reference";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_TYPE = "help_con_form_workday_accounts_organization_type";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_PAGE_SIZE = "help_con_form_workday_accounts_page_size";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_PASSWORD = "help_con_form_workday_accounts_password";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_REFRESHTOKEN = "help_con_form_workday_accounts_refreshToken";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_RESTENDPOINT = "help_con_form_workday_accounts_restEndpoint";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_TERMINATION_OFFSET = "help_con_form_workday_accounts_termination_offset";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_TOKENENDPOINT = "help_con_form_workday_accounts_tokenEndpoint";
    public static final String HELP_CON_FORM_WORKDAY_ACCOUNTS_URL = "help_con_form_workday_accounts_url";
    /**
     * The plain workday keys resume only after the whole workday_accounts block, because
     * "accounts" sorts before "aggregate" at the second letter.
     */
    public static final String HELP_CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES = "help_con_form_workday_aggregate_rescinded_hires";
    public static final String HELP_CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES_PAST = "help_con_form_workday_aggregate_rescinded_hires_past";
    /**
     * "authEndpoint" precedes "auth_type" because 'E' sorts before '_'.
     */
    public static final String HELP_CON_FORM_WORKDAY_AUTHENDPOINT = "help_con_form_workday_authEndpoint";
    public static final String HELP_CON_FORM_WORKDAY_AUTH_TYPE = "help_con_form_workday_auth_type";
    public static final String HELP_CON_FORM_WORKDAY_CHUNK_SIZE = "help_con_form_workday_chunk_size";
    public static final String HELP_CON_FORM_WORKDAY_CLIENTID = "help_con_form_workday_clientId";
    public static final String HELP_CON_FORM_WORKDAY_CLIENTSECRET = "help_con_form_workday_clientSecret";
    public static final String HELP_CON_FORM_WORKDAY_CUSTOM_TIMEOUT = "help_con_form_workday_custom_timeout";
    public static final String HELP_CON_FORM_WORKDAY_DONT_ALLOW_TERMINATED = "help_con_form_workday_dont_allow_terminated";
    public static final String HELP_CON_FORM_WORKDAY_EFFECTIVE_OFFSET_DATE = "help_con_form_workday_effective_offset_date";
    public static final String HELP_CON_FORM_WORKDAY_EFFECTIVE_TIME_ZONE = "help_con_form_workday_effective_time_zone";
    public static final String HELP_CON_FORM_WORKDAY_ENABLE_REST_CONFIG = "help_con_form_workday_enable_rest_config";
    public static final String HELP_CON_FORM_WORKDAY_INTEGRATION_FIELD = "help_con_form_workday_integration_field";
    public static final String HELP_CON_FORM_WORKDAY_INTEGRATION_FIELD_OVERRIDE_SERVICE = "help_con_form_workday_integration_field_override_service";
    public static final String HELP_CON_FORM_WORKDAY_INTEGRATION_SYSTEN_ID = "help_con_form_workday_integration_systen_id";
    public static final String HELP_CON_FORM_WORKDAY_ORGANIZATION_REFERENCE_ID = "help_con_form_workday_organization_reference_id";
    public static final String HELP_CON_FORM_WORKDAY_PASSWORD = "help_con_form_workday_password";
    public static final String HELP_CON_FORM_WORKDAY_PAST_OFFSET_DATE = "help_con_form_workday_past_offset_date";
    public static final String HELP_CON_FORM_WORKDAY_PAST_TERMINATION_OFFSET = "help_con_form_workday_past_termination_offset";
    public static final String HELP_CON_FORM_WORKDAY_REFRESHTOKEN = "help_con_form_workday_refreshToken";
    public static final String HELP_CON_FORM_WORKDAY_RESTENDPOINT = "help_con_form_workday_restEndpoint";
    public static final String HELP_CON_FORM_WORKDAY_TOKENENDPOINT = "help_con_form_workday_tokenEndpoint";
    public static final String HELP_CON_FORM_WORKDAY_UPDATE_PASSWORD = "help_con_form_workday_update_password";
    public static final String HELP_CON_FORM_WORKDAY_UPDATE_USERNAME = "help_con_form_workday_update_username";
    public static final String HELP_CON_FORM_WORKDAY_URL = "help_con_form_workday_url";
    public static final String HELP_CON_FORM_WORKDAY_USERNAME = "help_con_form_workday_username";
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_API_KEY = "help_con_form_zoom_account_api_key";
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_API_SECRET = "help_con_form_zoom_account_api_secret";
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_CONNECTION_TIMEOUT = "help_con_form_zoom_account_connection_timeout";
    /**
     * The inactive and pending keys differ only in their last word. Their shared prefix must stay
     * identical in both values to keep them adjacent under the ordering above.
     */
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_INCLUED_INACTIVE = "help_con_form_zoom_account_inclued_inactive";
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_INCLUED_PENDING = "help_con_form_zoom_account_inclued_pending";
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_PAGE_SIZE = "help_con_form_zoom_account_page_size";
    public static final String HELP_CON_FORM_ZOOM_ACCOUNT_URL = "help_con_form_zoom_account_url";
}
