package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface that contains all the message key names referenced in web content. 
 *
 */
@Untraced
public interface MessageKeys {

    
    
    ////////////////////////////////////////////////////////////////////////////
    //
    // HELP
    //
    // NOTE: all help keys should begin with 'help_' so the help can be looked
    // up by key name
    //
    ////////////////////////////////////////////////////////////////////////////

    // Search related help
    String HELP_SEARCH_CRITERIA = "help_search_criteria";
    /**
     * Fields in an interface are implicitly public static final, and each of these is a
     * compile-time constant. Every class that uses one therefore compiles the string itself into
     * its own code, so a changed value takes effect in a caller only after that caller is
     * recompiled.
     */
    String HELP_SEARCH_FILTERS = "help_search_filters";
    String HELP_SEARCH_DISPLAY_FIELDS = "help_search_display_fields";
    
    // Self service auto registration
    String HELP_SELF_SERVICE_REGISTRATION = "help_self_service_registration";
    
    
    //////////////////////
    // SYSTEM CONFIG
    //////////////////////
    String HELP_SYS_CONFIG_FULL_TEXT_INTERVAL = "help_sys_config_full_text_interval";
    /**
     * Each value is its constant name in lower case, e.g. HELP_SYS_CONFIG_FULL_TEXT_AUTO_INDEX
     * becomes "help_sys_config_full_text_auto_index", and each begins with "help_" as the note
     * above requires. Keep that pattern for new keys so a key can be found from its constant name;
     * the SIQ collector user name key is the one value here that departs from it.
     */
    String HELP_SYS_CONFIG_FULL_TEXT_AUTO_INDEX = "help_sys_config_full_text_auto_index";
    String HELP_SYS_CONFIG_FULL_TEXT_PATH  = "help_sys_config_full_text_path";
    String HELP_SYS_CONFIG_FULL_TEXT_SEARCH= "help_sys_config_full_text_search";
    
    String HELP_SYS_CONFIG_ENABLE_BULK_REVOKE = "help_sys_config_enable_bulk_revoke";
    String HELP_SYS_CONFIG_ENABLE_BULK_REASSIGN = "help_sys_config_enable_bulk_reassign";
    String HELP_SYS_CONFIG_ENABLE_BULK_APPROVE = "help_sys_config_enable_bulk_approve";
    String HELP_SYS_CONFIG_ENABLE_BULK_CLEAR_DECISIONS = "help_sys_config_enable_bulk_clear_decisions";
    String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_REVOKE = "help_sys_config_enable_list_view_bulk_revoke";
    String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_REASSIGN = "help_sys_config_enable_list_view_bulk_reassign";
    String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_APPROVE = "help_sys_config_enable_list_view_bulk_approve";
    String HELP_SYS_CONFIG_ENABLE_LIST_VIEW_BULK_MITIGATE = "help_sys_config_enable_list_view_bulk_mitigate";
    String HELP_SYS_CONFIG_ENABLE_BULK_ALLOW_EXCEPTION = "help_sys_config_enable_bulk_allow_exception";
    String HELP_SYS_CONFIG_ENABLE_BULK_ACCOUNT_REVOCATION = "help_sys_config_enable_bulk_account_revocation";
    
    String HELP_SYS_CONFIG_ADDITIONAL_ACCOUNTS_APP = "help_sys_config_additional_accounts_app";
    String HELP_SYS_CONFIG_ACCOUNT_ONLY_APP = "help_sys_config_account_only_app";
    String HELP_SYS_CONFIG_REPORT_SEARCH_TYPE = "help_sys_config_report_search_type";

    String HELP_SYS_CONFIG_HASH_SECRETS = "help_sys_config_hash_secrets";
    String HELP_SYS_CONFIG_HASH_ITERATIONS = "help_sys_config_hash_iterations";

