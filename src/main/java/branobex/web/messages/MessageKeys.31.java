package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Interface listing the names of the message keys.
 */
@Untraced 
public interface MessageKeys {

    /**
     * Every entry below is a compile-time constant, so classes that use it get the string copied
     * in when they are compiled. A changed value reaches them only after they are compiled again.
     * The value, not the constant name, is the key. Renaming a constant leaves its key as it was,
     * while editing a value gives a different key. Each value appears once, so no two constants
     * share one text. Entries are ordered by their value, compared character by character, not by
     * the constant name. In that order an uppercase letter sorts before '_', and '_' sorts before
     * any lowercase letter.
     */
    public static final String FORM_EDITOR_BACK_BUTTON = "form_editor_back_button";

    /**
     * "form_editor_confirm_close_msg" sorts before "form_editor_confirm_close_title" ('m' < 't').
     * Likewise, FORM_EDITOR_CONFIRM_SAVE sorts before FORM_EDITOR_CONFIRM_SAVE_MSG because it is a
     * prefix of it.
     */
    public static final String FORM_EDITOR_CONFIRM_CLOSE_MSG = "form_editor_confirm_close_msg";

    public static final String FORM_EDITOR_CONFIRM_CLOSE_TITLE = "form_editor_confirm_close_title";

    public static final String FORM_EDITOR_CONFIRM_SAVE = "form_editor_confirm_save";

    public static final String FORM_EDITOR_CONFIRM_SAVE_MSG = "form_editor_confirm_save_msg";

    public static final String FORM_EDITOR_DELETE_FORM = "form_editor_delete_form";

    public static final String FORM_EDITOR_DELETE_POLICY = "form_editor_delete_policy";

    public static final String FORM_EDITOR_DESCRIPTION = "form_editor_description";

    public static final String FORM_EDITOR_DETAIL_BUTTON = "form_editor_detail_button";

    public static final String FORM_EDITOR_EDIT_FIELDS = "form_editor_edit_fields";

    public static final String FORM_EDITOR_FORM = "form_editor_form";

    public static final String FORM_EDITOR_HIDE_INCOMPLETE = "form_editor_hide_incomplete";

    public static final String FORM_EDITOR_INCLUDE_HIDDEN = "form_editor_include_hidden";

    public static final String FORM_EDITOR_INTRO = "form_editor_intro";

    public static final String FORM_EDITOR_NAME = "form_editor_name";

    public static final String FORM_EDITOR_NAME_REQUIRED = "form_editor_name_required";

    public static final String FORM_EDITOR_NO_FORMS = "form_editor_no_forms";

    public static final String FORM_EDITOR_PREVIEW_BUTTON = "form_editor_preview_button";

    public static final String FORM_EDITOR_PREVIEW_LABEL = "form_editor_preview_label";

    public static final String FORM_EDITOR_ROLE_TYPE_LABEL = "form_editor_role_type_label";

    public static final String FORM_EDITOR_ROW_COMBO_LABEL = "form_editor_row_combo_label";

    public static final String FORM_EDITOR_SUBTITLE = "form_editor_subtitle";

    public static final String FORM_EDITOR_TITLE = "form_editor_title";

    /**
     * Text for the Wizard checkbox.
     */
    public static final String FORM_EDITOR_WIZARD = "form_editor_wizard";

    public static final String FORM_EDITOR_WORKFLOW_TYPE_LABEL = "form_editor_workflow_type_label";

    /**
     * Label for a standalone wizard field.
     */
    public static final String FORM_FIELD_STANDALONE = "form_field_standalone";

    public static final String FORM_ITEM_DELETE_CONFIRM_MSG = "form_item_delete_confirm_msg";

    public static final String FORM_ITEM_DELETE_CONFIRM_TITLE = "form_item_delete_confirm_title";

    public static final String FORM_ITEM_EDIT_CONFIRM_MSG = "form_item_edit_confirm_msg";

    public static final String FORM_ITEM_EDIT_CONFIRM_TITLE = "form_item_edit_confirm_title";

    public static final String FORM_NOTICE = "form_notice";

