package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants that map to resource bundle entries for the web UI.
 */
@Untraced
public interface MessageKeys {

    // Other
    public static final String FILTER = "filter";
    /**
     * Code looks these values up as resource bundle keys, so the string is the contract and the
     * constant name is not. Changing a value also needs a matching bundle entry, and the lookup is
     * case-sensitive. Interface fields are compile-time constants that Java copies into every
     * class using them, so a changed value takes effect only after those classes are recompiled.
     */
    public static final String FILTER_FIELD_RESULT = "filter_field_result";
    /**
     * Every value in this interface is distinct. Two constants with the same string would always
     * show the same text, so a new key should not reuse an existing value.
     */
    public static final String FILTER_BY = "filter_by";
    public static final String FILTER_BY_NAME = "filter_by_name";
    public static final String FILTER_POLICY_VIOLATIONS = "filter_policy_violations";
    /**
     * These are separate keys from FILTER_OP_AND and FILTER_OP_OR, whose values are
     * "filter_op_AND" and "filter_op_OR". Their bundle entries can differ, so one cannot stand in
     * for the other.
     */
    public static final String FILTER_AND = "filter_and";
    public static final String FILTER_OR = "filter_or";
    public static final String FILTER_CHANGES = "filter_changes";
    public static final String FILTER_ADD = "filter_add";
    public static final String FILTER_PROPERTY = "filter_property";
    public static final String FILTER_OPERATION = "filter_operation";

    public static final String EXECUTION_TIME = "execution_time";
    public static final String FIELD_SELECT = "field_select";
    public static final String ERROR_SELECTOR_NO_APPLICATION_SELECTED = "error_selector_no_application_selected";
    public static final String ERROR_SELECTOR_NO_SOURCE_SELECTED = "error_selector_no_source_selected";
    public static final String ERROR_SELECTOR_NO_SUMMARY = "error_selector_no_summary";
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_FILTER = "error_selector_incomplete_config_no_filter";
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_POPULATION = "error_selector_incomplete_config_no_population";
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_SCRIPT = "error_selector_incomplete_config_no_script";
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_NO_RULE = "error_selector_incomplete_config_no_rule";
    public static final String ERROR_SELECTOR_INCOMPLETE_CONFIG_MATCH_TERMS = "error_selector_incomplete_config_match_terms";
    public static final String FILTER_ERROR = "filter_error";
    public static final String FILTER_COLLECTION_INVALID_IN_CONTEXT = "filter_collection_invalid_in_context";
    public static final String EXECUTION_COMPLETE = "execution_complete";
    public static final String EXECUTION_TIMEOUT = "execution_timeout";
    public static final String EXECUTION_ERROR = "execution_error";
    public static final String EXECUTING = "executing";
    /**
     * Operation keys use a lowercase "filter_op_" prefix and then the operation in upper case. For
     * example, FILTER_OP_GE is "filter_op_GE". Writing "filter_op_ge" would be a different key and
     * would not match this entry.
     */
    public static final String FILTER_OP_EQ = "filter_op_EQ";
    public static final String FILTER_OP_LIKE = "filter_op_LIKE";
    public static final String FILTER_OP_JOIN = "filter_op_JOIN";
    public static final String FILTER_OP_OR = "filter_op_OR";
    public static final String FILTER_OP_AND = "filter_op_AND";
    public static final String FILTER_OP_GT = "filter_op_GT";
    public static final String FILTER_OP_LE = "filter_op_LE";
    public static final String FILTER_OP_LT = "filter_op_LT";
    public static final String FILTER_OP_NE = "filter_op_NE";
    public static final String FILTER_OP_ISEMPTY = "filter_op_ISEMPTY";
    public static final String FILTER_OP_NOTNULL = "filter_op_NOTNULL";
    public static final String FILTER_OP_ISNULL = "filter_op_ISNULL";
    public static final String FILTER_OP_CONTAINS_ALL = "filter_op_CONTAINS_ALL";
    public static final String FILTER_OP_IN = "filter_op_IN";
    public static final String FILTER_OP_COLLECTION_CONDITION = "filter_op_COLLECTION_CONDITION";
    /**
     * This is the one operation key with a lowercase tail. Its value is
     * "filter_op_COLLECTION_CONDITION_value", not the plain condition key with "_VALUE" added. It
     * needs its own bundle entry, separate from FILTER_OP_COLLECTION_CONDITION.
     */
    public static final String FILTER_OP_COLLECTION_CONDITION_VALUE = "filter_op_COLLECTION_CONDITION_value";
    public static final String FILTER_OP_UNAVAILABLE = "filter_op_UNAVAILABLE";
    /**
     * The order of declarations here has no effect on lookup. This key can sit after
     * FILTER_OP_UNAVAILABLE without changing anything, and new keys can go anywhere in the
     * interface.
     */
    public static final String FILTER_OP_GE = "filter_op_GE";
    public static final String EXCLUDE_INACTIVE = "exclude_inactive";

