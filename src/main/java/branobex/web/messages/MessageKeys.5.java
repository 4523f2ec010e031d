package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of localized messages.
 */
@Untraced
public interface MessageKeys {
    // Help keys for connector provisioning policy fields
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_GROUPTYPE = "help_con_prov_policy_azure_ad_groupType";
    /**
     * Each value is a constant expression, so Java copies the string into every class that reads
     * the field at compile time. Changing a value without recompiling those classes leaves them
     * using the old key. The message is found by the string, not by the constant name, so renaming
     * a constant alone changes no lookup.
     */
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_IMMUTABLEID = "help_con_prov_policy_azure_ad_immutableId";
    /**
     * "inviteRedirectUrl" sits ahead of the "invitedUser" keys because 'R' is 82 and 'd' is 100.
     * Upper-case letters sort below every lower-case letter, so a capital after a shared prefix
     * always goes first.
     */
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_INVITEREDIRECTURL = "help_con_prov_policy_azure_ad_inviteRedirectUrl";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_INVITEDUSERDISPLAYNAME = "help_con_prov_policy_azure_ad_invitedUserDisplayName";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_INVITEDUSEREMAILADDRESS = "help_con_prov_policy_azure_ad_invitedUserEmailAddress";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_INVITEDUSERUSAGELOCATION = "help_con_prov_policy_azure_ad_invitedUserUsageLocation";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ISFEDERATEDDOMAIN = "help_con_prov_policy_azure_ad_isFederatedDomain";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_JOBTITLE = "help_con_prov_policy_azure_ad_jobTitle";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_MAILENABLED = "help_con_prov_policy_azure_ad_mailEnabled";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_MAILNICKNAME = "help_con_prov_policy_azure_ad_mailNickname";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_MOBILE = "help_con_prov_policy_azure_ad_mobile";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_OTHERMAILS = "help_con_prov_policy_azure_ad_otherMails";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_PASSWORD = "help_con_prov_policy_azure_ad_password";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_PASSWORDPOLICIES = "help_con_prov_policy_azure_ad_passwordPolicies";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_PHYSICALDELIVERYOFFICENAME = "help_con_prov_policy_azure_ad_physicalDeliveryOfficeName";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_POSTALCODE = "help_con_prov_policy_azure_ad_postalCode";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_PREFERREDLANGUAGE = "help_con_prov_policy_azure_ad_preferredLanguage";
    /**
     * "rolePermissions" precedes "role_description" because 'P' is 80 and '_' is 95. An entry for
     * another "role_" field belongs after this line, with the other underscore keys.
     */
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ROLEPERMISSIONS = "help_con_prov_policy_azure_ad_rolePermissions";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ROLE_DESCRIPTION = "help_con_prov_policy_azure_ad_role_description";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ROLE_DISPLAYNAME = "help_con_prov_policy_azure_ad_role_displayName";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_ROLE_ISENABLED = "help_con_prov_policy_azure_ad_role_isEnabled";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_SECURITYENABLED = "help_con_prov_policy_azure_ad_securityEnabled";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_SENDINVITATIONMESSAGE = "help_con_prov_policy_azure_ad_sendInvitationMessage";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_SIGNINNAMETYPE = "help_con_prov_policy_azure_ad_signInNameType";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_SIGNINNAMEVALUE = "help_con_prov_policy_azure_ad_signInNameValue";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_STATE = "help_con_prov_policy_azure_ad_state";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_STREETADDRESS = "help_con_prov_policy_azure_ad_streetAddress";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_SURNAME = "help_con_prov_policy_azure_ad_surname";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_TEAMSENABLED = "help_con_prov_policy_azure_ad_teamsEnabled";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_TELEPHONENUMBER = "help_con_prov_policy_azure_ad_telephoneNumber";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_USAGELOCATION = "help_con_prov_policy_azure_ad_usageLocation";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_USERPRINCIPALNAME = "help_con_prov_policy_azure_ad_userPrincipalName";
    public static final String HELP_CON_PROV_POLICY_AZURE_AD_USERTYPE = "help_con_prov_policy_azure_ad_userType";