    /**
     * These two values use the segment "role_sun_date", while the reminder key below uses
     * "role_sunset". A text search for one spelling will not find the other.
     */
    String HELP_SYS_CONFIG_ENABLE_ROLE_SUN_DATE_ASSIGN = "help_sys_config_enable_role_sun_date_assign";
    String HELP_SYS_CONFIG_ENABLE_ROLE_SUN_DATE_ACTIVATE = "help_sys_config_enable_role_sun_date_activate";
    String HELP_SYS_CONFIG_ROLE_SUNSET_NOTIFICATION_DAYS_REMINDER = "help_sys_config_role_sunset_notification_days_reminder";
    
    // Workflow attributes
    String HELP_SYS_CONFIG_WORKFLOW_IDENTITY_UPDATE        = "help_sys_config_workflow_identity_update";
    String HELP_SYS_CONFIG_WORKFLOW_ATTRIBUTE_SYNC         = "help_sys_config_workflow_attribute_sync";
    String HELP_SYS_CONFIG_WORKFLOW_PASSWORD_INTERCEPT     = "help_sys_config_workflow_password_intercept";
    String HELP_SYS_CONFIG_WORKFLOW_MANAGED_ATTRIBUTE      = "help_sys_config_workflow_managed_attribute";
    String HELP_SYS_CONFIG_WORKFLOW_IDENTITY_CORRELATION   = "help_sys_config_workflow_identity_correlation";
    String HELP_SYS_CONFIG_WORKFLOW_IDENTITY_REFRESH       = "help_sys_config_workflow_identity_refresh";
    String HELP_SYS_CONFIG_WORKFLOW_ROLE                   = "help_sys_config_workflow_role";
    String HELP_SYS_CONFIG_WORKFLOW_SCHEDULED_ASSIGNMENT   = "help_sys_config_workflow_scheduled_assignment";
    String HELP_SYS_CONFIG_WORKFLOW_SCHEDULED_ROLE_ACTIVATION = "help_sys_config_workflow_scheduled_role_activation";

    // Cert Definition
    String HELP_SCHED_CERT_RUN_NOW      =  "help_sched_cert_run_now";

    // CERT GENERAL
    String HELP_SCHED_CERT_NAME_TEMPLATE            =  "help_sched_cert_name_template";
    String HELP_SCHED_CERT_SHORT_NAME_TEMPLATE      =  "help_sched_cert_short_name_template";
    String HELP_SCHED_CERT_TAGS                     =  "help_sched_cert_tags";
    String HELP_SCHED_CERT_MGR_NAME                 =  "help_sched_cert_mgr_name";
    String HELP_SCHED_CERT_MGR_RECIPIENT            =  "help_sched_cert_mgr_recipient";
    String HELP_SCHED_CERT_FREQ                     =  "help_sched_cert_freq";
    String HELP_SCHED_CERT_FREQ_EXEC                =  "help_sched_cert_freq_exec";
    String HELP_SCHED_CERT_FREQ_DUR                 =  "help_sched_cert_freq_dur";

    // CERT NOTIFICATION
    String HELP_SCHED_CERT_NOTIFICATIONS            =  "help_sched_cert_notifications";
    String HELP_SCHED_CERT_NOTIFICATIONS_START      =  "help_sched_cert_notifications_start";
    String HELP_SCHED_CERT_NOTIFICATIONS_FIRST_REMINDER    =  "help_sched_cert_notifications_first_reminder";
    String HELP_SCHED_CERT_NOTIFICATIONS_REMIND     =  "help_sched_cert_notifications_remind";
    String HELP_SCHED_CERT_NOTIFICATIONS_ESCALATE   =  "help_sched_cert_notifications_escalate";
    String HELP_SCHED_CERT_NOTIFICATIONS_ESCALATION_RULE    =  "help_sched_cert_notifications_escalation_rule";
    String HELP_SCHED_CERT_NOTIFICATIONS_ADDITIONAL_RECIPIENTS            =  "help_sched_cert_notifications_additional_recipients";
    String HELP_SCHED_CERT_NOTIFICATIONS_ADDITIONAL_RECIPIENTS_RULE       =  "help_sched_cert_notifications_additional_recipients_rule";
    /**
     * This key is distinct from HELP_SCHED_CERT_NOTIFICATIONS_ESCALATION_RULE and from
     * HELP_SCHED_CERT_OVERDUE_ESC_RULE; each names its own message.
     */
    String HELP_SCHED_CERT_ESC_RULE                 =  "help_sched_cert_esc_rule";
    String HELP_SCHED_CERT_NOTIFICATIONS_EMAIL_TEMPLATE                   =  "help_sched_cert_notifications_email_template";
    String HELP_SCHED_CERT_NOTIFY_REMEDIATION                =  "help_sched_cert_notify_remediation";
    
    
    String HELP_SCHED_CERT_ENABLE_STAGING           =  "help_sched_cert_enable_staging";
    String HELP_SCHED_CERT_ENABLE_PARTITIONING      =  "help_sched_cert_enable_partitioning";
    String HELP_SCHED_CERT_ENABLE_AUTO_SIGN_OFF_WHEN_NOTHING_TO_CERTIFY = "help_sched_cert_enable_auto_sign_off_when_nothing_to_certify";


