/*
 * Answers whether one named request control is on for a quick link. It reads the link's options
 * through QuickLinkLauncher.getOptions and walks the requestControls map down to the self or
 * others map, then to the control. Any missing step, an unknown link, or a link with another
 * action answers false.
 */
package branobex.service.quicklink;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.QuickLink;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Reads the request controls of a quick link: in the link's options (see
 * QuickLinkLauncher), {@value #OPT_REQUEST_CONTROLS} holds a map for requests
 * made for oneself ({@value #SELF}) and one for requests made for others
 * ({@value #OTHERS}), each from a control name (allowRequestRolesRemove, ...)
 * to true or false. A control not set is off.
 */
public class QuickLinkOptionsConfigService {

    public static final String OPT_REQUEST_CONTROLS = "requestControls";
    public static final String SELF = "self";
    public static final String OTHERS = "others";

    private final BranoBexContext context;

    public QuickLinkOptionsConfigService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Whether the control is on for requests the user makes through the quick link, which
     * must exist and have the given action; for oneself or for others.
     */
    public boolean isRequestControlOptionEnabled(Identity user, String quickLinkName, String action,
                                                 String option, boolean selfService) throws GeneralException {
        // No user or no link name answers false before any lookup.
        if (user == null || quickLinkName == null)
            return false;
        QuickLink link = context.getObjectByName(QuickLink.class, quickLinkName);
        // The action must match exactly; asking with an action other than the link's gives false
        // even when the control is set.
        if (link == null || !Util.nullSafeEq(link.getAction(), action))
            return false;
        Attributes<String, Object> options = QuickLinkLauncher.getOptions(context, quickLinkName);
        Object controls = options.get(OPT_REQUEST_CONTROLS);
        Object forWhom = (controls instanceof Map) ? ((Map<?, ?>) controls).get(selfService ? SELF : OTHERS) : null;
        Object value = (forWhom instanceof Map) ? ((Map<?, ?>) forWhom).get(option) : null;
        // Util.otob turns the stored value into the answer; a value missing at any level reaches
        // it as null.
        return Util.otob(value);
    }

    /**
     * As isRequestControlOptionEnabled, for a request made for the requestee: a requestee who
     * is the user is always served by the controls for oneself.
     */
    public boolean isRequestControlOptionEnabledForRequestee(Identity user, String quickLinkName, String action,
                                                             String option, boolean selfService, Identity requestee)
        throws GeneralException {
        // The self controls apply when selfService is set or the requestee has the user's id. For
        // example, selfService false with the user as requestee still reads the self map, and a
        // null requestee leaves selfService as given.
        boolean self = selfService || (user != null && requestee != null && Util.nullSafeEq(user.getId(), requestee.getId()));
        return isRequestControlOptionEnabled(user, quickLinkName, action, option, self);
    }
}
