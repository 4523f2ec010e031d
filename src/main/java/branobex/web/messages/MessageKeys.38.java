package branobex.web.messages;

import branobex.tools.Untraced;

/*
 * Message keys for the report and certification pages: application reports,
 * certification activity, decisions, and sign-off.
 */
@Untraced
public interface MessageKeys {

    // REPORTING
    // Keys for report arguments.
    String REPT_ARG_GROUP_BY = "rept_arg_group_by";
    /**
     * Every field in this interface is implicitly public, static and final. Each is a compile-time
     * constant, so Java copies the string into any class that refers to it. A changed value
     * reaches those classes only after they are recompiled as well. A class that is not recompiled
     * keeps looking up the old key.
     */
    String REPT_ARG_SORT = "rept_arg_sort";
    /**
     * No two constants in this interface share a value. A new constant that reused an existing
     * value would make two labels show the same text, and editing that text would change both.
     */
    String REPT_ARG_SORT_ASC = "rept_arg_sort_asc";
    String REPT_ARG_COLUMNS = "rept_arg_columns";
    String REPT_ARG_COLUMNS_HELP = "rept_arg_columns_help";
    String REPT_ARG_OPTION_NO_SELECTION = "rept_arg_option_no_selection";

    // Keys for Certification Summary Report
    String REPT_CERT_SUMMARY_TITLE = "rept_cert_summary_title";
    String REPT_CERT_CHART_TITLE = "rept_cert_chart_title";
    String REPT_CERT_SIGNEDOFF = "rept_cert_signedoff";
    /**
     * Unlike the keys around it, this value contains an upper-case letter. The catalog entry has
     * to use exactly the same case, because the value is used exactly as written.
     */
    String REPT_CERT_COL_NEWVALUE = "rept_cert_col_newValue";

    // Keys for Identity Certification report.
    String REPT_CERT_COL_NAME = "rept_cert_col_name";
    String REPT_CERT_COL_DISPLAY_NAME = "rept_cert_col_display_name";
    String REPT_CERT_COL_STATUS = "rept_cert_col_status";
    String REPT_CERT_COL_TYPE = "rept_cert_col_type";
    String REPT_CERT_COL_FIRST_NAME = "rept_cert_col_first_name";
    String REPT_CERT_COL_LAST_NAME = "rept_cert_col_last_name";
    String REPT_CERT_COL_MANAGER_NAME = "rept_cert_col_manager_name";
    String REPT_CERT_COL_ITEM_COMMENTS = "rept_cert_col_item_comments";
    String REPT_CERT_COL_DECISION_MAKER_COMMENTS = "rept_cert_col_decision_maker_comments";
    String REPT_CERT_COL_REVOKE_COMPLETED = "rept_cert_col_revoke_completed";
    String REPT_CERT_COL_EXCLUSION_EXPLANATION = "rept_cert_col_exclusion_explanation";
    String REPT_CERT_COL_CLASSIFICATIONS = "rept_cert_col_classifications";
    String REPT_CERT_COL_INSTANCE = "rept_cert_col_instance";

    String REPT_CERT_COL_ACCOUNT_ID = "rept_cert_col_account_id";
    String REPT_CERT_COL_CERT_GRP_NAME = "rept_cert_col_cert_grp_name";

    /**
     * The decision columns here, in the activity report and in the certification report each have
     * their own key. Changing this label's text does not change the other two.
     */
    String REPT_CERT_COL_DECISION = "rept_cert_col_decision";
    String REPT_CERT_COL_DECISION_MAKER = "rept_cert_col_decision_maker";
    String REPT_CERT_COL_DECISION_MAKER_ACTION_COMMENTS = "rept_cert_col_decision_maker_action_comments";

    String REPT_CERT_COL_AUTO_DECISION_GEN = "rept_cert_col_auto_decision_gen";
    String REPT_CERT_COL_AUTO_DECISION_ACC = "rept_cert_col_auto_decision_acc";
    String REPT_CERT_COL_ACCOUNT_GROUP = "rept_cert_col_account_group";
    String REPT_CERT_COL_ACCOUNT_GROUP_PERMISSION = "rept_cert_col_account_group_permission";
    String REPT_CERT_COL_ROLE_NAME = "rept_cert_col_role_name";
    String REPT_CERT_COL_IDENTITY = "rept_cert_col_identity";
    String REPT_CERT_COL_APPLICATION = "rept_cert_col_application";
    String REPT_CERT_COL_ENTITLEMENT_TYPE = "rept_cert_col_entitlement_type";
    String REPT_CERT_COL_ENTITLEMENT_DESC = "rept_cert_col_entitlement_desc";
    String REPT_CERT_COL_CERT_ACCESS_REVIEW = "rept_cert_col_cert_access_review";
    String REPT_CERT_COL_TAGS = "rept_cert_col_tags";
    String REPT_CERT_COL_ELEVATED_ACCESS = "rept_cert_col_elevated_access";

