package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message keys for report-related labels, headers and help text.
 */
@Untraced
public interface MessageKeys {

    /**
     * Fields of an interface are implicitly public, static and final, and each one here is a
     * compile-time String constant, so javac copies the value into every class that reads it. A
     * changed value reaches a caller only after that caller is recompiled. Each value is its
     * constant's name in lower case; for example REPT_APP_GRID_COL_APP holds
     * "rept_app_grid_col_app". The string, not the field name, is the key, so renaming a field
     * alone leaves the key unchanged, while editing the string gives a different key.
     */
    String REPRT_ACCOUNT_ATTRIBUTES_TITLE = "reprt_account_attributes_title";

    /**
     * This group's title above uses the REPRT prefix and the rest use REPT, and the values follow
     * the names. "reprt_..." and "rept_..." are therefore distinct keys, and a search on one
     * prefix will not find the other.
     */
    String REPT_ACCOUNT_ATTRIBUTES_APP = "rept_account_attributes_app";

    String REPT_ACCOUNT_ATTRIBUTES_APP_DESC = "rept_account_attributes_app_desc";

    String REPT_ACCOUNT_ATTRS_SECTION_IDENTITY_ATTRS = "rept_account_attrs_section_identity_attrs";

    String REPT_ACCOUNT_ATTRS_SECTION_PROPS = "rept_account_attrs_section_props";

    String REPT_ACCOUNT_ATTRS_SECTION_IDENTITY_EXTENDED = "rept_account_attrs_section_identity_extended";

    String REPT_ACCOUNT_ATTRS_FIELD_APP = "rept_account_attrs_field_app";

    String REPT_ACCOUNT_ATTRS_FIELD_GROUP_DEF = "rept_account_attrs_field_group_def";

    String REPT_ACCOUNT_ATTRS_FIELD_LAST_REFRESH = "rept_account_attrs_field_last_refresh";

    String REPT_ACCOUNT_ATTRS_FIELD_LAST_LOGIN = "rept_account_attrs_field_last_login";

    String REPT_ACCOUNT_ATTRS_FIELD_SCOPES_CAPS = "rept_account_attrs_field_scopes_caps";

    String REPT_ACCOUNT_ATTRS_FIELD_CAPABILITY = "rept_account_attrs_field_capability";

    String REPT_ACCOUNT_ATTRS_HELP_GROUP_DEF = "rept_account_attrs_help_group_def";

    String REPT_ACCOUNT_ATTRS_HELP_LAST_REFRESH = "rept_account_attrs_help_last_refresh";

    String REPT_ACCOUNT_ATTRS_HELP_LAST_LOGIN = "rept_account_attrs_help_last_login";

    String REPT_ACCOUNT_ATTRS_HELP_CAPABILITY = "rept_account_attrs_help_capability";

    String REPT_ACCOUNT_ATTRS_HELP_SCOPES_CAPS = "rept_account_attrs_help_scopes_caps";

    String REPT_ACCOUNT_ATTRS_HELP_APP = "rept_account_attrs_help_app";


    /**
     * These keys are separate from the account attribute keys above even where the wording
     * matches, such as the two app labels. Each string is its own key, so one group can change
     * without touching the other.
     */
    String REPT_ACCOUNT_BY_ATTR_LABEL_APP = "rept_account_by_attr_label_app";

    String REPT_ACCOUNT_BY_ATTR_HELP_APP = "rept_account_by_attr_help_app";

    String REPT_ACCOUNT_BY_ATTR_PROPERTIES_SECTION = "rept_account_by_attr_properties_section";

    String REPT_ACCOUNT_BY_ATTR_COL_IDENTITY = "rept_account_by_attr_col_identity";

    String REPT_ACCOUNT_BY_ATTR_COL_APPLICATION = "rept_account_by_attr_col_application";

    String REPT_ACCOUNT_BY_ATTR_COL_ACCOUNT = "rept_account_by_attr_col_account";


    /**
     * This group uses the REPRT prefix in both name and value, unlike the REPT keys around it.
     */
    String REPRT_CERT_SUMMARY_TOTAL_ACCESS_REVIEWS = "reprt_cert_summary_total_access_reviews";

