package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * String constants that hold help message keys for connector and provisioning policy
 * settings.
 */
@Untraced
public interface MessageKeys {

    /**
     * Every field in an interface is implicitly public, static and final, so these are
     * compile-time constants. The compiler copies each literal into every class that uses it, so a
     * changed value only reaches callers after they are recompiled. The string value is the lookup
     * key; the constant name is only how Java code refers to it.
     */
    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SAPEP_ZIP = "help_con_prov_policy_user_create_sapep_zip";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SECADM = "help_con_prov_policy_user_create_secadm";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USEREMAIL = "help_con_prov_policy_user_create_sf_useremail";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERFIRSTNAME = "help_con_prov_policy_user_create_sf_userfirstname";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERID = "help_con_prov_policy_user_create_sf_userid";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERLASTNAME = "help_con_prov_policy_user_create_sf_userlastname";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERNAME = "help_con_prov_policy_user_create_sf_username";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERPASSWORD = "help_con_prov_policy_user_create_sf_userpassword";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_SF_USERSTATUS = "help_con_prov_policy_user_create_sf_userstatus";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERLASTNM = "help_con_prov_policy_user_create_userlastnm";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERNAME = "help_con_prov_policy_user_create_username";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERNAMEDB = "help_con_prov_policy_user_create_usernamedb";

    public static final String HELP_CON_PROV_POLICY_USER_CREATE_USERPASSWORD = "help_con_prov_policy_user_create_userpassword";

    /**
     * The segment after "wl_" keeps its mixed case in the value ("Description", "sAMAccountName"),
     * while the constant name is all upper case. String keys compare with exact case, so
     * "help_con_prov_policy_wl_description" would be a different key. Two values that differ only
     * in case would map to the same constant name, so this naming cannot hold both.
     */
    public static final String HELP_CON_PROV_POLICY_WL_DESCRIPTION = "help_con_prov_policy_wl_Description";

    public static final String HELP_CON_PROV_POLICY_WL_DIRECTORYPATH = "help_con_prov_policy_wl_DirectoryPath";

    public static final String HELP_CON_PROV_POLICY_WL_DISABLE = "help_con_prov_policy_wl_Disable";

    public static final String HELP_CON_PROV_POLICY_WL_FULLNAME = "help_con_prov_policy_wl_FullName";

    public static final String HELP_CON_PROV_POLICY_WL_GROUPMEMBERS = "help_con_prov_policy_wl_GroupMembers";

    public static final String HELP_CON_PROV_POLICY_WL_GROUPTYPE = "help_con_prov_policy_wl_GroupType";

    public static final String HELP_CON_PROV_POLICY_WL_PASSWORD = "help_con_prov_policy_wl_Password";

    public static final String HELP_CON_PROV_POLICY_WL_PASSWORDEXPIRED = "help_con_prov_policy_wl_PasswordExpired";

    public static final String HELP_CON_PROV_POLICY_WL_PASSWORDNEVEREXPIRES = "help_con_prov_policy_wl_PasswordNeverExpires";

    public static final String HELP_CON_PROV_POLICY_WL_PASSWORDUNCHANGEABLE = "help_con_prov_policy_wl_PasswordUnchangeable";

    /**
     * Entries follow plain ASCII order of their values, with upper case sorting before lower case.
     * That is why "help_con_prov_policy_wl_PasswordUnchangeable" comes before
     * "help_con_prov_policy_wl_groupDescription". New keys go where that order puts them.
     */
    public static final String HELP_CON_PROV_POLICY_WL_GROUPDESCRIPTION = "help_con_prov_policy_wl_groupDescription";

    public static final String HELP_CON_PROV_POLICY_WL_GROUPSAMACCOUNTNAME = "help_con_prov_policy_wl_groupsAMAccountName";

    public static final String HELP_CON_PROV_POLICY_WL_OBJECTSID = "help_con_prov_policy_wl_objectSid";

    public static final String HELP_CON_PROV_POLICY_WL_SAMACCOUNTNAME = "help_con_prov_policy_wl_sAMAccountName";

    public static final String HELP_CON_PROV_POLICY_ZEDESK_ACCOUNT_NAME = "help_con_prov_policy_zedesk_account_name";

