package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds only String constants; interface fields are implicitly public, static and final, so the
 * modifiers repeated on each line change nothing. Each is a compile-time constant, so javac copies
 * its value into every class that reads it. A changed value reaches those classes only once they
 * are recompiled, while a renamed constant fails to compile at every reference. In every entry the
 * value is the constant's name in lower case, and no two entries share a value; keep both rules
 * when adding keys so that a name always tells you its string.
 */
@Untraced
public interface MessageKeys {

    //////////////////////////////////////////////////
    //
    // CERTIFICATION_SCHEDULE
    //
    //////////////////////////////////////////////////
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ERROR_TYPE = "ui_certification_schedule_error_type";

    /**
     * Entries are sorted by their string value, not by the Java name, and the blank lines between
     * runs do not restart the order. New keys belong in their sorted place so neighbours stay easy
     * to find and duplicates stand out. Every value in this section begins with
     * "ui_certification_schedule_".
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ESIG_MEANING = "ui_certification_schedule_esig_meaning";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ESIG_SAML_AUTH_INFO = "ui_certification_schedule_esig_saml_auth_info";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ESIG_SAML_AUTH_SUCCESS = "ui_certification_schedule_esig_saml_auth_success";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ESIG_SAML_ERROR = "ui_certification_schedule_esig_saml_error";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_FILTER_COUNT = "ui_certification_schedule_filter_count";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_HAS_ENTITLEMENTS = "ui_certification_schedule_has_entitlements";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_HEADER = "ui_certification_schedule_header";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_INCLUDE_CLASSIFICATION = "ui_certification_schedule_include_classification";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_INCLUDE_ELEVATED_ACCESS = "ui_certification_schedule_include_elevated_access";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_INHERITED = "ui_certification_schedule_inherited";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_INSTANCE = "ui_certification_schedule_instance";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_IS_MANUALLY_CORRELATED = "ui_certification_schedule_is_manually_correlated";

    /**
     * From here through ITEM_TITLE every value carries the longer prefix
     * "ui_certification_schedule_item_", and that run keeps the same ordering within itself.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ACCOUNTS = "ui_certification_schedule_item_accounts";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ACCOUNTS_ONLY = "ui_certification_schedule_item_accounts_only";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ADDITIONAL_ENTITLEMENTS = "ui_certification_schedule_item_additional_entitlements";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_ACCOUNTS = "ui_certification_schedule_item_all_accounts";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_ENTITLEMENTS = "ui_certification_schedule_item_all_entitlements";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_IDENTITIES = "ui_certification_schedule_item_all_identities";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_ROLES = "ui_certification_schedule_item_all_roles";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ALL_TARGET_PERMISSIONS = "ui_certification_schedule_item_all_target_permissions";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_DELEGATION = "ui_certification_schedule_item_delegation";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_EXCLUDE_LOGICAL_TIER = "ui_certification_schedule_item_exclude_logical_tier";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_ACCOUNTS = "ui_certification_schedule_item_filter_accounts";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_ENTITLEMENTS = "ui_certification_schedule_item_filter_entitlements";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_IDENTITIES = "ui_certification_schedule_item_filter_identities";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_LOGICAL_ENTS = "ui_certification_schedule_item_filter_logical_ents";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_ROLES = "ui_certification_schedule_item_filter_roles";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_FILTER_TARGET_PERMISSIONS = "ui_certification_schedule_item_filter_target_permissions";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_HELP_ARIA_LABEL = "ui_certification_schedule_item_help_aria_label";
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_HELP_TITLE = "ui_certification_schedule_item_help_title";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_ACCOUNTS_NO_ENTITLEMENTS = "ui_certification_schedule_item_include_accounts_no_entitlements";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_CAPABILITIES = "ui_certification_schedule_item_include_capabilities";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_PVS = "ui_certification_schedule_item_include_pvs";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_INCLUDE_SCOPES = "ui_certification_schedule_item_include_scopes";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ROLES = "ui_certification_schedule_item_roles";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_ROLES_ENTITLEMENTS = "ui_certification_schedule_item_roles_entitlements";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_SUBTITLE = "ui_certification_schedule_item_subtitle";

    /**
     * The TAB_ keys stay together because "tab_" sorts as a unit. The run closes with TAB_TITLE,
     * and TARGET_PERMISSIONS comes after it, since "tab_" is ordered before "target_".
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ACCOUNT_FILTERS = "ui_certification_schedule_item_tab_account_filters";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_ACCOUNTS = "ui_certification_schedule_item_tab_all_accounts";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_ENTITLEMENTS = "ui_certification_schedule_item_tab_all_entitlements";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_ROLES = "ui_certification_schedule_item_tab_all_roles";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ALL_TARGET_PERMISSIONS = "ui_certification_schedule_item_tab_all_target_permissions";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ENTITLEMENT_FILTERS = "ui_certification_schedule_item_tab_entitlement_filters";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_ROLE_FILTERS = "ui_certification_schedule_item_tab_role_filters";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_TARGET_PERMISSION_FILTERS = "ui_certification_schedule_item_tab_target_permission_filters";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TAB_TITLE = "ui_certification_schedule_item_tab_title";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TARGET_PERMISSIONS = "ui_certification_schedule_item_target_permissions";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_ITEM_TITLE = "ui_certification_schedule_item_title";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_LAST_CERTIFIED_COMPOSITION = "ui_certification_schedule_last_certified_composition";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_LAST_CERTIFIED_MEMBERSHIP = "ui_certification_schedule_last_certified_membership";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_LAST_REFRESH = "ui_certification_schedule_last_refresh";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_LAST_TARGET_AGGREGATION = "ui_certification_schedule_last_target_aggregation";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_LIMIT_REASSIGNMENTS = "ui_certification_schedule_limit_reassignments";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_MANAGER = "ui_certification_schedule_manager";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_NAME = "ui_certification_schedule_name";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_NAME_PARAMETERS = "ui_certification_schedule_name_parameters";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_NAME_PARAMETERS_DESCRIPTION = "ui_certification_schedule_name_parameters_description";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_NATIVE_IDENTITY = "ui_certification_schedule_native_identity";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_OWNER = "ui_certification_schedule_owner";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_PARTITION_COUNT = "ui_certification_schedule_partition_count";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_PRE_DELEGATION_RULE = "ui_certification_schedule_pre_delegation_rule";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_PRIMARY_CERTIFIER = "ui_certification_schedule_primary_certifier";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REASSIGNMENTS_LIMIT = "ui_certification_schedule_reassignments_limit";
    /**
     * The name and the value both use the spelling "requestbale". Any code or resource that looks
     * this key up must match that exact string; correcting the spelling in only one place would
     * make the lookup miss.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REQUESTBALE = "ui_certification_schedule_requestbale";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REQUIRE_APPROVAL_COMMENTS = "ui_certification_schedule_require_approval_comments";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REQUIRE_ESIG = "ui_certification_schedule_require_esig";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REQUIRE_REASSIGNMENT_COMPLETION = "ui_certification_schedule_require_reassignment_completion";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REQUIRE_REMEDIATION_COMMENTS = "ui_certification_schedule_require_remediation_comments";
    /**
     * This comes after REQUIRE_REMEDIATION_COMMENTS because the comparison is on the lower-case
     * value: "require_" against "required" compares '_' (95) with 'd' (100), so the underscore
     * sorts first. Comparing the upper-case Java names would reverse the pair ('D' is 68), which
     * is why the order follows the value.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REQUIRED = "ui_certification_schedule_required";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_RETURN_REASSIGNMENTS_TO_ORIGINAL_ACCESS_REVIEW = "ui_certification_schedule_return_reassignments_to_original_access_review";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REVOCATION_ENTER_RULE = "ui_certification_schedule_revocation_enter_rule";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_REVOKE_OPTIONS = "ui_certification_schedule_revoke_options";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_RISK_SCORE_WEIGHT = "ui_certification_schedule_risk_score_weight";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_RULE = "ui_certification_schedule_rule";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SCOPE = "ui_certification_schedule_scope";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELECT_EMAIL_TEMPLATE = "ui_certification_schedule_select_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELECT_ESIG_MEANING = "ui_certification_schedule_select_esig_meaning";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELECT_IDENTITY_WORKGROUP = "ui_certification_schedule_select_identity_workgroup";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELECT_POPULATION = "ui_certification_schedule_select_population";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELECT_RULE = "ui_certification_schedule_select_rule";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELECT_SIGNATURE = "ui_certification_schedule_select_signature";

    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELF_CERT_LEVEL = "ui_certification_schedule_self_cert_level";
    /**
     * The value is the preceding key's value with "_sr" appended. The two are separate strings and
     * each must stand on its own; nothing derives one from the other.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELF_CERT_LEVEL_SR = "ui_certification_schedule_self_cert_level_sr";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SELF_CERT_OWNER = "ui_certification_schedule_self_cert_owner";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SEND_PRE_DELEGATION_COMPLETE_EMAILS = "ui_certification_schedule_send_pre_delegation_complete_emails";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SIGN_OFF_APPROVAL_RULE = "ui_certification_schedule_sign_off_approval_rule";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SIGN_OFF_EMAIL_TEMPLATE = "ui_certification_schedule_sign_off_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SINGLE_CERTIFIER = "ui_certification_schedule_single_certifier";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SINGLE_CERTIFIER_SELECT = "ui_certification_schedule_single_certifier_select";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SUCCESS = "ui_certification_schedule_success";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_SUPPRESS_EMAIL_NOTHING_TO_CERTIFY = "ui_certification_schedule_suppress_email_nothing_to_certify";

    /**
     * This sits before TAGS for the same reason REQUIRED follows REQUIRE_REMEDIATION_COMMENTS.
     * "tab_" against "tags" compares '_' (95) with 'g' (103).
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TAB_DEFAULT_ADDITIONAL_TEXT = "ui_certification_schedule_tab_default_additional_text";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TAGS = "ui_certification_schedule_tags";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TARGET_DISPLAY_NAME = "ui_certification_schedule_target_display_name";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TARGET_FULL_PATH = "ui_certification_schedule_target_full_path";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TARGET_HOST = "ui_certification_schedule_target_host";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TARGET_NAME = "ui_certification_schedule_target_name";

    /**
     * Every value from here to the end starts with "ui_certification_schedule_timeline_". Within
     * that run, the CHALLENGE_ and CLOSING_ keys each form a contiguous block because they share
     * the next word. Keep new timeline keys inside the matching block.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ACTION_TAKEN = "ui_certification_schedule_timeline_action_taken";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ACTIVE = "ui_certification_schedule_timeline_active";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ACTIVE_DURATION = "ui_certification_schedule_timeline_active_duration";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ADD = "ui_certification_schedule_timeline_add";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ADDITIONAL_RECIPIENTS = "ui_certification_schedule_timeline_additional_recipients";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_AFTER_SENDING = "ui_certification_schedule_timeline_after_sending";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_AFTER_START = "ui_certification_schedule_timeline_after_start";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_BEFORE_EXPIRATION = "ui_certification_schedule_timeline_before_expiration";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CANCEL = "ui_certification_schedule_timeline_cancel";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_ACCEPT_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_accept_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_CREATE_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_create_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_DURATION = "ui_certification_schedule_timeline_challenge_duration";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_END_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_end_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_EXPIRATION_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_expiration_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_REJECT_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_reject_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CHALLENGE_START_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_challenge_start_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_COMMENTS = "ui_certification_schedule_timeline_closing_comments";
    /**
     * The value is the previous key's value with "_descr" added. Because '_' sorts after the end
     * of a string, the shorter key always comes first, and the same holds for ACTIVE_DURATION and
     * DELETE_PROMPT.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_COMMENTS_DESCR = "ui_certification_schedule_timeline_closing_comments_descr";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_DURATION = "ui_certification_schedule_timeline_closing_duration";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_SIGNER = "ui_certification_schedule_timeline_closing_signer";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CLOSING_SIGNER_PLACEHOLDER = "ui_certification_schedule_timeline_closing_signer_placeholder";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CONFIRM_DELETE = "ui_certification_schedule_timeline_confirm_delete";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CREATE_ANOTHER = "ui_certification_schedule_timeline_create_another";
    /**
     * CREATE_SR follows CREATE_ANOTHER, and both follow CONFIRM_DELETE. "con" precedes "cre", and
     * "create_a" precedes "create_s".
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_CREATE_SR = "ui_certification_schedule_timeline_create_sr";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DAYS_AFTER_START = "ui_certification_schedule_timeline_days_after_start";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DAYS_BEFORE_EXPIRATION = "ui_certification_schedule_timeline_days_before_expiration";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DAYS_BEFORE_FIRST_REMINDER = "ui_certification_schedule_timeline_days_before_first_reminder";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DECISION_CHALLENGED_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_decision_challenged_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DECISION_EXPIRED_EMAIL_TEMPLATE = "ui_certification_schedule_timeline_decision_expired_email_template";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DELETE = "ui_certification_schedule_timeline_delete";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_DELETE_PROMPT = "ui_certification_schedule_timeline_delete_prompt";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_EDIT = "ui_certification_schedule_timeline_edit";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_EMAIL_NOTIFICATIONS = "ui_certification_schedule_timeline_email_notifications";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_AUTO_CLOSE = "ui_certification_schedule_timeline_enable_auto_close";
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_CHALLENGE = "ui_certification_schedule_timeline_enable_challenge";
    /**
     * The last three keys share the "enable_" prefix and are ordered by the word that follows it.
     * A new key in this group that sorts after "enable_revocation" belongs below this line, just
     * above the closing brace.
     */
    @MobileMessage
    public static final String UI_CERTIFICATION_SCHEDULE_TIMELINE_ENABLE_REVOCATION = "ui_certification_schedule_timeline_enable_revocation";

}
