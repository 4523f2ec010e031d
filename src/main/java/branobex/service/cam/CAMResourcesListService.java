/*
 * Fetches one page of resources for a service type and scope from the cloud access provider and
 * wraps it in a ListResult. Both arguments are checked first, the returned resources are copied
 * into a list, provider errors mark the result as failed, and the previous and next paging tokens
 * are attached as attributes. A null provider response gives an empty result with null tokens.
 */
package branobex.service.cam;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.cam.CloudAccessException;
import branobex.cam.CloudAccessProviderFactory;
import branobex.cam.CloudAccessProviderService;
import branobex.cam.model.CAMResourceList;
import branobex.integration.ListResult;
import branobex.object.Attributes;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

public class CAMResourcesListService extends BaseListService<BaseListServiceContext> {

	public CAMResourcesListService(BranoBexContext context, BaseListServiceContext listServiceContext,
			ListServiceColumnSelector columnSelector) {
		super(context, listServiceContext, columnSelector);
	}

	/**
	 * Fetch details of resources under particular service
	 * @param serviceType supported service.
	 * @param scopeUri scopeUri.
	 * @param limit limit for the number of resources to return.
	 * @param token token for paging.
	 * @return {@link ListResult} list of all the resources.
	 * @throws GeneralException generalException.
	 * @throws CloudAccessException Cloud Access Management exception.
	 */
	public ListResult getServiceResources(String serviceType, String scopeUri, String limit, String token) throws GeneralException, CloudAccessException {
		if (serviceType == null) {
			throw new InvalidParameterException("Missing serviceId");
		}

		if (scopeUri == null) {
			throw new InvalidParameterException("Missing scopeUri");
		}

		List<CAMResourceDTO> camResourceDTOs = new ArrayList<>();

		CloudAccessProviderService camService;
		// The provider is looked up from the factory on every call rather than held by the
		// service.
		camService = CloudAccessProviderFactory.cloudAccessProvider();
		CAMResourceList resourceList = camService.getServiceResources(scopeUri, serviceType, limit, token);
		if (resourceList != null && !Util.isEmpty(resourceList.getResources()) && resourceList.getResources().size() > 0) {
			camResourceDTOs.addAll(resourceList.getResources());
		}

		// The count is the size of this page only, so with a limit of 10 it is at most 10 whatever
		// the total.
		ListResult resources = new ListResult(camResourceDTOs, camResourceDTOs.size());
		if (resourceList != null && !Util.isEmpty(resourceList.getErrors()) && resourceList.getErrors().size() > 0) {
			// Errors are reported alongside any resources that did come back, so a partial page is
			// still returned.
			resources.setErrors(resourceList.getErrors());
			resources.setStatus("failure");
		}
		Attributes<String, Object> attrs = new Attributes<>();
		// Both tokens are null when the provider returned nothing.
		attrs.put("prevToken", resourceList != null ? resourceList.getPrevToken() : null);
		attrs.put("nextToken", resourceList != null ? resourceList.getNextToken() : null);
		resources.setAttributes(attrs);
		return resources;
	}
}
