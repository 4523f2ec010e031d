package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constants naming the message keys used by the UI.
 */
@Untraced
public interface MessageKeys {

    /**
     * Fields of an interface are implicitly public, static and final, and these String values are
     * compile-time constants. The Java compiler therefore copies each value into every class that
     * reads it. A changed value reaches callers only after they are recompiled as well, and a
     * caller compiled against the old value keeps the old string.
     */
    @MobileMessage
    public static final String UI_ACCESS_HISTORY_IDENTITY_LIST_FILTERS_ENTITLEMENT_VALUE = "ui_access_history_identity_list_filters_entitlement_value";
    /**
     * Each value is the field name in lower case, for example UI_ACCESS_MANAGE gives
     * "ui_access_manage". Keep that pattern so a key can be found from either spelling. Because
     * every name is distinct, no two values match. If a line is copied and only the name is
     * edited, two constants end up sharing one value.
     */
    @MobileMessage
    public static final String UI_ACCESS_HISTORY_IDENTITY_LIST_FILTERS_ROLE_SEARCH_SR = "ui_access_history_identity_list_filters_role_search_sr";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_IDENTITY_LIST_PREVIOUS = "ui_access_history_identity_list_previous";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_LOAD_MORE = "ui_access_history_load_more";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_MONTH = "ui_access_history_month";

    /**
     * The month-mode aria-label key is placed under UI_ACCESS_HISTORY_MONTH. The next and previous
     * period keys below come in day and month variants, and each of the four is a separate entry.
     */
    @MobileMessage
    public static final String UI_ACCESS_HISTORY_MONTH_MODE_SELECTED_ARIA_LABEL = "ui_access_history_month_mode_selected_aria_label";
    
    @MobileMessage
    public static final String UI_ACCESS_HISTORY_NEXT_CAPTURE_ARIA_LABEL = "ui_access_history_next_capture_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_NEXT_PERIOD_DAY_MODE_ARIA_LABEL = "ui_access_history_next_period_day_mode_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_NEXT_PERIOD_MONTH_MODE_ARIA_LABEL = "ui_access_history_next_period_month_mode_aria_label";

    /**
     * The export panel keys share the UI_ACCESS_HISTORY_PANEL_EXPORT_ prefix. New export keys
     * should keep that prefix so they stay grouped.
     */
    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PANEL_EXPORT_EVENTS_REPORT_QUESTION = "ui_access_history_panel_export_events_report_question";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PANEL_EXPORT_GENERATE_BTN = "ui_access_history_panel_export_generate_btn";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PANEL_EXPORT_HEADER = "ui_access_history_panel_export_header";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PANEL_EXPORT_INCLUDE_REPORT_QUESTION = "ui_access_history_panel_export_include_report_question";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PREVIOUS_CAPTURE_ARIA_LABEL = "ui_access_history_previous_capture_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PREVIOUS_PERIOD_DAY_MODE_ARIA_LABEL = "ui_access_history_previous_period_day_mode_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_PREVIOUS_PERIOD_MONTH_MODE_ARIA_LABEL = "ui_access_history_previous_period_month_mode_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_ACQUIRED = "ui_access_history_role_acquired";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_ALLOWED_BY = "ui_access_history_role_allowed_by";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_APPLICATION = "ui_access_history_role_application";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_ASSIGNER = "ui_access_history_role_assigner";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_DESCRIPTION = "ui_access_history_role_description";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_NAME = "ui_access_history_role_name";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_OWNER = "ui_access_history_role_owner";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLE_TYPE = "ui_access_history_role_type";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_ROLES_TILE_TITLE = "ui_access_history_roles_tile_title";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_SEARCH_IDENTITY = "ui_access_history_search_identity";
    
    /**
     * The aria-label key sits directly after the key it goes with. Keeping each pair together lets
     * a missing partner be spotted when one is added or removed.
     */
    @MobileMessage  
    public static final String UI_ACCESS_HISTORY_SEARCH_IDENTITY_ARIA_LABEL = "ui_access_history_search_identity_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_SELECTED_DOT_ARIA_LABEL = "ui_access_history_selected_dot_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_SUNRISE_DATE = "ui_access_history_sunrise_date";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_SUNSET_DATE = "ui_access_history_sunset_date";

    @MobileMessage
    public static final String UI_ACCESS_HISTORY_TOTAL_ACCESS_ITEMS = "ui_access_history_total_access_items";

    @MobileMessage
    public static final String UI_ACCESS_IDENTITY_DETAIL_BTN_SR = "ui_access_identity_detail_btn_sr";

    @MobileMessage
    public static final String UI_ACCESS_IDENTITY_DETAIL_TITLE = "ui_access_identity_detail_title";

