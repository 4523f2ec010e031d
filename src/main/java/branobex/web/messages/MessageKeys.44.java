package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only String constants. Every field in an interface is implicitly public, static and final,
 * so the repeated modifiers below change nothing, and dropping them would produce the same
 * constants. A class that implements this interface can use each key by its simple name.
 */
@Untraced
public interface MessageKeys {

    /**
     * Each value comes from a string literal, so it is a compile-time constant that javac copies
     * into every class that references it. A changed value reaches callers only after they are
     * recompiled. Renaming a constant keeps the runtime string the same but breaks any source that
     * uses the old name. Every value here is its constant's name in lower case, so RIGHT_VIEW_PAM
     * holds "right_view_pam".
     */
    public final static String RIGHT_FULL_ACCESS_CAM_CONFIGURATION="right_full_access_cam_configuration";
    public final static String RIGHT_FULL_ACCESS_CONNECTIVITY_INFORMATION_REPORT="right_full_access_connectivity_information_report";
    public final static String RIGHT_FULL_ACCESS_DATAEXTRACT_CONFIGURATION = "right_full_access_dataextract_configuration";
    public final static String RIGHT_FULL_ACCESS_DYNAMIC_SCOPE="right_full_access_dynamic_scope";
    public final static String RIGHT_FULL_ACCESS_ENV_MONITORING="right_full_access_env_monitoring";
    public final static String RIGHT_FULL_ACCESS_FAM_CONFIGURATION="right_full_access_fam_configuration";
    public final static String RIGHT_FULL_ACCESS_MESSAGEBUS_CONFIGURATION="right_full_access_messagebus_configuration";
    public final static String RIGHT_FULL_ACCESS_OAUTH_CLIENT_CONFIGURATION="right_full_access_oauth_client_configuration";
    public final static String RIGHT_FULL_ACCESS_PAM="right_full_access_pam";
    public final static String RIGHT_FULL_ACCESS_PLUGIN="right_full_access_plugin";
    public final static String RIGHT_FULL_ACCESS_PROVISIONING_TRANSACTION="right_full_access_provisioning_transaction";
    public final static String RIGHT_FULL_ACCESS_RAPID_SETUP="right_full_access_rapid_setup";
    /**
     * This key and RIGHT_FULL_ACCESS_RAPID_SETUP differ only by an underscore, so they are two
     * distinct strings and one cannot stand in for the other. "rapid_setup" sorts first because
     * '_' (95) comes before 's' (115).
     */
    public final static String RIGHT_FULL_ACCESS_RAPIDSETUP_CONFIGURATION="right_full_access_rapidsetup_configuration";
    public final static String RIGHT_FULL_ACCESS_TASK_MANAGEMENT="right_full_access_task_management";
    public final static String RIGHT_FULL_ACCESS_TERMINATE_IDENTITY="right_full_access_terminate_identity";
    public final static String RIGHT_IDENTITY_ENTITLEMENT_REPORT="right_identity_entitlement_report";
    public final static String RIGHT_IMPORT_FROM_FILE="right_import_from_file";
    public final static String RIGHT_MANAGE_BIZ_ROLES="right_manage_biz_roles";
    public final static String RIGHT_MANAGE_ENTITLEMENT_ROLES="right_manage_entitlement_roles";
    public final static String RIGHT_MANAGE_IAI_COMMON_ACCESS_DISCOVERY="right_manage_iai_common_access_discovery";
    public final static String RIGHT_MANAGE_IAI_SPECIALIZED_ROLE_DISCOVERY="right_manage_iai_specialized_role_discovery";
    public final static String RIGHT_MANAGE_IT_ROLES="right_manage_it_roles";
    public final static String RIGHT_MANAGE_ORG_ROLES="right_manage_org_roles";
    public final static String RIGHT_MANAGE_RULES="right_manage_rules";  
    public final static String RIGHT_MANAGE_WORKGROUP="right_manage_workgroup";
    /**
     * The "right_manage_" entries come before the "right_managed_" ones because '_' (95) sorts
     * ahead of 'd' (100).
     */
    public final static String RIGHT_MANAGED_ATTRIBUTE_PROPERTY_ADMIN="right_managed_attribute_property_admin";
    public final static String RIGHT_MANAGED_ATTRIBUTE_PROVISIONING_ADMIN="right_managed_attribute_provisioning_admin";
    public final static String RIGHT_MODIFY_PAM_IDENTITIES="right_modify_pam_identities";
    public final static String RIGHT_MODIFY_PAM_PRIVILEGED_ITEMS="right_modify_pam_privileged_items";
    public final static String RIGHT_MOVE_IDENTITY_LINK="right_move_identity_link";
    public final static String RIGHT_PASSWORD_MANAGEMENT_REPORT="right_password_management_report";
    /**
     * Read rights are one key per resource. Only account and user also have RIGHT_UPDATE_SCIM_
     * keys in this interface.
     */
    public final static String RIGHT_READ_SCIM_ACCOUNT="right_read_scim_account";
    public final static String RIGHT_READ_SCIM_ALERT="right_read_scim_alert";
    public final static String RIGHT_READ_SCIM_APPLICATION="right_read_scim_application";
    public final static String RIGHT_READ_SCIM_ENTITLEMENT="right_read_scim_entitlement";
    public final static String RIGHT_READ_SCIM_RESOURCE_TYPE="right_read_scim_resource_type";
    public final static String RIGHT_READ_SCIM_ROLE="right_read_scim_role";
    public final static String RIGHT_READ_SCIM_SCHEMA="right_read_scim_schema";
    public final static String RIGHT_READ_SCIM_USER="right_read_scim_user";
    public final static String RIGHT_READ_TASK_RESULTS="right_read_task_results";
    public final static String RIGHT_ROLE_ENTITLEMENT_REPORT="right_role_entitlement_report";
    public final static String RIGHT_RUN_WEBSERVICES="right_run_webservices";
    public final static String RIGHT_SELECTION_METHOD="right_selection_method";
    public final static String RIGHT_SET_WORKGROUP_CAPABILITY="right_set_workgroup_capability";
    public final static String RIGHT_SET_WORKGROUP_CONTROLLED_SCOPE="right_set_workgroup_controlled_scope";	
    public final static String RIGHT_SYNC_ENCRYPTED_DATA_TASK="right_sync_encrypted_data_task";
    public final static String RIGHT_TARGETED_ACCESS_REVIEW_REPORT="right_targeted_access_review_report";
    public final static String RIGHT_UNLOCK_IDENTITY="right_unlock_identity";
    public final static String RIGHT_UPDATE_SCIM_ACCOUNT="right_update_scim_account";
    public final static String RIGHT_UPDATE_SCIM_USER="right_update_scim_user";
    /**
     * The two meters keys are separate strings. "meters_grid_page" sorts ahead of "meters_page"
     * because 'g' precedes 'p'.
     */
    public final static String RIGHT_VIEW_ACCESS_ABOUT_PAGE="right_view_access_about_page";
    public final static String RIGHT_VIEW_ACCESS_ACTIVEMQ_PAGE="right_view_access_activemq_page";
    public final static String RIGHT_VIEW_ACCESS_BEANS_PAGE="right_view_access_beans_page";
    public final static String RIGHT_VIEW_ACCESS_CACHES_PAGE="right_view_access_caches_page";	
    public final static String RIGHT_VIEW_ACCESS_COUNT_PAGE="right_view_access_count_page";	
    public final static String RIGHT_VIEW_ACCESS_DATABASE_PAGE="right_view_access_database_page";
    public final static String RIGHT_VIEW_ACCESS_DEBUG_PAGE="right_view_access_debug_page";
    public final static String RIGHT_VIEW_ACCESS_LOGGING_PAGE="right_view_access_logging_page";
    public final static String RIGHT_VIEW_ACCESS_MEMORY_PAGE="right_view_access_memory_page";
    public final static String RIGHT_VIEW_ACCESS_METERS_GRID_PAGE="right_view_access_meters_grid_page";
    public final static String RIGHT_VIEW_ACCESS_METERS_PAGE="right_view_access_meters_page";
    public final static String RIGHT_VIEW_ACCESS_THREADS_PAGE="right_view_access_threads_page";
    public final static String RIGHT_VIEW_ACCOUNT_GROUPS="right_view_account_groups";	
    public final static String RIGHT_VIEW_ACTIVITY="right_view_activity";
    public final static String RIGHT_VIEW_ALERT="right_view_alert";
    public final static String RIGHT_VIEW_ALERT_DEFINITION="right_view_alert_definition";
    public final static String RIGHT_VIEW_ATTRIBUTE_DETAILS="right_view_attribute_details";
    public final static String RIGHT_VIEW_AUDIT_LOG="right_view_audit_log";
    public final static String RIGHT_VIEW_CERTIFICATIONS="right_view_certifications";
    public final static String RIGHT_VIEW_ENV_MONITORING="right_view_env_monitoring";
    public final static String RIGHT_VIEW_FAM_ADMIN_WIDGETS="right_view_fam_admin_widgets";
    public final static String RIGHT_VIEW_FAM_NAVIGATION_MENU="right_view_fam_navigation_menu";
    public final static String RIGHT_VIEW_GROUPS="right_view_groups";
    public final static String RIGHT_VIEW_IAI_NAVIGATION_MENU="right_view_iai_navigation_menu";
    public final static String RIGHT_VIEW_IDENTITY_ACCESS_HISTORY="right_view_identity_access_history";
    public final static String RIGHT_VIEW_LINK="right_view_link";
    public final static String RIGHT_VIEW_OAUTH_CLIENT_CONFIGURATION="right_view_oauth_client_configuration";
    public final static String RIGHT_VIEW_PAM="right_view_pam";
    public final static String RIGHT_VIEW_POPULATIONS="right_view_populations";
    public final static String RIGHT_VIEW_PROCESS_INSTRUMENTATION="right_view_process_instrumentation";
    public final static String RIGHT_VIEW_PROVISIONING_TRANSACTION="right_view_provisioning_transaction";
    public final static String RIGHT_VIEW_QUICK_LINKS="right_view_quick_links";
    public final static String RIGHT_VIEW_RAPIDSETUP_CONFIGURATION="right_view_rapidsetup_configuration";
    public final static String RIGHT_VIEW_TASK_MANAGEMENT="right_view_task_management";
    public final static String RIGHT_VIEW_WORKGROUP="right_view_workgroup";
    /**
     * These names run words together, as in "getidentnamebylink", in both the constant and the
     * value. Adding underscores to the value would make it a different key, not a reformatted one.
     */
    public final static String RIGHT_WEBSERVICE_AGGREGATEACCOUNT="right_webservice_aggregateaccount";
    public final static String RIGHT_WEBSERVICE_CANCELWORKFLOW="right_webservice_cancelworkflow";
    public final static String RIGHT_WEBSERVICE_CHECKAUTHORIZATION="right_webservice_checkauthorization";
    public final static String RIGHT_WEBSERVICE_CHECKPASSWORDPOLICY="right_webservice_checkpasswordpolicy";
    public final static String RIGHT_WEBSERVICE_CHECKROLEPOLICIES="right_webservice_checkrolepolicies";
    public final static String RIGHT_WEBSERVICE_GETCONFIG="right_webservice_getconfig";
    public final static String RIGHT_WEBSERVICE_GETIDENTITYLIST="right_webservice_getidentitylist";
    public final static String RIGHT_WEBSERVICE_GETIDENTNAMEBYLINK="right_webservice_getidentnamebylink";
    public final static String RIGHT_WEBSERVICE_GETLINKS="right_webservice_getlinks";
    public final static String RIGHT_WEBSERVICE_GETTASKRESULTSTATUS="right_webservice_gettaskresultstatus";
    public final static String RIGHT_WEBSERVICE_GETWORKITEMCOUNT="right_webservice_getworkitemcount";
    public final static String RIGHT_WEBSERVICE_IDENTITYCREATE="right_webservice_identitycreate";
    public final static String RIGHT_WEBSERVICE_IDENTITYCREATEORUPDATE="right_webservice_identitycreateorupdate";
    public final static String RIGHT_WEBSERVICE_LAUNCHWORKFLOW="right_webservice_launchworkflow";
    public final static String RIGHT_WEBSERVICE_PASSWORDINTERCEPT="right_webservice_passwordintercept";
    public final static String RIGHT_WEBSERVICE_PING="right_webservice_ping";
    public final static String RIGHT_WEBSERVICE_REMOTELOGIN="right_webservice_remotelogin";
    public final static String RIGHT_WEBSERVICE_ROLESASSIGNABLEPERMITS="right_webservice_rolesassignablepermits";
    public final static String RIGHT_WEBSERVICE_SHOWIDENTITY="right_webservice_showidentity";