    /**
     * Match-mode keys follow the same rule as the operation keys: a lowercase prefix and then an
     * uppercase mode. For example, FILTER_MATCH_MODE_START is "filter_match_mode_START".
     */
    public static final String FILTER_MATCH_MODE_ANYWHERE = "filter_match_mode_ANYWHERE";
    public static final String FILTER_MATCH_MODE_END = "filter_match_mode_END";
    public static final String FILTER_MATCH_MODE_START = "filter_match_mode_START";
    public static final String FILTER_MATCH_MODE_EXACT = "filter_match_mode_EXACT";

    // Simulation messages
    public static final String ERROR_SIMULATION_NOACTIVE_RULES = "error_simulation_noactive_rules";
    /**
     * The value is spelled the same way as the constant name. The constant can be renamed freely,
     * but the string must stay exactly as the bundle entry spells it.
     */
    public static final String ERROR_SIMULATION_STATLE_TASKRESULT = "error_simulation_statle_taskresult";
    public static final String ERROR_SIMULATION_ALREADY_RUNNING = "error_simulation_already_running";
    public static final String ERROR_SIMULATION_TASK_TERMINATE = "error_simulation_task_terminate";
    public static final String ERROR_RUNNING_SIMULATION = "error_running_simulation";
    public static final String ERROR_SAVING_ROLE = "error_saving_role";
    public static final String ERROR_SAVING_ROLE_TITLE = "error_saving_role_title";
    public static final String ERROR_SAVING_ROLE_DESCR = "error_saving_role_descr";
    public static final String ERROR_SIMULATION_UNKNOWN_TASK_STATUS = "error_simulation_unknown_task_status";
    public static final String ERROR_TASK_NAME_EXISTS = "error_task_name_exists";


    public static final String EXPLANATION_TYPE_PERMISSION = "explanation_type_permission";
    public static final String EXPLANATION_TYPE_TARGET_PERMISSION = "explanation_type_target_permission";
    public static final String EXPLANATION_TYPE_ENTITLEMENT = "explanation_type_entitlement";
    public static final String EXPLANATION_SELECT_ATTRIBUTE = "explanation_select_attribute";
    public static final String EXPLANATION_SELECT_VALUE = "explanation_select_value";
    public static final String EXPLANATION_SELECT_LANGUAGE = "explanation_select_language";
    public static final String EXPLANATION_IMPORT_WARNINGS = "explanation_import_warnings";
    public static final String EXPLANATION_SELECT_TYPE = "explanation_select_type";
    public static final String EXPLANATION_ITALIAN = "explanation_italian";
    public static final String EXPLANATION_FRENCH = "explanation_french";
    public static final String EXPLANATION_ENGLISH = "explanation_english";
    public static final String EXPLANATION_SPANISH = "explanation_spanish";
    public static final String EXPLANATION_GERMAN = "explanation_german";
    public static final String EXPLANATION_PORTUGUESE = "explanation_portuguese";
    public static final String EXPLANATION_NEW_EXPLANATION = "explanation_new_explanation";
    public static final String EXPLANATION_EDIT_EXPLANATION = "explanation_edit_explanation";
    public static final String EXPLANATION_UNAVAILABLE = "explanation_unavailable";
    public static final String EXPLANATION_DISPLAY_MISSING = "explanation_display_missing";
    public static final String EXPLANATION_DEFAULT = "explanation_default";
    public static final String EXPLANATION_INHERIT = "explanation_inherit";