    String REPRT_CERT_SUMMARY_TOTAL_CERTS = "reprt_cert_summary_total_certs";

    String REPRT_CERT_SUMMARY_TOTAL_ENTITLEMENTS = "reprt_cert_summary_total_entitlements";

    String REPRT_CERT_SUMMARY_TOTAL_IDENTITIES = "reprt_cert_summary_total_identities";

    String REPRT_CERT_SUMMARY_TOTAL_ITEMS = "reprt_cert_summary_total_items";

    String REPT_APP_ACCOUNTS_TITLE = "rept_app_accounts_title";

    String REPT_APP_ACCOUNTS_SECTION_DETAILS = "rept_app_accounts_section_details";

    String REPT_APP_ACCOUNTS_SECTION_SUMMARY = "rept_app_accounts_section_summary";

    String REPT_APP_ACCOUNTS_SECTION_DETAILS_SUMMARY = "rept_app_accounts_section_details_summary";

    String REPT_APP_ACCOUNTS_SECTION_DETAILS_COL_APP = "rept_app_accounts_section_details_col_app";

    String REPT_APP_ACCOUNT_SUMMARY_COL_TOTAL_ACCOUNTS = "rept_app_account_summary_col_total_accounts";

    String REPT_APP_ACCOUNT_SUMMARY_COL_IDENTITIES_WITH_ACCOUNTS = "rept_app_account_summary_col_identities_with_accounts";

    String REPT_APP_ACCOUNT_SUMMARY_COL_IDENTITIES_WITH_MULT_ACCOUNTS = "rept_app_account_summary_col_identities_with_mult_accounts";

    String REPT_APP_ACCOUNT_SUMMARY_COL_APP = "rept_app_account_summary_col_app";

    String REPT_APP_GRID_TITLE = "rept_app_grid_title";

    String REPT_APP_GRID_COL_APP = "rept_app_grid_col_app";

    String REPT_APP_GRID_COL_OWNER = "rept_app_grid_col_owner";

    String REPT_APP_GRID_COL_REVOKER = "rept_app_grid_col_revoker";

    String REPT_APP_GRID_COL_TYPE = "rept_app_grid_col_type";

    String REPT_APP_GRID_COL_SECONDARY_OWNERS = "rept_app_grid_col_secondary_owners";

    String REPT_APP_NO_REVOKERS = "rept_app_no_revokers";

    String REPT_APP_NO_SECONDARY_OWNERS = "rept_app_no_secondary_owners";

    String REPT_APP_LABEL_IIQ_AUTH = "rept_app_label_iiq_auth";

    String REPT_APP_LABEL_APP = "rept_app_label_app";

    String REPT_APP_LABEL_OWNER = "rept_app_label_owner";

    String REPT_APP_LABEL_TYPE = "rept_app_label_type";

    String REPT_APP_LABEL_DESCRIPTION = "rept_app_label_description";

    String REPT_APP_LABEL_LAST_UPDATED = "rept_app_label_last_updated";

    String REPT_APP_LABEL_BIZ_PROCESS = "rept_app_label_biz_process";

    String REPT_APP_LABEL_CREATED = "rept_app_label_created";

    String REPT_APP_FILTER_OWNERS = "rept_app_filter_owners";

    String REPT_APP_FILTER_APPLICATIONS = "rept_app_filter_applications";

    String REPT_APP_ACCOUNT_ATTRS_FILTER_INCLUDE_ALL = "rept_app_account_attrs_filter_include_all";

    String REPT_APP_ACCOUNT_ATTRS_FILTER_INACTIVE = "rept_app_account_attrs_filter_inactive";

    String REPT_APP_ACCOUNT_ATTRS_FILTER_ACTIVE = "rept_app_account_attrs_filter_active";

    String REPT_APP_ACCOUNT_ATTRS_LABEL_APP = "rept_app_account_attrs_label_app";

    String REPT_APP_ACCOUNT_ATTRS_LABEL_IDENTITY_STATUS = "rept_app_account_attrs_label_identity_status";

    String REPT_APP_ACCOUNT_ATTRS_COL_ACCOUNT = "rept_app_account_attrs_col_account";

    String REPT_APP_ACCOUNT_ATTRS_HELP_APP = "rept_app_account_attrs_help_app";

