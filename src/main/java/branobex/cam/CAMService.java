/*
 * Talks to the Cloud Access server over JAX-RS, with JSON bodies mapped by Jackson. Every public
 * call goes through call, which reads the stored configuration and reuses one static client and
 * cached bearer token. It sends with Failsafe retries and returns the body of a 2xx answer. The
 * paged group and role lookups loop on next tokens and gather every page; their connection
 * failures go to errorbuilder classes, whose entity is returned. The subscriber and event calls
 * wrap connection failures in CloudAccessException instead. Client and token outlive configuration
 * changes until resetConnections.
 */
package branobex.cam;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.cam.api.event.model.EventResp;
import branobex.cam.api.model.CloudTypeEnum;
import branobex.cam.api.model.FederatedRoleSummary;
import branobex.cam.api.model.GetGroupReq;
import branobex.cam.api.model.GetGroupResp;
import branobex.cam.api.model.GetRoleReq;
import branobex.cam.api.model.GetRoleResp;
import branobex.cam.api.model.GetServiceResp;
import branobex.cam.api.model.NativeIdentifier;
import branobex.cam.api.model.ReqHdr;
import branobex.cam.api.model.RespHdr;
import branobex.cam.api.model.ScopeSummary;
import branobex.cam.api.model.ServicesList;
import branobex.cam.errorbuilder.GroupThrowableResponseBuilder;
import branobex.cam.errorbuilder.ResourceListThrowableResponseBuilder;
import branobex.cam.errorbuilder.RoleThrowableResponseBuilder;
import branobex.cam.errorbuilder.ServiceListThrowableResponseBuilder;
import branobex.cam.errorbuilder.ThrowableResponseBuilder;
import branobex.cam.model.CAMAttribute;
import branobex.cam.model.CAMResourceList;
import branobex.cam.model.CAMServiceList;
import branobex.object.Configuration;
import branobex.service.cam.CAMEventDTO;
import branobex.service.cam.CAMGroupDTO;
import branobex.service.cam.CAMRoleDTO;
import branobex.service.cam.CAMScopeDTO;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.system.CAMConfigBean;

/**
 * The client of the CAM server. Settings come from the Configuration
 * "CAMConfiguration": hostname, oauthHostname, clientId, clientSecret
 * (encrypted), the timeouts, eventGroupId and one key per endpoint. Each call
 * takes an OAuth client-credentials token and retries connection failures.
 * Client failures of the lookups come back as DTOs carrying the error (see
 * the errorbuilder package); any other failure is a CloudAccessException.
 */
public class CAMService implements CloudAccessProviderService {

    private static final Log LOG = LogFactory.getLog(CAMService.class);

    /**
     * Keys read from the CAM Configuration; the per-endpoint keys, such as healthCheckEndpoint or
     * groupsEndpoint, are passed to url as literals.
     */
    public static final String ATT_HOSTNAME = "hostname";
    public static final String ATT_OAUTH_HOSTNAME = "oauthHostname";
    public static final String ATT_CLIENT_ID = "clientId";
    public static final String ATT_CLIENT_SECRET = "clientSecret";
    public static final String ATT_READ_TIMEOUT = "readTimeoutSeconds";
    public static final String ATT_CONNECT_TIMEOUT = "connectTimeoutSeconds";
    public static final String ATT_EVENT_GROUP_ID = "eventGroupId";

    /**
     * Retries after the first attempt, so a request is tried at most three times, one second
     * apart.
     */
    private static final int MAX_RETRIES = 2;

    /**
     * Unknown JSON fields in answers are ignored instead of failing the read, so extra server
     * fields do not break parsing.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The pooled client, built on first use from the stored configuration.
     */
    private static Client _client;

    /**
     * The token of the pooled client and when it runs out.
     */
    private static String _token;
    /**
     * Epoch milliseconds after which token requests a new token; requestToken sets it and
     * resetConnections clears it to 0.
     */
    private static long _tokenExpires;

    /**
     * Used only to localize the error DTOs that the builders make from connection failures.
     */
    private UserContext _userContext;

    public CAMService() {
        this(null);
    }