    @MobileMessage
    public static final String UI_ACCESS_IDENTITY_FILTER_PANEL_TITLE = "ui_access_identity_filter_panel_title";

    @MobileMessage
    public static final String UI_ACCESS_INSTANCE = "ui_access_instance";

    @MobileMessage
    public static final String UI_ACCESS_ITEM_DETAIL_NATIVE_IDENTIFIER = "ui_access_item_detail_native_identifier";

    @MobileMessage
    public static final String UI_ACCESS_ITEM_DETAIL_TAB_ACCOUNT_DETAILS = "ui_access_item_detail_tab_account_details";

    @MobileMessage
    public static final String UI_ACCESS_ITEM_DETAIL_TAB_ENTITLEMENTS = "ui_access_item_detail_tab_entitlements";

    @MobileMessage
    public static final String UI_ACCESS_ITEM_FILTER_PANEL_TITLE = "ui_access_item_filter_panel_title";

    @MobileMessage
    public static final String UI_ACCESS_ITEMS_EXISTING_ASSIGNMENTS = "ui_access_items_existing_assignments";

    @MobileMessage
    public static final String UI_ACCESS_ITEMS_MISSING_ACCOUNT_SELECTIONS = "ui_access_items_missing_account_selections";

    @MobileMessage
    public static final String UI_ACCESS_ITEMS_SELECTED_SR = "ui_access_items_selected_sr";

    @MobileMessage
    public static final String UI_ACCESS_LOW_PRIORITY = "ui_access_low_priority";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE = "ui_access_manage";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE_ACCESS = "ui_access_manage_access";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE_MY_ACCESS = "ui_access_manage_my_access";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE_MY_ACCESS_HELP_ARIA_LABEL = "ui_access_manage_my_access_help_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE_MY_ACCESS_SUBTITLE = "ui_access_manage_my_access_subtitle";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE_USER_ACCESS = "ui_access_manage_user_access";

    @MobileMessage
    public static final String UI_ACCESS_MANAGE_USER_ACCESS_HELP_ARIA_LABEL = "ui_access_manage_user_access_help_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_MANAGER = "ui_access_manager";

    @MobileMessage
    public static final String UI_ACCESS_MEDIUM_PRIORITY = "ui_access_medium_priority";
    
    @MobileMessage
    public static final String UI_ACCESS_MY_ACCESS = "ui_access_my_access";

    @MobileMessage
    public static final String UI_ACCESS_MY_ACCESS_SUBTITLE = "ui_access_my_access_subtitle";

    @MobileMessage
    public static final String UI_ACCESS_NO_USERS_SELECTED = "ui_access_no_users_selected";

    /**
     * The zero and one cases are separate keys, and so are the singular and plural forms further
     * down. A wording change made to one of them is not carried over to the others.
     */
    @MobileMessage
    public static final String UI_ACCESS_ONE_USER_SELECTED = "ui_access_one_user_selected";

    @MobileMessage
    public static final String UI_ACCESS_OWNER = "ui_access_owner";

    /**
     * This singular header key differs from UI_ACCESS_PERMITTED_ROLES_AVAILABLE_HDR by a single
     * letter, and each has its own value. Check which one a caller needs before editing either.
     */
    @MobileMessage
    public static final String UI_ACCESS_PERMITTED_ROLE_AVAILABLE_HDR = "ui_access_permitted_role_available_hdr";

    /**
     * The singular selected-header key has a plural partner,
     * UI_ACCESS_PERMITTED_ROLES_SELECTED_HDR, three entries below. The two are independent
     * entries.
     */
    @MobileMessage
    public static final String UI_ACCESS_PERMITTED_ROLE_SELECTED_HDR = "ui_access_permitted_role_selected_hdr";

    @MobileMessage
    public static final String UI_ACCESS_PERMITTED_ROLES_AVAILABLE_HDR = "ui_access_permitted_roles_available_hdr";

    @MobileMessage
    public static final String UI_ACCESS_PERMITTED_ROLES_SELECTED_HDR = "ui_access_permitted_roles_selected_hdr";

    @MobileMessage
    public static final String UI_ACCESS_POLICY_VIOLATIONS = "ui_access_policy_violations";

    @MobileMessage
    public static final String UI_ACCESS_REMOVE = "ui_access_remove";

    @MobileMessage
    public static final String UI_ACCESS_REMOVE_ACCESS = "ui_access_remove_access";

    @MobileMessage
    public static final String UI_ACCESS_REMOVED = "ui_access_removed";

    @MobileMessage
    public static final String UI_ACCESS_REMOVED_BADGE = "ui_access_removed_badge";

