package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for the identity pages.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each field of an interface is implicitly public, static and final, and each value here is a
     * compile-time String constant. Classes that use one copy the value into their own compiled
     * code, so changing a value without recompiling them leaves them using the old key. Any class
     * that implements this interface can use these names unqualified.
     */
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_ADMINISTRATOR = "identity_correlation_identity_grid_col_administrator";
    /**
     * Every value in this interface is distinct, so no two constants give the same key. A new
     * constant needs a value that is not already used.
     */
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_CORRELATED = "identity_correlation_identity_grid_col_correlated";
    /**
     * Apart from the two noted further down, each value is the constant name in lower case. For
     * example, IDENTITY_CORRELATION_IDENTITY_GRID_COL_EMAIL gives
     * "identity_correlation_identity_grid_col_email". This lets a constant be found by searching
     * for its key, and the other way round.
     */
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_EMAIL = "identity_correlation_identity_grid_col_email";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_FNAME = "identity_correlation_identity_grid_col_fname";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_INACTIVE = "identity_correlation_identity_grid_col_inactive";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_LAST_REFRESH = "identity_correlation_identity_grid_col_last_refresh";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_LNAME = "identity_correlation_identity_grid_col_lname";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_MGR = "identity_correlation_identity_grid_col_mgr";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_NAME = "identity_correlation_identity_grid_col_name";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_SOFTWARE_VERSION = "identity_correlation_identity_grid_col_software_version";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_COL_TYPE = "identity_correlation_identity_grid_col_type";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_LABEL_SEARCH = "identity_correlation_identity_grid_label_search";
    public static final String IDENTITY_CORRELATION_IDENTITY_GRID_TITLE = "identity_correlation_identity_grid_title";
    public static final String IDENTITY_CORRELATION_INST = "identity_correlation_inst";
    public static final String IDENTITY_CORRELATION_LINK_GRID_COL_ACCOUNT_CREATE_DATE = "identity_correlation_link_grid_col_account_create_date";
    public static final String IDENTITY_CORRELATION_LINK_GRID_COL_ACCOUNT_DISPLAY_NAME = "identity_correlation_link_grid_col_account_display_name";
    public static final String IDENTITY_CORRELATION_LINK_GRID_COL_ACCOUNT_ID = "identity_correlation_link_grid_col_account_id";
    public static final String IDENTITY_CORRELATION_LINK_GRID_LABEL_NAME_FILTER = "identity_correlation_link_grid_label_name_filter";
    public static final String IDENTITY_CORRELATION_LINK_GRID_LABEL_SEARCH = "identity_correlation_link_grid_label_search";
    public static final String IDENTITY_CORRELATION_LINK_GRID_LABEL_TYPE_FILTER = "identity_correlation_link_grid_label_type_filter";
    public static final String IDENTITY_CORRELATION_LINK_GRID_TITLE = "identity_correlation_link_grid_title";
    public static final String IDENTITY_CORRELATION_LINK_GRID_TYPE_FILTER_NO_OPTIONS = "identity_correlation_link_grid_type_filter_no_options";
    public static final String IDENTITY_CORRELATION_MISSING_ACCOUNT = "identity_correlation_missing_account";
    public static final String IDENTITY_CORRELATION_MISSING_TARGET_IDENTITY = "identity_correlation_missing_target_identity";
    public static final String IDENTITY_CORRELATION_PENDING_ACTIONS = "identity_correlation_pending_actions";
    public static final String IDENTITY_CORRELATION_PENDING_MOVE_FORMAT = "identity_correlation_pending_move_format";
    public static final String IDENTITY_CORRELATION_TARGET_LOCKED = "identity_correlation_target_locked";
    public static final String IDENTITY_CORRELATION_TITLE = "identity_correlation_title";
    public static final String IDENTITY_DETAIL_PANEL_TAB_APP_ACCOUNTS = "identity_detail_panel_tab_app_accounts";
    public static final String IDENTITY_DETAIL_PANEL_TAB_IDENTITY_ATTRIBUTES = "identity_detail_panel_tab_identity_attributes";
    public static final String IDENTITY_DETAIL_PANEL_TITLE = "identity_detail_panel_title";
    public static final String IDENTITY_EFFECTIVE_ACCESS_REPORT_ARG_ERROR_NO_IDENTITY = "identity_effective_access_report_arg_error_no_identity";
    public static final String IDENTITY_ENTITLEMENTS_ACCOUNTS = "identity_entitlements_accounts";
    public static final String IDENTITY_ENTITLEMENTS_AFTER_END_DATE = "identity_entitlements_after_end_date";
    public static final String IDENTITY_ENTITLEMENTS_AFTER_START_DATE = "identity_entitlements_after_start_date";
    public static final String IDENTITY_ENTITLEMENTS_AGGREGATION_STATE = "identity_entitlements_aggregation_state";
    public static final String IDENTITY_ENTITLEMENTS_AGGREGATION_STATE_DISCONNECTED_TOOLTIP = "identity_entitlements_aggregation_state_disconnected_tooltip";
    public static final String IDENTITY_ENTITLEMENTS_AGGREGATION_STATE_DISPLAY = "identity_entitlements_aggregation_state_display";
    public static final String IDENTITY_ENTITLEMENTS_AGGREGATION_TYPE = "identity_entitlements_aggregation_type";
    public static final String IDENTITY_ENTITLEMENTS_ALLOWED = "identity_entitlements_allowed";
    public static final String IDENTITY_ENTITLEMENTS_APPLICATIONS = "identity_entitlements_applications";
    public static final String IDENTITY_ENTITLEMENTS_ASSIGNED = "identity_entitlements_assigned";
    public static final String IDENTITY_ENTITLEMENTS_ASSIGNER = "identity_entitlements_assigner";
    public static final String IDENTITY_ENTITLEMENTS_BEFORE_END_DATE = "identity_entitlements_before_end_date";
    public static final String IDENTITY_ENTITLEMENTS_BEFORE_START_DATE = "identity_entitlements_before_start_date";
    public static final String IDENTITY_ENTITLEMENTS_BY_APPLICATION = "identity_entitlements_by_application";
    public static final String IDENTITY_ENTITLEMENTS_BY_NAME = "identity_entitlements_by_name";
    /**
     * This value is not the constant name in lower case, because it keeps the capital N in
     * "roleName". Java string comparison is case-sensitive, so lowercasing it would make it a
     * different key.
     */
    public static final String IDENTITY_ENTITLEMENTS_BY_ROLENAME = "identity_entitlements_by_roleName";
    public static final String IDENTITY_ENTITLEMENTS_CERT_DECISION = "identity_entitlements_cert_decision";
    public static final String IDENTITY_ENTITLEMENTS_CERT_DECISION_DATE = "identity_entitlements_cert_decision_date";
    public static final String IDENTITY_ENTITLEMENTS_CERT_GRAINULARITY = "identity_entitlements_cert_grainularity";
    public static final String IDENTITY_ENTITLEMENTS_CERT_INFO = "identity_entitlements_cert_info";
    public static final String IDENTITY_ENTITLEMENTS_CERT_LAST = "identity_entitlements_cert_last";
    public static final String IDENTITY_ENTITLEMENTS_CERT_LAST_DATE = "identity_entitlements_cert_last_date";
    public static final String IDENTITY_ENTITLEMENTS_CERT_MITIGATION_END_DATE = "identity_entitlements_cert_mitigation_end_date";
    public static final String IDENTITY_ENTITLEMENTS_CERT_NOT_FOUND = "identity_entitlements_cert_not_found";
    public static final String IDENTITY_ENTITLEMENTS_CERT_PENDING = "identity_entitlements_cert_pending";
    public static final String IDENTITY_ENTITLEMENTS_CERT_PENDING_DATE = "identity_entitlements_cert_pending_date";
    public static final String IDENTITY_ENTITLEMENTS_CERT_PENDING_NOT_FOUND = "identity_entitlements_cert_pending_not_found";
    public static final String IDENTITY_ENTITLEMENTS_CLASSIFICATIONS = "identity_entitlements_classifications";
    public static final String IDENTITY_ENTITLEMENTS_DETAILS = "identity_entitlements_details";
    public static final String IDENTITY_ENTITLEMENTS_DETAILS_INSTANCE = "identity_entitlements_details_instance";
    public static final String IDENTITY_ENTITLEMENTS_DIRECT = "identity_entitlements_direct";
    public static final String IDENTITY_ENTITLEMENTS_EFFECTIVE = "identity_entitlements_effective";
    public static final String IDENTITY_ENTITLEMENTS_EFFECTIVE_BY_VALUE = "identity_entitlements_effective_by_value";
    public static final String IDENTITY_ENTITLEMENTS_EFFECTIVE_ENTITLEMENTS = "identity_entitlements_effective_entitlements";
    public static final String IDENTITY_ENTITLEMENTS_GRANTED_BY_ROLE = "identity_entitlements_granted_by_role";
    public static final String IDENTITY_ENTITLEMENTS_HAS_PENDING_CERT = "identity_entitlements_has_pending_cert";
    public static final String IDENTITY_ENTITLEMENTS_HAS_PENDING_REQUEST = "identity_entitlements_has_pending_request";
    public static final String IDENTITY_ENTITLEMENTS_IS_DENY_PERMISSION = "identity_entitlements_is_deny_permission";
    public static final String IDENTITY_ENTITLEMENTS_LOADING_DETAILS = "identity_entitlements_loading_details";
    public static final String IDENTITY_ENTITLEMENTS_NO_CERTIFICATION = "identity_entitlements_no_certification";
    public static final String IDENTITY_ENTITLEMENTS_NO_REQUEST = "identity_entitlements_no_request";
    public static final String IDENTITY_ENTITLEMENTS_ONLY_ADDITIONAL = "identity_entitlements_only_additional";
    public static final String IDENTITY_ENTITLEMENTS_PENDING_CERT_INFO = "identity_entitlements_pending_cert_info";
    public static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST = "identity_entitlements_pending_request";
    public static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_DATE = "identity_entitlements_pending_request_date";
    public static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_ID = "identity_entitlements_pending_request_id";
    public static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_INFO = "identity_entitlements_pending_request_info";
    public static final String IDENTITY_ENTITLEMENTS_PENDING_REQUEST_NOT_FOUND = "identity_entitlements_pending_request_not_found";
    public static final String IDENTITY_ENTITLEMENTS_PERMISSION_ANNOTATION = "identity_entitlements_permission_annotation";
    public static final String IDENTITY_ENTITLEMENTS_REQUEST_DATE = "identity_entitlements_request_date";
    public static final String IDENTITY_ENTITLEMENTS_REQUEST_DETAILS = "identity_entitlements_request_details";
    public static final String IDENTITY_ENTITLEMENTS_REQUEST_DETAILS_NOT_FOUND = "identity_entitlements_request_details_not_found";
    public static final String IDENTITY_ENTITLEMENTS_REQUEST_ID = "identity_entitlements_request_id";
    public static final String IDENTITY_ENTITLEMENTS_REQUEST_INFO = "identity_entitlements_request_info";
    public static final String IDENTITY_ENTITLEMENTS_ROLE_ALLOWED = "identity_entitlements_role_allowed";
    public static final String IDENTITY_ENTITLEMENTS_ROLE_DETAILS = "identity_entitlements_role_details";
    public static final String IDENTITY_ENTITLEMENTS_ROLE_NOT_ALLOWED = "identity_entitlements_role_not_allowed";
    public static final String IDENTITY_ENTITLEMENTS_SELECT_NULL = "identity_entitlements_select_null";
    public static final String IDENTITY_ENTITLEMENTS_SOURCE = "identity_entitlements_source";
    public static final String IDENTITY_ENTITLEMENTS_SOURCE_ASSIGNED = "identity_entitlements_source_assigned";
    public static final String IDENTITY_ENTITLEMENTS_SOURCE_DETECTED = "identity_entitlements_source_detected";
    public static final String IDENTITY_ERR_SAVE_CHANGES_BAD_SESSION = "identity_err_save_changes_bad_session";
    public static final String IDENTITY_EVENT_COLUMN_CREATED = "identity_event_column_created";
    public static final String IDENTITY_EVENT_COLUMN_CREATOR = "identity_event_column_creator";
    public static final String IDENTITY_EVENT_COLUMN_DUE = "identity_event_column_due";
    public static final String IDENTITY_EVENT_COLUMN_SUMMARY = "identity_event_column_summary";
    public static final String IDENTITY_EVENTS = "identity_events";
    public static final String IDENTITY_FILTERS = "identity_filters";
    public static final String IDENTITY_FORM = "identity_form";
    public static final String IDENTITY_HISTORY_ACCOUNT = "identity_history_account";
    public static final String IDENTITY_HISTORY_ACTOR = "identity_history_actor";
    public static final String IDENTITY_HISTORY_APPLICATION = "identity_history_application";
    public static final String IDENTITY_HISTORY_ATTRIBUTE = "identity_history_attribute";
    public static final String IDENTITY_HISTORY_CONSTRAINT = "identity_history_constraint";
    public static final String IDENTITY_HISTORY_DECISION = "identity_history_decision";
    public static final String IDENTITY_HISTORY_DECISION_APPROVED = "identity_history_decision_approved";
    public static final String IDENTITY_HISTORY_DECISION_CLEARED = "identity_history_decision_cleared";
    public static final String IDENTITY_HISTORY_DECISION_COMMENTS = "identity_history_decision_comments";
    public static final String IDENTITY_HISTORY_DECISION_MITIGATED = "identity_history_decision_mitigated";
    public static final String IDENTITY_HISTORY_DECISION_REMEDIATED = "identity_history_decision_remediated";
    public static final String IDENTITY_HISTORY_END_DATE = "identity_history_end_date";
    public static final String IDENTITY_HISTORY_EXPORT_TITLE = "identity_history_export_title";
    public static final String IDENTITY_HISTORY_GRID_HDR_ACCOUNT = "identity_history_grid_hdr_account";
    public static final String IDENTITY_HISTORY_GRID_HDR_ACTOR = "identity_history_grid_hdr_actor";
    public static final String IDENTITY_HISTORY_GRID_HDR_APPLICATION = "identity_history_grid_hdr_application";
    public static final String IDENTITY_HISTORY_GRID_HDR_CERT_TYPE = "identity_history_grid_hdr_cert_type";
    public static final String IDENTITY_HISTORY_GRID_HDR_COMMENTS = "identity_history_grid_hdr_comments";
    public static final String IDENTITY_HISTORY_GRID_HDR_DESCRIPTION = "identity_history_grid_hdr_description";
    public static final String IDENTITY_HISTORY_GRID_HDR_ENTRY_DATE = "identity_history_grid_hdr_entry_date";
    public static final String IDENTITY_HISTORY_GRID_HDR_INSTANCE = "identity_history_grid_hdr_instance";
    public static final String IDENTITY_HISTORY_GRID_HDR_STATUS = "identity_history_grid_hdr_status";
    public static final String IDENTITY_HISTORY_GRID_SHOW_ICONS = "identity_history_grid_show_icons";
    public static final String IDENTITY_HISTORY_INSTANCE = "identity_history_instance";
    public static final String IDENTITY_HISTORY_POLICY = "identity_history_policy";
    public static final String IDENTITY_HISTORY_ROLE = "identity_history_role";
    public static final String IDENTITY_HISTORY_START_DATE = "identity_history_start_date";
    public static final String IDENTITY_HISTORY_TYPE = "identity_history_type";
    public static final String IDENTITY_HISTORY_TYPE_ALL = "identity_history_type_all";
    /**
     * The annotation applies only to this field. The neighbouring history keys do not carry it, so
     * a key that needs it must be annotated on its own.
     */
    @MobileMessage
    public static final String IDENTITY_HISTORY_TYPE_COMMENT = "identity_history_type_comment";
    public static final String IDENTITY_HISTORY_TYPE_ENTITLEMENT = "identity_history_type_entitlement";
    public static final String IDENTITY_HISTORY_TYPE_POLICY_VIOLATION = "identity_history_type_policy_violation";
    public static final String IDENTITY_HISTORY_TYPE_ROLE = "identity_history_type_role";
    public static final String IDENTITY_HISTORY_VALUE = "identity_history_value";
    public static final String IDENTITY_IQ = "identity_iq";
    public static final String IDENTITY_LAST_REFRESHED_ON = "identity_last_refreshed_on";
    public static final String IDENTITY_LCASE = "identity_lcase";
    public static final String IDENTITY_LIST_CLEARED = "identity_list_cleared";
    public static final String IDENTITY_LOCKED_OUT_ERROR = "identity_locked_out_error";
    public static final String IDENTITY_MOVE_CREATE_NEW_IDENTITY = "identity_move_create_new_identity";
    public static final String IDENTITY_MOVE_FORM_INSTR = "identity_move_form_instr";
    public static final String IDENTITY_MOVE_LINK_NEW_NAME = "identity_move_link_new_name";
    public static final String IDENTITY_MOVE_SELECT_IDENTITY = "identity_move_select_identity";
    public static final String IDENTITY_MOVE_SUCCESS = "identity_move_success";
    public static final String IDENTITY_NOT_FOUND = "identity_not_found";
    public static final String IDENTITY_NOT_REFRESHED = "identity_not_refreshed";
    public static final String IDENTITY_PROPS = "identity_props";
    public static final String IDENTITY_REQUEST_ATTRS = "identity_request_attrs";
    @MobileMessage
    public static final String IDENTITY_REQUEST_COMP_FAILURE = "identity_request_comp_failure";
    @MobileMessage
    public static final String IDENTITY_REQUEST_COMP_INCOMPLETE = "identity_request_comp_incomplete";
    @MobileMessage
    public static final String IDENTITY_REQUEST_COMP_PENDING = "identity_request_comp_pending";
    @MobileMessage
    public static final String IDENTITY_REQUEST_COMP_SUCCESS = "identity_request_comp_success";
    @MobileMessage
    public static final String IDENTITY_REQUEST_COMPLETED = "identity_request_completed";
    @MobileMessage
    public static final String IDENTITY_REQUEST_EXECUTING = "identity_request_executing";
    public static final String IDENTITY_REQUEST_FIELDS = "identity_request_fields";
    @MobileMessage
    public static final String IDENTITY_REQUEST_ITEM_COMP_STATUS_EXPANSION = "identity_request_item_comp_status_expansion";
    @MobileMessage
    public static final String IDENTITY_REQUEST_ITEM_COMP_STATUS_FILTERED = "identity_request_item_comp_status_filtered";
    @MobileMessage
    public static final String IDENTITY_REQUEST_ITEM_COMP_STATUS_REQUESTED = "identity_request_item_comp_status_requested";
    public static final String IDENTITY_REQUEST_NOT_FOUND = "identity_request_not_found";
    public static final String IDENTITY_REQUEST_SEARCH = "identity_request_search";
    public static final String IDENTITY_REQUEST_SEARCH_ATTRIBUTES = "identity_request_search_attributes";
    public static final String IDENTITY_REQUEST_SEARCH_BUTTON_CLEAR_SEARCH = "identity_request_search_button_clear_search";
    public static final String IDENTITY_REQUEST_SEARCH_BUTTON_RUN_SEARCH = "identity_request_search_button_run_search";
    public static final String IDENTITY_REQUEST_SEARCH_CONF_DELETE_WIN_TEXT = "identity_request_search_conf_delete_win_text";
    public static final String IDENTITY_REQUEST_SEARCH_CONF_DELETE_WIN_TITLE = "identity_request_search_conf_delete_win_title";
    public static final String IDENTITY_REQUEST_SEARCH_ERR_SELECT_ONE_COLUMN = "identity_request_search_err_select_one_column";
    public static final String IDENTITY_REQUEST_SEARCH_FIELDS_TO_DISPLAY = "identity_request_search_fields_to_display";
    public static final String IDENTITY_REQUEST_SEARCH_INST = "identity_request_search_inst";
    public static final String IDENTITY_REQUEST_SEARCH_TITLE = "identity_request_search_title";
    @MobileMessage
    public static final String IDENTITY_REQUEST_STATE_APPROVE = "identity_request_state_approve";
    @MobileMessage
    public static final String IDENTITY_REQUEST_STATE_FINALIZE = "identity_request_state_finalize";
    @MobileMessage
    public static final String IDENTITY_REQUEST_STATE_INITIALIZE = "identity_request_state_initialize";
    @MobileMessage
    public static final String IDENTITY_REQUEST_STATE_NOTIFY = "identity_request_state_notify";
    @MobileMessage
    public static final String IDENTITY_REQUEST_STATE_PROVISION = "identity_request_state_provision";
    @MobileMessage
    public static final String IDENTITY_REQUEST_TERMINATED = "identity_request_terminated";
    @MobileMessage
    public static final String IDENTITY_REQUEST_VERIFYING = "identity_request_verifying";
    public static final String IDENTITY_RISK_DESCRIPTION = "identity_risk_description";
    public static final String IDENTITY_RISK_NONE_FOUND = "identity_risk_none_found";
    public static final String IDENTITY_RISK_SCORES = "identity_risk_scores";
    public static final String IDENTITY_ROLE_COL_ACQUIRED = "identity_role_col_acquired";
    public static final String IDENTITY_ROLE_COL_ASSIGNED_BY = "identity_role_col_assigned_by";
    public static final String IDENTITY_ROLE_COL_ASSIGNMENT_NOTE = "identity_role_col_assignment_note";
    public static final String IDENTITY_ROLE_COL_CLASSIFICATIONS = "identity_role_col_classifications";
    public static final String IDENTITY_ROLE_COL_PERMITS = "identity_role_col_permits";
    /**
     * This value keeps the capital B in "permittedBy", so it is not the constant name in lower
     * case. A case-sensitive comparison treats the lowercased form as a different key.
     */
    public static final String IDENTITY_ROLE_COL_PERMITTEDBY = "identity_role_col_permittedBy";
    public static final String IDENTITY_SEARCH_ARE_YOU_SURE_DELETE_SEARCH = "identity_search_are_you_sure_delete_search";
    public static final String IDENTITY_SEARCH_BUTTON_ADV_SEARCH = "identity_search_button_adv_search";
    public static final String IDENTITY_SEARCH_BUTTON_CLEAR_SEARCH = "identity_search_button_clear_search";
    public static final String IDENTITY_SEARCH_BUTTON_RUN_SEARCH = "identity_search_button_run_search";
    public static final String IDENTITY_SEARCH_COMBO_TITLE = "identity_search_combo_title";
    public static final String IDENTITY_SEARCH_CONFIRM_DELETE_SEARCH = "identity_search_confirm_delete_search";
    public static final String IDENTITY_SEARCH_ERR_SELECT_IDENTITY_ACTIVITY = "identity_search_err_select_identity_activity";
    public static final String IDENTITY_SEARCH_ERR_SELECT_IDENTITY_CERT = "identity_search_err_select_identity_cert";
    public static final String IDENTITY_SEARCH_ERR_SELECT_IDENTITY_ROLE_MINING = "identity_search_err_select_identity_role_mining";
    public static final String IDENTITY_SEARCH_ERR_SELECT_ONE_COLUMN = "identity_search_err_select_one_column";
    public static final String IDENTITY_SEARCH_INST = "identity_search_inst";
    public static final String IDENTITY_SEARCH_RISK_ATTRIBUTES = "identity_search_risk_attributes";
    public static final String IDENTITY_SEARCH_SECTION_ENTITLEMENT_BREAKDOWN = "identity_search_section_entitlement_breakdown";
    public static final String IDENTITY_SEARCH_SECTION_ENTITLEMENTS = "identity_search_section_entitlements";
    public static final String IDENTITY_SEARCH_SECTION_FIELDS_TO_DISPLAY = "identity_search_section_fields_to_display";
    public static final String IDENTITY_SEARCH_SECTION_IDENTITY_ATTRIBUTES = "identity_search_section_identity_attributes";
    public static final String IDENTITY_SEARCH_SECTION_MULTI_VALUED = "identity_search_section_multi_valued";
    public static final String IDENTITY_SEARCH_SECTION_MULTI_VALUED_IDENTITY = "identity_search_section_multi_valued_identity";
    public static final String IDENTITY_SEARCH_SECTION_MULTI_VALUED_LINK = "identity_search_section_multi_valued_link";

}