    String REPT_CERT_DECISIONS_LABEL_MGR = "rept_cert_decisions_label_mgr";
    String REPT_CERT_DECISIONS_LABEL_CERT = "rept_cert_decisions_label_cert";
    String REPT_CERT_DECISIONS_LABEL_CERT_DUE = "rept_cert_decisions_label_cert_due";
    String REPT_CERT_DECISIONS_LABEL_CERT_SIGNED = "rept_cert_decisions_label_cert_signed";
    String REPT_CERT_DECISIONS_LABEL_CERT_TAGS = "rept_cert_decisions_label_cert_tags";
    String REPT_CERT_DECISIONS_LABEL_CERT_NAME = "rept_cert_decisions_label_cert_name";
    String REPT_CERT_DECISIONS_LABEL_CERT_ELEVATED_ACCESS = "rept_cert_decisions_label_cert_elevated_access";
    String REPT_CERT_DECISIONS_LABEL_CERT_START = "rept_cert_decisions_label_cert_start";
    String REPT_CERT_DECISIONS_LABEL_CERT_CERTIFIERS = "rept_cert_decisions_label_cert_certifiers";
    String REPT_CERT_DECISIONS_LABEL_IDENTITY_NAME = "rept_cert_decisions_label_identity_name";
    String REPT_CERT_DECISIONS_LABEL_EXCLUSION_EXPLANATION = "rept_cert_decisions_label_exclusion_explanation";
    String REPT_CERT_DECISIONS_LABEL_EMAIL = "rept_cert_decisions_label_email";
    String REPT_CERT_DECISIONS_LABEL_ORG = "rept_cert_decisions_label_org";
    String REPT_CERT_DECISIONS_LABEL_STATUS = "rept_cert_decisions_label_status";
    String REPT_CERT_DECISIONS_LABEL_PERMISSION = "rept_cert_decisions_label_permission";
    String REPT_CERT_DECISIONS_LABEL_ROLE = "rept_cert_decisions_label_role";
    String REPT_CERT_DECISIONS_LABEL_APP = "rept_cert_decisions_label_app";
    String REPT_CERT_DECISIONS_LABEL_ENTITLEMENT = "rept_cert_decisions_label_entitlement";
    String REPT_CERT_DECISIONS_LABEL_ACCOUNT_GRP = "rept_cert_decisions_label_account_grp";

    String REPT_CERT_DECISIONS_SECTION_DECISION_STATS = "rept_cert_decisions_section_decision_stats";
    String REPT_CERT_DECISIONS_SECTION_CERT_STATS = "rept_cert_decisions_section_cert_stats";

    String REPT_CERT_DECISION_FLAG_NEW_ENTITLEMENT = "rept_cert_decision_flag_new_entitlement";
    String REPT_CERT_DECISION_FLAG_NEW_IDENTITY = "rept_cert_decision_flag_new_identity";
    String REPT_CERT_DECISION_FLAG_EXCLUDED_IDENTITY = "rept_cert_decision_flag_excluded_identity";
    String REPT_CERT_DECISIONS_ITEM_TYPE_ACCOUNT_GRP_PERM = "rept_cert_decisions_item_type_account_grp_perm";

