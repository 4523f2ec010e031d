package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Declares help message key constants, each mapping a constant name to its
 * key string.
 */
@Untraced
public interface MessageKeys {

    /**
     * Description for end date.
     */
    public static final String HELP_EPIC_PROV_POLICY_ENDDATE = "help_epic_prov_policy_EndDate";

    /**
     * Description for external id.
     */
    public static final String HELP_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ID = "help_epic_prov_policy_ExternalIdentifier_id";
    
    /**
     * Description for isActive.
     */
    public static final String HELP_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_ISACTIVE = "help_epic_prov_policy_ExternalIdentifier_isActive";
    
    /**
     * Description for password.
     */
    public static final String HELP_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_PASSWORD = "help_epic_prov_policy_ExternalIdentifier_password";
    
    /**
     * Description for type.
     */
    public static final String HELP_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_TYPE = "help_epic_prov_policy_ExternalIdentifier_type";
    
    /**
     * Description for LDAP Override Id.
     */
    public static final String HELP_EPIC_PROV_POLICY_LDAPOVERRIDEID = "help_epic_prov_policy_LDAPOverrideID";
    
    /**
     * Description for name.
     */
    public static final String HELP_EPIC_PROV_POLICY_NAME = "help_epic_prov_policy_Name";
    
    /**
     * Description for notes.
     */
    public static final String HELP_EPIC_PROV_POLICY_NOTES = "help_epic_prov_policy_Notes";
    
    /**
     * Description for password.
     */
    public static final String HELP_EPIC_PROV_POLICY_PASSWORD = "help_epic_prov_policy_Password";
    
    /**
     * Description for start date.
     */
    public static final String HELP_EPIC_PROV_POLICY_STARTDATE = "help_epic_prov_policy_StartDate";
    
    /**
     * Description for system login id.
     */
    public static final String HELP_EPIC_PROV_POLICY_SYSTEMLOGINID = "help_epic_prov_policy_SystemLoginID";

    /**
     * Description for user dictionary path.
     */
    public static final String HELP_EPIC_PROV_POLICY_USERDICTIONARYPATH = "help_epic_prov_policy_UserDictionaryPath";
    
    /**
     * Description for user id.
     */
    public static final String HELP_EPIC_PROV_POLICY_USERID = "help_epic_prov_policy_UserID";
    
    /**
     * Help key for the failed login attempts setting. Like most keys here, the value is the
     * constant name in lower case. Some keys in this interface keep mixed case:
     * HELP_PROV_POLICY_PASSWORDEXPIRED maps to "help_prov_policy_PasswordExpired" and
     * HELP_ORACLEHRMS_CONN_INACTIVE_USER_OFFSET to "help_oracleHRMS_conn_inactive_user_offset". So
     * a key cannot be rebuilt from a constant name by lower-casing it; use the string as written.
     */
    public static final String HELP_FAILED_LOGIN_ATTEMPTS = "help_failed_login_attempts";
    
    /**
     * Help key for the site filter field of its form group. Only the string value is looked up as
     * a key. The constant can be renamed without changing which text is found, but changing the
     * string changes the key.
     */
    public static final String HELP_FORM_SHAREPOINT_SITEFILTER = "help_form_sharepoint_sitefilter";
    
    /**
     * Help key for the position id field. It is the first of three keys that share one form
     * prefix, running through HELP_FORM_SIEBEL_STARTDATE.
     */
    public static final String HELP_FORM_SIEBEL_POSITION_ID = "help_form_siebel_position_id";

    /**
     * Help key for the role field, in the same form prefix group as the key above.
     */
    public static final String HELP_FORM_SIEBEL_ROLE = "help_form_siebel_role";

    /**
     * Help key for the start date field, the last of its three-key group. The value writes the
     * field as "startdate" in lower case, while the epic provisioning policy key above uses
     * "StartDate". The two strings are therefore different keys even though they name the same
     * kind of field.
     */
    public static final String HELP_FORM_SIEBEL_STARTDATE = "help_form_siebel_startdate";

    /**
     * Help key for the action field. It is the first of six keys that share one form prefix,
     * running through HELP_FORM_ZOOM_USER_TYPE.
     */
    public static final String HELP_FORM_ZOOM_ACTION = "help_form_zoom_action";

    /**
     * Help key for the email field in the six-key form group.
     */
    public static final String HELP_FORM_ZOOM_EMAIL = "help_form_zoom_email";

    /**
     * Help key for the first name field. The value separates the words with an underscore,
     * "first_name", so it differs from any key that spells the words together.
     */
    public static final String HELP_FORM_ZOOM_FIRST_NAME = "help_form_zoom_first_name";

