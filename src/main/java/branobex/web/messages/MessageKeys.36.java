package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants that map names to message keys for the UI.
 */
@Untraced
public interface MessageKeys {

    /**
     * As interface members, these fields are implicitly public, static and final, so the repeated
     * modifiers change nothing. Each value is a compile-time constant, and Java copies it into
     * every class that references it. If a value changes, the classes that use it must be
     * recompiled, or they keep looking up the old key. Only the string value is looked up; the
     * constant name is just the Java handle and can be renamed freely.
     */
    public static final String NO_VALUE = "no_value";
    public static final String NO_VALUES_AVAIL = "no_values_avail";
    public static final String NO_ROLES = "no_roles";
    public static final String NO_SCOPE = "no_scope";
    public static final String NO_METRICS_AVAILABLE = "no_metrics_available";
    public static final String NO_PERMS_CHANGES_FOUND = "no_perms_changes_found";
    public static final String NO_ROLE_CHANGES_FOUND = "no_role_changes_found";
    public static final String NO_POLICY_VIOLATION_CHANGES_FOUND = "no_policy_violation_changes_found"; 
    /**
     * This is a separate key from NO_RESULTS_FOUND further down. The two can hold different text.
     */
    public static final String NO_RESULTS_FOUND_TAB_CLICK = "no_results_found_tab_click";
    public static final String NO_UNCONFIGURED_APPS_AVAILABLE = "no_unconfigured_apps_available";
    public static final String NO_IDENTITY_ATTRS_CHANGES_FOUND = "no_identity_attrs_changes_found";
    /**
     * NONE is a separate key from NO_VALUE and NOT_APPLICABLE. Each has its own entry.
     */
    public static final String NONE = "none";
    public static final String NORMAL = "normal";

    public static final String NO_VIOLATIONS = "no_violations";
    public static final String NO_MODIFICATION_REQUESTS = "no_modification_requests";

    public static final String NOT_APPLICABLE = "not_applicable";

    public static final String NOT_RENDERED_NO_SEARCHABLE_FIELDS = "not_rendered_no_searchable_fields";

    public static final String NOT_FOUND = "not_found";
    public static final String NOT_MEMBER_OF_ROLES = "not_member_of_roles";

    public static final String NOTHING_TO_CERTIFY = "nothing_to_certify";

    public static final String NO_TARGETS_SELECT_ITEM = "no_targets_select_item";

    public static final String NO_TARGET_PROCESS_SELECTED = "no_target_process_selected";

    public static final String NO_TASK_RESULT_FOUND = "no_task_result_found";
    public static final String NO_TASK_RESULTS = "no_task_results";
    public static final String NO_RULES_DEFINED = "no_rules_defined";
    public static final String NO_RESULTS_FOUND = "no_results_found";
    public static final String NO_PASSWORD_CONSTRAINTS = "no_password_constraints";
    
    public static final String NO_MATCHING_PROFILES = "no_matching_profiles";
    public static final String NO_MATCHING_BIZ_ROLES = "no_matching_biz_roles";
    public static final String NO_IMPACT_ANALYSIS_RESULT_FOUND = "no_impact_analysis_result_found";

    public static final String NON_GROUPS = "non_groups";

    public static final String OCONFIG_SOURCE_MAPPING_APP_RULE_DESC = "oconfig_source_mapping_app_rule_desc";
    public static final String OCONFIG_SOURCE_MAPPING_GLOBAL_RULE_DESC = "oconfig_source_mapping_global_rule_desc";
    public static final String OCONFIG_SOURCE_MAPPING_ATTR_DESC = "oconfig_source_mapping_attr_desc";
    public static final String OCONFIG_SOURCE_MAPPING_IDENTITY_ATT_RULE_DESC = "oconfig_source_mapping_identity_att_rule_desc";

    public static final String OUTPUT = "output";
    public static final String OPEN = "open";
    public static final String OPERATION_SET = "operation_set";
    public static final String OPTIONS = "options";
    public static final String ORDERED_SCOPING_ATTRIBUTES = "ordered_scoping_attributes";
    public static final String ORGANIZATION = "organization";
    