    String REPT_CERT_DECISION_FLAG_MSG_NO_DECISION = "rept_cert_decision_flag_msg_no_decision";
    String REPT_CERT_DECISION_MSG_NO_ENTITLEMENTS_FOUND = "rept_cert_decision_msg_no_entitlements_found";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_ENTITLEMENTS = "rept_cert_decisions_subreport_col_entitlements";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_COMMENTS = "rept_cert_decisions_subreport_col_comments";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_RULE = "rept_cert_decisions_subreport_col_rule";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_VIOLATION = "rept_cert_decisions_subreport_col_violation";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_ACCOUNT_NAME = "rept_cert_decisions_subreport_col_account_name";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_ACCOUNT_APP = "rept_cert_decisions_subreport_col_account_app";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_ROLE = "rept_cert_decisions_subreport_col_role";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_DECISION = "rept_cert_decisions_subreport_col_decision";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_DECISION_MAKER = "rept_cert_decisions_subreport_col_decision_maker";
    String REPT_CERT_DECISIONS_SUBREPORT_COL_CLASSIFICATIONS = "rept_cert_decisions_subreport_col_classifications";
    /**
     * The constant name and its key text are spelled alike, and callers refer to the key by that
     * spelling. If only the value's spelling changes, the lookup points at a different key that
     * may have no catalog entry. If only the constant is renamed, the key stays as it was.
     */
    String REPT_CERT_DECISIONS_SUBREPORT_SECTION_ADDITIONAL_EXNTITLEMENTS = "rept_cert_decisions_subreport_section_additional_exntitlements";
    String REPT_CERT_DECISIONS_SUBREPORT_MSG_NO_ENTITLEMENTS = "rept_cert_decisions_subreport_msg_no_entitlements";
    String REPT_CERT_DECISIONS_SUBREPORT_SECTION_ROLES = "rept_cert_decisions_subreport_section_roles";
    String REPT_CERT_DECISIONS_SUBREPORT_SECTION_VIOLATIONS = "rept_cert_decisions_subreport_section_violations";
    String REPT_CERT_DECISIONS_SUBREPORT_ROLE_STATUS_BULK_CERT = "rept_cert_decisions_subreport_role_status_bulk_cert";

    String REPT_CERT_PREVIEW_DISABLED_EXCLUSIONS = "rept_cert_preview_disabled_exclusions";

    String REPT_CERT_COL_RECOMMENDATION = "rept_cert_col_recommendation";
    String REPT_CERT_COL_RECOMMENDATION_TIMESTAMP = "rept_cert_col_recommendation_timestamp";
    String REPT_CERT_COL_RECOMMENDATION_REASONS = "rept_cert_col_recommendation_reasons";

    String REPT_CERT_DECISION_COMMENT = "rept_cert_decision_comment";
    String REPT_CERT_DECISION_COMMENT_DELEGATION = "rept_cert_decision_comment_delegation";
    String REPT_CERT_DECISION_COMMENT_DELEGATION_COMPLETED = "rept_cert_decision_comment_delegation_completed";
    String REPT_CERT_DECISION_COMMENT_CHALLENGE = "rept_cert_decision_comment_challenge";
    String REPT_CERT_DECISION_COMMENT_CHALLENGE_COMPLETED = "rept_cert_decision_comment_challenge_completed";

    // Certification field labels and help strings
    String REPT_CERT_FIELD_APPS = "rept_cert_field_apps";
    /**
     * Field and help keys pair up by suffix, REPT_CERT_FIELD_X with REPT_CERT_HELP_X. Adding or
     * renaming one side without the other breaks that pairing.
     */
    String REPT_CERT_HELP_APPS = "rept_cert_help_apps";
    String REPT_CERT_FIELD_IDENTITIES = "rept_cert_field_identities";
    String REPT_CERT_HELP_IDENTITIES = "rept_cert_help_identities";
    String REPT_CERT_FIELD_ROLES = "rept_cert_field_roles";
    String REPT_CERT_HELP_ROLES = "rept_cert_help_roles";
    String REPT_CERT_FIELD_GROUPS ="rept_cert_field_groups" ;
    String REPT_CERT_HELP_GROUPS ="rept_cert_help_groups" ;
    /**
     * This spelling is shared by the name and key text of both the field key and the help key
     * below. If it changes, change both values and their catalog entries together so the label and
     * its help still pair up.
     */
    String REPT_CERT_FIELD_MANGERS = "rept_cert_field_mangers";
    String REPT_CERT_HELP_MANGERS = "rept_cert_help_mangers";

    String REPT_CERT_FIELD_CERT_GROUP = "rept_cert_field_cert_group";
    String REPT_CERT_HELP_CERT_GROUP = "rept_cert_help_cert_group";

    String REPT_CERT_FIELD_TAGS="rept_cert_field_tags";
    String REPT_CERT_HELP_TAGS="rept_cert_help_tags";

    // Show exclusions field label and help

