package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field in an interface is implicitly public, static and final, so any field added here
 * becomes a shared constant whether or not those modifiers are written. Each value is a string
 * literal, which makes it a compile-time constant. The Java compiler copies such constants into
 * every class that reads them, so a changed value takes effect in those classes only after they
 * are recompiled.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each value is the constant's name in lowercase, for example LABEL_FILTER_BY_GROUP holds
     * "label_filter_by_group". Keeping that pattern lets a key be found from either its name or
     * its string.
     */
    public static final String LABEL_FILTER_BY_FINISH_DATE = "label_filter_by_finish_date";
    public static final String LABEL_FILTER_BY_GROUP = "label_filter_by_group";
    public static final String LABEL_FILTER_BY_GROUP_NAME = "label_filter_by_group_name";
    public static final String LABEL_FILTER_BY_IDENTITY_NAME = "label_filter_by_identity_name";
    public static final String LABEL_FILTER_BY_IDENTITY_TRIGGER_NAME = "label_filter_by_identity_trigger_name";
    public static final String LABEL_FILTER_BY_ITEM_NAME_OR_ID = "label_filter_by_item_name_or_id";
    public static final String LABEL_FILTER_BY_MANAGER = "label_filter_by_manager";
    public static final String LABEL_FILTER_BY_NAME = "label_filter_by_name";
    public static final String LABEL_FILTER_BY_POLICY_NAME = "label_filter_by_policy_name";
    public static final String LABEL_FILTER_BY_POPULATION_NAME = "label_filter_by_population_name";
    public static final String LABEL_FILTER_BY_PROFILE = "label_filter_by_profile";
    public static final String LABEL_FILTER_BY_REPORT_NAME = "label_filter_by_report_name";
    public static final String LABEL_FILTER_BY_RESULT_NAME = "label_filter_by_result_name";
    public static final String LABEL_FILTER_BY_ROLE = "label_filter_by_role";
    public static final String LABEL_FILTER_BY_ROLE_NAME = "label_filter_by_role_name";
    public static final String LABEL_FILTER_BY_SCHEDULE_NAME = "label_filter_by_schedule_name";
    public static final String LABEL_FILTER_BY_SIGN_DATE = "label_filter_by_sign_date";
    public static final String LABEL_FILTER_BY_SRC = "label_filter_by_src";
    public static final String LABEL_FILTER_BY_STATUS = "label_filter_by_status";
    public static final String LABEL_FILTER_BY_TARGET = "label_filter_by_target";
    public static final String LABEL_FILTER_BY_TASK_NAME = "label_filter_by_task_name";
    public static final String LABEL_FILTER_BY_TEMPLATE_NAME = "label_filter_by_template_name";
    public static final String LABEL_FILTER_BY_USERNAME = "label_filter_by_username";
    public static final String LABEL_FILTER_ENTITLEMENTS = "label_filter_entitlements";
    public static final String LABEL_FILTER_ITEMS = "label_filter_items";
    public static final String LABEL_FILTER_SOURCE = "label_filter_source";

    @MobileMessage
    public static final String LABEL_FIRST_EXECUTION = "label_first_execution";
    public static final String LABEL_FLATTEN_HIERARCHY = "label_flatten_hierarchy";
    public static final String LABEL_FOLLOWING_DAYS_OF_WEEK = "label_following_days_of_week";
    /**
     * Some marked keys sit among unmarked ones under the same prefix, as with LABEL_FOR and
     * LABEL_FORWARD_TO. When a key is moved or renamed, its annotation has to move with the
     * declaration and not stay on the line's old position.
     */
    @MobileMessage
    public static final String LABEL_FOR = "label_for";
    @MobileMessage
    public static final String LABEL_FORCE_ROLE_MERGE_TEMPLATE = "label_force_role_merge_template";
    public static final String LABEL_FORWARD_TO = "label_forward_to";
    public static final String LABEL_GENERAL_SETTING = "label_general_setting";
    public static final String LABEL_GENERATE_CERTIFICATIONS = "label_generate_certifications";
    public static final String LABEL_GENERIC_LDAP_ENABLE_DISABLE_CONFIGURATION = "label_generic_ldap_enable_disable_configuration";
    public static final String LABEL_GENERIC_LDAP_LOCK_UNLOCK_CONFIGURATION = "label_generic_ldap_lock_unlock_configuration";
    public static final String LABEL_GENERIC_LDAP_PASSWORD_RESET_CONFIGURATION = "label_generic_ldap_password_reset_configuration";
    public static final String LABEL_GLOBAL = "label_global";
    @MobileMessage
    public static final String LABEL_GLOBAL_MULTIPLE_ROLE_ASSIGNMENTS = "label_global_multiple_role_assignments";
    public static final String LABEL_GRANT_TYPE = "label_grant_type";
    public static final String LABEL_GROUP = "label_group";
    public static final String LABEL_GROUP_FACTORIES_TO_CERTIFY = "label_group_factories_to_certify";
    public static final String LABEL_GROUP_FACTORY = "label_group_factory";
    public static final String LABEL_GROUP_FILTER_BY = "label_group_filter_by";
    @MobileMessage
    public static final String LABEL_GROUP_NAME = "label_group_name";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_ACTIONS = "label_head_connector_operation_actions";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_ARULE = "label_head_connector_operation_arule";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_BRULE = "label_head_connector_operation_brule";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_NAME = "label_head_connector_operation_name";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_OP = "label_head_connector_operation_op";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_ORDER = "label_head_connector_operation_order";
    public static final String LABEL_HEAD_CONNECTOR_OPERATION_STATUS = "label_head_connector_operation_status";
    public static final String LABEL_HEADER = "label_header";
    @MobileMessage
    public static final String LABEL_HIDDEN = "label_hidden";
    @MobileMessage
    public static final String LABEL_HISTORY = "label_history";
    public static final String LABEL_IDENTITIES = "label_identities";
    public static final String LABEL_IDENTITY_FILTER = "label_identity_filter";
    public static final String LABEL_IDENTITY_VIEW = "label_identity_view";
    public static final String LABEL_IMPORT_FILE = "label_import_file";
    public static final String LABEL_IMPORT_RESULTS = "label_import_results";
    public static final String LABEL_INCLUDE_ADDT_ENTS = "label_include_addt_ents";
    public static final String LABEL_INCLUDE_CLASSIFICATIONS = "label_include_classifications";
    public static final String LABEL_INCLUDE_IIQ_ELEVATED_ACCESS = "label_include_iiq_elevated_access";
    public static final String LABEL_INCLUDE_POLICY_VIOLATIONS = "label_include_policy_violations";
    public static final String LABEL_INCLUDE_ROLE_HIERARCHY = "label_include_role_hierarchy";
    public static final String LABEL_INCLUDE_ROLES = "label_include_roles";
    public static final String LABEL_INCLUDE_TARGET_PERMISSIONS = "label_include_target_permissions";
    public static final String LABEL_INCLUDED_APPLICATIONS = "label_included_applications";
    public static final String LABEL_INITIAL_NOTIFICATION_EMAIL = "label_initial_notification_email";
    public static final String LABEL_INITIAL_NOTIFICATION_EMAIL_TEMPLATE = "label_initial_notification_email_template";
    @MobileMessage
    public static final String LABEL_INSTANCE = "label_instance";
    public static final String LABEL_JSON_PATH = "label_json_path";
    public static final String LABEL_LAST_DECISION = "label_last_decision";
    @MobileMessage
    public static final String LABEL_LAST_EXECUTION = "label_last_execution";
    public static final String LABEL_LAST_LAUNCH_ERROR = "label_last_launch_error";
    @MobileMessage
    public static final String LABEL_LAST_REFRESH = "label_last_refresh";
    @MobileMessage
    public static final String LABEL_LAST_UPDATED = "label_last_updated";
    public static final String LABEL_LIST = "label_list";
    public static final String LABEL_LOADED_REPORT_NAME = "label_loaded_report_name";
    public static final String LABEL_LOADED_SEARCH = "label_loaded_search";
    public static final String LABEL_LOCK_TIMEOUT = "label_lock_timeout";
    public static final String LABEL_MANAGED_ATTRIBUTE_CUSTOMIZATION_RULE = "label_managed_attribute_customization_rule";
    public static final String LABEL_MARK_SELECTED_IDENTITIES = "label_mark_selected_identities";
    public static final String LABEL_MAX_ITEMS = "label_max_items";
    @MobileMessage
    public static final String LABEL_MAXIMUM = "label_maximum";
    public static final String LABEL_MAXIMUM_APPLICATIONS_SELECTBOX = "label_maximum_applications_selectbox";
    public static final String LABEL_MAXIMUM_MANAGERS_SELECTBOX = "label_maximum_managers_selectbox";
    @MobileMessage
    public static final String LABEL_MERGE_FAILED = "label_merge_failed";
    @MobileMessage
    public static final String LABEL_MERGE_TEMPLATES = "label_merge_templates";
    
    @MobileMessage
    public static final String LABEL_MERGE_TIMEOUT = "label_merge_timeout";
    @MobileMessage
    public static final String LABEL_MESSAGE = "label_message";
    public static final String LABEL_METHOD = "label_method";
    public static final String LABEL_MGR_CORRELATION_RULE = "label_mgr_correlation_rule";
    public static final String LABEL_MIN_NUM_USERS_PER_ROLE = "label_min_num_users_per_role";
    public static final String LABEL_MINE_FOR_ENTITLEMENTS = "label_mine_for_entitlements";
    public static final String LABEL_MODIFICATION_REQUESTS = "label_modification_requests";
    @MobileMessage
    public static final String LABEL_NAME = "label_name";

    /**
     * The value repeats the constant's name character for character. If either the name or the
     * string is edited alone, the name-equals-value pattern no longer holds for this key.
     */
    @MobileMessage
    public static final String LABEL_NAME_IS_REQUIED = "label_name_is_requied";
    @MobileMessage
    public static final String LABEL_NAMED_ATTRIBUTE = "label_named_attribute";
    public static final String LABEL_NAMED_PROFILE = "label_named_profile";
    public static final String LABEL_NAMED_ROLE = "label_named_role";
    public static final String LABEL_NAMESPACE_PREFIX = "label_namespace_prefix";
    public static final String LABEL_NAMESPACE_URI = "label_namespace_uri";
    public static final String LABEL_NAMING_ALGORITHM = "label_naming_algorithm";
    public static final String LABEL_NEW_PASSWORD = "label_new_password";
    @MobileMessage
    public static final String LABEL_NEXT_EXECUTION = "label_next_execution";
    public static final String LABEL_NO_CAPABILITIES = "label_no_capabilities";
    @MobileMessage
    public static final String LABEL_NO_DESCRIPTION = "label_no_description";
    public static final String LABEL_NO_OPERATION_ADDED = "label_no_operation_added";
    public static final String LABEL_NO_RULES_DEFINED = "label_no_rules_defined";
    public static final String LABEL_NOTICES_BEFORE_WORK_ITEM_ESCALATION = "label_notices_before_work_item_escalation";
    public static final String LABEL_OAUTH_CLIENT_ID = "label_oauth_client_id";
    public static final String LABEL_OAUTH_CLIENT_SECRET = "label_oauth_client_secret";
    public static final String LABEL_OAUTH_REFRESH_TOKEN = "label_oauth_refresh_token";
    public static final String LABEL_OAUTH_RESOURCE_OWNER_PASSWORD = "label_oauth_resource_owner_password";
    public static final String LABEL_OAUTH_RESOURCE_OWNER_USERNAME = "label_oauth_resource_owner_username";
    public static final String LABEL_OAUTH_TOKEN_URL = "label_oauth_token_url";
    public static final String LABEL_OBSERVERS = "label_observers";
    @MobileMessage
    public static final String LABEL_OPEN = "label_open";
    public static final String LABEL_OPEN_WORK_ITEM = "label_open_work_item";
    @MobileMessage
    public static final String LABEL_OPERATION = "label_operation";
    @MobileMessage
    public static final String LABEL_OVERDUE = "label_overdue";
    @MobileMessage
    public static final String LABEL_OWNER = "label_owner";
    public static final String LABEL_PAGING_CONFIG = "label_paging_config";
    public static final String LABEL_PAGING_INITIAL_OFFSET = "label_paging_initial_offset";
    public static final String LABEL_PAGING_SIZE = "label_paging_size";
    public static final String LABEL_PAGING_STEPS = "label_paging_steps";
    public static final String LABEL_PARENT_CONFIG = "label_parent_config";
    public static final String LABEL_PARENT_EP_NAME = "label_parent_ep_name";
    public static final String LABEL_PASSWORD = "label_password";
    @MobileMessage
    public static final String LABEL_PENDING_APPROVAL = "label_pending_approval";
    public static final String LABEL_PER_COMPLETE = "label_per_complete";
    public static final String LABEL_PERCENT_COMPOSITE_SCORE = "label_percent_composite_score";
    @MobileMessage
    public static final String LABEL_PERCENTAGE_COMPLETE = "label_percentage_complete";
    @MobileMessage
    public static final String LABEL_PERMITTED_BY = "label_permitted_by";
    @MobileMessage
    public static final String LABEL_PHASE = "label_phase";
    @MobileMessage
    public static final String LABEL_PHASE_END = "label_phase_end";
    @MobileMessage
    public static final String LABEL_POLICY = "label_policy";
    @MobileMessage
    public static final String LABEL_POLICY_NAME = "label_policy_name";
    @MobileMessage
    public static final String LABEL_POLICY_TYPE = "label_policy_type";
    public static final String LABEL_POPS_TO_CERTIFY = "label_pops_to_certify";
    public static final String LABEL_POPULATION = "label_population";
    public static final String LABEL_POPULATIONS = "label_populations";
    public static final String LABEL_PREVIOUS_RESULT_ACTION = "label_previous_result_action";
    public static final String LABEL_PRIMARY_SOURCE_MAPPING = "label_primary_source_mapping";
    public static final String LABEL_PROCESS = "label_process";
    public static final String LABEL_PROFILE_DESC = "label_profile_desc";
    @MobileMessage
    public static final String LABEL_PROGRESS = "label_progress";
    public static final String LABEL_PROVISION_ALL_ACCOUNTS = "label_provision_all_accounts";
    public static final String LABEL_PROVISIONING_REQUEST_EXPIRATION = "label_provisioning_request_expiration";
    public static final String LABEL_QUICK_LINK_POPULATIONS = "label_quick_link_populations";
    @MobileMessage
    public static final String LABEL_RAPIDSETUP_BIRTHRIGHT = "label_rapidsetup_birthright";
    @MobileMessage
    public static final String LABEL_RECIPIENT = "label_recipient";
    public static final String LABEL_RELATIONSHIP_TO_IT = "label_relationship_to_it";
    public static final String LABEL_REMEDIATION_PERIOD_CONFIG = "label_remediation_period_config";
    public static final String LABEL_REMEDIATION_PERIOD_DURATION = "label_remediation_period_duration";

    public static final String LABEL_REMINDER_DAYS_BEFORE = "label_reminder_days_before";
    public static final String LABEL_REMINDER_EMAIL_TEMPLATE = "label_reminder_email_template";
    public static final String LABEL_REMINDER_FREQUENCY = "label_reminder_frequency";
    public static final String LABEL_REMINDER_POLICY = "label_reminder_policy";
    public static final String LABEL_REMINDERS_BEFORE_ESCALATION = "label_reminders_before_escalation";
    @MobileMessage
    public static final String LABEL_REMOVE_SELECTED = "label_remove_selected";
    @MobileMessage
    public static final String LABEL_REPORT_LAYOUT = "label_report_layout";
    public static final String LABEL_REPORT_TYPE = "label_report_type";
    /**
     * As with every key in this list, the string is the name in lowercase with the same letters.
     * Both must change together to keep that rule.
     */
    public static final String LABEL_REQESTED_ACTION = "label_reqested_action";
    @MobileMessage
    public static final String LABEL_REQUEST_MERGE_TIMEOUT = "label_request_merge_timeout";

    @MobileMessage
    public static final String LABEL_REQUEST_PENDING_APPROVAL = "label_request_pending_approval";
    @MobileMessage
    public static final String LABEL_REQUESTED_BY = "label_requested_by";
    @MobileMessage
    public static final String LABEL_REQUESTER = "label_requester";
    public static final String LABEL_REQUIRE_REASSIGNMENT_COMPLETION = "label_require_reassignment_completion";
    public static final String LABEL_REQUIRE_SIGNOFF = "label_require_signoff";
    public static final String LABEL_REQUIRE_SUBORDINATE_COMPLETION = "label_require_subordinate_completion";
    public static final String LABEL_RES_ATTRIBUTE_KEY = "label_res_attribute_key";
    public static final String LABEL_RES_ATTRIBUTE_MAPPING = "label_res_attribute_mapping";
    public static final String LABEL_RES_ATTRIBUTE_VALUE_PATH = "label_res_attribute_value_path";
    public static final String LABEL_RES_XPATH_NS_MAPPING = "label_res_xpath_ns_mapping";
    @MobileMessage
    public static final String LABEL_RESULT = "label_result";
    public static final String LABEL_RESULT_OPTIONS = "label_result_options";
    @MobileMessage
    public static final String LABEL_RESULTS = "label_results";
    @MobileMessage
    public static final String LABEL_RETAIN_ASSIGNED_ENTITLEMENTS_ASSIGNED = "label_retain_assigned_entitlements_assigned";
    @MobileMessage
    public static final String LABEL_RETAIN_ASSIGNED_ENTITLEMENTS_DETECTED = "label_retain_assigned_entitlements_detected";

    public static final String LABEL_REVOKE_REQUESTS = "label_revoke_requests";
    @MobileMessage
    public static final String LABEL_RIGHT_OR_RIGHTS = "label_right_or_rights";
    public static final String LABEL_RISK_CONF_NUM_BANDS = "label_risk_conf_num_bands";
    public static final String LABEL_RISK_SCORE_INCREASE_DAYS = "label_risk_score_increase_days";
    public static final String LABEL_RISK_SCORE_REACHES_MAX = "label_risk_score_reaches_max";
    @MobileMessage
    public static final String LABEL_ROLE_INHERITED = "label_role_inherited";
    @MobileMessage
    public static final String LABEL_ROLE_NAME = "label_role_name";
    public static final String LABEL_ROLE_NAME_PREFIX = "label_role_name_prefix";
    @MobileMessage
    public static final String LABEL_ROLE_OR_PROFILES = "label_role_or_profiles";
    @MobileMessage
    public static final String LABEL_ROLE_PERMITS = "label_role_permits";
    @MobileMessage
    public static final String LABEL_ROLE_REQUIREMENTS = "label_role_requirements";
    @MobileMessage
    public static final String LABEL_ROLE_TYPE = "label_role_type";
    public static final String LABEL_ROLES = "label_roles";
    public static final String LABEL_ROOT_PATH = "label_root_path";
    @MobileMessage
    public static final String LABEL_RULE = "label_rule";
    @MobileMessage
    public static final String LABEL_RULE_CONFIG = "label_rule_config";
    public static final String LABEL_RULE_NAME = "label_rule_name";
    @MobileMessage
    public static final String LABEL_RUN_NOW = "label_run_now";
    public static final String LABEL_SAML_ASSERTION_URL = "label_saml_assertion_url";
    public static final String LABEL_SAML_REQUEST_BODY = "label_saml_request_body";
    public static final String LABEL_SCHEMA_ATTRIBUTE = "label_schema_attribute";
    @MobileMessage
    public static final String LABEL_SCOPE = "label_scope";
    public static final String LABEL_SCORE = "label_score";
    public static final String LABEL_SCORE_CATEGORY = "label_score_category";
    @MobileMessage
    public static final String LABEL_SEARCH = "label_search";
    public static final String LABEL_SEARCH_NAME = "label_search_name";
    public static final String LABEL_SEARCH_OPTIONS = "label_search_options";
    public static final String LABEL_SEARCHABLE_ACCOUNT_ATTRIBUTES = "label_searchable_account_attributes";
    public static final String LABEL_SEARCHABLE_IDENTITY_ATTRIBUTES = "label_searchable_identity_attributes";
    @MobileMessage
    public static final String LABEL_SELECT = "label_select";
    public static final String LABEL_SELECT_BUSINESS_ROLE_TYPE = "label_select_business_role_type";
    public static final String LABEL_SELECT_IT_ROLE_TYPE = "label_select_it_role_type";
    public static final String LABEL_SELECT_ORG_ROLE_TYPE = "label_select_org_role_type";
    public static final String LABEL_SELECT_PASSWORD_POLICY = "label_select_password_policy";
    @MobileMessage
    public static final String LABEL_SELECT_RECIPIENT = "label_select_recipient";
    public static final String LABEL_SELECTED_BUSINESS_ROLES = "label_selected_business_roles";
    public static final String LABEL_SEND_EMAIL_ON_WORKITEM_ASSIGNMENT = "label_send_email_on_workitem_assignment";
    public static final String LABEL_SEND_EMAIL_ON_WORKITEM_ASSIGNMENT_REMOVAL = "label_send_email_on_workitem_assignment_removal";
    public static final String LABEL_SENSITIVITY = "label_sensitivity";
    @MobileMessage
    public static final String LABEL_SEVERITY = "label_severity";
    @MobileMessage
    public static final String LABEL_SHOW_UI_OPTION_MULTIPLE_APPLICATION_ACCOUNTS = "label_show_ui_option_multiple_application_accounts";
    @MobileMessage
    public static final String LABEL_SHOW_UI_OPTION_MULTIPLE_ASSIGNMENTS = "label_show_ui_option_multiple_assignments";
    public static final String LABEL_SHOW_UNSUPPORTED_ALERT = "label_show_unsupported_alert";
    @MobileMessage
    public static final String LABEL_SHOWING = "label_showing";
    public static final String LABEL_SIGNED_BY = "label_signed_by";
    @MobileMessage
    public static final String LABEL_SIGNERS = "label_signers";
    @MobileMessage
    public static final String LABEL_SIGNOFF = "label_signoff";
    @MobileMessage
    public static final String LABEL_SIGNOFF_PROPERTIES = "label_signoff_properties";
    public static final String LABEL_SNAPSHOT_DELETION = "label_snapshot_deletion";
    public static final String LABEL_SNAPSHOT_FREQUENCY = "label_snapshot_frequency";
    @MobileMessage
    public static final String LABEL_STANDARD_PROPERTIES = "label_standard_properties";
    @MobileMessage
    public static final String LABEL_START = "label_start";
    @MobileMessage
    public static final String LABEL_STARTED = "label_started";
    @MobileMessage
    public static final String LABEL_STARTED_BY = "label_started_by";
    public static final String LABEL_STARTING_AT = "label_starting_at";
    @MobileMessage
    public static final String LABEL_STATE = "label_state";
    @MobileMessage
    public static final String LABEL_STATISTICS_UPDATED = "label_statistics_updated";
    @MobileMessage
    public static final String LABEL_STATUS = "label_status";
    @MobileMessage
    public static final String LABEL_SUBJECT = "label_subject";
    public static final String LABEL_SUCCESS_RES_CODE = "label_success_res_code";
    @MobileMessage
    public static final String LABEL_SUMMARY = "label_summary";
    @MobileMessage
    public static final String LABEL_SUPPRESS_EMAIL_WHEN_NOTHING_TO_CERTIFY = "label_suppress_email_when_nothing_to_certify";
    public static final String LABEL_SUPPRESS_INITIAL_NOTIFICATIONS = "label_suppress_initial_notifications";
    public static final String LABEL_SYNC_CLASSES_ALL = "label_sync_classes_all";
    /**
     * LABEL_TARG_SOURCE sorts ahead of LABEL_TARGET because the underscore is ordered before
     * letters. Its name is used exactly as it stands, and the value matches it in lowercase.
     */
    @MobileMessage
    public static final String LABEL_TARG_SOURCE = "label_targ_source";
    @MobileMessage
    public static final String LABEL_TARGET = "label_target";
    @MobileMessage
    public static final String LABEL_TARGET_ASSOCIATION = "label_target_association";
    public static final String LABEL_TARGETS = "label_targets";
    /**
     * The LABEL_TASK_* keys hold their own strings, separate from the similar general keys. For
     * example, LABEL_TASK_FIRST_EXECUTION holds "label_task_first_execution" while
     * LABEL_FIRST_EXECUTION holds "label_first_execution". A use site must pick the one whose
     * string it means.
     */
    @MobileMessage
    public static final String LABEL_TASK_COMPLETED = "label_task_completed";
    public static final String LABEL_TASK_EMAIL_RECIPIENT = "label_task_email_recipient";
    public static final String LABEL_TASK_EMAIL_TEMPLATE = "label_task_email_template";
    @MobileMessage
    public static final String LABEL_TASK_EXECUTION_FREQUENCY = "label_task_execution_frequency";
    @MobileMessage
    public static final String LABEL_TASK_FIRST_EXECUTION = "label_task_first_execution";
    @MobileMessage
    public static final String LABEL_TASK_HOST = "label_task_host";
    @MobileMessage
    public static final String LABEL_TASK_LAST_EXECUTION = "label_task_last_execution";
    @MobileMessage
    public static final String LABEL_TASK_NEXT_EXECUTION = "label_task_next_execution";
    @MobileMessage
    public static final String LABEL_TASK_PENDING = "label_task_pending";
    public static final String LABEL_TASK_RESULT_DELETION = "label_task_result_deletion";
    @MobileMessage
    public static final String LABEL_TASK_RUN_LENGTH = "label_task_run_length";
    @MobileMessage
    public static final String LABEL_TASK_RUN_LENGTH_AVERAGE = "label_task_run_length_average";
    @MobileMessage
    public static final String LABEL_TASK_RUN_LENGTH_DEVIATION = "label_task_run_length_deviation";


}