    public static final String OWNER_REQUIRED = "owner_required";

    public static final String OVERDUE_LCASE = "overdue_lcase";

    public static final String OCONFIG_SECTION_ROLE_TYPES = "oconfig_section_role_types";
    public static final String OCONFIG_SECTION_ROLE_TYPE = "oconfig_section_role_type";
    public static final String OCONFIG_LABEL_TYPE = "oconfig_label_type";
    public static final String OCONFIG_LABEL_TYPE_NAME = "oconfig_label_type_name";
    public static final String OCONFIG_LABEL_DESCRIPTION = "oconfig_label_description";
    public static final String OCONFIG_LABEL_NO_DETECTION = "oconfig_label_no_detection";
    public static final String OCONFIG_LABEL_NO_DETECTION_UNLESS_ASSIGNED = "oconfig_label_no_detection_unless_assigned";
    public static final String OCONFIG_LABEL_NO_SUPERS = "oconfig_label_no_supers";
    public static final String OCONFIG_LABEL_NO_ASSIGNMENT_SELECTOR = "oconfig_label_no_assignment_selector";
    public static final String OCONFIG_LABEL_NO_REQUIREMENTS = "oconfig_label_no_requirements";
    public static final String OCONFIG_LABEL_NO_PERMITS = "oconfig_label_no_permits";
    public static final String OCONFIG_LABEL_NO_IIQ = "oconfig_label_no_iiq";
    public static final String OCONFIG_LABEL_NO_SUBS = "oconfig_label_no_subs";
    public static final String OCONFIG_LABEL_NO_AUTO_ASSIGNMENT = "oconfig_label_no_auto_assignment";
    public static final String OCONFIG_LABEL_NO_MANUAL_ASSIGNMENT = "oconfig_label_no_manual_assignment";
    public static final String OCONFIG_LABEL_NO_PROFILES = "oconfig_label_no_profiles";
    public static final String OCONFIG_LABEL_NOT_PERMITTABLE = "oconfig_label_not_permittable";
    public static final String OCONFIG_LABEL_NOT_REQUIRED = "oconfig_label_not_required";
    public static final String OCONFIG_BUTTON_NEW_ROLE_TYPE = "oconfig_button_new_role_type";
    public static final String OCONFIG_TYPE_ROLE="oconfig_type_role";
    public static final String OCONFIG_ERROR_DEFAULT_NOT_IN_ALLOWED="oconfig_error_default_not_in_allowed";
    public static final String OCONFIG_TYPE_MANAGED_ATTRIBUTE="oconfig_type_managed_attribute";
    public static final String OCONFIG_TYPE_APPLICATION="oconfig_type_application";
    public static final String OCONFIG_SECTION_ADVANCED = "oconfig_section_advanced";
    public static final String OCONFIG_SECTION_ROLE_ATTRIBUTES = "oconfig_section_role_attributes";
    public static final String OCONFIG_SECTION_EXTENDED_ATTRIBUTES = "oconfig_section_extended_attributes";
    public static final String OCONFIG_LABEL_EXTERNAL = "oconfig_label_external";
    public static final String OCONFIG_SECTION_ATTRIBUTE = "oconfig_section_attribute";
    public static final String OCONFIG_LABEL_ATTRIBUTE_NAME = "oconfig_label_attribute_name";
    public static final String OCONFIG_LABEL_DISPLAY_NAME = "oconfig_label_display_name";
    public static final String OCONFIG_LABEL_CATEGORY_NAME = "oconfig_label_category_name";
    public static final String OCONFIG_LABEL_LISTENER_WORKFLOW = "oconfig_label_listener_workflow";
    public static final String OCONFIG_LABEL_LISTENER_RULE = "oconfig_label_listener_rule";
    public static final String OCONFIG_SECTION_MA_ATTRIBUTES = "oconfig_section_ma_attributes";
    public static final String OCONFIG_LABEL_SEARCHABLE = "oconfig_label_searchable";
    public static final String OCONFIG_LABEL_EDITABLE = "oconfig_label_editable";
    public static final String OCONFIG_LABEL_ICON = "oconfig_label_icon";
    public static final String OCONFIG_SECTION_SOURCES = "oconfig_section_sources";
    public static final String OCONFIG_LABEL_MULTI = "oconfig_label_multi";
    /**
     * The key keeps its camel-case "allowedValues" even though the constant name is all upper
     * case. The match is exact and case-sensitive, so lowering the value's case would point at a
     * different, likely absent, key.
     */
    public static final String OCONFIG_LABEL_ALLOWEDVALUES = "oconfig_label_allowedValues";
    public static final String OCONFIG_TYPE_STRING = "oconfig_type_string";
    public static final String OCONFIG_TYPE_INT = "oconfig_type_int";
    public static final String OCONFIG_TYPE_LONG = "oconfig_type_long";
    public static final String OCONFIG_TYPE_DATE = "oconfig_type_date";
    public static final String OCONFIG_TYPE_BOOLEAN = "oconfig_type_boolean";
    public static final String OCONFIG_TYPE_SCRIPT = "oconfig_type_script";
    public static final String OCONFIG_TYPE_RULE = "oconfig_type_rule";
    public static final String OCONFIG_TYPE_SECRET = "oconfig_type_secret";
    public static final String OCONFIG_TYPE_IDENTITY = "oconfig_type_identity";
    public static final String OCONFIG_BUTTON_NEW_ATTRIBUTE = "oconfig_button_new_attribute";
    public static final String OCONFIG_ATTR_MULTI = "oconfig_attr_multi";
    public static final String OCONFIG_LABEL_GROUP_FACTORY = "oconfig_label_group_factory";
    public static final String OCONFIG_TITLE_ROLE = "oconfig_title_role";
    public static final String OCONFIG_TITLE_APPLICATION = "oconfig_title_application";
    public static final String OCONFIG_TITLE_ROLE_ATTRIBUTE = "oconfig_title_role_attribute";
    public static final String OCONFIG_TITLE_MANAGED_ATTRIBUTE = "oconfig_title_managed_attribute";
    public static final String OCONFIG_TITLE_ATTRIBUTE = "oconfig_title_attribute";
    public static final String OCONFIG_LABEL_EDIT_MODE = "oconfig_label_edit_mode";
    public static final String OCONFIG_TITLE_ROLE_TYPE = "oconfig_title_role_type";

