package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final because it is declared in an interface,
 * so the modifiers on each line add nothing. Each value is a compile-time constant string, which
 * the Java compiler copies into every class that refers to it. Changing a value only reaches
 * callers that are recompiled, and a class built against the old value keeps using the old string.
 */
@Untraced
public interface MessageKeys {

    /**
     * The string value is what callers pass on, not the constant name. Renaming a constant only
     * affects Java callers, which fail to compile until they are updated. Editing a value compiles
     * cleanly everywhere and silently changes the string every caller uses. In every entry the
     * value is the constant name in lower case, with the single exception of the work items tab
     * key. The order of declarations has no effect at runtime.
     */
    public static final String SYS_CONFIG_LIFECYCLE_APPROVAL_RECOMMENDATIONS_DESCRIPTION = "sys_config_lifecycle_approval_recommendations_description";

    public static final String SYS_CONFIG_LIFECYCLE_ASSIGNABLE_ROLE = "sys_config_lifecycle_assignable_role";

    public static final String SYS_CONFIG_LIFECYCLE_BATCH_REQUEST_APPROVER_OPTION_DESCRIPTION = "sys_config_lifecycle_batch_request_approver_option_description";

    public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_OPTIONS = "sys_config_lifecycle_create_identity_options";

    public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_REQUIRE_PASSWORD = "sys_config_lifecycle_create_identity_require_password";

    public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_SELF_SERVICE_REDIRECT_PATH = "sys_config_lifecycle_create_identity_self_service_redirect_path";

    public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_SELF_SERVICE_REGISTRATION = "sys_config_lifecycle_create_identity_self_service_registration";

    public static final String SYS_CONFIG_LIFECYCLE_CREATE_IDENTITY_USE_BY = "sys_config_lifecycle_create_identity_use_by";

    public static final String SYS_CONFIG_LIFECYCLE_DISABLE_AUTO_REFRESH_STATUS = "sys_config_lifecycle_disable_auto_refresh_status";

    public static final String SYS_CONFIG_LIFECYCLE_DISABLE_AUTO_REFRESH_STATUS_APPS = "sys_config_lifecycle_disable_auto_refresh_status_apps";

    public static final String SYS_CONFIG_LIFECYCLE_DISPLAY_CLASSIFICATIONS_IN_ACCESS_REQUEST = "sys_config_lifecycle_display_classifications_in_access_request";

    public static final String SYS_CONFIG_LIFECYCLE_DISPLAY_IIQ_ELEVATED_ACCESS_IN_ACCESS_REQUEST = "sys_config_lifecycle_display_iiq_elevated_access_in_access_request";

    public static final String SYS_CONFIG_LIFECYCLE_ENTITLEMENT_PERCENT_LIMIT = "sys_config_lifecycle_entitlement_percent_limit";

    public static final String SYS_CONFIG_LIFECYCLE_GENERAL_OPTIONS = "sys_config_lifecycle_general_options";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_ACTIONS_DESCRIPTION = "sys_config_lifecycle_manage_accounts_actions_description";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_BTNS = "sys_config_lifecycle_manage_accounts_btns";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_GROUP_MANAGEMENT = "sys_config_lifecycle_manage_accounts_group_management";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_ACCOUNTS_OPTIONS = "sys_config_lifecycle_manage_accounts_options";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_CLASSIFICATIONS_OPTIONS = "sys_config_lifecycle_manage_classifications_options";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_IIQ_ELEVATED_ACCESS = "sys_config_lifecycle_manage_iiq_elevated_access";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_PASSWORDS_GENERATE_OPTION_DESCRIPTION = "sys_config_lifecycle_manage_passwords_generate_option_description";

    public static final String SYS_CONFIG_LIFECYCLE_MANAGE_PASSWORDS_OPTIONS = "sys_config_lifecycle_manage_passwords_options";

    public static final String SYS_CONFIG_LIFECYCLE_MAX_BULK_REQUEST_SIZE_DESCRIPTION = "sys_config_lifecycle_max_bulk_request_size_description";

