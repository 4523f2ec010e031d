package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constants whose string values are keys; the field names are only handles for code. Interface
 * fields are implicitly public static final, so each one is a compile-time constant. The compiler
 * copies that value into every class that reads it. A changed value therefore reaches a caller
 * only once that caller is recompiled, while a renamed field breaks callers at compile time.
 * Fields are ordered by their string values in ASCII order, not by field name, so place a new key
 * by its value.
 */
@Untraced
public interface MessageKeys {

    /**
     * The value is what is read at runtime. Most values are the field name in lowercase, but
     * several are not, so copy the exact value rather than deriving it from the name.
     */
    public static final String CERT_SCHEDULE_CONFIRM_RISKY_SCHEDULE_BODY = "cert_schedule_confirm_risky_schedule_body";

    public static final String CERT_SCHEDULE_CONFIRM_RISKY_SCHEDULE_TITLE = "cert_schedule_confirm_risky_schedule_title";

    public static final String CERT_SCHEDULE_RISK_ALL_INCLUDED_APPLICATIONS = "cert_schedule_risk_all_included_applications";

    public static final String CERT_SCHEDULE_RISK_GLOBAL_APPLICATION = "cert_schedule_risk_global_application";

    public static final String CERT_SCHEDULE_RISK_GLOBAL_MANAGER = "cert_schedule_risk_global_manager";

    public static final String CERT_SCHEDULE_RISK_GLOBAL_ROLE = "cert_schedule_risk_global_role";

    public static final String CERT_SCHEDULE_RISK_MULTIPLE_APPLICATIONS = "cert_schedule_risk_multiple_applications";

    public static final String CERT_SCHEDULE_RISK_MULTIPLE_INCLUDED_APPLICATIONS = "cert_schedule_risk_multiple_included_applications";

    public static final String CERT_SCHEDULE_RISK_ROLES_BY_TYPE = "cert_schedule_risk_roles_by_type";

    public static final String CERT_SCHEDULE_TASK_DESC = "cert_schedule_task_desc";

    public static final String CERT_SCHEDULE_TYPE_ACCOUNT_GRP_MEMB = "cert_schedule_type_account_grp_memb";

    public static final String CERT_SCHEDULE_TYPE_ACCOUNT_GRP_MEMB_GLOBAL = "cert_schedule_type_account_grp_memb_global";

    public static final String CERT_SCHEDULE_TYPE_ACCOUNT_GRP_PERMS = "cert_schedule_type_account_grp_perms";

    public static final String CERT_SCHEDULE_TYPE_ACCOUNT_GRP_PERMS_GLOBAL = "cert_schedule_type_account_grp_perms_global";

    public static final String CERT_SCHEDULE_TYPE_ADV = "cert_schedule_type_adv";

    public static final String CERT_SCHEDULE_TYPE_APP_OWNER = "cert_schedule_type_app_owner";

    public static final String CERT_SCHEDULE_TYPE_APP_OWNER_GLOBAL = "cert_schedule_type_app_owner_global";

    public static final String CERT_SCHEDULE_TYPE_DATA_OWNER = "cert_schedule_type_data_owner";

    public static final String CERT_SCHEDULE_TYPE_DATA_OWNER_GLOBAL = "cert_schedule_type_data_owner_global";

    public static final String CERT_SCHEDULE_TYPE_IDENTITY = "cert_schedule_type_identity";

    public static final String CERT_SCHEDULE_TYPE_MGR = "cert_schedule_type_mgr";

    public static final String CERT_SCHEDULE_TYPE_MGR_GLOBAL = "cert_schedule_type_mgr_global";

    public static final String CERT_SCHEDULE_TYPE_ROLE_COMP = "cert_schedule_type_role_comp";

    public static final String CERT_SCHEDULE_TYPE_ROLE_COMP_GLOBAL = "cert_schedule_type_role_comp_global";

    public static final String CERT_SCHEDULE_TYPE_ROLE_MEMB = "cert_schedule_type_role_memb";

