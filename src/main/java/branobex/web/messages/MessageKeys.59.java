package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Catalog of message keys kept as string constants. Fields declared in an interface are implicitly
 * public, static and final. Each one is a compile-time constant, so the compiler copies its value
 * into every class that reads it. After changing a value, every class that uses it must be
 * recompiled, or it keeps the old string. Each value is its constant's name in lower case, so
 * UI_NO holds "ui_no". Keeping new entries to that rule lets a key be found from its constant name
 * and back. It also means no two constants here share a value. A duplicated value would make two
 * constants look up the same text.
 */
@Untraced
public interface MessageKeys {
    @MobileMessage
    String UI_MY_APPROVALS_SR = "ui_my_approvals_sr";

    @MobileMessage
    String UI_MY_APPROVALS_SUNRISE_BUTTON = "ui_my_approvals_sunrise_button";

    @MobileMessage
    String UI_MY_APPROVALS_SUNSET_EXPIRED_TITLE = "ui_my_approvals_sunset_expired_title";

    @MobileMessage
    String UI_MY_APPROVALS_SUNSET_EXPIRED_CONTENT = "ui_my_approvals_sunset_expired_content";

    @MobileMessage
    String UI_MY_APPROVALS_SUNSET_EXPIRED_CONTENT_BULK = "ui_my_approvals_sunset_expired_content_bulk";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_SR = "ui_my_approvals_item_sr";

    @MobileMessage
    String UI_MY_APPROVALS_VIEW_APPROVAL_SR = "ui_my_approvals_view_approval_sr";

    @MobileMessage
    String UI_MY_APPROVALS_EXPANDED_SR = "ui_my_approvals_expanded_sr";

    @MobileMessage
    String UI_MY_APPROVALS_COLLAPSED_SR = "ui_my_approvals_collapsed_sr";

    @MobileMessage
    String UI_MY_APPROVALS_VIEW_FORM_SR = "ui_my_approvals_view_form_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DETAILS_ON_ITEM = "ui_my_approvals_details_on_item";

    @MobileMessage
    String UI_MY_APPROVALS_VIEW_FORM = "ui_my_approvals_view_form";

    @MobileMessage
    String UI_MY_APPROVALS_NO_APPROVALS = "ui_my_approvals_no_approvals";

    @MobileMessage
    String UI_MY_APPROVALS_VIEW_APPROVAL = "ui_my_approvals_view_approval";

    @MobileMessage
    String UI_MY_APPROVALS_FORM_DIALOG_TITLE = "ui_my_approvals_form_dialog_title";

    @MobileMessage
    String UI_MY_APPROVALS_EDIT_PRIORITY_TITLE = "ui_my_approvals_edit_priority_title";

    @MobileMessage
    String UI_MY_APPROVALS_WORKGROUP_ASSIGNMENT_TITLE = "ui_my_approvals_workgroup_assignment_title";

    @MobileMessage
    String UI_MY_APPROVALS_ASSIGN_TO = "ui_my_approvals_assign_to";

    @MobileMessage
    String UI_MY_APPROVALS_ASSIGNED_TO = "ui_my_approvals_assigned_to";

    @MobileMessage
    String UI_MY_APPROVALS_CHANGE_WORKGROUP_ASSIGNMENT = "ui_my_approvals_change_workgroup_assignment";

    @MobileMessage
    String UI_MY_APPROVALS_CHANGE_WORKGROUP_ASSIGNMENT_SR = "ui_my_approvals_change_workgroup_assignment_sr";

    @MobileMessage
    String UI_MY_APPROVALS_WORKGROUP_ASSIGNMENT_REMOVE_ASSIGNEE = "ui_my_approvals_workgroup_assignment_remove_assignee";

    @MobileMessage
    String UI_MY_APPROVALS_WORKGROUP_ASSIGNMENT_ASSIGNEE_REQUIRED = "ui_my_approvals_workgroup_assignment_assignee_required";

    @MobileMessage
    String UI_MY_APPROVALS_HIGH_PRIORITY = "ui_my_approvals_high_priority";

    @MobileMessage
    String UI_MY_APPROVALS_NORMAL_PRIORITY = "ui_my_approvals_normal_priority";

    @MobileMessage
    String UI_MY_APPROVALS_LOW_PRIORITY = "ui_my_approvals_low_priority";