    public static final String HELP_CON_PROV_POLICY_ZEDESK_GROUPNAME = "help_con_prov_policy_zedesk_groupName";

    public static final String HELP_CON_PROV_POLICY_ZEDESK_ORGANIZATION_NAME = "help_con_prov_policy_zedesk_organization_name";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_DETAILS = "help_con_prov_policy_zendesk_account_details";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_EMAIL = "help_con_prov_policy_zendesk_account_email";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_NOTES = "help_con_prov_policy_zendesk_account_notes";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_ROLE = "help_con_prov_policy_zendesk_account_role";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ACCOUNT_VERIFIED = "help_con_prov_policy_zendesk_account_verified";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_DELETE = "help_con_prov_policy_zendesk_delete";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_GROUPDESC = "help_con_prov_policy_zendesk_groupDesc";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ORGANIZATION_DETAILS = "help_con_prov_policy_zendesk_organization_details";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ORGANIZATION_NOTES = "help_con_prov_policy_zendesk_organization_notes";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ROLE_DECRIPTION = "help_con_prov_policy_zendesk_role_decription";

    public static final String HELP_CON_PROV_POLICY_ZENDESK_ROLE_NAME = "help_con_prov_policy_zendesk_role_name";

    /**
     * This value and the Snowflake ones below start with "help_con_prov_" but not
     * "help_con_prov_policy_". They sort after the policy keys because 'r' and 's' follow 'p'.
     */
    public static final String HELP_CON_PROV_REMOVE_ALL_ROLES = "help_con_prov_remove_all_roles";

    public static final String HELP_CON_PROV_SNOWFLAKE_DEFAULT_ROLE = "help_con_prov_snowflake_default_role";

    public static final String HELP_CON_PROV_SNOWFLAKE_DEFAULT_SECONDARY_ROLES = "help_con_prov_snowflake_default_secondary_roles";

    public static final String HELP_CON_PROV_SNOWFLAKE_DEFAULT_WAREHOUSE = "help_con_prov_snowflake_default_warehouse";

    public static final String HELP_CON_PROV_SNOWFLAKE_DISABLED = "help_con_prov_snowflake_disabled";

    public static final String HELP_CON_PROV_SNOWFLAKE_DISPLAY_NAME = "help_con_prov_snowflake_display_name";

    public static final String HELP_CON_PROV_SNOWFLAKE_EMAIL = "help_con_prov_snowflake_email";

    public static final String HELP_CON_PROV_SNOWFLAKE_FIRSTNAME = "help_con_prov_snowflake_firstname";

    public static final String HELP_CON_PROV_SNOWFLAKE_LASTNAME = "help_con_prov_snowflake_lastname";

    public static final String HELP_CON_PROV_SNOWFLAKE_LOGIN_NAME = "help_con_prov_snowflake_login_name";

    public static final String HELP_CON_PROV_SNOWFLAKE_MUST_CHANGE_PASSWORD = "help_con_prov_snowflake_must_change_password";

    public static final String HELP_CON_PROV_SNOWFLAKE_NAME = "help_con_prov_snowflake_name";

    public static final String HELP_CON_PROV_SNOWFLAKE_PASSWORD = "help_con_prov_snowflake_password";

    /**
     * Like the other PASSWORD, SECRET and TOKEN constants, this holds the name of a help message
     * key, not a credential.
     */
    public static final String HELP_CON_SAP_CONCUR_CLIENT_ID = "help_con_sap_concur_client_id";

    public static final String HELP_CON_SAP_CONCUR_CLIENT_SECRET = "help_con_sap_concur_client_secret";

    public static final String HELP_CON_SAP_CONCUR_COMPANY_ID = "help_con_sap_concur_company_id";

    public static final String HELP_CON_SAP_CONCUR_GRANT_TYPE = "help_con_sap_concur_grant_type";

    public static final String HELP_CON_SAP_CONCUR_INCLUDE_INACTIVE_USERS = "help_con_sap_concur_include_inactive_users";

    public static final String HELP_CON_SAP_CONCUR_PAGE_SIZE = "help_con_sap_concur_page_size";

