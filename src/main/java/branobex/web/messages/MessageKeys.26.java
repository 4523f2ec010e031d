package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Each field is implicitly public, static and final because it is declared in an interface, and
 * each is a compile-time String constant. Java inlines such values into every class that reads
 * them, so changing a value takes effect only in classes compiled afterwards. Every value here is
 * distinct, so no two constants name the same key.
 */
@Untraced
public interface MessageKeys
{
    

    /********************************************************************
     * Connectors Provisoining Policy Label
     * @ignore 
     * ******************************************************************/

    /**
     * Provisioning Policy labels for the AD connector
     */
    public static final String CON_PROV_POLICY_AD_PRIMARYGROUPDN="con_prov_policy_ad_primaryGroupDN";
    /**
     * Values keep the exact mixed case of the attribute they follow, such as "sn" here and
     * "sAMAccountName" and "pwdLastSet" below. String equality is case-sensitive, so recasing a
     * value produces a different key.
     */
    public static final String CON_PROV_POLICY_AD_SN="con_prov_policy_ad_sn";
    public static final String CON_PROV_POLICY_AD_PWDLASTSET="con_prov_policy_ad_pwdLastSet";
    public static final String CON_PROV_POLICY_AD_PASSWORD="con_prov_policy_ad_password";
    public static final String CON_PROV_POLICY_AD_SAMACCOUNTNAME="con_prov_policy_ad_sAMAccountName";
    /**
     * This is the only key in the AD group with spaces around the equals sign. The spaces do not
     * affect the value.
     */
    public static final String CON_PROV_POLICY_AD_SHADOWACCOUNTDN = "con_prov_policy_ad_shadowAccountDN";

    
    /**
     * Provisioning Policy labels for Oracle EBS Connector group creation
     */
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_APPLINAME="con_prov_policy_grp_crt_ora_ebs_appliname";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_DATA_GRPNAME="con_prov_policy_grp_crt_ora_ebs_data_grpname";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_DATA_GRP_APPLINAME="con_prov_policy_grp_crt_ora_ebs_data_grp_appliname";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_DESC="con_prov_policy_grp_crt_ora_ebs_desc";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_SD="con_prov_policy_grp_crt_ora_ebs_sd";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_ED="con_prov_policy_grp_crt_ora_ebs_ed";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_MENU="con_prov_policy_grp_crt_ora_ebs_menu";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_REQ_GRPNAME="con_prov_policy_grp_crt_ora_ebs_req_grpname";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_RES_VERS="con_prov_policy_grp_crt_ora_ebs_res_vers";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_RESPNAME="con_prov_policy_grp_crt_ora_ebs_respname";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_MENU_NAME="con_prov_policy_grp_crt_ora_ebs_menu_name";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_REQ_GRPAPPNAME="con_prov_policy_grp_crt_ora_ebs_req_grpappname";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_STATUS="con_prov_policy_grp_crt_ora_ebs_status";
    public static final String CON_PROV_POLICY_GRP_CRT_ORA_EBS_RESKEY="con_prov_policy_grp_crt_ora_ebs_reskey";
    
    /**
     * Provisioning Policy labels for the SAP connector groups
     */
    public static final String CON_PROV_POLICY_GRP_CRT_SAPEP_ROLENAME="con_prov_policy_grp_crt_sapep_rolename";
    
    public static final String CON_PROV_POLICY_GRP_UPDATE_SAPEP_DESC="con_prov_policy_grp_update_sapep_desc";
    public static final String CON_PROV_POLICY_GRP_UPDATE_SAPEP_USER_MEMBERS="con_prov_policy_grp_update_sapep_user_members";
    public static final String CON_PROV_POLICY_GRP_UPDATE_SAPEP_GROUP_MEMBERS="con_prov_policy_grp_update_sapep_group_members";
	
    /**Provisioning Policy Fields **/ 
    public static final String CON_PROV_POLICY_DB_FNAME="con_prov_policy_db_fname";
    public static final String CON_PROV_POLICY_DB_SURNAME="con_prov_policy_db_surname";
    public static final String CON_PROV_POLICY_DB_EMAIL="con_prov_policy_db_email";
    public static final String CON_PROV_POLICY_DB_WELCOME_MAIL="con_prov_policy_db_welcome_mail";
    public static final String CON_PROV_POLICY_DB_EXTID="con_prov_policy_db_extid";
    
