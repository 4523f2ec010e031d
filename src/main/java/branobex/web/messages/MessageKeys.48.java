package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * This interface defines identifiers for message keys.
 *
 */
@Untraced
public interface MessageKeys {
    
    /**
     * Fields of an interface are implicitly public, static and final, and these are compile-time
     * constants, so callers copy the string into their own class files. Changing a value here has
     * no effect on already-compiled callers until they are rebuilt.
     */
    String TASK_ITEM_TYPE_EMAIL="task_item_type_email";
    String TASK_ITEM_TYPE_ATTR_SYNC="task_item_type_attr_sync";
    String TASK_ITEM_TYPE_DETAIL_REPORT="task_item_type_detail_report";
    String TASK_ITEM_TYPE_LIVE_REPORT="task_item_type_live_report";
    String TASK_ITEM_TYPE_REPORT="task_item_type_report";
    String TASK_ITEM_TYPE_IDENTITY="task_item_type_identity";
    String TASK_ITEM_TYPE_ACCT_AGGREGATION = "task_item_type_acct_aggregation";
    String TASK_ITEM_TYPE_ACCT_GRP_AGGREGATION = "task_item_type_acct_grp_aggregation";
    String TASK_ITEM_TYPE_PARTITION = "task_item_type_partition";
    String TASK_ITEM_TYPE_TARGET_AGGREGATION = "task_item_type_target_aggregation";
    String TASK_ITEM_TYPE_ACTIVITY_AGGREGATION = "task_item_type_activity_aggregation";
    String TASK_ITEM_TYPE_IT_ROLE_MINING = "task_item_type_it_role_mining";
    String TASK_ITEM_TYPE_ROLE_MINING = "task_item_type_role_mining";
    String TASK_ITEM_TYPE_CERTIFICATION_REFRESH = "task_item_type_certification_refresh";
    String TASK_ITEM_TYPE_CLASSIFICATION = "task_item_type_classification";
    String TASK_ITEM_TYPE_LCM = "task_item_type_lcm";
    String TASK_ITEM_TYPE_ARM_REQUEST = "task_item_type_arm_request";
    String TASK_ITEM_TYPE_CERTIFICATION = "task_item_type_certification";
    String TASK_ITEM_TYPE_GRID_REPORT = "task_item_type_grid_report";
    String TASK_ITEM_TYPE_ACTIVITY_ALERTS = "task_item_type_activity_alerts";
    String TASK_ITEM_TYPE_REMEDIATION = "task_item_type_remediation";
    String TASK_ITEM_TYPE_SYSTEM = "task_item_type_system";
    String TASK_ITEM_TYPE_WORKFLOW = "task_item_type_workflow";
    String TASK_ITEM_TYPE_GENERIC = "task_item_type_generic";
    String TASK_ITEM_TYPE_EVENT = "task_item_type_event";
    String TASK_ITEM_TYPE_NATIVE_IDENTITY_CHANGE_PROPAGATION = "task_item_type_native_identity_change_propagation";
    String TASK_ITEM_TYPE_SYNCHRONIZE_DESCRIPTION = "task_item_type_synchronize_description";
    String TASK_ITEM_TYPE_ROLE_PROPAGATION = "task_item_type_role_propagation";
    String TASK_ITEM_TYPE_SCORING = "task_item_type_scoring";
   
    /**
     * Lookups go by the string value, not by the order of declarations. Keys can be added or
     * regrouped anywhere without affecting existing ones, as long as the value stays the same.
     */
    String TASK_MANAGEMENT_FILTER_NAME="task_management_filter_name";
    String TASK_MANAGEMENT_FILTER_HOST="task_management_filter_host";
    String TASK_MANAGEMENT_FILTER_STATUS="task_management_filter_status";
    

