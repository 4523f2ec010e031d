package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Constants on an interface are implicitly public, static and final. Since these are compile-time
 * constant strings, the compiler copies their values into every class that uses them. A changed
 * value only reaches classes that are recompiled.
 */
@Untraced
public interface MessageKeys {

    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_PASSWORD_ATTRIBUTE = "ui_app_onboard_leaver_password_attribute";
    /**
     * Each *_ARIA_LABEL key is its base key with "_aria_label" appended. For example,
     * "ui_app_onboard_leaver_password_attribute" pairs with
     * "ui_app_onboard_leaver_password_attribute_aria_label". Keep such pairs in step when renaming
     * either one.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_PASSWORD_ATTRIBUTE_ARIA_LABEL = "ui_app_onboard_leaver_password_attribute_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_REMOVE_ENTITLEMENTS = "ui_app_onboard_leaver_remove_entitlements";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_RULE = "ui_app_onboard_leaver_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SCRAMBLE_PASSWORD = "ui_app_onboard_leaver_scramble_password";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ALT_NOTIFY_WORKGROUP = "ui_app_onboard_leaver_settings_alt_notify_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ALT_NOTIFY_WORKGROUP_ARIA_LABEL = "ui_app_onboard_leaver_settings_alt_notify_workgroup_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_leaver_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_leaver_settings_business_process_workflow_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_CORRELATED = "ui_app_onboard_leaver_settings_correlated";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_EMAIL_TEMPLATE_LEAVER_COMPLETED = "ui_app_onboard_leaver_settings_email_template_leaver_completed";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_EMAIL_TEMPLATE_OWNERSHIP_REASSIGNMENT = "ui_app_onboard_leaver_settings_email_template_ownership_reassignment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE = "ui_app_onboard_leaver_settings_enable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT = "ui_app_onboard_leaver_settings_enable_artifact_reassignment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT = "ui_app_onboard_leaver_settings_enable_identity_reassignment";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ENABLE_ROLE_REMOVAL = "ui_app_onboard_leaver_settings_enable_role_removal";
    /**
     * The leaver and misc groups each have their own workgroup error key (see 117). They are
     * different strings, so each needs its own message entry.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_ALT_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_leaver_settings_error_alt_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_LEAVER_COMPLETED_EMAIL_BAD = "ui_app_onboard_leaver_settings_error_leaver_completed_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_LEAVER_COMPLETED_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_leaver_completed_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_OWNERSHIP_REASSIGN_EMAIL_BAD = "ui_app_onboard_leaver_settings_error_ownership_reassign_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_OWNERSHIP_REASSIGNMENT_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_ownership_reassignment_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_POST_RULE_BAD = "ui_app_onboard_leaver_settings_error_post_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_ARTIFACTS_ALT_BAD = "ui_app_onboard_leaver_settings_error_reassign_artifacts_alt_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_ARTIFACTS_ALT_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_reassign_artifacts_alt_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_ARTIFACTS_RULE_BAD = "ui_app_onboard_leaver_settings_error_reassign_artifacts_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_IDENTITIES_ALT_BAD = "ui_app_onboard_leaver_settings_error_reassign_identities_alt_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_IDENTITIES_ALT_NOT_DEFINED = "ui_app_onboard_leaver_settings_error_reassign_identities_alt_not_defined";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_REASSIGN_IDENTITIES_RULE_BAD = "ui_app_onboard_leaver_settings_error_reassign_identities_rule_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_leaver_settings_error_valid_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_ERROR_WORKFLOW_BAD = "ui_app_onboard_leaver_settings_error_workflow_bad";
    /**
     * The value is not just the constant name in lower case. It keeps the mixed-case
     * "generateApprovals", so code that rebuilds a key from the constant name would not match it.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_GENERATEAPPROVALS = "ui_app_onboard_leaver_settings_generateApprovals";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_POST_LEAVER_RULE = "ui_app_onboard_leaver_settings_post_leaver_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_POST_LEAVER_RULE_ARIA_LABEL = "ui_app_onboard_leaver_settings_post_leaver_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_ALTERNATIVE = "ui_app_onboard_leaver_settings_reassign_artifact_alternative";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_ALTERNATIVE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_artifact_alternative_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_RULE = "ui_app_onboard_leaver_settings_reassign_artifact_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_RULE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_artifact_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_TO_MANAGER = "ui_app_onboard_leaver_settings_reassign_artifact_to_manager";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_TYPES = "ui_app_onboard_leaver_settings_reassign_artifact_types";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_ARTIFACT_TYPES_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_artifact_types_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE = "ui_app_onboard_leaver_settings_reassign_identities_alternative";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_identities_alternative_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_RULE = "ui_app_onboard_leaver_settings_reassign_identities_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_RULE_ARIA_LABEL = "ui_app_onboard_leaver_settings_reassign_identities_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGN_IDENTITIES_TO_MANAGER = "ui_app_onboard_leaver_settings_reassign_identities_to_manager";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_REASSIGNMENT_SUBHEADING = "ui_app_onboard_leaver_settings_reassignment_subheading";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_SELECT_ALTERNATIVE = "ui_app_onboard_leaver_settings_select_alternative";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_leaver_settings_select_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_SELECT_RULE = "ui_app_onboard_leaver_settings_select_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SETTINGS_TAB_HEADER = "ui_app_onboard_leaver_settings_tab_header";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_SUBTITLE = "ui_app_onboard_leaver_subtitle";
    @MobileMessage
    public static final String UI_APP_ONBOARD_LEAVER_TAB_TITLE = "ui_app_onboard_leaver_tab_title";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_MANAGER = "ui_app_onboard_misc_settings_alt_manager";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_MANAGER_ARIA_LABEL = "ui_app_onboard_misc_settings_alt_manager_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ALT_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_misc_settings_alt_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_BIRTHRIGHT_ROLE_TYPES = "ui_app_onboard_misc_settings_birthright_role_types";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_DISABLE_STATIC_MANAGER_CONTENT = "ui_app_onboard_misc_settings_disable_static_manager_content";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_EMAIL_TEMPLATE_FOOTER_TEMPLATE = "ui_app_onboard_misc_settings_email_template_footer_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_EMAIL_TEMPLATE_HEADER_TEMPLATE = "ui_app_onboard_misc_settings_email_template_header_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_EMAIL_TEMPLATE_STYLE_SHEET = "ui_app_onboard_misc_settings_email_template_style_sheet";
    /**
     * The name abbreviates to ERR where neighbouring keys use ERROR. The value follows the same
     * spelling, so write the key exactly as it stands.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ERR_NOTIFY_WORKGROUP_BAD = "ui_app_onboard_misc_settings_err_notify_workgroup_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ERROR_NOTIFICATION_WORKGROUP = "ui_app_onboard_misc_settings_error_notification_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_ERROR_NOTIFICATION_WORKGROUP_ARIA_LABEL = "ui_app_onboard_misc_settings_error_notification_workgroup_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_FOOTER_EMAIL_BAD = "ui_app_onboard_misc_settings_footer_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_HEADER_EMAIL_BAD = "ui_app_onboard_misc_settings_header_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER = "ui_app_onboard_misc_settings_requester";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER_ARIA_LABEL = "ui_app_onboard_misc_settings_requester_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_REQUESTER_BAD = "ui_app_onboard_misc_settings_requester_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_SELECT_EMAIL_TEMPLATE = "ui_app_onboard_misc_settings_select_email_template";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_SELECT_EMAIL_WORKGROUP = "ui_app_onboard_misc_settings_select_email_workgroup";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_STYLESHEET_EMAIL_BAD = "ui_app_onboard_misc_settings_stylesheet_email_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MISC_SETTINGS_TAB_HEADER = "ui_app_onboard_misc_settings_tab_header";
    /**
     * This key sits outside the leaver, misc and mover groups, directly under the
     * "ui_app_onboard_" prefix, like the save and settings keys below.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MODIFIED = "ui_app_onboard_modified";
    /**
     * The mover group has both a settings-style key set and an options key set (159 to 163). Their
     * values keep those different infixes, so the two sets are not interchangeable.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_CERT_DISABLED_WARNING = "ui_app_onboard_mover_cert_disabled_warning";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_DISABLED_GLOBALLY = "ui_app_onboard_mover_disabled_globally";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_CERTIFICATION_ADDITIONAL_ENTITLEMENTS = "ui_app_onboard_mover_options_certification_additional_entitlements";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_CERTIFICATION_TARGET_PERMISSION = "ui_app_onboard_mover_options_certification_target_permission";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_OPTIONS_PERFORM_JOINER = "ui_app_onboard_mover_options_perform_joiner";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERT_BAD = "ui_app_onboard_mover_settings_backup_cert_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER = "ui_app_onboard_mover_settings_backup_certifier";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER_ARIA_LABEL = "ui_app_onboard_mover_settings_backup_certifier_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BACKUP_CERTIFIER_REQUIRED = "ui_app_onboard_mover_settings_backup_certifier_required";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_mover_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_mover_settings_business_process_workflow_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER = "ui_app_onboard_mover_settings_cert_owner";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_ARIA_LABEL = "ui_app_onboard_mover_settings_cert_owner_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_BAD = "ui_app_onboard_mover_settings_cert_owner_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_CERT_OWNER_REQUIRED = "ui_app_onboard_mover_settings_cert_owner_required";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE = "ui_app_onboard_mover_settings_enable";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_CERT = "ui_app_onboard_mover_settings_enable_cert";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_JOINER = "ui_app_onboard_mover_settings_enable_joiner";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ENABLE_STAGING = "ui_app_onboard_mover_settings_enable_staging";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ERROR_MOVER_WORKFLOW_BAD = "ui_app_onboard_mover_settings_error_mover_workflow_bad";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ERROR_POST_MOVER_RULE_BAD = "ui_app_onboard_mover_settings_error_post_mover_rule_bad";
    /**
     * Like the leaver key at 69, this value keeps the mixed-case "generateApprovals" even though
     * the constant name is all upper case.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_GENERATEAPPROVALS = "ui_app_onboard_mover_settings_generateApprovals";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_INCLUDE_BIRTHRIGHT_ROLES = "ui_app_onboard_mover_settings_include_birthright_roles";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_INCLUDE_PREVIOUS_MANAGER = "ui_app_onboard_mover_settings_include_previous_manager";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_OFF = "ui_app_onboard_mover_settings_off";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_ON = "ui_app_onboard_mover_settings_on";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_POST_MOVER_RULE = "ui_app_onboard_mover_settings_post_mover_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_POST_MOVER_RULE_ARIA_LABEL = "ui_app_onboard_mover_settings_post_mover_rule_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_REQUIRE_CORRELATED = "ui_app_onboard_mover_settings_require_correlated";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_SELECT_RULE = "ui_app_onboard_mover_settings_select_rule";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_SETTINGS_TAB_HEADER = "ui_app_onboard_mover_settings_tab_header";
    @MobileMessage
    public static final String UI_APP_ONBOARD_MOVER_TAB_TITLE = "ui_app_onboard_mover_tab_title";
    /**
     * "save_success" and "saved" are separate keys with separate messages. They differ only after
     * the common "ui_app_onboard_save" prefix.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_SAVE_SUCCESS = "ui_app_onboard_save_success";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SAVED = "ui_app_onboard_saved";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS = "ui_app_onboard_settings";
    /**
     * These settings keys have no leaver, misc or mover infix. They are separate from the grouped
     * workflow keys at 23 and 173, even though the names end the same way.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_BUSINESS_PROCESS_WORKFLOW = "ui_app_onboard_settings_business_process_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_BUSINESS_PROCESS_WORKFLOW_ARIA_LABEL = "ui_app_onboard_settings_business_process_workflow_aria_label";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_EMAIL = "ui_app_onboard_settings_email";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_EMAIL_FOOTER = "ui_app_onboard_settings_email_footer";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_EMAIL_HEADER = "ui_app_onboard_settings_email_header";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_EMAIL_STYLESHEET = "ui_app_onboard_settings_email_stylesheet";
    /**
     * Every value in this interface is distinct. A second constant with an existing value would
     * still compile, but both names would resolve to one message.
     */
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_ERROR_VALID_REASSIGN_ARTIFACT_TYPES = "ui_app_onboard_settings_error_valid_reassign_artifact_types";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_ERROR_VALID_WORKFLOW = "ui_app_onboard_settings_error_valid_workflow";
    @MobileMessage
    public static final String UI_APP_ONBOARD_SETTINGS_ERROR_WORKGROUP = "ui_app_onboard_settings_error_workgroup";


}
