package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Message key constants. Each constant holds the key string used to look up
 * its message.
 */
@Untraced
public interface MessageKeys {

    /**
     * Fields of an interface are implicitly public, static and final, so the keys in this group
     * without "public" are as visible as every other key here. Adding "public" changes nothing,
     * and a narrower modifier does not compile. Each value is a compile-time constant, so code
     * that reads it gets the string copied in when it is compiled and must be recompiled after the
     * value changes. These lower-case work_item_ keys stand apart from the ordered run of values
     * that starts at CONTAINER.
     */
    static final String WORK_ITEM_ENABLE = "work_item_enable";
    static final String WORK_ITEM_ESCALATION_RULE = "work_item_escalation_rule";
    static final String WORK_ITEM_ESCALATION_START = "work_item_escalation_start";
    static final String WORK_ITEM_ESCALATION_STYLE = "work_item_escalation_style";
    static final String WORK_ITEM_ESCALATION_TEMPLATE = "work_item_escalation_template";
    static final String WORK_ITEM_INITIAL_TEMPLATE = "work_item_initial_template";
    static final String WORK_ITEM_MAX_REMINDERS = "work_item_max_reminders";
    static final String WORK_ITEM_OWNERS = "work_item_owners";
    static final String WORK_ITEM_OWNERS_RULE = "work_item_owners_rule";
    static final String WORK_ITEM_REMINDER_FREQUENCY = "work_item_reminder_frequency";
    static final String WORK_ITEM_REMINDER_START = "work_item_reminder_start";
    static final String WORK_ITEM_REMINDER_TEMPLATE = "work_item_reminder_template";
    
    /**
     * object type name
     */
    @MobileMessage
    public static final String CONTAINER = "Container";

    /**
     * object type name
     */
    @MobileMessage
    public static final String CONTAINERPERMISSION = "ContainerPermission";

    /**
     * The value, not the constant name, is what the lookup uses. Here it is the capitalised day
     * name. The displayed text comes from the message it finds, so translating the day never needs
     * this string to change. Renaming the constant leaves lookup as it was, while editing the
     * value points it at a different message. The compiler rejects a second field with an existing
     * name but not a second field with an existing value. Two constants sharing one value would
     * find the same message.
     */
    public static final String FRIDAY = "Friday";

    public static final String MONDAY = "Monday";

    /**
     * object type name
     */
    @MobileMessage
    public static final String PRIVILEGEDDATA = "PrivilegedData";

    /**
     * object type name
     */
    @MobileMessage
    public static final String PRIVILEGEDDATAPERMISSION = "PrivilegedDataPermission";

    /**
     * The value repeats the constant name in upper case with underscores, unlike most keys below.
     * The lookup uses this exact upper-case string, so it cannot be lower-cased to match its
     * neighbours without also changing the message it resolves to.
     */
    public static final String RECOMMENDER_ACC_REQ_RECS_DISABLED = "RECOMMENDER_ACC_REQ_RECS_DISABLED";

    public static final String RECOMMENDER_UNSUPPORTED_REQUEST_TYPE = "RECOMMENDER_UNSUPPORTED_REQUEST_TYPE";

    public static final String SATURDAY = "Saturday";

    /**
     * This value is in mixed case. "ServerDown" and "ServerUp" differ only after the shared
     * "Server" prefix, and 'D' (68) sorts before 'U' (85), which puts this key first.
     */
    public static final String SERVERDOWN = "ServerDown";

    public static final String SERVERUP = "ServerUp";

    public static final String SUNDAY = "Sunday";

    public static final String THURSDAY = "Thursday";

    public static final String TUESDAY = "Tuesday";

