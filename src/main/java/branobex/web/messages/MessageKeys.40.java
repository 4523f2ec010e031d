package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {

    /**
     * Each value in this file is its constant's name in lower case; for example,
     * REPT_INPUT_MAX_ROWS holds "rept_input_max_rows". Keep that rule when adding a key. Because
     * names are unique, it also keeps every value unique, so no two constants share a value.
     */
    public static final String REPT_INPUT_CERT_REPORT_APPS_OWNER   = "rept_input_cert_report_apps_owner";
    public static final String REPT_INPUT_CERT_REPORT_TAGS         = "rept_input_cert_report_tags";
    public static final String REPT_INPUT_CERT_REPORT_GROUPS       = "rept_input_cert_report_groups";
    public static final String REPT_INPUT_CERT_REPORT_MGRS         = "rept_input_cert_report_mgrs";
    public static final String REPT_INPUT_CERT_REPORT_APPS         = "rept_input_cert_report_apps";
    public static final String REPT_INPUT_CERT_REPORT_SIGNERS      = "rept_input_cert_report_signers";
    /**
     * EXP_DT and SIGNED_DATE are single-date keys. The range keys below add _START and _END to the
     * same stem. Both spellings, DT and DATE, occur side by side, so copy a stem exactly rather
     * than normalising it, or the value will no longer match the lower-cased name.
     */
    public static final String REPT_INPUT_CERT_REPORT_EXP_DT       = "rept_input_cert_report_exp_dt";
    public static final String REPT_INPUT_CERT_REPORT_SIGNED_DATE  = "rept_input_cert_report_signed_date";
    public static final String REPT_INPUT_CERT_REPORT_EXP_DT_START  = "rept_input_cert_report_exp_dt_start";
    public static final String REPT_INPUT_CERT_REPORT_EXP_DT_END  = "rept_input_cert_report_exp_dt_end";
    /**
     * Here _USE is appended at the very end of the date key: EXP_DT_START plus _USE gives
     * "rept_input_cert_report_exp_dt_start_use". Each _START and _END key in this group has
     * exactly one such partner.
     */
    public static final String REPT_INPUT_CERT_REPORT_EXP_DT_START_USE = "rept_input_cert_report_exp_dt_start_use";
    public static final String REPT_INPUT_CERT_REPORT_EXP_DT_END_USE  = "rept_input_cert_report_exp_dt_end_use";

    /**
     * Same stem-plus-suffix layout as the EXP_DT range above, with SIGNED_DATE as the stem.
     */
    public static final String REPT_INPUT_CERT_REPORT_SIGNED_DATE_START  = "rept_input_cert_report_signed_date_start";
    public static final String REPT_INPUT_CERT_REPORT_SIGNED_DATE_END  = "rept_input_cert_report_signed_date_end";
    public static final String REPT_INPUT_CERT_REPORT_SIGNED_DATE_START_USE  = "rept_input_cert_report_signed_date_start_use";
    public static final String REPT_INPUT_CERT_REPORT_SIGNED_DATE_END_USE  = "rept_input_cert_report_signed_date_end_use";

    /**
     * CREATE_DT has no single-date key in this group, only the range and its _USE partners.
     */
    public static final String REPT_INPUT_CERT_REPORT_CREATE_DT_START  = "rept_input_cert_report_create_dt_start";
    public static final String REPT_INPUT_CERT_REPORT_CREATE_DT_END  = "rept_input_cert_report_create_dt_end";
    public static final String REPT_INPUT_CERT_REPORT_CREATE_DT_START_USE  = "rept_input_cert_report_create_dt_start_use";
    public static final String REPT_INPUT_CERT_REPORT_CREATE_DT_END_USE  = "rept_input_cert_report_create_dt_end_use";

    /**
     * This group puts USE_ before the stem instead, as in USE_END_DATE. So do the APP_ACTIVITY,
     * BLANK_ENTITLEMENT_DESCR and MITIGATION groups. Code that builds a key by appending "_use" to
     * a date key would not find these values.
     */
    public static final String REPT_INPUT_CERT_STATUS_REPORT_END_DATE   = "rept_input_cert_status_report_end_date";
    /**
     * No _USE partner exists for this key; only the two dates have one.
     */
    public static final String REPT_INPUT_CERT_STATUS_REPORT_GRP_FACTORY  = "rept_input_cert_status_report_grp_factory";
    public static final String REPT_INPUT_CERT_STATUS_REPORT_START_DATE = "rept_input_cert_status_report_start_date";
    public static final String REPT_INPUT_CERT_STATUS_REPORT_USE_END_DATE   = "rept_input_cert_status_report_use_end_date";
    public static final String REPT_INPUT_CERT_STATUS_REPORT_USE_START_DATE = "rept_input_cert_status_report_use_start_date";


    public static final String REPT_INPUT_APP_REPORT_OWNERS        = "rept_input_app_report_owners";
    public static final String REPT_INPUT_APP_REPORT_APPS          = "rept_input_app_report_apps";
    /**
     * APP_USER and APP_ACCOUNTS are separate keys with separate values, although both end in
     * _REPORT_APPS.
     */
    public static final String REPT_INPUT_APP_USER_REPORT_APPS     = "rept_input_app_user_report_apps";
    public static final String REPT_INPUT_APP_ACCOUNTS_REPORT_APPS     = "rept_input_app_accounts_report_apps";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_APPS = "rept_input_app_activity_report_apps";

    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_ACTION            = "rept_input_app_activity_report_action";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_RESULT            = "rept_input_app_activity_report_result";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_IDENTITIES        = "rept_input_app_activity_report_identities";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_TARGET            = "rept_input_app_activity_report_target";
    /**
     * Start and end dates here pair with the USE_START_DATE and USE_END_DATE keys just below, in
     * the prefix style.
     */
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_START_DATE        = "rept_input_app_activity_report_start_date";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_END_DATE          = "rept_input_app_activity_report_end_date";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_USE_START_DATE    = "rept_input_app_activity_report_use_start_date";
    public static final String REPT_INPUT_APP_ACTIVITY_REPORT_USE_END_DATE      = "rept_input_app_activity_report_use_end_date";

    /**
     * LOCALE is the one non-date, non-list key in this group; the date keys follow the prefix USE_
     * style.
     */
    public static final String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_LOCALE         = "rept_input_blank_entitlement_descr_report_locale";
    public static final String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_START_DATE     = "rept_input_blank_entitlement_descr_report_start_date";
    public static final String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_END_DATE       = "rept_input_blank_entitlement_descr_report_end_date";
    public static final String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_APPS           = "rept_input_blank_entitlement_descr_report_apps";
    public static final String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_USE_START_DATE = "rept_input_blank_entitlement_descr_report_use_start_date";
    public static final String REPT_INPUT_BLANK_ENTITLEMENT_DESCR_REPORT_USE_END_DATE   = "rept_input_blank_entitlement_descr_report_use_end_date";

    /**
     * This group uses APP in the singular, unlike the APPS keys of the other groups, and the
     * literal matches that exactly.
     */
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_APP                  = "rept_input_app_centric_cert_report_app";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_START         = "rept_input_app_centric_cert_report_exp_dt_start";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_END           = "rept_input_app_centric_cert_report_exp_dt_end";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_START    = "rept_input_app_centric_cert_report_signed_date_start";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_END      = "rept_input_app_centric_cert_report_signed_date_end";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_START      = "rept_input_app_centric_cert_report_create_dt_start";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_END        = "rept_input_app_centric_cert_report_create_dt_end";

    /**
     * All six date keys above have a suffix-style _USE partner, in the same order as the dates.
     */
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_START_USE         = "rept_input_app_centric_cert_report_exp_dt_start_use";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_EXP_DT_END_USE           = "rept_input_app_centric_cert_report_exp_dt_end_use";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_START_USE    = "rept_input_app_centric_cert_report_signed_date_start_use";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_SIGNED_DATE_END_USE      = "rept_input_app_centric_cert_report_signed_date_end_use";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_START_USE      = "rept_input_app_centric_cert_report_create_dt_start_use";
    public static final String REPT_INPUT_APP_CENTRIC_CERT_REPORT_CREATE_DT_END_USE        = "rept_input_app_centric_cert_report_create_dt_end_use";

    /**
     * ACCOUNT_GRP and BIZ_ROLE_CERT are the only groups with a CERT_TYPE key.
     */
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_APPS         = "rept_input_account_grp_cert_report_apps";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_START  = "rept_input_account_grp_cert_report_signed_date_start";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_END  = "rept_input_account_grp_cert_report_signed_date_end";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CERT_TYPE          = "rept_input_account_grp_cert_report_cert_type";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_START       = "rept_input_account_grp_cert_report_exp_dt_start";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_END         = "rept_input_account_grp_cert_report_exp_dt_end";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_START    = "rept_input_account_grp_cert_report_create_dt_start";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_END      = "rept_input_account_grp_cert_report_create_dt_end";

    /**
     * Partners for the six ACCOUNT_GRP date keys, suffix style, listed in the same order as those
     * keys.
     */
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_START_USE  = "rept_input_account_grp_cert_report_signed_date_start_use";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_SIGNED_DATE_END_USE    = "rept_input_account_grp_cert_report_signed_date_end_use";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_START_USE       = "rept_input_account_grp_cert_report_exp_dt_start_use";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_EXP_DT_END_USE         = "rept_input_account_grp_cert_report_exp_dt_end_use";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_START_USE    = "rept_input_account_grp_cert_report_create_dt_start_use";
    public static final String REPT_INPUT_ACCOUNT_GRP_CERT_REPORT_CREATE_DT_END_USE      = "rept_input_account_grp_cert_report_create_dt_end_use";

    /**
     * No date keys in this group. The values are plain report inputs, so none of them has a _USE
     * partner.
     */
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_OWNERS                   = "rept_input_biz_role_report_owners";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_APPS                     = "rept_input_biz_role_report_apps";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_COMPOSITION_EXCEPTIONS   = "rept_input_biz_role_report_composition_exceptions";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_STATUS                   = "rept_input_biz_role_report_status";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_MEMBER_EXCEPTIONS        = "rept_input_biz_role_report_member_exceptions";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_INDIRECT                 = "rept_input_biz_role_report_indirect";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_INHERITED                = "rept_input_biz_role_report_inherited";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_ROLE_NAME                = "rept_input_biz_role_report_role_name";
    public static final String REPT_INPUT_BIZ_ROLE_REPORT_TYPE                      = "rept_input_biz_role_report_type";

    /**
     * The same six date stems as the APP_CENTRIC and ACCOUNT_GRP groups, under the BIZ_ROLE_CERT
     * prefix.
     */
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_START   = "rept_input_biz_role_cert_report_signed_date_start";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_END     = "rept_input_biz_role_cert_report_signed_date_end";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CERT_TYPE           = "rept_input_biz_role_cert_report_cert_type";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_BIZ_ROLES           = "rept_input_biz_role_cert_report_biz_roles";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_START        = "rept_input_biz_role_cert_report_exp_dt_start";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_END          = "rept_input_biz_role_cert_report_exp_dt_end";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_START     = "rept_input_biz_role_cert_report_create_dt_start";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_END       = "rept_input_biz_role_cert_report_create_dt_end";

    /**
     * One suffix-style _USE key for each BIZ_ROLE_CERT date key above.
     */
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_START_USE   = "rept_input_biz_role_cert_report_signed_date_start_use";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_SIGNED_DATE_END_USE     = "rept_input_biz_role_cert_report_signed_date_end_use";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_START_USE        = "rept_input_biz_role_cert_report_exp_dt_start_use";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_EXP_DT_END_USE          = "rept_input_biz_role_cert_report_exp_dt_end_use";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_START_USE     = "rept_input_biz_role_cert_report_create_dt_start_use";
    public static final String REPT_INPUT_BIZ_ROLE_CERT_REPORT_CREATE_DT_END_USE       = "rept_input_biz_role_cert_report_create_dt_end_use";


    /**
     * The two keys in this group share the IDENTITY_APP_RISK prefix but carry no dates.
     */
    public static final String REPT_INPUT_IDENTITY_APP_RISK_REPORT_CORRELATED_APPS = "rept_input_identity_app_risk_report_correlated_apps";
    public static final String REPT_INPUT_IDENTITY_APP_RISK_REPORT_AUTH_APP_IDS    = "rept_input_identity_app_risk_report_auth_app_ids";

    /**
     * FILTERS and COLUMNS are the only SEARCH keys.
     */
    public static final String REPT_INPUT_SEARCH_REPORT_FILTERS     = "rept_input_search_report_filters";
    public static final String REPT_INPUT_SEARCH_REPORT_COLUMNS     = "rept_input_search_report_columns";

    public static final String REPT_INPUT_PASSWORD_MANAGEMENT_CAUSE = "rept_input_password_management_cause";

    /**
     * EMAIL_RECIPS, REPORT_TYPE, the OPT_ keys and MAX_ROWS carry no report prefix, unlike the
     * grouped keys around them.
     */
    public static final String REPT_INPUT_EMAIL_RECIPS = "rept_input_email_recips";

    public static final String REPT_INPUT_REPORT_TYPE    = "rept_input_report_type";

    public static final String REPT_INPUT_OPT_ACTIVE_ROLES = "rept_input_opt_active_roles";
    public static final String REPT_INPUT_OPT_INACTIVE_ROLES = "rept_input_opt_inactive_roles";
    public static final String REPT_INPUT_OPT_EMPTY_ROLES = "rept_input_opt_empty_roles";
    public static final String REPT_INPUT_OPT_FULL_ROLES = "rept_input_opt_full_roles";

    public static final String REPT_INPUT_MAX_ROWS = "rept_input_max_rows";

    /**
     * ROLE_CHANGE has a start and end key but, unlike the other date ranges, no _USE partners, and
     * its stem is DT alone.
     */
    public static final String REPT_INPUT_ROLE_CHANGE_REPORT_DT_START    = "rept_input_role_change_report_dt_start";
    public static final String REPT_INPUT_ROLE_CHANGE_REPORT_DT_END    = "rept_input_role_change_report_dt_end";

    /**
     * REMED_PROGR groups its dates as CREATE, SIGNED, EXP, the reverse of the order in the cert
     * groups. Field order has no effect in Java, so either order yields the same constants.
     */
    public static final String REPT_INPUT_REMED_PROGR_REPORT_APPS = "rept_input_remed_progr_report_apps";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_MGRS = "rept_input_remed_progr_report_mgrs";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_START = "rept_input_remed_progr_report_create_dt_start";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_END = "rept_input_remed_progr_report_create_dt_end";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_START = "rept_input_remed_progr_report_signed_date_start";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_END = "rept_input_remed_progr_report_signed_date_end";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_START = "rept_input_remed_progr_report_exp_dt_start";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_END  ="rept_input_remed_progr_report_exp_dt_end";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_START_USE = "rept_input_remed_progr_report_create_dt_start_use";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_CREATE_DT_END_USE = "rept_input_remed_progr_report_create_dt_end_use";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_START_USE = "rept_input_remed_progr_report_signed_date_start_use";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_SIGNED_DATE_END_USE = "rept_input_remed_progr_report_signed_date_end_use";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_START_USE = "rept_input_remed_progr_report_exp_dt_start_use";
    public static final String REPT_INPUT_REMED_PROGR_REPORT_EXP_DT_END_USE  ="rept_input_remed_progr_report_exp_dt_end_use";

    /**
     * INCLUDE_COMMENTS belongs to the REMED_PROGR prefix even though a blank line sets it apart.
     */
    public static final String REPT_INPUT_REMED_PROGR_REPORT_INCLUDE_COMMENTS  ="rept_input_remed_progr_report_include_comments";

    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_REQUESTER = "rept_input_lcm_request_status_report_requester";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_APPROVER = "rept_input_lcm_request_status_report_approver";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_ENTITLEMENTS = "rept_input_lcm_request_status_report_entitlements";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_STATUS = "rept_input_lcm_request_status_report_status";
    /**
     * COMPLETION_DT is found only in the LCM_REQUEST_STATUS group.
     */
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_START = "rept_input_lcm_request_status_report_completion_dt_start";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_END = "rept_input_lcm_request_status_report_completion_dt_end";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_START = "rept_input_lcm_request_status_report_create_dt_start";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_END = "rept_input_lcm_request_status_report_create_dt_end";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_ROLES= "rept_input_lcm_request_status_report_roles";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_APPS= "rept_input_lcm_request_status_report_apps";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_TARGET_IDENTITY= "rept_input_lcm_request_status_report_target_identity";
    /**
     * Suffix-style partners for the CREATE_DT and COMPLETION_DT ranges. Like every other key,
     * these values keep the lower-cased-name rule.
     */
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_START_USE = "rept_input_lcm_request_status_report_create_dt_start_use";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_CREATE_DT_END_USE = "rept_input_lcm_request_status_report_create_dt_end_use";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_START_USE = "rept_input_lcm_request_status_report_completion_dt_start_use";
    public static final String REPT_INPUT_LCM_REQUEST_STATUS_REPORT_COMPLETION_DT_END_USE = "rept_input_lcm_request_status_report_completion_dt_end_use";


    public static final String REPT_INPUT_MITIGATION_REPORT_IDENTITIES = "rept_input_mitigation_report_identities";
    public static final String REPT_INPUT_MITIGATION_REPORT_BIZ_ROLES = "rept_input_mitigation_report_biz_roles";
    public static final String REPT_INPUT_MITIGATION_REPORT_MGRS = "rept_input_mitigation_report_mgrs";
    /**
     * MITIGATION has a single EXP_DT key, not a range, and its flag uses the prefix form
     * USE_EXP_DT.
     */
    public static final String REPT_INPUT_MITIGATION_REPORT_EXP_DT = "rept_input_mitigation_report_exp_dt";
    public static final String REPT_INPUT_MITIGATION_REPORT_USE_EXP_DT = "rept_input_mitigation_report_use_exp_dt";

    /**
     * From here on, keys start with REPT_IDENTITY_ rather than REPT_INPUT_. The lower-cased-name
     * rule still holds.
     */
    public static final String REPT_IDENTITY_STATUS_SUMMARY_ACTIVE = "rept_identity_status_summary_active";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_CORRELATED = "rept_identity_status_summary_correlated";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_INACTIVE = "rept_identity_status_summary_inactive";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_TOTAL_IDENTITIES = "rept_identity_status_summary_total_identities";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_ACTIVE_IDENTITIES = "rept_identity_status_summary_active_identities";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_INACTIVE_IDENTITIES = "rept_identity_status_summary_inactive_identities";
    /**
     * SUMMARY_SUMMARY_TITLE and SUMMARY_TITLE are distinct keys. The doubled word is part of the
     * value, so dropping it would make the two collide.
     */
    public static final String REPT_IDENTITY_STATUS_SUMMARY_SUMMARY_TITLE = "rept_identity_status_summary_summary_title";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_TITLE = "rept_identity_status_summary_title";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_FILTER_SUMMARY = "rept_identity_status_summary_filter_summary";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_SUMMARY_ONLY = "rept_identity_status_summary_summary_only";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_UNCORRELATED = "rept_identity_status_summary_uncorrelated";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_DISPLAY_NAME = "rept_identity_status_summary_display_name";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_STATUS = "rept_identity_status_summary_status";
    public static final String REPT_IDENTITY_STATUS_SUMMARY_NAME = "rept_identity_status_summary_name";

    /**
     * SECTION keys sit under the IDENTITY_ROLES prefix, the same prefix as the HELP keys below.
     */
    public static final String REPT_IDENTITY_ROLES_SECTION_PROPS = "rept_identity_roles_section_props";
    public static final String REPT_IDENTITY_ROLES_SECTION_EXTENDED = "rept_identity_roles_section_extended";
    public static final String REPT_IDENTITY_ROLES_SECTION_IDENTITY_PROPS = "rept_identity_roles_section_identity_props";

    /**
     * One HELP key each for ROLES, STATUS, MANAGER, LAST_LOGIN and LAST_REFRESH, all under the
     * IDENTITY_ROLES prefix.
     */
    public static final String REPT_IDENTITY_ROLES_HELP_ROLES = "rept_identity_roles_help_roles";
    public static final String REPT_IDENTITY_ROLES_HELP_STATUS = "rept_identity_roles_help_status";
    public static final String REPT_IDENTITY_ROLES_HELP_MANAGER = "rept_identity_roles_help_manager";
    public static final String REPT_IDENTITY_ROLES_HELP_LAST_LOGIN = "rept_identity_roles_help_last_login";
    public static final String REPT_IDENTITY_ROLES_HELP_LAST_REFRESH = "rept_identity_roles_help_last_refresh";

}
