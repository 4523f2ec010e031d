package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Holds message keys as string constants. Each value is the constant's name in lower case, so
 * LABEL_ACCOUNT holds "label_account". The javax_faces keys are the one exception: they keep the
 * mixed case of the class names inside them. Every field of an interface is implicitly public,
 * static and final, so the modifiers written on each line add nothing. Any class that implements
 * this interface can use every key by its bare name.
 */
@Untraced
public interface MessageKeys {
    
    /**
     * Each value is a string literal on a static final field, which makes it a compile-time
     * constant. The compiler copies the string into every class that uses it. If a value changes,
     * classes built against the old value keep the old string until they are recompiled.
     */
    public static final String IT_ROLE_MINING_TEMPLATE_SCHEDULE_NO_TEMPLATE_WITH_ID = "it_role_mining_template_schedule_no_template_with_id";

    public static final String IT_ROLE_MINING_TEMPLATE_SCHEDULE_SUCCESSFUL = "it_role_mining_template_schedule_successful";

    public static final String IT_ROLE_MINING_TEMPLATE_SCHEDULE_UNABLE_TO_SCHEDULE = "it_role_mining_template_schedule_unable_to_schedule";

    public static final String IT_ROLE_MINING_TEMPLATE_VALIDATION_BLANK_NAME = "it_role_mining_template_validation_blank_name";

    public static final String IT_ROLE_MINING_TEMPLATE_VALIDATION_EXISTING_NAME = "it_role_mining_template_validation_existing_name";

    public static final String IT_ROLE_MINING_TEMPLATE_VALIDATION_NO_APPLICATIONS = "it_role_mining_template_validation_no_applications";

    public static final String IT_ROLE_MINING_TEMPLATE_VALIDATION_NO_OWNER = "it_role_mining_template_validation_no_owner";

    public static final String IT_ROLE_MINING_TERMINATED = "it_role_mining_terminated";

    public static final String IT_ROLE_MINING_TOTAL_POPULATION = "it_role_mining_total_population";
    
    public static final String IT_ROLE_MINING_VIEW_GROUP_SUMMARY = "it_role_mining_view_group_summary";

    public static final String IT_ROLE_MINING_VIEW_RESULTS = "it_role_mining_view_results";

    public static final String ITEM = "item";
    
    public static final String ITEM_LABEL_ESCALATION_ONLY = "item_label_escalation_only";

    public static final String ITEM_LABEL_NONE = "item_label_none";

    public static final String ITEM_LABEL_REMINDERS_ESCALATION = "item_label_reminders_escalation";

    public static final String ITEM_LABEL_SEND_REMINDERS = "item_label_send_reminders";

    /**
     * ITEM and ITEM_LCASE are separate keys with different values, as are ITEMS and ITEMS_LCASE.
     * Picking one of a pair never falls back to the other.
     */
    public static final String ITEM_LCASE = "item_lcase";
    
    public static final String ITEM_TYPE = "item_type";
    
    public static final String ITEMS = "items";
    
    public static final String ITEMS_LCASE = "items_lcase";

    public static final String ITEMS_ONE_OR_MORE = "items_one_or_more";
    
    public static final String ITEMS_SELECTED = "items_selected";
    
    public static final String ITERATE_SEARCH_FILTER = "iterate_search_filter";

    public static final String JASPER_EXCEPTION = "jasper_exception";

    /**
     * These values follow the JSF standard message ids with each dot turned into an underscore.
     * For example, javax.faces.component.UIInput.REQUIRED becomes the value below. Java strings
     * compare case-sensitively, so the mixed case in "UIInput" is part of the key and has to stay
     * exactly as written.
     */
    public static final String JAVAX_FACES_COMPONENT_UIINPUT_REQUIRED = "javax_faces_component_UIInput_REQUIRED";
    
    public static final String JAVAX_FACES_CONVERTER_NUMBERCONVERTER_NUMBER = "javax_faces_converter_NumberConverter_NUMBER";

