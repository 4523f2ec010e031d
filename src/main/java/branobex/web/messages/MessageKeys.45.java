package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Keys of localized messages.
 */
@Untraced
public interface MessageKeys {
    
    /** Messages for role mining terminating successfully */
    public static final String ROLE_MINING_TERMINATED_SUCCESSFULLY = "role_mining_terminated_successfully";
    /** Messages for viewing the population of role mining */
    public static final String ROLE_MINING_VIEW_POPULATION = "role_mining_view_population";
    /** Messages for viewing the population of role mining where others match */
    public static final String ROLE_MINING_VIEW_POPULATION_MATCH = "role_mining_view_population_match";
    /** Messages for viewing the population of role mining where others match exclusive of this entry */
    public static final String ROLE_MINING_VIEW_POPULATION_MATCH_EXCLUSIVE = "role_mining_view_population_match_exclusive";
    /** Messages for viewing the population of role mining title */
    public static final String ROLE_MINING_VIEW_POPULATION_TITLE = "role_mining_view_population_title";
    /** Messages for a role's name */
    public static final String ROLE_NAME = "role_name";
    /** Messages for a role's name copy */
    public static final String ROLE_NAME_COPY = "role_name_copy";
    /** Messages for filter based role naming */
    public static final String ROLE_NAMING_FILTER_BASED = "role_naming_filter_based";
    /** Messages for generating a generic unique id for a role */
    public static final String ROLE_NAMING_GENERIC_UID = "role_naming_generic_uid";
    /** Messages for the bottom up view of roles */
    public static final String ROLE_NAVIGATION_VIEW_BOTTOM_UP = "role_navigation_view_bottom_up";
    /** Messages for the grid view of roles */
    public static final String ROLE_NAVIGATION_VIEW_GRID = "role_navigation_view_grid";
    /** Messages for the top down view of roles */
    public static final String ROLE_NAVIGATION_VIEW_TOP_DOWN = "role_navigation_view_top_down";
    /** Messages for if a role needs no approval */
    public static final String ROLE_NEEDS_NO_APPR = "role_needs_no_appr";
    /** Messages for a role provisioning task that was successfully launched */
    public static final String ROLE_PROV_TASK_LAUNCHED = "role_prov_task_launched";
    /** Messages for a role provisioning tasks that is running */
    public static final String ROLE_PROV_TASK_RUNNING = "role_prov_task_running";
    /** Messages for a role's relationship permits */
    public static final String ROLE_RELATIONSHIP_PERMITS = "role_relationship_permits";
    /** Messages for a role's relationship requires */
    public static final String ROLE_RELATIONSHIP_REQUIRES = "role_relationship_requires";
    /** Messages for a role's report options */
    public static final String ROLE_REPORT_OPTIONS = "role_report_options";
    /** Messages for a role that has been successfully saved */
    public static final String ROLE_SAVED_SUCCESSFULLY = "role_saved_successfully";
    /** Messages for a detected role score */
    public static final String ROLE_SCORE_DETECTED = "role_score_detected";
    /** Messages for a detected role score for exceptions */
    public static final String ROLE_SCORE_DETECTED_EXCEPTIONS = "role_score_detected_exceptions";
    /** Messages for a role score for members */
    public static final String ROLE_SCORE_MEMBERS = "role_score_members";
    /** Messages for a role score for members with extra entitlements */
    public static final String ROLE_SCORE_MEMBERS_EXTRA_ENTITLEMENTS = "role_score_members_extra_entitlements";
    /** Messages for a role score for members missing required entitlements */
    public static final String ROLE_SCORE_MEMBERS_MISSING_REQUIRED = "role_score_members_missing_required";
    /**  Messages for if a role score is not generated */
    public static final String ROLE_SCORE_NOT_GENERATED = "role_score_not_generated";
    /** Messages for permitted entitlements associated with the role score */
    public static final String ROLE_SCORE_PERMITTED_ENTITLEMENTS = "role_score_permitted_entitlements";
    /** Messages for provisioned entitlements associated with the role score */
    public static final String ROLE_SCORE_PROVISIONED_ENTITLEMENTS = "role_score_provisioned_entitlements";
    /** Messages for the role scorer's progress */
    public static final String ROLE_SCORER_PROGRESS = "role_scorer_progress";
    /** Messages for when the role scorer process has terminated  */
    public static final String ROLE_SCORER_TERMINATED = "role_scorer_terminated";
    /** Messages for a role search */
    public static final String ROLE_SEARCH = "role_search";
    /** Messages for the search choice any in a role search */
    public static final String ROLE_SEARCH_CHOICE_ANY = "role_search_choice_any";
    /** Messages for the search choice any relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_ANY_RELATIONSHIP = "role_search_choice_any_relationship";
    /** Messages for the search choice entitlements in a role search */
    public static final String ROLE_SEARCH_CHOICE_ENTITLEMENT = "role_search_choice_entitlement";
    /** Messages for the search choice inherited only relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_INHERITED_ONLY = "role_search_choice_inherited_only";
    /** Messages for the search choice of neither in a role search */
    public static final String ROLE_SEARCH_CHOICE_NEITHER = "role_search_choice_neither";
    /** Messages for the search choice permission in a role search */
    public static final String ROLE_SEARCH_CHOICE_PERMISSION = "role_search_choice_permission";
    /** Messages for the search choice permitted relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_PERMITTED_ONLY = "role_search_choice_permitted_only";
    /** Messages for the search choice related only relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_RELATED_ONLY = "role_search_choice_related_only";
    /** Messages for the search choice of requirements and permissions only in a role search */
    public static final String ROLE_SEARCH_CHOICE_REQ_AND_PERMITTED = "role_search_choice_req_and_permitted";
    /** Messages for the search choice of requirements only in a role search */
    public static final String ROLE_SEARCH_CHOICE_REQ_ONLY = "role_search_choice_req_only";
    /** Messages for the search choice of self only in a role search */
    public static final String ROLE_SEARCH_CHOICE_SELF_ONLY = "role_search_choice_self_only";
    /** Messages for the search choice of self only relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_SELF_ONLY_RELATIONSHIP = "role_search_choice_self_only_relationship";
    /** Messages for the search choice of self some related relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_SELF_SOMERELATED = "role_search_choice_self_somerelated";
    /** Messages for the search choice of some related relationships in a role search */
    public static final String ROLE_SEARCH_CHOICE_SOMERELATED = "role_search_choice_somerelated";
    /** Messages for the search choice of any status in a role search */
    public static final String ROLE_SEARCH_CHOICE_STATUS_ANY = "role_search_choice_status_any";
    /** Messages for the search choice of application not found status in a role search */
    public static final String ROLE_SEARCH_CHOICE_STATUS_APP_NOT_FOUND = "role_search_choice_status_app_not_found";
    /** Messages for the search choice of application not found status in a role search */
    public static final String ROLE_SEARCH_CHOICE_STATUS_APP_NOTFOUND = "role_search_choice_status_app_notfound";
    /** Messages for the search choice of entitlement not found status in a role search */
    public static final String ROLE_SEARCH_CHOICE_STATUS_ENT_NOTFOUND = "role_search_choice_status_ent_notfound";
    /** Messages for the search choice of bad status in a role search */
    public static final String ROLE_SEARCH_CHOICE_STATUS_NOTOK = "role_search_choice_status_notok";
    /** Messages for the search choice of ok status in a role search */
    public static final String ROLE_SEARCH_CHOICE_STATUS_OK = "role_search_choice_status_ok";
    /** Messages for the combo in a role search */
    public static final String ROLE_SEARCH_COMBO = "role_search_combo";
    /** Messages for the role search results */
    public static final String ROLE_SEARCH_RESULTS = "role_search_results";
    /** Messages for the assignment selection section of roles */
    public static final String ROLE_SECTION_ASSIGNMENT_SELECTOR = "role_section_assignment_selector";
    /** Messages for the entitlements section of roles */
    public static final String ROLE_SECTION_ENTITLEMENTS = "role_section_entitlements";
    /** Messages for the inherited entitlements section of roles */
    public static final String ROLE_SECTION_INHERITED_ENTITLEMENTS = "role_section_inherited_entitlements";
    /** Messages for if no events are associated with the role */
    public static final String ROLE_SECTION_NO_EVENTS = "role_section_no_events";
    /** Messages for if no permitted roles are associated with the role */
    public static final String ROLE_SECTION_NO_PERMITTED_ROLES = "role_section_no_permitted_roles";
    /** Messages for if no required roles are associated with the role */
    public static final String ROLE_SECTION_NO_REQUIRED_ROLES = "role_section_no_required_roles";
    /** Messages for the permitted roles section of roles */
    public static final String ROLE_SECTION_PERMITTED_ROLES = "role_section_permitted_roles";
    /** Messages for the required roles section of roles */
    public static final String ROLE_SECTION_REQUIRED_ROLES = "role_section_required_roles";
    /** Messages for the role events section of roles */
    public static final String ROLE_SECTION_ROLE_EVENTS = "role_section_role_events";
    /** Messages for the sprights section of roles */
    public static final String ROLE_SECTION_SPRIGHTS = "role_section_sprights";
    /** Messages for when a user adds an entitlement as part of a simple role creation */
    public static final String ROLE_SIMPLE_ADD_ENTITLEMENT = "role_simple_add_entitlement";
    /** Messages for a count of all entitlements as part of a simple role creation */
    public static final String ROLE_SIMPLE_COUNT_OF_ENTITLEMENTS = "role_simple_count_of_entitlements";
    /** Main view heading while the role editor is displaying a simple role. */
    public static final String ROLE_SIMPLE_DIRECT_ENTITLEMENTS = "role_simple_direct_entitlements";
    /** Messages for when a user selects to add an entitlement as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_ADD_BUTTON = "role_simple_entitlement_add_button";
    /** Messages for selecting the advanced view as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_ADVANCED_VIEW = "role_simple_entitlement_advanced_view";
    /** Messages for an application name header as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_APPLICATION_NAME_HEADER = "role_simple_entitlement_application_name_header";
    /** Messages for classification of an entitlement as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_CLASSIFICATION_HEADER = "role_simple_entitlement_classification_header";
    /** Messages for a property header of an entitlement as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_PROPERTY_HEADER = "role_simple_entitlement_property_header";
    /** Messages for a role header in the entitlement as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_ROLE_HEADER = "role_simple_entitlement_role_header";
    /** Messages for selecting the simple view as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_SIMPLE_VIEW = "role_simple_entitlement_simple_view";
    /** Messages for a property value header of an entitlement as part of a simple role creation */
    public static final String ROLE_SIMPLE_ENTITLEMENT_VALUE_HEADER = "role_simple_entitlement_value_header";
    /** Messages for when a user needs to select an entitlement in order to perform an operation */
    public static final String ROLE_SIMPLE_PLEASE_SELECT = "role_simple_please_select";
    /** Messages for when a role has been successfully submitted for approval */
    public static final String ROLE_SUBMITTED_APPR = "role_submitted_appr";
    /** Messages for the target rule section of roles */
    public static final String ROLE_TARGET_RULE = "role_target_rule";
    /** Title of dialog used to add a new event */
    public static final String ROLE_TITLE_ADD_NEW_EVENT = "role_title_add_new_event";
    /** Title of dialog for adding/removing permitted roles */
    public static final String ROLE_TITLE_MODIFY_PERMITTED = "role_title_modify_permitted";
    /** Title of dialog for adding/removing required roles */
    public static final String ROLE_TITLE_MODIFY_REQUIRED = "role_title_modify_required";
    /** Messages for the type of a role */
    public static final String ROLE_TYPE = "role_type";
    /** Messages for an approaching role activation */
    public static final String ROLE_UPCOMING_ACTIVATION = "role_upcoming_activation";
    /** Messages for an approaching role deactivation */
    public static final String ROLE_UPCOMING_DEACTIVATION = "role_upcoming_deactivation";
    /** Message for the role viewer confirmation of role deletion */
    public static final String ROLE_VIEWER_CONFIRM_DELETE_ROLE = "role_viewer_confirm_delete_role";
    /** Message to let the user know that the role viewer is deleting a role */
    public static final String ROLE_VIEWER_DELETING_ROLE = "role_viewer_deleting_role";
    /** Message for when the role viewer does not have sufficient rights to edit a role */
    public static final String ROLE_VIEWER_INSUFFICIENT_RIGHTS_FOR_ROLE_EDIT = "role_viewer_insufficient_rights_for_role_edit";
    /** Message for when the role viewer does not have any roles available */
    public static final String ROLE_VIEWER_ROLES_UNAVAILABLE = "role_viewer_roles_unavailable";
    /** Message for roles */
    public static final String ROLES = "roles";
    /** Messages for a rule */
    public static final String RULE = "rule";
    /** Messages for the account selector in the rule editor */
    public static final String RULE_EDITOR_ACCOUNT_SELECTOR = "rule_editor_account_selector";
    /** Messages for rule editor args */
    public static final String RULE_EDITOR_ARGS = "rule_editor_args";
    /** Messages for confirming cancellation of the rule editor */
    public static final String RULE_EDITOR_CONFIRM_CANCEL = "rule_editor_confirm_cancel";
    /** Messages for copying from an existing rule */
    public static final String RULE_EDITOR_COPY_FROM_AN_EXISTING_RULE = "rule_editor_copy_from_an_existing_rule";
    /** Messages for when a duplicate rule name is entered */
    public static final String RULE_EDITOR_ERROR_DUPLICATE_NAME = "rule_editor_error_duplicate_name";
    /** Messages for when a required rule's name has not been entered */
    public static final String RULE_EDITOR_ERROR_NAME_REQUIRED = "rule_editor_error_name_required";
    /** Messages for when no type has been entered */
    public static final String RULE_EDITOR_ERROR_NO_TYPE = "rule_editor_error_no_type";
    /** Messages for when a required rule's source has not been included */
    public static final String RULE_EDITOR_ERROR_SOURCE_REQUIRED = "rule_editor_error_source_required";
    /** Messages when there are insufficient rights for a rule to be edited */
    public static final String RULE_EDITOR_INSUFFICIENT_RIGHTS_FOR_RULE_EDIT = "rule_editor_insufficient_rights_for_rule_edit";
    /** Message for the rule's return type */
    public static final String RULE_EDITOR_RETURN_TYPE = "rule_editor_return_type";
    /** Messages for the rule editor's specific rtns */
    public static final String RULE_EDITOR_RTNS = "rule_editor_rtns";
    /** Messages for the rule editor's specific rule name */
    public static final String RULE_EDITOR_RULE_NAME = "rule_editor_rule_name";
    /** Messages for the rule editor's specific rule type */
    public static final String RULE_EDITOR_RULE_TYPE = "rule_editor_rule_type";
    /** Messages for the title of a rule editor page */
    public static final String RULE_EDITOR_TITLE = "rule_editor_title";
    /** Messages for the rule for fallback work items forwarding */
    public static final String RULE_FALLBACK_WORK_ITEM_FORWARD = "rule_fallback_work_item_forward";
    /** Messages for rules' global work item forwarding */
    public static final String RULE_GLOBAL_WORK_ITEM_FORWARD = "rule_global_work_item_forward";
    /** Message for rules' inactive work item escalation */
    public static final String RULE_INACTIVE_WORK_ITEM_ESCALATION = "rule_inactive_work_item_escalation";
    /** Message for rules' password validations */
    public static final String RULE_PASSWORD_VALIDATION = "rule_password_validation";
    /** Message when describing who is approver of role edits when roles are in a profile */
    public static final String RULE_ROLE_PROFILE_APPROVER = "rule_role_profile_approver";
    /** Messages for rules that are accountgrouprefresh */
    public static final String RULE_TYPE_ACCOUNTGROUPREFRESH = "rule_type_accountgrouprefresh";
    /** Messages for rules that are account selector */
    public static final String RULE_TYPE_ACCOUNTSELECTOR = "rule_type_accountselector";
    /** Messages for rules that are an activity condition builder */
    public static final String RULE_TYPE_ACTIVITYCONDITIONBUILDER = "rule_type_activityconditionbuilder";
    /** Messages for a rule of correlation activity */
    public static final String RULE_TYPE_ACTIVITYCORRELATION = "rule_type_activitycorrelation";
    /** Messages for a rule of activity position builder */
    public static final String RULE_TYPE_ACTIVITYPOSITIONBUILDER = "rule_type_activitypositionbuilder";
    /** Messages for rules that are an activity transformer */
    public static final String RULE_TYPE_ACTIVITYTRANSFORMER = "rule_type_activitytransformer";
    /** Messages for rules that are aftercreate */
    public static final String RULE_TYPE_AFTER_CREATE = "rule_type_after_create";
    /** Messages for rules that are afterdelete */
    public static final String RULE_TYPE_AFTER_DELETE = "rule_type_after_delete";
    /** Messages for rules that are aftermodify */
    public static final String RULE_TYPE_AFTER_MODIFY = "rule_type_after_modify";
    /** Messages for rules that are after provisioning */
    public static final String RULE_TYPE_AFTER_PROVISIONING = "rule_type_after_provisioning";
    /** Messages for rules that are alert correlation */
    public static final String RULE_TYPE_ALERT_CORRELATION = "rule_type_alert_correlation";
    /** Messages for rules that are alert creation */
    public static final String RULE_TYPE_ALERT_CREATION = "rule_type_alert_creation";
    /** Messages for rules that are alert match */
    public static final String RULE_TYPE_ALERT_MATCH = "rule_type_alert_match";
    /** Messages for rules that are allowedvalues */
    public static final String RULE_TYPE_ALLOWEDVALUES = "rule_type_allowedvalues";
    /** Messages for rules that are approvalAssignment */
    public static final String RULE_TYPE_APPROVAL_ASSIGNMENT = "rule_type_approval_assignment";
    /** Messages for rules that are approver */
    public static final String RULE_TYPE_APPROVER = "rule_type_approver";
    /** Messages for rules that are attachment configurations */
    public static final String RULE_TYPE_ATTACHMENT_CONFIG = "rule_type_attachment_config";
    /** Messages for rules that are beforecreate */
    public static final String RULE_TYPE_BEFORE_CREATE = "rule_type_before_create";
    /** Messages for rules that are beforedelete */
    public static final String RULE_TYPE_BEFORE_DELETE = "rule_type_before_delete";
    /** Messages for rules that are beforemodify */
    public static final String RULE_TYPE_BEFORE_MODIFY = "rule_type_before_modify";
    /** Messages for rules that are before provisioning */
    public static final String RULE_TYPE_BEFORE_PROVISIONING = "rule_type_before_provisioning";
    /** Messages for rules that are buildmap */
    public static final String RULE_TYPE_BUILDMAP = "rule_type_buildmap";
    /** Messages for rules that are entity selector for certification schedule */
    public static final String RULE_TYPE_CERTIFCATION_SCHEDULE_ENTITY_SELECTOR = "rule_type_certifcation_schedule_entity_selector";
    /** Messages for rules that are certification automatic closing */
    public static final String RULE_TYPE_CERTIFICATIONAUTOMATICCLOSING =  "rule_type_certificationautomaticclosing";
    /** Messages for rules that are certification entity completion */
    public static final String RULE_TYPE_CERTIFICATIONENTITYCOMPLETION = "rule_type_certificationentitycompletion";
    /** Messages for rules that are certification entity customization */
    public static final String RULE_TYPE_CERTIFICATIONENTITYCUSTOMIZATION = "rule_type_certificationentitycustomization";
    /** Messages for rules that are certificationentityrefresh */
    public static final String RULE_TYPE_CERTIFICATIONENTITYREFRESH = "rule_type_certificationentityrefresh";
    /** Messages for rules that are certification exclusion */
    public static final String RULE_TYPE_CERTIFICATIONEXCLUSION = "rule_type_certificationexclusion";
    /** Messages for rules that are certification item completion */
    public static final String RULE_TYPE_CERTIFICATIONITEMCOMPLETION = "rule_type_certificationitemcompletion";
    /** Messages for rules that are certification item customization */
    public static final String RULE_TYPE_CERTIFICATIONITEMCUSTOMIZATION = "rule_type_certificationitemcustomization";
    /** Messages for rules that are certification phase change */
    public static final String RULE_TYPE_CERTIFICATIONPHASECHANGE = "rule_type_certificationphaseChange";
    /** Messages for rules that are certification predelegation */
    public static final String RULE_TYPE_CERTIFICATIONPREDELEGATION = "rule_type_certificationpredelegation";
    /** Messages for rules that are certificationsignoffapprover rule. */
    public static final String RULE_TYPE_CERTIFICATIONSIGNOFFAPPROVER = "rule_type_certificationsignoffapprover";
    /** Messages for rules that are certifier */
    public static final String RULE_TYPE_CERTIFIER = "rule_type_certifier";
    /** Message for rules that are classification customization */
    public static final String RULE_TYPE_CLASSIFICATION_CUSTOMIZATION = "rule_type_classification_customization";
    /** Message for a rule that is a classification filter */
    public static final String RULE_TYPE_CLASSIFICATION_FILTER = "rule_type_classification_filter";
    /** Messages for rules that are comment configuration */
    public static final String RULE_TYPE_COMMENT_CONFIG =  "rule_type_comment_config";
    /** Messages for rules that are correlation */
    public static final String RULE_TYPE_CORRELATION = "rule_type_correlation";
    /** Messages for rules that are email recipient */
    public static final String RULE_TYPE_EMAIL_RECIPIENT = "rule_type_email_recipient";
    /** Messages for a rule of escalation */
    public static final String RULE_TYPE_ESCALATION = "rule_type_escalation";
    /** Messages for rules that are fallbackworkitemforward */
    public static final String RULE_TYPE_FALLBACKWORKITEMFORWARD = "rule_type_fallbackworkitemforward";
    /** Messages for rules that are field value */
    public static final String RULE_TYPE_FIELDVALUE = "rule_type_fieldvalue";
    /** Messages for rules that are fileparsingrule file */
    public static final String RULE_TYPE_FILEPARSINGRULE = "rule_type_fileparsingrule";
    /** Messages for rules that are group aggregation refresh */
    public static final String RULE_TYPE_GROUP_AGGREGATION_REFRESH = "rule_type_group_aggregation_refresh";
    /** Messages for rules that are groupowner */
    public static final String RULE_TYPE_GROUPOWNER = "rule_type_groupowner";
    /** Messages for rules that are identity attribute target */
    public static final String RULE_TYPE_IDENTITY_ATTRIBUTE_TARGET = "rule_type_identity_attribute_target";
    /** Messages for rules that are identity filter generator */
    public static final String RULE_TYPE_IDENTITY_FILTER_GENERATOR = "rule_type_identity_filter_generator";
    /** Messages for rules that are identityattribute */
    public static final String RULE_TYPE_IDENTITYATTRIBUTE = "rule_type_identityattribute";
    /** Messages for rules that are related to create a new identity */
    public static final String RULE_TYPE_IDENTITYCREATION = "rule_type_identitycreation";
    /** Messages for rules that are related to identity selection */
    public static final String RULE_TYPE_IDENTITYSELECTOR = "rule_type_identityselector";
    /** Messages for rules that are identity trigger */
    public static final String RULE_TYPE_IDENTITYTRIGGER = "rule_type_identitytrigger";
    /** Message for rules that are integration */
    public static final String RULE_TYPE_INTEGRATION = "rule_type_integration";
    /** Messages for rules that are jdbc operation provisioning */
    public static final String RULE_TYPE_JDBC_OPERATION_PROVISIONING = "rule_type_jdbc_operation_provisioning";
    /** Messages for rules that are jdbcbuildmap */
    public static final String RULE_TYPE_JDBCBUILDMAP = "rule_type_jdbcbuildmap";
    /** Messages for rules that are jdbcprovision */
    public static final String RULE_TYPE_JDBCPROVISION = "rule_type_jdbcprovision";
    /** Messages for rules that are leaver_account_requests */
    public static final String RULE_TYPE_LEAVER_ACCOUNT_REQUESTS = "rule_type_leaver_account_requests";
    /** Messages for rules that are leaver reassignment */
    public static final String RULE_TYPE_LEAVER_REASSIGNMENT = "rule_type_leaver_reassignment";
    /** Messages for link attribute rules */
    public static final String RULE_TYPE_LINKATTRIBUTE = "rule_type_linkattribute";
    /** Message for rules that are listener */
    public static final String RULE_TYPE_LISTENER = "rule_type_listener";
    /** Messages for rules that are logicalaccount */
    public static final String RULE_TYPE_LOGICALACCOUNT = "rule_type_logicalaccount";
    /** Messages for rules that are logicalprovisioning */
    public static final String RULE_TYPE_LOGICALPROVISIONING = "rule_type_logicalprovisioning";
    /** Messages for rules that are logicaltiercorrelation */
    public static final String RULE_TYPE_LOGICALTIERCORRELATION = "rule_type_logicaltiercorrelation";
    /** Messages for rules that are  managed attribute customization*/
    public static final String RULE_TYPE_MANAGED_ATTRIBUTE_CUSTOMIZATION = "rule_type_managed_attribute_customization";
    /** Messages for rules that are managed attribute promotion */
    public static final String RULE_TYPE_MANAGED_ATTRIBUTE_PROMOTION = "rule_type_managed_attribute_promotion";
    /** Messages for rules that are managercorrelation */
    public static final String RULE_TYPE_MANAGERCORRELATION = "rule_type_managercorrelation";
    /** Messages for rules that are mergemaps */
    public static final String RULE_TYPE_MERGEMAPS = "rule_type_mergemaps";
    /** Messages for rules that are Native Identity change rule type*/
    public static final String RULE_TYPE_NATIVE_IDENTITY_CHANGE = "rule_type_native_identity_change";
    /** Messages for rules that are owner message */
    public static final String RULE_TYPE_OWNER = "rule_type_owner";
    /** Messages for rules that are password policy checker */
    public static final String RULE_TYPE_PASSWORD_POLICY_CHECKER = "rule_type_password_policy_checker";
    /** Messages for rules that are peopleSoftHRMSBuildMap */
    public static final String RULE_TYPE_PEOPLESOFTHRMSBUILDMAP = "rule_type_peopleSoftHRMSBuildMap";
    /** Messages for rules that are peoplesoft operation provisioning */
    public static final String RULE_TYPE_PEOPLESOFTHRMS_OPERATION_PROVISIONING = "rule_type_peoplesofthrms_operation_provisioning";
    /** Messages for rules that are peopleSoftHRMSprovision */
    public static final String RULE_TYPE_PEOPLESOFTHRMSPROVISION = "rule_type_peoplesofthrmsprovision";
    /** Messages for rules that are policy rule */
    public static final String RULE_TYPE_POLICY = "rule_type_policy";
    /** Messages for rules that are policy owner */
    public static final String RULE_TYPE_POLICY_OWNER = "rule_type_policy_owner";
    /** Messages for rules that are policy notification */
    public static final String RULE_TYPE_POLICYNOTIFICATION = "rule_type_policynotification";
    /** Messages for rules that are post lifecycle rules */
    public static final String RULE_TYPE_POST_LIFECYCLE = "rule_type_post_lifecycle";
    /** Messages for rules that are postiterate */
    public static final String RULE_TYPE_POSTITERATE = "rule_type_postiterate";
    /** Messages for rules that are preiterate */
    public static final String RULE_TYPE_PREITERATE = "rule_type_preiterate";
    /** Messages for Privileged Item selector rules */
    public static final String RULE_TYPE_PRIVILEGED_ITEM_SELECTOR = "rule_type_privileged_item_selector";
    /** Messages for RACF Permission Customization */
    public static final String RULE_TYPE_RACF_PERMISSION_CUSTOMIZATION = "rule_type_racf_permission_customization";
    /** Messages for rules that are refresh rule */
    public static final String RULE_TYPE_REFRESH = "rule_type_refresh";
    /** Messages for rules that are reportcustomizer */
    public static final String RULE_TYPE_REPORTCUSTOMIZER = "rule_type_reportcustomizer";
    /** Messages for rules that are reportparameterquery */
    public static final String RULE_TYPE_REPORTPARAMETERQUERY = "rule_type_reportparameterquery";
    /** Messages for rules that are rule_type_reportparametervalue */
    public static final String RULE_TYPE_REPORTPARAMETERVALUE = "rule_type_reportparametervalue";
    /** Messages for rules that are reportvalidator */
    public static final String RULE_TYPE_REPORTVALIDATOR = "rule_type_reportvalidator";
    /** Messages for rules that are request object selector */
    public static final String RULE_TYPE_REQUEST_OBJECT_SELECTOR = "rule_type_request_object_selector";
    /** Messages for rules that are resource object customization */
    public static final String RULE_TYPE_RESOURCEOBJECTCUSTOMIZATION = "rule_type_resourceobjectcustomization";
    /** Messages for rules that are correlation SAML */
    public static final String RULE_TYPE_SAML_CORRELATION = "rule_type_saml_correlation";
    /** Messages for rules that are risk score rule */
    public static final String RULE_TYPE_RISKSCORE = "rule_type_riskscore";
    /** Messages for rules that are SAP HR manager rule */
    public static final String RULE_TYPE_SAP_HR_MANAGER_RULE = "rule_type_sap_hr_manager_rule";
    /** Messages for rules that are sapbuildmap */
    public static final String RULE_TYPE_SAPBUILDMAP = "rule_type_sapbuildmap";
    /** Messages for rules that are SAP HR operation provisioning */
    public static final String RULE_TYPE_SAPHR_OPERATION_PROVISIONING = "rule_type_saphr_operation_provisioning";
    /** Messages for rules that are SAP HR provision */
    public static final String RULE_TYPE_SAPHRPROVISION = "rule_type_saphrprovision";
    /** Messages for rules that are scopecorrelation */
    public static final String RULE_TYPE_SCOPECORRELATION = "rule_type_scopecorrelation";
    /** Messages for rules that are related to scope selection */
    public static final String RULE_TYPE_SCOPESELECTION = "rule_type_scopeselection";
    /** Messages for rules that are ssoauthentication */
    public static final String RULE_TYPE_SSOAUTHENTICATION = "rule_type_ssoauthentication";
    /** Messages for rules that are ssovalidation */
    public static final String RULE_TYPE_SSOVALIDATION = "rule_type_ssovalidation";
    /** Messages for rules that are SuccessFactors operation provisioning */
    public static final String RULE_TYPE_SUCCESS_FACTORS_OPERATION_PROVISIONING = "rule_type_success_factors_operation_provisioning";
    /** Messages for rules that are targetcorrelation */
    public static final String RULE_TYPE_TARGETCORRELATION = "rule_type_targetcorrelation";
    /** Messages for rules that are targetcreation */
    public static final String RULE_TYPE_TARGETCREATION = "rule_type_targetcreation";
    /** Messages for rules that are targetrefresh */
    public static final String RULE_TYPE_TARGETREFRESH = "rule_type_targetrefresh";
    /** Messages for rules that are targettransformer */
    public static final String RULE_TYPE_TARGETTRANSFORMER = "rule_type_targettransformer";
    /** Messages for rules that are taskcompletion */
    public static final String RULE_TYPE_TASKCOMPLETION = "rule_type_taskcompletion";
    /** Messages for rules that are related to task events */
    public static final String RULE_TYPE_TASKEVENT = "rule_type_taskevent";
    /** Message for rules that are transformation */
    public static final String RULE_TYPE_TRANSFORMATION = "rule_type_transformation";
    /** Messages for rules that are validation */
    public static final String RULE_TYPE_VALIDATION = "rule_type_validation";
    /** Messages for rules that are violation */
    public static final String RULE_TYPE_VIOLATION = "rule_type_violation";
    /** Messages for rules that are web service after operation */
    public static final String RULE_TYPE_WEBSERVICEAFTEROPERATION = "rule_type_webserviceafteroperation";
    /** Messages for rules that are web service before operation */
    public static final String RULE_TYPE_WEBSERVICEBEFOREOPERATION = "rule_type_webservicebeforeoperation";
    /** Messages for rules that are workflow */
    public static final String RULE_TYPE_WORKFLOW = "rule_type_workflow";
    /** Messages for rules that are workitemforward */
    public static final String RULE_TYPE_WORKITEMFORWARD = "rule_type_workitemforward";
    /** Messages for rules */
    public static final String RULES = "rules";
    /** Messages for a run date */
    public static final String RUNDATE = "runDate";
    /** Messages for the application capabilities */
    public static final String BRANOBEX_CAPABILITIES = "branobex_capabilities";
    /** Messages for the product name */
    public static final String BRANOBEX_IIQ = "branobex_iiq";
    /** Messages for saving as a workflow */
    public static final String SAVE_AS_WORKFLOW = "save_as_workflow";
    /** Main dialog text when saving certification item selections. */
    public static final String SAVE_CERT_ITEMS_DIALOG_TEXT = "save_cert_items_dialog_text";
    /** Main title of the dialog used to save certification item selections */
    public static final String SAVE_CERT_ITEMS_DIALOG_TITLE = "save_cert_items_dialog_title";
    /** Messages for saving found identities as a population */
    public static final String SAVE_IDENTITIES_AS_POPULATION = "save_identities_as_population";
    /** Messages for saving a schedule */
    public static final String SAVE_SCHEDULE_FOR = "save_schedule_for";
    /** Messages for a saved search operation */
    public static final String SAVE_SEARCH = "save_search";
    /** Messages for saving a search as an identity search */
    public static final String SAVE_SEARCH_AS_IDENTITY_SEARCH = "save_search_as_identity_search";
    /** Messages for a saved search as a report operation */
    public static final String SAVE_SEARCH_AS_REPORT = "save_search_as_report";
    /** Messages for a save workflow operation */
    public static final String SAVE_WORKFLOW = "save_workflow";
    /** Messages when a saved search cannot be displayed */
    public static final String SAVED_SEARCH_CANNOT_DISPLAY = "saved_search_cannot_display";
    /** Messages for saved searches */
    public static final String SAVED_SEARCHES = "saved_searches";
    /** Messages key for "Accounts" checkbox value */
    public static final String SCHED_CERT_CERTIFY_ACCOUNTS = "sched_cert_certify_accounts";
    /** Messages key for "Certify all account entitlements" value */
    public static final String SCHED_CERT_CERTIFY_ALL_ENTITLEMENTS = "sched_cert_certify_all_entitlements";
    /** Messages for the label to include IIQ Capabilities */
    public static final String SCHED_CERT_LABEL_INCLUDE_IIQ_CAPABILITIES = "sched_cert_label_include_iiq_capabilities";
    /** Messages for the label to include IIQ scopes */
    public static final String SCHED_CERT_LABEL_INCLUDE_IIQ_SCOPES = "sched_cert_label_include_iiq_scopes";
    /** Messages key for "Included Access" label value for checkboxes */
    public static final String SCHED_CERT_LABEL_INCLUDED_ACCESS = "sched_cert_label_included_access";
    /** Messages key for tags */
    public static final String SCHED_CERT_TAGS = "sched_cert_tags";
}