    public final static String RIGHTS = "rights";

    /**
     * From here down, keys are grouped by topic rather than sorted, so search by name, not by
     * position.
     */
    public final static String RISK = "risk";
    public final static String RISK_LEVEL = "risk_level";
    public final static String RISK_BAND_LABEL = "risk_band_label";
    public final static String RISK_BAND_INDICATOR = "risk_band_indicator";
    public final static String RISK_BAND_RANGE = "risk_band_range";
    /**
     * The seven band keys are listed from highest to lowest. That order is only for readers:
     * nothing in this interface ranks them, and the values hold no number.
     */
    public final static String RISK_BAND_HIGHEST = "risk_band_highest";
    public final static String RISK_BAND_HIGH = "risk_band_high";
    public final static String RISK_BAND_MED_HIGH = "risk_band_med_high";
    public final static String RISK_BAND_MED = "risk_band_med";
    public final static String RISK_BAND_MED_LOW = "risk_band_med_low";
    public final static String RISK_BAND_LOW = "risk_band_low";
    public final static String RISK_BAND_LOWEST = "risk_band_lowest";
    public final static String RISK_DATA = "risk_data";
    public final static String RISK_SCORE = "risk_score";
    public final static String RISK_COMPOSITE_SCORE = "risk_composite_score";
    public final static String RISK_ENTITLEMENT_SCORE = "risk_entitlement_score";
    public final static String RISK_ENTITLEMENT_BASE_SCORE = "risk_entitlement_base_score";
    public final static String RISK_BUSINESS_ROLE_SCORE = "risk_business_role_score";
    public final static String RISK_BUSINESS_ROLE_BASE_SCORE = "risk_business_role_base_score";
    public final static String RISK_POLICY_SCORE = "risk_policy_score";
    public final static String RISK_CERTIFICATION_SCORE = "risk_certification_score";
    public final static String RISK_TEMPLATE_COMPOSITE_SCORE_THRESHOLD = "risk_template_composite_score_threshold";
    public final static String RISK_SCORES_BULK_CERT_MSG =  "risk_scores_bulk_cert_msg";

