package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface fields are implicitly public, static and final, and every value here is a string
 * literal, so each one is a compile-time constant that javac copies into the classes that read it.
 * If a value changes, classes that were not recompiled still use the old key. Each value is the
 * constant's name in lower case, so a key seen in text can be traced back to its constant by name.
 * New keys should follow the same pattern.
 */
@Untraced
public interface MessageKeys {
    
    String UI_LOGIN_LOGO="ui_login_logo";
    @MobileMessage
    String UI_INVALID_REQUESTEES_LIMIT= "ui_invalid_requestees_limit";
    
    @MobileMessage
    String UI_IDENTITY_ROLE="ui_identity_role";
    @MobileMessage
    String UI_IDENTITY_ROLE_SEARCH="ui_identity_role_search";
    
    @MobileMessage
    String UI_IDENTITY_REQUIRE_RESET="ui_identity_require_reset";
    @MobileMessage
    String UI_IDENTITY_UNAUTHORIZED_UNLOCK ="ui_identity_unauthorized_unlock";
    
    @MobileMessage
    String UI_IDENTITY_UNAUTHORIZED_FORWARD ="ui_identity_unauthorized_forward";
    @MobileMessage
    String UI_IDENTITY_UNLOCKED="ui_identity_unlocked";
    @MobileMessage
    String UI_IDENTITY_UNLOCK_BUTTON="ui_identity_unlock_button";
    
    @MobileMessage
    String UI_IDENTITY_SUBMIT_PASSWORD_ARIA= "ui_identity_submit_password_aria";
    @MobileMessage
    String UI_IDENTITY_SUBMIT_PASSWORD= "ui_identity_submit_password";
    
    @MobileMessage
    String UI_IDENTITY_WORKFLOW_LAUNCH_FAILED= "ui_identity_workflow_launch_failed";
    
    @MobileMessage
    String UI_IDENTITY_RISK="ui_identity_risk";
    @MobileMessage
    String UI_IDENTITY_USER_RIGHTS="ui_identity_user_rights";
    
    @MobileMessage
    String UI_IDENTITY_SHOW="ui_identity_show";
    
    @MobileMessage
    String UI_IDENTITY_ROLE_DETAILS_SR="ui_identity_role_details_sr";
    @MobileMessage
    String UI_ITEM_DETAIL_ACCOUNT_NAME="ui_item_detail_account_name";
    @MobileMessage
    String UI_ITEM_DETAIL_ROLE="ui_item_detail_role";
    @MobileMessage
    String UI_ITEM_DETAIL_ATTRIBUTE="ui_item_detail_attribute";
    @MobileMessage
    String UI_ITEM_DETAIL_APPLICATION="ui_item_detail_application";
    @MobileMessage
    String UI_ITEM_DETAIL_ASSIGNED="ui_item_detail_assigned";
    @MobileMessage
    String UI_ITEM_DETAIL_IIQ_ELEVATED_ACCESS="ui_item_detail_iiq_elevated_access";
    @MobileMessage
    String UI_ITEM_DETAIL_SOURCE_ROLES="ui_item_detail_source_roles";
    @MobileMessage
    String UI_ITEM_DETAIL_NO_ALLOWED_ROLES="ui_item_detail_no_allowed_roles";
    @MobileMessage
    String UI_ITEM_DETAIL_DIRECT="ui_item_detail_direct";
    @MobileMessage
    String UI_ITEM_DETAIL_NEW_ACCOUNT="ui_item_detail_new_account";
    @MobileMessage
    String UI_ITEM_DETAIL_NO_ENTITLEMENTS="ui_item_detail_no_entitlements";
    @MobileMessage
    String UI_ITEM_DETAIL_ONLY_COMPLEX_ENTITLEMENTS="ui_item_detail_only_complex_entitlements";
    @MobileMessage
    String UI_ITEM_DETAIL_REQUIRED_ROLES= "ui_item_detail_required_roles";
    @MobileMessage
    String UI_ITEM_DETAIL_PERMITTED_ROLES= "ui_item_detail_permitted_roles";
    @MobileMessage
    String UI_ITEM_DETAIL_NAME= "ui_item_detail_name";
    @MobileMessage
    String UI_ITEM_DETAIL_NO_TARGET_ACCOUNTS= "ui_item_detail_no_target_accounts";
    
