package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * This class is the single source of reference for all of the message
 * keys that can actually be seen by the user.  In addition to the keys listed,
 * use this class if you find the 'Missing property' message in the UI.
 *
 */
@Untraced
public interface MessageKeys {

    /*
     * Systemwide grouped keys
     */
    static final String SOURCE_BATCH = "source_batch";
    /**
     * These are compile-time constant Strings, so every class that uses one gets the literal
     * copied in when it is compiled. Changing a value here takes effect in other classes only
     * after they are recompiled as well.
     */
    static final String SOURCE_LCM = "source_lcm";
    /**
     * For this group of source keys, each value is the constant name in lower case. Keeping new
     * entries to that pattern lets the name and the string be read off each other.
     */
    static final String SOURCE_CERT = "source_cert";
    static final String SOURCE_CAM = "source_cam";
    static final String SOURCE_TASK = "source_task";
    static final String SOURCE_WORKFLOW = "source_workflow";
    static final String SOURCE_PASSWORD_INTERCEPTOR = "source_password_interceptor";
    static final String SOURCE_RULE = "source_rule";
    static final String SOURCE_UI = "source_ui";
    static final String SOURCE_WEB_SERVICE = "source_web_service";
    static final String SOURCE_VIOLATION = "source_violation";
    static final String SOURCE_RAPIDSETUP = "source_rapidsetup";
    static final String SOURCE_IDENTITY_REFRESH = "source_identity_refresh";
    static final String SOURCE_TARGET_AGGREGATION = "source_target_aggregation";
    static final String SOURCE_ATTRIBUTE_SYNC_IDENTITY_REFRESH = "source_attribute_sync_identity_refresh";
    static final String SOURCE_GROUP_MANAGEMENT = "source_group_management";
    static final String SOURCE_ROLE_CHANGE_PROPAGATION = "source_role_change_propagation";
    static final String SOURCE_PAM = "source_pam";

    /**
     * Writing public here changes nothing. Every field of an interface is implicitly public,
     * static and final, so the unmarked keys in this file are just as public as this one.
     */
    public static final String SOURCE_UNKNOWN = "source_unknown";

    /*
     * Non-modified keys from resources file.
     */
    //Flat File Connector specific keys
    public static final String SQLLOADER_CONF = "sqlloader_conf";
    /**
     * The prefix in this block appears as "sqlloader_", "sqLoader_" and "sqloader_". Each spelling
     * is its own key, so the constant names here do not reliably show the exact string.
     */
    public static final String SQLLOADER_DATAFILES_URL = "sqlloader_datafiles_url";
    public static final String SQLLOADER_ADVANCED_SECURITY_PROPERTIES = "sqlloader_advanced_security_properties";
    public static final String SQLLOADER_DRIVER_CLASS = "sqlloader_driver_class";
    /**
     * This value is written "sqLoader" with an upper-case L. The entry above uses "sqlloader_" and
     * the ones below use "sqloader_". The string, not the constant name, is what gets looked up,
     * so changing its case or spelling makes the constant name a different entry.
     */
    public static final String SQLOADER_CONN_SETTINGS = "sqLoader_conn_settings";
    /**
     * SQLOADER_CONF and SQLLOADER_CONF hold different strings, so they are two separate keys and
     * not aliases. Editing one leaves the other's text unchanged.
     */
    public static final String SQLOADER_CONF = "sqLoader_conf";
    public static final String SQLOADER_DELIMITER_TYPE = "sqloader_delimiter_type";
    public static final String SQLOADER_HEADER_IN_FIRST_LINE = "sqloader_header_in_first_line";

    // SqlLoader keys
    public static final String SQL_USEEXECUTEQUERY = "sql_useExecuteQuery";
    public static final String SQL_TESTCONNSQL = "sql_testConnSQL";
    public static final String SQL_GETOBJECTSQL = "sql_getObjectSQL";
    public static final String SQL_STATEMENT = "sql_statement";

    // Misc Strings for various places
    static final String SPINNER_SIGNING_IN = "spinner_signing_in";

