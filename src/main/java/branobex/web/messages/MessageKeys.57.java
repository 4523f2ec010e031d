package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Each constant's value is a message key string, and callers pass that string on for lookup, so
 * the value must match its resource entry character for character, case included. The fields are
 * implicitly public, static and final because they sit in an interface, and any class implementing
 * the interface inherits them unqualified. They are compile-time constants, so javac copies the
 * string into every class that reads one: changing a value takes effect in a caller only after
 * that caller is recompiled.
 */
@Untraced
public interface MessageKeys {

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_SUBMIT = "ui_identity_forwarding_submit";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_SUBMITTED = "ui_identity_forwarding_submitted";

    @MobileMessage
    public static final String UI_IDENTITY_FORWARDING_USER = "ui_identity_forwarding_user";

    @MobileMessage
    public static final String UI_IDENTITY_GENERATE_PASSWORD = "ui_identity_generate_password";

    @MobileMessage
    public static final String UI_IDENTITY_GENERATE_PASSWORD_ARIA = "ui_identity_generate_password_aria";

    @MobileMessage
    public static final String UI_IDENTITY_GO_BACK = "ui_identity_go_back";

    @MobileMessage
    public static final String UI_IDENTITY_HISTORY = "ui_identity_history";

    @MobileMessage
    public static final String UI_IDENTITY_LAST_REFRESH = "ui_identity_last_refresh";

    @MobileMessage
    public static final String UI_IDENTITY_LOCKED = "ui_identity_locked";

    @MobileMessage
    public static final String UI_IDENTITY_LOGIN_PASSWORD = "ui_identity_login_password";

    @MobileMessage
    public static final String UI_IDENTITY_LOGIN_PASSWORD_CONFIRM_LABEL = "ui_identity_login_password_confirm_label";

    @MobileMessage
    public static final String UI_IDENTITY_LOGIN_PASSWORD_LABEL = "ui_identity_login_password_label";

    @MobileMessage
    public static final String UI_IDENTITY_MANAGE = "ui_identity_manage";

    @MobileMessage
    public static final String UI_IDENTITY_MANAGE_PASSWORD = "ui_identity_manage_password";

    @MobileMessage
    public static final String UI_IDENTITY_MANAGE_SR = "ui_identity_manage_sr";

    @MobileMessage
    public static final String UI_IDENTITY_MODIFIED = "ui_identity_modified";

    @MobileMessage
    public static final String UI_IDENTITY_NEW_PASSWORD = "ui_identity_new_password";

    @MobileMessage
    public static final String UI_IDENTITY_NEW_PASSWORD_ARIA = "ui_identity_new_password_aria";

    @MobileMessage
    public static final String UI_IDENTITY_NEW_PASSWORD_SINGLE = "ui_identity_new_password_single";

    /**
     * This comes before the OPERATIONS_ keys because in "operation_search" the '_' sorts ahead of
     * the 's' in "operations". Keep that ordering when inserting new keys nearby.
     */
    @MobileMessage
    public static final String UI_IDENTITY_OPERATION_SEARCH_IDENTITIES = "ui_identity_operation_search_identities";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_CANCEL = "ui_identity_operations_cancel";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_CHOOSE = "ui_identity_operations_choose";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_CHOOSE_OPERATION = "ui_identity_operations_choose_operation";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_CHOOSE_OPERATION_SUBTITLE = "ui_identity_operations_choose_operation_subtitle";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_CHOOSE_OPTION = "ui_identity_operations_choose_option";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_DETAIL_TITLE = "ui_identity_operations_detail_title";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_DIALOG_TEXT = "ui_identity_operations_dialog_text";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_DIALOG_TITLE = "ui_identity_operations_dialog_title";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_EMAIL = "ui_identity_operations_email";

