/*
 * Turns an application's entitlement value or permission target into an Explanation. It finds the
 * matching ManagedAttribute through ManagedAttributer, using the current thread's context. Both
 * get methods share explain, which maps a missing attribute to null. When the lookup throws
 * GeneralException they log a warning and return null, so callers only test for null. An
 * Explanation copies the elevated-access flag when it is built, so later changes to the attribute
 * are not seen through it.
 */
package branobex.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.ManagedAttribute;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Looks up the explanation of an entitlement or permission of an
 * application: what its ManagedAttribute says about it.
 *
 * Lookups go through the current thread's context and never throw; an
 * entitlement that is not managed, or a failed lookup, has no explanation.
 */
public class Explanator {

    private static final Log log = LogFactory.getLog(Explanator.class);

    /**
     * Attribute of a ManagedAttribute holding whether the entitlement grants
     * elevated access to this system.
     */
    public static final String ATT_IIQ_ELEVATED_ACCESS = "iiqElevatedAccess";

    /**
     * The explanation of an entitlement value of an application attribute,
     * or null when there is none.
     */
    public static Explanation get(String appId, String attribute, String value) {
        try {
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            return explain(ManagedAttributer.get(context, appId, attribute, value));
        } catch (GeneralException e) {
            // Only GeneralException is caught here; runtime exceptions from the lookup still reach
            // the caller.
            log.warn("Unable to explain " + attribute + "=" + value + " of application " + appId, e);
            return null;
        }
    }

    /**
     * The explanation of a permission target of an application, or null when
     * there is none.
     */
    public static Explanation get(String appId, String target) {
        try {
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            // The two-argument lookup finds a permission target rather than an attribute value.
            return explain(ManagedAttributer.get(context, appId, target));
        } catch (GeneralException e) {
            log.warn("Unable to explain permission target " + target + " of application " + appId, e);
            return null;
        }
    }

    private static Explanation explain(ManagedAttribute ma) {
        return (ma != null) ? new Explanation(ma) : null;
    }

    /**
     * What is known about one entitlement or permission, read from its
     * ManagedAttribute when the explanation is made.
     */
    public static class Explanation {

        private final boolean iiqElevatedAccess;

        public Explanation(ManagedAttribute ma) {
            this.iiqElevatedAccess = Util.otob(ma.getAttribute(ATT_IIQ_ELEVATED_ACCESS));
        }

        /**
         * True when the entitlement grants elevated access to this system.
         */
        public boolean isIiqElevatedAccess() {
            return iiqElevatedAccess;
        }
    }
}