    public static final String HELP_CON_SAP_CONCUR_REFRESH_TOKEN = "help_con_sap_concur_refresh_token";

    public static final String HELP_CON_SAP_FIELDGLASS_AGGREGATE_FUTURE_WORKERS = "help_con_sap_fieldglass_aggregate_future_workers";

    public static final String HELP_CON_SAP_FIELDGLASS_AGGREGATE_TERMINATED_WORKERS = "help_con_sap_fieldglass_aggregate_terminated_workers";

    public static final String HELP_CON_SAP_FIELDGLASS_APPLICATION_KEY = "help_con_sap_fieldglass_application_key";

    public static final String HELP_CON_SAP_FIELDGLASS_BASE_URL = "help_con_sap_fieldglass_base_url";

    public static final String HELP_CON_SAP_FIELDGLASS_CONNECTOR_INTEGRATION_NAME = "help_con_sap_fieldglass_connector_integration_name";

    public static final String HELP_CON_SAP_FIELDGLASS_FUTURE_DATED_HIRES_OFFSET = "help_con_sap_fieldglass_future_dated_hires_offset";

    public static final String HELP_CON_SAP_FIELDGLASS_PAGE_SIZE = "help_con_sap_fieldglass_page_size";

    public static final String HELP_CON_SAP_FIELDGLASS_PASSWORD = "help_con_sap_fieldglass_password";

    public static final String HELP_CON_SAP_FIELDGLASS_SINGLE_WORKER_REPORT_ID = "help_con_sap_fieldglass_single_worker_report_id";

    public static final String HELP_CON_SAP_FIELDGLASS_TERMINATION_OFFSET = "help_con_sap_fieldglass_termination_offset";

    public static final String HELP_CON_SAP_FIELDGLASS_USER_REPORT_ID = "help_con_sap_fieldglass_user_report_id";

    public static final String HELP_CON_SAP_FIELDGLASS_USERNAME = "help_con_sap_fieldglass_username";

    public static final String HELP_CON_SAP_FIELDGLASS_WORKER_REPORT_ID = "help_con_sap_fieldglass_worker_report_id";

    public static final String HELP_CON_SAP_PORTAL_ACCESS_TOKEN = "help_con_sap_portal_access_token";

    public static final String HELP_CON_SAP_PORTAL_AUTH_METHOD = "help_con_sap_portal_auth_method";

    public static final String HELP_CON_SAP_PORTAL_CLIENT_ID = "help_con_sap_portal_client_id";

    public static final String HELP_CON_SAP_PORTAL_CLIENT_SECRET = "help_con_sap_portal_client_secret";

    public static final String HELP_CON_SAP_PORTAL_GRANT_TYPE = "help_con_sap_portal_grant_type";

    public static final String HELP_CON_SAP_PORTAL_REFRESH_TOKEN = "help_con_sap_portal_refresh_token";

    /**
     * HELP_CON_SER_* and HELP_CON_SERVICENOW_* are separate key groups. "help_con_ser_username"
     * sorts before "help_con_servicenow_auth_type" because '_' (0x5F) is lower than 'v' (0x76), so
     * the SER group ends before the SERVICENOW group starts.
     */
    public static final String HELP_CON_SER_HOST = "help_con_ser_host";

    public static final String HELP_CON_SER_IMPORT_DATA_API = "help_con_ser_import_data_api";

    public static final String HELP_CON_SER_IMPORT_DATA_LOG_API = "help_con_ser_import_data_log_api";

    public static final String HELP_CON_SER_IMPORT_ID = "help_con_ser_import_id";

    public static final String HELP_CON_SER_IMPORT_ID_TYPE = "help_con_ser_import_id_type";

    public static final String HELP_CON_SER_PASSWORD = "help_con_ser_password";

    public static final String HELP_CON_SER_PRACTITIONER_SEARCH_API = "help_con_ser_practitioner_search_api";

    public static final String HELP_CON_SER_USERNAME = "help_con_ser_username";

    public static final String HELP_CON_SERVICENOW_AUTH_TYPE = "help_con_servicenow_auth_type";

    public static final String HELP_CON_SERVICENOW_CLIENT_ID = "help_con_servicenow_client_id";