    String REPT_APP_ACCOUNT_ATTRS_HELP_INACTIVE = "rept_app_account_attrs_help_inactive";

    /**
     * This group uses the REPT_APP_ACCOUNT_GRP_MEMB prefix. The group near the end of the file
     * uses REPT_ACCOUNT_GRP_MEMB, and none of these strings are shared between the two.
     */
    String REPT_APP_ACCOUNT_GRP_MEMB_OPTIONS = "rept_app_account_grp_memb_options";

    String REPT_APP_ACCOUNT_GRP_MEMB_TITLE = "rept_app_account_grp_memb_title";

    String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_MODE = "rept_app_account_grp_memb_input_mode";

    String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_EXECUTION_MODE_DESC = "rept_app_account_grp_memb_input_execution_mode_desc";

    String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_APPLICATION = "rept_app_account_grp_memb_input_application";

    String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_APPLICATION_DESC = "rept_app_account_grp_memb_input_application_desc";

    String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_ALL_GROUPS = "rept_app_account_grp_memb_input_all_groups";

    String REPT_APP_ACCOUNT_GRP_MEMB_INPUT_NOMEMBER_GROUPS = "rept_app_account_grp_memb_input_nomember_groups";

    String REPT_APP_ACCOUNT_GRP_MEMB_COL_NAME = "rept_app_account_grp_memb_col_name";

    String REPT_APP_ACCOUNT_GRP_MEMB_COL_MEMBERS = "rept_app_account_grp_memb_col_members";

    String REPT_APP_ACCOUNT_GRP_MEMB_COL_MEMBER_NAME = "rept_app_account_grp_memb_col_member_name";

    String REPT_APP_ACCOUNT_GRP_MEMB_APP = "rept_app_account_grp_memb_app";

    String REPT_APP_ACCOUNT_GRP_MEMB_NO_MEMBERS = "rept_app_account_grp_memb_no_members";

    /**
     * This key sits with the group-membership keys but has no MEMB segment, so a search on that
     * prefix misses it.
     */
    String REPT_APP_ACCOUNT_GRP_DISPLAY_NAME = "rept_app_account_grp_display_name";

    /**
     * There are two separate error keys, one for a missing application name and one for a name
     * that is not found. Each case has its own string.
     */
    String REPT_APP_ACCOUNT_GRP_MEMB_ERROR_APPNAME_MISSING = "rept_app_account_grp_memb_error_appname_missing";

    String REPT_APP_ACCOUNT_GRP_MEMB_ERROR_APPNAME_NOT_FOUND = "rept_app_account_grp_memb_error_appname_not_found";

    String REPT_APP_ACTIVITY_TITLE = "rept_app_activity_title";

    /**
     * This grid title and the title above it are different keys, and so are the detail keys below.
     * Renaming one does not affect the others.
     */
    String REPT_APP_ACTIVITY_GRID_TITLE = "rept_app_activity_grid_title";
    String REPT_APP_ACTIVITY_COL_IDENTITY = "rept_app_activity_col_identity";
    String REPT_APP_ACTIVITY_COL_APP = "rept_app_activity_col_app";
    String REPT_APP_ACTIVITY_COL_ACTION = "rept_app_activity_col_action";
    String REPT_APP_ACTIVITY_COL_TARGET = "rept_app_activity_col_target";
    String REPT_APP_ACTIVITY_COL_RESULT = "rept_app_activity_col_result";
    String REPT_APP_ACTIVITY_COL_DATE = "rept_app_activity_col_date";

    /**
     * The detail columns repeat the grid column names under a DETAIL segment. Each pair has two
     * distinct strings, so the two lists can differ.
     */
    String REPT_APP_ACTIVITY_DETAIL_TITLE = "rept_app_activity_detail_title";
    String REPT_APP_ACTIVITY_DETAIL_COL_IDENTITY = "rept_app_activity_detail_col_identity";
    String REPT_APP_ACTIVITY_DETAIL_COL_ACTION = "rept_app_activity_detail_col_action";
    String REPT_APP_ACTIVITY_DETAIL_COL_TARGET = "rept_app_activity_detail_col_target";
    String REPT_APP_ACTIVITY_DETAIL_COL_RESULT = "rept_app_activity_detail_col_result";
    String REPT_APP_ACTIVITY_DETAIL_COL_DATE = "rept_app_activity_detail_col_date";