    /**
     * The singular account key is kept apart from UI_ACCESS_REQUEST_ACCOUNTS_SELECTED just below.
     * Both have to exist for either form to be looked up.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ACCOUNT_SELECTED = "ui_access_request_account_selected";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ACCOUNTS_SELECTED = "ui_access_request_accounts_selected";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ACTIVE_FROM = "ui_access_request_active_from";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ACTIVE_ON = "ui_access_request_active_on";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ASSIGNMENT_NOTES = "ui_access_request_assignment_notes";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ATTACHMENT_REQUIRED_CONTENT = "ui_access_request_attachment_required_content";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ATTACHMENT_REQUIRED_TITLE = "ui_access_request_attachment_required_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_ATTACHMENT_REQUIRED_WARNING_CONTENT = "ui_access_request_attachment_required_warning_content";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_BULK_ASSIGNED_HEADER = "ui_access_request_bulk_assigned_header";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CHANGE_SEARCH_TYPE = "ui_access_request_change_search_type";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_COMMENT_NOTE_DIALOG_TITLE = "ui_access_request_comment_note_dialog_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_COMMENT_REQUIRED_TITLE = "ui_access_request_comment_required_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_COMMENT_REQUIRED_WARNING_CONTENT = "ui_access_request_comment_required_warning_content";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_COMMENTS = "ui_access_request_comments";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_COMMENTS_DIALOG_TITLE = "ui_access_request_comments_dialog_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_COMMENTS_PLACEHOLDER_TEXT = "ui_access_request_comments_placeholder_text";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_ASSIGNED = "ui_access_request_current_access_assigned";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_DETAILS_BTN = "ui_access_request_current_access_details_btn";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_DETAILS_BTN_SR = "ui_access_request_current_access_details_btn_sr";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_DETECTED = "ui_access_request_current_access_detected";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_REMOVE_PENDING = "ui_access_request_current_access_remove_pending";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_REQUESTED = "ui_access_request_current_access_requested";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_CURRENT_ACCESS_STATUS = "ui_access_request_current_access_status";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_GLOBAL_COMMENTS_DIALOG_PROMPT = "ui_access_request_global_comments_dialog_prompt";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_GLOBAL_COMMENTS_DIALOG_TITLE = "ui_access_request_global_comments_dialog_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_GLOBAL_COMMENTS_OVERWRITE_WARNING_DIALOG_TITLE = "ui_access_request_global_comments_overwrite_warning_dialog_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_GLOBAL_COMMENTS_WARNING = "ui_access_request_global_comments_warning";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_IDENTITY_SEARCH_PANEL_TITLE = "ui_access_request_identity_search_panel_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INACTIVE_ON = "ui_access_request_inactive_on";

    /**
     * The invalid-deep-link keys form a base key plus _IDENTITY and _SEARCH_TYPE variants. Each
     * variant is a separate value, not something built from the base key at run time.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_DEEP_LINK = "ui_access_request_invalid_deep_link";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_DEEP_LINK_IDENTITY = "ui_access_request_invalid_deep_link_identity";
    
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_DEEP_LINK_SEARCH_TYPE = "ui_access_request_invalid_deep_link_search_type";

    /**
     * The invalid-remove keys come as a base key plus _CANCEL, _OK and _TITLE. Renaming the base
     * does not rename the variants.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REMOVE = "ui_access_request_invalid_remove";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REMOVE_CANCEL = "ui_access_request_invalid_remove_cancel";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REMOVE_OK = "ui_access_request_invalid_remove_ok";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REMOVE_TITLE = "ui_access_request_invalid_remove_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REQUESTEES_CHANGE = "ui_access_request_invalid_requestees_change";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REQUESTEES_HEADER = "ui_access_request_invalid_requestees_header";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_INVALID_REQUESTEES_TITLE = "ui_access_request_invalid_requestees_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_LOSE_REMOVED_ACCESS_ITEMS_WARNING = "ui_access_request_lose_removed_access_items_warning";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_LOSE_SELECTIONS = "ui_access_request_lose_selections";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_MISSING_ATTACHMENTS_OR_COMMENTS_CONTENT = "ui_access_request_missing_attachments_or_comments_content";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_MISSING_ATTACHMENTS_OR_COMMENTS_TITLE = "ui_access_request_missing_attachments_or_comments_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_NOTE_PLACEHOLDER_TEXT = "ui_access_request_note_placeholder_text";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_POPULATION_BUTTON_SR = "ui_access_request_population_button_sr";
    
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_POPULATION_SEARCH_PANEL_TITLE = "ui_access_request_population_search_panel_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_POPULATION_STATISTICS = "ui_access_request_population_statistics";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_REMOVE_USER = "ui_access_request_remove_user";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_REVERT_USER = "ui_access_request_revert_user";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_IDENTITY = "ui_access_request_search_by_identity";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_KEYWORD = "ui_access_request_search_by_keyword";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_POPULATION = "ui_access_request_search_by_population";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SEARCH_BY_RECOMMENDED = "ui_access_request_search_by_recommended";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECT_PREVENTED_CURRENTLY_ASSIGNED = "ui_access_request_select_prevented_currently_assigned";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECT_PREVENTED_PENDING = "ui_access_request_select_prevented_pending";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECT_PREVENTED_TITLE = "ui_access_request_select_prevented_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECTED_IDENTITIES_DIALOG_TITLE = "ui_access_request_selected_identities_dialog_title";

    /**
     * This singular user key pairs with UI_ACCESS_REQUEST_SELECTED_USERS below, and the two differ
     * by one letter in both name and value.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECTED_USER = "ui_access_request_selected_user";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SELECTED_USERS = "ui_access_request_selected_users";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMIT_CANCELED = "ui_access_request_submit_canceled";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_NAMED_REQUESTS = "ui_access_request_submitted_named_requests";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS = "ui_access_request_submitted_requests";

    /**
     * The submitted-requests keys include a base key plus _FAILED_WITH_VIOLATION, _FAILURES and
     * _WITH_ID variants, all of them independent values.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS_FAILED_WITH_VIOLATION = "ui_access_request_submitted_requests_failed_with_violation";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS_FAILURES = "ui_access_request_submitted_requests_failures";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_SUBMITTED_REQUESTS_WITH_ID = "ui_access_request_submitted_requests_with_id";

    /**
     * The too-many-identities key is split into _CONTENT and _TITLE entries. The same split is
     * used for the attachment, comment and missing-attachments keys above.
     */
    @MobileMessage
    public static final String UI_ACCESS_REQUEST_TOO_MANY_IDENTITIES_CONTENT = "ui_access_request_too_many_identities_content";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_TOO_MANY_IDENTITIES_TITLE = "ui_access_request_too_many_identities_title";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_USERS_CANNOT_REQUEST_ENTITLEMENT = "ui_access_request_users_cannot_request_entitlement";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_USERS_CANNOT_REQUEST_ROLE = "ui_access_request_users_cannot_request_role";