    public static final String SYS_CONFIG_LIFECYCLE_MY_ACTIONS = "sys_config_lifecycle_my_actions";

    public static final String SYS_CONFIG_LIFECYCLE_OTHERS = "sys_config_lifecycle_others";

    public static final String SYS_CONFIG_LIFECYCLE_PASSWORD_VALIDATION_RULE = "sys_config_lifecycle_password_validation_rule";

    public static final String SYS_CONFIG_LIFECYCLE_PERMITTED_ROLE = "sys_config_lifecycle_permitted_role";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ACTIONS_DESCRIPTION = "sys_config_lifecycle_request_access_actions_description";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_ATTRIBUTES_SEARCH = "sys_config_lifecycle_request_access_allow_attributes_search";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_IDENTITIES_SEARCH = "sys_config_lifecycle_request_access_allow_identities_search";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_PERMITS_DESCRIPTION = "sys_config_lifecycle_request_access_allow_permits_description";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_ALLOW_POPULATION_SEARCH = "sys_config_lifecycle_request_access_allow_population_search";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_OPTIONS = "sys_config_lifecycle_request_access_options";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_SHOW_DETAILS_DESCRIPTION = "sys_config_lifecycle_request_access_show_details_description";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ACCESS_TOP_OPTIONS = "sys_config_lifecycle_request_access_top_options";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_ALLOW_ATTRIBUTES_SEARCH = "sys_config_lifecycle_request_entitlements_allow_attributes_search";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_ALLOW_IDENTITIES_SEARCH = "sys_config_lifecycle_request_entitlements_allow_identities_search";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_ALLOW_POPULATION_SEARCH = "sys_config_lifecycle_request_entitlements_allow_population_search";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_OPTIONS = "sys_config_lifecycle_request_entitlements_options";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_POP_SEARCH_MAX_ATTRIBUTES = "sys_config_lifecycle_request_entitlements_pop_search_max_attributes";

    public static final String SYS_CONFIG_LIFECYCLE_REQUEST_ENTITLEMENTS_POP_SEARCH_MAX_IDENTITIES = "sys_config_lifecycle_request_entitlements_pop_search_max_identities";

    public static final String SYS_CONFIG_LIFECYCLE_REQUIRE_BATCH_REQUEST_APPROVAL = "sys_config_lifecycle_require_batch_request_approval";

    public static final String SYS_CONFIG_LIFECYCLE_ROLE_PERCENT_LIMIT = "sys_config_lifecycle_role_percent_limit";

    public static final String SYS_CONFIG_LIFECYCLE_ROLE_PERCENTAGE_COUNT = "sys_config_lifecycle_role_percentage_count";

    public static final String SYS_CONFIG_LIFECYCLE_ROLE_PERCENTAGE_SLIDER = "sys_config_lifecycle_role_percentage_slider";

    public static final String SYS_CONFIG_LIFECYCLE_ROLE_SORT_PERCENTAGE = "sys_config_lifecycle_role_sort_percentage";

    public static final String SYS_CONFIG_LIFECYCLE_ROLE_TYPE = "sys_config_lifecycle_role_type";

    public static final String SYS_CONFIG_LIFECYCLE_SEARCH_OPTIONS = "sys_config_lifecycle_search_options";

    public static final String SYS_CONFIG_LIFECYCLE_SUBORDINATE = "sys_config_lifecycle_subordinate";

    public static final String SYS_CONFIG_LIFECYCLE_SUBORDINATE_ACTIONS = "sys_config_lifecycle_subordinate_actions";

    public static final String SYS_CONFIG_LIFECYCLE_WORKFLOW = "sys_config_lifecycle_workflow";

    public static final String SYS_CONFIG_LIMIT_REASSIGNMENT = "sys_config_limit_reassignment";

    /**
     * The value's spelling follows the constant name letter for letter. Editing only one of the
     * two breaks the lower-case correspondence the rest of the file keeps.
     */
    public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES = "sys_config_localize_attribues";

    public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES_APPLICATIONS = "sys_config_localize_attribues_applications";

