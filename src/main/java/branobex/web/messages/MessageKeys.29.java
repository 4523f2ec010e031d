package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message keys for the web layer, kept as string constants. Every field here is a compile-time
 * constant, so javac copies the value into each class that reads it. After changing a value,
 * recompile every class that uses it, or those classes keep sending the old key. Each value is
 * normally the constant name in lower case, starting with "err_" or "error_" to match the name's
 * prefix. The exceptions are marked below. Values must stay unique, because two constants with the
 * same value would share one message without any error. Entries are grouped by prefix and mostly
 * kept in name order, and that order has no effect on behaviour.
 */
@Untraced
public interface MessageKeys {
    
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_PAGE_SIZE_RANGE = "err_oracle_fusion_hcm_accounts_invalid_page_size_range";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_TIMEOUT_ENTERED = "err_oracle_fusion_hcm_accounts_invalid_timeout_entered";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_INVALID_TIMEOUT_RANGE = "err_oracle_fusion_hcm_accounts_invalid_timeout_range";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_MISSING_PASSWORD = "err_oracle_fusion_hcm_accounts_missing_password";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_MISSING_URL = "err_oracle_fusion_hcm_accounts_missing_url";
    public static final String ERR_ORACLE_FUSION_HCM_ACCOUNTS_MISSING_USERNAME = "err_oracle_fusion_hcm_accounts_missing_username";
    
    /**
     * From here to the PGP public key entry, and in the SFTP private key entry, the values keep
     * camel case ("filePath", "pgpPrivateKeyPassword", "pgpPublicKey", "pgpPrivateKey") that the
     * upper-case name hides. Java string comparison is case sensitive, so copy these values
     * exactly rather than rebuilding them by lowercasing the name.
     */
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_ACTIVE_WORKER_FILEPATH = "err_oracle_hcm_cloud_missing_active_worker_filePath";
	public static final String ERR_ORACLE_HCM_CLOUD_MISSING_PGPPRIVATEKEYPASSWORD = "err_oracle_hcm_cloud_missing_pgpPrivateKeyPassword";
	public static final String ERR_ORACLE_HCM_CLOUD_MISSING_PGPPUBLICKEY = "err_oracle_hcm_cloud_missing_pgpPublicKey";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_REST_ENDPOINT = "err_oracle_hcm_cloud_missing_rest_endpoint";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_REST_PASSWORD = "err_oracle_hcm_cloud_missing_rest_password";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_REST_USERNAME = "err_oracle_hcm_cloud_missing_rest_username";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_HOST = "err_oracle_hcm_cloud_missing_sftp_host"; 
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_PASSWORD = "err_oracle_hcm_cloud_missing_sftp_password";
    /**
     * Mixed case again: the value ends in "pgpPrivateKey", not "pgpprivatekey".
     */
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_PGPPRIVATEKEY = "err_oracle_hcm_cloud_missing_sftp_pgpPrivateKey";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_PORT = "err_oracle_hcm_cloud_missing_sftp_port";
    public static final String ERR_ORACLE_HCM_CLOUD_MISSING_SFTP_USERNAME = "err_oracle_hcm_cloud_missing_sftp_username";

    public static final String ERR_OWNER_MUST_BE_SPECIFIED = "err_owner_must_be_specified";
    
    public static final String ERR_PAM_NOT_ENABLED = "err_pam_not_enabled";
    public static final String ERR_PE2CONFIG_BLANK = "err_pe2config_blank";
    public static final String ERR_PLZ_CORRECT = "err_plz_correct";
    public static final String ERR_PLZ_SELECT_ACCOUNT = "err_plz_select_account";
    public static final String ERR_POP_OR_FACT_EMPTY = "err_pop_or_fact_empty";
    public static final String ERR_PROFILE_HAS_NO_ENTS = "err_profile_has_no_ents"; 

    public static final String ERR_PROVISIONING_TRANSACTION_EVENT_PRUNING_FAILED = "err_provisioning_transaction_event_pruning_failed";
    
    public static final String ERR_REASSIGN_NO_RECIPIENT = "err_reassign_no_recipient";
    public static final String ERR_REASSIGNMENT_LIMIT_EXCEEDED = "err_reassignment_limit_exceeded";
    public static final String ERR_REJECT_HETERO_DEC_TREE = "err_reject_hetero_dec_tree";
    public static final String ERR_REJECT_MALFORMED_DEC_TREE = "err_reject_malformed_dec_tree";
    public static final String ERR_REMEDIATED_ACTIVITY = "err_remediated_activity";
    