    /**
     * Help key for the last name field, spelled "last_name" in the same way as the first name key.
     */
    public static final String HELP_FORM_ZOOM_LAST_NAME = "help_form_zoom_last_name";

    /**
     * Help key for the password field of this form group. It is a separate string from
     * HELP_EPIC_PROV_POLICY_PASSWORD and HELP_EPIC_PROV_POLICY_EXTERNALIDENTIFIER_PASSWORD, so
     * each password field has its own help text.
     */
    public static final String HELP_FORM_ZOOM_PASSWORD = "help_form_zoom_password";

    /**
     * Help key for the user type field, the last of the six-key form group. Every field here is
     * implicitly public static final and is a compile-time constant. Its string is copied into
     * each class that reads it, so a changed value only takes effect in classes that are compiled
     * again.
     */
    public static final String HELP_FORM_ZOOM_USER_TYPE = "help_form_zoom_user_type"; 
    
    /**
     * Description for client id.
     */       
    public static final String HELP_IAI_CLIENT_ID = "help_iai_client_id";
    
    /**
     * Description for client secret.
     */    
    public static final String HELP_IAI_CLIENT_SECRET = "help_iai_client_secret";
    
    /**
     * Description for config hostname.
     */    
    public static final String HELP_IAI_CONFIG_HOSTNAME = "help_iai_config_hostname";
    
    /**
     * Description for IdentityNow URL.
     */    
    public static final String HELP_IAI_CONFIG_IDENTITY_NOW_URL = "help_iai_config_identity_now_url";
    
    /**
     * Description for min identities.
     */    
    public static final String HELP_IAI_CONFIG_MIN_IDENTITIES = "help_iai_config_min_identities";
    
    /**
     * Description for Assigned Scope
     */
    public static final String HELP_ID_CTRLS_ASSIGNED_SCOPE = "help_id_ctrls_assigned_scope";

    /**
     * Description for Attribute Characteristics
     */
    public static final String HELP_IDENT_MAP_ATTR_CHARACTERISTICS = "help_ident_map_attr_characteristics";
    
    /**
     * Description for Identity Attributes
     */
    public static final String HELP_IDENT_MAP_ATTRIBUTES = "help_ident_map_attributes";

    /**
     * Description for Attribute Display Name
     */
    public static final String HELP_IDENT_MAP_ATTRIBUTES_DISPLAY_NAME = "help_ident_map_attributes_display_name";

    /**
     * Description for Source Application
     */
    public static final String HELP_IDENT_MAP_SOURCE_APP = "help_ident_map_source_app";


    /**
     * Identity attribute help text for the target application.
     */
    public static final String HELP_IDENTITY_ATTR_TARGET_APP = "help_identity_attr_target_app";
    
    /**
     * Identity attribute help text for the target attribute.
     */
    public static final String HELP_IDENTITY_ATTR_TARGET_ATTR = "help_identity_attr_target_attr";
    
    /**
     * Identity attribute help text for the target provisioning all flag.
     */
    public static final String HELP_IDENTITY_ATTR_TARGET_PROVISION_ALL = "help_identity_attr_target_provision_all";

    /**
     * Identity attribute help text for the target rule.
     */
    public static final String HELP_IDENTITY_ATTR_TARGET_RULE = "help_identity_attr_target_rule";
    
    /**
     * Identity trigger help text for the identity last refresh days field.
     */
    public static final String HELP_IDENTITY_LAST_REFRESH = "help_identity_last_refresh";
    
    /**
     * Identity trigger help text for the identity last refresh days field for privileged accounts.
     */
    public static final String HELP_IDENTITY_LAST_REFRESH_PRIVILEGED = "help_identity_last_refresh_privileged";
    
    /**
     * Identity trigger help text for the attribute name field.
     */
    public static final String HELP_IDENTITY_TRIGGER_ATTR_NAME = "help_identity_trigger_attr_name";
    
    /**
     * Identity trigger help text for the trigger description field.
     */
    public static final String HELP_IDENTITY_TRIGGER_DESC = "help_identity_trigger_desc";
    
    /**
     * Identity trigger help text for the trigger disabled field.
     */
    public static final String HELP_IDENTITY_TRIGGER_DISABLED = "help_identity_trigger_disabled";
    
    /**
     * Identity trigger help text for the trigger name field.
     */
    public static final String HELP_IDENTITY_TRIGGER_NAME = "help_identity_trigger_name";

    /**
     * Identity trigger help text for the new attribute filters field.
     */
    public static final String HELP_IDENTITY_TRIGGER_NEW_ATTRIBUTE_FILTER = "help_identity_trigger_new_attribute_filter";
    