    public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES_POLICIES = "sys_config_localize_attribues_policies";

    public static final String SYS_CONFIG_LOCALIZE_ATTRIBUES_ROLES = "sys_config_localize_attribues_roles";

    /**
     * This value starts with "sys_config_localize_attributes", not the
     * "sys_config_localize_attribues" prefix of the three keys above. A search or prefix match on
     * either spelling therefore finds only part of this group.
     */
    public static final String SYS_CONFIG_LOCALIZE_ATTRIBUTES_MANAGED_ATTRIBUTES = "sys_config_localize_attributes_managed_attributes";

    public static final String SYS_CONFIG_MAX_EMAIL_RETRIES = "sys_config_max_email_retries";

    public static final String SYS_CONFIG_MAX_FILE_SIZE = "sys_config_max_file_size";

    public static final String SYS_CONFIG_MESSAGE_BUS_SETTINGS = "sys_config_message_bus_settings";

    public static final String SYS_CONFIG_MESSAGE_BUS_SWITCH = "sys_config_message_bus_switch";

    public static final String SYS_CONFIG_MISC_ASYNC_CACHE = "sys_config_misc_async_cache";

    public static final String SYS_CONFIG_MISC_CACHES = "sys_config_misc_caches";

    public static final String SYS_CONFIG_MISC_PLUGIN_RELAX_ENFORCEMENT = "sys_config_misc_plugin_relax_enforcement";

    public static final String SYS_CONFIG_MISC_PLUGIN_SCRIPTING = "sys_config_misc_plugin_scripting";

    public static final String SYS_CONFIG_MITIGATION_EXPIRATION_ACTION = "sys_config_mitigation_expiration_action";

    public static final String SYS_CONFIG_MSG_INVALID_CONSTRAINTS = "sys_config_msg_invalid_constraints";

    public static final String SYS_CONFIG_MSG_INVALID_CONSTRAINTS_TITLE = "sys_config_msg_invalid_constraints_title";

    public static final String SYS_CONFIG_NATIVE_IDENTITY_CHANGE_EVENT_PROPAGATION_SETTINGS = "sys_config_native_identity_change_event_propagation_settings";

    public static final String SYS_CONFIG_NATIVE_IDENTITY_CHANGE_EVENT_PROPAGATION_SWITCH = "sys_config_native_identity_change_event_propagation_switch";

    public static final String SYS_CONFIG_NOTIFICATION_TEMPLATES = "sys_config_notification_templates";

    public static final String SYS_CONFIG_NOTIFY_REMEDIATION = "sys_config_notify_remediation";

    public static final String SYS_CONFIG_OPTION_MODIFY = "sys_config_option_modify";

    public static final String SYS_CONFIG_OPTION_REMOVE = "sys_config_option_remove";

    public static final String SYS_CONFIG_OTHER_OBJ_EXPIRATIONS = "sys_config_other_obj_expirations";

    public static final String SYS_CONFIG_PAM_APPLICATION = "sys_config_pam_application";

    public static final String SYS_CONFIG_PAM_CREATE_CONTAINER_ENABLED = "sys_config_pam_create_container_enabled";

    public static final String SYS_CONFIG_PAM_MODIFY_PRIVILEGED_DATA_ENABLED = "sys_config_pam_modify_privileged_data_enabled";

    public static final String SYS_CONFIG_PAM_OWNER_EDIT_CONTAINER = "sys_config_pam_owner_edit_container";

    public static final String SYS_CONFIG_PAM_PRIVILEGED_ITEM_SELECTOR_RULE = "sys_config_pam_privileged_item_selector_rule";

    public static final String SYS_CONFIG_PAM_PROVISIONING_ENABLED = "sys_config_pam_provisioning_enabled";

    public static final String SYS_CONFIG_PAM_PROVISIONING_IDENTITY_WORKFLOW = "sys_config_pam_provisioning_identity_workflow";

    public static final String SYS_CONFIG_PAM_SELECTION_IDENTITIES_MAX = "sys_config_pam_selection_identities_max";