    public static final String CERT_SCHEDULE_TYPE_ROLE_MEMB_GLOBAL = "cert_schedule_type_role_memb_global";

    /**
     * "cert_scheduled" comes after every "cert_schedule_..." value because '_' (0x5F) sorts before
     * 'd' (0x64).
     */
    public static final String CERT_SCHEDULED = "cert_scheduled";

    public static final String CERT_SCHEDULED_FOR_APP = "cert_scheduled_for_app";

    public static final String CERT_SCORER_TARGET_ID_NOT_CERTIFIED = "cert_scorer_target_id_not_certified";

    public static final String CERT_SCORER_TARGET_NOT_CERTIFIED_RECENTLY = "cert_scorer_target_not_certified_recently";

    public static final String CERT_SEARCH = "cert_search";

    public static final String CERT_SEARCH_BTN = "cert_search_btn";

    public static final String CERT_SEARCH_RESULTS = "cert_search_results";

    public static final String CERT_SEE_ENTITLEMENTS_GRANTED_TO_ROLE = "cert_see_entitlements_granted_to_role";

    public static final String CERT_SHORTNAME_ACT_GRP = "cert_shortname_act_grp";

    public static final String CERT_SHORTNAME_DATA_OWNER = "cert_shortname_data_owner";

    public static final String CERT_SHORTNAME_GENERIC = "cert_shortname_generic";

    public static final String CERT_SHORTNAME_GLOBAL = "cert_shortname_global";

    public static final String CERT_SHORTNAME_GLOBAL_OWNER = "cert_shortname_global_owner";

    public static final String CERT_SHORTNAME_IDENTITY = "cert_shortname_identity";

    public static final String CERT_SHORTNAME_OWNER = "cert_shortname_owner";

    public static final String CERT_SHORTNAME_REASSIGNMENT = "cert_shortname_reassignment";

    public static final String CERT_SHOW_ENTITLEMENT_DESC = "cert_show_entitlement_desc";

    public static final String CERT_SHOW_ENTITLEMENT_VALUE = "cert_show_entitlement_value";

    public static final String CERT_SHOW_IDENTITY_VIEW = "cert_show_identity_view";

    public static final String CERT_SHOW_LIST_VIEW = "cert_show_list_view";

    public static final String CERT_SHOW_WORKSHEET_VIEW = "cert_show_worksheet_view";

    public static final String CERT_SIGNOFF_UNSAVED_DECISIONS_CONFIRM = "cert_signoff_unsaved_decisions_confirm";

    public static final String CERT_STAT_COMPLETED = "cert_stat_completed";

    public static final String CERT_STAT_DELEGATED = "cert_stat_delegated";

    public static final String CERT_STAT_OPEN = "cert_stat_open";

    /**
     * "cert_status_report_options" comes after "cert_stat_open" because '_' sorts before 'u'. The
     * longer field name does not decide the order.
     */
    public static final String CERT_STATUS_REPORT_OPTIONS = "cert_status_report_options";

    public static final String CERT_SUB_CERT_ACTION = "cert_sub_cert_action";

    public static final String CERT_SUB_CERT_STATE_CERTIFICATION_REQUIRED = "cert_sub_cert_state_certification_required";

    public static final String CERT_SUB_CERT_STATE_CERTIFIED = "cert_sub_cert_state_certified";

    public static final String CERT_SUB_CERT_STATE_OVERDUE = "cert_sub_cert_state_overdue";

    /**
     * The annotation binds only to the single field directly below it. A new key needs its own
     * annotation if it should carry the same mark, and the order of fields has no bearing on it.
     */
    @MobileMessage
    public static final String CERT_TAGS = "cert_tags";

    public static final String CERT_TITLE_COMMENTS_DIALOG = "cert_title_comments_dialog";

    public static final String CERT_TYPE_ACCT_GRP_MEMBERSHIP = "cert_type_acct_grp_membership";

    public static final String CERT_TYPE_ACCT_GRP_PERMS = "cert_type_acct_grp_perms";

