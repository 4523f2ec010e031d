package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field in an interface is implicitly public, static and final, so the modifiers written on
 * each line add nothing. Each value is a compile-time constant String, which Java inlines into
 * every class that reads it. A changed value therefore reaches other classes only when they are
 * recompiled, and a stale class keeps the old text. Renaming a field breaks callers at compile
 * time, but editing a value breaks nothing the compiler can see.
 */
@Untraced
public interface MessageKeys{


	/**
	 * Values in this group start with "con_form_" and a group segment. More keys with the same
	 * segment sit further down under a second "con_form_" heading, so search both places before
	 * adding or reusing one.
	 */
	public static final String CON_FORM_WORKDAY_URL = "con_form_workday_url";
	public static final String CON_FORM_WORKDAY_CONFIG = "con_form_workday_config";
	public static final String CON_FORM_WORKDAY_REST_CONFIG = "con_form_workday_rest_config";
	public static final String CON_FORM_WORKDAY_USERNAME = "con_form_workday_username";
	public static final String CON_FORM_WORKDAY_PASSWORD = "con_form_workday_password";
	/**
	 * This key and CON_FORM_WORKDAY_ACCOUNTS_TERMINATION_OFFSET below hold different values.
	 * Neither is derived from the other.
	 */
	public static final String CON_FORM_WORKDAY_PAST_TERMINATION_OFFSET = "con_form_workday_past_termination_offset";
	public static final String CON_FORM_WORKDAY_EFFECTIVE_OFFSET_DATE = "con_form_workday_effective_offset_date";
	public static final String CON_FORM_WORKDAY_EFFECTIVE_TIME_ZONE = "con_form_workday_effective_time_zone";
	public static final String CON_FORM_WORKDAY_FILTER_CRITERIA = "con_form_workday_filter_criteria";
	public static final String CON_FORM_WORKDAY_PAST_RESCINDED_OFFSET_DATE = "con_form_workday_past_rescinded_offset_date";
	public static final String CON_FORM_WORKDAY_UPDATE_USERINFO = "con_form_workday_update_userinfo";
	public static final String CON_FORM_WORKDAY_DONT_ALLOW_TERMINATED = "con_form_workday_dont_allow_terminated";
	public static final String CON_FORM_WORKDAY_PROV_ADMIN= "con_form_workday_prov_admin";
	public static final String CON_FORM_WORKDAY_PROV_PASS= "con_form_workday_prov_pass";
	public static final String  CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES ="con_form_workday_aggregate_rescinded_hires";
	public static final String  CON_FORM_WORKDAY_AGGREGATE_RESCINDED_HIRES_PAST ="con_form_workday_aggregate_rescinded_hires_past";

	public static final String  CON_FORM_WORKDAY_CUSTOM_TIMEOUT ="con_form_workday_custom_timeout";
	public static final String  CON_FORM_WORKDAY_CHUNK_SIZE ="con_form_workday_chunk_size";
	public static final String  CON_FORM_WORKDAY_GRANT_TYPE ="con_form_workday_grant_type";
	public static final String  CON_FORM_WORKDAY_AUTH_TYPE ="con_form_workday_auth_type";
	public static final String	CON_FORM_WORKDAY_GRANT_TYPE_REFRESH_TOKEN ="con_form_workday_grant_type_refresh_token";
	/**
	 * This value and the two after it keep mixed case ("clientId", "clientSecret",
	 * "refreshToken"), while their neighbours are all lower case. String equality is
	 * case-sensitive, so a lower-cased copy of these values would not match.
	 */
	public static final String  CON_FORM_WORKDAY_CLIENTID ="con_form_workday_clientId";
	public static final String  CON_FORM_WORKDAY_CLIENTSECRET ="con_form_workday_clientSecret";
	public static final String  CON_FORM_WORKDAY_REFRESHTOKEN ="con_form_workday_refreshToken";
	public static final String	CON_FORM_WORKDAY_TOKEN_ENDPOINT ="con_form_workday_token_endpoint";
	public static final String	CON_FORM_WORKDAY_REST_ENDPOINT ="con_form_workday_rest_endpoint";	
	public static final String	CON_FORM_WORKDAY_AUTH_TYPE_BASIC ="con_form_workday_auth_type_basic";
	public static final String	CON_FORM_WORKDAY_AUTH_TYPE_OAUTH2 ="con_form_workday_auth_type_oauth2";	
	public static final String  CON_FORM_WORKDAY_AUTH_ENDPOINT ="con_form_workday_auth_endpoint";