    /**
     * Renaming a constant only changes source code. Changing its value changes which catalog entry
     * is looked up, so the catalog entry must be renamed along with it.
     */
    String TASK_INSTANCE_ALREADY_RUNNING="task_instance_already_running";
    String TASK_MGR_EXP_TASK_NAME_TOO_LONG="task_mgr_exp_task_name_too_long";
    String TASK_IN_SKIP_TEST_CONNECTION="task_in_skip_test_connection";
    String TASK_IN_FILE_PATH="task_in_file_path";
    String TASK_IN_GROUP_AGGREGATION="task_in_group_aggregation";
    String TASK_IN_FAM_CLASSIFICATION_RETRY_LIMIT="task_in_fam_classification_retry_limit";
    String TASK_IN_IDENTITY_REFRESH_CORRELATE_ENTITLEMENTS="task_in_identity_refresh_correlate_entitlements";
    String TASK_IN_PARTITION_SIZE="task_in_partition_size";
    
    /**
     * Identity refresh keys. Within each group the keys are not sorted, so search by value rather
     * than by position when checking whether a key already exists.
     */
    String TASK_IN_IDENTITY_REFRESH_DO_MANUAL_ACTIONS = "task_in_identity_refresh_do_manual_actions";
    String TASK_IN_IDENTITY_REFRESH_CHECK_HISTORY = "task_in_identity_refresh_check_history";
    String TASK_IN_IDENTITY_REFRESH_CHECK_POLICIES = "task_in_identity_refresh_check_policies";
    String TASK_IN_IDENTITY_REFRESH_NO_AUTO_CREATE_SCOPES = "task_in_identity_refresh_no_auto_create_scopes";
    String TASK_IN_IDENTITY_REFRESH_PROCESS_TRIGGERS = "task_in_identity_refresh_process_triggers";
    String TASK_IN_IDENTITY_REFRESH_LOSS_LIMIT = "task_in_identity_refresh_loss_limit";
    String TASK_IN_IDENTITY_REFRESH_FORCE_WORKFLOW = "task_in_identity_refresh_force_workflow";
    String TASK_IN_IDENTITY_REFRESH_ENABLE_PARTITIONING = "task_in_identity_refresh_enable_partitioning";
    String TASK_IN_IDENTITY_REFRESH_PARTITIONS = "task_in_identity_refresh_partitions";
    String TASK_IN_IDENTITY_REFRESH_THREADS = "task_in_identity_refresh_threads";
    String TASK_IN_IDENTITY_REFRESH_CORRELATE_SCOPE = "task_in_identity_refresh_correlate_scope";
    String TASK_IN_IDENTITY_REFRESH_ENABLE_MANUAL_ACCOUNT_SELECTION = "task_in_identity_refresh_enable_manual_account_selection";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_MANAGER_STATUS = "task_in_identity_refresh_refresh_manager_status";
    String TASK_IN_IDENTITY_REFRESH_NO_MAINTENANCE_RETRY = "task_in_identity_refresh_no_maintenance_retry";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_ROLE_METADATA = "task_in_identity_refresh_refresh_role_metadata";
    String TASK_IN_IDENTITY_REFRESH_PROVISION = "task_in_identity_refresh_provision";
    String TASK_IN_IDENTITY_REFRESH_MARK_DORMANT_SCOPES = "task_in_identity_refresh_mark_dormant_scopes";
    String TASK_IN_IDENTITY_REFRESH_PRUNE_IDENTITIES = "task_in_identity_refresh_prune_identities";
    String TASK_IN_IDENTITY_REFRESH_NO_RESET_NEEDS_REFRESH = "task_in_identity_refresh_no_reset_needs_refresh";
    String TASK_IN_IDENTITY_REFRESH_THRESHOLD = "task_in_identity_refresh_threshold";
    String TASK_IN_IDENTITY_REFRESH_POLICIES = "task_in_identity_refresh_policies";
    String TASK_IN_IDENTITY_REFRESH_DISABLE_IDENTITY_PROCESSING_THRESHOLD = "task_in_identity_refresh_disable_identity_processing_threshold";
    String TASK_IN_IDENTITY_REFRESH_DISABLE_MANAGER_LOOKUP = "task_in_identity_refresh_disable_manager_lookup";
    String TASK_IN_IDENTITY_REFRESH_PROMOTE_ATTRIBUTES = "task_in_identity_refresh_promote_attributes";
    String TASK_IN_IDENTITY_REFRESH_PROMOTE_MANAGED_ATTRIBUTES = "task_in_identity_refresh_promote_managed_attributes";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_LINK_STATUSES = "task_in_identity_refresh_refresh_link_statuses";
    String TASK_IN_IDENTITY_REFRESH_NEEDS_REFRESH = "task_in_identity_refresh_needs_refresh";
    String TASK_IN_IDENTITY_REFRESH_DELETE_DORMANT_GROUPS = "task_in_identity_refresh_delete_dormant_groups";
    String TASK_IN_IDENTITY_REFRESH_FILTER_GROUPS = "task_in_identity_refresh_filter_groups";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_GROUPS = "task_in_identity_refresh_refresh_groups";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_LINKS = "task_in_identity_refresh_refresh_links";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_CERTIFICATIONS = "task_in_identity_refresh_refresh_certifications";
    String TASK_IN_IDENTITY_REFRESH_EXCLUDE_INACTIVE = "task_in_identity_refresh_exclude_inactive";
    String TASK_IN_IDENTITY_REFRESH_EXCLUDE_WINDOW = "task_in_identity_refresh_exclude_window";
    String TASK_IN_IDENTITY_REFRESH_REFRESH_SCORECARD = "task_in_identity_refresh_refresh_scorecard";
    String TASK_IN_IDENTITY_REFRESH_SYNCHRONIZE_ATTRIBUTES = "task_in_identity_refresh_synchronize_attributes";
    String TASK_IN_IDENTITY_REFRESH_FILTER = "task_in_identity_refresh_filter";
    String TASK_IN_IDENTITY_REFRESH_INCLUDE_MODIFIED = "task_in_identity_refresh_include_modified";
    String TASK_IN_IDENTITY_REFRESH_KEEP_INACTIVE_VIOLATIONS = "task_in_identity_refresh_keep_inactive_violations";
    String TASK_IN_IDENTITY_REFRESH_INCLUDE_WINDOW = "task_in_identity_refresh_include_window";
    String TASK_IN_IDENTITY_REFRESH_NO_ROLE_DEPROVISION = "task_in_identity_refresh_no_role_deprovision";

