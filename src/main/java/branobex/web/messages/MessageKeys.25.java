package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message key constants for connector help text and provisioning policy fields.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field in an interface is implicitly public, static and final, so the written modifiers
     * change nothing. Each value is a compile-time constant, so Java copies the string into every
     * class that reads it; a changed value only reaches those classes once they are recompiled.
     * The compiler rejects two constants with the same name but not two constants holding the same
     * string, and nothing here checks that a key appears only once.
     */
    public static final String CON_HELP_SAP_TRACE = "con_help_sap_trace";

    public static final String CON_HELP_SAP_UNLOCKONCHANGEPASSWORD = "con_help_sap_unlockOnChangePassword";

    public static final String CON_HELP_SAP_UNLOCK_OPERATION_PROVISIONING = "con_help_sap_unlock_operation_provisioning";

    public static final String CON_HELP_SCIM_GRANT_TYPE = "con_help_scim_grant_type";

    public static final String CON_HELP_SCIM_OAUTH_BEARER_TOKEN = "con_help_scim_oauth_bearer_token";

    /**
     * Entries are ordered by the key string in case-sensitive character order, where uppercase
     * letters come before the underscore and the underscore comes before lowercase letters. A new
     * key placed by that order stays next to its relatives.
     */
    public static final String CON_HELP_SER_BLUEPRINT_FILE = "con_help_ser_blueprint_file";

    public static final String CON_HELP_SER_PROVIDER_FILE = "con_help_ser_provider_file";

    public static final String CON_HELP_SHAREPOINT_AUTHAPP = "con_help_sharepoint_authApp";

    public static final String CON_HELP_SHAREPOINT_AUTHAPPCORRELATIONATTRIBUTE =
        "con_help_sharepoint_authAppCorrelationAttribute";

    public static final String CON_HELP_SHAREPOINT_FETCHSQL = "con_help_sharepoint_fetchSql";

    public static final String CON_HELP_SHAREPOINT_PASSWORD = "con_help_sharepoint_password";

    public static final String CON_HELP_SHAREPOINT_QUERYSQL = "con_help_sharepoint_querySql";

    public static final String CON_HELP_SHAREPOINT_URL = "con_help_sharepoint_url";

    public static final String CON_HELP_SHAREPOINT_USER = "con_help_sharepoint_user";

    public static final String CON_HELP_SM_ACCOUNT_STARTS_WITH_FILTER = "con_help_sm_account_starts_with_filter";

    public static final String CON_HELP_SM_CONTAINER = "con_help_sm_container";

    public static final String CON_HELP_SM_ENABLE_CLIENTAUTH = "con_help_sm_enable_clientauth";

    public static final String CON_HELP_SM_ENABLE_TLS = "con_help_sm_enable_tls";

    public static final String CON_HELP_SM_ENCRYPTION = "con_help_sm_encryption";

    public static final String CON_HELP_SM_ENCRYPTION_FILE = "con_help_sm_encryption_file";

    public static final String CON_HELP_SM_HOST = "con_help_sm_host";

    public static final String CON_HELP_SM_KEYPASSWORD = "con_help_sm_keypassword";

    public static final String CON_HELP_SM_KEYSTOREPASSWORD = "con_help_sm_keystorepassword";

    public static final String CON_HELP_SM_KEYSTOREPATH = "con_help_sm_keystorepath";

    public static final String CON_HELP_SM_MANAGE_PRIVILEGED_ACCESS = "con_help_sm_manage_privileged_access";

    public static final String CON_HELP_SM_MSCS_NAME = "con_help_sm_mscs_name";

    public static final String CON_HELP_SM_MSCS_TYPE = "con_help_sm_mscs_type";

    public static final String CON_HELP_SM_PASSWORD = "con_help_sm_password";

    public static final String CON_HELP_SM_PORT = "con_help_sm_port";

    public static final String CON_HELP_SM_USER = "con_help_sm_user";

    public static final String CON_HELP_SUCCESS_FACTORS_PROVISIONING = "con_help_success_factors_provisioning";

    public static final String CON_HELP_XML_ACCOUNTELEMENT = "con_help_xml_accountElement";

    public static final String CON_HELP_XML_ATTRIBUTEDEFINITION = "con_help_xml_attributeDefinition";

    public static final String CON_HELP_XML_FILE = "con_help_xml_file";

    public static final String CON_HELP_XML_FILETRANSPORT = "con_help_xml_filetransport";

    public static final String CON_HELP_XML_GROUPELEMENT = "con_help_xml_groupElement";

    public static final String CON_HELP_XML_TRANSPORTHOST = "con_help_xml_transportHost";

    public static final String CON_HELP_XML_TRANSPORTPW = "con_help_xml_transportPw";

    public static final String CON_HELP_XML_TRANSPORTUSER = "con_help_xml_transportUser";

    public static final String CON_JDBC_ADVANCE_SETTINGS_GROUP = "con_jdbc_advance_settings_group";

    public static final String CON_JDBC_DIRECT_PERMISSION_EXECUTE_QUERY = "con_jdbc_direct_permission_execute_query";

    public static final String CON_JDBC_DIRECT_PERMISSION_OBJECT_SQL = "con_jdbc_direct_permission_object_sql";

    public static final String CON_JDBC_ENABLE_RETRY = "con_jdbc_enable_retry";

    public static final String CON_JDBC_ENABLE_RETRY_CONFIGURATION = "con_jdbc_enable_retry_configuration";

    public static final String CON_JDBC_ENABLE_RETRY_COUNT = "con_jdbc_enable_retry_count";

    public static final String CON_JDBC_ENABLE_RETRY_DELAY = "con_jdbc_enable_retry_delay";

    public static final String CON_JDBC_USE_STORED_PROCEDURE = "con_jdbc_use_stored_procedure";

    public static final String CON_OKTA_API_HOST_NAME = "con_okta_api_host_name";

    public static final String CON_OKTA_API_TOKEN = "con_okta_api_token";

    /**
     * The "con_pro_policy_" prefix is distinct from the "con_prov_policy_" prefix used further
     * down. It sorts first because the underscore comes before "v", and the two families do not
     * share keys.
     */
    public static final String CON_PRO_POLICY_DESCRIPTION = "con_pro_policy_description";

    public static final String CON_PRO_POLICY_GROUP_CONNECTIONS = "con_pro_policy_group_connections";

    public static final String CON_PRO_POLICY_PROFILE_NAME = "con_pro_policy_profile_name";

    /**
     * The Mongo keys keep a capital M inside the value, so the value cannot be rebuilt by
     * lowercasing the constant name; copy the string exactly.
     */
    public static final String CON_PROV_MONGO_AUTHENTICATION_METHOD = "con_prov_Mongo_authentication_method";

    public static final String CON_PROV_MONGO_DATABASE_NAME = "con_prov_Mongo_database_name";

    public static final String CON_PROV_MONGO_LDAP_AUTH_TYPE = "con_prov_Mongo_ldap_auth_type";

    public static final String CON_PROV_MONGO_PASSWORD = "con_prov_Mongo_password";

    public static final String CON_PROV_MONGO_PROJECT_NAME = "con_prov_Mongo_project_name";

    public static final String CON_PROV_MONGO_TEMPORARY_USER_DURATION = "con_prov_Mongo_temporary_user_duration";

    public static final String CON_PROV_MONGO_USER_NAME = "con_prov_Mongo_user_name";

    public static final String CON_PROV_MONGO_X509_AUTH_TYPE = "con_prov_Mongo_x509_auth_type";

    public static final String CON_PROV_ORACLE_EPM_CLOUD_PASSWORD = "con_prov_oracle_epm_cloud_password";

    public static final String CON_PROV_ORACLE_EPM_CLOUD_USER_LOGIN = "con_prov_oracle_epm_cloud_user_login";

    public static final String CON_PROV_ORACLE_ERP_CLOUD_PASSWORD = "con_prov_oracle_erp_cloud_password";

    /**
     * The "AWSIAM" keys sort ahead of the "AWS_" keys because "I" comes before the underscore.
     * Similar-sounding entries in the two groups are separate keys, so one constant cannot stand
     * in for the other.
     */
    public static final String CON_PROV_POLICY_AWSIAM_ARN = "con_prov_policy_AWSIAM_Arn";

    public static final String CON_PROV_POLICY_AWSIAM_CREATEDATE = "con_prov_policy_AWSIAM_CreateDate";

    public static final String CON_PROV_POLICY_AWSIAM_GROUPID = "con_prov_policy_AWSIAM_GroupId";

    public static final String CON_PROV_POLICY_AWSIAM_GROUPPERMISSIONS = "con_prov_policy_AWSIAM_GroupPermissions";

    public static final String CON_PROV_POLICY_AWSIAM_GROUP_NAME = "con_prov_policy_AWSIAM_Group_Name";

    public static final String CON_PROV_POLICY_AWSIAM_MANAGEDPOLICIES = "con_prov_policy_AWSIAM_ManagedPolicies";

    /**
     * This value ends in "Password" with a capital P, while the AWS password key ends in lowercase
     * "password"; they do not match under a case-sensitive comparison.
     */
    public static final String CON_PROV_POLICY_AWSIAM_PASSWORD = "con_prov_policy_AWSIAM_Password";

    public static final String CON_PROV_POLICY_AWSIAM_PATH = "con_prov_policy_AWSIAM_Path";

    public static final String CON_PROV_POLICY_AWSIAM_USER_NAME = "con_prov_policy_AWSIAM_user_name";

    /**
     * "AWSManagedPolicies" heads the AWS group because uppercase "W" sorts before the lowercase
     * "c" in "AccessKey".
     */
    public static final String CON_PROV_POLICY_AWS_AWSMANAGEDPOLICIES = "con_prov_policy_AWS_AWSManagedPolicies";

    public static final String CON_PROV_POLICY_AWS_ACCESSKEY = "con_prov_policy_AWS_AccessKey";

    public static final String CON_PROV_POLICY_AWS_ACCOUNTID = "con_prov_policy_AWS_AccountId";

    public static final String CON_PROV_POLICY_AWS_CUSTOMERMANAGEDPOLICIES = "con_prov_policy_AWS_CustomerManagedPolicies";

    public static final String CON_PROV_POLICY_AWS_ENABLE_ACCESSKEYS = "con_prov_policy_AWS_Enable_AccessKeys";

    public static final String CON_PROV_POLICY_AWS_ENABLE_HTTPSCREDENTIALS = "con_prov_policy_AWS_Enable_HTTPSCredentials";

    public static final String CON_PROV_POLICY_AWS_ENABLE_SSHKEYS = "con_prov_policy_AWS_Enable_SSHKeys";

    public static final String CON_PROV_POLICY_AWS_GROUPID = "con_prov_policy_AWS_GroupId";

    public static final String CON_PROV_POLICY_AWS_GROUPNAME = "con_prov_policy_AWS_GroupName";

    public static final String CON_PROV_POLICY_AWS_GROUP_ARN = "con_prov_policy_AWS_Group_ARN";

    public static final String CON_PROV_POLICY_AWS_GROUP_ACCOUNTID = "con_prov_policy_AWS_Group_AccountId";

    public static final String CON_PROV_POLICY_AWS_GROUP_CREATEDATE = "con_prov_policy_AWS_Group_CreateDate";

    public static final String CON_PROV_POLICY_AWS_GROUP_PATH = "con_prov_policy_AWS_Group_Path";

    public static final String CON_PROV_POLICY_AWS_INLINEPOLICIES = "con_prov_policy_AWS_InlinePolicies";

    public static final String CON_PROV_POLICY_AWS_PASSWORDRESETREQUIRED = "con_prov_policy_AWS_PasswordResetRequired";

    public static final String CON_PROV_POLICY_AWS_PATH = "con_prov_policy_AWS_Path";

    public static final String CON_PROV_POLICY_AWS_POLICY_DESCRIPTION = "con_prov_policy_AWS_Policy_Description";

    public static final String CON_PROV_POLICY_AWS_POLICY_DOCUMENT = "con_prov_policy_AWS_Policy_Document";

    public static final String CON_PROV_POLICY_AWS_POLICY_NAME = "con_prov_policy_AWS_Policy_Name";

    public static final String CON_PROV_POLICY_AWS_POLICY_PATH = "con_prov_policy_AWS_Policy_Path";

    public static final String CON_PROV_POLICY_AWS_ROLEID = "con_prov_policy_AWS_RoleId";

    public static final String CON_PROV_POLICY_AWS_ROLENAME = "con_prov_policy_AWS_RoleName";

    public static final String CON_PROV_POLICY_AWS_ROLE_ARN = "con_prov_policy_AWS_Role_ARN";

    public static final String CON_PROV_POLICY_AWS_ROLE_ACCOUNTID = "con_prov_policy_AWS_Role_AccountId";

    public static final String CON_PROV_POLICY_AWS_ROLE_CREATEDATE = "con_prov_policy_AWS_Role_CreateDate";

    public static final String CON_PROV_POLICY_AWS_ROLE_MAXSESSIONDURATION = "con_prov_policy_AWS_Role_MaxSessionDuration";

    public static final String CON_PROV_POLICY_AWS_ROLE_PATH = "con_prov_policy_AWS_Role_Path";

    public static final String CON_PROV_POLICY_AWS_ROLE_TAGS = "con_prov_policy_AWS_Role_Tags";

    public static final String CON_PROV_POLICY_AWS_ROLE_TRUST_POLICY_JSON = "con_prov_policy_AWS_Role_Trust_Policy_JSON";

    public static final String CON_PROV_POLICY_AWS_USERNAME = "con_prov_policy_AWS_UserName";

    public static final String CON_PROV_POLICY_AWS_PASSWORD = "con_prov_policy_AWS_password";

    /**
     * From here the keys carry no connector prefix after "con_prov_policy_", apart from the
     * Cerner, MSSQL and MSAzureSQLDatabase groups mixed in by sort order.
     */
    public static final String CON_PROV_POLICY_ACTIVE = "con_prov_policy_Active";

    public static final String CON_PROV_POLICY_ALTERNATE_USERID = "con_prov_policy_Alternate_UserID";

    public static final String CON_PROV_POLICY_ASSIGNNEXTTOKEN = "con_prov_policy_AssignNextToken";

    public static final String CON_PROV_POLICY_BUSINESS_EMAIL = "con_prov_policy_Business_Email";

    public static final String CON_PROV_POLICY_BUSINESS_EMAIL_PRIMARY = "con_prov_policy_Business_Email_Primary";

    public static final String CON_PROV_POLICY_CERNER_FIRSTNAME = "con_prov_policy_Cerner_FirstName";

    public static final String CON_PROV_POLICY_CERNER_LASTNAME = "con_prov_policy_Cerner_LastName";

    public static final String CON_PROV_POLICY_CERNER_PASSWORD = "con_prov_policy_Cerner_Password";

    public static final String CON_PROV_POLICY_CERNER_USERNAME = "con_prov_policy_Cerner_UserName";

    public static final String CON_PROV_POLICY_CERNER_CONFLEVEL = "con_prov_policy_Cerner_confLevel";

    public static final String CON_PROV_POLICY_CHANGEPASSATNEXTLOGON = "con_prov_policy_ChangePassAtNextLogon";

    public static final String CON_PROV_POLICY_CURRENCY_CODE = "con_prov_policy_Currency_Code";

    public static final String CON_PROV_POLICY_CUSTOMERCONTACTSETID = "con_prov_policy_CustomerContactSetID";

    public static final String CON_PROV_POLICY_CUSTOMERSETID = "con_prov_policy_CustomerSetID";

    public static final String CON_PROV_POLICY_DEFAULTROLE = "con_prov_policy_DefaultRole";

    public static final String CON_PROV_POLICY_DEFAULTSYSTEM = "con_prov_policy_DefaultSystem";

    public static final String CON_PROV_POLICY_DEFAULT_MOBILE_PAGE = "con_prov_policy_Default_Mobile_page";

    /**
     * The value spells "DefaultloginDept" with a lowercase "l", which the all-caps constant name
     * hides.
     */
    public static final String CON_PROV_POLICY_DEFAULTLOGINDEPT = "con_prov_policy_DefaultloginDept";

    public static final String CON_PROV_POLICY_DESCRIPTION = "con_prov_policy_Description";

    public static final String CON_PROV_POLICY_EMAIL = "con_prov_policy_Email";

    public static final String CON_PROV_POLICY_EMAIL_USER = "con_prov_policy_Email_User";

    public static final String CON_PROV_POLICY_EMPLOYEEID = "con_prov_policy_EmployeeID";

    public static final String CON_PROV_POLICY_ENABLE_EXPERT_ENTRY = "con_prov_policy_Enable_Expert_Entry";

    public static final String CON_PROV_POLICY_ENDDATE = "con_prov_policy_EndDate";

    public static final String CON_PROV_POLICY_FIRSTNAME = "con_prov_policy_FirstName";

    public static final String CON_PROV_POLICY_FROM_DATE = "con_prov_policy_From_Date";

    public static final String CON_PROV_POLICY_GEKEY = "con_prov_policy_GEKey";

    public static final String CON_PROV_POLICY_GROUPNAME = "con_prov_policy_GroupName";

    public static final String CON_PROV_POLICY_HOME_EMAIL = "con_prov_policy_Home_Email";

    public static final String CON_PROV_POLICY_HOME_EMAIL_PRIMARY = "con_prov_policy_Home_Email_Primary";

    public static final String CON_PROV_POLICY_IDTYPENONE = "con_prov_policy_IDTypeNone";

    /**
     * This key ends in all-caps "IIQDISABLED", unlike the "ad_IIQDisabled" key further down; the
     * two are different strings.
     */
    public static final String CON_PROV_POLICY_IIQDISABLED = "con_prov_policy_IIQDISABLED";

    public static final String CON_PROV_POLICY_IDENTITYSOURCE = "con_prov_policy_IdentitySource";

    public static final String CON_PROV_POLICY_LANGUAGECODE = "con_prov_policy_LanguageCode";

    public static final String CON_PROV_POLICY_LASTNAME = "con_prov_policy_LastName";

    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_ACCOUNT_TYPE = "con_prov_policy_MSAzureSQLDatabase_Account_Type";

    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_GROUP_TYPE = "con_prov_policy_MSAzureSQLDatabase_Group_Type";

    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_LOGIN_NAME = "con_prov_policy_MSAzureSQLDatabase_Login_name";

    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_NATIVE_IDENTITY = "con_prov_policy_MSAzureSQLDatabase_Native_Identity";

    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_PASSWORD = "con_prov_policy_MSAzureSQLDatabase_Password";

    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_USER_MAPPING = "con_prov_policy_MSAzureSQLDatabase_User_Mapping";

    /**
     * The group password key uses a lowercase "group_" before "Password", unlike the capitalised
     * "Group_Type" key in the same family.
     */
    public static final String CON_PROV_POLICY_MSAZURESQLDATABASE_GROUP_PASSWORD = "con_prov_policy_MSAzureSQLDatabase_group_Password";

    public static final String CON_PROV_POLICY_MSSQL_ACCOUNT_TYPE = "con_prov_policy_MSSQL_Account_Type";

    public static final String CON_PROV_POLICY_MSSQL_GROUP_TYPE = "con_prov_policy_MSSQL_Group_Type";

    public static final String CON_PROV_POLICY_MSSQL_LOGIN_NAME = "con_prov_policy_MSSQL_Login_name";

    public static final String CON_PROV_POLICY_MSSQL_NATIVE_IDENTITY = "con_prov_policy_MSSQL_Native_Identity";

    public static final String CON_PROV_POLICY_MSSQL_PASSWORD = "con_prov_policy_MSSQL_Password";

    public static final String CON_PROV_POLICY_MSSQL_USER_MAPPING = "con_prov_policy_MSSQL_User_Mapping";

    /**
     * This key has the same lowercase "group_" spelling as its MSAzureSQLDatabase counterpart.
     */
    public static final String CON_PROV_POLICY_MSSQL_GROUP_PASSWORD = "con_prov_policy_MSSQL_group_Password";

    public static final String CON_PROV_POLICY_NAME = "con_prov_policy_Name";

    public static final String CON_PROV_POLICY_NAVIGATOR_HOMEPAGE = "con_prov_policy_Navigator_Homepage";

    public static final String CON_PROV_POLICY_NOTES = "con_prov_policy_Notes";

    public static final String CON_PROV_POLICY_PASSWORD = "con_prov_policy_Password";

    public static final String CON_PROV_POLICY_PASSWORDCHANGE = "con_prov_policy_PasswordChange";

    public static final String CON_PROV_POLICY_PASSWORDEXPIRED = "con_prov_policy_PasswordExpired";

    public static final String CON_PROV_POLICY_PASSWORDNEVEREXPIRES = "con_prov_policy_PasswordNeverExpires";

    public static final String CON_PROV_POLICY_PRIMARY_PERMISSION_LIST = "con_prov_policy_Primary_Permission_List";

    public static final String CON_PROV_POLICY_PROCESS_PROFILE = "con_prov_policy_Process_Profile";

    public static final String CON_PROV_POLICY_REASSIGN_WORK = "con_prov_policy_Reassign_Work";

    public static final String CON_PROV_POLICY_REASSIGN_WORK_TO = "con_prov_policy_Reassign_Work_To";

    public static final String CON_PROV_POLICY_ROW_SECURITY = "con_prov_policy_Row_Security";

    public static final String CON_PROV_POLICY_SECURITYDOMAIN = "con_prov_policy_SecurityDomain";

    public static final String CON_PROV_POLICY_STARTDATE = "con_prov_policy_StartDate";

    public static final String CON_PROV_POLICY_SYMBOLICID = "con_prov_policy_SymbolicID";

    public static final String CON_PROV_POLICY_SYSTEMLOGINID = "con_prov_policy_SystemLoginID";

    public static final String CON_PROV_POLICY_TO_DATE = "con_prov_policy_To_Date";

    public static final String CON_PROV_POLICY_USERID = "con_prov_policy_UserID";

    public static final String CON_PROV_POLICY_VENDORID = "con_prov_policy_VendorID";

    public static final String CON_PROV_POLICY_VENDORSETID = "con_prov_policy_VendorSetID";

    public static final String CON_PROV_POLICY_WORKLIST_USER = "con_prov_policy_Worklist_User";

    /**
     * Keys under the lowercase "ad_" prefix sort after every capitalised name, such as
     * "Worklist_User", so the AD group sits at the end of the list.
     */
    public static final String CON_PROV_POLICY_AD_DNSHOSTNAME = "con_prov_policy_ad_DNSHostName";

    public static final String CON_PROV_POLICY_AD_GROUPSCOPE = "con_prov_policy_ad_GroupScope";

    public static final String CON_PROV_POLICY_AD_GROUPTYPE = "con_prov_policy_ad_GroupType";

    public static final String CON_PROV_POLICY_AD_IIQDISABLED = "con_prov_policy_ad_IIQDisabled";

    public static final String CON_PROV_POLICY_AD_REGISTRARPOOL = "con_prov_policy_ad_RegistrarPool";

    public static final String CON_PROV_POLICY_AD_SERVICEPRINCIPALNAMES = "con_prov_policy_ad_ServicePrincipalNames";

    public static final String CON_PROV_POLICY_AD_SIPADDRESS = "con_prov_policy_ad_SipAddress";

    public static final String CON_PROV_POLICY_AD_SIPADDRESSTYPE = "con_prov_policy_ad_SipAddressType";

    public static final String CON_PROV_POLICY_AD_SIPDOMAIN = "con_prov_policy_ad_SipDomain";

    public static final String CON_PROV_POLICY_AD_DESCRIPTION = "con_prov_policy_ad_description";

    public static final String CON_PROV_POLICY_AD_DISTINGUISHEDNAME = "con_prov_policy_ad_distinguishedName";

    public static final String CON_PROV_POLICY_AD_DISTINGUISHEDNAME_GROUP = "con_prov_policy_ad_distinguishedName_group";

    public static final String CON_PROV_POLICY_AD_EXTERNALEMAILADDRESS = "con_prov_policy_ad_externalEmailAddress";

    public static final String CON_PROV_POLICY_AD_GIVENNAME = "con_prov_policy_ad_givenName";

    public static final String CON_PROV_POLICY_AD_HOMEMDB = "con_prov_policy_ad_homeMDB";

    public static final String CON_PROV_POLICY_AD_MAILNICKNAME = "con_prov_policy_ad_mailNickname";

    public static final String CON_PROV_POLICY_AD_MSDSALLOWEDTOACTONBEHALFOFOTHERIDENTITY =
        "con_prov_policy_ad_msDSAllowedToActOnBehalfOfOtherIdentity";

    public static final String CON_PROV_POLICY_AD_MSDSGROUPMSAMEMBERSHIP = "con_prov_policy_ad_msDSGroupMSAMembership";

    public static final String CON_PROV_POLICY_AD_MSDSMANAGEDPASSWORDINTERVAL =
        "con_prov_policy_ad_msDSManagedPasswordInterval";

    public static final String CON_PROV_POLICY_AD_MSDSSUPPORTEDENCRYPTIONTYPES =
        "con_prov_policy_ad_msDSSupportedEncryptionTypes";

    public static final String CON_PROV_POLICY_AD_MSEXCHHIDEFROMADDRESSLISTS =
        "con_prov_policy_ad_msExchHideFromAddressLists";

    public static final String CON_PROV_POLICY_AD_MSNPALLOWDIALIN = "con_prov_policy_ad_msNPAllowDialin";

    public static final String CON_PROV_POLICY_AD_MSNPCALLINGSTATIONID = "con_prov_policy_ad_msNPCallingStationID";

    public static final String CON_PROV_POLICY_AD_MSRADIUSCALLBACKNUMBER = "con_prov_policy_ad_msRADIUSCallbackNumber";

    public static final String CON_PROV_POLICY_AD_MSRADIUSFRAMEDIPADDRESS =
        "con_prov_policy_ad_msRADIUSFramedIPAddress";

    public static final String CON_PROV_POLICY_AD_MSRADIUSFRAMEDROUTE = "con_prov_policy_ad_msRADIUSFramedRoute";

    /**
     * The value ends in all-lowercase "objecttype", unlike the camel-cased AD keys above it.
     */
    public static final String CON_PROV_POLICY_AD_OBJECTTYPE = "con_prov_policy_ad_objecttype";
}
