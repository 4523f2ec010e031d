package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only string constants, which Java makes implicitly public, static and final in an
 * interface. Each value is a constant expression, so the compiler copies the literal into every
 * class that reads it. Editing a value therefore changes nothing in already-compiled users until
 * they are recompiled too.
 */
@Untraced
public interface MessageKeys {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // CONNECTOR PROVISIONING
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String CON_PROV_POLICY_USER_CREATE_CREEXTROUTINE = "con_prov_policy_user_create_creextroutine";
    /**
     * Apart from the groups marked below, each value is the constant name in lower case. For
     * example, CON_PROV_POLICY_USER_CREATE_CREPKG holds "con_prov_policy_user_create_crepkg". The
     * value is what gets matched, so a constant can be renamed without touching its value, but not
     * the other way round.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_CREPKG = "con_prov_policy_user_create_crepkg";
    public static final String CON_PROV_POLICY_USER_CREATE_CRESCHEMA = "con_prov_policy_user_create_creschema";
    public static final String CON_PROV_POLICY_USER_CREATE_CRETAB = "con_prov_policy_user_create_cretab";
    public static final String CON_PROV_POLICY_USER_CREATE_DBADMAUTH = "con_prov_policy_user_create_dbadmauth";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_COUNTRY = "con_prov_policy_user_create_fieldglass_country";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DISPLAY_NAME = "con_prov_policy_user_create_fieldglass_display_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_DIVISION = "con_prov_policy_user_create_fieldglass_division";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMAIL = "con_prov_policy_user_create_fieldglass_email";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_EMPLOYEE_ID = "con_prov_policy_user_create_fieldglass_employee_id";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_FIRST_NAME = "con_prov_policy_user_create_fieldglass_first_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LAST_NAME =  "con_prov_policy_user_create_fieldglass_last_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_AUTH_TYPE = "con_prov_policy_user_create_fieldglass_login_auth_type";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_LOGIN_NAME = "con_prov_policy_user_create_fieldglass_login_name";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_MANAGER = "con_prov_policy_user_create_fieldglass_manager";
    public static final String CON_PROV_POLICY_USER_CREATE_FIELDGLASS_PHONE_NUMBER = "con_prov_policy_user_create_fieldglass_phone_number";
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_EMAIL = "con_prov_policy_user_create_grc_email";
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_FIRSTNAME = "con_prov_policy_user_create_grc_firstname";
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_LASTNAME = "con_prov_policy_user_create_grc_lastname";
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_MANAGERID = "con_prov_policy_user_create_grc_managerid";
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_SYSTEM = "con_prov_policy_user_create_grc_system";
    public static final String CON_PROV_POLICY_USER_CREATE_GRC_USERID = "con_prov_policy_user_create_grc_userid";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_DESC = "con_prov_policy_user_create_oracle_ebs_desc";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_ED = "con_prov_policy_user_create_oracle_ebs_ed";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_EMPLOYEE_ID = "con_prov_policy_user_create_oracle_ebs_employee_id";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_EXP = "con_prov_policy_user_create_oracle_ebs_pass_exp";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_NOD = "con_prov_policy_user_create_oracle_ebs_pass_nod";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_PASS_PERMANENT = "con_prov_policy_user_create_oracle_ebs_pass_permanent";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_SD = "con_prov_policy_user_create_oracle_ebs_sd";
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERNAME = "con_prov_policy_user_create_oracle_ebs_username";
    /**
     * Like the other PASSWORD constants here, this holds only a key name, never a password value.
     */
    public static final String CON_PROV_POLICY_USER_CREATE_ORACLE_EBS_USERPASSWORD = "con_prov_policy_user_create_oracle_ebs_userpassword";
    public static final String CON_PROV_POLICY_USER_CREATE_REGROUTINE = "con_prov_policy_user_create_regroutine";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_DISABLE_PASSWORD = "con_prov_policy_user_create_sap_hana_disable_password";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_EMAILADDRESS = "con_prov_policy_user_create_sap_hana_emailaddress";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_EXTERNALIDENTIFIER = "con_prov_policy_user_create_sap_hana_externalidentifier";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_KERBEROS = "con_prov_policy_user_create_sap_hana_kerberos";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_PWDCHANGE = "con_prov_policy_user_create_sap_hana_pwdchange";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_RESTRICTED = "con_prov_policy_user_create_sap_hana_restricted";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML = "con_prov_policy_user_create_sap_hana_saml";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER = "con_prov_policy_user_create_sap_hana_saml_externalidentifier";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_EXTERNALIDENTIFIER_ANY = "con_prov_policy_user_create_sap_hana_saml_externalidentifier_any";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_SAML_PROVIDER = "con_prov_policy_user_create_sap_hana_saml_provider";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_TIMEZONE = "con_prov_policy_user_create_sap_hana_timezone";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERNAME = "con_prov_policy_user_create_sap_hana_username";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_USERPASSWORD = "con_prov_policy_user_create_sap_hana_userpassword";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDFROM = "con_prov_policy_user_create_sap_hana_validfrom";
    public static final String CON_PROV_POLICY_USER_CREATE_SAP_HANA_VALIDUNTIL = "con_prov_policy_user_create_sap_hana_validuntil";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_CELLPHONE = "con_prov_policy_user_create_sapep_cellphone";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_CITY = "con_prov_policy_user_create_sapep_city";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_COUNTRY = "con_prov_policy_user_create_sapep_country";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_DEPARTMENT = "con_prov_policy_user_create_sapep_department";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_DISPNAME = "con_prov_policy_user_create_sapep_dispname";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_EMAIL = "con_prov_policy_user_create_sapep_email";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_FAX = "con_prov_policy_user_create_sapep_fax";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_FIRSTNAME = "con_prov_policy_user_create_sapep_firstname";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_JOTITLE = "con_prov_policy_user_create_sapep_jotitle";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_LASTNAME = "con_prov_policy_user_create_sapep_lastname";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_LOCK_STATUS = "con_prov_policy_user_create_sapep_lock_status";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_PASSWORD = "con_prov_policy_user_create_sapep_password";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_SALUTATION = "con_prov_policy_user_create_sapep_salutation";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_SECURITY_TYPE = "con_prov_policy_user_create_sapep_security_type";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_STATE = "con_prov_policy_user_create_sapep_state";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_STREET = "con_prov_policy_user_create_sapep_street";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_TELEPHONE = "con_prov_policy_user_create_sapep_telephone";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_TITLE = "con_prov_policy_user_create_sapep_title";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_UNIQUE_NAME = "con_prov_policy_user_create_sapep_unique_name";
    public static final String CON_PROV_POLICY_USER_CREATE_SAPEP_ZIP = "con_prov_policy_user_create_sapep_zip";
    public static final String CON_PROV_POLICY_USER_CREATE_SECADM = "con_prov_policy_user_create_secadm";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USEREMAIL = "con_prov_policy_user_create_sf_useremail";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERFIRSTNAME = "con_prov_policy_user_create_sf_userfirstname";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERID = "con_prov_policy_user_create_sf_userid";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERLASTNAME = "con_prov_policy_user_create_sf_userlastname";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERNAME = "con_prov_policy_user_create_sf_username";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERPASSWORD = "con_prov_policy_user_create_sf_userpassword";
    public static final String CON_PROV_POLICY_USER_CREATE_SF_USERSTATUS = "con_prov_policy_user_create_sf_userstatus";
    public static final String CON_PROV_POLICY_USER_CREATE_USERLASTNM = "con_prov_policy_user_create_userlastnm";
    public static final String CON_PROV_POLICY_USER_CREATE_USERNAME = "con_prov_policy_user_create_username";
    public static final String CON_PROV_POLICY_USER_CREATE_USERNAMEDB = "con_prov_policy_user_create_usernamedb";
    public static final String CON_PROV_POLICY_USER_CREATE_USERPASSWORD = "con_prov_policy_user_create_userpassword";
    public static final String CON_PROV_POLICY_USER_ID = "con_prov_policy_user_id";
    public static final String CON_PROV_POLICY_USER_NAME = "con_prov_policy_user_name";
    /**
     * This group breaks the lower-case rule: the part after "con_prov_policy_wl_" keeps its own
     * capitalisation, as in "Description" and "DirectoryPath". String keys in Java maps and
     * bundles compare case-sensitively, so a lower-cased copy of one of these values would not
     * match.
     */
    public static final String CON_PROV_POLICY_WL_DESCRIPTION = "con_prov_policy_wl_Description";
    public static final String CON_PROV_POLICY_WL_DIRECTORYPATH = "con_prov_policy_wl_DirectoryPath";
    public static final String CON_PROV_POLICY_WL_DISABLE = "con_prov_policy_wl_Disable";
    public static final String CON_PROV_POLICY_WL_FULLNAME = "con_prov_policy_wl_FullName";
    public static final String CON_PROV_POLICY_WL_GROUPMEMBERS = "con_prov_policy_wl_GroupMembers";
    public static final String CON_PROV_POLICY_WL_GROUPTYPE = "con_prov_policy_wl_GroupType";
    public static final String CON_PROV_POLICY_WL_PASSWORD = "con_prov_policy_wl_Password";
    public static final String CON_PROV_POLICY_WL_PASSWORDEXPIRED = "con_prov_policy_wl_PasswordExpired";
    public static final String CON_PROV_POLICY_WL_PASSWORDNEVEREXPIRES = "con_prov_policy_wl_PasswordNeverExpires";
    public static final String CON_PROV_POLICY_WL_PASSWORDUNCHANGEABLE = "con_prov_policy_wl_PasswordUnchangeable";
    /**
     * Unlike its neighbours, this value's suffix starts with a lower-case letter ("objectSid"),
     * and the one below mixes cases ("sAMAccountName"). Keep both exactly as written.
     */
    public static final String CON_PROV_POLICY_WL_OBJECTSID = "con_prov_policy_wl_objectSid";
    public static final String CON_PROV_POLICY_WL_SAMACCOUNTNAME = "con_prov_policy_wl_sAMAccountName";
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_DETAILS = "con_prov_policy_zendesk_account_details";
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_EMAIL = "con_prov_policy_zendesk_account_email";
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_NAME = "con_prov_policy_zendesk_account_name";
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_NOTES = "con_prov_policy_zendesk_account_notes";
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_ROLE = "con_prov_policy_zendesk_account_role";
    public static final String CON_PROV_POLICY_ZENDESK_ACCOUNT_VERIFIED = "con_prov_policy_zendesk_account_verified";
    public static final String CON_PROV_POLICY_ZENDESK_GROUP_DESCRIPTION = "con_prov_policy_zendesk_group_description";
    public static final String CON_PROV_POLICY_ZENDESK_GROUP_NAME = "con_prov_policy_zendesk_group_name";
    public static final String CON_PROV_POLICY_ZENDESK_ORGANIZATION_DETAILS = "con_prov_policy_zendesk_organization_details";
    public static final String CON_PROV_POLICY_ZENDESK_ORGANIZATION_NAME = "con_prov_policy_zendesk_organization_name";
    public static final String CON_PROV_POLICY_ZENDESK_ORGANIZATION_NOTES = "con_prov_policy_zendesk_organization_notes";
    /**
     * The value repeats the spelling of the constant name letter for letter. Any entry it is
     * matched against must use that same spelling.
     */
    public static final String CON_PROV_POLICY_ZENDESK_ROLE_DECRIPTION = "con_prov_policy_zendesk_role_decription";
    public static final String CON_PROV_POLICY_ZENDESK_ROLE_NAME = "con_prov_policy_zendesk_role_name";
    /**
     * This group uses the prefix "con_prov_snowflake_" with no "policy" segment. A value here
     * cannot be built by adding a field name to the prefix used above.
     */
    public static final String CON_PROV_SNOWFLAKE_DEFAULT_ROLE = "con_prov_snowflake_default_role";
    /**
     * The value stays in lower case even though the name has no space before the equals sign.
     * Spacing in the declaration has no effect on the key.
     */
    public static final String CON_PROV_SNOWFLAKE_DEFAULT_SECONDARY_ROLES= "con_prov_snowflake_default_secondary_roles";
    public static final String CON_PROV_SNOWFLAKE_DEFAULT_WAREHOUSE = "con_prov_snowflake_default_warehouse";
    public static final String CON_PROV_SNOWFLAKE_DISABLED = "con_prov_snowflake_disabled";
    public static final String CON_PROV_SNOWFLAKE_DISPLAY_NAME = "con_prov_snowflake_display_name";
    public static final String CON_PROV_SNOWFLAKE_EMAIL = "con_prov_snowflake_email";
    public static final String CON_PROV_SNOWFLAKE_FIRSTNAME = "con_prov_snowflake_firstname";
    public static final String CON_PROV_SNOWFLAKE_LASTNAME = "con_prov_snowflake_lastname";
    public static final String CON_PROV_SNOWFLAKE_LOGIN_NAME = "con_prov_snowflake_login_name";
    public static final String CON_PROV_SNOWFLAKE_MUST_CHANGE_PASSWORD = "con_prov_snowflake_must_change_password";
    public static final String CON_PROV_SNOWFLAKE_NAME = "con_prov_snowflake_name";
    public static final String CON_PROV_SNOWFLAKE_PASSWORD = "con_prov_snowflake_password";

