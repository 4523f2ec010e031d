package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field of an interface is implicitly public static final, and each one here is a
 * compile-time String constant. Classes that use them get the literal copied into their own class
 * files when compiled. Changing a value therefore reaches a caller only after that caller is
 * recompiled; until then it keeps looking up the old text. Each value is the constant's name in
 * lower case, for example REPT_WORKITEMS_TITLE holds "rept_workitems_title". Keep that pattern so
 * a key can be found from its name.
 */
@Untraced
public interface MessageKeys {

    //////////////////////////////////////////////////////////////////////
    //
    // Report work items
    //
    //////////////////////////////////////////////////////////////////////

    String REPT_WORKITEMS_TITLE = "rept_workitems_title";
    String REPT_WORKITEMS_COL_ESCALATIONS = "rept_workitems_col_escalations";
    String REPT_WORKITEMS_COL_EXPIRATION = "rept_workitems_col_expiration";
    String REPT_WORKITEMS_COL_ID = "rept_workitems_col_id";
    String REPT_WORKITEMS_COL_LEVEL = "rept_workitems_col_level";
    String REPT_WORKITEMS_COL_NAME = "rept_workitems_col_name";
    String REPT_WORKITEMS_COL_OWNER = "rept_workitems_col_owner";
    String REPT_WORKITEMS_COL_REMINDERS = "rept_workitems_col_reminders";
    String REPT_WORKITEMS_COL_REQUESTER = "rept_workitems_col_requester";
    String REPT_WORKITEMS_COL_STATE = "rept_workitems_col_state";
    String REPT_WORKITEMS_COL_STATUS = "rept_workitems_col_status";
    String REPT_WORKITEMS_COL_TYPE = "rept_workitems_col_type";

    /**
     * The ARCH keys cover several of the same fields as the COL keys above (level, owner,
     * requester, state, status, type), but every value is a distinct string. Changing the text
     * behind one set leaves the matching entry in the other set as it was.
     */
    String REPT_WORKITEMS_ARCH_TITLE = "rept_workitems_arch_title";
    String REPT_WORKITEMS_ARCH_LABEL_LAST_UPDATE = "rept_workitems_arch_label_last_update";
    String REPT_WORKITEMS_ARCH_LABEL_LEVEL = "rept_workitems_arch_label_level";
    String REPT_WORKITEMS_ARCH_LABEL_NOTIFICATIONS_SENT = "rept_workitems_arch_label_notifications_sent";
    String REPT_WORKITEMS_ARCH_LABEL_OWNER = "rept_workitems_arch_label_owner";
    String REPT_WORKITEMS_ARCH_LABEL_REQUESTER = "rept_workitems_arch_label_requester";
    String REPT_WORKITEMS_ARCH_LABEL_STATE = "rept_workitems_arch_label_state";
    String REPT_WORKITEMS_ARCH_LABEL_STATUS = "rept_workitems_arch_label_status";
    String REPT_WORKITEMS_ARCH_LABEL_TYPE = "rept_workitems_arch_label_type";
    String REPT_WORKITEMS_ARCH_LABEL_WORK_ITEM_DESCRIPTION = "rept_workitems_arch_label_work_item_description";
    String REPT_WORKITEMS_ARCH_LABEL_WORK_ITEM_ID = "rept_workitems_arch_label_work_item_id";
    
    //////////////////////////////////////////////////////////////////////
    //
    // Requests
    //
    //////////////////////////////////////////////////////////////////////