    /**
     * Identity request keys, kept apart from the identity refresh keys above even though some
     * suffixes repeat (enable_partitioning, partitions). The full values differ, so the keys do
     * not collide.
     */
    String TASK_IN_IDENTITY_REQUEST_ENABLE_PARTITIONING = "task_in_identity_request_enable_partitioning";
    String TASK_IN_IDENTITY_REQUEST_PARTITIONS = "task_in_identity_request_partitions";
    String TASK_IN_IDENTITY_REQUEST_PRUNE = "task_in_identity_request_prune";
    String TASK_IN_IDENTITY_REQUEST_SCAN = "task_in_identity_request_scan";
    String TASK_IN_IDENTITY_REQUEST_VERIFICATION_TIMEOUT = "task_in_identity_request_verification_timeout";
    
    /**
     * This key and TASK_IN_OVERLAP_ROLES below differ only by a trailing "s". They are two
     * distinct keys, and editing one value to match the other would merge them into a single
     * lookup.
     */
    String TASK_IN_OVERLAP_ROLE = "task_in_overlap_role";

    String TASK_IN_OVERLAP_ROLES = "task_in_overlap_roles";

    String TASK_IN_ROLE_PROPAGATION_PARTITIONING = "task_in_role_propagation_partitioning";

    String TASK_IN_ROLE_PROPAGATION_MAX_FAILED_ATTEMPTS = "task_in_role_propagation_max_failed_attempts";

    String TASK_IN_ROLE_PROPAGATION_MAX_FAILURE_THRESHOLD = "task_in_role_propagation_max_failure_threshold";

    String TASK_IN_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITIONING = "task_in_role_entitlement_associations_partitioning";

