package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant
 * String. The compiler copies such values into the classes that use them. A changed value
 * therefore reaches a using class only once that class is recompiled. Within each block, the
 * values run in case-sensitive character order, with uppercase letters sorting before lowercase
 * ones.
 */
@Untraced
public interface MessageKeys {
    /**
     * Every value in this block starts with "con_form_ldap_". Some values keep mixed case, such as
     * "deltaIterationMode". For those, lowercasing the constant's name does not give its value.
     */
    public static final String CON_FORM_LDAP_DELTAITERATIONMODE = "con_form_ldap_deltaIterationMode";
    /**
     * This value sorts ahead of "con_form_ldap_enable_netgroups" because 'P' (80) comes before 'n'
     * (110). The same holds for the MAP_TO pair further down.
     */
    public static final String CON_FORM_LDAP_ENABLE_POSIXGROUPS = "con_form_ldap_enable_PosixGroups";
    public static final String CON_FORM_LDAP_ENABLE_NETGROUPS = "con_form_ldap_enable_netgroups";
    public static final String CON_FORM_LDAP_EXCHANGE = "con_form_ldap_exchange";
    public static final String CON_FORM_LDAP_FILTER_STRING = "con_form_ldap_filter_string";
    public static final String CON_FORM_LDAP_GROUPTYPE = "con_form_ldap_groupType";
    public static final String CON_FORM_LDAP_GROUP_SEARCH_SCOPE = "con_form_ldap_group_search_scope";
    public static final String CON_FORM_LDAP_GRP_HIER_ATT = "con_form_ldap_grp_hier_att";
    public static final String CON_FORM_LDAP_GRP_MBR_ATT = "con_form_ldap_grp_mbr_att";
    public static final String CON_FORM_LDAP_GRP_MBR_SRCH_DN = "con_form_ldap_grp_mbr_srch_dn";
    public static final String CON_FORM_LDAP_GRP_MBR_SRCH_FILTER = "con_form_ldap_grp_mbr_srch_filter";
    public static final String CON_FORM_LDAP_GRP_MBR_SRCH_SCPE = "con_form_ldap_grp_mbr_srch_scpe";
    public static final String CON_FORM_LDAP_GRP_SETTINGS = "con_form_ldap_grp_settings";
    public static final String CON_FORM_LDAP_HOST = "con_form_ldap_host";
    public static final String CON_FORM_LDAP_ITERATE_SEARCH_FILTER = "con_form_ldap_iterate_search_filter";
    /**
     * This value differs from ITERATE_SEARCH_FILTER's value by "srch" against "search". The two
     * constants are distinct strings and are not interchangeable.
     */
    public static final String CON_FORM_LDAP_ITERATE_SRCH_FILTER = "con_form_ldap_iterate_srch_filter";
    public static final String CON_FORM_LDAP_LYNC = "con_form_ldap_lync";
    public static final String CON_FORM_LDAP_MAP_TO_POSIXGROUPS_MEMBER = "con_form_ldap_map_to_PosixGroups_member";
    public static final String CON_FORM_LDAP_MAP_TO_NETGROUPS_MEMBER = "con_form_ldap_map_to_netgroups_member";
    public static final String CON_FORM_LDAP_OBJECTTYPE = "con_form_ldap_objectType";
    public static final String CON_FORM_LDAP_PAGE_SIZE = "con_form_ldap_page_size";
    public static final String CON_FORM_LDAP_PASSWORD = "con_form_ldap_password";
    public static final String CON_FORM_LDAP_POPUP_TITLE = "con_form_ldap_popup_title";
    public static final String CON_FORM_LDAP_PORT = "con_form_ldap_port";
    public static final String CON_FORM_LDAP_PRIMARY_GRP_SRCH_DN = "con_form_ldap_primary_grp_srch_dn";
    public static final String CON_FORM_LDAP_PROFILETYPE = "con_form_ldap_profileType";
    public static final String CON_FORM_LDAP_PROVISIONPROPERTIESTOALLCONNECTIONS = "con_form_ldap_provisionpropertiestoallconnections";
    public static final String CON_FORM_LDAP_SEARCH_DN = "con_form_ldap_search_dn";
    public static final String CON_FORM_LDAP_SEARCH_SCOPE = "con_form_ldap_search_scope";
    /**
     * The three scope values each add a suffix to the SEARCH_SCOPE value: "_base", "_one" or
     * "_subtree".
     */
    public static final String CON_FORM_LDAP_SEARCH_SCOPE_BASE = "con_form_ldap_search_scope_base";
    public static final String CON_FORM_LDAP_SEARCH_SCOPE_ONE = "con_form_ldap_search_scope_one";
    public static final String CON_FORM_LDAP_SEARCH_SCOPE_SUBTREE = "con_form_ldap_search_scope_subtree";
    public static final String CON_FORM_LDAP_SETGROUPASCONNECTIONOWNER = "con_form_ldap_setgroupasconnectionowner";
    public static final String CON_FORM_LDAP_USE_SSL = "con_form_ldap_use_ssl";
    public static final String CON_FORM_LDAP_USER = "con_form_ldap_user";