    String UI_IDENTITY_ROLE_UNAUTHORIZED_ACCESS = "ui_identity_role_unauthorized_access";
    String UI_IDENTITY_WORK_ITEM_OWNER_UNAUTHORIZED_ACCESS = "ui_identity_work_item_owner_unauthorized_access";
    String UI_LCM_UNAUTHORIZED_ACCESS="ui_lcm_unauthorized_access";
      
    @MobileMessage
    String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_COMPLETE="ui_lcm_manage_password_action_status_complete";
    @MobileMessage
    String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_PENDING="ui_lcm_manage_password_action_status_pending";
    @MobileMessage
    String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_REJECT="ui_lcm_manage_password_action_status_reject";
    @MobileMessage
    String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_CANCEL="ui_lcm_manage_password_action_status_cancel";
    @MobileMessage
    String UI_LCM_MANAGE_PASSWORD_ACTION_STATUS_ERROR="ui_lcm_manage_password_action_status_error";
    
    @MobileMessage
    String UI_LINK_ACTION_STATUS_DETAILS="ui_link_action_status_details";
    
    @MobileMessage
    String UI_IDENTS_GRID_HDR_NAME="ui_idents_grid_hdr_name";
    @MobileMessage
    String UI_IDENTS_GRID_HDR_FIRST_NAME="ui_idents_grid_hdr_first_name";
    @MobileMessage
    String UI_IDENTS_GRID_HDR_LAST_NAME="ui_idents_grid_hdr_last_name";
    @MobileMessage
    String UI_IDENTS_GRID_HDR_MANAGER="ui_idents_grid_hdr_manager";
    @MobileMessage
    String UI_IDENTS_GRID_HDR_COMPOSITE_SCORE="ui_idents_grid_hdr_composite_score";
    @MobileMessage
    String UI_IDENTS_GRID_HDR_POLICY_VIOLATIONS="ui_idents_grid_hdr_policy_violations";

    @MobileMessage
    String UI_INST_AUTO_APPROVE_SIGN_OFF_MSG="ui_inst_auto_approve_sign_off_msg";
    @MobileMessage
    String UI_INST_SIGN_OFF_MSG="ui_inst_sign_off_msg";
    @MobileMessage
    String UI_INST_CLICK_FINISH="ui_inst_click_finish";
    
    @MobileMessage
    String UI_IS_AUTO_APPROVED="ui_is_auto_approved";
    
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACCOUNT_DETAIL= "ui_manage_accounts_account_detail";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACCOUNT_DETAIL_BUTTON= "ui_manage_accounts_account_detail_button";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACCOUNT_ID= "ui_manage_accounts_account_id";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_APPLICATION_NAME= "ui_manage_accounts_application_name";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_STATUS= "ui_manage_accounts_status";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACCOUNT= "ui_manage_accounts_account";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACTIONS= "ui_manage_accounts_actions";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_CONFIRM= "ui_manage_accounts_confirm";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_REFRESH_STATUS= "ui_manage_accounts_refresh_status";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_REFRESHING_STATUS= "ui_manage_accounts_refreshing_status";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_LAST_REFRESH= "ui_manage_accounts_last_refresh";
    /**
     * This name uses singular ACCOUNT, unlike the UI_MANAGE_ACCOUNTS_ keys around it, and its
     * value keeps that spelling. Callers must use the name exactly as written.
     */
    @MobileMessage
    String UI_MANAGE_ACCOUNT_CREATE_SUMMARY="ui_manage_account_create_summary";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ADD_COMMENT= "ui_manage_accounts_add_comment";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_DESCR= "ui_manage_accounts_descr";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_CANCEL= "ui_manage_accounts_cancel";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_CONFIRM_ACTIONS= "ui_manage_accounts_confirm_actions";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_REMOVE_ACTION= "ui_manage_accounts_remove_action";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_SUBMIT= "ui_manage_accounts_submit";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_BACK= "ui_manage_accounts_back";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_SUBMITTED= "ui_manage_accounts_submitted";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACTION= "ui_manage_accounts_action";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_ACTION_STATUS= "ui_manage_accounts_action_status";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_VERIFY_CHANGES= "ui_manage_accounts_verify_changes";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_REQUEST_ACCOUNT_HELP= "ui_manage_accounts_request_account_help";
    String UI_LCM_REQUEST_UNAUTHORIZED_ACCESS="ui_lcm_request_unauthorized_access";
    String UI_LCM_ACTION_UNAUTHORIZED_ACCESS="ui_lcm_action_unauthorized_access";
    String UI_LCM_IDENTITY_ACTION_UNAUTHORIZED_ACCESS="ui_lcm_identity_action_unauthorized_access";
    String UI_LCM_SELF_REQUEST_UNAUTHORIZED_ACCESS="ui_lcm_self_request_unauthorized_access";
    
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_COMMENT_EDIT_ACTION= "ui_manage_accounts_comment_edit_action";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_COMMENT_ACTION= "ui_manage_accounts_comment_action";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_COMMENT_DIALOG_TITLE= "ui_manage_accounts_comment_dialog_title";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_COMMENT_DIALOG_SAVE= "ui_manage_accounts_comment_dialog_save";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_COMMENT_DIALOG_CANCEL= "ui_manage_accounts_comment_dialog_cancel";
    
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_OP_CREATE= "ui_manage_accounts_op_create";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_OP_DELETE= "ui_manage_accounts_op_delete";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_OP_ENABLE= "ui_manage_accounts_op_enable";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_OP_DISABLE= "ui_manage_accounts_op_disable";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_OP_UNLOCK= "ui_manage_accounts_op_unlock";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_OP_REFRESH= "ui_manage_accounts_op_refresh";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_FORM_COMPLETE = "ui_manage_accounts_form_complete";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_FORM_LATER = "ui_manage_accounts_form_later";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_FORM_SAVED_FOR_LATER = "ui_manage_accounts_form_saved_for_later";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_FORM_NEED_MORE_INFO_TITLE = "ui_manage_accounts_form_need_more_info_title";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_FORM_NEED_MORE_INFO = "ui_manage_accounts_form_need_more_info";
    @MobileMessage
    String UI_MANAGE_ACCOUNTS_SUBMIT_ERROR = "ui_manage_accounts_submit_error";
    