    public static final String CERT_TYPE_ACT_GRP = "cert_type_act_grp";

    public static final String CERT_TYPE_ADVANCED = "cert_type_advanced";

    public static final String CERT_TYPE_APP_OWNER = "cert_type_app_owner";

    public static final String CERT_TYPE_DATA_OWNER = "cert_type_data_owner";

    public static final String CERT_TYPE_FOCUSED = "cert_type_focused";

    public static final String CERT_TYPE_GLBL_ACCT_GRP_MEMBERSHIP = "cert_type_glbl_acct_grp_membership";

    public static final String CERT_TYPE_GLBL_ACCT_GRP_PERMS = "cert_type_glbl_acct_grp_perms";

    public static final String CERT_TYPE_IDENTITY = "cert_type_identity";

    public static final String CERT_TYPE_INDIVIDUAL = "cert_type_individual";

    public static final String CERT_TYPE_MGR = "cert_type_mgr";

    public static final String CERT_TYPE_ROLE_COMP = "cert_type_role_comp";

    public static final String CERT_TYPE_ROLE_MEMBER = "cert_type_role_member";

    @MobileMessage
    public static final String CERT_UNAUTHORIZED_ACCESS_EXCEPTION = "cert_unauthorized_access_exception";

    public static final String CERT_UNSAVED_ACCOUNT_GRP = "cert_unsaved_account_grp";

    public static final String CERT_UNSAVED_BIZ_ROLE = "cert_unsaved_biz_role";

    public static final String CERT_UNSAVED_DECISIONS = "cert_unsaved_decisions";

    public static final String CERT_UNSAVED_IDENTITY = "cert_unsaved_identity";

    public static final String CERT_WORKITEM_NAME = "cert_workitem_name";

    public static final String CERTIFICATION = "certification";

    /**
     * The value keeps an uppercase 'I', which the field name does not show, so "certificationitem"
     * would be a different string. It sorts before "certification_additional_reviews" because 'I'
     * (0x49) sorts before '_' (0x5F).
     */
    public static final String CERTIFICATIONITEM = "certificationItem";

    /**
     * Uppercase 'S' (0x53) also sorts before '_', so this value stays ahead of all the
     * "certification_..." values.
     */
    public static final String CERTIFICATIONSCORE = "certificationScore";

    @MobileMessage
    public static final String CERTIFICATION_ADDITIONAL_REVIEWS = "certification_additional_reviews";

    @MobileMessage
    public static final String CERTIFICATION_COMPLETED = "certification_completed";

    @MobileMessage
    public static final String CERTIFICATION_DECISION_COMMENT = "certification_decision_comment";

    public static final String CERTIFICATION_DELEGATION_CURRENT = "certification_delegation_current";

    public static final String CERTIFICATION_DELEGATION_PREVIOUS = "certification_delegation_previous";

    public static final String CERTIFICATION_DELEGATION_RETURNED = "certification_delegation_returned";

    public static final String CERTIFICATION_DIALOG_SIGN_OFF = "certification_dialog_sign_off";

    @MobileMessage
    public static final String CERTIFICATION_DUE = "certification_due";

    public static final String CERTIFICATION_ERROR_CONTINUOUS = "certification_error_continuous";

    @MobileMessage
    public static final String CERTIFICATION_ESIG_INFO = "certification_esig_info";

    public static final String CERTIFICATION_FOR_WORK_ITEM_DELETED = "certification_for_work_item_deleted";

    public static final String CERTIFICATION_HAS_NO_IDENTITIES = "certification_has_no_identities";

    public static final String CERTIFICATION_LCASE = "certification_lcase";

    @MobileMessage
    public static final String CERTIFICATION_OWNER = "certification_owner";

    @MobileMessage
    public static final String CERTIFICATION_PHASE = "certification_phase";

    @MobileMessage
    public static final String CERTIFICATION_PHASE_WITH_ARG = "certification_phase_with_arg";

    @MobileMessage
    public static final String CERTIFICATION_REVIEWS = "certification_reviews";

