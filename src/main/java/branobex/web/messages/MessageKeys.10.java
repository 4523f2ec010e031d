package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message key constants for system configuration and task help text.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field in an interface is implicitly public, static and final, so these modifiers
     * change nothing. Each value is a compile-time constant that javac copies into every class
     * that reads it, so changing a value only reaches those classes once they are recompiled.
     */
    public final static String HELP_SYSTEM_CONFIG_CHLG_ENABLED = "help_system_config_chlg_enabled";
    /**
     * The system configuration keys are kept in ASCII order of their string values, not of the
     * constant names. Here "chlg_enabled" comes before "chlg_end" because 'a' sorts before 'd'.
     */
    public final static String HELP_SYSTEM_CONFIG_CHLG_END = "help_system_config_chlg_end";
    public final static String HELP_SYSTEM_CONFIG_CHLG_EXPIRED_EMAIL = "help_system_config_chlg_expired_email";
    public final static String HELP_SYSTEM_CONFIG_CHLG_GENERATION_EMAIL = "help_system_config_chlg_generation_email";
    public final static String HELP_SYSTEM_CONFIG_CHLG_REJECTED_EMAIL = "help_system_config_chlg_rejected_email";
    public final static String HELP_SYSTEM_CONFIG_CHLG_START_EMAIL = "help_system_config_chlg_start_email";
    public final static String HELP_SYSTEM_CONFIG_COMMENT_CONFIG_RULES = "help_system_config_comment_config_rules";
    /**
     * A shorter value sorts ahead of any longer value it is a prefix of. Where two values first
     * differ, the character code decides, so "remediation" comes before "remediator" because 'i'
     * sorts before 'o'.
     */
    public final static String HELP_SYSTEM_CONFIG_DEFAULT_ALLOW_EXCEPTION_DURATION = "help_system_config_default_allow_exception_duration";
    public final static String HELP_SYSTEM_CONFIG_DEFAULT_ELECTRONIC_SIGNATURE_ENABLED = "help_system_config_default_electronic_signature_enabled";
    public final static String HELP_SYSTEM_CONFIG_DEFAULT_REMEDIATION_MODIFIABLE_OP = "help_system_config_default_remediation_modifiable_op";
    public final static String HELP_SYSTEM_CONFIG_DEFAULT_REMEDIATOR = "help_system_config_default_remediator";
    public final static String HELP_SYSTEM_CONFIG_DEPROVISION_UPON_EXPIRATION = "help_system_config_deprovision_upon_expiration";
    public final static String HELP_SYSTEM_CONFIG_DISABLE_DELEGATION_FORWARDING = "help_system_config_disable_delegation_forwarding";
    public final static String HELP_SYSTEM_CONFIG_DISPLAY_CLASSIFICATIONS_IN_ACCESS_REQUEST = "help_system_config_display_classifications_in_access_request";
    public final static String HELP_SYSTEM_CONFIG_DISPLAY_IIQ_ELEVATED_ACCESS_IN_ACCESS_REQUEST = "help_system_config_display_iiq_elevated_access_in_access_request";
    public final static String HELP_SYSTEM_CONFIG_ELECTRONIC_SIGNATURE_MEANING = "help_system_config_electronic_signature_meaning";
    /**
     * The bare ENABLE_ALLOW_EXCEPTION value is a prefix of the two that follow it, so it sorts
     * first.
     */
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ALLOW_EXCEPTION = "help_system_config_enable_allow_exception";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ALLOW_EXCEPTION_DURATION = "help_system_config_enable_allow_exception_duration";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ALLOW_EXCEPTION_POPUP = "help_system_config_enable_allow_exception_popup";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ALLOW_PROV_MISSING_REQUIREMENTS = "help_system_config_enable_allow_prov_missing_requirements";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ATTACHMENTS = "help_system_config_enable_attachments";
    /**
     * '_' is 95 and 'i' is 105, so "enable_cert_entity_..." sorts ahead of
     * "enable_certification_...". New keys must be placed by the same character comparison.
     */
    public final static String HELP_SYSTEM_CONFIG_ENABLE_CERT_ENTITY_BULK_APPROVE = "help_system_config_enable_cert_entity_bulk_approve";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_CERT_ENTITY_BULK_REVOKE = "help_system_config_enable_cert_entity_bulk_revoke";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_CERT_ENTITY_BULK_REVOKE_ACCOUNT = "help_system_config_enable_cert_entity_bulk_revoke_account";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_CERTIFICATION_SIGNOFF_POPUP = "help_system_config_enable_certification_signoff_popup";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_CHANGE_PASSWORD = "help_system_config_enable_change_password";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ENTITY_DELEGATION = "help_system_config_enable_entity_delegation";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_ITEM_DELEGATION = "help_system_config_enable_item_delegation";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_MINING = "help_system_config_enable_mining";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_MULTIPLE_ASSIGNMENTS = "help_system_config_enable_multiple_assignments";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_PROVISIONING = "help_system_config_enable_provisioning";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_REASSIGN_ACCOUNT = "help_system_config_enable_reassign_account";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_REVOKE_ACCOUNT = "help_system_config_enable_revoke_account";
    public final static String HELP_SYSTEM_CONFIG_ENABLE_TEAMS_NOTIFICATIONS = "help_system_config_enable_teams_notifications";
    public final static String HELP_SYSTEM_CONFIG_FALLBACK_WORK_ITEM_FORWARD_RULE = "help_system_config_fallback_work_item_forward_rule";
    public final static String HELP_SYSTEM_CONFIG_FORCE_ROLE_MERGE_TEMPLATE = "help_system_config_force_role_merge_template";
    public final static String HELP_SYSTEM_CONFIG_GLOBAL_WORK_ITEM_FORWARD_RULE = "help_system_config_global_work_item_forward_rule";
    public final static String HELP_SYSTEM_CONFIG_INACTIVE_WORK_ITEM_ESCALATION_RULE = "help_system_config_inactive_work_item_escalation_rule";
    public final static String HELP_SYSTEM_CONFIG_INCLUDE_CLASSIFICATIONS = "help_system_config_include_classifications";
    public final static String HELP_SYSTEM_CONFIG_INITIAL_NOTIFICATION_TEMPLATE = "help_system_config_initial_notification_template";
    public final static String HELP_SYSTEM_CONFIG_LIMIT_REASSIGNMENT = "help_system_config_limit_reassignment";
    /**
     * "max_file_size" precedes "maximum_bundles_page" for the same reason: '_' sorts ahead of a
     * letter at the first point of difference.
     */
    public final static String HELP_SYSTEM_CONFIG_MAX_FILE_SIZE = "help_system_config_max_file_size";
    public final static String HELP_SYSTEM_CONFIG_MAXIMUM_BUNDLES_PAGE = "help_system_config_maximum_bundles_page";
    public final static String HELP_SYSTEM_CONFIG_MESSAGE_BUS_SWITCH = "help_system_config_message_bus_switch";
    public final static String HELP_SYSTEM_CONFIG_MIT_EMAIL = "help_system_config_mit_email";
    public final static String HELP_SYSTEM_CONFIG_MIT_EXP_ACTION = "help_system_config_mit_exp_action";
    public final static String HELP_SYSTEM_CONFIG_NATIVE_IDENTITY_CHANGE_EVENT_PROPAGATION_SWITCH = "help_system_config_native_identity_change_event_propagation_switch";
    public final static String HELP_SYSTEM_CONFIG_NOTIFY_REMEDIATION = "help_system_config_notify_remediation";
    public final static String HELP_SYSTEM_CONFIG_PASSWORD_VALIDATION_RULE = "help_system_config_password_validation_rule";
    public final static String HELP_SYSTEM_CONFIG_PLUGIN_RELAX_ENFORCEMENT = "help_system_config_plugin_relax_enforcement";
    public final static String HELP_SYSTEM_CONFIG_PLUGIN_SCRIPTING = "help_system_config_plugin_scripting";
    /**
     * This value ends in "_help" as well as starting with "help_", so it is placed by its full
     * string.
     */
    public final static String HELP_SYSTEM_CONFIG_PROVISIONING_TRANSACTION_LOG_LEVEL_HELP = "help_system_config_provisioning_transaction_log_level_help";
    public final static String HELP_SYSTEM_CONFIG_REASSIGNMENT_LIMIT = "help_system_config_reassignment_limit";
    public final static String HELP_SYSTEM_CONFIG_REMED_DURATION = "help_system_config_remed_duration";
    public final static String HELP_SYSTEM_CONFIG_REMED_ENABLED = "help_system_config_remed_enabled";
    public final static String HELP_SYSTEM_CONFIG_REQUIRE_ACCESS_REQUEST_COMMENTS_ALL = "help_system_config_require_access_request_comments_all";
    public final static String HELP_SYSTEM_CONFIG_REQUIRE_CERT_APPROVAL_COMMENTS = "help_system_config_require_cert_approval_comments";
    public final static String HELP_SYSTEM_CONFIG_REQUIRE_DEL_REVIEW = "help_system_config_require_del_review";
    public final static String HELP_SYSTEM_CONFIG_REQUIRE_DELEGATION_COMPLETION = "help_system_config_require_delegation_completion";
    public final static String HELP_SYSTEM_CONFIG_REQUIRE_EXCEPTION_COMMENTS = "help_system_config_require_exception_comments";
    public final static String HELP_SYSTEM_CONFIG_REQUIRE_REMEDIATION_COMMENTS = "help_system_config_require_remediation_comments";
    public final static String HELP_SYSTEM_CONFIG_RETAIN_ASSIGNED_ENTITLEMENTS_ASSIGNED = "help_system_config_retain_assigned_entitlements_assigned";
    public final static String HELP_SYSTEM_CONFIG_RETAIN_ASSIGNED_ENTITLEMENTS_DETECTED = "help_system_config_retain_assigned_entitlements_detected";
    public final static String HELP_SYSTEM_CONFIG_RISK_BANDS = "help_system_config_risk_bands";
    public final static String HELP_SYSTEM_CONFIG_ROLE_APPROVER = "help_system_config_role_approver";
    public final static String HELP_SYSTEM_CONFIG_ROLE_MODELER_PERF = "help_system_config_role_modeler_perf";
    public final static String HELP_SYSTEM_CONFIG_SELF_CERTIFICATION_VIOLATION_OWNER = "help_system_config_self_certification_violation_owner";
    public final static String HELP_SYSTEM_CONFIG_SELF_SERVICE_REDIRECT_URL = "help_system_config_self_service_redirect_url";
    public final static String HELP_SYSTEM_CONFIG_SERVER_ROOT_PATH = "help_system_config_server_root_path";
    public final static String HELP_SYSTEM_CONFIG_SHOW_RECOMMENDATIONS = "help_system_config_show_recommendations";
    public final static String HELP_SYSTEM_CONFIG_SUPPRESS_INITIAL_NOTIFICATIONS = "help_system_config_suppress_initial_notifications";

    /**
     * The task keys start a second ordered run. This value contains an uppercase K, and 'K' (75)
     * sorts ahead of 'k' (107). So "help_tasK_..." sorts before every "help_task_..." value and
     * heads the run, instead of sitting between the classification and data extract keys.
     */
    public final static String HELP_TASK_CORRELATE_ONLY = "help_tasK_correlate_only";
    public final static String HELP_TASK_ACCOUNT_AGG_ENABLE_PARTITIONING = "help_task_account_agg_enable_partitioning";
    public final static String HELP_TASK_ACCOUNT_AGG_HALT_ON_MAX_ERROR = "help_task_account_agg_halt_on_max_error";
    public final static String HELP_TASK_ACCOUNT_AGG_MAX_ERROR_THRESHOLD = "help_task_account_agg_max_error_threshold";
    /**
     * "account_agg_" keys sort ahead of "account_aggregation" because '_' is lower than 'r'.
     */
    public final static String HELP_TASK_ACCOUNT_AGGREGATION = "help_task_account_aggregation";
    public final static String HELP_TASK_ALERT_AGG_DEFS = "help_task_alert_agg_defs";
    public final static String HELP_TASK_ALERT_AGG_PROCESS = "help_task_alert_agg_process";
    public final static String HELP_TASK_ALERT_DELTA_AGGREGATION = "help_task_alert_delta_aggregation";
    public final static String HELP_TASK_ALERT_PROCESSOR_ALERT_DEF_FILTER = "help_task_alert_processor_alert_def_filter";
    public final static String HELP_TASK_ALERT_PROCESSOR_ALERT_FILTER = "help_task_alert_processor_alert_filter";
    public final static String HELP_TASK_ALERT_PROCESSOR_ALERT_UNPROCESSED = "help_task_alert_processor_alert_unprocessed";
    public final static String HELP_TASK_ALERT_PROCESSOR_PARTITIONING = "help_task_alert_processor_partitioning";
    public final static String HELP_TASK_ALERT_SELECT_SOURCES = "help_task_alert_select_sources";
    public final static String HELP_TASK_APPLICATION_TYPE = "help_task_application_type";
    /**
     * "application_type" sorts ahead of "applications_per_aggregation" because '_' is lower than
     * 's'.
     */
    public final static String HELP_TASK_APPLICATIONS_PER_AGGREGATION = "help_task_applications_per_aggregation";
    public final static String HELP_TASK_APPLY_ACTIVE_POLICIES = "help_task_apply_active_policies";
    /**
     * The ARCSIGHT and CEF groups each hold the same five suffixes, and within each group they
     * follow value order: database, dburl, driverclass, password, username.
     */
    public final static String HELP_TASK_ARCSIGHT_DATABASE = "help_task_arcsight_database";
    public final static String HELP_TASK_ARCSIGHT_DBURL = "help_task_arcsight_dburl";
    public final static String HELP_TASK_ARCSIGHT_DRIVERCLASS = "help_task_arcsight_driverclass";
    public final static String HELP_TASK_ARCSIGHT_PASSWORD = "help_task_arcsight_password";
    public final static String HELP_TASK_ARCSIGHT_USERNAME = "help_task_arcsight_username";
    public final static String HELP_TASK_AUTOCLOSE_CERTS = "help_task_autoclose_certs";
    public final static String HELP_TASK_CEF_DATABASE = "help_task_cef_database";
    public final static String HELP_TASK_CEF_DBURL = "help_task_cef_dburl";
    public final static String HELP_TASK_CEF_DRIVERCLASS = "help_task_cef_driverclass";
    public final static String HELP_TASK_CEF_PASSWORD = "help_task_cef_password";
    public final static String HELP_TASK_CEF_USERNAME = "help_task_cef_username";
    public final static String HELP_TASK_CHECK_DELETED_THRESHOLD = "help_task_check_deleted_threshold";
    public final static String HELP_TASK_CLASSIFICATION_CUSTOMIZATION_RULE = "help_task_classification_customization_rule";
    public final static String HELP_TASK_CLASSIFICATION_FILTER_RULE = "help_task_classification_filter_rule";
    public final static String HELP_TASK_CLASSIFICATION_MAX_ERRORS = "help_task_classification_max_errors";
    public final static String HELP_TASK_CLASSIFICATION_PAGE_SIZE = "help_task_classification_page_size";
    public final static String HELP_TASK_CLASSIFICATION_QUERY_TYPE = "help_task_classification_query_type";
    public final static String HELP_TASK_CLASSIFICATION_RETRY_GAP = "help_task_classification_retry_gap";
    public final static String HELP_TASK_CLASSIFICATION_RETRY_LIMIT = "help_task_classification_retry_limit";
    public final static String HELP_TASK_DATA_EXTRACT_CONFIG = "help_task_data_extract_config";
    public final static String HELP_TASK_DELTA_AGGREGATION = "help_task_delta_aggregation";
    public final static String HELP_TASK_DENORMALIZE_SCOPES = "help_task_denormalize_scopes";
    public final static String HELP_TASK_DETECT_DELETED_ACCTS = "help_task_detect_deleted_accts";
    public final static String HELP_TASK_DISABLE_DEPROVISIONING = "help_task_disable_deprovisioning";
    public final static String HELP_TASK_DISABLE_IDENTITY_PROCESSING_THRESHOLD = "help_task_disable_identity_processing_threshold";
    public final static String HELP_TASK_DISABLE_MANAGER_LOOKUP = "help_task_disable_manager_lookup";
    public final static String HELP_TASK_DISABLE_SCOPE_AUTOCREATE = "help_task_disable_scope_autocreate";
    public final static String HELP_TASK_EFFECTIVE_ACCESS_INDEX = "help_task_effective_access_index";
    public final static String HELP_TASK_EFFECTIVE_ACCESS_PROMOTE = "help_task_effective_access_promote";
    public final static String HELP_TASK_ENABLE_MA_RENAME_DETECTION = "help_task_enable_ma_rename_detection";
    public final static String HELP_TASK_ENABLE_MANUAL_ACCOUNT_SELECTION = "help_task_enable_manual_account_selection";
    public final static String HELP_TASK_FAM_CLASSIFICATION_DESCRIPTION_LOCALE = "help_task_fam_classification_description_locale";
    public final static String HELP_TASK_FILE_PATH = "help_task_file_path";
    public final static String HELP_TASK_FILTER_STRING = "help_task_filter_string";
    public final static String HELP_TASK_FINISH_CERTS = "help_task_finish_certs";
    public final static String HELP_TASK_FORCE_WORKFLOW = "help_task_force_workflow";
    public final static String HELP_TASK_FORWARD_INACTIVE_WORKITEMS = "help_task_forward_inactive_workitems";
    /**
     * The GROUP_AGG_ keys run before GROUP_AGGREGATION, following the same
     * underscore-before-letter rule as the account aggregation keys.
     */
    public final static String HELP_TASK_GROUP_AGG_ENABLE_PARTITIONING = "help_task_group_agg_enable_partitioning";
    public final static String HELP_TASK_GROUP_AGG_HALT_ON_MAX_ERROR = "help_task_group_agg_halt_on_max_error";
    public final static String HELP_TASK_GROUP_AGG_LOSS_LIMIT = "help_task_group_agg_loss_limit";
    public final static String HELP_TASK_GROUP_AGG_MAX_ERROR_THRESHOLD = "help_task_group_agg_max_error_threshold";
    public final static String HELP_TASK_GROUP_AGG_OBJECTS_PER_PARTITION = "help_task_group_agg_objects_per_partition";
    public final static String HELP_TASK_GROUP_AGGREGATION = "help_task_group_aggregation";
    public final static String HELP_TASK_GROUP_CLASSIFICATION_ATTRIBUTE = "help_task_group_classification_attribute";
    public final static String HELP_TASK_GROUP_CLASSIFICATION_PROMOTION = "help_task_group_classification_promotion";
    public final static String HELP_TASK_GROUP_DELTA_AGGREGATION = "help_task_group_delta_aggregation";
    public final static String HELP_TASK_GROUP_DESCRIPTION_ATTRIBUTE = "help_task_group_description_attribute";
    public final static String HELP_TASK_GROUP_DESCRIPTION_LOCALE = "help_task_group_description_locale";
    public final static String HELP_TASK_GROUP_DETECT_DELETED = "help_task_group_detect_deleted";
    public final static String HELP_TASK_GROUP_LIST = "help_task_group_list";
    public final static String HELP_TASK_GROUP_REFRESH_RULE = "help_task_group_refresh_rule";
    public final static String HELP_TASK_GROUP_SELECT_SCHEMA = "help_task_group_select_schema";
    public final static String HELP_TASK_IDENTITY_CREATION_RULE = "help_task_identity_creation_rule";
    /**
     * IDENTITY_REFRESH_ keys precede IDENTITY_REQUEST_ keys because "ref" sorts ahead of "req"
     * ('f' is lower than 'q').
     */
    public final static String HELP_TASK_IDENTITY_REFRESH_ENABLE_PARTITIONING = "help_task_identity_refresh_enable_partitioning";
    public final static String HELP_TASK_IDENTITY_REFRESH_LOSS_LIMIT = "help_task_identity_refresh_loss_limit";
    public final static String HELP_TASK_IDENTITY_REFRESH_NO_MAINTENANCE_RETRY = "help_task_identity_refresh_no_maintenance_retry";
    public final static String HELP_TASK_IDENTITY_REFRESH_PARTITIONS = "help_task_identity_refresh_partitions";
    public final static String HELP_TASK_IDENTITY_REQUEST_ENABLE_PARTITIONING = "help_task_identity_request_enable_partitioning";
    public final static String HELP_TASK_IDENTITY_REQUEST_PARTITIONS = "help_task_identity_request_partitions";
    /**
     * The "in_" keys sort ahead of "include..." and "included..." because '_' is lower than 'c'.
     */
    public final static String HELP_TASK_IN_KEEP_INACTIVE_VIOLATIONS = "help_task_in_keep_inactive_violations";
    public final static String HELP_TASK_IN_MAX_FAILED_PROPAGATION_ATTEMPTS = "help_task_in_max_failed_propagation_attempts";
    public final static String HELP_TASK_IN_MAX_PROPAGATION_FAILURE_THRESHOLD = "help_task_in_max_propagation_failure_threshold";
    public final static String HELP_TASK_IN_NUM_OF_MINUTES = "help_task_in_num_of_minutes";
    public final static String HELP_TASK_IN_POLICY_LIST = "help_task_in_policy_list";
    public final static String HELP_TASK_IN_ROLE_PROPAGATION_PARTITIONING = "help_task_in_role_propagation_partitioning";
    /**
     * "include_modified" sorts ahead of "included_actions" because '_' is lower than 'd'.
     */
    public final static String HELP_TASK_INCLUDE_MODIFIED = "help_task_include_modified";
    public final static String HELP_TASK_INCLUDED_ACTIONS = "help_task_included_actions";
    public final static String HELP_TASK_IQSERVICE_KEY_EXCHANGE_SELECT_APPS = "help_task_iqservice_key_exchange_select_apps";
    public final static String HELP_TASK_KEEP_INACTIVE_VIOLATIONS = "help_task_keep_inactive_violations";
    public final static String HELP_TASK_LOSS_LIMIT = "help_task_loss_limit";
    public final static String HELP_TASK_MAINTAIN_HISTORY = "help_task_maintain_history";
    public final static String HELP_TASK_MANUAL_ACTIONS = "help_task_manual_actions";
    public final static String HELP_TASK_MARK_DORMANT_SCOPES = "help_task_mark_dormant_scopes";
    public final static String HELP_TASK_NO_AUTOCREATE_APPS = "help_task_no_autocreate_apps";
    public final static String HELP_TASK_NO_NEEDS_REFRESH = "help_task_no_needs_refresh";
    public final static String HELP_TASK_NO_OPTIMIZE_REAGG = "help_task_no_optimize_reagg";
    public final static String HELP_TASK_NUMBER_OF_THREADS = "help_task_number_of_threads";
    public final static String HELP_TASK_OBJECTS_PER_PARTITION = "help_task_objects_per_partition";
    public final static String HELP_TASK_OPERATION = "help_task_operation";
    public final static String HELP_TASK_PERFORM_MAINTENANCE_ENABLE_PARTITIONING = "help_task_perform_maintenance_enable_partitioning";
    public final static String HELP_TASK_PHASE_CERTS = "help_task_phase_certs";
    public final static String HELP_TASK_POLICY_LIST = "help_task_policy_list";
    /**
     * The value is spelled "proces_" and is placed by that spelling, ahead of the "process_" keys,
     * because '_' is lower than 's'.
     */
    public final static String HELP_TASK_PROCES_WORKFLOW_EVENTS = "help_task_proces_workflow_events";
    public final static String HELP_TASK_PROCESS_EVENTS = "help_task_process_events";
    public final static String HELP_TASK_PROCESS_WORKFLOW_THREAD_TIMEOUT = "help_task_process_workflow_thread_timeout";
    public final static String HELP_TASK_PROCESS_WORKFLOW_THREADS = "help_task_process_workflow_threads";
    public final static String HELP_TASK_PROMOTE_IDENTITY_ENTITLEMENTS = "help_task_promote_identity_entitlements";
    public final static String HELP_TASK_PROMOTE_MANAGED_ENTITLEMENTS = "help_task_promote_managed_entitlements";
    public final static String HELP_TASK_PROVISION_ASSIGNED_ROLES = "help_task_provision_assigned_roles";
    /**
     * The PRUNE_ keys are ordered by the word after "prune_". So "pending_attachments" sits
     * between "native_identity_change_events" and "post_commit_notification_objects", not next to
     * "attachments".
     */
    public final static String HELP_TASK_PRUNE_ATTACHMENTS = "help_task_prune_attachments";
    public final static String HELP_TASK_PRUNE_BATCH_REQUESTS = "help_task_prune_batch_requests";
    public final static String HELP_TASK_PRUNE_CERTS = "help_task_prune_certs";
    public final static String HELP_TASK_PRUNE_HISTORY = "help_task_prune_history";
    public final static String HELP_TASK_PRUNE_INOPERABLE_INTERCEPTED_DELETES = "help_task_prune_inoperable_intercepted_deletes";
    public final static String HELP_TASK_PRUNE_NATIVE_IDENTITY_CHANGE_EVENTS = "help_task_prune_native_identity_change_events";
    public final static String HELP_TASK_PRUNE_PENDING_ATTACHMENTS = "help_task_prune_pending_attachments";
    public final static String HELP_TASK_PRUNE_POST_COMMIT_NOTIFICATION_OBJECTS = "help_task_prune_post_commit_notification_objects";
    public final static String HELP_TASK_PRUNE_PROVISIONING_TRANSACTIONS = "help_task_prune_provisioning_transactions";
    public final static String HELP_TASK_PRUNE_REQUESTS = "help_task_prune_requests";
    public final static String HELP_TASK_PRUNE_SYSLOG_EVENTS = "help_task_prune_syslog_events";
    public final static String HELP_TASK_PRUNE_TASK_RESULTS = "help_task_prune_task_results";
    /**
     * New keys go into whichever run their prefix belongs to, at the position their full value
     * takes in ASCII order.
     */
    public final static String HELP_TASK_REFRESH_APP_ACCT_ATTS = "help_task_refresh_app_acct_atts";
}
