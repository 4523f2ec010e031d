package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys for localized text, not the text itself. Every field here is implicitly public, static and
 * final. Because each is a String initialised from a literal, it is a compile-time constant, and
 * classes that reference it hold a copy of the literal. Changing a value therefore only reaches
 * callers once they are recompiled. Each value is the constant's name in lower case, apart from
 * the mixed-case keys noted below. Values must stay distinct: two constants with one value would
 * still compile, but both labels would resolve to the same message.
 */
@Untraced
public interface MessageKeys {

    /**
     * These two keys carry the rept_environment_information_ prefix of the environment information
     * report. They sit apart from that report's block further down, so search both places when
     * auditing its keys.
     */
    public static final String REPT_ENVIRONMENT_INFORMATION_ELEVATED_ACCESS_POSITIVE_ENTITLEMENTS = "rept_environment_information_elevated_access_positive_entitlements";
    public static final String REPT_ENVIRONMENT_INFORMATION_ELEVATED_ACCESS_POSITIVE_ROLES = "rept_environment_information_elevated_access_positive_roles";
    public static final String REPT_ENTITLEMENT_GRID_FIRST_NAME = "rept_entitlement_grid_first_name";
    public static final String REPT_ENTITLEMENT_GRID_LAST_NAME = "rept_entitlement_grid_last_name";
    public static final String REPT_ENTITLEMENT_GRID_EMAIL = "rept_entitlement_grid_email";
    public static final String REPT_ENTITLEMENT_GRID_NAME = "rept_entitlement_grid_name";
    public static final String REPT_ENTITLEMENT_GRID_TITLE = "rept_entitlement_grid_title";
    public static final String REPT_ENTITLEMENT_GRID_DISPLAY_NAME = "rept_entitlement_grid_display_name";
    public static final String REPT_ENTITLEMENT_GRID_APPLICATION = "rept_entitlement_grid_application";
    public static final String REPT_ENTITLEMENT_GRID_ENTITLEMENT_ATTRIBUTE = "rept_entitlement_grid_entitlement_attribute";
    public static final String REPT_ENTITLEMENT_GRID_ENTITLEMENT_VALUE = "rept_entitlement_grid_entitlement_value";
    public static final String REPT_ENTITLEMENT_GRID_ACCOUNT = "rept_entitlement_grid_account";
    /**
     * The COL keys name the report's columns. REVOKED, ALLOWED and REMED_COMPLETED below are
     * separate keys from the REVOKED column key, so a column header and a cell value can be worded
     * differently.
     */
    public static final String REPT_COMP_CERT_COL_REVOKE_DESC = "rept_comp_cert_col_revoke_desc";
    public static final String REPT_COMP_CERT_COL_REVOKED = "rept_comp_cert_col_revoked";
    public static final String REPT_COMP_CERT_COL_STATUS = "rept_comp_cert_col_status";
    public static final String REPT_COMP_CERT_COL_DECIDER = "rept_comp_cert_col_decider";
    public static final String REPT_COMP_CERT_COL_DECIDER_COMMENTS = "rept_comp_cert_col_decider_comments";
    public static final String REPT_COMP_CERT_COL_ACCESS_REVIEW = "rept_comp_cert_col_access_review";
    public static final String REPT_COMP_CERT_COL_CERT_GRP_NAME = "rept_comp_cert_col_cert_grp_name";
    public static final String REPT_COMP_CERT_COL_OBJ_NAME = "rept_comp_cert_col_obj_name";
    public static final String REPT_COMP_CERT_COL_OBJ_TYPE = "rept_comp_cert_col_obj_type";
    public static final String REPT_COMP_CERT_COL_DECISION = "rept_comp_cert_col_decision";
    public static final String REPT_COMP_CERT_COL_ROLE = "rept_comp_cert_col_role";
    public static final String REPT_COMP_CERT_REMED_COMPLETED = "rept_comp_cert_remed_completed";
    public static final String REPT_COMP_CERT_REVOKED = "rept_comp_cert_revoked";
    public static final String REPT_COMP_CERT_ALLOWED = "rept_comp_cert_allowed";
    public static final String REPT_COMP_CERT_TITLE = "rept_comp_cert_title";