    /**
     * Identity trigger help text for the new manager requirement field.
     */
    public static final String HELP_IDENTITY_TRIGGER_NEW_MANAGER = "help_identity_trigger_new_manager";

    /**
     * Identity trigger help text for the old attribute filter field.
     */
    public static final String HELP_IDENTITY_TRIGGER_OLD_ATTRIBUTE_FILTER = "help_identity_trigger_old_attribute_filter";

    /**
     * Identity trigger help text for the old manager requirement field.
     */
    public static final String HELP_IDENTITY_TRIGGER_OLD_MANAGER = "help_identity_trigger_old_manager";

    /**
     * Identity trigger help text for the process field.
     */
    public static final String HELP_IDENTITY_TRIGGER_RAPIDSETUP_PROCESS = "help_identity_trigger_rapidsetup_process";

    /**
     * Identity trigger help text for the rule field.
     */
    public static final String HELP_IDENTITY_TRIGGER_RULE = "help_identity_trigger_rule";
    
    /**
     * Identity trigger help text for the selector field.
     */
    public static final String HELP_IDENTITY_TRIGGER_SELECTOR = "help_identity_trigger_selector";

    /**
     * Identity trigger help text for the threshold days field.
     */
    public static final String HELP_IDENTITY_TRIGGER_THRESHOLD = "help_identity_trigger_threshold";
    
    /**
     * Identity trigger help text for the threshold type field.
     */
    public static final String HELP_IDENTITY_TRIGGER_THRESHOLD_TYPE = "help_identity_trigger_threshold_type";
    
    /**
     * Identity trigger help text for the identity trigger type field.
     */
    public static final String HELP_IDENTITY_TRIGGER_TYPE = "help_identity_trigger_type";
    
    /**
     * Identity trigger help text for the workflow field.
     */
    public static final String HELP_IDENTITY_TRIGGER_WORKFLOW = "help_identity_trigger_workflow";
    
    /**
     * Help key with the value "help_is_against_cib", the constant name in lower case. A class that
     * implements this interface can refer to this and every other key by its bare name, without
     * the interface prefix.
     */
    public static final String HELP_IS_AGAINST_CIB = "help_is_against_cib";
    
    /**
     * Help key for the keyword search field. No other constant in this interface has the same
     * value, and keeping values distinct means no two fields look up the same text by accident.
     */
    public static final String HELP_KEYWORD_SEARCH = "help_keyword_search";

    /**
     * Help key for the LCM allow-all setting. It is separate from
     * HELP_LCM_CONFIG_ALLOW_REMOVE_ENTITLEMENTS and HELP_LCM_CONFIG_ALLOW_REMOVE_ROLES below, so
     * each of the three settings has its own text.
     */
    public static final String HELP_LCM_ALLOW_ALL = "help_lcm_allow_all";

    /**
     * LCM help for allow removing entitlements.
     */
    public static final String HELP_LCM_CONFIG_ALLOW_REMOVE_ENTITLEMENTS = "help_lcm_config_allow_remove_entitlements";

    /**
     * LCM help for allow removing roles.
     */
    public static final String HELP_LCM_CONFIG_ALLOW_REMOVE_ROLES = "help_lcm_config_allow_remove_roles";
    
    /**
     * LCM help for create identity.
     */
    public static final String HELP_LCM_CREATE_IDENTITY = "help_lcm_create_identity";

    /**
     * LCM help for create identity workflow.
     */
    public static final String HELP_LCM_CREATE_IDENTITY_WORKFLOW = "help_lcm_create_identity_workflow";
    
    /**
     * LCM help for edit identity.
     */
    public static final String HELP_LCM_EDIT_IDENTITY = "help_lcm_edit_identity";

    /**
     * LCM help for edit identity workflow.
     */
    public static final String HELP_LCM_EDIT_IDENTITY_WORKFLOW = "help_lcm_edit_identity_workflow";

    /**
     * LCM help text for "Enable Attribute Control"
     */
    public static final String HELP_LCM_ENABLE_ATTRIBUTE_CONTROL = "help_lcm_enable_attribute_control";

    /**
     * LCM help text for "Enable Custom Control"
     */
    public static final String HELP_LCM_ENABLE_CUSTOM_CONTROL = "help_lcm_enable_custom_control";

    /**
     * LCM help text for "Enable Filter Rule"
     */
    public static final String HELP_LCM_ENABLE_FILTER_RULE = "help_lcm_enable_filter_rule";

    /**
     * LCM help text for "Enable Subordinate Control"
     */
    public static final String HELP_LCM_ENABLE_SUBORDINATE_CONTROL = "help_lcm_enable_subordinate_control";

