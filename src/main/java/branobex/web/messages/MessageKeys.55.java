package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds the message key strings for the UI as compile-time constants. Fields of an interface are
 * implicitly public static final, so the modifiers written on each line add nothing. Because every
 * value is a constant String, javac copies it into each class that references it. Changing a value
 * therefore reaches callers only when they are recompiled too. Implementing the interface to reach
 * the names unqualified also makes them part of the implementing class's public surface.
 */
@Untraced
public interface MessageKeys {
    /**
     * Every value here is the constant's name in lower case, e.g. UI_DATEPICKER_PLACEHOLDER →
     * "ui_datepicker_placeholder". Keep that pattern for new entries so a key found in a message
     * catalog can be traced back to its constant. The string, not the Java name, is what gets
     * looked up. Renaming a constant leaves lookups intact, while editing its string detaches
     * every use from its existing text. No two constants share a value; a duplicate would make two
     * names resolve to the same message.
     */
    @MobileMessage
    public static final String UI_DATEPICKER_PLACEHOLDER = "ui_datepicker_placeholder";
    @MobileMessage
    public static final String UI_DATEPICKER_PREV_MONTH_ARIA_LABEL = "ui_datepicker_prev_month_aria_label";
    @MobileMessage
    public static final String UI_DATEPICKER_PREV_MULTI_YEAR_ARIA_LABEL = "ui_datepicker_prev_multi_year_aria_label";
    @MobileMessage
    public static final String UI_DATEPICKER_PREV_YEAR_ARIA_LABEL = "ui_datepicker_prev_year_aria_label";
    @MobileMessage
    public static final String UI_DATEPICKER_SWITCH_TO_MONTH_VIEW_ARIA_LABEL = "ui_datepicker_switch_to_month_view_aria_label";
    @MobileMessage
    public static final String UI_DATEPICKER_SWITCH_TO_MULTI_YEAR_VIEW_ARIA_LABEL = "ui_datepicker_switch_to_multi_year_view_aria_label";
    /**
     * "ui_delegate..." sorts before "ui_delegation..." ('e' below 'i'), and "ui_delete..." after
     * both ('g' below 't'). Keep that ordering when adding delegation keys.
     */
    @MobileMessage
    public static final String UI_DELEGATE_AUTO_APPROVALS_CONFIRM = "ui_delegate_auto_approvals_confirm";
    @MobileMessage
    public static final String UI_DELEGATE_AUTO_APPROVALS_CONTENT = "ui_delegate_auto_approvals_content";
    @MobileMessage
    public static final String UI_DELEGATE_AUTO_APPROVALS_TITLE = "ui_delegate_auto_approvals_title";
    @MobileMessage
    public static final String UI_DELEGATION_DECISION_ERROR = "ui_delegation_decision_error";
    @MobileMessage
    public static final String UI_DELEGATION_HELP_TEXT = "ui_delegation_help_text";
    @MobileMessage
    public static final String UI_DELEGATION_RECIPIENT_ERROR = "ui_delegation_recipient_error";
    @MobileMessage
    public static final String UI_DELEGATION_RECIPIENT_REQUIRED_ERROR = "ui_delegation_recipient_required_error";
    @MobileMessage
    public static final String UI_DELEGATION_RETURNED = "ui_delegation_returned";
    @MobileMessage
    public static final String UI_DELEGATION_REVIEW = "ui_delegation_review";
    @MobileMessage
    public static final String UI_DELEGATION_SELF_CERTIFICATION_ERROR = "ui_delegation_self_certification_error";
    @MobileMessage
    public static final String UI_DELEGATION_TITLE = "ui_delegation_title";
    @MobileMessage
    public static final String UI_DELETE_CLIENT_SR = "ui_delete_client_sr";
    @MobileMessage
    public static final String UI_DESCRIPTION = "ui_description";
    @MobileMessage
    public static final String UI_DESCRIPTION_TEXTAREA_PLACEHOLDER = "ui_description_textarea_placeholder";
    @MobileMessage
    public static final String UI_DETAILS_BUTTON = "ui_details_button";
    @MobileMessage
    public static final String UI_DETECTED_ON = "ui_detected_on";
    @MobileMessage
    public static final String UI_DIFFERENCE_ADDED = "ui_difference_added";
    @MobileMessage
    public static final String UI_DIFFERENCE_ADDED_DESCRIPTION = "ui_difference_added_description";
    @MobileMessage
    public static final String UI_DIFFERENCE_ADDED_VALUES = "ui_difference_added_values";
    @MobileMessage
    public static final String UI_DIFFERENCE_ATTRIBUTE = "ui_difference_attribute";
    @MobileMessage
    public static final String UI_DIFFERENCE_CHANGE_TYPE_HEADER = "ui_difference_change_type_header";
    @MobileMessage
    public static final String UI_DIFFERENCE_MODIFIED = "ui_difference_modified";
    @MobileMessage
    public static final String UI_DIFFERENCE_NEW_DESCRIPTION = "ui_difference_new_description";
    @MobileMessage
    public static final String UI_DIFFERENCE_NEW_VALUE = "ui_difference_new_value";
    @MobileMessage
    public static final String UI_DIFFERENCE_OLD_DESCRIPTION = "ui_difference_old_description";
    @MobileMessage
    public static final String UI_DIFFERENCE_OLD_VALUE = "ui_difference_old_value";
    @MobileMessage
    public static final String UI_DIFFERENCE_REMOVED = "ui_difference_removed";
    @MobileMessage
    public static final String UI_DIFFERENCE_REMOVED_DESCRIPTION = "ui_difference_removed_description";
    @MobileMessage
    public static final String UI_DIFFERENCE_REMOVED_VALUES = "ui_difference_removed_values";
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_ALL_ROWS = "ui_difference_show_all_rows";
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_ALL_ROWS_SR = "ui_difference_show_all_rows_sr";
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_FEWER = "ui_difference_show_fewer";
    @MobileMessage
    public static final String UI_DIFFERENCE_SHOW_FEWER_SR = "ui_difference_show_fewer_sr";
    @MobileMessage
    public static final String UI_DIFFERENCE_VALUE_HEADER = "ui_difference_value_header";
    /**
     * The order follows the lower-case values, not the upper-case names.
     * "ui_difference_value_header" comes before "ui_differences_app_header" because '_' (0x5F)
     * sorts below 's' (0x73). Compared by the constant names the other way round, 'S' (0x53) is
     * below '_', which would put this entry first. Insert new keys by comparing their values.
     */
    @MobileMessage
    public static final String UI_DIFFERENCES_APP_HEADER = "ui_differences_app_header";
    @MobileMessage
    public static final String UI_DIFFERENCES_ATTR_HEADER = "ui_differences_attr_header";
    @MobileMessage
    public static final String UI_DIFFERENCES_POLICY_VIOLATION_HEADER = "ui_differences_policy_violation_header";
    @MobileMessage
    public static final String UI_DIFFERENCES_RIGHT_HEADER = "ui_differences_right_header";
    @MobileMessage
    public static final String UI_DIFFERENCES_ROLE_HEADER = "ui_differences_role_header";
    @MobileMessage
    public static final String UI_DIFFERENCES_TARGET_HEADER = "ui_differences_target_header";
    @MobileMessage
    public static final String UI_DISABLE_NOTIFICATIONS_LABEL = "ui_disable_notifications_label";
    @MobileMessage
    public static final String UI_DONT_SHOW_AGAIN = "ui_dont_show_again";
    @MobileMessage
    public static final String UI_DRAG = "ui_drag";
    @MobileMessage
    public static final String UI_DROPDOWN_NO_SELECTION = "ui_dropdown_no_selection";
    @MobileMessage
    public static final String UI_DURATION_AMOUNT = "ui_duration_amount";
    @MobileMessage
    public static final String UI_DURATION_INVALID_AMOUNT = "ui_duration_invalid_amount";
    @MobileMessage
    public static final String UI_DURATION_REQUIRED = "ui_duration_required";
    @MobileMessage
    public static final String UI_DURATION_SCALE_SR = "ui_duration_scale_sr";
    @MobileMessage
    public static final String UI_EDIT = "ui_edit";
    @MobileMessage
    public static final String UI_EDIT_CLIENT_DETAILS_SR = "ui_edit_client_details_sr";
    @MobileMessage
    public static final String UI_EDIT_DECISION_NO_DIALOG = "ui_edit_decision_no_dialog";
    @MobileMessage
    public static final String UI_EDIT_HOME = "ui_edit_home";
    @MobileMessage
    public static final String UI_EDIT_HOME_HELP_TEXT = "ui_edit_home_help_text";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES = "ui_edit_preferences";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_ANSWER_LABEL = "ui_edit_preferences_answer_label";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_ANSWER_REQUIRED_ERROR = "ui_edit_preferences_answer_required_error";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_CONFIRM_PASSWORD = "ui_edit_preferences_confirm_password";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_CURRENT_PASSWORD = "ui_edit_preferences_current_password";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_EMAIL = "ui_edit_preferences_email";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_EMAIL_VALIDATION_ERROR = "ui_edit_preferences_email_validation_error";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FIRST_NAME = "ui_edit_preferences_first_name";
    /**
     * The FORWARD_END_DATE / FORWARD_START_DATE keys each come with a separate _LABEL variant.
     * Both forms of a pair are distinct keys with distinct strings, so a caller must pick the one
     * it needs. Changing one does not affect the other.
     */
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_END_DATE = "ui_edit_preferences_forward_end_date";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_END_DATE_LABEL = "ui_edit_preferences_forward_end_date_label";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_START_DATE = "ui_edit_preferences_forward_start_date";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARD_START_DATE_LABEL = "ui_edit_preferences_forward_start_date_label";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_LAST_NAME = "ui_edit_preferences_last_name";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_NEW_PASSWORD = "ui_edit_preferences_new_password";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_NO_PREFERENCES_AVAILABLE = "ui_edit_preferences_no_preferences_available";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_QUESTION_LABEL = "ui_edit_preferences_question_label";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_QUESTION_REQUIRED_ERROR = "ui_edit_preferences_question_required_error";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_SELECT_QUESTION = "ui_edit_preferences_select_question";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_SHOWHIDE_TOGGLE_ARIA_LABEL = "ui_edit_preferences_showhide_toggle_aria_label";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_SHOWHIDE_TOGGLE_LABEL = "ui_edit_preferences_showhide_toggle_label";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_TAB_HEADER_CHANGE_PASSWORD = "ui_edit_preferences_tab_header_change_password";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_TAB_HEADER_GENERAL = "ui_edit_preferences_tab_header_general";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_TAB_HEADER_UPDATE_SECURITY_QUESTIONS = "ui_edit_preferences_tab_header_update_security_questions";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_UNAUTHORIZED_USER_EXCEPTION = "ui_edit_preferences_unauthorized_user_exception";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_UNIQUE_ANSWERS_REQUIRED_ERROR = "ui_edit_preferences_unique_answers_required_error";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_UNIQUE_QUESTIONS_REQUIRED_ERROR = "ui_edit_preferences_unique_questions_required_error";