	/**
	 * In this group the _ERROR_MESSAGE_ entries are separate values from the field keys beside
	 * them. For example, CON_FORM_ZENDESK_ERROR_MESSAGE_PASSWORD is not
	 * CON_FORM_ZENDESK_USER_PASSWORD.
	 */
	public static final String CON_FORM_ZENDESK_URL ="con_form_zendesk_url";	
	public static final String CON_FORM_ZENDESK_TOKEN_URL = "con_form_zendesk_token_url";
	public static final String CON_FORM_ZENDESK_GRANT_TYPE_PASSWORD = "con_form_zendesk_grant_type_password";
	public static final String CON_FORM_ZENDESK_GRANT_TYPE = "con_form_zendesk_grant_type";
	public static final String CON_FORM_ZENDESK_AUTH_TYPE_OAUTH2 = "con_form_zendesk_auth_type_oauth2";
	public static final String CON_FORM_ZENDESK_AUTH_TYPE_BASIC = "con_form_zendesk_auth_type_basic";
	public static final String CON_FORM_ZENDESK_AUTH_TYPE = "con_form_zendesk_auth_type";
	public static final String CON_FORM_ZENDESK_CLIENT_SECRET = "con_form_zendesk_client_secret";
	public static final String CON_FORM_ZENDESK_CLIENT_ID = "con_form_zendesk_client_id";
	public static final String CON_FORM_ZENDESK_USER_EMAIL = "con_form_zendesk_user_email";
	public static final String CON_FORM_ZENDESK_USER_PASSWORD = "con_form_zendesk_user_password";
	public static final String CON_FORM_ZENDESK_FILTER_ATTRIBUTE_STRING ="con_form_zendesk_filter_attribute_string";
	public static final String CON_FORM_ZENDESK_FILTER_ATTRIBUTE_ACCOUNT = "con_form_zendesk_filter_attribute_account";
	public static final String CON_FORM_ZENDESK_CONNECTION_SETTINGS = "con_form_zendesk_connection_settings";
	public static final String CON_FORM_ZENDESK_PAGE_SIZE = "con_form_zendesk_page_size";	
	public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_PASSWORD = "con_form_zendesk_error_message_password";
	public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_CLIENT_SECRET = "con_form_zendesk_error_message_client_secret";
	public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_CLIENT_ID = "con_form_zendesk_error_message_client_id";
	public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_HOSTURL = "con_form_zendesk_error_message_hosturl";
	public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_TOKEN_URL = "con_form_zendesk_error_message_token_url";
	public static final String CON_FORM_ZENDESK_ERROR_MESSAGE_USEREMAIL = "con_form_zendesk_error_message_useremail";