    /**
     * Access Request work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_ACCESS_REQUEST_ID = "WORK_ITEM_FLT_ACCESS_REQUEST_ID";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_ASSIGNEE = "WORK_ITEM_FLT_ASSIGNEE";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_CREATED_AFTER = "WORK_ITEM_FLT_CREATED_AFTER";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_CREATED_BEFORE = "WORK_ITEM_FLT_CREATED_BEFORE";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_ESCALATIONS = "WORK_ITEM_FLT_ESCALATIONS";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_EXPIRES_AFTER = "WORK_ITEM_FLT_EXPIRES_AFTER";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_EXPIRES_BEFORE = "WORK_ITEM_FLT_EXPIRES_BEFORE";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_NEXT_EVENT_AFTER = "WORK_ITEM_FLT_NEXT_EVENT_AFTER";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_NEXT_EVENT_BEFORE = "WORK_ITEM_FLT_NEXT_EVENT_BEFORE";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_OWNER = "WORK_ITEM_FLT_OWNER";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_PRIORITY = "WORK_ITEM_FLT_PRIORITY";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_REMINDERS = "WORK_ITEM_FLT_REMINDERS";
    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_REQUESTEE = "WORK_ITEM_FLT_REQUESTEE";

    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_REQUESTER = "WORK_ITEM_FLT_REQUESTER";
    
    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_TYPE = "WORK_ITEM_FLT_TYPE";
 
    /**
     * Work item filter
     */
    @MobileMessage
    static final String WORK_ITEM_FLT_WORK_ITEM_ID = "WORK_ITEM_FLT_WORK_ITEM_ID";
 
    /**
     * This key comes after the WORK_ITEM_FLT_ keys because, from CONTAINER onward, the constants
     * run in case-sensitive character order of their values. 'O' (79) sorts before 'e' (101), so
     * "WORK_ITEM_FLT_TYPE" comes before "Wednesday". '_' (95) sorts after 'W' (87) and before 'a'
     * (97), so "_name" comes next and the lower-case keys follow it. A new key keeps this order
     * only if it is placed by its value, not by its constant name.
     */
    public static final String WEDNESDAY = "Wednesday";

    /**
     * Place value in COLUMN_DISPLAY_NAMES_MAP after a colon. The display name
     * in the UI will be the value after _NAME. When after the colon there
     * should be the name of the attribute of the column for the object. If
     * there is no _Name, the header name displayed in the UI will be the value
     * of the message key before the colon.
     */
    public static final String _NAME = "_name";

    /**
     * This is english term i.e. access, access certs, access attestation highly
     * used through out the IP.
     *
     */
    public static final String ACCESS = "access";

    /**
     * The constant name and value share the shortened form "cert_rept". A search for "report" will
     * not find this key.
     */
    public static final String ACCESS_CERT_REPT = "access_cert_rept";

    public static final String ACCESS_CERTIFICATION_WORKITEM = "access_certification_workitem";

    public static final String ACCESS_CERTS = "access_certs";

    /**
     * Config option in Audit to change JSON format to minified (all in one
     * line)
     */
    @MobileMessage
    public static final String ACCESS_HISTORY_JSON_FORMAT_MINIFIED = "access_history_json_format_minified";

    /**
     * Config option in Audit to change JSON format to be pretty ( human
     * readable )
     */
    @MobileMessage
    public static final String ACCESS_HISTORY_JSON_FORMAT_PRETTY = "access_history_json_format_pretty";

    /**
     * Config option in Audit to change JSON format to zipped ( .zip archive )
     */
    @MobileMessage
    public static final String ACCESS_HISTORY_JSON_FORMAT_ZIPPED = "access_history_json_format_zipped";

    /**
     * Every column header of this grid shares the value prefix "access_provisioning_grid_hdr_" and
     * is ordered by the suffix after it. For example, "end_date" sorts before "entitlement"
     * because 'd' (100) comes before 't' (116) at the second letter.
     */
    public static final String ACCESS_PROVISIONING_GRID_HDR_ACCOUNT = "access_provisioning_grid_hdr_account";

    public static final String ACCESS_PROVISIONING_GRID_HDR_APPLICATION = "access_provisioning_grid_hdr_application";

    public static final String ACCESS_PROVISIONING_GRID_HDR_COMPILATION_STATUS = "access_provisioning_grid_hdr_compilation_status";

    public static final String ACCESS_PROVISIONING_GRID_HDR_END_DATE = "access_provisioning_grid_hdr_end_date";