    /**
     * The FORM_PANEL_ block runs from "form_panel_already_submitted" to
     * "form_panel_wizard_summary" in value order. FORM_PANEL_SIMPLE_VALIDATION_REQUIRED therefore
     * sits apart from FORM_PANEL_VALIDATION_REQUIRED, although both name a required-field check.
     */
    public static final String FORM_PANEL_ALREADY_SUBMITTED = "form_panel_already_submitted";

    public static final String FORM_PANEL_LABEL_PREV_VALUE = "form_panel_label_prev_value";

    public static final String FORM_PANEL_LEGEND_REQUIRED_FIELD = "form_panel_legend_required_field";

    public static final String FORM_PANEL_SIMPLE_VALIDATION_REQUIRED = "form_panel_simple_validation_required";

    public static final String FORM_PANEL_VALIDATION_DATE = "form_panel_validation_date";

    public static final String FORM_PANEL_VALIDATION_GENERIC = "form_panel_validation_generic";

    public static final String FORM_PANEL_VALIDATION_HEADER = "form_panel_validation_header";

    /**
     * FORM_PANEL_VALIDATION_HIDDEN comes before FORM_PANEL_VALIDATION_HIDDEN_NO_DEPS because its
     * value is a prefix of the other's. A value that is a prefix of a longer one always sorts
     * first.
     */
    public static final String FORM_PANEL_VALIDATION_HIDDEN = "form_panel_validation_hidden";

    public static final String FORM_PANEL_VALIDATION_HIDDEN_NO_DEPS = "form_panel_validation_hidden_no_deps";

    public static final String FORM_PANEL_VALIDATION_INT = "form_panel_validation_int";

    public static final String FORM_PANEL_VALIDATION_LONG = "form_panel_validation_long";

    public static final String FORM_PANEL_VALIDATION_REQUIRED = "form_panel_validation_required";

    public static final String FORM_PANEL_VALIDATION_XSS = "form_panel_validation_xss";

    public static final String FORM_PANEL_WIZARD_BUTTON_NEXT = "form_panel_wizard_button_next";

    public static final String FORM_PANEL_WIZARD_BUTTON_PREV = "form_panel_wizard_button_prev";

    public static final String FORM_PANEL_WIZARD_SECTIONS = "form_panel_wizard_sections";

    public static final String FORM_PANEL_WIZARD_SUMMARY = "form_panel_wizard_summary";

    public static final String FORM_REMOVE = "form_remove";

    public static final String FORM_SAVE_ERROR = "form_save_error";

    public static final String FORM_TITLE = "form_title";

    /**
     * This entry comes before FORWARDING_USER although its name sorts after it. Ordered by value,
     * "forward_history_desc" wins at the eighth character, because '_' (0x5F) is lower than 'i'
     * (0x69). A new key belongs where its value falls in that order, not where its name would
     * fall.
     */
    public static final String FORWARD_HISTORY_DESC = "forward_history_desc";

    public static final String FORWARDING_USER = "forwarding_user";

    /**
     * End date of user forwarding
     */
    public static final String FORWARDING_USER_END_DATE = "forwarding_user_end_date";

    /**
     * Start date of user forwarding
     */
    public static final String FORWARDING_USER_START_DATE = "forwarding_user_start_date";

    /**
     * 4th Quarter
     */
    public static final String FOURTH_QUARTER = "fourth_quarter";

    /**
     * Annually schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_ANNUALLY = "frequency_annually";

    /**
     * Continuous  schedule type menu option label.
     */
    public static final String FREQUENCY_CONTINUOUS = "frequency_continuous";

    /**
     * Daily schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_DAILY = "frequency_daily";

    /**
     * Hourly schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_HOURLY = "frequency_hourly";

    /**
     * Monthly schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_MONTHLY = "frequency_monthly";

    /**
     * Once schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_ONCE = "frequency_once";

    /**
     * Label found on checkbox indicating the scheduled 
     * task is to run &quot;Once every &quot; some number of 
     * frequency time intervals.
     */
    public static final String FREQUENCY_ONCE_EVERY = "frequency_once_every";

    /**
     * Quarterly schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_QUARTERLY = "frequency_quarterly";

    /**
     * Weekly schedule type menu option label.
     */
    @MobileMessage
    public static final String FREQUENCY_WEEKLY = "frequency_weekly";

