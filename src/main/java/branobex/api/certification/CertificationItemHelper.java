/*
 * Decides whether an Entitlements object grants elevated access by looking up an explanation for
 * its attribute entries, or else its permissions, under its application's id.
 */
package branobex.api.certification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Explanator;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Entitlements;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class CertificationItemHelper {

    private static final Log log = LogFactory.getLog(CertificationItemHelper.class);
    
    
    @TracingAspect.Traced
    public CertificationItemHelper() {
    }

    /**
     * Returns true if the Entitlements object is in IIQElevatedAccess
     *
     */
    @TracingAspect.Traced
    public static boolean getElevatedAccess(Entitlements entitlements) {
        try {
            // A GeneralException while resolving the application is logged at debug level, and the
            // method then returns false.
            BranoBexContext spContext = BranoBexFactory.getCurrentContext();
            Application app = entitlements.getApplicationObject(spContext);
            if (app != null) {
                // Attributes take priority: when any are present, permissions are never examined,
                // even if no attribute matches.
                if (!Util.isEmpty(entitlements.getAttributes())) {
                    return (entitlements.getAttributes().entrySet().stream().
                            anyMatch(entry ->
                            {
                                // The key is the application id, the attribute name and the
                                // value's string form; the first explanation flagged as elevated
                                // ends the scan.
                                Explanator.Explanation explanation = Explanator.get(app.getId(), entry.getKey(), entry.getValue().toString());
                                return explanation != null && explanation.isIiqElevatedAccess();
                            }));
                }
                else if (!Util.isEmpty(entitlements.getPermissions())) {
                    return(entitlements.getPermissions().stream().
                                    anyMatch(perm -> {
                                        // Permissions are looked up by target alone.
                                        Explanator.Explanation
                                                explanation = Explanator.get(app.getId(), perm.getTarget());
                                        return explanation != null && explanation.isIiqElevatedAccess();
                                    }));
                }

            }
        } catch (GeneralException exception) {
            log.debug("Unable to fetch Entitlements Application Object ");
        }

        // Reached when the application is null, both collections are empty, or the lookup failed.
        return false;

    }

}
