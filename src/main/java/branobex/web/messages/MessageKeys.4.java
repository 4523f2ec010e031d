package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only string constants naming help-text entries for connector configuration and
 * provisioning-policy fields. Fields declared in an interface are implicitly public, static and
 * final, so the modifiers written on each line add nothing. Each value is a compile-time constant,
 * and Java copies it into every class that refers to it. After changing a value, recompile those
 * classes or they keep using the old string. All values here are distinct. Two constants with the
 * same value would resolve to the same entry.
 */
@Untraced
public interface MessageKeys {

    ////////////////////////////////////////////////////////////////////////////
    //
    // Connector configuration form help messages
    //
    ////////////////////////////////////////////////////////////////////////////

    public static final String HELP_CON_HELP_SALESFORCE_GRANT_TYPE = "help_con_help_salesforce_grant_type";
    /**
     * The string value, not the constant name, is the key. Names are upper case while values keep
     * their own spelling. Renaming a constant leaves its key unchanged. Editing a value changes
     * which entry is found, and every caller still compiles.
     */
    public static final String HELP_CON_HELP_WORKDAY_GRANT_TYPE = "help_con_help_workday_grant_type";
    /**
     * The value keeps a capital A in "isActive" and is not simply the name in lower case. New keys
     * must copy the exact spelling of their entry rather than follow the name.
     */
    public static final String HELP_CON_ISACTIVE = "help_con_isActive";

    /**
     * These keys share the prefix "help_con_linux_direct_" and differ only in the last word.
     * Several pairs look alike but are separate keys: USERNAME and USERID, GRPNAME and GROUP,
     * HOMEDIR and HOME, DUPGRP and DUPID.
     */
    public static final String HELP_CON_LINUX_DIRECT_USERNAME="help_con_linux_direct_username";
    public static final String HELP_CON_LINUX_DIRECT_PASSWORD="help_con_linux_direct_password";
    public static final String HELP_CON_LINUX_DIRECT_PSWDLOGIN="help_con_linux_direct_pswdlogin";
    public static final String HELP_CON_LINUX_DIRECT_GRPNAME="help_con_linux_direct_grpname";
    public static final String HELP_CON_LINUX_DIRECT_DUPGRP="help_con_linux_direct_dupgrp";
    public static final String HELP_CON_LINUX_DIRECT_GID="help_con_linux_direct_gid";
    public static final String HELP_CON_LINUX_DIRECT_GROUP="help_con_linux_direct_group";
    public static final String HELP_CON_LINUX_DIRECT_DUPID="help_con_linux_direct_dupid";
    public static final String HELP_CON_LINUX_DIRECT_LOGIN="help_con_linux_direct_login";
    public static final String HELP_CON_LINUX_DIRECT_USERID="help_con_linux_direct_userid";
    public static final String HELP_CON_LINUX_DIRECT_COMMENT="help_con_linux_direct_comment";
    public static final String HELP_CON_LINUX_DIRECT_SHELL="help_con_linux_direct_shell";
    public static final String HELP_CON_LINUX_DIRECT_HOMEDIR="help_con_linux_direct_homedir";
    public static final String HELP_CON_LINUX_DIRECT_HOME="help_con_linux_direct_home";
    public static final String HELP_CON_LINUX_DIRECT_ACCTIME="help_con_linux_direct_acctime";
    public static final String HELP_CON_LINUX_DIRECT_MINDAYS="help_con_linux_direct_mindays";
    public static final String HELP_CON_LINUX_DIRECT_MAXDAYS="help_con_linux_direct_maxdays";
    public static final String HELP_CON_LINUX_DIRECT_WARNTIME="help_con_linux_direct_warntime";
    public static final String HELP_CON_LINUX_DIRECT_ACCDUR="help_con_linux_direct_accdur";
    /**
     * This value has no "direct_" segment, so it is a different key from
     * HELP_CON_LINUX_DIRECT_GROUP.
     */
    public static final String HELP_CON_LINUX_GROUP="help_con_linux_group";