    String REPT_APP_ACTIVITY_LABEL_APP = "rept_app_activity_label_app";
    String REPT_APP_ACTIVITY_LABEL_OWNER = "rept_app_activity_label_owner";
    String REPT_APP_ACTIVITY_LABEL_TYPE = "rept_app_activity_label_type";
    String REPT_APP_ACTIVITY_LABEL_PROCESS = "rept_app_activity_label_process";
    
    String REPT_APP_DELIMITED_TITLE = "rept_app_delimited_title";

    String REPT_APP_DELIMITED_FILENAME = "rept_app_delimited_filename";

    String REPT_APP_DELIMITED_FILESIZE = "rept_app_delimited_filesize";
    
    String REPT_APP_DELIMITED_FILEDATE = "rept_app_delimited_filedate";
    
    String REPT_APP_DELIMITED_APP = "rept_app_delimited_app";
    
    String REPT_APP_DELIMITED_OWNER = "rept_app_delimited_owner";
    
    String REPT_APP_DELIMITED_SECONDARY_OWNERS = "rept_app_delimited_secondary_owners";
    
    String REPT_APP_DELIMITED_DAYS_OLD = "rept_app_delimited_days_old";
    
    String REPT_APP_DELIMITED_REFRESH_DATE = "rept_app_delimited_refresh_date";
    
    String REPT_APP_DELIMITED_MISSING_FILE = "rept_app_delimited_missing_file";

    /**
     * These membership column keys are separate from the REPT_ACCOUNT_GRP_MEMB keys further down,
     * which use a different prefix.
     */
    String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_IDENTITY = "rept_account_group_membership_col_identity";
    String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_APP = "rept_account_group_membership_col_app";
    String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_ACCOUNT_GROUP = "rept_account_group_membership_col_account_group";
    String REPT_ACCOUNT_GROUP_MEMBERSHIP_COL_ACCOUNT_GROUP_DISPLAY = "rept_account_group_membership_col_account_group_display";

    String REPT_ACCOUNT_GRID_TITLE = "rept_account_grid_title";
    String REPT_ACCOUNT_GRID_COL_IDENTITY = "rept_account_grid_col_identity";
    String REPT_ACCOUNT_GRID_COL_APP = "rept_account_grid_col_app";
    String REPT_ACCOUNT_GRID_COL_ACCOUNT = "rept_account_grid_col_account";
    String REPT_ACCOUNT_GRID_COL_EXT_TEMPLATE = "rept_account_grid_col_ext_template";

    /**
     * This permission group and the membership group below follow the same column pattern. The
     * strings are distinct, so neither group reads the other's keys. Where the field name differs
     * from the membership name, its value differs in the same way.
     */
    String REPT_ACCOUNT_GRP_PERM_COL_APP = "rept_account_grp_perm_col_app";
    String REPT_ACCOUNT_GRP_PERM_COL_GROUP = "rept_account_grp_perm_col_group";
    String REPT_ACCOUNT_GRP_PERM_COL_ENTITLEMENT = "rept_account_grp_perm_col_entitlement";
    String REPT_ACCOUNT_GRP_PERM_COL_RIGHTS = "rept_account_grp_perm_col_rights";
    String REPT_ACCOUNT_GRP_PERM_COL_TARGET = "rept_account_grp_perm_col_target";
    String REPT_ACCOUNT_GRP_PERM_COL_STATUS = "rept_account_grp_perm_col_status";
    String REPT_ACCOUNT_GRP_PERM_COL_RECOKE_COMPLETE = "rept_account_grp_perm_col_recoke_complete";
    String REPT_ACCOUNT_GRP_PERM_COL_EXCLUSION_EXPLANATION = "rept_account_grp_perm_col_exclusion_explanation";
    String REPT_ACCOUNT_GRP_PERM_CERT_TITLE = "rept_account_grp_perm_cert_title";
    String REPT_ACCOUNT_GRP_PERM_COL_CERT_GRP_NAME = "rept_account_grp_perm_col_cert_grp_name";
    String REPT_ACCOUNT_GRP_PERM_COL_CERT_ACCESS_REVIEW = "rept_account_grp_perm_col_cert_access_review";
    String REPT_ACCOUNT_GRP_PERM_STATUS_EXCLUDED = "rept_account_grp_perm_status_excluded";
    String REPT_ACCOUNT_GRP_PERM_STATUS_REMED_COMPLETED = "rept_account_grp_perm_status_remed_completed";
    String REPT_ACCOUNT_GRP_PERM_COL_DECISION = "rept_account_grp_perm_col_decision";
    String REPT_ACCOUNT_GRP_PERM_COL_DECISION_MAKER = "rept_account_grp_perm_col_decision_maker";