    @MobileMessage
    String UI_MANAGE_PASSWORDS_ACCOUNT_DETAIL="ui_manage_passwords_account_detail";
    /**
     * This name uses singular PASSWORD, while the key just above it uses PASSWORDS. Each value
     * matches its own name.
     */
    @MobileMessage
    String UI_MANAGE_PASSWORD_CHANGE_ERROR="ui_manage_password_change_error";
    
    String UI_MANAGE_MY_ACCESS_HELP = "ui_manage_my_access_help";
    @MobileMessage
    String UI_IIQ_ELEVATED_ACCESS = "ui_iiq_elevated_access";
    
    @MobileMessage
    String UI_INHERITED_GROUP_APPLICATION = "ui_inherited_group_application";
    @MobileMessage
    String UI_INHERITED_GROUP_ATTRIBUTE = "ui_inherited_group_attribute";
    @MobileMessage
    String UI_INHERITED_GROUP_VALUE = "ui_inherited_group_value";
    @MobileMessage
    String UI_INHERITED_GROUP_NAME = "ui_inherited_group_name";
    @MobileMessage
    String UI_INHERITED_GROUP_OWNER = "ui_inherited_group_owner";
    
    @MobileMessage
    String UI_LABEL_SEPARATOR = "ui_label_separator";
    
    @MobileMessage
    String UI_MANAGE_ACCESS_FOOTER_ARIA_LABEL="ui_manage_access_footer_aria_label";
    