    public static final String HELP_CON_SERVICENOW_CLIENT_SECRET = "help_con_servicenow_client_secret";

    public static final String HELP_CON_SERVICENOW_FILTER_ATTRIBUTE_ACCOUNT = "help_con_servicenow_filter_attribute_account";

    public static final String HELP_CON_SERVICENOW_FILTER_ATTRIBUTE_GROUP = "help_con_servicenow_filter_attribute_group";

    public static final String HELP_CON_SERVICENOW_FILTER_ATTRIBUTE_ROLE = "help_con_servicenow_filter_attribute_role";

    public static final String HELP_CON_SERVICENOW_GRANT_TYPE = "help_con_servicenow_grant_type";

    public static final String HELP_CON_SERVICENOW_MANAGE_INHERITED_ROLES = "help_con_servicenow_manage_inherited_roles";

    public static final String HELP_CON_SERVICENOW_PAGE_SIZE = "help_con_servicenow_page_size";

    public static final String HELP_CON_SERVICENOW_REFRESH_TOKEN = "help_con_servicenow_refresh_token";

    public static final String HELP_CON_SERVICENOW_TOKEN_URL = "help_con_servicenow_token_url";

    public static final String HELP_CON_SERVICENOW_UNLOCK_ON_ENABLE_ACCOUNT = "help_con_servicenow_unlock_on_enable_account";

    public static final String HELP_CON_SERVICENOW_URL = "help_con_servicenow_url";

    public static final String HELP_CON_SERVICENOW_USER_NAME = "help_con_servicenow_user_name";

    public static final String HELP_CON_SERVICENOW_USER_PASSWORD = "help_con_servicenow_user_password";

    public static final String HELP_CON_SLACK_ACCOUNT_AGG_CONSTRAINT = "help_con_slack_account_agg_constraint";

    public static final String HELP_CON_SLACK_API_TOKEN = "help_con_slack_api_token";

    public static final String HELP_CON_SLACK_GROUP_AGG_CONSTRAINT = "help_con_slack_group_agg_constraint";

    public static final String HELP_CON_SLACK_HOST = "help_con_slack_host";

    public static final String HELP_CON_SLACK_PAGE_SIZE = "help_con_slack_page_size";

    public static final String HELP_CON_SUCCESSFACTOR_ACCOUNT_TYPES = "help_con_successfactor_account_types";

    public static final String HELP_CON_SUCCESSFACTOR_ADDITIONAL_SCHEMA = "help_con_successfactor_additional_schema";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATE_ACTIVE_EXTERNAL_USERS = "help_con_successfactor_aggregate_active_external_users";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATE_FUTURE_HIRES = "help_con_successfactor_aggregate_future_hires";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATE_INACTIVE_EMPLOYEES = "help_con_successfactor_aggregate_inactive_employees";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATE_INACTIVE_EXTERNAL_USERS = "help_con_successfactor_aggregate_inactive_external_users";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATE_INACTIVE_USERS = "help_con_successfactor_aggregate_inactive_users";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATE_PRIMARY_EMPLOYMENT = "help_con_successfactor_aggregate_primary_employment";

    public static final String HELP_CON_SUCCESSFACTOR_AGGREGATION_QUERY_FILTER = "help_con_successfactor_aggregation_query_filter";

    public static final String HELP_CON_SUCCESSFACTOR_BASEURL = "help_con_successfactor_baseURL";

    public static final String HELP_CON_SUCCESSFACTOR_CLIENTID = "help_con_successfactor_clientID";

    public static final String HELP_CON_SUCCESSFACTOR_COMPANYNAME = "help_con_successfactor_companyName";

    public static final String HELP_CON_SUCCESSFACTOR_FUTUREOFFSET = "help_con_successfactor_futureOffset";

    public static final String HELP_CON_SUCCESSFACTOR_PASSWORD = "help_con_successfactor_password";

    public static final String HELP_CON_SUCCESSFACTOR_PICKLIST_MAPPING = "help_con_successfactor_picklist_mapping";

    public static final String HELP_CON_SUCCESSFACTOR_PRIVATEKEY = "help_con_successfactor_privateKey";