    /**
     * from Date
     */
    public static final String FROM = "from";

    /**
     * FTP Host
     */
    public static final String FTP_HOST = "ftp_host";

    /**
     * FTP Password
     */
    public static final String FTP_PASSWORD = "ftp_password";

    /**
     * FTP Username
     */
    public static final String FTP_USER = "ftp_user";

    public static final String FULL_IDENTITY = "full_identity";

    /**
     * Future Date
     */
    public static final String FUTURE_DATE = "future_date";

    /**
     * "gbl_" keys come before "general_" and "global_" because 'b' sorts below 'e' and 'l'. The
     * abbreviated and spelled-out forms of the same word therefore end up in separate places.
     */
    public static final String GBL_APP_CERT_SCHEDULED = "gbl_app_cert_scheduled";

    public static final String GBL_MGR_CERT_SCHEDULED = "gbl_mgr_cert_scheduled";

    public static final String GENERAL_INFORMATION = "general_information";

    public static final String GLOBAL_APP_CERT_SCHEDULE_TASK_DESC = "global_app_cert_schedule_task_desc";

    public static final String GLOBAL_DATA_OWNER_CERT_SCHEDULE_TASK_DESC = "global_data_owner_cert_schedule_task_desc";

    public static final String GRID_HDR_DESCRIPTION = "grid_hdr_description";

    public static final String GRID_HDR_LAST_EXEC = "grid_hdr_last_exec";

    public static final String GRID_HDR_LAST_RESULT = "grid_hdr_last_result";

    /**
     * String used in grid columns and in editor forms to represent the
     * name field of many objects.
     */
    public static final String GRID_HDR_NAME = "grid_hdr_name";

    public static final String GRID_HDR_NEXT_EXEC = "grid_hdr_next_exec";

    public static final String GRID_LABEL_COLUMN_WIDTH = "grid_label_column_width";

    public static final String GRID_MY_REPORTS = "grid_my_reports";

    public static final String GRID_PAGING_DISPLAY_MSG = "grid_paging_display_msg";

    public static final String GRID_PAGING_EMPTY_MSG = "grid_paging_empty_msg";

    public static final String GRID_PAGING_LABEL_OF = "grid_paging_label_of";

    public static final String GRID_PAGING_LABEL_PAGE = "grid_paging_label_page";

    public static final String GRID_REPORT_RESULTS = "grid_report_results";

    public static final String GRID_SCHEDULED_REPORTS = "grid_scheduled_reports";

    public static final String GRID_TITLE_CERTIFICATION_EVENTS = "grid_title_certification_events";

    public static final String GRID_TITLE_IDENTITY_TRIGGERS = "grid_title_identity_triggers";

    public static final String GRID_TITLE_OPEN_CERTS = "grid_title_open_certs";

    public static final String GRID_TITLE_RESULTS_CERTIFICATIONS = "grid_title_results_certifications";

    public static final String GRID_TITLE_SCHEDULED_CERTIFICATIONS = "grid_title_scheduled_certifications";

    public static final String GRID_TITLE_SCHEDULED_TASKS = "grid_title_scheduled_tasks";

    public static final String GRID_TITLE_TASKS = "grid_title_tasks";

    /**
     * Group
     */
    public static final String GROUP = "group";

    public static final String GROUP_ADVANCED_FILTERS = "group_advanced_filters";

    public static final String GROUP_AND_ANALYZE = "group_and_analyze";

    public static final String GROUP_ATTRIBUTE = "group_attribute";

    /**
     * As a prefix of "group_attributes", "group_attribute" sorts first. The same prefix rule
     * places HOUR before HOURS and FORWARDING_USER before its date keys.
     */
    public static final String GROUP_ATTRIBUTES = "group_attributes";

    /**
     * Group factories will be deleted based on this attribute
     */
    public static final String GROUP_FACTORIES_WILL_BE_DELETED_WITH_ATTR = "group_factories_will_be_deleted_with_attr";

    public static final String GROUP_HIERARCHY = "group_hierarchy";

    public static final String GROUP_INFO = "group_info";

    public static final String GROUP_OPTIONS = "group_options";

    public static final String GROUP_OWNER_RULE = "group_owner_rule";