    //SearchInputDefinition system level continued.
    static final String SRCH_INPUT_CERTIFICATION = "srch_input_certification";
    /**
     * The SRCH_INPUT_DEF entries are kept in the order of their lower-case key strings, not their
     * constant names. That is why CERT_GRP_NAME comes before CERTIFICATION_ACCOUNT_GROUP and
     * PROFILE_ENT_ATTRIBUTE before PROFILE_ENTITLEMENT_ATTRIBUTE: the underscore sorts before any
     * lower-case letter. Insert new entries by the same rule.
     */
    static final String SRCH_INPUT_DEF_ACTION = "srch_input_def_action";
    static final String SRCH_INPUT_DEF_ACTIVITY_END_DATE = "srch_input_def_activity_end_date";
    static final String SRCH_INPUT_DEF_ACTIVITY_INCLUDE = "srch_input_def_activity_include";
    static final String SRCH_INPUT_DEF_ACTIVITY_START_DATE = "srch_input_def_activity_start_date";
    static final String SRCH_INPUT_DEF_ADMINISTRATOR = "srch_input_def_administrator";
    static final String SRCH_INPUT_DEF_ADVANCED_ACTION = "srch_input_def_advanced_action";
    /**
     * The ADVANCED_ keys are separate strings from their plain counterparts, for example
     * ACTIVITY_END_DATE and ADVANCED_ACTIVITY_END_DATE. Changing the text behind one does not
     * relabel the other.
     */
    static final String SRCH_INPUT_DEF_ADVANCED_ACTIVITY_END_DATE = "srch_input_def_advanced_activity_end_date";
    static final String SRCH_INPUT_DEF_ADVANCED_ACTIVITY_START_DATE = "srch_input_def_advanced_activity_start_date";
    static final String SRCH_INPUT_DEF_ADVANCED_ADMINISTRATOR = "srch_input_def_advanced_administrator";
    static final String SRCH_INPUT_DEF_ADVANCED_APPLICATION = "srch_input_def_advanced_application";
    static final String SRCH_INPUT_DEF_ADVANCED_ASSIGNED_ROLE = "srch_input_def_advanced_assigned_role";
    static final String SRCH_INPUT_DEF_ADVANCED_CATEGORY = "srch_input_def_advanced_category";
    static final String SRCH_INPUT_DEF_ADVANCED_DATA_SOURCE = "srch_input_def_advanced_data_source";
    static final String SRCH_INPUT_DEF_ADVANCED_DETECTED_ROLE = "srch_input_def_advanced_detected_role";
    static final String SRCH_INPUT_DEF_ADVANCED_EMAIL = "srch_input_def_advanced_email";
    static final String SRCH_INPUT_DEF_ADVANCED_FIRST_NAME = "srch_input_def_advanced_first_name";
    static final String SRCH_INPUT_DEF_ADVANCED_INACTIVE = "srch_input_def_advanced_inactive";
    static final String SRCH_INPUT_DEF_ADVANCED_ISMANAGER = "srch_input_def_advanced_ismanager";
    static final String SRCH_INPUT_DEF_ADVANCED_LAST_NAME = "srch_input_def_advanced_last_name";
    static final String SRCH_INPUT_DEF_ADVANCED_MANAGER = "srch_input_def_advanced_manager";
    static final String SRCH_INPUT_DEF_ADVANCED_RESULT = "srch_input_def_advanced_result";
    static final String SRCH_INPUT_DEF_ADVANCED_SOFTWARE_VERSION = "srch_input_def_advanced_software_version";
    static final String SRCH_INPUT_DEF_ADVANCED_SOURCE_APPLICATION = "srch_input_def_advanced_source_application";
    static final String SRCH_INPUT_DEF_ADVANCED_TARGET = "srch_input_def_advanced_target";
    static final String SRCH_INPUT_DEF_ADVANCED_TYPE = "srch_input_def_advanced_type";
    static final String SRCH_INPUT_DEF_ADVANCED_USER_NAME = "srch_input_def_advanced_user_name";
    static final String SRCH_INPUT_DEF_APPLICATION = "srch_input_def_application";
    static final String SRCH_INPUT_DEF_APPLICATION_ID = "srch_input_def_application_id";
    /**
     * The plural and count keys are distinct from the singular ones: ASSIGNED_COUNT, ASSIGNED_ROLE
     * and ASSIGNED_ROLES each map to their own string.
     */
    static final String SRCH_INPUT_DEF_ASSIGNED_COUNT = "srch_input_def_assigned_count";
    static final String SRCH_INPUT_DEF_ASSIGNED_ROLE = "srch_input_def_assigned_role";
    static final String SRCH_INPUT_DEF_ASSIGNED_ROLE_INCLUDE = "srch_input_def_assigned_role_include";
    /**
     * This is its own key, distinct from ASSIGNED_ROLE_INCLUDE above. The two strings differ only
     * by the "_descr" suffix, and each names a separate entry.
     */
    static final String SRCH_INPUT_DEF_ASSIGNED_ROLE_INCLUDE_DESCR = "srch_input_def_assigned_role_include_descr";
    static final String SRCH_INPUT_DEF_ASSIGNED_ROLES = "srch_input_def_assigned_roles";
    static final String SRCH_INPUT_DEF_ASSOCIATED = "srch_input_def_associated";
    static final String SRCH_INPUT_DEF_ATTRIBUTE = "srch_input_def_attribute";
    static final String SRCH_INPUT_DEF_AUDIT_ACCOUNT_NAME = "srch_input_def_audit_account_name";
    static final String SRCH_INPUT_DEF_AUDIT_ACTION = "srch_input_def_audit_action";
    static final String SRCH_INPUT_DEF_AUDIT_APPLICATION = "srch_input_def_audit_application";
    static final String SRCH_INPUT_DEF_AUDIT_ATTRIBUTE_NAME = "srch_input_def_audit_attribute_name";
    static final String SRCH_INPUT_DEF_AUDIT_ATTRIBUTE_VALUE = "srch_input_def_audit_attribute_value";
    static final String SRCH_INPUT_DEF_AUDIT_CLIENT_HOST = "srch_input_def_audit_client_host";
    static final String SRCH_INPUT_DEF_AUDIT_DATE = "srch_input_def_audit_date";
    static final String SRCH_INPUT_DEF_AUDIT_END_DATE = "srch_input_def_audit_end_date";
    static final String SRCH_INPUT_DEF_AUDIT_INSTANCE = "srch_input_def_audit_instance";
    static final String SRCH_INPUT_DEF_AUDIT_INTERFACE = "srch_input_def_audit_interface";
    static final String SRCH_INPUT_DEF_AUDIT_SERVER_HOST = "srch_input_def_audit_server_host";
    static final String SRCH_INPUT_DEF_AUDIT_SOURCE = "srch_input_def_audit_source";
    static final String SRCH_INPUT_DEF_AUDIT_START_DATE = "srch_input_def_audit_start_date";
    /**
     * The digits 1 to 4 belong to the stored strings themselves. These are four independent keys.
     */
    static final String SRCH_INPUT_DEF_AUDIT_STRING1 = "srch_input_def_audit_string1";
    static final String SRCH_INPUT_DEF_AUDIT_STRING2 = "srch_input_def_audit_string2";
    static final String SRCH_INPUT_DEF_AUDIT_STRING3 = "srch_input_def_audit_string3";
    static final String SRCH_INPUT_DEF_AUDIT_STRING4 = "srch_input_def_audit_string4";
    static final String SRCH_INPUT_DEF_AUDIT_TARGET = "srch_input_def_audit_target";
    /**
     * The raw score key and the plain score key below are different strings. Neither stands in for
     * the other.
     */
    static final String SRCH_INPUT_DEF_BUSINESS_ROLE_RAW_SCORE = "srch_input_def_business_role_raw_score";
    static final String SRCH_INPUT_DEF_BUSINESS_ROLE_SCORE = "srch_input_def_business_role_score";
    static final String SRCH_INPUT_DEF_CAMNAME = "srch_input_def_camname";
    static final String SRCH_INPUT_DEF_CAMURI = "srch_input_def_camuri";
    static final String SRCH_INPUT_DEF_CATEGORY = "srch_input_def_category";
    static final String SRCH_INPUT_DEF_CERT_GRP_NAME = "srch_input_def_cert_grp_name";
    static final String SRCH_INPUT_DEF_CERTIFICATION_ACCOUNT_GROUP = "srch_input_def_certification_account_group";
    static final String SRCH_INPUT_DEF_CERTIFICATION_DATE = "srch_input_def_certification_date";
    static final String SRCH_INPUT_DEF_CERTIFICATION_END_DATE = "srch_input_def_certification_end_date";
    static final String SRCH_INPUT_DEF_CERTIFICATION_ROLE = "srch_input_def_certification_role";
    static final String SRCH_INPUT_DEF_CERTIFICATION_SCORE = "srch_input_def_certification_score";
    static final String SRCH_INPUT_DEF_CERTIFICATION_START_DATE = "srch_input_def_certification_start_date";
    static final String SRCH_INPUT_DEF_CERTIFIER = "srch_input_def_certifier";
    static final String SRCH_INPUT_DEF_CLOUDPROVIDER = "srch_input_def_cloudprovider";
    static final String SRCH_INPUT_DEF_COMPLETED_ENTITIES = "srch_input_def_completed_entities";
    static final String SRCH_INPUT_DEF_COMPLETED_ITEMS = "srch_input_def_completed_items";
    static final String SRCH_INPUT_DEF_COMPOSITE_SCORE = "srch_input_def_composite_score";
    static final String SRCH_INPUT_DEF_CONNECTED_STATUS = "srch_input_def_connected_status";
    static final String SRCH_INPUT_DEF_CREATED = "srch_input_def_created";
    static final String SRCH_INPUT_DEF_CREATOR = "srch_input_def_creator";
    static final String SRCH_INPUT_DEF_DATA_SOURCE = "srch_input_def_data_source";
    static final String SRCH_INPUT_DEF_DELEGATED_ENTITIES = "srch_input_def_delegated_entities";
    static final String SRCH_INPUT_DEF_DESCRIPTION = "srch_input_def_description";
    /**
     * DETECTED_COUNT, DETECTED_ROLE and DETECTED_ROLES are three independent keys, in the same
     * pattern as the assigned-role group.
     */
    static final String SRCH_INPUT_DEF_DETECTED_COUNT = "srch_input_def_detected_count";
    static final String SRCH_INPUT_DEF_DETECTED_ROLE = "srch_input_def_detected_role";
    static final String SRCH_INPUT_DEF_DETECTED_ROLE_INCLUDE = "srch_input_def_detected_role_include";
    /**
     * Same pairing as the assigned-role keys: the "_descr" variant is a separate key from
     * DETECTED_ROLE_INCLUDE.
     */
    static final String SRCH_INPUT_DEF_DETECTED_ROLE_INCLUDE_DESCR = "srch_input_def_detected_role_include_descr";
    static final String SRCH_INPUT_DEF_DETECTED_ROLES = "srch_input_def_detected_roles";
    static final String SRCH_INPUT_DEF_DISPLAY_NAME = "srch_input_def_display_name";
    /**
     * E_SIGNED sorts before EFFECTIVE_ACCESS because its string has an underscore after the "e".
     * It is unrelated to SIGNED further down, which holds a different string.
     */
    static final String SRCH_INPUT_DEF_E_SIGNED = "srch_input_def_e_signed";
    static final String SRCH_INPUT_DEF_EFFECTIVE_ACCESS = "srch_input_def_effective_access";
    static final String SRCH_INPUT_DEF_EMAIL = "srch_input_def_email";
    static final String SRCH_INPUT_DEF_ENTITLEMENT_ASSIGNED = "srch_input_def_entitlement_assigned";
    static final String SRCH_INPUT_DEF_ENTITLEMENT_COUNT = "srch_input_def_entitlement_count";
    /**
     * As with the business role scores, ENTITLEMENT_RAW_SCORE and ENTITLEMENT_SCORE are distinct
     * keys.
     */
    static final String SRCH_INPUT_DEF_ENTITLEMENT_RAW_SCORE = "srch_input_def_entitlement_raw_score";
    static final String SRCH_INPUT_DEF_ENTITLEMENT_SCORE = "srch_input_def_entitlement_score";
    static final String SRCH_INPUT_DEF_ENTITLEMENT_TYPE = "srch_input_def_entitlement_type";
    static final String SRCH_INPUT_DEF_EXPIRATION = "srch_input_def_expiration";
    static final String SRCH_INPUT_DEF_FINISHED = "srch_input_def_finished";
    static final String SRCH_INPUT_DEF_FIRST_NAME = "srch_input_def_first_name";
    static final String SRCH_INPUT_DEF_IDENTITY = "srch_input_def_identity";
    static final String SRCH_INPUT_DEF_IDENTITY_NAME = "srch_input_def_identity_name";
    static final String SRCH_INPUT_DEF_INACTIVE = "srch_input_def_inactive";
    static final String SRCH_INPUT_DEF_INFO = "srch_input_def_info";
    static final String SRCH_INPUT_DEF_INSTANCE = "srch_input_def_instance";
    static final String SRCH_INPUT_DEF_IPOP = "srch_input_def_ipop";
    static final String SRCH_INPUT_DEF_ISMANAGER = "srch_input_def_ismanager";
    static final String SRCH_INPUT_DEF_ISVERIFIED = "srch_input_def_isverified";
    static final String SRCH_INPUT_DEF_KEYWORD = "srch_input_def_keyword";
    static final String SRCH_INPUT_DEF_LAST_ASSIGNMENT = "srch_input_def_last_assignment";
    static final String SRCH_INPUT_DEF_LAST_CERTIFIED_COMPOSITION = "srch_input_def_last_certified_composition";
    static final String SRCH_INPUT_DEF_LAST_CERTIFIED_MEMBERSHIP = "srch_input_def_last_certified_membership";
    static final String SRCH_INPUT_DEF_LAST_NAME = "srch_input_def_last_name";
    /**
     * The LINK_ keys are independent strings alongside the unprefixed ones, for example
     * LINK_APPLICATION and APPLICATION. A change to one does not carry over to its partner.
     */
    static final String SRCH_INPUT_DEF_LINK_APPLICATION = "srch_input_def_link_application";
    static final String SRCH_INPUT_DEF_LINK_CREATED = "srch_input_def_link_created";
    static final String SRCH_INPUT_DEF_LINK_DISPLAY_NAME = "srch_input_def_link_display_name";
    static final String SRCH_INPUT_DEF_LINK_ENTITLEMENTS = "srch_input_def_link_entitlements";
    static final String SRCH_INPUT_DEF_LINK_IDENTITY = "srch_input_def_link_identity";
    static final String SRCH_INPUT_DEF_LINK_IDENTITY_NAME = "srch_input_def_link_identity_name";
    static final String SRCH_INPUT_DEF_LINK_IIQDISABLED = "srch_input_def_link_iiqdisabled";
    static final String SRCH_INPUT_DEF_LINK_IIQLOCKED = "srch_input_def_link_iiqlocked";
    static final String SRCH_INPUT_DEF_LINK_INSTANCE = "srch_input_def_link_instance";
    static final String SRCH_INPUT_DEF_LINK_NATIVE_IDENTITY = "srch_input_def_link_native_identity";
    static final String SRCH_INPUT_DEF_LINK_OWNER = "srch_input_def_link_owner";
    static final String SRCH_INPUT_DEF_LINK_UUID = "srch_input_def_link_uuid";
    static final String SRCH_INPUT_DEF_MANAGER = "srch_input_def_manager";
    static final String SRCH_INPUT_DEF_MEMBER = "srch_input_def_member";
    static final String SRCH_INPUT_DEF_MINING_APPLICATION = "srch_input_def_mining_application";
    static final String SRCH_INPUT_DEF_MISSING_CERT = "srch_input_def_missing_cert";
    /**
     * The MISSING_ keys are four distinct strings, with and without "pending". They are ordered by
     * their key text.
     */
    static final String SRCH_INPUT_DEF_MISSING_PENDING_CERT = "srch_input_def_missing_pending_cert";
    static final String SRCH_INPUT_DEF_MISSING_PENDING_REQUEST = "srch_input_def_missing_pending_request";
    static final String SRCH_INPUT_DEF_MISSING_REQUEST = "srch_input_def_missing_request";
    static final String SRCH_INPUT_DEF_NAME = "srch_input_def_name";
    static final String SRCH_INPUT_DEF_NATIVE_IDENTITY = "srch_input_def_native_identity";
    static final String SRCH_INPUT_DEF_OWNER = "srch_input_def_owner";
    static final String SRCH_INPUT_DEF_PERCENT_COMPLETE = "srch_input_def_percent_complete";
    static final String SRCH_INPUT_DEF_PHASE = "srch_input_def_phase";
    /**
     * POLICY_RAW_SCORE and POLICY_SCORE are two separate keys, following the same raw/plain
     * pairing used for the other scores.
     */
    static final String SRCH_INPUT_DEF_POLICY_RAW_SCORE = "srch_input_def_policy_raw_score";
    static final String SRCH_INPUT_DEF_POLICY_SCORE = "srch_input_def_policy_score";
    static final String SRCH_INPUT_DEF_PROFILE_APP = "srch_input_def_profile_app";
    /**
     * The short forms "ent" and "perm" and the long forms "entitlement" and "permission" are
     * different strings. PROFILE_ENT_ATTRIBUTE and PROFILE_ENTITLEMENT_ATTRIBUTE therefore name
     * separate entries, and merging them would change which text one of the constants resolves to.
     */
    static final String SRCH_INPUT_DEF_PROFILE_ENT_ATTRIBUTE = "srch_input_def_profile_ent_attribute";
    static final String SRCH_INPUT_DEF_PROFILE_ENT_VALUE = "srch_input_def_profile_ent_value";
    static final String SRCH_INPUT_DEF_PROFILE_ENTITLEMENT_ATTRIBUTE = "srch_input_def_profile_entitlement_attribute";
    static final String SRCH_INPUT_DEF_PROFILE_ENTITLEMENT_VALUE = "srch_input_def_profile_entitlement_value";
    static final String SRCH_INPUT_DEF_PROFILE_INHERITANCE = "srch_input_def_profile_inheritance";
    static final String SRCH_INPUT_DEF_PROFILE_LOCALITY = "srch_input_def_profile_locality";
    /**
     * PROFILE_PERM_RIGHT and PROFILE_PERMISSION_RIGHT are separate keys for the same reason as the
     * ent/entitlement pair above.
     */
    static final String SRCH_INPUT_DEF_PROFILE_PERM_RIGHT = "srch_input_def_profile_perm_right";
    static final String SRCH_INPUT_DEF_PROFILE_PERM_TARGET = "srch_input_def_profile_perm_target";
    static final String SRCH_INPUT_DEF_PROFILE_PERMISSION_RIGHT = "srch_input_def_profile_permission_right";
    static final String SRCH_INPUT_DEF_PROFILE_PERMISSION_TARGET = "srch_input_def_profile_permission_target";
    static final String SRCH_INPUT_DEF_PROFILE_REQPERM = "srch_input_def_profile_reqperm";
    static final String SRCH_INPUT_DEF_PROFILE_STATUS = "srch_input_def_profile_status";
    static final String SRCH_INPUT_DEF_PROFILE_TYPE = "srch_input_def_profile_type";
    static final String SRCH_INPUT_DEF_REFERENCE_ATTRIBUTE = "srch_input_def_reference_attribute";
    /**
     * The REQUEST_ keys are separate from the similarly named unprefixed ones, for example
     * REQUEST_INSTANCE and INSTANCE, and from the AUDIT_ ones. Each prefix group is a separate set
     * of entries.
     */
    static final String SRCH_INPUT_DEF_REQUEST_APPLICATION = "srch_input_def_request_application";
    static final String SRCH_INPUT_DEF_REQUEST_APPROVAL_STATE = "srch_input_def_request_approval_state";
    static final String SRCH_INPUT_DEF_REQUEST_ATTRIBUTE_NAME = "srch_input_def_request_attribute_name";
    static final String SRCH_INPUT_DEF_REQUEST_ATTRIBUTE_VALUE = "srch_input_def_request_attribute_value";
    /**
     * COMPILATION_STATUS sorts before COMPLETION_STATUS because "compi" precedes "compl". The two
     * strings differ by only a few letters, so keep them apart when editing either.
     */
    static final String SRCH_INPUT_DEF_REQUEST_COMPILATION_STATUS = "srch_input_def_request_compilation_status";
    static final String SRCH_INPUT_DEF_REQUEST_COMPLETION_DATE = "srch_input_def_request_completion_date";
    static final String SRCH_INPUT_DEF_REQUEST_COMPLETION_STATUS = "srch_input_def_request_completion_status";
    static final String SRCH_INPUT_DEF_REQUEST_DATE = "srch_input_def_request_date";
    static final String SRCH_INPUT_DEF_REQUEST_EXTERNAL_TICKET_ID = "srch_input_def_request_external_ticket_id";
    static final String SRCH_INPUT_DEF_REQUEST_FLOW = "srch_input_def_request_flow";
    static final String SRCH_INPUT_DEF_REQUEST_ID = "srch_input_def_request_id";
    static final String SRCH_INPUT_DEF_REQUEST_INSTANCE = "srch_input_def_request_instance";
    static final String SRCH_INPUT_DEF_REQUEST_NATIVE_IDENTITY = "srch_input_def_request_native_identity";
    static final String SRCH_INPUT_DEF_REQUEST_OPERATION = "srch_input_def_request_operation";
    static final String SRCH_INPUT_DEF_REQUEST_PRIORITY = "srch_input_def_request_priority";
    static final String SRCH_INPUT_DEF_REQUEST_PROVISIONING_ENGINE = "srch_input_def_request_provisioning_engine";
    static final String SRCH_INPUT_DEF_REQUEST_PROVISIONING_STATE = "srch_input_def_request_provisioning_state";
    static final String SRCH_INPUT_DEF_REQUEST_REQUESTEE = "srch_input_def_request_requestee";
    static final String SRCH_INPUT_DEF_REQUEST_REQUESTER = "srch_input_def_request_requester";
    static final String SRCH_INPUT_DEF_REQUEST_RETRIES = "srch_input_def_request_retries";
    static final String SRCH_INPUT_DEF_REQUEST_STATE = "srch_input_def_request_state";
    static final String SRCH_INPUT_DEF_REQUEST_VERIFIED = "srch_input_def_request_verified";
    static final String SRCH_INPUT_DEF_RESULT = "srch_input_def_result";
    static final String SRCH_INPUT_DEF_RISK_SCORE_WEIGHT = "srch_input_def_risk_score_weight";
    static final String SRCH_INPUT_DEF_ROLE = "srch_input_def_role";
    static final String SRCH_INPUT_DEF_ROLE_DATE = "srch_input_def_role_date";
    static final String SRCH_INPUT_DEF_SIGNED = "srch_input_def_signed";
    static final String SRCH_INPUT_DEF_SIGNED_BY = "srch_input_def_signed_by";
    static final String SRCH_INPUT_DEF_SIGNED_BY_NAME = "srch_input_def_signed_by_name";
    static final String SRCH_INPUT_DEF_SOFTWARE_VERSION = "srch_input_def_software_version";
    static final String SRCH_INPUT_DEF_SOURCE_APPLICATION = "srch_input_def_source_application";
    static final String SRCH_INPUT_DEF_STATUS = "srch_input_def_status";
    static final String SRCH_INPUT_DEF_SYSLOG_CLASSNAME = "srch_input_def_syslog_classname";
    /**
     * The SYSLOG_ date keys follow the same DATE / END_DATE / START_DATE triple as the audit and
     * certification keys. Each one is still a separate string.
     */
    static final String SRCH_INPUT_DEF_SYSLOG_DATE = "srch_input_def_syslog_date";
    static final String SRCH_INPUT_DEF_SYSLOG_END_DATE = "srch_input_def_syslog_end_date";
    static final String SRCH_INPUT_DEF_SYSLOG_EVENT_LEVEL = "srch_input_def_syslog_event_level";
    static final String SRCH_INPUT_DEF_SYSLOG_LINE_NUMBER = "srch_input_def_syslog_line_number";
    static final String SRCH_INPUT_DEF_SYSLOG_MESSAGE = "srch_input_def_syslog_message";
    static final String SRCH_INPUT_DEF_SYSLOG_QUICK_KEY = "srch_input_def_syslog_quick_key";
    static final String SRCH_INPUT_DEF_SYSLOG_SERVER = "srch_input_def_syslog_server";
    static final String SRCH_INPUT_DEF_SYSLOG_STACKTRACE = "srch_input_def_syslog_stacktrace";
    static final String SRCH_INPUT_DEF_SYSLOG_START_DATE = "srch_input_def_syslog_start_date";
    static final String SRCH_INPUT_DEF_SYSLOG_THREAD = "srch_input_def_syslog_thread";
}
