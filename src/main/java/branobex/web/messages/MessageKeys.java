package branobex.web.messages;

import branobex.tools.Untraced;

@Untraced
public interface MessageKeys {

    /**
     * These are compile-time constants, because every interface field is implicitly public static
     * final and each one is set from a string literal. The compiler copies the literal into every
     * class that reads the constant. Changing a value here therefore only reaches callers that are
     * recompiled against the new version.
     */
    public static final String HELP_CON_AIX_DIRECT_UMASK						=	"help_con_aix_direct_umask";

    public static final String HELP_CON_AIX_DIRECT_USERID						=	"help_con_aix_direct_userid";

    public static final String HELP_CON_AIX_DIRECT_USERNAME						=	"help_con_aix_direct_username";

    public static final String HELP_CON_AIX_DIRECT_USERS						=	"help_con_aix_direct_users";

    public static final String HELP_CON_AIX_GROUP								=	"help_con_aix_group";

    public static final String HELP_CON_APPLICATION_LIBRARY_CONFIGURATION 		= "help_con_application_library_configuration";

    /**
     * The capitals in the middle of this key are part of the key. Upper-casing gives the constant
     * name, but any lookup has to match the string as written. The next two Azure mail-contact
     * keys also mix cases.
     */
    public static final String HELP_CON_AZURE_DIRECTORY_ROLES_FILTER			=	"help_con_azure_Directory_Roles_Filter";

    public static final String HELP_CON_AZURE_MAIL_CONTACT_GOVERNANCE			=	"help_con_azure_Mail_Contact_Governance";

    /**
     * This key ends in lower-case "filter" while the key above ends in "Filter". The two keys do
     * not follow one casing pattern, so each has to be copied exactly.
     */
    public static final String HELP_CON_AZURE_MAIL_CONTACT_FILTER				= "help_con_azure_Mail_Contact_filter";

    public static final String HELP_CON_AZURE_CHANNEL_FILTER                    =   "help_con_azure_channel_filter";

    public static final String HELP_CON_AZURE_ENABLE_AZURE_PIM					=	"help_con_azure_enable_azure_pim";

    public static final String HELP_CON_AZURE_ENABLE_CAE						=	"help_con_azure_enable_cae";

    public static final String HELP_CON_AZURE_ENABLE_TEAMS_GOVERNANCE			=	"help_con_azure_enable_teams_governance";

    public static final String HELP_CON_AZURE_ENABLE_TEAMS_NOTIFICATIONS		=	"help_con_azure_enable_teams_notifications";

    public static final String HELP_CON_AZURE_GROUP_ADVANCED_FILTERS			=	"help_con_azure_group_advanced_filters";

    public static final String HELP_CON_AZURE_GROUP_FILTERS						=	"help_con_azure_group_filters";

    /**
     * "O365Group" and "b2cTenant" on the next key stay mixed case inside the string, while the
     * names are fully upper case.
     */
    public static final String HELP_CON_AZURE_MANAGE_O365GROUP					=	"help_con_azure_manage_O365Group";

    public static final String HELP_CON_AZURE_MANAGE_B2CTENANT					=	"help_con_azure_manage_b2cTenant";

    public static final String HELP_CON_AZURE_MANAGE_EXCHANGEONLINE				=	"help_con_azure_manage_exchangeonline";

    public static final String HELP_CON_AZURE_PAGE_SIZE						=	"help_con_azure_page_size";

    public static final String HELP_CON_AZURE_USER_ADVANCED_FILTERS				=	"help_con_azure_user_advanced_filters";

    public static final String HELP_CON_AZURE_USER_FILTERS						=	"help_con_azure_user_filters";

    public static final String HELP_CON_BUILDMAP	 							= 	"help_con_buildMap";

    public static final String HELP_CON_CERNER_SEARCH_FIRSTNAME					=	"help_con_cerner_search_firstName";

    public static final String HELP_CON_CERNER_SEARCH_LASTNAME					=	"help_con_cerner_search_lastName";

    public static final String HELP_CON_CERNER_TIMEOUT							=	"help_con_cerner_timeout";