    /**
     * From here to the next heading, the keys use "con_" prefixes other than "con_prov". The
     * section heading does not limit which prefixes live under it.
     */
    public static final String CON_SAP_GRC_PARTIAL_PROVISIONING_CONFIG_ERROR = "con_sap_grc_partial_provisioning_config_error";
    public static final String CON_SIQ_ALERT_HEADER = "con_siq_alert_header";
    public static final String CON_SIQ_UNSTRUCT_HEADER = "con_siq_unstruct_header";
    public static final String CON_SLACK_API_HOST_NAME = "con_slack_api_host_name";
    public static final String CON_SLACK_API_TOKEN = "con_slack_api_token";
    public static final String CON_TEMPLATE_ATLASSIAN_DISPLAY_NAME = "con_template_atlassian_display_name";
    public static final String CON_TEMPLATE_ATLASSIAN_EMAIL_ADDRESS = "con_template_atlassian_email_address";
    public static final String CON_TEMPLATE_ATLASSIAN_GROUP_NAME = "con_template_atlassian_group_name";
    public static final String CON_TEMPLATE_ATLASSIAN_NAME = "con_template_atlassian_name";
    public static final String CON_TEMPLATE_ATLASSIAN_NOTIFICATION = "con_template_atlassian_notification";
    public static final String CON_TEMPLATE_ATLASSIAN_PASSWORD = "con_template_atlassian_password";
    

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Condition Builder
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String CONDITION_BUILDER = "condition_builder";
    /**
     * Two constants with the same value compile without error, but two with the same name do not.
     * The compiler only catches name clashes, so check values by hand when adding entries.
     */
    public static final String CONDITION_EDIT_TITLE = "condition_edit_title";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  CONFIRMATION TITLES AND TEXT
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String CONF_DELETE_WIN_TEXT = "conf_delete_win_text";
    /**
     * The "conf_" prefix is shared by this section and the Configuration section below. The prefix
     * alone does not say which section a key belongs to.
     */
    public static final String CONF_DELETE_WIN_TITLE = "conf_delete_win_title";
    public static final String CONF_RESTART_WIN_TEXT = "conf_restart_win_text";
    public static final String CONF_RESTART_WIN_TITLE = "conf_restart_win_title";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Configuration
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String CONF_TIME_PERIOD = "conf_time_period";
    /**
     * The plural form is a separate key, not derived from CONF_TIME_PERIOD. Both must exist
     * wherever these values are looked up.
     */
    public static final String CONF_TIME_PERIODS = "conf_time_periods";
    public static final String CONFIGURATION = "configuration";
    public static final String CONFIGURE_SCOPES = "configure_scopes";
    public static final String CONFIGURE_SYSTEM_SETTINGS = "configure_system_settings";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Confirmations
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String CONFIRM_ATTR_DELETION = "confirm_attr_deletion";
    public static final String CONFIRM_CANCEL_MSG = "confirm_cancel_msg";
    public static final String CONFIRM_CANCEL_TITLE = "confirm_cancel_title";
    public static final String CONFIRM_CATEGORY_DELETE = "confirm_category_delete";
    public static final String CONFIRM_CHANGE_FILTER = "confirm_change_filter";
    public static final String CONFIRM_DELETE = "confirm_delete";
    public static final String CONFIRM_DELETE_ATTRIBUTES = "confirm_delete_attributes";
    public static final String CONFIRM_DELETE_OF = "confirm_delete_of";
    public static final String CONFIRM_DELETE_SEARCH = "confirm_delete_search";
    public static final String CONFIRM_DEPENDANT_DECISIONS = "confirm_dependant_decisions";
    public static final String CONFIRM_DUPLICATE_SCOPE = "confirm_duplicate_scope";
    public static final String CONFIRM_LEAVE_PAGE = "confirm_leave_page";
    /**
     * This sits with the confirmation keys but shares the "password" field name with several
     * connector keys above. Each has a distinct value, so none can stand in for another.
     */
    public static final String CONFIRM_PASSWORD = "confirm_password";
    public static final String CONFIRM_POLICY_DELETE = "confirm_policy_delete";
    public static final String CONFIRM_REVOKE_ACCOUNT_REMOVAL = "confirm_revoke_account_removal";
    public static final String CONFIRM_RUN_SIMULATION = "confirm_run_simulation";
    public static final String CONFIRM_SAVE_MSG = "confirm_save_msg";
    public static final String CONFIRM_SAVE_TITLE = "confirm_save_title";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Connector Test
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String CONN_TEST_CONNECTING_TO_APP = "conn_test_connecting_to_app";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Connections
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String CONNECTED = "connected";
    /**
     * These values carry no section prefix. They must stay distinct from every other value in the
     * interface, because only an exact string tells them apart.
     */
    public static final String CONNECTION_PASSWORD = "connection_password";
    public static final String CONNECTION_USER = "connection_user";
    public static final String CONNECTOR_TYPE_ACCOUNT = "connector_type_account";