    /**
     * LCM Help Text for entitlement remove control.
     */
    public static final String HELP_LCM_ENTITLEMENT_REMOVE_CONTROLS = "help_lcm_entitlement_remove_controls";

    /**
     * LCM Help Text for remove request managed attribute control for entitlements.
     */
    public static final String HELP_LCM_ENTITLEMENT_REMOVE_MANAGED_ATTRIBUTE_CONTROLS = "help_lcm_entitlement_remove_managed_attribute_controls";

    /**
     * LCM Help Text for entitlement request control.
     */
    public static final String HELP_LCM_ENTITLEMENT_REQUEST_CONTROLS = "help_lcm_entitlement_request_controls";

    /**
     * LCM Help Text for entitlement request managed attribute control.
     */
    public static final String HELP_LCM_ENTITLEMENT_REQUEST_MANAGED_ATTRIBUTE_CONTROLS =
      "help_lcm_entitlement_request_managed_attribute_controls";

    /**
     * LCM help for general population controls.
     */
    public static final String HELP_LCM_GENERAL_POPULATION = "help_lcm_general_population";

    /**
     * LCM help for help desk.
     */
    public static final String HELP_LCM_HELP_DESK = "help_lcm_help_desk";

    /**
     * LCM help for ignore IIQ scoping.
     */
    public static final String HELP_LCM_IGNORE_IIQ_SCOPING = "help_lcm_ignore_iiq_scoping";

    /**
     * LCM help text for Manage Accounts.
     */
    public static final String HELP_LCM_MANAGE_ACCOUNTS = "help_lcm_manage_accounts";

    /**
     * LCM Help Text for allow account-only requests.
     */
    public static final String HELP_LCM_MANAGE_ACCOUNTS_ALLOW_ACCOUNT_ONLY_REQUESTS =
      "help_lcm_manage_accounts_allow_account_only_requests";

    /**
     * LCM Help Text for allow additional account requests.
     */
    public static final String HELP_LCM_MANAGE_ACCOUNTS_ALLOW_ADDT_ACCT_REQUESTS =
      "help_lcm_manage_accounts_allow_addt_acct_requests";

    /**
     * LCM Help Text for allow manage existing accounts.
     */
    public static final String HELP_LCM_MANAGE_ACCOUNTS_ALLOW_MANAGE_EXISTING_ACCOUNTS =
        "help_lcm_manage_accounts_allow_manage_existing_accounts";

    /**
     * LCM help text for manage accounts workflow.
     */
    public static final String HELP_LCM_MANAGE_ACCOUNTS_WORKFLOW = "help_lcm_manage_accounts_workflow";

    /**
     * LCM help text for Manage Passwords.
     */
    public static final String HELP_LCM_MANAGE_PASSWORDS = "help_lcm_manage_passwords";

    /**
     * LCM Help Text for manager.
     */
    public static final String HELP_LCM_MANAGER = "help_lcm_manager";

    /**
     * LCM help text for match any or all.
     */
    public static final String HELP_LCM_MATCH_ANY_OR_ALL = "help_lcm_match_any_or_all";

    /**
     * LCM help text for password requests workflow.
     */
    public static final String HELP_LCM_PASSWORD_REQUESTS_WORKFLOW = "help_lcm_password_requests_workflow";

    /**
     * LCM help text for Request Access.
     */
    public static final String HELP_LCM_REQUEST_ACCESS = "help_lcm_request_access";

    /**
     * LCM Help Text for identity.
     */
    public static final String HELP_LCM_REQUEST_ACCESS_IDENTITY_HELP = "help_lcm_request_access_identity_help";

    /**
     * LCM Help Text for population.
     */
    public static final String HELP_LCM_REQUEST_ACCESS_POPULATION_HELP = "help_lcm_request_access_population_help";

    /**
     * LCM help text for request access workflow.
     */
    public static final String HELP_LCM_REQUEST_ACCESS_WORKFLOW = "help_lcm_request_access_workflow";

    /**
     * LCM help text for request entitlements.
     */
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS = "help_lcm_request_entitlements";

    /**
     * LCM Help Text for request entitlements allow addt acct requests.
     */
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS_ALLOW_ADDT_ACCT_REQUESTS =
      "help_lcm_request_entitlements_allow_addt_acct_requests";

    /**
     * LCM help text for request entitlements show population.
     */
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS_SHOW_POPULATION = "help_lcm_request_entitlements_show_population";

    /**
     * LCM help text for request entitlements workflow.
     */
    public static final String HELP_LCM_REQUEST_ENTITLEMENTS_WORKFLOW = "help_lcm_request_entitlements_workflow";

    /**
     * LCM help text for Request Roles.
     */
    public static final String HELP_LCM_REQUEST_ROLES = "help_lcm_request_roles";