    /**
     * Every value in this interface starts with "help_con_prov_policy_", followed by a connector
     * segment and then the field name. The field part keeps its own casing, such as "firstName"
     * here and "firstname" in the Jive block.
     */
    public static final String HELP_CON_PROV_POLICY_COUPA_EMAIL = "help_con_prov_policy_coupa_email";
    public static final String HELP_CON_PROV_POLICY_COUPA_FIRSTNAME = "help_con_prov_policy_coupa_firstName";
    public static final String HELP_CON_PROV_POLICY_COUPA_GENERATEPASSWORD = "help_con_prov_policy_coupa_generatePassword";
    public static final String HELP_CON_PROV_POLICY_COUPA_LASTNAME = "help_con_prov_policy_coupa_lastName";
    public static final String HELP_CON_PROV_POLICY_COUPA_LOGIN = "help_con_prov_policy_coupa_login";
    public static final String HELP_CON_PROV_POLICY_COUPA_MIDDLENAME = "help_con_prov_policy_coupa_middleName";
    public static final String HELP_CON_PROV_POLICY_COUPA_SINGLESIGNONID = "help_con_prov_policy_coupa_singleSignOnId";

    /**
     * Within a connector group the field part follows the spelling of the attribute it describes.
     * "extid" and "fname" stay as written and are not expanded.
     */
    public static final String HELP_CON_PROV_POLICY_DROPBOX_EMAIL = "help_con_prov_policy_dropbox_email";
    public static final String HELP_CON_PROV_POLICY_DROPBOX_EXTID = "help_con_prov_policy_dropbox_extid";
    public static final String HELP_CON_PROV_POLICY_DROPBOX_FNAME = "help_con_prov_policy_dropbox_fname";
    public static final String HELP_CON_PROV_POLICY_DROPBOX_SURNAME = "help_con_prov_policy_dropbox_surname";
    public static final String HELP_CON_PROV_POLICY_DROPBOX_WELCOME_MAIL = "help_con_prov_policy_dropbox_welcome_mail";

    /**
     * The Duo keys use underscores between words, unlike the camel case used by Azure AD and
     * Coupa. The separator is part of the key, so "real_name" and "realName" would be distinct
     * keys.
     */
    public static final String HELP_CON_PROV_POLICY_DUO_ADMINISTRATOR_NAME = "help_con_prov_policy_duo_administrator_name";
    public static final String HELP_CON_PROV_POLICY_DUO_ADMINISTRATOR_PHONE = "help_con_prov_policy_duo_administrator_phone";
    public static final String HELP_CON_PROV_POLICY_DUO_EMAIL = "help_con_prov_policy_duo_email";
    public static final String HELP_CON_PROV_POLICY_DUO_PHONE = "help_con_prov_policy_duo_phone";
    public static final String HELP_CON_PROV_POLICY_DUO_REAL_NAME = "help_con_prov_policy_duo_real_name";
    public static final String HELP_CON_PROV_POLICY_DUO_ROLE = "help_con_prov_policy_duo_role";
    public static final String HELP_CON_PROV_POLICY_DUO_USER_NAME = "help_con_prov_policy_duo_user_name";
    public static final String HELP_CON_PROV_POLICY_DUO_USER_TYPE = "help_con_prov_policy_duo_user_type";

    /**
     * This key and the next carry no connector segment after the common prefix. They are placed by
     * the same code-point order as the connector groups.
     */
    public static final String HELP_CON_PROV_POLICY_ENABLE_ADMIN_BYPASS = "help_con_prov_policy_enable_admin_bypass";

    public static final String HELP_CON_PROV_POLICY_FORCECHANGEPASSWORD = "help_con_prov_policy_forceChangePassword";

    /**
     * This value uses "cre" where the following keys use "crt". It sorts first because 'e' is 101
     * and 't' is 116. Callers must use the string exactly as it stands here.
     */
    public static final String HELP_CON_PROV_POLICY_GRP_CRE_ORA_EBS_DESC = "help_con_prov_policy_grp_cre_ora_ebs_desc";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_APPLINAME = "help_con_prov_policy_grp_crt_ora_ebs_appliname";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_DATA_GRP_APPLINAME = "help_con_prov_policy_grp_crt_ora_ebs_data_grp_appliname";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_DATA_GRPNAME = "help_con_prov_policy_grp_crt_ora_ebs_data_grpname";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_ED = "help_con_prov_policy_grp_crt_ora_ebs_ed";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_MENU = "help_con_prov_policy_grp_crt_ora_ebs_menu";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_MENU_NAME = "help_con_prov_policy_grp_crt_ora_ebs_menu_name";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_REQ_GRPAPPNAME = "help_con_prov_policy_grp_crt_ora_ebs_req_grpappname";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_REQ_GRPNAME = "help_con_prov_policy_grp_crt_ora_ebs_req_grpname";
    /**
     * "res_vers" comes before "reskey" because '_' (95) sorts below 'k' (107). Insert new Oracle
     * EBS keys by comparing the whole value character by character.
     */
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_RES_VERS = "help_con_prov_policy_grp_crt_ora_ebs_res_vers";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_RESKEY = "help_con_prov_policy_grp_crt_ora_ebs_reskey";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_RESPNAME = "help_con_prov_policy_grp_crt_ora_ebs_respname";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_SD = "help_con_prov_policy_grp_crt_ora_ebs_sd";
    public static final String HELP_CON_PROV_POLICY_GRP_CRT_ORA_EBS_STATUS = "help_con_prov_policy_grp_crt_ora_ebs_status";