    // CERT PREDELEGATION
    String HELP_SCHED_CERT_PREDELEGATION_RULE       =  "help_sched_cert_predelegation_rule";
    String HELP_SCHED_CERT_PREDELEGATION_EMAILS      =  "help_sched_cert_predelegation_emails";
	
	
    // CERT REMEDIATION
    String HELP_SCHED_CERT_END_PHASE_ENTER_RULE     =  "help_sched_cert_end_phase_enter_rule";
    String HELP_SCHED_CERT_REMEDIATION_PHASE_ENTER_RULE     =  "help_sched_cert_remediation_phase_enter_rule";
    String HELP_SCHED_CERT_DEL_REVIEW_REQ           =  "help_sched_cert_del_review_req";
    String HELP_SCHED_CERT_SIGN_OFF_APPROVER_RULE   =  "help_sched_cert_sign_off_approver_rule";
    String HELP_SCHED_CERT_REQUIRE_REASSIGNMENT_COMPLETION = "help_sched_cert_require_reassignment_completion";
    String HELP_SCHED_CERT_ENABLE_AUTO_SIGNOFF_ON_REASSIGNMENT = "help_sched_cert_enable_auto_signoff_on_reassignment";
    
    /**
     * Separate from HELP_SYSTEM_CONFIG_CERT_ENTITLEMENT_DISPLAY; each prefix points at its own
     * message.
     */
    String HELP_SCHED_CERT_ENTITLEMENT_DISPLAY = "help_sched_cert_entitlement_display";
    String HELP_SCHED_CERT_INCLUDE_ADDT_ENTS = "help_sched_cert_include_addt_ents";
    String HELP_SCHED_CERT_INCLUDE_ENTITLEMENTS_GRANTED_BY_ROLES = "help_sched_cert_include_entitlements_granted_by_roles";
    String HELP_SCHED_CERT_INCLUDE_IIQ_CAPABILITIES = "help_sched_cert_include_iiq_capabilities";
     String HELP_SCHED_CERT_INCLUDE_IIQ_SCOPES = "help_sched_cert_include_iiq_scopes";
    String HELP_SCHED_CERT_FILTER_LOGICAL_ENTITLEMENTS = "help_sched_cert_filter_logical_entitlements";
    String HELP_SCHED_CERT_IIQ_ELEVATED_ACCESS = "help_sched_cert_iiq_elevated_access";

    // Overdue escalation
    String HELP_SCHED_CERT_OVERDUE_ESC_EML_TEMPLATE = "help_sched_cert_overdue_esc_eml_template";
    /**
     * This key has no "cert" segment in either its name or its value, unlike the keys around it. A
     * search for "help_sched_cert_" will not find it.
     */
    String HELP_SCHED_OVERDUE_ESC = "help_sched_overdue_esc";
    String HELP_SCHED_CERT_OVERDUE_ESC_RULE = "help_sched_cert_overdue_esc_rule";
	
