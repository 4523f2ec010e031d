package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants for the web UI.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field here is implicitly public static final, and each is a compile-time constant, so
     * its text is copied into the class files of the code that uses it. Changing a value has no
     * effect on those callers until they are recompiled as well. The name is only the Java handle.
     * The string value is the key that gets looked up, so renaming a constant is harmless, but
     * editing its value changes which message is found.
     */
    @MobileMessage
    String ACTIVITY_ACTION_UPDATE = "activity_action_update";

    @MobileMessage
    String ACTIVITY_ACTION_STOP = "activity_action_stop";

    @MobileMessage
    String ALERT_ACTION_TYPE_WORKFLOW = "alert_action_type_workflow";

    /**
     * This key and ALERT_ACTION_TYPE_NOTIFICATION_ONLY are separate keys even though one value is
     * a prefix of the other. A lookup must use the exact value, so each needs its own entry.
     */
    @MobileMessage
    String ALERT_ACTION_TYPE_NOTIFICATION = "alert_action_type_notification";

    @MobileMessage
    String ALERT_ACTION_TYPE_NOTIFICATION_ONLY = "alert_action_type_notification_only";

    @MobileMessage
    String ALERT_ACTION_TYPE_CERTIFICATION = "alert_action_type_certification";

    /**
     * Nothing checks these keys for uniqueness. If two constants are given the same value, they
     * quietly resolve to the same message, and the compiler will not report it.
     */
    String ACTIVITY_TARGETS = "activity_targets";
    String ACTIVITY_RULE = "activity_rule";
    String ACTIVITY_POLICY_RULES = "activity_policy_rules";
    String ACTIVITY_LCASE = "activity_lcase";
    String ACTIVITY_TARGET = "activity_target";
    String ACTIVITY_RESULT_SUCCESS = "activity_result_success";
    String ACTIVITY_RESULT_FAILURE = "activity_result_failure";
    String ACTIVITY_DETAILS = "activity_details";
    String ACTIVITY_SEARCH_TITLE = "activity_search_title";
    /**
     * The missing spaces around "=" on this line and elsewhere make no difference. The value is
     * still the literal between the quotes, and the key that gets looked up is exactly that text,
     * case included.
     */
    String ACTIVITY_SEARCH_INST="activity_search_inst";
    String ACTIVITY_SEARCH_CRITERIA = "activity_search_criteria";
    String ACTIVITY_SEARCH_SECTION_IDENTITIES = "activity_search_section_identities";
    String ACTIVITY_SEARCH_SECTION_ACTIONS = "activity_search_section_actions";
    String ACTIVITY_SEARCH_SECTION_APPS = "activity_search_section_apps";
    String ACTIVITY_SEARCH_LABEL_RESULT = "activity_search_label_result";
    String ACTIVITY_SEARCH_LABEL_ACTION = "activity_search_label_action";    
    String ACTIVITY_SEARCH_LABEL_TYPE_TIME_SPAN = "activity_search_label_type_time_span";
    String ACTIVITY_SEARCH_LABEL_TARGET_TYPE = "activity_search_label_target_type";
    String ACTIVITY_SEARCH_LABEL_TARGETS = "activity_search_label_targets";
    String ACTIVITY_SEARCH_LABEL_IDS_OR_POPS = "activity_search_label_ids_or_pops";
    String ACTIVITY_SEARCH_OPTION_TARGET_MODE_SPECIFIC = "activity_search_option_target_mode_specific";
    String ACTIVITY_SEARCH_OPTION_TARGET_MODE_CATEGORY = "activity_search_option_target_mode_category";
    String ACTIVITY_SEARCH_OPTION_IDENTITIES = "activity_search_option_identities";
    String ACTIVITY_SEARCH_OPTION_IPOPS = "activity_search_option_ipops";
    String ACTIVITY_SEARCH_OPTION_DATE_OF_ACTIVITY = "activity_search_option_date_of_activity";
    String ACTIVITY_SEARCH_OPTION_TIME_PERIODS = "activity_search_option_time_periods";
    String ACTIVITY_SEARCH_BUTTON_RUN_SEARCH = "activity_search_button_run_search";
    String ACTIVITY_SEARCH_BUTTON_CLEAR_SEARCH = "activity_search_button_clear_search";
    String ACTIVITY_SEARCH_ERR_SELECT_ONE_COLUMN = "activity_search_err_select_one_column";
    String ACTIVITY_SEARCH_FIELDS_TO_DISPLAY = "activity_search_fields_to_display";
    String ACTIVITY_SEARCH_CONF_DELETE_WIN_TITLE = "activity_search_conf_delete_win_title";
    String ACTIVITY_SEARCH_CONF_DELETE_WIN_TEXT = "activity_search_conf_delete_win_text";
    String ACTIVITY_SEARCH_RESULTS_TITLE = "activity_search_results_title";
    String ACTIVITY_DATA_SOURCES = "activity_data_sources";
    String ACTIVITY_DATA_SRC_CONF = "activity_data_src_conf";
    String ACTIVITY_DATA_SRC_TYPE = "activity_data_src_type";
    String ACTIVITY_DATA_SRC_MODIFIED = "activity_data_src_modified";
    String ACTIVITY_DATA_SRC_REQUIRED = "activity_data_src_required";
    String ACTIVITY_DATA_SRC_ATTR_VALUE_REQUIRED = "activity_data_src_attr_value_required";
    String ACTIVITY_SEARCH_ATTRIBUTES = "activity_search_attributes";

    String ADD_IDENTITY_ATTRIBUTE = "add_identity_attribute";
    String ADMINISTRATOR_CONSOLE = "administrator_console";
    String ADDITIONAL_ITEMS = "additional_items";
    String ADD_ATTRIBUTE = "add_attribute";
    String ADDITIONAL_ENTITLEMENTS = "additional_entitlements";
    String ADD_FILTER = "add_filter";
    /**
     * This value breaks the lowercase-with-underscores pattern used by the other keys. It is
     * "aggregationTypes" and not "aggregation_types", so any matching entry must use that exact
     * spelling and capitalisation.
     */
    String AGGREGATIONTYPES = "aggregationTypes";
    String ALL_APPLICATIONS = "all_applications";
    String ADDITIONAL_ENTITLEMENT = "additional_entitlement";
    String ADDTL_ENTS_DETECTED = "addtl_ents_detected";
    String ALL_MANAGERS = "all_managers";
    String AGO_LCASE = "ago_lcase";
    String ANNOTATION = "annotation";
    String ANONYMOUS = "anonymous";
    String ADVANCED_SEARCH = "advanced_search";
    String ALERT_PROPERTIES = "alert_properties";
    String ALPHANUMERIC_FIELD_ERROR = "alphanumeric_field_error";
    String ALPHANUMERIC_SPACES_FIELD_ERROR = "alphanumeric_spaces_field_error";
    
    String ANSWER_AUTH_QUESTIONS_PAGE_INFO = "answer_auth_questions_page_info";           
    String APP_ATTR_CHANGES = "app_attr_changes";
    String APP_NOT_REMOVED = "app_not_removed";
    String APP_OWNER = "app_owner";    
    String APP_INSTANCE = "app_instance";
    String APP_ERR_DEPENDENCIES_CYCLE_DETECTED = "app_err_dependencies_cycle_detected";
    String APP_ERR_FIELD_DEPENDENCY_MISSING ="app_err_field_dependency_missing";
    
    String APP_ERR_VALIDATION_NO_COMPOSITE_PRIMARY_TIER = "app_err_validation_no_composite_primary_tier";

    String APP_TIERS_BUTTON_ADD_ATTR ="app_tiers_button_add_attr";
    String APP_CASE_INSENSITIVE ="app_case_insensitive";
    String APP_TAB_FILTERING = "app_tab_filtering";
    String APP_TAB_ITERATION = "app_tab_iteration";
    String APP_TAB_CONF_SETTINGS = "app_tab_conf_settings";
    String APP_TAB_CONF = "app_tab_conf";
    String APP_TAB_MERGING = "app_tab_merging";
    String APP_ATTRIBUTES = "app_attributes";
    String APP_TAB_FILE = "app_tab_file";
    String APP_RISK_SCORES = "app_risk_scores";
    String APP_PERMISSIONS = "app_permissions";
    String APP_DEPENDENCIES = "app_dependencies";
    String APP_JDBC_TAB_DELTA = "app_jdbc_tab_delta";
    
    /**
     * The comments at the ends of this line and the next apply only to these two keys. They do not
     * describe the keys that follow.
     */
    String APP_TAB_TIERS = "app_tab_tiers"; //localized header
    String APP_TAB_SETTINGS = "app_tab_settings"; //localized header    
    String APP_TIERS_BUTTON_CLEAR_RULE = "app_tiers_button_clear_rule";           
    /**
     * The stray spaces before "=" and before ";" do not change the constant. Its value is exactly
     * "app_tiers_attr_grid_hdr_tier_attribute".
     */
    String APP_TIERS_ATTR_GRID_HDR_TIER_ATTRIBUTE  ="app_tiers_attr_grid_hdr_tier_attribute" ;
    String APP_TIERS_ATTR_GRID_HDR_PRIMARY_ATTRIBUTE  ="app_tiers_attr_grid_hdr_primary_attribute" ;
    
    String APP_SCHEMA_COMPOSITE_ATTR_SRC_DESC = "app_schema_composite_attr_src_desc";
    String APP_TIERS_BUTTON_ADD_TIER = "app_tiers_button_add_tier";
    String APP_SCHEMA_BTN_ADD_TIER_ATTR = "app_schema_btn_add_tier_attr";    
    String APP_SCHEMA_DIALOG_TITLE_TIER_ATTR ="app_schema_dialog_title_tier_attr";
    String APP_SCHEMA_BTN_CREATE_TIER_ATTR  ="app_schema_btn_create_tier_attr";
    String APP_SCHEMA_BTN_CANCEL_CREATE_TIER_ATTR   ="app_schema_btn_cancel_create_tier_attr";
    String APP_SCHEMA_BTN_DISCOVER_SCHEMA_ATTRS  ="app_schema_btn_discover_schema_attrs";

    String ADV_CERT_SCHEDULED = "adv_cert_scheduled";

    /**
     * This key has a counterpart, ADV_IDENTITY_SEARCH_ERR_NO_SEARCHABLE_FIELDS, which ends the
     * same way but has a different value. A lookup through one will never find the other's entry.
     */
    String ADV_SEARCH_ERR_NO_SEARCHABLE_FIELDS = "adv_search_err_no_searchable_fields";

    String ADV_IDENTITY_SEARCH_ARE_YOU_SURE_DELETE_SEARCH = "adv_identity_search_are_you_sure_delete_search";

    String ADV_IDENTITY_SEARCH_BUTTON_RUN_SEARCH = "adv_identity_search_button_run_search";

    String ADV_IDENTITY_SEARCH_CHOOSE_FIELDS_TO_DISPLAY = "adv_identity_search_choose_fields_to_display";

    String ADV_IDENTITY_SEARCH_CONFIRM_DELETE_SEARCH = "adv_identity_search_confirm_delete_search";

    String ADV_IDENTITY_SEARCH_ERR_NO_SEARCHABLE_FIELDS = "adv_identity_search_err_no_searchable_fields";

    /**
     * This key ends in "select_one_field", whereas ACTIVITY_SEARCH_ERR_SELECT_ONE_COLUMN ends in
     * "select_one_column". The two are different keys and cannot be used in place of each other.
     */
    String ADV_IDENTITY_SEARCH_ERR_SELECT_ONE_FIELD = "adv_identity_search_err_select_one_field";

    String ADV_IDENTITY_SEARCH_INST = "adv_identity_search_inst";

    /**
     * The plural form here and the singular form below are separate keys. Code that chooses
     * between them by count must pick the right constant itself, because neither value is built
     * from the other.
     */
    String ADV_IDENTITY_SEARCH_RESULTS_SCHED_CERT_FOR_IDENTITIES = "adv_identity_search_results_sched_cert_for_identities";

    String ADV_IDENTITY_SEARCH_RESULTS_SCHED_CERT_FOR_IDENTITY = "adv_identity_search_results_sched_cert_for_identity";

    String ADV_IDENTITY_SEARCH_RESULTS_TITLE = "adv_identity_search_results_title";

    String ADV_IDENTITY_SEARCH_TITLE = "adv_identity_search_title";

    String ADVANCED_RULE = "advanced_rule";

    String AFTER = "after";

    String ADD_IDENTITY_ATTR_TARGET_TITLE = "add_identity_attr_target_title";

    String ADD_ACCOUNT_SCHEMA = "add_account_schema";

    String ADD_GROUP = "add_group";

    String ADD_GROUP_SCHEMA = "add_group_schema";

    String ADD_POLICY = "add_policy";

    String ADD_SRC_TO_IDENTITY_ATTR = "add_src_to_identity_attr";

    String AGGR_APP_IN_MAINTENANCE = "aggr_app_in_maintenance";

    /**
     * AGGR_ keys and AGGREGATION_/AGGREGATE_ keys sit close together but use different prefixes.
     * Reading the constant name is the only reliable way to know which value you are getting.
     */
    String AGGR_PARTITION_REQUEST_RESTARTED = "aggr_partition_request_restarted";

    String AGGR_EXCEPTION = "aggr_exception";

    String AGGR_DELETED_GROUPS_NOT_CHECKED = "aggr_deleted_groups_not_checked";

    String AGGR_DELETED_NOT_CHECKED = "aggr_deleted_not_checked";

    String AGGR_WARN_UUID_RENAME = "aggr_warn_uuid_rename";

    String AGGR_EXCEPTION_APP = "aggr_exception_app";

    String AGGR_EXCEPTION_GRP = "aggr_exception_grp";

    String AGGR_EXCEPTION_GRP_SCHEMA = "aggr_exception_grp_schema";

    String AGGR_EXCEPTION_ACCT = "aggr_exception_acct";

    String AGGR_EXCEPTION_IDENTITY = "aggr_exception_identity";

    String AGGR_EXCEPTION_TOO_MANY_ERRORS = "aggr_exception_too_many_errors";

    String AGGREGATE_TASK_OPTIONS = "aggregate_task_options";

    String AGGREGATION_RULES = "aggregation_rules";

    String AGGREGATE_TASK_EXEC_OPTIONS = "aggregate_task_exec_options";

    String AGGREGATION_ACTION_CREATE_IDENTITY = "aggregation_action_create_identity";

    String AGGREGATION_ACTION_IGNORE = "aggregation_action_ignore";

    String AGGREGATION_ACTION_MAINTAIN = "aggregation_action_maintain";

    String AGGREGATION_ACTION_MANUAL = "aggregation_action_manual";

    String AGGREGATION_ACTION_NEW_ACCT = "aggregation_action_new_acct";

    String AGGREGATION_ACTION_REASSIGN = "aggregation_action_reassign";

    String AGGREGATION_ACTION_REMOVE_ACCT = "aggregation_action_remove_acct";

    String APP_CERT_SCHEDULED = "app_cert_scheduled";

    String ADVANCED_CERT_SCHEDULE_TASK_DESC = "advanced_cert_schedule_task_desc";

    String APP_PASSWORD_POLICY_SHARED_WARNING = "app_password_policy_shared_warning";

    String APP_NO_PASSWORD_POLICIES_DEFINED = "app_no_password_policies_defined";

    /**
     * The _ID and _NAME variants are distinct keys for each object type, and the same holds for
     * the role pair that follows.
     */
    String AH_OBJ_CONFIG_IDENTITY_ID = "ah_obj_config_identity_id";

    String AH_OBJ_CONFIG_IDENTITY_NAME = "ah_obj_config_identity_name";

    String AH_OBJ_CONFIG_ROLE_ID = "ah_obj_config_role_id";

    String AH_OBJ_CONFIG_ROLE_NAME = "ah_obj_config_role_name";

    String ALLOW_ANALYSIS_NOT_PROV_TASK = "allow_analysis_not_prov_task";

    String APP_ACTIVITY_REPORT_OPTS = "app_activity_report_opts";

    String APP_REPORT_OPTIONS = "app_report_options";

    String APP_CREDENTIALS_ENABLED = "app_credentials_enabled";

    String APP_MAINTENANCE_AMPM = "app_maintenance_ampm";

    String APP_MAINTENANCE_MONTH = "app_maintenance_month";

    String APP_MAINTENANCE_ENABLED = "app_maintenance_enabled";

    String APP_MAINTENANCE_EXPIRATION = "app_maintenance_expiration";

    String APP_ACCTS_GRID_ACCOUNT_NAME = "app_accts_grid_account_name";

    String APP_ACCTS_GRID_IDENTITY_NAME = "app_accts_grid_identity_name";

    String APP_ACCTS_GRID_IDENTITY_DISPLAY_NAME = "app_accts_grid_identity_display_name";

    String APP_ACCTS_GRID_LAST_REFRESH = "app_accts_grid_last_refresh";

    String APP_ACCTS_GRID_NATIVE_IDENTITY = "app_accts_grid_native_identity";

    String APP_ACCTS_GRID_STATUS = "app_accts_grid_status";

    String APP_ACCTS_GRID_INSTANCE = "app_accts_grid_instance";

    String APP_ACCTS_GRID_TITLE = "app_accts_grid_title";

    String APP_ARG_NOT_SPECIFIED = "app_arg_not_specified";

    String AGGREGATION_TYPE = "aggregation_type";

    String AGGREGATION_TYPE_ALERT = "aggregation_type_alert";

    String AGGREGATION_TYPE_UNSTRUCTURED = "aggregation_type_unstructured";

    String AGGREGATION_TYPE_GROUP = "aggregation_type_group";

    String ALERT_AGGREGATION_OPTIONS = "alert_aggregation_options";

    String APP_ONBOARD_BUTTON_CHG_APP = "app_onboard_button_chg_app";

    String APP_ONBOARD_BUTTON_GOTO_FIRST = "app_onboard_button_goto_first";

    String APP_ONBOARD_DESC = "app_onboard_desc";

    String APP_ONBOARD_PAGETITLE = "app_onboard_pagetitle";

    String APP_ONBOARD_SEC_AGGR_ACCT_CORR_ATTR = "app_onboard_sec_aggr_acct_corr_attr";

    String APP_ONBOARD_SEC_AGGR_ACCT_CORR_ATTR_ERROR = "app_onboard_sec_aggr_acct_corr_attr_error";

    String APP_ONBOARD_SEC_AGGR_ACCT_CORR_ATTR_HELP = "app_onboard_sec_aggr_acct_corr_attr_help";

    String APP_ONBOARD_SEC_AGGR_IDENT_ATTR = "app_onboard_sec_aggr_ident_attr";

    String APP_ONBOARD_SEC_AGGR_IDENT_ATTR_HELP = "app_onboard_sec_aggr_ident_attr_help";

    String APP_ONBOARD_SEC_AGGR_LABEL = "app_onboard_sec_aggr_label";

    String APP_ONBOARD_SEC_AGGR_MGR_ACCT_CORR_ATTR = "app_onboard_sec_aggr_mgr_acct_corr_attr";

    String APP_ONBOARD_SEC_AGGR_MGR_ACCT_CORR_ATTR_ERROR = "app_onboard_sec_aggr_mgr_acct_corr_attr_error";

    String APP_ONBOARD_SEC_AGGR_MGR_ACCT_CORR_ATTR_HELP = "app_onboard_sec_aggr_mgr_acct_corr_attr_help";

    String APP_ONBOARD_SEC_AGGR_MGR_IDENT_ATTR = "app_onboard_sec_aggr_mgr_ident_attr";

    String APP_ONBOARD_SEC_AGGR_MGR_IDENT_ATTR_HELP = "app_onboard_sec_aggr_mgr_ident_attr_help";

    String APP_ONBOARD_SEC_AGGR_SUBTITLE = "app_onboard_sec_aggr_subtitle";

    String APP_RECONF_WINPANEL_HEADER = "app_reconf_winpanel_header";

    String APP_RECONF_SCHEMA_MAPPING = "app_reconf_schema_mapping";

    String APP_RECONF_OLD_APP_TYPE = "app_reconf_old_app_type";

    String APP_RECONF_NEW_APP_TYPE = "app_reconf_new_app_type";

    String APP_RECONF_PREVIOUS_SCHEMA_ATTR = "app_reconf_previous_schema_attr";

    String APP_RECONF_NEW_APP_SCHEMA_ATTR = "app_reconf_new_app_schema_attr";

    String APP_RECONF_GROUP = "app_reconf_group";

    String APP_RECONF_ACCOUNT = "app_reconf_account";

    String APP_RECONF_ADD_MISSING_ATTR = "app_reconf_add_missing_attr";

    String APP_RECONF_KEEP_EXTRA_ATTR = "app_reconf_keep_extra_attr";

    String APP_RECONF_FIRST_CONFIRM_MSG = "app_reconf_first_confirm_msg";

    String APP_RECONF_FINAL_CONFIRM_MSG = "app_reconf_final_confirm_msg";

    String APP_RECONF_CONFIRM_PROV_POLICIES_MSG = "app_reconf_confirm_prov_policies_msg";

    String APP_RECONF_OLD_PROV_POLICIES = "app_reconf_old_prov_policies";

    String APP_RECONF_NEW_PROV_POLICIES = "app_reconf_new_prov_policies";

    String APP_RECONF_BTN_VALUE = "app_reconf_btn_value";

    String APP_RECONF_CANCEL_BTN_VALUE = "app_reconf_cancel_btn_value";

    String APP_RECONF_PROVISION_POL_CONFIRM_BTN_VALUE = "app_reconf_provision_pol_confirm_btn_value";

    String APP_RECONF_SAVE_BTN_VALUE = "app_reconf_save_btn_value";

    String APP_RECONF_SAVE_MAPPING = "app_reconf_save_mapping";

    String APP_RECONF_ERR_APPSAVE_MSG = "app_reconf_err_appsave_msg";

    String APP_RECONF_ERR_SAVE_MAPPING_MSG = "app_reconf_err_save_mapping_msg";

    String APP_RECONF_INVALID_APPTYPE_MSG = "app_reconf_invalid_apptype_msg";

    String APP_RECONF_SELECT_ALERT_PROV_POLICIES_MSG = "app_reconf_select_alert_prov_policies_msg";

    String APP_RECONF_ERR_NO_MAPPING = "app_reconf_err_no_mapping";

    String APP_RECONF_SELECT_ONE = "app_reconf_select_one";

    String APP_RECONF_SELECT_TYPE = "app_reconf_select_type";

    String APP_RES_TEST_CONNECTOR_AUTH = "app_res_test_connector_auth";

    /**
     * This key is the button label shared by every kind of connector. It is used because its value
     * contains no connector type.
     */
    String APP_RES_TEST_CONNECTOR_BUTTON_LABEL_GENERIC = "app_res_test_connector_button_label_generic";

    String APP_RES_TEST_CONNECTOR_ERR = "app_res_test_connector_err";

    String APP_RES_TEST_CONNECTOR_ERR_NO_APP = "app_res_test_connector_err_no_app";

    String APP_RES_TEST_CONNECTOR_ERR_NOD_ID_ATTR = "app_res_test_connector_err_nod_id_attr";

    String APP_RES_TEST_CONNECTOR_EXCEPTION = "app_res_test_connector_exception";

    String APP_RES_TEST_CONNECTOR_INVALID_TYPE = "app_res_test_connector_invalid_type";

    String APP_RES_TEST_CONNECTOR_NO_APP = "app_res_test_connector_no_app";

    String APP_RES_TEST_CONNECTOR_NO_CONNECTOR = "app_res_test_connector_no_connector";

    String APP_SCHEMA_INVALID_OBJECT_TYPE = "app_schema_invalid_object_type";

    String APP_SCHEMA_LABEL_SELECT_APP = "app_schema_label_select_app";

    String APP_SCHEMA_LABEL_SELECT_ATTR = "app_schema_label_select_attr";

    String APP_BUTTON_ADD_OBJECT_TYPE = "app_button_add_object_type";

    String APP_BUTTON_ADD_OBJECT_TYPE_PROMPT = "app_button_add_object_type_prompt";

    String APP_BUTTON_SELECT_OBJECT_TYPE_PROMPT = "app_button_select_object_type_prompt";

    String APP_OBJECT_TYPE_LABEL = "app_object_type_label";

    String APP_OBJECT_TYPE_PANEL_HEADER = "app_object_type_panel_header";

    String APP_NATIVE_CHANGE_ENABLED = "app_native_change_enabled";

    String APP_NATIVE_CHANGE_OPERATIONS = "app_native_change_operations";

    /**
     * The create, delete and update operation keys form a set. Adding another operation needs both
     * a new constant and a new entry for its value; otherwise the lookup has nothing to find.
     */
    String APP_NATIVE_CHANGE_OPERATION_CREATE = "app_native_change_operation_create";

    String APP_NATIVE_CHANGE_OPERATION_DELETE = "app_native_change_operation_delete";

    String APP_NATIVE_CHANGE_OPERATION_UPDATE = "app_native_change_operation_update";

    String APP_NATIVE_CHANGE_ATTRIBUTES_TITLE = "app_native_change_attributes_title";

    String APP_NATIVE_CHANGE_ATTRIBUTES = "app_native_change_attributes";

    String APP_NC_SELECT_ENTITLEMENT_ATTRIBUTES = "app_nc_select_entitlement_attributes";

    String APP_NC_SELECT_USER_DEFINED = "app_nc_select_user_defined";

}