    public static final String HELP_CON_PROV_POLICY_GRP_CRT_SAPEP_ROLENAME = "help_con_prov_policy_grp_crt_sapep_rolename";
    public static final String HELP_CON_PROV_POLICY_GRP_UPDATE_SAPEP_DESC = "help_con_prov_policy_grp_update_sapep_desc";
    public static final String HELP_CON_PROV_POLICY_GRP_UPDATE_SAPEP_GROUP_MEMBERS = "help_con_prov_policy_grp_update_sapep_group_members";
    public static final String HELP_CON_PROV_POLICY_GRP_UPDATE_SAPEP_USER_MEMBERS = "help_con_prov_policy_grp_update_sapep_user_members";

    /**
     * "ibmi" precedes "id_file_path" because 'b' (98) is below 'd' (100). The single
     * "id_file_path" key therefore sits between the IBM i and Ivanti groups.
     */
    public static final String HELP_CON_PROV_POLICY_IBMI_GROUP_ID = "help_con_prov_policy_ibmi_group_id";
    public static final String HELP_CON_PROV_POLICY_IBMI_GROUP_PROFILE = "help_con_prov_policy_ibmi_group_profile";
    public static final String HELP_CON_PROV_POLICY_IBMI_PASSWORD = "help_con_prov_policy_ibmi_password";
    public static final String HELP_CON_PROV_POLICY_IBMI_SET_PASSWORD = "help_con_prov_policy_ibmi_set_password";
    public static final String HELP_CON_PROV_POLICY_IBMI_USER_CLASS = "help_con_prov_policy_ibmi_user_class";
    public static final String HELP_CON_PROV_POLICY_IBMI_USER_ID = "help_con_prov_policy_ibmi_user_id";
    public static final String HELP_CON_PROV_POLICY_IBMI_USER_PROFILE = "help_con_prov_policy_ibmi_user_profile";

    public static final String HELP_CON_PROV_POLICY_ID_FILE_PATH = "help_con_prov_policy_id_file_path";

    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_ACCOUNT_TYPE = "help_con_prov_policy_ivanti_cherwell_account_create_account_type";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_EMAIL = "help_con_prov_policy_ivanti_cherwell_account_create_email";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_FIRST_NAME = "help_con_prov_policy_ivanti_cherwell_account_create_first_name";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_FULL_NAME = "help_con_prov_policy_ivanti_cherwell_account_create_full_name";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_LAST_NAME = "help_con_prov_policy_ivanti_cherwell_account_create_last_name";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_LOGIN_ID = "help_con_prov_policy_ivanti_cherwell_account_create_login_id";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_MANAGER = "help_con_prov_policy_ivanti_cherwell_account_create_manager";
    public static final String HELP_CON_PROV_POLICY_IVANTI_CHERWELL_ACCOUNT_CREATE_PASSWORD = "help_con_prov_policy_ivanti_cherwell_account_create_password";