    /**
     * Group Search Filter
     */
    public static final String GROUP_SEARCH_FILTER = "group_search_filter";

    /**
     * "group_selected" comes before "groups" because '_' sorts below 's'. So every GROUP_ key
     * stays ahead of GROUPS and of the GRP_ keys that follow. By name alone, GROUPS would come
     * first.
     */
    public static final String GROUP_SELECTED = "group_selected";

    /**
     * Groups
     */
    public static final String GROUPS = "groups";

    /**
     * Group Text for Group Selector Component
     */
    public static final String GRP_SELECTOR_EMPTY_TXT_GROUP = "grp_selector_empty_txt_group";

    /**
     * Value Text for Group Selector Component
     */
    public static final String GRP_SELECTOR_EMPTY_TXT_VALUE = "grp_selector_empty_txt_value";

    /**
     * Activity Enabled By Role
     */
    public static final String HEADER_ACTIVITY_ENABLED_BY_ROLE = "header_activity_enabled_by_role";

    public static final String HEADER_ACTIVITY_SETTINGS = "header_activity_settings";

    public static final String HEADER_ASSIGNED_ROLES = "header_assigned_roles";

    /**
     * Available Content
     */
    public static final String HEADER_AVAILABLE_CONTENT = "header_available_content";

    public static final String HEADER_CORRELATED_ROLES = "header_correlated_roles";

    public static final String HEADER_DASHBOARD_CONTENT = "header_dashboard_content";

    /**
     * Dashboard Layout Choices
     */
    public static final String HEADER_DASHBOARD_LAYOUT_CHOICES = "header_dashboard_layout_choices";

    public static final String HEADER_EDIT_ENTITLEMENTS = "header_edit_entitlements";

    public static final String HEADER_ENTITLEMENTS = "header_entitlements";

    public static final String HEADER_IDENTITY_CERT_HISTORY = "header_identity_cert_history";

    public static final String HEADER_IDENTITY_EVENTS = "header_identity_events";

    public static final String HEADER_IDENTITY_REQUESTS = "header_identity_requests";

    public static final String HEADER_IDENTITY_SNAPSHOTS = "header_identity_snapshots";

    public static final String HEADER_INDIRECT_CAPABILITIES = "header_indirect_capabilities";

    public static final String HEADER_INDIRECT_RIGHTS = "header_indirect_rights";

    public static final String HEADER_INDIRECT_SCOPES = "header_indirect_scopes";

    public static final String HEADER_LAYOUT_TYPE = "header_layout_type";

    public static final String HEADER_MODIFY_MEMBERSHIP = "header_modify_membership";

    public static final String HEADER_NO_ADDITIONAL_ENTITLEMENTS = "header_no_additional_entitlements";

    public static final String HEADER_NO_ASSIGNED_ROLES = "header_no_assigned_roles";

    public static final String HEADER_NO_CORRELATED_ROLES = "header_no_correlated_roles";

    public static final String HEADER_NO_IDENTITY_EVENTS = "header_no_identity_events";

    public static final String HEADER_NO_IDENTITY_SNAPSHOTS = "header_no_identity_snapshots";

    public static final String HEADER_NO_POLICY_CONFLICTS = "header_no_policy_conflicts";

    public static final String HEADER_NO_POLICY_VIOLATIONS = "header_no_policy_violations";

    public static final String HEADER_NO_RECENT_ACTIVITY = "header_no_recent_activity";

    public static final String HEADER_NO_WORKGROUPS = "header_no_workgroups";

    public static final String HEADER_PAST_IDENTITY_EVENTS = "header_past_identity_events";

    public static final String HEADER_POLICY_VIOLATIONS = "header_policy_violations";

    public static final String HEADER_RECENT_ACTIVITY = "header_recent_activity";

    public static final String HEADER_SIMULATION_NO_OF_IDENTITIES_WITH_VIOLATIONS = "header_simulation_no_of_identities_with_violations";

    public static final String HEADER_SIMULATION_NO_OF_VIOLATIONS = "header_simulation_no_of_violations";

    public static final String HEADER_SIMULATION_RESULT_COUNT = "header_simulation_result_count";

    /**
     * Result Type
     */
    public static final String HEADER_SIMULATION_RESULT_TYPE = "header_simulation_result_type";