    public static final String OLD_FILTER = "old_filter";
    public static final String OLD_RIGHTS = "old_rights";

    public static final String OPEN_SERVICES_PORT = "open_services_port";
    public static final String OPEN_SERVICES_PROFILE_NAME = "open_services_profile_name";
    public static final String OPEN_SERVICES_AUTH_TYPE = "open_services_auth_type";
    public static final String OPEN_SERVICES_HOST_TYPE = "open_services_host_type";
    public static final String OPEN_SERVICES_HOST = "open_services_host";
    public static final String OPEN_SERVICES_BLOCK_SIZE = "open_services_block_size";

    public static final String OBJECT_EDITOR_TITLE = "object_editor_title";
    public static final String OBJECT_PROPERTIES = "object_properties";
    public static final String OBJECT_ATTRIBUTES = "object_attributes";
    public static final String OPERATION_ADDED = "operation_added";
    public static final String OPERATION_REMOVED = "operation_removed";

    public static final String OBJCONFIG_EDIT_MODE_PERMANENT = "objconfig_edit_mode_permanent";
    public static final String OBJCONFIG_EDIT_MODE_TEMPORARY = "objconfig_edit_mode_temporary";
    public static final String OBJCONFIG_EDIT_MODE_READONLY = "objconfig_edit_mode_readonly";

    public static final String OWNER = "owner";
    public static final String OWNERS = "owners";