    /**
     * LCM help text for request roles allow addt acct requests.
     */
    public static final String HELP_LCM_REQUEST_ROLES_ALLOW_ADDT_ACCT_REQUESTS =
      "help_lcm_request_roles_allow_addt_acct_requests";

    /**
     * LCM help text for request roles show population.
     */
    public static final String HELP_LCM_REQUEST_ROLES_SHOW_POPULATION = "help_lcm_request_roles_show_population";

    /**
     * LCM help text for request roles workflow.
     */
    public static final String HELP_LCM_REQUEST_ROLES_WORKFLOW = "help_lcm_request_roles_workflow";

    /**
     * LCM Help Text for role remove control.
     */
    public static final String HELP_LCM_ROLE_REMOVE_CONTROLS = "help_lcm_role_remove_controls";

    /**
     * LCM Help Text for role request control.
     */
    public static final String HELP_LCM_ROLE_REQUEST_CONTROLS = "help_lcm_role_request_controls";

    /**
     * LCM Help Text for Self-Service.
     */
    public static final String HELP_LCM_SELF_SERVICE = "help_lcm_self_service";

    /**
     * LCM help text for subordinate choices.
     */
    public static final String HELP_LCM_SUBORDINATE_CHOICES = "help_lcm_subordinate_choices";
    
    /**
     * LCM help text for Subordinate Hierarchy Level.
     */
    public static final String HELP_LCM_SUBRODINATE_HIERARCHY_LEVEL = "help_lcm_subrodinate_hierarchy_level";

    /**
     * LCM help text for unlock account workflow.
     */
    public static final String HELP_LCM_UNLOCK_ACCOUNT_WORKFLOW = "help_lcm_unlock_account_workflow";

    /**
     * LCM Help text for view identity.
     */
    public static final String HELP_LCM_VIEW_IDENTITY = "help_lcm_view_identity";

    /**
     * Help for missing filter rule entitlement options
     */
    public static final String HELP_LOGICAL_MISSING_FILTER_ENTITLEMENTS = "help_logical_missing_filter_entitlements";

    /**
     * Help for missing filter rule links
     */
    public static final String HELP_LOGICAL_MISSING_FILTER_LINKS = "help_logical_missing_filter_links";
    
    /**
     * Help for provisioning rule 
     */
    public static final String HELP_LOGICAL_PROVISIONING_RULE = "help_logical_provisioning_rule";

    /**
     * Help key for the logical remove-during-provisioning option. It sits with the other
     * HELP_LOGICAL_ keys, and each of those has its own string value.
     */
    public static final String HELP_LOGICAL_REMOVE_DURING_PROVISIONING = "help_logical_remove_during_provisioning";
    
    /**
     * Help key for the logical retain-over-remove option. Its value does not overlap with the
     * remove-during-provisioning key above, so the two options are described independently.
     */
    public static final String HELP_LOGICAL_RETAIN_OVER_REMOVE = "help_logical_retain_over_remove";
    
    /**
     * Help key for the logical rule field. HELP_LOGICAL_PROVISIONING_RULE is a separate string,
     * "help_logical_provisioning_rule", so changing one of these texts leaves the other unchanged.
     */
    public static final String HELP_LOGICAL_RULE = "help_logical_rule";
    
    /**
     * Login Lock Duration Help Text
     */
    public static final String HELP_LOGIN_LOCK_DURATION = "help_login_lock_duration";

    /*
     * Login returns to the dashboard
     */
    public static final String HELP_LOGIN_RETURNS_TO_DASHBOARD = "help_login_returns_to_dashboard";

    /**
     * Help text for MFA workflow.
     */
    public static final String HELP_MFA_WORKFLOW = "help_mfa_workflow";

    /**
     * Miner help text for binary splits.
     */
    public static final String HELP_MINING_BINARY_SPLITS = "help_mining_binary_splits";
    
    /**
     * Miner help text for confidence factor.
     */
    public static final String HELP_MINING_CONFIDENCE_FACTOR = "help_mining_confidence_factor";
    
    /**
     * Miner help text for disable pruning.
     */
    public static final String HELP_MINING_DISABLE_PRUNING = "help_mining_disable_pruning";

    /**
     * Miner help text for disable raising.
     */
    public static final String HELP_MINING_DISABLE_RAISING = "help_mining_disable_raising";

    /**
     * Miner help text for enable laplace.
     */
    public static final String HELP_MINING_ENABLE_LAPLACE = "help_mining_enable_laplace";

    /**
     * Miner help text for folds.
     */
    public static final String HELP_MINING_FOLDS = "help_mining_folds";

    /**
     * Miner help text for max. clusters.
     */
    public static final String HELP_MINING_MAX_CLUSTERS = "help_mining_max_clusters";