    /**
     * The double range keys come as four: MAXIMUM, MINIMUM, NOT_IN_RANGE and TYPE. The long range
     * keys below have the same four suffixes. The length keys between them have only MAXIMUM and
     * MINIMUM.
     */
    public static final String JAVAX_FACES_VALIDATOR_DOUBLERANGEVALIDATOR_MAXIMUM = "javax_faces_validator_DoubleRangeValidator_MAXIMUM";
    
    public static final String JAVAX_FACES_VALIDATOR_DOUBLERANGEVALIDATOR_MINIMUM = "javax_faces_validator_DoubleRangeValidator_MINIMUM";

    public static final String JAVAX_FACES_VALIDATOR_DOUBLERANGEVALIDATOR_NOT_IN_RANGE = "javax_faces_validator_DoubleRangeValidator_NOT_IN_RANGE";

    public static final String JAVAX_FACES_VALIDATOR_DOUBLERANGEVALIDATOR_TYPE = "javax_faces_validator_DoubleRangeValidator_TYPE";
    
    public static final String JAVAX_FACES_VALIDATOR_LENGTHVALIDATOR_MAXIMUM = "javax_faces_validator_LengthValidator_MAXIMUM";
    
    public static final String JAVAX_FACES_VALIDATOR_LENGTHVALIDATOR_MINIMUM = "javax_faces_validator_LengthValidator_MINIMUM";

    public static final String JAVAX_FACES_VALIDATOR_LONGRANGEVALIDATOR_MAXIMUM = "javax_faces_validator_LongRangeValidator_MAXIMUM";
    
    public static final String JAVAX_FACES_VALIDATOR_LONGRANGEVALIDATOR_MINIMUM = "javax_faces_validator_LongRangeValidator_MINIMUM";

    public static final String JAVAX_FACES_VALIDATOR_LONGRANGEVALIDATOR_NOT_IN_RANGE = "javax_faces_validator_LongRangeValidator_NOT_IN_RANGE";

    public static final String JAVAX_FACES_VALIDATOR_LONGRANGEVALIDATOR_TYPE = "javax_faces_validator_LongRangeValidator_TYPE";
    
    public static final String JDBC_CONN_SETTINGS = "jdbc_conn_settings";

    public static final String JDBC_DRIVER = "jdbc_driver";

    public static final String JDBC_FILEPATH = "jdbc_filepath";

    public static final String JS_ERROR_AJAX_REQUEST = "js_error_ajax_request";  

    public static final String JS_ERROR_FILE_NAME = "js_error_file_name";    
    
    public static final String JS_ERROR_LINE_NUMBER = "js_error_line_number";

    public static final String JS_ERROR_MESSAGE = "js_error_message";

    public static final String JS_ERROR_NO_FILE = "js_error_no_file";
    
    public static final String JS_ERROR_NO_LINENUMBER = "js_error_no_linenumber";

    public static final String JS_ERROR_NO_LOADER = "js_error_no_loader";

    public static final String JS_ERROR_NO_MESSAGE = "js_error_no_message";

    public static final String JS_ERROR_NO_URL = "js_error_no_url";

    public static final String JS_ERROR_NOT_EVALUATED = "js_error_not_evaluated";

    public static final String JS_ERROR_REQUEST_URL = "js_error_request_url";

    public static final String JS_ERROR_RETRIEVING_URL = "js_error_retrieving_url";    
    
    public static final String JS_ERROR_STACK_TRACE = "js_error_stack_trace";

    public static final String JS_ERROR_TYPE = "js_error_type";  
    
    public static final String JS_ERROR_UNEXPECTED = "js_error_unexpected";

    public static final String JS_ERROR_VTYPE_DATARANGE = "js_error_vtype_datarange";

    public static final String KEYSTORE_ALIAS_NAME = "keystore_alias_name";

    public static final String KEYSTORE_FILE_LOCATION = "keystore_file_location";