    public static final String SYS_CONFIG_PLUGIN_SETTINGS = "sys_config_plugin_settings";

    public static final String SYS_CONFIG_PROVISIONING_TRANSACTION_LOG = "sys_config_provisioning_transaction_log";

    public static final String SYS_CONFIG_PROVISIONING_TRANSACTION_LOG_ENABLED = "sys_config_provisioning_transaction_log_enabled";

    public static final String SYS_CONFIG_PROVISIONING_TRANSACTION_LOG_LEVEL = "sys_config_provisioning_transaction_log_level";

    public static final String SYS_CONFIG_PROVISIONING_TRANSACTION_LOG_PRUNE_AGE = "sys_config_provisioning_transaction_log_prune_age";

    public static final String SYS_CONFIG_REASSIGN_ACCOUNT_CONFIG_HEADER = "sys_config_reassign_account_config_header";

    public static final String SYS_CONFIG_REASSIGN_ACCOUNT_CONFIG_TEXT = "sys_config_reassign_account_config_text";

    public static final String SYS_CONFIG_REASSIGNMENT_LIMIT = "sys_config_reassignment_limit";

    public static final String SYS_CONFIG_REDIRECTING_EMAIL_ADDRESS = "sys_config_redirecting_email_address";

    public static final String SYS_CONFIG_REDIRECTING_FILENAME = "sys_config_redirecting_filename";

    public static final String SYS_CONFIG_REMEDIATION_PERIOD = "sys_config_remediation_period";

    public static final String SYS_CONFIG_REMEDIATION_PERIOD_CONFIG = "sys_config_remediation_period_config";

    public static final String SYS_CONFIG_REMEDIATION_PERIOD_DURATION = "sys_config_remediation_period_duration";

    public static final String SYS_CONFIG_REPORT_SEARCH_TYPE_CONTAINS = "sys_config_report_search_type_contains";

    public static final String SYS_CONFIG_REPORT_SEARCH_TYPE_OPTIONS = "sys_config_report_search_type_options";

    public static final String SYS_CONFIG_REPORT_SEARCH_TYPE_STARTSWITH = "sys_config_report_search_type_startswith";

    public static final String SYS_CONFIG_REQUIRE_ACCESS_REQUEST_COMMENTS_ALL = "sys_config_require_access_request_comments_all";

    public static final String SYS_CONFIG_REQUIRE_APPROVAL_COMMENTS = "sys_config_require_approval_comments";

    public static final String SYS_CONFIG_REQUIRE_COMMENTS_SETTINGS_LABEL = "sys_config_require_comments_settings_label";

    public static final String SYS_CONFIG_REQUIRE_DELEGATION_COMPLETION = "sys_config_require_delegation_completion";

    public static final String SYS_CONFIG_REQUIRE_MITIGATION_COMMENTS = "sys_config_require_mitigation_comments";

    public static final String SYS_CONFIG_REQUIRE_REMEDIATION_COMMENTS = "sys_config_require_remediation_comments";

    public static final String SYS_CONFIG_REQUIRE_REVIEW_ON_DELEGATE = "sys_config_require_review_on_delegate";

    public static final String SYS_CONFIG_ROLE_SUN_DATES = "sys_config_role_sun_dates";

    public static final String SYS_CONFIG_ROLE_SUNSET_NOTIFICATION_DAYS_REMINDER = "sys_config_role_sunset_notification_days_reminder";

    public static final String SYS_CONFIG_SELECT_TEMPLATE = "sys_config_select_template";

    public static final String SYS_CONFIG_SELECTION_MANAGERS_AND_SUBS = "sys_config_selection_managers_and_subs";

    public static final String SYS_CONFIG_SELECTION_MANAGERS_ONLY = "sys_config_selection_managers_only";

    public static final String SYS_CONFIG_SELF_CERTIFICATION_VIOLATION_OWNER = "sys_config_self_certification_violation_owner";

    public static final String SYS_CONFIG_SERVER_ROOT_PATH = "sys_config_server_root_path";

    public static final String SYS_CONFIG_SMTP_ENCRYPTION = "sys_config_smtp_encryption";