    String REPT_CERT_HELP_SHOW_EXCLUSIONS = "rept_cert_help_show_exclusions";
    /**
     * Here the help key comes before its field key. Declaration order has no effect on the values,
     * so the pair still matches by suffix.
     */
    String REPT_CERT_FIELD_SHOW_EXCLUSIONS = "rept_cert_field_show_exclusions";

    // Custom section header
    String REPT_CERT_CUSTOM_SECTION_TITLE = "rept_cert_custom_section_title";

    // CertificationPreviewReport messages
    String REPT_CERT_HELP_DUE = "rept_cert_help_due";
    String REPT_CERT_FIELD_DUE = "rept_cert_field_due";
    String REPT_CERT_FIELD_CREATE = "rept_cert_field_create";
    String REPT_CERT_HELP_CREATE = "rept_cert_help_create";
    String REPT_CERT_FIELD_SIGNED="rept_cert_field_signed";
    String REPT_CERT_HELP_SIGNED="rept_cert_help_signed";
    /**
     * No REPT_CERT_FIELD key has this suffix. The nearby label key REPT_CERT_FIELD_SIGNED ends in
     * SIGNED, not SIGNEDOFF. REPT_CERT_SIGNEDOFF among the summary keys is a different key from
     * this one.
     */
    String REPT_CERT_HELP_SIGNEDOFF="rept_cert_help_signedoff";
    /**
     * These four keys add suffixes to REPT_CERT_HELP_SHOW_EXCLUSIONS and use them as they stand.
     * Each is a separate key with its own catalog entry, and none of them is derived from the base
     * key.
     */
    String REPT_CERT_HELP_SHOW_EXCLUSIONS_SDD = "rept_cert_help_show_exclusions_sdd";
    String REPT_CERT_HELP_SHOW_EXCLUSIONS_FLSDDR = "rept_cert_help_show_exclusions_flsddr";
    String REPT_CERT_HELP_SHOW_EXCLUSIONS_ASDDR = "rept_cert_help_show_exclusions_asddr";
    String REPT_CERT_HELP_SHOW_EXCLUSIONS_FLAISDDR = "rept_cert_help_show_exclusions_flaisddr";

    // Certification Activity report
    String REPT_CERT_ACTIVITY_BY_APP_TITLE = "rept_cert_activity_by_app_title";
    String REPT_CERT_ACTIVITY_COL_ACCOUNT_ID = "rept_cert_activity_col_account_id";
    String REPT_CERT_ACTIVITY_COL_ENT_TYPE = "rept_cert_activity_col_ent_type";
    String REPT_CERT_ACTIVITY_COL_ENT_DESC = "rept_cert_activity_col_ent_desc";
    String REPT_CERT_ACTIVITY_COL_STATUS = "rept_cert_activity_col_status";
    String REPT_CERT_ACTIVITY_COL_DECISION = "rept_cert_activity_col_decision";
    String REPT_CERT_ACTIVITY_COL_DECISION_MAKER = "rept_cert_activity_col_decision_maker";
    String REPT_CERT_ACTIVITY_COL_REVOKE_COMPLETE = "rept_cert_activity_col_revoke_complete";
    String REPT_CERT_ACTIVITY_COL_COMMENTS = "rept_cert_activity_col_comments";
    String REPT_CERT_ACTIVITY_COL_EXCLUSION_EXPLANATION = "rept_cert_activity_col_exclusion_explanation";
    String REPT_CERT_ACTIVITY_VAL_REMED_COMPLETED = "rept_cert_activity_val_remed_completed";

    // Blank Entitlement Description Report
    String REPT_BLANK_ENTITLEMENT_DESCR_TITLE = "rept_blank_entitlement_descr_title";
    String REPT_BLANK_ENTITLEMENT_DESCR_CREATED = "rept_blank_entitlement_descr_created";
    String REPT_BLANK_ENTITLEMENT_DESCR_TYPE = "rept_blank_entitlement_descr_type";
    String REPT_BLANK_ENTITLEMENT_DESCR_ATTR = "rept_blank_entitlement_descr_attr";
    String REPT_BLANK_ENTITLEMENT_DESCR_VALUE = "rept_blank_entitlement_descr_value";
    String REPT_BLANK_ENTITLEMENT_DESCR_APP = "rept_blank_entitlement_descr_app";