    /**
     * Every value in this block starts with "con_form_linux_". The block then splits into a
     * "direct_" run and a "full_" run.
     */
    public static final String CON_FORM_LINUX_DIRECT_ACCDUR = "con_form_linux_direct_accdur";
    public static final String CON_FORM_LINUX_DIRECT_ACCTIME = "con_form_linux_direct_acctime";
    public static final String CON_FORM_LINUX_DIRECT_COMMENT = "con_form_linux_direct_comment";
    public static final String CON_FORM_LINUX_DIRECT_DUPGRP = "con_form_linux_direct_dupgrp";
    public static final String CON_FORM_LINUX_DIRECT_DUPID = "con_form_linux_direct_dupid";
    public static final String CON_FORM_LINUX_DIRECT_GID = "con_form_linux_direct_gid";
    public static final String CON_FORM_LINUX_DIRECT_GROUP = "con_form_linux_direct_group";
    public static final String CON_FORM_LINUX_DIRECT_GRPNAME = "con_form_linux_direct_grpname";
    public static final String CON_FORM_LINUX_DIRECT_HOME = "con_form_linux_direct_home";
    public static final String CON_FORM_LINUX_DIRECT_HOMEDIR = "con_form_linux_direct_homedir";
    public static final String CON_FORM_LINUX_DIRECT_LOGIN = "con_form_linux_direct_login";
    public static final String CON_FORM_LINUX_DIRECT_MAXDAYS = "con_form_linux_direct_maxdays";
    public static final String CON_FORM_LINUX_DIRECT_MINDAYS = "con_form_linux_direct_mindays";
    public static final String CON_FORM_LINUX_DIRECT_PASSWORD = "con_form_linux_direct_password";
    public static final String CON_FORM_LINUX_DIRECT_PSWDLOGIN = "con_form_linux_direct_pswdlogin";
    public static final String CON_FORM_LINUX_DIRECT_SHELL = "con_form_linux_direct_shell";
    public static final String CON_FORM_LINUX_DIRECT_USERID = "con_form_linux_direct_userid";
    public static final String CON_FORM_LINUX_DIRECT_USERNAME = "con_form_linux_direct_username";
    public static final String CON_FORM_LINUX_DIRECT_WARNTIME = "con_form_linux_direct_warntime";
    public static final String CON_FORM_LINUX_FULL_CONTAINER = "con_form_linux_full_container";
    public static final String CON_FORM_LINUX_FULL_DEFGRP = "con_form_linux_full_defgrp";
    public static final String CON_FORM_LINUX_FULL_GID = "con_form_linux_full_gid";
    public static final String CON_FORM_LINUX_FULL_GRPNAME = "con_form_linux_full_grpname";
    public static final String CON_FORM_LINUX_FULL_PASSWORD = "con_form_linux_full_password";
    public static final String CON_FORM_LINUX_FULL_USERID = "con_form_linux_full_userid";
    
    /**
     * Every value in this block starts with "con_form_manage_". The first value sorts first
     * because 'O' comes before every lowercase letter.
     */
    public static final String CON_FORM_MANAGE_O365GROUP = "con_form_manage_O365Group";
    public static final String CON_FORM_MANAGE_ACCESSPACKAGE = "con_form_manage_accessPackage";
    public static final String CON_FORM_MANAGE_B2CTENANT = "con_form_manage_b2cTenant";
    public static final String CON_FORM_MANAGE_CHANNELS = "con_form_manage_channels";
    public static final String CON_FORM_MANAGE_HIDDEN_ACCESS_PACKAGE = "con_form_manage_hidden_access_package";
    
