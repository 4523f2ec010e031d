package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of the localized messages used by the web UI.
 */
@Untraced
public interface MessageKeys {

    // -------- L --------

    @MobileMessage public static final String LABEL_TASK_RUN_NOW = "label_task_run_now";
    /**
     * Every value here is a compile-time constant String, so Java copies it into each class that
     * reads the field. After editing a value, recompile those classes, or they keep using the old
     * key.
     */
    @MobileMessage public static final String LABEL_TASK_RUNS = "label_task_runs";
    @MobileMessage public static final String LABEL_TASK_TYPE = "label_task_type";
    public static final String LABEL_THE_FOLLOWING_DATES = "label_the_following_dates";
    public static final String LABEL_THRESHOLD_FOR_ENTITLEMENT = "label_threshold_for_entitlement";
    public static final String LABEL_TIMEOUT_SECONDS = "label_timeout_seconds";
    @MobileMessage public static final String LABEL_TOTAL = "label_total";
    @MobileMessage public static final String LABEL_TYPE = "label_type";
    public static final String LABEL_UNKNOWN_ANALYSIS_TYPE = "label_unknown_analysis_type";
    public static final String LABEL_USE_INHERITED_ROLES = "label_use_inherited_roles";
    @MobileMessage public static final String LABEL_USER = "label_user";
    /**
     * LABEL_USER_NAME ("label_user_name") and LABEL_USERNAME ("label_username") are two separate
     * keys. Folding one into the other would make both call sites show the same text.
     */
    public static final String LABEL_USER_NAME = "label_user_name";
    public static final String LABEL_USERNAME = "label_username";
    @MobileMessage public static final String LABEL_VALUE = "label_value";
    @MobileMessage public static final String LABEL_VALUE_OR_VALUES = "label_value_or_values";
    @MobileMessage public static final String LABEL_VIOLATION = "label_violation";
    public static final String LABEL_VIOLATION_DECISION = "label_violation_decision";
    public static final String LABEL_VIOLATION_DETAILS = "label_violation_details";
    @MobileMessage public static final String LABEL_VIOLATIONS = "label_violations";
    @MobileMessage public static final String LABEL_WARNINGS = "label_warnings";
    public static final String LABEL_WORK_ITEM_ID = "label_work_item_id";
    public static final String LABEL_WORK_ITEM_REMINDER_FREQUENCY = "label_work_item_reminder_frequency";
    public static final String LABEL_WORKSHEET_VIEW = "label_worksheet_view";


    // -------- L (Language, LastLogin, Last, ...) --------
    
    public static final String LANGUAGE = "language";
    /**
     * The camel-case keys differ from the snake-case ones below them. LASTNAME is "lastName" while
     * LAST_NAME is "last_name", and LASTREFRESH is "lastRefresh" while LAST_REFRESH is
     * "last_refresh". Each pair is two keys, so keep both values exactly as written.
     */
    public static final String LASTLOGIN = "lastLogin";
    public static final String LASTNAME = "lastName";
    public static final String LASTREFRESH = "lastRefresh";
    public static final String LAST_EXECUTION = "last_execution";
    public static final String LAST_LAUNCH = "last_launch";
    public static final String LAST_NAME = "last_name";
    public static final String LAST_REFRESH = "last_refresh";
    /**
     * LAST_REFRESH ("last_refresh"), LAST_REFRESHED ("last_refreshed") and LASTREFRESH
     * ("lastRefresh") are three distinct keys. A change to one leaves the other two untouched.
     */
    public static final String LAST_REFRESHED = "last_refreshed";
    public static final String LAST_UPDATED = "last_updated";
    public static final String LAUNCH = "launch";
    public static final String LAUNCH_AUTOMATED_MINING = "launch_automated_mining";
    public static final String LAUNCH_BFR_MINING = "launch_bfr_mining";


    // -------- L (LCM) --------
    