	/**
	 * Each _NULL value differs from the key of the same name without that suffix. For example,
	 * CON_FORM_ZOOM_CLIENT_ID_NULL and CON_FORM_ZOOM_CLIENT_ID are two keys, and editing one
	 * leaves the other unchanged.
	 */
	public static final String CON_FORM_ZOOM_ACCOUNT_ID_NULL= "con_form_zoom_account_id_null";
	public static final String CON_FORM_ZOOM_CLIENT_SECRET_NULL= "con_form_zoom_client_secret_null";
	public static final String CON_FORM_ZOOM_CLIENT_ID_NULL= "con_form_zoom_client_id_null";
	public static final String CON_FORM_ZOOM_REFRESH_TOKEN_NULL= "con_form_zoom_refresh_token_null";
	public static final String CON_FORM_ZOOM_TOKEN_URL_NULL= "con_form_zoom_token_url_null";
	public static final String CON_FORM_ZOOM_API_KEY_NULL= "con_form_zoom_api_key_null";
	public static final String CON_FORM_ZOOM_API_SECRET_NULL= "con_form_zoom_api_secret_null";
	public static final String CON_FORM_ZOOM_PASSWORD= "con_form_zoom_password";
	public static final String CON_FORM_ZOOM_EMAIL = "con_form_zoom_email";
	public static final String CON_FORM_ZOOM_ACCOUNT_ID = "con_form_zoom_account_id";
	public static final String CON_FORM_ZOOM_ACCOUNT_URL = "con_form_zoom_account_url";
	public static final String CON_FORM_ZOOM_ACCOUNT_API_KEY = "con_form_zoom_account_api_key";
	public static final String CON_FORM_ZOOM_ACCOUNT_API_SECRET = "con_form_zoom_account_api_secret";
	public static final String CON_FORM_ZOOM_CLIENT_SECRET = "con_form_zoom_client_secret";
	public static final String CON_FORM_ZOOM_REFRESH_TOKEN = "con_form_zoom_refresh_token";
	public static final String CON_FORM_ZOOM_CLIENT_ID = "con_form_zoom_client_id";
	public static final String CON_FORM_ZOOM_TOKEN_URL = "con_form_zoom_token_url";
	public static final String CON_FORM_ZOOM_ACCOUNT_CONFIG = "con_form_zoom_account_config";
	public static final String CON_FORM_ZOOM_INCLUDE_PENDING_USERS = "con_form_zoom_include_pending_users";
	public static final String CON_FORM_ZOOM_API_TOKEN = "con_form_zoom_api_token";
	public static final String CON_FORM_ZOOM_PAGE_SIZE = "con_form_zoom_page_size";	
	public static final String CON_FORM_ZOOM_ACTION = "con_form_zoom_action";
	public static final String CON_FORM_ZOOM_DELETE_TRANSFER_WHITEBOARD = "con_form_zoom_delete_transfer_whiteboard";
	public static final String CON_FORM_ZOOM_DELETE_TRANSFER_WEBINAR= "con_form_zoom_delete_transfer_webinar";
	public static final String CON_FORM_ZOOM_DELETE_TRANSFER_RECORDING= "con_form_zoom_delete_transfer_recording";
	public static final String CON_FORM_ZOOM_DELETE_TRANSFER_MEETING = "con_form_zoom_delete_transfer_meeting";
	public static final String CON_FORM_ZOOM_DELETE_TRANSFER_EMAIL = "con_form_zoom_delete_transfer_email";
	public static final String CON_FORM_ZOOM_DELETE_TRANSFER_DATA = "con_form_zoom_delete_transfer_data";
	public static final String CON_FORM_ZOOM_INCLUDE_INACTIVE_USERS = "con_form_zoom_include_inactive_users";
	public static final String CON_FORM_ZOOM_USER_TYPE = "con_form_zoom_user_type";	
	public static final String CON_FORM_ZOOM_FILTERS = "con_form_zoom_filters";
	public static final String CON_FORM_ZOOM_LAST_NAME = "con_form_zoom_last_name";
	public static final String CON_FORM_ZOOM_FIRST_NAME = "con_form_zoom_first_name";
	public static final String CON_FORM_ZOOM_AUTH_TYPE = "con_form_zoom_auth_type";
	public static final String CON_FORM_ZOOM_CONNECTION_TIMEOUT = "con_form_zoom_connection_timeout";
	public static final String CON_FORM_ZOOM_GRANT_TYPE_ACCOUNT_CREDENTIALS = "con_form_zoom_grant_type_account_credentials";
	public static final String CON_FORM_ZOOM_GRANT_TYPE_REFRESH_TOKEN = "con_form_zoom_grant_type_refresh_token";
	public static final String CON_FORM_ZOOM_GRANT_TYPE = "con_form_zoom_grant_type";
	public static final String CON_FORM_ZOOM_OAUTH2 = "con_form_zoom_oauth2";