    String TASK_IN_ROLE_ENTITLEMENT_ASSOCIATIONS_PARTITIONS = "task_in_role_entitlement_associations_partitions";
    
    String TASK_IN_ROLE_SCORER_ID = "task_in_role_scorer_id";

    String TASK_IN_TARGET_AGGREGATION_INCLUDE_EMPTY_TARGETS="task_in_target_aggregation_include_empty_targets";
    String TASK_IN_TARGET_AGGREGATION_APPLICATION="task_in_target_aggregation_application"; 
    String TASK_IN_TARGET_AGGREGATION_PROMOTE_INHERITED="task_in_target_aggregation_promote_inherited"; 
    String TASK_IN_TARGET_AGGREGATION_TARGET_SOURCE="task_in_target_aggregation_target_source";
    
    String  TASK_IN_IMPACT_ANALYSIS_WORK_ITEMS="task_in_impact_analysis_work_items";
    
    /**
     * TASK_IN_OPERATION is also the leading part of the three keys after it. Each of those is
     * declared as a complete literal and is not built by appending to this one, so changing this
     * value leaves them untouched.
     */
    String TASK_IN_OPERATION="task_in_operation";
    String TASK_IN_OPERATION_READ="task_in_operation_read";
    String TASK_IN_OPERATION_CREATE="task_in_operation_create";
    String TASK_IN_OPERATION_UPDATE="task_in_operation_update";
    
    String TASK_IN_REFRESH_COMPOSITE_ACCTS_APPS="task_in_refresh_composite_accts_apps";
    String TASK_IN_REFRESH_APPLICATION_SCORES_APPLICATIONS="task_in_refresh_application_scores_applications";
    
    String TASK_IN_OIM_GENERATOR_APPLICATIONS="task_in_oim_generator_applications";
    String TASK_IN_WORKFLOW_LAUNCHER_WORKFLOW="task_in_workflow_launcher_workflow";
    
    String TASK_IN_ROLE_MINING_FILTER="task_in_role_mining_filter";
    String TASK_IN_ROLE_MINING_CONFIG_ID="task_in_role_mining_config_id";
    
    String TASK_IN_SELECT_ONE="task_in_select_one";
    
    String TASK_IN_TARGET_INDEX_APPLICATIONS="task_in_target_index_applications";
    String TASK_IN_TARGET_INDEX_FULL_RESET="task_in_target_index_full_reset";
    String TASK_IN_TARGET_INDEX_DO_ROLE_PERMS="task_in_target_index_do_role_perms";
    String TASK_IN_TARGET_INDEX_DO_FULLTEXT="task_in_target_index_do_fulltext";
    String TASK_IN_TARGET_INDEX_DO_ROLE_ENTS="task_in_target_index_do_role_ents";
    String TASK_IN_TARGET_INDEX_DO_ELEVATED_ACCESS="task_in_target_index_do_elevated_access";
    String TASK_IN_TARGET_INDEX_DO_ENT_TARGETS="task_in_target_index_do_ent_targets";
    String TASK_IN_TARGET_INDEX_DO_UNSTRUCTURED="task_in_target_index_do_unstructured"; 
    String TASK_IN_TARGET_INDEX_DO_ROLE_TARGETS = "task_in_target_index_do_role_targets";
    String TASK_IN_TARGET_INDEX_PROMOTE_ELEVATED_ACCESS="task_in_target_index_promote_elevated_access";
    String TASK_IN_TARGET_INDEX_PROMOTE_CLASSIFICATIONS="task_in_target_index_promote_classifications";
    String TASK_IN_TARGET_INDEX_DO_CLASSIFICATIONS="task_in_target_index_do_classifications";
    
