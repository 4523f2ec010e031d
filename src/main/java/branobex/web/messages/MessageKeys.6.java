package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Key names for help text, held as constants only. Interface fields are implicitly public, static
 * and final. Callers can use them as MessageKeys.NAME, or implement the interface to use the bare
 * names. Each value is a String literal, so it is a compile-time constant that javac copies into
 * every class that reads it. If a value changes, every caller has to be recompiled, or it keeps
 * the old text.
 */
@Untraced
public interface MessageKeys {
    /**
     * The value, not the constant name, is the key that is looked up. The value is the constant
     * name in lower case, except for segments that keep their own mixed case. For example,
     * HELP_CON_PROV_POLICY_SLACK_DISPLAYNAME maps to "help_con_prov_policy_slack_displayName". The
     * compiler only checks that constant names are unique. Two constants with the same value would
     * still compile, so a new value has to be checked by hand against the others.
     */
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_CONNECTION_REVOKEDATE = "help_con_prov_policy_racf_ldap_connection_revokedate";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_DEFAULT_GROUP = "help_con_prov_policy_racf_ldap_default_group";
    /**
     * The trailing "DN" keeps upper case in the value. Lower-casing it gives a different string,
     * so the key would no longer match its message.
     */
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_GROUP_DN = "help_con_prov_policy_racf_ldap_group_DN";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_OWNER = "help_con_prov_policy_racf_ldap_owner";
    public static final String HELP_CON_PROV_POLICY_RACF_LDAP_USER_DN = "help_con_prov_policy_racf_ldap_user_DN";
    
	/**
	 * This group of constants uses tab indentation, while the RACF lines above use spaces. The
	 * difference has no effect on the values.
	 */
	public static final String HELP_CON_PROV_POLICY_SER_BLUEPRINT = "help_con_prov_policy_ser_blueprint";
	
	public static final String HELP_CON_PROV_POLICY_SER_CONTACT_COMMENT = "help_con_prov_policy_ser_contact_comment";
    
	public static final String HELP_CON_PROV_POLICY_SER_ID = "help_con_prov_policy_ser_id";
    
	public static final String HELP_CON_PROV_POLICY_SER_NAME = "help_con_prov_policy_ser_name";
	
	public static final String HELP_CON_PROV_POLICY_SER_REFRESOURCETYPE = "help_con_prov_policy_ser_refResourceType";
    
	public static final String HELP_CON_PROV_POLICY_SER_STATUS = "help_con_prov_policy_ser_status";
    
	public static final String HELP_CON_PROV_POLICY_SINGLE_CHANNEL_GUEST_USER = "help_con_prov_policy_single_channel_guest_user";
	
	public static final String HELP_CON_PROV_POLICY_SLACK_CHANNEL_DISPLAYNAME = "help_con_prov_policy_slack_channel_displayName";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_CHANNEL_ORG_WIDE = "help_con_prov_policy_slack_channel_org_wide";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_CHANNEL_TEAM_ID = "help_con_prov_policy_slack_channel_team_id";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_DEPARTMENT = "help_con_prov_policy_slack_department";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_DISPLAYNAME = "help_con_prov_policy_slack_displayName";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_EMAIL = "help_con_prov_policy_slack_email";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_EMPLOYEENUMBER = "help_con_prov_policy_slack_employeeNumber";
	
	public static final String HELP_CON_PROV_POLICY_SLACK_FIRSTNAME = "help_con_prov_policy_slack_firstName";
	
	public static final String HELP_CON_PROV_POLICY_SLACK_GROUP_DISPLAYNAME = "help_con_prov_policy_slack_group_displayName";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_INCLUDE_CREATOR = "help_con_prov_policy_slack_include_creator";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_LASTNAME = "help_con_prov_policy_slack_lastName";
	
	public static final String HELP_CON_PROV_POLICY_SLACK_LOCALE = "help_con_prov_policy_slack_locale";
	
	public static final String HELP_CON_PROV_POLICY_SLACK_PASSWORD = "help_con_prov_policy_slack_password";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_TIMEZONE = "help_con_prov_policy_slack_timezone";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_USERNAME = "help_con_prov_policy_slack_userName";
    