	/**
	 * From here the values start with "con_help_" instead of "con_form_". A help key and a form
	 * key for a similar setting are separate strings, and no code here builds one from the other.
	 */
	public static final String CON_HELP_CLOUD_USER = "con_help_cloud_user";
	public static final String CON_HELP_CLOUD_PASSWORD = "con_help_cloud_password";
	public static final String CON_HELP_CLOUD_HOST = "con_help_cloud_host";
	public static final String CON_HELP_CLOUD_PORT = "con_help_cloud_port";
	/**
	 * "sslOpts" keeps an upper-case letter inside the value, unlike the other keys of this group.
	 */
	public static final String CON_HELP_CLOUD_SSLOPTS = "con_help_cloud_sslOpts";
	public static final String CON_HELP_CLOUD_TIMEOUT = "con_help_cloud_timeout";
	public static final String CON_HELP_CLOUD_BLOCK_SIZE = "con_help_cloud_block_size";

	public static final String CON_HELP_SALESFORCE_URL = "con_help_salesforce_url";
	public static final String CON_HELP_SALESFORCE_USER = "con_help_salesforce_user";
	public static final String CON_HELP_SALESFORCE_PASSWORD = "con_help_salesforce_password";
	/**
	 * This value and the two after it keep mixed case ("isActive", "SearchStringForUser",
	 * "SearchStringForProfile"). Copy them exactly.
	 */
	public static final String CON_HELP_SALESFORCE_ISACTIVE = "con_help_salesforce_isActive";
	public static final String CON_HELP_SALESFORCE_SEARCHSTRINGFORUSER = "con_help_salesforce_SearchStringForUser";
	public static final String CON_HELP_SALESFORCE_SEARCHSTRINGFORPROFILE = "con_help_salesforce_SearchStringForProfile";

	public static final String CON_HELP_BOX_PUBLIC_KEY_ID = "con_help_box_public_key_id";
	/**
	 * Within this group, casing differs from value to value. "ClientSecret", "RefreshToken",
	 * "ClientId", "PageSize" and "AccessToken" are mixed case, while "public_key_id" and
	 * "enterprise_id" are lower case with underscores. No single casing rule produces all seven
	 * values.
	 */
	public static final String CON_HELP_BOX_CLIENTSECRET = "con_help_box_ClientSecret";
	public static final String CON_HELP_BOX_REFRESHTOKEN = "con_help_box_RefreshToken";
	public static final String CON_HELP_BOX_ENTERPRISE_ID = "con_help_box_enterprise_id";
	public static final String CON_HELP_BOX_CLIENTID = "con_help_box_ClientId";
	public static final String CON_HELP_BOX_PAGESIZE = "con_help_box_PageSize";
	public static final String CON_HELP_BOX_ACCESSTOKEN = "con_help_box_AccessToken";

	/**
	 * This value has no group segment, while CON_HELP_JDBC_PROVISIONRULETYPE below carries one.
	 * They are two different keys.
	 */
	public static final String CON_HELP_PROVISIONRULETYPE = "con_help_provisionRuleType";

	public static final String CON_HELP_JDBC_PROVISION = "con_help_jdbc_provision";
	public static final String CON_HELP_JDBC_OPERATION_PROVISIONING = "con_help_jdbc_operation_provisioning";
	public static final String CON_HELP_JDBC_PROVISIONRULETYPE = "con_help_jdbc_provisionRuleType";