    public static final String ACCESS_PROVISIONING_GRID_HDR_ENTITLEMENT = "access_provisioning_grid_hdr_entitlement";

    public static final String ACCESS_PROVISIONING_GRID_HDR_INSTANCE = "access_provisioning_grid_hdr_instance";

    public static final String ACCESS_PROVISIONING_GRID_HDR_OPERATION = "access_provisioning_grid_hdr_operation";

    public static final String ACCESS_PROVISIONING_GRID_HDR_PROV_REQ_ID = "access_provisioning_grid_hdr_prov_req_id";

    public static final String ACCESS_PROVISIONING_GRID_HDR_RETRIES = "access_provisioning_grid_hdr_retries";

    public static final String ACCESS_PROVISIONING_GRID_HDR_START_DATE = "access_provisioning_grid_hdr_start_date";

    public static final String ACCESS_PROVISIONING_GRID_HDR_STATUS = "access_provisioning_grid_hdr_status";

    @MobileMessage
    public static final String ACCESS_REQUEST_ACCOUNT_REQUEST = "access_request_account_request";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_CLICKDETAILS = "access_request_approvals_grid_clickdetails";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_COMMENTS = "access_request_approvals_grid_col_comments";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_COMPLETIONDATE = "access_request_approvals_grid_col_completiondate";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_DESCRIPTION = "access_request_approvals_grid_col_description";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_DETAILS = "access_request_approvals_grid_col_details";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_OPENDATE = "access_request_approvals_grid_col_opendate";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_OWNER = "access_request_approvals_grid_col_owner";

    public static final String ACCESS_REQUEST_APPROVALS_GRID_COL_STATUS = "access_request_approvals_grid_col_status";

    /**
     * X: String representing the possible attribute sync values.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_ATTRIBUTE_SYNC = "access_request_attribute_sync";

    @MobileMessage
    public static final String ACCESS_REQUEST_BACK_BUTTON = "access_request_back_button";

    @MobileMessage
    public static final String ACCESS_REQUEST_CREATE_REQUEST = "access_request_create_request";

    @MobileMessage
    public static final String ACCESS_REQUEST_EDIT_REQUEST = "access_request_edit_request";

    @MobileMessage
    public static final String ACCESS_REQUEST_ENTITLEMENT_REQUEST = "access_request_entitlement_request";

    public static final String ACCESS_REQUEST_ERRORS_GRID_COL_MESSAGE = "access_request_errors_grid_col_message";

    public static final String ACCESS_REQUEST_ERRORS_GRID_COL_TYPE = "access_request_errors_grid_col_type";

    /**
     * X: The caption for the completionDate column on the access request grid
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_COMPLETIONDATE = "access_request_grid_col_completiondate";

    /**
     * X: The caption for the completionStatus column on the access request
     * grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_COMPLETIONSTATUS = "access_request_grid_col_completionstatus";

    /**
     * X: The caption for the currentStep column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_CURRENTSTEP = "access_request_grid_col_currentstep";

    /**
     * X: The caption for the ID column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_ID = "access_request_grid_col_id";

    /**
     * X: The caption for the name column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_NAME = "access_request_grid_col_name";

    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_PRIORITY = "access_request_grid_col_priority";

    /**
     * X: The header for the request date column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_REQUESTDATE = "access_request_grid_col_requestdate";

    /**
     * X: The header for the requester column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_REQUESTER = "access_request_grid_col_requester";

    /**
     * X: The header caption for the target column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_TARGET = "access_request_grid_col_target";

    /**
     * X: The header caption for the type column on the access request grid.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_GRID_COL_TYPE = "access_request_grid_col_type";

    /**
     * X: String representing the phrase "Completion Date:".
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_COMPLETIONDATE = "access_request_hdr_completiondate";

    /**
     * X: String representing the phrase "Current Workflow Step:".
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_CURRENTSTEP = "access_request_hdr_currentstep";

    /**
     * X: String representing the phrase "Description:".
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_DESCRIPTION = "access_request_hdr_description";

    /**
     * X: String representing the access request execution status message.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_EXECUTION_STATUS = "access_request_hdr_execution_status";

    /**
     * X: The header for the external ticket ID of an access request.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_EXTTICKETID = "access_request_hdr_extTicketId";

    /**
     * X: String representing the phrase "Priority:".
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_PRIORITY = "access_request_hdr_priority";

    /**
     * X: String representing the phrase "Request Date:".
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_REQUESTDATE = "access_request_hdr_requestdate";

    /**
     * REQUESTEE and REQUESTER differ only in their last letter, "e" against "r", in both name and
     * value. A swap between them compiles and still finds a message, just not the intended one.
     * Here 'e' sorts before 'r', so the requestee key comes first.
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_REQUESTEE = "access_request_hdr_requestee";

    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_REQUESTER = "access_request_hdr_requester";

    /**
     * X: The string for the phrase "Request ID:"
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_REQUESTID = "access_request_hdr_requestid";

    /**
     * X: String representing the phrase "Status:".
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_STATUS = "access_request_hdr_status";

    /**
     * X: The header caption for the type column in the Access Request Details
     * Grid
     */
    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_TYPE = "access_request_hdr_type";