    public static final String UI_EDIT_REPORT_TEMPLATE_UNAUTHORIZED_ACCESS = "ui_edit_report_template_unauthorized_access";
    @MobileMessage
    public static final String UI_EMAIL_COMMENT = "ui_email_comment";
    @MobileMessage
    public static final String UI_EMAIL_ERROR_DEFAULT_TEXT = "ui_email_error_default_text";
    @MobileMessage
    public static final String UI_EMAIL_ERROR_NO_RECIPIENT = "ui_email_error_no_recipient";
    @MobileMessage
    public static final String UI_EMAIL_ERROR_TITLE = "ui_email_error_title";
    @MobileMessage
    public static final String UI_EMAIL_NO_EMAIL_ADDRESS = "ui_email_no_email_address";
    @MobileMessage
    public static final String UI_EMAIL_SENT_NOTIFICATION = "ui_email_sent_notification";
    @MobileMessage
    public static final String UI_EMAIL_SUBJECT = "ui_email_subject";
    @MobileMessage
    public static final String UI_EMAIL_TO = "ui_email_to";
    @MobileMessage
    public static final String UI_EMPTY_FILTER = "ui_empty_filter";
    @MobileMessage
    public static final String UI_END = "ui_end";
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_CERTIFICATION = "ui_entitlement_cert_item_detail_certification";
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_CERTIFIER = "ui_entitlement_cert_item_detail_certifier";
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_DECISION = "ui_entitlement_cert_item_detail_decision";
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_DECISION_DATE = "ui_entitlement_cert_item_detail_decision_date";
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_GRANULARITY = "ui_entitlement_cert_item_detail_granularity";
    @MobileMessage
    public static final String UI_ENTITLEMENT_CERT_ITEM_DETAIL_MITIGATION_END_DATE = "ui_entitlement_cert_item_detail_mitigation_end_date";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DESCRIPTION = "ui_entitlement_description";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DESCRIPTION_SR = "ui_entitlement_description_sr";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_ACCOUNT_DIALOG_TITLE = "ui_entitlement_detail_account_dialog_title";
    /**
     * This one and UI_ENTITLEMENT_DETAIL_INSTANCE_DIALOG_TITLE_JAWS pair with the key of the same
     * name without the _JAWS suffix, as separate entries with their own strings. Changing one of a
     * pair does not change the other.
     */
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_ACCOUNT_DIALOG_TITLE_JAWS = "ui_entitlement_detail_account_dialog_title_jaws";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_DIALOG_TITLE = "ui_entitlement_detail_dialog_title";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_INSTANCE_DIALOG_TITLE = "ui_entitlement_detail_instance_dialog_title";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_INSTANCE_DIALOG_TITLE_JAWS = "ui_entitlement_detail_instance_dialog_title_jaws";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAIL_ROLE_DIALOG_TITLE = "ui_entitlement_detail_role_dialog_title";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ACTIVATION = "ui_entitlement_details_activation";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_AGGREGATION_STATE_DISPLAY = "ui_entitlement_details_aggregation_state_display";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_AGGREGATION_TYPE = "ui_entitlement_details_aggregation_type";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ASSIGNED = "ui_entitlement_details_assigned";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ASSIGNER = "ui_entitlement_details_assigner";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_CERTIFICATION = "ui_entitlement_details_certification";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DATE = "ui_entitlement_details_date";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DEACTIVATION = "ui_entitlement_details_deactivation";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DETAILS_BUTTON = "ui_entitlement_details_details_button";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_DETAILS_HEADER = "ui_entitlement_details_details_header";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_GRANTED_BY_ROLE = "ui_entitlement_details_granted_by_role";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_LAST_CERT_TAB = "ui_entitlement_details_last_cert_tab";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_LAST_REQUEST_TAB = "ui_entitlement_details_last_request_tab";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_PENDING_CERT_TAB = "ui_entitlement_details_pending_cert_tab";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_PENDING_REQUEST_TAB = "ui_entitlement_details_pending_request_tab";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_PERMISSION_ANNOTATION = "ui_entitlement_details_permission_annotation";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_REQUEST_DETAILS = "ui_entitlement_details_request_details";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_ROLE_ALLOWED = "ui_entitlement_details_role_allowed";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_SOURCE = "ui_entitlement_details_source";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_SOURCE_ASSIGNED = "ui_entitlement_details_source_assigned";
    @MobileMessage
    public static final String UI_ENTITLEMENT_DETAILS_SOURCE_DETECTED = "ui_entitlement_details_source_detected";
    @MobileMessage
    public static final String UI_ENTITLEMENT_MODIFICATION = "ui_entitlement_modification";
    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_OPERATION = "ui_entitlement_request_item_details_operation";
    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_REQUEST_ID = "ui_entitlement_request_item_details_request_id";
    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_REQUESTER = "ui_entitlement_request_item_details_requester";
    @MobileMessage
    public static final String UI_ENTITLEMENT_REQUEST_ITEM_DETAILS_STATUS = "ui_entitlement_request_item_details_status";
    @MobileMessage
    public static final String UI_ENTITLEMENTS_TABLE_ATTRIBUTE = "ui_entitlements_table_attribute";
    @MobileMessage
    public static final String UI_ENTITLEMENTS_TABLE_DESCRIPTION = "ui_entitlements_table_description";
    @MobileMessage
    public static final String UI_ENTITLEMENTS_TABLE_VALUE = "ui_entitlements_table_value";
    @MobileMessage
    public static final String UI_ENTITY_LIST_VIEW = "ui_entity_list_view";

