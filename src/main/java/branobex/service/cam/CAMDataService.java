/*
 * Checks request arguments, gets the cloud access provider service for the current user from
 * CloudAccessProviderFactory, and reshapes its answers for callers. Group lookups come back as the
 * provider returns them. A single role is wrapped as the only role of a new CAMGroupDTO. Scope
 * services are copied into a ListResult, which is marked failure when the provider reports errors.
 * Missing arguments raise InvalidParameterException before any provider is fetched.
 */
package branobex.service.cam;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.cam.CloudAccessException;
import branobex.cam.CloudAccessProviderFactory;
import branobex.cam.CloudAccessProviderService;
import branobex.cam.model.CAMServiceList;
import branobex.integration.ListResult;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;
import branobex.web.UserContext;

public class CAMDataService {

    private BranoBexContext spContext;
    /**
     * Handed to CloudAccessProviderFactory on each call to pick the provider service.
     */
    private UserContext userContext;

    public CAMDataService(BranoBexContext context, UserContext userContext) {
        spContext = context;
        this.userContext = userContext;
    }

    /**
     * nativeId is checked first, so if both arguments are null the message is "Missing nativeId".
     */
    public CAMGroupDTO getGroupDetails(CloudAccessProviderService.IdpType idpType, String nativeId) throws GeneralException, CloudAccessException {
        if(nativeId == null) {
            throw new InvalidParameterException("Missing nativeId");
        }
        if(idpType == null) {
            throw new InvalidParameterException("Missing idpType");
        }
        CloudAccessProviderService camService = CloudAccessProviderFactory.cloudAccessProvider(userContext);
        return camService.getGroup(idpType, nativeId);
    }



    public CAMGroupDTO getRoleDetails(CloudAccessProviderService.CspType cspType, String nativeId) throws GeneralException, CloudAccessException {
        if(nativeId == null) {
            throw new InvalidParameterException("Missing nativeId");
        }
        if(cspType == null) {
            throw new InvalidParameterException("Missing cspType");
        }
        // Stays null when the provider finds no role, so callers get null rather than an empty
        // group.
        CAMGroupDTO responseDTO = null;
        CloudAccessProviderService camService = CloudAccessProviderFactory.cloudAccessProvider(userContext);
        CAMRoleDTO camRoleDTO = camService.getRole(nativeId, cspType);
        if(camRoleDTO != null) {
            responseDTO = new CAMGroupDTO();
            List<CAMRoleDTO> roleDTOList = new ArrayList<CAMRoleDTO>();
            roleDTOList.add(camRoleDTO);
            responseDTO.setRoles(roleDTOList);
            // The role's errors are carried over to the group only when the role reports at least
            // one.
            if(!camRoleDTO.getErrors().isEmpty() && Integer.valueOf(camRoleDTO.getErrors().size()) > 0) {
                responseDTO.setErrors(camRoleDTO.getErrors());
            }
        }
        return responseDTO;
    }



    public ListResult getScopeServices(String scopeUri) throws GeneralException, CloudAccessException {
        if(scopeUri == null ) {
            throw new InvalidParameterException("Missing scopeId");
        }
        List<CAMServiceDTO> serviceDTOS = new ArrayList<CAMServiceDTO>();
        CloudAccessProviderService camService = CloudAccessProviderFactory.cloudAccessProvider(userContext);
        CAMServiceList serviceList = camService.getScopeServices(scopeUri);
        // A null list or one with no services leaves the result empty, with a count of 0 rather
        // than null.
        if(serviceList != null && !Util.isEmpty(serviceList.getServices())) {
            serviceDTOS.addAll(serviceList.getServices());
        }
        // For example, three services give a total of 3.
        ListResult responseDTO = new ListResult(serviceDTOS, Integer.valueOf(serviceDTOS.size()));
        // Services already found are still returned alongside the errors and the failure status.
        if(serviceList != null && !Util.isEmpty(serviceList.getErrors()) && Integer.valueOf(serviceList.getErrors().size()) > 0) {
            responseDTO.setErrors(serviceList.getErrors());
            responseDTO.setStatus("failure");
        }
        return responseDTO;
    }

}