    String TASK_IN_PERFORM_MAINTENANCE_FINISH_CERTIFICATIONS="task_in_perform_maintenance_finish_certifications";
    String TASK_IN_PERFORM_MAINTENANCE_PROCESS_WORKFLOW_EVENTS="task_in_perform_maintenance_process_workflow_events";
    String TASK_IN_PERFORM_MAINTENANCE_SCAN_REMEDIATIONS="task_in_perform_maintenance_scan_remediations";
    String TASK_IN_PERFORM_MAINTENANCE_SCAN_LCMREQUESTS="task_in_perform_maintenance_scan_lcmrequests";
    String TASK_IN_PERFORM_MAINTENANCE_FORWARD_INACTIVE_WORK_ITEMS="task_in_perform_maintenance_forward_inactive_work_items";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_BATCH_REQUESTS = "task_in_perform_maintenance_prune_batch_requests";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_SYSLOG_EVENTS = "task_in_perform_maintenance_prune_syslog_events";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_REQUESTS = "task_in_perform_maintenance_prune_requests";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_NATIVE_IDENTITY_CHANGE_EVENTS="task_in_perform_maintenance_prune_native_identity_change_events";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_PROVISIONING_TRANSACTIONS="task_in_perform_maintenance_prune_provisioning_transactions";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_TASK_RESULTS="task_in_perform_maintenance_prune_task_results";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_HISTORY="task_in_perform_maintenance_prune_history";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_PENDING_ATTACHMENTS="task_in_perform_maintenance_prune_pending_attachments";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_ATTACHMENTS="task_in_perform_maintenance_prune_attachments";
    String TASK_IN_PERFORM_MAINTENANCE_AUTOMATICALLY_CLOSE_CERTIFICATIONS="task_in_perform_maintenance_automatically_close_certifications";
    String TASK_IN_PERFORM_MAINTENANCE_PHASE_CERTIFICATIONS="task_in_perform_maintenance_phase_certifications";
    String TASK_IN_PERFORM_MAINTENANCE_TRANSITION_CONT_CERTS="task_in_perform_maintenance_transition_cont_certs";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_CERTIFICATIONS="task_in_perform_maintenance_prune_certifications";
    /**
     * This key ends in enable_partitioning, the same as the identity refresh and identity request
     * partitioning keys. Only the full value tells them apart.
     */
    String TASK_IN_PERFORM_MAINTENANCE_ENABLE_PARTITIONING="task_in_perform_maintenance_enable_partitioning";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_POST_COMMIT_NOTIFICATION_OBJECTS="task_in_perform_maintenance_prune_post_commit_notification_objects";
    String TASK_IN_PERFORM_MAINTENANCE_WORKFLOW_THREAD_TIMEOUT="task_in_perform_maintenance_workflow_thread_timeout";
    String TASK_IN_PERFORM_MAINTENANCE_WORKFLOW_THREADS="task_in_perform_maintenance_workflow_threads";
    String TASK_IN_PERFORM_MAINTENANCE_DENORMALIZE_SCOPES="task_in_perform_maintenance_denormalize_scopes";
    String TASK_IN_PERFORM_MAINTENANCE_PRUNE_INOPERABLE_INTERCEPTED_DELETES="task_in_perform_maintenance_prune_inoperable_intercepted_deletes";
    String TASK_IN_PERFORM_MAINTENANCE_CERTIFICATION_FINISHER_THREADS="task_in_perform_maintenance_certification_finisher_threads";

    String TASK_IN_POLICY_SCAN_CHECK_POLICIES="task_in_policy_scan_check_policies";
    String TASK_IN_POLICY_SCAN_POLICIES="task_in_policy_scan_policies";
    String TASK_IN_POLICY_SCAN_FILTER="task_in_policy_scan_filter";
    
    String TASK_IN_ITIM_APP_GENERATOR_APP_NAME_PREFIX="task_in_itim_app_generator_app_name_prefix";
    String TASK_IN_ITIM_APP_GENERATOR_APP_NAME_SUFFIX="task_in_itim_app_generator_app_name_suffix";
    String TASK_IN_ITIM_APP_GENERATOR_APPLICATIONS="task_in_itim_app_generator_applications";

