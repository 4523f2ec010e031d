package branobex.integration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  Integration interface that communicates with a remote server
 *  acting as a target identity store.
 *
 *  This interface does not implement any caching features.
 *
 */
public class RemoteIntegration implements IntegrationInterface {
	//////////////////////////////////////////////////////////////////////
	//
	// Fields
	//
	/////////////////////////////////////////////////////////////////////

    private static Log log = LogFactory.getLog(RemoteIntegration.class);
	RestClient     _client;
    protected Map  _intConfigArgs;

	//////////////////////////////////////////////////////////////////////
	//
	// Constructor
	//
	/////////////////////////////////////////////////////////////////////

    public RemoteIntegration() { 
		_client = new RestClient();
	}	

    public void configure(Map args) throws Exception {
        // Stored before the client is configured, so the arguments are kept even if client
        // configuration throws.
        _intConfigArgs = args;
        _client.configure(args);
    }

	//////////////////////////////////////////////////////////////////////
	//
	// RemoteIntegration service functions
	//
	/////////////////////////////////////////////////////////////////////

	public RestClient getRestClient() { return _client; }

    /**
     * Maps a raw client reply to a result: a List becomes the error list of a "failure" result, a
     * Map is handed to RequestResult, null yields null, and anything else throws.
     */
    private RequestResult getRequestResult(Object o) throws Exception {
		RequestResult result = null;
		
		if ( o instanceof List ) {
			List errorList = (List)o;
			result = new RequestResult();
			result.setStatus( "failure" );
			result.setErrors( errorList );
		} else if ( o instanceof Map ) { 
			result = new RequestResult((Map)o);
		} else	if ( o == null ) {
			// Nothing to return
		} else {
			throw new Exception("Invalid result: " + o);
		}
		return result;
	}

	public String ping() throws Exception {
		String result = null;
		Object o = _client.get("ping");
		// A null reply gives a null result.
		if ( o != null) {
			result = o.toString();
		}
		return result;
	}

	/**
	 *  Fetch a list of role names.
	 */
    @SuppressWarnings("unchecked") 
	public List listRoles() throws Exception {

		List result = null;
		Object o =  _client.get("roles");
		// A null reply returns null rather than an empty list; any other non-List reply throws.
		if ( o instanceof List ) {
			result = (List)o;
		} else {
			if ( o != null )
				throw new Exception("Invalid role name list");
		}
		return result;
	}

	/**
	 *  Create a new role in the target system.
	 */
	public RequestResult addRole(RoleDefinition role) throws Exception {
	
		if ( role == null ) throw new Exception("Missing role definition");

		Object o =  _client.post("role",role.getName(),role.toMap());
		return getRequestResult(o);
	}

	/**
	 *  Delete a role in the target system.
	 */
	public RequestResult deleteRole(String roleName) throws Exception {
	
		if ( roleName == null ) throw new Exception("Missing role name");

		Object o =  _client.delete("role",roleName);
		return getRequestResult(o);
	}

	/**
	 *  Execute a provisioning plan against a given identity.
	 * 
	 *  @param identity Name of the target identity. This can be null if the
	 *                  identity already appears in the provisioning plan using
	 *                  the plans ProvisioningPlan.setIdentity method.
	 *  @param plan     Provisioning plan describing changes to make to the
	 *                  target identity.
	 */
    @SuppressWarnings("unchecked") 
	public RequestResult provision(String identity, ProvisioningPlan plan)  
        throws Exception {

        RequestResult result         = null;

		if ( plan == null )
			throw new Exception("Missing provisioning plan");

		// With no identity argument, the plan's own identity is used, and one of the two is
		// required. A given identity fills an empty plan identity. On a mismatch it is only
		// logged, and the argument is still the identity posted.
		if ( identity == null ) {
			identity = plan.getIdentity();
			if ( identity == null ) 
				throw new Exception("Missing identity");
		} else {
            if ( plan.getIdentity() == null )
    			plan.setIdentity(identity);
            else
            if ( ! identity.equals(plan.getIdentity()) )
                log.warn("Inconsistent identity name");
        }
		
		// Only a connection problem becomes a "retry" result that carries the message as a
		// warning; any other exception from the post or from reading the reply propagates.
		try {
		Object o =  _client.post("provision",identity,plan.toMap());
		result = getRequestResult(o);
		} catch ( RestClient.ConnectionProblemException cpe ) {
            String errMsg = cpe.getMessage();
            String msg = "There was a problem posting to the REST client.  Will attempt to retry." + "  Error: " + errMsg;
            log.warn(msg);
			List warnings  = new ArrayList();
            warnings.add(msg);
            result = new RequestResult();
            result.setStatus("retry");
            result.setWarnings(warnings);
		}
		return result;
	}

	/**
	 * Return the status of a given requestID.
	 */
	public RequestResult getRequestStatus(String requestID) throws Exception {
	
		if ( requestID == null ) throw new Exception("Missing request ID");

		Object o =  _client.get("request",requestID);
		return getRequestResult(o);
	}
}