    @MobileMessage
    public static final String ACCESS_REQUEST_HDR_VERIFICATIONDATE = "access_request_hdr_verificationdate";

    /**
     * X: The text for the account column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_ACCOUNT = "access_request_item_grid_col_account";

    /**
     * X: The text for the application column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_APPLICATION = "access_request_item_grid_col_application";

    /**
     * X: The text for the approval status column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_APPROVALSTATUS = "access_request_item_grid_col_approvalstatus";

    /**
     * X: The text for the comments column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_COMMENTS = "access_request_item_grid_col_comments";

    /**
     * COMPILATIONSTATUS and PROVISIONINGSTATUS below are separate keys with separate messages.
     * Both end in "status", but changing the message of one leaves the other as it was.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_COMPILATIONSTATUS = "access_request_item_grid_col_compilationstatus";

    public static final String ACCESS_REQUEST_ITEM_GRID_COL_DISPLAY = "access_request_item_grid_col_display";

    /**
     * X: The text for the entitlement column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_ENTITLEMENT = "access_request_item_grid_col_entitlement";

    public static final String ACCESS_REQUEST_ITEM_GRID_COL_IDENTITY = "access_request_item_grid_col_identity";

    /**
     * X: The text for the instance column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_INSTANCE = "access_request_item_grid_col_instance";

    /**
     * X: The caption for the operation column on the access request item grid.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_OPERATION = "access_request_item_grid_col_operation";

    /**
     * In value order, "provisioningstatus" comes after "operation" and before "role" at the first
     * letter: 'p' (112) sits between 'o' (111) and 'r' (114).
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_PROVISIONINGSTATUS = "access_request_item_grid_col_provisioningstatus";

    /**
     * X: The text for the role column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_ROLE = "access_request_item_grid_col_role";

    /**
     * X: The text for the value column on access request item grids.
     */
    public static final String ACCESS_REQUEST_ITEM_GRID_COL_VALUE = "access_request_item_grid_col_value";

    @MobileMessage
    public static final String ACCESS_REQUEST_PASSWORD_REQUEST = "access_request_password_request";

    @MobileMessage
    public static final String ACCESS_REQUEST_ROLE_REQUEST = "access_request_role_request";

    public static final String ACCOUNT = "account";

    /**
     * This string is used for labeling the account aggregation options for a
     * running aggregation task
     */
    public static final String ACCOUNT_AGGREGATION_EXEC_OPTIONS = "account_aggregation_exec_options";

    /**
     * This string is used for labeling the account aggregation options
     */
    public static final String ACCOUNT_AGGREGATION_OPTIONS = "account_aggregation_options";

    public static final String ACCOUNT_DETAILS_NOT_AVAILABLE = "account_details_not_available";
    /**
     * The label "Account Display Name:" on an account details window.
     */ 
    public static final String ACCOUNT_DISPLAY_NAME = "account_display_name";

    public static final String ACCOUNT_GROUP = "account_group";

