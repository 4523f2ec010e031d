package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message key constants for the web messages.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field here is implicitly public, static and final, and each value is a compile-time
     * constant. The compiler therefore copies the string into every class that uses it, so a
     * changed value only reaches a caller once that caller is recompiled. Values are compared as
     * exact, case-sensitive strings. The mixed case after the "con_form_" prefix must stay as
     * written and cannot be derived from the upper-case field name.
     */
    public static final String CON_FORM_AWS_AUTH_METHOD = "con_form_AWS_Auth_Method";

    public static final String CON_FORM_AWS_SECRETKEY = "con_form_AWS_SecretKey";

    /**
     * The value ends in "Secretkeynotnull" with a lower-case "k", while the key above uses
     * "SecretKey". The two do not share a stem, so this one cannot be built by appending "notnull"
     * to the other.
     */
    public static final String CON_FORM_AWS_SECRETKEYNOTNULL = "con_form_AWS_Secretkeynotnull";

    public static final String CON_FORM_AWS_AUTHMETHOD_IAM_ROLE = "con_form_AWS_authMethod_IAM_Role";
    
    public static final String CON_FORM_AWS_AUTHMETHOD_IAM_USER = "con_form_AWS_authMethod_IAM_User";

    public static final String CON_FORM_AWS_KEYID = "con_form_AWS_keyID";

    public static final String CON_FORM_AWS_MANAGEMENTACCOUNTIDNOTNULL = "con_form_AWS_managementAccountIdnotnull";

    public static final String CON_FORM_AWS_REGIONNAMEIDNOTNULL = "con_form_AWS_regionNameIdnotnull";

    public static final String CON_FORM_AWS_ROLENAMEIDNOTNULL = "con_form_AWS_roleNameIdnotnull";

    public static final String CON_FORM_AWS_SETTING = "con_form_AWS_setting";

    /**
     * This key and the next differ only in the "AzureAD" versus "Azure" segment. They are separate
     * strings, and neither can stand in for the other.
     */
    public static final String CON_FORM_AZUREAD_PIM_ACTIVE_AND_ELIGIBLE_ROLES_FILTER = "con_form_AzureAD_PIM_Active_and_Eligible_Roles_Filter";

    public static final String CON_FORM_AZURE_PIM_ACTIVE_AND_ELIGIBLE_ROLES_FILTER = "con_form_Azure_PIM_Active_and_Eligible_Roles_Filter";

    public static final String CON_FORM_CERNER_TARGETID = "con_form_Cerner_targetID";

    public static final String CON_FORM_CYBERARK_ERROR_NUMBER_OF_OBJECTS_TO_SKIP_LARGE = "con_form_CyberArk_error_number_of_objects_to_skip_large";

    public static final String CON_FORM_CYBERARK_ERROR_NUMBER_OF_OBJECTS_TO_SKIP_SMALL = "con_form_CyberArk_error_number_of_objects_to_skip_small";

    public static final String CON_FORM_CYBERARK_FILE = "con_form_CyberArk_file";

    public static final String CON_FORM_CYBERARK_SETTINGS = "con_form_CyberArk_settings";

    public static final String CON_FORM_DOMAIN_CONNECTION_PASSWORD = "con_form_Domain_Connection_Password";

    public static final String CON_FORM_DOMAIN_PASS_MODE = "con_form_Domain_Pass_Mode";

    public static final String CON_FORM_EPIC_ADMINUSERID = "con_form_EPIC_adminUserID";

    public static final String CON_FORM_EPIC_ADMINUSERTYPE = "con_form_EPIC_adminUserType";

    /**
     * This value is the adminUserType key with "_required" appended, keeping the stem's case.
     */
    public static final String CON_FORM_EPIC_ADMINUSERTYPE_REQUIRED = "con_form_EPIC_adminUserType_required";

    public static final String CON_FORM_EPIC_AUDITUSERID = "con_form_EPIC_auditUserId";

    public static final String CON_FORM_EPIC_AUDITUSERIDTYPE = "con_form_EPIC_auditUserIdType";

    public static final String CON_FORM_EPIC_AUDITUSERPASSWORD = "con_form_EPIC_auditUserPassword";

    public static final String CON_FORM_EPIC_AUDIT_SETTINGS = "con_form_EPIC_audit_settings";

    public static final String CON_FORM_EPIC_CLIENTID = "con_form_EPIC_clientId";

    /**
     * Unlike the adminUserType pair, this value lower-cases its stem ("clientid" against
     * "clientId" above). Appending "_required" to CON_FORM_EPIC_CLIENTID's value would therefore
     * give a different string from this one.
     */
    public static final String CON_FORM_EPIC_CLIENTID_REQUIRED = "con_form_EPIC_clientid_required";

    /**
     * The common, core, personnel and plain username and password "required" keys are all distinct
     * strings. Changing one does not carry over to the others.
     */
    public static final String CON_FORM_EPIC_COMMON_PASSWORD_REQUIRED = "con_form_EPIC_common_password_required";

    public static final String CON_FORM_EPIC_COMMON_USERNAME_REQUIRED = "con_form_EPIC_common_username_required";

    public static final String CON_FORM_EPIC_COREUSERID = "con_form_EPIC_coreUserID";

    /**
     * The stem here is "core_password", not the "coreUserID" form used by the field key two
     * entries above.
     */
    public static final String CON_FORM_EPIC_CORE_PASSWORD_REQUIRED = "con_form_EPIC_core_password_required";

    public static final String CON_FORM_EPIC_CORE_USERNAME_REQUIRED = "con_form_EPIC_core_username_required";

    public static final String CON_FORM_EPIC_CORE_WEBSERVICE_CONFIGURATION = "con_form_EPIC_core_webService_configuration";

    public static final String CON_FORM_EPIC_ENABLE_AUDITING = "con_form_EPIC_enable_auditing";

    public static final String CON_FORM_EPIC_ENABLE_WSSECURITY = "con_form_EPIC_enable_wssecurity";

    public static final String CON_FORM_EPIC_ISACTIVE = "con_form_EPIC_isActive";

    public static final String CON_FORM_EPIC_PAGE_SIZE = "con_form_EPIC_page_size";

    public static final String CON_FORM_EPIC_PARTITION_COUNT = "con_form_EPIC_partition_count";

    public static final String CON_FORM_EPIC_PASSWORD = "con_form_EPIC_password";

    /**
     * This key has no product-area qualifier, unlike the core, personnel and common variants. It
     * is still a separate value, not a fallback for them.
     */
    public static final String CON_FORM_EPIC_PASSWORD_REQUIRED = "con_form_EPIC_password_required";

    public static final String CON_FORM_EPIC_PERSONNEL_MANAGEMENT_WEBSERVICE_CONFIGURATION = "con_form_EPIC_personnel_management_webService_configuration";

    public static final String CON_FORM_EPIC_PERSONNEL_PASSWORD_REQUIRED = "con_form_EPIC_personnel_password_required";

    public static final String CON_FORM_EPIC_PERSONNEL_USERNAME_REQUIRED = "con_form_EPIC_personnel_username_required";

    public static final String CON_FORM_EPIC_SETTINGS = "con_form_EPIC_settings";

    public static final String CON_FORM_EPIC_URL = "con_form_EPIC_url";

    public static final String CON_FORM_EPIC_URL_REQUIRED = "con_form_EPIC_url_required";

    public static final String CON_FORM_EPIC_USERNAME = "con_form_EPIC_username";

    public static final String CON_FORM_EPIC_USERNAME_REQUIRED = "con_form_EPIC_username_required";

    public static final String CON_FORM_EPIC_WSSECURITY = "con_form_EPIC_wssecurity";

    /**
     * This key and CON_FORM_JOB_CUSTOM_ATTRIBUTE carry no product segment after "con_form_". They
     * follow the alphabetical run of product keys only by the sort order of their values.
     */
    public static final String CON_FORM_EMPLOYEE_CUSTOM_ATTRIBUTE = "con_form_Employee_custom_attribute";

    public static final String CON_FORM_GAR_ACCOUNT_FILTER = "con_form_GAR_account_filter";

    public static final String CON_FORM_GAR_CLIENT_ID = "con_form_GAR_client_ID";

    public static final String CON_FORM_GAR_CLIENT_SECRET = "con_form_GAR_client_secret";

    public static final String CON_FORM_GAR_DISPLAY_NAME = "con_form_GAR_display_name";

    public static final String CON_FORM_GAR_DOMAIN_NAME = "con_form_GAR_domain_name";

    public static final String CON_FORM_GAR_EMAIL_PARTITION = "con_form_GAR_email_partition";

    public static final String CON_FORM_GAR_FAMILY_NAME_PARTITION = "con_form_GAR_family_name_partition";

    public static final String CON_FORM_GAR_FIRST_NAME = "con_form_GAR_first_name";

    public static final String CON_FORM_GAR_GIVEN_NAME_PARTITION = "con_form_GAR_given_name_partition";

    public static final String CON_FORM_GAR_GROUP_CONNECTIONS = "con_form_GAR_group_connections";

    public static final String CON_FORM_GAR_GROUP_DETAILS = "con_form_GAR_group_details";

    public static final String CON_FORM_GAR_GROUP_EMAIL = "con_form_GAR_group_email";

    public static final String CON_FORM_GAR_GROUP_NAME = "con_form_GAR_group_name";

    /**
     * The field name follows the value's spelling letter for letter. Renaming the field affects
     * only Java callers. Editing the value changes the key string itself for every user of it.
     */
    public static final String CON_FORM_GAR_IAMROLE_DISCRIPTION = "con_form_GAR_iamrole_discription";

    public static final String CON_FORM_GAR_IAMROLE_INCLUDEDPERMISSIONS = "con_form_GAR_iamrole_includedPermissions";

    public static final String CON_FORM_GAR_IAMROLE_NAME = "con_form_GAR_iamrole_name";

    public static final String CON_FORM_GAR_IAMROLE_STAGE = "con_form_GAR_iamrole_stage";

    public static final String CON_FORM_GAR_IAMROLE_TITLE = "con_form_GAR_iamrole_title";

    public static final String CON_FORM_GAR_IMPERSONATING_USER_EMAIL = "con_form_GAR_impersonating_user_email";

    public static final String CON_FORM_GAR_LAST_NAME = "con_form_GAR_last_name";

    public static final String CON_FORM_GAR_OBJECT_TYPE = "con_form_GAR_object_type";

    public static final String CON_FORM_GAR_ORGANIZATION_ID = "con_form_GAR_organization_id";

    public static final String CON_FORM_GAR_PARTITIONING = "con_form_GAR_partitioning";

    public static final String CON_FORM_GAR_PARTITIONINGMODE = "con_form_GAR_partitioningMode";

    public static final String CON_FORM_GAR_PASSWORD = "con_form_GAR_password";

    public static final String CON_FORM_GAR_PRIMARY_EMAIL = "con_form_GAR_primary_email";

    public static final String CON_FORM_GAR_PROJECT_ID = "con_form_GAR_project_id";

    public static final String CON_FORM_GAR_REFRESH_TOKEN = "con_form_GAR_refresh_token";

    /**
     * As with the iamrole description key, the field name mirrors the value's exact spelling. The
     * value is the part that has to match.
     */
    public static final String CON_FORM_GAR_ROLE_DISCRIPTION = "con_form_GAR_role_discription";

    public static final String CON_FORM_GAR_ROLE_NAME = "con_form_GAR_role_name";

    public static final String CON_FORM_GAR_ROLE_PRIVILEGES = "con_form_GAR_role_privileges";

    public static final String CON_FORM_GAR_SCOPES = "con_form_GAR_scopes";

    public static final String CON_FORM_GAR_SERVICE_ACCOUNT_EMAIL = "con_form_GAR_service_account_email";

    public static final String CON_FORM_GAR_SERVICE_ACCOUNT_ID = "con_form_GAR_service_account_id";

    public static final String CON_FORM_GECENTRICITY_URL = "con_form_GECentricity_url";

    public static final String CON_FORM_HANA_AGGREGATE_TERMINATED_ACCOUNTS = "con_form_HANA_Aggregate_Terminated_Accounts";

    public static final String CON_FORM_HANA_CONN_SETTINGS = "con_form_HANA_Conn_Settings";

    public static final String CON_FORM_HANA_DRIVER = "con_form_HANA_Driver";

    public static final String CON_FORM_HANA_DRIVERNOTNULL = "con_form_HANA_DriverNotNull";

    public static final String CON_FORM_HANA_EFFECTIVE_DATE = "con_form_HANA_Effective_Date";

    /**
     * The two effective-date errors are separate keys. One covers a date in the future, the other
     * general validation, and a message meant for one should not be swapped for the other.
     */
    public static final String CON_FORM_HANA_EFFECTIVE_DATESHOULDNOTBEINFUTUREERROR = "con_form_HANA_Effective_DateShouldNotBeInFutureError";

    public static final String CON_FORM_HANA_EFFECTIVE_DATEVALIDATIONERROR = "con_form_HANA_Effective_DateValidationError";

    public static final String CON_FORM_HANA_PASSWORD = "con_form_HANA_Password";

    public static final String CON_FORM_HANA_PASSWORDNOTNULL = "con_form_HANA_PasswordNotNull";

    public static final String CON_FORM_HANA_URL = "con_form_HANA_Url";

    public static final String CON_FORM_HANA_URLNOTNULL = "con_form_HANA_UrlNotNull";

    public static final String CON_FORM_HANA_USER = "con_form_HANA_User";

    public static final String CON_FORM_HANA_USERNOTNULL = "con_form_HANA_UserNotNull";

    public static final String CON_FORM_JOB_CUSTOM_ATTRIBUTE = "con_form_Job_custom_attribute";

    public static final String CON_FORM_LDC_ADMIN_ID = "con_form_LDC_admin_id";

    public static final String CON_FORM_LDC_ADMIN_NAME = "con_form_LDC_admin_name";

    public static final String CON_FORM_LDC_ADMIN_PASSWORD = "con_form_LDC_admin_password";

    public static final String CON_FORM_LDC_CERTIFIER_ID = "con_form_LDC_certifier_id";

    public static final String CON_FORM_LDC_CERTIFIER_NAME = "con_form_LDC_certifier_name";

    public static final String CON_FORM_LDC_CERTIFIER_PASSWORD = "con_form_LDC_certifier_password";

    public static final String CON_FORM_LDC_DATABASE_NAME = "con_form_LDC_database_name";

    public static final String CON_FORM_LDC_GROUP_COMMENTS = "con_form_LDC_group_comments";

    public static final String CON_FORM_LDC_GROUP_NAME = "con_form_LDC_group_name";

    public static final String CON_FORM_LDC_GROUP_NET_ADDRESS = "con_form_LDC_group_net_address";

    public static final String CON_FORM_LDC_GROUP_TYPE = "con_form_LDC_group_type";

    public static final String CON_FORM_LDC_HOST_NAME = "con_form_LDC_host_name";

    public static final String CON_FORM_LDC_ID_TYPE = "con_form_LDC_id_type";

    public static final String CON_FORM_LDC_INDEXED_DATABASE = "con_form_LDC_indexed_database";

    public static final String CON_FORM_LDC_LAST_NAME = "con_form_LDC_last_name";

    public static final String CON_FORM_LDC_LIST_DESCRIPTION = "con_form_LDC_list_description";

    public static final String CON_FORM_LDC_LIST_OWNER = "con_form_LDC_list_owner";

    public static final String CON_FORM_LDC_LOCAL_ADMIN = "con_form_LDC_local_admin";

    public static final String CON_FORM_LDC_MAIL_DOMAIN = "con_form_LDC_mail_domain";

    public static final String CON_FORM_LDC_SEARCH_FORMULA_ACCOUNT = "con_form_LDC_search_formula_account";

    public static final String CON_FORM_LDC_SEARCH_FORMULA_ACCOUNT_GROUP = "con_form_LDC_search_formula_account_group";

    public static final String CON_FORM_LDC_SERVER_NAME = "con_form_LDC_server_name";

    public static final String CON_FORM_LDC_USE_CA_PROCESS = "con_form_LDC_use_ca_process";

    public static final String CON_FORM_LDC_USER_FULL_NAME = "con_form_LDC_user_full_name";

    public static final String CON_FORM_LDC_USER_ID = "con_form_LDC_user_id";

    public static final String CON_FORM_LDC_USER_ID_PASSWORD = "con_form_LDC_user_id_password";

    /**
     * In the MSAzureSQLDatabase set, the user not-null key uses the stem "Login", while the field
     * key below uses "user". The pairs cannot be matched by stem alone.
     */
    public static final String CON_FORM_MSAZURESQLDATABASE_DRIVERCLASSNOTNULL = "con_form_MSAzureSQLDatabase_DriverClassnotnull";

    public static final String CON_FORM_MSAZURESQLDATABASE_HOSTNOTNULL = "con_form_MSAzureSQLDatabase_Hostnotnull";

    public static final String CON_FORM_MSAZURESQLDATABASE_LOGINNOTNULL = "con_form_MSAzureSQLDatabase_Loginnotnull";

    public static final String CON_FORM_MSAZURESQLDATABASE_PASSWORDNOTNULL = "con_form_MSAzureSQLDatabase_Passwordnotnull";

    public static final String CON_FORM_MSAZURESQLDATABASE_ACCOUNT_SETTINGS = "con_form_MSAzureSQLDatabase_account_settings";

    public static final String CON_FORM_MSAZURESQLDATABASE_AGGREGATE_DBUSERS_WITHOUT_ROLES = "con_form_MSAzureSQLDatabase_aggregate_dbusers_without_roles";

    public static final String CON_FORM_MSAZURESQLDATABASE_AGGREGATE_FIXED_DBROLES_FROM_MASTER = "con_form_MSAzureSQLDatabase_aggregate_fixed_dbroles_from_master";

    public static final String CON_FORM_MSAZURESQLDATABASE_AGGREGATION_SETTINGS = "con_form_MSAzureSQLDatabase_aggregation_settings";

    public static final String CON_FORM_MSAZURESQLDATABASE_DRIVER = "con_form_MSAzureSQLDatabase_driver";

    public static final String CON_FORM_MSAZURESQLDATABASE_EXCLUDE_DATABASES = "con_form_MSAzureSQLDatabase_exclude_databases";

    public static final String CON_FORM_MSAZURESQLDATABASE_INCLUDE_DATABASES = "con_form_MSAzureSQLDatabase_include_databases";

    public static final String CON_FORM_MSAZURESQLDATABASE_PASSWORD = "con_form_MSAzureSQLDatabase_password";

    public static final String CON_FORM_MSAZURESQLDATABASE_SETTINGS = "con_form_MSAzureSQLDatabase_settings";

    public static final String CON_FORM_MSAZURESQLDATABASE_URL = "con_form_MSAzureSQLDatabase_url";

    public static final String CON_FORM_MSAZURESQLDATABASE_USER = "con_form_MSAzureSQLDatabase_user";

    /**
     * The MSSQL not-null keys use "Usernotnull" where the Azure SQL set uses "Loginnotnull". The
     * two sets differ in more than the product segment.
     */
    public static final String CON_FORM_MSSQL_DRIVERCLASSNOTNULL = "con_form_MSSQL_DriverClassnotnull";

    public static final String CON_FORM_MSSQL_HOSTNOTNULL = "con_form_MSSQL_Hostnotnull";

    public static final String CON_FORM_MSSQL_PASSWORDNOTNULL = "con_form_MSSQL_Passwordnotnull";

    /**
     * The not-null values append "notnull" in lower case straight onto a capitalised stem
     * ("Usernotnull"). The HANA keys instead use "NotNull" ("UserNotNull"), so the suffix's case
     * changes from one product to the next.
     */
    public static final String CON_FORM_MSSQL_USERNOTNULL = "con_form_MSSQL_Usernotnull";

    public static final String CON_FORM_MSSQL_DRIVER = "con_form_MSSQL_driver";

    public static final String CON_FORM_MSSQL_PASSWORD = "con_form_MSSQL_password";

    public static final String CON_FORM_MSSQL_SETTINGS = "con_form_MSSQL_settings";

    public static final String CON_FORM_MSSQL_URL = "con_form_MSSQL_url";

    public static final String CON_FORM_MSSQL_USER = "con_form_MSSQL_user";

    public static final String CON_FORM_MONGO_APIKEYUSERS = "con_form_Mongo_ApiKeyUsers";

    public static final String CON_FORM_MONGO_APIURL = "con_form_Mongo_ApiUrl";

    public static final String CON_FORM_MONGO_APIURLNOTNULL = "con_form_Mongo_ApiUrlnotnull";

    public static final String CON_FORM_MONGO_ATLASUSERS = "con_form_Mongo_AtlasUsers";

    public static final String CON_FORM_MONGO_DATABASEUSERS = "con_form_Mongo_DatabaseUsers";

    public static final String CON_FORM_MONGO_MANAGEUSERS = "con_form_Mongo_ManageUsers";

    public static final String CON_FORM_MONGO_PRIVATEKEY = "con_form_Mongo_PrivateKey";

    /**
     * The private-key and public-key not-null keys match their field keys' stems exactly with
     * "notnull" added. The project-name not-null key does not: it reads "ProjectNameKey", where
     * the field key below uses "conn_projectName".
     */
    public static final String CON_FORM_MONGO_PRIVATEKEYNOTNULL = "con_form_Mongo_PrivateKeynotnull";

    public static final String CON_FORM_MONGO_PROJECTNAMEKEYNOTNULL = "con_form_Mongo_ProjectNameKeynotnull";

    public static final String CON_FORM_MONGO_PUBLICKEY = "con_form_Mongo_PublicKey";

    public static final String CON_FORM_MONGO_PUBLICKEYNOTNULL = "con_form_Mongo_PublicKeynotnull";

    public static final String CON_FORM_MONGO_CONN_PROJECTNAME = "con_form_Mongo_conn_projectName";

    public static final String CON_FORM_MONGO_CONN_TIMEOUT = "con_form_Mongo_conn_timeout";

    public static final String CON_FORM_MONGO_EXCLUDE_PROJECT = "con_form_Mongo_exclude_project";

    public static final String CON_FORM_MONGO_INCLUDE_PROJECT = "con_form_Mongo_include_project";

    public static final String CON_FORM_MONGO_PAGE_SIZE = "con_form_Mongo_page_size";

    public static final String CON_FORM_ORACLE_ADMINISTRATOR = "con_form_Oracle_Administrator";

    public static final String CON_FORM_ORACLE_ATTRIBUTES = "con_form_Oracle_Attributes";

    public static final String CON_FORM_ORACLE_HOSTNOTNULL = "con_form_Oracle_Hostnotnull";

    public static final String CON_FORM_ORACLE_PASSWORDNOTNULL = "con_form_Oracle_Passwordnotnull";

    public static final String CON_FORM_ORACLE_USERNOTNULL = "con_form_Oracle_Usernotnull";

    public static final String CON_FORM_ORACLE_ADVANCED_SECURITY_PROPERTIES = "con_form_Oracle_advanced_security_properties";

    /**
     * This value is the advanced-security-properties key with "_invalid" appended. Both must stay
     * in step if the stem is ever renamed.
     */
    public static final String CON_FORM_ORACLE_ADVANCED_SECURITY_PROPERTIES_INVALID = "con_form_Oracle_advanced_security_properties_invalid";

    public static final String CON_FORM_ORACLE_DRIVER = "con_form_Oracle_driver";

    public static final String CON_FORM_ORACLE_PASSWORD = "con_form_Oracle_password";

    public static final String CON_FORM_ORACLE_URL = "con_form_Oracle_url";

    public static final String CON_FORM_PEOPLESOFT_CI_DETAILS = "con_form_PeopleSoft_CI_details";

    public static final String CON_FORM_PEOPLESOFT_CONNECTION_CREDENTIALS = "con_form_PeopleSoft_connection_credentials";

    public static final String CON_FORM_PEOPLESOFT_CONNECTION_SETTINGS = "con_form_PeopleSoft_connection_settings";

    public static final String CON_FORM_PEOPLESOFT_CREDENTIALS = "con_form_PeopleSoft_credentials";

    public static final String CON_FORM_PEOPLESOFT_EMPLOYEE_DATA_COMP_INTERFACE = "con_form_PeopleSoft_employee_data_comp_interface";

    public static final String CON_FORM_PEOPLESOFT_GROUP_COMPONENT_INTERFACE = "con_form_PeopleSoft_group_component_interface";

    public static final String CON_FORM_PEOPLESOFT_HOST = "con_form_PeopleSoft_host";

    public static final String CON_FORM_PEOPLESOFT_ITERATION_PARTITIONING = "con_form_PeopleSoft_iteration_partitioning";

    public static final String CON_FORM_PEOPLESOFT_JOB_DATA_COMP_INTERFACE = "con_form_PeopleSoft_job_data_comp_interface";

    public static final String CON_FORM_PEOPLESOFT_PASSWORD = "con_form_PeopleSoft_password";

    public static final String CON_FORM_PEOPLESOFT_PORT = "con_form_PeopleSoft_port";

    public static final String CON_FORM_PEOPLESOFT_ROUTECONTROL_COMPONENT_INTERFACE = "con_form_PeopleSoft_routeControl_component_interface";

    public static final String CON_FORM_PEOPLESOFT_USER = "con_form_PeopleSoft_user";

    public static final String CON_FORM_PEOPLESOFT_USER_COMPONENT_INTERFACE = "con_form_PeopleSoft_user_component_interface";

    public static final String CON_FORM_RIC_ADMIN_NAME = "con_form_RIC_admin_name";

    public static final String CON_FORM_RIC_ADMIN_PASSWORD = "con_form_RIC_admin_password";

    public static final String CON_FORM_RIC_BUSINESS_NUMBER = "con_form_RIC_business_number";

    public static final String CON_FORM_RIC_CLIENT_SENSITIVITY = "con_form_RIC_client_sensitivity";

    public static final String CON_FORM_RIC_CLIENT_TYPE = "con_form_RIC_client_type";

    public static final String CON_FORM_RIC_COMPANY = "con_form_RIC_company";

    public static final String CON_FORM_RIC_FIRST_NAME = "con_form_RIC_first_name";

    public static final String CON_FORM_RIC_FULL_NAME = "con_form_RIC_full_name";

    public static final String CON_FORM_RIC_GROUP_CATEGORY = "con_form_RIC_group_category";

    public static final String CON_FORM_RIC_GROUP_ID = "con_form_RIC_group_id";

    public static final String CON_FORM_RIC_GROUP_NAME = "con_form_RIC_group_name";

    public static final String CON_FORM_RIC_GROUP_TYPE = "con_form_RIC_group_type";

    public static final String CON_FORM_RIC_LAST_NAME = "con_form_RIC_last_name";

    public static final String CON_FORM_RIC_LICENSE_TYPE = "con_form_RIC_license_type";

    public static final String CON_FORM_RIC_LOGIN_NAME = "con_form_RIC_login_name";

    public static final String CON_FORM_RIC_LONG_GROUP_NAME = "con_form_RIC_long_group_name";

    public static final String CON_FORM_RIC_PASSWORD = "con_form_RIC_password";

    /**
     * This value is the password key with "_change" appended. It is still its own key, distinct
     * from CON_FORM_RIC_PASSWORD.
     */
    public static final String CON_FORM_RIC_PASSWORD_CHANGE = "con_form_RIC_password_change";

    public static final String CON_FORM_RIC_PORT = "con_form_RIC_port";

}