    // CERT EXCLUSION
    String HELP_SCHED_CERT_EXCLUDE_INACTIVE         =  "help_sched_cert_exclude_inactive";
    /**
     * A key with the same ending also exists under the "help_system_config_cert_" prefix. The two
     * are separate messages, one for scheduled certifications and one for system configuration,
     * and changing one text leaves the other as it was.
     */
    String HELP_SCHED_CERT_EXCLUDE_BASE_APP_ACCTS   =  "help_sched_cert_exclude_base_app_accts";
    String HELP_SCHED_CERT_INCLUDED_ACCESS          =  "help_sched_cert_included_access";
    String HELP_SCHED_CERT_INCLUDED_APPLICATIONS    =  "help_sched_cert_included_applications";
    String HELP_SCHED_CERT_SAVE_EXCLUSIONS          =  "help_sched_cert_save_exclusions";
    String HELP_SCHED_CERT_EXCLUSION_RULE           =  "help_sched_cert_exclusion_rule";
    String HELP_SCHED_CERT_INCLUDE_TARGET_PERMS     =  "help_sched_cert_include_target_perms";

    // CERT CHALLENGE
    String HELP_SCHED_CERT_CHLG                     =  "help_sched_cert_chlg";
    /**
     * Separate from HELP_SYSTEM_CONFIG_CHLG_DURATION, which is the system configuration key for a
     * challenge duration; the two texts are kept apart.
     */
    String HELP_SCHED_CERT_CHLG_DURATION            =  "help_sched_cert_chlg_duration";

    // CERT REMEDIATION
    String HELP_SCHED_CERT_REMED                    =  "help_sched_cert_remed";
    String HELP_SCHED_CERT_REMED_DURATION           =  "help_sched_cert_remed_duration";

    // CERT EMAIL
    String HELP_SCHED_CERT_EML                      =  "help_sched_cert_eml";
    String HELP_SCHED_CERT_EML_FREQ                 =  "help_sched_cert_eml_freq";
    String HELP_SCHED_CERT_EML_START                =  "help_sched_cert_eml_start";
    String HELP_SCHED_CERT_EML_TEMPLATE             =  "help_sched_cert_eml_template";
    String HELP_SCHED_CERT_ESC                      =  "help_sched_cert_esc";
    String HELP_SCHED_CERT_ESC_TRIGGER              =  "help_sched_cert_esc_trigger";
    String HELP_SCHED_CERT_ESC_EML_TEMPLATE         =  "help_sched_cert_esc_eml_template";
    /**
     * The "remed" keys mirror the plain escalation and email keys above them under their own
     * strings, so editing HELP_SCHED_CERT_ESC_TRIGGER's text does not change this group's text.
     */
    String HELP_SCHED_CERT_REMED_ESC                =  "help_sched_cert_remed_esc";
    String HELP_SCHED_CERT_REMED_ESC_TRIGGER        =  "help_sched_cert_remed_esc_trigger";
    String HELP_SCHED_CERT_REMED_ESC_EML_TEMPLATE            =  "help_sched_cert_remed_esc_eml_template";
    String HELP_SCHED_CERT_REMED_ESC_RULE                    =  "help_sched_cert_remed_esc_rule";

    String HELP_SCHED_CERT_REMED_EML                =  "help_sched_cert_remed_eml";
    String HELP_SCHED_CERT_REMED_EML_FREQ           =  "help_sched_cert_remed_eml_freq";
    String HELP_SCHED_CERT_REMED_EML_START          =  "help_sched_cert_remed_eml_start";
    String HELP_SCHED_CERT_REMED_EML_TEMPLATE       =  "help_sched_cert_remed_eml_template";
    String HELP_SCHED_CERT_REQ_EML                  =  "help_sched_cert_req_eml";
    String HELP_SCHED_CERT_REQ_EML_FREQ             =  "help_sched_cert_req_eml_freq";
    String HELP_SCHED_CERT_REQ_EML_TEMPLATE         =  "help_sched_cert_req_eml_template";
    
