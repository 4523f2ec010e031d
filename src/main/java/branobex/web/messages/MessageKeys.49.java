package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only message keys. Each value is the key that gets looked up, so renaming a constant
 * changes only the source, while editing its value detaches every caller from the text stored
 * under the old key. These are compile-time constant Strings, so classes compiled against this
 * interface carry their own copy of each value, and a changed value reaches them only once they
 * are recompiled.
 */
@Untraced
public interface MessageKeys {
    
    //
    // Tasks
    //
    public static final String TASK_NO_ARGUMENTS = "task_no_arguments";
    public static final String TASK_NO_POLICY = "task_no_policy";
    
    // Alert Processor task results
    public static final String TASK_OUT_ALERT_PROCESSING_TOTAL_PROCESSED = "task_out_alert_processing_total_processed";
    public static final String TASK_OUT_ALERT_PROCESSING_MATCHED_ALERTS = "task_out_alert_processing_matched_alerts";
    public static final String TASK_OUT_ALERT_PROCESSING_UNMATCHED_ALERTS = "task_out_alert_processing_unmatched_alerts";

    // Alert Aggregator task results
    public static final String TASK_OUT_ALERT_AGG_SOURCES = "task_out_alert_agg_sources";
    public static final String TASK_OUT_ALERT_AGG_TOTAL_ALERTS = "task_out_alert_agg_total_alerts";
    public static final String TASK_OUT_ALERT_AGG_CREATED_ALERTS = "task_out_alert_agg_created_alerts";
    public static final String TASK_OUT_ALERT_AGG_PROCESSED_ALERTS = "task_out_alert_agg_processed_alerts";
    public static final String TASK_OUT_ALERT_AGG_ACTIONS_CREATED = "task_out_alert_agg_actions_created";
    public static final String TASK_OUT_ALERT_AGG_IGNORED_ALERTS = "task_out_alert_agg_ignored_alerts";
    
    // Certification Manager task results
    public static final String TASK_OUT_CERTIFICATION_MANAGER_TOTAL = "task_out_certification_manager_total";
    public static final String TASK_OUT_CERTIFICATION_MANAGER_INDIVIDUAL = "task_out_certification_manager_individual";
    public static final String TASK_OUT_CERTIFICATION_MANAGER_TYPE = "task_out_certification_manager_type";
    public static final String TASK_OUT_CERTIFICATION_MANAGER_MANAGER = "task_out_certification_manager_manager";
    public static final String TASK_OUT_CERTIFICATION_MANAGER_APPLICATION = "task_out_certification_manager_application";
    public static final String TASK_OUT_CERTIFICATION_MANAGER_IPO_PS = "task_out_certification_manager_ipo_ps";
    
    //aggregation task results
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_TOTAL = "task_out_account_aggregation_total";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_CREATED = "task_out_account_aggregation_created";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_IGNORED = "task_out_account_aggregation_ignored";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_PREVIOUSLY_PROCESSED = "task_out_account_aggregation_previously_processed";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_UPDATED = "task_out_account_aggregation_updated";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_DELETED = "task_out_account_aggregation_deleted";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_OPTIMIZED = "task_out_account_aggregation_optimized";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_POLICY_VIOLATIONS = "task_out_account_aggregation_policy_violations";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_SNAPSHOTS_CREATED = "task_out_account_aggregation_snapshots_created";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_CERTIFICATIONS_CREATED = "task_out_account_aggregation_certifications_created";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_CERTIFICATIONS_DELETED = "task_out_account_aggregation_certifications_deleted";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_CREATED = "task_out_account_aggregation_scopes_created";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_SELECTED = "task_out_account_aggregation_scopes_selected";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_DORMANT = "task_out_account_aggregation_scopes_dormant";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_SCOPES_CORRELATED = "task_out_account_aggregation_scopes_correlated";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_SCORES_CHANGED = "task_out_account_aggregation_scores_changed";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_POLICY_NOTIFICATIONS = "task_out_account_aggregation_policy_notifications";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_EXCEPTION_CHANGES = "task_out_account_aggregation_exception_changes";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_ACCOUNT_NATIVE_IDENTITY_CHANGES = "task_out_account_aggregation_account_native_identity_changes";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_MANAGER_CHANGES = "task_out_account_aggregation_manager_changes";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_APPLICATIONS_GENERATED = "task_out_account_aggregation_applications_generated";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_POLICIES = "task_out_account_aggregation_policies";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_UNSCOPED_IDENTITIES = "task_out_account_aggregation_unscoped_identities";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_APPLICATIONS = "task_out_account_aggregation_applications";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_BUSINESS_ROLE_CHANGES = "task_out_account_aggregation_business_role_changes";
    /**
     * The "identityEntitlements" segment keeps its camel case in the value, and the upper-case
     * constant name hides this. Copy the value, not the name, when writing the matching catalog
     * entry.
     */
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_IDENTITYENTITLEMENTS_UPDATED = "task_out_account_aggregation_identityEntitlements_updated";
    /**
     * The value keeps the same camel-case segment as the key just above.
     */
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_IDENTITYENTITLEMENTS_CREATED = "task_out_account_aggregation_identityEntitlements_created";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_MANAGED_ATTRIBUTES_PROMOTED = "task_out_account_aggregation_managed_attributes_promoted";
    public static final String TASK_OUT_ACCOUNT_AGGREGATION_MANAGED_ATTRIBUTES_PROMOTED_BY_APP = "task_out_account_aggregation_managed_attributes_promoted_by_app";
    