    public static final String KEYSTORE_FILE_LOCATION_FOR_AUTHENTICATION = "keystore_file_location_for_authentication";

    public static final String KEYSTORE_PASSWORD = "keystore_password";

    public static final String LABEL_ACCESS_REQUEST_ID = "label_access_request_id";
    
    @MobileMessage
    public static final String LABEL_ACCOUNT = "label_account";
    
    @MobileMessage
    public static final String LABEL_ACCOUNT_GROUP = "label_account_group";

    public static final String LABEL_ACCOUNT_REQUESTS = "label_account_requests";

    @MobileMessage
    public static final String LABEL_ACCOUNTS = "label_accounts";
    
    @MobileMessage
    public static final String LABEL_ACTION = "label_action";
    
    public static final String LABEL_ACTIVE_PERIOD_DURATION = "label_active_period_duration";
    
    @MobileMessage
    public static final String LABEL_ACTIVITY = "label_activity";
    
    public static final String LABEL_ACTIVITY_DATA_SOURCE = "label_activity_data_source";
    
    @MobileMessage
    public static final String LABEL_ACTIVITY_MONITORING = "label_activity_monitoring";
    
    @MobileMessage
    public static final String LABEL_ACTIVITY_MONITORING_DISABLED = "label_activity_monitoring_disabled";
    
    @MobileMessage
    public static final String LABEL_ACTIVITY_MONITORING_ENABLED = "label_activity_monitoring_enabled";

    public static final String LABEL_ADD_AS_TARGET = "label_add_as_target";

    public static final String LABEL_ADD_TO_EXISTING_CONTAINER = "label_add_to_existing_container";

    public static final String LABEL_ADDITIONAL_INFO = "label_additional_info";

    @MobileMessage
    public static final String LABEL_ADVICE = "label_advice";

    public static final String LABEL_AFTER_OPERATION_RULE = "label_after_operation_rule";

    public static final String LABEL_AFTER_PROVISIONING_RULE = "label_after_provisioning_rule";

    public static final String LABEL_ALLOW_CONCURRENCY = "label_allow_concurrency";
        
    @MobileMessage
    public static final String LABEL_ALLOW_MULTIPLE_APPLICATION_ACCOUNTS = "label_allow_multiple_application_accounts";
    
    @MobileMessage
    public static final String LABEL_ALLOW_MULTIPLE_ASSIGNMENTS = "label_allow_multiple_assignments";
    
    @MobileMessage
    public static final String LABEL_ALLOW_PROPAGATION_OF_ROLE_CHANGES = "label_allow_propagation_of_role_changes";

    public static final String LABEL_ALLOW_WORKITEM_PRIORITY_EDITING = "label_allow_workitem_priority_editing";
    
    public static final String LABEL_ALWAYS_SYNC_WITH_WORKFLOW = "label_always_sync_with_workflow";

    /**
     * The modifiers are written as "final static" here rather than "static final". Modifier order
     * has no effect in Java, and in an interface both are implied anyway.
     */
    @MobileMessage
    public final static String LABEL_ANNOTATION = "label_annotation";
    
    public static final String LABEL_API_TOKEN = "label_api_token";
    
    @MobileMessage
    public static final String LABEL_APPLICATION = "label_application";
    
    public static final String LABEL_APPLICATION_DATA_SOURCE = "label_application_data_source";
    
    public static final String LABEL_APPLICATION_PROXY = "label_application_proxy";

    public static final String LABEL_APPLICATIONS = "label_applications";
    
    public static final String LABEL_APPLICATIONS_TO_INCLUDE = "label_applications_to_include";
    
    public static final String LABEL_APPLICATIONS_TO_MINE = "label_applications_to_mine";
    
    @MobileMessage
    public static final String LABEL_APPROVALS = "label_approvals";
    
    @MobileMessage
    public static final String LABEL_APPROVER = "label_approver";
    
    public static final String LABEL_APPS = "label_apps";
    
