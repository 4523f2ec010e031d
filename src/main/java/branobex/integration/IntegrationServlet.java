/*
 * Answers REST calls by passing each one to a pluggable IntegrationInterface handler, with
 * credentials checked by a pluggable Authenticator. Both are named by init-params and created
 * reflectively in init. doGet, doPost and doDelete take the resource from the first path segment
 * and an ID, identity or role name from the second. POST bodies are parsed from JSON maps into
 * RoleDefinition or ProvisioningPlan, and handler results are rendered back as JSON. Without a
 * handler every request gets an error reply, and without an authenticator all access is denied.
 */
package branobex.integration;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The servlet supports these REST API calls:
 * 
 * Ping
 *   GET /<context>/ping
 *   
 * Roles
 *   GET /<context>/roles
 *   POST /<context>/role
 *   DELETE /<context>/role/<name>
 *   
 * Accounts
 *   POST /<context>/provision/<identity>
 *   
 * Requests
 *   GET /<context>/request/<requestId>
 * 
 */
public class IntegrationServlet extends RestServlet 
{
    private static Log log = LogFactory.getLog(IntegrationServlet.class);

    public static final String RESOURCE_PING = "ping";
    public static final String RESOURCE_ROLE = "role";
    public static final String RESOURCE_ROLES = "roles";
    public static final String RESOURCE_PROVISION = "provision";
    public static final String RESOURCE_REQUEST_STATUS = "request";

    /**
     * Set once in init and null when the init-param is absent or the class cannot be used, which
     * is why each doX method checks it before dispatching.
     */
    IntegrationInterface _handler;
    /**
     * When null, performAuthentication refuses every login.
     */
    Authenticator _authenticator;

    public IntegrationServlet() 
    {
    }

    @Override
    public void init(ServletConfig config) throws ServletException 
    {
        super.init(config);
        log.info("init");
        // getHandler never throws: failures are only logged and return null, so init succeeds even
        // when nothing usable is configured.
        _handler = (IntegrationInterface) getHandler(config, "handler",IntegrationInterface.class);
        _authenticator = (Authenticator) getHandler(config, "authenticator", Authenticator.class);
    }

    /**
     * Load the named class and instantiate it. 
     * 
     * @param config ServletConfig passed to init()
     * @param initParam name of init-param in web.xml
     * @param clazz expected interface that must be implemented
     * @return the instance, or null if none could be created
     */
    private Object getHandler(ServletConfig config, String initParam, Class clazz) 
    {
        Object handler = null;
        
        // pick up the name of the Java class that will do the actual handling
        String className = config.getInitParameter(initParam);
        log.info("getHandler: " + initParam + " = " + className);

        // load it and instantiate it
        if (className != null) {
            // instantiate returns null on any failure, such as an unknown class, no accessible
            // no-argument constructor or an exception from the constructor, so only a non-null
            // result is type-checked.
            Object o = instantiate(className); 
            log.info("getHandler instantiated " + o);
            if ( o != null ) {
                // make sure it implements the expected interface
                if ( clazz.isInstance(o) ) {
                    handler = o;
                } 
                else {
                    log.error("Class "+ className + " does not implement " + clazz);
                }
            }
        }

        // This is reached in all three failure cases: missing init-param, failed instantiation and
        // wrong type.
        if ( null == handler ) {
            log.error("No IntegrationServlet "+ initParam + " registered!");
        }
        return handler;
    }

    public static Object instantiate(String name) 
    {
        Class cls = null;
        Object obj = null; 
        try {
            cls = Class.forName(name);
            obj = cls.newInstance();
        } 
        catch (Throwable t) {
            // Only the throwable's toString is logged, not its stack trace, and the error is
            // swallowed so the caller gets null.
            log.error(t.toString());
        }

        return obj;
    }

    public IntegrationInterface getHandler() 
    {
        return _handler;
    }

