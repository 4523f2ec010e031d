package branobex.web.messages;

import branobex.tools.Untraced;

/**
 * Lookup keys for messages defined in the message properties files.
 */
@Untraced
public interface MessageKeys {
    //--------------------
    // Paging
    //--------------------
    @MobileMessage String UI_PAGER_PREVIOUS_TEXT = "ui_pager_previous_text";
    /**
     * Each value is the exact property key looked up in the message files, with case and
     * underscores as written. Renaming the constant changes nothing at lookup. Changing the string
     * breaks every lookup until the properties entry is renamed to match.
     */
    @MobileMessage String UI_PAGER_NEXT_TEXT = "ui_pager_next_text";
    /**
     * Interface fields are implicitly public static final, and a String literal makes each one a
     * compile-time constant. Classes that use it keep the value they were built with, so a changed
     * value also needs those classes rebuilt.
     */
    @MobileMessage String UI_PAGER_ACTIVE_TEXT = "ui_pager_active_text";
    /**
     * Java rejects a repeated constant name in this interface, but nothing stops two names from
     * sharing one value. When adding a key, check that its value is not already used.
     */
    @MobileMessage String UI_PAGER_FIRST_TEXT = "ui_pager_first_text";
    @MobileMessage String UI_PAGER_LAST_TEXT = "ui_pager_last_text";
    /**
     * UI_PAGER_PREV and UI_PAGER_PREVIOUS_TEXT are separate keys with separate values, and so are
     * the NEXT, FIRST and LAST pairs. Each needs its own properties entry, and editing one text
     * leaves the other unchanged.
     */
    @MobileMessage String UI_PAGER_PREV = "ui_pager_prev";
    @MobileMessage String UI_PAGER_NEXT = "ui_pager_next";
    @MobileMessage String UI_PAGER_FIRST = "ui_pager_first";
    @MobileMessage String UI_PAGER_LAST = "ui_pager_last";
    @MobileMessage String UI_PAGER_PAGE_X = "ui_pager_page_x";
    @MobileMessage String UI_PAGER_PAGE_X_OF_Y = "ui_pager_page_x_of_y";
    /**
     * This key and the page-size keys below start with ui_page_, not ui_pager_. A properties entry
     * written with the pager prefix will not be found for them.
     */
    @MobileMessage String UI_PAGE_PAGE_LABEL = "ui_page_page_label";
    @MobileMessage String UI_PAGE_SIZE_SHOW = "ui_page_size_show";
    @MobileMessage String UI_PAGE_SIZE_SHOW_SR = "ui_page_size_show_sr";
    @MobileMessage String UI_PAGE_SIZE_SHOWN = "ui_page_size_shown";
    @MobileMessage String UI_PAGE_SIZE_SHOWN_ARIA = "ui_page_size_shown_aria";
    @MobileMessage String UI_PAGE_SIZE_SHOW_NUMBER = "ui_page_size_show_number";
    /**
     * The value carries no section prefix. Its place under Paging has no effect on lookup.
     */
    @MobileMessage String UI_OK = "ui_ok";

    //--------------------
    // Password constraints
    //--------------------
    @MobileMessage String UI_PASSWORD_CONSTRAINTS = "ui_password_constraints";
    @MobileMessage String UI_PASSWORD_CONSTRAINT_BUTTON_SHOW_SR = "ui_password_constraint_button_show_sr";
    @MobileMessage String UI_PASSWORD_CONSTRAINT_BUTTON_HIDE_SR = "ui_password_constraint_button_hide_sr";

    //--------------------------------------------------------------------
    // OAuth Grid
    // --------------------------------------------------------------------