    /**
     * The ROLE_ block follows topic, not the alphabet; for example, ROLE_EDITOR_ keys come after
     * ROLE_LABEL_ASSIGNMENT_SELECTOR. Search for an existing key by name before adding one, so the
     * same string is not declared twice.
     */
    public final static String ROLE = "role";
    public final static String ROLE_ACTIVITY_MONITORING_DISABLED = "role_activity_monitoring_disabled";
    public final static String ROLE_ACTIVITY_MONITORING_ENABLED = "role_activity_monitoring_enabled";
    public final static String ROLE_APPROVAL = "role_approval";
    public final static String ROLE_ATTRIBUTES = "role_attributes";
    public final static String ROLE_BUTTON_MODIFY_REQUIRED = "role_button_modify_required";
    public final static String ROLE_BUTTON_MODIFY_PERMITTED = "role_button_modify_permitted";
    public final static String ROLE_BUTTON_DELETE_EVENT = "role_button_delete_event";
    public final static String ROLE_BUTTON_ADD_EVENT = "role_button_add_event";
    public final static String ROLE_CHANGES = "role_changes";
    public final static String ROLE_CHANGES_NOT_SUBMITTED = "role_changes_not_submitted";
    public final static String ROLE_CHANGES_SUBMITTED = "role_changes_submitted";
    public final static String ROLE_CIRCULAR_REFERENCE_FOUND = "role_circular_reference_found";
    public final static String ROLE_DELETED = "role_deleted";
    public final static String ROLE_DELETED_SUCCESSFULLY = "role_deleted_successfully";
    public final static String ROLE_DELETION_PENDING = "role_deletion_pending";
    public final static String ROLE_DELETION_SUBMITTED = "role_deletion_submitted";
    public final static String ROLE_DETAIL_PANEL_QTIP_CLOSE = "role_detail_panel_qtip_close";
    public final static String ROLE_DETAIL_TREE_PANEL_TITLE = "role_detail_tree_panel_title";
    public final static String ROLE_DETAIL_DESCRIPTION_PANEL_TITLE = "role_detail_description_panel_title";
    public final static String ROLE_DETAIL_TREE_NODE_NO_ROLES_FOUND = "role_detail_tree_node_no_roles_found";
    public final static String ROLE_DETAILS_TAB = "role_details_tab";
    public final static String ROLE_DETAIL_TAB_HIERARCHY = "role_detail_tab_hierarchy";
    public final static String ROLE_DETAIL_TAB_CLASSIFICATIONS = "role_detail_tab_classifications";
    public final static String ROLE_DETAIL_TAB_PERMITS_REQS = "role_detail_tab_permits_reqs";
    public final static String ROLE_DETAIL_TAB_ACCOUNT_DETAILS = "role_detail_tab_account_details";
    public final static String ROLE_DETAIL_SECTION_REQUIREMENTS = "role_detail_section_requirements";
    public final static String ROLE_DETAIL_SECTION_PERMITS = "role_detail_section_permits";
    public final static String ROLE_DETAIL_NEW_ACCOUNT = "role_detail_new_account";
    public final static String ROLE_DISABLED = "role_disabled";
    public final static String ROLE_ENABLED = "role_enabled";
    public final static String ROLE_ENTITLEMENT_ATTRIBUTES = "role_entitlement_attributes";
    public final static String ROLE_ENTITLEMENT_PERCENT_OF_POPULATION = "role_entitlement_percent_of_population";
    public final static String ROLE_ENTITLEMENT_PROFILE = "role_entitlement_profile";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_APPLICATION = "role_entitlements_analysis_application";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_APPLICATION_OPERATION = "role_entitlements_analysis_application_operation";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_APPLICATION_OPERATION_DESCR = "role_entitlements_analysis_application_operation_descr";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_APPLICATION_REQUIRED = "role_entitlements_analysis_application_required";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_APPS_IN_IPOP = "role_entitlements_analysis_apps_in_ipop";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_ATTRIBUTE_GROUPINGS = "role_entitlements_analysis_attribute_groupings";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_ENTITLEMENTS_FOR = "role_entitlements_analysis_entitlements_for";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_FILTER_TYPE = "role_entitlements_analysis_filter_type";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_IDENTITIES_IN_IPOP = "role_entitlements_analysis_identities_in_ipop";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_LOADING_IDENTITIES = "role_entitlements_analysis_loading_identities";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_NEWROLENAME_REQUIRED = "role_entitlements_analysis_newrolename_required";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_NO_RESULTS = "role_entitlements_analysis_no_results";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_RUNNING_SEARCH = "role_entitlements_analysis_running_search";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_SEARCH_BY_ATTRIBUTES = "role_entitlements_analysis_search_by_attributes";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_SEARCH_BY_IPOP = "role_entitlements_analysis_search_by_ipop";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_SEARCH_PARAMETERS = "role_entitlements_analysis_search_parameters";
    public final static String ROLE_ENTITLEMENTS_ANALYSIS_SHOW_IDENTITIES = "role_entitlements_analysis_show_identities";
    public final static String ROLE_HAS_IDENTITY_REFERENCES = "role_has_identity_references";
    public final static String ROLE_HAS_SOD_REFERENCES = "role_has_sod_references";
    public final static String ROLE_IMPACT_ANALYSIS_LAUNCHED = "role_impact_analysis_launched";
    public final static String ROLE_INHERITED_ENTITLEMENT_PROFILE = "role_inherited_entitlement_profile";
    public final static String ROLE_INVALID_FIELD_VALUES_WARNING = "role_invalid_field_values_warning";
    public final static String ROLE_INVALID_FIELD_WARNING = "role_invalid_field_warning";
    public final static String ROLE_INVALID_INHERITANCE_WARNING = "role_invalid_inheritance_warning";
    public final static String ROLE_INVALID_PERMITS_WARNING = "role_invalid_permits_warning";
    public final static String ROLE_INVALID_REQUIRES_WARNING = "role_invalid_requires_warning";
    public final static String ROLE_IS_IIQ_ELEVATED_ACCESS_LABEL = "role_is_iiq_elevated_access_label";
    public final static String ROLE_LABEL_ASSIGNMENT_SELECTOR = "role_label_assignment_selector";
    public final static String ROLE_EDITOR_DELETE = "role_editor_delete";
    public final static String ROLE_EDITOR_ADD_CLASSIFICATIONS = "role_editor_add_classifications";
    /**
     * Each _DESCR key pairs with the key of the same name without that suffix. Add, rename or
     * remove the two together.
     */
    public final static String ROLE_ERROR_ADDING_EVENT = "role_error_adding_event";
    public final static String ROLE_ERROR_ADDING_EVENT_DESCR = "role_error_adding_event_descr";
    public final static String ROLE_ERROR_ADDING_DUPLICATE_EVENT = "role_error_adding_duplicate_event";
    public final static String ROLE_ERROR_ADDING_DUPLICATE_EVENT_DESCR = "role_error_adding_duplicate_event_descr";
    public final static String ROLE_FILTER_LOADING_TEXT = "role_filter_loading_text";
    public final static String ROLE_FILTER_ENTER_A_ROLE_NAME = "role_filter_enter_a_role_name";
    public final static String ROLE_FORM = "role_form";
    public final static String ROLE_HIERARCHY = "role_hierarchy";
    public final static String ROLE_MEMBERSHIP = "role_membership";
    public final static String ROLE_METRICS = "role_metrics";