    public static final String HELP_CON_CERNER_URL								=	"help_con_cerner_url";

    /**
     * The doubled "con" segment appears in the key strings of this whole Oracle cloud group.
     * Removing it from the name alone would break the name-equals-upper-cased-key pattern.
     * Removing it from the string alone would give a different key.
     */
    public static final String HELP_CON_CON_PROV_ORACLE_EPM_CLOUD_EMAIL					= "help_con_con_prov_oracle_epm_cloud_email";

    public static final String HELP_CON_CON_PROV_ORACLE_EPM_CLOUD_FIRSTNAME				= "help_con_con_prov_oracle_epm_cloud_firstname";

    public static final String HELP_CON_CON_PROV_ORACLE_EPM_CLOUD_LASTNAME				= "help_con_con_prov_oracle_epm_cloud_lastname";

    public static final String HELP_CON_CON_PROV_ORACLE_ERP_CLOUD_EMAIL					= "help_con_con_prov_oracle_erp_cloud_email";

    public static final String HELP_CON_CON_PROV_ORACLE_ERP_CLOUD_FIRSTNAME				= "help_con_con_prov_oracle_erp_cloud_firstname";

    public static final String HELP_CON_CON_PROV_ORACLE_ERP_CLOUD_LASTNAME				= "help_con_con_prov_oracle_erp_cloud_lastname";

    public static final String HELP_CON_CON_PROV_ORACLE_ERP_CLOUD_PERSON_NUMBER			= "help_con_con_prov_oracle_erp_cloud_person_number";

    public static final String HELP_CON_CON_PROV_ORACLE_ERP_CLOUD_USER_CATEGORY			= "help_con_con_prov_oracle_erp_cloud_user_category";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_ALL_SITES						= "help_con_conf_form_o365_sharepoint_online_All_Sites";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_AUTHENTICATION_ENDPOINT_URL	=  "help_con_conf_form_o365_sharepoint_online_authentication_endpoint_url";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_ID						=	"help_con_conf_form_o365_sharepoint_online_client_id";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_CLIENT_SECRET					=	"help_con_conf_form_o365_sharepoint_online_client_secret";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_IQSERVICE_HOST					= 	"help_con_conf_form_o365_sharepoint_online_iqservice_host";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_PAGESIZE						=	"help_con_conf_form_o365_sharepoint_online_pageSize";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SHAREPOINT_DOMAIN				= 	"help_con_conf_form_o365_sharepoint_online_sharepoint_domain";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SITE_URL_EXCLUSION			= 	"help_con_conf_form_o365_sharepoint_online_site_URL_Exclusion";

    public static final String HELP_CON_CONF_FORM_O365_SHAREPOINT_ONLINE_SITE_URL_INCLUSION			= 	"help_con_conf_form_o365_sharepoint_online_site_URL_Inclusion";

    /**
     * The plain Duo keys and the "duo_auth" keys are separate entries: host name, integration key
     * and secret key each exist once per family. Pick the one that matches the form field. Sharing
     * one constant between the two families would show one field's text on the other.
     */
    public static final String HELP_CON_DUO_API_HOST_NAME										=	"help_con_duo_api_host_name";

    public static final String HELP_CON_DUO_AUTH_API_HOST_NAME									=	"help_con_duo_auth_api_host_name";

    public static final String HELP_CON_DUO_AUTH_INTEGRATION_KEY								=	"help_con_duo_auth_integration_key";

    public static final String HELP_CON_DUO_AUTH_SECRET_KEY										=	"help_con_duo_auth_secret_key";

    public static final String HELP_CON_DUO_INTEGRATION_KEY										=	"help_con_duo_integration_key";

    public static final String HELP_CON_DUO_MANAGE_ADMINISTRATOR_USER_KEY						=	"help_con_duo_manage_administrator_user_key";

    public static final String HELP_CON_DUO_SECRET_KEY											=	"help_con_duo_secret_key";

    public static final String HELP_CON_EXCLUDE_INACTIVE										=	"help_con_exclude_inactive";