    @MobileMessage
    public static final String LABEL_ASSIGNED_TO = "label_assigned_to";
    
    public static final String LABEL_ASSIGNEE = "label_assignee";
    
    @MobileMessage
    public static final String LABEL_ASSIGNMENT_NOTE = "label_assignment_note";
    
    public static final String LABEL_ASSIMILATE_BULK_REASSIGNMENTS = "label_assimilate_bulk_reassignments";

    public static final String LABEL_ATTACH_PROFILES_TO_BFR = "label_attach_profiles_to_bfr";

    public static final String LABEL_ATTR_RULES = "label_attr_rules";

    @MobileMessage
    public static final String LABEL_ATTRIBUTE = "label_attribute";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_NAME = "label_attribute_name";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_SYNC = "label_attribute_sync";

    @MobileMessage
    public static final String LABEL_ATTRIBUTE_SYNC_ENABLED_GLOBALLY = "label_attribute_sync_enabled_globally";
    
    @MobileMessage
    public static final String LABEL_ATTRIBUTE_TYPE = "label_attribute_type";
    
    public static final String LABEL_ATTRIBUTE_VALUE = "label_attribute_value";
    
    public static final String LABEL_ATTRIBUTES = "label_attributes";

    public static final String LABEL_AUTH_METHOD = "label_auth_method";

    public static final String LABEL_AUTO_GENERATE_ORG_ROLES = "label_auto_generate_org_roles";

    public static final String LABEL_AUTOMATE_SIGNOFF_POPUP = "label_automate_signoff_popup";

    public static final String LABEL_AUTOMATIC_CLOSING_ACTION = "label_automatic_closing_action";
    
    public static final String LABEL_AUTOMATIC_CLOSING_COMMENTS = "label_automatic_closing_comments";

    public static final String LABEL_AUTOMATIC_CLOSING_CONFIG = "label_automatic_closing_config";

    public static final String LABEL_AUTOMATIC_CLOSING_DURATION = "label_automatic_closing_duration";

    public static final String LABEL_AUTOMATIC_CLOSING_SIGNER = "label_automatic_closing_signer";
    
    @MobileMessage
    public static final String LABEL_AVERAGE = "label_average";
    
    public static final String LABEL_BASE_SCORE = "label_base_score";  
    
    public static final String LABEL_BASEURL_SETTING = "label_baseurl_setting";
    
    public static final String LABEL_BEFORE_OPERATION_RULE = "label_before_operation_rule";

    public static final String LABEL_BEFORE_PROVISIONING_RULE = "label_before_provisioning_rule";

    public static final String LABEL_BEGINS_ON = "label_begins_on";
    
    public static final String LABEL_BFR_ANALYZE_ONLY =  "label_bfr_analyze_only";

    public static final String LABEL_BIZ_ROLE_DESC = "label_biz_role_desc";
    
    public static final String LABEL_BIZ_ROLE_NAME = "label_biz_role_name";

    public static final String LABEL_BIZ_ROLE_REQUESTS = "label_biz_role_requests";

    public static final String LABEL_BODY = "label_body";

    @MobileMessage
    public static final String LABEL_BUSINESS_ROLE = "label_business_role";

    @MobileMessage
    public static final String LABEL_CAMNAME = "label_camname";
    
    @MobileMessage
    public static final String LABEL_CAMURI = "label_camuri";
    
    @MobileMessage
    public static final String LABEL_CAPABILITIES = "label_capabilities";
    
    @MobileMessage
    public static final String LABEL_CATEGORY = "label_category";

    public static final String LABEL_CATEGORY_NAME = "label_category_name";

    public static final String LABEL_CERT_ASSIGNMENT = "label_cert_assignment";

    public static final String LABEL_CERT_CURRENT_PHASE = "label_cert_current_phase";
    
    public static final String LABEL_CERT_LIFECYCLE_OPTS = "label_cert_lifecycle_opts";
    
    public static final String LABEL_CERT_REMED_COMPLETE = "label_cert_remed_complete";
    
