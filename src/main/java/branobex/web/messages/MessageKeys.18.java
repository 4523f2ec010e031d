package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds the message key strings as constants. Every field is a compile-time constant String, so
 * Java copies its value into each class that reads it when that class is compiled. Changing a
 * value here has no effect on already-compiled callers until they are rebuilt. Renaming a constant
 * only changes the Java name, never the key string those callers carry.
 */
@Untraced
public interface MessageKeys {

    /**
     * Entries are ordered by the ordinal, case-sensitive order of their string values, not by
     * constant name. Capital letters therefore sort before lowercase ones, and '_' sorts after
     * both. Keeping that order puts two constants with the same value next to each other, where
     * they are easy to spot.
     */
    public static final String COL_FORM_TSS_APPNAME = "col_form_tss_appname";

    public static final String COL_FORM_TSS_PASSWORD = "col_form_tss_password";

    public static final String COL_FORM_TSS_SUBTITLE = "col_form_tss_subtitle";

    /**
     * Values keep their mixed case, as in "targetName", even though the constant name is all
     * capitals. Two strings that differ only in case are different keys, so a value cannot be
     * lowercased to match its neighbours without becoming a new key.
     */
    public static final String COL_FORM_TSS_TARGETNAME = "col_form_tss_targetName";

    public static final String COL_FORM_TSS_TARGETTYPE = "col_form_tss_targetType";

    public static final String COL_FORM_TSS_TITLE = "col_form_tss_title";

    public static final String COL_FORM_TSS_TYPE = "col_form_tss_type";

    public static final String COL_FORM_TSS_TYPE_ID = "col_form_tss_type_id";

    public static final String COL_FORM_TSS_TYPE_PREFIX = "col_form_tss_type_prefix";

    public static final String COL_FORM_TSS_USER = "col_form_tss_user";

    public static final String COL_FROM_SHAREPOINT_INCLUDEINHERITEDPERMISSION = "col_from_sharepoint_includeInheritedPermission";

    /**
     * "siteFilterType" sorts ahead of "sitefilters" because 'F' comes before 'f'. The two are
     * separate keys with separate text.
     */
    public static final String COL_FROM_SHAREPOINT_SITEFILTERTYPE = "col_from_sharepoint_siteFilterType";

    public static final String COL_FROM_SHAREPOINT_SITEFILTERS = "col_from_sharepoint_sitefilters";

    public static final String COL_FROM_SHAREPOINT_TARGETTYPEFILTER = "col_from_sharepoint_targetTypeFilter";

    public static final String COL_HDR_BASE_SCORE = "col_hdr_base_score";

    public static final String COL_HDR_COMPENSATED_SCORE = "col_hdr_compensated_score";

    public static final String COL_HDR_SCORE_CATEGORY = "col_hdr_score_category";

    public static final String COL_HELP_SHAREPOINT_SITEFILTER = "col_help_sharepoint_sitefilter";

    public static final String COL_HELP_SHAREPOINT_SITEURL = "col_help_sharepoint_siteurl";

    public static final String COL_HELP_WINDOWS_FILESHARE_ADMINISTRATOR = "col_help_windows_fileshare_administrator";

    public static final String COL_HELP_WINDOWS_FILESHARE_DEPTH = "col_help_windows_fileshare_depth";

    public static final String COL_HELP_WINDOWS_FILESHARE_DIRECTORIES_ONLY = "col_help_windows_fileshare_directories_only";

    public static final String COL_HELP_WINDOWS_FILESHARE_PASSWORD = "col_help_windows_fileshare_password";

    public static final String COL_HELP_WINDOWS_FILESHARE_PATH = "col_help_windows_fileshare_path";

    public static final String COL_HELP_WINDOWS_FILESHARE_WILDCARD = "col_help_windows_fileshare_wildcard";

    /**
     * The comment keys differ only in their suffix. "comment_text" precedes "comments" because '_'
     * orders before 's'.
     */
    public static final String COMMENT_PARENT_ROLE_REJECTED = "comment_parent_role_rejected";

    public static final String COMMENT_TERMINATED_PREFIX = "comment_terminated_prefix";

    public static final String COMMENT_TEXT = "comment_text";

    public static final String COMMENTS = "comments";

    public static final String COMMON_WORK_ITEM_TITLE = "common_work_item_title";

    public static final String COMP_CATEGORY_ENTITLEMENT = "comp_category_entitlement";

    public static final String COMP_CATEGORY_POLICY_VIOLATION = "comp_category_policy_violation";

    public static final String COMP_CATEGORY_ROLE = "comp_category_role";