    /**
     * This key has no "account" segment, unlike the group aggregation keys below it. Its value
     * matches its own name and stays as written so it keeps finding its entry.
     */
    public static final String TASK_OUT_AGGREGATION_GROUP_NATIVE_IDENTITY_CHANGES = "task_out_aggregation_group_native_identity_changes";

    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_TOTAL = "task_out_account_group_aggregation_total";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_CREATED = "task_out_account_group_aggregation_created";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_UPDATED = "task_out_account_group_aggregation_updated";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_DELETED = "task_out_account_group_aggregation_deleted";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATIONS = "task_out_account_group_aggregation_applications";

    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_TOTAL = "task_out_account_group_aggregation_application_object_total";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_CREATED = "task_out_account_group_aggregation_application_object_created";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_DELETED = "task_out_account_group_aggregation_application_object_deleted";
    public static final String TASK_OUT_ACCOUNT_GROUP_AGGREGATION_APPLICATION_OBJECT_UPDATED = "task_out_account_group_aggregation_application_object_updated";

    // Challenge and active period results
    public static final String TASK_OUT_CHALLENGE_PERIOD_DURATION = "task_out_challenge_period_duration";
    public static final String TASK_OUT_CHALLENGE_PERIOD_SCALE = "task_out_challenge_period_scale";
    public static final String TASK_OUT_ACTIVE_PERIOD_DURATION = "task_out_active_period_duration";
    public static final String TASK_OUT_ACTIVE_PERIOD_SCALE = "task_out_active_period_scale";
    
    //Activity Aggregation task results
    public static final String TASK_OUT_ACTIVITY_AGGREGATION_TOTAL = "task_out_activity_aggregation_total";
    public static final String TASK_OUT_ACTIVITY_AGGREGATION_CORRELATED = "task_out_activity_aggregation_correlated";
    public static final String TASK_OUT_ACTIVITY_AGGREGATION_FILTERED = "task_out_activity_aggregation_filtered";
    public static final String TASK_OUT_ACTIVITY_AGGREGATION_UNCORRRELATED = "task_out_activity_aggregation_uncorrrelated";
    //Certification Snapshot Scan
    public static final String TASK_OUT_CERTIFICATION_SNAPSHOT_SCAN_CREATED = "task_out_certification_snapshot_scan_created";

    // Check Active Policy Task Result
    public static final String TASK_OUT_CHECK_ACTIVE_POLICIES_TOTAL = "task_out_check_active_policies_total";
    public static final String TASK_OUT_CHECK_ACTIVE_POLICIES_POLICIES = "task_out_check_active_policies_policies";
    public static final String TASK_OUT_CHECK_ACTIVE_POLICIES_POLICY_VIOLATIONS = "task_out_check_active_policies_policy_violations";
    public static final String TASK_OUT_CHECK_ACTIVE_POLICIES_POLICY_NOTIFICATIONS = "task_out_check_active_policies_policy_notifications";
    //Check Expired mitigations
    public static final String TASK_OUT_CHECK_EXPIRED_MITIGATIONS_EXPIRED = "task_out_check_expired_mitigations_expired";
    public static final String TASK_OUT_CHECK_EXPIRED_MITIGATIONS_IDENTITIES = "task_out_check_expired_mitigations_identities";
    //Check Expired WorkItems Task Result
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_REMINDERS = "task_out_check_expired_work_items_reminders";
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_ESCALATIONS = "task_out_check_expired_work_items_escalations";
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_EXPIRATIONS = "task_out_check_expired_work_items_expirations";
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_PUSHES = "task_out_check_expired_work_items_pushes";
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_TOTAL = "task_out_check_expired_work_items_total";
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_CERT_ITEMS_TOTAL = "task_out_check_expired_work_items_cert_items_total";
    public static final String TASK_OUT_CHECK_EXPIRED_WORK_ITEMS_WORK_ITEMS_TOTAL = "task_out_check_expired_work_items_work_items_total";
    
