package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * A class that contains application-wide message keys.  If you add new keys,
 * please keep them ordered and do not break them into sub interfaces.
 */
@Untraced
public interface MessageKeys {

    ///////////////////////////////////////////////////////////////////////////
    //
    // Note that these keys are sorted alphabetically so when adding new keys
    // make sure to put them in the correct position below.
    //
    ///////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////
    //
    // Mobile message keys.
    //
    /////////////////////////////////////////////

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_CONFIGURATION_SAVE_SUCCESSFUL = "ui_plugin_configuration_save_successful";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_CONGIFURE_SR = "ui_plugin_congifure_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_DISABLE_CONFIRMATION_CONTENT = "ui_plugin_disable_confirmation_content";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_DISABLE_CONFIRMATION_TITLE = "ui_plugin_disable_confirmation_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_DISABLED_SR = "ui_plugin_disabled_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_DRAG_AND_DROP = "ui_plugin_drag_and_drop";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_ENABLED_SR = "ui_plugin_enabled_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_ERROR_OCCURRED = "ui_plugin_error_occurred";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INSTALL_INVALID_FILE = "ui_plugin_install_invalid_file";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INSTALL_MULTIPLE_FILE_ERROR = "ui_plugin_install_multiple_file_error";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INSTALL_SUCCESS = "ui_plugin_install_success";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INSTALL_SYSTEM_VERSION_INVALID = "ui_plugin_install_system_version_invalid";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INSTALLATION_IN_PROGRESS = "ui_plugin_installation_in_progress";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INSTALLING = "ui_plugin_installing";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INVALID_NAME = "ui_plugin_invalid_name";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_INVALID_SETTINGS_CONFIG = "ui_plugin_invalid_settings_config";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_LABEL_CERTIFICATION = "ui_plugin_label_certification";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_LABEL_CONFIGURATION = "ui_plugin_label_configuration";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_LABEL_INSTALLED = "ui_plugin_label_installed";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_LABEL_VERSION = "ui_plugin_label_version";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_MISSING_CONFIG_FILE = "ui_plugin_missing_config_file";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_MISSING_MANIFEST_ERROR = "ui_plugin_missing_manifest_error";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_MISSING_NAME = "ui_plugin_missing_name";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_NAME_ID_MISMATCH = "ui_plugin_name_id_mismatch";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_NEW_SR = "ui_plugin_new_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_NO_RESULTS = "ui_plugin_no_results";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_NOT_FOUND_CONTENT = "ui_plugin_not_found_content";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_NOT_FOUND_TITLE = "ui_plugin_not_found_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_NOT_UPGRADABLE = "ui_plugin_not_upgradable";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_PROCESS_MANIFEST_ERROR = "ui_plugin_process_manifest_error";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_RESTRICTED_PACKAGES_ERROR = "ui_plugin_restricted_packages_error";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_SEARCH_BUTTON = "ui_plugin_search_button";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_SEARCH_PLACEHOLDER = "ui_plugin_search_placeholder";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_TITLE = "ui_plugin_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALL_CONFIRMATION_CONTENT = "ui_plugin_uninstall_confirmation_content";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALL_CONFIRMATION_TITLE = "ui_plugin_uninstall_confirmation_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALL_ERROR_CONTENT = "ui_plugin_uninstall_error_content";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALL_ERROR_OCCURRED = "ui_plugin_uninstall_error_occurred";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALL_ERROR_TITLE = "ui_plugin_uninstall_error_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALL_SR = "ui_plugin_uninstall_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UNINSTALLATION_IN_PROGRESS = "ui_plugin_uninstallation_in_progress";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PLUGIN_UPLOAD_SR = "ui_plugin_upload_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_ALLOW = "ui_policy_violation_action_allow";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_ALLOW_SR = "ui_policy_violation_action_allow_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_CERTIFY = "ui_policy_violation_action_certify";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_CERTIFY_SR = "ui_policy_violation_action_certify_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_COLUMN_MENU_BUTTON_SR = "ui_policy_violation_action_column_menu_button_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_DELEGATE = "ui_policy_violation_action_delegate";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_DELEGATE_SR = "ui_policy_violation_action_delegate_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_DETAILS = "ui_policy_violation_action_details";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_DETAILS_SR = "ui_policy_violation_action_details_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_EDIT_DECISION = "ui_policy_violation_action_edit_decision";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_EDIT_DECISION_SR = "ui_policy_violation_action_edit_decision_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_REVOKE = "ui_policy_violation_action_revoke";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_REVOKE_SR = "ui_policy_violation_action_revoke_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_VIEW_DECISION = "ui_policy_violation_action_view_decision";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_ACTION_VIEW_DECISION_SR = "ui_policy_violation_action_view_decision_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DECISION_ALLOW = "ui_policy_violation_bulk_decision_allow";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DECISION_CERTIFIED = "ui_policy_violation_bulk_decision_certified";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DECISION_CERTIFY = "ui_policy_violation_bulk_decision_certify";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DECISION_DELEGATE = "ui_policy_violation_bulk_decision_delegate";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DECISION_SR = "ui_policy_violation_bulk_decision_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DECISIONS = "ui_policy_violation_bulk_decisions";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_BULK_DELEGATED = "ui_policy_violation_bulk_delegated";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_DECISION_ERROR = "ui_policy_violation_decision_error";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_DIFFS_TITLE = "ui_policy_violation_diffs_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_INVALID_ITEMS = "ui_policy_violation_invalid_items";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_STATUS_DELEGATED = "ui_policy_violation_status_delegated";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_STATUS_MITIGATED = "ui_policy_violation_status_mitigated";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATION_STATUS_REMEDIATED = "ui_policy_violation_status_remediated";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICY_VIOLATIONS_DETECTED = "ui_policy_violations_detected";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICYVIOLATIONS_TAB_TITLE_COMPLETE = "ui_policyviolations_tab_title_complete";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICYVIOLATIONS_TAB_TITLE_OPEN = "ui_policyviolations_tab_title_open";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POLICYVIOLATIONS_TITLE = "ui_policyviolations_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_POPULATION = "ui_population";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PREVIOUS = "ui_previous";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY = "ui_priority";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_CLICK = "ui_priority_click";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_HIGH = "ui_priority_high";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_HIGH_SR = "ui_priority_high_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_HIGH_XS = "ui_priority_high_xs";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_LOW = "ui_priority_low";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_LOW_SR = "ui_priority_low_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_LOW_XS = "ui_priority_low_xs";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_NORMAL = "ui_priority_normal";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_NORMAL_SR = "ui_priority_normal_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_NORMAL_XS = "ui_priority_normal_xs";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_SELECT = "ui_priority_select";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PRIORITY_SELECTED = "ui_priority_selected";