    public static final String HELP_CON_PROV_POLICY_JIVE_ADMINISTRATOR_COUNT = "help_con_prov_policy_jive_administrator_count";
    public static final String HELP_CON_PROV_POLICY_JIVE_ADMINS = "help_con_prov_policy_jive_admins";
    public static final String HELP_CON_PROV_POLICY_JIVE_EMAIL = "help_con_prov_policy_jive_email";
    public static final String HELP_CON_PROV_POLICY_JIVE_FEDERATED = "help_con_prov_policy_jive_federated";
    public static final String HELP_CON_PROV_POLICY_JIVE_FIRSTNAME = "help_con_prov_policy_jive_firstname";
    /**
     * "group_description" comes before "groupname" because '_' (95) is below 'n' (110). The
     * "_update" keys are separate entries with their own values, and a lookup for one never falls
     * back to the other.
     */
    public static final String HELP_CON_PROV_POLICY_JIVE_GROUP_DESCRIPTION = "help_con_prov_policy_jive_group_description";
    public static final String HELP_CON_PROV_POLICY_JIVE_GROUP_DESCRIPTION_UPDATE = "help_con_prov_policy_jive_group_description_update";
    public static final String HELP_CON_PROV_POLICY_JIVE_GROUPNAME = "help_con_prov_policy_jive_groupname";
    public static final String HELP_CON_PROV_POLICY_JIVE_GROUPNAME_UPDATE = "help_con_prov_policy_jive_groupname_update";
    public static final String HELP_CON_PROV_POLICY_JIVE_ID = "help_con_prov_policy_jive_id";
    public static final String HELP_CON_PROV_POLICY_JIVE_LASTNAME = "help_con_prov_policy_jive_lastname";
    public static final String HELP_CON_PROV_POLICY_JIVE_MEMBER_COUNT = "help_con_prov_policy_jive_member_count";
    public static final String HELP_CON_PROV_POLICY_JIVE_MEMBERS = "help_con_prov_policy_jive_members";
    public static final String HELP_CON_PROV_POLICY_JIVE_PASSWORD = "help_con_prov_policy_jive_password";
    public static final String HELP_CON_PROV_POLICY_JIVE_PUBLISHED = "help_con_prov_policy_jive_published";
    public static final String HELP_CON_PROV_POLICY_JIVE_TYPE = "help_con_prov_policy_jive_type";
    public static final String HELP_CON_PROV_POLICY_JIVE_UPDATED = "help_con_prov_policy_jive_updated";
    public static final String HELP_CON_PROV_POLICY_JIVE_USERNAME = "help_con_prov_policy_jive_username";

    /**
     * The value keeps its upper-case "GID", and Java string comparison is case-sensitive, so
     * "help_con_prov_policy_ldap_gid" would be a different key. It sorts ahead of "description"
     * because 'G' is 71 and 'd' is 100. The list follows this case-sensitive code-point order of
     * the values, not dictionary order.
     */
    public static final String HELP_CON_PROV_POLICY_LDAP_GID = "help_con_prov_policy_ldap_GID";
    public static final String HELP_CON_PROV_POLICY_LDAP_DESCRIPTION = "help_con_prov_policy_ldap_description";
    public static final String HELP_CON_PROV_POLICY_LDAP_FIRST_NAME = "help_con_prov_policy_ldap_first_name";
    public static final String HELP_CON_PROV_POLICY_LDAP_FULL_NAME = "help_con_prov_policy_ldap_full_name";
    public static final String HELP_CON_PROV_POLICY_LDAP_GROUP_DN = "help_con_prov_policy_ldap_group_DN";
    public static final String HELP_CON_PROV_POLICY_LDAP_LAST_NAME = "help_con_prov_policy_ldap_last_name";
    public static final String HELP_CON_PROV_POLICY_LDAP_MEMBER = "help_con_prov_policy_ldap_member";
    public static final String HELP_CON_PROV_POLICY_LDAP_PASSWORD = "help_con_prov_policy_ldap_password";
    public static final String HELP_CON_PROV_POLICY_LDAP_USER_DN = "help_con_prov_policy_ldap_user_DN";

    /**
     * "createMISOnly" keeps its inner capitals. It sorts after "active" because 'c' (99) is above
     * 'a' (97).
     */
    public static final String HELP_CON_PROV_POLICY_MEDITECH_ACTIVE = "help_con_prov_policy_meditech_active";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_CREATEMISONLY = "help_con_prov_policy_meditech_createMISOnly";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_FIRSTNAME = "help_con_prov_policy_meditech_firstName";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_LASTNAME = "help_con_prov_policy_meditech_lastName";
    public static final String HELP_CON_PROV_POLICY_MEDITECH_MNEMONIC = "help_con_prov_policy_meditech_mnemonic";

    public static final String HELP_CON_PROV_POLICY_MULTI_CHANNEL_GUEST_USER = "help_con_prov_policy_multi_channel_guest_user";

