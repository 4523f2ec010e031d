/*
 * A Jersey filter that runs at authorization priority on every request except the WADL description
 * resource. It resolves the calling Identity and passes it, with the matched resource class and
 * method, to PluginResourceUtil.authorizeEndpoint. The user is looked up by the context's user
 * name first, then by identity names that basic auth or OAuth stored as request properties. Lookup
 * failures produce null instead of an exception.
 */
package branobex.rest.plugin;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.ext.Provider;

import org.glassfish.jersey.server.wadl.internal.WadlResource;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.tools.GeneralException;

@Provider
@Priority(Priorities.AUTHORIZATION)
public class PluginAuthorizationFilter implements ContainerRequestFilter {

    /**
     * Injected by Jersey for each request and tells which resource class and method the request
     * matched.
     */
    @Context
    ResourceInfo resourceInfo;

    @Override
    public void filter(ContainerRequestContext containerRequestContext) throws IOException {
        Class<?> resourceClass = resourceInfo.getResourceClass();
        Method resourceMethod = resourceInfo.getResourceMethod();

        //Ignore WADL url
        if (!WadlResource.class.equals(resourceClass)) {
            Identity user = getLoggedInUser(containerRequestContext);
            // The filter never calls abortWith itself, so any rejection comes from
            // authorizeEndpoint.
            PluginResourceUtil.authorizeEndpoint(user, resourceClass, resourceMethod);
        }
    }

    private Identity getLoggedInUser(ContainerRequestContext containerRequestContext) {
        BranoBexContext context = getContext();
        try {
            Identity user = context.getObjectByName(Identity.class, context.getUserName());
            if (user == null) {
                // Fall back to the identity name set by basic auth or OAuth
                Object resPrayPerson = containerRequestContext.getProperty("branobex.rest.identityName");
                if (resPrayPerson == null) {
                    // The OAuth property is read only when the basic-auth one is absent.
                    resPrayPerson = containerRequestContext.getProperty("branobex.oauth.identityName");
                }
                if (resPrayPerson != null) {
                    user = context.getObjectByName(Identity.class, resPrayPerson.toString());
                }
            }
            return user;
        } catch (GeneralException e) {
            return null;
        }
    }

    private BranoBexContext getContext() {
        try {
            return BranoBexFactory.getCurrentContext();
        } catch (Throwable t) {
            // Any Throwable, including Errors, is wrapped unchecked because filter declares only
            // IOException.
            throw new IllegalStateException(t);
        }
    }

}