	public static final String CON_HELP_SAP_PROVISION = "con_help_sap_provision";
	public static final String CON_HELP_SAP_OPERATION_PROVISIONING = "con_help_sap_operation_provisioning";
	public static final String CON_HELP_SAP_CREATE_OPERATION_PROVISIONING = "con_help_sap_create_operation_provisioning";
	public static final String CON_HELP_SAP_MODIFY_OPERATION_PROVISIONING = "con_help_sap_modify_operation_provisioning";
	public static final String CON_HELP_SAP_ENABLE_OPERATION_PROVISIONING = "con_help_sap_enable_operation_provisioning";
	public static final String CON_HELP_SAP_DISABLE_OPERATION_PROVISIONING = "con_help_sap_disable_operation_provisioning";
	public static final String CON_HELP_SAP_DELETE_OPERATION_PROVISIONING = "con_help_sap_delete_operation_provisioning";
	public static final String CON_HELP_SAP_PORTAL_ACCOUNT_FILTERSTRING = "con_help_sap_portal_account_filterString";
	public static final String CON_HELP_SAP_PORTAL_GROUP_FILTERSTRING = "con_help_sap_portal_group_filterString";
	public static final String CON_HELP_SAP_PORTAL_SOAP_URL = "con_help_sap_portal_soap_url";
	public static final String CON_HELP_SAP_PORTAL_SOAP_USER = "con_help_sap_portal_soap_user";

	public static final String CON_HELP_DELIMITED_FILE = "con_help_delimited_file";
	/**
	 * The value sits on the following line. It is still one literal and one constant, and the line
	 * break is layout only.
	 */
	public static final String CON_HELP_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PASSPHRASE = 
		"con_help_delimited_fileTransportSFTP_authentication_passphrase";
	public static final String CON_HELP_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION_PRIVATEKEYFILEPATH = 
		"con_help_delimited_fileTransportSFTP_authentication_privateKeyFilePath";	
	public static final String CON_HELP_DELIMITED_FILTERSTRING = "con_help_delimited_filterString";
	public static final String CON_HELP_DELIMITED_FILTEREMPTY = "con_help_delimited_filterEmpty";
	public static final String CON_HELP_DELIMITED_REGEXP = "con_help_delimited_regexp";
	public static final String CON_HELP_DELIMITED_TRANSFORMATION = "con_help_delimited_transformation";
	public static final String CON_HELP_DELIMITED_PARTITIONOBJECTCOUNT = "con_help_delimited_partitionObjectCount";
	public static final String CON_HELP_DELIMITED_MERGEROWS = "con_help_delimited_mergeRows";
	public static final String CON_HELP_DELIMITED_PARTITIONCONFIG = "con_help_delimited_partitionConfig";
	public static final String CON_HELP_DELIMITED_DELIMITER = "con_help_delimited_delimiter";
	public static final String CON_HELP_DELIMITED_COLUMNS = "con_help_delimited_columns";
	public static final String CON_HELP_DELIMITED_HASHEADER = "con_help_delimited_hasHeader";
	public static final String CON_HELP_DELIMITED_STOPONWRONGLENGTH = "con_help_delimited_stopOnWrongLength";
	public static final String CON_HELP_DELIMITED_BUILDMAP = "con_help_delimited_buildMap";
	public static final String CON_HELP_DELIMITED_INDEXCOLUMN = "con_help_delimited_indexColumn";
	public static final String CON_HELP_DELIMITED_SORTEDINDEXCOLUMN = "con_help_delimited_sortedIndexColumn";
	public static final String CON_HELP_DELIMITED_COMMENTCHAR = "con_help_delimited_commentChar";
	public static final String CON_HELP_DELIMITED_SKIPLINES = "con_help_delimited_skipLines";
	public static final String CON_HELP_DELIMITED_ENCODING = "con_help_delimited_encoding";
	public static final String CON_HELP_DELIMITED_METHOD = "con_help_delimited_method";
	public static final String CON_HELP_DELIMITED_TRANSPORTHOST = "con_help_delimited_transportHost";
	public static final String CON_HELP_DELIMITED_TRANSPORTPORT = "con_help_delimited_transportPort";
	public static final String CON_HELP_DELIMITED_TRANSPORTUSER = "con_help_delimited_transportUser";
	public static final String CON_HELP_DELIMITED_TRANSPORTPW = "con_help_delimited_transportPw";	
	public static final String CON_HELP_DELIMITED_FILETRANSPORT = "con_help_delimited_filetransport";
	public static final String CON_HELP_DELIMITED_FILETRANSPORTSFTP_AUTHENTICATION = 
		"con_help_delimited_fileTransportSFTP_authentication";
	public static final String CON_HELP_DELIMITED_FILETRANSPORT_FTPS_AUTHENTICATION = 
		"con_help_delimited_fileTransport_FTPS_authentication";
	public static final String CON_HELP_DELIMITED_FILETRANSPORT_FTPS_CLIENT_CERTIFICATE_PASSPHRASE = 
		"con_help_delimited_fileTransport_FTPS_client_certificate_passphrase";
	public static final String CON_HELP_DELIMITED_FILETRANSPORT_FTPS_CLIENT_CERTIFICATE_FILE_PATH = 
		"con_help_delimited_fileTransport_FTPS_client_certificate_file_path";
	public static final String CON_HELP_DELIMITED_MERGECOLUMNS = "con_help_delimited_mergeColumns";
	public static final String CON_HELP_DELIMITED_MERGE_CASE_INSENSITIVE = "con_help_delimited_merge_case_insensitive";
	public static final String CON_HELP_DELIMITED_MERGEMAPS = "con_help_delimited_mergeMaps";
	public static final String CON_HELP_DELIMITED_PREITERATE = "con_help_delimited_preIterate";
	public static final String CON_HELP_DELIMITED_POSTITERATE = "con_help_delimited_postIterate";

