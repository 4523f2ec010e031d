package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * A collection of constants representing message keys. 
 *
 */
@Untraced
public interface MessageKeys {

    /*************************************************************************
     *
     * Members
     *
     ************************************************************************/

    ////////////////////////////////
    // Certification (Common)
    ////////////////////////////////

    /** Certification item types */
    @MobileMessage
    public static final String CERT_ITEM_TYPE_GRANTED_IIQ_CAPABILITY = "cert_item_type_granted_iiq_capability";
    @MobileMessage
    public static final String CERT_ITEM_TYPE_GRANTED_IIQ_SCOPE = "cert_item_type_granted_iiq_scope";
    @MobileMessage
    public static final String CERT_ITEM_TYPE_PERMITTED_ROLE = "cert_item_type_permitted_role";
    @MobileMessage
    public static final String CERT_ITEM_TYPE_PROFILE = "cert_item_type_profile";
    @MobileMessage
    public static final String CERT_ITEM_TYPE_REQUIRED_ROLE = "cert_item_type_required_role";
    @MobileMessage
    public static final String CERT_ITEM_TYPE_VIOLATION = "cert_item_type_violation";

    /** Certification item history grid */
    public static final String CERT_ITEM_VIEW_HIST_GRID_DECISION_DELEGATED = "cert_item_view_hist_grid_decision_delegated";
    public static final String CERT_ITEM_VIEW_HIST_GRID_HDR_ACTION = "cert_item_view_hist_grid_hdr_action";
    public static final String CERT_ITEM_VIEW_HIST_GRID_HDR_ACTOR = "cert_item_view_hist_grid_hdr_actor";
    public static final String CERT_ITEM_VIEW_HIST_GRID_HDR_COMMENTS = "cert_item_view_hist_grid_hdr_comments";
    public static final String CERT_ITEM_VIEW_HIST_GRID_HDR_DATE = "cert_item_view_hist_grid_hdr_date";
    public static final String CERT_ITEM_VIEW_HIST_GRID_HDR_TARGET = "cert_item_view_hist_grid_hdr_target";
    public static final String CERT_ITEM_VIEW_HIST_GRID_NO_RESULTS = "cert_item_view_hist_grid_no_results";
    public static final String CERT_ITEM_VIEW_HIST_GRID_TITLE = "cert_item_view_hist_grid_title";

    /** Profile details */
    public static final String CERT_PROFILE_DETAILS = "cert_profile_details";

    public static final String CERT_PROFILE_DESCRIPTION = "cert_profile_description";

    public static final String CERT_PROFILE_PERMISSIONS = "cert_profile_permissions";

    public static final String CERT_PROFILE_FILTERS = "cert_profile_filters";


    public static final String CERT_PROPS = "cert_props";

    public static final String CERT_LINK_SUBORD_ACCESS_REVS = "cert_link_subord_access_revs";

    public static final String CERT_REQUIRES_COMPLETE_BEFORE_SIGN = "cert_requires_complete_before_sign";

    /** Certification locking */
    public static final String CERT_LOCKED_SAVE_FAILURE = "cert_locked_save_failure";

    public static final String CERT_LOCKED_SAVE_FAILURE_TITLE = "cert_locked_save_failure_title";

    @MobileMessage
    public static final String CERT_LOCKED_RETRY = "cert_locked_retry";

    @MobileMessage
    public static final String CERT_LOCKED_RESCIND = "cert_locked_rescind";

    @MobileMessage
    public static final String CERT_LOCKED_WARN = "cert_locked_warn";

    public static final String CERT_LOCKED_FAIL_CHALLENGE = "cert_locked_fail_challenge";

    public static final String CERT_LOCKED_FAIL_FORWARD = "cert_locked_fail_forward";
    
    public static final String CERT_REMEDIATION_MISSING_IDENTITY="cert_remediation_missing_identity";

    /** Remediation actions */
    public static final String CERT_REMED_ACTION_WORK_ITEM = "cert_remed_action_work_item";
    public static final String CERT_REMED_ACTION_TICKET = "cert_remed_action_ticket";
    public static final String CERT_REMED_ACTION_NO_ACTION_REQUIRED = "cert_remed_action_no_action_required";
    