    @MobileMessage
    public static final String CERTIFICATION_REVOCATIONS = "certification_revocations";

    @MobileMessage
    public static final String CERTIFICATION_SIGNED_BY = "certification_signed_by";

    @MobileMessage
    public static final String CERTIFICATION_SIGNED_ON = "certification_signed_on";

    /**
     * "certifications" follows every "certification_..." value because '_' sorts before 's'.
     */
    public static final String CERTIFICATIONS = "certifications";

    public static final String CERTIFICATIONS_FOR = "certifications_for";

    public static final String CERTIFICATIONS_LCASE = "certifications_lcase";

    public static final String CERTIFIER = "certifier";

    @MobileMessage
    public static final String CERTIFY_ACCOUNT_DESC = "certify_account_desc";

    @MobileMessage
    public static final String CERTIFY_CHILD_ROLE_DESC = "certify_child_role_desc";

    @MobileMessage
    public static final String CERTIFY_ENTITLEMENT_DESC = "certify_entitlement_desc";

    @MobileMessage
    public static final String CERTIFY_ENTITY_DESC = "certify_entity_desc";

    @MobileMessage
    public static final String CERTIFY_PERMITTED_ROLE_DESC = "certify_permitted_role_desc";

    @MobileMessage
    public static final String CERTIFY_PROFILE_DESC = "certify_profile_desc";

    @MobileMessage
    public static final String CERTIFY_REQUIRED_ROLE_DESC = "certify_required_role_desc";

    @MobileMessage
    public static final String CERTIFY_ROLE_DESC = "certify_role_desc";

    @MobileMessage
    public static final String CERTIFY_ROLE_GRANT_CAPABILITY_DESC = "certify_role_grant_capability_desc";

    @MobileMessage
    public static final String CERTIFY_ROLE_GRANT_SCOPE_DESC = "certify_role_grant_scope_desc";

    @MobileMessage
    public static final String CERTIFY_VIOLATION_DESC = "certify_violation_desc";

    /**
     * "certifying_entity" follows "certify_violation_desc" because '_' sorts before 'i' at the
     * seventh character.
     */
    public static final String CERTIFYING_ENTITY = "certifying_entity";

    public static final String CET_SCHED_BACK_TO_CERT = "cet_sched_back_to_cert";

    public static final String CET_STATUS_GRP_NO_ACCESS_REVIEWS = "cet_status_grp_no_access_reviews";

    public static final String CHALLENGE_ACCEPTED = "challenge_accepted";

    public static final String CHALLENGE_ACCT_GRP_PERMS_WORKITEM_DESC = "challenge_acct_grp_perms_workitem_desc";

    public static final String CHALLENGE_DECISION_DIALOG_BUTTON_CANCEL = "challenge_decision_dialog_button_cancel";

    public static final String CHALLENGE_DECISION_DIALOG_BUTTON_SAVE = "challenge_decision_dialog_button_save";

    public static final String CHALLENGE_DECISION_DIALOG_CHALLENGER_COMMENTS = "challenge_decision_dialog_challenger_comments";

    public static final String CHALLENGE_DECISION_DIALOG_LABEL_COMMENTS = "challenge_decision_dialog_label_comments";

    public static final String CHALLENGE_DECISION_DIALOG_OPTION_ACCEPT = "challenge_decision_dialog_option_accept";

    public static final String CHALLENGE_DECISION_DIALOG_OPTION_REJECT = "challenge_decision_dialog_option_reject";

    public static final String CHALLENGE_DECISION_DIALOG_TITLE = "challenge_decision_dialog_title";

    public static final String CHALLENGE_REJECTED = "challenge_rejected";

    public static final String CHALLENGE_WORKITEM_DESC = "challenge_workitem_desc";

    public static final String CHANGE_FORWARDING_USER = "change_forwarding_user";

    public static final String CHANGE_ICON = "change_icon";

    public static final String CHANGE_PASSWORD = "change_password";