    public static final String OAUTH_ACCESS_TOKEN_EXPIRED = "oauth_access_token_expired";
    public static final String OAUTH_ACCESS_TOKEN_INVALID = "oauth_access_token_invalid";
    public static final String OAUTH_CLIENT_CREATED = "oauth_client_created";
    public static final String OAUTH_CLIENT_DELETED = "oauth_client_deleted";
    public static final String OAUTH_CLIENT_UPDATED = "oauth_client_updated";
    public static final String OAUTH_CLIENT_KEY_REGENERATED = "oauth_client_key_regenerated";
    public static final String OAUTH_CONFIGURATION_CHANGED = "oauth_configuration_changed";

    public static final String OVERLAP_TITLE_SUMMARY = "overlap_title_summary";
    public static final String OVERLAP_COLUMN_ROLE = "overlap_column_role";
    public static final String OVERLAP_COLUMN_TYPE = "overlap_column_type";
    public static final String OVERLAP_COLUMN_ASSIGNMENT = "overlap_column_assignment";
    public static final String OVERLAP_COLUMN_PROVISIONING = "overlap_column_provisioning";
    public static final String OVERLAP_COLUMN_LOCAL_PROVISIONING = "overlap_column_local_provisioning";
    public static final String OVERLAP_COLUMN_LOCAL_ASSIGNMENT = "overlap_column_local_assignment";
    public static final String OVERLAP_COLUMN_ATTRIBUTE = "overlap_column_attribute";

    public static final String OWNED_ENTITLEMENTS = "owned_entitlements";

    public static final String OK = "ok";

    public static final String OVERRIDE_DEFAULT_PROVISIONING = "override_default_provisioning";

    /**
     * This value is camel case, unlike most keys here. Keep it exactly as written, and do the same
     * for OBJECTCONFIG below.
     */
    public static final String OBJECTSQL = "objectSQL";

    public static final String OBJECTCONFIG = "objectConfig";

    public static final String OBJ_CONF_FOR_ID_NOT_FOUND = "obj_conf_for_id_not_found";

    public static final String OBJECTNAME_INVALID_CHAR_ERROR = "objectname_invalid_char_error";

    /**
     * The capital "Date" and "INVALID" inside the value are part of the key and must stay as
     * written. ORG_APACHE_MYFACES_EMAIL_INVALID follows the same mixed-case form with "Email".
     */
    public static final String ORG_APACHE_MYFACES_DATE_INVALID = "org_apache_myfaces_Date_INVALID";

    /**
     * Each time unit has both a plural key and a singular key, such as NUM_SECONDS and NUM_SECOND.
     * The two forms are separate keys, and callers pick one. Adding a unit means adding both
     * forms.
     */
    public static final String NUM_SECONDS = "num_seconds";
    public static final String NUM_MINUTES = "num_minutes";

    public static final String NUM_HOURS = "num_hours";

    public static final String NUM_DAYS = "num_days";

    public static final String NUM_WEEKS = "num_weeks";
    public static final String NUM_MONTHS = "num_months";
    public static final String NUM_YEARS = "num_years";
    /**
     * The millisecond keys come after the year keys, not before the seconds. The order here has no
     * effect on lookup, so new units can go anywhere.
     */
    public static final String NUM_MILLISECONDS = "num_milliseconds";
    public static final String NUM_SECOND = "num_second";
    public static final String NUM_MINUTE = "num_minute";
    public static final String NUM_HOUR = "num_hour";
    public static final String NUM_DAY = "num_day";
    public static final String NUM_WEEK = "num_week";
    public static final String NUM_MONTH = "num_month";
    public static final String NUM_YEAR = "num_year";
    public static final String NUM_MILLISECOND = "num_millisecond";

    public static final String NUM_TARGETS_PER_BLOCK = "num_targets_per_block";

    public static final String ON = "on";
    public static final String OFFICE_HOURS = "office_hours";
    public static final String NON_OFFICE_HOURS = "non_office_hours";

    public static final String NOTIFY_OPTION_ALWAYS = "notify_option_always";
    public static final String NOTIFY_OPTION_FAILURE = "notify_option_failure";
    public static final String NOTIFY_OPTION_WARNING = "notify_option_warning";
    public static final String NOTIFY_OPTION_DISABLED = "notify_option_disabled";