    /** Role Composition Details page. */
    public static final String CERT_ROLE_COMP_DETAILS_NAME = "cert_role_comp_details_name";
    public static final String CERT_ROLE_COMP_DETAILS_OWNER = "cert_role_comp_details_owner";
    public static final String CERT_ROLE_COMP_DETAILS_TYPE = "cert_role_comp_details_type";
    public static final String CERT_ROLE_COMP_DETAILS_SCOPE = "cert_role_comp_details_scope";

    public static final String CERT_ROLE_COMP_DETAILS_DESC = "cert_role_comp_details_desc";

    public static final String CERT_ROLE_COMP_DETAILS_ATTRIBUTE_HDR = "cert_role_comp_details_attribute_hdr";
    /** Certification names **/
    public static final String CERT_NAME_ROLES = "cert_name_roles";
    public static final String CERT_NAME_ROLES_OWNER = "cert_name_roles_owner";
    public static final String CERT_NAME_GLOBAL_ROLES = "cert_name_global_roles";
    public static final String CERT_NAME_GLOBAL_ROLES_OWNER = "cert_name_global_roles_owner";
    public static final String CERT_NAME_ACT_GRP = "cert_name_act_grp";
    public static final String CERT_NAME_ACT_GRP_OWNER = "cert_name_act_grp_owner";
    public static final String CERT_NAME_GENERIC = "cert_name_generic";
    public static final String CERT_NAME_REASSIGNMENT = "cert_name_reassignment";
    public static final String CERT_NAME_SELF_CERTIFICATION_REASSIGNMENT = "cert_name_self_certification_reassignment";
    /** Role Composition Details page.*/
    public static final String CERT_ROLE_COMP_DETAILS_MISSING_ROLE = "cert_role_comp_details_missing_role";

    /**  Labels for approve/revoke icons in Certification grid **/
    public static final String CERT_MITIGATE_ICON_TOOLTIP = "cert_mitigate_icon_tooltip";
    public static final String CERT_REVOKE_ICON_TOOLTIP = "cert_revoke_icon_tooltip";
    public static final String CERT_REVOKE_ACCOUNT_ICON_TOOLTIP = "cert_revoke_account_icon_tooltip";

    /** Certification menu actions */
    public static final String CERT_MENU_ACTION_EDIT = "cert_menu_action_edit";
    public static final String CERT_MENU_ACTION_FORWARD = "cert_menu_action_forward";


    public static final String CERT_NEW_USER = "cert_new_user";

    public static final String CERT_NO_ID_ATTRIBUTES = "cert_no_id_attributes";
    public static final String CERT_NOT_CREATED_NO_ENTITIES = "cert_not_created_no_entities";
    public static final String CERT_NOT_FINISHED_INCOMPLETE_IDS = "cert_not_finished_incomplete_ids";
    public static final String CERT_NOT_FOUND = "cert_not_found";

    /** Completion percentage */
    public static final String CERT_PERCENT_COMPLETE = "cert_percent_complete";
    public static final String CERT_PERCENT_LIST_APP_STATUS_TEXT = "cert_percent_list_app_status_text";
    public static final String CERT_PERCENT_LIST_GROUP_STATUS_TEXT = "cert_percent_list_group_status_text";
    public static final String CERT_PERCENT_NO_ITEMS = "cert_percent_no_items";

    /** Rejections of challenges and delegation reviews */
    @MobileMessage
    public static final String CERT_REJECT_CHALLENGE = "cert_reject_challenge";
    @MobileMessage
    public static final String CERT_REJECT_DELEGATION_REVIEW_APPROVED = "cert_reject_delegation_review_approved";
    @MobileMessage
    public static final String CERT_REJECT_DELEGATION_REVIEW_MITIGATED = "cert_reject_delegation_review_mitigated";
    @MobileMessage
    public static final String CERT_REJECT_DELEGATION_REVIEW_REMEDIATED = "cert_reject_delegation_review_remediated";
    
    public static final String CERT_REMED_ACTION_SEND_PROV_REQUEST = "cert_remed_action_send_prov_request";

    public static final String CERT_RESOURCE_UNAUTHORIZED_USER = "cert_resource_unauthorized_user";