    public static final String REPT_CERTIFICATION_TITLE_ADVANCED = "rept_certification_title_advanced";
    public static final String REPT_CERTIFICATION_COL_LAST_NAME = "rept_certification_col_last_name";
    public static final String REPT_CERTIFICATION_COL_INSTANCE = "rept_certification_col_instance";
    public static final String REPT_CERTIFICATION_COL_REVOKE_COMPLETED = "rept_certification_col_revoke_completed";
    public static final String REPT_CERTIFICATION_COL_TAGS = "rept_certification_col_tags";
    /**
     * This key keeps an upper-case V in newValue. String and bundle lookups are case-sensitive, so
     * this key cannot be rebuilt by lower-casing the constant name.
     */
    public static final String REPT_CERTIFICATION_COL_NEWVALUE = "rept_certification_col_newValue";
    public static final String REPT_CERTIFICATION_PROGRESS_PROCESSING_ITEM = "rept_certification_progress_processing_item";
    public static final String REPT_CERTIFICATION_PROGRESS_COMPUTING_EXCLUSIONS = "rept_certification_progress_computing_exclusions";
    public static final String REPT_CERTIFICATION_PROGRESS_EXCLUSIONS_COMPUTED = "rept_certification_progress_exclusions_computed";
    public static final String REPT_CERTIFICATION_SELECT_GRP_FACTORY = "rept_certification_select_grp_factory";
    public static final String REPT_CERTIFICATION_COL_NAME = "rept_certification_col_name";
    public static final String REPT_CERTIFICATION_COL_MANAGER_NAME = "rept_certification_col_manager_name";
    public static final String REPT_CERTIFICATION_COL_STATUS = "rept_certification_col_status";
    public static final String REPT_CERTIFICATION_FORM_APPLICATION = "rept_certification_form_application";
    public static final String REPT_CERTIFICATION_TITLE_APP_OWNER = "rept_certification_title_app_owner";
    public static final String REPT_CERTIFICATION_TITLE_MGR = "rept_certification_title_mgr";
    public static final String REPT_CERTIFICATION_GRP_DEF_CLICK_TO_SELECT = "rept_certification_grp_def_click_to_select";
    public static final String REPT_CERTIFICATION_GRP_DEF_CLICK_TO_REMOVE = "rept_certification_grp_def_click_to_remove";
    public static final String REPT_CERTIFICATION_STATUS_EXCLUDED = "rept_certification_status_excluded";
    /**
     * The status keys for excluded items and completed remediation are separate from the STATUS
     * column key above. The header and the values shown under it are therefore independent texts.
     */
    public static final String REPT_CERTIFICATION_REMEDIATION_COMPLETED = "rept_certification_remediation_completed";

    public static final String REPT_DATA_OWNER_COL_APP = "rept_data_owner_col_app";
    public static final String REPT_DATA_OWNER_COL_DECISION = "rept_data_owner_col_decision";
    /**
     * Data owner keys repeat the column set of the certification reports under their own prefix.
     * Editing a shared-looking label here does not change the certification reports, and the
     * reverse holds too.
     */
    public static final String REPT_DATA_OWNER_STATUS_REMED_COMPLETED = "rept_data_owner_status_remed_completed";
    public static final String REPT_DATA_OWNER_COL_CERT_ACCESS_REVIEW = "rept_data_owner_col_cert_access_review";
    public static final String REPT_DATA_OWNER_COL_CERT_GRP_NAME = "rept_data_owner_col_cert_grp_name";
    public static final String REPT_DATA_OWNER_COL_STATUS = "rept_data_owner_col_status";
    public static final String REPT_DATA_OWNER_CERT_TITLE = "rept_data_owner_cert_title";
    public static final String REPT_DATA_OWNER_COL_ACCOUNT_NAME = "rept_data_owner_col_account_name";
    public static final String REPT_DATA_OWNER_COL_SCHEMA_OBJECT_TYPE = "rept_data_owner_col_schema_object_type";
    public static final String REPT_DATA_OWNER_COL_DECISION_MAKER = "rept_data_owner_col_decision_maker";
    public static final String REPT_DATA_OWNER_COL_DESCRIPTION = "rept_data_owner_col_description";
    public static final String REPT_DATA_OWNER_COL_REVOKE_COMPLETE = "rept_data_owner_col_revoke_complete";