    public static final String ERR_REMEDIATION_DURATION_SCALE_EMPTY = "err_remediation_duration_scale_empty";
    public static final String ERR_REMEDIATION_NOT_COMPLETE = "err_remediation_not_complete";
    public static final String ERR_REMEDIATION_SCAN_FAILED = "err_remediation_scan_failed";
    public static final String ERR_REQ_IDENTITY_NAME = "err_req_identity_name";
    public static final String ERR_REQ_RECIPIENT = "err_req_recipient";
    
    public static final String ERR_REQUEST_PRUNING_FAILED = "err_request_pruning_failed";
    
    public static final String ERR_REQUIRED = "err_required";    
    public static final String ERR_RESERVED_APPLICATION_NAME = "err_reserved_application_name";

    public static final String ERR_RESERVED_ATTR_NAME = "err_reserved_attr_name";
    
    public static final String ERR_ROLE_ATTRIBUTES_REQUIRED = "err_role_attributes_required";
    public static final String ERR_ROLE_DELETE_FAILED = "err_role_delete_failed";
    public static final String ERR_ROLE_NAME_REQUIRED = "err_role_name_required";
    public static final String ERR_RUNNING_REPORT = "err_running_report";
    
    public static final String ERR_SALESFORCE_MISSING_AUDIENCE = "err_salesforce_missing_audience";
    /**
     * The value uses "clientId" with a capital I, unlike the lower-case "client_secret" in the
     * next entry.
     */
    public static final String ERR_SALESFORCE_MISSING_CLIENTID = "err_salesforce_missing_clientId";
    public static final String ERR_SALESFORCE_MISSING_CLIENT_SECRET = "err_salesforce_missing_client_secret";
    public static final String ERR_SALESFORCE_MISSING_ISSUER = "err_salesforce_missing_issuer";
    /**
     * The value uses "privateKey" with a capital K.
     */
    public static final String ERR_SALESFORCE_MISSING_PRIVATEKEY = "err_salesforce_missing_privateKey";
    public static final String ERR_SALESFORCE_MISSING_REFRESH_TOKEN = "err_salesforce_missing_refresh_token";
    public static final String ERR_SALESFORCE_MISSING_SUBJECT = "err_salesforce_missing_subject";
 
    public static final String ERR_SAPGRC_NO_PROV_ACTION_DEFINED = "err_sapgrc_no_prov_action_defined";
    public static final String ERR_SAPGRC_NO_PROV_ACTION_SELECTED = "err_sapgrc_no_prov_action_selected";    
    public static final String ERR_SAPGRC_NO_REQUEST_TYPE_DEFINED = "err_sapgrc_no_request_type_defined";
    public static final String ERR_SAPGRC_NO_REQUEST_TYPE_SELECTED = "err_sapgrc_no_request_type_selected";    
    public static final String ERR_SAPGRC_PROV_ACTION_CODE_EXISTS = "err_sapgrc_prov_action_code_exists";
    public static final String ERR_SAPGRC_PROV_ACTION_REQUIRED = "err_sapgrc_prov_action_required";
    
    public static final String ERR_SAPGRC_REQUEST_CODE_REQUIRED = "err_sapgrc_request_code_required";
    public static final String ERR_SAPGRC_REQUEST_TYPE_CODE_EXISTS = "err_sapgrc_request_type_code_exists";
    public static final String ERR_SAVING_DATA_SRC_OBJ = "err_saving_data_src_obj";
    
    public static final String ERR_SAVING_SEARCH = "err_saving_search";
    public static final String ERR_SCHED_CANNOT_CONTAINS_SPACES = "err_sched_cannot_contains_spaces";
    public static final String ERR_SCHED_NAME_CANNOT_CONTAIN_PUNCTUATION = "err_sched_name_cannot_contain_punctuation";

    public static final String ERR_SCHED_NAME_REQUIRED = "err_sched_name_required";
    public static final String ERR_SCHEDULE_DELETED = "err_schedule_deleted";
    