    public static final String CHANGE_SYSADMIN_PASSWORD_NOT_ALLOWED = "change_sysadmin_password_not_allowed";

    public static final String CHANGE_TYPE = "change_type";

    public static final String CHANGES = "changes";

    public static final String CHANGES_ADDED = "changes_added";

    public static final String CHANGES_DETECTED = "changes_detected";

    public static final String CHANGES_MODIFIED = "changes_modified";

    public static final String CHANGES_REMOVED = "changes_removed";

    public static final String CHAR_CERT_COMPLETION_ON_TIME = "char_cert_completion_on_time";

    public static final String CHAR_CERT_COMPLETION_TOTAL = "char_cert_completion_total";

    public static final String CHART_APP_RISK_SCORES_TITLE = "chart_app_risk_scores_title";

    public static final String CHART_CERT_DECISION_DELEGATION_GRP = "chart_cert_decision_delegation_grp";

    public static final String CHART_CERT_DECISION_MITIGATION_GRP = "chart_cert_decision_mitigation_grp";

    public static final String CHART_CERT_DECISION_REMEDIATION_GRP = "chart_cert_decision_remediation_grp";

    public static final String CHART_CERT_DECISION_TOTAL = "chart_cert_decision_total";

    public static final String CHART_MY_CERTS_DETAILS = "chart_my_certs_details";

    public static final String CHART_MY_CERTS_LABEL_EXPIRATION = "chart_my_certs_label_expiration";

    public static final String CHART_MY_CERTS_LABEL_IDENTITY = "chart_my_certs_label_identity";

    public static final String CHART_MY_CERTS_OPEN_CERTS = "chart_my_certs_open_certs";

    public static final String CHART_MY_CERTS_RANGE = "chart_my_certs_range";

    public static final String CHART_MY_CERTS_STATUS_CERTIFIED = "chart_my_certs_status_certified";

    public static final String CHART_MY_CERTS_STATUS_OPEN = "chart_my_certs_status_open";

    public static final String CHART_MY_CERTS_STATUS_OVERDUE = "chart_my_certs_status_overdue";

    public static final String CHART_MY_CERTS_TITLE = "chart_my_certs_title";

    public static final String CHART_NO_DATA = "chart_no_data";

    public static final String CHART_OPTIONS = "chart_options";

    public static final String CHART_SIGNOFF_STATUS_NO_SIGNOFFS_FOUND = "chart_signoff_status_no_signoffs_found";

    public static final String CHART_TYPE_AREA = "chart_type_area";

    public static final String CHART_TYPE_BAR = "chart_type_bar";

    public static final String CHART_TYPE_LINE = "chart_type_line";

    public static final String CHART_TYPE_STACKED_AREA = "chart_type_stacked_area";

    public static final String CHART_TYPE_STACKED_BAR = "chart_type_stacked_bar";

    public static final String CHECK_TASK_RESULTS_PG = "check_task_results_pg";

    public static final String CHILD_HIERARCHY = "child_hierarchy";

    public static final String CHOOSE_BATCH_FILE = "choose_batch_file";

    public static final String CHOOSE_SEARCH_OPTION = "choose_search_option";

    public static final String CLASSIFICATION = "classification";

    @MobileMessage
    public static final String CLASSIFICATIONS_TBL_HEADER_DESC = "classifications_tbl_header_desc";

    @MobileMessage
    public static final String CLASSIFICATIONS_TBL_HEADER_DISPLAY_NAME = "classifications_tbl_header_display_name";

    @MobileMessage
    public static final String CLASSIFICATIONS_TBL_HEADER_NAME = "classifications_tbl_header_name";

    @MobileMessage
    public static final String CLASSIFICATIONS_TBL_HEADER_ORIGIN = "classifications_tbl_header_origin";

    public static final String CLEAR_SEARCH_REPORT = "clear_search_report";

    public static final String CLEAR_WORKFLOW = "clear_workflow";

    public static final String CLEARING_DATA = "clearing_data";

    public static final String CLICK_TO_REVIEW_DELEGATES_DECISION = "click_to_review_delegates_decision";