    public static final String COMPENSATING_CONTROL = "compensating_control";

    public static final String COMPENSATION_BIZ_ROLE_ACTIVITYMONITORINGFACTOR = "compensation_biz_role_activityMonitoringFactor";

    public static final String COMPENSATION_CERTIFIEDFACTOR = "compensation_certifiedFactor";

    public static final String COMPENSATION_ENTITLEMENT_ACTIVITYMONITORINGFACTOR = "compensation_entitlement_activityMonitoringFactor";

    public static final String COMPENSATION_EXPIREDFACTOR = "compensation_expiredFactor";

    public static final String COMPENSATION_FACTOR = "compensation_factor";

    public static final String COMPENSATION_MITIGATEDFACTOR = "compensation_mitigatedFactor";

    public static final String COMPENSATION_REMEDIATEDFACTOR = "compensation_remediatedFactor";

    public static final String COMPENSATION_SOD_ACTIVITYMONITORINGFACTOR = "compensation_sod_activityMonitoringFactor";

    public static final String COMPENSATION_SOD_MITIGATEDFACTOR = "compensation_sod_mitigatedFactor";

    public static final String COMPENSATION_SOD_REMEDIATEDFACTOR = "compensation_sod_remediatedFactor";

    public static final String COMPENSATION_UNCERTIFIEDFACTOR = "compensation_uncertifiedFactor";

    /**
     * These four values share the "completed" stem but are four distinct keys. "completedDate" and
     * "completedEntities" come before "completed_items" because capitals order ahead of '_'.
     */
    public static final String COMPLETED = "completed";

    public static final String COMPLETEDDATE = "completedDate";

    public static final String COMPLETEDENTITIES = "completedEntities";

    public static final String COMPLETED_ITEMS = "completed_items";

    public static final String COMPLETER = "completer";

    public static final String COMPLETION_COMMENT = "completion_comment";

    public static final String COMPLETION_RULE_INVALID_ERROR_MSG = "completion_rule_invalid_error_msg";

    public static final String COMPLIANCE_MANAGER = "compliance_manager";

    public static final String COMPONENT_SCORES = "component_scores";

    /**
     * "compositeScore" and "composite_score" are separate keys, as are "composite_risk_score" and
     * "composite_score_percent_contribution". Choosing between them means choosing between
     * separate entries, each with its own text.
     */
    public static final String COMPOSITE = "composite";

    public static final String COMPOSITESCORE = "compositeScore";

    public static final String COMPOSITE_RISK_SCORE = "composite_risk_score";

    public static final String COMPOSITE_SCORE = "composite_score";

    public static final String COMPOSITE_SCORE_PERCENT_CONTRIBUTION = "composite_score_percent_contribution";

    public static final String COMPOSITE_SCORING = "composite_scoring";

    public static final String CON_APPLICATION_LIBRARIES = "con_application_libraries";

    public static final String CON_APPLICATION_LIBRARY_CONFIGURATION = "con_application_library_configuration";

    public static final String CON_AZURE_MANAGE_EXCHANGEONLINE = "con_azure_manage_exchangeonline";

    public static final String CON_CON_PROV_EPM_CLOUD_FIRSTNAME = "con_con_prov_epm_cloud_firstname";

    public static final String CON_CON_PROV_ORACLE_EPM_CLOUD_EMAIL = "con_con_prov_oracle_epm_cloud_email";

    public static final String CON_CON_PROV_ORACLE_EPM_CLOUD_LASTNAME = "con_con_prov_oracle_epm_cloud_lastname";

    public static final String CON_CON_PROV_ORACLE_EPM_CLOUD_MANAGE_APPLICATION_ROLES = "con_con_prov_oracle_epm_cloud_manage_application_roles";

    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_EMAIL = "con_con_prov_oracle_erp_cloud_email";

    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_FIRSTNAME = "con_con_prov_oracle_erp_cloud_firstname";

    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_LASTNAME = "con_con_prov_oracle_erp_cloud_lastname";

    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_PERSON_NUMBER = "con_con_prov_oracle_erp_cloud_person_number";

    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_USER_CATEGORY = "con_con_prov_oracle_erp_cloud_user_category";

    public static final String CON_CON_PROV_ORACLE_ERP_CLOUD_USERNAME = "con_con_prov_oracle_erp_cloud_username";

    /**
     * In this group, values whose segment after "online_" starts with a capital all sort ahead of
     * the lowercase ones, so "All_Sites" through "SAML" precede "authUrl_notNull". The capitals
     * inside each value, "CLient" included, are part of the key and must be matched exactly as
     * written.
     */
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_ALL_SITES = "con_conf_form_o365_sharepoint_online_All_Sites";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTH2 = "con_conf_form_o365_sharepoint_online_Auth2";