    /**
     * Every value in this block starts with "con_form_meditech_". Each *_NULL value is its field's
     * value with "_null" appended. For example, "con_form_meditech_scope" pairs with
     * "con_form_meditech_scope_null".
     */
    public static final String CON_FORM_MEDITECH_ACCOUNT_AGG_FILTER = "con_form_meditech_account_agg_filter";
    public static final String CON_FORM_MEDITECH_AGG_FILTER_LABEL ="con_form_meditech_agg_filter_label";
    public static final String CON_FORM_MEDITECH_API_URL ="con_form_meditech_api_url";
    public static final String CON_FORM_MEDITECH_AUTH_TYPE="con_form_meditech_auth_type";
    /**
     * This value ends in uppercase "ID", while CLIENT_ID_NULL's value ends in "id_null". Appending
     * "_null" to this value does not give that key.
     */
    public static final String CON_FORM_MEDITECH_CLIENT_ID ="con_form_meditech_client_ID";
    public static final String CON_FORM_MEDITECH_CLIENT_CREDENTAILS="con_form_meditech_client_credentails";
    public static final String CON_FORM_MEDITECH_CLIENT_ID_NULL="con_form_meditech_client_id_null";
    public static final String CON_FORM_MEDITECH_CLIENT_SECRET="con_form_meditech_client_secret";
    public static final String CON_FORM_MEDITECH_CLIENT_SECRET_NULL="con_form_meditech_client_secret_null";
    public static final String CON_FORM_MEDITECH_GRANT_TYPE ="con_form_meditech_grant_type";
    public static final String CON_FORM_MEDITECH_HOST_NULL="con_form_meditech_host_null";
    public static final String CON_FORM_MEDITECH_OAUTH2 ="con_form_meditech_oauth2";
    public static final String CON_FORM_MEDITECH_PAGE_SIZE="con_form_meditech_page_size";
    public static final String CON_FORM_MEDITECH_SCOPE ="con_form_meditech_scope";
    public static final String CON_FORM_MEDITECH_SCOPE_NULL="con_form_meditech_scope_null";
    public static final String CON_FORM_MEDITECH_TOKEN_URL="con_form_meditech_token_url";
    public static final String CON_FORM_MEDITECH_TOKEN_URL_NULL="con_form_meditech_token_url_null";  

    /**
     * Every value in this block starts with "con_form_netsuite_". The *NOTNULL values are all
     * lowercase and have no separator before "notnull". For example, "con_form_netsuite_tokenID"
     * pairs with "con_form_netsuite_tokenidnotnull".
     */
    public static final String CON_FORM_NETSUITE_ACCNTIDNOTNULL = "con_form_netsuite_accntidnotnull";
    /**
     * The matching not-null key uses the stem "accnt" rather than "account". This key plus
     * "notnull" does not give it.
     */
    public static final String CON_FORM_NETSUITE_ACCOUNTID = "con_form_netsuite_accountID";
    public static final String CON_FORM_NETSUITE_ADMINEMAILNOTNULL = "con_form_netsuite_adminemailnotnull";
    public static final String CON_FORM_NETSUITE_ADMINISTRATOREMAIL = "con_form_netsuite_administratorEmail";
    public static final String CON_FORM_NETSUITE_ADMINISTRATORPASSWORD = "con_form_netsuite_administratorPassword";
    public static final String CON_FORM_NETSUITE_ADMINPASSWORDNOTNULL = "con_form_netsuite_adminpasswordnotnull";
    public static final String CON_FORM_NETSUITE_APPLICATIONID = "con_form_netsuite_applicationID";
    public static final String CON_FORM_NETSUITE_APPLICATIONIDNOTNULL = "con_form_netsuite_applicationidnotnull";
    public static final String CON_FORM_NETSUITE_ATTRIBUTE_MAPPING = "con_form_netsuite_attribute_mapping";
    /**
     * The two AUTHTYPE values sort ahead of "con_form_netsuite_auth_type" because 'T' (84) comes
     * before '_' (95).
     */
    public static final String CON_FORM_NETSUITE_AUTHTYPE_TOKENBASEDAUTHENTICATION = "con_form_netsuite_authType_tokenBasedAuthentication";
    public static final String CON_FORM_NETSUITE_AUTHTYPE_USERCREDENTIALS = "con_form_netsuite_authType_userCredentials";
    public static final String CON_FORM_NETSUITE_AUTH_TYPE = "con_form_netsuite_auth_type";
    public static final String CON_FORM_NETSUITE_CLIENTID = "con_form_netsuite_clientId";
    public static final String CON_FORM_NETSUITE_CLIENTSECRET = "con_form_netsuite_clientSecret";
    public static final String CON_FORM_NETSUITE_CLIENTIDNOTNULL = "con_form_netsuite_clientidnotnull";
    public static final String CON_FORM_NETSUITE_CLIENTSECRETNOTNULL = "con_form_netsuite_clientsecretnotnull";
    public static final String CON_FORM_NETSUITE_CREDENTIALS = "con_form_netsuite_credentials";
    public static final String CON_FORM_NETSUITE_PAGESIZE = "con_form_netsuite_pageSize";
    public static final String CON_FORM_NETSUITE_ROLEID = "con_form_netsuite_roleID";
    public static final String CON_FORM_NETSUITE_SCHEMA_ATTRIBUTE = "con_form_netsuite_schema_attribute";
    public static final String CON_FORM_NETSUITE_TOKENID = "con_form_netsuite_tokenID";
    public static final String CON_FORM_NETSUITE_TOKENSECRET = "con_form_netsuite_tokenSecret";
    public static final String CON_FORM_NETSUITE_TOKENIDNOTNULL = "con_form_netsuite_tokenidnotnull";
    public static final String CON_FORM_NETSUITE_TOKENSECRETNOTNULL = "con_form_netsuite_tokensecretnotnull";
    public static final String CON_FORM_NETSUITE_XPATH = "con_form_netsuite_xpath";
	