    /**
     * The constant name and key are long but must still match the resource entry exactly.
     * Shortening either one alone breaks the lookup silently rather than at compile time.
     */
    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_ERROR_NO_IDENTITY_OPERATIONS_CONFIGURED = "ui_identity_operations_error_no_identity_operations_configured";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_FULL_NAME = "ui_identity_operations_full_name";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_HELP = "ui_identity_operations_help";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_MANAGER = "ui_identity_operations_manager";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REASON_LABEL = "ui_identity_operations_reason_label";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REASON_PLACEHOLDER = "ui_identity_operations_reason_placeholder";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REQUEST_TOO_MANY_IDENTITIES_CONTENT = "ui_identity_operations_request_too_many_identities_content";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REQUEST_TOO_MANY_IDENTITIES_TITLE = "ui_identity_operations_request_too_many_identities_title";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REVIEW = "ui_identity_operations_review";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REVIEW_CONFIRM = "ui_identity_operations_review_confirm";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REVIEW_SUBTITLE = "ui_identity_operations_review_subtitle";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_REVIEW_XS = "ui_identity_operations_review_xs";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SELECT = "ui_identity_operations_select";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SELECT_ALL_IDENTITIES_SR = "ui_identity_operations_select_all_identities_sr";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SELECT_IDENTITIES = "ui_identity_operations_select_identities";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SELECT_IDENTITIES_SUBTITLE = "ui_identity_operations_select_identities_subtitle";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SELECTED = "ui_identity_operations_selected";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SELECTED_IDENTITIES_DIALOG_TITLE = "ui_identity_operations_selected_identities_dialog_title";

    /**
     * The value is an opaque key like the others. Anything the resulting text expects to be filled
     * in comes from the caller and the resource entry, not from this declaration.
     */
    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_STEP_X_OF_Y = "ui_identity_operations_step_x_of_y";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SUBMIT = "ui_identity_operations_submit";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SUBMIT_FAILED = "ui_identity_operations_submit_failed";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_SUBMIT_SUCCESS = "ui_identity_operations_submit_success";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_TERMINATE = "ui_identity_operations_terminate";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_TITLE = "ui_identity_operations_title";

    @MobileMessage
    public static final String UI_IDENTITY_OPERATIONS_USERNAME = "ui_identity_operations_username";

    @MobileMessage
    public static final String UI_IDENTITY_OR_ACCOUNT_NOT_FOUND = "ui_identity_or_account_not_found";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CANCEL = "ui_identity_password_cancel";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CANCEL_ARIA = "ui_identity_password_cancel_aria";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CHANGE_ERROR = "ui_identity_password_change_error";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CHANGE_SUCCESS = "ui_identity_password_change_success";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CHANGE_SUCCESS_SINGLE = "ui_identity_password_change_success_single";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CONTINUE = "ui_identity_password_continue";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_CURRENT = "ui_identity_password_current";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORD_INPUT_CURRENT = "ui_identity_password_input_current";

    /**
     * This sorts after the PASSWORD_ keys for the same reason: "password_" has '_' where
     * "passwords" has 's'.
     */
    @MobileMessage
    public static final String UI_IDENTITY_PASSWORDS = "ui_identity_passwords";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORDS_GENERATE = "ui_identity_passwords_generate";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORDS_GENERATE_ARIA = "ui_identity_passwords_generate_aria";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORDS_SYNC = "ui_identity_passwords_sync";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORDS_SYNC_ARIA = "ui_identity_passwords_sync_aria";

    @MobileMessage
    public static final String UI_IDENTITY_PASSWORDS_SYNC_DETAIL = "ui_identity_passwords_sync_detail";

    @MobileMessage
    public static final String UI_IDENTITY_PERMISSION_DIFFS_TITLE = "ui_identity_permission_diffs_title";

    @MobileMessage
    public static final String UI_IDENTITY_POLICY = "ui_identity_policy";