    /**
     * The ROLE_MINING_ keys follow the lower-case-name rule like the rest. MIN and MAX appear as
     * separate words in the names, so ROLE_MINING_MIN_IDENTITIES and
     * ROLE_MINING_MAX_CANDIDATE_ROLES are unrelated strings, not two ends of one setting.
     */
    public final static String ROLE_MINING_APPLICATIONS_TO_MINE = "role_mining_applications_to_mine";
    public final static String ROLE_MINING_DELETE_WIN_TEXT = "role_mining_delete_win_text";
    public final static String ROLE_MINING_ENTITLEMENTS_TO_EXCLUDE = "role_mining_entitlements_to_exclude";
    public final static String ROLE_MINING_ENTITLEMENTS_TO_INCLUDE = "role_mining_entitlements_to_include";
    public final static String ROLE_MINING_EXCLUDED_ENTITLEMENTS = "role_mining_excluded_entitlements";
    public final static String ROLE_MINING_IDENTITIES_TO_MINE = "role_mining_identities_to_mine";
    public final static String ROLE_MINING_LAUNCHED = "role_mining_launched";
    public final static String ROLE_MINING_MIN_ENTITLEMENTS = "role_mining_min_entitlements";
    public final static String ROLE_MINING_MAX_CANDIDATE_ROLES = "role_mining_max_candidate_roles";
    public final static String ROLE_MINING_MIN_IDENTITIES = "role_mining_min_identities";
    public final static String ROLE_MINING_NO_ENTITLEMENTS_EXCLUDED = "role_mining_no_entitlements_excluded";
    public final static String ROLE_MINING_NO_ENTITLEMENTS_INCLUDED = "role_mining_no_entitlements_included";
    public final static String ROLE_MINING_NO_ENTITLEMENTS_TO_CREATE_FROM = "role_mining_no_entitlements_to_create_from";
    public final static String ROLE_MINING_NOT_TERMINATED_ERROR = "role_mining_not_terminated_error";
    public final static String ROLE_MINING_NOT_TERMINATED_NOT_FOUND = "role_mining_not_terminated_not_found";
    public final static String ROLE_MINING_NOT_TERMINATED_NOT_RUNNING = "role_mining_not_terminated_not_running";
    public final static String ROLE_MINING_PERMISSIONS_FOR = "role_mining_permissions_for";
    public final static String ROLE_MINING_POP_LIMIT_MSG = "role_mining_pop_limit_msg";
    public final static String ROLE_MINING_POP_SIZE_MSG = "role_mining_pop_size_msg";
    public final static String ROLE_MINING_REFRESHING_ENTITLEMENTS = "role_mining_refreshing_entitlements";
    public final static String ROLE_MINING_RESIZING_COLUMNS = "role_mining_resizing_columns";
    public final static String ROLE_MINING_ROLE_OWNER = "role_mining_role_owner";

    /**
     * The template keys are in alphabetical order of value. "role_mining_template_error" sorts
     * before "role_mining_template_error_msg" because the shorter string is a prefix of the
     * longer.
     */
    public final static String ROLE_MINING_TEMPLATE_DUPLICATE = "role_mining_template_duplicate";
    public final static String ROLE_MINING_TEMPLATE_ERROR = "role_mining_template_error";
    public final static String ROLE_MINING_TEMPLATE_ERROR_MSG = "role_mining_template_error_msg";
    public final static String ROLE_MINING_TEMPLATE_INFO = "role_mining_template_info";
    public final static String ROLE_MINING_TEMPLATE_NAME = "role_mining_template_name";
    public final static String ROLE_MINING_TEMPLATE_SAVE_NEW = "role_mining_template_save_new";
    public final static String ROLE_MINING_TEMPLATE_SAVE_UPDATE_MSG = "role_mining_template_save_update_msg";
    public final static String ROLE_MINING_TEMPLATE_SUCCESS = "role_mining_template_success";
    public final static String ROLE_MINING_TEMPLATE_UPDATE = "role_mining_template_update";

}