    String TASK_IN_KEY_CONVERT_IDENTITY_SECRET_TO_HASHING ="task_in_key_convert_identity_secret_to_hashing";
    String TASK_IN_KEY_SYNC_DISABLE_IDENTITIES="task_in_key_sync_disable_identities";
    String TASK_IN_KEY_SYNC_DISABLE_APPLICATIONS="task_in_key_sync_disable_applications";
    String TASK_IN_KEY_SYNC_DISABLE_ATTACHMENT="task_in_key_sync_disable_attachment";
    String TASK_IN_KEY_SYNC_DISABLE_INTEGRATION="task_in_key_sync_disable_integration";

    String TASK_IN_MISSING_MANAGED_ENTITLEMENTS_SCAN_APPLICATIONS = "task_in_missing_managed_entitlements_scan_applications";
    String TASK_IN_MISSING_MANAGED_ENTITLEMENTS_SCAN_LOCALE = "task_in_missing_managed_entitlements_scan_locale";
    
    String TASK_IN_IQSERVICE_KEY_EXCHANGE_APPS = "task_in_iqservice_key_exchange_apps";
    
    String TASK_IN_UPDATE_SCHEMA_WITH_MISSING_MANAGED_SYSTEM_ATTRIBUTES = "task_in_update_schema_with_missing_managed_system_attributes";

    /**
     * This key has no "in" or "msg" segment, unlike the keys around it. The lower-case-name rule
     * still holds for it.
     */
    String TASK_LCM_DASHBOARD_UPDATER_EXECUTED = "task_lcm_dashboard_updater_executed";

    String TASK_IN_RESET_NICE_PRUNE_DUP_DIFFER_BY_CASE = "task_in_reset_nice_prune_dup_differ_by_case";
    String TASK_IN_RESET_NICE_REPROCESS = "task_in_reset_nice_reprocess";
    String TASK_IN_RESET_ORPHAN_WI_MIN_LOCK_AGE = "task_in_reset_orphan_wi_min_lock_age";
    String TASK_IN_RESET_ORPHAN_WI_WORKFLOW_TO_RESET = "task_in_reset_orphan_wi_workflow_to_reset";
    /**
     * Unlike its neighbours, this key carries no task-specific segment in its name or value.
     */
    String TASK_IN_NUM_OF_MINS = "task_in_num_of_mins";
    
    /**
     * Data extract message keys. They share the "task_msg_error_data_extract" prefix, and the
     * first one is exactly that prefix with nothing after it. Any code that matches keys by prefix
     * would therefore also match the first key itself.
     */
    String TASK_MSG_ERROR_DATA_EXTRACT = "task_msg_error_data_extract";
    String TASK_MSG_ERROR_DATA_EXTRACT_COMMUNICATION = "task_msg_error_data_extract_communication";
    String TASK_MSG_ERROR_DATA_EXTRACT_COMMUNICATION_CLOSE = "task_msg_error_data_extract_communication_close";
    String TASK_MSG_ERROR_DATA_EXTRACT_MESSAGEBUS_FAILURE = "task_msg_error_data_extract_messagebus_failure";
    String TASK_MSG_ERROR_DATA_EXTRACT_MESSAGE_BUS_DISABLED = "task_msg_error_data_extract_message_bus_disabled";
    String TASK_MSG_ERROR_DATA_EXTRACT_EXECUTION_SKIPPED = "task_msg_error_data_extract_execution_skipped";
    String TASK_MSG_ERROR_DATA_EXTRACT_MISSING_MESSAGE_FILTER = "task_msg_error_data_extract_missing_message_filter";
    String TASK_MSG_ERROR_DATA_EXTRACT_MISSING_PROCESSING_QUEUE = "task_msg_error_data_extract_missing_processing_queue";
    String TASK_MSG_ERROR_DATA_EXTRACT_MISSING_INTERNAL_PROCESS_QUEUE = "task_msg_error_data_extract_missing_internal_process_queue";
    String TASK_MSG_ERROR_DATA_EXTRACT_NAMED_TIMESTAMP = "task_msg_error_data_extract_named_timestamp";
    String TASK_MSG_ERROR_DATA_EXTRACT_MESSAGE_EXPIRED = "task_msg_error_data_extract_message_expired";
    
}