    // Application reports
    String REPT_APP_TITLE = "rept_app_title";
    String REPT_APP_PROPERTIES_SECTION = "rept_app_properties_section";
    String REPT_APP_USER_TITLE = "rept_app_user_title";
    String REPT_APP_USER_REPORT_TITLE = "rept_app_user_report_title";
    String REPT_APP_USER_COL_IDENTITY_NAME = "rept_app_user_col_identity_name";
    String REPT_APP_USER_COL_IDENTITY_FULL_NAME = "rept_app_user_col_identity_full_name";
    String REPT_APP_USER_COL_ACCOUNT = "rept_app_user_col_account";
    String REPT_APP_SCHEMA_TITLE = "rept_app_schema_title";
    String REPT_APP_SCHEMA_COL_OBJ_TYPE = "rept_app_schema_col_obj_type";
    String REPT_APP_SCHEMA_COL_OBJ_NAMING_ATTR = "rept_app_schema_col_obj_naming_attr";
    String REPT_APP_SCHEMA_COL_OBJ_IDENTITY_ATTR = "rept_app_schema_col_obj_identity_attr";
    String REPT_APP_STATUS_LABEL_APPS = "rept_app_status_label_apps";
    String REPT_APP_STATUS_HELP_APPS = "rept_app_status_help_apps";
    String REPT_APP_STATUS_COL_APP_NAME = "rept_app_status_col_app_name";
    String REPT_APP_STATUS_COL_ASSIGNMENTS = "rept_app_status_col_assignments";
    String REPT_APP_STATUS_COL_ENTITLEMENTS = "rept_app_status_col_entitlements";
    String REPT_APP_STATUS_COL_NUM_ACCOUNTS = "rept_app_status_col_num_accounts";
    String REPT_APP_STATUS_COL_OLDEST_REFRESH = "rept_app_status_col_oldest_refresh";
    String REPT_APP_STATUS_COL_NEWEST_REFRESH = "rept_app_status_col_newest_refresh";
    String REPT_APP_STATUS_COL_LAST_AGG = "rept_app_status_col_last_agg";
    String REPT_APP_RISK_TITLE = "rept_app_risk_title";
    String REPT_APP_RISK_COL_APP = "rept_app_risk_col_app";
    String REPT_APP_RISK_COL_COMP_SCORE = "rept_app_risk_col_comp_score";

    String REPT_APP_SECTION_LABEL = "rept_app_section_label";
    String REPT_APP_SECTION_SECONDARY_OWNERS = "rept_app_section_secondary_owners";

    String REPT_APP_NO_SECONDARY_OWNERS_FOR_APP = "rept_app_no_secondary_owners_for_app";

    // Certification sign-off and electronic signature
    String REPT_CERT_SIGNOFF_SIGNERS= "rept_cert_signoff_signers";
    String REPT_CERT_SIGNOFF_TAGS="rept_cert_signoff_tags";
    String REPT_CERT_SIGNOFF_TITLE="rept_cert_signoff_title";
    String REPT_CERT_SIGNOFF_CERT_NAME="rept_cert_signoff_cert_name";
    String REPT_CERT_SIGNOFF_DUE_DATE="rept_cert_signoff_due_date";
    String REPT_CERT_SIGNOFF_SIGNOFF_DATE="rept_cert_signoff_signoff_date";
    String REPT_CERT_SIGNOFF_SIGNER="rept_cert_signoff_signer";
    String REPT_CERT_SIGNOFF_OWNER="rept_cert_signoff_owner";
    String REPT_CERT_SIGNOFF_ESIGNED="rept_cert_signoff_esigned";
    String REPT_CERT_SIGNOFF_ESIG="rept_cert_signoff_esig";
    String REPT_CERT_SIGNOFF_MEANING="rept_cert_signoff_meaning";
    String REPT_CERT_SIGNOFF_START_DATE="rept_cert_signoff_start_date";
    /**
     * The true and false keys form a pair, one for each state of the e-signed value. Both need
     * catalog entries, or one of the two states has no text of its own.
     */
    String REPT_CERT_SIGNOFF_ESIGNED_VALUE_TRUE="rept_cert_signoff_esigned_value_true";
    String REPT_CERT_SIGNOFF_ESIGNED_VALUE_FALSE="rept_cert_signoff_esigned_value_false";

    String REPT_CERT_SIGNOFF_HELP_ESIGNED="rept_cert_signoff_help_esigned";
    String REPT_CERT_SIGNOFF_FIRST_NAME="rept_cert_signoff_first_name";
    String REPT_CERT_SIGNOFF_LAST_NAME="rept_cert_signoff_last_name";