    public static final String HELP_CON_FIM_SYNCH_SERVICE_HOST									=	"help_con_fim_synch_service_host";

    public static final String HELP_CON_FIM_WEB_SERVICE_HOST									=	"help_con_fim_web_service_host";

    public static final String HELP_CON_FIM_WEB_SERVICE_PORT									=	"help_con_fim_web_service_port";

    /**
     * This key spells "AD_Forest" with a capital F, while the forest keys further down use
     * "AD_forest". Because the case differs, these two groups cannot be matched by one lower-case
     * prefix.
     */
    public static final String HELP_CON_FORM_AD_FOREST_RESOURCEFOREST							=	"help_con_form_AD_Forest_resourceForest";

    public static final String HELP_CON_FORM_AD_FOREST_SSL										=	"help_con_form_AD_Forest_ssl";

    public static final String HELP_CON_FORM_AD_AUTHENTICATIONTYPE							= 	"help_con_form_AD_authenticationtype";

    public static final String HELP_CON_FORM_AD_AUTO_PARTITIONING							= 	"help_con_form_AD_auto_partitioning";

    public static final String HELP_CON_FORM_AD_AUTO_PARTITIONING_COUNT					=	"help_con_form_AD_auto_partitioning_count";

    public static final String HELP_CON_FORM_AD_DISCOVER_DOMAINS							=	"help_con_form_AD_discover_domains";

    public static final String HELP_CON_FORM_AD_DOMAIN_CONF									=	"help_con_form_AD_domain_conf";

    public static final String HELP_CON_FORM_AD_DOMAIN_DOMAINDN							=	"help_con_form_AD_domain_domainDN";

    public static final String HELP_CON_FORM_AD_DOMAIN_FOREST_NAME							=	"help_con_form_AD_domain_forest_name";

    public static final String HELP_CON_FORM_AD_DOMAIN_NETBIOS								=	"help_con_form_AD_domain_netbios";

    public static final String HELP_CON_FORM_AD_DOMAIN_USER									=	"help_con_form_AD_domain_user";

    public static final String HELP_CON_FORM_AD_EXCHANGE_ACCOUNT_FOREST						=	"help_con_form_AD_exchange_account_forest";

    public static final String HELP_CON_FORM_AD_EXCHANGE_CONF								=	"help_con_form_AD_exchange_conf";

    public static final String HELP_CON_FORM_AD_EXCHANGE_FOREST								=	"help_con_form_AD_exchange_forest";

    public static final String HELP_CON_FORM_AD_EXCHANGE_HOST								=	"help_con_form_AD_exchange_host";

    public static final String HELP_CON_FORM_AD_EXCHANGE_TLS								=	"help_con_form_AD_exchange_tls";

    public static final String HELP_CON_FORM_AD_EXCHANGE_USER								=	"help_con_form_AD_exchange_user";

    /**
     * The lower-case "forest" here starts a different key family from the capital "Forest" keys
     * above, even though the upper-cased names share the prefix HELP_CON_FORM_AD_FOREST.
     */
    public static final String HELP_CON_FORM_AD_FOREST_CONF									=	"help_con_form_AD_forest_conf";

    public static final String HELP_CON_FORM_AD_FOREST_CONF_MANAGE_ALL_DOMAIN				=	"help_con_form_AD_forest_conf_manage_all_domain";

    public static final String HELP_CON_FORM_AD_GC											=	"help_con_form_AD_gc";

    public static final String HELP_CON_FORM_AD_GCFOREST_NAME								=	"help_con_form_AD_gcforest_name";

    public static final String HELP_CON_FORM_AD_GCUSER										=	"help_con_form_AD_gcuser";

    public static final String HELP_CON_FORM_AD_GROUP_ITERATE_SEARCH_FILTER					= 	"help_con_form_AD_group_iterate_search_filter";

    public static final String HELP_CON_FORM_AD_GROUP_MEMBER_FILTER_STRING					= 	"help_con_form_AD_group_member_filter_string";