	/**
	 * The group segment "TAM" is upper case inside every value of this group.
	 */
	public static final String CON_HELP_TAM_CONFIG_URL = "con_help_TAM_config_url";
	public static final String CON_HELP_TAM_ADMIN = "con_help_TAM_admin";
	public static final String CON_HELP_TAM_ADMIN_PASSWORD = "con_help_TAM_admin_password";
	public static final String CON_HELP_TAM_DOMAIN = "con_help_TAM_domain";
	public static final String CON_HELP_TAM_AUTH_TYPE = "con_help_TAM_auth_type";

	/**
	 * Sibling values in this group differ in case. The first has "GECentricity", the next two have
	 * "gecentricity", and their last segments also differ ("url", "UserName", "password"). No
	 * common prefix string matches all three.
	 */
	public static final String CON_HELP_GECENTRICITY_URL = "con_help_GECentricity_url";
	public static final String CON_HELP_GECENTRICITY_USERNAME = "con_help_gecentricity_UserName";
	public static final String CON_HELP_GECENTRICITY_PASSWORD = "con_help_gecentricity_password";

	public static final String CON_HELP_CYBERARK_FILE = "con_help_CyberArk_file";

	/**
	 * These fields are written without spaces around "=". That is formatting only, and the values
	 * follow the same "con_form_" pattern as above.
	 */
	public static final String CON_FORM_XML_FILE="con_form_xml_file";
	public static final String CON_FORM_XML_DATAFILE="con_form_xml_dataFile";
	public static final String CON_FORM_XML_TRANSPORT="con_form_xml_transport";
	public static final String CON_FORM_XML_TRANSPORTHOST="con_form_xml_transportHost";
	public static final String CON_FORM_XML_TRANSPORTUSER="con_form_xml_transportUser";
	public static final String CON_FORM_XML_TRANSPORTPW="con_form_xml_transportPw";
	public static final String CON_FORM_XML_FILETRANSPORT = "con_form_xml_fileTransport";
	public static final String CON_FORM_XML_FILETRANSPORTLOCAL = "con_form_xml_fileTransportLocal";
	public static final String CON_FORM_XML_FILETRANSPORTSCP = "con_form_xml_fileTransportSCP";
	public static final String CON_FORM_XML_FILETRANSPORTFTP = "con_form_xml_fileTransportFTP";
	public static final String CON_FORM_XML_ACCOUNTELEMENT = "con_form_xml_accountElement";
	public static final String CON_FORM_XML_GROUPELEMENT = "con_form_xml_groupElement";
	public static final String CON_FORM_XML_ATTRIBUTEDEFINITION = "con_form_xml_attributeDefinition";
	public static final String CON_FORM_XML_SECTION_FILE = "con_form_xml_section_file";