    String HELP_SCHED_CERT_OWNER                    = "help_sched_cert_owner";
    String HELP_SCHED_CERT_CERTIFIERS               = "help_sched_cert_certifiers";
    String HELP_SCHED_CERT_UNOWNED_DATA_OWNER       = "help_sched_cert_unowned_data_owner";
    String HELP_SCHED_CERT_SCOPE                    = "help_sched_cert_scope";
    String HELP_SCHED_CERT_SUB                      = "help_sched_cert_sub";
    String HELP_SCHED_CERT_SUB_FLATTEN              = "help_sched_cert_sub_flatten";
    String HELP_SCHED_CERT_SUB_COMPLETE             = "help_sched_cert_sub_complete";
    String HELP_SCHED_CERT_INCLUDE_UNOWNED_DATA     = "help_sched_cert_include_unowned_data";
    String HELP_SCHED_CERT_INCLUDE_CLASSIFICATIONS  = "help_sched_cert_include_classifications";
    String HELP_SCHED_CERT_INCLUDE_ROLES            = "help_sched_cert_include_roles";
    String HELP_SCHED_CERT_INCLUDE_POLICY_VIOLATIONS = "help_sched_cert_include_policy_violations";
    
    String HELP_SCHED_CERT_CHALLENGE_PHASE_ENTER_RULE = "help_sched_cert_challenge_phase_enter_rule";

    String HELP_SCHED_CERT_CERTIFY_EMPTY_ACCOUNTS = "help_sched_cert_certify_empty_accounts";
    /**
     * This key shares the ending "when_nothing_to_certify" with the automatic sign-off key in the
     * staging group. They are separate keys: this one is for suppressing email, the other for
     * signing off.
     */
    String HELP_SCHED_CERT_SUPPRESS_EMAIL_WHEN_NOTHING_TO_CERTIFY = "help_sched_cert_suppress_email_when_nothing_to_certify";
    String HELP_SCHED_CERT_PROCESS_REVOKES_IMMEDIATELY = "help_sched_cert_process_revokes_immediately";

    ///////////////////////////////////////////////////////////////////////////
    //
    // Login and SSO
    //
    ///////////////////////////////////////////////////////////////////////////
    String HELP_SSO_SAML_ACS                    = "help_sso_saml_acs";
    String HELP_SSO_SAML_CORRELATION_RULE       = "help_sso_saml_correlation_rule";
    

    String HELP_SETUP_LOGIN_SSO_RULE           = "help_setup_login_sso_rule";
    String HELP_SETUP_LOGIN_AUTO_CREATE        = "help_setup_login_auto_create";
    String HELP_SETUP_LOGIN_SSO_VALIDATION_RULE = "help_setup_login_sso_validation_rule";
    String HELP_SETUP_LOGIN_PASS_THROUGH       = "help_setup_login_pass_through";
    String HELP_SETUP_LOGIN_ERROR_STYLE        = "help_setup_login_error_style";

    String HELP_SSO_RULE_BASED_ENABLED       = "help_sso_rule_based_enabled";
    String HELP_SSO_ENTITY_ID                = "help_sso_entity_id";
    String HELP_SSO_IDP_SERVICE_URL          = "help_sso_idp_service_url";
    String HELP_SSO_NAMEID_FORMAT            = "help_sso_nameid_format";
    String HELP_SSO_ISSUER                   = "help_sso_issuer";
    String HELP_SSO_PUBLIC_X509_CERT         = "help_sso_public_x509_cert";
    String HELP_SSO_SAML_BASED_ENABLED       = "help_sso_saml_based_enabled";
    String HELP_SSO_BINDING_METHOD    = "help_sso_binding_method";
    
    
    