    /**
     * The change date filter has a help key for the whole range and one for each end. The field
     * keys below cover only the two ends, and the label key only the whole range. A new filter
     * needs its own help, label and, where it has inputs, field keys.
     */
    public static final String REPT_CHANGE_MGMT_HELP_CHANGE_DATE = "rept_change_mgmt_help_change_date";
    public static final String REPT_CHANGE_MGMT_HELP_CHANGE_DATE_START = "rept_change_mgmt_help_change_date_start";
    public static final String REPT_CHANGE_MGMT_HELP_CHANGE_DATE_END = "rept_change_mgmt_help_change_date_end";
    public static final String REPT_CHANGE_MGMT_HELP_APPS = "rept_change_mgmt_help_apps";
    public static final String REPT_CHANGE_MGMT_HELP_OWNERS = "rept_change_mgmt_help_owners";
    public static final String REPT_CHANGE_MGMT_HELP_TYPE = "rept_change_mgmt_help_type";
    public static final String REPT_CHANGE_MGMT_HELP_STATUS = "rept_change_mgmt_help_status";

    public static final String REPT_CHANGE_MGMT_FIELD_CHANGE_DATE_START = "rept_change_mgmt_field_change_date_start";
    public static final String REPT_CHANGE_MGMT_FIELD_CHANGE_DATE_END = "rept_change_mgmt_field_change_date_end";

    public static final String REPT_CHANGE_MGMT_LABEL_CHANGE_DATE = "rept_change_mgmt_label_change_date";
    public static final String REPT_CHANGE_MGMT_LABEL_APPS = "rept_change_mgmt_label_apps";
    public static final String REPT_CHANGE_MGMT_LABEL_OWNERS = "rept_change_mgmt_label_owners";
    public static final String REPT_CHANGE_MGMT_LABEL_TYPE = "rept_change_mgmt_label_type";
    public static final String REPT_CHANGE_MGMT_LABEL_STATUS = "rept_change_mgmt_label_status";

    public static final String REPT_CHANGE_MGMT_ROLE_TYPE_DESC = "rept_change_mgmt_role_type_desc";
    /**
     * The displayed status of a role and the filter choices below use separate keys. A status
     * shown in a row and the same status offered as a filter option can differ in wording.
     */
    public static final String REPT_CHANGE_MGMT_STATUS_ENABLED = "rept_change_mgmt_status_enabled";
    public static final String REPT_CHANGE_MGMT_STATUS_DISABLED = "rept_change_mgmt_status_disabled";

    /**
     * The option set has an ALL entry that the displayed status set lacks. A filter can offer
     * "all", but a single role only ever shows enabled or disabled.
     */
    public static final String REPT_CHANGE_MGMT_OPTION_STATUS_ALL = "rept_change_mgmt_option_status_all";
    public static final String REPT_CHANGE_MGMT_OPTION_STATUS_ENABLED = "rept_change_mgmt_option_status_enabled";
    public static final String REPT_CHANGE_MGMT_OPTION_STATUS_DISABLED = "rept_change_mgmt_option_status_disabled";

    public static final String REPT_EDIT_CENTER_PANEL_TITLE = "rept_edit_center_panel_title";
    public static final String REPT_EDIT_SECTION_CUSTOM_ARGS = "rept_edit_section_custom_args";
    /**
     * The three recommendation column keys share one prefix. The reasons and timestamp columns
     * have their own keys rather than reusing generic ones.
     */
    public static final String REPT_COL_ACCESS_REQUEST_RECOMMENDATION = "rept_col_access_request_recommendation";
    public static final String REPT_COL_ACCESS_REQUEST_RECOMMENDATION_REASONS = "rept_col_access_request_recommendation_reasons";
    public static final String REPT_COL_ACCESS_REQUEST_RECOMMENDATION_TIMESTAMP = "rept_col_access_request_recommendation_timestamp";