    @MobileMessage String UI_OAUTH_GRID_HDR_NAME = "ui_oauth_grid_hdr_name";
    /**
     * The OAuth keys follow the order of their values, as the PAM and plugin keys do.
     */
    @MobileMessage String UI_OAUTH_GRID_HDR_PROXY_USER = "ui_oauth_grid_hdr_proxy_user";
    @MobileMessage String UI_OAUTH_GRID_HDR_SECRET = "ui_oauth_grid_hdr_secret";
    @MobileMessage String UI_OAUTH_GRID_HDR_SELECT_PROXY_USER = "ui_oauth_grid_hdr_select_proxy_user";
    @MobileMessage String UI_OAUTH_TEAMS_SETTINGS = "ui_oauth_teams_settings";
    @MobileMessage String UI_OAUTH_TOKEN_SETTING = "ui_oauth_token_setting";

    //--------------------------------------------------------------------
    // PAM
    // --------------------------------------------------------------------
    @MobileMessage String UI_PAM_APPLICATION_ERROR = "ui_pam_application_error";
    /**
     * The PAM keys are listed in order of their lowercase values, with '_' sorting before letters.
     * So ui_pam_container_group_details comes before ui_pam_container_groups, and every
     * ui_pam_containers_ key follows all ui_pam_container_ keys. Put a new key at its sorted place
     * so related entries stay together.
     */
    @MobileMessage String UI_PAM_APPLICATION_ERROR_TITLE = "ui_pam_application_error_title";
    @MobileMessage String UI_PAM_APPLICATION_NAME = "ui_pam_application_name";
    @MobileMessage String UI_PAM_APPLICATION_TARGET_SOURCES_ERROR = "ui_pam_application_target_sources_error";
    @MobileMessage String UI_PAM_APPROVAL_ADD_PERMISSIONS = "ui_pam_approval_add_permissions";
    @MobileMessage String UI_PAM_APPROVAL_CONTAINER = "ui_pam_approval_container";
    @MobileMessage String UI_PAM_APPROVAL_REMOVE_PERMISSIONS = "ui_pam_approval_remove_permissions";
    @MobileMessage String UI_PAM_BULK_REMOVE = "ui_pam_bulk_remove";
    @MobileMessage String UI_PAM_CONTAINER_GO_BACK = "ui_pam_container_go_back";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_DETAILS = "ui_pam_container_group_details";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITIES = "ui_pam_container_group_identities";
    /**
     * These group-identity status and list keys mirror the container-identity keys further down,
     * but they are separate entries. A text change in one set does not reach the other.
     */
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITY_ACTIVE = "ui_pam_container_group_identity_active";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITY_INACTIVE = "ui_pam_container_group_identity_inactive";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITY_LIST_DISPLAY_NAME = "ui_pam_container_group_identity_list_display_name";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITY_LIST_MANAGER = "ui_pam_container_group_identity_list_manager";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITY_LIST_NAME = "ui_pam_container_group_identity_list_name";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_IDENTITY_LIST_STATUS = "ui_pam_container_group_identity_list_status";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_LIST_DESCRIPTION = "ui_pam_container_group_list_description";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_LIST_DETAILS = "ui_pam_container_group_list_details";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_LIST_DISPLAY_NAME = "ui_pam_container_group_list_display_name";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_PERMISSION_LIST_CONTAINERS = "ui_pam_container_group_permission_list_containers";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_PERMISSION_LIST_RIGHTS = "ui_pam_container_group_permission_list_rights";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_PERMISSIONS_ALL = "ui_pam_container_group_permissions_all";
    @MobileMessage String UI_PAM_CONTAINER_GROUP_PERMISSIONS_CONTAINER = "ui_pam_container_group_permissions_container";
    @MobileMessage String UI_PAM_CONTAINER_GROUPS = "ui_pam_container_groups";
    @MobileMessage String UI_PAM_CONTAINER_GROUPS_SELECTED = "ui_pam_container_groups_selected";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES = "ui_pam_container_identities";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_ADD = "ui_pam_container_identities_add";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_ADD_CHOOSE = "ui_pam_container_identities_add_choose";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_ADD_PERMISSIONS = "ui_pam_container_identities_add_permissions";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_ADD_TITLE = "ui_pam_container_identities_add_title";
    /**
     * ui_pam_container_identities_direct_access and ui_pam_containers_identities_direct are
     * different keys. Using one in place of the other shows the other entry's text.
     */
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_DIRECT_ACCESS = "ui_pam_container_identities_direct_access";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_DIRECT_ACCESS_SELECTED = "ui_pam_container_identities_direct_access_selected";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_EFFECTIVE_ACCESS = "ui_pam_container_identities_effective_access";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_EFFECTIVE_ACCESS_SELECTED = "ui_pam_container_identities_effective_access_selected";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_SELECT_ACCOUNT = "ui_pam_container_identities_select_account";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_SELECT_ACCOUNT_ERROR = "ui_pam_container_identities_select_account_error";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_SELECTED = "ui_pam_container_identities_selected";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_SUGGEST_ERROR = "ui_pam_container_identities_suggest_error";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITIES_SUGGEST_NO_ACCOUNT = "ui_pam_container_identities_suggest_no_account";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_ACTIVE = "ui_pam_container_identity_active";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_ADD_SUBMITTED = "ui_pam_container_identity_add_submitted";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_DETAILS_IDENTITY = "ui_pam_container_identity_details_identity";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_INACTIVE = "ui_pam_container_identity_inactive";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_LIST_DETAILS = "ui_pam_container_identity_list_details";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_LIST_DISPLAY_NAME = "ui_pam_container_identity_list_display_name";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_LIST_MANAGER = "ui_pam_container_identity_list_manager";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_LIST_NAME = "ui_pam_container_identity_list_name";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_LIST_STATUS = "ui_pam_container_identity_list_status";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_ACCOUNT = "ui_pam_container_identity_permission_account";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_ACCOUNT_EXTERNAL = "ui_pam_container_identity_permission_account_external";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_ACCOUNT_EXTERNAL_SR = "ui_pam_container_identity_permission_account_external_sr";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_ACCOUNT_WITHOUT_ACCOUNT = "ui_pam_container_identity_permission_account_without_account";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_ACCOUNT_WITHOUT_ACCOUNT_SR = "ui_pam_container_identity_permission_account_without_account_sr";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_GROUP = "ui_pam_container_identity_permission_group";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_LIST_GRANTED = "ui_pam_container_identity_permission_list_granted";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSION_LIST_NAME = "ui_pam_container_identity_permission_list_name";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_PERMISSIONS = "ui_pam_container_identity_permissions";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE = "ui_pam_container_identity_remove";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_BULK_DETAILS = "ui_pam_container_identity_remove_bulk_details";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_DETAILS = "ui_pam_container_identity_remove_details";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_IDENTITY = "ui_pam_container_identity_remove_identity";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_SUBMITTED = "ui_pam_container_identity_remove_submitted";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_TITLE = "ui_pam_container_identity_remove_title";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_TITLE_BULK = "ui_pam_container_identity_remove_title_bulk";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_UNREMOVED_DETAILS = "ui_pam_container_identity_remove_unremoved_details";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_REMOVE_UNREMOVED_TITLE = "ui_pam_container_identity_remove_unremoved_title";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_TOO_MANY_IDENTITIES_CONTENT = "ui_pam_container_identity_too_many_identities_content";
    @MobileMessage String UI_PAM_CONTAINER_IDENTITY_TOO_MANY_IDENTITIES_TITLE = "ui_pam_container_identity_too_many_identities_title";
    @MobileMessage String UI_PAM_CONTAINER_LIST = "ui_pam_container_list";
    @MobileMessage String UI_PAM_CONTAINER_NO_PERMISSIONS = "ui_pam_container_no_permissions";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_ACCEPTED = "ui_pam_container_privileged_item_add_accepted";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_BUTTON = "ui_pam_container_privileged_item_add_button";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_ERROR = "ui_pam_container_privileged_item_add_error";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_SELECT = "ui_pam_container_privileged_item_add_select";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_SELECT_PLACEHOLDER = "ui_pam_container_privileged_item_add_select_placeholder";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_SUBMIT = "ui_pam_container_privileged_item_add_submit";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_ADD_TITLE = "ui_pam_container_privileged_item_add_title";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_LIST_ACTIONS = "ui_pam_container_privileged_item_list_actions";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_LIST_NAME = "ui_pam_container_privileged_item_list_name";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_LIST_TYPE = "ui_pam_container_privileged_item_list_type";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_REMOVE = "ui_pam_container_privileged_item_remove";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_REMOVE_BULK_DETAILS = "ui_pam_container_privileged_item_remove_bulk_details";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_REMOVE_DETAILS = "ui_pam_container_privileged_item_remove_details";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_REMOVE_ITEM = "ui_pam_container_privileged_item_remove_item";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_REMOVE_TITLE = "ui_pam_container_privileged_item_remove_title";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEM_REMOVE_TITLE_BULK = "ui_pam_container_privileged_item_remove_title_bulk";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEMS = "ui_pam_container_privileged_items";
    @MobileMessage String UI_PAM_CONTAINER_PRIVILEGED_ITEMS_SELECTED = "ui_pam_container_privileged_items_selected";
    @MobileMessage String UI_PAM_CONTAINERS_CREATE = "ui_pam_containers_create";
    @MobileMessage String UI_PAM_CONTAINERS_FILTER = "ui_pam_containers_filter";
    @MobileMessage String UI_PAM_CONTAINERS_FILTER_APPLICATION = "ui_pam_containers_filter_application";
    @MobileMessage String UI_PAM_CONTAINERS_FILTER_OWNER = "ui_pam_containers_filter_owner";
    /**
     * ui_pam_containers_groups differs from ui_pam_container_groups only by the s after container.
     * They are two entries, and mixing them up shows the wrong text without any lookup failure.
     */
    @MobileMessage String UI_PAM_CONTAINERS_GROUPS = "ui_pam_containers_groups";
    @MobileMessage String UI_PAM_CONTAINERS_IDENTITIES_DIRECT = "ui_pam_containers_identities_direct";
    @MobileMessage String UI_PAM_CONTAINERS_IDENTITIES_EFFECTIVE = "ui_pam_containers_identities_effective";
    @MobileMessage String UI_PAM_CONTAINERS_IDENTITIES_TOTAL = "ui_pam_containers_identities_total";
    @MobileMessage String UI_PAM_CONTAINERS_LOADING_STATS = "ui_pam_containers_loading_stats";
    @MobileMessage String UI_PAM_CONTAINERS_MANAGE = "ui_pam_containers_manage";
    @MobileMessage String UI_PAM_CONTAINERS_MANAGE_ARIA = "ui_pam_containers_manage_aria";
    @MobileMessage String UI_PAM_CONTAINERS_OWNER = "ui_pam_containers_owner";
    @MobileMessage String UI_PAM_CONTAINERS_PRIVILEGED_ITEMS = "ui_pam_containers_privileged_items";
    @MobileMessage String UI_PAM_CONTAINERS_TITLE = "ui_pam_containers_title";
    @MobileMessage String UI_PAM_NEW_CONTAINER_ACCESS_ERROR = "ui_pam_new_container_access_error";
    @MobileMessage String UI_PAM_NEW_CONTAINER_APP_NOT_FOUND = "ui_pam_new_container_app_not_found";
    @MobileMessage String UI_PAM_NEW_CONTAINER_APP_REQUIRED = "ui_pam_new_container_app_required";
    @MobileMessage String UI_PAM_NEW_CONTAINER_APPLICATION = "ui_pam_new_container_application";
    /**
     * The value must match its properties key letter for letter, spelling included. Edit the
     * string and the properties entry together or not at all.
     */
    @MobileMessage String UI_PAM_NEW_CONTAINER_APPLICATON_HELP = "ui_pam_new_container_applicaton_help";
    @MobileMessage String UI_PAM_NEW_CONTAINER_CREATE_ACCEPTED = "ui_pam_new_container_create_accepted";
    @MobileMessage String UI_PAM_NEW_CONTAINER_DESCRIPTION = "ui_pam_new_container_description";
    @MobileMessage String UI_PAM_NEW_CONTAINER_DISPLAY_NAME = "ui_pam_new_container_display_name";
    @MobileMessage String UI_PAM_NEW_CONTAINER_FORM_NO_CONFIG = "ui_pam_new_container_form_no_config";
    @MobileMessage String UI_PAM_NEW_CONTAINER_GET_ERROR = "ui_pam_new_container_get_error";
    /**
     * This key is distinct from ui_pam_container_go_back above. Each page that uses one reads only
     * its own entry.
     */
    @MobileMessage String UI_PAM_NEW_CONTAINER_GO_BACK = "ui_pam_new_container_go_back";
    @MobileMessage String UI_PAM_NEW_CONTAINER_MISSING_FORM = "ui_pam_new_container_missing_form";
    @MobileMessage String UI_PAM_NEW_CONTAINER_NAME_NOT_UNIQUE = "ui_pam_new_container_name_not_unique";
    @MobileMessage String UI_PAM_NEW_CONTAINER_NAME_REQUIRED = "ui_pam_new_container_name_required";
    @MobileMessage String UI_PAM_NEW_CONTAINER_OWNER = "ui_pam_new_container_owner";
    @MobileMessage String UI_PAM_NEW_CONTAINER_OWNER_HELP = "ui_pam_new_container_owner_help";
    @MobileMessage String UI_PAM_NEW_CONTAINER_SAVE_ERROR = "ui_pam_new_container_save_error";
    @MobileMessage String UI_PAM_NEW_CONTAINER_SEARCH_APPLICATIONS = "ui_pam_new_container_search_applications";
    @MobileMessage String UI_PAM_NEW_CONTAINER_SUBMIT = "ui_pam_new_container_submit";
    @MobileMessage String UI_PAM_NEW_CONTAINER_TITLE = "ui_pam_new_container_title";
    @MobileMessage String UI_PAM_SEARCH_BUTTON_SR = "ui_pam_search_button_sr";
    @MobileMessage String UI_PAM_SEARCH_CONTAINERS = "ui_pam_search_containers";
    @MobileMessage String UI_PAM_WORKFLOW_ERROR = "ui_pam_workflow_error";
    /**
     * This key has no pam segment. It sits here because ui_part sorts after ui_pam in the order
     * this section keeps.
     */
    @MobileMessage String UI_PART_OF_VIOLATION = "ui_part_of_violation";