    /**
     * The order by value is "header_simulation_result_type" before "header_simulation_results",
     * since '_' sorts below 's'. That is why RESULT_TYPE sits above RESULTS here even though the
     * names look reversed.
     */
    public static final String HEADER_SIMULATION_RESULTS = "header_simulation_results";

    public static final String HEADER_SIMULATION_RULE_NAME = "header_simulation_rule_name";

    public static final String HEADER_USER_RIGHTS = "header_user_rights";

    public static final String HEADER_WORKGROUPS = "header_workgroups";

    /**
     * Your Content
     */
    public static final String HEADER_YOUR_CONTENT = "header_your_content";

    /**
     * Help
     */
    public static final String HELP = "help";

    /**
     * This get executed before account load and return the current permission list of account,
     * Format of this string should be space separated list of name
     * for example PU_OWNER PU_MANAGER etc based on code
     *
     * Provide  name like
     * SELECT ENTL_PRV.GROUPID FROM ENTL WHERE ENTL_PRV.USERID=?
     * or
     * SELECT APP_DATABASES.DB_NAME FROM APP_DATABASES WHERE APP_DATABASES.USERID=?
     *
     * return space separated list of value
     */
    public static final String HELP_CON_FORM_DIRECT_PERMISSION_SQL_QUERY = "help_con_form_direct_permission_sql_query";

    public static final String HELP_CON_FORM_JDBC_DIRECT_PERMISSION = "help_con_form_jdbc_direct_permission";

    public static final String HELP_CON_FORM_JDBC_ENABLE_ADVANCE_OPTION_ACCOUNT = "help_con_form_jdbc_enable_advance_option_account";

    public static final String HELP_CON_FORM_JDBC_ENABLE_ADVANCE_OPTION_GROUP = "help_con_form_jdbc_enable_advance_option_group";

    public static final String HELP_CON_FORM_SQLOADER_DELIMITER_TYPE = "help_con_form_sqloader_delimiter_type";

    /**
     * Unlike its neighbours, this value keeps an uppercase 'P' ("folderPath") that the all-caps
     * constant name does not show. Lowercasing the value would make a different key string.
     */
    public static final String HELP_CON_FORM_SQLOADER_FOLDERPATH_TYPE = "help_con_form_sqloader_folderPath_type";

    public static final String HELP_CON_FORM_SQLOADER_HEADER_IN_FIRST_LINE = "help_con_form_sqloader_header_in_first_line";

    /**
     * This parameter is used to specify name of the connector java class name
     */
    public static final String HELP_TASK_DESCRIPTION_SYNC_CLASS = "help_task_description_sync_class";

    /**
     * This parameter is used to specify what are the objects in which you are interested in, possible values
     * can be Role or entitlement or both, default will be any
     */
    public static final String HELP_TASK_DESCRIPTION_SYNC_OBJECTS = "help_task_description_sync_objects";

    /**
     * This parameter is used to specify the data source like CSV,XML,JDBC etc, actual name of the datasource you want to 
     * refer inside your scriplet
     */
    public static final String HELP_TASK_DESCRIPTION_SYNC_SOURCE = "help_task_description_sync_source";

    /**
     * The help tutorial keys come in pairs: a title key, then the same value with "_description"
     * appended. The prefix rule keeps each pair adjacent.
     */
    public static final String HELP_TUTORIAL_ACCESS_REVIEW_ENTITLEMENT = "help_tutorial_access_review_entitlement";

    public static final String HELP_TUTORIAL_ACCESS_REVIEW_ENTITLEMENT_DESCRIPTION = "help_tutorial_access_review_entitlement_description";

    /**
     * Create and Manage Certifications 
     */
    public static final String HELP_TUTORIAL_ACCESS_REVIEW_IDENTITY = "help_tutorial_access_review_identity";

    /**
     * Get an overview of ...
     */
    public static final String HELP_TUTORIAL_ACCESS_REVIEW_IDENTITY_DESCRIPTION = "help_tutorial_access_review_identity_description";

    public static final String HELP_TUTORIAL_HOME_PAGE_OVERVIEW = "help_tutorial_home_page_overview";

    public static final String HELP_TUTORIAL_HOME_PAGE_OVERVIEW_DESCRIPTION = "help_tutorial_home_page_overview_description";