    public static final String LABEL_CERT_SIGNED_OFF_ON = "label_cert_signed_off_on";

    public static final String LABEL_CERT_TYPE = "label_cert_type";

    public static final String LABEL_CERTIFICATION_ARCHIVE = "label_certification_archive";

    public static final String LABEL_CERTIFICATION_ARCHIVE_DELETION = "label_certification_archive_deletion";
    
    public static final String LABEL_CERTIFICATION_REQ_DURATION = "label_certification_req_duration";
    
    public static final String LABEL_CERTIFIED_DURATION = "label_certified_duration";
    
    public static final String LABEL_CERTIFIER_RULE = "label_certifier_rule";

    public static final String LABEL_CERTIFIERS = "label_certifiers";

    @MobileMessage
    public static final String LABEL_CHALLENGE_DECISION = "label_challenge_decision";

    public static final String LABEL_CHALLENGE_EMAIL_TEMPLATES_CONFIG = "label_challenge_email_templates_config";

    public static final String LABEL_CHALLENGE_PERIOD_CONFIG = "label_challenge_period_config";

    public static final String LABEL_CHALLENGE_PERIOD_DURATION = "label_challenge_period_duration";

    public static final String LABEL_CHART_TYPE = "label_chart_type";
    
    public static final String LABEL_CHART_VALUE = "label_chart_value";

    @MobileMessage
    public static final String LABEL_CHOOSE = "label_choose";
    
    public static final String LABEL_CHOOSE_OPERATION = "label_choose_operation";
    
    @MobileMessage
    public static final String LABEL_CLEAR_LIST = "label_clear_list";
    
    @MobileMessage
    public static final String LABEL_CLOSED = "label_closed";

    @MobileMessage
    public static final String LABEL_COMMENT = "label_comment";

    @MobileMessage
    public static final String LABEL_COMMENTS = "label_comments";

    public static final String LABEL_COMPENSATED_SCORE = "label_compensated_score";
    
    @MobileMessage
    public static final String LABEL_COMPENSATING_CONTROL = "label_compensating_control";
    
    @MobileMessage
    public static final String LABEL_COMPLETED_BY = "label_completed_by";
    
    public static final String LABEL_COMPOSITE_SCORE = "label_composite_score";  
    
    public static final String LABEL_COMPUTE_POPULATION_STATISTICS = "label_compute_population_statistics";

    @MobileMessage
    public static final String LABEL_CONFIGURATION = "label_configuration";
    
    @MobileMessage
    public static final String LABEL_CONFIRM = "label_confirm";
    
    public static final String LABEL_CONFIRM_NEW_PASSWORD = "label_confirm_new_password";

    public static final String LABEL_CONFIRM_PASSWORD = "label_confirm_password";
    
    public static final String LABEL_CONNECTION_SETTINGS = "label_connection_settings";
    
    public static final String LABEL_CONNECTOR_OPERATION_CONFIGURED_STATUS = "label_connector_operation_configured_status";

    public static final String LABEL_CONNECTOR_OPERATION_NOTCONFIGURED_STATUS = "label_connector_operation_notconfigured_status";

    public static final String LABEL_CONNECTOR_OPERATIONS = "label_connector_operations";

    public static final String LABEL_CONTEXT_URL = "label_context_url";
    
    public static final String LABEL_CONTRIBUTING_ENTITLEMENTS = "label_contributing_entitlements";
    
    public static final String LABEL_CONTRIBUTOR = "label_contributor";

    public static final String LABEL_CORRECTION_ADV = "label_correction_adv";
    
    public static final String LABEL_CORRELATION_RULE = "label_correlation_rule";
    
    @MobileMessage
    public static final String LABEL_CREATE_DATE = "label_create_date";
    
    public static final String LABEL_CREATION_RULE = "label_creation_rule";
    
    public static final String LABEL_CURL_COMMAND = "label_curl_command";

    public static final String LABEL_CURRENT_PASSWORD = "label_current_password";
    
