/*
 * Fetches cloud access details for a managed attribute, and lists the services under a scope,
 * checking CAM authorization before either call. getGroup derives identity and cloud service
 * provider types from the attribute's application type, then uses that application's schema for
 * the attribute type to pick a group or role lookup. Each lookup goes through a new CAMDataService
 * built from this resource's context with this resource as parent.
 */
package branobex.rest.ui.cam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.CAMEnabledAuthorizer;
import branobex.cam.CloudAccessException;
import branobex.cam.CloudAccessProviderService;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ManagedAttribute;
import branobex.object.Schema;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.cam.CAMDataService;
import branobex.service.cam.CAMGroupDTO;
import branobex.tools.GeneralException;
import branobex.web.system.CAMConfigBean;

public class CAMDataResource extends BaseListResource {
  private static final Log LOG = LogFactory.getLog(CAMDataResource.class);
  
  /**
   * Class Constructor
   * @param parent parent
   */
  public CAMDataResource(BaseResource parent) {
    super(parent);
  }

  /**
   * Retrieves information from CAM service for the given group or role.
   * @param ma ManagedAttribute
   * @throws GeneralException GeneralException
   * @throws CloudAccessException CloudAccessException
   * @return CAMGroupDTO camGroup
   */
  public CAMGroupDTO getGroup(ManagedAttribute ma) throws GeneralException, CloudAccessException {
    authorize(CAMEnabledAuthorizer.get());
    // Stays null when the attribute has no application or its schema type is neither group nor
    // role, so callers must handle a null result.
    CAMGroupDTO camGroup = null;
    Application app = ma.getApplication();
    CloudAccessProviderService.IdpType idp = CloudAccessProviderService.IdpType.CLOUD_TYPE_UNKNOWN;
    CloudAccessProviderService.CspType csp = CloudAccessProviderService.CspType.CLOUD_TYPE_UNKNOWN;
    if(app != null) {
      String appType = app.getType();
      idp = CAMConfigBean.getIdpType(appType);
      csp = CAMConfigBean.getCspType(appType);
      // The schema is looked up by the attribute's type, so a type with no schema on the
      // application yields no lookup at all.
      AttributeDefinition.CloudAccessManagementType camType = getCloudAccessType(app, ma.getType());
      try {
        if(AttributeDefinition.CloudAccessManagementType.group.equals(camType)) {
          camGroup = new CAMDataService(getContext(), this).getGroupDetails(idp, ma.getValue());
        } else if(AttributeDefinition.CloudAccessManagementType.role.equals(camType)) {
          camGroup = new CAMDataService(getContext(), this).getRoleDetails(csp, ma.getValue());
        } 
      } catch(Exception e) {
        // Any failure during the lookup is turned into a DTO holding only the error message, so
        // service exceptions reach the caller as data rather than being thrown.
        camGroup = new CAMGroupDTO();
        List<String> errors = new ArrayList<String>();
        errors.add(e.getLocalizedMessage());
        camGroup.setErrors(errors);
        LOG.error(e.getLocalizedMessage());
      }
    }
    return camGroup;
  }

  /**
   * Unlike getGroup, exceptions from the service are not caught here and propagate to the caller.
   */
  public ListResult getScopeServices(String scopeUri) throws GeneralException, CloudAccessException {
    authorize(CAMEnabledAuthorizer.get());
    return new CAMDataService(getContext(), this).getScopeServices(scopeUri);
  }

  /**
   * Returns the CloudAccessManagementType for the given type based on the app and schema
   * @param app Application
   * @param type type
   * @return AttributeDefinition.CloudAccessManagementType camType
   */
  private AttributeDefinition.CloudAccessManagementType getCloudAccessType(Application app, String type) {

    AttributeDefinition.CloudAccessManagementType camType = null;
    if (app != null) {
      Schema appSchema = app.getSchema(type);
      if (appSchema != null) {
        camType = appSchema.getCloudAccessType();
      }
    }
    return camType;
  }
}