    public static final String SYS_CONFIG_SPECIFY_CERTIFICATION_ESCALATION_RULE = "sys_config_specify_certification_escalation_rule";

    public static final String SYS_CONFIG_SUPPRESS_DUPLICATE_EMAILS = "sys_config_suppress_duplicate_emails";

    public static final String SYS_CONFIG_SYSLOG = "sys_config_syslog";

    public static final String SYS_CONFIG_SYSLOG_ENABLED = "sys_config_syslog_enabled";

    public static final String SYS_CONFIG_SYSLOG_LEVEL = "sys_config_syslog_level";

    public static final String SYS_CONFIG_SYSLOG_LEVEL_ERROR = "sys_config_syslog_level_error";

    public static final String SYS_CONFIG_SYSLOG_LEVEL_FATAL = "sys_config_syslog_level_fatal";

    public static final String SYS_CONFIG_SYSLOG_LEVEL_WARN = "sys_config_syslog_level_warn";

    public static final String SYS_CONFIG_SYSLOG_PRUNE_AGE = "sys_config_syslog_prune_age";

    public static final String SYS_CONFIG_SYSTEM_HELP = "sys_config_system_help";

    public static final String SYS_CONFIG_TAB_CERTIFICATION = "sys_config_tab_certification";

    public static final String SYS_CONFIG_TAB_IDENTITIES = "sys_config_tab_identities";

    public static final String SYS_CONFIG_TAB_MISCELLANEOUS = "sys_config_tab_miscellaneous";

    public static final String SYS_CONFIG_TAB_NOTIFICATION_SETTINGS = "sys_config_tab_notification_settings";

    public static final String SYS_CONFIG_TAB_PAM = "sys_config_tab_pam";

    public static final String SYS_CONFIG_TAB_PASSWORD = "sys_config_tab_password";

    public static final String SYS_CONFIG_TAB_REPORTS = "sys_config_tab_reports";

    public static final String SYS_CONFIG_TAB_RISK = "sys_config_tab_risk";

    public static final String SYS_CONFIG_TAB_ROLES = "sys_config_tab_roles";

    public static final String SYS_CONFIG_TAB_RULES = "sys_config_tab_rules";

    /**
     * This value keeps a capital I, so it is the one entry whose value is not its constant name in
     * lower case. Code that derives the string by lower-casing the name gets
     * "sys_config_tab_workitems". Java's String.equals treats that as a different string.
     */
    public static final String SYS_CONFIG_TAB_WORKITEMS = "sys_config_tab_workItems";

    public static final String SYS_CONFIG_TAB_WORKFLOWS = "sys_config_tab_workflows";

    public static final String SYS_CONFIG_TEAMS_NOTIFICATION_SETTINGS = "sys_config_teams_notification_settings";

    public static final String SYS_CONFIG_TEMP_DIR = "sys_config_temp_dir";

    public static final String SYS_CONFIG_UI_PREFS = "sys_config_ui_prefs";

    public static final String SYS_CONFIG_WORK_ITEM_ARCHIVE_TYPES = "sys_config_work_item_archive_types";

    public static final String SYS_CONFIG_WORK_ITEM_ARCHIVES = "sys_config_work_item_archives";

    public static final String SYS_CONFIG_WORK_ITEM_POLICY = "sys_config_work_item_policy";

    public static final String SYS_CONFIG_WORK_ITEM_RULES = "sys_config_work_item_rules";

    public static final String SYS_CONFIG_WORKFLOW_ATTRIBUTE_SYNC = "sys_config_workflow_attribute_sync";

    public static final String SYS_CONFIG_WORKFLOW_IDENTITY_CORRELATION = "sys_config_workflow_identity_correlation";

    public static final String SYS_CONFIG_WORKFLOW_IDENTITY_REFRESH = "sys_config_workflow_identity_refresh";

    public static final String SYS_CONFIG_WORKFLOW_IDENTITY_UPDATE = "sys_config_workflow_identity_update";