    @MobileMessage
    String UI_IDENTITYAI_MODULE_DESC = "ui_identityai_module_desc";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_FIXED = "ui_identity_trigger_threshold_type_fixed";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_FIXED_ARIA_LABEL = "ui_identity_trigger_threshold_type_fixed_aria_label";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_PERCENTAGE = "ui_identity_trigger_threshold_type_percentage";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE_PERCENTAGE_ARIA_LABEL = "ui_identity_trigger_threshold_type_percentage_aria_label";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_TYPE = "ui_identity_trigger_threshold_type";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_PROCESS_ARIA_LABEL = "ui_identity_trigger_threshold_process_aria_label";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD_PROCESS = "ui_identity_trigger_threshold_process";
    @MobileMessage
    String UI_IDENTITY_TRIGGER_THRESHOLD = "ui_identity_trigger_threshold";
    @MobileMessage
    String UI_IDENTITY_SEARCH_IDENTITIES = "ui_identity_search_identities";
    @MobileMessage
    String UI_IDENTITY_SEARCH_IDENTITIES_TOGGLE_DROPDOWN = "ui_identity_search_identities_toggle_dropdown";
    @MobileMessage
    String UI_IDENTITY_SEARCH_BUTTON_SR = "ui_identity_search_button_sr";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_TITLE = "ui_identity_requests_title";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_SEARCH = "ui_identity_requests_search";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_MANAGE_ACCOUNTS = "ui_identity_requests_manage_accounts";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_REQUEST_ACCESS = "ui_identity_requests_request_access";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_SELF_SERVICE_REGISTRATION = "ui_identity_requests_self_service_registration";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_FORGOT_PASSWORD = "ui_identity_requests_forgot_password";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_EXPIRED_PASSWORD = "ui_identity_requests_expired_password";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_CREATE_IDENTITY = "ui_identity_requests_create_identity";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_EDIT_IDENTITY = "ui_identity_requests_edit_identity";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_MANAGE_PASSWORDS = "ui_identity_requests_manage_passwords";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_CANCEL_REQUEST_BUTTON = "ui_identity_requests_cancel_request_button";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_REQUEST_ID = "ui_identity_requests_request_id";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_REQUESTED_BY = "ui_identity_requests_requested_by";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_EXTERNAL_TICKET_ID = "ui_identity_requests_external_ticket_id";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_HISTORY_BUTTON_SR = "ui_identity_requests_history_button_sr";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_HISTORY_DIALOG_HEADER = "ui_identity_requests_history_dialog_header";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_DETAILS_BUTTON = "ui_identity_requests_details_button";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_DETAILS_BUTTON_SR = "ui_identity_requests_details_button_sr";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_CANCEL_BUTTON_SR = "ui_identity_requests_cancel_button_sr";
    @MobileMessage
    String UI_IDENTITY_REQUESTS_POLICY_VIOLATIONS_BUTTON_SR = "ui_identity_requests_policy_violations_button_sr";
    /**
     * Keys from here down use the singular IDENTITY_REQUEST_ prefix, while those above use the
     * plural IDENTITY_REQUESTS_. Each value keeps the spelling of its name.
     * UI_IDENTITY_REQUESTS_POLICY_VIOLATIONS_BUTTON_SR and
     * UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_BUTTON are two separate keys with different values.
     */
    @MobileMessage
    String UI_IDENTITY_REQUEST_SUCCESS_DATE = "ui_identity_request_success_date";
    @MobileMessage
    String UI_IDENTITY_REQUEST_UNAUTHORIZED_ACCESS_CANCEL = "ui_identity_request_unauthorized_access_cancel";
    @MobileMessage
    String UI_IDENTITY_REQUEST_UNAUTHORIZED_ACCESS = "ui_identity_request_unauthorized_access";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_TABLE_HEADER = "ui_identity_request_provisioning_items_table_header";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_ITEM = "ui_identity_request_provisioning_items_item";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_VALUE = "ui_identity_request_provisioning_items_value";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_RETRIES = "ui_identity_request_provisioning_items_retries";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_PROVISIONING_ENGINE = "ui_identity_request_provisioning_items_provisioning_engine";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ENGINE_MANUAL = "ui_identity_request_provisioning_engine_manual";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_APPLICATION = "ui_identity_request_provisioning_items_application";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_OPERATION = "ui_identity_request_provisioning_items_operation";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_ACCOUNT = "ui_identity_request_provisioning_items_account";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_STATUS = "ui_identity_request_provisioning_items_status";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_REQUEST_ID = "ui_identity_request_provisioning_items_request_id";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_START_DATE = "ui_identity_request_provisioning_items_start_date";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_END_DATE = "ui_identity_request_provisioning_items_end_date";
    @MobileMessage
    String UI_IDENTITY_REQUEST_PROVISIONING_ITEMS_REASON = "ui_identity_request_provisioning_items_reason";
    @MobileMessage
    String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_DIALOG_TITLE = "ui_identity_request_policy_violations_dialog_title";
    @MobileMessage
    String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_BUTTON = "ui_identity_request_policy_violations_button";
    @MobileMessage
    String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_POLICY_TYPE = "ui_identity_request_policy_violations_policy_type";
    @MobileMessage
    String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_POLICY_NAME = "ui_identity_request_policy_violations_policy_name";
    @MobileMessage
    String UI_IDENTITY_REQUEST_POLICY_VIOLATIONS_RULE_NAME = "ui_identity_request_policy_violations_rule_name";
    
    @MobileMessage
    String UI_ITEM_START_DATE = "ui_item_start_date";
    @MobileMessage
    String UI_ITEM_END_DATE = "ui_item_end_date";
    @MobileMessage
    String UI_ITEM_EDIT_START_END_DATE = "ui_item_edit_start_end_date";
    @MobileMessage
    String UI_ITEM_EDIT_END_DATE = "ui_item_edit_end_date";
}