    /**
     * The base key and its "_contact", "_gmsa" and "_updated" forms are four separate keys, one
     * per search kind. The iterate-search-filter and search-dn keys below follow the same split.
     * Each form field needs its own key.
     */
    public static final String HELP_CON_FORM_AD_GROUP_MEMBERSHIP_SEARCH_DN					=	"help_con_form_AD_group_membership_search_dn";

    public static final String HELP_CON_FORM_AD_GROUP_MEMBERSHIP_SEARCH_DN_CONTACT			=	"help_con_form_AD_group_membership_search_dn_contact";

    public static final String HELP_CON_FORM_AD_GROUP_MEMBERSHIP_SEARCH_DN_GMSA				=	"help_con_form_AD_group_membership_search_dn_gmsa";

    public static final String HELP_CON_FORM_AD_GROUP_MEMBERSHIP_SEARCH_DN_UPDATED			=	"help_con_form_AD_group_membership_search_dn_updated";

    public static final String HELP_CON_FORM_AD_ITERATE_SEARCH_FILTER						=	"help_con_form_AD_iterate_search_filter";

    public static final String HELP_CON_FORM_AD_ITERATE_SEARCH_FILTER_CONTACT				=	"help_con_form_AD_iterate_search_filter_contact";

    public static final String HELP_CON_FORM_AD_ITERATE_SEARCH_FILTER_GMSA					= 	"help_con_form_AD_iterate_search_filter_gmsa";

    public static final String HELP_CON_FORM_AD_ITERATE_SEARCH_FILTER_UPDATED				=	"help_con_form_AD_iterate_search_filter_updated";

    public static final String HELP_CON_FORM_AD_SEARCH_ACCOUNT								=	"help_con_form_AD_search_account";

    public static final String HELP_CON_FORM_AD_SEARCH_CONTACT								=	"help_con_form_AD_search_contact";

    public static final String HELP_CON_FORM_AD_SEARCH_DN									=	"help_con_form_AD_search_dn";

    public static final String HELP_CON_FORM_AD_SEARCH_DN_CONTACT							=	"help_con_form_AD_search_dn_contact";

    public static final String HELP_CON_FORM_AD_SEARCH_DN_GMSA								=	"help_con_form_AD_search_dn_gmsa";

    public static final String HELP_CON_FORM_AD_SEARCH_GMSA									=	"help_con_form_AD_search_gmsa";

    public static final String HELP_CON_FORM_AD_SEARCH_GROUP								=	"help_con_form_AD_search_group";

    public static final String HELP_CON_FORM_AD_SSL											=	"help_con_form_AD_ssl";

    /**
     * The AWSIAM keys and the AWS keys below are separate families. Password, path, group ID and
     * similar fields appear in both. For example, "help_con_form_AWSIAM_Password" and
     * "help_con_form_AWS_password" also differ in the case of "password".
     */
    public static final String HELP_CON_FORM_AWSIAM_ARN										=	"help_con_form_AWSIAM_Arn";

    public static final String HELP_CON_FORM_AWSIAM_CREATEDATE								=	"help_con_form_AWSIAM_CreateDate";

    public static final String HELP_CON_FORM_AWSIAM_GROUPID									=	"help_con_form_AWSIAM_GroupId";

    public static final String HELP_CON_FORM_AWSIAM_GROUPPERMISSIONS							=	"help_con_form_AWSIAM_GroupPermissions";

    public static final String HELP_CON_FORM_AWSIAM_GROUP_NAME								=	"help_con_form_AWSIAM_Group_name";

    public static final String HELP_CON_FORM_AWSIAM_MANAGEDPOLICIES							=	"help_con_form_AWSIAM_ManagedPolicies";

    public static final String HELP_CON_FORM_AWSIAM_PASSWORD								=	"help_con_form_AWSIAM_Password";

    public static final String HELP_CON_FORM_AWSIAM_PATH									=	"help_con_form_AWSIAM_Path";

    public static final String HELP_CON_FORM_AWSIAM_USER_NAME								=	"help_con_form_AWSIAM_user_name";