    /**
     * Every value in this block starts with "con_form_new_". The AWS values keep the uppercase
     * "AWS" and capitalized words, and the last value uses "Mongo".
     */
    public static final String CON_FORM_NEW_AWS_CONFIG_EXTERNALID = "con_form_new_AWS_Config_ExternalId";
    public static final String CON_FORM_NEW_AWS_CONFIG_MANAGEMENT_ACCOUNTID = "con_form_new_AWS_Config_Management_AccountId";
    public static final String CON_FORM_NEW_AWS_CONFIG_ROLE_NAME = "con_form_new_AWS_Config_Role_Name";
    /**
     * This value and the next one differ only in "Enclude" against "Include". Both are separate
     * strings.
     */
    public static final String CON_FORM_NEW_AWS_ENCLUDE_ACCOUNTS = "con_form_new_AWS_Enclude_Accounts";
    public static final String CON_FORM_NEW_AWS_INCLUDE_ACCOUNTS = "con_form_new_AWS_Include_Accounts";
    public static final String CON_FORM_NEW_AWS_MANAGE_ALL_ACCOUNTS = "con_form_new_AWS_Manage_All_Accounts";
    public static final String CON_FORM_NEW_AWS_PAGE_SIZE = "con_form_new_AWS_Page_Size";
    public static final String CON_FORM_NEW_AWS_SETTING = "con_form_new_AWS_setting";
    public static final String CON_FORM_NEW_MONGO_SETTING = "con_form_new_Mongo_setting";
	
    /**
     * Every value in this block starts with "con_form_oauth_". The tab before some of the values
     * has no effect on the strings.
     */
    public static final String CON_FORM_OAUTH_JWT_CERTIFICATE =	"con_form_oauth_JWT_certificate";
    public static final String CON_FORM_OAUTH_SAML_AUTHURL =	"con_form_oauth_SAML_authURL";
    public static final String CON_FORM_OAUTH_SAML_PASSWORD = "con_form_oauth_SAML_password";
    public static final String CON_FORM_OAUTH_SAML_SAMLREQUESTBODY = "con_form_oauth_SAML_samlRequestBody";
    public static final String CON_FORM_OAUTH_SAML_USERNAME =	"con_form_oauth_SAML_username";
    public static final String CON_FORM_OAUTH_REFRESHTOKEN = "con_form_oauth_refreshToken";
    