    public static final String HELP_CON_MEDITECH_AUTH_TYPE = "help_con_meditech_auth_type";
    /**
     * The value ends in upper-case "ID", while the other keys of this group are all lower case.
     */
    public static final String HELP_CON_MEDITECH_CLIENT_ID = "help_con_meditech_client_ID";
    public static final String HELP_CON_MEDITECH_GRANT_TYPE = "help_con_meditech_grant_type";
    public static final String HELP_CON_MEDITECH_TOKEN_URL = "help_con_meditech_token_url";
    public static final String HELP_CON_MEDITECH_CLIENT_SECRET = "help_con_meditech_client_secret";
    public static final String HELP_CON_MEDITECH_SCOPE = "help_con_meditech_scope";
    public static final String HELP_CON_MEDITECH_HOST = "help_con_meditech_host";
    public static final String HELP_CON_MEDITECH_PAGE_SIZE = "help_con_meditech_page_size";
    public static final String HELP_CON_MEDITECH_ACCOUNT_AGG_CONSTRAINT = "help_con_meditech_account_agg_constraint";

    /**
     * In this group the segment after "help_con_prov_" starts with a capital letter, and the key
     * must be written that way to match.
     */
    public static final String HELP_CON_PROV_MONGO_TEMPORARY_USER_DURATION = "help_con_prov_Mongo_temporary_user_duration";
    public static final String HELP_CON_PROV_MONGO_DATABASE_NAME = "help_con_prov_Mongo_database_name";
    public static final String HELP_CON_PROV_MONGO_AUTHENTICATION_METHOD = "help_con_prov_Mongo_authentication_method";
    public static final String HELP_CON_PROV_MONGO_USER_NAME = "help_con_prov_Mongo_user_name";
    public static final String HELP_CON_PROV_MONGO_PASSWORD = "help_con_prov_Mongo_password";
    public static final String HELP_CON_PROV_MONGO_PROJECT_NAME = "help_con_prov_Mongo_project_name";
    public static final String HELP_CON_PROV_MONGO_LDAP_AUTH_TYPE = "help_con_prov_Mongo_ldap_auth_type";
    public static final String HELP_CON_PROV_MONGO_X509_AUTH_TYPE = "help_con_prov_Mongo_x509_auth_type";

    public static final String HELP_CON_OKTA_AUTH_TYPE = "help_con_okta_auth_type";
    public static final String HELP_CON_OKTA_AUDIENCE = "help_con_okta_audience";
    public static final String HELP_CON_OKTA_ISSUER = "help_con_okta_issuer";
    public static final String HELP_CON_OKTA_GRANT_TYPE = "help_con_okta_grant_type";
    public static final String HELP_CON_OKTA_TOKEN_URL = "help_con_okta_token_url";
    public static final String HELP_CON_OKTA_PRIVATE_KEY = "help_con_okta_private_key";
    public static final String HELP_CON_OKTA_JWT_HEADER = "help_con_okta_jwt_header";
    public static final String HELP_CON_OKTA_PVT_KEY_PSW = "help_con_okta_pvt_key_psw";
    public static final String HELP_CON_OKTA_SUBJECT = "help_con_okta_subject";
    public static final String HELP_CON_OKTA_SCOPE = "help_con_okta_scope";
    public static final String HELP_CON_OKTA_API_TOKEN = "help_con_okta_api_token";
    public static final String HELP_CON_OKTA_HOST = "help_con_okta_host";
    public static final String HELP_CON_OKTA_PAGE_SIZE = "help_con_okta_page_size";
    public static final String HELP_CON_OKTA_ACCOUNT_AGG_CONSTRAINT = "help_con_okta_account_agg_constraint";
    public static final String HELP_CON_OKTA_APP_AGG_CONSTRAINT = "help_con_okta_app_agg_constraint";
    public static final String HELP_CON_OKTA_GROUP_AGG_CONSTRAINT = "help_con_okta_group_agg_constraint";