	public static final String HELP_CON_PROV_POLICY_SLACK_USERTYPE = "help_con_prov_policy_slack_userType";

    /**
     * There is no public modifier here, but on an interface field that changes nothing. This
     * constant is exactly as visible as its neighbours.
     */
    static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_AUTHORIZATION = "help_con_prov_policy_solaris_direct_authorization";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_COMMENT = "help_con_prov_policy_solaris_direct_comment";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_FORCE_PSWD = "help_con_prov_policy_solaris_direct_force_pswd";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP = "help_con_prov_policy_solaris_direct_group";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_DUP = "help_con_prov_policy_solaris_direct_group_dup";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_ID = "help_con_prov_policy_solaris_direct_group_id";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_GROUP_NAME = "help_con_prov_policy_solaris_direct_group_name";
    
	/**
	 * HOME and HOME_DIR are separate keys with separate values, and neither one stands in for the
	 * other.
	 */
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_HOME = "help_con_prov_policy_solaris_direct_home";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_HOME_DIR = "help_con_prov_policy_solaris_direct_home_dir";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_LOCK = "help_con_prov_policy_solaris_direct_lock";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PASSWORD = "help_con_prov_policy_solaris_direct_password";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PROFILES = "help_con_prov_policy_solaris_direct_profiles";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PROJECT = "help_con_prov_policy_solaris_direct_project";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MAX_TIME = "help_con_prov_policy_solaris_direct_pswd_max_time";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_MIN_TIME = "help_con_prov_policy_solaris_direct_pswd_min_time";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_PSWD_TIME = "help_con_prov_policy_solaris_direct_pswd_time";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_SHELL = "help_con_prov_policy_solaris_direct_shell";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_DUP = "help_con_prov_policy_solaris_direct_user_dup";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_EXP = "help_con_prov_policy_solaris_direct_user_exp";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_ID = "help_con_prov_policy_solaris_direct_user_id";
	
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_NAME = "help_con_prov_policy_solaris_direct_user_name";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_DIRECT_USER_PERIOD = "help_con_prov_policy_solaris_direct_user_period";
    
	public static final String HELP_CON_PROV_POLICY_SOLARIS_FULL_GROUP = "help_con_prov_policy_solaris_full_group";
    
	/**
	 * Each value must stay letter-for-letter as written, including its spelling and case. Any edit
	 * to the string, even one that only tidies the spelling, yields a new key. The entry it names
	 * then has to be renamed in step.
	 */
	public static final String HELP_CON_PROV_POLICY_SP_ACOUNTNAME = "help_con_prov_policy_sp_AcountName";
	
	public static final String HELP_CON_PROV_POLICY_SP_ALLOWMEMBERSHIP = "help_con_prov_policy_sp_AllowMembership";
	
	public static final String HELP_CON_PROV_POLICY_SP_AUTOACCEPT = "help_con_prov_policy_sp_AutoAccept";
	
	public static final String HELP_CON_PROV_POLICY_SP_DEFAULTUSER = "help_con_prov_policy_sp_DefaultUser";
	
	public static final String HELP_CON_PROV_POLICY_SP_EDITMEMBERSHIP = "help_con_prov_policy_sp_EditMembership";
    
	public static final String HELP_CON_PROV_POLICY_SP_EMAILREQUEST = "help_con_prov_policy_sp_EmailRequest";
    
	public static final String HELP_CON_PROV_POLICY_SP_OWNER = "help_con_prov_policy_sp_Owner";
    
	public static final String HELP_CON_PROV_POLICY_SP_VIEWMEMBERSHIP = "help_con_prov_policy_sp_ViewMembership";
    
	/**
	 * Entries run in constant-name order, with an underscore ranking before any letter. That is
	 * why the SP_ group comes ahead of the SPOL_ group. New keys go at their sorted place inside
	 * their group.
	 */
	public static final String HELP_CON_PROV_POLICY_SPOL_ADAZUREGROUP = "help_con_prov_policy_spol_ADAzureGroup";
    