    public static final String HELP_CON_SUCCESSFACTOR_TERMINATIONOFFSET = "help_con_successfactor_terminationOffset";

    public static final String HELP_CON_SUCCESSFACTOR_USERNAME = "help_con_successfactor_userName";

    public static final String HELP_CON_SUCCESSFACTOR_VALIDATE_AGGREGATION_QUERY_FILTER = "help_con_successfactor_validate_aggregation_query_filter";

    /**
     * "successfactors_lms" sorts after every "successfactor_" key because '_' (0x5F) is lower than
     * 's' (0x73). The two prefixes are distinct groups even though one contains the other.
     */
    public static final String HELP_CON_SUCCESSFACTORS_LMS_AGGREGATE_INACTIVE_USERS = "help_con_successfactors_lms_aggregate_inactive_users";

    public static final String HELP_CON_SYBASE_DELETE_LOGIN_BY_DEFAULT = "help_con_sybase_delete_login_by_default";

    public static final String HELP_CON_TAM_HOST = "help_con_tam_host";

    public static final String HELP_CON_TAM_LMI_USER_NAME = "help_con_tam_lmi_user_name";

    public static final String HELP_CON_TAM_LMI_USER_PSW = "help_con_tam_lmi_user_psw";

    /**
     * The value ends in upper-case "ID" while the rest is lower case. The constant name alone does
     * not show which parts of a value keep their case, so copy the value exactly.
     */
    public static final String HELP_CON_TARGET_ID = "help_con_target_ID";

    public static final String HELP_CON_TEMPLATE_ATLASSIAN_DISPLAY_NAME = "help_con_template_atlassian_display_name";

    public static final String HELP_CON_TEMPLATE_ATLASSIAN_EMAIL_ADDRESS = "help_con_template_atlassian_email_address";

    public static final String HELP_CON_TEMPLATE_ATLASSIAN_GROUP_NAME = "help_con_template_atlassian_group_name";

    public static final String HELP_CON_TEMPLATE_ATLASSIAN_NAME = "help_con_template_atlassian_name";

    public static final String HELP_CON_TEMPLATE_ATLASSIAN_NOTIFICATION = "help_con_template_atlassian_notification";

    public static final String HELP_CON_TEMPLATE_ATLASSIAN_PASSWORD = "help_con_template_atlassian_password";

    public static final String HELP_CON_WORKFLOW_RSA_PIN_RESET_PIN = "help_con_workflow_rsa_pin_reset_PIN";

    public static final String HELP_CON_WORKFLOW_RSA_PIN_RESET_TOKEN = "help_con_workflow_rsa_pin_reset_Token";

    public static final String HELP_CON_XML_ACCOUNTELEMENT = "help_con_xml_accountElement";

    public static final String HELP_CON_XML_ATTRIBUTEDEFINITION = "help_con_xml_attributeDefinition";

    public static final String HELP_CON_XML_FILE = "help_con_xml_file";

    public static final String HELP_CON_XML_FILETRANSPORT = "help_con_xml_filetransport";

    public static final String HELP_CON_XML_GROUPELEMENT = "help_con_xml_groupElement";

    public static final String HELP_CON_XML_TRANSPORTHOST = "help_con_xml_transportHost";

    public static final String HELP_CON_XML_TRANSPORTPW = "help_con_xml_transportPw";

    public static final String HELP_CON_XML_TRANSPORTUSER = "help_con_xml_transportUser";

    public static final String HELP_CON_ZENDESK_AUTH_TYPE = "help_con_zendesk_auth_type";

    public static final String HELP_CON_ZENDESK_CLIENT_ID = "help_con_zendesk_client_id";

    public static final String HELP_CON_ZENDESK_CLIENT_SECRET = "help_con_zendesk_client_secret";

    public static final String HELP_CON_ZENDESK_FILTER_ATTRIBUTE_ACCOUNT = "help_con_zendesk_filter_attribute_account";

    public static final String HELP_CON_ZENDESK_GRANT_TYPE = "help_con_zendesk_grant_type";

    public static final String HELP_CON_ZENDESK_PAGE_SIZE = "help_con_zendesk_page_size";

