package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for work items, users, UMINE, violations and warnings.
 */
@Untraced
public interface MessageKeys
{

    //
    // MobileFramework related messages
    //
    @MobileMessage
    String UI_YES = "ui_yes";
    
    //
    // Work Items related messages
    //
    
    @MobileMessage String UI_WORKITEMS_TITLE = "ui_workitems_title";

    /**
     * Every field in this interface is implicitly public, static and final, and each value is a
     * compile-time constant. Java copies the text into every class that reads it when that class
     * is compiled. After changing a value, recompile all callers, or they keep looking up the old
     * key.
     */
    @MobileMessage String UI_WORKITEMS_CREATED = "ui_workitems_created";

    @MobileMessage String UI_WORKITEMS_ASSIGNED_TO = "ui_workitems_assigned_to";
    
    @MobileMessage String UI_WORKITEMS_ASSIGNED_TO_SR = "ui_workitems_assigned_to_sr";
    
    @MobileMessage String UI_WORKITEMS_SHOW_DETAILS_SR = "ui_workitems_show_details_sr";
    
    @MobileMessage String UI_WORKITEMS_VIEW_DETAILS_BUTTON = "ui_workitems_view_details_button";
    
    @MobileMessage String UI_WORKITEMS_VIEW_SR = "ui_workitems_view_sr";
    
    @MobileMessage String UI_WORKITEMS_FORWARD_SR = "ui_workitems_forward_sr";
    
    @MobileMessage String UI_WORKITEMS_ARCHIVE_BUTTON = "ui_workitems_archive_button";

    /**
     * The _SR constant is a separate key from UI_WORKITEMS_ARCHIVE_BUTTON above. Changing the text
     * of one leaves the other as it was, and the same holds for every other base and _SR pair in
     * this group.
     */
    @MobileMessage String UI_WORKITEMS_ARCHIVE_BUTTON_SR = "ui_workitems_archive_button_sr";

    @MobileMessage String UI_WORKITEMS_SEARCH = "ui_workitems_search";
    
    @MobileMessage String UI_WORKITEMS_COLUMN_ID = "ui_workitems_column_id";
    
    @MobileMessage String UI_WORKITEMS_COLUMN_TYPE = "ui_workitems_column_type";

    @MobileMessage String UI_WORKITEMS_COLUMN_DATE = "ui_workitems_column_date";

    @MobileMessage String UI_WORKITEMS_COLUMN_NAME = "ui_workitems_column_name";

    @MobileMessage String UI_WORKITEMS_COLUMN_PRIORITY = "ui_workitems_column_priority";

    @MobileMessage String UI_WORKITEMS_COLUMN_REQUESTER = "ui_workitems_column_requester";
    
    @MobileMessage String UI_WORKITEMS_COLUMN_ASSIGNEE = "ui_workitems_column_assignee";
    
    @MobileMessage String UI_WORKITEMS_COLUMN_OWNER = "ui_workitems_column_owner";
        
    @MobileMessage String UI_WORK_ITEM_NOT_SUPPORTED_TITLE = "ui_work_item_not_supported_title";

    @MobileMessage String UI_WORK_ITEM_NOT_SUPPORTED = "ui_work_item_not_supported";
    
    String UI_WORK_ITEM_UNAUTHORIZED_ACCESS = "ui_work_item_unauthorized_access";
    
    String UI_WORK_ITEM_UPDATE_UNAUTHORIZED_ACCESS = "ui_work_item_update_unauthorized_access";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_APPROVAL = "ui_work_item_type_approval";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_CERTIFICATION = "ui_work_item_type_certification";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_CHALLENGE = "ui_work_item_type_challenge";

    @MobileMessage String UI_WORK_ITEM_TYPE_DELEGATION = "ui_work_item_type_delegation";

    @MobileMessage String UI_WORK_ITEM_TYPE_GENERIC = "ui_work_item_type_generic";

    @MobileMessage String UI_WORK_ITEM_TYPE_MANUALACTION = "ui_work_item_type_manualaction";

    @MobileMessage String UI_WORK_ITEM_TYPE_POLICYVIOLATION = "ui_work_item_type_policyviolation";