    @MobileMessage
    String UI_MY_APPROVALS_CHANGE_PRIORITY = "ui_my_approvals_change_priority";

    @MobileMessage
    String UI_MY_APPROVALS_CHANGE_PRIORITY_SR = "ui_my_approvals_change_priority_sr";

    @MobileMessage
    String UI_MY_APPROVALS_SEARCH_TEXT = "ui_my_approvals_search_text";

    @MobileMessage
    String UI_MY_APPROVALS_FOR = "ui_my_approvals_for";

    @MobileMessage
    String UI_MY_APPROVALS_BY = "ui_my_approvals_by";

    @MobileMessage
    String UI_MY_APPROVALS_CREATED_BY = "ui_my_approvals_created_by";

    @MobileMessage
    String UI_MY_APPROVALS_WORKITEM_ID = "ui_my_approvals_workitem_id";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVE = "ui_my_approvals_approve";

    @MobileMessage
    String UI_MY_APPROVALS_DENY = "ui_my_approvals_deny";

    /**
     * Many keys come in pairs where one name is the other plus an _SR suffix, as with
     * UI_MY_APPROVALS_APPROVE and this key. Each member of a pair is its own key, so editing one
     * leaves the other's text as it was.
     */
    @MobileMessage
    String UI_MY_APPROVALS_APPROVE_SR = "ui_my_approvals_approve_sr";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVE_ALL_SR = "ui_my_approvals_approve_all_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DENY_SR = "ui_my_approvals_deny_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DENY_ALL_SR = "ui_my_approvals_deny_all_sr";

    @MobileMessage
    String UI_MY_APPROVALS_COMPLETE = "ui_my_approvals_complete";

    @MobileMessage
    String UI_MY_APPROVALS_COMPLETE_SR = "ui_my_approvals_complete_sr";

    @MobileMessage
    String UI_MY_APPROVALS_COMPLETION_TITLE = "ui_my_approvals_completion_title";

    @MobileMessage
    String UI_MY_APPROVALS_COMPLETION_TEXT = "ui_my_approvals_completion_text";

    @MobileMessage
    String UI_MY_APPROVALS_FORWARD_SR = "ui_my_approvals_forward_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DESCRIPTION = "ui_my_approvals_description";

    @MobileMessage
    String UI_MY_APPROVALS_SELECTOR_DIFF = "ui_my_approvals_selector_diff";

    @MobileMessage
    String UI_MY_APPROVALS_PROFILE_DIFF = "ui_my_approvals_profile_diff";

    @MobileMessage
    String UI_MY_APPROVALS_NEW_COMMENT = "ui_my_approvals_new_comment";

    @MobileMessage
    String UI_MY_APPROVALS_COMMENT_REQUIRED = "ui_my_approvals_comment_required";

    /**
     * This key and UI_MY_APPROVALS_REQUESTS_COUNT below differ by a single letter but are separate
     * keys. Renaming or merging either one changes which catalog entry a caller looks up.
     */
    @MobileMessage
    String UI_MY_APPROVALS_REQUEST_COUNT = "ui_my_approvals_request_count";

    @MobileMessage
    String UI_MY_APPROVALS_REQUESTS_COUNT = "ui_my_approvals_requests_count";

    @MobileMessage
    String UI_MY_APPROVALS_COMMENT_ADD_FAILED = "ui_my_approvals_comment_add_failed";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_COMMENTS = "ui_my_approvals_item_comments";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVAL_COMMENTS_SR = "ui_my_approvals_approval_comments_sr";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVAL_ITEM_COMMENTS = "ui_my_approvals_approval_item_comments";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVAL_ITEM_COMMENTS_SR = "ui_my_approvals_approval_item_comments_sr";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVAL_DETAILS = "ui_my_approvals_approval_details";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVAL_MENU = "ui_my_approvals_approval_menu";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVAL_DETAILS_SR = "ui_my_approvals_approval_details_sr";

    @MobileMessage
    String UI_MY_APPROVALS_EDIT_CHANGES_BTN_SR = "ui_my_approvals_edit_changes_btn_sr";

    @MobileMessage
    String UI_MY_APPROVALS_EDIT_CHANGES_BTN_CHANGES_MADE_SR = "ui_my_approvals_edit_changes_btn_changes_made_sr";

    @MobileMessage
    String UI_MY_APPROVALS_TOGGLE_APPROVAL = "ui_my_approvals_toggle_approval";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVE_ALL = "ui_my_approvals_approve_all";