    public static final String HELP_CON_PROV_ORACLE_ERP_CLOUD_USERNAME = "help_con_prov_oracle_erp_cloud_username";
    public static final String HELP_CON_PROV_ORACLE_ERP_CLOUD_PASSWORD = "help_con_prov_oracle_erp_cloud_password";
    /**
     * This value reads "emp_cloud" and the next one reads "epm_cloud". Each name matches its own
     * value, so these are separate keys.
     */
    public static final String HELP_CON_PROV_ORACLE_EMP_CLOUD_USER_LOGIN = "help_con_prov_oracle_emp_cloud_user_login";
	public static final String HELP_CON_PROV_ORACLE_EPM_CLOUD_PASSWORD = "help_con_prov_oracle_epm_cloud_password";
    public static final String HELP_CON_PROV_ACCESS_REQ_PRIORITY = "help_con_prov_access_req_priority";
    
    /** START ENTITLEMENT ATTRIBUTE DESCRIPTIONS **/
    public static final String HELP_CON_PROV_POLICY_GROUPNAME = "help_con_prov_policy_GroupName";
    /**
     * Policy keys append a field name to "help_con_prov_policy_" in whatever case that name is
     * written, for example "GroupName", "Business_Email" or "IIQ_DISABLED". A new key must copy
     * that spelling exactly.
     */
    public static final String HELP_CON_PROV_POLICY_NAME = "help_con_prov_policy_Name";
    public static final String HELP_CON_PROV_POLICY_DESCRIPTION = "help_con_prov_policy_Description";
    public static final String HELP_CON_PROV_POLICY_VENDORSETID = "help_con_prov_policy_VendorSetID";
    public static final String HELP_CON_PROV_POLICY_BUSINESS_EMAIL = "help_con_prov_policy_Business_Email";
    public static final String HELP_CON_PROV_POLICY_CERNER_FIRSTNAME = "help_con_prov_policy_Cerner_FirstName";
    public static final String HELP_CON_PROV_POLICY_ASSIGNNEXTTOKEN = "help_con_prov_policy_AssignNextToken";
    public static final String HELP_CON_PROV_POLICY_PASSWORD = "help_con_prov_policy_Password";
    public static final String HELP_CON_PROV_POLICY_ALTERNATE_USERID = "help_con_prov_policy_Alternate_UserID";
    public static final String HELP_CON_PROV_POLICY_CERNER_PASSWORD = "help_con_prov_policy_Cerner_Password";
    public static final String HELP_CON_PROV_POLICY_USERID = "help_con_prov_policy_UserID";
    /**
     * "lastName" here starts with a lower-case l, while the matching first-name key uses
     * "FirstName". Both are kept as written.
     */
    public static final String HELP_CON_PROV_POLICY_CERNER_LASTNAME = "help_con_prov_policy_Cerner_lastName";
    public static final String HELP_CON_PROV_POLICY_CERNER_USERNAME = "help_con_prov_policy_Cerner_UserName";
    public static final String HELP_CON_PROV_POLICY_CUSTOMERCONTACTSETID = "help_con_prov_policy_CustomerContactSetID";
    public static final String HELP_CON_PROV_POLICY_BUSINESS_EMAIL_PRIMARY = "help_con_prov_policy_Business_Email_Primary";
    public static final String HELP_CON_PROV_POLICY_HOME_EMAIL = "help_con_prov_policy_Home_Email";
    public static final String HELP_CON_PROV_POLICY_CUSTOMERSETID = "help_con_prov_policy_CustomerSetID";
    public static final String HELP_CON_PROV_POLICY_GEKEY = "help_con_prov_policy_GEKey";
    public static final String HELP_CON_PROV_POLICY_EMAIL = "help_con_prov_policy_Email";
    public static final String HELP_CON_PROV_POLICY_ROW_SECURITY = "help_con_prov_policy_Row_Security";
    public static final String HELP_CON_PROV_POLICY_STARTDATE = "help_con_prov_policy_StartDate";
    public static final String HELP_CON_PROV_POLICY_ENABLE_EXPERT_ENTRY = "help_con_prov_policy_Enable_Expert_Entry";
    public static final String HELP_CON_PROV_POLICY_CURRENCY_CODE = "help_con_prov_policy_Currency_Code";
    public static final String HELP_CON_PROV_POLICY_SYSTEMLOGINID = "help_con_prov_policy_SystemLoginID";
    public static final String HELP_CON_PROV_POLICY_FROM_DATE = "help_con_prov_policy_From_Date";
    public static final String HELP_CON_PROV_POLICY_WORKLIST_USER = "help_con_prov_policy_Worklist_User";
    public static final String HELP_CON_PROV_POLICY_HOME_EMAIL_PRIMARY = "help_con_prov_policy_Home_Email_Primary";
    public static final String HELP_CON_PROV_POLICY_REASSIGN_WORK = "help_con_prov_policy_Reassign_Work";
    public static final String HELP_CON_PROV_POLICY_DEFAULTROLE = "help_con_prov_policy_DefaultRole";
    public static final String HELP_CON_PROV_POLICY_PROCESS_PROFILE = "help_con_prov_policy_Process_Profile";
    public static final String HELP_CON_PROV_POLICY_LASTNAME = "help_con_prov_policy_LastName";
    public static final String HELP_CON_PROV_POLICY_SYMBOLICID = "help_con_prov_policy_SymbolicID";
    public static final String HELP_CON_PROV_POLICY_REASSIGN_WORK_TO = "help_con_prov_policy_Reassign_Work_To";
    /**
     * This is a different key from HELP_CON_PROV_POLICY_AD_IIQDISABLED. That value has an "ad_"
     * segment and no underscore inside "IIQDisabled".
     */
    public static final String HELP_CON_PROV_POLICY_IIQ_DISABLED = "help_con_prov_policy_IIQ_DISABLED";
    public static final String HELP_CON_PROV_POLICY_IDTYPENONE = "help_con_prov_policy_IDTypeNone";
    public static final String HELP_CON_PROV_POLICY_PRIMARY_PERMISSION_LIST = "help_con_prov_policy_Primary_Permission_List";
    public static final String HELP_CON_PROV_POLICY_NAVIGATOR_HOMEPAGE = "help_con_prov_policy_Navigator_Homepage";
    public static final String HELP_CON_PROV_POLICY_DEFAULT_MOBILE_PAGE = "help_con_prov_policy_Default_Mobile_page";
    public static final String HELP_CON_PROV_POLICY_ENDDATE = "help_con_prov_policy_EndDate";
    public static final String HELP_CON_PROV_POLICY_EMPLOYEEID = "help_con_prov_policy_EmployeeID";
    public static final String HELP_CON_PROV_POLICY_DEFAULTLOGINDEPT = "help_con_prov_policy_DefaultLoginDept";
    public static final String HELP_CON_PROV_POLICY_IDENTITYSOURCE = "help_con_prov_policy_IdentitySource";
    public static final String HELP_CON_PROV_POLICY_PASSWORDCHANGE = "help_con_prov_policy_PasswordChange";
    public static final String HELP_CON_PROV_POLICY_FIRSTNAME = "help_con_prov_policy_FirstName";
    public static final String HELP_CON_PROV_POLICY_PASSWORDNEVEREXPIRES = "help_con_prov_policy_PasswordNeverExpires";
    public static final String HELP_CON_PROV_POLICY_EMAIL_USER = "help_con_prov_policy_Email_User";
    public static final String HELP_CON_PROV_POLICY_RSAPASSWORD = "help_con_prov_policy_RsaPassword";
    public static final String HELP_CON_PROV_POLICY_RSAEMAIL = "help_con_prov_policy_RsaEmail";
    public static final String HELP_CON_PROV_POLICY_LANGUAGECODE = "help_con_prov_policy_LanguageCode";
    public static final String HELP_CON_PROV_POLICY_SECURITYDOMAIN = "help_con_prov_policy_SecurityDomain";
    public static final String HELP_CON_PROV_POLICY_VENDORID = "help_con_prov_policy_VendorID";
    public static final String HELP_CON_PROV_POLICY_TO_DATE = "help_con_prov_policy_To_Date";
    public static final String HELP_CON_PROV_POLICY_DEFAULTSYSTEM = "help_con_prov_policy_DefaultSystem";
    public static final String HELP_CON_PROV_POLICY_ACTIVE = "help_con_prov_policy_Active";
    