    /**
     * The _notNull values form their own keys and are not derived from the plain field keys.
     * Adding a required field means adding its _notNull constant as well.
     */
    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_ID_NOTNULL = "con_conf_form_o365_sharepoint_online_CLient_id_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_SECRET_NOTNULL = "con_conf_form_o365_sharepoint_online_CLient_secret_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_CREDENTIALS = "con_conf_form_o365_sharepoint_online_Client_Credentials";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CONNECTION_CREDS = "con_conf_form_o365_sharepoint_online_Connection_Creds";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_JWT = "con_conf_form_o365_sharepoint_online_JWT";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_REFRESH_TOKEN = "con_conf_form_o365_sharepoint_online_Refresh_Token";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_REQUESTBODY_NOTNULL = "con_conf_form_o365_sharepoint_online_RequestBody_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SAML = "con_conf_form_o365_sharepoint_online_SAML";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHURL_NOTNULL = "con_conf_form_o365_sharepoint_online_authUrl_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHENTICATION_ENDPOINT_URL = "con_conf_form_o365_sharepoint_online_authentication_endpoint_url";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHENTICATION_TYPE = "con_conf_form_o365_sharepoint_online_authentication_type";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_ID = "con_conf_form_o365_sharepoint_online_client_id";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_SECRET = "con_conf_form_o365_sharepoint_online_client_secret";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_DOMAIN_NOTNULL = "con_conf_form_o365_sharepoint_online_domain_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PAGE_SIZE = "con_conf_form_o365_sharepoint_online_page_size";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PASSWORD_NOTNULL = "con_conf_form_o365_sharepoint_online_password_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PRIVATEKEY_NOTNULL = "con_conf_form_o365_sharepoint_online_privatekey_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PRIVATEKEYPASSWORD_NOTNULL = "con_conf_form_o365_sharepoint_online_privatekeypassword_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_REFRESHTOKEN_NOTNULL = "con_conf_form_o365_sharepoint_online_refreshToken_notNull";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SHAREPOINT_DOMAIN = "con_conf_form_o365_sharepoint_online_sharepoint_domain";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SITE_URL_EXCLUSION = "con_conf_form_o365_sharepoint_online_site_URL_Exclusion";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SITE_URL_INCLUSION = "con_conf_form_o365_sharepoint_online_site_URL_Inclusion";

    public static final String CON_CONF_FORM_O365_SHAREPOINT_ONLINE_USERNAME_NOTNULL = "con_conf_form_o365_sharepoint_online_username_notNull";

    public static final String CON_DUO_API_HOST_NAME = "con_duo_api_host_name";

    public static final String CON_DUO_INTEGRATION_KEY = "con_duo_integration_key";

    public static final String CON_DUO_SECRET_KEY = "con_duo_secret_key";

    public static final String CON_DUO_TITLE_ADMIN_API = "con_duo_title_admin_api";

    public static final String CON_DUO_TITLE_AUTH_API = "con_duo_title_auth_api";

    public static final String CON_DUO_TITLE_MANAGE_ADMINISTRATOR_USERS = "con_duo_title_manage_administrator_users";

    public static final String CON_EPIC_PROV_POLICY_AUTHENTICATIONCONFIGURATIONID = "con_epic_prov_policy_AuthenticationConfigurationID";

    public static final String CON_EPIC_PROV_POLICY_CONTACTCOMMENT = "con_epic_prov_policy_ContactComment";

    /**
     * The Epic provisioning policy keys come in _0/_1 pairs, one per indexed slot. Each index is
     * its own constant, so a further slot needs a further pair rather than a computed suffix.
     */
    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_INDEX_0 = "con_epic_prov_policy_CustomUserDictionary_index_0";

    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_INDEX_1 = "con_epic_prov_policy_CustomUserDictionary_index_1";

    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_VALUE_0 = "con_epic_prov_policy_CustomUserDictionary_value_0";

    public static final String CON_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_VALUE_1 = "con_epic_prov_policy_CustomUserDictionary_value_1";

    public static final String CON_EPIC_PROV_POLICY_DEFAULTLINKEDTEMPLATEID = "con_epic_prov_policy_DefaultLinkedTemplateID";

    public static final String CON_EPIC_PROV_POLICY_DEFAULTLOGINDEPT = "con_epic_prov_policy_DefaultloginDept";