    /** Provisioning Policy Fields for LDAP**/
    public static final String CON_PROV_POLICY_LDAP_COMMON_NAME="con_prov_policy_ldap_common_name";
    /**
     * The LDAP group has three keys ending in upper-case "DN": user_DN here, plain DN below and
     * group_DN further down. They differ only by the middle segment and must stay apart.
     */
    public static final String CON_PROV_POLICY_LDAP_USER_DN="con_prov_policy_ldap_user_DN";
    public static final String CON_PROV_POLICY_LDAP_FIRST_NAME="con_prov_policy_ldap_first_name";
    public static final String CON_PROV_POLICY_LDAP_LAST_NAME="con_prov_policy_ldap_last_name";
    public static final String CON_PROV_POLICY_LDAP_FULL_NAME="con_prov_policy_ldap_full_name";
    public static final String CON_PROV_POLICY_LDAP_DESCRIPTION="con_prov_policy_ldap_description";
    public static final String CON_PROV_POLICY_LDAP_PASSWORD="con_prov_policy_ldap_password";
    public static final String CON_PROV_POLICY_LDAP_DN="con_prov_policy_ldap_DN";
    public static final String CON_PROV_POLICY_LDAP_OBJECT_CLASS="con_prov_policy_ldap_object_class";
    
    /**
     * "GID" is upper case in the value, unlike the lower-case words of the other LDAP keys.
     */
    public static final String CON_PROV_POLICY_LDAP_GID="con_prov_policy_ldap_GID";
    public static final String CON_PROV_POLICY_LDAP_OWNER = "con_prov_policy_ldap_owner";
    public static final String CON_PROV_POLICY_LDAP_MEMBER = "con_prov_policy_ldap_member";
    public static final String CON_PROV_POLICY_LDAP_GROUP_DN="con_prov_policy_ldap_group_DN";

    
    public static final String CON_PROV_POLICY_HTTP_PASSWORD="con_prov_policy_http_password";
    
    public static final String CON_PROV_POLICY_MEDITECH_ACTIVE="con_prov_policy_meditech_active";
    public static final String CON_PROV_POLICY_MEDITECH_FIRSTNAME="con_prov_policy_meditech_firstName";
    public static final String CON_PROV_POLICY_MEDITECH_LASTNAME="con_prov_policy_meditech_lastName";
    public static final String CON_PROV_POLICY_MEDITECH_MNEMONIC="con_prov_policy_meditech_mnemonic";
    public static final String CON_PROV_POLICY_MEDITECH_CREATEMISONLY="con_prov_policy_meditech_createMISOnly";
    
    public static final String CON_PROV_POLICY_NETSUITE_SUBSIDIARY="con_prov_policy_netsuite_subsidiary";
    /**
     * NetSuite values mix case within one group: "subsidiary" and "requirepwdchange" are lower
     * case, while "Password", "EmpID", "Fax", "Email" and "OfficePhoneNumber" are capitalised.
     * Each value is kept exactly as written.
     */
    public static final String CON_PROV_POLICY_NETSUITE_PASSWORD="con_prov_policy_netsuite_Password";
    public static final String CON_PROV_POLICY_NETSUITE_EMPID="con_prov_policy_netsuite_EmpID";
    public static final String CON_PROV_POLICY_NETSUITE_FAX="con_prov_policy_netsuite_Fax";
    public static final String CON_PROV_POLICY_NETSUITE_EMAIL="con_prov_policy_netsuite_Email";
    public static final String CON_PROV_POLICY_NETSUITE_REQUIREPWDCHANGE="con_prov_policy_netsuite_requirepwdchange";
    public static final String CON_PROV_POLICY_NETSUITE_OFFICEPHONENUMBER="con_prov_policy_netsuite_OfficePhoneNumber";
    
    /*
     * ID file and vault password fields
     */
    public static final String CON_PROV_POLICY_ID_FILE_PATH="con_prov_policy_id_file_path";
    /**
     * Both ID keys share the con_prov_policy_id_ prefix. Their suffixes differ, so they are
     * distinct keys.
     */
    public static final String CON_PROV_POLICY_ID_VAULT_PASSWORD="con_prov_policy_id_vault_password";
    