	public static final String HELP_CON_PROV_POLICY_SPOL_ALLOW_REQUEST = "help_con_prov_policy_spol_Allow_Request";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_AUTO_ACCEPT_MEMBERSHIP = "help_con_prov_policy_spol_Auto_Accept_Membership";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_DESCRIPTION = "help_con_prov_policy_spol_Description";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_EDIT_MEMBERSHIP = "help_con_prov_policy_spol_Edit_Membership";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_OWNWERTITLE = "help_con_prov_policy_spol_OwnwerTitle";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_REQUEST_EMAIL = "help_con_prov_policy_spol_Request_Email";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_SITECOLLECTION = "help_con_prov_policy_spol_SiteCollection";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_TITLE = "help_con_prov_policy_spol_Title";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_USERNAME = "help_con_prov_policy_spol_UserName";
	
	public static final String HELP_CON_PROV_POLICY_SPOL_VIEW_MEMBERSHIP = "help_con_prov_policy_spol_View_Membership";
	
	public static final String HELP_CON_PROV_POLICY_TSS_LDAP_CONSOLE = "help_con_prov_policy_tss_ldap_console";
	
	public static final String HELP_CON_PROV_POLICY_TSS_LDAP_DEPARTMENT = "help_con_prov_policy_tss_ldap_department";
    
	public static final String HELP_CON_PROV_POLICY_TSS_LDAP_FACILITIES = "help_con_prov_policy_tss_ldap_facilities";
    
	public static final String HELP_CON_PROV_POLICY_TSS_LDAP_TSOLPROC = "help_con_prov_policy_tss_ldap_tsolproc";
    
	public static final String HELP_CON_PROV_POLICY_TSS_LDAP_USER_DN = "help_con_prov_policy_tss_ldap_user_DN";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ACCTOLOAD = "help_con_prov_policy_user_create_acctoload";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_DEF_LANGU = "help_con_prov_policy_user_create_concur_def_langu";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_EMAIL = "help_con_prov_policy_user_create_concur_email";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_EMP_ID = "help_con_prov_policy_user_create_concur_emp_id";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_FIRST_NAME = "help_con_prov_policy_user_create_concur_first_name";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_LAST_NAME = "help_con_prov_policy_user_create_concur_last_name";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_LOGIN_NAME = "help_con_prov_policy_user_create_concur_login_name";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_REG_OF_RESIDENCE = "help_con_prov_policy_user_create_concur_reg_of_residence";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONCUR_REIMB_CURR = "help_con_prov_policy_user_create_concur_reimb_curr";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONNTODB = "help_con_prov_policy_user_create_conntodb";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CONNTOQUIESDB = "help_con_prov_policy_user_create_conntoquiesdb";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CREEXTROUTINE = "help_con_prov_policy_user_create_creextroutine";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CREPKG = "help_con_prov_policy_user_create_crepkg";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CRESCHEMA = "help_con_prov_policy_user_create_creschema";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_CRETAB = "help_con_prov_policy_user_create_cretab";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_DBADMAUTH = "help_con_prov_policy_user_create_dbadmauth";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_COUNTRY = "help_con_prov_policy_user_create_fieldglass_country";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DISPLAY_NAME = "help_con_prov_policy_user_create_fieldglass_display_name";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DIVISION = "help_con_prov_policy_user_create_fieldglass_division";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMAIL = "help_con_prov_policy_user_create_fieldglass_email";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMPLOYEE_ID = "help_con_prov_policy_user_create_fieldglass_employee_id";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_FIRST_NAME = "help_con_prov_policy_user_create_fieldglass_first_name";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LAST_NAME = "help_con_prov_policy_user_create_fieldglass_last_name";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_AUTH_TYPE = "help_con_prov_policy_user_create_fieldglass_login_auth_type";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_NAME = "help_con_prov_policy_user_create_fieldglass_login_name";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_MANAGER = "help_con_prov_policy_user_create_fieldglass_manager";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_FIELDGLASS_PHONE_NUMBER = "help_con_prov_policy_user_create_fieldglass_phone_number";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_EMAIL = "help_con_prov_policy_user_create_grc_email";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_FIRSTNAME = "help_con_prov_policy_user_create_grc_firstname";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_LASTNAME = "help_con_prov_policy_user_create_grc_lastname";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_MANAGERID = "help_con_prov_policy_user_create_grc_managerid";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_SYSTEM = "help_con_prov_policy_user_create_grc_system";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_GRC_USERID = "help_con_prov_policy_user_create_grc_userid";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_DESC = "help_con_prov_policy_user_create_oracle_ebs_desc";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_ED = "help_con_prov_policy_user_create_oracle_ebs_ed";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_EMPLOYEE_ID = "help_con_prov_policy_user_create_oracle_ebs_employee_id";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_EXP = "help_con_prov_policy_user_create_oracle_ebs_pass_exp";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_NOD = "help_con_prov_policy_user_create_oracle_ebs_pass_nod";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_PERMANENT = "help_con_prov_policy_user_create_oracle_ebs_pass_permanent";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_SD = "help_con_prov_policy_user_create_oracle_ebs_sd";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERNAME = "help_con_prov_policy_user_create_oracle_ebs_username";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERPASSWORD = "help_con_prov_policy_user_create_oracle_ebs_userpassword";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_REGROUTINE = "help_con_prov_policy_user_create_regroutine";
	