    public static final String LABEL_CURRENT_WORKFLOW_STEP = "label_current_workflow_step";

    public static final String LABEL_CUSTOM_AUTH_URL = "label_custom_auth_url";

    public static final String LABEL_CUSTOMIZATION_RULE = "label_customization_rule";
    
    @MobileMessage
    public static final String LABEL_DATE = "label_date";
    
    @MobileMessage
    public static final String LABEL_DATE_COMPLETE = "label_date_complete";

    public static final String LABEL_DATE_RANGE = "label_date_range";
    
    public static final String LABEL_DAYS_BEFORE_EXPIRATION = "label_days_before_expiration";

    public static final String LABEL_DAYS_BEFORE_EXPIRE_FOR_FIRST_NOTICE = "label_days_before_expire_for_first_notice";

    public static final String LABEL_DAYS_BEFORE_FIRST_REMINDER = "label_days_before_first_reminder";
    
    @MobileMessage
    public static final String LABEL_DECISION = "label_decision";
    
    @MobileMessage
    public static final String LABEL_DEFAULT_VALUE = "label_default_value";
    
    @MobileMessage
    public static final String LABEL_DEFINITION = "label_definition";

    @MobileMessage
    public static final String LABEL_DELEGATED = "label_delegated";
    
    @MobileMessage
    public static final String LABEL_DESCRIPTION = "label_description";

    public static final String LABEL_DETAILED = "label_detailed";
    
    @MobileMessage
    public static final String LABEL_DETAILS = "label_details";
    
    @MobileMessage
    public static final String LABEL_DETECTED = "label_detected";
    
    public static final String LABEL_DISABLE_ROLES_ON_CREATION = "label_disable_roles_on_creation";
    
    @MobileMessage
    public static final String LABEL_DISABLED = "label_disabled";
    
    @MobileMessage
    public static final String LABEL_DISPLAY_NAME = "label_display_name";
    
    @MobileMessage
    public static final String LABEL_DISPLAY_VALUE = "label_display_value";
    
    public static final String LABEL_DONT_EMAIL_EMPTY_REPORTS = "label_dont_email_empty_reports";
    
    @MobileMessage
    public static final String LABEL_DUE = "label_due";

    @MobileMessage
    public static final String LABEL_DUE_ON = "label_due_on";
    
    @MobileMessage
    public static final String LABEL_ELEVATED_ACCESS = "label_elevated_access";

    @MobileMessage
    public static final String LABEL_EMAIL_ADDRESS = "label_email_address";

    public static final String LABEL_EMAIL_NOTIFICATION = "label_email_notification";

    @MobileMessage
    public static final String LABEL_EMAIL_RECIPIENT = "label_email_recipient";

    @MobileMessage
    public static final String LABEL_EMAIL_RECIPIENTS = "label_email_recipients";
    
    public static final String LABEL_EMAIL_TASK_ALERT = "label_email_task_alert";
    
    public static final String LABEL_ENABLE_ATTRIBUTE = "label_enable_attribute";

    /**
     * The spelling here is "auto_sign_off", while two lines below it is "auto_signoff". The two
     * values are different strings, so each constant has to be used exactly as spelled.
     */
    @MobileMessage
    public static final String LABEL_ENABLE_AUTO_SIGN_OFF_WHEN_NOTHING_TO_CERTIFY = "label_enable_auto_sign_off_when_nothing_to_certify";

    public static final String LABEL_ENABLE_AUTOMATIC_CLOSING = "label_enable_automatic_closing";

    public static final String LABEL_ENABLE_AUTO_SIGNOFF_ON_REASSIGNMENT = "label_enable_auto_signoff_on_reassignment";
    
    public static final String LABEL_ENABLE_CHALLENGE_PERIOD = "label_enable_challenge_period";

    public static final String LABEL_ENABLE_CLIENT_CERT_AUTH = "label_enable_client_cert_auth";