    /**
     * Miner help text for max. iterations.
     */
    public static final String HELP_MINING_MAX_ITERATIONS = "help_mining_max_iterations";

    /**
     * Miner help text for max. training.
     */
    public static final String HELP_MINING_MAX_TRAINING = "help_mining_max_training";

    /**
     * Miner help text for min. deviation.
     */
    public static final String HELP_MINING_MIN_DEVIATION = "help_mining_min_deviation";

    /**
     * Miner help text for min. users.
     */
    public static final String HELP_MINING_MIN_USERS = "help_mining_min_users";

    /**
     * Help text for Modeler Entitlement Mining description.
     */
    public static final String HELP_MODELER_ENT_MINE_DESCR = "help_modeler_ent_mine_descr";

    /**
     * Oracle HRMS inactive user offset.
     */
    public static final String HELP_ORACLEHRMS_CONN_INACTIVE_USER_OFFSET = "help_oracleHRMS_conn_inactive_user_offset";
    
    /**
     * Help text for protected user lockout.
     */
    public static final String HELP_PROTECTED_USER_LOCKOUT = "help_protected_user_lockout";

    /**
     * Help text that describes what PasswordExpired does for a provisioning policy
     */
    public static final String HELP_PROV_POLICY_PASSWORDEXPIRED = "help_prov_policy_PasswordExpired";

    /**
     * help text that defines the term "Email ID"
     */
    public static final String HELP_PROV_POLICY_BOX_EMAILID = "help_prov_policy_box_emailid";

    /**
     * help text that defines the term "Enter Username"
     */
    public static final String HELP_PROV_POLICY_BOX_ENTERUSERNAME = "help_prov_policy_box_enterusername";

    /**
     * help text that defines the term "Group Name"
     */
    public static final String HELP_PROV_POLICY_BOX_GROUPNAME = "help_prov_policy_box_groupname";

    /**
     * help text that defines the term "Role"
     */
    public static final String HELP_PROV_POLICY_BOX_ROLE = "help_prov_policy_box_role";

    /**
     * help text that defines the term "Status Inactive"
     */
    public static final String HELP_PROV_POLICY_BOX_STATUSINACTIVE = "help_prov_policy_box_statusinactive";

    /**
     * help text that defines the term "Storage"
     */
    public static final String HELP_PROV_POLICY_BOX_STORAGE = "help_prov_policy_box_storage";

    /**
     * help text that defines the term "Unlimited"
     */
    public static final String HELP_PROV_POLICY_BOX_UNLIMITED = "help_prov_policy_box_unlimited";

    /**
     * Help text for Salesforce Email.
     */
    public static final String HELP_PROV_POLICY_SALESFORCE_DIRECT_EMAIL = "help_prov_policy_salesforce_direct_Email";

    /**
     * Help text for Salesforce Username.
     */
    public static final String HELP_PROV_POLICY_SALESFORCE_DIRECT_USERNAME = "help_prov_policy_salesforce_direct_Username";

    /**
     * Help key for the refresh-after-login setting. It is a separate key from
     * HELP_LOGIN_RETURNS_TO_DASHBOARD and HELP_LOGIN_LOCK_DURATION, even though all three concern
     * login.
     */
    public static final String HELP_REFRESH_AFTER_LOGIN = "help_refresh_after_login";

    /**
     * Help text for capability identities list.
     */
    public static final String HELP_REPORT_CAPABILITY_IDENTITIES_CAPABILITIES = "help_report_capability_identities_capabilities";

    /**
     * Help text for capability identities exclude indirect capabilities.
     */
    public static final String HELP_REPORT_CAPABILITY_IDENTITIES_EXCLUDE_INDIRECT_CAPS = "help_report_capability_identities_exclude_indirect_caps";

    /**
     * Help text for capability identities exclude workgroups.
     */
    public static final String HELP_REPORT_CAPABILITY_IDENTITIES_EXCLUDE_WORKGROUPS = "help_report_capability_identities_exclude_workgroups";

    /**
     * Help text for identity capabilities exclude indirect capabilities.
     */
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_EXCLUDE_INDIRECT_CAPS = "help_report_identity_capabilities_exclude_indirect_caps";

    /**
     * Help text for identity capabilities exclude workgroups.
     */
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_EXCLUDE_WORKGROUPS = "help_report_identity_capabilities_exclude_workgroups";

    /**
     * Help text for identity capabilities identity list.
     */
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_IDENTITIES = "help_report_identity_capabilities_identities";

    /**
     * Help text for identity capabilities include empty capabilities.
     */
    public static final String HELP_REPORT_IDENTITY_CAPABILITIES_INCLUDE_EMPTY_CAPS = "help_report_identity_capabilities_include_empty_caps";