    @MobileMessage
    public static final String UI_ACCESS_REQUEST_X_OF_Y_ACCOUNTS_SELECTED = "ui_access_request_x_of_y_accounts_selected";

    @MobileMessage
    public static final String UI_ACCESS_REVIEW = "ui_access_review";

    public static final String UI_ACCESS_REVIEW_DETAIL_HELP = "ui_access_review_detail_help";

    @MobileMessage
    public static final String UI_ACCESS_REVIEW_DETAIL_HELP_ARIA_LABEL = "ui_access_review_detail_help_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_REVIEW_SUBTITLE = "ui_access_review_subtitle";

    public static final String UI_ACCESS_REVIEW_SUMMARY_CARD_HELP = "ui_access_review_summary_card_help";

    @MobileMessage
    public static final String UI_ACCESS_REVIEW_SUMMARY_CARD_HELP_ARIA_LABEL = "ui_access_review_summary_card_help_aria_label";

    @MobileMessage
    public static final String UI_ACCESS_REVIEW_XS = "ui_access_review_xs";

    @MobileMessage
    public static final String UI_ACCESS_RISK = "ui_access_risk";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_ACCESS = "ui_access_search_access";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_BUTTON_SR = "ui_access_search_button_sr";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_CURRENT_ACCESS = "ui_access_search_current_access";

    /**
     * The _1 and _2 keys are two separate entries that differ only in the trailing digit.
     * Renumbering or merging them changes the value a caller passes, not just the field name.
     */
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_1 = "ui_access_search_for_access_1";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_2 = "ui_access_search_for_access_2";
    
    /**
     * The _BROWSE and _TITLE keys for access and for recommendation follow the same pattern. A new
     * variant should keep the same suffix so it sorts next to the others.
     */
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_BROWSE = "ui_access_search_for_access_browse";
    
    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_ACCESS_TITLE = "ui_access_search_for_access_title";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_RECOMMENDATION_BROWSE = "ui_access_search_for_recommendation_browse";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_RECOMMENDATION_TITLE = "ui_access_search_for_recommendation_title";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_FOR_RECOMMENDATION_YES = "ui_access_search_for_recommendation_yes";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_INPUT = "ui_access_search_input";

    @MobileMessage
    public static final String UI_ACCESS_SEARCH_USERS = "ui_access_search_users";

    @MobileMessage
    public static final String UI_ACCESS_SELECT = "ui_access_select";

    @MobileMessage
    public static final String UI_ACCESS_SELECT_ALL_USERS_SR = "ui_access_select_all_users_sr";

    @MobileMessage
    public static final String UI_ACCESS_SELECT_USERS = "ui_access_select_users";
}