    // Complete Orphan Identity Requests Task Result
    public static final String TASK_OUT_COMPLETE_ORPHAN_IDENTITY_REQUESTS_COMPLETED = "task_out_complete_orphan_identity_requests_completed";
    // Refresh Certification Result
    public static final String TASK_OUT_CERT_REFRESH_CERTS_CREATED = "task_out_cert_refresh_certs_created";
    public static final String TASK_OUT_CERT_REFRESH_CERTS_DELETED = "task_out_cert_refresh_certs_deleted";
    
    
    // Cleanser Result
    public static final String TASK_OUT_CLEANSER_TOTAL = "task_out_cleanser_total";
    public static final String TASK_OUT_CLEANSER_CERTIFYING = "task_out_cleanser_certifying";
    public static final String TASK_OUT_CLEANSER_ERRORS = "task_out_cleanser_errors";
    public static final String TASK_OUT_CLEANSER_DELETED = "task_out_cleanser_deleted";
    public static final String TASK_OUT_CLEANSER_PROTECTED = "task_out_cleanser_protected";
    
    // Demo Create Certification Snapshot
    public static final String TASK_OUT_DEMO_CREATE_CERTIFICATION_SNAPSHOTS_CREATED = "task_out_demo_create_certification_snapshots_created";
    
    // Description Sync
    public static final String TASK_OUT_DESCRIPTION_SYNC_TOTAL = "task_out_description_sync_total";
    
    // Emails suppressed
    public static final String TASK_OUT_EMAILS_SUPPRESSED = "task_out_emails_suppressed";
    
    //Data export results
    public static final String TASK_OUT_DATA_EXPORT_IDENTITIES = "task_out_data_export_identities";
    public static final String TASK_OUT_DATA_EXPORT_ACCOUNTS = "task_out_data_export_accounts";
    public static final String TASK_OUT_DATA_EXPORT_CERTS = "task_out_data_export_certs";
    public static final String TASK_OUT_DATA_EXPORT_PRUNED_IDENTITIES = "task_out_data_export_pruned_identities";
    public static final String TASK_OUT_DATA_EXPORT_PRUNED_ACCOUNTS = "task_out_data_export_pruned_accounts";
    public static final String TASK_OUT_DATA_EXPORT_PRUNED_CERTS = "task_out_data_export_pruned_certs";
    
    //Data Extraction Task ---------
    public static final String TASK_OUT_DATA_EXTRACT_TOTALOBJECTMESSAGES = "task_out_data_extract_totalObjectMessages";
    public static final String TASK_OUT_DATA_EXTRACT_SELECTINGOBJECTMESSAGES = "task_out_data_extract_selectingObjectMessages";
    public static final String TASK_OUT_DATA_EXTRACT_LAUNCHOBJECTMESSAGES = "task_out_data_extract_launchObjectMessages";
    
    /**
     * These two dispatched keys use underscores throughout, unlike the camel-case totals on either
     * side. Each key is matched only in its own form.
     */
    public static final String TASK_OUT_DATA_EXTRACT_EXTRACTED_OBJECTS_DISPATCHED = "task_out_data_extract_extracted_objects_dispatched";
    public static final String TASK_OUT_DATA_EXTRACT_DELETED_OBJECTS_DISPATCHED = "task_out_data_extract_deleted_objects_dispatched";
    
    /**
     * These totals go back to camel case, so the exact casing of each value has to be kept when an
     * entry is added or renamed.
     */
    public static final String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTSDISPATCHED = "task_out_data_extract_totalExtractedObjectsDispatched";
    public static final String TASK_OUT_DATA_EXTRACT_TOTALDELETIONEXTRACTEDOBJECTSDISPATCHED = "task_out_data_extract_totalDeletionExtractedObjectsDispatched";
    public static final String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTS = "task_out_data_extract_totalExtractedObjects";
    public static final String TASK_OUT_DATA_EXTRACT_TOTALDELETIONEXTRACTEDOBJECTS = "task_out_data_extract_totalDeletionExtractedObjects";
    public static final String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTSNOTFOUND = "task_out_data_extract_totalExtractedObjectsNotFound";
    public static final String TASK_OUT_DATA_EXTRACT_TOTALEXTRACTEDOBJECTSFAILED = "task_out_data_extract_totalExtractedObjectsFailed";
    