    String REQ_HAS_NO_DEF = "req_has_no_def";
    String REQUEST = "request";
    String REQUEST_BEAN_ACCOUNT = "request_bean_account";
    String REQUEST_BEAN_APPLICATION = "request_bean_application";
    String REQUEST_BEAN_APPROVAL_STATUS = "request_bean_approval_status";
    String REQUEST_BEAN_COMMENTS = "request_bean_comments";
    String REQUEST_BEAN_COMPILATION_STATUS = "request_bean_compilation_status";
    String REQUEST_BEAN_ENTITLEMENT = "request_bean_entitlement";
    String REQUEST_BEAN_IDENTITY = "request_bean_identity";
    String REQUEST_BEAN_IIQ = "request_bean_iiq";
    String REQUEST_BEAN_INSTANCE = "request_bean_instance";
    String REQUEST_BEAN_MANUAL = "request_bean_manual";
    String REQUEST_BEAN_OPERATION = "request_bean_operation";
    String REQUEST_BEAN_PROVISIONING_STATUS = "request_bean_provisioning_status";
    String REQUEST_BEAN_ROLE = "request_bean_role";
    String REQUEST_BEAN_VALUE = "request_bean_value";
    String REQUEST_BY = "request_by";
    String REQUEST_DETAILS = "request_details";
    String REQUEST_LIST = "request_list";
    String REQUEST_NAME_NATIVE_IDENTITY_CHANGE_PROPAGATION = "request_name_native_identity_change_propagation";
    String REQUEST_NAME_NATIVE_IDENTITY_CHANGE_PROPAGATION_PARTITIONED = "request_name_native_identity_change_propagation_partitioned";
    String REQUEST_PRIORITY = "request_priority";
    String REQUEST_TYPE_ACCESS_REQUEST = "request_type_access_request";
    String REQUEST_TYPE_ACCOUNTS_REQUEST = "request_type_accounts_request";
    String REQUEST_TYPE_ATTRIBUTE_SYNC = "request_type_attribute_sync";
    String REQUEST_TYPE_ENTITLEMENTS_REQUEST = "request_type_entitlements_request";
    String REQUEST_TYPE_EXPIRE_PASSWORD = "request_type_expire_password";
    String REQUEST_TYPE_FORGOT_PASSWORD = "request_type_forgot_password";
    String REQUEST_TYPE_IDENTITY_CREATE_REQUEST = "request_type_identity_create_request";
    String REQUEST_TYPE_IDENTITY_EDIT_REQUEST = "request_type_identity_edit_request";
    String REQUEST_TYPE_PAM = "request_type_pam";
    String REQUEST_TYPE_PAM_REQUEST = "request_type_pam_request";
    String REQUEST_TYPE_PASSWORDS_REQUEST = "request_type_passwords_request";
    String REQUEST_TYPE_REGISTRATION = "request_type_registration";
    String REQUEST_TYPE_ROLES_REQUEST = "request_type_roles_request";
    /**
     * This value keeps camel case ("requestedDate") rather than following the
     * lowercase-with-underscores pattern. It cannot be rebuilt by lowercasing the constant name,
     * so copy it exactly wherever the same key is needed.
     */
    String REQUESTEDDATE = "requestedDate";
    String REQUESTED_BY = "requested_by";
    String REQUIRE_PASSWORD_CHANGE = "require_password_change";  
    String REQUIRED = "required";
    String RESET_ERR_GENERIC = "reset_err_generic";
    String RESET_ERR_MAX_FAILED_ATTEMPTS_REACHED = "reset_err_max_failed_attempts_reached";
    String RESET_ERR_NO_SMS_PHONE = "reset_err_no_sms_phone";
    String RESET_ERR_USER_NOT_FOUND = "reset_err_user_not_found";
    String RESET_FILTER = "reset_filter";
    String RESET_PASSWORD_FOR = "reset_password_for";
    String RESET_PASSWORD_WAIT_MESSAGE = "reset_password_wait_message";
    String RESOURCE = "resource";
    @MobileMessage String RESOURCE_OBJECT_OP_CREATE = "resource_object_op_create";
    @MobileMessage String RESOURCE_OBJECT_OP_DELETE = "resource_object_op_delete";
    @MobileMessage String RESOURCE_OBJECT_OP_DISABLE = "resource_object_op_disable";
    @MobileMessage String RESOURCE_OBJECT_OP_ENABLE = "resource_object_op_enable";
    @MobileMessage String RESOURCE_OBJECT_OP_LOCK = "resource_object_op_lock";
    @MobileMessage String RESOURCE_OBJECT_OP_MODIFY = "resource_object_op_modify";
    @MobileMessage String RESOURCE_OBJECT_OP_SET = "resource_object_op_set";
    @MobileMessage String RESOURCE_OBJECT_OP_UNLOCK = "resource_object_op_unlock";
    String RESPONSE_TO_CERT_AGE = "response_to_cert_age";
    String RESULT = "result";     
    String RETRY_COUNT = "retry_count";     
    String REVOKE_DELEGATION_CONFIRMATION = "revoke_delegation_confirmation";
    String REVOKE_DELEGATION_UNKNOWN_ASSIGNEE = "revoke_delegation_unknown_assignee";
    String REVOKE_ENTITY_DELEGATION_CONFIRMATION = "revoke_entity_delegation_confirmation";
    String REVOKED = "revoked";