    public static final String NOTIFICATION_ACTION = "notification_action";
    public static final String NOTIFICATION_ADD = "notification_add";
    public static final String NOTIFICATION_ADD_ESCALATION = "notification_add_escalation";
    public static final String NOTIFICATION_ADD_REMINDER = "notification_add_reminder";
    public static final String NOTIFICATION_ADDITIONAL_EMAIL_RECIPIENTS = "notification_additional_email_recipients";
    public static final String NOTIFICATION_AFTER_SENDING = "notification_after_sending";
    public static final String NOTIFICATION_AFTER_START = "notification_after_start";
    public static final String NOTIFICATION_BEFORE_EXPIRATION = "notification_before_expiration";
    public static final String NOTIFICATION_CANCEL = "notification_cancel";
    public static final String NOTIFICATION_CONFIRM_DELETE_MESSAGE = "notification_confirm_delete_message";
    public static final String NOTIFICATION_CONFIRM_DELETE_TITLE = "notification_confirm_delete_title";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_CANNOT_START_AFTER = "notification_conflicting_start_date_message_cannot_start_after";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_CANNOT_START_BEFORE = "notification_conflicting_start_date_message_cannot_start_before";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_CANNOT_START_X_DAYS_AFTER = "notification_conflicting_start_date_message_cannot_start_x_days_after";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_CANNOT_START_X_DAYS_BEFORE = "notification_conflicting_start_date_message_cannot_start_x_days_before";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_DEPENDENT_ESCALATION = "notification_conflicting_start_date_message_dependent_escalation";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_ESCALATION = "notification_conflicting_start_date_message_escalation";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_MESSAGE_SAME_DAY = "notification_conflicting_start_date_message_same_day";
    public static final String NOTIFICATION_CONFLICTING_START_DATE_TITLE = "notification_conflicting_start_date_title";
    public static final String NOTIFICATION_DATE = "notification_date";
    public static final String NOTIFICATION_DAYS = "notification_days";
    public static final String NOTIFICATION_DAYS_AFTER_START = "notification_days_after_start";
    public static final String NOTIFICATION_DAYS_BEFORE_EXPIRATION = "notification_days_before_expiration";
    public static final String NOTIFICATION_DELETE = "notification_delete";
    public static final String NOTIFICATION_EDIT = "notification_edit";
    public static final String NOTIFICATION_EMAIL_TEMPLATE = "notification_email_template";
    public static final String NOTIFICATION_ESCALATE = "notification_escalate";
    public static final String NOTIFICATION_ESCALATE_AFTER = "notification_escalate_after";
    public static final String NOTIFICATION_ESCALATION_RULE = "notification_escalation_rule";
    public static final String NOTIFICATION_EVERY = "notification_every";
    /**
     * The annotation marks only the one field right after it. A key added between this field and
     * the next one carries no mark unless it is annotated itself. The same holds at the other
     * annotated fields.
     */
    @MobileMessage
    public static final String NOTIFICATION_FAILED_CANNOT_ACQUIRE_LOCK = "notification_failed_cannot_acquire_lock";
    /**
     * This one is marked separately from the field above. The two flags do not depend on each
     * other.
     */
    @MobileMessage
    public static final String NOTIFICATION_FAILED_NO_EMAIL = "notification_failed_no_email";
    public static final String NOTIFICATION_NOTIFY = "notification_notify";
    public static final String NOTIFICATION_ONCE = "notification_once";
    public static final String NOTIFICATION_POLICY = "notification_policy";
    public static final String NOTIFICATION_RECIPIENTS = "notification_recipients";
    public static final String NOTIFICATION_RECIPIENTS_RULE = "notification_recipients_rule";
    public static final String NOTIFICATION_REMIND = "notification_remind";
    public static final String NOTIFICATION_REMINDERS = "notification_reminders";
    public static final String NOTIFICATION_REPEAT = "notification_repeat";
    public static final String NOTIFICATION_SAVE = "notification_save";
    public static final String NOTIFICATION_SEND_FIRST_REMINDER = "notification_send_first_reminder";
    public static final String NOTIFICATION_UNABLE_TO_DELETE_REMINDER_MESSAGE = "notification_unable_to_delete_reminder_message";
    public static final String NOTIFICATION_UNABLE_TO_DELETE_REMINDER_TITLE = "notification_unable_to_delete_reminder_title";