    @MobileMessage
    String UI_MY_APPROVALS_DENY_ALL = "ui_my_approvals_deny_all";

    @MobileMessage
    String UI_MY_APPROVALS_ESIG_TITLE = "ui_my_approvals_esig_title";

    @MobileMessage
    String UI_MY_APPROVALS_ESIG_USERNAME_REQUIRED = "ui_my_approvals_esig_username_required";

    @MobileMessage
    String UI_MY_APPROVALS_ESIG_PASSWORD_REQUIRED = "ui_my_approvals_esig_password_required";

    @MobileMessage
    String UI_MY_APPROVALS_ERROR = "ui_my_approvals_error";

    @MobileMessage
    String UI_MY_APPROVALS_TITLE = "ui_my_approvals_title";

    @MobileMessage
    String UI_MY_APPROVALS_IDENTITY_UPDATE = "ui_my_approvals_identity_update";

    @MobileMessage
    String UI_MY_APPROVALS_IDENTITY_UPDATE_ADD_ACCOUNT = "ui_my_approvals_identity_update_add_account";

    @MobileMessage
    String UI_MY_APPROVALS_IDENTITY_UPDATE_MOVE_ACCOUNT = "ui_my_approvals_identity_update_move_account";

    @MobileMessage
    String UI_MY_APPROVALS_IDENTITY_UPDATE_ADD_ROLE = "ui_my_approvals_identity_update_add_role";

    @MobileMessage
    String UI_MY_APPROVALS_ROLE_MODIFICATION = "ui_my_approvals_role_modification";

    @MobileMessage
    String UI_MY_APPROVALS_CREATE_ROLE = "ui_my_approvals_create_role";

    @MobileMessage
    String UI_MY_APPROVALS_MODIFY_ROLE = "ui_my_approvals_modify_role";

    @MobileMessage
    String UI_MY_APPROVALS_IDENTITY_UPDATE_REMOVE_ROLE = "ui_my_approvals_identity_update_remove_role";

    @MobileMessage
    String UI_MY_APPROVALS_IDENTITY_UPDATE_REMOVE_ACCOUNT = "ui_my_approvals_identity_update_remove_account";

    @MobileMessage
    String UI_MY_APPROVALS_CREATE_ENTITLEMENT = "ui_my_approvals_create_entitlement";

    @MobileMessage
    String UI_MY_APPROVALS_MODIFY_ENTITLEMENT = "ui_my_approvals_modify_entitlement";

    @MobileMessage
    String UI_MY_APPROVALS_DELETE_ENTITLEMENT = "ui_my_approvals_delete_entitlement";

    @MobileMessage
    String UI_MY_APPROVALS_ROLE_REVIEW_PENDING_CHANGE = "ui_my_approvals_role_review_pending_change";

    @MobileMessage
    String UI_MY_APPROVALS_ROLE_REVIEW_PENDING_CHANGE_SR = "ui_my_approvals_role_review_pending_change_sr";

    @MobileMessage
    String UI_MY_APPROVALS_ROLE_DISPLAY_TASK_RESULT = "ui_my_approvals_role_display_task_result";

    @MobileMessage
    String UI_MY_APPROVALS_ROLE_DISPLAY_TASK_RESULT_SR = "ui_my_approvals_role_display_task_result_sr";

    @MobileMessage
    String UI_MY_APPROVALS_BATCH_REQUEST_FILE_HEADER = "ui_my_approvals_batch_request_file_header";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVE_ROLE_EDIT_SR = "ui_my_approvals_approve_role_edit_sr";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVE_IDENTITY_UPDATE_SR = "ui_my_approvals_approve_identity_update_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DENY_ROLE_EDIT_SR = "ui_my_approvals_deny_role_edit_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DENY_IDENTITY_UPDATE_SR = "ui_my_approvals_deny_identity_update_sr";

    @MobileMessage
    String UI_MY_APPROVALS_APPROVE_ENTITLEMENT_EDIT_SR = "ui_my_approvals_approve_entitlement_edit_sr";

