/*
 * Serves suggestion lists of entitlement names and values scoped to one certification, as a JAX-RS
 * sub-resource. Each GET checks its query parameters, then builds a
 * CertificationItemSuggestService with this resource as its context, so the service reads the
 * certification through getCertification.
 */
package branobex.rest.ui.certifications;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import branobex.integration.ListResult;
import branobex.integration.Util;
import branobex.object.Certification;
import branobex.rest.BaseListResource;
import branobex.rest.ui.suggest.SuggestResource;
import branobex.service.certification.CertificationItemSuggestService;
import branobex.service.suggest.SuggestAuthorizerContext;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

public class CertificationItemSuggestResource extends SuggestResource implements CertificationItemSuggestService.CertificationItemSuggestContext {
    /**
     * Set once by the constructor and handed to the service through getCertification.
     */
    private Certification certification;

    public CertificationItemSuggestResource(Certification certification, SuggestAuthorizerContext suggestContext, BaseListResource parent) {
        super(parent, suggestContext);
        this.certification = certification;
    }

    @Override
    public Certification getCertification() {
        return certification;
    }

    @GET
    @Path("entitlements/names")
    public ListResult getNames(@QueryParam("application") String applicationId) throws GeneralException {
        // A null or empty application is rejected before any service is built.
        if (Util.isNullOrEmpty(applicationId)) {
            throw new InvalidParameterException("application");
        }

        return new CertificationItemSuggestService(this).getEntitlementNames(applicationId);
    }

    /**
     * A missing isPermission parameter binds to false, since JAX-RS gives primitive parameters
     * their default value.
     */
    @GET
    @Path("entitlements/values")
    public ListResult getValues(@QueryParam("application") String applicationId, @QueryParam("name") String entitlementName, @QueryParam("isPermission") boolean isPermission) throws GeneralException {
        if (Util.isNullOrEmpty(applicationId)) {
            throw new InvalidParameterException("application");
        }

        // Application is checked first, so a request missing both parameters reports
        // "application".
        if (Util.isNullOrEmpty(entitlementName)) {
            throw new InvalidParameterException("name");
        }

        return new CertificationItemSuggestService(this).getEntitlementValues(applicationId, entitlementName, isPermission);
    }
}