    public static final String EXPLANATIONS = "explanations";
    public static final String EXPLANATION_ERR_TYPE = "explanation_err_type";
    public static final String EXPLANATION_ERR_ATTRIBUTE = "explanation_err_attribute";
    public static final String EXPLANATION_ERR_VALUE = "explanation_err_value";
    public static final String EXPLANATION_ERR_EXPLANATION = "explanation_err_explanation";
    public static final String EXPLANATION_ERR_EXPLANATION_TOO_LONG = "explanation_err_explanation_too_long";
    public static final String EXPLANATION_ERR_DUPLICATE = "explanation_err_duplicate";
    /**
     * "final static" and "static final" mean the same thing. Fields in an interface are public,
     * static and final even when no modifier is written, so this mix of orders changes nothing.
     */
    public final static String EXPLANATION_EXPORT = "explanation_export";
    public static final String EXPLANATION_EXPORT_KEEP_FORMATTING = "explanation_export_keep_formatting";
    public static final String EXPLANATION_EXPORT_CONNECTOR = "explanation_export_connector";
    public static final String EXPLANATION_EXPORT_APP = "explanation_export_app";
    public static final String EXPLANATION_EXPORT_INFO = "explanation_export_info";
    public static final String EXPLANATION_EXPORT_FAILED = "explanation_export_failed";
    public final static String EXPLANATION_BUTTON_EXPORT = "explanation_button_export";
    public final static String EXPLANATION_BUTTON_IMPORT = "explanation_button_import";
    public final static String EXPLANATION_BUTTON_NEW = "explanation_button_new";
    public final static String EXPLANATION_ADD = "explanation_add";
    public final static String EXPLANATION_COL_IIQ_ELEVATED_ACCESS = "explanation_col_iiq_elevated_access";
    public final static String EXPLANATION_COL_REQUESTABLE = "explanation_col_requestable";
    public final static String EXPLANATION_COL_LANGUAGE = "explanation_col_language";
    public final static String EXPLANATION_COL_PURVIEW = "explanation_col_purview";
    public final static String EXPLANATION_COL_HAS_DESCRIPTION = "explanation_col_has_description";
    public final static String EXPLANATION_LAUNCH_INFO = "explanation_launch_info";
    public final static String EXPLANATION_LAUNCH_TASK = "explanation_launch_task";
    public final static String EXPLANATION_FIND_MISSING_EXPLANATIONS = "explanation_find_missing_explanations";
    public final static String EXPLANATION_CONFIRM_DELETE_MSG = "explanation_confirm_delete_msg";
    public final static String EXPLANATION_CONFIRM_DELETE = "explanation_confirm_delete";
    public static final String EXPLANATION_IMPORT = "explanation_import";
    public static final String EXPLANATION_IMPORT_CONNECTOR = "explanation_import_connector";
    public static final String EXPLANATION_IMPORT_APP = "explanation_import_app";
    public static final String EXPLANATION_IMPORT_DEFAULT_NOT_ALLOWED = "explanation_import_default_not_allowed";
    /**
     * INFO1, INFO2, INFO_COMMENT_EXAMPLE and INFO3 are four independent keys. Nothing here joins
     * or orders them, and each one needs its own bundle entry.
     */
    public static final String EXPLANATION_IMPORT_INFO1 = "explanation_import_info1";
    public static final String EXPLANATION_IMPORT_INFO2 = "explanation_import_info2";
    public static final String EXPLANATION_IMPORT_INFO_COMMENT_EXAMPLE = "explanation_import_info_comment_example";
    public static final String EXPLANATION_IMPORT_INFO3 = "explanation_import_info3";
    public static final String EXPLANATION_IMPORT_FAILED = "explanation_import_failed";
    public static final String EXPLANATION_IMPORT_IMPORTING = "explanation_import_importing";
    public static final String EXPLANATION_IMPORT_MISSING_COLUMN_DECLARATIONS = "explanation_import_missing_column_declarations";
    public static final String EXPLANATION_IMPORT_EXPECTING_COLUMNS = "explanation_import_expecting_columns";
    public static final String EXPLANATION_IMPORT_MALFORMED_COLUMN_DECLARATION = "explanation_import_malformed_column_declaration";
    public static final String EXPLANATION_IMPORT_MALFORMED_DEFAULT_VALUE = "explanation_import_malformed_default_value";
    public static final String EXPLANATION_IMPORT_INVALID_PROPERTIES = "explanation_import_invalid_properties";
    public static final String EXPLANATION_IMPORT_INVALID_PROPERTIES_LINE = "explanation_import_invalid_properties_line";
    public static final String EXPLANATION_IMPORT_REDUNDANT_COLUMN = "explanation_import_redundant_column";
    public static final String EXPLANATION_IMPORT_INVALID_APPLICATION_NAME = "explanation_import_invalid_application_name";
    public static final String EXPLANATION_IMPORT_MISSING_ATTRIBUTE_NAME = "explanation_import_missing_attribute_name";
    public static final String EXPLANATION_IMPORT_INVALID_TYPE_NAME = "explanation_import_invalid_type_name";
    public static final String EXPLANATION_IMPORT_INVALID_DEFAULT_VALUE = "explanation_import_invalid_default_value";
    public static final String EXPLANATION_IMPORT_INVALID_DATE = "explanation_import_invalid_date";
    public static final String EXPLANATION_IMPORT_UNRESOLVED_OWNER_NAME = "explanation_import_unresolved_owner_name";
    public static final String EXPLANATION_IMPORT_MISSING_VALUE = "explanation_import_missing_value";
    public static final String EXPLANATION_IMPORT_INVALID_LINE = "explanation_import_invalid_line";
    public static final String EXPLANATION_IMPORT_UNRESOLVED_CLASSIFICATION_NAME = "explanation_import_unresolved_classification_name";
    public static final String EXPLANATION_IMPORT_SUCCESSFUL = "explanation_import_successful";
    public static final String EXPLANATION_IMPORT_NO_IMPORT_FILE = "explanation_import_no_import_file";
    public static final String EXPLANATION_IMPORT_FILE_CONTENTS_UNAVAILABLE = "explanation_import_file_contents_unavailable";
    public static final String EXPLANATION_VIEW_RESULTS = "explanation_view_results";
    public static final String EXPLANATION_ERR_UPLOAD_FILE = "explanation_err_upload_file";
    public static final String EXPLANATION_IMPORT_NOT_EXTENDED_OR_LOCALE = "explanation_import_not_extended_or_locale";