    // ArcSight Data Export
    public static final String TASK_OUT_ARCSIGHT_DATA_EXPORT_IDENTITIES = "task_out_arcsight_data_export_identities";
    public static final String TASK_OUT_ARCSIGHT_DATA_EXPORT_AUDITS = "task_out_arcsight_data_export_audits";
    public static final String TASK_OUT_ARCSIGHT_DATA_EXPORT_PRUNED_IDENTITIES = "task_out_arcsight_data_export_pruned_identities";
    public static final String TASK_OUT_ARCSIGHT_DATA_EXPORT_PRUNED_AUDITS = "task_out_arcsight_data_export_pruned_audits";
    
    // Cef Data Extract Task
    public static final String TASK_OUT_CEF_DATA_EXPORT_IDENTITIES = "task_out_cef_data_export_identities";
    public static final String TASK_OUT_CEF_DATA_EXPORT_AUDITS = "task_out_cef_data_export_audits";
    public static final String TASK_OUT_CEF_DATA_EXPORT_ACCOUNTS = "task_out_cef_data_export_accounts";
    public static final String TASK_OUT_CEF_DATA_EXPORT_SYSLOGS = "task_out_cef_data_export_syslogs";
    public static final String TASK_OUT_CEF_DATA_EXPORT_PRUNED_IDENTITIES = "task_out_cef_data_export_pruned_identities";
    public static final String TASK_OUT_CEF_DATA_EXPORT_PRUNED_AUDITS = "task_out_cef_data_export_pruned_audits";
    public static final String TASK_OUT_CEF_DATA_EXPORT_PRUNED_ACCOUNTS = "task_out_cef_data_export_pruned_accounts";
    public static final String TASK_OUT_CEF_DATA_EXPORT_PRUNED_SYSLOGS = "task_out_cef_data_export_pruned_syslogs";
    
    // Applications Sync
    public static final String TASK_OUT_APPLICATIONS_SYNCED = "task_out_applications_synced";
    public static final String TASK_OUT_ATTACHMENTS_SYNCED = "task_out_attachments_synced";
    public static final String TASK_OUT_APPLICATION_CREATED = "task_out_application_created";
    public static final String TASK_OUT_APPLICATION_EXISTS = "task_out_application_exists";
    public static final String TASK_OUT_APPLICATION_UPDATED = "task_out_application_updated";
    public static final String TASK_OUT_APPLICATION_FAILED = "task_out_application_failed";
    public static final String TASK_OUT_APPLICATION_NOT_FOUND = "task_out_application_not_found";

    //IdentityRefreshthreshold
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_THRESHOLD_EXCEEDED_FIXED = "task_msg_warn_identity_refresh_threshold_exceeded_fixed";
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_THRESHOLD_EXCEEDED_PERCENT = "task_msg_warn_identity_refresh_threshold_exceeded_percent";
    
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_NOT_PARTITIONABLE = "task_msg_warn_identity_refresh_not_partitionable";
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_IGNORE_THREAD_COUNT = "task_msg_warn_identity_refresh_ignore_thread_count";
    public static final String TASK_MSG_WARN_IDENTITY_REFRESH_ONE_ACTIVE_HOST = "task_msg_warn_identity_refresh_one_active_host";
    public static final String TASK_MSG_ERROR_IDENTITY_REFRESH_THRESHOLD_INVALID_VALUE = "task_msg_error_identity_refresh_threshold_invalid_value";
    /**
     * This error key and the two warn threshold keys above are separate entries. Changing one
     * leaves the others' text unchanged.
     */
    public static final String TASK_MSG_ERROR_IDENTITY_REFRESH_THRESHOLD_EXCEEDED = "task_msg_error_identity_refresh_threshold_exceeded";
    public static final String TASK_MSG_WARN_ROLE_PROPAGATION_ONE_ACTIVE_HOST = "task_msg_warn_role_propagation_one_active_host";

    public static final String TASK_MSG_ERROR_ROLE_ENTITLEMENT_ASSOCIATIONS = "task_msg_error_role_entitlement_associations";