	/**
	 * The same ordering puts SAP_HANA_ before SAPEP_, since the underscore after SAP sorts ahead
	 * of the E.
	 */
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_DISABLE_PASSWORD = "help_con_prov_policy_user_create_sap_hana_disable_password";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_EMAILADDRESS = "help_con_prov_policy_user_create_sap_hana_emailaddress";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_EXTERNALIDENTIFIER = "help_con_prov_policy_user_create_sap_hana_externalidentifier";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_KERBEROS = "help_con_prov_policy_user_create_sap_hana_kerberos";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_PWDCHANGE = "help_con_prov_policy_user_create_sap_hana_pwdchange";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_RESTRICTED = "help_con_prov_policy_user_create_sap_hana_restricted";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML = "help_con_prov_policy_user_create_sap_hana_saml";
    
	/**
	 * Two values are nearly identical: the one below is this value plus "_any". An exact string
	 * comparison keeps them apart. A match on the start of the string alone would pick up both.
	 */
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER = "help_con_prov_policy_user_create_sap_hana_saml_externalidentifier";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER_ANY = "help_con_prov_policy_user_create_sap_hana_saml_externalidentifier_any";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDER = "help_con_prov_policy_user_create_sap_hana_saml_provider";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_TIMEZONE = "help_con_prov_policy_user_create_sap_hana_timezone";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERNAME = "help_con_prov_policy_user_create_sap_hana_username";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERPASSWORD = "help_con_prov_policy_user_create_sap_hana_userpassword";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDFROM = "help_con_prov_policy_user_create_sap_hana_validfrom";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDUNTIL = "help_con_prov_policy_user_create_sap_hana_validuntil";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_CELLPHONE = "help_con_prov_policy_user_create_sapep_cellphone";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_CITY = "help_con_prov_policy_user_create_sapep_city";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_COUNTRY = "help_con_prov_policy_user_create_sapep_country";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_DEPARTMENT = "help_con_prov_policy_user_create_sapep_department";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_DISPNAME = "help_con_prov_policy_user_create_sapep_dispname";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_EMAIL = "help_con_prov_policy_user_create_sapep_email";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_FAX = "help_con_prov_policy_user_create_sapep_fax";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_FIRSTNAME = "help_con_prov_policy_user_create_sapep_firstname";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_JOBTITLE = "help_con_prov_policy_user_create_sapep_jobtitle";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_LASTNAME = "help_con_prov_policy_user_create_sapep_lastname";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_LOCK_STATUS = "help_con_prov_policy_user_create_sapep_lock_status";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_PASSWORD = "help_con_prov_policy_user_create_sapep_password";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_SALUTAION = "help_con_prov_policy_user_create_sapep_salutaion";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_SECURITY_TYPE = "help_con_prov_policy_user_create_sapep_security_type";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_STATE = "help_con_prov_policy_user_create_sapep_state";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_STREET = "help_con_prov_policy_user_create_sapep_street";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_TELEPHONE = "help_con_prov_policy_user_create_sapep_telephone";
	
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_TITLE = "help_con_prov_policy_user_create_sapep_title";
    
	public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_UNIQUE_NAME = "help_con_prov_policy_user_create_sapep_unique_name";
}