    /**
     * @param userContext gives error messages the user's locale; may be null
     */
    public CAMService(UserContext userContext) {
        _userContext = userContext;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Connections
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Tries the given (not yet saved) configuration on a connection of its
     * own: takes a token and asks for the health status.
     */
    public static void testUnpooledConnection(Configuration config) throws GeneralException {
        // The hostname is checked before anything is built, so a configuration without one fails
        // without a connection attempt.
        checkConfigured(config);
        // A fresh client built from the given configuration and closed in finally, so the pooled
        // client is neither used nor replaced.
        Client client = buildClient(config);
        try {
            String token = requestToken(client, config);
            String url = url(config, "healthCheckEndpoint");
            // send retries connection failures, and checkStatus turns a non-2xx health answer into
            // a CloudAccessException.
            Response resp = send(client.target(url).request(MediaType.APPLICATION_JSON_TYPE)
                                 .header(HttpHeaders.AUTHORIZATION, "Bearer " + token), "GET", null);
            checkStatus(resp, url);
        } catch (ProcessingException e) {
            // Connection failures that outlast the retries land here; rootMessage supplies the
            // innermost cause's text for the message.
            throw new CloudAccessException("Unable to reach " + config.getString(ATT_HOSTNAME) + ": " +
                                           rootMessage(e), e);
        } finally {
            client.close();
        }
    }

    /**
     * Drops the pooled client and its token, so the next call uses the
     * saved configuration.
     */
    public static synchronized void resetConnections() {
        // The next call to client() builds a new client from the configuration stored at that
        // time, and the zeroed expiry forces a new token.
        if (_client != null) {
            _client.close();
        }
        _client = null;
        _token = null;
        _tokenExpires = 0;
    }

    /**
     * Builds the shared client lazily; like token and resetConnections it synchronizes on the
     * class, so concurrent first calls build only one client.
     */
    private static synchronized Client client(Configuration config) {
        if (_client == null) {
            _client = buildClient(config);
        }
        return _client;
    }

    private static Client buildClient(Configuration config) {
        int connect = intSetting(config, ATT_CONNECT_TIMEOUT, CAMConfigBean.CONNECT_TIMEOUT_DEFAULT);
        int read = intSetting(config, ATT_READ_TIMEOUT, CAMConfigBean.READ_TIMEOUT_DEFAULT);
        return ClientBuilder.newBuilder()
            .connectTimeout(connect, TimeUnit.SECONDS)
            .readTimeout(read, TimeUnit.SECONDS)
            .build();
    }

    /**
     * Values of zero or below take dflt; for example, connectTimeoutSeconds -5 uses
     * CONNECT_TIMEOUT_DEFAULT.
     */
    private static int intSetting(Configuration config, String name, int dflt) {
        int value = config.getInt(name);
        return value > 0 ? value : dflt;
    }

    /**
     * The stored configuration; refused when no CAM server is configured.
     */
    private static Configuration config() throws CloudAccessException {
        Configuration config = Configuration.getCAMConfig();
        checkConfigured(config);
        return config;
    }

    private static void checkConfigured(Configuration config) throws CloudAccessException {
        // A blank hostname counts as not configured, since every URL is built from it.
        if (config == null || Util.isNullOrEmpty(config.getString(ATT_HOSTNAME))) {
            throw new CloudAccessException("Cloud Access is not configured: no " + ATT_HOSTNAME +
                                           " in Configuration " + Configuration.CAM_CONFIG);
        }
    }

    private static String url(Configuration config, String endpointName) throws CloudAccessException {
        // The endpoint comes from its own configuration key, trimmed by trimWhiteSpaceAndSlash and
        // joined to the base with one slash; a blank key refuses the call before any connection.
        String endpoint = Util.trimWhiteSpaceAndSlash(config.getString(endpointName));
        if (Util.isNullOrEmpty(endpoint)) {
            throw new CloudAccessException("Cloud Access endpoint " + endpointName + " is not configured");
        }
        return base(config.getString(ATT_HOSTNAME)) + "/" + endpoint;
    }

    private static String base(String host) {
        String base = Util.trimWhiteSpaceAndSlash(host);
        // A host without "://" gets the https scheme prefixed; a host that already names a scheme
        // is kept as given.
        return base.contains("://") ? base : "https://" + base;
    }

    /**
     * A client-credentials token from the OAuth host (the CAM host when none
     * is set).
     */
    private static String requestToken(Client client, Configuration config) throws GeneralException {
        String oauthHost = config.getString(ATT_OAUTH_HOSTNAME);
        // oauthHostname is optional; when it is blank the token is posted to the base URL of the
        // CAM host itself, with no endpoint path.
        String url = base(Util.isNullOrEmpty(oauthHost) ? config.getString(ATT_HOSTNAME) : oauthHost);
        Form form = new Form()
            .param("grant_type", "client_credentials")
            .param("client_id", Util.otoa(config.getString(ATT_CLIENT_ID)))
            .param("client_secret", Util.otoa(decrypt(config.getString(ATT_CLIENT_SECRET))));
        Response resp = send(client.target(url).request(MediaType.APPLICATION_JSON_TYPE), "POST",
                             Entity.form(form));
        // checkStatus refuses a non-2xx answer before parsing; an empty body parses to an empty
        // object, which then fails the access_token check.
        JsonNode body = readTree(checkStatus(resp, url));
        JsonNode token = body.get("access_token");
        if (token == null || token.asText().isEmpty()) {
            throw new CloudAccessException("No access_token in the answer of " + url);
        }
        JsonNode expires = body.get("expires_in");
        // The expiry is set 30 seconds early: expires_in 3600 gives now plus 3570 s. A missing
        // expires_in gives 270 s, and a non-numeric one reads as 300, also 270 s. An expires_in
        // below 30 gives an expiry already past, so every call fetches a new token.
        _tokenExpires = System.currentTimeMillis() + 1000L * (expires != null ? expires.asLong(300) - 30 : 270);
        return token.asText();
    }

    private static String decrypt(String secret) throws GeneralException {
        // A blank secret is returned unchanged without touching the context.
        if (Util.isNullOrEmpty(secret)) {
            return secret;
        }
        BranoBexContext ctx = BranoBexFactory.getCurrentContext();
        return ctx.decrypt(secret);
    }

    private static synchronized String token(Client client, Configuration config) throws GeneralException {
        // A cached token is reused across all calls and all CAMService instances until it expires;
        // synchronization makes concurrent callers wait for a single token request.
        if (_token == null || System.currentTimeMillis() >= _tokenExpires) {
            _token = requestToken(client, config);
        }
        return _token;
    }

    /**
     * Sends one request, retrying connection failures. A failure that
     * outlasts the retries is thrown as the ProcessingException.
     */
    private static Response send(Invocation.Builder request, String method, Entity<?> entity) {
        // A new policy per request. Only ProcessingException triggers a retry, so HTTP error
        // statuses come back as responses and are never retried.
        RetryPolicy<Response> retry = new RetryPolicy<Response>()
            .handle(ProcessingException.class)
            .withDelay(Duration.ofSeconds(1))
            .withMaxRetries(MAX_RETRIES);
        // The lambda uses the body-less method() for a null entity, as the GET and DELETE calls
        // here send no body.
        return Failsafe.with(retry).get(() -> entity == null ? request.method(method) : request.method(method, entity));
    }

    /**
     * The body of a 2xx answer; otherwise a CloudAccessException naming the
     * status.
     */
    private static String checkStatus(Response resp, String url) throws CloudAccessException {
        try {
            // The body is read before the status check so the error text can include it, and
            // finally closes the response either way, so callers get a String and not an open
            // Response.
            String body = resp.hasEntity() ? resp.readEntity(String.class) : "";
            if (resp.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
                throw new CloudAccessException("Cloud Access request " + url + " failed: HTTP " +
                                               resp.getStatus() + " " + body);
            }
            return body;
        } finally {
            resp.close();
        }
    }

    private static JsonNode readTree(String body) throws CloudAccessException {
        try {
            // A null or empty body becomes an empty ObjectNode, so callers can use get or path on
            // it without null checks.
            return Util.isNullOrEmpty(body) ? MAPPER.createObjectNode() : MAPPER.readTree(body);
        } catch (IOException e) {
            throw new CloudAccessException("Unreadable answer from Cloud Access: " + e.getMessage(), e);
        }
    }

    private static <T> T read(String body, Class<T> cls) throws CloudAccessException {
        try {
            // Unlike readTree, an empty body goes to Jackson as it is, and Jackson's failure on no
            // content becomes a CloudAccessException.
            return MAPPER.readValue(body, cls);
        } catch (IOException e) {
            throw new CloudAccessException("Unreadable answer from Cloud Access: " + e.getMessage(), e);
        }
    }

    private static String rootMessage(Throwable t) {
        // Walks to the innermost cause; for example, a ProcessingException caused by a
        // ConnectException yields the ConnectException's message, which may be null.
        Throwable root = t;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        return root.getMessage();
    }

    /**
     * Calls the named endpoint of the stored configuration and returns the
     * body of the answer.
     */
    private String call(String method, String endpointName, String path, Map<String, String> query,
                        Object body) throws GeneralException {
        // The configuration is read on every call, but the client and token are the shared ones,
        // built from an earlier configuration until resetConnections.
        Configuration config = config();
        Client client = client(config);
        String url = url(config, endpointName);
        WebTarget target = client.target(url);
        // path appends a segment after the endpoint, as the subscriber-delete and message calls do
        // with a subscriber id.
        if (path != null) {
            target = target.path(path);
        }
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                // Null query values are left out, so optional parameters such as limit or token
                // are simply omitted.
                if (e.getValue() != null) {
                    target = target.queryParam(e.getKey(), e.getValue());
                }
            }
        }
        Invocation.Builder request = target.request(MediaType.APPLICATION_JSON_TYPE)
            .header(HttpHeaders.AUTHORIZATION, "Bearer " + token(client, config));
        Entity<?> entity = null;
        if (body != null) {
            try {
                // The body is serialized by MAPPER here and sent as a JSON string entity.
                entity = Entity.json(MAPPER.writeValueAsString(body));
            } catch (IOException e) {
                throw new CloudAccessException("Unable to write the request to " + url, e);
            }
        }
        // Status errors raise CloudAccessException inside checkStatus. Connection failures that
        // outlast the retries escape as ProcessingException for the public methods to handle.
        return checkStatus(send(request, method, entity), url);
    }

    /**
     * The DTO the builder makes of a client failure, or a
     * CloudAccessException for any other failure.
     */
    private Object failure(ThrowableResponseBuilder builder, RuntimeException e) throws CloudAccessException {
        // The builder maps the exception to a Response; when it gives none, the exception is
        // wrapped in a CloudAccessException instead.
        Response resp = builder.build(e);
        if (resp == null) {
            throw new CloudAccessException(e);
        }
        // Callers cast this entity to their own DTO type, so each one passes the builder that
        // matches that type.
        return resp.getEntity();
    }

    private static ReqHdr reqHdr() {
        ReqHdr hdr = new ReqHdr();
        // A fresh Tid from Util.uuid for every request, which means one per page in the paged
        // loops.
        hdr.setTid(Util.uuid());
        return hdr;
    }

    /**
     * The error the CAM server put in the response header, or null.
     */
    private static String error(RespHdr hdr) {
        // No header, or a header without an error, both count as no error.
        if (hdr == null || hdr.getErr() == null) {
            return null;
        }
        String msg = hdr.getErr().getUserMessage();
        // Prefers the user message and falls back to the error object's toString when that message
        // is blank.
        return Util.isNullOrEmpty(msg) ? hdr.getErr().toString() : msg;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // CloudAccessProviderService
    //
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void healthStatus() throws GeneralException {
        try {
            // Only reachability and a 2xx status matter here; the body is discarded.
            call("GET", "healthCheckEndpoint", null, null, null);
        } catch (ProcessingException e) {
            throw new CloudAccessException("Unable to reach Cloud Access: " + rootMessage(e), e);
        }
    }

    /**
     * All pages of the group's roles and services.
     */
    @Override
    public CAMGroupDTO getGroup(IdpType idpType, String nativeId) throws GeneralException {
        // The DTO starts with the requested nativeId and empty lists, so a group without roles or
        // services still comes back with non-null lists.
        CAMGroupDTO group = new CAMGroupDTO();
        group.setNativeId(nativeId);
        group.setRoles(new ArrayList<CAMRoleDTO>());
        group.setServices(new ArrayList<>());
        List<String> errors = new ArrayList<String>();
        try {
            String token = null;
            // Pages are fetched until nextToken is empty, and each page's roles and services are
            // appended; for example, pages of 50 and 20 roles give 70.
            do {
                GetGroupReq req = new GetGroupReq();
                req.setReqHdr(reqHdr());
                req.setIdpType(CAMConfigBean.fromIdpType(idpType));
                req.setNativeId(nativeId);
                req.setToken(token);
                GetGroupResp resp = read(call("POST", "groupsEndpoint", null, null, req), GetGroupResp.class);
                // A page-level error does not stop the loop; the errors are gathered, and
                // setErrors is called only when there were any.
                String err = error(resp.getRespHdr());
                if (err != null) {
                    errors.add(err);
                }
                // Every page that carries an id overwrites the identity fields, so the last such
                // page wins.
                if (resp.getId() != null) {
                    setId(group, resp.getId());
                }
                if (resp.getRoles() != null) {
                    for (FederatedRoleSummary summary : Util.safeIterable(resp.getRoles().getItems())) {
                        group.getRoles().add(role(summary));
                    }
                }
                // CAMServiceList wraps the raw services of the page, and its list can be null,
                // which is why it is checked.
                CAMServiceList services = new CAMServiceList(resp.getServices());
                if (services.getServices() != null) {
                    group.getServices().addAll(services.getServices());
                }
                token = resp.getNextToken();
            } while (Util.isNotNullOrEmpty(token));
        } catch (ProcessingException e) {
            // A connection failure, even on a later page, discards the pages already gathered and
            // returns the builder's error DTO instead.
            return (CAMGroupDTO)failure(new GroupThrowableResponseBuilder(nativeId, MediaType.APPLICATION_JSON_TYPE,
                                                                          _userContext), e);
        }
        if (!errors.isEmpty()) {
            group.setErrors(errors);
        }
        return group;
    }

    private static void setId(CAMGroupDTO group, NativeIdentifier id) {
        group.setNativeId(id.getNativeId());
        // cspType is kept as a string; a missing type stays null.
        group.setCspType(id.getCspType() != null ? id.getCspType().toString() : null);
        group.setDisplayName(id.getDisplayName());
        group.setUri(id.getUri());
    }

    private static CAMRoleDTO role(FederatedRoleSummary summary) {
        CAMRoleDTO role = new CAMRoleDTO();
        NativeIdentifier id = summary.getRole();
        if (id != null) {
            role.setNativeId(id.getNativeId());
            role.setCspType(id.getCspType() != null ? id.getCspType().toString() : null);
            role.setDisplayName(id.getDisplayName());
            role.setUri(id.getUri());
        }
        // Missing counts read as 0 rather than null, here and for the scopes below.
        role.setAdminCount(summary.getAdminCount() != null ? summary.getAdminCount() : 0);
        role.setWriteCount(summary.getWriteCount() != null ? summary.getWriteCount() : 0);
        role.setReadCount(summary.getReadCount() != null ? summary.getReadCount() : 0);
        role.setScopes(scopes(summary.getScopes()));
        return role;
    }

    private static List<CAMScopeDTO> scopes(List<ScopeSummary> summaries) {
        List<CAMScopeDTO> scopes = new ArrayList<CAMScopeDTO>();
        for (ScopeSummary summary : Util.safeIterable(summaries)) {
            CAMScopeDTO scope = new CAMScopeDTO();
            NativeIdentifier id = summary.getId();
            if (id != null) {
                scope.setNativeId(id.getNativeId());
                scope.setUri(id.getUri());
                scope.setCspType(id.getCspType() != null ? id.getCspType().toString() : null);
                // A scope without a display name shows its uri instead.
                scope.setDisplayName(Util.isNullOrEmpty(id.getDisplayName()) ? id.getUri() : id.getDisplayName());
            }
            scope.setAdminCount(summary.getAdminCount() != null ? summary.getAdminCount() : 0);
            scope.setWriteCount(summary.getWriteCount() != null ? summary.getWriteCount() : 0);
            scope.setReadCount(summary.getReadCount() != null ? summary.getReadCount() : 0);
            scope.setNumResources(summary.getNumResources() != null ? summary.getNumResources() : 0);
            scopes.add(scope);
        }
        return scopes;
    }

    /**
     * All pages of the role's scopes.
     */
    @Override
    public CAMRoleDTO getRole(String nativeId, CspType cspType) throws GeneralException {
        CAMRoleDTO role = new CAMRoleDTO();
        role.setNativeId(nativeId);
        // The requested id and type are set first, so they stay on the result when no page carries
        // an id.
        role.setCspType(cspType != null ? cspType.name() : null);
        List<CAMScopeDTO> scopes = new ArrayList<CAMScopeDTO>();
        try {
            String token = null;
            do {
                GetRoleReq req = new GetRoleReq();
                req.setReqHdr(reqHdr());
                req.setNativeId(nativeId);
                // CspType and CloudTypeEnum are matched by constant name; valueOf throws
                // IllegalArgumentException for a name that CloudTypeEnum lacks.
                req.setCspType(cspType != null ? CloudTypeEnum.valueOf(cspType.name()) : null);
                req.setToken(token);
                GetRoleResp resp = read(call("POST", "rolesEndpoint", null, null, req), GetRoleResp.class);
                String err = error(resp.getRespHdr());
                if (err != null) {
                    // Unlike getGroup, errors go straight into the DTO's own list, which relies on
                    // a new CAMRoleDTO returning a list from getErrors.
                    role.getErrors().add(err);
                }
                NativeIdentifier id = resp.getId();
                if (id != null) {
                    role.setNativeId(id.getNativeId());
                    // A page without a cspType keeps the type already set.
                    role.setCspType(id.getCspType() != null ? id.getCspType().toString() : role.getCspType());
                    role.setDisplayName(id.getDisplayName());
                    role.setUri(id.getUri());
                }
                // Scopes from all pages are collected and set once after the loop; a failure
                // part-way returns the error DTO and drops them.
                scopes.addAll(scopes(resp.getScopeSummary()));
                token = resp.getNextToken();
            } while (Util.isNotNullOrEmpty(token));
        } catch (ProcessingException e) {
            return (CAMRoleDTO)failure(new RoleThrowableResponseBuilder(nativeId, MediaType.APPLICATION_JSON_TYPE,
                                                                        _userContext), e);
        }
        role.setScopes(scopes);
        return role;
    }

    @Override
    public CAMServiceList getScopeServices(String scopeUri) throws GeneralException {
        try {
            // Map.of does not accept null values, so scopeUri must not be null.
            String body = call("GET", "scopesEndpoint", null, Map.of("uri", scopeUri), null);
            return new CAMServiceList(read(body, ServicesList.class));
        } catch (ProcessingException e) {
            // The builder is given null as the id, since a scope lookup has no native id.
            return (CAMServiceList)failure(new ServiceListThrowableResponseBuilder(null, MediaType.APPLICATION_JSON_TYPE,
                                                                                   _userContext), e);
        }
    }

    @Override
    public CAMResourceList getServiceResources(String scopeUri, String serviceType, String limit, String token)
        throws GeneralException {
        try {
            // A LinkedHashMap keeps the query in this order and, unlike Map.of, accepts nulls,
            // which call then leaves out, for example a first page without a token.
            Map<String, String> query = new java.util.LinkedHashMap<>();
            query.put("scope_uri", scopeUri);
            query.put("service_type", serviceType);
            query.put("limit", limit);
            query.put("token", token);
            GetServiceResp resp = read(call("GET", "servicesEndpoint", null, query, null), GetServiceResp.class);
            CAMResourceList list = new CAMResourceList(resp);
            // A header error is added to the list rather than failing the call; the list still
            // carries whatever resources the answer held.
            String err = error(resp.getRespHdr());
            if (err != null) {
                list.addError(err);
            }
            return list;
        } catch (ProcessingException e) {
            return (CAMResourceList)failure(new ResourceListThrowableResponseBuilder(null, MediaType.APPLICATION_JSON_TYPE,
                                                                                     _userContext), e);
        }
    }

    /**
     * The subscriber whose group is this installation's eventGroupId is
     * marked current.
     */
    @Override
    public List<Map<String, Object>> getSubscriberList() throws GeneralException {
        // Read before the call; a null eventGroupId marks no subscriber as current.
        String groupId = config().getString(ATT_EVENT_GROUP_ID);
        JsonNode body;
        try {
            body = readTree(call("GET", "subscribersEndpoint", null, null, null));
        } catch (ProcessingException e) {
            throw new CloudAccessException("Unable to reach Cloud Access: " + rootMessage(e), e);
        }
        // Accepts either a bare JSON array or an object with an items array; if neither is there,
        // path gives a missing node and the loop runs zero times.
        JsonNode items = body.isArray() ? body : body.path("items");
        List<Map<String, Object>> subscribers = new ArrayList<>();
        for (JsonNode item : items) {
            Map<String, Object> subscriber = new java.util.LinkedHashMap<>();
            // Each field is read under its snake-case name first, then its camel-case name, so
            // either form of answer works.
            String subscriberGroup = text(item, "group_id", "groupId");
            subscriber.put("subscriberId", text(item, "subscriber_id", "subscriberId"));
            subscriber.put("groupId", subscriberGroup);
            // All values are kept as strings, so active and current read as "true" or "false".
            subscriber.put("active", text(item, "active", "active"));
            subscriber.put("current", String.valueOf(groupId != null && groupId.equals(subscriberGroup)));
            subscribers.add(subscriber);
        }
        return subscribers;
    }

    private static String text(JsonNode node, String name, String altName) {
        // A field that is present but JSON null gives null, not the text "null".
        JsonNode value = node.has(name) ? node.get(name) : node.get(altName);
        return value == null || value.isNull() ? null : value.asText();
    }

    @Override
    public boolean deleteSubscribers(String subscriberId) throws GeneralException {
        try {
            // The subscriber id becomes a path segment after the subscribers endpoint. Any 2xx
            // counts as deleted and other statuses throw, so false is never returned.
            call("DELETE", "subscribersEndpoint", subscriberId, null, null);
            return true;
        } catch (ProcessingException e) {
            throw new CloudAccessException("Unable to reach Cloud Access: " + rootMessage(e), e);
        }
    }

    /**
     * Subscribes this installation's event group and reads its pending
     * messages.
     */
    @Override
    public List<CAMEventDTO> getEvents() throws GeneralException {
        String groupId = config().getString(ATT_EVENT_GROUP_ID);
        // Without an event group there is nothing to subscribe, so the call is refused before any
        // request.
        if (Util.isNullOrEmpty(groupId)) {
            throw new CloudAccessException("Cloud Access has no " + ATT_EVENT_GROUP_ID + " configured");
        }
        List<CAMEventDTO> events = new ArrayList<CAMEventDTO>();
        try {
            // Every call subscribes first and uses the subscriber id from that answer to fetch the
            // messages.
            ObjectNode subscribe = MAPPER.createObjectNode();
            subscribe.set("req_hdr", MAPPER.valueToTree(reqHdr()));
            subscribe.put("group_id", groupId);
            String subscriberId = text(readTree(call("POST", "subscriptionsEndpoint", null, null, subscribe)),
                                       "subscriber_id", "subscriberId");
            if (Util.isNullOrEmpty(subscriberId)) {
                throw new CloudAccessException("Cloud Access returned no subscriber for group " + groupId);
            }
            // The messages must come as a JSON array; each event carries the subscriber id, which
            // postAcknowledge needs along with the message id.
            EventResp[] messages = read(call("GET", "messagesEndpoint", subscriberId, null, null), EventResp[].class);
            for (EventResp message : messages) {
                events.add(new CAMEventDTO(message, subscriberId));
            }
        } catch (ProcessingException e) {
            throw new CloudAccessException("Unable to reach Cloud Access: " + rootMessage(e), e);
        }
        return events;
    }

    @Override
    public boolean postAcknowledge(String subscriberId, String messageId) throws GeneralException {
        // The request is built before the try, so only sending it can turn into a false result.
        ObjectNode ack = MAPPER.createObjectNode();
        ack.set("req_hdr", MAPPER.valueToTree(reqHdr()));
        ack.put("subscriber_id", subscriberId);
        ack.put("message_id", messageId);
        try {
            call("POST", "eventAcknowledgeEndpoint", null, null, ack);
            return true;
        } catch (ProcessingException e) {
            LOG.warn("Unable to acknowledge message " + messageId + ": " + rootMessage(e));
            return false;
        }
    }

    @Override
    public void requestManagedAttributesInfo(Set<CAMAttribute> attributes) throws GeneralException {
        // A null or empty set sends nothing.
        if (Util.isEmpty(attributes)) {
            return;
        }
        EventParamsJsonBuilder params = new EventParamsJsonBuilder()
            .reqTid(Util.uuid())
            .groupId(config().getString(ATT_EVENT_GROUP_ID));
        for (CAMAttribute attribute : attributes) {
            // Each attribute adds its native id and cloud type to the single request that
            // EventParamsJsonBuilder builds.
            params.filteredId(attribute.getNativeId(), attribute.getCloudType());
        }
        try {
            call("POST", "eventInitializationEndpoint", null, null, params.build());
        } catch (ProcessingException e) {
            throw new CloudAccessException("Unable to reach Cloud Access: " + rootMessage(e), e);
        }
    }
}