    /**
     * The blank line before this entry is layout only; the ENV_MON keys continue the same single
     * alphabetical list rather than a separate section. "ui_entity..." sorts before "ui_env..."
     * since 't' is below 'v'.
     */
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_CLOSE_BUTTON_SR = "ui_env_mon_app_detail_close_button_sr";
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_HEADER_HOST = "ui_env_mon_app_detail_header_host";
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_HEADER_LAST_PING = "ui_env_mon_app_detail_header_last_ping";
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_HEADER_STATUS = "ui_env_mon_app_detail_header_status";
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAIL_NO_STATUS = "ui_env_mon_app_detail_no_status";
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAILS_REFRESH = "ui_env_mon_app_details_refresh";
    @MobileMessage
    public static final String UI_ENV_MON_APP_DETAILS_REFRESH_SR = "ui_env_mon_app_details_refresh_sr";
    @MobileMessage
    public static final String UI_ENV_MON_APP_GRID_HDR_NAME = "ui_env_mon_app_grid_hdr_name";
    @MobileMessage
    public static final String UI_ENV_MON_APP_GRID_HDR_STATUS = "ui_env_mon_app_grid_hdr_status";
    @MobileMessage
    public static final String UI_ENV_MON_APP_GRID_HDR_TYPE = "ui_env_mon_app_grid_hdr_type";
    @MobileMessage
    public static final String UI_ENV_MON_APP_SEARCH_BTN_SR = "ui_env_mon_app_search_btn_sr";
    @MobileMessage
    public static final String UI_ENV_MON_APP_SEARCH_TEXT_SR = "ui_env_mon_app_search_text_sr";
    @MobileMessage
    public static final String UI_ENV_MON_APP_STATUS_REQUESTED_CONTENT = "ui_env_mon_app_status_requested_content";
    @MobileMessage
    public static final String UI_ENV_MON_APP_STATUS_REQUESTED_TITLE = "ui_env_mon_app_status_requested_title";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_APP_MONITORING = "ui_env_mon_configure_app_monitoring";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_APPLICATIONS = "ui_env_mon_configure_applications";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_CONFIG = "ui_env_mon_configure_config";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_GENERAL = "ui_env_mon_configure_general";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_HOST = "ui_env_mon_configure_host";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_POLLING_INTERVAL = "ui_env_mon_configure_polling_interval";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_RETENTION = "ui_env_mon_configure_retention";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_SERVICES = "ui_env_mon_configure_services";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_STATISTICS = "ui_env_mon_configure_statistics";
    @MobileMessage
    public static final String UI_ENV_MON_CONFIGURE_TOGGLE_SERVICES = "ui_env_mon_configure_toggle_services";
    @MobileMessage
    public static final String UI_ENV_MON_DETAIL_NO_STATUSES = "ui_env_mon_detail_no_statuses";
    @MobileMessage
    public static final String UI_ENV_MON_GLOBAL_SETTINGS_FAILED = "ui_env_mon_global_settings_failed";
    @MobileMessage
    public static final String UI_ENV_MON_GLOBAL_SETTINGS_TITLE = "ui_env_mon_global_settings_title";
    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_CLOSE_BUTTON_SR = "ui_env_mon_host_detail_close_button_sr";
    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_HEADER_CAPTURE = "ui_env_mon_host_detail_header_capture";
    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_HEADER_STAT = "ui_env_mon_host_detail_header_stat";
    @MobileMessage
    public static final String UI_ENV_MON_HOST_DETAIL_HEADER_VALUE = "ui_env_mon_host_detail_header_value";

}