    /**
     * The three keys from here down sit under no section heading. Their values follow the plain
     * lower-case rule.
     */
    public static final String CONSTRAINTS = "constraints";
    public static final String CONT_OWNER_CERTIFIER = "cont_owner_certifier";
    public static final String CONTINUED = "continued";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Copyright message
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String COPY_RIGHT = "copy_right";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Correlation
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    
    public static final String CORRELATION = "correlation";
    public static final String CORRELATION_RULE = "correlation_rule";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Corwiz
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /*
     * Corwiz Page Titles and message
     */
    public static final String CORWIZ_ACCOUNT_CORRELATION_SUBTITLE = "corwiz_account_correlation_subtitle";
    /**
     * All Corwiz values begin with "corwiz_". The name segments after it map one-to-one onto the
     * value segments, except for the operator keys marked below.
     */
    public static final String CORWIZ_APPATTR = "corwiz_appattr";

    /*
     * Corwiz Attribute step messages
     */
    public static final String CORWIZ_ATT_EXAMPLE = "corwiz_att_example";
    public static final String CORWIZ_ATT_INTRO = "corwiz_att_intro";
    public static final String CORWIZ_ATT_NEW = "corwiz_att_new";
    public static final String CORWIZ_ATT_NEXT = "corwiz_att_next";
    public static final String CORWIZ_ATT_NOTE = "corwiz_att_note";
    public static final String CORWIZ_ATT_SUMMARY = "corwiz_att_summary";
    public static final String CORWIZ_ATT_TITLE = "corwiz_att_title";