    @MobileMessage String UI_WORK_ITEM_TYPE_REMEDIATION = "ui_work_item_type_remediation";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_SIGNOFF = "ui_work_item_type_signoff";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_VIOLATIONREVIEW = "ui_work_item_type_violationreview";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_FORM = "ui_work_item_type_form";
    
    @MobileMessage String UI_WORK_ITEM_TYPE_TEST = "ui_work_item_type_test";
    
    @MobileMessage String UI_WORK_ITEM_LIST_SORT_BY_NEWEST_SR = "ui_work_item_list_sort_by_newest_sr";

    @MobileMessage String UI_WORK_ITEM_LIST_SORT_BY_OLDEST = "ui_work_item_list_sort_by_oldest";

    @MobileMessage String UI_WORK_ITEM_LIST_SORT_BY_OLDEST_SR = "ui_work_item_list_sort_by_oldest_sr";

    @MobileMessage String UI_WORK_ITEM_LIST_SORT_BY_PRIORITY = "ui_work_item_list_sort_by_priority";

    @MobileMessage String UI_WORK_ITEM_LIST_SORT_BY_PRIORITY_SR = "ui_work_item_list_sort_by_priority_sr";

    @MobileMessage String UI_WORK_ITEM_LIST_SORT_BY_SR = "ui_work_item_list_sort_by_sr";

    @MobileMessage String UI_WORK_ITEM_NO_FORWARDING_HISTORY = "ui_work_item_no_forwarding_history";
    
    @MobileMessage String UI_WORK_ITEM_SHOW_PERSONAL_INBOX = "ui_work_item_show_personal_inbox";
    
    @MobileMessage String UI_WORK_ITEM_SHOW_ALL_ITEMS = "ui_work_item_show_all_items";
    
    /**
     * These three keys are distinct from UI_WORK_ITEM_SHOW_ALL_ITEMS and
     * UI_WORK_ITEM_SHOW_PERSONAL_INBOX above, even though the wording overlaps. Editing one set
     * does not change the other.
     */
    @MobileMessage String UI_WORKGROUP_FILTER_ARIA_LABEL_SHOW_ALL_ITEMS = "ui_workgroup_filter_aria_label_show_all_items";
    
    @MobileMessage String UI_WORKGROUP_FILTER_ARIA_LABEL_SHOW_WORKGROUP_ITEMS = "ui_workgroup_filter_aria_label_show_workgroup_items";
    
    @MobileMessage String UI_WORKGROUP_FILTER_ARIA_LABEL_SHOW_MY_ITEMS = "ui_workgroup_filter_aria_label_show_my_items";
    
    //
    // Work Items widget related messages.
    //
    @MobileMessage String UI_WORK_ITEMS_WIDGET_NAME = "ui_work_items_widget_name";

    @MobileMessage String UI_WORK_ITEMS_WIDGET_DATE = "ui_work_items_widget_date";

    @MobileMessage String UI_WORK_ITEMS_WIDGET_REQUESTER = "ui_work_items_widget_requester";

    @MobileMessage String UI_WORK_ITEMS_WIDGET_USER = "ui_work_items_widget_user";
    
    @MobileMessage String UI_WORK_ITEMS_WIDGET_APPROVAL_FOR = "ui_work_items_widget_approval_for";
    
    @MobileMessage String UI_WORK_ITEMS_WIDGET_REQUESTED_FOR = "ui_work_items_widget_requested_for";

    //
    // User related reset password messages
    //
    @MobileMessage String USER_RESET_SUBMIT_MSG = "user_reset_submit_msg";

    @MobileMessage String USER_RESET_CONFIRMATION_TITLE = "user_reset_confirmation_title";

    @MobileMessage String USER_RESET_NO_UNLOCK_INTEGRATIONS = "user_reset_no_unlock_integrations";

    @MobileMessage String USER_RESET_ENABLE_ACCOUNT_UNLOCK = "user_reset_enable_account_unlock";

    @MobileMessage String USER_RESET_ENABLE_FORGOT_PASSWORD = "user_reset_enable_forgot_password";
    
    @MobileMessage String USER_RESET_UNLOCK_SUBMIT_MSG = "user_reset_unlock_submit_msg";

