/*
 * Implementations give one request's view of its user. getLoggedInUser and
 * getLoggedInUserDynamicScopeNames may throw GeneralException, while the context, capability,
 * locale and time zone getters declare no checked failure and must answer without one.
 */
package branobex.web;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * What services and authorizers need to know about the user a request runs for:
 * the context, the logged-in identity with its capabilities and scopes, and the
 * user's locale and time zone.
 */
public interface UserContext {

    BranoBexContext getContext();

    /**
     * The logged-in identity, or null when nobody is logged in.
     */
    Identity getLoggedInUser() throws GeneralException;

    List<Capability> getLoggedInUserCapabilities();

    /**
     * The names of the dynamic scopes (quick-link populations) the user belongs to.
     */
    List<String> getLoggedInUserDynamicScopeNames() throws GeneralException;

    Locale getLocale();

    TimeZone getUserTimeZone();
}