    public static final String HELP_CON_FORM_AWS_AWSMANAGEDPOLICIES							=	"help_con_form_AWS_AWSManagedPolicies";

    public static final String HELP_CON_FORM_AWS_ACCESSKEY									=	"help_con_form_AWS_AccessKey";

    public static final String HELP_CON_FORM_AWS_ACCOUNTID									=	"help_con_form_AWS_AccountId";

    public static final String HELP_CON_FORM_AWS_CONFIG_EXTERNALID							=	"help_con_form_AWS_Config_ExternalId";

    public static final String HELP_CON_FORM_AWS_CONFIG_MANAGEMENT_ACCOUNTID				=	"help_con_form_AWS_Config_Management_AccountId";

    public static final String HELP_CON_FORM_AWS_CONFIG_ROLE_NAME							=	"help_con_form_AWS_Config_Role_Name";

    /**
     * Keep this key string exactly as it is. The name is its upper-cased form, and any change to
     * the string produces a different key.
     */
    public static final String HELP_CON_FORM_AWS_CUSTOMEMANAGEDPOLICIES						= "help_con_form_AWS_CustomeManagedPolicies";

    public static final String HELP_CON_FORM_AWS_ENABLE_ACCESSKEYS							= 	"help_con_form_AWS_Enable_AccessKeys";

    public static final String HELP_CON_FORM_AWS_ENABLE_HTTPSCREDENTIALS					=	"help_con_form_AWS_Enable_HTTPSCredentials";

    public static final String HELP_CON_FORM_AWS_ENABLE_SSHKEYS								=	"help_con_form_AWS_Enable_SSHKeys";

    public static final String HELP_CON_FORM_AWS_EXCLUDE_AWS_ACCOUNTS						=	"help_con_form_AWS_Exclude_AWS_Accounts";

    public static final String HELP_CON_FORM_AWS_GROUPID									=	"help_con_form_AWS_GroupId";

    public static final String HELP_CON_FORM_AWS_GROUPNAME									=	"help_con_form_AWS_GroupName";

    public static final String HELP_CON_FORM_AWS_GROUP_ARN									=	"help_con_form_AWS_Group_ARN";

    public static final String HELP_CON_FORM_AWS_GROUP_ACCOUNTID							=	"help_con_form_AWS_Group_AccountId";

    public static final String HELP_CON_FORM_AWS_GROUP_CREATEDATE							=	"help_con_form_AWS_Group_CreateDate";

    public static final String HELP_CON_FORM_AWS_GROUP_PATH									=	"help_con_form_AWS_Group_Path";

    public static final String HELP_CON_FORM_AWS_INCLUDE_AWS_ACCOUNTS						=	"help_con_form_AWS_Include_AWS_Accounts";

    public static final String HELP_CON_FORM_AWS_INLINEPOLICIES								=	"help_con_form_AWS_InlinePolicies";

    public static final String HELP_CON_FORM_AWS_MANAGE_AWS_ACCOUNTS						=	"help_con_form_AWS_Manage_AWS_Accounts";

    public static final String HELP_CON_FORM_AWS_PAGE_SIZE									=	"help_con_form_AWS_Page_Size";

    public static final String HELP_CON_FORM_AWS_PASSWORDRESETREQUIRED						= 	"help_con_form_AWS_PasswordResetRequired";

    public static final String HELP_CON_FORM_AWS_PATH										=	"help_con_form_AWS_Path";

    public static final String HELP_CON_FORM_AWS_POLICY_ACCOUNTID							=	"help_con_form_AWS_Policy_AccountId";

    public static final String HELP_CON_FORM_AWS_POLICY_DESCRIPTION							=	"help_con_form_AWS_Policy_Description";

    public static final String HELP_CON_FORM_AWS_POLICY_DOCUMENT							=	"help_con_form_AWS_Policy_Document";

    public static final String HELP_CON_FORM_AWS_POLICY_NAME								=	"help_con_form_AWS_Policy_Name";

    public static final String HELP_CON_FORM_AWS_POLICY_PATH								=	"help_con_form_AWS_Policy_Path";