    public static final String FORM_CREATE_DIALOG_TITLE = "form_create_dialog_title";
    public static final String FORM_CREATE_DIALOG_SELECT_TYPE_LABEL = "form_create_dialog_select_type_label";
    public static final String FORM_CREATE_DIALOG_SELECT_TYPE = "form_create_dialog_select_type";
    public static final String FORM_CREATE_DIALOG_BUTTON_NEXT = "form_create_dialog_button_next";
    public static final String FORM_CREATE_DIALOG_BUTTON_CANCEL = "form_create_dialog_button_cancel";
    public static final String FORM_CREATE_BUTTON = "form_create_button";
    public static final String FORM_DUPLICATE_ERROR = "form_duplicate_error";

    public static final String FORM_EDIT = "form_edit";
    public static final String FORM_EDIT_DIALOG_TITLE = "form_edit_dialog_title";
    public static final String FORM_EDIT_DIALOG_SELECT_TYPE_LABEL = "form_edit_dialog_select_type_label";
    public static final String FORM_DISPLAY_ERROR = "form_display_error";
    public static final String FORM_EDIT_ERROR = "form_edit_error";

    public static final String FORM_ADD = "form_add";
    public static final String FORM_CONFIGURE = "form_configure";

    public static final String FIELD_EDITOR_ERROR_DUPLICATE_FORM_ITEM = "field_editor_error_duplicate_form_item";
    public static final String FIELD_EDITOR_ERROR_NO_ACTIONS_LEFT = "field_editor_error_no_actions_left";