    public static final String LABEL_ENABLE_CURL = "label_enable_curl";
    
    @MobileMessage
    public static final String LABEL_ENABLE_DISABLE_MONITORING = "label_enable_disable_monitoring";
    
    @MobileMessage
    public static final String LABEL_ENABLE_MONITORING = "label_enable_monitoring";

    public static final String LABEL_ENABLE_REMEDIATION_PERIOD = "label_enable_remediation_period";
    
    public static final String LABEL_ENABLE_STAGING = "label_enable_staging";
    
    public static final String LABEL_ENDING_AT = "label_ending_at";
    
    public static final String LABEL_ENDS_ON = "label_ends_on";

    public static final String LABEL_ENTER_USERNAME_FOR_CHALLENGE = "label_enter_username_for_challenge";

    public static final String LABEL_ENTITLEMENT_BREAKDOWN = "label_entitlement_breakdown"; 
    
    public static final String LABEL_ENTITLEMENT_IS_DIRECT = "label_entitlement_is_direct";
    
    @MobileMessage
    public static final String LABEL_ENTITLEMENTS = "label_entitlements";

    @MobileMessage
    public static final String LABEL_ERRORS = "label_errors";
    
    public static final String LABEL_ESCALATE_DAYS_BEFORE = "label_escalate_days_before";
    
    public static final String LABEL_ESCALATE_MAX_REMINDERS = "label_escalate_max_reminders";
    
    public static final String LABEL_ESCALATION = "label_escalation";
    
    public static final String LABEL_ESCALATION_EMAIL = "label_escalation_email";

    public static final String LABEL_ESCALATION_EMAIL_TEMPLATE = "label_escalation_email_template";
    
    public static final String LABEL_ESCALATION_OWNER_RULE = "label_escalation_owner_rule";

    public static final String LABEL_ESCALATION_POLICY = "label_escalation_policy";

    public static final String LABEL_ESCALATION_RULE = "label_escalation_rule";

    public static final String LABEL_ESCALATION_RULE_NONE = "label_escalation_rule_none";

    public static final String LABEL_ESCALATION_TRIGGER = "label_escalation_trigger";
    
    @MobileMessage
    public static final String LABEL_EXECUTION_FREQUENCY = "label_execution_frequency";
    
    @MobileMessage
    public static final String LABEL_EXPIRATION = "label_expiration";
    
    @MobileMessage
    public static final String LABEL_EXTRA_RIGHT_OR_RIGHTS = "label_extra_right_or_rights";
    
    @MobileMessage
    public static final String LABEL_EXTRA_VALUES = "label_extra_values";

    @MobileMessage
    public static final String LABEL_FILTER = "label_filter";

    public static final String LABEL_FILTER_BY_ACCESS_REVIEW_NAME = "label_filter_by_access_review_name";

    public static final String LABEL_FILTER_BY_ACCOUNT_GROUP = "label_filter_by_account_group";
    
    public static final String LABEL_FILTER_BY_ACCOUNT_GROUP_NAME = "label_filter_by_account_group_name";
    
    public static final String LABEL_FILTER_BY_ACTION = "label_filter_by_action";

    public static final String LABEL_FILTER_BY_APPLICATION = "label_filter_by_application";
    
    public static final String LABEL_FILTER_BY_APPLICATION_NAME = "label_filter_by_application_name";

    public static final String LABEL_FILTER_BY_CERTIFICATION_NAME = "label_filter_by_certification_name";    

    public static final String LABEL_FILTER_BY_CREATE_DATE = "label_filter_by_create_date";
    
    public static final String LABEL_FILTER_BY_DATE = "label_filter_by_date";
    
    public static final String LABEL_FILTER_BY_EVENT_NAME = "label_filter_by_event_name";

    public static final String LABEL_FILTER_BY_EXP_DATE = "label_filter_by_exp_date";

    public static final String LABEL_FILTER_BY_EXTENDED_ATTRIBUTE = "label_filter_by_extended_attribute";

}