    /** Rescinding child certifications */
    @MobileMessage
    public static final String CERT_RESCIND_CHILD_IMMUTABLE =
            "cert_rescind_child_immutable";

    @MobileMessage
    public static final String CERT_RESCIND_CHILD_CERT = "cert_rescind_child_cert";

    @MobileMessage
    public static final String CERT_RESCIND_CHILD_CERT_TEXT = "cert_rescind_child_cert_text";

    @MobileMessage
    public static final String CERT_RESCIND_CHILD_CERT_TITLE = "cert_rescind_child_cert_title";

    @MobileMessage
    public static final String CERT_RESCIND_CHILD_CERT_BTN = "cert_rescind_child_cert_btn";

    /** Revocation details */
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_BUTTON = "cert_revocation_details_button";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TITLE = "cert_revocation_details_title";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_DETAILS = "cert_revocation_details_tbl_header_details";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_DISPLAY_NAME = "cert_revocation_details_tbl_header_display_name";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_EXPIRATION = "cert_revocation_details_tbl_header_expiration";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_IDENTITY_NAME = "cert_revocation_details_tbl_header_identity_name";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_OWNER = "cert_revocation_details_tbl_header_owner";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_REQUEST_TYPE = "cert_revocation_details_tbl_header_request_type";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_REQUESTER = "cert_revocation_details_tbl_header_requester";
    @MobileMessage
    public static final String CERT_REVOCATION_DETAILS_TBL_HEADER_STATUS = "cert_revocation_details_tbl_header_status";

    public static final String CERT_ROLE_SAVED = "cert_role_saved";

    /** Schedule Certification Page  **/
    
    public static final String CERT_SCHED_TITLE = "cert_sched_title";

    public static final String CERT_SCHED_CERT_NAME = "cert_sched_cert_name";
    public static final String CERT_SCHED_ERR_CERT_NAME_EMPTY = "cert_sched_err_cert_name_empty";

    public static final String CERT_SCHED_CERT_OWNER = "cert_sched_cert_owner";
    public static final String CERT_SCHED_ERR_CERT_OWNER_EMPTY = "cert_sched_err_cert_owner_empty";

    public static final String CERT_SCHED_CERTIFIERS = "cert_sched_certifiers";
    public static final String CERT_SCHED_ERR_CERTIFIER_REQUIRED = "cert_sched_err_certifier_required";

    public static final String CERT_SCHED_ASSIGN_MGR = "cert_sched_assign_mgr";
    public static final String CERT_SCHED_SELECT_DEFAULT_CERTIFIER = "cert_sched_select_default_certifier";
    public static final String CERT_SCHED_SELECT_CERTIFIER_MANUALLY = "cert_sched_select_certifier_manually";

    public static final String CERT_SCHED_WHEN_HEADER = "cert_sched_when_header";

    public static final String CERT_SCHED_WHO_AND_WHAT_HEADER = "cert_sched_who_and_what_header";

    public static final String CERT_SCHED_CONTENTS_HEADER = "cert_sched_contents_header";
    public static final String CERT_SCHED_ERR_ROLE_REQUIRED = "cert_sched_err_role_required";


    public static final String CERT_SCHED_CONTINUOUS_DEPRECATION_WARNING = "cert_sched_continuous_deprecation_warning";

    /** Schedule Certification Page - Basic Tab  **/

    public static final String CERT_SCHED_BASIC_TAB = "cert_sched_basic_tab";

    public static final String CERT_SCHED_BASIC_DESC = "cert_sched_basic_desc";

    public static final String CERT_SCHED_BASIC_SELECT_OBJECT_TYPES = "cert_sched_basic_select_object_types";

    public static final String CERT_SCHED_BASIC_SELECT_ROLES = "cert_sched_basic_select_roles";

    public static final String CERT_SCHED_BASIC_ALL_ROLES = "cert_sched_basic_all_roles";

    public static final String CERT_SCHED_BASIC_SELECT_ROLES_BY_TYPE = "cert_sched_basic_select_roles_by_type";

    public static final String CERT_SCHED_BASIC_SELECT_ROLES_MANUALL = "cert_sched_basic_select_roles_manuall";

    public static final String CERT_SCHED_BASIC_BUTTON_REMOVE_POPULATION = "cert_sched_basic_button_remove_population";