    //Azure Entitlements
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ACCOUNTENABLED = "help_con_prov_policy_azure_ad_accountEnabled";
    /**
     * These keys put "azure_ad_" after "help_con_prov_policy_" and keep camel case after it, as in
     * "addOwnerAsMember".
     */
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ADDOWNERASMEMBER = "help_con_prov_policy_azure_ad_addOwnerAsMember";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_DESCRIPTION = "help_con_prov_policy_azure_ad_channel_description";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_DISPLAYNAME = "help_con_prov_policy_azure_ad_channel_displayname";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_FAVORITE = "help_con_prov_policy_azure_ad_channel_favorite";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_MEMBERSHIP_TYPE = "help_con_prov_policy_azure_ad_channel_membership_type";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_OWNERS = "help_con_prov_policy_azure_ad_channel_owners";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CHANNEL_TEAM_EMAIL = "help_con_prov_policy_azure_ad_channel_team_email";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CITY = "help_con_prov_policy_azure_ad_city";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_COUNTRY = "help_con_prov_policy_azure_ad_country";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_CUSTOMIZEDMESSAGEBODY = "help_con_prov_policy_azure_ad_customizedMessageBody";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_DEPARTMENT = "help_con_prov_policy_azure_ad_department";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_DESCRIPTION = "help_con_prov_policy_azure_ad_description";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_DISPLAYNAME = "help_con_prov_policy_azure_ad_displayName";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_FAXNUMBER = "help_con_prov_policy_azure_ad_faxNumber";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_FORCECHANGEPASSWORD = "help_con_prov_policy_azure_ad_forceChangePassword";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_GIVENNAME = "help_con_prov_policy_azure_ad_givenName";
    /**
     * GROUPDISPLAYNAME and DISPLAYNAME are separate keys. The "group" part belongs to the value
     * itself.
     */
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_GROUPDISPLAYNAME = "help_con_prov_policy_azure_ad_groupDisplayName";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_GROUPMAILNICKNAME = "help_con_prov_policy_azure_ad_groupMailNickname";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_GROUPOWNERS = "help_con_prov_policy_azure_ad_groupOwners";