    /*
     * Corwiz buttons
     */
    public static final String CORWIZ_BUTTON_CANCEL = "corwiz_button_cancel";
    public static final String CORWIZ_BUTTON_NEXT = "corwiz_button_next";
    /**
     * The missing space before the equals sign has no effect: the value is "corwiz_button_prev",
     * matching the lower-case rule.
     */
    public static final String CORWIZ_BUTTON_PREV= "corwiz_button_prev";
    public static final String CORWIZ_BUTTON_SAVE = "corwiz_button_save";


    /*
     * Corwiz Condition step messages
     */
    public static final String CORWIZ_COND_ASK = "corwiz_cond_ask";
    public static final String CORWIZ_COND_CONDITIONS = "corwiz_cond_conditions";
    public static final String CORWIZ_COND_CURRENT = "corwiz_cond_current";
    public static final String CORWIZ_COND_EXAMPLE = "corwiz_cond_example";
    public static final String CORWIZ_COND_IDENTITY = "corwiz_cond_identity";
    public static final String CORWIZ_COND_INTRO = "corwiz_cond_intro";
    public static final String CORWIZ_COND_NEW = "corwiz_cond_new";
    public static final String CORWIZ_COND_NOTE = "corwiz_cond_note";
    public static final String CORWIZ_COND_SELECT_IDENTITY = "corwiz_cond_select_identity";
    public static final String CORWIZ_COND_SUMMARY = "corwiz_cond_summary";
    public static final String CORWIZ_COND_SUMMARY_NEXT = "corwiz_cond_summary_next";
    public static final String CORWIZ_COND_TITLE = "corwiz_cond_title";