    public static final String HELP_CON_ZENDESK_TOKEN_URL = "help_con_zendesk_token_url";

    public static final String HELP_CON_ZENDESK_URL = "help_con_zendesk_url";

    public static final String HELP_CON_ZENDESK_USER_EMAIL = "help_con_zendesk_user_email";

    public static final String HELP_CON_ZENDESK_USER_PASSWORD = "help_con_zendesk_user_password";

    public static final String HELP_CON_ZOOM_ACCOUNT_ID = "help_con_zoom_account_id";

    public static final String HELP_CON_ZOOM_AUTH_TYPE = "help_con_zoom_auth_type";

    public static final String HELP_CON_ZOOM_CLIENT_ID = "help_con_zoom_client_id";

    public static final String HELP_CON_ZOOM_CLIENT_SECRET = "help_con_zoom_client_secret";

    public static final String HELP_CON_ZOOM_GRANT_TYPE = "help_con_zoom_grant_type";

    public static final String HELP_CON_ZOOM_REFRESH_TOKEN = "help_con_zoom_refresh_token";

    public static final String HELP_CON_ZOOM_TOKEN_URL = "help_con_zoom_token_url";

    public static final String HELP_DELETED_OBJECTS_GRID_SELECT_AD_APPLICATION = "help_deleted_objects_grid_select_ad_application";

    public static final String HELP_ENABLE_ACCOUNT_UNLOCK = "help_enable_account_unlock";

    public static final String HELP_ENABLE_AUTH_LOCKOUT = "help_enable_auth_lockout";

    public static final String HELP_ENABLE_AUTH_QUESTION = "help_enable_auth_question";

    public static final String HELP_ENABLE_FORGOT_PASSWORD = "help_enable_forgot_password";

    public static final String HELP_ENABLE_SCOPING = "help_enable_scoping";

    /**
     * This value has a "con_" segment after "help_epic_", and
     * HELP_EPIC_PROV_POLICY_DEFAULTLINKEDTEMPLATEID's value has none. They are two separate keys,
     * not aliases, so one cannot stand in for the other.
     */
    public static final String HELP_EPIC_CON_PROV_POLICY_DEFAULTLINKEDTEMPLATEID = "help_epic_con_prov_policy_DefaultLinkedTemplateID";

    public static final String HELP_EPIC_PROV_POLICY_AUTHENTICATIONCONFIGURATIONID = "help_epic_prov_policy_AuthenticationConfigurationID";

    public static final String HELP_EPIC_PROV_POLICY_CONTACTCOMMENT = "help_epic_prov_policy_ContactComment";

    public static final String HELP_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_INDEX = "help_epic_prov_policy_CustomUserDictionary_index";

    public static final String HELP_EPIC_PROV_POLICY_CUSTOMUSERDICTIONARY_VALUE = "help_epic_prov_policy_CustomUserDictionary_value";

    /**
     * Pairs with HELP_EPIC_CON_PROV_POLICY_DEFAULTLINKEDTEMPLATEID. The constant names differ only
     * by "CON_", and so do the two values.
     */
    public static final String HELP_EPIC_PROV_POLICY_DEFAULTLINKEDTEMPLATEID = "help_epic_prov_policy_DefaultLinkedTemplateID";

    public static final String HELP_EPIC_PROV_POLICY_DEFAULTLOGINDEPT = "help_epic_prov_policy_DefaultLoginDept";

    public static final String HELP_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC1 = "help_epic_prov_policy_EmployeeDemographics_EmployeeDemographic1";

    public static final String HELP_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC2 = "help_epic_prov_policy_EmployeeDemographics_EmployeeDemographic2";

    public static final String HELP_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_EMPLOYEEDEMOGRAPHIC3 = "help_epic_prov_policy_EmployeeDemographics_EmployeeDemographic3";

    /**
     * "_Index" sorts after the three "_EmployeeDemographic" entries because 'I' (0x49) follows 'E'
     * (0x45). The trailing 1, 2 and 3 on those entries are part of their keys.
     */
    public static final String HELP_EPIC_PROV_POLICY_EMPLOYEEDEMOGRAPHICS_INDEX = "help_epic_prov_policy_EmployeeDemographics_Index";
}