    public static final String HELP_CON_FORM_AWS_REGION										=	"help_con_form_AWS_Region";

    public static final String HELP_CON_FORM_AWS_ROLEID										=	"help_con_form_AWS_RoleId";

    public static final String HELP_CON_FORM_AWS_ROLENAME									=	"help_con_form_AWS_RoleName";

    public static final String HELP_CON_FORM_AWS_ROLE_ARN									=	"help_con_form_AWS_Role_ARN";

    public static final String HELP_CON_FORM_AWS_ROLE_ACCOUNTID								=	"help_con_form_AWS_Role_AccountId";

    public static final String HELP_CON_FORM_AWS_ROLE_CREATEDATE							=	"help_con_form_AWS_Role_CreateDate";

    public static final String HELP_CON_FORM_AWS_ROLE_MAXSESSIONDURATION					=	"help_con_form_AWS_Role_MaxSessionDuration";

    public static final String HELP_CON_FORM_AWS_ROLE_PATH									=	"help_con_form_AWS_Role_Path";

    public static final String HELP_CON_FORM_AWS_ROLE_TAGS									=	"help_con_form_AWS_Role_Tags";

    public static final String HELP_CON_FORM_AWS_ROLE_TRUST_POLICY_JSON						=	"help_con_form_AWS_Role_Trust_Policy_JSON";

    public static final String HELP_CON_FORM_AWS_USERNAME									=	"help_con_form_AWS_UserName";

    public static final String HELP_CON_FORM_AWS_PASSWORD									=	"help_con_form_AWS_password";

    /**
     * The "AzureAD" key and the "Azure" key on the next line are distinct strings and distinct
     * constants. They are not aliases, and changing one does not affect the other.
     */
    public static final String HELP_CON_FORM_AZUREAD_PIM_ACTIVE_AND_ELIGIBLE_ROLES_FILTER	=	"help_con_form_AzureAD_PIM_Active_and_Eligible_Roles_Filter";

    public static final String HELP_CON_FORM_AZURE_PIM_ACTIVE_AND_ELIGIBLE_ROLES_FILTER	=	"help_con_form_Azure_PIM_Active_and_Eligible_Roles_Filter";

    /**
     * The Cerner form keys use "Cerner" with a capital C, while the connector-level Cerner keys
     * above use lower-case "cerner". They belong to different families despite the shared word.
     */
    public static final String HELP_CON_FORM_CERNER_FIRSTNAME_PARTITIONS					=	"help_con_form_Cerner_FirstName_partitions";

    public static final String HELP_CON_FORM_CERNER_LASTNAME_PARTITIONS						=	"help_con_form_Cerner_LastName_partitions";

    public static final String HELP_CON_FORM_CERNER_PARTITIONSTMT							=	"help_con_form_Cerner_partitionstmt";

    public static final String HELP_CON_FORM_DOMAIN_CONN_PASSWORD							= 	"help_con_form_Domain_Conn_Password";

    public static final String HELP_CON_FORM_DOMAIN_CONN_PASSWORD_ENABLE					= 	"help_con_form_Domain_Conn_Password_Enable";

    /**
     * "DropBox" in these two keys and "Dropbox" in the URL key differ in case, so the three keys
     * share no single prefix string.
     */
    public static final String HELP_CON_FORM_DROPBOX_ACCESSTOKEN							=	"help_con_form_DropBox_accesstoken";

    public static final String HELP_CON_FORM_DROPBOX_PAGESIZE								=	"help_con_form_DropBox_pagesize";

    public static final String HELP_CON_FORM_DROPBOX_URL									= 	"help_con_form_Dropbox_url";

    /**
     * This key and the GAR keys that follow all sit under the mixed-case form prefix. Their names
     * only match their values when upper-cased.
     */
    public static final String HELP_CON_FORM_EMPLOYEE_CUSTOM_ATTRIBUTE						=	"help_con_form_Employee_custom_attribute";

    public static final String HELP_CON_FORM_GAR_ACCOUNT_FILTER								=	"help_con_form_GAR_account_filter";