    /**
     * Every value in this block starts with "con_form_oim_". The "err_" values read as messages
     * for field checks, such as an empty value or a non-numeric port or page size.
     */
    public static final String CON_FORM_OIM_AGG_INACTIVE_OIM_USER = "con_form_oim_agg_inactive_oim_user";
    public static final String CON_FORM_OIM_AGG_TARGET_ACCOUNTS = "con_form_oim_agg_target_accounts";
    public static final String CON_FORM_OIM_CONFIG_TITLE = "con_form_oim_config_title";
    public static final String CON_FORM_OIM_ERR_FILE_PATH_VALUE_EMPTY = "con_form_oim_err_file_path_value_empty";
    public static final String CON_FORM_OIM_ERR_HOST_VALUE_EMPTY = "con_form_oim_err_host_value_empty";
    public static final String CON_FORM_OIM_ERR_PAGE_SIZE_VALUE_NUMERIC = "con_form_oim_err_page_size_value_numeric";
    public static final String CON_FORM_OIM_ERR_PASSWORD_VALUE_EMPTY = "con_form_oim_err_password_value_empty";
    public static final String CON_FORM_OIM_ERR_PORT_VALUE_EMPTY = "con_form_oim_err_port_value_empty";
    public static final String CON_FORM_OIM_ERR_PORT_VALUE_NUMERIC = "con_form_oim_err_port_value_numeric";
    public static final String CON_FORM_OIM_ERR_USERNAME_VALUE_EMPTY = "con_form_oim_err_username_value_empty";
    public static final String CON_FORM_OIM_FILE_PATH = "con_form_oim_file_path";
    public static final String CON_FORM_OIM_HOST = "con_form_oim_host";
    public static final String CON_FORM_OIM_PAGE_SIZE = "con_form_oim_page_size";
    public static final String CON_FORM_OIM_PASSWORD = "con_form_oim_password";
    public static final String CON_FORM_OIM_PORT = "con_form_oim_port";
    public static final String CON_FORM_OIM_USERNAME = "con_form_oim_username";

    /**
     * Every value in this block starts with "con_form_okta_". Most *_NULL values are the field's
     * value plus "_null", as with "con_form_okta_issuer" and "con_form_okta_issuer_null".
     */
    public static final String CON_FORM_OKTA_ACCOUNT_AGG_FILTER ="con_form_okta_account_agg_filter";
    public static final String CON_FORM_OKTA_AGG_FILTER_LABEL ="con_form_okta_agg_filter_label";
    public static final String CON_FORM_OKTA_APP_AGG_FILTER="con_form_okta_app_agg_filter";
    public static final String CON_FORM_OKTA_AUDIENCE ="con_form_okta_audience";
    public static final String CON_FORM_OKTA_AUDIENCE_NULL="con_form_okta_audience_null";
    public static final String CON_FORM_OKTA_AUTH_TYPE="con_form_okta_auth_type";
    public static final String CON_FORM_OKTA_CLIENT_CREDENTAILS="con_form_okta_client_credentails";
    public static final String CON_FORM_OKTA_GRANT_TYPE ="con_form_okta_grant_type";
    public static final String CON_FORM_OKTA_GROUP_AGG_FILTER="con_form_okta_group_agg_filter";
    public static final String CON_FORM_OKTA_ISSUER ="con_form_okta_issuer";
    public static final String CON_FORM_OKTA_ISSUER_NULL="con_form_okta_issuer_null";
    public static final String CON_FORM_OKTA_JWT_HEADER ="con_form_okta_jwt_header";
    public static final String CON_FORM_OKTA_JWT_HEADER_NULL="con_form_okta_jwt_header_null";
    public static final String CON_FORM_OKTA_OAUTH2 ="con_form_okta_oauth2";
    public static final String CON_FORM_OKTA_PAGE_SIZE="con_form_okta_page_size";
    public static final String CON_FORM_OKTA_PRIVATEKEY ="con_form_okta_privateKey";
    /**
     * This value does not follow the "_null" pattern. Its field's value is
     * "con_form_okta_pvt_key_psw", while this one spells out "private_key_password". It sorts
     * after "privateKey" because 'K' (75) comes before '_' (95).
     */
    public static final String CON_FORM_OKTA_PRIVATE_KEY_PASSWORD_NULL ="con_form_okta_private_key_password_null";
    public static final String CON_FORM_OKTA_PVT_KEY_PSW ="con_form_okta_pvt_key_psw";
    public static final String CON_FORM_OKTA_SCOPE ="con_form_okta_scope";
    public static final String CON_FORM_OKTA_SCOPE_NULL="con_form_okta_scope_null";
    public static final String CON_FORM_OKTA_SUBJECT="con_form_okta_subject";
    public static final String CON_FORM_OKTA_SUBJECT_NULL="con_form_okta_subject_null";
    public static final String CON_FORM_OKTA_TOKEN_URL="con_form_okta_token_url";
    public static final String CON_FORM_OKTA_TOKEN_URL_NULL="con_form_okta_token_url_null";

