package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds message keys as string constants. Interface fields are implicitly public, static and
 * final, so the written modifiers change nothing. Each value is a compile-time constant, and javac
 * copies the literal into every class that reads it. Changing a value without recompiling those
 * classes leaves them using the old string. Every value is the constant's name in lower case, for
 * example CERT_DECISION_APPROVE holds "cert_decision_approve". Entries are sorted by that
 * lower-case value, which puts CERT_DETAIL_ before CERT_DETAILS_ because '_' sorts before 's'. A
 * new key keeps the pattern only if it is inserted by value.
 */
@Untraced
public interface MessageKeys {
    @MobileMessage
    public static final String CERT_ACTION_REMEDATION_MODIFIED = "cert_action_remedation_modified";
    @MobileMessage
    public static final String CERT_ACTION_REMEDIATE = "cert_action_remediate";
    @MobileMessage
    public static final String CERT_ACTION_REMEDIATED = "cert_action_remediated";
    @MobileMessage
    public static final String CERT_ACTION_REVOKE_ACCOUNT = "cert_action_revoke_account";
    @MobileMessage
    public static final String CERT_ACTION_TO_APPROVE_ACCOUNT = "cert_action_to_approve_account";
    @MobileMessage
    public static final String CERT_ACTION_TO_REASSIGN_ACCOUNT = "cert_action_to_reassign_account";
    @MobileMessage
    public static final String CERT_ACTION_TO_REVOKE_ACCOUNT = "cert_action_to_revoke_account";
    @MobileMessage
    public static final String CERT_ACTION_UNDER_REVIEW = "cert_action_under_review";
    @MobileMessage
    public static final String CERT_ACTION_UNDO = "cert_action_undo";
    public static final String CERT_APPROVAL_FORM_BUTTON_APPROVE = "cert_approval_form_button_approve";
    public static final String CERT_APPROVAL_FORM_BUTTON_CANCEL = "cert_approval_form_button_cancel";
    public static final String CERT_APPROVAL_FORM_COMMENTS_LABEL = "cert_approval_form_comments_label";
    public static final String CERT_APPROVAL_FORM_TITLE = "cert_approval_form_title";
    public static final String CERT_APPROVE_ACCOUNT_ICON_TOOLTIP = "cert_approve_account_icon_tooltip";
    public static final String CERT_APPROVE_ICON_TOOLTIP = "cert_approve_icon_tooltip";
    public static final String CERT_ATTRIBUTES = "cert_attributes";
    public static final String CERT_BULK_ACTION_NONE_SELECTED = "cert_bulk_action_none_selected";
    public static final String CERT_BULK_ACTION_PANEL_COMMENTS_REQUIRED = "cert_bulk_action_panel_comments_required";
    public static final String CERT_BULK_ACTION_TITLE_NONE_SELECTED = "cert_bulk_action_title_none_selected";
    @MobileMessage
    public static final String CERT_BULK_DECISION_APPROVED = "cert_bulk_decision_approved";
    @MobileMessage
    public static final String CERT_BULK_DECISION_APPROVED_SR = "cert_bulk_decision_approved_sr";
    @MobileMessage
    public static final String CERT_BULK_DECISION_CLEARED = "cert_bulk_decision_cleared";
    @MobileMessage
    public static final String CERT_BULK_DECISION_CLEARED_SR = "cert_bulk_decision_cleared_sr";
    @MobileMessage
    public static final String CERT_BULK_DECISION_DELEGATED = "cert_bulk_decision_delegated";
    @MobileMessage
    public static final String CERT_BULK_DECISION_DELEGATED_SR = "cert_bulk_decision_delegated_sr";
    @MobileMessage
    public static final String CERT_BULK_DECISION_MITIGATED = "cert_bulk_decision_mitigated";
    @MobileMessage
    public static final String CERT_BULK_DECISION_MITIGATED_SR = "cert_bulk_decision_mitigated_sr";
    @MobileMessage
    public static final String CERT_BULK_DECISION_REASSIGN = "cert_bulk_decision_reassign";
    @MobileMessage
    public static final String CERT_BULK_DECISION_REASSIGN_SR = "cert_bulk_decision_reassign_sr";
    @MobileMessage
    public static final String CERT_BULK_DECISION_REMEDIATED = "cert_bulk_decision_remediated";
    @MobileMessage
    public static final String CERT_BULK_DECISION_REMEDIATED_SR = "cert_bulk_decision_remediated_sr";
    @MobileMessage
    public static final String CERT_BULK_DECISION_REVOKE_ACCOUNT = "cert_bulk_decision_revoke_account";
    @MobileMessage
    public static final String CERT_BULK_DECISION_REVOKE_ACCOUNT_SR = "cert_bulk_decision_revoke_account_sr";
    @MobileMessage
    public static final String CERT_BULK_DELEGATION_DIALOG_ERROR_TITLE = "cert_bulk_delegation_dialog_error_title";
    @MobileMessage
    public static final String CERT_BULK_DELEGATION_DIALOG_WARNING_TITLE = "cert_bulk_delegation_dialog_warning_title";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TEXT = "cert_bulk_entity_delegation_confirm_dialog_text";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TITLE = "cert_bulk_entity_delegation_confirm_dialog_title";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_DIALOG_BUTTON_TEXT = "cert_bulk_entity_delegation_dialog_button_text";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_bulk_entity_delegation_dialog_help_text";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_bulk_entity_delegation_dialog_title";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TEXT = "cert_bulk_entity_delegation_nodelegation_dialog_text";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TITLE = "cert_bulk_entity_delegation_nodelegation_dialog_title";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_REASSIGN_DIALOG_BUTTON_TEXT = "cert_bulk_entity_reassign_dialog_button_text";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_bulk_entity_reassign_dialog_help_text";
    @MobileMessage
    public static final String CERT_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_bulk_entity_reassign_dialog_title";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_CONFIRM_DIALOG_TEXT = "cert_bulk_reassign_confirm_dialog_text";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_CONFIRM_DIALOG_TITLE = "cert_bulk_reassign_confirm_dialog_title";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_BUTTON_TEXT = "cert_bulk_reassign_dialog_button_text";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_ERROR_TITLE = "cert_bulk_reassign_dialog_error_title";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_HELP_TEXT = "cert_bulk_reassign_dialog_help_text";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_TITLE = "cert_bulk_reassign_dialog_title";
    @MobileMessage
    public static final String CERT_BULK_REASSIGN_DIALOG_WARNING_TITLE = "cert_bulk_reassign_dialog_warning_title";
    /**
     * The business role keys repeat the entity delegation and reassign help text and title keys
     * with a prefix. They have no button, confirm or no-delegation variants, so those texts have
     * no business-role-specific key here.
     */
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_business_role_bulk_entity_delegation_dialog_help_text";
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_business_role_bulk_entity_delegation_dialog_title";
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_business_role_bulk_entity_reassign_dialog_help_text";
    @MobileMessage
    public static final String CERT_BUSINESS_ROLE_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_business_role_bulk_entity_reassign_dialog_title";
    /**
     * These button keys are unannotated even though they sit between annotated blocks.
     */
    public static final String CERT_BUTTON_BACK = "cert_button_back";
    public static final String CERT_BUTTON_CLEAR_DECISIONS = "cert_button_clear_decisions";
    public static final String CERT_BUTTON_SAVE_DECISIONS = "cert_button_save_decisions";
    /**
     * Only the challenge comment dialog keys are annotated. The challenge decision keys that
     * follow are not.
     */
    @MobileMessage
    public static final String CERT_CHALLENGE_COMMENT_DIALOG_DESCRIPTION = "cert_challenge_comment_dialog_description";
    @MobileMessage
    public static final String CERT_CHALLENGE_COMMENT_DIALOG_TITLE = "cert_challenge_comment_dialog_title";
    public static final String CERT_CHALLENGE_DECISION_ACCEPTED = "cert_challenge_decision_accepted";
    public static final String CERT_CHALLENGE_DECISION_REJECTED = "cert_challenge_decision_rejected";
    /**
     * This is the only annotated key between the challenge keys and the child certification email
     * key.
     */
    @MobileMessage
    public static final String CERT_CHANGES_SAVED = "cert_changes_saved";
    public static final String CERT_COMMENTS_EXPANDO_TITLE = "cert_comments_expando_title";
    public static final String CERT_DECISION = "cert_decision";
    public static final String CERT_DECISION_ACCEPT_DELEGATE_COMMENTS_DECISION = "cert_decision_accept_delegate_comments_decision";
    public static final String CERT_DECISION_ACCEPT_DELEGATE_REMEDIATION = "cert_decision_accept_delegate_remediation";
    public static final String CERT_DECISION_ACCEPT_DELEGATE_SIMPLE_DECISION = "cert_decision_accept_delegate_simple_decision";
    public static final String CERT_DECISION_ACKNOWLEDGE = "cert_decision_acknowledge";
    public static final String CERT_DECISION_ALLOW_VIOLATION = "cert_decision_allow_violation";
    public static final String CERT_DECISION_APPROVE = "cert_decision_approve";
    public static final String CERT_DECISION_APPROVE_ALL = "cert_decision_approve_all";
    public static final String CERT_DECISION_BACKUP_REMEDIATOR = "cert_decision_backup_remediator";
    public static final String CERT_DECISION_BULK_REASSIGN = "cert_decision_bulk_reassign";
    public static final String CERT_DECISION_BULK_SAVE_ENTITY_CUSTOM_FIELDS = "cert_decision_bulk_save_entity_custom_fields";
    public static final String CERT_DECISION_BULK_SAVE_ENTITY_CUSTOM_FIELDS_BTN = "cert_decision_bulk_save_entity_custom_fields_btn";
    public static final String CERT_DECISION_BULK_SELECT_DECISION = "cert_decision_bulk_select_decision";
    public static final String CERT_DECISION_BULK_UNDO = "cert_decision_bulk_undo";
    public static final String CERT_DECISION_BUTTON_DONT_PROVISION = "cert_decision_button_dont_provision";
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_CANCEL = "cert_decision_button_perm_or_req_roles_cancel";
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_CONTINUE = "cert_decision_button_perm_or_req_roles_continue";
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_REVOKE = "cert_decision_button_perm_or_req_roles_revoke";
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_REVOKE_CANCEL = "cert_decision_button_perm_or_req_roles_revoke_cancel";
    public static final String CERT_DECISION_BUTTON_PERM_OR_REQ_ROLES_REVOKE_CLOSE = "cert_decision_button_perm_or_req_roles_revoke_close";
    public static final String CERT_DECISION_BUTTON_PROVISION = "cert_decision_button_provision";
    public static final String CERT_DECISION_CORRECT_VIOLATION = "cert_decision_correct_violation";
    public static final String CERT_DECISION_DELEGATE = "cert_decision_delegate";
    public static final String CERT_DECISION_DELEGATE_ALL = "cert_decision_delegate_all";
    public static final String CERT_DECISION_DELEGATION_REVIEW_COMMENTS = "cert_decision_delegation_review_comments";
    public static final String CERT_DECISION_DELEGATION_REVIEW_MISSING_ROLES = "cert_decision_delegation_review_missing_roles";
    public static final String CERT_DECISION_DIALOG_PROV_DESC = "cert_decision_dialog_prov_desc";
    public static final String CERT_DECISION_DIALOG_PROV_MISSING_REQUIRED_ROLES = "cert_decision_dialog_prov_missing_required_roles";
    public static final String CERT_DECISION_DIALOG_PROV_REQUIRED_ROLES = "cert_decision_dialog_prov_required_roles";
    public static final String CERT_DECISION_DIALOG_REVOKE_PERM_OR_REQ_ROLES_DESC = "cert_decision_dialog_revoke_perm_or_req_roles_desc";
    public static final String CERT_DECISION_MITIGATE = "cert_decision_mitigate";
    public static final String CERT_DECISION_NO_PERM_REQ_ROLES_SELECTED = "cert_decision_no_perm_req_roles_selected";
    public static final String CERT_DECISION_REMEDIATE = "cert_decision_remediate";
    public static final String CERT_DECISION_REMEDIATE_ALL = "cert_decision_remediate_all";
    public static final String CERT_DECISION_REVOKE_ALL_ACCOUNTS = "cert_decision_revoke_all_accounts";
    public static final String CERT_DECISION_REVOKE_REQS_TBL_HDR_ROLE = "cert_decision_revoke_reqs_tbl_hdr_role";
    public static final String CERT_DECISION_REVOKE_REQS_TBL_HDR_TYPE = "cert_decision_revoke_reqs_tbl_hdr_type";
    public static final String CERT_DECISION_REVOKE_ROLE_TYPE_PERMITTED = "cert_decision_revoke_role_type_permitted";
    public static final String CERT_DECISION_REVOKE_ROLE_TYPE_REQUIRED = "cert_decision_revoke_role_type_required";
    public static final String CERT_DECISION_SECOND_PASS_LOADING = "cert_decision_second_pass_loading";
    public static final String CERT_DECISION_SECOND_PASS_LOADING_TITLE = "cert_decision_second_pass_loading_title";
    public static final String CERT_DECISION_SELECT_DECISION = "cert_decision_select_decision";
    public static final String CERT_DECISION_SELECT_PERMITTED_ROLES = "cert_decision_select_permitted_roles";
    public static final String CERT_DECISION_TITLE_PROVISION = "cert_decision_title_provision";
    public static final String CERT_DECISION_TITLE_REMEDIATE = "cert_decision_title_remediate";
    public static final String CERT_DECISION_TITLE_REVOKE_PERMS_AND_REQS = "cert_decision_title_revoke_perms_and_reqs";
    public static final String CERT_DECISION_VIOLATION_REMEDIATION_CANCEL = "cert_decision_violation_remediation_cancel";
    public static final String CERT_DECISION_VIOLATION_REMEDIATION_OK = "cert_decision_violation_remediation_ok";
    public static final String CERT_DECISION_VIOLATION_REMEDIATION_REMEDIATE = "cert_decision_violation_remediation_remediate";
    /**
     * "cert_decisions" sorts after every "cert_decision_" key because '_' sorts before 's'. A key
     * starting "cert_decision_" still belongs above this line.
     */
    public static final String CERT_DECISIONS = "cert_decisions";
    public static final String CERT_DELEGATE_ICON_TOOLTIP = "cert_delegate_icon_tooltip";
    public static final String CERT_DELEGATION_DESC = "cert_delegation_desc";
    public static final String CERT_DELEGATION_REVIEW_BUTTON_ACCEPT = "cert_delegation_review_button_accept";
    public static final String CERT_DELEGATION_REVIEW_BUTTON_CANCEL = "cert_delegation_review_button_cancel";
    public static final String CERT_DELEGATION_REVIEW_BUTTON_CONTINUE = "cert_delegation_review_button_continue";
    public static final String CERT_DELEGATION_REVIEW_BUTTON_REJECT = "cert_delegation_review_button_reject";
    public static final String CERT_DELEGATION_REVIEW_TITLE = "cert_delegation_review_title";
    public static final String CERT_DETAIL_DATAOWNER_GRID_TITLE = "cert_detail_dataowner_grid_title";
    public static final String CERT_DETAIL_VIOLATION_COL_OWNER = "cert_detail_violation_col_owner";
    public static final String CERT_DETAIL_VIOLATION_COL_POLICY = "cert_detail_violation_col_policy";
    public static final String CERT_DETAIL_VIOLATION_COL_RULE = "cert_detail_violation_col_rule";
    public static final String CERT_DETAIL_VIOLATION_COL_SUMMARY = "cert_detail_violation_col_summary";
    public static final String CERT_DETAILS_HDR_DUE_DATE = "cert_details_hdr_due_date";
    public static final String CERT_DIALOG_LOADING = "cert_dialog_loading";
    @MobileMessage
    public static final String CERT_EMAIL_CHILD_CERT = "cert_email_child_cert";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_CONFIRM_DIALOG_TEXT = "cert_entitlement_owner_bulk_entity_delegation_confirm_dialog_text";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_DIALOG_HELP_TEXT = "cert_entitlement_owner_bulk_entity_delegation_dialog_help_text";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_DIALOG_TITLE = "cert_entitlement_owner_bulk_entity_delegation_dialog_title";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TEXT = "cert_entitlement_owner_bulk_entity_delegation_nodelegation_dialog_text";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_DELEGATION_NODELEGATION_DIALOG_TITLE = "cert_entitlement_owner_bulk_entity_delegation_nodelegation_dialog_title";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_REASSIGN_DIALOG_HELP_TEXT = "cert_entitlement_owner_bulk_entity_reassign_dialog_help_text";
    @MobileMessage
    public static final String CERT_ENTITLEMENT_OWNER_BULK_ENTITY_REASSIGN_DIALOG_TITLE = "cert_entitlement_owner_bulk_entity_reassign_dialog_title";
    public static final String CERT_ENTITY_CLASSIFICATION_BUTTON_SAVE = "cert_entity_classification_button_save";
    public static final String CERT_ENTITY_DETECTED_ROLE_NEW = "cert_entity_detected_role_new";
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_DECISION = "cert_entity_detected_roles_hdr_decision";
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_DESCRIPTION = "cert_entity_detected_roles_hdr_description";
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_DUE_DATE = "cert_entity_detected_roles_hdr_due_date";
    public static final String CERT_ENTITY_DETECTED_ROLES_HDR_ROLE = "cert_entity_detected_roles_hdr_role";
    public static final String CERT_ENTITY_GRID_HDR_ACCT_GRP_DESC = "cert_entity_grid_hdr_acct_grp_desc";
    public static final String CERT_ENTITY_MISSING_REQ_ROLES = "cert_entity_missing_req_roles";
    public static final String CERT_ENTITY_NO_MATCHING_DETECTED_ROLES = "cert_entity_no_matching_detected_roles";
    public static final String CERT_ENTITY_SECTION_ROLES = "cert_entity_section_roles";
    public static final String CERT_ENTITY_TBL_HEADER_ROLE_TYPE = "cert_entity_tbl_header_role_type";
    public static final String CERT_ENTITY_TYPE_ACCOUNT_GRPS = "cert_entity_type_account_grps";
    public static final String CERT_ENTITY_TYPE_IDENTITIES = "cert_entity_type_identities";
    public static final String CERT_ENTITY_TYPE_ROLES = "cert_entity_type_roles";
    public static final String CERT_ERR_ACTIVE_PERIOD_DATE_PAST = "cert_err_active_period_date_past";
    public static final String CERT_ERR_CHALLENGE_PERIOD_DATE_PAST = "cert_err_challenge_period_date_past";
    public static final String CERT_ERR_REMEDIATION_PERIOD_DATE_PAST = "cert_err_remediation_period_date_past";
    public static final String CERT_EVENT_DELETED = "cert_event_deleted";
    public static final String CERT_EVENT_EVENT_OPTIONS_HEADER = "cert_event_event_options_header";
    public static final String CERT_EVENT_NEW_CERT_EVENT_BTN = "cert_event_new_cert_event_btn";
    public static final String CERT_EVENT_SAVED = "cert_event_saved";
    public static final String CERT_EVENT_TBL_HEADER_ATTRIBUTE_NAME = "cert_event_tbl_header_attribute_name";
    public static final String CERT_EVENT_TBL_HEADER_DISABLED = "cert_event_tbl_header_disabled";
    public static final String CERT_EVENT_TBL_HEADER_NAME = "cert_event_tbl_header_name";
    public static final String CERT_EVENT_TBL_HEADER_OWNER = "cert_event_tbl_header_owner";
    public static final String CERT_EVENT_TBL_HEADER_TYPE = "cert_event_tbl_header_type";
    public static final String CERT_EXCLUSIONS_BUTTON_SHOW_DESCRIPTIONS = "cert_exclusions_button_show_descriptions";
    public static final String CERT_EXCLUSIONS_BUTTON_SHOW_VALUES = "cert_exclusions_button_show_values";
    public static final String CERT_EXCLUSIONS_COL_ACCOUNT = "cert_exclusions_col_account";
    public static final String CERT_EXCLUSIONS_COL_ACCOUNT_GRP = "cert_exclusions_col_account_grp";
    public static final String CERT_EXCLUSIONS_COL_APPLICATION = "cert_exclusions_col_application";
    public static final String CERT_EXCLUSIONS_COL_DESC = "cert_exclusions_col_desc";
    public static final String CERT_EXCLUSIONS_COL_IDENTITY = "cert_exclusions_col_identity";
    public static final String CERT_EXCLUSIONS_COL_REASON = "cert_exclusions_col_reason";
    public static final String CERT_EXCLUSIONS_COL_ROLE = "cert_exclusions_col_role";
    public static final String CERT_EXCLUSIONS_COL_TYPE = "cert_exclusions_col_type";
    public static final String CERT_EXCLUSIONS_FILTER_BY_ACCOUNT_GROUP = "cert_exclusions_filter_by_account_group";
    public static final String CERT_EXCLUSIONS_FILTER_BY_DATA_OWNER = "cert_exclusions_filter_by_data_owner";
    public static final String CERT_EXCLUSIONS_FILTER_BY_IDENTITY = "cert_exclusions_filter_by_identity";
    public static final String CERT_EXCLUSIONS_FILTER_BY_ROLE = "cert_exclusions_filter_by_role";
    public static final String CERT_EXCLUSIONS_TITLE = "cert_exclusions_title";
    /**
     * These two forward keys are annotated. The keys after them return to unannotated.
     */
    @MobileMessage
    public static final String CERT_FORWARD_CHILD_CERT = "cert_forward_child_cert";
    @MobileMessage
    public static final String CERT_FORWARD_DIALOG_HELP_TEXT = "cert_forward_dialog_help_text";
    public static final String CERT_GEN_TERMINATED = "cert_gen_terminated";
    public static final String CERT_GRID_MULTIPLE_RELATED_VIOLATION = "cert_grid_multiple_related_violation";
    public static final String CERT_GRID_NO_ITEMS_FOUND = "cert_grid_no_items_found";
    public static final String CERT_GRID_SINGLE_RELATED_VIOLATION = "cert_grid_single_related_violation";
    public static final String CERT_GRP_BUTTON_ACTIVATE = "cert_grp_button_activate";
}