    // Environment Information Report
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_SNAPSHOTS = "rept_environment_information_identity_snapshots";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_UNCORRELATED = "rept_environment_information_identity_uncorrelated";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_INACTIVE = "rept_environment_information_identity_inactive";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_ACTIVE = "rept_environment_information_identity_active";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_TOTAL = "rept_environment_information_identity_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_LICENSE = "rept_environment_information_identity_license";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_TYPE_UNKNOWN = "rept_environment_information_identity_type_unknown";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_ENTITLEMENT_TOTAL = "rept_environment_information_identity_entitlement_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_ENTITLEMENT_TOP = "rept_environment_information_identity_entitlement_top";
    /**
     * The request keys cover a weekly average, top entries, a total and per-item text. The three
     * TOTAL_ variants that follow split the total into requests for oneself, requests for others
     * and password changes.
     */
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_WEEKLY_AVG = "rept_environment_information_identity_request_weekly_avg";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOP = "rept_environment_information_identity_request_top";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL = "rept_environment_information_identity_request_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_ITEM = "rept_environment_information_identity_request_item";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL_REQUEST_FOR_ME = "rept_environment_information_identity_request_total_request_for_me";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL_REQUEST_FOR_OTHER = "rept_environment_information_identity_request_total_request_for_other";
    public static final String REPT_ENVIRONMENT_INFORMATION_IDENTITY_REQUEST_TOTAL_PWD_CHANGE = "rept_environment_information_identity_request_total_pwd_change";
    public static final String REPT_ENVIRONMENT_INFORMATION_INTEGRATION_CONFIG_CLASS = "rept_environment_information_integration_config_class";
    public static final String REPT_ENVIRONMENT_INFORMATION_INTEGRATION_CONFIG = "rept_environment_information_integration_config";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_DATASOURCES = "rept_environment_information_application_datasources";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_FEATURE = "rept_environment_information_application_feature";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_TOTAL = "rept_environment_information_application_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_APPLICATION_TYPE = "rept_environment_information_application_type";
    public static final String REPT_ENVIRONMENT_INFORMATION_ACCOUNT_TOTAL = "rept_environment_information_account_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_ACCOUNT_TOP = "rept_environment_information_account_top";
    public static final String REPT_ENVIRONMENT_INFORMATION_ACCOUNT_AVERAGE = "rept_environment_information_account_average";
    public static final String REPT_ENVIRONMENT_INFORMATION_ENTITLEMENT_CATALOG_TOTAL = "rept_environment_information_entitlement_catalog_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_ENTITLEMENT_CATALOG_REQUESTABLE = "rept_environment_information_entitlement_catalog_requestable";
    public static final String REPT_ENVIRONMENT_INFORMATION_ENTITLEMENT_CATALOG_TYPE_TOTAL = "rept_environment_information_entitlement_catalog_type_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_CLASSIFICATION_TOTAL = "rept_environment_information_classification_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_CLASSIFICATION_ORIGIN_COUNT = "rept_environment_information_classification_origin_count";
    public static final String REPT_ENVIRONMENT_INFORMATION_CLASSIFICATION_ORIGIN_MISSING = "rept_environment_information_classification_origin_missing";
    public static final String REPT_ENVIRONMENT_INFORMATION_OBJECT_ACCESS_REQUEST = "rept_environment_information_object_access_request";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_TOTAL = "rept_environment_information_certification_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_BY_TYPE = "rept_environment_information_certification_by_type";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_ACTIVE = "rept_environment_information_certification_active";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_COMPLETE = "rept_environment_information_certification_complete";
    public static final String REPT_ENVIRONMENT_INFORMATION_CERTIFICATION_ITEM_TOTAL = "rept_environment_information_certification_item_total";
    public static final String REPT_ENVIRONMENT_INFORMATION_OBJECT_ACCOUNT = "rept_environment_information_object_account";