    /**
     * These columns repeat labels that already have keys under the REPT_CERT_COL and
     * REPT_CERT_ACTIVITY_COL prefixes. Each is still a separate key, so editing the text of one
     * leaves the others unchanged. Using another report's constant here instead would tie the two
     * labels together.
     */
    String REPT_CERTIFICATION_COL_ACCOUNT_ID = "rept_certification_col_account_id";
    String REPT_CERTIFICATION_COL_FIRST_NAME = "rept_certification_col_first_name";
    String REPT_CERTIFICATION_COL_CERT_GRP_NAME = "rept_certification_col_cert_grp_name";
    String REPT_CERTIFICATION_COL_DECISION = "rept_certification_col_decision";
    String REPT_CERTIFICATION_COL_DECISION_MAKER = "rept_certification_col_decision_maker";
    String REPT_CERTIFICATION_COL_CERT_NAME="rept_certification_col_cert_name";
    String REPT_CERTIFICATION_COL_APPLICATION = "rept_certification_col_application";
    String REPT_CERTIFICATION_COL_ENTITLEMENT_TYPE = "rept_certification_col_entitlement_type";
    String REPT_CERTIFICATION_COL_ENTITLEMENT_DESC = "rept_certification_col_entitlement_desc";
    String REPT_CERTIFICATION_COL_CERT_ACCESS_REVIEW = "rept_certification_col_cert_access_review";
    String REPT_CERTIFICATION_COL_DECISION_MAKER_COMMENTS="rept_certification_col_decision_maker_comments";
    String REPT_CERTIFICATION_COL_EXCLUSION_EXPLANATION = "rept_certification_col_exclusion_explanation";

    // Keys for Certification Decisions Report
    String REPT_CERT_ROLE_MEMBERS_SECTION_OPTS = "rept_cert_role_members_section_opts";

    String REPT_CERT_ENTITLEMENT_REMOVED = "rept_cert_entitlement_removed";

    /**
     * The title has its own key, separate from REPT_CERT_SUMMARY_TITLE and the other report
     * titles, so each report can be retitled on its own.
     */
    String REPT_CERT_DECISIONS_TITLE = "rept_cert_decisions_title";

    /**
     * The two totals are separate keys. A change to how certifications are counted and a change to
     * how decisions are counted can each be labelled without touching the other.
     */
    String REPT_CERT_DECISIONS_SUMMARY_CERTS_TOTAL = "rept_cert_decisions_summary_certs_total";
    String REPT_CERT_DECISIONS_SUMMARY_DECISIONS_TOTAL = "rept_cert_decisions_summary_decisions_total";

    String REPT_CERT_DECISIONS_SUMMARY_COL_CERT_TYPE = "rept_cert_decisions_summary_col_cert_type";
    String REPT_CERT_DECISIONS_SUMMARY_COL_ENTITIES_CERTIFIED = "rept_cert_decisions_summary_col_entities_certified";
    String REPT_CERT_DECISIONS_SUMMARY_COL_UNIQUE_ENTITIES_CERTIFIED = "rept_cert_decisions_summary_col_unique_entities_certified";
    String REPT_CERT_DECISIONS_SUMMARY_COL_CERT_COUNT = "rept_cert_decisions_summary_col_cert_count";
    String REPT_CERT_DECISIONS_SUMMARY_COL_TYPE = "rept_cert_decisions_summary_col_type";
    String REPT_CERT_DECISIONS_SUMMARY_COL_ALLOWED = "rept_cert_decisions_summary_col_allowed";
    String REPT_CERT_DECISIONS_SUMMARY_COL_REVOKED = "rept_cert_decisions_summary_col_revoked";
    String REPT_CERT_DECISIONS_SUMMARY_COL_APPROVED = "rept_cert_decisions_summary_col_approved";
    String REPT_CERT_DECISIONS_SUMMARY_COL_NO_DECISION = "rept_cert_decisions_summary_col_no_decision";

    /**
     * This pair is separate from the REPT_CERT_SIGNOFF_ESIGNED_VALUE pair above. The form and the
     * report can word the true and false states differently, and all four keys need catalog
     * entries.
     */
    String REPT_CERT_SIGNOFF_FORM_VALUE_ESIGNED_TRUE = "rept_cert_signoff_form_value_esigned_true";
    String REPT_CERT_SIGNOFF_FORM_VALUE_ESIGNED_FALSE = "rept_cert_signoff_form_value_esigned_false";
}