    /**
     * Checks the credentials with the registered authenticator;
     * access is denied when no authenticator is registered.
     */
    @Override
    protected boolean performAuthentication(String username, String password) 
    throws Exception 
    {
        boolean allowed;
        if ( null == _authenticator ) {
            log.warn("No authenticator registered in web.xml, disallowing access.");
            allowed = false;
        } 
        else {
            // Any exception from the authenticator propagates to the caller, because this method
            // declares throws Exception.
            allowed = _authenticator.authenticate(username, password);
        }
        return allowed;
    }

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse res, List path) throws Exception   {

        String resource = getPath(path, 0);
        log.info(resource);

        if ( _handler == null ) { 
            sendError(res,"IntegrationInterface handler not configured");
        }
        else if (RESOURCE_PING.equals(resource)) {
            String ping = _handler.ping();
            // A handler may return null from ping, in which case a fixed liveness message is sent
            // instead.
            if ( ping == null ) {
                ping = "IntegrationServlet is alive!";
            }
            sendResult(res, JsonUtil.render(ping));
        }
        else if (RESOURCE_ROLES.equals(resource)) {
            List roles = _handler.listRoles();
            sendResult(res, JsonUtil.render(roles));
        }
        else if (RESOURCE_REQUEST_STATUS.equals(resource)) {
            // The ID is the second path segment, so GET /<context>/request/42 asks the handler for
            // request 42. A null value means the segment is absent.
            String requestID = getPath(path, 1);
            if ( requestID == null ) 
                sendError(res, "Missing request ID argument");
            else {
                RequestResult result = _handler.getRequestStatus(requestID);
                sendRequestResult(res, result);
            }
        }
        else {
            sendError(res, "Unsupported GET resource: " + resource);
        }   
    }

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse res, 
            List path) throws Exception
    {
        String resource = getPath(path, 0);
        log.info(resource);

        if ( _handler == null ) { 
            sendError(res,"IntegrationInterface handler not configured");
        }
        else 
        if ( RESOURCE_ROLE.equals(resource) ) {
            String json = getPost(req);
            Object parsed = JsonUtil.parse(json);
            // Only a JSON object is accepted; an array, a string or null is refused, and the
            // parsed value is echoed in the error.
            if ( !(parsed instanceof Map) ) {
                sendError(res, "Invalid JSON RoleDefinition: " + parsed);
            } 
            else {
                RoleDefinition def = new RoleDefinition((Map)parsed);
                RequestResult result = _handler.addRole(def);
                sendRequestResult(res, result);
            }
        }
        else 
        if (RESOURCE_PROVISION.equals(resource)) {
            // The identity comes from the path, while the plan comes from the request body; both
            // must be present before the handler is called.
            String identity = getPath(path, 1);
            if ( identity == null ) {
                sendError(res,"Missing identity argument");
            }
            else { 
                String json = getPost(req);
                Object parsed = JsonUtil.parse(json);
                if ( !(parsed instanceof Map) ) {
                    sendError(res, "Invalid JSON ProvisioningPlan: " + parsed);
                } 
                else {
                    // The plan is built straight from the parsed map and passed to the handler
                    // together with the identity.
                    ProvisioningPlan plan = new ProvisioningPlan((Map)parsed);
                    RequestResult result = _handler.provision(identity, plan);
                    sendRequestResult(res, result);
                }
            }
        }
        else {
            sendError(res, "Unsupported POST resource: " + resource);
        }
    }

    @Override
    public void doDelete(HttpServletRequest req, HttpServletResponse res,
            List path) throws Exception{

        String resource = getPath(path, 0);
        log.info(resource);

        if ( _handler == null ) { 
            sendError(res,"IntegrationInterface handler not configured");
        }
        else if ( RESOURCE_ROLE.equals(resource) ) {
            // delete this role
            String name = getPath(path, 1);
            RequestResult result = _handler.deleteRole(name);
            sendRequestResult(res, result);
        } 
        else {
            sendError(res, "Unsupported DELETE resource: " + resource);
        }
    }

    private void sendRequestResult(HttpServletResponse res, 
            RequestResult result) 
                    throws Exception 
    {
        String resultStr = null;
        // A null handler result is forwarded as a null body instead of being reported as an error.
        if ( null != result ) {
            resultStr = JsonUtil.render(result.toMap());
        }
        sendResult(res, resultStr);
    }

}