    /**
     * Both values here start with "con_form_operation". "operationRule" sorts ahead of
     * "operation_" because 'R' (82) comes before '_' (95). The provisioning values end in a
     * capitalized operation name.
     */
    public static final String CON_FORM_OPERATIONRULE_PROVISIONRULETYPE = "con_form_operationRule_provisionRuleType";
    public static final String CON_FORM_OPERATION_PROVISIONING_CREATE = "con_form_operation_provisioning_Create";
    public static final String CON_FORM_OPERATION_PROVISIONING_DELETE = "con_form_operation_provisioning_Delete";
    public static final String CON_FORM_OPERATION_PROVISIONING_DISABLE = "con_form_operation_provisioning_Disable";
    public static final String CON_FORM_OPERATION_PROVISIONING_ENABLE = "con_form_operation_provisioning_Enable";
    public static final String CON_FORM_OPERATION_PROVISIONING_MODIFY = "con_form_operation_provisioning_Modify";
    public static final String CON_FORM_OPERATION_PROVISIONING_UNLOCK = "con_form_operation_provisioning_Unlock";
    
    /**
     * Every value in this block starts with "con_form_oracle_epm_cloud_".
     */
    public static final String CON_FORM_ORACLE_EPM_CLOUD_CERTIFICATE = "con_form_oracle_epm_cloud_certificate";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_CERTIFICATE_ALIAS = "con_form_oracle_epm_cloud_certificate_alias";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_CLIENT_ID = "con_form_oracle_epm_cloud_client_id";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_CLIENT_SECRET = "con_form_oracle_epm_cloud_client_secret";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_ENVIRONMENT_CONFIG = "con_form_oracle_epm_cloud_environment_config";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_EPM_URL = "con_form_oracle_epm_cloud_epm_url";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_IDENTITY_CLOUD_SERVICE_URL = "con_form_oracle_epm_cloud_identity_cloud_service_url";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_IDENTITY_DOMAIN_CONFIG = "con_form_oracle_epm_cloud_identity_domain_config";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_ORACLE_CLOUD_SERVICE_NAME = "con_form_oracle_epm_cloud_oracle_cloud_service_name";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_PRIVATE_KEY = "con_form_oracle_epm_cloud_private_key";
    public static final String CON_FORM_ORACLE_EPM_CLOUD_USERNAME = "con_form_oracle_epm_cloud_username";
    
    /**
     * Every value in this block starts with "con_form_oracle_erp_cloud_".
     */
    public static final String CON_FORM_ORACLE_ERP_CLOUD_ACCOUNTS_FILTER = "con_form_oracle_erp_cloud_accounts_filter";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_CUSTOM_ROLES = "con_form_oracle_erp_cloud_aggregate_data_access_custom_roles";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_AGGREGATE_DATA_ACCESS_SEEDED_ROLES = "con_form_oracle_erp_cloud_aggregate_data_access_seeded_roles";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_CONFIG = "con_form_oracle_erp_cloud_config";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_CONNECTION_TIMEOUT = "con_form_oracle_erp_cloud_connection_timeout";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_DATA_ACCESS_AGGREGATION_SETTINGS = "con_form_oracle_erp_cloud_data_access_aggregation_settings";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_PAGE_SIZE = "con_form_oracle_erp_cloud_page_size";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_PASSWORD = "con_form_oracle_erp_cloud_password";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_REPORT_DIRECTORY_PATH = "con_form_oracle_erp_cloud_report_directory_path";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_ROLES_FILTER = "con_form_oracle_erp_cloud_roles_filter";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_URL = "con_form_oracle_erp_cloud_url";
    public static final String CON_FORM_ORACLE_ERP_CLOUD_USERNAME = "con_form_oracle_erp_cloud_username";
    
    /**
     * Every value in this block starts with "con_form_oracle_fusion_hcm_". Singular "account_" and
     * plural "accounts_" values are separate keys. "account_" values sort first because '_' (95)
     * comes before 's' (115).
     */
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_CONFIG = "con_form_oracle_fusion_hcm_account_config";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_CUSTOM_TIMEOUT = "con_form_oracle_fusion_hcm_account_custom_timeout";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_PASSWORD = "con_form_oracle_fusion_hcm_account_password";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_URL = "con_form_oracle_fusion_hcm_account_url";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNT_USERNAME = "con_form_oracle_fusion_hcm_account_username";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_AGG_FILTER = "con_form_oracle_fusion_hcm_accounts_agg_filter";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_CONFIG = "con_form_oracle_fusion_hcm_accounts_config";
    public static final String CON_FORM_ORACLE_FUSION_HCM_ACCOUNTS_CUSTOM_TIMEOUT = "con_form_oracle_fusion_hcm_accounts_custom_timeout";
}