    /**
     * The Oracle keys use a mixed-case prefix, "oracleEBS_" or "oracleHRMS_". Several also have
     * capitals mid-key, such as "ProxyUser" and "To". All of these are exact, case-sensitive keys
     * and must not be normalised.
     */
    public static final String ORACLEEBS_EFFECTIVEDATE = "oracleEBS_effectiveDate";
    public static final String ORACLEEBS_PROXYUSER = "oracleEBS_ProxyUser";

    public static final String ORACLEEBS_CONN_SETTINGS = "oracleEBS_conn_settings";
    /**
     * The capital "T" in "users_To_aggregate" is shared by all four user-selection keys in this
     * group. A new variant needs the same spelling to line up with them.
     */
    public static final String ORACLEEBS_FORM_USERS_TO_AGGREGATE_EMPLOYEE = "oracleEBS_form_users_To_aggregate_employee";
    public static final String ORACLEEBS_ADVANCED_SECURITY_PROPERTIES = "oracleEBS_advanced_security_properties";
    public static final String ORACLEEBS_AGG_SETTINGS = "oracleEBS_agg_settings";
    public static final String ORACLEEBS_AGGREGATION_FILTERS = "oracleEBS_aggregation_filters";
    public static final String ORACLEEBS_FORM_USERS_TO_AGGREGATE_CONTRACTOR = "oracleEBS_form_users_To_aggregate_contractor";
    public static final String ORACLEEBS_FORM_USERS_TO_AGGREGATE_EMPLOYEEANDCONTRACTOR = "oracleEBS_form_users_To_aggregate_employeeAndContractor";
    public static final String ORACLEEBS_FORM_USERS_TO_AGGREGATE_ALLEBSUSERS = "oracleEBS_form_users_To_aggregate_allEBSUsers";

    public static final String ORACLEHRMS_CONN_AGGREGATE_INACTIVE_USERS = "oracleHRMS_conn_aggregate_inactive_users";
    public static final String ORACLEHRMS_CONN_INACTIVE_USER_OFFSET = "oracleHRMS_conn_inactive_user_offset";
    public static final String ORACLEHRMS_CONN_AGGREGATE_PERSON_WITHOUT_SUPERVISOR = "oracleHRMS_conn_aggregate_person_without_supervisor";
    public static final String ORACLEHRMS_CONN_AGGREGATE_PERSON_WITHOUT_DEFAULT_USER_PERSON_TYPE = "oracleHRMS_conn_aggregate_person_without_default_user_person_type";
    /**
     * The value ends in "ProxyUser" with capitals, the same as ORACLEEBS_PROXYUSER. The HRMS key
     * also has the "conn_" segment, which the EBS key does not.
     */
    public static final String ORACLEHRMS_CONN_PROXYUSER = "oracleHRMS_conn_ProxyUser";

    public static final String ORACLEHRMS_CONN_SETTINGS = "oracleHRMS_conn_settings";

    public static final String ORG_APACHE_MYFACES_EMAIL_INVALID = "org_apache_myfaces_Email_INVALID";
    
    public static final String OWNERLESS_ROLE_NOT_ADDED_TO_CERT="ownerless_role_not_added_to_cert";