    @MobileMessage
    public static final String UI_IDENTITY_PROPERTIES_CATEGORY_NAME = "ui_identity_properties_category_name";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_CANCELED_ALERT = "ui_identity_request_canceled_alert";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_CANCELED_ALERT_DATE = "ui_identity_request_canceled_alert_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COLUMN_COMPLETION_DATE = "ui_identity_request_column_completion_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COLUMN_DATE = "ui_identity_request_column_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COLUMN_PRIORITY = "ui_identity_request_column_priority";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COLUMN_REQUEST_ID = "ui_identity_request_column_request_id";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COLUMN_REQUESTEE = "ui_identity_request_column_requestee";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COLUMN_REQUESTER = "ui_identity_request_column_requester";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_COMMENT_DIALOG_TITLE = "ui_identity_request_comment_dialog_title";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_DETAILS_ACCESS_REQUEST_ID = "ui_identity_request_details_access_request_id";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_DETAILS_FILTERED_ITEMS_HEADER = "ui_identity_request_details_filtered_items_header";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_DETAILS_GO_BACK = "ui_identity_request_details_go_back";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_DETAILS_HEADER = "ui_identity_request_details_header";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_DETAILS_UNFILTERED_ITEMS_HEADER = "ui_identity_request_details_unfiltered_items_header";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_EMAIL_DIALOG_TITLE = "ui_identity_request_email_dialog_title";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FAILURE_DATE = "ui_identity_request_failure_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_CREATED_DATE = "ui_identity_request_filter_created_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_PRIORITY = "ui_identity_request_filter_priority";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_REQUESTEE = "ui_identity_request_filter_requestee";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_REQUESTER = "ui_identity_request_filter_requester";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_STATUS = "ui_identity_request_filter_status";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_STATUS_CANCELED = "ui_identity_request_filter_status_canceled";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_STATUS_COMPLETE = "ui_identity_request_filter_status_complete";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_STATUS_PENDING = "ui_identity_request_filter_status_pending";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_FILTER_TYPE = "ui_identity_request_filter_type";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_HISTORY_COMMENTS = "ui_identity_request_history_comments";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_HISTORY_COMPLETE_DATE = "ui_identity_request_history_complete_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_HISTORY_OPEN_DATE = "ui_identity_request_history_open_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_HISTORY_OWNER = "ui_identity_request_history_owner";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_HISTORY_STATUS = "ui_identity_request_history_status";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTION = "ui_identity_request_interaction";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_COMMENTS = "ui_identity_request_interactions_comments";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_COMPLETE_DATE = "ui_identity_request_interactions_complete_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_DESCRIPTION = "ui_identity_request_interactions_description";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_DETAIL_BUTTON = "ui_identity_request_interactions_detail_button";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_DETAIL_BUTTON_SR = "ui_identity_request_interactions_detail_button_sr";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_DETAILS = "ui_identity_request_interactions_details";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_HEADER = "ui_identity_request_interactions_header";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_OPEN_DATE = "ui_identity_request_interactions_open_date";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_OWNER = "ui_identity_request_interactions_owner";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_INTERACTIONS_STATUS = "ui_identity_request_interactions_status";