    public static final String ERR_SCHEMA_CORRELATION_KEY_CNT = "err_schema_correlation_key_cnt";
    public static final String ERR_SCOPE_DENORMALIZATION_FAILED = "err_scope_denormalization_failed";
    public static final String ERR_SEARCH_DN_REQUIRED = "err_search_dn_required";
    public static final String ERR_SELECT_APPROVER = "err_select_approver";
    public static final String ERR_SELECT_CERTIFIER_FOR_EACH_POP = "err_select_certifier_for_each_pop";
    public static final String ERR_SELECT_CERTIFIER_FOR_EACH_RULE_OR_FACT = "err_select_certifier_for_each_rule_or_fact";
    
    
    public static final String ERR_SELECT_OBJ_TYPE = "err_select_obj_type";
    public static final String ERR_SELECT_ONE_COLUMN = "err_select_one_column";
    public static final String ERR_SELECT_ONE_FIELD = "err_select_one_field";
    public static final String ERR_SELECT_ONE_IDENTITY = "err_select_one_identity";
    public static final String ERR_SELECT_ONE_REMED_ITEM = "err_select_one_remed_item";
    public static final String ERR_SEND_EMAIL_FAILED = "err_send_email_failed";
    public static final String ERR_SENDING_EMAIL = "err_sending_email";
    public static final String ERR_SENDING_EMAIL_QUEUED = "err_sending_email_queued";
    
    public static final String ERR_SF_NO_SCHEMA_DEFINED = "err_sf_no_schema_defined";
    
    public static final String ERR_SF_NO_SCHEMA_SELECTED = "err_sf_no_schema_selected";    
    /**
     * This value spells "schemaName" with a capital N, but the next entry uses "schemaname". The
     * two keys differ in case for the same word, so neither can be derived from the other.
     */
    public static final String ERR_SF_SCHEMANAME_PATH_EXISTS = "err_sf_schemaName_path_exists";    
    public static final String ERR_SF_SCHEMANAME_REQUIRED = "err_sf_schemaname_required";
    public static final String ERR_SHARE_PATHS_BLANK = "err_share_paths_blank";
    public static final String ERR_SITES_BLANK = "err_sites_blank";
    public static final String ERR_SRC_ID_AND_TARGET_THE_SAME = "err_src_id_and_target_the_same";
    public static final String ERR_STANDARD_ATTR_NAME = "err_standard_attr_name";
    public static final String ERR_SYSLOG_EVENT_PRUNING_FAILED = "err_syslog_event_pruning_failed";
    public static final String ERR_SYSTEM_OFFLINE = "err_system_offline";

    
    public static final String ERR_TASK_CANT_DETERMINE_UNIQUE_QUALIFIER = "err_task_cant_determine_unique_qualifier";
    public static final String ERR_TASK_NAME_EXISTS = "err_task_name_exists";
    public static final String ERR_TASK_NAME_MATCHES_PARENT = "err_task_name_matches_parent";
    
    public static final String ERR_TASK_RESULT_NOT_CREATED = "err_task_result_not_created";
    public static final String ERR_TASK_RESULT_PRUNING_FAILED = "err_task_result_pruning_failed";
    public static final String ERR_TASK_SCHED_UNAVAIL = "err_task_sched_unavail";
    public static final String ERR_TREE_MODEL_UPDATE_FAILED = "err_tree_model_update_failed";
    public static final String ERR_TROUBLE_COMMUNICATING_WITH_SERVER = "err_trouble_communicating_with_server";
    public static final String ERR_TYPE_HAS_ROLE_REFS = "err_type_has_role_refs";
    
    public static final String ERR_UNABLE_DISPLAY_COLS = "err_unable_display_cols";
    public static final String ERR_UNABLE_LOCATE_SCORE_DEF_NAME = "err_unable_locate_score_def_name";
    
    public static final String ERR_UNABLE_LOCATE_SCORE_DEF_NAME_ON_SESSION = "err_unable_locate_score_def_name_on_session";
    public static final String ERR_UPDATE_WORKFLOW_SUMMARY = "err_update_workflow_summary";
    public static final String ERR_USER_NOT_FOUND = "err_user_not_found";
    public static final String ERR_USER_RIGHTS_CURRENT_ROLE = "err_user_rights_current_role";
    
