/*
 * Reads accounts and groups from a REST service described by the application's endpoint settings.
 * Each call picks the endpoint for its operation with endPoint and sends one request through
 * execute, which adds credentials and, for OAuth, a fresh bearer token. It then parses the JSON
 * answer, walks rootPath to the object list, maps each object with map, filters it and builds it
 * into a ResourceObject. One request reads every object of an aggregation into memory, and a
 * ListObjectIterator serves them; getObject and testConfiguration reuse the same path.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.api.BranoBexFactory;
import branobex.connectorDependencies.EndPoint;
import branobex.connectorDependencies.RestRequestExecutor;
import branobex.connectorDependencies.WebServicesClient;
import branobex.connectorDependencies.WebServicesConstants;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.service.EmailOAuthService;
import branobex.service.webservice.OAuthAccessTokenProvider;
import branobex.service.webservice.OAuthTokenPostDataRetriever;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Reads an application over a REST web service. Settings of the application: the base URL
 * ({@value WebServicesConstants#ATTR_BASE_URL}), the Basic credentials ({@value
 * WebServicesConstants#ATTR_USERNAME}, {@value WebServicesConstants#ATTR_PASSWORD}, the password
 * kept encrypted) or, when {@value WebServicesConstants#ATTR_AUTHLOGIN_METHOD} is OAuth2Login, the
 * OAuth client ({@value #ATTR_TOKEN_URL}, {@value #ATTR_CLIENT_ID}, {@value #ATTR_CLIENT_SECRET}, kept
 * encrypted) whose token goes as a Bearer authorization header, and the endpoints ({@value WebServicesConstants#ATTR_OPERATION_PARAMETER}), each
 * a map of operationType ({@value #OP_TEST_CONNECTION}, {@value #OP_ACCOUNT_AGGREGATION},
 * {@value #OP_GROUP_AGGREGATION}), httpMethodType, contextUrl (after the base URL), header, body,
 * responseCode (the statuses accepted), rootPath (the dotted path of the object list in the JSON
 * answer) and resMappingObj (schema attribute to dotted path in each object; without it the
 * object's own keys). Requests go through WebServicesClient and RestRequestExecutor.
 */
public class WebServicesConnector extends AbstractConnector {

    public static final String CONNECTOR_TYPE = "Web Services";

    public static final String OP_TEST_CONNECTION = "Test Connection";
    public static final String OP_ACCOUNT_AGGREGATION = "Account Aggregation";
    public static final String OP_GROUP_AGGREGATION = "Group Aggregation";