    /*
     * MI creation policy constants
     */
    public static final String CON_PROV_POLICY_MI_CP_ORG = "con_prov_policy_mi_cp_org";
    /**
     * The MI keys differ only in their final two letters, "org", "ut" and "xt". A one-letter
     * change in the value points to another key.
     */
    public static final String CON_PROV_POLICY_MI_CP_UT = "con_prov_policy_mi_cp_ut";
    public static final String CON_PROV_POLICY_MI_CP_XT = "con_prov_policy_mi_cp_xt";
    
    /**
     * Provisoning policy fields for netsuite
     */
    public static final String CON_PROV_POLICY_NETSUITE_FIRSTNAME="con_prov_policy_netsuite_firstName";
    /**
     * These NetSuite keys use the same con_prov_policy_netsuite_ prefix as the NetSuite group
     * above, so a new suffix must not repeat one used in either group. "firstName" and "lastName"
     * here are camel case, while the earlier group capitalises its first letter.
     */
    public static final String CON_PROV_POLICY_NETSUITE_LASTNAME="con_prov_policy_netsuite_lastName";
    public static final String CON_PROV_POLICY_NETSUITE_DEPARTMENT="con_prov_policy_netsuite_department";
    public static final String CON_PROV_POLICY_NETSUITE_CLASS="con_prov_policy_netsuite_class";
    public static final String CON_PROV_POLICY_NETSUITE_LOCATION="con_prov_policy_netsuite_location";
    public static final String CON_PROV_POLICY_NETSUITE_DEFAULTEXPENSEREPORTCURRENCY="con_prov_policy_netsuite_defaultExpenseReportCurrency";
    
    /*
     * Cherwell connector
     */
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_TYPE = "con_prov_policy_ivanti_cherwell_account_type";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_EMAIL = "con_prov_policy_ivanti_cherwell_email";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_FIRST_NAME = "con_prov_policy_ivanti_cherwell_first_name";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_FULL_NAME = "con_prov_policy_ivanti_cherwell_full_name";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_LAST_NAME = "con_prov_policy_ivanti_cherwell_last_name";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_LOGIN_ID = "con_prov_policy_ivanti_cherwell_login_id";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_MANAGER = "con_prov_policy_ivanti_cherwell_manager";
    public static final String CON_PROV_POLICY_IVANTI_CHERWELL_PASSWORD = "con_prov_policy_ivanti_cherwell_password";
    
    /*
     *  Box connector
     */
    public static final String CON_PROV_POLICY_BOX_DIRECT_CREATEGROUPNAME="con_prov_policy_box_direct_CreateGroupName";
    /**
     * Group creation and group update use separate keys, "CreateGroupName" and "UpdateGroupName",
     * so each operation can carry its own label.
     */
    public static final String CON_PROV_POLICY_BOX_DIRECT_UPDATEGROUPNAME="con_prov_policy_box_direct_UpdateGroupName";
    
    public static final String CON_PROV_POLICY_BOX_DIRECT_NAME="con_prov_policy_box_direct_Name";
    public static final String CON_PROV_POLICY_BOX_DIRECT_LOGINID="con_prov_policy_box_direct_LoginId";
    public static final String CON_PROV_POLICY_BOX_DIRECT_ROLE="con_prov_policy_box_direct_Role";
    /**
     * "Spaceamount" and "Inactiveaccount" capitalise only the first letter. This differs from the
     * camel case of "LoginId".
     */
    public static final String CON_PROV_POLICY_BOX_DIRECT_SPACEAMOUNT="con_prov_policy_box_direct_Spaceamount";
    public static final String CON_PROV_POLICY_BOX_DIRECT_UNLIMITED="con_prov_policy_box_direct_Unlimited";
    public static final String CON_PROV_POLICY_BOX_DIRECT_INACTIVEACCOUNT="con_prov_policy_box_direct_Inactiveaccount";
   /*
    * Coupa Connector Provisioning Policy
    */ 
    public static final String CON_PROV_POLICY_COUPA_AUTHENTICATIONMETHOD="con_prov_policy_coupa_authenticationMethod";
    public static final String CON_PROV_POLICY_COUPA_ISACTIVE="con_prov_policy_coupa_isActive";
    public static final String CON_PROV_POLICY_COUPA_LOGIN="con_prov_policy_coupa_login";
    public static final String CON_PROV_POLICY_COUPA_EMAIL="con_prov_policy_coupa_email";
    public static final String CON_PROV_POLICY_COUPA_GENERATEPASSWORD="con_prov_policy_coupa_generatePassword";
    public static final String CON_PROV_POLICY_COUPA_FIRSTNAME="con_prov_policy_coupa_firstName";
    public static final String CON_PROV_POLICY_COUPA_MIDDLENAME="con_prov_policy_coupa_middleName";
    public static final String CON_PROV_POLICY_COUPA_LASTNAME="con_prov_policy_coupa_lastName";
    public static final String CON_PROV_POLICY_COUPA_SINGLESIGNONID="con_prov_policy_coupa_singleSignOnId";
    