    public static final String LCM_ADD_ROLE = "lcm_add_role";
    public static final String LCM_ADD_ROLES = "lcm_add_roles";
    public static final String LCM_ADD_TO_CART = "lcm_add_to_cart";
    public static final String LCM_BREADCRUMB_REVIEW = "lcm_breadcrumb_review";
    public static final String LCM_BREADCRUMB_SELECT_ACCESS = "lcm_breadcrumb_select_access";
    public static final String LCM_BREADCRUMB_SELECT_IDENTITY = "lcm_breadcrumb_select_identity";
    public static final String LCM_BULK_ACTION_NONE_SELECTED = "lcm_bulk_action_none_selected";
    public static final String LCM_CART_COUNT = "lcm_cart_count";
    public static final String LCM_CHECKOUT = "lcm_checkout";
    public static final String LCM_CHOOSE_IDENTITIES_ADD_TO_REQUEST = "lcm_choose_identities_add_to_request";
    public static final String LCM_CHOOSE_IDENTITIES_AVAILABE = "lcm_choose_identities_availabe";
    public static final String LCM_CHOOSE_IDENTITIES_BTN_FILTER = "lcm_choose_identities_btn_filter";
    public static final String LCM_CHOOSE_IDENTITIES_CHOSEN = "lcm_choose_identities_chosen";
    public static final String LCM_CHOOSE_IDENTITIES_ERROR = "lcm_choose_identities_error";
    public static final String LCM_CHOOSE_IDENTITIES_FILTER = "lcm_choose_identities_filter";
    public static final String LCM_CHOOSE_IDENTITIES_INFO = "lcm_choose_identities_info";
    public static final String LCM_CHOOSE_IDENTITIES_INFO_TITLE = "lcm_choose_identities_info_title";
    public static final String LCM_CHOOSE_IDENTITIES_TITLE = "lcm_choose_identities_title";
    public static final String LCM_CHOOSE_IDENTITY_AVAILABLE_INFO = "lcm_choose_identity_available_info";
    public static final String LCM_CHOOSE_IDENTITY_FILTER = "lcm_choose_identity_filter";
    public static final String LCM_CHOOSE_IDENTITY_INFO = "lcm_choose_identity_info";
    public static final String LCM_CHOOSE_IDENTITY_TITLE = "lcm_choose_identity_title";
    public static final String LCM_CONFIG_ALLOW_REMOVE_REQUEST_ENTITLEMENTS = "lcm_config_allow_remove_request_entitlements";
    public static final String LCM_CONFIG_ALLOW_REMOVE_REQUEST_ROLES = "lcm_config_allow_remove_request_roles";
    public static final String LCM_CONFIG_ATTRIBUTE_FILTER_NEEDS_CONTENT = "lcm_config_attribute_filter_needs_content";
    public static final String LCM_CONFIG_BUSINESS_PROCESSES = "lcm_config_business_processes";
    public static final String LCM_CONFIG_CONFIGURE = "lcm_config_configure";
    public static final String LCM_CONFIG_IDENTITY_PROVISIONING_POLICIES = "lcm_config_identity_provisioning_policies";
    public static final String LCM_CONFIG_INPUT_REQUIRED = "lcm_config_input_required";
    public static final String LCM_CONFIG_SAVE = "lcm_config_save";
    public static final String LCM_CONFIG_SAVE_FAILED = "lcm_config_save_failed";
    public static final String LCM_CONFIG_SAVE_WARNING = "lcm_config_save_warning";
    public static final String LCM_CONFIG_SEARCH_CONTAINS = "lcm_config_search_contains";
    public static final String LCM_CONFIG_SEARCH_STARTSWITH = "lcm_config_search_startswith";
    public static final String LCM_CONFIG_TEMPLATE_INVALID = "lcm_config_template_invalid";
    public static final String LCM_CONFIG_TITLE_VALIDATING_TEMPLATES = "lcm_config_title_validating_templates";
    public static final String LCM_CONFIG_VALIDATING_TEMPLATES = "lcm_config_validating_templates";
    public static final String LCM_CREATE_IDENTITY_NAME_ERROR = "lcm_create_identity_name_error";
    public static final String LCM_CREATE_IDENTITY_NO_NAME_ERROR = "lcm_create_identity_no_name_error";
    public static final String LCM_CREATE_IDENTITY_PASSWORD_ERROR = "lcm_create_identity_password_error";
    public static final String LCM_CREATE_IDENTITY_TITLE = "lcm_create_identity_title";
    public static final String LCM_CURRENT_ACCESS = "lcm_current_access";
    public static final String LCM_CURRENT_ACCESS_FOR = "lcm_current_access_for";
    public static final String LCM_CURRENT_ROLES = "lcm_current_roles";
    public static final String LCM_EDIT_CHANGES = "lcm_edit_changes";
    public static final String LCM_ERR_DUPLICATE_REQUEST = "lcm_err_duplicate_request";
    /**
     * LCM_ERR_DUPLICATE_REQUEST_PARAMED is its own key, "lcm_err_duplicate_request_paramed". It
     * does not share text with LCM_ERR_DUPLICATE_REQUEST, so both must be kept when either is
     * edited.
     */
    public static final String LCM_ERR_DUPLICATE_REQUEST_PARAMED = "lcm_err_duplicate_request_paramed";
    public static final String LCM_ERROR_NO_ROLE = "lcm_error_no_role";
    public static final String LCM_FAILURE_MESSAGE_REQUESTID = "lcm_failure_message_requestid";
    public static final String LCM_IDENTITY_APPROVAL_SUBTITLE = "lcm_identity_approval_subtitle";
    public static final String LCM_IDENTITY_NAME = "lcm_identity_name";
    public static final String LCM_IN_CART = "lcm_in_cart";
    public static final String LCM_LIFECYCLE_DEFINE_REQUESTEES = "lcm_lifecycle_define_requestees";
    public static final String LCM_LIFECYCLE_RESTRICT_ENTITLEMENTS = "lcm_lifecycle_restrict_entitlements";
    public static final String LCM_LIFECYCLE_RESTRICT_ROLES = "lcm_lifecycle_restrict_roles";
    public static final String LCM_LIFECYCLE_SELF_SERVICE_REDIRECT_BUTTON = "lcm_lifecycle_self_service_redirect_button";
    public static final String LCM_LIFECYCLE_TITLE_GENERAL_POPULATION_ACTIONS = "lcm_lifecycle_title_general_population_actions";
    public static final String LCM_LIFECYCLE_TITLE_HELP_DESK_ACTIONS = "lcm_lifecycle_title_help_desk_actions";
    public static final String LCM_LIFECYCLE_TITLE_MANAGER_ACTIONS = "lcm_lifecycle_title_manager_actions";
    public static final String LCM_LIFECYCLE_TITLE_SELF_SERVICE_ACTIONS = "lcm_lifecycle_title_self_service_actions";
    public static final String LCM_MAKE_ADDITIONAL_CHANGES = "lcm_make_additional_changes";
    public static final String LCM_MANAGE_ACCOUNTS_ALLOW_ACCOUNT_ONLY_REQUESTS = "lcm_manage_accounts_allow_account_only_requests";
    public static final String LCM_MANAGE_ACCOUNTS_ALLOW_ADDT_ACCT_REQUESTS = "lcm_manage_accounts_allow_addt_acct_requests";
    public static final String LCM_MANAGE_ACCOUNTS_ALLOW_MANAGE_EXISTING_ACCOUNTS = "lcm_manage_accounts_allow_manage_existing_accounts";
    public static final String LCM_MANAGE_ACCOUNTS_APPLICATION = "lcm_manage_accounts_application";
    public static final String LCM_MANAGE_ACCOUNTS_CURRENT_ACCOUNTS = "lcm_manage_accounts_current_accounts";
    public static final String LCM_MANAGE_ACCOUNTS_EDIT_ON_SUMMARY = "lcm_manage_accounts_edit_on_summary";
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_LINK_NOT_EXISTS = "lcm_manage_accounts_error_link_not_exists";
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_NO_CHANGES = "lcm_manage_accounts_error_no_changes";
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_OP_UNSUPPORTED_APP = "lcm_manage_accounts_error_op_unsupported_app";
    public static final String LCM_MANAGE_ACCOUNTS_ERROR_OP_UNSUPPORTED_TARGET = "lcm_manage_accounts_error_op_unsupported_target";
    public static final String LCM_MANAGE_ACCOUNTS_INFO = "lcm_manage_accounts_info";
    public static final String LCM_MANAGE_ACCOUNTS_MANAGE_EXISTING_INFO = "lcm_manage_accounts_manage_existing_info";
    public static final String LCM_MANAGE_ACCOUNTS_NEW_ACCOUNT = "lcm_manage_accounts_new_account";
    public static final String LCM_MANAGE_ACCOUNTS_NO_APPLICATIONS = "lcm_manage_accounts_no_applications";
    public static final String LCM_MANAGE_ACCOUNTS_NO_OPTIONS_SELECTED_WARNING = "lcm_manage_accounts_no_options_selected_warning";
    public static final String LCM_MANAGE_ACCOUNTS_REFRESH_STATUS = "lcm_manage_accounts_refresh_status";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_REQUEST_ACCOUNT = "lcm_manage_accounts_request_account";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_REQUEST_ACCOUNT_BLANK = "lcm_manage_accounts_request_account_blank";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_REQUEST_ACCOUNTS = "lcm_manage_accounts_request_accounts";
    public static final String LCM_MANAGE_ACCOUNTS_REQUEST_NEW_INFO = "lcm_manage_accounts_request_new_info";
    public static final String LCM_MANAGE_ACCOUNTS_STATUS = "lcm_manage_accounts_status";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_STATUS_ACTIVE = "lcm_manage_accounts_status_active";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_STATUS_DELETED = "lcm_manage_accounts_status_deleted";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_STATUS_DISABLED = "lcm_manage_accounts_status_disabled";
    @MobileMessage public static final String LCM_MANAGE_ACCOUNTS_STATUS_LOCKED = "lcm_manage_accounts_status_locked";
    public static final String LCM_MANAGE_ACCOUNTS_TITLE = "lcm_manage_accounts_title";
    public static final String LCM_MANAGE_ACCOUNTS_UNABLE_PERFORM_ACTION = "lcm_manage_accounts_unable_perform_action";
    public static final String LCM_MANAGE_ACCOUNTS_UPDATING_STATUS = "lcm_manage_accounts_updating_status";
    public static final String LCM_MANAGE_ACCOUNTS_UPDATING_STATUS_COMPLETE = "lcm_manage_accounts_updating_status_complete";
    public static final String LCM_MANAGE_ATTRIBUTES_CREATE_IDENTITY_INFO = "lcm_manage_attributes_create_identity_info";
    public static final String LCM_MANAGE_ATTRIBUTES_EDITABLE_WARNING = "lcm_manage_attributes_editable_warning";
    public static final String LCM_MANAGE_ATTRIBUTES_FORM_VALIDATION_ERROR = "lcm_manage_attributes_form_validation_error";
    public static final String LCM_MANAGE_ATTRIBUTES_INFO = "lcm_manage_attributes_info";
    public static final String LCM_MANAGE_ATTRIBUTES_NO_CHANGE_ERROR = "lcm_manage_attributes_no_change_error";
    public static final String LCM_MANAGE_ATTRIBUTES_NO_FORM = "lcm_manage_attributes_no_form";
    public static final String LCM_MANAGE_ATTRIBUTES_NULL_ATTRIBUTE = "lcm_manage_attributes_null_attribute";
    public static final String LCM_MANAGE_ATTRIBUTES_TITLE = "lcm_manage_attributes_title";
    /**
     * These three keys use the singular prefix LCM_MANAGE_PASSWORD_, while the rest use
     * LCM_MANAGE_PASSWORDS_. The values follow the same spelling, so a search on one prefix misses
     * the other.
     */
    @MobileMessage public static final String LCM_MANAGE_PASSWORD_ACTION_STATUS_COMPLETE = "lcm_manage_password_action_status_complete";
    @MobileMessage public static final String LCM_MANAGE_PASSWORD_ACTION_STATUS_ERROR = "lcm_manage_password_action_status_error";
    @MobileMessage public static final String LCM_MANAGE_PASSWORD_ACTION_STATUS_PENDING = "lcm_manage_password_action_status_pending";
    public static final String LCM_MANAGE_PASSWORDS_ACCOUNT_ERR_FORMAT = "lcm_manage_passwords_account_err_format";
    public static final String LCM_MANAGE_PASSWORDS_ACCOUNT_HDR = "lcm_manage_passwords_account_hdr";
    public static final String LCM_MANAGE_PASSWORDS_APPLICATION_HDR = "lcm_manage_passwords_application_hdr";
    public static final String LCM_MANAGE_PASSWORDS_CONFIRM_PASSWORD = "lcm_manage_passwords_confirm_password";
    public static final String LCM_MANAGE_PASSWORDS_CONFIRM_PASSWORD_HDR = "lcm_manage_passwords_confirm_password_hdr";
    public static final String LCM_MANAGE_PASSWORDS_CURRENT_PASSWORD = "lcm_manage_passwords_current_password";
    public static final String LCM_MANAGE_PASSWORDS_CURRENT_PASSWORD_HDR = "lcm_manage_passwords_current_password_hdr";
    public static final String LCM_MANAGE_PASSWORDS_ERR_CONFIRM_PASSWORD_EMPTY = "lcm_manage_passwords_err_confirm_password_empty";
    public static final String LCM_MANAGE_PASSWORDS_ERR_CURRENT_PASSWORD_EMPTY = "lcm_manage_passwords_err_current_password_empty";
    public static final String LCM_MANAGE_PASSWORDS_ERR_NEW_PASSWORD_EMPTY = "lcm_manage_passwords_err_new_password_empty";
    public static final String LCM_MANAGE_PASSWORDS_ERR_NO_ACCOUNTS = "lcm_manage_passwords_err_no_accounts";
    public static final String LCM_MANAGE_PASSWORDS_ERR_PASSWORDS_DONT_MATCH = "lcm_manage_passwords_err_passwords_dont_match";
    public static final String LCM_MANAGE_PASSWORDS_ERR_SELECT_ACCOUNT_BODY = "lcm_manage_passwords_err_select_account_body";
    public static final String LCM_MANAGE_PASSWORDS_ERR_SELECT_ACCOUNT_TITLE = "lcm_manage_passwords_err_select_account_title";
    public static final String LCM_MANAGE_PASSWORDS_GENERATE_PASSWORDS = "lcm_manage_passwords_generate_passwords";
    public static final String LCM_MANAGE_PASSWORDS_GENERATE_SINGLE_PASSWORD = "lcm_manage_passwords_generate_single_password";
    public static final String LCM_MANAGE_PASSWORDS_GENERATION_DISABLED = "lcm_manage_passwords_generation_disabled";
    public static final String LCM_MANAGE_PASSWORDS_INFO = "lcm_manage_passwords_info";
    public static final String LCM_MANAGE_PASSWORDS_LINK_CHANGE_IIQ_PASSWORD = "lcm_manage_passwords_link_change_iiq_password";
    public static final String LCM_MANAGE_PASSWORDS_NEW_PASSWORD = "lcm_manage_passwords_new_password";
    public static final String LCM_MANAGE_PASSWORDS_NEW_PASSWORD_HDR = "lcm_manage_passwords_new_password_hdr";
    public static final String LCM_MANAGE_PASSWORDS_PASSWORD_CONSTRAINTS = "lcm_manage_passwords_password_constraints";
    public static final String LCM_MANAGE_PASSWORDS_SELECT_METHOD = "lcm_manage_passwords_select_method";
    public static final String LCM_MANAGE_PASSWORDS_SET_PASSWORDS = "lcm_manage_passwords_set_passwords";
    public static final String LCM_MANAGE_PASSWORDS_SYNC_CONFIRM = "lcm_manage_passwords_sync_confirm";
    public static final String LCM_MANAGE_PASSWORDS_SYNC_PASSWORD = "lcm_manage_passwords_sync_password";
    public static final String LCM_MANAGE_PASSWORDS_SYNC_PASSWORDS = "lcm_manage_passwords_sync_passwords";
    public static final String LCM_MANAGE_PASSWORDS_SYNC_PASSWORDS_CONFLICT = "lcm_manage_passwords_sync_passwords_conflict";
    public static final String LCM_MANAGE_PASSWORDS_TITLE = "lcm_manage_passwords_title";
    public static final String LCM_MANUAL_ACTIONS_REQUESTED = "lcm_manual_actions_requested";
    public static final String LCM_MANUAL_WORK_ITEM_PAGE_TITLE = "lcm_manual_work_item_page_title";
    public static final String LCM_NO_ACCESS_TO_REQUESTED_IDENTITY = "lcm_no_access_to_requested_identity";
    public static final String LCM_OBJECT_MATCH_REMOVE_CONTROLS = "lcm_object_match_remove_controls";
    public static final String LCM_OBJECT_REMOVE_CONTROLS = "lcm_object_remove_controls";
    public static final String LCM_OBJECT_REQUEST_CONTROLS = "lcm_object_request_controls";
    public static final String LCM_PENDING_REQUESTS = "lcm_pending_requests";
    public static final String LCM_PERMITTED_ROLES_TEXT = "lcm_permitted_roles_text";
    public static final String LCM_REGISTRATION_CONFIRMATION_TEXT = "lcm_registration_confirmation_text";
    public static final String LCM_REQUEST_ACCESS_ACCOUNT_INSTRUCTIONS = "lcm_request_access_account_instructions";
    public static final String LCM_REQUEST_ACCESS_CART_DESCRIPTION = "lcm_request_access_cart_description";
    public static final String LCM_REQUEST_ACCESS_CART_TITLE = "lcm_request_access_cart_title";
    public static final String LCM_REQUEST_ACCESS_CURRENT_ACCESS_TITLE = "lcm_request_access_current_access_title";
    public static final String LCM_REQUEST_ACCESS_CURRENTLY_ASSIGNED = "lcm_request_access_currently_assigned";
    public static final String LCM_REQUEST_ACCESS_EDIT_DETAILS = "lcm_request_access_edit_details";
    public static final String LCM_REQUEST_ACCESS_ENTITLEMENT_NAME = "lcm_request_access_entitlement_name";
    public static final String LCM_REQUEST_ACCESS_FILTER = "lcm_request_access_filter";
    public static final String LCM_REQUEST_ACCESS_FILTER_IDENTITIES = "lcm_request_access_filter_identities";
    public static final String LCM_REQUEST_ACCESS_FILTER_PANEL_TITLE = "lcm_request_access_filter_panel_title";
    public static final String LCM_REQUEST_ACCESS_FILTER_POPULATION = "lcm_request_access_filter_population";
    public static final String LCM_REQUEST_ACCESS_FILTER_TERMS = "lcm_request_access_filter_terms";
    public static final String LCM_REQUEST_ACCESS_FURTHER_INFO = "lcm_request_access_further_info";
    public static final String LCM_REQUEST_ACCESS_HIDE_DETAILS = "lcm_request_access_hide_details";
    public static final String LCM_REQUEST_ACCESS_INFO = "lcm_request_access_info";
    public static final String LCM_REQUEST_ACCESS_INFO_BULK = "lcm_request_access_info_bulk";
    public static final String LCM_REQUEST_ACCESS_INFO_BULK_TITLE = "lcm_request_access_info_bulk_title";
    public static final String LCM_REQUEST_ACCESS_INFO_TITLE = "lcm_request_access_info_title";
    public static final String LCM_REQUEST_ACCESS_LIST_PANEL_TITLE = "lcm_request_access_list_panel_title";
    public static final String LCM_REQUEST_ACCESS_NAME = "lcm_request_access_name";
    public static final String LCM_REQUEST_ACCESS_NO_ITEMS = "lcm_request_access_no_items";
    public static final String LCM_REQUEST_ACCESS_NO_OPTIONS_SELECTED_WARNING = "lcm_request_access_no_options_selected_warning";
    public static final String LCM_REQUEST_ACCESS_OWNER = "lcm_request_access_owner";
    public static final String LCM_REQUEST_ACCESS_PENDING_REQUEST = "lcm_request_access_pending_request";
    public static final String LCM_REQUEST_ACCESS_PERMIT_INSTRUCTIONS = "lcm_request_access_permit_instructions";
    public static final String LCM_REQUEST_ACCESS_POPULATION_TITLE = "lcm_request_access_population_title";
    public static final String LCM_REQUEST_ACCESS_ROLE_ACCOUNT_SELECTIONS_INSTRUCTIONS = "lcm_request_access_role_account_selections_instructions";
    public static final String LCM_REQUEST_ACCESS_ROLE_ACCOUNT_SELECTIONS_TITLE = "lcm_request_access_role_account_selections_title";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_ASSIGNER = "lcm_request_access_role_assignment_select_col_assigner";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_DATE = "lcm_request_access_role_assignment_select_col_date";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_NAME = "lcm_request_access_role_assignment_select_col_name";
    public static final String LCM_REQUEST_ACCESS_ROLE_ASSIGNMENT_SELECT_COL_NOTE = "lcm_request_access_role_assignment_select_col_note";

}