    @MobileMessage
    String UI_MY_APPROVALS_DENY_ENTITLEMENT_EDIT_SR = "ui_my_approvals_deny_entitlement_edit_sr";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ACTION = "ui_my_approvals_item_detail_action";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_APP_DESC = "ui_my_approvals_item_detail_app_desc";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_APP_OWNER = "ui_my_approvals_item_detail_app_owner";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_DESCRIPTION = "ui_my_approvals_item_detail_description";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ROLE_DESC = "ui_my_approvals_item_detail_role_desc";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ENT_DESC = "ui_my_approvals_item_detail_ent_desc";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ROLE_OWNER = "ui_my_approvals_item_detail_role_owner";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ENT_OWNER = "ui_my_approvals_item_detail_ent_owner";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ASSIGN_NOTE = "ui_my_approvals_item_detail_assign_note";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_ATTRIBUTE = "ui_my_approvals_item_detail_attribute";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_TAB_ACCOUNT_DETAILS = "ui_my_approvals_item_detail_tab_account_details";

    @MobileMessage
    String UI_MY_APPROVALS_DETAILS = "ui_my_approvals_details";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_FOUND = "ui_my_approvals_violation_found";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_SUMMARY = "ui_my_approvals_violation_summary";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_RULE_NAME = "ui_my_approvals_violation_rule_name";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_RULE_DESCRIPTION = "ui_my_approvals_violation_rule_description";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_SCORE_WEIGHT = "ui_my_approvals_violation_score_weight";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_POLICY_NAME = "ui_my_approvals_violation_policy_name";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_POLICY_DESCRIPTION = "ui_my_approvals_violation_policy_description";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_TAB_DETAILS = "ui_my_approvals_item_detail_tab_details";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_DETAILS_TAB = "ui_my_approvals_violation_details_tab";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_CORRECTION_ADVICE_TAB = "ui_my_approvals_violation_correction_advice_tab";

    @MobileMessage
    String UI_MY_APPROVALS_VIOLATION_COMPENSATING_CONTROLS_TAB = "ui_my_approvals_violation_compensating_controls_tab";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_EDIT_START_END_DATE = "ui_my_approvals_item_edit_start_end_date";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_EDIT_START_END_DATE_SR = "ui_my_approvals_item_edit_start_end_date_sr";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_EDIT_END_DATE = "ui_my_approvals_item_edit_end_date";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_DATES = "ui_my_approvals_item_detail_dates";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_TITLE = "ui_my_approvals_item_detail_title";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAIL_VALUE = "ui_my_approvals_item_detail_value";

    @MobileMessage
    String UI_MY_APPROVALS_ATTRIBUTE_ITEM_TITLE = "ui_my_approvals_attribute_item_title";

    @MobileMessage
    String UI_MY_APPROVALS_ATTRIBUTE_ITEM_VALUE = "ui_my_approvals_attribute_item_value";

    @MobileMessage
    String UI_MY_APPROVALS_NEW_ACCOUNT_REQUESTED = "ui_my_approvals_new_account_requested";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAILS_SR = "ui_my_approvals_item_details_sr";

    @MobileMessage
    String UI_MY_APPROVALS_ITEM_DETAILS = "ui_my_approvals_item_details";

    @MobileMessage
    String UI_MY_APPROVALS_FORWARD = "ui_my_approvals_forward";

    @MobileMessage
    String UI_MY_APPROVALS_UNDO = "ui_my_approvals_undo";

    @MobileMessage
    String UI_MY_APPROVALS_REMAINING_OF_TOTAL = "ui_my_approvals_remaining_of_total";

    @MobileMessage
    String UI_MY_APPROVALS_ESIG_USERNAME = "ui_my_approvals_esig_username";

    @MobileMessage
    String UI_MY_APPROVALS_ESIG_PASSWORD = "ui_my_approvals_esig_password";

    @MobileMessage
    String UI_MY_APPROVALS_NATIVE_CHANGE_DESCRIPTION = "ui_my_approvals_native_change_description";

    /**
     * From here on, keys no longer share the ui_my_approvals_ prefix. A constant's place in this
     * file has no bearing on its key, which is only the string value. Moving a key into another
     * group therefore means changing its value as well, with the recompile that requires.
     */
    @MobileMessage
    String UI_NEXT = "ui_next";

    @MobileMessage
    String UI_NO = "ui_no";

    /**
     * UI_NO_COMMENTS and UI_NO_COMMENT below are distinct keys with distinct values, not aliases
     * of one another.
     */
    @MobileMessage
    String UI_NO_COMMENTS = "ui_no_comments";