    /**
     * Most names in this section come in pairs, RIGHT_X and RIGHT_DESC_X, for example
     * RIGHT_EDIT_SCRIPTS ("right_edit_scripts") and RIGHT_DESC_EDIT_SCRIPTS
     * ("right_desc_edit_scripts"). The two values are separate keys, and RIGHT_EDIT_SCRIPTS_ERROR
     * is a third one. Editing one of them never changes the others.
     */
    String RIGHT = "right";
    String RIGHT_APPLICATION_STATUS_REPORT = "right_application_status_report";
    String RIGHT_CAPABILITIES_REPORT = "right_capabilities_report";   
    String RIGHT_CERT_CAMPAIGNS_WIDGET = "right_cert_campaigns_widget";
    String RIGHT_CREATE_PAM_CONTAINER = "right_create_pam_container";        
    String RIGHT_CREATE_SCIM_ACCOUNT = "right_create_scim_account";        
    String RIGHT_CREATE_SCIM_ALERT = "right_create_scim_alert";        
    String RIGHT_CREATE_SCIM_USER = "right_create_scim_user";         
    String RIGHT_DELETE_SCIM_ACCOUNT = "right_delete_scim_account";        
    String RIGHT_DELETE_SCIM_USER = "right_delete_scim_user";
    String RIGHT_DESC_APPLICATION_STATUS_REPORT = "right_desc_application_status_report";
    String RIGHT_DESC_CAPABILITIES_REPORT = "right_desc_capabilities_report";  
    String RIGHT_DESC_CERT_CAMPAIGNS_WIDGET = "right_desc_cert_campaigns_widget";   
    String RIGHT_DESC_CREATE_PAM_CONTAINER = "right_desc_create_pam_container";      
    String RIGHT_DESC_CREATE_SCIM_ACCOUNT = "right_desc_create_scim_account";
    String RIGHT_DESC_CREATE_SCIM_ALERT = "right_desc_create_scim_alert";
    String RIGHT_DESC_CREATE_SCIM_USER = "right_desc_create_scim_user";
    String RIGHT_DESC_DELETE_SCIM_ACCOUNT = "right_desc_delete_scim_account";
    String RIGHT_DESC_DELETE_SCIM_USER = "right_desc_delete_scim_user";
    String RIGHT_DESC_EDIT_SCRIPTS = "right_desc_edit_scripts";
    String RIGHT_DESC_EXPORT_IDENTITY_ACCESS_HISTORY = "right_desc_export_identity_access_history";
    String RIGHT_DESC_FULL_ACCESS_ACCESSHISTORY_CONFIGURATION = "right_desc_full_access_accesshistory_configuration";
    String RIGHT_DESC_FULL_ACCESS_ALERT_DEFINITION = "right_desc_full_access_alert_definition";
    String RIGHT_DESC_FULL_ACCESS_BATCH_REQUEST = "right_desc_full_access_batch_request";
    String RIGHT_DESC_FULL_ACCESS_CAM_CONFIGURATION = "right_desc_full_access_cam_configuration";
    String RIGHT_DESC_FULL_ACCESS_CONNECTIVITY_INFORMATION_REPORT = "right_desc_full_access_connectivity_information_report";
    String RIGHT_DESC_FULL_ACCESS_DATAEXTRACT_CONFIGURATION = "right_desc_full_access_dataextract_configuration";
    String RIGHT_DESC_FULL_ACCESS_DYNAMIC_SCOPE = "right_desc_full_access_dynamic_scope";
    String RIGHT_DESC_FULL_ACCESS_ENV_MONITORING = "right_desc_full_access_env_monitoring";
    String RIGHT_DESC_FULL_ACCESS_FAM_CONFIGURATION = "right_desc_full_access_fam_configuration";
    String RIGHT_DESC_FULL_ACCESS_IAI_CONFIGURATION = "right_desc_full_access_iai_configuration";
    String RIGHT_DESC_FULL_ACCESS_MESSAGEBUS_CONFIGURATION = "right_desc_full_access_messagebus_configuration";
    String RIGHT_DESC_FULL_ACCESS_OAUTH_CLIENT_CONFIGURATION = "right_desc_full_access_oauth_client_configuration";
    String RIGHT_DESC_FULL_ACCESS_PAM = "right_desc_full_access_pam";
    String RIGHT_DESC_FULL_ACCESS_PLUGIN = "right_desc_full_access_plugin";
    /**
     * The spelling inside this value is part of the key. Any other place that refers to the same
     * key has to use exactly "right_desc_full_access_provisoning_transaction".
     */
    String RIGHT_DESC_FULL_ACCESS_PROVISONING_TRANSACTION = "right_desc_full_access_provisoning_transaction";
    String RIGHT_DESC_FULL_ACCESS_RAPID_SETUP = "right_desc_full_access_rapid_setup";
    String RIGHT_DESC_FULL_ACCESS_RAPIDSETUP_CONFIGURATION = "right_desc_full_access_rapidsetup_configuration";
    String RIGHT_DESC_FULL_ACCESS_TASK_MANAGEMENT = "right_desc_full_access_task_management";
    String RIGHT_DESC_FULL_ACCESS_TERMINATE_IDENTITY = "right_desc_full_access_terminate_identity";
    String RIGHT_DESC_IMPORT_FROM_FILE = "right_desc_import_from_file";
    String RIGHT_DESC_MANAGE_BIZ_ROLES = "right_desc_manage_biz_roles";
    String RIGHT_DESC_MANAGE_ENTITLEMENT_ROLES = "right_desc_manage_entitlement_roles";
    String RIGHT_DESC_MANAGE_IAI_COMMON_ACCESS_DISCOVERY = "right_desc_manage_iai_common_access_discovery";
    String RIGHT_DESC_MANAGE_IAI_SPECIALIZED_ROLE_DISCOVERY = "right_desc_manage_iai_specialized_role_discovery";
    String RIGHT_DESC_MANAGE_IT_ROLES = "right_desc_manage_it_roles";
    String RIGHT_DESC_MANAGE_ORG_ROLES = "right_desc_manage_org_roles";
    String RIGHT_DESC_MANAGE_RAPIDSETUP_BIRTHRIGHT_ROLES = "right_desc_manage_rapidsetup_birthright_roles";
    String RIGHT_DESC_MANAGE_RULES = "right_desc_manage_rules";
    String RIGHT_DESC_MANAGE_WORKGROUP = "right_desc_manage_workgroup";
    String RIGHT_DESC_MANAGED_ATTRIBUTE_PROPERTY_ADMIN = "right_desc_managed_attribute_property_admin";
    /**
     * The value ends in "adminr", which matches the constant name. Code that looks up the key by
     * its literal text must use that exact spelling.
     */
    String RIGHT_DESC_MANAGED_ATTRIBUTE_PROVISIONING_ADMINR = "right_desc_managed_attribute_provisioning_adminr";
    String RIGHT_DESC_MODIFY_PAM_IDENTITIES = "right_desc_modify_pam_identities";
    String RIGHT_DESC_MODIFY_PAM_PRIVILEGED_ITEMS = "right_desc_modify_pam_privileged_items";
    String RIGHT_DESC_MOVE_IDENTITY_LINK = "right_desc_move_identity_link";
    String RIGHT_DESC_PASSWORD_MANAGEMENT_REPORT = "right_desc_password_management_report";
    String RIGHT_DESC_READ_SCIM_ACCOUNT = "right_desc_read_scim_account";
    String RIGHT_DESC_READ_SCIM_ALERT = "right_desc_read_scim_alert";
    String RIGHT_DESC_READ_SCIM_APPLICATION = "right_desc_read_scim_application";
    String RIGHT_DESC_READ_SCIM_ENTITLEMENT = "right_desc_read_scim_entitlement";
    String RIGHT_DESC_READ_SCIM_RESOURCE_TYPE = "right_desc_read_scim_resource_type";
    String RIGHT_DESC_READ_SCIM_ROLE = "right_desc_read_scim_role";
    String RIGHT_DESC_READ_SCIM_SCHEMA = "right_desc_read_scim_schema";
    String RIGHT_DESC_READ_SCIM_USER = "right_desc_read_scim_user";
    String RIGHT_DESC_READ_TASK_RESULTS = "right_desc_read_task_results";
    String RIGHT_DESC_ROLE_ENTITLEMENT_REPORT = "right_desc_role_entitlement_report";    
    String RIGHT_DESC_RUN_WEBSERVICES = "right_desc_run_webservices"; 
    String RIGHT_DESC_SET_WORKGROUP_CAPABILITY = "right_desc_set_workgroup_capability";  
    String RIGHT_DESC_SET_WORKGROUP_CONTROLLED_SCOPE = "right_desc_set_workgroup_controlled_scope";  
    String RIGHT_DESC_SYNC_ENCRYPTED_DATA_TASK = "right_desc_sync_encrypted_data_task";  
    String RIGHT_DESC_TARGETED_ACCESS_REVIEW_REPORT = "right_desc_targeted_access_review_report";  
    String RIGHT_DESC_UNLOCK_IDENTITY = "right_desc_unlock_identity";  
    String RIGHT_DESC_UPDATE_SCIM_ACCOUNT = "right_desc_update_scim_account";  
    String RIGHT_DESC_UPDATE_SCIM_USER = "right_desc_update_scim_user";
	String RIGHT_DESC_VIEW_ACCESS_ABOUT_PAGE = "right_desc_view_access_about_page";
	String RIGHT_DESC_VIEW_ACCESS_ACTIVEMQ_PAGE = "right_desc_view_access_activemq_page";
	String RIGHT_DESC_VIEW_ACCESS_BEANS_PAGE = "right_desc_view_access_beans_page";
	String RIGHT_DESC_VIEW_ACCESS_CACHES_PAGE = "right_desc_view_access_caches_page";
	String RIGHT_DESC_VIEW_ACCESS_COUNT_PAGE = "right_desc_view_access_count_page";
	String RIGHT_DESC_VIEW_ACCESS_DATABASE_PAGE = "right_desc_view_access_database_page";
	String RIGHT_DESC_VIEW_ACCESS_DEBUG_PAGE = "right_desc_view_access_debug_page";
	String RIGHT_DESC_VIEW_ACCESS_LOGGING_PAGE = "right_desc_view_access_logging_page";
	String RIGHT_DESC_VIEW_ACCESS_MEMORY_PAGE = "right_desc_view_access_memory_page";
	String RIGHT_DESC_VIEW_ACCESS_METERS_GRID_PAGE = "right_desc_view_access_meters_grid_page";
	String RIGHT_DESC_VIEW_ACCESS_METERS_PAGE = "right_desc_view_access_meters_page";
	String RIGHT_DESC_VIEW_ACCESS_THREADS_PAGE = "right_desc_view_access_threads_page";
    String RIGHT_DESC_VIEW_ACCOUNT_GROUPS = "right_desc_view_account_groups";      
    String RIGHT_DESC_VIEW_ACTIVITY = "right_desc_view_activity";
    String RIGHT_DESC_VIEW_ALERT = "right_desc_view_alert";     
    String RIGHT_DESC_VIEW_ALERT_DEFINITION = "right_desc_view_alert_definition";       
    String RIGHT_DESC_VIEW_ATTRIBUTE_DETAILS = "right_desc_view_attribute_details";     
    String RIGHT_DESC_VIEW_AUDIT_LOG = "right_desc_view_audit_log";      
    String RIGHT_DESC_VIEW_CERTIFICATION = "right_desc_view_certification";      
    String RIGHT_DESC_VIEW_ENV_MONITORING = "right_desc_view_env_monitoring";      
    String RIGHT_DESC_VIEW_FAM_ADMIN_WIDGETS = "right_desc_view_fam_admin_widgets";      
    String RIGHT_DESC_VIEW_FAM_NAVIGATION_MENU = "right_desc_view_fam_navigation_menu";      
    String RIGHT_DESC_VIEW_GROUPS = "right_desc_view_groups";  
    String RIGHT_DESC_VIEW_IDENTITY_ACCESS_HISTORY = "right_desc_view_identity_access_history";  
    String RIGHT_DESC_VIEW_LINK = "right_desc_view_link";      
    String RIGHT_DESC_VIEW_OAUTH_CLIENT_CONFIGURATION = "right_desc_view_oauth_client_configuration";
    String RIGHT_DESC_VIEW_PAM = "right_desc_view_pam"; 
    String RIGHT_DESC_VIEW_POPULATIONS = "right_desc_view_populations";
    String RIGHT_DESC_VIEW_PROCESS_INSTRUMENTATION = "right_desc_view_process_instrumentation";
    /**
     * The value matches its constant name exactly. Text elsewhere that refers to this key has to
     * use "right_desc_view_provisoning_transaction" as written.
     */
    String RIGHT_DESC_VIEW_PROVISONING_TRANSACTION = "right_desc_view_provisoning_transaction";    
    String RIGHT_DESC_VIEW_QUICK_LINKS = "right_desc_view_quick_links";    
    String RIGHT_DESC_VIEW_RAPID_SETUP = "right_desc_view_rapid_setup";
    String RIGHT_DESC_VIEW_RAPIDSETUP_CONFIGURATION = "right_desc_view_rapidsetup_configuration";
    String RIGHT_DESC_VIEW_TASK_MANAGEMENT = "right_desc_view_task_management";
    String RIGHT_DESC_VIEW_WORKGROUP = "right_desc_view_workgroup";
    String RIGHT_DESC_WEBSERVICE_AGGREGATEACCOUNT = "right_desc_webservice_aggregateaccount";
    String RIGHT_DESC_WEBSERVICE_CANCELWORKFLOW = "right_desc_webservice_cancelworkflow";
    String RIGHT_DESC_WEBSERVICE_CHECKAUTHORIZATION = "right_desc_webservice_checkauthorization";
    String RIGHT_DESC_WEBSERVICE_CHECKPASSWORDPOLICY = "right_desc_webservice_checkpasswordpolicy";
    String RIGHT_DESC_WEBSERVICE_CHECKROLEPOLICIES = "right_desc_webservice_checkrolepolicies";
    String RIGHT_DESC_WEBSERVICE_GETCONFIG = "right_desc_webservice_getconfig";
    String RIGHT_DESC_WEBSERVICE_GETIDENTITYLIST = "right_desc_webservice_getidentitylist";
    String RIGHT_DESC_WEBSERVICE_GETIDENTNAMEBYLINK = "right_desc_webservice_getidentnamebylink";
    String RIGHT_DESC_WEBSERVICE_GETLINKS = "right_desc_webservice_getlinks";
    String RIGHT_DESC_WEBSERVICE_GETTASKRESULTSTATUS = "right_desc_webservice_gettaskresultstatus";
    String RIGHT_DESC_WEBSERVICE_GETWORKITEMCOUNT = "right_desc_webservice_getworkitemcount";
    String RIGHT_DESC_WEBSERVICE_IDENTITYCREATE = "right_desc_webservice_identitycreate";
    String RIGHT_DESC_WEBSERVICE_IDENTITYCREATEORUPDATE = "right_desc_webservice_identitycreateorupdate";
    String RIGHT_DESC_WEBSERVICE_LAUNCHWORKFLOW = "right_desc_webservice_launchworkflow";
    String RIGHT_DESC_WEBSERVICE_PASSWORDINTERCEPT = "right_desc_webservice_passwordintercept";
    String RIGHT_DESC_WEBSERVICE_PING = "right_desc_webservice_ping";
    String RIGHT_DESC_WEBSERVICE_REMOTELOGIN = "right_desc_webservice_remotelogin";
    String RIGHT_DESC_WEBSERVICE_ROLEASSIGNABLEPERMITS = "right_desc_webservice_roleassignablepermits";
    String RIGHT_DESC_WEBSERVICE_SHOWIDENTITY = "right_desc_webservice_showidentity";
    String RIGHT_EDIT_SCRIPTS = "right_edit_scripts";
    String RIGHT_EDIT_SCRIPTS_ERROR = "right_edit_scripts_error";
    String RIGHT_EXPORT_IDENTITY_ACCESS_HISTORY = "right_export_identity_access_history";
    String RIGHT_FULL_ACCESS_ACCESSHISTORY_CONFIGURATION = "right_full_access_accesshistory_configuration";
    String RIGHT_FULL_ACCESS_ALERT_DEFINITION = "right_full_access_alert_definition";
    String RIGHT_FULL_ACCESS_BATCH_REQUEST = "right_full_access_batch_request";
    
}