    public static final String HELP_CON_FORM_GAR_CLIENT_ID									=	"help_con_form_GAR_client_ID";

    public static final String HELP_CON_FORM_GAR_CLIENT_SECRET								=	"help_con_form_GAR_client_secret";

    public static final String HELP_CON_FORM_GAR_DOMAIN_NAME								=	"help_con_form_GAR_domain_name";

    public static final String HELP_CON_FORM_GAR_EMAIL_PARTITIONS							=	"help_con_form_GAR_email_partitions";

    public static final String HELP_CON_FORM_GAR_FAMILY_NAME								=	"help_con_form_GAR_family_name";

    public static final String HELP_CON_FORM_GAR_FAMILY_NAME_PARTITIONS						=	"help_con_form_GAR_family_name_partitions";

    public static final String HELP_CON_FORM_GAR_GIVEN_NAME									=	"help_con_form_GAR_given_name";

    public static final String HELP_CON_FORM_GAR_GIVEN_NAME_PARTITIONS						=	"help_con_form_GAR_given_name_partitions";

    public static final String HELP_CON_FORM_GAR_GROUP_CONNECTIONS							=	"help_con_form_GAR_group_connections";

    public static final String HELP_CON_FORM_GAR_GROUP_DETAILS								=	"help_con_form_GAR_group_details";

    /**
     * Keep this key exactly as written, for the same reason as the other keys. The IAM role keys
     * around it form one group under "GAR_iamrole_".
     */
    public static final String HELP_CON_FORM_GAR_IAMROLE_DISCRIPTION						=	"help_con_form_GAR_iamrole_discription";

    public static final String HELP_CON_FORM_GAR_IAMROLE_INCLUDEDPERMISSIONS				=	"help_con_form_GAR_iamrole_includedPermissions";

    public static final String HELP_CON_FORM_GAR_IAMROLE_NAME								=	"help_con_form_GAR_iamrole_name";

    public static final String HELP_CON_FORM_GAR_IAMROLE_STAGE								=	"help_con_form_GAR_iamrole_stage";

    public static final String HELP_CON_FORM_GAR_IAMROLE_TITLE								=	"help_con_form_GAR_iamrole_title";

    public static final String HELP_CON_FORM_GAR_IMPERSONATING_USER_EMAIL					=	"help_con_form_GAR_impersonating_user_email";

    public static final String HELP_CON_FORM_GAR_ORGANIZATION_ID							=	"help_con_form_GAR_organization_id";

    /**
     * "partitionEnable" keeps its capital E inside the key. The name on this line is the
     * upper-cased form, like every other name in this interface.
     */
    public static final String HELP_CON_FORM_GAR_PARTITIONENABLE							=	"help_con_form_GAR_partitionEnable";

    public static final String HELP_CON_FORM_GAR_PASSWORD_USER								=	"help_con_form_GAR_password_user";

    public static final String HELP_CON_FORM_GAR_PRIMARY_GROUP_EMAIL						=	"help_con_form_GAR_primary_group_email";

    public static final String HELP_CON_FORM_GAR_PRIMARY_GROUP_NAME							=	"help_con_form_GAR_primary_group_name";

    public static final String HELP_CON_FORM_GAR_PRIMARY_USER_EMAIL							=	"help_con_form_GAR_primary_user_email";

    public static final String HELP_CON_FORM_GAR_REFRESH_TOKEN								=	"help_con_form_GAR_refresh_token";

    public static final String HELP_CON_FORM_GAR_ROLE_DESCRIPTION							=	"help_con_form_GAR_role_description";

    public static final String HELP_CON_FORM_GAR_ROLE_NAME									=	"help_con_form_GAR_role_name";

    public static final String HELP_CON_FORM_GAR_ROLE_PRIVILEGES							=	"help_con_form_GAR_role_privileges";

    public static final String HELP_CON_FORM_GAR_SCOPES										=	"help_con_form_GAR_scopes";

    public static final String HELP_CON_FORM_GAR_SERVICE_ACCOUNT_DISPLAY_NAME				=	"help_con_form_GAR_service_account_display_name";

}
