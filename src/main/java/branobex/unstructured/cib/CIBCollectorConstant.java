/*
 * Defines the shared string keys, default values and resource names for a collector that talks to
 * a gateway over REST: connection arguments, bridge settings, URL pieces, request parameters,
 * response keys and the attribute names whose values are encrypted. Every member is a static
 * constant, and the private constructor keeps the class from being instantiated.
 */
package branobex.unstructured.cib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CIBCollectorConstant {

    // Args read from application connection
    public static final String ARG_URL = "url";
    public static final String ARG_USERNAME = "username";
    public static final String ARG_PASSWORD = "password";
    public static final String ARG_TIMEOUT = "timeoutInSeconds";

    public static final String BRIDGE_HOST = "host";
    public static final String BRIDGE_PORT = "port";
    public static final String BRIDGE_ADMIN_USERID = "userID";
    /**
     * Holds the same value as ARG_PASSWORD, so both constants refer to the same key, and
     * "password" is also listed among the encrypted attributes below.
     */
    public static final String BRIDGE_ADMIN_PASSWORD = "password";
    public static final String BRIDGE_COMM_TIMEOUT = "timeout";
    public static final String BLOCK_SIZE = "blockSize";
    /**
     * This is a numeric default rather than a key, used when no BLOCK_SIZE value is supplied.
     */
    public static final int DEFAULT_BLOCK_SIZE = 50;

    // Use these to construct the URL
    public static final String BRIDGE_USE_HTTP_PROTOCOL = "useHttp";
    /**
     * Both protocol prefixes already end in "://", so a host can be appended directly without
     * adding a separator.
     */
    public static final String BRIDGE_URL_PROTOCOL_HTTP = "http://";
    public static final String BRIDGE_URL_PROTOCOL_HTTPS = "https://";
    /**
     * These have the same values as BRIDGE_HOST and BRIDGE_PORT, so either pair reads the same
     * entries.
     */
    public static final String BRIDGE_URL_PROTOCOL_HOST = "host";
    public static final String BRIDGE_URL_PROTOCOL_PORT = "port";
    /**
     * Shares its value with OPT_TRUST_ALL_CERTS, so both name a single option.
     */
    public static final String BRIDGE_URL_PROTOCOL_HTTPS_OPTIONS = "trustAllCerts";

    /**
     * The path begins and ends with a slash, so it fits between a host:port and a resource name
     * such as RESOURCE_PING.
     */
    public static final String BRIDGE_URL = "/CloudGateway/rest/";
    public static final String BRIDGE_SSL_OPTS = "sslOpts";

    // Client cert args
    public static final String ARG_CLIENTCERT = "clientCertificate";
    public static final String ARG_CLIENTCERT_KEY = "clientKeySpec";

    // HTTP client options
    public static final String OPT_TRUST_ALL_CERTS = "trustAllCerts";
    public static final String OPT_ALLOW_ALL_HOSTS = "allowAllHosts";
    public static final String OPT_HTTP_COOKIE_SPECS_STANDARD = "httpCookieSpecsStandard";

    public static final String RESOURCE_GET_VERSION = "GetVersion";
    public static final String CLOUD_GATEWAY_VERSION = "CloudGatewayVersion";

    public static final String PLAN = "plan";
    public static final String OBJECT_TYPE_ACCOUNT = "account";
    public static final String OBJECT_TYPE_GROUP = "group";

    public static final String PARAMETER_OBJECT_TYPE = "objectType";
    public static final String PARAMETER_SUGGESTED_PARTITIONING_COUNT = "suggestedPartitionCount";
    public static final String PARAMETER_FILTER = "filter";
    public static final String PARAMETER_PARTITION = "partition";
    public static final String PARAMETER_AGGREGATION_TYPE = "aggregationType";
    public static final String PARAMETER_MULTIGROUP_ATTR = "multiGroupAttr";
    public static final String PARAMETER_MULTIGROUP_ATTR_ID = "multiGroupAttrId";

    public static final String FOLLOWERS = "followers";
    public static final String NATIVE_ID = "nativeId";

    // Target collector resource
    public static final String RESOURCE_TARGET_COLLECTOR = "TargetCollector";

    public static final String RESOURCE_TargetDef = "TargetDefinition";

    // Ping cloud gateway
    public static final String RESOURCE_PING = "Ping";

    // Bridge construct objects in data key
    public static final String RESPONSE_DATA_KEY = "data";

    // Attribute names whose values are encrypted
    public static final List<String> IMMUTABLE_ENCRYPTED_ATTRS = Collections.unmodifiableList(new ArrayList<String>() {
        {
            // The list is wrapped as unmodifiable, so any add or remove on it throws
            // UnsupportedOperationException. Lookups by contains compare exact, case-sensitive
            // strings.
            add("IQServicePassword");
            add("password");
            add("oauthBearerToken");
            add("client_secret");
            add("refresh_token");
            add("oauth2password");
            add("private_key_password");
        }
    });

    // Aggregate targets
    public static final String RESOURCE_AGGREGATE_TARGETS = "aggregateTargets";

    // Provision targets
    public static final String RESOURCE_PROVISION_TARGETS = "provisionTarget";

    public static final String CONFIG_ENCRYPTED_CONFIG_ATTRIBUTES = "encrypted";

    public static final String IS_AGAINST_CIB = "isAgainstCIB";

    private CIBCollectorConstant() {
    }
}
