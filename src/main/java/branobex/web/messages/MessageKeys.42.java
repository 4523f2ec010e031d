package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys
{
   /**
    * The string value is what identifies a message. The constant name exists only in Java source.
    * Renaming a constant leaves every value unchanged, while editing a value changes the key
    * itself. Two constants given the same value could not be told apart by anything that works
    * from the value.
    */
   public static final String REPT_UNCORRELATED_ACCOUNTS_PARAMS_LABEL = "rept_uncorrelated_accounts_params_label";

   public static final String REPT_UNCORRELATED_IDS_GRID_LABEL_AUTH_SOURCES = "rept_uncorrelated_ids_grid_label_auth_sources";
   public static final String REPT_UNCORRELATED_IDS_GRID_TITLE = "rept_uncorrelated_ids_grid_title";
   public static final String REPT_UNCORRELATED_IDS_GRID_USERNAME = "rept_uncorrelated_ids_grid_username";
   /**
    * These three values keep mixed case (firstName, lastName, appName), unlike the all-lowercase
    * values around them. Java String comparison is case-sensitive, so this exact spelling is the
    * key. Lowercasing it here would produce a different key.
    */
   public static final String REPT_UNCORRELATED_IDS_GRID_FIRSTNAME = "rept_uncorrelated_ids_grid_firstName";
   public static final String REPT_UNCORRELATED_IDS_GRID_LASTNAME = "rept_uncorrelated_ids_grid_lastName";
   public static final String REPT_UNCORRELATED_IDS_GRID_IDENTITY = "rept_uncorrelated_ids_grid_identity";
   public static final String REPT_UNCORRELATED_IDS_GRID_APPNAME = "rept_uncorrelated_ids_grid_appName";
   public static final String REPT_UNCORRELATED_IDS_GRID_ACCOUNT = "rept_uncorrelated_ids_grid_account";
   public static final String REPT_UNCORRELATED_IDS_CHART_TITLE = "rept_uncorrelated_ids_chart_title";
   public static final String REPT_UNCORRELATED_IDS_SUMMARY_TOTAL_IDS = "rept_uncorrelated_ids_summary_total_ids";
   public static final String REPT_UNCORRELATED_IDS_SUMMARY_CORRELATED = "rept_uncorrelated_ids_summary_correlated";
   public static final String REPT_UNCORRELATED_IDS_SUMMARY_UNCORRELATED = "rept_uncorrelated_ids_summary_uncorrelated";
   public static final String REPT_UNCORRELATED_IDS_SUMMARY_PERCENT = "rept_uncorrelated_ids_summary_percent";
   public static final String REPT_VIOL_GRID_TITLE = "rept_viol_grid_title";
   public static final String REPT_VIOL_GRID_COL_IDENTITY = "rept_viol_grid_col_identity";
   public static final String REPT_VIOL_GRID_COL_FIRST_NAME = "rept_viol_grid_col_first_name";
   public static final String REPT_VIOL_GRID_COL_LAST_NAME = "rept_viol_grid_col_last_name";
   public static final String REPT_VIOL_GRID_COL_POLICY = "rept_viol_grid_col_policy";
   public static final String REPT_VIOL_GRID_COL_RULE = "rept_viol_grid_col_rule";
   public static final String REPT_VIOL_GRID_COL_STATUS = "rept_viol_grid_col_status";
   /**
    * The four STATUS values ALLOWED, ACKNOWLEDGED, REMEDIATED and OPEN extend the REPT_VIOL_GRID
    * prefix without the COL segment. That keeps them apart from the column-header keys above and
    * below.
    */
   public static final String REPT_VIOL_GRID_STATUS_ALLOWED = "rept_viol_grid_status_allowed";
   public static final String REPT_VIOL_GRID_STATUS_ACKNOWLEDGED = "rept_viol_grid_status_acknowledged";
   public static final String REPT_VIOL_GRID_STATUS_REMEDIATED = "rept_viol_grid_status_remediated";
   public static final String REPT_VIOL_GRID_STATUS_OPEN = "rept_viol_grid_status_open";
   public static final String REPT_VIOL_GRID_COL_VIOLATION_OWNER = "rept_viol_grid_col_violation_owner";
   public static final String REPT_VIOL_GRID_COL_SUMMARY = "rept_viol_grid_col_summary";

   public static final String REPT_VIOLATIONS_CHART_TITLE = "rept_violations_chart_title";
   public static final String REPT_VIOLATIONS_SUMMARY_TITLE = "rept_violations_summary_title";
   public static final String REPT_VIOLATIONS_SUMMARY_TOTAL = "rept_violations_summary_total";
   public static final String REPT_VIOLATIONS_SUMMARY_OPEN = "rept_violations_summary_open";
   public static final String REPT_VIOLATIONS_SUMMARY_IDENTITIES = "rept_violations_summary_identities";
   public static final String REPT_VIOLATIONS_SUMMARY_MITIGATIONS = "rept_violations_summary_mitigations";

   public static final String REPT_VIOL_ARCHIVE_TITLE = "rept_viol_archive_title";
   public static final String REPT_VIOL_COL_DISCOV_DATE = "rept_viol_col_discov_date";
   public static final String REPT_VIOL_COL_POLICY_DESC = "rept_viol_col_policy_desc";
   public static final String REPT_VIOL_COL_RULE_DESC = "rept_viol_col_rule_desc";
   public static final String REPT_VIOL_COL_COMP_CTRL = "rept_viol_col_comp_ctrl";

   public static final String REPT_WORKITEMS_ARCH_LABEL_DESCRIPTION = "rept_workitems_arch_label_description";
   public static final String REPT_WORKITEMS_ARCH_LABEL_CREATE_DATE = "rept_workitems_arch_label_create_date";
   public static final String REPT_WORKITEMS_ARCH_LABEL_EXPIRATION = "rept_workitems_arch_label_expiration";
   public static final String REPT_WORKITEMS_ARCH_LABEL_ESCALATIONS = "rept_workitems_arch_label_escalations";

   public static final String REPT_WORKITEM_SECTION_WORKITEM_PROPS = "rept_workitem_section_workitem_props";
   /**
    * MIN and MAX appear both as HELP keys and as FIELD keys, giving four keys in two pairs. Adding
    * a third bound means adding both a HELP and a FIELD key for it.
    */
   public static final String REPT_WORKITEM_HELP_REMINDERS_MIN = "rept_workitem_help_reminders_min";
   public static final String REPT_WORKITEM_HELP_REMINDERS_MAX = "rept_workitem_help_reminders_max";
   public static final String REPT_WORKITEM_FIELD_REMINDERS_MIN = "rept_workitem_field_reminders_min";
   public static final String REPT_WORKITEM_FIELD_REMINDERS_MAX = "rept_workitem_field_reminders_max";

   /**
    * TITLE and TITLE_ATTRS are separate keys. TITLE_ATTRS is not built by appending to TITLE at
    * run time, since each value is a fixed literal.
    */
   public static final String REPT_TASK_RESULT_TITLE = "rept_task_result_title";
   public static final String REPT_TASK_RESULT_TITLE_ATTRS = "rept_task_result_title_attrs";
   public static final String REPT_TASK_RESULT_HDR_ATTR = "rept_task_result_hdr_attr";
   public static final String REPT_TASK_RESULT_HDR_ATTR_VALUE = "rept_task_result_hdr_attr_value";

   /**
    * Five STATUS keys follow. GEN_CSV and GEN_CSV_PROGRESS are separate values, so each needs its
    * own entry wherever the key text is looked up.
    */
   public static final String REPT_STATUS_INITIALIZING = "rept_status_initializing";
   public static final String REPT_STATUS_GEN_PDF = "rept_status_gen_pdf";
   public static final String REPT_STATUS_GEN_CSV = "rept_status_gen_csv";
   public static final String REPT_STATUS_GEN_CSV_PROGRESS = "rept_status_gen_csv_progress";
   public static final String REPT_STATUS_COMPLETE = "rept_status_complete";

   public static final String REPT_ROLE_GRID_COL_ROLE = "rept_role_grid_col_role";
   public static final String REPT_ROLE_GRID_COL_TYPE = "rept_role_grid_col_type";
   public static final String REPT_ROLE_GRID_COL_APPS = "rept_role_grid_col_apps";
   public static final String REPT_ROLE_GRID_COL_OWNER = "rept_role_grid_col_owner";
   public static final String REPT_ROLE_GRID_TITLE = "rept_role_grid_title";

   public static final String REPT_ROLES_LABEL_ACTIVITY_MONITORING_ENABLED = "rept_roles_label_activity_monitoring_enabled";
   public static final String REPT_ROLES_LABEL_DESCRIPTION = "rept_roles_label_description";
   public static final String REPT_ROLES_LABEL_ROLE = "rept_roles_label_role";
   public static final String REPT_ROLES_LABEL_TYPE = "rept_roles_label_type";
   public static final String REPT_ROLES_LABEL_ENABLED = "rept_roles_label_enabled";
   public static final String REPT_ROLES_LABEL_OWNER = "rept_roles_label_owner";
   public static final String REPT_ROLES_LABEL_PERMITS = "rept_roles_label_permits";
   public static final String REPT_ROLES_LABEL_REQUIREDS = "rept_roles_label_requireds";
   public static final String REPT_ROLES_LABEL_INHERITANCE = "rept_roles_label_inheritance";
   public static final String REPT_ROLES_LABEL_CLASSIFICATIONS = "rept_roles_label_classifications";
   public static final String REPT_ROLES_LABEL_EXTENDED_ATTRIBUTES = "rept_roles_label_extended_attributes";
   public static final String REPT_ROLES_LABEL_IIQ_RIGHTS = "rept_roles_label_iiq_rights";
   public static final String REPT_ROLES_LABEL_CREATED = "rept_roles_label_created";
   public static final String REPT_ROLES_LABEL_LAST_UPDATED = "rept_roles_label_last_updated";
   public static final String REPT_ROLES_LABEL_ASSIGNMENT_RULE = "rept_roles_label_assignment_rule";
   public static final String REPT_ROLES_TITLE = "rept_roles_title";

   /**
    * NO_ASSIGNMENT_RULE is its own key, distinct from REPT_ROLES_LABEL_ASSIGNMENT_RULE. It does
    * not replace the label.
    */
   public static final String REPT_ROLES_NO_ASSIGNMENT_RULE = "rept_roles_no_assignment_rule";

   public static final String REPT_ROLE_PROFILES_COMP_GRID_COL_ROLE = "rept_role_profiles_comp_grid_col_role";
   public static final String REPT_ROLE_PROFILES_COMP_GRID_COL_PROFILE_APP = "rept_role_profiles_comp_grid_col_profile_app";
   public static final String REPT_ROLE_PROFILES_COMP_GRID_COL_PROFILE_DESCRIPTION = "rept_role_profiles_comp_grid_col_profile_description";
   public static final String REPT_ROLE_PROFILES_COMP_GRID_COL_FILTERS = "rept_role_profiles_comp_grid_col_filters";
   public static final String REPT_ROLE_PROFILES_COMP_GRID_COL_PROFILE_OWNER = "rept_role_profiles_comp_grid_col_profile_owner";
   public static final String REPT_ROLE_PROFILES_COMP_MSG_NO_PROFILES = "rept_role_profiles_comp_msg_no_profiles";

   /**
    * This key keeps the role_profiles_comp prefix but replaces grid_col with certification_col.
    * Its value therefore does not clash with the grid column keys above.
    */
   public static final String REPT_ROLE_PROFILES_COMP_CERTIFICATION_COL_STATUS = "rept_role_profiles_comp_certification_col_status";

   public static final String REPT_ROLE_PROFILE_TITLE = "rept_role_profile_title";
   public static final String REPT_ROLE_PROFILE_LABEL_NAME = "rept_role_profile_label_name";
   public static final String REPT_ROLE_PROFILE_LABEL_DESC = "rept_role_profile_label_desc";
   public static final String REPT_ROLE_PROFILE_LABEL_APP = "rept_role_profile_label_app";

   public static final String REPT_ROLE_MEMBERSHIP_GRID_TITLE = "rept_role_membership_grid_title";
   public static final String REPT_ROLE_MEMBERSHIP_GRID_COL_IDENTITY = "rept_role_membership_grid_col_identity";
   public static final String REPT_ROLE_MEMBERSHIP_GRID_COL_FIRST_NAME = "rept_role_membership_grid_col_first_name";
   public static final String REPT_ROLE_MEMBERSHIP_GRID_COL_LAST_NAME = "rept_role_membership_grid_col_last_name";
   public static final String REPT_ROLE_MEMBERSHIP_GRID_COL_ROLE = "rept_role_membership_grid_col_role";
   public static final String REPT_ROLE_MEMBERSHIP_MSG_NO_MEMBERS = "rept_role_membership_msg_no_members";

   public static final String REPT_ROLE_DETAILS_HELP_TYPE = "rept_role_details_help_type";
   public static final String REPT_ROLE_DETAILS_HELP_STATUS = "rept_role_details_help_status";

   /**
    * The FIELD keys in this block are matched by the HELP keys further down. See the note there
    * before renaming or dropping one.
    */
   public static final String REPT_ROLE_MEMBERS_FIELD_ROLE_NAME = "rept_role_members_field_role_name";
   public static final String REPT_ROLE_MEMBERS_FIELD_STATUS = "rept_role_members_field_status";
   public static final String REPT_ROLE_MEMBERS_FIELD_TYPE = "rept_role_members_field_type";
   public static final String REPT_ROLE_MEMBERS_FIELD_RELATIONSHIPS = "rept_role_members_field_relationships";
   public static final String REPT_ROLE_MEMBERS_FIELD_APPS = "rept_role_members_field_apps";
   public static final String REPT_ROLE_MEMBERS_FIELD_OWNERS = "rept_role_members_field_owners";
   public static final String REPT_ROLE_MEMBERS_FIELD_PERMISSION_TARGET = "rept_role_members_field_permission_target";
   public static final String REPT_ROLE_MEMBERS_FIELD_PERMISSION_RIGHT = "rept_role_members_field_permission_right";
   public static final String REPT_ROLE_MEMBERS_FIELD_EMPTY = "rept_role_members_field_empty";
   public static final String REPT_ROLE_MEMBERS_FIELD_ENTITLEMENT_ATTRIBUTE = "rept_role_members_field_entitlement_attribute";
   public static final String REPT_ROLE_MEMBERS_FIELD_ENTITLEMENT_VALUE = "rept_role_members_field_entitlement_value";

   /**
    * ALL, ENABLED and DISABLED share one prefix and differ only by suffix. Any further status of
    * this kind fits the same pattern.
    */
   public static final String REPT_ROLE_MEMBERS_FILTER_STATUS_ALL = "rept_role_members_filter_status_all";
   public static final String REPT_ROLE_MEMBERS_FILTER_STATUS_ENABLED = "rept_role_members_filter_status_enabled";
   public static final String REPT_ROLE_MEMBERS_FILTER_STATUS_DISABLED = "rept_role_members_filter_status_disabled";

   /**
    * ALL, DIRECT and INDIRECT share the RELATIONSHIPS prefix used by the FIELD key above. They sit
    * apart from the HELP_RELATIONSHIPS key further down.
    */
   public static final String REPT_ROLE_MEMBERS_FIELD_RELATIONSHIPS_ALL = "rept_role_members_field_relationships_all";
   public static final String REPT_ROLE_MEMBERS_FIELD_RELATIONSHIPS_DIRECT = "rept_role_members_field_relationships_direct";
   public static final String REPT_ROLE_MEMBERS_FIELD_RELATIONSHIPS_INDIRECT = "rept_role_members_field_relationships_indirect";

   /**
    * These three OPT values share one prefix. FULL_ALL, FULL_ROLES and EMPTY_ROLES are told apart
    * only by suffix.
    */
   public static final String REPT_ROLE_MEMBERS_OPT_FULL_ALL = "rept_role_members_opt_full_all";
   public static final String REPT_ROLE_MEMBERS_OPT_FULL_ROLES = "rept_role_members_opt_full_roles";
   public static final String REPT_ROLE_MEMBERS_OPT_EMPTY_ROLES = "rept_role_members_opt_empty_roles";

   public static final String REPT_ROLE_MEMBERS_COL_IDENTITY = "rept_role_members_col_identity";
   public static final String REPT_ROLE_MEMBERS_COL_ROLE_NAME = "rept_role_members_col_role_name";
   public static final String REPT_ROLE_MEMBERS_COL_FIRSTNAME = "rept_role_members_col_firstname";
   public static final String REPT_ROLE_MEMBERS_COL_LASTNAME = "rept_role_members_col_lastname";
   public static final String REPT_ROLE_MEMBERS_COL_STATUS = "rept_role_members_col_status";
   public static final String REPT_ROLE_MEMBERS_COL_TYPE = "rept_role_members_col_type";

   /**
    * Each HELP key in this block has a FIELD key above with the same suffix. The eleven suffixes
    * are STATUS, TYPE, ROLE_NAME, RELATIONSHIPS, APPS, OWNERS, PERMISSION_TARGET,
    * PERMISSION_RIGHT, EMPTY, ENTITLEMENT_ATTRIBUTE and ENTITLEMENT_VALUE. Only the order differs
    * between the two lists. A field added or removed on one side leaves the sets out of step
    * unless the other side changes with it.
    */
   public static final String REPT_ROLE_MEMBERS_HELP_STATUS = "rept_role_members_help_status";
   public static final String REPT_ROLE_MEMBERS_HELP_TYPE = "rept_role_members_help_type";
   public static final String REPT_ROLE_MEMBERS_HELP_ROLE_NAME = "rept_role_members_help_role_name";
   public static final String REPT_ROLE_MEMBERS_HELP_RELATIONSHIPS = "rept_role_members_help_relationships";
   public static final String REPT_ROLE_MEMBERS_HELP_APPS = "rept_role_members_help_apps";
   public static final String REPT_ROLE_MEMBERS_HELP_OWNERS = "rept_role_members_help_owners";
   public static final String REPT_ROLE_MEMBERS_HELP_PERMISSION_TARGET = "rept_role_members_help_permission_target";
   public static final String REPT_ROLE_MEMBERS_HELP_PERMISSION_RIGHT = "rept_role_members_help_permission_right";
   public static final String REPT_ROLE_MEMBERS_HELP_EMPTY = "rept_role_members_help_empty";
   public static final String REPT_ROLE_MEMBERS_HELP_ENTITLEMENT_ATTRIBUTE = "rept_role_members_help_entitlement_attribute";
   public static final String REPT_ROLE_MEMBERS_HELP_ENTITLEMENT_VALUE = "rept_role_members_help_entitlement_value";

   /**
    * Both IDENTITY and IDENTITY_DISPLAY exist for this report. They are two keys, and one cannot
    * stand in for the other.
    */
   public static final String REPT_USERS_BY_APP_COL_APP = "rept_users_by_app_col_app";
   public static final String REPT_USERS_BY_APP_COL_ACCOUNT_ID = "rept_users_by_app_col_account_id";
   public static final String REPT_USERS_BY_APP_COL_ACCOUNT_NAME = "rept_users_by_app_col_account_name";
   public static final String REPT_USERS_BY_APP_COL_IDENTITY = "rept_users_by_app_col_identity";
   public static final String REPT_USERS_BY_APP_COL_IDENTITY_DISPLAY = "rept_users_by_app_col_identity_display";

   public static final String REPT_USR_ATTR_COL_ATTR_NAME = "rept_usr_attr_col_attr_name";
   public static final String REPT_USR_ATTR_COL_ATTR_VALUE = "rept_usr_attr_col_attr_value";

   public static final String REPT_USR_FORWARD_TITLE = "rept_usr_forward_title";
   public static final String REPT_USR_FORWARD_NAME = "rept_usr_forward_name";
   public static final String REPT_USR_FORWARD_SECTION_SECTION_PROPS = "rept_usr_forward_section_section_props";
   public static final String REPT_USR_FORWARD_SECTION_SECTION_EXTENDED = "rept_usr_forward_section_section_extended";
   /**
    * COL_IDENTITY and COL_FORWARD each have a _DISPLAY partner, giving four distinct column keys
    * for two columns.
    */
   public static final String REPT_USR_FORWARD_COL_IDENTITY = "rept_usr_forward_col_identity";
   public static final String REPT_USR_FORWARD_COL_IDENTITY_DISPLAY = "rept_usr_forward_col_identity_display";
   public static final String REPT_USR_FORWARD_COL_FORWARD = "rept_usr_forward_col_forward";
   public static final String REPT_USR_FORWARD_COL_FORWARD_DISPLAY = "rept_usr_forward_col_forward_display";
   public static final String REPT_USR_FORWARD_COL_START = "rept_usr_forward_col_start";
   public static final String REPT_USR_FORWARD_COL_END = "rept_usr_forward_col_end";

   public static final String REPT_USER_DETAILS_COL_IDENTITY = "rept_user_details_col_identity";
   public static final String REPT_USER_DETAILS_COL_FIRSTNAME = "rept_user_details_col_firstname";
   public static final String REPT_USER_DETAILS_COL_LASTNAME = "rept_user_details_col_lastname";
   public static final String REPT_USER_DETAILS_COL_MANAGER = "rept_user_details_col_manager";
   public static final String REPT_USER_DETAILS_COL_ROLES = "rept_user_details_col_roles";
   public static final String REPT_USER_DETAILS_COL_APPLICATIONS = "rept_user_details_col_applications";

   public static final String REPT_USERS_AUTH_COL_USER = "rept_users_auth_col_user";
   public static final String REPT_USERS_AUTH_COL_FAME = "rept_users_auth_col_fame";
   public static final String REPT_USERS_AUTH_COL_LNAME = "rept_users_auth_col_lname";
   public static final String REPT_USERS_AUTH_COL_MANAGER = "rept_users_auth_col_manager";
   public static final String REPT_USERS_AUTH_COL_LAST_LOGIN = "rept_users_auth_col_last_login";
   public static final String REPT_USERS_AUTH_COL_QUESTIONS = "rept_users_auth_col_questions";
   public static final String REPT_USERS_AUTH_COL_EMAIL = "rept_users_auth_col_email";

   /**
    * The three SECTION suffixes here are distinct from the COL and FIELD keys of the same prefix,
    * so a section label and a column label never share a value.
    */
   public static final String REPT_USERS_AUTH_SECTION_IDENTITY_PROPS = "rept_users_auth_section_identity_props";
   public static final String REPT_USERS_AUTH_SECTION_IDENTITY_DETAILS = "rept_users_auth_section_identity_details";
   public static final String REPT_USERS_AUTH_SECTION_EXTENDED = "rept_users_auth_section_extended";

   /**
    * The USR_GRID prefix is separate from the USR_FORWARD and USERS_AUTH prefixes. Keys with the
    * same suffix, such as MANAGER, still have different values.
    */
   public static final String REPT_USR_GRID_TITLE = "rept_usr_grid_title";
   public static final String REPT_USR_GRID_USERNAME = "rept_usr_grid_username";
   public static final String REPT_USR_GRID_FIRST_NAME = "rept_usr_grid_first_name";
   public static final String REPT_USR_GRID_LAST_NAME = "rept_usr_grid_last_name";
   public static final String REPT_USR_GRID_APP = "rept_usr_grid_app";
   public static final String REPT_USR_GRID_ROLES = "rept_usr_grid_roles";
   public static final String REPT_USR_GRID_MANAGER = "rept_usr_grid_manager";

   public static final String REPT_USR_FORWARD_USER_NAME = "rept_usr_forward_user_name";
   public static final String REPT_USR_FORWARD_NAME_F = "rept_usr_forward_name_f";
   public static final String REPT_USR_FORWARD_USER_NAME_F = "rept_usr_forward_user_name_f";
   public static final String REPT_USR_FORWARD_START_F = "rept_usr_forward_start_f";
   public static final String REPT_USR_FORWARD_END_F = "rept_usr_forward_end_f";

   /**
    * This SECTION key sits beside the SECTION keys near REPT_USR_FORWARD_TITLE. Its suffix,
    * IDENTITY_PROPS, differs from both of those, so no value is repeated.
    */
   public static final String REPT_USR_FORWARD_SECTION_IDENTITY_PROPS = "rept_usr_forward_section_identity_props";
   public static final String REPT_USR_FORWARD_FIELD_APP = "rept_usr_forward_field_app";
   public static final String REPT_USR_FORWARD_FIELD_ROLES = "rept_usr_forward_field_roles";
   public static final String REPT_USR_FORWARD_FIELD_CAPABILITY = "rept_usr_forward_field_capability";
   public static final String REPT_USR_FORWARD_FIELD_GROUP_DEF = "rept_usr_forward_field_group_def";
   public static final String REPT_USR_FORWARD_FIELD_LAST_LOGIN = "rept_usr_forward_field_last_login";
   public static final String REPT_USR_FORWARD_FIELD_LAST_REFRESH = "rept_usr_forward_field_last_refresh";

   /**
    * Each of these six HELP keys pairs with the FIELD key of the same suffix just above: APP,
    * ROLES, CAPABILITY, GROUP_DEF, LAST_LOGIN and LAST_REFRESH.
    */
   public static final String REPT_USR_FORWARD_HELP_APP = "rept_usr_forward_help_app";
   public static final String REPT_USR_FORWARD_HELP_ROLES = "rept_usr_forward_help_roles";
   public static final String REPT_USR_FORWARD_HELP_CAPABILITY = "rept_usr_forward_help_capability";
   public static final String REPT_USR_FORWARD_HELP_GROUP_DEF = "rept_usr_forward_help_group_def";
   public static final String REPT_USR_FORWARD_HELP_LAST_LOGIN = "rept_usr_forward_help_last_login";
   public static final String REPT_USR_FORWARD_HELP_LAST_REFRESH = "rept_usr_forward_help_last_refresh";

   /**
    * LAST_LOGIN and LAST_REFRESH each come as a START and END pair. A key added for one end of a
    * range needs its partner.
    */
   public static final String REPT_USERS_AUTH_FIELD_APP = "rept_users_auth_field_app";
   public static final String REPT_USERS_AUTH_FIELD_ROLES = "rept_users_auth_field_roles";
   public static final String REPT_USERS_AUTH_FIELD_CAPABILITY = "rept_users_auth_field_capability";
   public static final String REPT_USERS_AUTH_FIELD_GROUP_DEF = "rept_users_auth_field_group_def";
   public static final String REPT_USERS_AUTH_FIELD_STATUS = "rept_users_auth_field_status";
   public static final String REPT_USERS_AUTH_FIELD_LAST_LOGIN_START = "rept_users_auth_field_last_login_start";
   public static final String REPT_USERS_AUTH_FIELD_LAST_LOGIN_END = "rept_users_auth_field_last_login_end";
   public static final String REPT_USERS_AUTH_FIELD_LAST_REFRESH_START = "rept_users_auth_field_last_refresh_start";
   public static final String REPT_USERS_AUTH_FIELD_LAST_REFRESH_END = "rept_users_auth_field_last_refresh_end";
   public static final String REPT_USERS_AUTH_FIELD_MANAGER = "rept_users_auth_field_manager";

   /**
    * These ten HELP keys match the ten FIELD keys above one-for-one by suffix. The only difference
    * is that MANAGER comes before the LAST_REFRESH pair here. Keep the two sets the same size when
    * either one changes.
    */
   public static final String REPT_USERS_AUTH_HELP_APP = "rept_users_auth_help_app";
   public static final String REPT_USERS_AUTH_HELP_ROLES = "rept_users_auth_help_roles";
   public static final String REPT_USERS_AUTH_HELP_CAPABILITY = "rept_users_auth_help_capability";
   public static final String REPT_USERS_AUTH_HELP_GROUP_DEF = "rept_users_auth_help_group_def";
   public static final String REPT_USERS_AUTH_HELP_STATUS = "rept_users_auth_help_status";
   public static final String REPT_USERS_AUTH_HELP_LAST_LOGIN_START = "rept_users_auth_help_last_login_start";
   public static final String REPT_USERS_AUTH_HELP_LAST_LOGIN_END = "rept_users_auth_help_last_login_end";
   public static final String REPT_USERS_AUTH_HELP_MANAGER = "rept_users_auth_help_manager";
   public static final String REPT_USERS_AUTH_HELP_LAST_REFRESH_START = "rept_users_auth_help_last_refresh_start";
   public static final String REPT_USERS_AUTH_HELP_LAST_REFRESH_END = "rept_users_auth_help_last_refresh_end";

}