    @MobileMessage
    String UI_NO_COMMENT = "ui_no_comment";

    @MobileMessage
    String UI_NO_HOME_PAGE_CONTENT = "ui_no_home_page_content";

    @MobileMessage
    String UI_NO_SEARCH_RESULTS_NEED_FILTERS = "ui_no_search_results_need_filters";

    @MobileMessage
    String UI_NO_SEARCH_RESULTS = "ui_no_search_results";

    /**
     * UI_NO_RESULTS_FOUND, UI_NO_RESULTS and UI_NO_SEARCH_RESULTS are three separate keys.
     * Swapping one for another changes the text shown, even where the names read alike.
     */
    @MobileMessage
    String UI_NO_RESULTS_FOUND = "ui_no_results_found";

    @MobileMessage
    String UI_NO_RESULTS = "ui_no_results";

    @MobileMessage
    String UI_NO_ADDITIONAL_ITEMS_AVAILABLE = "ui_no_additional_items_available";

    @MobileMessage
    String UI_NONE = "ui_none";


    //OAuth Labels
    @MobileMessage
    String UI_OAUTH_CLIENT_MANAGEMENT = "ui_oauth_client_management";

    @MobileMessage
    String UI_OAUTH_GRID_HDR_CLIENT_ID = "ui_oauth_grid_hdr_client_id";

    @MobileMessage
    String UI_OAUTH_GRID_HDR_ACTIONS = "ui_oauth_grid_hdr_actions";

    @MobileMessage
    String UI_OAUTH_GRID_HDR_CREATE_DATE = "ui_oauth_grid_hdr_create_date";

    @MobileMessage
    String UI_OAUTH_BUTTON_CREATE = "ui_oauth_button_create";

    @MobileMessage
    String UI_OAUTH_GENERAL_SETTING = "ui_oauth_general_setting";

    @MobileMessage
    String UI_OAUTH_API_SCOPE = "ui_oauth_api_scope";

    @MobileMessage
    String UI_OAUTH_API_ISSUERS = "ui_oauth_api_issuers";

    @MobileMessage
    String UI_OAUTH_API_AUDIENCE = "ui_oauth_api_audience";

    @MobileMessage
    String UI_OAUTH_API_CORRELATION_VARIABLE = "ui_oauth_api_correlation_variable";

    @MobileMessage
    String UI_OAUTH_ACCESS_TOKEN_EXPIRES_IN_SECONDS = "ui_oauth_access_token_expires_in_seconds";

    @MobileMessage
    String UI_OAUTH_CLIENT_CREATE = "ui_oauth_client_create";

    @MobileMessage
    String UI_OAUTH_CLIENT_CREATE_ERROR = "ui_oauth_client_create_error";

    @MobileMessage
    String UI_OAUTH_CLIENT_UPDATE_ERROR = "ui_oauth_client_update_error";

    @MobileMessage
    String UI_OAUTH_CLIENT_EDIT = "ui_oauth_client_edit";

    @MobileMessage
    String UI_OAUTH_CLIENT_REGENERATE_KEYS = "ui_oauth_client_regenerate_keys";

    @MobileMessage
    String UI_OAUTH_CLIENT_REGENERATE_KEYS_MSG = "ui_oauth_client_regenerate_keys_msg";

    @MobileMessage
    String UI_OAUTH_CLIENT_DELETE = "ui_oauth_client_delete";

    @MobileMessage
    String UI_OAUTH_CLIENT_DELETE_MSG = "ui_oauth_client_delete_msg";

    /**
     * The OAuth Labels group ends with the key above. This key and the ones after it do not share
     * the ui_oauth_ prefix, though no comment marks where the group stops.
     */
    @MobileMessage
    String UI_NOT_APPLICABLE = "ui_not_applicable";

    @MobileMessage
    String UI_NUMBER_FILTER_VALUE = "ui_number_filter_value";

    @MobileMessage
    String UI_NOTIFICATIONS_TITLE = "ui_notifications_title";

    @MobileMessage
    String UI_NOTIFICATIONS_POPOVER_TITLE = "ui_notifications_popover_title";

    @MobileMessage
    String UI_NOTIFICATIONS_POPOVER_CONTENT = "ui_notifications_popover_content";

    @MobileMessage
    String UI_NOTIFICATIONS_POPOVER_NO_WORKITEMS = "ui_notifications_popover_no_workitems";
}