    public static final String ERR_USER_RIGHTS_EDIT_MISSING_CAPABILITY = "err_user_rights_edit_missing_capability";
    public static final String ERR_USER_RIGHTS_EDIT_MISSING_SCOPE = "err_user_rights_edit_missing_scope";
    public static final String ERR_USER_RIGHTS_EDIT_UNAUTHORIZED_CAPABILITY = "err_user_rights_edit_unauthorized_capability";
    public static final String ERR_USER_RIGHTS_EDIT_UNAUTHORIZED_SCOPE = "err_user_rights_edit_unauthorized_scope";

    
    public static final String ERR_USER_RIGHTS_ROLE_REFERENCE = "err_user_rights_role_reference";
    public static final String ERR_USER_RIGHTS_WORKGROUP_MEMBERS = "err_user_rights_workgroup_members";
    public static final String ERR_USERNAME_TOO_LONG = "err_username_too_long";
    public static final String ERR_VALIDATION = "err_validation";
    public static final String ERR_VALIDATION_HEADER = "err_validation_header";
    public static final String ERR_VALIDATION_INTEGER_RANGE = "err_validation_integer_range";
    public static final String ERR_VALIDATION_PHONE_NUMBER = "err_validation_phone_number";
    public static final String ERR_VALIDATION_POSITIVE_INTEGER = "err_validation_positive_integer";
    public static final String ERR_WORK_ITEM_NO_COMMENT = "err_work_item_no_comment";
    public static final String ERR_WORK_ITEM_NOT_FOUND = "err_work_item_not_found";
    
    public static final String ERR_WORK_ITEM_SERVICE_FORWARD_TO_SAME_OWNER = "err_work_item_service_forward_to_same_owner";
    public static final String ERR_WORK_ITEM_SUNSET_EXPIRED = "err_work_item_sunset_expired";
    public static final String ERR_WORK_ITEM_UNAUTHORIZED_ACCESS_EXCEPTION = "err_work_item_unauthorized_access_exception";
    
    /**
     * The value uses "clientId" with a capital I. The WORKDAY_ACCOUNTS_ keys here and the plain
     * WORKDAY_ keys below are separate constants with different values. Editing one family's value
     * does not change the other's.
     */
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_CLIENTID = "err_workday_accounts_missing_clientId";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_CLIENT_SECRET = "err_workday_accounts_missing_client_secret";    
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_PASSWORD = "err_workday_accounts_missing_password";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_REFRESH_TOKEN = "err_workday_accounts_missing_refresh_token";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_REST_ENDPOINT = "err_workday_accounts_missing_rest_endpoint";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_TOKEN_ENDPOINT = "err_workday_accounts_missing_token_endpoint";        
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_URL = "err_workday_accounts_missing_url";
    public static final String ERR_WORKDAY_ACCOUNTS_MISSING_USERNAME = "err_workday_accounts_missing_username";

    /**
     * The value ends in "contingent_Worker" with a capital W, which does not follow from the
     * constant name.
     */
    public static final String ERR_WORKDAY_CONTINGENT_WORKER = "err_workday_contingent_Worker";    
    public static final String ERR_WORKDAY_MISSING_AUTH_ENDPOINT = "err_workday_missing_auth_endpoint";
    /**
     * The value uses "clientId" with a capital I, like its WORKDAY_ACCOUNTS_ counterpart, though
     * the two keys are still distinct strings.
     */
    public static final String ERR_WORKDAY_MISSING_CLIENTID = "err_workday_missing_clientId";
    public static final String ERR_WORKDAY_MISSING_CLIENT_SECRET = "err_workday_missing_client_secret";
    
    public static final String ERR_WORKDAY_MISSING_INTEGRATION_FIELD_OVERRIDE_SERVICE = "err_workday_missing_integration_field_override_service";    
    public static final String ERR_WORKDAY_MISSING_INTEGRATION_FIELDS = "err_workday_missing_integration_fields";
    public static final String ERR_WORKDAY_MISSING_INTEGRATION_SYSTEM_ID = "err_workday_missing_integration_system_id";
    public static final String ERR_WORKDAY_MISSING_PASSWORD = "err_workday_missing_password";
    public static final String ERR_WORKDAY_MISSING_REFRESH_TOKEN = "err_workday_missing_refresh_token";
    public static final String ERR_WORKDAY_MISSING_REST_ENDPOINT = "err_workday_missing_rest_endpoint";    
    public static final String ERR_WORKDAY_MISSING_TOKEN_ENDPOINT = "err_workday_missing_token_endpoint";
    public static final String ERR_WORKDAY_MISSING_URL = "err_workday_missing_url";
    public static final String ERR_WORKDAY_MISSING_USERNAME = "err_workday_missing_username";
    public static final String ERR_WORKDAY_NO_RESPONSE = "err_workday_no_response";
    