    /**
     * This string is used for labeling the account group aggregation options
     * for a running aggregation task
     */
    public static final String ACCOUNT_GROUP_AGGREGATION_EXEC_OPTIONS = "account_group_aggregation_exec_options";

    /**
     * This key sits between the exec options key and the plain options key because "fail" sorts
     * between "exec" and "options" at the first letter: 'e' (101), 'f' (102), 'o' (111).
     */
    public static final String ACCOUNT_GROUP_AGGREGATION_FAIL = "account_group_aggregation_fail";

    /**
     * This string is used for labeling the account group aggregation options
     */
    public static final String ACCOUNT_GROUP_AGGREGATION_OPTIONS = "account_group_aggregation_options";

    public static final String ACCOUNT_GROUP_ATTRIBUTES = "account_group_attributes";

    public static final String ACCOUNT_GROUP_ENTITLEMENT_SEARCH = "account_group_entitlement_search";

    /**
     * ACCOUNT_GROUP_LCASE is a key of its own, distinct from ACCOUNT_GROUP. Each value finds its
     * own message, so editing the message behind "account_group" does not change what
     * "account_group_lcase" resolves to, and the reverse also holds.
     */
    public static final String ACCOUNT_GROUP_LCASE = "account_group_lcase";

    public static final String ACCOUNT_GROUP_MEMBERSHIP = "account_group_membership";

    public static final String ACCOUNT_GROUP_PERMISSIONS = "account_group_permissions";

    /**
     * Label which we print above the text box for the account group search
     * facet.
     */
    public static final String ACCOUNT_GROUP_SEARCH = "account_group_search";

    /**
     * The label that is used on the account group search form. That should be
     * applied to the search results panel.
     */
    public static final String ACCOUNT_GROUP_SEARCH_RESULTS = "account_group_search_results";

    public static final String ACCOUNT_GROUPS = "account_groups";

    /**
     * This key is independent of ACCOUNT_GROUPS in the same way. Its value is a separate key, not
     * a variant derived from "account_groups" at lookup.
     */
    public static final String ACCOUNT_GROUPS_LCASE = "account_groups_lcase";

    /**
     * String used for title of grid that will host account name values in multi
     * account selection screen.
     */
    public static final String ACCOUNT_NAME = "account_name";

    public static final String ACCOUNT_PASSWORD_EXPIRED = "account_password_expired";

    /**
     * Label which we print above the check boxes for the account privileged
     * facet.
     */
    public static final String ACCOUNT_PRIVILEGED = "account_privileged";

    public static final String ACCOUNT_PROPS = "account_props";

    /**
     * Text to show in a description box on the account reassignment page. This
     * will be shown if the user has multiple accounts
     */
    public static final String ACCOUNT_REASSIGN_DESC = "account_reassign_desc";

    /**
     * String shown in breadcrumb to step in the wizard where account
     * information needs to be collected from user.
     */
    public static final String ACCOUNT_SELECTION_ACCOUNT_ON = "account_selection_account_on";

    /**
     * String used for text label over column that has the choice boxes to
     * select one account per assigned role.
     */
    public static final String ACCOUNT_SELECTION_ASSIGNED_ROLE = "account_selection_assigned_role";

    /**
     * String used for select box choice for account selection. Label that will
     * be displayed when account name select box is toggled to Create Account
     * option
     */
    public static final String ACCOUNT_SELECTION_CREATE_ACCOUNT = "account_selection_create_account";

    /**
     * String to be shown in tab bar when account selection form is not shown.
     * We are dropping down in hierarchy from main page to account selection
     * form. String is used to show navigation of "select app" and "account
     * selection" form.
     */
    public static final String ACCOUNT_SELECTION_FORM_PAGETITLE = "account_selection_form_pagetitle";

    /**
     * String used for subtitle of account selection form.
     */
    public static final String ACCOUNT_SELECTION_FORM_SUBTITLE = "account_selection_form_subtitle";

    /**
     * String used to show that account selection is for role being requested.
     * This string is followed by Assigned Role Name.
     */
    public static final String ACCOUNT_SELECTION_TITLE_FOR = "account_selection_title_for";