    /**
     * The first name, last name and email keys repeat those of the entitlement grid under their
     * own prefix. Each report's labels can be reworded without touching the other.
     */
    public static final String REPT_CHALLENGE_QUESTION_STATUS_FIRST_NAME = "rept_challenge_question_status_first_name";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_LAST_NAME = "rept_challenge_question_status_last_name";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_EMAIL = "rept_challenge_question_status_email";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_MANAGER = "rept_challenge_question_status_manager";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_LAST_LOGIN = "rept_challenge_question_status_last_login";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_NUM_ANS_VS_NUM_REQ = "rept_challenge_question_status_num_ans_vs_num_req";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_TITLE = "rept_challenge_question_status_title";
    public static final String REPT_CHALLENGE_QUESTION_STATUS_USERNAME = "rept_challenge_question_status_username";

    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_NAME = "rept_connectivity_info_report_header_name";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_TYPE = "rept_connectivity_info_report_header_type";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_ATTRIBUTE = "rept_connectivity_info_report_header_attribute";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_HEADER_ATTRIBUTE_VALUE = "rept_connectivity_info_report_header_attribute_value";
    public static final String REPT_CONNECTIVITY_INFO_REPORT_GENERATION_DATE = "rept_connectivity_info_report_generation_date";
    public static final String REPT_CONNECTIVITY_INFO_APPLICATION_CONFIGURATION_DETAILS = "rept_connectivity_info_application_configuration_details";
    public static final String REPT_CONNECTIVITY_INFO_APPLICATION_STATISTICAL_DETAILS = "rept_connectivity_info_application_statistical_details";
    public static final String REPT_CONNECTIVITY_INFO_APPLICATION_SCANNED = "rept_connectivity_info_application_scanned";
    /**
     * Aggregation metrics come in parallel sets of schedule frequency, last run time and average
     * run time. Each set has six kinds: plain, partitioned, delta, partitioned delta, group and
     * target. A new kind needs a key in all three sets to keep the rows aligned.
     */
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_PARTITIONED_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_partitioned_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_DELTA_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_delta_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_PARTITIONED_DELTA_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_partitioned_delta_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_GROUP_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_group_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_SCHEDULE_FREQUENCY_OF_TARGET_AGGREGATION = "rept_connectivity_info_schedule_frequency_of_target_aggregation";
    public static final String REPT_CONNECTIVITY_INFO_LAST_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_PARTITIONED_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_partitioned_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_PARTITIONED_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_partitioned_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_GROUP_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_group_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_LAST_TARGET_AGGREGATION_RUN_TIME = "rept_connectivity_info_last_target_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_PARTITIONED_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_partitioned_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_PARTITIONED_DELTA_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_partitioned_delta_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_GROUP_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_group_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_TARGET_AGGREGATION_RUN_TIME = "rept_connectivity_info_average_target_aggregation_run_time";
    public static final String REPT_CONNECTIVITY_INFO_TOTAL_NUMBER_OF_ACCOUNTS = "rept_connectivity_info_total_number_of_accounts";
    /**
     * This key spells Entitlements with an upper-case E. Lookups are case-sensitive, so the value
     * must be copied exactly rather than derived from the constant name.
     */
    public static final String REPT_CONNECTIVITY_INFO_TOTAL_NUMBER_OF_ENTITLEMENTS_OF_TYPE_AND_ATTRIBUTE = "rept_connectivity_info_total_number_of_Entitlements_of_type_and_attribute";
    public static final String REPT_CONNECTIVITY_INFO_MAX_NUMBER_OF_ENTITLEMENTS_ON_ACCOUNT = "rept_connectivity_info_max_number_of_entitlements_on_account";
    public static final String REPT_CONNECTIVITY_INFO_MAX_NUMBER_OF_MEMBERS_ON_GROUP = "rept_connectivity_info_max_number_of_members_on_group";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_NUMBER_OF_ENTITLEMENTS_ON_ACCOUNT = "rept_connectivity_info_average_number_of_entitlements_on_account";
    public static final String REPT_CONNECTIVITY_INFO_AVERAGE_NUMBER_OF_MEMBERS_ON_GROUP = "rept_connectivity_info_average_number_of_members_on_group";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_UPDATE_ACCOUNT_REQUESTS = "rept_connectivity_info_number_of_update_account_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_CREATE_ACCOUNT_REQUESTS = "rept_connectivity_info_number_of_create_account_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_DELETE_ACCOUNT_REQUESTS = "rept_connectivity_info_number_of_delete_account_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_CHANGE_PASSWORD_REQUESTS = "rept_connectivity_info_number_of_change_password_requests";
    public static final String REPT_CONNECTIVITY_INFO_NUMBER_OF_ACCESS_REQUESTS = "rept_connectivity_info_number_of_access_requests";

    /**
     * The constant name and its value share the spelling secion. Lookups match the value character
     * for character, so the two must change together with the bundle entry.
     */
    public static final String REPT_DEL_FILE_SECION_LABEL = "rept_del_file_secion_label";
    public static final String REPT_DEL_FILE_FILTER_APPLICATIONS = "rept_del_file_filter_applications";
    public static final String REPT_CURRENT_PAGE = "rept_current_page";
    public static final String REPT_CURRENT_PAGE_OF = "rept_current_page_of";
    public static final String REPT_CURRENT_PAGE_ALL = "rept_current_page_all";
}
