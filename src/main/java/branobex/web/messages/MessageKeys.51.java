package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds the message keys used by the web layer as string constants. Fields declared in an
 * interface are implicitly public, static and final, so the modifiers written on each line are
 * redundant and do not change anything. Because these are compile-time constant Strings, Java
 * inlines their values into every class that references them. Changing a value therefore takes
 * effect only in classes recompiled against the new value; already compiled callers keep the old
 * string. Each value appears once in this file, so no two constants name the same key.
 */
@Untraced
public interface MessageKeys
{

    @MobileMessage
    public static final String UI_ALLOWED_OPERATION_DROPDOWN = "ui_allowed_operation_dropdown";
    /**
     * Entries are ordered by the ASCII order of their string values, not by their constant names.
     * Underscore (0x5F) sorts before lowercase letters, so "ui_ap_next" comes before
     * "ui_app_filter_enter_text". Comparing the uppercase constant names would give the opposite
     * order, because 'P' (0x50) sorts before '_'. Following the value order when adding a key
     * keeps related keys next to each other.
     */
    @MobileMessage
    public static final String UI_AP_NEXT = "ui_ap_next";
    @MobileMessage
    public static final String UI_AP_PREV = "ui_ap_prev";
    @MobileMessage
    public static final String UI_AP_SAVE = "ui_ap_save";
    @MobileMessage
    public static final String UI_AP_TAB_DEFAULT_ADDITIONAL_TEXT = "ui_ap_tab_default_additional_text";
    @MobileMessage
    public static final String UI_APP_FILTER_ENTER_TEXT = "ui_app_filter_enter_text";
    @MobileMessage
    public static final String UI_APP_ONBOARD = "ui_app_onboard";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_APPLICATION_FILTER_PROPERTY = "ui_app_onboard_aggregation_application_filter_property";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_BAD_ATTRIBUTES = "ui_app_onboard_aggregation_bad_attributes";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CORR_ADD = "ui_app_onboard_aggregation_corr_add";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CORR_REMOVE = "ui_app_onboard_aggregation_corr_remove";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_CREATE_NON_REQUESTABLE_ENTITLEMENTS = "ui_app_onboard_aggregation_create_non_requestable_entitlements";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_DISABLE_ACCOUNT_FILTER = "ui_app_onboard_aggregation_disable_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_DISABLE_ACCOUNT_INVALID = "ui_app_onboard_aggregation_disable_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_DISABLE_INCOMPLETE = "ui_app_onboard_aggregation_disable_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR = "ui_app_onboard_aggregation_identity_corr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_INCOMPLETE = "ui_app_onboard_aggregation_identity_corr_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_INVALID = "ui_app_onboard_aggregation_identity_corr_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_CORR_SHARED_OBJECT_WARNING = "ui_app_onboard_aggregation_identity_corr_shared_object_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_IDENTITY_FILTER_PROPERTY = "ui_app_onboard_aggregation_identity_filter_property";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_LOCK_ACCOUNT_FILTER = "ui_app_onboard_aggregation_lock_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_LOCK_ACCOUNT_INVALID = "ui_app_onboard_aggregation_lock_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_LOCK_INCOMPLETE = "ui_app_onboard_aggregation_lock_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR = "ui_app_onboard_aggregation_manager_corr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR_INCOMPLETE = "ui_app_onboard_aggregation_manager_corr_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_MANAGER_CORR_INVALID = "ui_app_onboard_aggregation_manager_corr_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_NOT_REQUESTABLE_SCHEMAS = "ui_app_onboard_aggregation_not_requestable_schemas";
    /**
     * Several keys come with sibling keys that share the same stem plus "_aria_label" or "_sr".
     * Renaming the stem without the siblings leaves the pair with mismatched names.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_NOT_REQUESTABLE_SCHEMAS_ARIA_LABEL = "ui_app_onboard_aggregation_not_requestable_schemas_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_FILTER = "ui_app_onboard_aggregation_rpa_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_FILTER_WARNING = "ui_app_onboard_aggregation_rpa_account_filter_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_INCOMPLETE = "ui_app_onboard_aggregation_rpa_account_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_RPA_ACCOUNT_INVALID = "ui_app_onboard_aggregation_rpa_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_FILTER = "ui_app_onboard_aggregation_service_account_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_FILTER_WARNING = "ui_app_onboard_aggregation_service_account_filter_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_INCOMPLETE = "ui_app_onboard_aggregation_service_account_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SERVICE_ACCOUNT_INVALID = "ui_app_onboard_aggregation_service_account_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_SUBTITLE = "ui_app_onboard_aggregation_subtitle";
    @MobileMessage
    public static final String UI_APP_ONBOARD_AGGREGATION_TAB_TITLE = "ui_app_onboard_aggregation_tab_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_APP_SELECT = "ui_app_onboard_app_select";
    @MobileMessage
    public static final String UI_APP_ONBOARD_BREAKGLASS_LEAVER_OPTIONS = "ui_app_onboard_breakglass_leaver_options";
    @MobileMessage
    public static final String UI_APP_ONBOARD_BREAKGLASS_LEAVER_OPTIONS_SUBTITLE = "ui_app_onboard_breakglass_leaver_options_subtitle";
    @MobileMessage
    public static final String UI_APP_ONBOARD_CHOOSE_APP = "ui_app_onboard_choose_app";
    @MobileMessage
    public static final String UI_APP_ONBOARD_CURRENTLY_SELECTED = "ui_app_onboard_currently_selected";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DEFINE_APP_MSG = "ui_app_onboard_define_app_msg";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DISCARD = "ui_app_onboard_discard";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DISCARD_CONFIRM = "ui_app_onboard_discard_confirm";
    @MobileMessage
    public static final String UI_APP_ONBOARD_DISCARD_STAY = "ui_app_onboard_discard_stay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_ERROR_ARIA = "ui_app_onboard_error_aria";
    @MobileMessage
    public static final String UI_APP_ONBOARD_ERROR_PANEL = "ui_app_onboard_error_panel";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_ALLOW_BAREBONE_PROV = "ui_app_onboard_joiner_allow_barebone_prov";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_DISABLED_GLOBALLY = "ui_app_onboard_joiner_disabled_globally";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_INSTRUCTIONS = "ui_app_onboard_joiner_email_instructions";
    /**
     * Descriptive variants use two different suffixes: "_descr" here and "_desc" for the selector
     * keys below. A search on only one of the two suffixes will miss the other group.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_INSTRUCTIONS_DESCR = "ui_app_onboard_joiner_email_instructions_descr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_PASSWORD_INSTRUCTIONS = "ui_app_onboard_joiner_email_password_instructions";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_EMAIL_PASSWORD_INSTRUCTIONS_DESCR = "ui_app_onboard_joiner_email_password_instructions_descr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_FILTER_INVALID = "ui_app_onboard_joiner_filter_invalid";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_IDENTITY_SELECTION = "ui_app_onboard_joiner_identity_selection";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_INCOMPLETE_SELECTOR = "ui_app_onboard_joiner_incomplete_selector";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_PRODUCER = "ui_app_onboard_joiner_producer";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_PRODUCER_WARNING = "ui_app_onboard_joiner_producer_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_EVERYONE = "ui_app_onboard_joiner_selector_everyone";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_FILTER = "ui_app_onboard_joiner_selector_filter";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_FILTER_DESC = "ui_app_onboard_joiner_selector_filter_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_POPULATION = "ui_app_onboard_joiner_selector_population";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_POPULATION_DESC = "ui_app_onboard_joiner_selector_population_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_RULE = "ui_app_onboard_joiner_selector_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_RULE_DESC = "ui_app_onboard_joiner_selector_rule_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_SCRIPT = "ui_app_onboard_joiner_selector_script";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_SCRIPT_DESC = "ui_app_onboard_joiner_selector_script_desc";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SELECTOR_TITLE = "ui_app_onboard_joiner_selector_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ALT_NOTIFY_WORKGROUP = "ui_app_onboard_joiner_settings_alt_notify_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ALT_NOTIFY_WORKGROUP_ARIA_LABEL = "ui_app_onboard_joiner_settings_alt_notify_workgroup_aria_label";
    /**
     * The stem continues past "auto_join_new" with "_empty", so this value is longer than a plain
     * setting name. Its exact spelling has to be kept when the key is referenced elsewhere.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_AUTO_JOIN_NEW_EMPTY = "ui_app_onboard_joiner_settings_auto_join_new_empty";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_joiner_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_joiner_settings_business_process_workflow_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_ENABLE_SEND_TEMPORARY_PASSWORD_EMAIL = "ui_app_onboard_joiner_settings_email_enable_send_temporary_password_email";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_TEMPLATE_JOINER_COMPLETED = "ui_app_onboard_joiner_settings_email_template_joiner_completed";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_TEMPLATE_SEND_TEMPORARY_PASSWORD_EMAIL = "ui_app_onboard_joiner_settings_email_template_send_temporary_password_email";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_EMAIL_TEMPLATE_SEND_TEMPORARY_PASSWORD_EMAIL_REQUIRED = "ui_app_onboard_joiner_settings_email_template_send_temporary_password_email_required";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ENABLE = "ui_app_onboard_joiner_settings_enable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_ALT_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_joiner_settings_error_alt_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_JOINER_COMPLETED_EMAIL_BAD = "ui_app_onboard_joiner_settings_error_joiner_completed_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_JOINER_COMPLETED_EMAIL_TEMPLATE = "ui_app_onboard_joiner_settings_error_joiner_completed_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_JOINER_WORKFLOW_BAD = "ui_app_onboard_joiner_settings_error_joiner_workflow_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_POST_JOINER_RULE_BAD = "ui_app_onboard_joiner_settings_error_post_joiner_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_joiner_settings_error_valid_workflow";
    /**
     * The value keeps the capital A of "generateApprovals", so it is not simply the lowercased
     * constant name as every other entry here is. Rebuilding it from the constant name, or
     * lowercasing it to match its neighbours, produces a different string and therefore a
     * different key.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_GENERATEAPPROVALS = "ui_app_onboard_joiner_settings_generateApprovals";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_POST_JOINER_RULE = "ui_app_onboard_joiner_settings_post_joiner_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_POST_JOINER_RULE_ARIA_LABEL = "ui_app_onboard_joiner_settings_post_joiner_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_REQUIRE_CORRELATED = "ui_app_onboard_joiner_settings_require_correlated";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_joiner_settings_select_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_SELECT_RULE = "ui_app_onboard_joiner_settings_select_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_SETTINGS_TAB_HEADER = "ui_app_onboard_joiner_settings_tab_header";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_TAB_TITLE = "ui_app_onboard_joiner_tab_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_UNKNOWN_POPULATION = "ui_app_onboard_joiner_unknown_population";
    @MobileMessage
    public static final String UI_APP_ONBOARD_JOINER_UNKNOWN_RULE = "ui_app_onboard_joiner_unknown_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_ADD_COMMENT = "ui_app_onboard_leaver_add_comment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_BREAKGLASS_USE_DEFAULT = "ui_app_onboard_leaver_breakglass_use_default";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT = "ui_app_onboard_leaver_comment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT_ARIA_LABEL = "ui_app_onboard_leaver_comment_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT_ATTRIBUTE = "ui_app_onboard_leaver_comment_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_COMMENT_ATTRIBUTE_ARIA_LABEL = "ui_app_onboard_leaver_comment_attribute_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DAYS_TO_DELAY = "ui_app_onboard_leaver_days_to_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DAYS_TO_DELAY_ARIA_LABEL = "ui_app_onboard_leaver_days_to_delay_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DEFAULT = "ui_app_onboard_leaver_default";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DEFAULT_OR_RULE = "ui_app_onboard_leaver_default_or_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DELETE_ACCOUNT = "ui_app_onboard_leaver_delete_account";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DELETE_ACCOUNT_DELAY_DAYS = "ui_app_onboard_leaver_delete_account_delay_days";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DELETE_ACCOUNT_DELAY_DAYS_ARIA_LABEL = "ui_app_onboard_leaver_delete_account_delay_days_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DISABLE = "ui_app_onboard_leaver_disable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DISABLE_ACCOUNT = "ui_app_onboard_leaver_disable_account";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_DISABLED_GLOBALLY = "ui_app_onboard_leaver_disabled_globally";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_ENTITLEMENT_EXCEPTION = "ui_app_onboard_leaver_entitlement_exception";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_ENTITLEMENT_EXCEPTION_INCOMPLETE = "ui_app_onboard_leaver_entitlement_exception_incomplete";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_INVALID_DELETE_ACCOUNT_DELAY = "ui_app_onboard_leaver_invalid_delete_account_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_LATER = "ui_app_onboard_leaver_later";
    /**
     * "_sr" pairs with the plain "ui_app_onboard_leaver_later" above, and the same pattern appears
     * for "now"/"now_sr". The two members of each pair are separate keys, and each one needs its
     * own entry wherever keys are defined.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_LATER_SR = "ui_app_onboard_leaver_later_sr";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_COMMENT = "ui_app_onboard_leaver_missing_comment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_COMMENT_ATTRIBUTE = "ui_app_onboard_leaver_missing_comment_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_DAYS_TO_DELAY = "ui_app_onboard_leaver_missing_days_to_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_DELETE_ACCOUNT_DELAY = "ui_app_onboard_leaver_missing_delete_account_delay";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_MOVE_ACCOUNT_CONTAINER = "ui_app_onboard_leaver_missing_move_account_container";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_PASSWORD_ATTRIBUTE = "ui_app_onboard_leaver_missing_password_attribute";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MISSING_PLAN_RULE = "ui_app_onboard_leaver_missing_plan_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MOVE = "ui_app_onboard_leaver_move";
    /**
     * "moveou" is a key stem distinct from "move". Because "ui_app_onboard_leaver_move" is a
     * prefix of this value, it sorts first under the value ordering.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MOVEOU = "ui_app_onboard_leaver_moveou";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_MOVEOU_ARIA_LABEL = "ui_app_onboard_leaver_moveou_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_NOW = "ui_app_onboard_leaver_now";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_NOW_SR = "ui_app_onboard_leaver_now_sr";
    /**
     * "option_rule" sorts before "options" because '_' (0x5F) is lower than 's' in ASCII, even
     * though it reads as the longer word.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTION_RULE = "ui_app_onboard_leaver_option_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTION_RULE_ARIA_LABEL = "ui_app_onboard_leaver_option_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTIONS = "ui_app_onboard_leaver_options";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_OPTIONS_SUBTITLE = "ui_app_onboard_leaver_options_subtitle";

}