    /**
     * Config option for a report to choose to report on accounts by a given
     * attribute instead of reporting on the totals
     */
    public static final String ACCOUNTS_REPORT_MULTI_ATTRIBUTE = "accounts_report_multi_attribute";

    /**
     * This string is used for labeling the accounts report options
     */
    public static final String ACCOUNTS_REPORT_OPTIONS = "accounts_report_options";

    /**
     * These values use the prefix "acct_group_window_", not "account_group_". A search for
     * "account_group" in keys or messages does not find this dialog's keys, and a key added for
     * this dialog with the longer prefix would not sit beside them in value order.
     */
    public static final String ACCT_GROUP_WINDOW_APP = "acct_group_window_app";

    public static final String ACCT_GROUP_WINDOW_ATTR = "acct_group_window_attr";

    /**
     * The label for description field on the account group details dialog.
     */
    public static final String ACCT_GROUP_WINDOW_DESC = "acct_group_window_desc";

    /**
     * The header label for display value column on the attributes grid of an
     * account group.
     */
    public static final String ACCT_GROUP_WINDOW_DISP_VALUE = "acct_group_window_disp_value";

    /**
     * The label for the highlighted extended attribute section on the account
     * group details dialog.
     */
    public static final String ACCT_GROUP_WINDOW_EXTENDED = "acct_group_window_extended";

    /**
     * Additional information to be displayed when the account group has IIQ
     * elevated access.
     */
    public static final String ACCT_GROUP_WINDOW_IIQ_ELEVATED_ACCESS = "acct_group_window_iiq_elevated_access";

    /**
     * Additional information to be displayed when the account group does not
     * contain any more information.
     */
    public static final String ACCT_GROUP_WINDOW_NO_ADDITIONAL_INFO = "acct_group_window_no_additional_info";

    /**
     * Title of the additional information displayed when the account group
     * does not contain any more information.
     */
    public static final String ACCT_GROUP_WINDOW_NO_ADDITIONAL_INFO_TITLE = "acct_group_window_no_additional_info_title";

    /**
     * The label for the owner field on the account group details dialog.
     */
    public static final String ACCT_GROUP_WINDOW_OWNER = "acct_group_window_owner";

    /**
     * The label for the requestable field on the account group details dialog.
     */
    public static final String ACCT_GROUP_WINDOW_REQUESTABLE = "acct_group_window_requestable";

    /**
     * The label for the standard attributes section on the account group
     * details dialog.
     */
    public static final String ACCT_GROUP_WINDOW_STANDARD = "acct_group_window_standard";

    /**
     * The label for the type field on the account group details dialog.
     */
    public static final String ACCT_GROUP_WINDOW_TYPE = "acct_group_window_type";

    /**
     * The header label for value column on the attributes grid of an account
     * group.
     */
    public static final String ACCT_GROUP_WINDOW_VALUE = "acct_group_window_value";

    /**
     * These values use yet another prefix, "acct_grp_". A search for "acct_group" or
     * "account_group" misses them as well.
     */
    public static final String ACCT_GRP_CERT_NOT_CREATED = "acct_grp_cert_not_created";

    public static final String ACCT_GRP_MEMB_CERT = "acct_grp_memb_cert";

    public static final String ACCT_GRP_PERM_CERT = "acct_grp_perm_cert";

    public static final String ACQUIRED = "acquired";

    public static final String ACTION = "action";

    public static final String ACTION_FILTER_REPORTS = "action_filter_reports";

    public static final String ACTION_FILTER_RESULTS = "action_filter_results";

    public static final String ACTION_FILTER_SCHEDULES = "action_filter_schedules";

    /**
     * A checkbox control for determining whether the associated item is active
     * or not.
     */
    public static final String ACTIVATE = "activate";

    public static final String ACTIVE_ON = "active_on";

    /**
     * X: Message key for the word "Activities".
     */
    public static final String ACTIVITIES = "activities";

    /**
     * This key is separate from ACTIVITIES and resolves to its own message. Text changed for one
     * is not reflected in the other.
     */
    public static final String ACTIVITIES_LCASE = "activities_lcase";

    /**
     * X: Message key for the word "activity".
     */
    public static final String ACTIVITY = "activity";