    public static final String FIELD_EDITOR_ACTION = "field_editor_action";
    public static final String FIELD_EDITOR_APPLY_BUTTON = "field_editor_apply_button";
    public static final String FIELD_EDITOR_AUTHORITATIVE = "field_editor_authoritative";
    public static final String FIELD_EDITOR_BASIC_PANEL = "field_editor_basic_panel";
    public static final String FIELD_EDITOR_DEPENDENT = "field_editor_dependent";
    public static final String FIELD_EDITOR_DEPENDENT_APP = "field_editor_dependent_app";
    public static final String FIELD_EDITOR_DEPENDENT_ATTR = "field_editor_dependent_attr";
    public static final String FIELD_EDITOR_DISPLAY_NAME = "field_editor_display_name";
    public static final String FIELD_EDITOR_DISPLAY_ONLY = "field_editor_display_only";
    public static final String FIELD_EDITOR_DYNAMIC = "field_editor_dynamic";
    public static final String FIELD_EDITOR_HELP_KEY = "field_editor_help_key";

    public static final String FORM_EDITOR_ADD_SECTION = "form_editor_add_section";
    public static final String FORM_EDITOR_ADD_ROW = "form_editor_add_row";
    public static final String FORM_EDITOR_ADD_FIELD = "form_editor_add_field";
    public static final String EXT_ATTR_FILTER_LABEL = "ext_attr_filter_label";
    /**
     * These are distinct from FILTER_AND and FILTER_OR. Their values carry the "ext_attr_" prefix,
     * for example "ext_attr_filter_and", so they resolve to their own entries.
     */
    public static final String EXT_ATTR_FILTER_AND = "ext_attr_filter_and";
    public static final String EXT_ATTR_FILTER_OR = "ext_attr_filter_or";
    public static final String EXTATT_MISSING_NAMED_OR_NUMBERED = "extatt_missing_named_or_numbered";
    public static final String EXTATT_MISSING_OCONFIG = "extatt_missing_oconfig";
    public static final String EXTATT_MISSING_NAMED = "extatt_missing_named";
    public static final String EXTATT_BAD_ACCESS = "extatt_bad_access";
    public static final String EXTATT_REDUNDANT = "extatt_redundant";
    public static final String FIELD_EDITOR_HIDDEN = "field_editor_hidden";
    public static final String FIELD_EDITOR_HIDENULLS = "field_editor_hidenulls";
    public static final String FIELD_EDITOR_LABEL = "field_editor_label";
    public static final String FIELD_EDITOR_NAME = "field_editor_name";
    public static final String FIELD_EDITOR_OWNER = "field_editor_owner";
    public static final String FIELD_EDITOR_OWNER_APP = "field_editor_owner_app";
    public static final String FIELD_EDITOR_OWNER_ROLE = "field_editor_owner_role";
    public static final String FIELD_EDITOR_PARAMETER = "field_editor_parameter";
    public static final String FIELD_EDITOR_POST_BACK = "field_editor_post_back";
    public static final String FIELD_EDITOR_READONLY = "field_editor_readonly";
    public static final String FIELD_EDITOR_RULE = "field_editor_rule";
    public static final String FIELD_EDITOR_SCRIPT = "field_editor_script";
    public static final String FIELD_EDITOR_SETTING_PANEL = "field_editor_setting_panel";
    public static final String FIELD_EDITOR_SKIP_VALIDATION = "field_editor_skip_validation";
    public static final String FIELD_EDITOR_SUBTITLE = "field_editor_subtitle";
    public static final String FIELD_EDITOR_TITLE = "field_editor_title";
    public static final String FIELD_EDITOR_TRUE = "field_editor_true";
    public static final String FIELD_EDITOR_TYPE_SETTING_PANEL = "field_editor_type_setting_panel";
    public static final String FIELD_EDITOR_VALUE = "field_editor_value";
    public static final String FIELD_EDITOR_VALUE_SETTING_PANEL = "field_editor_value_setting_panel";
    public static final String FIELD_EDITOR_LABEL_REQUESTER = "field_editor_label_requester";
    public static final String FIELD_EDITOR_REVIEW_REQUIRED = "field_editor_review_required";