    //Active Directory Entitlements

    
	public static final String HELP_CON_PROV_POLICY_AD_SAMACCOUNTNAME = "help_con_prov_policy_ad_sAMAccountName";
	/**
	 * Active Directory keys put "ad_" after "help_con_prov_policy_" and keep the suffix case as
	 * written. "ServicePrincipalNames" starts upper case, while "shadowAccountDN" starts lower
	 * case.
	 */
	public static final String HELP_CON_PROV_POLICY_AD_SERVICEPRINCIPALNAMES="help_con_prov_policy_ad_ServicePrincipalNames";
	public static final String HELP_CON_PROV_POLICY_AD_DNSHOSTNAME="help_con_prov_policy_ad_DNSHostName";
	public static final String HELP_CON_PROV_POLICY_AD_GROUPTYPE="help_con_prov_policy_ad_GroupType";
	public static final String HELP_CON_PROV_POLICY_AD_SHADOWACCOUNTDN="help_con_prov_policy_ad_shadowAccountDN";
	public static final String HELP_CON_PROV_POLICY_AD_REGISTRARPOOL="help_con_prov_policy_ad_RegistrarPool";
	public static final String HELP_CON_PROV_POLICY_AD_SIPDOMAIN="help_con_prov_policy_ad_SipDomain";
	public static final String HELP_CON_PROV_POLICY_AD_IIQDISABLED="help_con_prov_policy_ad_IIQDisabled";
	public static final String HELP_CON_PROV_POLICY_AD_PRIMARYGROUPDN="help_con_prov_policy_ad_primaryGroupDN";
	public static final String HELP_CON_PROV_POLICY_AD_PWDLASTSET="help_con_prov_policy_ad_pwdLastSet";
	public static final String HELP_CON_PROV_POLICY_AD_SN = "help_con_prov_policy_ad_sn";
	public static final String HELP_CON_PROV_POLICY_AD_DISTINGUISHEDNAME = "help_con_prov_policy_ad_distinguishedName";
	public static final String HELP_CON_PROV_POLICY_AD_SIPADDRESSTYPE = "help_con_prov_policy_ad_SipAddressType";
	public static final String HELP_CON_PROV_POLICY_AD_SIPADDRESS = "help_con_prov_policy_ad_SipAddress";
	public static final String HELP_CON_PROV_POLICY_AD_GROUPSCOPE = "help_con_prov_policy_ad_GroupScope";
	public static final String HELP_CON_PROV_POLICY_AD_HOMEMDB = "help_con_prov_policy_ad_homeMDB";
	public static final String HELP_CON_PROV_POLICY_AD_DESCRIPTION = "help_con_prov_policy_ad_description";
	public static final String HELP_CON_PROV_POLICY_AD_EXTERNALEMAILADDRESS = "help_con_prov_policy_ad_externalEmailAddress";
	public static final String HELP_CON_PROV_POLICY_AD_MAILNICKNAME = "help_con_prov_policy_ad_mailNickname";
	public static final String HELP_CON_PROV_POLICY_AD_GIVENNAME = "help_con_prov_policy_ad_givenName";
	public static final String HELP_CON_PROV_POLICY_AD_PASSWORD = "help_con_prov_policy_ad_password";
	/**
	 * Group variants insert "group_" after "ad_". HELP_CON_PROV_POLICY_AD_GROUP_MAILNICKNAME and
	 * HELP_CON_PROV_POLICY_AD_MAILNICKNAME therefore name different entries. The
	 * distinguishedName, sAMAccountName and description pairs further down work the same way.
	 */
	public static final String HELP_CON_PROV_POLICY_AD_GROUP_MAILNICKNAME="help_con_prov_policy_ad_group_mailNickname";
	public static final String HELP_CON_PROV_POLICY_AD_MSEXCHHIDEFROMADDRESSLISTS="help_con_prov_policy_ad_msExchHideFromAddressLists";
	public static final String HELP_CON_PROV_POLICY_AD_MSDSSUPPORTEDENCRYPTIONTYPES="help_con_prov_policy_ad_msDSSupportedEncryptionTypes";
	public static final String HELP_CON_PROV_POLICY_AD_MSDSMANAGEDPASSWORDINTERVAL="help_con_prov_policy_ad_msDSManagedPasswordInterval";
	public static final String HELP_CON_PROV_POLICY_AD_MSDSGROUPMSAMEMBERSHIP="help_con_prov_policy_ad_msDSGroupMSAMembership";
	public static final String HELP_CON_PROV_POLICY_AD_MSDSALLOWEDTOACTONBEHALFOFOTHERIDENTITY="help_con_prov_policy_ad_msDSAllowedToActOnBehalfOfOtherIdentity";
	public static final String HELP_CON_PROV_POLICY_AD_MSRADIUSFRAMEDIPADDRESS="help_con_prov_policy_ad_msRADIUSFramedIPAddress";
	public static final String HELP_CON_PROV_POLICY_AD_MSNPCALLINGSTATIONID="help_con_prov_policy_ad_msNPCallingStationID";
	public static final String HELP_CON_PROV_POLICY_AD_MSRADIUSFRAMEDROUTE="help_con_prov_policy_ad_msRADIUSFramedRoute";
	public static final String HELP_CON_PROV_POLICY_AD_MSNPALLOWDIALIN="help_con_prov_policy_ad_msNPAllowDialin";
	public static final String HELP_CON_PROV_POLICY_AD_MSRADIUSCALLBACKNUMBER="help_con_prov_policy_ad_msRADIUSCallbackNumber";
	public static final String HELP_CON_PROV_POLICY_AD_GROUP_DISTINGUISHEDNAME = "help_con_prov_policy_ad_group_distinguishedName";
	public static final String HELP_CON_PROV_POLICY_AD_GROUP_SAMACCOUNTNAME = "help_con_prov_policy_ad_group_sAMAccountName";
	public static final String HELP_CON_PROV_POLICY_AD_GROUP_DESCRIPTION = "help_con_prov_policy_ad_group_description";
	