    /**
     * X: The activity action "Accept".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_ACCEPT = "activity_action_accept";

    /**
     * X: The activity action "Authenticate".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_AUTHENTICATE = "activity_action_authenticate";

    /**
     * X: The activity action "Complete".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_COMPLETE = "activity_action_complete";

    /**
     * X: The activity action "Create".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_CREATE = "activity_action_create";

    /**
     * X: The activity action "Delete".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_DELETE = "activity_action_delete";

    /**
     * X: The activity action "Execute".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_EXECUTE = "activity_action_execute";

    /**
     * X: The activity action "Grant".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_GRANT = "activity_action_grant";

    /**
     * X: The activity action "Load".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_LOAD = "activity_action_load";

    /**
     * X: The activity action "Lock".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_LOCK = "activity_action_lock";

    /**
     * X: The activity action "Log In".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_LOGIN = "activity_action_login";

    /**
     * X: The activity action "Log Out".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_LOGOUT = "activity_action_logout";

    /**
     * X: The activity action "Read".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_READ = "activity_action_read";

    /**
     * X: The activity action "Start".
     */
    @MobileMessage
    public static final String ACTIVITY_ACTION_START = "activity_action_start";

    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT_HELP = "ui_app_onboard_terminate_settings_enable_artifact_reassignment_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_ARTIFACT_REASSIGNMENT_HELP_TEXT = "ui_app_onboard_terminate_settings_enable_artifact_reassignment_help_text";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT_HELP = "ui_app_onboard_terminate_settings_enable_identity_reassignment_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_ENABLE_IDENTITY_REASSIGNMENT_HELP_TEXT = "ui_app_onboard_terminate_settings_enable_identity_reassignment_help_text";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_POST_TERMINATE_RULE_HELP = "ui_app_onboard_terminate_settings_post_terminate_rule_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_ARTIFACT_ALT_HELP = "ui_app_onboard_terminate_settings_reassign_artifact_alt_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_ALTERNATIVE_HELP = "ui_app_onboard_terminate_settings_reassign_identities_alternative_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_RULE_HELP = "ui_app_onboard_terminate_settings_reassign_identities_rule_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_TERMINATE_SETTINGS_REASSIGN_IDENTITIES_TO_MANAGER_HELP = "ui_app_onboard_terminate_settings_reassign_identities_to_manager_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_THRESHOLD_HELP = "ui_app_onboard_threshold_help";
    @MobileMessage
    public static final String UI_APP_ONBOARD_THRESHOLD_TYPE_HELP = "ui_app_onboard_threshold_type_help";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_DISABLE_NOTIFICATIONS_HELP = "ui_edit_preferences_disable_notifications_help";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_EMAIL_HELP = "ui_edit_preferences_email_help";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARDING_END_DATE_HELP = "ui_edit_preferences_forwarding_end_date_help";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARDING_START_DATE_HELP = "ui_edit_preferences_forwarding_start_date_help";
    @MobileMessage
    public static final String UI_EDIT_PREFERENCES_FORWARDING_USER_HELP = "ui_edit_preferences_forwarding_user_help";
    /**
     * Only this key's value mentions "seconds". The number shown to a user comes from elsewhere,
     * and this key only finds the help message.
     */
    @MobileMessage
    public static final String UI_OAUTH_ACCESS_TOKEN_EXPIRES_IN_SECONDS_HELP = "ui_oauth_access_token_expires_in_seconds_help";
    @MobileMessage
    public static final String UI_OAUTH_API_AUTH_AUDIENCE_HELP = "ui_oauth_api_auth_audience_help";
    @MobileMessage
    public static final String UI_OAUTH_API_AUTH_ISSUERS_HELP = "ui_oauth_api_auth_issuers_help";
    @MobileMessage
    public static final String UI_OAUTH_API_AUTH_SCOPE_HELP = "ui_oauth_api_auth_scope_help";
    @MobileMessage
    public static final String UI_OAUTH_API_CORRELATION_VARIABLE_HELP = "ui_oauth_api_correlation_variable_help";
}