    public static final String ERR_WORKDAY_PHONE_DETAILS_NULL = "err_workday_phone_details_null";
    public static final String ERR_WORKFLOW_ALGORITHM_ERROR = "err_workflow_algorithm_error";
    public static final String ERR_WORKFLOW_CASE_WITHOUT_TASK = "err_workflow_case_without_task";
    public static final String ERR_WORKFLOW_ERRORS = "err_workflow_errors";
    public static final String ERR_WORKFLOW_EVENTS_FAILED = "err_workflow_events_failed";
    public static final String ERR_WORKFLOW_FORWARD_TRANSIENT = "err_workflow_forward_transient";
    public static final String ERR_WORKFLOW_FORWARDING_USER = "err_workflow_forwarding_user";
    public static final String ERR_WORKFLOW_INVALID_CONFIG = "err_workflow_invalid_config";
    
    public static final String ERR_WORKFLOW_INVALID_NAME = "err_workflow_invalid_name";
    public static final String ERR_WORKFLOW_INVALID_STEP_NAME = "err_workflow_invalid_step_name";
    public static final String ERR_WORKFLOW_LAUNCH_NULL_WORKFLOW = "err_workflow_launch_null_workflow";
    public static final String ERR_WORKFLOW_MAL_WORKFLOWCASE = "err_workflow_mal_workflowcase";
    public static final String ERR_WORKFLOW_MISSING_STEP_NAME = "err_workflow_missing_step_name";

    public static final String ERR_WORKFLOW_MISSING_TASK = "err_workflow_missing_task";
    public static final String ERR_WORKFLOW_MISSING_VAR = "err_workflow_missing_var";
    public static final String ERR_WORKFLOW_MISSING_WORKFLOWLAUNCH = "err_workflow_missing_workflowlaunch";
    public static final String ERR_WORKFLOW_NO_WORKFLOW_NAME = "err_workflow_no_workflow_name";
    public static final String ERR_WORKFLOW_OWNER = "err_workflow_owner";
    
    public static final String ERR_WORKFLOW_UNABLE_GET_FORM = "err_workflow_unable_get_form";
    public static final String ERR_WORKFLOW_UNMATCHED_WORKITEM = "err_workflow_unmatched_workitem";
    public static final String ERR_WORKITEM_NOT_READY_FOR_COMPLETION = "err_workitem_not_ready_for_completion";
    
    public static final String ERR_WORKITEMCONFIG_DAYS_BEFORE_ESC_POSITIVE = "err_workitemconfig_days_before_esc_positive";
    
    public static final String ERR_WORKITEMCONFIG_DAYS_BEFORE_REMINDER_POSITIVE = "err_workitemconfig_days_before_reminder_positive";
    public static final String ERR_WORKITEMCONFIG_DAYS_BTWN_REMINDER_POSITIVE = "err_workitemconfig_days_btwn_reminder_positive";
    public static final String ERR_WORKITEMCONFIG_INVALID_EMAIL_TEMPLATE = "err_workitemconfig_invalid_email_template";
    public static final String ERR_WORKITEMCONFIG_INVALID_RULE = "err_workitemconfig_invalid_rule";
    public static final String ERR_WORKITEMCONFIG_MAX_REMINDERS_LIMIT = "err_workitemconfig_max_reminders_limit";
    
    public static final String ERR_WORKITEMCONFIG_MAX_REMINDERS_POSITIVE = "err_workitemconfig_max_reminders_positive";
    public static final String ERR_WORKITEMCONFIG_NO_ESC_EMAIL_TEMPLATE = "err_workitemconfig_no_esc_email_template";
    public static final String ERR_WORKITEMCONFIG_NO_ESC_RULE = "err_workitemconfig_no_esc_rule";
    public static final String ERR_WORKITEMCONFIG_NO_INITIAL_EMAIL_TEMPLATE = "err_workitemconfig_no_initial_email_template";
    public static final String ERR_WORKITEMCONFIG_NO_REMINDER_EMAIL_TEMPLATE = "err_workitemconfig_no_reminder_email_template";
    public static final String ERR_WORKITEMCONFIG_NO_SIGNERS = "err_workitemconfig_no_signers";
        