    @MobileMessage String USER_RESET_UNLOCK_CONFIRMATION_TITLE = "user_reset_unlock_confirmation_title";

    String UMINE_BUTTON_NEW_APPLICATION = "umine_button_new_application";

    String UMINE_BUTTON_NEW_ATTRIBUTE = "umine_button_new_attribute";

    String UMINE_BUTTON_NEW_CONFIGURATION = "umine_button_new_configuration";

    String UMINE_COL_APPLICATION = "umine_col_application";

    String UMINE_COL_ATTRIBUTE = "umine_col_attribute";

    String UMINE_COL_ATTRIBUTES = "umine_col_attributes";

    String UMINE_COL_CANDIDATE = "umine_col_candidate";

    String UMINE_COL_CONFIG_NAME = "umine_col_config_name";

    String UMINE_COL_CONFIG_SOURCES = "umine_col_config_sources";

    String UMINE_COL_MATCHES = "umine_col_matches";

    String UMINE_COL_PERCENT = "umine_col_percent";

    String UMINE_COL_RESULT_CONFIG = "umine_col_result_config";

    String UMINE_COL_RESULT_DATE = "umine_col_result_date";

    String UMINE_COL_RESULT_ROLES = "umine_col_result_roles";

    String UMINE_COL_VALUES = "umine_col_values";

    String UMINE_INSTRUCT_ATTRIBUTE = "umine_instruct_attribute";

    String UMINE_LABEL_APPLICATION = "umine_label_application";

    String UMINE_LABEL_ATTRIBUTE = "umine_label_attribute";

    String UMINE_LABEL_MAX_INSTANCES = "umine_label_max_instances";

    String UMINE_LABEL_MAX_ROLES = "umine_label_max_roles";

    String UMINE_LABEL_MIN_INSTANCES = "umine_label_min_instances";

    String UMINE_LABEL_NAME = "umine_label_name";

    String UMINE_LABEL_OWNER = "umine_label_owner";

    String UMINE_LABEL_POPULATION = "umine_label_population";

    String UMINE_SEC_APPLICATION = "umine_sec_application";

    String UMINE_SEC_CONSTRAINTS = "umine_sec_constraints";

    String UMINE_SEC_GENERAL = "umine_sec_general";

    String UMINE_SEC_IDENTITIES = "umine_sec_identities";

    String UMINE_SEC_PROFILE = "umine_sec_profile";

    String UMINE_SEC_PROPERTIES = "umine_sec_properties";

    String UMINE_SEC_SOURCES = "umine_sec_sources";

    String UMINE_TITLE_CANDIDATE = "umine_title_candidate";

    String UMINE_TITLE_CONFIG = "umine_title_config";

    String UMINE_TITLE_CONFIGS = "umine_title_configs";

    String UMINE_TITLE_MAIN = "umine_title_main";

    String UMINE_TITLE_RESULTS = "umine_title_results";
    
    String UNABLE_TO_APPR = "unable_to_appr";

    String UNABLE_TO_PERF_ANALYSIS = "unable_to_perf_analysis";

    String UNABLE_TO_REM_PROFILES = "unable_to_rem_profiles";

    String UNCORRELATED_GRP = "uncorrelated_grp";

    String UNDEFINED_TASK_RESULT_NAME = "undefined_task_result_name";

    String UNDO_AUTO_LAYOUT = "undo_auto_layout";

    String UNDO_REMOVE_PANEL = "undo_remove_panel";

    String UNGROUP_SELECTED = "ungroup_selected";

    String UNKNOWN = "unknown";

    String UNKNOWN_CERT_CMD = "unknown_cert_cmd";

    String UNKNOWN_TASK_DEF = "unknown_task_def";

    String UNKNOWN_TYPE = "unknown_type";

    String UNLOCK_IDENTITY = "unlock_identity";

    String UNMATCHED_IDENTITIES = "unmatched_identities";

    String UNMONITOR_WORKFLOW = "unmonitor_workflow";

    String UNRESOLVED_TASK_DEF = "unresolved_task_def";

    String UNSAVED_CHANGES = "unsaved_changes";

    String UNSCOPED_GLOBALLY_ACCESSIBLE = "unscoped_globally_accessible";
    