    public static final String TASK_MSG_IDENTITY_REFRESH_RESTARTED = "task_msg_identity_refresh_restarted";
    /**
     * The data extract error and warning keys below all use lower-case values, unlike the data
     * extract result keys above.
     */
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_REQUEST_SERVICE_UNAVAILABLE = "task_msg_error_data_extract_request_service_unavailable";
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_OBJECT_PUSH_FAILURE = "task_msg_error_data_extract_object_push_failure";
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_OBJECT_HANDLE = "task_msg_error_data_extract_object_handle";
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_OBJECT_FAILURE = "task_msg_error_data_extract_object_failure";
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_WRITER = "task_msg_error_data_extract_writer";
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_PROCESSING_DELETIONS_WRITER_FAILED = "task_msg_error_data_extract_processing_deletions_writer_failed";
    public static final String TASK_MSG_ERROR_DATA_EXTRACT_YAMLCONFIG = "task_msg_error_data_extract_yamlconfig";
    public static final String TASK_MSG_WARN_DATA_EXTRACT_MESSAGE_DRAINED = "task_msg_warn_data_extract_message_drained";
    public static final String TASK_MSG_WARN_DATA_EXTRACT_MESSAGE_LEFTOVER = "task_msg_warn_data_extract_message_leftover";
    public static final String TASK_MSG_WARN_DATA_EXTRACT_MESSAGE_LEFTOVER_EXPIRE = "task_msg_warn_data_extract_message_leftover_expire";
    public static final String TASK_MSG_WARN_DATA_EXTRACT_MESSAGE_LEFTOVER_SELECTOR = "task_msg_warn_data_extract_message_leftover_selector";
    public static final String TASK_MSG_WARN_DATA_EXTRACT_PROCESSING_DELETIONS_FAILED = "task_msg_warn_data_extract_processing_deletions_failed";
    public static final String TASK_MSG_WARN_DATA_EXTRACT_NOT_ENABLED = "task_msg_warn_data_extract_not_enabled"; 

    /** Task Message Messages **/
    public static final String TASK_NO_LONGER_EXISTS = "task_no_longer_exists";
    public static final String TASK_MSG_TERMINATED = "task_msg_terminated";
    public static final String TASK_OUT_ERROR_PROPAGATING = "task_out_error_propagating";
    public static final String TASK_OUT_ERROR_PROPAGATING_MORE = "task_out_error_propagating_more";
    public static final String TASK_NEW_SCHEDULE = "task_new_schedule";
    
    public static final String TASK_MSG_WARN_ACCESS_HISTORY_NOT_ENABLED = "task_msg_warn_access_history_not_enabled";

    /**
     * "noaccountId" keeps its mixed case in the value.
     */
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_NOACCOUNTID = "task_msg_identity_request_verification_noaccountId";
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_APPNOTFOUND = "task_msg_identity_request_verification_appnotfound";
    /**
     * "noIdentity" keeps its mixed case in the value.
     */
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_FAILED_NOIDENTITY = "task_msg_identity_request_verification_failed_noIdentity";
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_ITEM_FAILED = "task_msg_identity_request_verification_item_failed";
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_TIMEOUT = "task_msg_identity_request_verification_timeout";
    public static final String TASK_MSG_IDENTITY_REQUEST_VERIFICATION_NULLAPP = "task_msg_identity_request_verification_nullapp";
    /**
     * Cloud Bridge system config sync results
     */ 
    public static final String TASK_OUT_CLOUD_BRIDGE_SYSTEM_CONFIG__SYNC_SUCCESS = "task_out_cloud_bridge_system_config__sync_success";
    /**
     * This key carries the same doubled underscore as the success key above.
     */
    public static final String TASK_OUT_CLOUD_BRIDGE_SYSTEM_CONFIG__SYNC_FAILED = "task_out_cloud_bridge_system_config__sync_failed";
    
    /**
     * Cloud Bridge apps sync results
     */
    public static final String TASK_OUT_CLOUD_BRIDGE_APPS_SYNC_SUCCESS = "task_out_cloud_bridge_apps_sync_success";
    public static final String TASK_OUT_CLOUD_BRIDGE_APPS_SYNC_FAILED = "task_out_cloud_bridge_apps_sync_failed";
    
    /**
     * Cloud Bridge rules sync results
     */
    public static final String TASK_OUT_CLOUD_BRIDGE_RULES_SYNC_SUCCESS = "task_out_cloud_bridge_rules_sync_success";
    public static final String TASK_OUT_CLOUD_BRIDGE_RULES_SYNC_FAILED = "task_out_cloud_bridge_rules_sync_failed";

    //
    // Cloud Bridge target source sync results
    //
    public static final String TASK_OUT_CLOUD_BRIDGE_TARGET_SOURCE_SYNC_SUCCESS = "task_out_cloud_bridge_target_source_sync_success";
    public static final String TASK_OUT_CLOUD_BRIDGE_TARGET_SOURCE_SYNC_FAILED = "task_out_cloud_bridge_target_source_sync_failed";
    
}