    public static final String HELP_TUTORIAL_INDIVIDUAL_ACCESS_REQUEST = "help_tutorial_individual_access_request";

    public static final String HELP_TUTORIAL_INDIVIDUAL_ACCESS_REQUEST_DESCRIPTION = "help_tutorial_individual_access_request_description";

    public static final String HELP_TUTORIAL_LIFECYCLE_MANAGER_OVERVIEW = "help_tutorial_lifecycle_manager_overview";

    public static final String HELP_TUTORIAL_LIFECYCLE_MANAGER_OVERVIEW_DESCRIPTION = "help_tutorial_lifecycle_manager_overview_description";

    /**
     * Hide Subordinate Certs
     */
    public static final String HIDE_SUBORDINATE_CERT_STATUS = "hide_subordinate_cert_status";

    public static final String HIERARCHY_ATTRIBUTE = "hierarchy_attribute";

    public static final String HISTORY = "history";

    public static final String HOLIDAYS = "holidays";

    public static final String HOME_TITLE = "home_title";

    /**
     * Host
     */
    public static final String HOST = "host";

    /**
     * hour
     */
    public static final String HOUR = "hour";

    /**
     * hours
     */
    public static final String HOURS = "hours";

    /**
     * Text shown in the &lt;span&gt; element of the HtmlEditor character count plugin.
     */
    public static final String HTML_EDITOR_COUNTER_TEXT_FORMAT = "html_editor_counter_text_format";

    /**
     * All IAI_CONFIG_ keys share the prefix "iai_config_" and are ordered by what follows it. For
     * example "rate_limit", "read_timeout" and "reco_endpoint" follow each other because 'a' < 'e'
     * at the second letter and 'a' < 'c' at the third.
     */
    public static final String IAI_CONFIG_ADVANCED_TITLE = "iai_config_advanced_title";

    public static final String IAI_CONFIG_CLIENT_ID = "iai_config_client_id";

    public static final String IAI_CONFIG_CLIENT_ID_REQUIRED = "iai_config_client_id_required";

    public static final String IAI_CONFIG_CLIENT_SECRET = "iai_config_client_secret";

    public static final String IAI_CONFIG_CLIENT_SECRET_REQUIRED = "iai_config_client_secret_required";

    public static final String IAI_CONFIG_CONFIG_REQUIRED = "iai_config_config_required";

    /**
     * "iai_config_connect_timeout" sorts before "iai_config_connection_title" because the '_'
     * after "connect" is lower than 'i'. Keys that differ only by a longer word follow this same
     * rule.
     */
    public static final String IAI_CONFIG_CONNECT_TIMEOUT = "iai_config_connect_timeout";

    public static final String IAI_CONFIG_CONNECTION_TITLE = "iai_config_connection_title";

    public static final String IAI_CONFIG_COULD_NOT_CREATE_RECOMMENDER = "iai_config_could_not_create_recommender";

    public static final String IAI_CONFIG_ENDPOINTS_TITLE = "iai_config_endpoints_title";

    public static final String IAI_CONFIG_HOSTNAME = "iai_config_hostname";

    public static final String IAI_CONFIG_HOSTNAME_REQUIRED = "iai_config_hostname_required";

    public static final String IAI_CONFIG_IDENTITY_NOW_URL = "iai_config_identity_now_url";

    public static final String IAI_CONFIG_IDENTITY_NOW_URL_REQUIRED = "iai_config_identity_now_url_required";

    public static final String IAI_CONFIG_MIN_NUM_IDENTITIES_ROLE = "iai_config_min_num_identities_role";

    public static final String IAI_CONFIG_RATE_LIMIT = "iai_config_rate_limit";

    public static final String IAI_CONFIG_READ_TIMEOUT = "iai_config_read_timeout";

    public static final String IAI_CONFIG_RECO_ENDPOINT = "iai_config_reco_endpoint";

    public static final String IAI_CONFIG_RECO_ENDPOINT_REQUIRED = "iai_config_reco_endpoint_required";

    public static final String IAI_CONFIG_RECOMMENDER_PLUGIN_NOT_INSTALLED = "iai_config_recommender_plugin_not_installed";