    /**
     * The key keeps "accountName" in camel case even though the constant name is all caps. The
     * lookup is case-sensitive, so lowercasing the value to match the naming pattern of the other
     * keys would point at a different, likely absent, entry.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ACCOUNTNAME = "ui_identity_request_item_accountName";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ADD_ENTITLEMENT_OPERATION = "ui_identity_request_item_add_entitlement_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ADD_OPERATION = "ui_identity_request_item_add_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ADD_ROLE_OPERATION = "ui_identity_request_item_add_role_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_APPLICATION = "ui_identity_request_item_application";

    /**
     * Like the accountName key, "approvalState" stays camel case inside the value. Only the
     * constant name is uppercased.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_APPROVALSTATE = "ui_identity_request_item_approvalState";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ATTACHMENTS = "ui_identity_request_item_attachments";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_CLASSIFICATIONS = "ui_identity_request_item_classifications";

    /**
     * COMMENT_SR sorts before COMMENTS because '_' precedes 's'. The two keys are distinct
     * entries, and merging or renaming one does not affect the other.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_COMMENT_SR = "ui_identity_request_item_comment_sr";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_COMMENTS = "ui_identity_request_item_comments";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_CREATE_OPERATION = "ui_identity_request_item_create_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_DELETE_OPERATION = "ui_identity_request_item_delete_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_DISABLE_OPERATION = "ui_identity_request_item_disable_operation";

    /**
     * "displayableValue" keeps its mixed case in the key string and must match the resource entry
     * as written.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_DISPLAYABLEVALUE = "ui_identity_request_item_displayableValue";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_EMAIL_SR = "ui_identity_request_item_email_sr";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ENABLE_OPERATION = "ui_identity_request_item_enable_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ENTITLEMENT_OPERATION_DETAILS_SR = "ui_identity_request_item_entitlement_operation_details_sr";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_INSTANCE = "ui_identity_request_item_instance";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ITEM = "ui_identity_request_item_item";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_LOCK_OPERATION = "ui_identity_request_item_lock_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_NAME = "ui_identity_request_item_name";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_OPERATION = "ui_identity_request_item_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_OPERATION_DETAILS = "ui_identity_request_item_operation_details";

    /**
     * "provisioningState" keeps its mixed case in the key string, matching the other camel-case
     * item keys in this group.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_PROVISIONINGSTATE = "ui_identity_request_item_provisioningState";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_REMOVE_ENTITLEMENT_OPERATION = "ui_identity_request_item_remove_entitlement_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_REMOVE_OPERATION = "ui_identity_request_item_remove_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_REMOVE_ROLE_OPERATION = "ui_identity_request_item_remove_role_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_ROLE_OPERATION_DETAILS_SR = "ui_identity_request_item_role_operation_details_sr";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_SET_OPERATION = "ui_identity_request_item_set_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_SET_PASSWORD_DETAILS = "ui_identity_request_item_set_password_details";

    /**
     * The item status keys parallel the request filter status keys but are separate strings.
     * Changing the text behind one set leaves the other untouched.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_CANCELED = "ui_identity_request_item_status_canceled";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_COMPLETE = "ui_identity_request_item_status_complete";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_DENIED = "ui_identity_request_item_status_denied";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_FAILED = "ui_identity_request_item_status_failed";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_NOT_VERIFIABLE = "ui_identity_request_item_status_not_verifiable";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_PROVISIONING = "ui_identity_request_item_status_provisioning";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_UNVERIFIED = "ui_identity_request_item_status_unverified";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_WAITING = "ui_identity_request_item_status_waiting";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_WAITING_APPROVAL = "ui_identity_request_item_status_waiting_approval";

    /**
     * This key differs from WAITING_APPROVAL only by its suffix. The two map to separate entries,
     * so a caller must pick the one that matches the text it needs.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_STATUS_WAITING_APPROVAL_DAYS = "ui_identity_request_item_status_waiting_approval_days";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_UNLOCK_OPERATION = "ui_identity_request_item_unlock_operation";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_ITEM_VALUE = "ui_identity_request_item_value";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_MESSAGE_TYPE_ERROR = "ui_identity_request_message_type_error";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_MESSAGE_TYPE_INFO = "ui_identity_request_message_type_info";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_MESSAGE_TYPE_WARN = "ui_identity_request_message_type_warn";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_MESSAGES_MESSAGE = "ui_identity_request_messages_message";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_MESSAGES_TABLE_HEADER = "ui_identity_request_messages_table_header";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_MESSAGES_TYPE = "ui_identity_request_messages_type";

    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_PARTIAL_SUCCESS_DATE = "ui_identity_request_partial_success_date";

    /**
     * No two constants share a value, so each name maps to exactly one entry. Giving a new
     * constant an existing key's string would still compile, and both names would then resolve to
     * the same text.
     */
    @MobileMessage
    public static final String UI_IDENTITY_REQUEST_PENDING = "ui_identity_request_pending";

}
