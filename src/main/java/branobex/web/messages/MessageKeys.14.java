package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Every field here is implicitly public, static and final because this is an interface. Each value
 * is a compile-time constant String, so javac copies the text into every class that reads it.
 * After changing a value, recompile all callers, or they keep using the old text.
 */
@Untraced
public interface MessageKeys {
    /**
     * Each constant name is its value upper-cased, with camel-case humps merged rather than split
     * by '_'. For example, "audit_action_DebugObjectBrowserChange_message" becomes
     * AUDIT_ACTION_DEBUGOBJECTBROWSERCHANGE_MESSAGE. Two values that differ only in letter case
     * would produce the same field name, and javac rejects the second as a duplicate. Such a key
     * cannot follow this naming pattern.
     */
    public static final String AUDIT_ACTION_DEBUGOBJECTBROWSERCHANGE_MESSAGE = "audit_action_DebugObjectBrowserChange_message";
    /**
     * The capital D is part of the key. "audit_action_delete" would be a different string, so any
     * lookup must use this exact spelling.
     */
    public static final String AUDIT_ACTION_DELETE = "audit_action_Delete";
    public static final String AUDIT_ACTION_DISABLE = "audit_action_Disable";
    public static final String AUDIT_ACTION_ENABLE = "audit_action_Enable";
    public static final String AUDIT_ACTION_ENTITLEMENTADD = "audit_action_EntitlementAdd";
    public static final String AUDIT_ACTION_ENTITLEMENTREMOVE = "audit_action_EntitlementRemove";
    public static final String AUDIT_ACTION_ENTITLEMENTSREQUESTSTART = "audit_action_EntitlementsRequestStart";
    public static final String AUDIT_ACTION_EXPIREPASSWORDSTART = "audit_action_ExpirePasswordStart";
    public static final String AUDIT_ACTION_EXPIREDPASSWORDCHANGE = "audit_action_ExpiredPasswordChange";
    public static final String AUDIT_ACTION_FORGOTPASSWORDCHANGE = "audit_action_ForgotPasswordChange";
    public static final String AUDIT_ACTION_FORGOTPASSWORDSTART = "audit_action_ForgotPasswordStart";
    public static final String AUDIT_ACTION_FORWARD = "audit_action_Forward";
    public static final String AUDIT_ACTION_IDENTITYCREATEREQUESTSTART = "audit_action_IdentityCreateRequestStart";
    public static final String AUDIT_ACTION_IDENTITYEDITREQUESTSTART = "audit_action_IdentityEditRequestStart";
    public static final String AUDIT_ACTION_IDENTITYLOCKED = "audit_action_IdentityLocked";
    public static final String AUDIT_ACTION_IDENTITYUNLOCKED = "audit_action_IdentityUnlocked";
    public static final String AUDIT_ACTION_MANUALCHANGE = "audit_action_ManualChange";
    public static final String AUDIT_ACTION_MODIFY = "audit_action_Modify";
    public static final String AUDIT_ACTION_PASSWORDCHANGEFAILURE = "audit_action_PasswordChangeFailure";
    public static final String AUDIT_ACTION_PASSWORDCHANGED = "audit_action_PasswordChanged";
    public static final String AUDIT_ACTION_PASSWORDPOLICYCHANGE = "audit_action_PasswordPolicyChange";
    public static final String AUDIT_ACTION_PASSWORDREQUESTSTART = "audit_action_PasswordRequestStart";
    public static final String AUDIT_ACTION_PROVISIONINGCOMPLETE = "audit_action_ProvisioningComplete";
    public static final String AUDIT_ACTION_PROVISIONINGFAILURE = "audit_action_ProvisioningFailure";
    public static final String AUDIT_ACTION_REGISTRATIONSTART = "audit_action_RegistrationStart";
    public static final String AUDIT_ACTION_REJECTLINEITEM = "audit_action_RejectLineItem";
    public static final String AUDIT_ACTION_REJECTPAMREQUEST = "audit_action_RejectPamRequest";
    public static final String AUDIT_ACTION_REMEDIATIONITEMASSIGNMENT = "audit_action_RemediationItemAssignment";
    public static final String AUDIT_ACTION_ROLEADD = "audit_action_RoleAdd";
    public static final String AUDIT_ACTION_ROLEREMOVE = "audit_action_RoleRemove";
    public static final String AUDIT_ACTION_ROLESREQUESTSTART = "audit_action_RolesRequestStart";
    public static final String AUDIT_ACTION_SERVERUPDOWN = "audit_action_ServerUpDown";
    public static final String AUDIT_ACTION_UNLOCK = "audit_action_Unlock";
    public static final String AUDIT_ACTION_WORKITEMASSIGNMENT = "audit_action_WorkItemAssignment";
    /**
     * From here on, the action keys continue with a lowercase letter after "audit_action_". Under
     * code-point order, every one of them follows the whole capitalised block above, whatever the
     * word. For example, "audit_action_activate" comes after "audit_action_WorkItemAssignment".
     */
    public static final String AUDIT_ACTION_ACCESSHISTORY_REMOVE_EVENTS = "audit_action_accesshistory_remove_events";
    public static final String AUDIT_ACTION_ACTIVATE = "audit_action_activate";
    public static final String AUDIT_ACTION_ALERT_ACTION_CREATED = "audit_action_alert_action_created";
    public static final String AUDIT_ACTION_ALERT_PROCESSED = "audit_action_alert_processed";
    public static final String AUDIT_ACTION_APPROVE = "audit_action_approve";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC = "audit_action_attribute_sync";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_REQUEST = "audit_action_attribute_sync_request";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_SOURCE_APP = "audit_action_attribute_sync_source_app";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_SOURCE_ATTR = "audit_action_attribute_sync_source_attr";
    public static final String AUDIT_ACTION_ATTRIBUTE_SYNC_WORKFLOW = "audit_action_attribute_sync_workflow";
    public static final String AUDIT_ACTION_CERTIFICATIONARCHIVESPRUNED = "audit_action_certificationArchivesPruned";
    public static final String AUDIT_ACTION_CERTIFICATIONITEMSPHASED = "audit_action_certificationItemsPhased";
    public static final String AUDIT_ACTION_CERTIFICATIONSARCHIVED = "audit_action_certificationsArchived";
    public static final String AUDIT_ACTION_CERTIFICATIONSFINISHED = "audit_action_certificationsFinished";
    public static final String AUDIT_ACTION_CERTIFICATIONSPHASED = "audit_action_certificationsPhased";
    public static final String AUDIT_ACTION_CERTIFICATIONSPRUNED = "audit_action_certificationsPruned";
    public static final String AUDIT_ACTION_CHAT_NOTIFICATION_FAILURE = "audit_action_chat_notification_failure";
    public static final String AUDIT_ACTION_CHAT_NOTIFICATION_SUCCESS = "audit_action_chat_notification_success";
    public static final String AUDIT_ACTION_COMPLETEDELEGATION = "audit_action_completeDelegation";
    public static final String AUDIT_ACTION_CONTINUOUSCERTITEMSOVERDUE = "audit_action_continuousCertItemsOverdue";
    public static final String AUDIT_ACTION_CONTINUOUSCERTITEMSREQUIRED = "audit_action_continuousCertItemsRequired";
    public static final String AUDIT_ACTION_CONTINUOUSCERTSPROCESSED = "audit_action_continuousCertsProcessed";
    public static final String AUDIT_ACTION_DEACTIVATE = "audit_action_deactivate";
    public static final String AUDIT_ACTION_DELEGATE = "audit_action_delegate";
    /**
     * This key sits far from AUDIT_ACTION_DISABLE although the constant names share a prefix. Its
     * value starts "disableRole" in lowercase, while the other is "Disable", and lowercase action
     * keys all follow the capitalised ones.
     */
    public static final String AUDIT_ACTION_DISABLEROLE = "audit_action_disableRole";
    public static final String AUDIT_ACTION_EMAILFAILURE = "audit_action_emailFailure";
    public static final String AUDIT_ACTION_EMAILSENT = "audit_action_emailSent";
    public static final String AUDIT_ACTION_ESCALATE = "audit_action_escalate";
    public static final String AUDIT_ACTION_EXPANSION = "audit_action_expansion";
    public static final String AUDIT_ACTION_EXPIRE = "audit_action_expire";
    public static final String AUDIT_ACTION_HISTORIESPRUNED = "audit_action_historiesPruned";
    public static final String AUDIT_ACTION_IDENTITYCORRELATION = "audit_action_identityCorrelation";
    public static final String AUDIT_ACTION_IDENTITYLIFECYCLEEVENT = "audit_action_identityLifecycleEvent";
    /**
     * "identity_workgroup_add" follows "identityLifecycleEvent" because 'L' sorts before '_'.
     */
    public static final String AUDIT_ACTION_IDENTITY_WORKGROUP_ADD = "audit_action_identity_workgroup_add";
    public static final String AUDIT_ACTION_IDENTITY_WORKGROUP_REMOVE = "audit_action_identity_workgroup_remove";
    public static final String AUDIT_ACTION_IMPORT = "audit_action_import";
    public static final String AUDIT_ACTION_INACTIVEWORKITEMSFORWARDED = "audit_action_inactiveWorkItemsForwarded";
    public static final String AUDIT_ACTION_INTERCEPTED_DELETE_PRUNE = "audit_action_intercepted_delete_prune";
    public static final String AUDIT_ACTION_LINKMOVED = "audit_action_linkMoved";
    public static final String AUDIT_ACTION_LOGIN = "audit_action_login";
    public static final String AUDIT_ACTION_LOGINFAILURE = "audit_action_loginFailure";
    public static final String AUDIT_ACTION_LOGIN_CONFIG = "audit_action_login_config";
    public static final String AUDIT_ACTION_LOGIN_CONFIG_VALUE_UPDATE = "audit_action_login_config_value_update";
    public static final String AUDIT_ACTION_LOGOUT = "audit_action_logout";
    public static final String AUDIT_ACTION_NATIVEIDENTITYCHANGEDETECTED = "audit_action_nativeIdentityChangeDetected";
    public static final String AUDIT_ACTION_PASSWORD_POLICY_VALUE_ADDED = "audit_action_password_policy_value_added";
    public static final String AUDIT_ACTION_PASSWORD_POLICY_VALUE_REMOVED = "audit_action_password_policy_value_removed";
    public static final String AUDIT_ACTION_PASSWORD_POLICY_VALUE_UPDATE = "audit_action_password_policy_value_update";
    public static final String AUDIT_ACTION_PLUGIN_CONFIGURATION_CHANGED = "audit_action_plugin_configuration_changed";
    public static final String AUDIT_ACTION_PLUGIN_DISABLED = "audit_action_plugin_disabled";
    public static final String AUDIT_ACTION_PLUGIN_ENABLED = "audit_action_plugin_enabled";
    public static final String AUDIT_ACTION_PLUGIN_INSTALLED = "audit_action_plugin_installed";
    public static final String AUDIT_ACTION_PLUGIN_UNINSTALLED = "audit_action_plugin_uninstalled";
    public static final String AUDIT_ACTION_PLUGIN_UPGRADED = "audit_action_plugin_upgraded";
    public static final String AUDIT_ACTION_PROVISION = "audit_action_provision";
    public static final String AUDIT_ACTION_PRUNEATTACHMENTS = "audit_action_pruneAttachments";
    public static final String AUDIT_ACTION_PRUNENATIVEIDENTITYCHANGEEVENTS = "audit_action_pruneNativeIdentityChangeEvents";
    public static final String AUDIT_ACTION_PRUNEPENDINGATTACHMENTS = "audit_action_prunePendingAttachments";
    public static final String AUDIT_ACTION_PRUNEPOSTCOMMITNOTIFICATIONOBJECTS = "audit_action_prunePostCommitNotificationObjects";
    public static final String AUDIT_ACTION_PRUNEPROVISIONINGTRANSACTIONS = "audit_action_pruneProvisioningTransactions";
    public static final String AUDIT_ACTION_READ = "audit_action_read";
    public static final String AUDIT_ACTION_REASSIGN = "audit_action_reassign";
    public static final String AUDIT_ACTION_REJECT = "audit_action_reject";
    public static final String AUDIT_ACTION_REMEDIATE = "audit_action_remediate";
    public static final String AUDIT_ACTION_REMEDIATIONSSCANNED = "audit_action_remediationsScanned";
    public static final String AUDIT_ACTION_REQUESTSPRUNED = "audit_action_requestsPruned";
    public static final String AUDIT_ACTION_RESCINDCERTIFICATION = "audit_action_rescindCertification";
    public static final String AUDIT_ACTION_REVOKEDELEGATION = "audit_action_revokeDelegation";
    public static final String AUDIT_ACTION_RUN = "audit_action_run";
    public static final String AUDIT_ACTION_SCOPESDENORMALIZED = "audit_action_scopesDenormalized";
    public static final String AUDIT_ACTION_SESSION_TIMEOUT = "audit_action_session_timeout";
    public static final String AUDIT_ACTION_SIGNOFF = "audit_action_signoff";
    public static final String AUDIT_ACTION_SIGNOFFESCALATION = "audit_action_signoffEscalation";
    public static final String AUDIT_ACTION_STARTWORKFLOW = "audit_action_startWorkflow";
    public static final String AUDIT_ACTION_SYSLOGEVENTSPRUNED = "audit_action_syslogEventsPruned";
    public static final String AUDIT_ACTION_TASKRESULTSPRUNED = "audit_action_taskResultsPruned";
    public static final String AUDIT_ACTION_UPDATEROLE = "audit_action_updateRole";
    public static final String AUDIT_ACTION_VIOLATIONALLOWEXCEPTION = "audit_action_violationAllowException";
    public static final String AUDIT_ACTION_VIOLATIONCORRECTION = "audit_action_violationCorrection";
    public static final String AUDIT_ACTION_VIOLATIONDELEGATE = "audit_action_violationDelegate";
    /**
     * "audit_attribute_" keys come after every "audit_action_" key. The two prefixes first differ
     * at 'c' versus 't'.
     */
    public static final String AUDIT_ATTRIBUTE_ASSIGNEDROLES = "audit_attribute_assignedRoles";
    public static final String AUDIT_ATTRIBUTE_CAPABILITIES = "audit_attribute_capabilities";
    public static final String AUDIT_ATTRIBUTE_CHANGES = "audit_attribute_changes";
    public static final String AUDIT_ATTRIBUTE_CONTROLLEDSCOPES = "audit_attribute_controlledScopes";
    public static final String AUDIT_ATTRIBUTE_CORRELATIONSTATUS = "audit_attribute_correlationStatus";
    public static final String AUDIT_ATTRIBUTE_PASSWORD = "audit_attribute_password";
    public static final String AUDIT_ATTRIBUTE_SCOPE = "audit_attribute_scope";
    /**
     * "audit_attrs" follows "audit_attribute_scope". The two words split at their fifth letter,
     * where 'i' precedes 's'.
     */
    public static final String AUDIT_ATTRS = "audit_attrs";
    public static final String AUDIT_CLASS_ACTIONS = "audit_class_actions";
    public static final String AUDIT_CONF = "audit_conf";
    public static final String AUDIT_CONFIG_VALUE_UPDATE = "audit_config_value_update";
    public static final String AUDIT_EVENT_CLIENT_HOST = "audit_event_client_host";
    public static final String AUDIT_EVENT_DETAILS = "audit_event_details";
    public static final String AUDIT_EVENT_SERVER_HOST = "audit_event_server_host";
    public static final String AUDIT_FIELDS = "audit_fields";
    public static final String AUDIT_GENERAL_ACTIONS = "audit_general_actions";
    public static final String AUDIT_LCASE = "audit_lcase";
    public static final String AUDIT_PASSWORD_CHANGE_FAILURE_ERROR_MSG = "audit_password_change_failure_error_msg";
    public static final String AUDIT_RECORD_LCASE = "audit_record_lcase";
    public static final String AUDIT_RECORDS_LCASE = "audit_records_lcase";
    public static final String AUDIT_RESOURCE_ACTIONS = "audit_resource_actions";
    public static final String AUDIT_SEARCH = "audit_search";
    public static final String AUDIT_SEARCH_BTN = "audit_search_btn";
    public static final String AUDIT_SEARCH_CRITERIA = "audit_search_criteria";
    public static final String AUDIT_SEARCH_RESULTS = "audit_search_results";
    /**
     * "audits" follows every "audit_" key because '_' sorts before 's'. The same holds for
     * "audits_lcase" after "audit_records_lcase".
     */
    public static final String AUDITS = "audits";
    public static final String AUDITS_LCASE = "audits_lcase";
    /**
     * "auth_" keys follow "audits_lcase" because "aud" sorts before "aut" at the third letter.
     */
    public static final String AUTH_ANSWERS_ANSWER = "auth_answers_answer";
    public static final String AUTH_ANSWERS_ERROR_ANSWER_REQUIRED = "auth_answers_error_answer_required";
    public static final String AUTH_ANSWERS_ERROR_AUTH_FAILED = "auth_answers_error_auth_failed";
    public static final String AUTH_ANSWERS_ERROR_DUPLICATE_ANSWER = "auth_answers_error_duplicate_answer";
    public static final String AUTH_ANSWERS_ERROR_DUPLICATE_QUESTION = "auth_answers_error_duplicate_question";
    public static final String AUTH_ANSWERS_ERROR_MIN_ANSWERS = "auth_answers_error_min_answers";
    public static final String AUTH_ANSWERS_ERROR_QUESTION_REQUIRED = "auth_answers_error_question_required";
    public static final String AUTH_ANSWERS_NOT_CONFIGURED = "auth_answers_not_configured";
    public static final String AUTH_ANSWERS_PAGE_INFO = "auth_answers_page_info";
    public static final String AUTH_ANSWERS_QUESTION = "auth_answers_question";
    public static final String AUTH_ANSWERS_SECTION_HEADING = "auth_answers_section_heading";
    public static final String AUTH_ANSWERS_SELECT_QUESTION = "auth_answers_select_question";
    public static final String AUTH_ANSWERS_SHOW_HIDE = "auth_answers_show_hide";
    public static final String AUTH_ANSWERS_TITLE = "auth_answers_title";
    public static final String AUTH_APPLICATION = "auth_application";
    public static final String AUTH_EXPIRED_PASSWORD = "auth_expired_password";
    public static final String AUTH_FAILURE = "auth_failure";
    public static final String AUTH_FAILURE_INACTIVE_USR = "auth_failure_inactive_usr";
    public static final String AUTH_FAILURE_INVALID_PASSWD = "auth_failure_invalid_passwd";
    public static final String AUTH_FAILURE_INVALID_USR = "auth_failure_invalid_usr";
    public static final String AUTH_QUESTION_ADDED = "auth_question_added";
    public static final String AUTH_QUESTION_CHILDHOOD_BEST_FRIEND = "auth_question_childhood_best_friend";
    public static final String AUTH_QUESTION_CONF = "auth_question_conf";
    public static final String AUTH_QUESTION_CONF_AUTH_QUESTION_LOCKOUT_DURATION_DESCRIPTION = "auth_question_conf_auth_question_lockout_duration_description";
    public static final String AUTH_QUESTION_CONF_AUTH_QUESTION_LOCKOUT_DURATION_MINUTES = "auth_question_conf_auth_question_lockout_duration_minutes";
    public static final String AUTH_QUESTION_CONF_ENABLED = "auth_question_conf_enabled";
    public static final String AUTH_QUESTION_CONF_INSTR2 = "auth_question_conf_instr2";
    public static final String AUTH_QUESTION_CONF_INSTR3 = "auth_question_conf_instr3";
    public static final String AUTH_QUESTION_CONF_MAX_AUTH_QUESTION_FAILURES = "auth_question_conf_max_auth_question_failures";
    public static final String AUTH_QUESTION_CONF_NUM_ANSWERS_REQUIRED = "auth_question_conf_num_answers_required";
    public static final String AUTH_QUESTION_CONF_NUM_QUESTIONS_FOR_AUTHN = "auth_question_conf_num_questions_for_authn";
    public static final String AUTH_QUESTION_CONF_PROMPT_FOR_ANSWERS_AFTER_LOGIN = "auth_question_conf_prompt_for_answers_after_login";
    public static final String AUTH_QUESTION_CONF_PROMPT_FOR_ANSWERS_DESCRIPTION = "auth_question_conf_prompt_for_answers_description";
    public static final String AUTH_QUESTION_CONF_QUESTIONS_SUBTITLE = "auth_question_conf_questions_subtitle";
    public static final String AUTH_QUESTION_CONF_SETTINGS_SUBTITLE = "auth_question_conf_settings_subtitle";
    public static final String AUTH_QUESTION_FAVORITE_AUTHOR = "auth_question_favorite_author";
    public static final String AUTH_QUESTION_FAVORITE_COLOR = "auth_question_favorite_color";
    public static final String AUTH_QUESTION_FAVORITE_PETS_NAME = "auth_question_favorite_pets_name";
    public static final String AUTH_QUESTION_FIRST_STREET = "auth_question_first_street";
    public static final String AUTH_QUESTION_MATERNAL_GRANDMOTHER_FIRSTNAME = "auth_question_maternal_grandmother_firstname";
    public static final String AUTH_QUESTION_MODIFIED = "auth_question_modified";
    public static final String AUTH_QUESTION_MOTHERS_MAIDEN_NAME = "auth_question_mothers_maiden_name";
    public static final String AUTH_QUESTION_REMOVED = "auth_question_removed";
    /**
     * "authentication_search_attributes" follows every "auth_" key because '_' sorts before 'e'.
     */
    public static final String AUTHENTICATION_SEARCH_ATTRIBUTES = "authentication_search_attributes";
    public static final String AUTHORIZED_SCOPES = "authorized_scopes";
    /**
     * "auto_" keys follow "authorized_scopes" because 'h' sorts before 'o' at the fourth letter.
     */
    public static final String AUTO_CERT_CLOSE_CERT_ITEM_NOT_FOUND = "auto_cert_close_cert_item_not_found";
    public static final String AUTO_CERT_CLOSE_CERT_ITEM_PROBLEM = "auto_cert_close_cert_item_problem";
    public static final String AUTO_CERT_CLOSE_CERT_NOT_FOUND = "auto_cert_close_cert_not_found";
    public static final String AUTO_CERT_CLOSE_CERT_PROBLEM = "auto_cert_close_cert_problem";
    public static final String AUTO_CERT_CLOSE_NO_CERT_DEF = "auto_cert_close_no_cert_def";
    public static final String AUTO_CREATE_USER_RULE = "auto_create_user_rule";
    public static final String AUTO_LAYOUT = "auto_layout";
    /**
     * "automated_" keys follow the "auto_" keys because '_' sorts before 'm'.
     */
    public static final String AUTOMATED_MINING_ADD_TO_EXISTING_ROLE = "automated_mining_add_to_existing_role";
    public static final String AUTOMATED_MINING_APPS_TO_MINE = "automated_mining_apps_to_mine";
    public static final String AUTOMATED_MINING_CREATE_NEW_ROLE = "automated_mining_create_new_role";
    public static final String AUTOMATED_MINING_EXISTING_ROLE_TO_MINE = "automated_mining_existing_role_to_mine";
    public static final String AUTOMATED_MINING_FILTER = "automated_mining_filter";
    public static final String AUTOMATED_MINING_FILTER_SOURCE = "automated_mining_filter_source";
    public static final String AUTOMATED_MINING_GROUP_FILTER = "automated_mining_group_filter";
    public static final String AUTOMATED_MINING_GROUPS_TO_MINE = "automated_mining_groups_to_mine";
    public static final String AUTOMATED_MINING_IDENTITY_FILTER = "automated_mining_identity_filter";
    public static final String AUTOMATED_MINING_MINING_SETTINGS = "automated_mining_mining_settings";
    public static final String AUTOMATED_MINING_NO_EDITABLE_ROLE_TYPES = "automated_mining_no_editable_role_types";
    public static final String AUTOMATED_MINING_REQUIRES_EXISTING_ROLE_NAME = "automated_mining_requires_existing_role_name";
    public static final String AUTOMATED_MINING_REQUIRES_NEW_ROLE_NAME = "automated_mining_requires_new_role_name";
    public static final String AUTOMATED_MINING_REQUIRES_OWNER = "automated_mining_requires_owner";
    public static final String AUTOMATED_MINING_REQUIRES_ROLE = "automated_mining_requires_role";
    public static final String AUTOMATED_MINING_REQUIRES_TYPE = "automated_mining_requires_type";
    public static final String AUTOMATED_MINING_ROLE_CREATION_OPTIONS = "automated_mining_role_creation_options";
    public static final String AUTOMATED_MINING_ROLE_CREATION_SETTINGS = "automated_mining_role_creation_settings";
    public static final String AUTOMATED_MINING_SIMULATE_ACTIVITY = "automated_mining_simulate_activity";
    public static final String AUTOMATED_MINING_SUCCESSFUL = "automated_mining_successful";
    public static final String AUTOMATED_MINING_TARGET_ROLE = "automated_mining_target_role";
    public static final String AUTOMATED_MINING_THRESHOLD = "automated_mining_threshold";
    public static final String AUTOMATIC_REMEDIATION_CONFIRMATION = "automatic_remediation_confirmation";
    public static final String BAND_LABEL = "band_label";
    public static final String BAND_RANGE = "band_range";
    public static final String BASELINE_ACCESS_RISK = "baseline_access_risk";
    public static final String BASIC_AUTHENTICATION = "basic_authentication";
    /**
     * The bare "batch_account_selection_option" comes before its "_create" and "_skip" forms,
     * because a string sorts before any longer string it is a prefix of.
     */
    public static final String BATCH_ACCOUNT_SELECTION_OPTION = "batch_account_selection_option";
    public static final String BATCH_ACCOUNT_SELECTION_OPTION_CREATE = "batch_account_selection_option_create";
    public static final String BATCH_ACCOUNT_SELECTION_OPTION_SKIP = "batch_account_selection_option_skip";
    /**
     * "batch_detail_popup_" keys come before "batch_details_" keys because '_' sorts before 's'.
     * The singular and plural forms are distinct stored keys, so each must be used with its exact
     * spelling.
     */
    public static final String BATCH_DETAIL_POPUP_GRID_REQUEST_DATA = "batch_detail_popup_grid_request_data";
    public static final String BATCH_DETAIL_POPUP_GRID_RESULT = "batch_detail_popup_grid_result";
    public static final String BATCH_DETAIL_POPUP_GRID_STATUS = "batch_detail_popup_grid_status";
    public static final String BATCH_DETAILS_DATE_COMPLETED = "batch_details_date_completed";
    public static final String BATCH_DETAILS_DATE_LAUNCHED = "batch_details_date_launched";
    public static final String BATCH_DETAILS_DATE_REQUESTED = "batch_details_date_requested";
    public static final String BATCH_DETAILS_ERROR_PROCESSING = "batch_details_error_processing";
}