    /**
     * IBMI provisioning policy fields
     * **/
    
    public static final String CON_PROV_POLICY_IBMI_PASSWORD="con_prov_policy_ibmi_password";
    public static final String CON_PROV_POLICY_IBMI_USER_CLASS="con_prov_policy_ibmi_user_class";
    public static final String CON_PROV_POLICY_IBMI_USER_PROFILE="con_prov_policy_ibmi_user_profile";
    public static final String CON_PROV_POLICY_IBMI_SET_PASSWORD="con_prov_policy_ibmi_set_password";
    public static final String CON_PROV_POLICY_IBMI_USER_ID="con_prov_policy_ibmi_user_id";
    public static final String CON_PROV_POLICY_IBMI_GROUP_PROFILE="con_prov_policy_ibmi_group_profile";
    public static final String CON_PROV_POLICY_IBMI_GROUP_ID="con_prov_policy_ibmi_group_id";
    /*
     * O365 Sharepoint online group provisioning fields
     */
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_TITLE="con_prov_policy_o365_sharepoint_online_Title";
    /**
     * "ID" here and "OwnerID" below are different keys, even though both end in upper-case ID.
     */
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_ID="con_prov_policy_o365_sharepoint_online_ID";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_DESCRIPTION="con_prov_policy_o365_sharepoint_online_Description";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_AZUREGROUPS="con_prov_policy_o365_sharepoint_online_AzureGroups";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_DEFAULTUSER="con_prov_policy_o365_sharepoint_online_DefaultUser";
    /*
     * O365 Sharepoint online user provisioning fields
     */
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_USERNAME="con_prov_policy_o365_sharepoint_online_UserName";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_GROUPOWNER="con_prov_policy_o365_sharepoint_online_GroupOwner";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_OWNERTYPE="con_prov_policy_o365_sharepoint_online_OwnerType";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_OWNERID="con_prov_policy_o365_sharepoint_online_OwnerID";
    /*
     * Further O365 Sharepoint online provisioning fields
     */
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_ALLOW_REQUEST_TO="con_prov_policy_o365_sharepoint_online_Allow_Request_To";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_AUTO_ACCEPT_REQUEST="con_prov_policy_o365_sharepoint_online_Auto_Accept_Request";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_EDIT_GROUP_MEMBERSHIP="con_prov_policy_o365_sharepoint_online_Edit_Group_Membership";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_EMAIL_MEMBERSHIP="con_prov_policy_o365_sharepoint_online_Email_Membership";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_GROUPNAME="con_prov_policy_o365_sharepoint_online_GroupName";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_PERMISSION="con_prov_policy_o365_sharepoint_online_Permission";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_REMOVELICENSE="con_prov_policy_o365_sharepoint_online_RemoveLicense";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_SITECOLLECTION="con_prov_policy_o365_sharepoint_online_SiteCollection";
    public static final String CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_VIEW_MEMBERSHIP="con_prov_policy_o365_sharepoint_online_View_Membership";
    
