/*
 * Decides which applications a user may request access on and narrows a query to them. The method
 * returns true when nothing is requestable, letting the caller skip the query. Otherwise it adds
 * at most one filter, on "application.name", to the given options.
 */
package branobex.service;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * The access request (LCM) settings of the system configuration.
 * {@value #ATT_REQUESTABLE_APPLICATIONS} names the applications whose
 * entitlements may be requested; when it is not set, every application's may.
 * System administrators may request on every application.
 */
public class LCMConfigService {

    public static final String ATT_REQUESTABLE_APPLICATIONS = "lcmRequestableApplications";

    private final BranoBexContext context;

    public LCMConfigService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Limit the query to the applications the user may request on for the requestee.
     *
     * @param qo options whose "application.name" filter is added
     * @param user the user making the request
     * @param requesteeId the identity the request is for; null for the user
     * @param requireList true when an unset list means no application rather than all
     * @return true when the user may request nothing for the requestee, and no query is needed
     */
    public boolean addLCMApplicationAuthorityFilters(QueryOptions qo, Identity user, String requesteeId,
                                                     boolean requireList) throws GeneralException {
        if (user == null)
            return true;
        // An unknown requestee id leaves no one to request for, so the result is true.
        if (requesteeId != null && context.getObjectById(Identity.class, requesteeId) == null)
            return true;
        if (Capability.hasSystemAdministrator(user.getCapabilities()))
            return false;
        Configuration config = context.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        List<String> apps = (config != null) ? config.getStringList(ATT_REQUESTABLE_APPLICATIONS) : null;
        // When no list is set, requireList decides: false allows all applications with no filter
        // added, and true allows none.
        if (apps == null)
            return requireList;
        // A list that is set but empty allows no application.
        if (apps.isEmpty())
            return true;
        qo.add(Filter.in("application.name", apps));
        return false;
    }
}