    public static final String IAI_CONFIG_RECOMMENDER_PLUGIN_NOT_SELECTED = "iai_config_recommender_plugin_not_selected";

    public static final String IAI_CONFIG_ROLE_MINING_TITLE = "iai_config_role_mining_title";

    public static final String IAI_CONFIG_TEST_CONNECTION_FAILED = "iai_config_test_connection_failed";

    public static final String IAI_CONFIG_TEST_CONNECTION_SUCCEEDED = "iai_config_test_connection_succeeded";

    public static final String IAI_CONFIG_TITLE = "iai_config_title";

    public static final String IAI_CONFIG_URL_REQUIRED = "iai_config_url_required";

    /**
     * id
     */
    public static final String ID = "id";

    /**
     * Assigned Scope
     */
    public static final String ID_ASSIGNED_SCOPE = "id_assigned_scope";

    /**
     * No assigned scope panel
     */
    public static final String ID_ASSIGNED_SCOPE_DEFAULT = "id_assigned_scope_default";

    /**
     * Assigned Scope panel
     */
    public static final String ID_CTRLS_ASSIGNED_SCOPE = "id_ctrls_assigned_scope";

    /**
     * Every "id_" key comes before the "ident_" and "identit" keys, because '_' sorts below 'e'.
     * New ID_ entries belong in this block, ahead of IDENT_ATTR_SCORER_TARGET_ATTR_VALUE.
     */
    public static final String ID_FILTER_BY_DATE = "id_filter_by_date";

    public static final String IDENT_ATTR_SCORER_TARGET_ATTR_VALUE = "ident_attr_scorer_target_attr_value";

    /**
     * "ident_attr_scorer_target_rule" sorts before "ident_attribute_attr_sync" because the '_'
     * after "attr" is lower than 'i'. The same holds further down for IDENTITY_ATTR_BTN_ entries
     * against IDENTITY_ATTRIBUTE.
     */
    public static final String IDENT_ATTR_SCORER_TARGET_RULE = "ident_attr_scorer_target_rule";

    public static final String IDENT_ATTRIBUTE_ATTR_SYNC = "ident_attribute_attr_sync";

    public static final String IDENT_ATTRIBUTE_ATTR_SYNC_WITH_WORKFLOW = "ident_attribute_attr_sync_with_workflow";

    /**
     * editable
     */
    public static final String IDENT_ATTRIBUTE_EDITABLE = "ident_attribute_editable";

    /**
     * external
     */
    public static final String IDENT_ATTRIBUTE_EXTERNAL = "ident_attribute_external";

    public static final String IDENT_ATTRIBUTE_GROUP_FACTORY = "ident_attribute_group_factory";

    public static final String IDENT_ATTRIBUTE_LISTENER_RULE = "ident_attribute_listener_rule";

    public static final String IDENT_ATTRIBUTE_LISTENER_WORKFLOW = "ident_attribute_listener_workflow";

    /**
     * searchable
     */
    public static final String IDENT_ATTRIBUTE_SEARCHABLE = "ident_attribute_searchable";

    /**
     * Identities
     */
    public static final String IDENTITIES = "identities";

    public static final String IDENTITIES_LCASE = "identities_lcase";

    /**
     * Identities were merged
     */
    public static final String IDENTITIES_MERGED = "identities_merged";

    /**
     * One or More Identities
     */
    public static final String IDENTITIES_ONE_OR_MORE = "identities_one_or_more";

    public static final String IDENTITIES_SET_FOR_MERGE = "identities_set_for_merge";

    /**
     * Text to display (instead of links) when links are unavailable in the Identitizer plugin
     */
    public static final String IDENTITIZER_LINKS_UNAVAILABLE_WARN = "identitizer_links_unavailable_warn";

    /**
     * Text to display when authentication must happen before a plugin action can be used
     */
    public static final String IDENTITIZER_NOAUTHAPP_WARN = "identitizer_noauthapp_warn";

    public static final String IDENTITY = "identity";

    /**
     * This value is mixed case ("identityEntitlement"), and the uppercase name does not show where
     * the capitals fall. Changing their case changes the key. Its place after IDENTITY and before
     * the "identity_" keys comes from 'E' (0x45) sorting below '_' (0x5F).
     */
    public static final String IDENTITYENTITLEMENT = "identityEntitlement";