    /**
     * The demographic keys combine a field number (1 to 3) with a slot index (0 or 1), giving six
     * constants. Each combination is listed on its own.
     */
    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC1_0 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic1_0";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC1_1 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic1_1";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC2_0 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic2_0";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC2_1 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic2_1";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC3_0 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic3_0";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC3_1 = "con_epic_prov_policy_EmployeeDemographics_EmployeeDemographic3_1";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_INDEX_0 = "con_epic_prov_policy_EmployeeDemographics_Index_0";

    public static final String CON_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_INDEX_1 = "con_epic_prov_policy_EmployeeDemographics_Index_1";

    public static final String CON_EPIC_PROV_POLICY_ENDDATE = "con_epic_prov_policy_EndDate";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ID_0 = "con_epic_prov_policy_ExternalIdentifier_id_0";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ID_1 = "con_epic_prov_policy_ExternalIdentifier_id_1";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ISACTIVE_0 = "con_epic_prov_policy_ExternalIdentifier_isActive_0";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ISACTIVE_1 = "con_epic_prov_policy_ExternalIdentifier_isActive_1";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_PASSWORD_0 = "con_epic_prov_policy_ExternalIdentifier_password_0";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_PASSWORD_1 = "con_epic_prov_policy_ExternalIdentifier_password_1";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_TYPE_0 = "con_epic_prov_policy_ExternalIdentifier_type_0";

    public static final String CON_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_TYPE_1 = "con_epic_prov_policy_ExternalIdentifier_type_1";

    public static final String CON_EPIC_PROV_POLICY_INBASKETCLASSIFICATIONS = "con_epic_prov_policy_InBasketClassifications";

    public static final String CON_EPIC_PROV_POLICY_LDAPOVERRIDEID = "con_epic_prov_policy_LDAPOverrideID";

    public static final String CON_EPIC_PROV_POLICY_NAME = "con_epic_prov_policy_Name";

    public static final String CON_EPIC_PROV_POLICY_NOTES = "con_epic_prov_policy_Notes";

    public static final String CON_EPIC_PROV_POLICY_PASSWORD = "con_epic_prov_policy_Password";

    public static final String CON_EPIC_PROV_POLICY_STARTDATE = "con_epic_prov_policy_StartDate";

    public static final String CON_EPIC_PROV_POLICY_SYSTEMLOGINID = "con_epic_prov_policy_SystemLoginID";

    public static final String CON_EPIC_PROV_POLICY_USERDICTIONARYPATH = "con_epic_prov_policy_UserDictionaryPath";

    public static final String CON_EPIC_PROV_POLICY_USERID = "con_epic_prov_policy_UserID";

    /**
     * The Snowflake error keys hold one entry per missing setting. A new required setting needs
     * its own key here, placed in value order.
     */
    public static final String CON_ERR_SNOWFLAKE_MISSING_ACCOUNT = "con_err_snowflake_missing_account";

    public static final String CON_ERR_SNOWFLAKE_MISSING_ORGANIZATION = "con_err_snowflake_missing_organization";

    public static final String CON_ERR_SNOWFLAKE_MISSING_PASSPHRASE = "con_err_snowflake_missing_passphrase";

    public static final String CON_ERR_SNOWFLAKE_MISSING_PRIVATE_KEY = "con_err_snowflake_missing_private_key";

    public static final String CON_ERR_SNOWFLAKE_MISSING_URL = "con_err_snowflake_missing_url";

    public static final String CON_ERR_SNOWFLAKE_MISSING_USERNAME = "con_err_snowflake_missing_username";

    /**
     * "Directory" starts with a capital, so this entry sorts ahead of "con_filter_group_filters"
     * and "con_filter_user_filters".
     */
    public static final String CON_FILTER_DIRECTORY_ROLES_FILTER = "con_filter_Directory_roles_filter";

    public static final String CON_FILTER_GROUP_FILTERS = "con_filter_group_filters";

    public static final String CON_FILTER_USER_FILTERS = "con_filter_user_filters";

    /**
     * The "AD" segment stays uppercase inside the values. Any key built by hand to match these
     * must use "con_form_AD_", not a lowercase "ad".
     */
    public static final String CON_FORM_AD_ACCOUNT_SEARCH_SCOPE = "con_form_AD_account_search_scope";

    public static final String CON_FORM_AD_ADMINISTRATOR = "con_form_AD_administrator";

    /**
     * The partitioning warnings cover the object types separately and in combination: all, user,
     * contact, gMSA, contact with gMSA, user with contact, and user with gMSA. Each combination is
     * its own key and is spread through the list by value order.
     */
    public static final String CON_FORM_AD_ALL_AUTO_PARTITIONING_WARNING = "con_form_AD_all_auto_partitioning_warning";