	/**
	 * This is the second group of keys with the "con_form_workday_" prefix. Check the group near
	 * the top before adding one here, since a duplicate value would compile without complaint.
	 */
	public static final String CON_FORM_WORKDAY_INTEGRATION_FIELD= "con_form_workday_integration_field";
	public static final String CON_FORM_WORKDAY_INTEGRATION_FIELD_OVERRIDE_SERVICE= "con_form_workday_integration_field_override_service";
	/**
	 * The value is spelled letter for letter like the field name. Change both or neither.
	 */
	public static final String CON_FORM_WORKDAY_INTEGRATION_SYSTEN_ID= "con_form_workday_integration_systen_id";

	public static final String CON_FORM_WORKDAY_ORGANIZATION_REFERENCE_ID= "con_form_workday_organization_reference_id";
	public static final String CON_FORM_WORKDAY_ENABLE_REST_CONFIG = "con_form_workday_enable_rest_config";

	/**
	 * From here every value carries an "_accounts_" segment. Such a key never equals its
	 * counterpart without that segment; for example, CON_FORM_WORKDAY_ACCOUNTS_URL and
	 * CON_FORM_WORKDAY_URL are different strings.
	 */
	public static final String CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_TYPE = "con_form_workday_accounts_organization_type";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_WORKERTYPE = "con_form_workday_accounts_workertype";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_TERMINATION_OFFSET = "con_form_workday_accounts_termination_offset";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_PAGE_SIZE = "con_form_workday_accounts_page_size";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_FILENUMBER = "con_form_workday_accounts_filenumber";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_URL = "con_form_workday_accounts_url";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_USERNAME = "con_form_workday_accounts_username";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_PASSWORD = "con_form_workday_accounts_password";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_REST_ENDPOINT = "con_form_workday_accounts_rest_endpoint";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_CUSTOM_TIMEOUT = "con_form_workday_accounts_custom_timeout";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE_REFRESH_TOKEN = "con_form_workday_accounts_grant_type_refresh_token";
	/**
	 * The value keeps the mixed case "refreshToken", matching CON_FORM_WORKDAY_REFRESHTOKEN above
	 * except for the "_accounts_" segment.
	 */
	public static final String CON_FORM_WORKDAY_ACCOUNTS_REFRESHTOKEN = "con_form_workday_accounts_refreshToken";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_GRANT_TYPE = "con_form_workday_accounts_grant_type";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_TOKEN_ENDPOINT = "con_form_workday_accounts_token_endpoint";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET = "con_form_workday_accounts_future_offset";
	/**
	 * The value ends in "_Input" with an upper-case letter, so it differs from
	 * CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET by more than a suffix.
	 */
	public static final String CON_FORM_WORKDAY_ACCOUNTS_FUTURE_OFFSET_INPUT = "con_form_workday_accounts_future_offset_Input";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_FETCH_ACCOUNTS_BY_ORGANIZATION = "con_form_workday_accounts_fetch_accounts_by_organization";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_FILTER_TYPE = "con_form_workday_accounts_organization_filter_type";
	public static final String CON_FORM_WORKDAY_ACCOUNTS_ORGANIZATION_REFERENCE = "con_form_workday_accounts_organization_reference";


}
