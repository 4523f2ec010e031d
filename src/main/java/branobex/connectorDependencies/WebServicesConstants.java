/*
 * Gathers the attribute keys, values, operation names, header names and regex patterns used across
 * the connector into one interface, whose fields are implicitly public static final.
 * WebServiceConnectorUtil reads MASK_CHARS, SPACE_SEPERATOR and OPERATION_CHANGE_PASSWORD when it
 * masks secrets in logged urls, headers and bodies. Several names hold the same string, so an
 * equals check cannot tell them apart.
 */
package branobex.connectorDependencies;

/**
 * Each field is a compile-time String constant, so its value is copied into every class that uses
 * it; after a value changes, those classes must be recompiled as well.
 */
public interface WebServicesConstants {

    String DEFAULT_PLACEHOLDER = "$";
    /**
     * DEFAULT_PLACEHOLDER is a prefix of this value, so any text that starts with "$application."
     * also starts with "$".
     */
    String APPLICATION_PLACEHOLDER = "$application.";
    String ATTR_KEY = "KEY";
    String ATTR_VALUE = "VALUE";
    String LOCK_STATUS_ATTR = "lockStatus";
    String ENABLE_STATUS_ATTR = "enableStatus";
    String EQUAL_SEPERATOR = "=";
    /**
     * maskSecretValues splits each secret on this single space: "Bearer abc" gives two parts, so
     * both the whole value and "abc" are masked, while "a b c" gives three parts and only the
     * whole value is masked.
     */
    String SPACE_SEPERATOR = " ";
    String ATTR_TRUE = "true";
    String ATTR_OPERATION_TYPE = "operationType";
    String ATTR_SEQUENCE_NUMBER_FOR_ENDPOINT = "sequenceNumberForEndpoint";
    String ATTR_UNIQUE_NAME = "uniqueNameForEndPoint";
    String ATTR_CONTEXT_URL = "contextUrl";
    String ATT_CUSTOM_AUTH_URL = "customAuthUrl";
    String ATTR_HTTP_METHOD_TYPE = "httpMethodType";
    String ATTR_HEADER = "header";
    String ATTR_BODY = "body";
    String ATTR_BODY_FORM_DATA = "bodyFormData";
    String ATTR_RES_MAP_OBJ = "resMappingObj";
    String ATTR_RES_CODE = "responseCode";
    String ATTR_ROOT_PATH = "rootPath";
    String ATTR_JSON_BODY = "jsonBody";
    String ATTR_BEFORE_RULE = "beforeRule";
    String ATTR_AFTER_RULE = "afterRule";
    String ATTR_STATUS = "status";
    String ATTR_BODY_FORMAT = "bodyFormat";
    String ATTR_BODY_FORMAT_RAW = "raw";
    String ATTR_PAGINATION_STEPS = "paginationSteps";
    String ATTR_PAGINATION_INITIAL_OFFSET = "pagingInitialOffset";
    String ATTR_PAGINATION_SIZE = "pagingSize";
    String ATTR_XPATH_NAMESPACES = "xpathNamespaces";
    String ATTR_CLIENT_CERTIFICATE = "clientCertificate";
    String ATTR_CLIENT_KEY_SPEC = "clientKeySpec";
    String ATTR_ACCESSTOKEN = "accesstoken";
    String ATTR_IS_QUOTES_ENABLED = "isQuotesEnabled";
    String ATTR_AUTHLOGIN_METHOD = "authenticationMethod";
    String ATTR_OPERATION_PARAMETER = "connectionParameters";
    /**
     * Holds the same value as ATTR_RES_CODE. Likewise ATTR_UNIQUE_NAME_FOR_ENDPOINT matches
     * ATTR_UNIQUE_NAME, ATTR_BODYFORMAT matches ATTR_BODY_FORMAT and ATTR_JSONBODY matches
     * ATTR_JSON_BODY, so either name of a pair reads the same key.
     */
    String ATTR_RESPONSE_CODE = "responseCode";
    String ATTR_UNIQUE_NAME_FOR_ENDPOINT = "uniqueNameForEndPoint";
    String ATTR_ACCOUNT = "account";
    String ATTR_GROUP = "group";
    String ATTR_BASE_URL = "genericWebServiceBaseUrl";
    String ATTR_BODYFORMAT = "bodyFormat";
    String ATTR_JSONBODY = "jsonBody";
    String ATTR_FORM_DATA_TYPE = "formData";
    String ATTR_URL = "url";
    String ATTR_USERNAME = "username";
    String ATTR_PASSWORD = "password";
    String ATTR_TIMEOUT = "timeoutInSeconds";
    String ATTR_OAUTH_TOKEN_INFO = "oauth_token_info";
    String ATTR_POSSIBLE_HTTP_ERRORS = "possibleHttpErrors";
    String ATTR_ENCRYPTED = "encrypted";
    String ATTR_ENCRYPTED_VALUES = "encryptedValues";
    String ATTR_RESOURCE_OWNER_USERNAME = "resourceOwnerUsername";
    String ATTR_RESOURCE_OWNER_PASSWORD = "resourceOwnerPassword";
    String ATTR_IS_DEVELOPMENT_MODE = "isDevelopmentMode";
    String ATTR_CUSTOM_AUTH_TOKEN_INFO = "custom_auth_token_info";
    String ATTR_DISABLE_COOKIES = "disableCookies";
    String ATTR_PARTITIONS = "partitions";
    String ATTR_PARTITION_NAME = "name";
    String ATTR_PARTITION_SIZE = "size";
    String ATTR_PARTITION_OBJ_TYPE = "objectType";
    /**
     * Holds the same value as ATTR_ACCOUNT.
     */
    String ATTR_PARTITION_OBJ_DEFAULT = "account";
    String ATTR_VERSION_1 = "v1";
    String ATTR_VERSION_2 = "v2";
    String ATTR_THROW_BEFORE_AFTER_RULE_EXCEPTION = "throwBeforeAfterRuleException";
    String ATTR_THROW_PROV_BEFORE_RULE_EXCEPTION = "throwProvBeforeRuleException";
    String ATTR_THROW_PROV_AFTER_RULE_EXCEPTION = "throwProvAfterRuleException";
    String RULE_ACCOUNTLIST_KEY = "data";
    String RULE_INPUT_APP_KEY = "application";
    String RULE_INPUT_RESTCLIENT_KEY = "restClient";
    String RULE_INPUT_REQMAP_ENDPOINT = "requestEndPoint";
    String RULE_INPUT_RESPONSE_PARSED_KEY = "processedResponseObject";
    String RULE_INPUT_LOGGER_KEY = "log";
    String RULE_INPUT_RESPONSE_RAW_KEY = "rawResponseObject";
    String RULE_INPUT_OLDRESOBJ_KEY = "oldResponseMap";
    String RULE_OUTPUT_UPDATED_ENDPOINT = "updatedEndPoint";
    String RULE_OUTPUT_CONNECTORSTATEMAP = "connectorStateMap";
    String RULE_INPUT_PROVISIONING_PLAN = "provisioningPlan";
    String RULE_PARTITION_KEY = "partition";
    String ATTR_APPLICATION = "application";
    String ATTR_RESPONSE = "response";
    String ATTR_GETOBJECT = "getobject";
    String ATTR_PLAN = "plan";
    String ATTR_AUTHENTICATE = "authenticate";
    String ATTR_PARTITION = "partition";
    /**
     * Holds the same value as ATTR_ACCESSTOKEN.
     */
    String PLACEHOLDER_ACCESSTOKEN = "accesstoken";
    String VALUE_BASIC_LOGIN = "BasicLogin";
    String VALUE_OAUTH_LOGIN = "OAuth2Login";
    /**
     * Holds "OAuthLogin", while VALUE_OAUTH_LOGIN holds "OAuth2Login". The two differ only by the
     * digit and are separate values.
     */
    String VALUE_API_TOKEN = "OAuthLogin";
    String VALUE_NO_AUTHENTICATION = "No Auth";
    String VALUE_CLIENT_CERTIFICATE_LOGIN = "ClientCertificate";
    String TRANSIENT_VALUES_MAP_KEY = "transientValues";
    String TRANSIENT_VALUES_HAS_MORE = "hasMore";
    String IDENTIFIER_NATIVEIDENTITY = "nativeIdentity";
    String IDENTIFIER_PLAN_NATIVEIDENTITY = "planNativeIdentity";
    String CREATE_ACCOUNT_WITH_ENTITLEMENT_REQUEST = "createAccountWithEntReq";
    String ADD_REMOVE_ENTITLEMENT_IN_SINGLE_REQUEST = "addRemoveEntInSingleReq";
    String IS_GET_OBJECT_REQUIRED_FOR_PTA = "isGetObjectRequiredForPTA";
    String ENABLE_HAS_MORE = "enableHasMore";
    String UPDATE_ATTRIBUTES_WITH_CHANGE_PASSWORD = "updateAttrWithChangePassword";
    String FIXED_PLAN_MULTIVALUED_ATTRIBUTE = "fixedPlanMultivaluedAttribute";
    /**
     * getMaskedHeaders puts this in place of a non-blank Authorization or Proxy-Authorization
     * value, and getMaskedBody uses it as the whole body for a change password request. Its length
     * also sets how far maskAll moves past each replacement.
     */
    String MASK_CHARS = "*****";
    String HYPHEN = "-";
    String HTTP_METHOD_GET = "GET";
    String HTTP_METHOD_POST = "POST";
    String HTTP_METHOD_DELETE = "DELETE";
    String HTTP_METHOD_PATCH = "PATCH";
    String HTTP_METHOD_PUT = "PUT";
    String MSG_CONFIG_AUTHENTICATION_FAILURE = "authenticationFailedErrorMsg";
    String MSG_CONFIG_OBJECTNOTFOUND_EXCEPTION = "objectNotFoundErrorMsg";
    String MSG_CONFIG_EXPIRED_PASSWORD_EXCEPTION = "expiredPasswordErrorMsg";
    /**
     * HTTP_ARG_URL, HTTP_ARG_USERNAME, HTTP_ARG_PASSWORD and HTTP_ARG_TIMEOUT hold the same
     * strings as ATTR_URL, ATTR_USERNAME, ATTR_PASSWORD and ATTR_TIMEOUT.
     */
    String HTTP_ARG_URL = "url";
    String HTTP_ARG_USERNAME = "username";
    String HTTP_ARG_PASSWORD = "password";
    String HTTP_ARG_TIMEOUT = "timeoutInSeconds";
    /**
     * With its trailing space, "Bearer " plus a token splits on SPACE_SEPERATOR into ["Bearer",
     * token]. maskSecretValues then masks the token alone as well.
     */
    String BEARER_WITH_SPACE = "Bearer ";
    /**
     * Matches, with exact case, one of the header names that getMaskedHeaders looks up in its
     * HashMap copy and masks.
     */
    String HEADER_TYPE_AUTHORIZATION = "Authorization";
    String HEADER_TYPE_CONTENT_TYPE = "Content-Type";
    String ATTR_ACCEPT_KEY = "Accept";
    String HEADER_VALUE_CONTENT_TYPE_URL_ENCODED = "application/x-www-form-urlencoded";
    String HEADER_VALUE_CONTENT_JSON = "application/json";
    String OPERATION_TEST_CONNECTION = "Test Connection";
    String OPERATION_ACCOUNT_AGGREGATION = "Account Aggregation";
    String OPERATION_GET_PARTITIONS = "Get Partitions";
    String OPERATION_ACCOUNT_PARTITION_AGG = "Partitioned Account Aggregation";
    String OPERATION_GROUP_AGGREGATION = "Group Aggregation";
    String OPERATION_ENABLE_ACCOUNT = "Enable Account";
    String OPERATION_DISABLE_ACCOUNT = "Disable Account";
    String OPERATION_UNLOCK_ACCOUNT = "Unlock Account";
    /**
     * getMaskedBody compares the operation type with this exact string. When they are equal, the
     * logged body becomes MASK_CHARS before any other masking.
     */
    String OPERATION_CHANGE_PASSWORD = "Change Password";
    String OPERATION_ADD_ENTITLEMENT = "Add Entitlement";
    String OPERATION_REMOVE_ENTITLEMENT = "Remove Entitlement";
    String OPERATION_CREATE_ACCOUNT = "Create Account";
    String OPERATION_DELETE_ACCOUNT = "Delete Account";
    String OPERATION_UPDATE_ACCOUNT = "Update Account";
    String OPERATION_GET_OBJECT = "Get Object";
    String OPERATION_GET_OBJECT_GROUP = "Get Object-Group";
    String OPERATION_PTA_AUTHENTICATION = "Pass-through Authentication";
    String EVAL_PATTERN = "evalPattern";
    /**
     * Matches text such as "$response.id$", and group 1 captures the word characters between
     * "$response." and the closing "$", here "id". "$response.$" also matches, with an empty group
     * 1.
     */
    String RESPONSE_PLACEHOLDER_REGEX = "\\$response\\.(([\\w])*)\\$";
    /**
     * Matches two quoted strings in parentheses with an optional count, e.g. ("a","b",12): group 1
     * is a, group 3 is b, group 5 is ",12" and group 6 is "2", the last repeated digit. [\w\W]
     * matches any character, quotes included, and is greedy.
     */
    String REGEX_EVAL_PATTERN = "\\(\"(([\\w\\W])*)\"\\,\"(([\\w\\W])*)\"(\\,(\\d)+)?\\)";

}