    public static final String CON_FORM_AD_AUTHENTICATIONTYPE = "con_form_AD_authenticationtype";

    public static final String CON_FORM_AD_AUTHENTICATIONTYPE_SIMPLE = "con_form_AD_authenticationtype_simple";

    public static final String CON_FORM_AD_AUTHENTICATIONTYPE_STRONG = "con_form_AD_authenticationtype_strong";

    public static final String CON_FORM_AD_AUTO_PARTITION_COUNT = "con_form_AD_auto_partition_count";

    public static final String CON_FORM_AD_AUTO_PARTITIONING_ENABLE = "con_form_AD_auto_partitioning_enable";

    public static final String CON_FORM_AD_AUTO_PARTITIONING_WARNING = "con_form_AD_auto_partitioning_warning";

    public static final String CON_FORM_AD_CONTACT_AUTO_PARTITIONING_WARNING = "con_form_AD_contact_auto_partitioning_warning";

    public static final String CON_FORM_AD_CONTACT_GMSA_AUTO_PARTITIONING_WARNING = "con_form_AD_contact_gmsa_auto_partitioning_warning";

    public static final String CON_FORM_AD_CONTACT_SEARCH_SCOPE = "con_form_AD_contact_search_scope";

    public static final String CON_FORM_AD_DISCOVER_DOMAINS = "con_form_AD_discover_domains";

    public static final String CON_FORM_AD_DOMAIN = "con_form_AD_domain";

    public static final String CON_FORM_AD_DOMAIN_CONF = "con_form_AD_domain_conf";

    public static final String CON_FORM_AD_EXCHANGE_ACCOUNT_FOREST = "con_form_AD_exchange_account_forest";

    public static final String CON_FORM_AD_EXCHANGE_FOREST = "con_form_AD_exchange_forest";

    public static final String CON_FORM_AD_EXCHANGE_HOSTS = "con_form_AD_exchange_hosts";

    public static final String CON_FORM_AD_FOREST_CONFIG = "con_form_AD_forest_config";

    public static final String CON_FORM_AD_FOREST_NAME = "con_form_AD_forest_name";

    public static final String CON_FORM_AD_GC = "con_form_AD_gc";

    public static final String CON_FORM_AD_GMSA_AUTO_PARTITIONING_WARNING = "con_form_AD_gmsa_auto_partitioning_warning";

    public static final String CON_FORM_AD_GMSA_SEARCH_SCOPE = "con_form_AD_gmsa_search_scope";

    public static final String CON_FORM_AD_GROUP_MEMBER_FILTER_STRING = "con_form_AD_group_member_filter_string";

    public static final String CON_FORM_AD_GROUP_MEMBERSHIP_SEARCH_DN = "con_form_AD_group_membership_search_dn";

    public static final String CON_FORM_AD_GROUP_SEARCH_SCOPE = "con_form_AD_group_search_scope";

    public static final String CON_FORM_AD_IQSERVICE_CONFIG = "con_form_AD_iqservice_config";

    public static final String CON_FORM_AD_ITERATE_SEARCH_FILTER = "con_form_AD_iterate_search_filter";

    public static final String CON_FORM_AD_MANAGE_ALL_DOMAINS = "con_form_AD_manage_all_domains";

    public static final String CON_FORM_AD_NET_BIOS = "con_form_AD_net_bios";

    public static final String CON_FORM_AD_PASSWORD = "con_form_AD_password";

    public static final String CON_FORM_AD_PRIMARY_GROUP_SEARCH_DN = "con_form_AD_primary_group_search_dn";

    public static final String CON_FORM_AD_RESOURCEFOREST = "con_form_AD_resourceForest";

    public static final String CON_FORM_AD_SEARCH_DN = "con_form_AD_search_dn";

    public static final String CON_FORM_AD_SERVERS = "con_form_AD_servers";

    public static final String CON_FORM_AD_SSL = "con_form_AD_ssl";

    public static final String CON_FORM_AD_USER = "con_form_AD_user";

    public static final String CON_FORM_AD_USER_CONTACT_AUTO_PARTITIONING_WARNING = "con_form_AD_user_contact_auto_partitioning_warning";

    public static final String CON_FORM_AD_USER_GMSA_AUTO_PARTITIONING_WARNING = "con_form_AD_user_gmsa_auto_partitioning_warning";

    /**
     * Placed after every "con_form_AD_" entry because 'W' orders after 'D' in the second character
     * of the segment.
     */
    public static final String CON_FORM_AWS_ACCESSIDNOTNULL = "con_form_AWS_AccessIDnotnull";
}