    public static final String PAGE = "page";
    public static final String PAGE_DESCRIPTION_ACCOUNT = "page_description_account";
    public static final String PAGE_DESCRIPTION_IDENTITY = "page_description_identity";
    public static final String PAGE_SIZE_LIMIT_NOT_VALID = "page_size_limit_not_valid";
    public static final String PAGER_ITEMS = "pager_items";
    public static final String PAGER_PAGE = "pager_page";
    public static final String PAGER_SHOWING = "pager_showing";
    public static final String PAGESIZE_ITEMS = "pagesize_items";
    public static final String PAGESIZE_SHOW = "pagesize_show";
    public static final String PAGING_AFTER_TEXT = "paging_after_text";
    public static final String PAGING_BEFORE_TEXT = "paging_before_text";
    public static final String PAGING_DISPLAY_MSG = "paging_display_msg";
    public static final String PAGING_EMPTY_TEXT = "paging_empty_text";
    public static final String PAGING_FIRST = "paging_first";
    public static final String PAGING_LAST = "paging_last";
    public static final String PAGING_NEXT_TEXT = "paging_next_text";
    public static final String PAGING_PREV_TEXT = "paging_prev_text";
    public static final String PAGING_REFRESH = "paging_refresh";
    
    /**
     * Only this PAM key is annotated. The two archive keys below it are not.
     */
    @MobileMessage
    public static final String PAM_CONTAINER_PENDING_REQUEST="pam_container_pending_request";
    public static final String PAM_WORK_ITEM_ARCHIVE_REMOVED_RIGHTS = "pam_work_item_archive_removed_rights";
    public static final String PAM_WORK_ITEM_ARCHIVE_ADDED_RIGHTS = "pam_work_item_archive_added_rights";

    public static final String PANEL_TITLE_ROLE_INFORMATION = "panel_title_role_information";
    public static final String PANEL_TITLE_ROLE_NAVIGATION = "panel_title_role_navigation";

    /**
     * This is the format key; the level keys below it are its possible values. Six level keys
     * exist, from "none" through "very strong", and each is looked up by its own key.
     */
    public static final String PASS_STRENGTH_FORMAT = "pass_strength_format";
    public static final String PASS_STRENGTH_LEVEL_NONE = "pass_strength_level_none";
    public static final String PASS_STRENGTH_LEVEL_VERY_WEAK = "pass_strength_level_very_weak";
    public static final String PASS_STRENGTH_LEVEL_WEAK = "pass_strength_level_weak";
    public static final String PASS_STRENGTH_LEVEL_AVERAGE = "pass_strength_level_average";
    public static final String PASS_STRENGTH_LEVEL_STRONG = "pass_strength_level_strong";
    public static final String PASS_STRENGTH_LEVEL_VERY_STRONG = "pass_strength_level_very_strong";

    public static final String PASSWD_CHANGE_MIN_DURATION_VIOLATION = "passwd_change_min_duration_violation";
    public static final String PASSWD_CHAR_TYPE_CONFLICT = "passwd_char_type_conflict";
    public static final String PASSWD_CHAR_TYPE_OVERFLOW = "passwd_char_type_overflow";
    public static final String PASSWD_CHARS = "passwd_chars";
    /**
     * "min_gt_max" is a separate key from PASSWD_CHARS above. It does not share text with that
     * key.
     */
    public static final String PASSWD_CHARS_MIN_GT_MAX = "passwd_chars_min_gt_max";
    public static final String PASSWD_CHECK_ACCOUNT_ATTRIBUTES = "passwd_check_account_attributes";
    /**
     * PASSWD_CHECK_ACCOUNT_ID and PASSWD_CHECK_ACCOUNTID, two lines below, are distinct keys. They
     * differ only by the underscore in "account_id". Merging them or fixing the spelling of one
     * would send its lookups to the other key's text.
     */
    public static final String PASSWD_CHECK_ACCOUNT_ID = "passwd_check_account_id";

    /**
     * This "with value" form is its own key. It is a separate entry from the plain ACCOUNTID key
     * below and does not build on it.
     */
    public static final String PASSWD_CHECK_ACCOUNTID_WITH_VALUE = "passwd_check_accountid_with_value";
    public static final String PASSWD_CHECK_ACCOUNTID = "passwd_check_accountid";
    public static final String PASSWD_CHECK_APPLICATION_ERROR = "passwd_check_application_error";
    public static final String PASSWD_CHECK_DICTIONARY = "passwd_check_dictionary";
    public static final String PASSWD_CHECK_DISPLAY_NAME = "passwd_check_display_name";

}