    /**
     * This membership group is independent of the REPT_APP_ACCOUNT_GRP_MEMB group above, even
     * though several suffixes match, such as COL_APP.
     */
    String REPT_ACCOUNT_GRP_MEMB_CERT_TITLE = "rept_account_grp_memb_cert_title";
    String REPT_ACCOUNT_GRP_MEMB_COL_APP = "rept_account_grp_memb_col_app";
    String REPT_ACCOUNT_GRP_MEMB_COL_GROUP = "rept_account_grp_memb_col_group";
    String REPT_ACCOUNT_GRP_MEMB_COL_ACCOUNT_ID = "rept_account_grp_memb_col_account_id";
    String REPT_ACCOUNT_GRP_MEMB_COL_STATUS = "rept_account_grp_memb_col_status";
    String REPT_ACCOUNT_GRP_MEMB_COL_REVOKE_COMPLETE = "rept_account_grp_memb_col_revoke_complete";
    String REPT_ACCOUNT_GRP_MEMB_COL_EXCLUSION_EXPLANATION = "rept_account_grp_memb_col_exclusion_explanation";
    String REPT_ACCOUNT_GRP_MEMB_COL_CERT_GRP_NAME = "rept_account_grp_memb_col_cert_grp_name";
    String REPT_ACCOUNT_GRP_MEMB_COL_CERT_ACCESS_REVIEW = "rept_account_grp_memb_col_cert_access_review";
    String REPT_ACCOUNT_GRP_MEMB_STATUS_EXCLUDED = "rept_account_grp_memb_status_excluded";
    String REPT_ACCOUNT_GRP_MEMB_STATUS_REMED_COMPLETED = "rept_account_grp_memb_status_remed_completed";
    String REPT_ACCOUNT_GRP_MEMB_COL_DECISION = "rept_account_grp_memb_col_decision";
    String REPT_ACCOUNT_GRP_MEMB_COL_DECISION_MAKER = "rept_account_grp_memb_col_decision_maker";




    String REPRT_SEARCH_TITLE = "reprt_search_title";

    /**
     * From here on the prefix is REPORT, not REPT or REPRT, in both names and values. These keys
     * do not begin with either of the shorter prefixes.
     */
    String REPORTS = "reports";
    String REPORT_RESULT = "report_result";
    String REPORT_PENDING = "report_pending";
    String REPORT_REJECTED = "report_rejected";
    String REPORT_REQUESTERS = "report_requesters";
    String REPORT_TYPE_DETAILED = "report_type_detailed";
    String REPORT_TYPE_SUMMARY = "report_type_summary";
    String REPORT_REQUESTED_DATE_RANGE = "report_requested_date_range";
    String REPORT_ROLES = "report_roles";
    String REPORT_STATUS = "report_status";
    String REPORT_TARGET_IDENTITIES = "report_target_identities";
    String REPORT_OPTIONS = "report_options";
    String REPORT_OPTION_COMMENTS = "report_option_comments";
    String REPORT_LCASE = "report_lcase";