    // Not a mobile message key.
    public static final String UI_PRIVILEGE_UNAUTHORIZED_ACCESS = "ui_privilege_unauthorized_access";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROMISE_TRACKER_MASK_MESSAGE = "ui_promise_tracker_mask_message";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_BTN_EMAIL = "ui_prov_trans_btn_email";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_BTN_FILTER = "ui_prov_trans_btn_filter";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_BTN_REPORT = "ui_prov_trans_btn_report";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_ACCESS_REQUEST_ID = "ui_prov_trans_details_access_request_id";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_ACCOUNT_DISPLAY_NAME = "ui_prov_trans_details_account_display_name";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_APP = "ui_prov_trans_details_app";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_CERT_NAME = "ui_prov_trans_details_cert_name";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_DATE = "ui_prov_trans_details_date";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_ERRORS = "ui_prov_trans_details_errors";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_FILTERED = "ui_prov_trans_details_filtered";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_FORCED = "ui_prov_trans_details_forced";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_GENERAL = "ui_prov_trans_details_general";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_ID = "ui_prov_trans_details_id";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_IDENTITY = "ui_prov_trans_details_identity";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_INTEGRATION = "ui_prov_trans_details_integration";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_LAST_RETRY = "ui_prov_trans_details_last_retry";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_NATIVE_IDENTITY = "ui_prov_trans_details_native_identity";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_OP = "ui_prov_trans_details_op";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_NAME = "ui_prov_trans_details_req_name";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_OP = "ui_prov_trans_details_req_op";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_REASON = "ui_prov_trans_details_req_reason";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_RESULT = "ui_prov_trans_details_req_result";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_RIGHTS = "ui_prov_trans_details_req_rights";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_TARGET = "ui_prov_trans_details_req_target";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQ_VALUE = "ui_prov_trans_details_req_value";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_REQUESTS = "ui_prov_trans_details_requests";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_RETRY_COUNT = "ui_prov_trans_details_retry_count";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_SOURCE = "ui_prov_trans_details_source";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_STATUS = "ui_prov_trans_details_status";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_TICKET = "ui_prov_trans_details_ticket";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_TITLE = "ui_prov_trans_details_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_TITLE_IDENTITY = "ui_prov_trans_details_title_identity";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_TYPE = "ui_prov_trans_details_type";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_DETAILS_WORK_ITEM = "ui_prov_trans_details_work_item";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_ERR_NO_OWNER = "ui_prov_trans_err_no_owner";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_ACCOUNT = "ui_prov_trans_filter_account";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_APP = "ui_prov_trans_filter_app";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_DATE_END = "ui_prov_trans_filter_date_end";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_DATE_START = "ui_prov_trans_filter_date_start";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_IDENTITY = "ui_prov_trans_filter_identity";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_INTEGRATION = "ui_prov_trans_filter_integration";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_OP = "ui_prov_trans_filter_op";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_OVERRIDDEN = "ui_prov_trans_filter_overridden";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_SOURCE = "ui_prov_trans_filter_source";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_TITLE = "ui_prov_trans_filter_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_FILTER_TYPE = "ui_prov_trans_filter_type";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_ACTIONS = "ui_prov_trans_grid_hdr_actions";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_APPLICATION = "ui_prov_trans_grid_hdr_application";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_CREATED = "ui_prov_trans_grid_hdr_created";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_ID = "ui_prov_trans_grid_hdr_id";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_IDENTITY = "ui_prov_trans_grid_hdr_identity";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_INTEGRATION = "ui_prov_trans_grid_hdr_integration";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_NATIVEIDENTITY = "ui_prov_trans_grid_hdr_nativeidentity";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_OPERATION = "ui_prov_trans_grid_hdr_operation";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_SOURCE = "ui_prov_trans_grid_hdr_source";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_STATUS = "ui_prov_trans_grid_hdr_status";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_GRID_HDR_TYPE = "ui_prov_trans_grid_hdr_type";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_MORE_INFO = "ui_prov_trans_more_info";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_REPORT_BTN = "ui_prov_trans_report_btn";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_REPORT_MODAL_MESSAGE = "ui_prov_trans_report_modal_message";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_REPORT_MODAL_TITLE = "ui_prov_trans_report_modal_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_SEARCH_TEXT_SR = "ui_prov_trans_search_text_sr";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_TAB_ALL = "ui_prov_trans_tab_all";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_TAB_FAILED = "ui_prov_trans_tab_failed";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_TAB_PENDING = "ui_prov_trans_tab_pending";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_TAB_SUCCESS = "ui_prov_trans_tab_success";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_TITLE = "ui_prov_trans_title";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_PROV_TRANS_WORK_ITEM_DESC = "ui_prov_trans_work_item_desc";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ADD_GROUP = "ui_query_builder_add_group";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ADD_ROW = "ui_query_builder_add_row";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_AND = "ui_query_builder_and";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ATTRIBUTE = "ui_query_builder_attribute";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_COERCE = "ui_query_builder_coerce";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DATE_FORMAT = "ui_query_builder_date_format";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DELETE = "ui_query_builder_delete";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DELETE_GROUP = "ui_query_builder_delete_group";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DELETE_GROUP_CONFIRM = "ui_query_builder_delete_group_confirm";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DELETE_GROUP_NO = "ui_query_builder_delete_group_no";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DELETE_GROUP_YES = "ui_query_builder_delete_group_yes";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DUPLICATE = "ui_query_builder_duplicate";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_DURATION_LABEL = "ui_query_builder_duration_label";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ERROR_DATE_FORMAT = "ui_query_builder_error_date_format";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ERROR_VALID_ATTRIBUTE = "ui_query_builder_error_valid_attribute";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ERROR_VALID_POPULATION = "ui_query_builder_error_valid_population";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_ERROR_VALUE_BLANK = "ui_query_builder_error_value_blank";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_IDENTITY_ATTRIBUTE = "ui_query_builder_identity_attribute";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_MOVE_DOWN = "ui_query_builder_move_down";

    /**
     * Backing key for mobile UI i18n
     */
    @MobileMessage
    public static final String UI_QUERY_BUILDER_MOVE_DOWN_SR = "ui_query_builder_move_down_sr";

}