    /** Settings of an application whose {@value WebServicesConstants#ATTR_AUTHLOGIN_METHOD} is OAuth2Login. */
    public static final String ATTR_TOKEN_URL = "tokenUrl";
    public static final String ATTR_CLIENT_ID = "clientId";
    public static final String ATTR_CLIENT_SECRET = "clientSecret";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public WebServicesConnector(Application application) {
        super(application);
    }

    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    public void testConfiguration() throws ConnectorException {
        try {
            // Any failure of the test request, including a missing endpoint or base URL, is
            // reported as ConnectionFailedException with its message.
            execute(endPoint(OP_TEST_CONNECTION));
        } catch (ConnectorException e) {
            throw new ConnectionFailedException(e.getMessage());
        }
    }

    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
        throws ConnectorException {
        // The service is not queried by identity. The whole aggregation is read and scanned for
        // the first object whose identity equals the one asked for.
        CloseableIterator<ResourceObject> it = iterateObjects(objectType, null, options);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            if (ro.getIdentity().equals(identity))
                return ro;
        }
        throw new ObjectNotFoundException("No " + objectType + " " + identity);
    }

    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
                                                            Map<String, Object> options)
        throws ConnectorException {
        Schema schema = getSchema(objectType);
        // Only the account schema uses the account endpoint; every other object type is read from
        // the group aggregation endpoint.
        EndPoint endPoint = endPoint(Application.SCHEMA_ACCOUNT.equals(objectType)
                ? OP_ACCOUNT_AGGREGATION : OP_GROUP_AGGREGATION);
        Object answer;
        try {
            // Parsed into plain Jackson values (maps, lists, strings, numbers, booleans and null)
            // so that path can walk it.
            answer = MAPPER.readValue(execute(endPoint), Object.class);
        } catch (java.io.IOException e) {
            throw new ConnectorException("The answer of " + endPoint.getFullUrl() + " is not JSON: " + e.getMessage(), e);
        }
        Object list = path(answer, endPoint.getRootPath());
        List<ResourceObject> objects = new ArrayList<ResourceObject>();
        MapMatcher matcher = (filter != null) ? new MapMatcher(filter) : null;
        // Every element found at the root path must be a JSON object; one that is not fails the
        // whole aggregation.
        for (Object o : Util.safeIterable(Util.asList(list))) {
            if (!(o instanceof Map))
                throw new ConnectorException("An object at " + endPoint.getRootPath() + " of the answer of "
                        + endPoint.getFullUrl() + " is not a JSON object: " + o);
            // The filter runs on the mapped attributes before coercion, and only matching objects
            // are built.
            Map<String, Object> map = map(schema, (Map<?, ?>) o, endPoint.getResMappingObj());
            try {
                if (matcher == null || matcher.matches(map))
                    objects.add(build(schema, map));
            } catch (GeneralException e) {
                throw new ConnectorException(e.getMessage(), e);
            }
        }
        return new ListObjectIterator(schema, objects);
    }

    /**
     * The endpoint of the operation, its URL the base URL followed by its context URL.
     */
    @SuppressWarnings("unchecked")
    private EndPoint endPoint(String operation) throws ConnectorException {
        // The first entry of the endpoint list whose operationType equals the operation is used;
        // entries that are not maps are skipped.
        for (Object o : Util.safeIterable(Util.asList(getApplication().getAttributeValue(WebServicesConstants.ATTR_OPERATION_PARAMETER)))) {
            if (!(o instanceof Map) || !operation.equals(((Map<?, ?>) o).get(WebServicesConstants.ATTR_OPERATION_TYPE)))
                continue;
            Map<String, Object> m = (Map<String, Object>) o;
            EndPoint ep = new EndPoint();
            ep.setOperationType(operation);
            String method = Util.otos(m.get(WebServicesConstants.ATTR_HTTP_METHOD_TYPE));
            // GET when no method is configured.
            ep.setHttpMethodType(Util.isNullOrEmpty(method) ? "GET" : method);
            ep.setContextUrl(Util.otos(m.get(WebServicesConstants.ATTR_CONTEXT_URL)));
            ep.setBaseUrl(baseUrl());
            // For example, base "x/api/" and context "/users" give "x/api/users" through join.
            ep.setFullUrl(join(baseUrl(), ep.getContextUrl()));
            ep.setRootPath(Util.otos(m.get(WebServicesConstants.ATTR_ROOT_PATH)));
            if (m.get(WebServicesConstants.ATTR_HEADER) instanceof Map)
                ep.setHeader(new HashMap<Object, Object>((Map<?, ?>) m.get(WebServicesConstants.ATTR_HEADER)));
            if (m.get(WebServicesConstants.ATTR_BODY) instanceof Map)
                ep.setBody((Map<?, ?>) m.get(WebServicesConstants.ATTR_BODY));
            if (m.get(WebServicesConstants.ATTR_RES_MAP_OBJ) instanceof Map)
                ep.setResMappingObj((Map<?, ?>) m.get(WebServicesConstants.ATTR_RES_MAP_OBJ));
            if (m.get(WebServicesConstants.ATTR_RESPONSE_CODE) != null)
                ep.setResponseCode(Util.asList(m.get(WebServicesConstants.ATTR_RESPONSE_CODE)));
            return ep;
        }
        // Reached when no entry matches, such as a Group Aggregation request on an application
        // configured only for accounts.
        throw new ConnectorException("Application " + getApplication().getName() + " has no endpoint for " + operation);
    }

    private String baseUrl() throws ConnectorException {
        String url = getApplication().getStringAttributeValue(WebServicesConstants.ATTR_BASE_URL);
        // A missing base URL is a ConnectionFailedException, so testConfiguration and reads report
        // it the same way.
        if (Util.isNullOrEmpty(url))
            throw new ConnectionFailedException("Application " + getApplication().getName() + " has no "
                    + WebServicesConstants.ATTR_BASE_URL);
        return url;
    }

    private static String join(String base, String context) {
        if (Util.isNullOrEmpty(context))
            return base;
        // Trailing slashes of the base and leading slashes of the context are trimmed, and exactly
        // one slash is put between them: "a/b//" and "//c" give "a/b/c". An empty context returns
        // the base unchanged.
        return base.replaceAll("/+$", "") + "/" + context.replaceAll("^/+", "");
    }

    private String execute(EndPoint endPoint) throws ConnectorException {
        Map<String, Object> args = new HashMap<String, Object>();
        // The client gets only the base URL; the EndPoint carries the full URL and the method to
        // the executor.
        args.put(WebServicesConstants.ATTR_URL, endPoint.getBaseUrl());
        Application app = getApplication();
        args.put(WebServicesConstants.ATTR_USERNAME, app.getStringAttributeValue(WebServicesConstants.ATTR_USERNAME));
        args.put(WebServicesConstants.ATTR_TIMEOUT, app.getStringAttributeValue(WebServicesConstants.ATTR_TIMEOUT));
        try {
            String password = app.getStringAttributeValue(WebServicesConstants.ATTR_PASSWORD);
            // The password is stored encrypted and decrypted here for every request; when none is
            // set, null is passed.
            args.put(WebServicesConstants.ATTR_PASSWORD,
                     (password != null) ? BranoBexFactory.getCurrentContext().decrypt(password) : null);
            if (WebServicesConstants.VALUE_OAUTH_LOGIN.equals(app.getStringAttributeValue(WebServicesConstants.ATTR_AUTHLOGIN_METHOD)))
                endPoint.addHeader(WebServicesConstants.HEADER_TYPE_AUTHORIZATION, WebServicesConstants.BEARER_WITH_SPACE + accessToken());
            WebServicesClient client = new WebServicesClient(args);
            return new RestRequestExecutor().executeHttpRequest(client, endPoint);
        } catch (ConnectorException e) {
            // ConnectorExceptions, ConnectionFailedException among them, pass through unchanged.
            // Any other failure is wrapped together with the method and the full URL.
            throw e;
        } catch (Exception e) {
            throw new ConnectorException(endPoint.getHttpMethodType() + " " + endPoint.getFullUrl()
                    + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * The access token of the application's OAuth client (client credentials at the token
     * endpoint {@value #ATTR_TOKEN_URL}), requested over the shared connection pool.
     */
    private String accessToken() throws GeneralException {
        Application app = getApplication();
        String secret = app.getStringAttributeValue(ATTR_CLIENT_SECRET);
        // A new provider is made on each call, so no token is kept between requests here. The
        // client secret is decrypted first and stays null when unset.
        return new OAuthAccessTokenProvider(EmailOAuthService.connectionManager, new OAuthTokenPostDataRetriever(),
                app.getStringAttributeValue(ATTR_TOKEN_URL), app.getStringAttributeValue(ATTR_CLIENT_ID),
                (secret != null) ? BranoBexFactory.getCurrentContext().decrypt(secret) : null).getAccessToken();
    }

    /** The value at the dotted path ("$." or "$" ahead allowed); the whole value for none. */
    private static Object path(Object value, String path) {
        if (Util.isNullOrEmpty(path))
            return value;
        // Example: "$.data.items" becomes ".data.items", which splits into "", "data" and "items".
        // The empty key is skipped, so the result is answer.data.items. A missing key, or a value
        // along the way that is not a map, gives null, so keys cannot contain dots or index into
        // lists.
        String p = path.startsWith("$") ? path.substring(1) : path;
        for (String key : p.split("\\.")) {
            if (key.isEmpty())
                continue;
            value = (value instanceof Map) ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    private static Map<String, Object> map(Schema schema, Map<?, ?> object, Map<?, ?> mapping) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Without a mapping, the object's own keys become the attribute names. With one, each key
        // names an attribute and its value is a dotted path into the object, such as email mapped
        // to "profile.email".
        if (mapping == null) {
            for (Map.Entry<?, ?> e : object.entrySet())
                map.put(String.valueOf(e.getKey()), e.getValue());
        } else {
            for (Map.Entry<?, ?> e : mapping.entrySet())
                map.put(String.valueOf(e.getKey()), path(object, String.valueOf(e.getValue())));
        }
        return map;
    }

    private ResourceObject build(Schema schema, Map<String, Object> map) throws ConnectorException {
        Object id = map.get(schema.getIdentityAttribute());
        if (id == null)
            throw new ConnectorException("Object without its identity attribute " + schema.getIdentityAttribute() + ": " + map);
        Object name = (schema.getDisplayAttribute() != null) ? map.get(schema.getDisplayAttribute()) : null;
        // When the display attribute is missing or its value is null, the name falls back to the
        // identity, so it is never null here.
        ResourceObject ro = new ResourceObject(id.toString(), (name != null) ? name.toString() : id.toString(),
                                               schema.getObjectType());
        Attributes<String, Object> atts = new Attributes<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            AttributeDefinition def = schema.getAttributeDefinition(e.getKey());
            Object value = e.getValue();
            // Multi-valued attributes and JSON lists are kept as they are; only single values of
            // defined attributes go through coerceValue.
            if (def != null && !def.isMultiValued() && !(value instanceof List))
                value = coerceValue(def, value);
            atts.put(e.getKey(), value);
        }
        ro.setAttributes(atts);
        return ro;
    }
}