    String UNSIGNED = "unsigned";  
    
    String UNSTRUCTURED_TARGET_SRC_REQUIRED = "unstructured_target_src_required";
    
    String UNSTRUCTURED_TARGETS = "unstructured_targets";
    
    String UNSUPPORTED_BROWSER = "unsupported_browser";
    
    String UNSUPPORTED_BROWSER_TIP = "unsupported_browser_tip";
    
    String UNSUPPORTED_BROWSER_TIP_IOS = "unsupported_browser_tip_ios";

    String UPDATE = "update";

    String USER = "user";

    /**
     * The value is camel case ("userName"), one of only two values in the interface that is not
     * the constant name in lower case. It is a different string from USER_NAME ("user_name")
     * further down. Both keys exist side by side, so choose by value rather than by how similar
     * the constant names look.
     */
    String USERNAME = "userName";

    String USER_ADVANCED_FILTERS = "user_advanced_filters";

    String USER_ALREADY_CERTIFYING_POP = "user_already_certifying_pop";

    String USER_CAPABILITIES = "user_capabilities";

    String USER_INTERFACE_INPUT_TYPE_FREETEXT = "user_interface_input_type_freetext";

    String USER_INTERFACE_INPUT_TYPE_NONE = "user_interface_input_type_none";

    String USER_INTERFACE_INPUT_TYPE_SELECT = "user_interface_input_type_select";
    
    /**
     * USER_LCASE ("user_lcase") is its own key, separate from USER ("user"). USERS and USERS_LCASE
     * form a second such pair, so each form needs its own entry wherever these keys are resolved.
     */
    String USER_LCASE = "user_lcase";

    String USER_NAME = "user_name";

    String USER_REPORT_OPTIONS = "user_report_options";

    String USER_RIGHTS = "user_rights";

    /**
     * The prefix here is USERREPORT with no underscore, so this key does not share the
     * "user_report_" prefix of USER_REPORT_OPTIONS. A prefix search on "user_report_" misses it.
     */
    String USERREPORT_SECTION_MULTIATTRS = "userreport_section_multiattrs";

    String USERS = "users";

    String USERS_LCASE = "users_lcase";

    String USR_STATUS_ACTIVE = "usr_status_active";

    String USR_STATUS_INACTIVE = "usr_status_inactive";

    String UTIL_VALIDATE_ENTER_VALUE = "util_validate_enter_value";

    String UTIL_VALIDATE_GREATER_THAN_ZERO = "util_validate_greater_than_zero";

    String UTIL_VALIDATE_UNABLE_TO_PARSE = "util_validate_unable_to_parse";

    String VALUE = "value";

    String VALUE_IS_REQUIRED = "value_is_required";

    String VERIFY_DELETE_OF = "verify_delete_of";

    String VERIFY_SIMULATION_OF_POLICY = "verify_simulation_of_policy";

    String VERIFY_SIMULATION_OF_RULE = "verify_simulation_of_rule";

    String VIEW_DETAILS = "view_details";

    String VIEW_EDIT_FILTER_SOURCE = "view_edit_filter_source";

    String VIEW_FILTER_SOURCE = "view_filter_source";

    String VIEW_IDENTITY = "view_identity";

    String VIEW_IDENTITY_HISTORY = "view_identity_history";

    String VIEW_IT_ROLE_MINING_FILTER = "view_it_role_mining_filter";

    String VIEW_IT_ROLE_MINING_FILTER_NO_ATTRIBUTES = "view_it_role_mining_filter_no_attributes";

    String VIEW_IT_ROLE_MINING_FILTER_NO_ENTITLEMENTS_EXCLUDED = "view_it_role_mining_filter_no_entitlements_excluded";

    String VIEW_IT_ROLE_MINING_PARTIAL = "view_it_role_mining_partial";

    String VIEW_MINING_RESULTS_LIST = "view_mining_results_list";

    String VIEW_MINING_TEMPLATES = "view_mining_templates";

    String VIEW_VIOLATION = "view_violation";

    String VIEW_WORKGROUP = "view_workgroup";

    String VIOLATION = "violation";

    String VIOLATION_ACKNOWLEDGED_ON = "violation_acknowledged_on";