    /** Schedule Certification Page - Details  **/

    public static final String CERT_SCHED_TITLE_DETAILS = "cert_sched_title_details";

    /** Lifecycle tab */
    public static final String CERT_SCHED_LIFECYCLE_TAB = "cert_sched_lifecycle_tab";

    public static final String CERT_SCHED_LIFECYCLE_DESC = "cert_sched_lifecycle_desc";

    public static final String CERT_SCHED_AUTOMATIC_CLOSING_RULE = "cert_sched_automatic_closing_rule";

    public static final String CERT_SCHED_FREQ_PROCESS_REVOKES_IMMEDIATELY = "cert_sched_freq_process_revokes_immediately";

    /** Advanced tab */
    public static final String CERT_SCHED_ADV_TAB = "cert_sched_adv_tab";

    public static final String CERT_SCHED_ADV_DESC = "cert_sched_adv_desc";

    /** Advanced tab labels **/

    public static final String CERT_SCHED_ADV_LABEL_ASSIGN_MGR = "cert_sched_adv_label_assign_mgr";

    public static final String CERT_SCHED_ADV_LABEL_ASSIGN_OWNER = "cert_sched_adv_label_assign_owner";

    public static final String CERT_SCHED_ADV_LABEL_ASSIGN_MANUALLY = "cert_sched_adv_label_assign_manually";

    public static final String CERT_SCHED_ADV_LABEL_CERTIFIERS = "cert_sched_adv_label_certifiers";

    public static final String CERT_SCHED_ADV_LABEL_EXCLUDE_INACTIVE = "cert_sched_adv_label_exclude_inactive";

    public static final String CERT_SCHED_ADV_LABEL_EXCLUSION_RULE = "cert_sched_adv_label_exclusion_rule";

    public static final String CERT_SCHED_ADV_LABEL_DEL_REVIEW_REQ = "cert_sched_adv_label_del_review_req";

    public static final String CERT_SCHED_ADV_REQUIRE_APPROVAL_COMMENTS = "cert_sched_adv_require_approval_comments";

    public static final String CERT_SCHED_ADV_REQUIRE_MITIGATION_COMMENTS = "cert_sched_adv_require_mitigation_comments";

    public static final String CERT_SCHED_ADV_REQUIRE_REMEDIATION_COMMENTS = "cert_sched_adv_require_remediation_comments";

    public static final String CERT_SCHED_ADV_INCLUDE_REQUIRED_ROLES = "cert_sched_adv_include_required_roles";

    public static final String CERT_SCHED_ADV_LABEL_SAVE_EXCLUSIONS = "cert_sched_adv_label_save_exclusions";

    public static final String CERT_SCHED_ADV_LABEL_CERT_REMINDERS_ESCALATION = "cert_sched_adv_label_cert_reminders_escalation";

    public static final String CERT_SCHED_ADV_LABEL_SIGNOFF_EMAIL_TEMPLATE_CONFIG = "cert_sched_adv_label_signoff_email_template_config";

    public static final String CERT_SCHED_ADV_LABEL_ENABLE_PARTITIONING = "cert_sched_adv_label_enable_partitioning";

    public static final String CERT_SCHED_ADV_LABEL_REVOKE_REMINDERS_ESCALATION = "cert_sched_adv_label_revoke_reminders_escalation";

    public static final String CERT_SCHED_ADV_LABEL_CREATION_OPTS = "cert_sched_adv_label_creation_opts";

    public static final String CERT_SCHED_ADV_LABEL_NAME_TEMPLATE = "cert_sched_adv_label_name_template";

    public static final String CERT_SCHED_ADV_LABEL_SHORT_NAME_TEMPLATE = "cert_sched_adv_label_short_name_template";

    public static final String CERT_SCHED_ADV_ALLOW_PROVISIONING = "cert_sched_adv_allow_provisioning";

    public static final String CERT_SCHED_ADV_SELF_CERTIFICATION = "cert_sched_adv_self_certification";

    /** Advanced tab section headers **/

    public static final String CERT_SCHED_ADV_CERT_CONTENTS = "cert_sched_adv_cert_contents";

    public static final String CERT_SCHED_ADV_CERT_PROPERTIES = "cert_sched_adv_cert_properties";