    String REPORT_PROVISIONING_DATE = "report_provisioning_date";
    String REPORT_PROVISIONING_ID = "report_provisioning_id";
    String REPORT_PROVISIONING_IDENTITY = "report_provisioning_identity";
    String REPORT_PROVISIONING_NATIVE_IDENTITY = "report_provisioning_native_identity";
    String REPORT_PROVISIONING_ACCOUNT_DISPLAY = "report_provisioning_account_display";
    String REPORT_PROVISIONING_IDENTITY_DISPLAY = "report_provisioning_identity_display";
    String REPORT_PROVISIONING_OPERATION = "report_provisioning_operation";
    String REPORT_PROVISIONING_INTEGRATION = "report_provisioning_integration";
    String REPORT_PROVISIONING_STATUS = "report_provisioning_status";
    String REPORT_PROVISIONING_SOURCE = "report_provisioning_source";
    String REPORT_PROVISIONING_TYPE = "report_provisioning_type";
    String REPORT_PROVISIONING_WORK_ITEM = "report_provisioning_work_item";
    String REPORT_PROVISIONING_TICKET_ID = "report_provisioning_ticket_id";
    String REPORT_PROVISIONING_FORCED = "report_provisioning_forced";
    String REPORT_PROVISIONING_TIMED_OUT = "report_provisioning_timed_out";
    String REPORT_PROVISIONING_RETRY_COUNT = "report_provisioning_retry_count";
    String REPORT_PROVISIONING_ERRORS = "report_provisioning_errors";
    String REPORT_PROVISIONING_REQUEST_VALUE = "report_provisioning_request_value";
    String REPORT_PROVISIONING_REQUEST_NAME = "report_provisioning_request_name";
    String REPORT_PROVISIONING_REQUEST_OPERATION = "report_provisioning_request_operation";
    String REPORT_PROVISIONING_REQUEST_RESULT = "report_provisioning_request_result";
    /**
     * This key breaks the REPORT_PROVISIONING run with an INPUT segment, so it does not start with
     * the provisioning prefix.
     */
    String REPORT_INPUT_CORRELATED_APPS = "report_input_correlated_apps";
    String REPORT_PROVISIONING_APPLICATION = "report_provisioning_application";
    String REPORT_PROVISIONING_CERTIFICATION_NAME = "report_provisioning_certification_name";
    String REPORT_PROVISIONING_CERTIFICATION_ID = "report_provisioning_certification_id";
    String REPORT_PROVISIONING_TRANSACTION_FORM = "report_provisioning_transaction_form";
    String REPORT_PROVISIONING_TRANSACTION_TITLE = "report_provisioning_transaction_title";

    String REPORT_IDENTITY_CAPABILITIES_NAME = "report_identity_capabilities_name";

    /**
     * These role-profile keys pair FILTER and HELP variants. Each variant is a separate string,
     * and the ALL, ENABLED and DISABLED entries for profiles and status are six distinct keys.
     */
    String REPORT_ROLE_PROFILES_COMP_SECTION_ROLE_PROPS = "report_role_profiles_comp_section_role_props";
    String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES = "report_role_profiles_comp_filter_profiles";
    String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES_ENABLED = "report_role_profiles_comp_filter_profiles_enabled";
    String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES_DISABLED = "report_role_profiles_comp_filter_profiles_disabled";
    String REPORT_ROLE_PROFILES_COMP_FILTER_APPS = "report_role_profiles_comp_filter_apps";
    String REPORT_ROLE_PROFILES_COMP_FILTER_OWNERS = "report_role_profiles_comp_filter_owners";
    String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS = "report_role_profiles_comp_filter_status";
    String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS_ALL = "report_role_profiles_comp_filter_status_all";
    String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS_ENABLED = "report_role_profiles_comp_filter_status_enabled";
    String REPORT_ROLE_PROFILES_COMP_FILTER_STATUS_DISABLED = "report_role_profiles_comp_filter_status_disabled";
    String REPORT_ROLE_PROFILES_COMP_FILTER_TYPE = "report_role_profiles_comp_filter_type";
    String REPORT_ROLE_PROFILES_COMP_HELP_PROFILES = "report_role_profiles_comp_help_profiles";
    String REPORT_ROLE_PROFILES_COMP_FILTER_PROFILES_ALL = "report_role_profiles_comp_filter_profiles_all";
    String REPORT_ROLE_PROFILES_COMP_HELP_APPS = "report_role_profiles_comp_help_apps";
    String REPORT_ROLE_PROFILES_COMP_HELP_OWNERS = "report_role_profiles_comp_help_owners";
    String REPORT_ROLE_PROFILES_COMP_HELP_STATUS = "report_role_profiles_comp_help_status";
    String REPORT_ROLE_PROFILES_COMP_HELP_TYPE = "report_role_profiles_comp_help_type";
}