    /**
     * "defaultExpenseReportCurrency" uses camel case, while "requirepwdchange" is all lower case.
     * Each must be used as written, since neither spelling is derived from the other.
     */
    public static final String HELP_CON_PROV_POLICY_NETSUITE_CLASS = "help_con_prov_policy_netsuite_class";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_DEFAULTEXPENSEREPORTCURRENCY = "help_con_prov_policy_netsuite_defaultExpenseReportCurrency";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_DEPARTMENT = "help_con_prov_policy_netsuite_department";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_FIRSTNAME = "help_con_prov_policy_netsuite_firstName";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_LASTNAME = "help_con_prov_policy_netsuite_lastName";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_LOCATION = "help_con_prov_policy_netsuite_location";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_REQUIREPWDCHANGE = "help_con_prov_policy_netsuite_requirepwdchange";
    public static final String HELP_CON_PROV_POLICY_NETSUITE_SUBSIDIARY = "help_con_prov_policy_netsuite_subsidiary";

    /**
     * SharePoint values keep capitalised segments such as "ADAzureGroup" and "Allow_Request".
     * Those letters are part of the key, so lower-casing the value would break the match.
     * "ADAzureGroup" heads the group because 'D' (68) is below 'l' (108).
     */
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_ADAZUREGROUP = "help_con_prov_policy_o365_sharepoint_online_ADAzureGroup";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_ALLOW_REQUEST = "help_con_prov_policy_o365_sharepoint_online_Allow_Request";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_AUTO_ACCEPT_MEMBERSHIP = "help_con_prov_policy_o365_sharepoint_online_Auto_Accept_Membership";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_DEFAULTUSER = "help_con_prov_policy_o365_sharepoint_online_DefaultUser";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_DESCRIPTION = "help_con_prov_policy_o365_sharepoint_online_Description";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_EDIT_MEMBERSHIP = "help_con_prov_policy_o365_sharepoint_online_Edit_Membership";
    /**
     * Use the value exactly as spelled. A key that differs by one letter is a different key.
     */
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_OWNWERTITLE = "help_con_prov_policy_o365_sharepoint_online_OwnwerTitle";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_REMOVELICENSE = "help_con_prov_policy_o365_sharepoint_online_RemoveLicense";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_REQUEST_EMAIL = "help_con_prov_policy_o365_sharepoint_online_Request_Email";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_SITECOLLECTION = "help_con_prov_policy_o365_sharepoint_online_SiteCollection";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_TITLE = "help_con_prov_policy_o365_sharepoint_online_Title";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_USERNAME = "help_con_prov_policy_o365_sharepoint_online_UserName";
    public static final String HELP_CON_PROV_POLICY_O365_SHAREPOINT_ONLINE_VIEW_MEMBERSHIP = "help_con_prov_policy_o365_sharepoint_online_View_Membership";

    /**
     * The Okta block follows the Office 365 block because '3' is 51 and 'k' is 107.
     */
    public static final String HELP_CON_PROV_POLICY_OKTA_ACTIVATE = "help_con_prov_policy_okta_activate";
    public static final String HELP_CON_PROV_POLICY_OKTA_EMAIL = "help_con_prov_policy_okta_email";
    public static final String HELP_CON_PROV_POLICY_OKTA_FIRSTNAME = "help_con_prov_policy_okta_firstName";
    public static final String HELP_CON_PROV_POLICY_OKTA_GROUPDESC = "help_con_prov_policy_okta_groupDesc";
    public static final String HELP_CON_PROV_POLICY_OKTA_GROUPNAME = "help_con_prov_policy_okta_groupName";
    public static final String HELP_CON_PROV_POLICY_OKTA_LASTNAME = "help_con_prov_policy_okta_lastName";
    public static final String HELP_CON_PROV_POLICY_OKTA_LOGIN = "help_con_prov_policy_okta_login";
    public static final String HELP_CON_PROV_POLICY_OKTA_PASSWORD = "help_con_prov_policy_okta_password";
    public static final String HELP_CON_PROV_POLICY_OKTA_PROVIDERNAME = "help_con_prov_policy_okta_providerName";
    public static final String HELP_CON_PROV_POLICY_OKTA_PROVIDERTYPE = "help_con_prov_policy_okta_providerType";
    public static final String HELP_CON_PROV_POLICY_OKTA_STATUS = "help_con_prov_policy_okta_status";

    /**
     * The RACF keys end the list because 'r' (114) is the highest first letter among the connector
     * segments. A connector whose segment sorts later belongs after these two lines.
     */
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_CONNECT_DN = "help_con_prov_policy_racf_ldap_connect_DN";
    /**
     * Java rejects two fields with the same name but accepts two fields with the same value. A
     * second constant added with an existing string would silently share that message.
     */
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_CONNECTION_OWNER = "help_con_prov_policy_racf_ldap_connection_owner";
}