    /**
     * The value keeps its inner capitals ("identityHistoryItem"). They must stay as written, since
     * a key that differs only in case is a different string.
     */
    public static final String IDENTITYHISTORYITEM = "identityHistoryItem";

    /**
     * The value "identityName" is mixed case, like the other IDENTITY* entries with no underscore
     * in their names. The same care with case applies here.
     */
    public static final String IDENTITYNAME = "identityName";

    /**
     * Identity Request
     */
    public static final String IDENTITYREQUEST = "identityRequest";

    /**
     * The value "identityRequestItem" keeps its capitals. It sits after "identityRequest", because
     * a value that is a prefix of another sorts first.
     */
    public static final String IDENTITYREQUESTITEM = "identityRequestItem";

    /**
     * "identity_accounts_move_err_dup_name" comes before the "identity_acct_" keys because the two
     * differ first at 'o' against 't'. The shorter-looking ACCT names therefore follow it.
     */
    public static final String IDENTITY_ACCOUNTS_MOVE_ERR_DUP_NAME = "identity_accounts_move_err_dup_name";

    public static final String IDENTITY_ACCT_EXPANDO_BUTTON_CLOSE = "identity_acct_expando_button_close";

    /**
     * Mapped Attribute Display
     */
    public static final String IDENTITY_ACCT_EXPANDO_MAPPEDATTRIBUTEDISPLAY = "identity_acct_expando_mappedAttributeDisplay";

    public static final String IDENTITY_ACCT_EXPANDO_TITLE_ACCT = "identity_acct_expando_title_acct";

    public static final String IDENTITY_ACCT_PENDING_DELETE = "identity_acct_pending_delete";

    /**
     * Account is already in the selected list
     */
    public static final String IDENTITY_ACCT_PENDING_MOVE = "identity_acct_pending_move";

    /**
     * Account Entitlements
     */
    public static final String IDENTITY_APP_ACCOUNT_ENTITLEMENTS = "identity_app_account_entitlements";

    /**
     * Entitlements
     */
    public static final String IDENTITY_APP_ENTITLEMENTS = "identity_app_entitlements";

    /**
     * Account
     */
    public static final String IDENTITY_APP_INSTANCE_ACCOUNT_ENTITLEMENTS = "identity_app_instance_account_entitlements";

    /**
     * Entitlements
     */
    public static final String IDENTITY_APP_INSTANCE_ENTITLEMENTS = "identity_app_instance_entitlements";

    /**
     * Inactive
     */
    public static final String IDENTITY_APP_RISK_DS_INACTIVE_ID = "identity_app_risk_ds_inactive_id";

    public static final String IDENTITY_ASSIGNED_BY_UNKNOWN = "identity_assigned_by_unknown";

    public static final String IDENTITY_ATTR_BTN_SHOW_ENTITLEMENT_DESC = "identity_attr_btn_show_entitlement_desc";

    public static final String IDENTITY_ATTR_BTN_SHOW_ENTITLEMENT_NAME = "identity_attr_btn_show_entitlement_name";

    public static final String IDENTITY_ATTRIBUTE = "identity_attribute";

    /**
     * Attribute name is already taken
     */
    public static final String IDENTITY_ATTRIBUTE_NAME_ERROR = "identity_attribute_name_error";

    /**
     * "identity_attrs_changes" follows both IDENTITY_ATTRIBUTE entries, since at the sixth letter
     * of "attr" words 'i' sorts below 's'.
     */
    public static final String IDENTITY_ATTRS_CHANGES = "identity_attrs_changes";

    public static final String IDENTITY_BUTTON_NEW_ROLE = "identity_button_new_role";

    public static final String IDENTITY_CORRELATION_ACCOUNT_INFO = "identity_correlation_account_info";

    /**
     * Merge Accounts
     */
    public static final String IDENTITY_CORRELATION_BUTTON_MERGE = "identity_correlation_button_merge";

    public static final String IDENTITY_CORRELATION_DIALOG_MERGING = "identity_correlation_dialog_merging";

    public static final String IDENTITY_CORRELATION_FIELD_CORRELATION_STATUS = "identity_correlation_field_correlation_status";

}