    public static final String CERT_SCHED_ADV_CERT_RULES = "cert_sched_adv_cert_rules";

    public static final String CERT_SCHED_ADV_SECTION_CERT_ASSIGN = "cert_sched_adv_section_cert_assign";

    /** Advanced tab rules and notifications */

    public static final String CERT_SCHED_ADV_SIGN_OFF_APPROVER_RULE = "cert_sched_adv_sign_off_approver_rule";

    public static final String CERT_SCHED_ADV_NO_SIGNOFF_RULES_DEFINED = "cert_sched_adv_no_signoff_rules_defined";

    public static final String CERT_SCHED_ADV_LABEL_PREDELEGATION_RULE = "cert_sched_adv_label_predelegation_rule";

    public static final String CERT_SCHED_ADV_LABEL_EMAIL_OWNER_ON_PRE_DELEGATION_COMPLETION = "cert_sched_adv_label_email_owner_on_pre_delegation_completion";

    public static final String CERT_SCHED_ADV_NOTIFICATION_ESC = "cert_sched_adv_notification_esc";

    public static final String CERT_SCHED_ADV_NOTIFICATION_EML = "cert_sched_adv_notification_eml";

    public static final String CERT_SCHED_ADV_NOTIFICATION_REMED_ESC = "cert_sched_adv_notification_remed_esc";

    public static final String CERT_SCHED_ADV_NOTIFICATION_REMED_EML = "cert_sched_adv_notification_remed_eml";

    public static final String CERT_SCHED_ADV_LABEL_NOTIFY_REMEDIATION = "cert_sched_adv_label_notify_remediation";

    public static final String CERT_SCHED_ADV_NO_EXCLUSION_RULES_DEFINED = "cert_sched_adv_no_exclusion_rules_defined";

    public static final String CERT_SCHED_ADV_NO_PREDEL_RULES_DEFINED = "cert_sched_adv_no_predel_rules_defined";

    /** Label for the Scheduled Certification "Groups" tab */
    public static final String CERT_SCHED_GROUPS_TAB = "cert_sched_groups_tab";

    /** Labels for the Scheduled Certification "Groups" tab table  columns */
    public static final String CERT_SCHED_GROUPS_COL_NAME = "cert_sched_groups_col_name";
    public static final String CERT_SCHED_GROUPS_COL_STATUS = "cert_sched_groups_col_status";
    public static final String CERT_SCHED_GROUPS_COL_TAGS = "cert_sched_groups_col_tags";
    public static final String CERT_SCHED_GROUPS_COL_OWNER = "cert_sched_groups_col_owner";
    public static final String CERT_SCHED_GROUPS_COL_CREATED = "cert_sched_groups_col_created";
    public static final String CERT_SCHED_GROUPS_COL_PERCENT_COMPLETE = "cert_sched_groups_col_percent_complete";

    /** Label for the Scheduled Certification "Notifications" tab */
    public static final String CERT_SCHED_NOTIF_TAB = "cert_sched_notif_tab";

    /** Description for the Scheduled Certification "Notifications" tab */
    public static final String CERT_SCHED_NOTIF_DESC = "cert_sched_notif_desc";

    /** Certification phase names */
    @MobileMessage
    public static final String CERT_PHASE_CHALLENGE = "cert_phase_challenge";
    @MobileMessage
    public static final String CERT_PHASE_ACTIVE = "cert_phase_active";
    @MobileMessage
    public static final String CERT_PHASE_END = "cert_phase_end";
    @MobileMessage
    public static final String CERT_PHASE_REMEDIATION = "cert_phase_remediation";
    @MobileMessage
    public static final String CERT_PHASE_STAGED = "cert_phase_staged";

    /** Label for the Scheduled Certification "Behavior" tab */
    public static final String CERT_SCHED_BEHAVIOR_TAB = "cert_sched_behavior_tab";