    public static final String ERR_ZOOM_ACCOUNT_INVALID_PAGE_SIZE_ENTERED = "err_zoom_account_invalid_page_size_entered";
    public static final String ERR_ZOOM_ACCOUNT_INVALID_PAGE_SIZE_RANGE = "err_zoom_account_invalid_page_size_range";        
    public static final String ERR_ZOOM_ACCOUNT_MISSING_API_KEY = "err_zoom_account_missing_api_key";
    public static final String ERR_ZOOM_ACCOUNT_MISSING_API_SECRET = "err_zoom_account_missing_api_secret";
    public static final String ERR_ZOOM_ACCOUNT_MISSING_URL = "err_zoom_account_missing_url";
    
    /**
     * From here on the constant prefix is ERROR_ and values start with "error_". Give a new key
     * the prefix that matches its name, since "err_x" and "error_x" are different keys.
     */
    public static final String ERROR_ATTACHMENTS_MAX_INVALID = "error_attachments_max_invalid";
    public static final String ERROR_AUTH_QUESTION_BLANK = "error_auth_question_blank";
    public static final String ERROR_DASHBOARD_MANAGER_CERT_STATUS = "error_dashboard_manager_cert_status";
    public static final String ERROR_DASHBOARD_MANAGER_CERT_STATUS_COMPLIANCE_OFFICER = "error_dashboard_manager_cert_status_compliance_officer";
    public static final String ERROR_DESCRIPTION_DEPRECATED = "error_description_deprecated";

    public static final String ERROR_DUP_AUTH_QUESTION = "error_dup_auth_question";
    public static final String ERROR_EDIT_POLICY_SIMULATION_RUNNING = "error_edit_policy_simulation_running";
    public static final String ERROR_EDIT_RULE_SIMULATION_RUNNING = "error_edit_rule_simulation_running";
    
    public static final String ERROR_FORM_NAME_REQUIRED = "error_form_name_required";
        
    public static final String ERROR_IDENTITY_CONFIRM_PASS_MISMATCH = "error_identity_confirm_pass_mismatch";
    public static final String ERROR_IDENTITY_PROVISIONING_POLICY_NAME = "error_identity_provisioning_policy_name";
    public static final String ERROR_IDENTITY_PROVISIONING_POLICY_PASSWORD = "error_identity_provisioning_policy_password";
    public static final String ERROR_IDENTITY_PROVISIONING_POLICY_PASSWORD_CONFIRMATION = "error_identity_provisioning_policy_password_confirmation";
    public static final String ERROR_INSUFFICIENT_QUESTIONS_FOR_AUTHN = "error_insufficient_questions_for_authn";
    
    public static final String ERROR_INSUFFICIENT_QUESTIONS_FOR_REQ_ANSWERS = "error_insufficient_questions_for_req_answers";    
    public static final String ERROR_INVALID_DATE_INPUT = "error_invalid_date_input";

    
    /**
     * These three entries are listed by name, so PART_THREE comes before PART_TWO. Their position
     * here says nothing about the order of the parts.
     */
    public static final String ERROR_MESSAGE_PART_ONE_FOR_SALESFORCE_TEST_CONFIGURATION = "error_message_part_one_for_salesforce_test_configuration";
    public static final String ERROR_MESSAGE_PART_THREE_FOR_SALESFORCE_TEST_CONFIGURATION = "error_message_part_three_for_salesforce_test_configuration";
    public static final String ERROR_MESSAGE_PART_TWO_FOR_SALESFORCE_TEST_CONFIGURATION = "error_message_part_two_for_salesforce_test_configuration";
    
    /**
     * The value keeps mixed case ("Operation", "PublicGroup", "Notsupported") that the upper-case
     * name does not show. Copy it exactly.
     */
    public static final String ERROR_MESSAGE_SALESFORCE_OPERATION_PUBLICGROUP_NOTSUPPORTED = "error_message_salesforce_Operation_PublicGroup_Notsupported";

    
    public static final String ERROR_MESSAGE_SAP_CUA = "error_message_sap_cua";
    public static final String ERROR_MESSAGE_SAP_NON_CUA = "error_message_sap_non_cua";
    public static final String ERROR_NO_PASSWORD_INTEGRATION_FOR_LINK = "error_no_password_integration_for_link";
    
    public static final String ERROR_PROVISIONING_POLICY_NAME_REQUIRED = "error_provisioning_policy_name_required";      
}
