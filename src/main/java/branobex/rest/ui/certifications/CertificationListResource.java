/*
 * Serves the certification list and hands each certification's paths to CertificationResource. The
 * list loads all certifications ordered by name and keeps those the user certifies, or all of them
 * with full access, each as CertificationResource's summary. isFullAccess is shared with
 * CertificationResource for its own access checks.
 */
package branobex.rest.ui.certifications;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.object.Certification;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.rest.BaseListResource;
import branobex.tools.GeneralException;
import branobex.web.UserContext;

/**
 * The certifications REST root: the certifications the logged-in user
 * certifies (all of them for a user with the FullAccessCertifications
 * right), and per certification its items, decisions, sign-off and item
 * suggestions.
 */
@Path("certifications")
public class CertificationListResource extends BaseListResource {

    /**
     * The right that grants access to every certification, tested by isFullAccess.
     */
    public static final String RIGHT_FULL_ACCESS = "FullAccessCertifications";

    public CertificationListResource() {
        super();
    }

    /**
     * The certifications of the user, by name.
     */
    @GET
    public ListResult getCertifications() throws GeneralException {
        Identity me = getLoggedInUser();
        // The right is tested once per request, not once per certification.
        boolean all = isFullAccess(this);
        QueryOptions ops = new QueryOptions();
        ops.setOrderBy("name");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // Filtering happens in memory after all certifications are loaded, so start and limit are
        // not applied and the total is the size of the filtered list.
        for (Certification cert : getContext().getObjects(Certification.class, ops)) {
            // A certifier is matched by the logged-in identity's name in the certification's
            // certifier list.
            if (all || (me != null && cert.getCertifiers() != null && cert.getCertifiers().contains(me.getName())))
                rows.add(CertificationResource.summary(cert));
        }
        return new ListResult(rows, rows.size());
    }

    /**
     * No access check happens here; each method of CertificationResource checks access itself
     * before acting.
     */
    @Path("{certificationId}")
    public CertificationResource getCertification(@PathParam("certificationId") String certificationId) {
        return new CertificationResource(certificationId, this);
    }

    /**
     * True when the user may see and act on every certification.
     */
    static boolean isFullAccess(UserContext user) {
        // The authorizer signals refusal by throwing, so any GeneralException it throws counts as
        // no full access.
        try {
            new RightAuthorizer(RIGHT_FULL_ACCESS).authorize(user);
            return true;
        } catch (GeneralException e) {
            return false;
        }
    }
}