    public static final String CLICK_TO_SAVE_UNSAVED_CHANGES = "click_to_save_unsaved_changes";

    public static final String CLICK_TO_SEE_ENTITLEMENTS_GRANTING_PROFILE = "click_to_see_entitlements_granting_profile";

    public static final String CLICK_TO_SEE_ENTITLEMENTS_GRANTING_ROLE = "click_to_see_entitlements_granting_role";

    public static final String CLICK_TO_SEE_HISTORY_WORK_ITEM = "click_to_see_history_work_item";

    public static final String CLICK_TO_SHOW_ROLE_DETAILS = "click_to_show_role_details";

    public static final String CLICK_TO_VIEW_ANALYSIS_TASK_RESULT = "click_to_view_analysis_task_result";

    public static final String CLICK_TO_VIEW_APP_ACCOUNT_DETAILS = "click_to_view_app_account_details";

    public static final String CLICK_TO_VIEW_APP_DETAILS = "click_to_view_app_details";

    public static final String CLICK_TO_VIEW_PENDING_CHANGE = "click_to_view_pending_change";

    public static final String CLICK_VIOLATION_DETAILS = "click_violation_details";

    public static final String CLONE_ROLE = "clone_role";

    public static final String CLOUD = "cloud";

    public static final String CLOUD_ADMIN_ACCESS = "cloud_admin_access";

    public static final String CLOUD_EDIT_ACCESS = "cloud_edit_access";

    public static final String CLOUD_GATEWAY_BOX_CONNECTOR_NEW_TOKENS_GENERATED = "cloud_gateway_box_connector_new_tokens_generated";

    public static final String CLOUD_NUM_RESOURCES = "cloud_num_resources";

    public static final String CLOUD_RESOURCE_ACCESS = "cloud_resource_access";

    public static final String CLOUD_RESOURCE_ACCESS_PATH = "cloud_resource_access_path";

    public static final String CLOUD_RESOURCE_ID = "cloud_resource_id";

    public static final String CLOUD_RESOURCE_LOCATION = "cloud_resource_location";

    public static final String CLOUD_RESOURCE_NAME = "cloud_resource_name";

    public static final String CLOUD_ROLE_NAME = "cloud_role_name";

    public static final String CLOUD_ROLES = "cloud_roles";

    public static final String CLOUD_SCOPE_NAME = "cloud_scope_name";

    public static final String CLOUD_SERVICE = "cloud_service";

    public static final String CLOUD_SERVICE_NAME = "cloud_service_name";

    public static final String CLOUD_SERVICES = "cloud_services";

    public static final String CLOUD_VIEW_ACCESS = "cloud_view_access";

    public static final String CM_LABEL_MODE = "cm_label_mode";

    public static final String CM_LABEL_THEME = "cm_label_theme";

    public static final String CM_MODE_PLAIN_TEXT = "cm_mode_plain_text";

    public static final String CM_THEME_CUSTOM = "cm_theme_custom";

    public static final String CM_THEME_NONE = "cm_theme_none";

    public static final String CM_TIP_FOLDING_TEXT = "cm_tip_folding_text";

    public static final String CM_TIP_FOLDING_TITLE = "cm_tip_folding_title";

    public static final String CM_TIP_INDENT_TEXT = "cm_tip_indent_text";

    public static final String CM_TIP_INDENT_TITLE = "cm_tip_indent_title";

    public static final String CM_TIP_LINE_NUMBER_TEXT = "cm_tip_line_number_text";

    public static final String CM_TIP_LINE_NUMBER_TITLE = "cm_tip_line_number_title";

    public static final String CM_TIP_LINE_WRAP_TEXT = "cm_tip_line_wrap_text";

    public static final String CM_TIP_LINE_WRAP_TITLE = "cm_tip_line_wrap_title";

    public static final String CM_WARNING_LARGE_FILE = "cm_warning_large_file";

    public static final String CNT_REMEDIATION_ITEM = "cnt_remediation_item";