    /** END ENTITLEMENT ATTRIBUTE DESCRIPTIONS **/

    public static final String HELP_CON_PROV_ENABLE_DISABLE_ALL = "help_con_prov_enable_disable_all";
    /**
     * These keys sit outside the entitlement block and use "help_con_prov_" without "policy_".
     */
    public static final String HELP_CON_PROV_LIST_TO_SKIP_DISABLE = "help_con_prov_list_to_skip_disable";
    
    /**
     * These delete-transfer keys start with "help_con_form_" rather than plain "help_con_" and
     * differ only in the final word.
     */
    public static final String HELP_CON_FORM_ZOOM_DELETE_TRANSFER_DATA = "help_con_form_zoom_delete_transfer_data";
    
    public static final String HELP_CON_FORM_ZOOM_DELETE_TRANSFER_EMAIL = "help_con_form_zoom_delete_transfer_email";
    
    public static final String HELP_CON_FORM_ZOOM_DELETE_TRANSFER_MEETING = "help_con_form_zoom_delete_transfer_meeting";
    
    public static final String HELP_CON_FORM_ZOOM_DELETE_TRANSFER_RECORDING = "help_con_form_zoom_delete_transfer_recording";
    
    public static final String HELP_CON_FORM_ZOOM_DELETE_TRANSFER_WEBINAR = "help_con_form_zoom_delete_transfer_webinar";
    
    public static final String HELP_CON_FORM_ZOOM_DELETE_TRANSFER_WHITEBOARD = "help_con_form_zoom_delete_transfer_whiteboard";

    /**
     * This group is lower case throughout, including "client_id" and "account_id". That differs
     * from the "client_ID" spelling used by another group above.
     */
    public static final String HELP_CON_GOTOMEETING_URL = "help_con_gotomeeting_url";
    public static final String HELP_CON_GOTOMEETING_OAUTH_HOST = "help_con_gotomeeting_oauth_host";
    public static final String HELP_CON_GOTOMEETING_ACCOUNT_ID = "help_con_gotomeeting_account_id";
    public static final String HELP_CON_GOTOMEETING_CLIENT_ID = "help_con_gotomeeting_client_id";
    public static final String HELP_CON_GOTOMEETING_CLIENT_SECRET = "help_con_gotomeeting_client_secret";
    public static final String HELP_CON_GOTOMEETING_PAGE_SIZE = "help_con_gotomeeting_page_size";
    public static final String HELP_CON_GOTOMEETING_REFRESH_TOKEN = "help_con_gotomeeting_refresh_token";
}