    /**
     * Help text for provisioning account display name
     */
    public static final String HELP_REPORT_PROVISIONING_ACCOUNT_DISPLAY_NAME = "help_report_provisioning_account_display_name";

    /**
     * Help text for provisioning application
     */
    public static final String HELP_REPORT_PROVISIONING_APPLICATION = "help_report_provisioning_application";

    /**
     * Help text for provisioning date
     */
    public static final String HELP_REPORT_PROVISIONING_DATE = "help_report_provisioning_date";

    /**
     * Help text for provisioning forced
     */
    public static final String HELP_REPORT_PROVISIONING_FORCED = "help_report_provisioning_forced";

    /**
     * Help text for provisioning identity
     */
    public static final String HELP_REPORT_PROVISIONING_IDENTITY = "help_report_provisioning_identity";

    /**
     * Help text for provisioning integration
     */
    public static final String HELP_REPORT_PROVISIONING_INTEGRATION = "help_report_provisioning_integration";

    /**
     * Help text for provisioning operation
     */
    public static final String HELP_REPORT_PROVISIONING_OPERATION = "help_report_provisioning_operation";

    /**
     * Help text for provisioning source
     */
    public static final String HELP_REPORT_PROVISIONING_SOURCE = "help_report_provisioning_source";

    /**
     * Help text for provisioning status
     */
    public static final String HELP_REPORT_PROVISIONING_STATUS = "help_report_provisioning_status";
    
    /**
     * Help text for provisioning type
     */
    public static final String HELP_REPORT_PROVISIONING_TYPE = "help_report_provisioning_type";

    /**
     * Help text for identity entitlements accounts.
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ACCOUNTS = "help_rept_identity_entitlement_accounts";

    /**
     * Help for Identity Entitlement, Aggregation State
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_AGG_STATE = "help_rept_identity_entitlement_agg_state";

    /**
     * Help for Identity Entitlement, Allowed
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ALLOWED = "help_rept_identity_entitlement_allowed";

    /**
     * Help for Identity Entitlement, Applications
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_APPLICATIONS = "help_rept_identity_entitlement_applications";

    /**
     * Help for Identity Entitlement, Assigners
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ASSIGNERS = "help_rept_identity_entitlement_assigners";

    /**
     * Help for Identity Entitlement, Attributes
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ATTRIBUTES = "help_rept_identity_entitlement_attributes";

    /**
     * Help for Identity Entitlement, Certified
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_CERTIFIED = "help_rept_identity_entitlement_certified";

    /**
     * Help for Identity Entitlement, Entitlements
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ENTITLEMENTS = "help_rept_identity_entitlement_entitlements";

    /**
     * Help for Identity Entitlement, Identities
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_IDENTITIES = "help_rept_identity_entitlement_identities";

    /**
     * Help for Identity Entitlement, Instances
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_INSTANCES = "help_rept_identity_entitlement_instances";

    /**
     * Help for Identity Entitlement, Only Additional.
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_ONLY_ADDITIONAL = "help_rept_identity_entitlement_only_additional";

    /**
     * Help for Identity Entitlement, Pending Certification
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_PENDING_CERTIFICATION = "help_rept_identity_entitlement_pending_certification";

    /**
     * Help for Identity Entitlement, Pending Request.
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_PENDING_REQUEST = "help_rept_identity_entitlement_pending_request";

    /**
     * Help for Identity Entitlement, Requested.
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_REQUESTED = "help_rept_identity_entitlement_requested";
    
    /**
     * Help for Identity Entitlement, Sources.
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_SOURCES = "help_rept_identity_entitlement_sources";

    /**
     * Help for Identity Entitlements, Types.
     */
    public static final String HELP_REPT_IDENTITY_ENTITLEMENT_TYPES = "help_rept_identity_entitlement_types";

    /**
     * Help text for risk score custom attribute.
     */
    public static final String HELP_RISK_CUSTOM_ATTRIBUTE = "help_risk_custom_attribute";

    /**
     * Help text for risk score custom disabled.
     */
    public static final String HELP_RISK_CUSTOM_DISABLED = "help_risk_custom_disabled";
    
    /**
     * Help text for risk score custom score.
     */
    public static final String HELP_RISK_CUSTOM_SCORE = "help_risk_custom_score";

    /**
     * Help text for risk score custom value.
     */
    public static final String HELP_RISK_CUSTOM_VALUE = "help_risk_custom_value";
    
    /**
     * Description for operation.
     */
    public static final String HELP_SAPHRMS_CUSTOM_OPERATION = "help_saphrms_custom_operation";

