package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {
    /**
     * These are compile-time constant strings, so javac copies each value into every class that
     * reads it. If you change a value, recompile all of those classes; otherwise they keep the old
     * string.
     */
    public static final java.lang.String REPT_INPUT_UNCORRELATED_IDENT_REPORT_AUTH_APP_IDS = "rept_input_uncorrelated_ident_report_auth_app_ids";
    public static final java.lang.String REPT_INPUT_UNCORRELATED_IDENT_REPORT_CORRELATED_APPS = "rept_input_uncorrelated_ident_report_correlated_apps";
    public static final java.lang.String REPT_INPUT_USER_REPORT_APPS = "rept_input_user_report_apps";
    public static final java.lang.String REPT_INPUT_USER_REPORT_BIZ_ROLES = "rept_input_user_report_biz_roles";
    public static final java.lang.String REPT_INPUT_USER_REPORT_CAPABILITIES = "rept_input_user_report_capabilities";
    public static final java.lang.String REPT_INPUT_USER_REPORT_DISPLAY_SCOPES_CAPS = "rept_input_user_report_display_scopes_caps";
    public static final java.lang.String REPT_INPUT_USER_REPORT_EMAIL = "rept_input_user_report_email";
    public static final java.lang.String REPT_INPUT_USER_REPORT_FNAME = "rept_input_user_report_fname";
    public static final java.lang.String REPT_INPUT_USER_REPORT_GROUP_FACTORY = "rept_input_user_report_group_factory";
    public static final java.lang.String REPT_INPUT_USER_REPORT_IDENTITIES = "rept_input_user_report_identities";
    public static final java.lang.String REPT_INPUT_USER_REPORT_INACTIVE = "rept_input_user_report_inactive";
    public static final java.lang.String REPT_INPUT_USER_REPORT_IPOPS = "rept_input_user_report_ipops";
    /**
     * The date filters come in groups: USE_LAST_LOGIN, LAST_LOGIN, LAST_LOGIN_TYPE and
     * NO_LAST_LOGIN. LAST_REFRESH, violation date and work item expiration follow the same
     * pattern. When you add a date filter, add every member of its group.
     */
    public static final java.lang.String REPT_INPUT_USER_REPORT_LAST_LOGIN = "rept_input_user_report_last_login";
    public static final java.lang.String REPT_INPUT_USER_REPORT_LAST_LOGIN_TYPE = "rept_input_user_report_last_login_type";
    public static final java.lang.String REPT_INPUT_USER_REPORT_LAST_REFRESH = "rept_input_user_report_last_refresh";
    public static final java.lang.String REPT_INPUT_USER_REPORT_LAST_REFRESH_TYPE = "rept_input_user_report_last_refresh_type";
    public static final java.lang.String REPT_INPUT_USER_REPORT_LNAME = "rept_input_user_report_lname";
    public static final java.lang.String REPT_INPUT_USER_REPORT_MGRS = "rept_input_user_report_mgrs";
    /**
     * The NO_ keys stand apart from the plain keys of the same subject. For example, NO_BIZ_ROLES
     * is a different string from BIZ_ROLES, and the two must not be merged.
     */
    public static final java.lang.String REPT_INPUT_USER_REPORT_NO_BIZ_ROLES = "rept_input_user_report_no_biz_roles";
    public static final java.lang.String REPT_INPUT_USER_REPORT_NO_LAST_LOGIN = "rept_input_user_report_no_last_login";
    public static final java.lang.String REPT_INPUT_USER_REPORT_NO_LAST_REFRESH = "rept_input_user_report_no_last_refresh";
    public static final java.lang.String REPT_INPUT_USER_REPORT_SCOPES_CAPS = "rept_input_user_report_scopes_caps";
    public static final java.lang.String REPT_INPUT_USER_REPORT_USE_INACTIVE = "rept_input_user_report_use_inactive";
    public static final java.lang.String REPT_INPUT_USER_REPORT_USE_LAST_LOGIN = "rept_input_user_report_use_last_login";
    public static final java.lang.String REPT_INPUT_USER_REPORT_USE_LAST_REFRESH = "rept_input_user_report_use_last_refresh";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_ACTIVE = "rept_input_violation_report_active";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_BIZ_ROLES = "rept_input_violation_report_biz_roles";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_IDENTITIES = "rept_input_violation_report_identities";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_INACTIVE = "rept_input_violation_report_inactive";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_POLICIES = "rept_input_violation_report_policies";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_RULES = "rept_input_violation_report_rules";
    /**
     * STATUS is the label for the violation status input, and STATUS_ACTIVE, STATUS_ALL and
     * STATUS_COMPLETE are its choices. Each choice needs its own distinct key.
     */
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_STATUS = "rept_input_violation_report_status";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_STATUS_ACTIVE = "rept_input_violation_report_status_active";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_STATUS_ALL = "rept_input_violation_report_status_all";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_STATUS_COMPLETE = "rept_input_violation_report_status_complete";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_USE_VIOLATION_DATE = "rept_input_violation_report_use_violation_date";
    public static final java.lang.String REPT_INPUT_VIOLATION_REPORT_VIOLATION_DATE = "rept_input_violation_report_violation_date";
    /**
     * EXP_DT, EXP_DT_TYPE, NO_EXP_DT and USE_EXP_DT form the expiration date group for work items.
     * This matches the last-login and last-refresh groups of the user report.
     */
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_EXP_DT = "rept_input_work_item_report_exp_dt";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_EXP_DT_TYPE = "rept_input_work_item_report_exp_dt_type";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_NO_EXP_DT = "rept_input_work_item_report_no_exp_dt";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_OWNERS = "rept_input_work_item_report_owners";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_PRIORITY = "rept_input_work_item_report_priority";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_REMINDERS = "rept_input_work_item_report_reminders";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_REQUESTERS = "rept_input_work_item_report_requesters";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_STATES = "rept_input_work_item_report_states";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_STATUS = "rept_input_work_item_report_status";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_TYPES = "rept_input_work_item_report_types";
    public static final java.lang.String REPT_INPUT_WORK_ITEM_REPORT_USE_EXP_DT = "rept_input_work_item_report_use_exp_dt";
    public static final java.lang.String REPT_LCM_ACCESS_REQUEST_CHART_TITLE = "rept_lcm_access_request_chart_title";
    public static final java.lang.String REPT_LCM_ACCOUNT_REQUEST_PARAMETERS = "rept_lcm_account_request_parameters";
    public static final java.lang.String REPT_LCM_ACCOUNT_REQUEST_STATUS_AUDIT_TITLE = "rept_lcm_account_request_status_audit_title";
    public static final java.lang.String REPT_LCM_ACCOUNT_REQUEST_STATUS_TITLE = "rept_lcm_account_request_status_title";
    public static final java.lang.String REPT_LCM_ATTRIBUTE_REQUEST_STATUS_AUDIT_TITLE = "rept_lcm_attribute_request_status_audit_title";
    public static final java.lang.String REPT_LCM_ATTRIBUTE_REQUEST_STATUS_TITLE = "rept_lcm_attribute_request_status_title";
    public static final java.lang.String REPT_LCM_EDIT_IDENTITY_REQUEST_PARAMETERS = "rept_lcm_edit_identity_request_parameters";
    public static final java.lang.String REPT_LCM_ENTITLEMENT_REQUEST_PARAMETERS = "rept_lcm_entitlement_request_parameters";
    public static final java.lang.String REPT_LCM_ENTITLEMENT_REQUEST_STATUS_AUDIT_TITLE = "rept_lcm_entitlement_request_status_audit_title";
    public static final java.lang.String REPT_LCM_ENTITLEMENT_REQUEST_STATUS_TITLE = "rept_lcm_entitlement_request_status_title";
    public static final java.lang.String REPT_LCM_IDENTITY_CREATE_REQUEST_STATUS_AUDIT_TITLE = "rept_lcm_identity_create_request_status_audit_title";
    public static final java.lang.String REPT_LCM_IDENTITY_CREATE_REQUEST_STATUS_TITLE = "rept_lcm_identity_create_request_status_title";
    public static final java.lang.String REPT_LCM_IDENTITY_REQUEST_PARAMETERS = "rept_lcm_identity_request_parameters";
    public static final java.lang.String REPT_LCM_PASSWORD_MANAGEMENT_REQUESTS_PARAMETERS = "rept_lcm_password_management_requests_parameters";
    public static final java.lang.String REPT_LCM_REGISTRATION_REQUEST_STATUS_TITLE = "rept_lcm_registration_request_status_title";
    public static final java.lang.String REPT_LCM_REGISTRATION_REQUESTS_PARAMETERS = "rept_lcm_registration_requests_parameters";
    /**
     * These REQUEST_COMPLETE_OP_ keys and the REQUEST_STATUS_OP_ keys further down name the same
     * nine operations. If you add or remove an operation in one family, check the other.
     */
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_ADD_ENTITLEMENT = "rept_lcm_request_complete_op_add_entitlement";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_ADD_ROLE = "rept_lcm_request_complete_op_add_role";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_CREATE_IDENTITY = "rept_lcm_request_complete_op_create_identity";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_DISABLE_ACCOUNT = "rept_lcm_request_complete_op_disable_account";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_REM_ACCOUNT = "rept_lcm_request_complete_op_rem_account";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_REM_ENTITLEMENT = "rept_lcm_request_complete_op_rem_entitlement";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_REM_ROLE = "rept_lcm_request_complete_op_rem_role";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_UNLOCK_ACCOUNT = "rept_lcm_request_complete_op_unlock_account";
    public static final java.lang.String REPT_LCM_REQUEST_COMPLETE_OP_UPDATE_IDENTITY = "rept_lcm_request_complete_op_update_identity";
    public static final java.lang.String REPT_LCM_REQUEST_OLD_NEW_VAL = "rept_lcm_request_old_new_val";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_ATTR_SUMMARY_TEXT = "rept_lcm_request_status_attr_summary_text";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_AUDIT_SUMMARY_TITLE = "rept_lcm_request_status_audit_summary_title";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ACCOUNT = "rept_lcm_request_status_col_account";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_APP = "rept_lcm_request_status_col_app";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_APPROVER = "rept_lcm_request_status_col_approver";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ATTACHMENTS_COUNT = "rept_lcm_request_status_col_attachments_count";
    /**
     * The entries are ordered by string value in ASCII order, so "attr", "attr_summary" and
     * "attr_value" come before "attribute", because '_' sorts below letters. Keep that order when
     * inserting so the list stays searchable. Order has no effect on the values.
     */
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ATTR = "rept_lcm_request_status_col_attr";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ATTR_SUMMARY = "rept_lcm_request_status_col_attr_summary";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ATTR_VALUE = "rept_lcm_request_status_col_attr_value";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ATTRIBUTE = "rept_lcm_request_status_col_attribute";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_CLASSIFICATIONS = "rept_lcm_request_status_col_classifications";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_COMMENTS = "rept_lcm_request_status_col_comments";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_COMPLETION_COMMENTS = "rept_lcm_request_status_col_completion_comments";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_COMPLETION_DATE = "rept_lcm_request_status_col_completion_date";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ENGINE = "rept_lcm_request_status_col_engine";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT = "rept_lcm_request_status_col_entitlement";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT_DESCRIPTION = "rept_lcm_request_status_col_entitlement_description";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ENTITLEMENT_VALUE = "rept_lcm_request_status_col_entitlement_value";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_IDENTITY = "rept_lcm_request_status_col_identity";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_IIQ_ELEVATED_ACCESS = "rept_lcm_request_status_col_iiq_elevated_access";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_OPERATION = "rept_lcm_request_status_col_operation";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_OWNER = "rept_lcm_request_status_col_owner";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_PROVISIONING_STATUS = "rept_lcm_request_status_col_provisioning_status";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION = "rept_lcm_request_status_col_recommendation";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION_REASONS = "rept_lcm_request_status_col_recommendation_reasons";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_RECOMMENDATION_TIMESTAMP = "rept_lcm_request_status_col_recommendation_timestamp";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_REJECTER = "rept_lcm_request_status_col_rejecter";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_REQUEST_DATE = "rept_lcm_request_status_col_request_date";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_REQUEST_ID = "rept_lcm_request_status_col_request_id";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_REQUESTED_FOR = "rept_lcm_request_status_col_requested_for";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_REQUESTER = "rept_lcm_request_status_col_requester";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_REQUESTER_COMMENTS = "rept_lcm_request_status_col_requester_comments";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_ROLE = "rept_lcm_request_status_col_role";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_SOURCE = "rept_lcm_request_status_col_source";
    /**
     * SOURCE_DIRECT, SOURCE_EXPANSION and SOURCE_FILTERED are the values that go under the SOURCE
     * column key above them.
     */
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_SOURCE_DIRECT = "rept_lcm_request_status_col_source_direct";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_SOURCE_EXPANSION = "rept_lcm_request_status_col_source_expansion";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_SOURCE_FILTERED = "rept_lcm_request_status_col_source_filtered";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_STATUS = "rept_lcm_request_status_col_status";
    /**
     * These two pending states sit under the STATUS column key. They are separate from the STAT_
     * values further down.
     */
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_STATUS_PENDING_COMPLETION = "rept_lcm_request_status_col_status_pending_completion";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_STATUS_PENDING_PROVISION = "rept_lcm_request_status_col_status_pending_provision";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_COL_WORK_ITEM_COMMENTS = "rept_lcm_request_status_col_work_item_comments";
    /**
     * This is the same operation set as the REQUEST_COMPLETE_OP_ family, under a different prefix.
     * Both families have to keep distinct values.
     */
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_ADD_ENTITLEMENT = "rept_lcm_request_status_op_add_entitlement";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_ADD_ROLE = "rept_lcm_request_status_op_add_role";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_CREATE_IDENTITY = "rept_lcm_request_status_op_create_identity";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_DISABLE_ACCOUNT = "rept_lcm_request_status_op_disable_account";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_REM_ACCOUNT = "rept_lcm_request_status_op_rem_account";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_REM_ENTITLEMENT = "rept_lcm_request_status_op_rem_entitlement";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_REM_ROLE = "rept_lcm_request_status_op_rem_role";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_UNLOCK_ACCOUNT = "rept_lcm_request_status_op_unlock_account";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_OP_UPDATE_IDENTITY = "rept_lcm_request_status_op_update_identity";
    /**
     * This is the full set of request status labels. Each value must stay unique, because two
     * constants with one string would show the same text.
     */
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_APPROVED = "rept_lcm_request_status_stat_approved";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_CANCELLED = "rept_lcm_request_status_stat_cancelled";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_COMPLETED = "rept_lcm_request_status_stat_completed";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_FAILED = "rept_lcm_request_status_stat_failed";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_FINISHED = "rept_lcm_request_status_stat_finished";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_PENDING = "rept_lcm_request_status_stat_pending";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_STAT_REJECTED = "rept_lcm_request_status_stat_rejected";
    public static final java.lang.String REPT_LCM_REQUEST_STATUS_SUMMARY_TITLE = "rept_lcm_request_status_summary_title";
    public static final java.lang.String REPT_LCM_ROLE_REQUEST_STATUS_AUDIT_TITLE = "rept_lcm_role_request_status_audit_title";
    public static final java.lang.String REPT_LCM_ROLE_REQUEST_STATUS_TITLE = "rept_lcm_role_request_status_title";
    /**
     * Keys starting "rept_member_cert" are grouped by the infix after that prefix: COL_ for
     * columns, ENTITLEMENT_TYPE_ for item kinds, STATUS_ for states.
     */
    public static final java.lang.String REPT_MEMBER_CERT_ALLOWED = "rept_member_cert_allowed";
    public static final java.lang.String REPT_MEMBER_CERT_COL_ACCESS_REVIEW = "rept_member_cert_col_access_review";
    public static final java.lang.String REPT_MEMBER_CERT_COL_ACCOUNT = "rept_member_cert_col_account";
    public static final java.lang.String REPT_MEMBER_CERT_COL_CERT_GRP_NAME = "rept_member_cert_col_cert_grp_name";
    public static final java.lang.String REPT_MEMBER_CERT_COL_CERT_NAME = "rept_member_cert_col_cert_name";
    public static final java.lang.String REPT_MEMBER_CERT_COL_DECIDER = "rept_member_cert_col_decider";
    public static final java.lang.String REPT_MEMBER_CERT_COL_DECIDER_ACTION_COMMENTS = "rept_member_cert_col_decider_action_comments";
    public static final java.lang.String REPT_MEMBER_CERT_COL_DECIDER_COMMENTS = "rept_member_cert_col_decider_comments";
    public static final java.lang.String REPT_MEMBER_CERT_COL_DECISION = "rept_member_cert_col_decision";
    public static final java.lang.String REPT_MEMBER_CERT_COL_EXCLUSION_EXPLANATION = "rept_member_cert_col_exclusion_explanation";
    public static final java.lang.String REPT_MEMBER_CERT_COL_REVOKED = "rept_member_cert_col_revoked";
    public static final java.lang.String REPT_MEMBER_CERT_COL_ROLE = "rept_member_cert_col_role";
    public static final java.lang.String REPT_MEMBER_CERT_COL_STATUS = "rept_member_cert_col_status";
    public static final java.lang.String REPT_MEMBER_CERT_COL_TAGS = "rept_member_cert_col_tags";
    /**
     * EXCEPTION, ROLE and VIOLATION are the three entitlement type labels in this report. If you
     * add a type, use the same ENTITLEMENT_TYPE_ prefix.
     */
    public static final java.lang.String REPT_MEMBER_CERT_ENTITLEMENT_TYPE_EXCEPTION = "rept_member_cert_entitlement_type_exception";
    public static final java.lang.String REPT_MEMBER_CERT_ENTITLEMENT_TYPE_ROLE = "rept_member_cert_entitlement_type_role";
    public static final java.lang.String REPT_MEMBER_CERT_ENTITLEMENT_TYPE_VIOLATION = "rept_member_cert_entitlement_type_violation";
    public static final java.lang.String REPT_MEMBER_CERT_REMED_COMPLETED = "rept_member_cert_remed_completed";
    public static final java.lang.String REPT_MEMBER_CERT_REVOKED = "rept_member_cert_revoked";
    public static final java.lang.String REPT_MEMBER_CERT_STATUS_EXCLUDED = "rept_member_cert_status_excluded";
    public static final java.lang.String REPT_MEMBER_CERT_TITLE = "rept_member_cert_title";
    /**
     * Keys starting "rept_miti_" come before the "rept_mitigations_" keys because '_' sorts below
     * 'g'. They are a separate prefix and are not abbreviations of the longer keys.
     */
    public static final java.lang.String REPT_MITI_FILTER_ACTORS = "rept_miti_filter_actors";
    public static final java.lang.String REPT_MITI_FILTER_EXP_DATE = "rept_miti_filter_exp_date";
    public static final java.lang.String REPT_MITI_FILTER_IDENTITIES = "rept_miti_filter_identities";
    public static final java.lang.String REPT_MITI_FILTER_ROLES = "rept_miti_filter_roles";
    public static final java.lang.String REPT_MITI_SECTION_LABEL = "rept_miti_section_label";
    /**
     * "ent_item" sorts before "entitlement_attr" because '_' is lower than 'i'. That explains why
     * this item key sits above the entitlement keys.
     */
    public static final java.lang.String REPT_MITIGATIONS_ENT_ITEM = "rept_mitigations_ent_item";
    public static final java.lang.String REPT_MITIGATIONS_ENTITLEMENT_ATTR = "rept_mitigations_entitlement_attr";
    public static final java.lang.String REPT_MITIGATIONS_ENTITLEMENT_ATTR_VALUE = "rept_mitigations_entitlement_attr_value";
    public static final java.lang.String REPT_MITIGATIONS_ENTITLEMENTS_APP = "rept_mitigations_entitlements_app";
    public static final java.lang.String REPT_MITIGATIONS_ENTITLEMENTS_PERMS = "rept_mitigations_entitlements_perms";
    public static final java.lang.String REPT_MITIGATIONS_ENTITLEMENTS_TITLE = "rept_mitigations_entitlements_title";
    /**
     * The GRID_COL_ keys are column headers and the LABEL_ keys below are field labels. Some
     * subjects, such as expiration and identity, appear in both with different values, so do not
     * reuse one for the other.
     */
    public static final java.lang.String REPT_MITIGATIONS_GRID_COL_EXPIRATION = "rept_mitigations_grid_col_expiration";
    public static final java.lang.String REPT_MITIGATIONS_GRID_COL_IDENTITY = "rept_mitigations_grid_col_identity";
    public static final java.lang.String REPT_MITIGATIONS_GRID_COL_ITEM = "rept_mitigations_grid_col_item";
    public static final java.lang.String REPT_MITIGATIONS_GRID_COL_MANAGER = "rept_mitigations_grid_col_manager";
    public static final java.lang.String REPT_MITIGATIONS_GRID_COL_MITIGATOR = "rept_mitigations_grid_col_mitigator";
    public static final java.lang.String REPT_MITIGATIONS_GRID_COL_TYPE = "rept_mitigations_grid_col_type";
    public static final java.lang.String REPT_MITIGATIONS_GRID_TITLE = "rept_mitigations_grid_title";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_ACTION = "rept_mitigations_label_action";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_CERTIFICATION_TYPE = "rept_mitigations_label_certification_type";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_COMMENTS = "rept_mitigations_label_comments";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_DESCRIPTION = "rept_mitigations_label_description";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_EXPIRATION = "rept_mitigations_label_expiration";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_IDENTITY = "rept_mitigations_label_identity";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_LAST_ACTION_DATE = "rept_mitigations_label_last_action_date";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_MITIGATOR = "rept_mitigations_label_mitigator";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_PROCESS = "rept_mitigations_label_process";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_ROLE = "rept_mitigations_label_role";
    public static final java.lang.String REPT_MITIGATIONS_LABEL_TYPE = "rept_mitigations_label_type";
    public static final java.lang.String REPT_MITIGATIONS_ROLE_ITEM = "rept_mitigations_role_item";
    public static final java.lang.String REPT_MITIGATIONS_ROLE_TITLE = "rept_mitigations_role_title";
}
