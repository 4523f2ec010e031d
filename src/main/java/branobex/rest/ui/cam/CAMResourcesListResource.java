/*
 * Serves a GET that lists CAM resources for a required service type and scope URI. Both
 * constructors reject a null service type or scope URI, and the five-argument one also stores an
 * optional limit and token. The GET handler checks authorization, builds a list service with a
 * column selector, and passes the stored values to it.
 */
package branobex.rest.ui.cam;

import javax.ws.rs.GET;

import branobex.authorization.CAMEnabledAuthorizer;
import branobex.integration.ListResult;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.cam.CAMResourcesListService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * REST layer to get information about CAM resources
 */
public class CAMResourcesListResource extends BaseListResource implements BaseListServiceContext {

	/**
	 * Key handed to the column selector created in getServiceResources.
	 */
	private static final String COLUMNS_KEY = "uiCamResourcesTableColumns";

	private String serviceType;
	private String scopeUri;
	/**
	 * limit and token stay null when the three-argument constructor is used, and are then passed
	 * to the service as null.
	 */
	private String limit;
	private String token;

	public CAMResourcesListResource(BaseResource parent, String serviceType, String scopeUri)
			throws GeneralException {
		super(parent);
		if (null == serviceType) {
            throw new InvalidParameterException("serviceType");
		}
		if (null == scopeUri) {
			throw new InvalidParameterException("scopeUri");
		}
		
		this.serviceType = serviceType;
		this.scopeUri = scopeUri;
	}
	
	public CAMResourcesListResource(BaseResource parent, String serviceType, String scopeUri,
										String limit, String token)
			throws GeneralException {
		super(parent);
		if (null == serviceType) {
            throw new InvalidParameterException("serviceType");
		}
		if (null == scopeUri) {
			throw new InvalidParameterException("scopeUri");
		}
		
		this.serviceType = serviceType;
		this.scopeUri = scopeUri;
		this.limit = limit;
		// the client sends the literal "undefined" when it has no token
		if ("undefined".equals(token)) {
			this.token = "";
		} else {
			this.token = token;
		}
	}
	/**
	 * Retrieve CAM resources in the given service
	 * 
	 * @return Resources in the given service
	 * @throws GeneralException
	 */
	@GET
	public ListResult getServiceResources() throws GeneralException {
		// Authorization is checked before the list service is built or queried.
		authorize(CAMEnabledAuthorizer.get());
		CAMResourcesListService listService = new CAMResourcesListService(
				getContext(), this, new BaseListResourceColumnSelector(COLUMNS_KEY));
		return listService.getServiceResources(serviceType, scopeUri, limit, token);
	}

}