    /*
     * Corwiz condition operators
     */
    public static final String CORWIZ_CONDITION_EMPTY = "corwiz_condition_empty";
    /**
     * This value keeps a capital W ("endsWith"), and the starts-with key below keeps a capital W
     * too. A lower-cased copy would not match, because string keys compare case-sensitively.
     */
    public static final String CORWIZ_CONDITION_ENDSWITH = "corwiz_condition_endsWith";
    public static final String CORWIZ_CONDITION_EQUAL = "corwiz_condition_equal";
    public static final String CORWIZ_CONDITION_LIKE = "corwiz_condition_like";
    public static final String CORWIZ_CONDITION_NOTEQUAL = "corwiz_condition_notequal";
    public static final String CORWIZ_CONDITION_NOTNULL = "corwiz_condition_notnull";
    /**
     * NULL, NOTNULL and EMPTY are three separate keys with separate values. None is derived from
     * another, so each must have its own entry wherever these keys are resolved.
     */
    public static final String CORWIZ_CONDITION_NULL = "corwiz_condition_null";
    public static final String CORWIZ_CONDITION_SELECT = "corwiz_condition_select";
    public static final String CORWIZ_CONDITION_STARTSWITH = "corwiz_condition_startsWith";


    /*
     * Corwiz Current Condition messages
     */
    public static final String CORWIZ_CURRENT_EDIT = "corwiz_current_edit";
    /**
     * The constant name ends in NOCONFIG and the value in "noconfig" with no separator between the
     * words. Keep that form when referring to this key elsewhere.
     */
    public static final String CORWIZ_CURRENT_NOCONFIG = "corwiz_current_noconfig";

    /*
     * Corwiz dialog title
     */
    public static final String CORWIZ_DIALOG_TITLE = "corwiz_dialog_title";

}