    /** Labels for the Scheduled Certification "Behavior" tab */
    public static final String CERT_SCHED_BEHAVIOR_DESC = "cert_sched_behavior_desc";
    public static final String CERT_SCHED_BEHAVIOR_PRESENTATION_PROPERTIES  = "cert_sched_behavior_presentation_properties";
    public static final String CERT_SCHED_ENTITLEMENT_DISPLAY_DESC = "cert_sched_entitlement_display_desc";
    public static final String CERT_SCHED_FILTER_LOGICAL_ENTITLEMENTS = "cert_sched_filter_logical_entitlements";
    public static final String CERT_SCHED_EXCLUDE_BASE_APP_ACCTS = "cert_sched_exclude_base_app_accts";

    public static final String CERT_SCHED_CERTIFY_EMPTY_ACCOUNTS = "cert_sched_certify_empty_accounts";
    public static final String CERT_SCHED_UPDATE_ASSIGNMENT_MODEL = "cert_sched_update_assignment_model";
    public static final String CERT_SCHED_UPDATE_IDENTITY_ENTITLEMENTS = "cert_sched_update_identity_entitlements";

    public static final String CERT_SCHED_BEHAVIOR_BEHAVIOR_PROPERTIES = "cert_sched_behavior_behavior_properties";
    public static final String CERT_SCHED_BEHAVIOR_BULK_BEHAVIOR_PROPERTIES = "cert_sched_behavior_bulk_behavior_properties";
    public static final String CERT_SCHED_ENTITLEMENT_DISPLAY_VAL = "cert_sched_entitlement_display_val";
    public static final String CERT_SCHED_ENTITLEMENT_DISPLAY_SYS_DEFAULT = "cert_sched_entitlement_display_sys_default";
    public static final String CERT_SCHED_BEHAVIOR_DECISION_PROPERTIES = "cert_sched_behavior_decision_properties";
    public static final String CERT_SCHED_BEHAVIOR_BULK_ACTIONS_GRID_HEADER = "cert_sched_behavior_bulk_actions_grid_header";
    public static final String CERT_SCHED_BEHAVIOR_BULK_ACTIONS_DETAILS_HEADER = "cert_sched_behavior_bulk_actions_details_header";


    /** Labels for the Scheduled Certification challenge email template pickers */
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_PERIOD_START_CHALLENGER = "cert_sched_email_template_challenge_period_start_challenger";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_EXPIRATION_CHALLENGER = "cert_sched_email_template_challenge_expiration_challenger";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_REJECTED = "cert_sched_email_template_challenge_rejected";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_PERIOD_START_CERTIFIER = "cert_sched_email_template_challenge_period_start_certifier";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_DECISION_EXPIRATION = "cert_sched_email_template_challenge_decision_expiration";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_PERIOD_END_CERTIFIER = "cert_sched_email_template_challenge_period_end_certifier";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_ACCEPTED = "cert_sched_email_template_challenge_accepted";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_GENERATION_CHALLENGER = "cert_sched_email_template_challenge_generation_challenger";
    public static final String CERT_SCHED_EMAIL_TEMPLATE_CHALLENGE_DECISIONS_CERTIFIER = "cert_sched_email_template_challenge_decisions_certifier";

    /** Scheduled Certification properties and phase rules */
    public static final String CERT_SCHED_CERT_PROPERTIES = "cert_sched_cert_properties";
    public static final String CERT_SCHED_CHALLENGE_PHASE_ENTER_RULE = "cert_sched_challenge_phase_enter_rule";
    public static final String CERT_SCHED_ACTIVE_PHASE_ENTER_RULE = "cert_sched_active_phase_enter_rule";
    public static final String CERT_SCHED_END_PHASE_ENTER_RULE = "cert_sched_end_phase_enter_rule";
    public static final String CERT_SCHED_REMEDIATION_PHASE_ENTER_RULE = "cert_sched_remediation_phase_enter_rule";
    public static final String CERT_SCHED_TENTATIVE_DATES = "cert_sched_tentative_dates";
    public static final String CERT_SCHED_REMEDIATION_SCANNER_WARNING = "cert_sched_remediation_scanner_warning";

    /**
     * =======================================================================================
     * Certification Partitioning
     */
    
    public static final String CERT_SCHED_ADV_CERT_PARTITION = "cert_sched_adv_cert_partition";

    /**
     * =======================================================================================
     * Certification panel
     */

    public static final String CERT_PANEL_ERRORS_AND_WARNINGS = "cert_panel_errors_and_warnings";


}