    /**
     * Help text for scheduled task biz role include hierarchy.
     */
    public static final String HELP_SCHED_BIZ_ROLE_INCLUDE_HIERARCHY = "help_sched_biz_role_include_hierarchy";

    /**
     * Help text for cert act group global.
     */
    public static final String HELP_SCHED_CERT_ACT_GRP_GLOBAL = "help_sched_cert_act_grp_global";

    /**
     * Help text for cert act group name.
     */
    public static final String HELP_SCHED_CERT_ACT_GRP_NAME = "help_sched_cert_act_grp_name";

    /**
     * Help text for cert act group object type.
     */
    public static final String HELP_SCHED_CERT_ACT_GRP_OBJECT_TYPE = "help_sched_cert_act_grp_object_type";

    /**
     * Help text for cert act group owners.
     */
    public static final String HELP_SCHED_CERT_ACT_GRP_OWNERS = "help_sched_cert_act_grp_owners";

    /**
     * Help text for cert act group recipient.
     */
    public static final String HELP_SCHED_CERT_ACT_GRP_RECIPIENT = "help_sched_cert_act_grp_recipient";

    /**
     * Help text for account group cert act type.
     */
    public static final String HELP_SCHED_CERT_ACT_GRP_TYPE = "help_sched_cert_act_grp_type";

    /**
     * Help text for cert active phase enter rule.
     */
    public static final String HELP_SCHED_CERT_ACTIVE_PHASE_ENTER_RULE = "help_sched_cert_active_phase_enter_rule";

    /**
     * Help text for advanced cert applications.
     */
    public static final String HELP_SCHED_CERT_ADV_APPLICATIONS = "help_sched_cert_adv_applications";

    /**
     * help text for advanced cert factories.
     */
    public static final String HELP_SCHED_CERT_ADV_FACTORIES = "help_sched_cert_adv_factories";

    /**
     * Help text for advanced cert IPOPS.
     */
    public static final String HELP_SCHED_CERT_ADV_IPOPS = "help_sched_cert_adv_ipops";

    /**
     * Help text for advanced cert name.
     */
    public static final String HELP_SCHED_CERT_ADV_NAME = "help_sched_cert_adv_name";

    /**
     * Help text for advanced cert require role.
     */
    public static final String HELP_SCHED_CERT_ADV_REQUIRE_ROLE = "help_sched_cert_adv_require_role";

    /**
     * Help text for cert application name.
     */
    public static final String HELP_SCHED_CERT_APP_NAME = "help_sched_cert_app_name";

    /**
     * Help text for cert application owners.
     */
    public static final String HELP_SCHED_CERT_APP_OWNERS = "help_sched_cert_app_owners";

    /**
     * Help text for cert application recipient.
     */
    public static final String HELP_SCHED_CERT_APP_RECIPIENT = "help_sched_cert_app_recipient";

    /**
     * Help text for cert assimilate bulk reassignments.
     */
    public static final String HELP_SCHED_CERT_ASSIMILATE_BULK_REASSIGNMENTS = "help_sched_cert_assimilate_bulk_reassignments";

    /**
     * Help text for cert automate signoff popup.
     */
    public static final String HELP_SCHED_CERT_AUTOMATE_SIGNOFF_POPUP = "help_sched_cert_automate_signoff_popup";

    /**
     * Help text for automatic closing.
     */
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING = "help_sched_cert_automatic_closing";

    /**
     * Help text for automatic closing action.
     */
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_ACTION = "help_sched_cert_automatic_closing_action";

    /**
     * Help text for automatic closing comments.
     */
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_COMMENTS = "help_sched_cert_automatic_closing_comments";

    /**
     * Help text for automatic closing duration.
     */
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_DURATION = "help_sched_cert_automatic_closing_duration";

    /**
     * Help text for automatic closing rule.
     */
    public static final String HELP_SCHED_CERT_AUTOMATIC_CLOSING_RULE = "help_sched_cert_automatic_closing_rule";

    /**
     * Help text for business role recipient.
     */
    public static final String HELP_SCHED_CERT_BIZ_ROLE_RECIPIENT = "help_sched_cert_biz_role_recipient";

    /**
     * Help text for bulk identities.
     */
    public static final String HELP_SCHED_CERT_BULK_IDENTITIES = "help_sched_cert_bulk_identities";

    /**
     * Help text for certification request duration.
     */
    public static final String HELP_SCHED_CERT_CERTIFICATION_REQ_DURATION = "help_sched_cert_certification_req_duration";

    /**
     * Help text for certified duration.
     */
    public static final String HELP_SCHED_CERT_CERTIFIED_DURATION = "help_sched_cert_certified_duration";

}