    String VIOLATION_BAR_SECTION_POLICY = "violation_bar_section_policy";

    String VIOLATION_BAR_SECTION_VIOLATIONS_BY_POLICY = "violation_bar_section_violations_by_policy";

    String VIOLATION_CONFLICTING_ENTITLEMENTS = "violation_conflicting_entitlements";

    String VIOLATION_CONFLICTING_ROLES = "violation_conflicting_roles";

    String VIOLATION_DECISION_ACKNOWLEDGE = "violation_decision_acknowledge";

    String VIOLATION_DECISION_CERTIFY = "violation_decision_certify";

    String VIOLATION_DECISION_DELEGATE = "violation_decision_delegate";

    String VIOLATION_DECISION_MITIGATE = "violation_decision_mitigate";

    String VIOLATION_DECISION_REMEDIATE = "violation_decision_remediate";

    String VIOLATION_DECISION_SELECT_DECISION = "violation_decision_select_decision";

    String VIOLATION_DELEGATED_ON = "violation_delegated_on";

    String VIOLATION_DETAILS_GO_TO_VIOLATION = "violation_details_go_to_violation";

    String VIOLATION_DETAILS_LABEL_COMP_CONTROL = "violation_details_label_comp_control";

    String VIOLATION_DETAILS_LABEL_CORRECTION_ADVICE = "violation_details_label_correction_advice";

    String VIOLATION_DETAILS_LABEL_POLICY_DESC = "violation_details_label_policy_desc";

    String VIOLATION_DETAILS_LABEL_RULE_DESC = "violation_details_label_rule_desc";

    String VIOLATION_DETAILS_LABEL_SCORE_WEIGHT = "violation_details_label_score_weight";

    String VIOLATION_DETAILS_SOD_LABEL_CONFLICT_DESC = "violation_details_sod_label_conflict_desc";

    String VIOLATION_ENTITLEMENT_SOD_APPLICATION = "violation_entitlement_sod_application";

    String VIOLATION_ENTITLEMENT_SOD_CONFLICTING_ENTITLEMENTS = "violation_entitlement_sod_conflicting_entitlements";

    String VIOLATION_ENTITLEMENT_SOD_ENTITLEMENT = "violation_entitlement_sod_entitlement";

    String VIOLATION_ENTITLEMENT_SOD_ENTITLEMENTS = "violation_entitlement_sod_entitlements";

    String VIOLATION_ENTITLEMENT_SOD_INSTRUCTION = "violation_entitlement_sod_instruction";

    String VIOLATION_ENTITLEMENT_SOD_REVOKE_ALL = "violation_entitlement_sod_revoke_all";

    String VIOLATION_ENTITLEMENT_SOD_REVOKE_AT_LEAST_ONE = "violation_entitlement_sod_revoke_at_least_one";

    String VIOLATION_ENTITLEMENT_SOD_SELECTED_ENTITLEMENTS = "violation_entitlement_sod_selected_entitlements";

    String VIOLATION_ENTITLEMENT_SOD_VALUE = "violation_entitlement_sod_value";

    String VIOLATION_MITITIGATED_ON = "violation_mititigated_on";

    String VIOLATION_NOT_FOUND = "violation_not_found";

    String VIOLATION_REMED_DIALOG_NOTE_APPROVED = "violation_remed_dialog_note_approved";

    String VIOLATION_REMED_DIALOG_NOTE_DELEGATED = "violation_remed_dialog_note_delegated";

    String VIOLATION_REMED_DIALOG_NOTE_MITIGATED = "violation_remed_dialog_note_mitigated";

    String VIOLATION_REMED_DIALOG_NOTE_OTHER = "violation_remed_dialog_note_other";

    String VIOLATION_REMED_DIALOG_NOTE_REVOKED = "violation_remed_dialog_note_revoked";

    String VIOLATION_REMED_DIALOG_NOTES = "violation_remed_dialog_notes";

    String VIOLATION_REMED_PANEL_DESC = "violation_remed_panel_desc";

    String VIOLATION_REMEDIATED_ON = "violation_remediated_on";

    String VIOLATION_REPORT_OPTIONS = "violation_report_options";

