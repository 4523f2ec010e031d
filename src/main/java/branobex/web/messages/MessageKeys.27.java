package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant.
 * Java copies such values into the classes that reference them when those classes are compiled.
 * Changing a value therefore needs every user recompiled, or they keep the old string. The
 * compiler checks renaming a constant; it does not check a changed value against the label
 * catalog, where the key must match character for character, case included.
 */
@Untraced 
public interface MessageKeys {

    //These are the message keys for the localized provisioning policy labels
    public static final String CON_PROV_POLICY_OIM_CP_LN = "con_prov_policy_oim_cp_ln";
    /**
     * The "okta" values are lowercase, except "providerName" and "providerType". Only the catalog
     * entry shows the exact case to keep.
     */
    public static final String CON_PROV_POLICY_OKTA_ACTIVATE = "con_prov_policy_okta_activate";
    public static final String CON_PROV_POLICY_OKTA_EMAIL = "con_prov_policy_okta_email";
    public static final String CON_PROV_POLICY_OKTA_FIRSTNAME = "con_prov_policy_okta_firstname";
    public static final String CON_PROV_POLICY_OKTA_GROUP_DESCRIPTION = "con_prov_policy_okta_group_description";
    public static final String CON_PROV_POLICY_OKTA_GROUP_NAME = "con_prov_policy_okta_group_name";
    public static final String CON_PROV_POLICY_OKTA_LASTNAME = "con_prov_policy_okta_lastname";
    public static final String CON_PROV_POLICY_OKTA_LOGIN = "con_prov_policy_okta_login";
    public static final String CON_PROV_POLICY_OKTA_PASSWORD = "con_prov_policy_okta_password";
    /**
     * Each constant name is its value in upper case. For example,
     * "con_prov_policy_okta_providerName" becomes CON_PROV_POLICY_OKTA_PROVIDERNAME. The name
     * loses the capital N, so the value cannot be rebuilt from the name; read the string itself
     * when adding the catalog entry.
     */
    public static final String CON_PROV_POLICY_OKTA_PROVIDERNAME = "con_prov_policy_okta_providerName";
    public static final String CON_PROV_POLICY_OKTA_PROVIDERTYPE = "con_prov_policy_okta_providerType";
    public static final String CON_PROV_POLICY_OKTA_STATUS = "con_prov_policy_okta_status";
    /**
     * The field part of these "oracle" values starts with a capital, except "user_name". The
     * capital forms sort first, so "user_name" closes the group.
     */
    public static final String CON_PROV_POLICY_ORACLE_DEFAULT_TABLESPACE = "con_prov_policy_oracle_Default_Tablespace";
    public static final String CON_PROV_POLICY_ORACLE_GRANTED_ROLES = "con_prov_policy_oracle_Granted_Roles";
    public static final String CON_PROV_POLICY_ORACLE_PASSWORD = "con_prov_policy_oracle_Password";
    public static final String CON_PROV_POLICY_ORACLE_PROFILE = "con_prov_policy_oracle_Profile";
    public static final String CON_PROV_POLICY_ORACLE_ROLE = "con_prov_policy_oracle_Role";
    public static final String CON_PROV_POLICY_ORACLE_SYSTEM_PRIVILEGES = "con_prov_policy_oracle_System_Privileges";
    public static final String CON_PROV_POLICY_ORACLE_TEMPORARY_TABLESPACE = "con_prov_policy_oracle_Temporary_Tablespace";
    public static final String CON_PROV_POLICY_ORACLE_USER_NAME = "con_prov_policy_oracle_user_name";
    public static final String CON_PROV_POLICY_PS_ACCOUNTNAME = "con_prov_policy_ps_AccountName";
    public static final String CON_PROV_POLICY_PS_ACTIVEDIRECTORYGROUP = "con_prov_policy_ps_ActiveDirectoryGroup";
    public static final String CON_PROV_POLICY_PS_DESCRIPTION = "con_prov_policy_ps_Description";
    public static final String CON_PROV_POLICY_PS_DISPLAYNAME = "con_prov_policy_ps_DisplayName";
    public static final String CON_PROV_POLICY_PS_EMAIL = "con_prov_policy_ps_Email";
    public static final String CON_PROV_POLICY_PS_GROUPNAME = "con_prov_policy_ps_GroupName";
    /**
     * "connect_DN" comes before "connection_owner" because the underscore (95) sorts below 'i'
     * (105) right after "connect".
     */
    public static final String CON_PROV_POLICY_RACF_LDAP_CONNECT_DN = "con_prov_policy_racf_ldap_connect_DN";
    public static final String CON_PROV_POLICY_RACF_LDAP_CONNECTION_OWNER = "con_prov_policy_racf_ldap_connection_owner";
    public static final String CON_PROV_POLICY_RACF_LDAP_CONNECTION_REVOKEDATE = "con_prov_policy_racf_ldap_connection_revokedate";
    public static final String CON_PROV_POLICY_RACF_LDAP_DEFAULT_GROUP = "con_prov_policy_racf_ldap_default_group";
    public static final String CON_PROV_POLICY_RACF_LDAP_OWNER = "con_prov_policy_racf_ldap_owner";
    /**
     * Every "salesforce_direct" value keeps a capitalised field name after the prefix, such as
     * "AccountName" or "FederationIdentifier". Catalog entries must match that casing exactly.
     */
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_ACCOUNTNAME = "con_prov_policy_salesforce_direct_AccountName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_ACTIVE = "con_prov_policy_salesforce_direct_Active";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_ALIAS = "con_prov_policy_salesforce_direct_Alias";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_DEVELOPERNAME = "con_prov_policy_salesforce_direct_DeveloperName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_DOESINCLUDEBOSSES = "con_prov_policy_salesforce_direct_DoesIncludeBosses";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_EMAIL = "con_prov_policy_salesforce_direct_Email";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_EMAILENCODINGKEY = "con_prov_policy_salesforce_direct_EmailEncodingKey";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_FEDERATIONIDENTIFIER = "con_prov_policy_salesforce_direct_FederationIdentifier";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_FIRSTNAME = "con_prov_policy_salesforce_direct_FirstName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_ID = "con_prov_policy_salesforce_direct_Id";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_LANGUAGELOCALEKEY = "con_prov_policy_salesforce_direct_LanguageLocaleKey";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_LASTNAME = "con_prov_policy_salesforce_direct_LastName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_LOCALE = "con_prov_policy_salesforce_direct_Locale";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_NAME = "con_prov_policy_salesforce_direct_Name";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_NICKNAME = "con_prov_policy_salesforce_direct_NickName";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_OWNERID = "con_prov_policy_salesforce_direct_OwnerId";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_TIMEZONE = "con_prov_policy_salesforce_direct_TimeZone";
    /**
     * Entries follow ordinal string order of their values, where capitals sort before lowercase.
     * "UserType" comes before "Username" because 'T' (84) is lower than 'n' (110). Insert new keys
     * by that order, not by a case-blind order.
     */
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_USERTYPE = "con_prov_policy_salesforce_direct_UserType";
    public static final String CON_PROV_POLICY_SALESFORCE_DIRECT_USERNAME = "con_prov_policy_salesforce_direct_Username";
    /**
     * The "ser" keys come before the "servicenow" keys because the underscore after "ser" (95)
     * sorts below 'v' (118).
     */
    public static final String CON_PROV_POLICY_SER_BLUEPRINT = "con_prov_policy_ser_blueprint";
    public static final String CON_PROV_POLICY_SER_CONTACT_COMMENT = "con_prov_policy_ser_contact_comment";
    public static final String CON_PROV_POLICY_SER_ID = "con_prov_policy_ser_id";
    public static final String CON_PROV_POLICY_SER_NAME = "con_prov_policy_ser_name";
    public static final String CON_PROV_POLICY_SER_REFRESOURCETYPE = "con_prov_policy_ser_refResourceType";
    public static final String CON_PROV_POLICY_SER_STATUS = "con_prov_policy_ser_status";
    /**
     * All "servicenow" values are lowercase with underscores, except the last one, "userID". That
     * one ends in capitals that the constant name cannot show.
     */
    public static final String CON_PROV_POLICY_SERVICENOW_ACTIVE = "con_prov_policy_servicenow_active";
    public static final String CON_PROV_POLICY_SERVICENOW_BUSINESS_PHONE = "con_prov_policy_servicenow_business_phone";
    public static final String CON_PROV_POLICY_SERVICENOW_CALENDER_INTEGRATION = "con_prov_policy_servicenow_calender_integration";
    public static final String CON_PROV_POLICY_SERVICENOW_COST_CENTRE = "con_prov_policy_servicenow_cost_centre";
    public static final String CON_PROV_POLICY_SERVICENOW_DEFAULT_ASIGNEE = "con_prov_policy_servicenow_default_asignee";
    public static final String CON_PROV_POLICY_SERVICENOW_DEPARTMENT = "con_prov_policy_servicenow_department";
    public static final String CON_PROV_POLICY_SERVICENOW_DESCRIPTION = "con_prov_policy_servicenow_description";
    public static final String CON_PROV_POLICY_SERVICENOW_EMAIL = "con_prov_policy_servicenow_email";
    public static final String CON_PROV_POLICY_SERVICENOW_EXCLUDE_MANAGER = "con_prov_policy_servicenow_exclude_manager";
    public static final String CON_PROV_POLICY_SERVICENOW_FIRST_NAME = "con_prov_policy_servicenow_first_name";
    public static final String CON_PROV_POLICY_SERVICENOW_GROUP_ACTIVE = "con_prov_policy_servicenow_group_active";
    public static final String CON_PROV_POLICY_SERVICENOW_GROUP_NAME = "con_prov_policy_servicenow_group_name";
    /**
     * "groupr_email" comes after "group_name" because the underscore (95) sorts below 'r' (114) at
     * the sixth character.
     */
    public static final String CON_PROV_POLICY_SERVICENOW_GROUPR_EMAIL = "con_prov_policy_servicenow_groupr_email";
    public static final String CON_PROV_POLICY_SERVICENOW_LAST_NAME = "con_prov_policy_servicenow_last_name";
    public static final String CON_PROV_POLICY_SERVICENOW_LOCKED_OUT = "con_prov_policy_servicenow_locked_out";
    public static final String CON_PROV_POLICY_SERVICENOW_MANAGER = "con_prov_policy_servicenow_manager";
    public static final String CON_PROV_POLICY_SERVICENOW_MOBILE_PHONE = "con_prov_policy_servicenow_mobile_phone";
    public static final String CON_PROV_POLICY_SERVICENOW_NOTIFICATIONS = "con_prov_policy_servicenow_notifications";
    public static final String CON_PROV_POLICY_SERVICENOW_PARENT = "con_prov_policy_servicenow_parent";
    public static final String CON_PROV_POLICY_SERVICENOW_PASSWORD = "con_prov_policy_servicenow_password";
    public static final String CON_PROV_POLICY_SERVICENOW_PASSWORD_NEED_RESET = "con_prov_policy_servicenow_password_need_reset";
    public static final String CON_PROV_POLICY_SERVICENOW_ROLES = "con_prov_policy_servicenow_roles";
    public static final String CON_PROV_POLICY_SERVICENOW_TIME_ZONE = "con_prov_policy_servicenow_time_zone";
    public static final String CON_PROV_POLICY_SERVICENOW_TITLE = "con_prov_policy_servicenow_title";
    public static final String CON_PROV_POLICY_SERVICENOW_USERID = "con_prov_policy_servicenow_userID";
    /**
     * The "slack" values mix all-lowercase fields with camel-case ones such as "includeCreator"
     * and "workspaceId". Copy each value as it stands instead of deriving it from the constant
     * name.
     */
    public static final String CON_PROV_POLICY_SLACK_DEPARTMENT = "con_prov_policy_slack_department";
    public static final String CON_PROV_POLICY_SLACK_DISPLAYNAME = "con_prov_policy_slack_displayname";
    public static final String CON_PROV_POLICY_SLACK_EMAIL = "con_prov_policy_slack_email";
    public static final String CON_PROV_POLICY_SLACK_EMPLOYEENUMBER = "con_prov_policy_slack_employeenumber";
    public static final String CON_PROV_POLICY_SLACK_FIRSTNAME = "con_prov_policy_slack_firstname";
    public static final String CON_PROV_POLICY_SLACK_INCLUDECREATOR = "con_prov_policy_slack_includeCreator";
    public static final String CON_PROV_POLICY_SLACK_ISRESTRICTED = "con_prov_policy_slack_isRestricted";
    public static final String CON_PROV_POLICY_SLACK_ISULTRARESTRICTED = "con_prov_policy_slack_isUltraRestricted";
    public static final String CON_PROV_POLICY_SLACK_LASTNAME = "con_prov_policy_slack_lastname";
    public static final String CON_PROV_POLICY_SLACK_LOCALE = "con_prov_policy_slack_locale";
    public static final String CON_PROV_POLICY_SLACK_ORG_WIDE = "con_prov_policy_slack_org_wide";
    public static final String CON_PROV_POLICY_SLACK_PASSWORD = "con_prov_policy_slack_password";
    public static final String CON_PROV_POLICY_SLACK_TIMEZONE = "con_prov_policy_slack_timezone";
    public static final String CON_PROV_POLICY_SLACK_USERNAME = "con_prov_policy_slack_username";
    public static final String CON_PROV_POLICY_SLACK_USERTYPE = "con_prov_policy_slack_usertype";
    public static final String CON_PROV_POLICY_SLACK_WORKSPACEID = "con_prov_policy_slack_workspaceId";
    /**
     * The "solaris_direct" and "solaris_full" keys form separate groups with overlapping field
     * names such as "group_id" and "password". Each value must keep its own segment, or two
     * constants would point at one catalog entry.
     */
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_AUTHORIZATION = "con_prov_policy_solaris_direct_authorization";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_COMMENT = "con_prov_policy_solaris_direct_comment";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_DUP_USER = "con_prov_policy_solaris_direct_dup_user";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_FORCE_PSWD = "con_prov_policy_solaris_direct_force_pswd";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP = "con_prov_policy_solaris_direct_group";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_DUP = "con_prov_policy_solaris_direct_group_dup";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_ID = "con_prov_policy_solaris_direct_group_id";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_NAME = "con_prov_policy_solaris_direct_group_name";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_HOME = "con_prov_policy_solaris_direct_home";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_HOME_DIR = "con_prov_policy_solaris_direct_home_dir";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_LOCK = "con_prov_policy_solaris_direct_lock";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PASSWORD = "con_prov_policy_solaris_direct_password";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PROFILES = "con_prov_policy_solaris_direct_profiles";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PROJECT = "con_prov_policy_solaris_direct_project";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MAX_TIME = "con_prov_policy_solaris_direct_pswd_max_time";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MIN_TIME = "con_prov_policy_solaris_direct_pswd_min_time";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_TIME = "con_prov_policy_solaris_direct_pswd_time";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_SHELL = "con_prov_policy_solaris_direct_shell";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_EXP = "con_prov_policy_solaris_direct_user_exp";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_ID = "con_prov_policy_solaris_direct_user_id";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_NAME = "con_prov_policy_solaris_direct_user_name";
    public static final String CON_PROV_POLICY_SOLARIS_DIRECT_USER_PERIOD = "con_prov_policy_solaris_direct_user_period";
    /**
     * "solaris_full" sorts after every "solaris_direct" key because 'f' comes after 'd'.
     */
    public static final String CON_PROV_POLICY_SOLARIS_FULL_CONTAINER = "con_prov_policy_solaris_full_container";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_DEFAULT_GROUP = "con_prov_policy_solaris_full_default_group";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_GROUP_ID = "con_prov_policy_solaris_full_group_id";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_GROUP_NAME = "con_prov_policy_solaris_full_group_name";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_PASSWORD = "con_prov_policy_solaris_full_password";
    public static final String CON_PROV_POLICY_SOLARIS_FULL_USER_ID = "con_prov_policy_solaris_full_user_id";
    /**
     * "ADGroups" comes before "AccountName" under the same ordinal rule, since 'D' (68) sorts
     * below 'c' (99).
     */
    public static final String CON_PROV_POLICY_SP_ADGROUPS = "con_prov_policy_sp_ADGroups";
    public static final String CON_PROV_POLICY_SP_ACCOUNTNAME = "con_prov_policy_sp_AccountName";
    public static final String CON_PROV_POLICY_SP_ALLOWMEMBERSHIP = "con_prov_policy_sp_AllowMembership";
    public static final String CON_PROV_POLICY_SP_AUTOACCREQUEST = "con_prov_policy_sp_AutoAccRequest";
    public static final String CON_PROV_POLICY_SP_DEFAULTUSER = "con_prov_policy_sp_DefaultUser";
    public static final String CON_PROV_POLICY_SP_DESCRIPTION = "con_prov_policy_sp_Description";
    public static final String CON_PROV_POLICY_SP_EDITMEMBERSHIP = "con_prov_policy_sp_EditMembership";
    public static final String CON_PROV_POLICY_SP_EMAIL = "con_prov_policy_sp_Email";
    public static final String CON_PROV_POLICY_SP_GROUPNAME = "con_prov_policy_sp_GroupName";
    /**
     * Two values that differ only in case map to the same constant name.
     * "con_prov_policy_sp_Groupowner" and a "con_prov_policy_sp_GroupOwner" would both become
     * CON_PROV_POLICY_SP_GROUPOWNER, and a duplicate field is a compile error. The lowercase
     * "owner" here has to stay as written.
     */
    public static final String CON_PROV_POLICY_SP_GROUPOWNER = "con_prov_policy_sp_Groupowner";
    public static final String CON_PROV_POLICY_SP_PERMISSION = "con_prov_policy_sp_Permission";
    public static final String CON_PROV_POLICY_SP_VIEWMEMBERSHIP = "con_prov_policy_sp_ViewMembership";
    /**
     * The "spol" keys follow the "sp" keys because the underscore after "sp" (95) sorts below 'o'
     * (111).
     */
    public static final String CON_PROV_POLICY_SPOL_ALLOW_REQUEST_TO = "con_prov_policy_spol_Allow_Request_To";
    public static final String CON_PROV_POLICY_SPOL_AUTO_ACCEPT_REQUEST = "con_prov_policy_spol_Auto_Accept_Request";
    public static final String CON_PROV_POLICY_SPOL_AZUREGROUPS = "con_prov_policy_spol_AzureGroups";
    /**
     * The "sp" and "spol" groups both define "DefaultUser", "Description" and "GroupName". Only
     * the segment after "con_prov_policy_" keeps their values apart.
     */
    public static final String CON_PROV_POLICY_SPOL_DEFAULTUSER = "con_prov_policy_spol_DefaultUser";
    public static final String CON_PROV_POLICY_SPOL_DESCRIPTION = "con_prov_policy_spol_Description";
    public static final String CON_PROV_POLICY_SPOL_EDIT_GROUP_MEMBERSHIP = "con_prov_policy_spol_Edit_Group_Membership";
    public static final String CON_PROV_POLICY_SPOL_EMAIL_MEMBERSHIP = "con_prov_policy_spol_Email_Membership";
    public static final String CON_PROV_POLICY_SPOL_GROUPNAME = "con_prov_policy_spol_GroupName";
    public static final String CON_PROV_POLICY_SPOL_GROUPOWNER = "con_prov_policy_spol_GroupOwner";
    public static final String CON_PROV_POLICY_SPOL_ID = "con_prov_policy_spol_ID";
    public static final String CON_PROV_POLICY_SPOL_OWNERID = "con_prov_policy_spol_OwnerID";
    public static final String CON_PROV_POLICY_SPOL_OWNERTYPE = "con_prov_policy_spol_OwnerType";
    public static final String CON_PROV_POLICY_SPOL_PERMISSION = "con_prov_policy_spol_Permission";
    public static final String CON_PROV_POLICY_SPOL_REMOVELICENSE = "con_prov_policy_spol_RemoveLicense";
    public static final String CON_PROV_POLICY_SPOL_SITECOLLECTION = "con_prov_policy_spol_SiteCollection";
    public static final String CON_PROV_POLICY_SPOL_TITLE = "con_prov_policy_spol_Title";
    public static final String CON_PROV_POLICY_SPOL_USERNAME = "con_prov_policy_spol_UserName";
    public static final String CON_PROV_POLICY_SPOL_VIEW_MEMBERSHIP = "con_prov_policy_spol_View_Membership";
    /**
     * The "sybase" values are all lowercase with underscores. The names can be derived back, which
     * does not hold for the mixed-case groups.
     */
    public static final String CON_PROV_POLICY_SYBASE_DB_USER_NAME_DETAIL = "con_prov_policy_sybase_db_user_name_detail";
    public static final String CON_PROV_POLICY_SYBASE_DEFAULT_DATABASE = "con_prov_policy_sybase_default_database";
    public static final String CON_PROV_POLICY_SYBASE_DEFAULT_LANGUAGE = "con_prov_policy_sybase_default_language";
    public static final String CON_PROV_POLICY_SYBASE_FULL_NAME = "con_prov_policy_sybase_full_name";
    public static final String CON_PROV_POLICY_SYBASE_PASSWORD = "con_prov_policy_sybase_password";
    public static final String CON_PROV_POLICY_SYBASE_PASSWORD_CHANGED_DATE = "con_prov_policy_sybase_password_changed_date";
    public static final String CON_PROV_POLICY_SYBASE_PASSWORD_EXPIRATION_INTERVAL = "con_prov_policy_sybase_password_expiration_interval";
    public static final String CON_PROV_POLICY_SYBASE_ROLE_MEMBER_ROLES = "con_prov_policy_sybase_role_member_roles";
    public static final String CON_PROV_POLICY_SYBASE_ROLE_NAME = "con_prov_policy_sybase_role_name";
    public static final String CON_PROV_POLICY_SYBASE_ROLE_PASSWORD = "con_prov_policy_sybase_role_password";
    public static final String CON_PROV_POLICY_SYBASE_SERVER_ROLE_ID = "con_prov_policy_sybase_server_role_id";
    public static final String CON_PROV_POLICY_SYBASE_UPDATE_MEMBER_ROLES = "con_prov_policy_sybase_update_member_roles";
    public static final String CON_PROV_POLICY_SYBASE_USER_NAME = "con_prov_policy_sybase_user_name";
    public static final String CON_PROV_POLICY_TSS_LDAP_CONSOLE = "con_prov_policy_tss_ldap_console";
    public static final String CON_PROV_POLICY_TSS_LDAP_DEPARTMENT = "con_prov_policy_tss_ldap_department";
    public static final String CON_PROV_POLICY_TSS_LDAP_FACILITIES = "con_prov_policy_tss_ldap_facilities";
    public static final String CON_PROV_POLICY_TSS_LDAP_TSOLPROC = "con_prov_policy_tss_ldap_tsolproc";
    /**
     * The "user_create" group nests a "concur" segment. "conntodb" and "conntoquiesdb" come after
     * all the "concur" keys because 'n' sorts after 'c' at the fourth character.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_ACCTOLOAD = "con_prov_policy_user_create_acctoload";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_DEF_LANGU = "con_prov_policy_user_create_concur_def_langu";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_EMAIL = "con_prov_policy_user_create_concur_email";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_EMP_ID = "con_prov_policy_user_create_concur_emp_id";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_FIRST_NAME = "con_prov_policy_user_create_concur_first_name";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_LAST_NAME = "con_prov_policy_user_create_concur_last_name";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_LOGIN_NAME = "con_prov_policy_user_create_concur_login_name";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_REG_OF_RESIDENCE = "con_prov_policy_user_create_concur_reg_of_residence";
    public static final String CON_PROV_POLICY_USER_CREATE_CONCUR_REIMB_CURR = "con_prov_policy_user_create_concur_reimb_curr";
    public static final String CON_PROV_POLICY_USER_CREATE_CONNTODB = "con_prov_policy_user_create_conntodb";
    public static final String CON_PROV_POLICY_USER_CREATE_CONNTOQUIESDB = "con_prov_policy_user_create_conntoquiesdb";

}