    public static final String FIELD_CERT_ALL = "field_cert_all";
    public static final String FIELDS_TO_DISPLAY = "fields_to_display";

    public static final String FAM_TEST_CONNECTION_FAIL = "fam_test_connection_fail";
    public static final String FAM_TEST_CONNECTION_FAIL_WITH_STATUS = "fam_test_connection_fail_with_status";

    public static final String FORM_EDITOR_APPLICATION_TYPE_LABEL = "form_editor_application_type_label";
    public static final String FORM_EDITOR_ADD_FORM = "form_editor_add_form";
    public static final String FORM_EDITOR_ADD_BUTTON = "form_editor_add_button";
    public static final String FORM_EDITOR_APP_NAME_REQUIRED = "form_editor_app_name_required";
    public static final String FORM_BEANTYPE_WORKFLOW = "form_beantype_workflow";
    public static final String FORM_BEANTYPE_ROLE = "form_beantype_role";
    public static final String FORM_BEANTYPE_APPLICATION = "form_beantype_application";
    public static final String FORM_BEANTYPE_IDENTITY = "form_beantype_identity";

    public static final String FIELD_EDITOR_FALSE = "field_editor_false";
    public static final String FIELD_EDITOR_TYPE_REQUIRED = "field_editor_type_required";
    public static final String FIELD_EDITOR_NAME_REQUIRED = "field_editor_name_required";
    public static final String FIELD_EDITOR_FIELD_REQUIRED = "field_editor_field_required";
    public static final String FIELD_EDITOR_FIELD_TYPE = "field_editor_field_type";

    public static final String EXPORTING = "exporting";
    public static final String EXPORTING_SEARCH = "exporting_search";
    /**
     * EXPORT_TO_CSV ("export_to_csv") and EXPORT_AS_CSV ("export_as_csv") are two different keys.
     * Swapping one for the other would look up a different entry.
     */
    public static final String EXPORT_TO_CSV = "export_to_csv";
    public static final String EXPORT_AS_PDF = "export_as_pdf";
    public static final String EXPORT_AS_CSV = "export_as_csv";
    public static final String EXPORT_AS_CEF = "export_as_cef";

    public static final String FIRST_ENTITLEMENT_SET = "first_entitlement_set";
    public static final String EXTRA_ENTITLEMENTS = "extra_entitlements";

    // Generic success/failure
    public final static String FAIL = "fail";

    public final static String EVENT_SUMMARY_ACTION_REMOVE = "event_summary_action_remove";
    public final static String EVENT_SUMMARY_ACTION_ADD = "event_summary_action_add";
    public final static String EVENT_SUMMARY_ROLE = "event_summary_role";
    public final static String EVENT_SUMMARY_ENTITLEMENT = "event_summary_entitlement";

    // Log server messages
    public final static String EVENT_LOG_SERVER = "event_log_server";
    public final static String EVENT_LOG_SETTINGS = "event_log_settings";

    public static final String ERROR_QUESTIONS_FOR_AUTHN_GT_ANSWERS_REQUIRED = "error_questions_for_authn_gt_answers_required";

    public static final String ESIG_POPUP_BUTTON_SIGN = "esig_popup_button_sign";
    public static final String ESIG_POPUP_AUTH_FAILURE = "esig_popup_auth_failure";
    public static final String ESIG_DUPLICATE_ERROR = "esig_duplicate_error";

    public static final String ERROR_REDIS_UNREACHABLE = "error_redis_unreachable";
    public static final String ERROR_REDIS_TIMEOUT = "error_redis_timeout";

    public static final String FORGOT_PASSWORD_LINK = "forgot_password_link";

    public static final String FACTORY_ALREADY_BEING_CERTIFIED = "factory_already_being_certified";
    public static final String ESCALATION_SELECT_RULE = "escalation_select_rule";