    String VIOLATION_SELECTED_REMEDIATIONS = "violation_selected_remediations";

    String VIOLATION_SELECTED_ROLES = "violation_selected_roles";

    String VIOLATION_VIEWER_LABEL_IDENTITY = "violation_viewer_label_identity";

    String VIOLATION_VIEWER_LABEL_POLICY = "violation_viewer_label_policy";

    String VIOLATION_VIEWER_LABEL_RULE = "violation_viewer_label_rule";

    String VIOLATION_VIEWER_LABEL_STATUS = "violation_viewer_label_status";

    String VIOLATION_VIEWER_LABEL_SUMMARY = "violation_viewer_label_summary";

    String VIOLATION_VIEWER_LABEL_VIOLATION_DECISION_SELECT = "violation_viewer_label_violation_decision_select";

    String VIOLATION_VIEWER_NO_VIOLATION = "violation_viewer_no_violation";

    /**
     * VIOLATIONS ("violations") and VIOLATION ("violation") are two separate keys. Neither is
     * derived from the other.
     */
    String VIOLATIONS = "violations";

    String VISIBILITY = "visibility";

    String WAIT_FOR_EXECUTE = "wait_for_execute";

    String WAIT_FOR_EXPORT = "wait_for_export";

    String WAIT_FOR_RUNSYNC = "wait_for_runsync";

    String WAIT_FOR_SEARCH_CEF_EXPORT = "wait_for_search_cef_export";

    String WAIT_FOR_SEARCH_EXPORT = "wait_for_search_export";

    String WAIT_FOR_TASK_EXECUTE = "wait_for_task_execute";

    String WAITING = "waiting";

    /**
     * The value is camel case ("wakeUpDate"), not "wakeupdate". Like USERNAME, it breaks the rule
     * that the value is the constant name lowercased, so a search by lowercased constant name will
     * not find it.
     */
    String WAKEUPDATE = "wakeUpDate";

    String WARN_AUTH_QUESTION_MISSING_MSG_KEY = "warn_auth_question_missing_msg_key";

    String WARN_AUTH_QUESTIONS_NO_ANSWERS_REQUIRED = "warn_auth_questions_no_answers_required";

    String WARN_AUTH_QUESTIONS_NO_PASS_THRU_APPS = "warn_auth_questions_no_pass_thru_apps";

    String WARN_AUTH_QUESTIONS_NO_PASSWORD_INTEGRATIONS = "warn_auth_questions_no_password_integrations";

    String WARN_AUTH_QUESTIONS_SSO_ENABLED = "warn_auth_questions_sso_enabled";

    String WARN_CASE_TERMINATED = "warn_case_terminated";

    String WARN_CHALLENGE_NOT_FOUND = "warn_challenge_not_found";

    String WARN_CHANGE_AUTH_QUESTION_TEXT = "warn_change_auth_question_text";

    String WARN_CHANGE_NUM_REQ_MAY_REQ_ANSWERS = "warn_change_num_req_may_req_answers";

    String WARN_COULD_NOT_RESOLVE_IDENTITY_ID = "warn_could_not_resolve_identity_id";

    String WARN_GROUP_PROVISIONING_FORM_ASSEMBLY_FAILED = "warn_group_provisioning_form_assembly_failed";

    String WARN_GROUP_PROVISIONING_NATIVE_IDENTITY_SHOULD_BE_REQUIRED = "warn_group_provisioning_native_identity_should_be_required";

    String WARN_GROUP_PROVISIONING_NATIVE_IDENTITY_SHOULD_BE_WRITABLE = "warn_group_provisioning_native_identity_should_be_writable";

    String WARN_GROUP_PROVISIONING_POLICY_MISSING_NATIVE_IDENTITY = "warn_group_provisioning_policy_missing_native_identity";

    String WARN_IDENTITY_NAME_NOT_FOUND = "warn_identity_name_not_found";

    String WARN_INTERRUPTED_WORKFLOW = "warn_interrupted_workflow";

    String WARN_NO_CERTIFIER_FOR_APP = "warn_no_certifier_for_app";

    String WARN_NO_ENTITLEMENTS_FOR_APP = "warn_no_entitlements_for_app";
}