    /* SMS Pin Identity Provider information */
    String HELP_SMS_RESET_ENABLED              = "help_sms_reset_enabled";
    String HELP_SMS_RESET_ACCOUNT_ID           = "help_sms_reset_account_id";
    /**
     * Like the password key for the SIQ collector, this holds only the name of a help message, not
     * a token or a credential.
     */
    String HELP_SMS_RESET_AUTH_TOKEN       = "help_sms_reset_auth_token";
    String HELP_SMS_RESET_PHONE_ATTRIBUTE           = "help_sms_reset_phone_attribute";
    String HELP_SMS_RESET_FROM_PHONE           = "help_sms_reset_from_phone";
    String HELP_SMS_RESET_DURATION_VALID        = "help_sms_reset_duration_valid";
    String HELP_SMS_RESET_MAX_FAILED_ATTEMPTS        = "help_sms_reset_max_failed_attempts";
    String HELP_SMS_RESET_THROTTLE_MINUTES        = "help_sms_reset_throttle_minutes";

    //SIQ collector connector strings
    String HELP_SIQ_COLLECTOR_DRIVER = "help_siq_collector_driver";
    String HELP_SIQ_COLLECTOR_URL = "help_siq_collector_url";
    /**
     * The value keeps a capital N ("userName"), while the constant name and every other value in
     * this file are lower case. The string is what gets looked up, so it must match the message
     * entry character for character, and the constant name gives no hint of that case.
     */
    String HELP_SIQ_COLLECTOR_USERNAME = "help_siq_collector_userName";
    String HELP_SIQ_COLLECTOR_PASSWORD = "help_siq_collector_password";
    String HELP_SIQ_COLLECTOR_SCHEMA = "help_siq_collector_schema";
    String HELP_SIQ_COLLECTOR_TARGET_HOSTS ="help_siq_collector_target_hosts";
    String HELP_SIQ_COLLECTOR_TARGET_HOST_PATHS ="help_siq_collector_target_host_paths";
    String HELP_SIQ_COLLECTOR_AGG_INHERITED ="help_siq_collector_agg_inherited";
    String HELP_SIQ_CONNECTOR_REFERENCED_APPS = "help_siq_connector_referenced_apps";

    // SCIM OAUTH Token help
    String HELP_SCIM_OAUTH_TOKEN                   = "help_scim_oauth_token";

    String HELP_SCOPE_SEL_RULE = "help_scope_sel_rule";

    String HELP_SCOPE_ID_ATTR = "help_scope_id_attr";

    String HELP_SCOPE_CORR_RULE = "help_scope_corr_rule";
    
    /**
     * Two prefixes are in use: HELP_SYS_CONFIG_ with "help_sys_config_", and HELP_SYSTEM_CONFIG_
     * with "help_system_config_". The prefix is part of the key string, so moving a constant to
     * the other prefix changes the message it points at.
     */
    String HELP_SYSTEM_CONFIG_CHLG_DECISION_EXPIRED_EMAIL   = "help_system_config_chlg_decision_expired_email";
    String HELP_SYSTEM_CONFIG_CHLG_CHALLENGED_EMAIL         = "help_system_config_chlg_challenged_email";
    String HELP_SYSTEM_CONFIG_CHLG_ACCEPTED_EMAIL           = "help_system_config_chlg_accepted_email";
    String HELP_SYSTEM_CONFIG_CHLG_DURATION                 = "help_system_config_chlg_duration";
    
    String HELP_SYSTEM_CONFIG_AUTO_APPROVAL = "help_system_config_auto_approval";
    String HELP_SYSTEM_CONFIG_APPROVAL_RECOMMENDATIONS = "help_system_config_approval_recommendations";
    String HELP_SYSTEM_CONFIG_BLK_REASSIGN_EMAIL = "help_system_config_blk_reassign_email";
    String HELP_SYSTEM_CONFIG_ALLOW_EDIT_FORWARDING = "help_system_config_allow_edit_forwarding";
    