    public static final String SYS_CONFIG_WORKFLOW_MANAGED_ATTRIBUTE = "sys_config_workflow_managed_attribute";

    public static final String SYS_CONFIG_WORKFLOW_PASSWORD_INTERCEPT = "sys_config_workflow_password_intercept";

    public static final String SYS_CONFIG_WORKFLOW_PROVISIONING_ENABLED = "sys_config_workflow_provisioning_enabled";

    public static final String SYS_CONFIG_WORKFLOW_ROLE = "sys_config_workflow_role";

    public static final String SYS_CONFIG_WORKFLOW_SCHEDULED_ASSIGNMENT = "sys_config_workflow_scheduled_assignment";

    public static final String SYS_CONFIG_WORKFLOW_SCHEDULED_ROLE_ACTIVATION = "sys_config_workflow_scheduled_role_activation";

    /**
     * Constants from here on do not start with "sys_config_". A filter on that prefix stops before
     * this entry.
     */
    public static final String SYS_EXCEPTION = "sys_exception";

    public static final String SYSLOG_ATTRS = "syslog_attrs";

    public static final String SYSLOG_EVENT_DETAILS = "syslog_event_details";

    public static final String SYSLOG_FIELDS = "syslog_fields";

    public static final String SYSLOG_LCASE = "syslog_lcase";

    public static final String SYSLOG_NO_STACKTRACE_AVAILABLE = "syslog_no_stacktrace_available";

    public static final String SYSLOG_RECORD_LCASE = "syslog_record_lcase";

    public static final String SYSLOG_RECORDS_LCASE = "syslog_records_lcase";

    public static final String SYSLOG_SEARCH = "syslog_search";

    public static final String SYSLOG_SEARCH_CRITERIA = "syslog_search_criteria";

    public static final String SYSLOG_SEARCH_FIELDS = "syslog_search_fields";

    public static final String SYSLOG_SEARCH_RESULTS = "syslog_search_results";

    public static final String SYSLOG_SEARCH_TITLE = "syslog_search_title";

    public static final String SYSLOGS_LCASE = "syslogs_lcase";

    /**
     * These entries use the prefix "system_config_", which differs from "sys_config_" above. A
     * prefix filter on one does not match the other, even where the two groups hold similar
     * settings.
     */
    public static final String SYSTEM_CONFIG_ACTIVE_PERIOD_DURATION = "system_config_active_period_duration";

    public static final String SYSTEM_CONFIG_CERT_ITEM_PAGE_SIZE = "system_config_cert_item_page_size";

    public static final String SYSTEM_CONFIG_CHLG_ENABLED = "system_config_chlg_enabled";

    public static final String SYSTEM_CONFIG_COLOR_CONTRAST = "system_config_color_contrast";

    public static final String SYSTEM_CONFIG_ENABLE_ALLOW_EXCEPTION = "system_config_enable_allow_exception";

    public static final String SYSTEM_CONFIG_ENABLE_ITEM_DELEGATION = "system_config_enable_item_delegation";

    public static final String SYSTEM_CONFIG_ENABLE_MINING = "system_config_enable_mining";

    public static final String SYSTEM_CONFIG_ENABLE_PROVISIONING = "system_config_enable_provisioning";

    public static final String SYSTEM_CONFIG_MAXIMUM_BUNDLES_PAGE = "system_config_maximum_bundles_page";

    public static final String SYSTEM_CONFIG_REMED_ENABLED = "system_config_remed_enabled";

    /**
     * This value and the earlier "sys_config_require_review_on_delegate" are different strings.
     * Each must be used on its own; one does not stand in for the other.
     */
    public static final String SYSTEM_CONFIG_REQUIRE_DEL_REVIEW = "system_config_require_del_review";

    public static final String SYSTEM_CONFIG_ROLE_MODELER_PERF = "system_config_role_modeler_perf";

    public static final String SYSTEM_SETTINGS_CONF = "system_settings_conf";

    public static final String SYSTEM_SETUP = "system_setup";

    public static final String TAB_ADVANCED_OPTION = "tab_advanced_option";

}
