package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for the environment monitoring, identity, forms and related
 * UI areas.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every constant is named after its own value in upper case, so a key is found by its value
     * text. Keep the two in step when adding one. No two constants here share a value. A repeated
     * value would make two names stand for one message. The fields are compile-time String
     * constants, so the Java compiler copies the value into each class that reads them. Changing a
     * value therefore takes effect in a caller only once that caller is recompiled.
     */
    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_NEXT_SNAPSHOT_SR = "ui_env_mon_host_detail_next_snapshot_sr";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_NO_STATISTICS = "ui_env_mon_host_detail_no_statistics";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_PREV_SNAPSHOT_SR = "ui_env_mon_host_detail_prev_snapshot_sr";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_SNAPSHOT = "ui_env_mon_host_detail_snapshot";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_SNAPSHOT_PULLDOWN_SR = "ui_env_mon_host_detail_snapshot_pulldown_sr";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_HDR_ACTIONS = "ui_env_mon_host_grid_hdr_actions";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_HDR_HEARTBEAT = "ui_env_mon_host_grid_hdr_heartbeat";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_HDR_INACTIVE = "ui_env_mon_host_grid_hdr_inactive";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_HDR_NAME = "ui_env_mon_host_grid_hdr_name";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_HOST_STATUS_ACTIVE = "ui_env_mon_host_grid_host_status_active";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_HOST_STATUS_INACTIVE = "ui_env_mon_host_grid_host_status_inactive";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_MEGABYTES = "ui_env_mon_host_grid_megabytes";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_MILLISECONDS = "ui_env_mon_host_grid_milliseconds";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_GRID_PERCENTAGE = "ui_env_mon_host_grid_percentage";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_SAVE_ERR = "ui_env_mon_host_save_err";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_SEARCH_BTN_SR = "ui_env_mon_host_search_btn_sr";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_SEARCH_TEXT_SR = "ui_env_mon_host_search_text_sr";

    @MobileMessage
    public static final String UI_ENV_MON_HOST_SETTINGS_TITLE = "ui_env_mon_host_settings_title";

    @MobileMessage
    public static final String UI_ENV_MON_MODULE_GRID_HDR_DESC = "ui_env_mon_module_grid_hdr_desc";

    @MobileMessage
    public static final String UI_ENV_MON_MODULE_GRID_HDR_NAME = "ui_env_mon_module_grid_hdr_name";

    @MobileMessage
    public static final String UI_ENV_MON_MODULE_GRID_HDR_STATUS = "ui_env_mon_module_grid_hdr_status";

    @MobileMessage
    public static final String UI_ENV_MON_MODULE_SEARCH_BTN_SR = "ui_env_mon_module_search_btn_sr";

    @MobileMessage
    public static final String UI_ENV_MON_MODULE_SEARCH_TEXT_SR = "ui_env_mon_module_search_text_sr";

    @MobileMessage
    public static final String UI_ENV_MON_OTHER_TYPE = "ui_env_mon_other_type";

    @MobileMessage
    public static final String UI_ENV_MON_STATUS_POPUP_TITLE = "ui_env_mon_status_popup_title";

    /**
     * These UI_ENV_MONITORING_ keys follow the UI_ENV_MON_ block only because of the
     * underscore-first ordering. A key starting UI_ENV_MON_ still belongs in the block above.
     */
    @MobileMessage
    public static final String UI_ENV_MONITORING_APPS = "ui_env_monitoring_apps";

    @MobileMessage
    public static final String UI_ENV_MONITORING_APPS_TITLE = "ui_env_monitoring_apps_title";

    @MobileMessage
    public static final String UI_ENV_MONITORING_DELETE_BUTTON_SR = "ui_env_monitoring_delete_button_sr";

    @MobileMessage
    public static final String UI_ENV_MONITORING_GLOBAL_HOST_SETTINGS = "ui_env_monitoring_global_host_settings";

    @MobileMessage
    public static final String UI_ENV_MONITORING_HOST_DELETE = "ui_env_monitoring_host_delete";

    @MobileMessage
    public static final String UI_ENV_MONITORING_HOST_DELETE_MSG = "ui_env_monitoring_host_delete_msg";

    @MobileMessage
    public static final String UI_ENV_MONITORING_HOSTS = "ui_env_monitoring_hosts";

    @MobileMessage
    public static final String UI_ENV_MONITORING_HOSTS_TITLE = "ui_env_monitoring_hosts_title";

    @MobileMessage
    public static final String UI_ENV_MONITORING_MODULES = "ui_env_monitoring_modules";

    @MobileMessage
    public static final String UI_ENV_POLLING_INTERVAL_HELP = "ui_env_polling_interval_help";

    @MobileMessage
    public static final String UI_ENV_POLLING_INTERVAL_VALIDATION_ERROR = "ui_env_polling_interval_validation_error";

    @MobileMessage
    public static final String UI_ENV_POLLING_PLACEHOLDER = "ui_env_polling_placeholder";

    @MobileMessage
    public static final String UI_ENV_RETENTION_HELP = "ui_env_retention_help";

    @MobileMessage
    public static final String UI_ENV_RETENTION_PLACEHOLDER = "ui_env_retention_placeholder";

    @MobileMessage
    public static final String UI_ENV_RETENTION_VALIDATION_ERROR = "ui_env_retention_validation_error";

    @MobileMessage
    public static final String UI_ERR_CLIENT_NAME_NOT_UNIQUE = "ui_err_client_name_not_unique";

    @MobileMessage
    public static final String UI_ERR_FATAL_SYSTEM = "ui_err_fatal_system";

    @MobileMessage
    public static final String UI_ERR_FATAL_SYSTEM_QK = "ui_err_fatal_system_qk";

    @MobileMessage
    public static final String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_MISSING_LIFECYCLE_EVENT = "ui_err_identity_trigger_threshold_missing_lifecycle_event";

    @MobileMessage
    public static final String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_MISSING_TYPE = "ui_err_identity_trigger_threshold_missing_type";

    @MobileMessage
    public static final String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_NEGATIVE = "ui_err_identity_trigger_threshold_negative";

    @MobileMessage
    public static final String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_NOT_NUMERIC = "ui_err_identity_trigger_threshold_not_numeric";

    @MobileMessage
    public static final String UI_ERR_IDENTITY_TRIGGER_THRESHOLD_TOO_HIGH = "ui_err_identity_trigger_threshold_too_high";

    @MobileMessage
    public static final String UI_ERR_INVALID_NUMBER_ENTERED = "ui_err_invalid_number_entered";

    @MobileMessage
    public static final String UI_ERR_INVALID_TOKEN_EXPIRATION = "ui_err_invalid_token_expiration";

    /**
     * The UI_ERROR_ block is separate from the UI_ERR_ block above. Both prefixes are in use, and
     * the underscore-first ordering keeps UI_ERR_ first.
     */
    @MobileMessage
    public static final String UI_ERROR_CLOSE = "ui_error_close";

    @MobileMessage
    public static final String UI_ERROR_FORM_RESOURCE = "ui_error_form_resource";

    @MobileMessage
    public static final String UI_ERROR_FORM_RESOURCE_NOT_FOUND_SSR = "ui_error_form_resource_not_found_ssr";

    @MobileMessage
    public static final String UI_ERROR_SEVERE_TITLE = "ui_error_severe_title";

    @MobileMessage
    public static final String UI_ERROR_WARN_MESSAGE = "ui_error_warn_message";

    @MobileMessage
    public static final String UI_ERROR_WARN_TITLE = "ui_error_warn_title";

    public static final String UI_ESIG_INVALID_OBJECT_TYPE = "ui_esig_invalid_object_type";

    @MobileMessage
    public static final String UI_EXPIRED_MITIGATION_DECISION = "ui_expired_mitigation_decision";

    @MobileMessage
    public static final String UI_FALSE = "ui_false";

    @MobileMessage
    public static final String UI_FAM_BASIC_CONNECTION = "ui_fam_basic_connection";

    @MobileMessage
    public static final String UI_FAM_BUTTON_CANCEL = "ui_fam_button_cancel";

    @MobileMessage
    public static final String UI_FAM_BUTTON_SAVE = "ui_fam_button_save";

    @MobileMessage
    public static final String UI_FAM_BUTTON_SAVE_ARIA_LABEL = "ui_fam_button_save_aria_label";

    @MobileMessage
    public static final String UI_FAM_BUTTON_TEST_CONNECTION = "ui_fam_button_test_connection";

    @MobileMessage
    public static final String UI_FAM_BUTTON_TEST_CONNECTION_ARIA_LABEL = "ui_fam_button_test_connection_aria_label";

    @MobileMessage
    public static final String UI_FAM_CLIENT_ID = "ui_fam_client_id";

    @MobileMessage
    public static final String UI_FAM_CLIENT_ID_HELP = "ui_fam_client_id_help";

    @MobileMessage
    public static final String UI_FAM_CLIENT_SECRET = "ui_fam_client_secret";

    @MobileMessage
    public static final String UI_FAM_CLIENT_SECRET_HELP = "ui_fam_client_secret_help";

    @MobileMessage
    public static final String UI_FAM_CONFIG_HOSTNAME_HELP = "ui_fam_config_hostname_help";

    @MobileMessage
    public static final String UI_FAM_CONFIG_TITLE = "ui_fam_config_title";

    @MobileMessage
    public static final String UI_FAM_CONNECTION_INFORMATION = "ui_fam_connection_information";

    @MobileMessage
    public static final String UI_FAM_CONNECTION_SUCCESS = "ui_fam_connection_success";

    @MobileMessage
    public static final String UI_FAM_CORRELATION_INFORMATION = "ui_fam_correlation_information";

    @MobileMessage
    public static final String UI_FAM_HOSTNAME = "ui_fam_hostname";

    @MobileMessage
    public static final String UI_FAM_MODULE_DESC = "ui_fam_module_desc";

    @MobileMessage
    public static final String UI_FAM_OAUTH_CONNECTION = "ui_fam_oauth_connection";

    @MobileMessage
    public static final String UI_FAM_OVEREXPOSED_SENSITIVE_RESOURCES = "ui_fam_overexposed_sensitive_resources";

    @MobileMessage
    public static final String UI_FAM_PASSWORD = "ui_fam_password";

    @MobileMessage
    public static final String UI_FAM_PASSWORD_HELP = "ui_fam_password_help";

    @MobileMessage
    public static final String UI_FAM_SCIM_CORRELATION_APPS = "ui_fam_scim_correlation_apps";

    @MobileMessage
    public static final String UI_FAM_SCIM_CORRELATION_APPS_HELP = "ui_fam_scim_correlation_apps_help";

    @MobileMessage
    public static final String UI_FAM_SCIM_CORRELATION_RULE = "ui_fam_scim_correlation_rule";

    @MobileMessage
    public static final String UI_FAM_SCIM_CORRELATION_RULE_HELP = "ui_fam_scim_correlation_rule_help";

    @MobileMessage
    public static final String UI_FAM_USERNAME = "ui_fam_username";

    @MobileMessage
    public static final String UI_FAM_USERNAME_HELP = "ui_fam_username_help";

    @MobileMessage
    public static final String UI_FAM_WIDGET_SCORE = "ui_fam_widget_score";

    @MobileMessage
    public static final String UI_FILTER_CLOUD_LABEL = "ui_filter_cloud_label";

    @MobileMessage
    public static final String UI_FILTER_REASON_DEPENDENCY = "ui_filter_reason_dependency";

    @MobileMessage
    public static final String UI_FILTER_REASON_DOES_NOT_EXIST = "ui_filter_reason_does_not_exist";

    @MobileMessage
    public static final String UI_FILTER_REASON_EXISTS = "ui_filter_reason_exists";

    @MobileMessage
    public static final String UI_FILTER_REASON_REQUESTED = "ui_filter_reason_requested";

    @MobileMessage
    public static final String UI_FLOW_LEAVE_FLOW_MESSAGE = "ui_flow_leave_flow_message";

    @MobileMessage
    public static final String UI_FLOW_LEAVE_FLOW_TITLE = "ui_flow_leave_flow_title";

    @MobileMessage
    public static final String UI_FLOW_LEAVE_POLICY_VIOLATION_FLOW_MESSAGE = "ui_flow_leave_policy_violation_flow_message";

    @MobileMessage
    public static final String UI_FOOTER_BUTTONS_ARIA_LABEL = "ui_footer_buttons_aria_label";

    @MobileMessage
    public static final String UI_FORM_BGPROCESS_CONTENT = "ui_form_bgprocess_content";

    @MobileMessage
    public static final String UI_FORM_BGPROCESS_TITLE = "ui_form_bgprocess_title";

    @MobileMessage
    public static final String UI_FORM_BUTTON_NEXT = "ui_form_button_next";

    @MobileMessage
    public static final String UI_FORM_BUTTON_PREVIOUS = "ui_form_button_previous";

    @MobileMessage
    public static final String UI_FORM_INVALID_FIELDS = "ui_form_invalid_fields";

    @MobileMessage
    public static final String UI_FORM_INVALID_NUMBER = "ui_form_invalid_number";

    @MobileMessage
    public static final String UI_FORM_MULTI_HIDE_MORE = "ui_form_multi_hide_more";

    @MobileMessage
    public static final String UI_FORM_MULTI_REMOVE_ITEM = "ui_form_multi_remove_item";

    @MobileMessage
    public static final String UI_FORM_MULTI_SHOW_X_MORE = "ui_form_multi_show_x_more";

    @MobileMessage
    public static final String UI_FORM_PREVIOUS_VALUE = "ui_form_previous_value";

    @MobileMessage
    public static final String UI_FORM_REQUIRED = "ui_form_required";

    @MobileMessage
    public static final String UI_FORM_SUGGEST_JAWS_MESSAGE = "ui_form_suggest_jaws_message";

    @MobileMessage
    public static final String UI_FORM_TYPEAHEAD_LOAD_MORE = "ui_form_typeahead_load_more";

    @MobileMessage
    public static final String UI_FORM_TYPEAHEAD_LOAD_MORE_SR = "ui_form_typeahead_load_more_sr";

    /**
     * UI_FORMS_ keys sort after the whole UI_FORM_ block under the underscore-first ordering, so
     * they are not mixed in with it.
     */
    @MobileMessage
    public static final String UI_FORMS_NO_FORMS = "ui_forms_no_forms";

    @MobileMessage
    public static final String UI_FORMS_TITLE = "ui_forms_title";

    @MobileMessage
    public static final String UI_FORMS_WIDGET_TYPES_SR = "ui_forms_widget_types_sr";

    @MobileMessage
    public static final String UI_FORWARDING_USER = "ui_forwarding_user";

    @MobileMessage
    public static final String UI_FORWARDING_USER_ARIA_LABEL = "ui_forwarding_user_aria_label";

    @MobileMessage
    public static final String UI_FORWARDING_USER_END_DATE = "ui_forwarding_user_end_date";

    @MobileMessage
    public static final String UI_FORWARDING_USER_START_DATE = "ui_forwarding_user_start_date";

    @MobileMessage
    public static final String UI_GAUGE_COMPLETED = "ui_gauge_completed";

    @MobileMessage
    public static final String UI_GAUGE_X_OF_Y = "ui_gauge_x_of_y";

    @MobileMessage
    public static final String UI_HOME = "ui_home";

    @MobileMessage
    public static final String UI_HOME_PAGE_CARD = "ui_home_page_card";

    @MobileMessage
    public static final String UI_HOME_PAGE_CONTENT_QUICK_LINKS = "ui_home_page_content_quick_links";

    @MobileMessage
    public static final String UI_HOME_PAGE_CONTENT_TOP_ROW = "ui_home_page_content_top_row";

    @MobileMessage
    public static final String UI_HOME_PAGE_CONTENT_WIDGETS = "ui_home_page_content_widgets";

    @MobileMessage
    public static final String UI_HOME_PAGE_LOSE_CHANGES_WARNING = "ui_home_page_lose_changes_warning";

    @MobileMessage
    public static final String UI_HOME_PAGE_WIDGET = "ui_home_page_widget";

    @MobileMessage
    public static final String UI_IDENTITY = "ui_identity";

    @MobileMessage
    public static final String UI_IDENTITY_ACCESS = "ui_identity_access";

    @MobileMessage
    public static final String UI_IDENTITY_ACCESS_DETAILS = "ui_identity_access_details";

    @MobileMessage
    public static final String UI_IDENTITY_ACCESS_EXPIRATION_BUTTON = "ui_identity_access_expiration_button";

    @MobileMessage
    public static final String UI_IDENTITY_ACCESS_EXPIRATION_TITLE = "ui_identity_access_expiration_title";

    @MobileMessage
    public static final String UI_IDENTITY_ACCESS_SUNRISE = "ui_identity_access_sunrise";

    @MobileMessage
    public static final String UI_IDENTITY_ACCESS_SUNSET = "ui_identity_access_sunset";

    @MobileMessage
    public static final String UI_IDENTITY_ACCOUNT_CHANGE_SUCCESS = "ui_identity_account_change_success";

    @MobileMessage
    public static final String UI_IDENTITY_ACCOUNT_DIFFS_TITLE = "ui_identity_account_diffs_title";

    @MobileMessage
    public static final String UI_IDENTITY_ACCOUNTS = "ui_identity_accounts";

    @MobileMessage
    public static final String UI_IDENTITY_ACTIVITY = "ui_identity_activity";

    @MobileMessage
    public static final String UI_IDENTITY_ATTR_DIFFS_TITLE = "ui_identity_attr_diffs_title";

    @MobileMessage
    public static final String UI_IDENTITY_ATTRIBUTES = "ui_identity_attributes";

    @MobileMessage
    public static final String UI_IDENTITY_ATTRIBUTES_CANCEL = "ui_identity_attributes_cancel";

    @MobileMessage
    public static final String UI_IDENTITY_ATTRIBUTES_LINK_SR = "ui_identity_attributes_link_sr";

    @MobileMessage
    public static final String UI_IDENTITY_ATTRIBUTES_SUBMIT = "ui_identity_attributes_submit";

    @MobileMessage
    public static final String UI_IDENTITY_CHANGE_LOGIN_SUBMITTED = "ui_identity_change_login_submitted";

    @MobileMessage
    public static final String UI_IDENTITY_CHANGE_PASSWORD = "ui_identity_change_password";

    @MobileMessage
    public static final String UI_IDENTITY_CHANGE_PASSWORD_ARIA = "ui_identity_change_password_aria";

    @MobileMessage
    public static final String UI_IDENTITY_CHANGE_PASSWORD_FULL = "ui_identity_change_password_full";

    @MobileMessage
    public static final String UI_IDENTITY_CONFIRM_PASSWORD = "ui_identity_confirm_password";

    @MobileMessage
    public static final String UI_IDENTITY_CONFIRM_PASSWORD_ARIA = "ui_identity_confirm_password_aria";

    @MobileMessage
    public static final String UI_IDENTITY_CORRELATED = "ui_identity_correlated";

    @MobileMessage
    public static final String UI_IDENTITY_CREATE_COMMENT_ACTION = "ui_identity_create_comment_action";

    @MobileMessage
    public static final String UI_IDENTITY_CREATE_COMMENT_EDIT_ACTION = "ui_identity_create_comment_edit_action";

    @MobileMessage
    public static final String UI_IDENTITY_CREATE_HELP_MESSAGE = "ui_identity_create_help_message";

    @MobileMessage
    public static final String UI_IDENTITY_CREATE_IDENTITY = "ui_identity_create_identity";

    @MobileMessage
    public static final String UI_IDENTITY_CREATE_SUBMITTED = "ui_identity_create_submitted";

    @MobileMessage
    public static final String UI_IDENTITY_CREATED = "ui_identity_created";

    @MobileMessage
    public static final String UI_IDENTITY_CURRENT_PASSWORD = "ui_identity_current_password";

    @MobileMessage
    public static final String UI_IDENTITY_CURRENT_PASSWORD_ARIA = "ui_identity_current_password_aria";

    @MobileMessage
    public static final String UI_IDENTITY_DETAILS = "ui_identity_details";

    @MobileMessage
    public static final String UI_IDENTITY_DIRECT_ACCESS = "ui_identity_direct_access";

    @MobileMessage
    public static final String UI_IDENTITY_EDIT_COMMENT_ACTION = "ui_identity_edit_comment_action";

    @MobileMessage
    public static final String UI_IDENTITY_EDIT_COMMENT_DIALOG_TITLE = "ui_identity_edit_comment_dialog_title";

    @MobileMessage
    public static final String UI_IDENTITY_EDIT_COMMENT_EDIT_ACTION = "ui_identity_edit_comment_edit_action";

    @MobileMessage
    public static final String UI_IDENTITY_EDIT_IDENTITY = "ui_identity_edit_identity";

    @MobileMessage
    public static final String UI_IDENTITY_EDIT_SUBMITTED = "ui_identity_edit_submitted";

    @MobileMessage
    public static final String UI_IDENTITY_EFFECTIVE = "ui_identity_effective";

    @MobileMessage
    public static final String UI_IDENTITY_EFFECTIVE_ACCESS = "ui_identity_effective_access";

    @MobileMessage
    public static final String UI_IDENTITY_EFFECTIVE_CLASSIFICATIONS_MODAL_TITLE = "ui_identity_effective_classifications_modal_title";

    /**
     * UI_IDENTITY_ENTITLEMENT_ keys come before UI_IDENTITY_ENTITLEMENTS_ under the same ordering.
     * The aggregation tooltip key therefore sits after the search key even though both describe
     * entitlements.
     */
    @MobileMessage
    public static final String UI_IDENTITY_ENTITLEMENT = "ui_identity_entitlement";

    @MobileMessage
    public static final String UI_IDENTITY_ENTITLEMENT_ONLY_ADDITIONAL = "ui_identity_entitlement_only_additional";

    @MobileMessage
    public static final String UI_IDENTITY_ENTITLEMENT_SEARCH = "ui_identity_entitlement_search";

    @MobileMessage
    public static final String UI_IDENTITY_ENTITLEMENTS_AGGREGATION_STATE_DISCONNECTED_TOOLTIP = "ui_identity_entitlements_aggregation_state_disconnected_tooltip";

    @MobileMessage
    public static final String UI_IDENTITY_ERROR_UNABLE_TO_MANAGE_ID = "ui_identity_error_unable_to_manage_id";

    @MobileMessage
    public static final String UI_IDENTITY_ERROR_UNABLE_TO_MANAGE_ID_TITLE = "ui_identity_error_unable_to_manage_id_title";

    @MobileMessage
    public static final String UI_IDENTITY_EVENTS = "ui_identity_events";

    @MobileMessage
    public static final String UI_IDENTITY_FORM_COMPLETE = "ui_identity_form_complete";

    @MobileMessage
    public static final String UI_IDENTITY_FORM_LATER = "ui_identity_form_later";

    @MobileMessage
    public static final String UI_IDENTITY_FORM_NEED_MORE_INFO_TITLE = "ui_identity_form_need_more_info_title";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARD_USER_REQUIRED = "ui_identity_forward_user_required";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING = "ui_identity_forwarding";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_CANCEL = "ui_identity_forwarding_cancel";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_END_DATE = "ui_identity_forwarding_end_date";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_HELP_TEXT = "ui_identity_forwarding_help_text";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_START_DATE = "ui_identity_forwarding_start_date";

}