    public final static String FILLING_REPORT = "filling_report";
    public static final String EXCEPTIONS = "exceptions";
    public static final String EXCEPTION_IMMUTABLE = "exception_immutable";
    public static final String FIELD = "field";
    public static final String ESCALATIONS = "escalations";
    public static final String EXPIRATION = "expiration";
    public static final String EXPIRATION_END_DATE = "expiration_end_date";
    public static final String EXPIRATION_START_DATE = "expiration_start_date";

    public static final String FIRST_QUARTER = "first_quarter";
    public static final String EXTRA_RIGHTS = "extra_rights";
    public static final String FIRST_EXECUTION = "first_execution";

    public static final String FOR = "for";
    public static final String FOR_OTHERS = "for_others";
    public static final String FOR_ME = "for_me";
    public static final String ESIG_SELECT_ESIG = "esig_select_esig";
    public static final String ESIG_TIP_ACCOUNT = "esig_tip_account";
    public static final String ESIG_TIP_DATE = "esig_tip_date";
    public static final String ESIG_TIP_NAME = "esig_tip_name";
    public static final String ESIG_TIP_APP = "esig_tip_app";
    public static final String ESIG_TIP_TITLE = "esig_tip_title";
    public static final String ESIG_TIP_MEANING = "esig_tip_meaning";
    public static final String ESIG_POPUP_TITLE = "esig_popup_title";
    public static final String ESIG_EDIT_PAGE_TITLE = "esig_edit_page_title";
    public static final String ESIG_NEW_PAGE_TITLE = "esig_new_page_title";
    public static final String ESIG_REQUIRED_FIELDS = "esig_required_fields";
    public static final String ESIG_REQUIRED_MEANING_FIELDS = "esig_required_meaning_fields";
    public static final String ESIG_EDIT_DISPLAYNAME = "esig_edit_displayname";
    public static final String ESIG_EDIT_NAME = "esig_edit_name";
    public static final String ESIG_EDIT_MEANING = "esig_edit_meaning";
    public static final String ESIG_EDIT_ERROR = "esig_edit_error";

    public static final String FILE_SHARES = "file_shares";
    public static final String FILE_SHARES_ADMINISTRATOR = "file_shares_administrator";
    public static final String FILE_SHARES_PASSWORD = "file_shares_password";
    public static final String FILE_SHARES_PATH = "file_shares_path";
    public static final String FILE_SHARES_WILDCARD = "file_shares_wildcard";
    public static final String FILE_SHARES_DIRECTORY_DEPTH = "file_shares_directory_depth";
    public static final String FILE_SHARES_DIRECTORIES_ONLY = "file_shares_directories_only";
    public static final String FILE_SHARES_INCLUDE_INHERITED = "file_shares_include_inherited";
    public static final String FILE_SHARES_DEPTH_ONE_LEVEL = "file_shares_depth_one_level";
    public static final String FILE_SHARES_DEPTH_SUB_TREE = "file_shares_depth_sub_tree";

    public static final String EXPAND_CHART = "expand_chart";
    public static final String FILTER_TOO_LONG_TO_DISPLAY = "filter_too_long_to_display";
    public static final String FILTER_TOO_COMPLEX_TO_DISPLAY = "filter_too_complex_to_display";
    /**
     * FAILED ("failed") and FAIL ("fail") are separate keys and are not interchangeable.
     */
    public static final String FAILED = "failed";
    public static final String FINISHED = "finished";

    /**
     * Unlike most keys here, this value is camel case ("fileName"). The bundle entry must keep the
     * capital N, because "filename" or "file_name" would not match it.
     */
    public static final String FILENAME = "fileName";
    
    /**
     * FIRSTNAME ("firstName") and FIRST_NAME ("first_name") are two distinct keys with separate
     * bundle entries. Using one where the other is expected resolves a different entry.
     */
    public static final String FIRSTNAME = "firstName";
    public static final String FIRST_NAME = "first_name";
    public static final String FILTER_VALUE_REQ = "filter_value_req";
    public static final String FINDING_IDENTITIES = "finding_identities";
}