    //--------------------------------------------------------------------
    // Plugins
    // --------------------------------------------------------------------
    @MobileMessage String UI_PLUGIN_ALREADY_INSTALLED = "ui_plugin_already_installed";
    /**
     * Plugin keys keep the same sorted order. ui_plugin_configuration_notfound has no underscore
     * inside notfound, so it must be looked up exactly that way.
     */
    @MobileMessage String UI_PLUGIN_BTN_CONFIGURE = "ui_plugin_btn_configure";
    @MobileMessage String UI_PLUGIN_BTN_NEW = "ui_plugin_btn_new";
    @MobileMessage String UI_PLUGIN_CLICK_TO_UPLOAD = "ui_plugin_click_to_upload";
    @MobileMessage String UI_PLUGIN_CONFIGURATION_EMPTY = "ui_plugin_configuration_empty";
    @MobileMessage String UI_PLUGIN_CONFIGURATION_GET_ERROR = "ui_plugin_configuration_get_error";
    @MobileMessage String UI_PLUGIN_CONFIGURATION_NOTFOUND = "ui_plugin_configuration_notfound";
    @MobileMessage String UI_PLUGIN_CONFIGURATION_SAVE_ERROR = "ui_plugin_configuration_save_error";
    @MobileMessage String UI_PLUGIN_CONFIGURATION_SAVE_INVALID = "ui_plugin_configuration_save_invalid";
}