    //passive certification help text
    String HELP_SYSTEM_CONFIG_CERT_SIGN_OFF_APPROVAL_EMAIL = "help_system_config_cert_sign_off_approval_email";
    String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_ENABLED = "help_system_config_automatic_closing_enabled";
    String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_SIGNER = "help_system_config_automatic_closing_signer";
    String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_DURATION = "help_system_config_automatic_closing_duration";
    String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_ACTION = "help_system_config_automatic_closing_action";
    String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_RULE = "help_system_config_automatic_closing_rule";
    String HELP_SYSTEM_CONFIG_AUTOMATIC_CLOSING_COMMENTS = "help_system_config_automatic_closing_comments";
    String HELP_SYSTEM_CONFIG_ACTIVE_PERIOD_DURATION = "help_system_config_active_period_duration";
    String HELP_SYSTEM_CONFIG_BATCH_REQUEST_APPROVER = "help_system_config_batch_request_approver";
        // Multiaccounts
    String HELP_SYSTEM_CONFIG_ALLOW_MULTIPLE_APPLICATION_ACCOUNTS = "help_system_config_allow_multiple_application_accounts";
    String HELP_SYSTEM_CONFIG_ALLOW_MULTIPLE_ASSIGNMENTS = "help_system_config_allow_multiple_assignments";
 // Role Propagation Mode
    String HELP_SYSTEM_CONFIG_ALLOW_ROLE_PROPAGATION = "help_system_config_allow_role_propagation";
    
	String HELP_SYSTEM_CONFIG_ALLOW_SELF_CERTIFY = "help_system_config_allow_self_certify";
    
    //bulk certfications
    /**
     * Help key for System Configuration 'Maximum # of items per page.
     */
    String HELP_SYSTEM_CONFIG_CERT_ITEM_PAGE_SIZE = "help_system_config_cert_item_page_size";
    /**
     * Help key for System Configuration 'Show exception properties in entitlement display'.
     */
    String HELP_SYSTEM_CONFIG_CERT_ENTITLEMENT_DISPLAY = "help_system_config_cert_entitlement_display";
	/**
	 * Help key for System Configuration 'Use highest escalation rule when multiple certifier mode is enabled (Requires save)' option.
	 */
    String HELP_SYSTEM_CONFIG_CERT_ESC_RULE = "help_system_config_cert_esc_rule";
    /**
     * Help key for System Configuration 'Do not certify ACCOUNTS that have no entitlements'.
     */
    String HELP_SYSTEM_CONFIG_CERT_EXCLUDE_BASE_APP_ACCTS = "help_system_config_cert_exclude_base_app_accts";
    
    /**
     * The compiler rejects two fields with the same name but accepts two fields with the same
     * value. If a value is copied, two settings show one help text, so check that a new value is
     * not already used in this file.
     */
    String HELP_SYSTEM_CONFIG_BULK_CERTIFY_CONFIRM_SELECTION_COUNT = "help_system_config_bulk_certify_confirm_selection_count";
    
    
    ////////////////////////////////////////////////////////////////////////////
    //
    // Attachments and miscellaneous system configuration.
    //
    ////////////////////////////////////////////////////////////////////////////
    String HELP_SYSTEM_CONFIG_ATTACHMENT_CONFIGS = "help_system_config_attachment_configs";
    String HELP_SYSTEM_CONFIG_ATTACHMENTS_ALLOWED_CHARACTERS = "help_system_config_attachments_allowed_characters";
    String HELP_SYSTEM_CONFIG_ATTACHMENTS_ALLOWED_FILE_TYPES = "help_system_config_attachments_allowed_file_types";
    String HELP_SYSTEM_CONFIG_ATTACHMENTS_MAX_FILE_SIZE = "help_system_config_attachments_max_file_size";
    String HELP_SYSTEM_CONFIG_ATTACHMENTS_MAX_PER_ITEM = "help_system_config_attachments_max_per_item";

    /**
     * These keys use the shorter "help_sys_config_" prefix, although the heading above introduces
     * "help_system_config_" keys. A search by one prefix will miss the other.
     */
    String HELP_SYS_CONFIG_CSV_DELIMITER = "help_sys_config_csv_delimiter";
    String HELP_SYS_CONFIG_EMAIL_CONNECTION_TIMEOUT = "help_sys_config_email_connection_timeout";
    String HELP_SYS_CONFIG_EMAIL_READ_TIMEOUT = "help_sys_config_email_read_timeout";
    String HELP_SYS_CONFIG_MISC_ASYNC_CACHE = "help_sys_config_misc_async_cache";

}