    public static final String CNT_REMEDIATION_ITEMS = "cnt_remediation_items";

    public static final String COL_FORM_ACF2_APPNAME = "col_form_acf2_appname";

    public static final String COL_FORM_ACF2_PASSWORD = "col_form_acf2_password";

    public static final String COL_FORM_ACF2_SUBTITLE = "col_form_acf2_subtitle";

    /**
     * The value uses a camel-case "targetName". It precedes "col_form_acf2_targetType" because 'N'
     * sorts before 'T'.
     */
    public static final String COL_FORM_ACF2_TARGETNAME = "col_form_acf2_targetName";

    public static final String COL_FORM_ACF2_TARGETTYPE = "col_form_acf2_targetType";

    public static final String COL_FORM_ACF2_TITLE = "col_form_acf2_title";

    public static final String COL_FORM_ACF2_TYPE = "col_form_acf2_type";

    public static final String COL_FORM_ACF2_TYPE_NEXTKEYS = "col_form_acf2_type_nextkeys";

    public static final String COL_FORM_ACF2_TYPE_PREFIX = "col_form_acf2_type_prefix";

    public static final String COL_FORM_ACF2_USER = "col_form_acf2_user";

    public static final String COL_FORM_RACF_APPNAME = "col_form_racf_appname";

    public static final String COL_FORM_RACF_GETGENERIC = "col_form_racf_getgeneric";

    /**
     * A value that extends another value sorts after it. That is why "col_form_racf_getgeneric"
     * sits directly above this field and its "_no" and "_yes" siblings.
     */
    public static final String COL_FORM_RACF_GETGENERIC_BLANK = "col_form_racf_getgeneric_blank";

    public static final String COL_FORM_RACF_GETGENERIC_NO = "col_form_racf_getgeneric_no";

    public static final String COL_FORM_RACF_GETGENERIC_YES = "col_form_racf_getgeneric_yes";

    public static final String COL_FORM_RACF_GETTYPE = "col_form_racf_gettype";

    public static final String COL_FORM_RACF_GETTYPE_ID = "col_form_racf_gettype_id";

    public static final String COL_FORM_RACF_GETTYPE_PREFIX = "col_form_racf_gettype_prefix";

    public static final String COL_FORM_RACF_PASSWORD = "col_form_racf_password";

    public static final String COL_FORM_RACF_SUBTITLE = "col_form_racf_subtitle";

    /**
     * The camel case "targetName" here must match the value exactly. A lowercase "targetname" is a
     * distinct string.
     */
    public static final String COL_FORM_RACF_TARGETNAME = "col_form_racf_targetName";

    public static final String COL_FORM_RACF_TARGETTYPE = "col_form_racf_targetType";

    public static final String COL_FORM_RACF_TITLE = "col_form_racf_title";

    public static final String COL_FORM_RACF_USER = "col_form_racf_user";

    public static final String COL_FORM_RACF_VOLUME = "col_form_racf_volume";

    public static final String COL_FORM_SHAREPOINT_PASSWORD = "col_form_sharepoint_password";

    /**
     * The value ends in uppercase "URL". It sits above SITEFILTER because 'U' (0x55) sorts before
     * 'f' (0x66), even though "SITEFILTER" sorts first by field name.
     */
    public static final String COL_FORM_SHAREPOINT_SITEURL = "col_form_sharepoint_siteURL";

    /**
     * This field follows SITEURL only because ordering is by value, where lowercase sorts after
     * uppercase.
     */
    public static final String COL_FORM_SHAREPOINT_SITEFILTER = "col_form_sharepoint_sitefilter";

    public static final String COL_FORM_SHAREPOINT_SUBTITLE = "col_form_sharepoint_subtitle";

    public static final String COL_FORM_SHAREPOINT_TITLE = "col_form_sharepoint_title";

    /**
     * This is the last field because its value is the highest in ASCII order among the values
     * shown.
     */
    public static final String COL_FORM_SHAREPOINT_USER = "col_form_sharepoint_user";

}