    /*
     * Duo connector
     */
    public static final String  CON_PROV_POLICY_DUO_USER_TYPE = "con_prov_policy_duo_user_type";
    public static final String  CON_PROV_POLICY_DUO_REAL_NAME = "con_prov_policy_duo_real_name";
    public static final String  CON_PROV_POLICY_DUO_USER_NAME = "con_prov_policy_duo_user_name";
    public static final String  CON_PROV_POLICY_DUO_ADMINISTRATOR_NAME = "con_prov_policy_duo_administrator_name";
    public static final String  CON_PROV_POLICY_DUO_ADMINISTRATOR_PHONE = "con_prov_policy_duo_administrator_phone";
    public static final String  CON_PROV_POLICY_DUO_ADMINISTRATOR_ROLE = "con_prov_policy_duo_administrator_role";
    public static final String  CON_PROV_POLICY_DUO_EMAIL = "con_prov_policy_duo_email";
    public static final String  CON_PROV_POLICY_DUO_PHONE = "con_prov_policy_duo_phone";

    /*
     * Azure AD connector
     */
    public static final String CON_PROV_POLICY_AZURE_AD_DISPLAYNAME = "con_prov_policy_azure_ad_displayName";
    public static final String CON_PROV_POLICY_AZURE_AD_DESCRIPTION = "con_prov_policy_azure_ad_description";
    public static final String CON_PROV_POLICY_AZURE_AD_MAILNICKNAME = "con_prov_policy_azure_ad_mailNickname";
    public static final String CON_PROV_POLICY_AZURE_AD_MAILENABLED = "con_prov_policy_azure_ad_mailEnabled";
    public static final String CON_PROV_POLICY_AZURE_AD_SECURITYENABLED = "con_prov_policy_azure_ad_securityEnabled";
    public static final String CON_PROV_POLICY_AZURE_AD_GROUPTYPE = "con_prov_policy_azure_ad_groupType";
    public static final String CON_PROV_POLICY_AZURE_AD_ADDOWNERASMEMBER = "con_prov_policy_azure_ad_addOwnerAsMember";
    public static final String CON_PROV_POLICY_AZURE_AD_GROUPOWNERS = "con_prov_policy_azure_ad_groupOwners";
    public static final String CON_PROV_POLICY_AZURE_AD_USERPRINCIPALNAME = "con_prov_policy_azure_ad_userPrincipalName";
    public static final String CON_PROV_POLICY_AZURE_AD_ACCOUNTENABLED = "con_prov_policy_azure_ad_accountEnabled";
    public static final String CON_PROV_POLICY_AZURE_AD_GIVENNAME = "con_prov_policy_azure_ad_givenName";
    public static final String CON_PROV_POLICY_AZURE_AD_SURNAME = "con_prov_policy_azure_ad_surname";
    public static final String CON_PROV_POLICY_AZURE_AD_DEPARTMENT = "con_prov_policy_azure_ad_department";
    public static final String CON_PROV_POLICY_AZURE_AD_FAXNUMBER = "con_prov_policy_azure_ad_faxNumber";
    public static final String CON_PROV_POLICY_AZURE_AD_COUNTRY = "con_prov_policy_azure_ad_country";
    public static final String CON_PROV_POLICY_AZURE_AD_POSTALCODE = "con_prov_policy_azure_ad_postalCode";
    public static final String CON_PROV_POLICY_AZURE_AD_CITY = "con_prov_policy_azure_ad_city";
    public static final String CON_PROV_POLICY_AZURE_AD_JOBTITLE = "con_prov_policy_azure_ad_jobTitle";
    public static final String CON_PROV_POLICY_AZURE_AD_MOBILE = "con_prov_policy_azure_ad_mobile";
    public static final String CON_PROV_POLICY_AZURE_AD_PASSWORD = "con_prov_policy_azure_ad_password";
    public static final String CON_PROV_POLICY_AZURE_AD_FORCECHANGEPASSWORD = "con_prov_policy_azure_ad_forceChangePassword";
    public static final String CON_PROV_POLICY_AZURE_AD_SENDINVITATIONMESSAGE = "con_prov_policy_azure_ad_sendInvitationMessage";
    public static final String CON_PROV_POLICY_AZURE_AD_INVITEREDIRECTURL = "con_prov_policy_azure_ad_inviteRedirectUrl";
    public static final String CON_PROV_POLICY_AZURE_AD_STREETADDRESS = "con_prov_policy_azure_ad_streetAddress";
    public static final String CON_PROV_POLICY_AZURE_AD_INVITEDUSEREMAILADDRESS = "con_prov_policy_azure_ad_invitedUserEmailAddress";
    public static final String CON_PROV_POLICY_AZURE_AD_CUSTOMIZEDMESSAGEBODY = "con_prov_policy_azure_ad_customizedMessageBody";
    public static final String CON_PROV_POLICY_AZURE_AD_PHYSICALDELIVERYOFFICENAME = "con_prov_policy_azure_ad_physicalDeliveryOfficeName";
    public static final String CON_PROV_POLICY_AZURE_AD_STATE = "con_prov_policy_azure_ad_state";
    public static final String CON_PROV_POLICY_AZURE_AD_OTHERMAILS = "con_prov_policy_azure_ad_otherMails";
    public static final String CON_PROV_POLICY_AZURE_AD_TELEPHONENUMBER = "con_prov_policy_azure_ad_telephoneNumber";
    public static final String CON_PROV_POLICY_AZURE_AD_PASSWORDPOLICIES = "con_prov_policy_azure_ad_passwordPolicies";
    public static final String CON_PROV_POLICY_AZURE_AD_PREFERREDLANGUAGE = "con_prov_policy_azure_ad_preferredLanguage";
    public static final String CON_PROV_POLICY_AZURE_AD_USAGELOCATION = "con_prov_policy_azure_ad_usageLocation";
    /**
     * The value is all lower case, "accounttype", while its Azure AD neighbours are camel case.
     * The exact spelling is what forms the key.
     */
    public static final String CON_PROV_POLICY_AZURE_AD_ACCOUNTTYPE = "con_prov_policy_azure_ad_accounttype";
    public static final String CON_PROV_POLICY_AZURE_AD_USERTYPE = "con_prov_policy_azure_ad_userType";
    public static final String CON_PROV_POLICY_AZURE_AD_IMMUTABLEID = "con_prov_policy_azure_ad_immutableId";
    public static final String CON_PROV_POLICY_AZURE_AD_ISFEDERATEDDOMAIN = "con_prov_policy_azure_ad_isFederatedDomain";
    public static final String CON_PROV_POLICY_AZURE_AD_SIGNINNAMETYPE = "con_prov_policy_azure_ad_signInNameType";
    public static final String CON_PROV_POLICY_AZURE_AD_SIGNINNAMEVALUE = "con_prov_policy_azure_ad_signInNameValue";
    public static final String CON_PROV_POLICY_AZURE_AD_TEAMSENABLED = "con_prov_policy_azure_ad_teamsEnabled";
    /**
     * The role keys differ from the group keys "displayName" and "description" above only by the
     * "role_" segment. Dropping that segment would reuse an existing key.
     */
    public static final String CON_PROV_POLICY_AZURE_AD_ROLE_DISPLAYNAME = "con_prov_policy_azure_ad_role_displayName";
    public static final String CON_PROV_POLICY_AZURE_AD_ROLE_DESCRIPTION = "con_prov_policy_azure_ad_role_description";
    /**
     * "rolePermissions" has no underscore after "role", unlike "role_displayName",
     * "role_description" and "role_isEnabled".
     */
    public static final String CON_PROV_POLICY_AZURE_AD_ROLEPERMISSIONS = "con_prov_policy_azure_ad_rolePermissions";
    public static final String CON_PROV_POLICY_AZURE_AD_ROLE_ISENABLED = "con_prov_policy_azure_ad_role_isEnabled";
    
    /*
     * Azure AD Channel Connector
     */
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_DISPLAYNAME = "con_prov_policy_azure_ad_channel_displayname";
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_DESCRIPTION = "con_prov_policy_azure_ad_channel_description";
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_MEMBERSHIP_TYPE = "con_prov_policy_azure_ad_channel_membership_type";
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_TEAM_EMAIL = "con_prov_policy_azure_ad_channel_team_email";
    public static final String CON_PROV_POLICY_AZURE_AD_CHANNEL_OWNERS = "con_prov_policy_azure_ad_channel_owners";
    
}
