/*
 * Configures the UI's Jersey application: the constructor registers its resources, exception
 * mappers, JSON body reader and writer, and request filters. Three configuration resources get
 * their paths here through Resource.builder. The nested AccessHistoryContextFilter creates an
 * access history context for matching requests and stores it as a request property. Its Releaser,
 * an application event listener, releases that context when the request finishes, so the two share
 * only that property.
 */
package branobex.rest;

import java.io.IOException;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.model.Resource;
import org.glassfish.jersey.server.monitoring.ApplicationEvent;
import org.glassfish.jersey.server.monitoring.ApplicationEventListener;
import org.glassfish.jersey.server.monitoring.RequestEvent;
import org.glassfish.jersey.server.monitoring.RequestEventListener;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;

import branobex.rest.jaxrs.AuthenticationFilter;
import branobex.rest.jaxrs.ContextRequestFilter;
import branobex.rest.jaxrs.JsonMessageBodyReader;
import branobex.rest.jaxrs.JsonMessageBodyWriter;
import branobex.rest.ui.AccessHistoryConfigResource;
import branobex.rest.ui.ChangeLoginPasswordResource;
import branobex.rest.ui.AccessRequestResource;
import branobex.rest.ui.BundleProfileRelationAttributeListResource;
import branobex.rest.ui.ProvisioningTransactionListResource;
import branobex.rest.ui.ServerStatisticListResource;
import branobex.scim.rest.UserResource;
import branobex.rest.ui.DataExtractConfigResource;
import branobex.rest.ui.ElectronicSignatureResource;
import branobex.rest.ui.MessageBusConfigResource;
import branobex.rest.ui.OAuthClientResource;
import branobex.rest.ui.RedirectResource;
import branobex.rest.ui.SearchInputListResource;
import branobex.rest.ui.SecurityQuestionsResource;
import branobex.rest.ui.UISessionStorageResource;
import branobex.rest.ui.ai.AccessHistoryResource;
import branobex.rest.ui.batchrequest.BatchRequestListResource;
import branobex.rest.ui.workitems.WorkItemListResource;
import branobex.rest.ui.certifications.CertificationListResource;
import branobex.rest.ui.jaxrs.AccessRecommendationExceptionMapper;
import branobex.rest.ui.jaxrs.AllExceptionMapper;
import branobex.rest.ui.jaxrs.GeneralExceptionMapper;
import branobex.rest.ui.jaxrs.InvalidParameterExceptionMapper;
import branobex.rest.ui.jaxrs.ObjectAlreadyLockedExceptionMapper;
import branobex.rest.ui.jaxrs.ObjectNotFoundExceptionMapper;
import branobex.rest.ui.jaxrs.UnauthorizedAccessExceptionMapper;
import branobex.rest.ui.managedattribute.ManagedAttributesResource;
import branobex.rest.ui.me.MeResource;
import branobex.rest.ui.pam.PamResource;
import branobex.rest.ui.rapidSetup.RapidSetupResource;
import branobex.rest.ui.identities.IdentityPasswordResource;
import branobex.rest.ui.identities.IdentityRoleResource;
import branobex.tools.GeneralException;

/**
 * The JAX-RS application of the UI's REST resources (served at /ui/rest):
 * the root resources, the exception mappers, JSON reading and writing, the
 * filter binding a context to each request and the authentication filter.
 * Requests for the access history resources also get a context of the
 * access history database bound to their thread.
 */
public class BranoBexRestApplication extends ResourceConfig {

    /**
     * Used only by the Releaser, to log release failures.
     */
    private static final Log log = LogFactory.getLog(BranoBexRestApplication.class);

    /** Path of the access history configuration. */
    public static final String PATH_ACCESS_HISTORY_CONFIG = "accessHistoryConfiguration";

    /** Path of the data extract configuration. */
    public static final String PATH_DATA_EXTRACT_CONFIG = "dataExtractConfiguration";

    /** Path of the message bus configuration. */
    public static final String PATH_MESSAGE_BUS_CONFIG = "messageBusConfiguration";

    public BranoBexRestApplication() {
        // root resources
        register(ExportResource.class);
        register(RedirectResource.class);
        register(UISessionStorageResource.class);
        register(ElectronicSignatureResource.class);
        register(SecurityQuestionsResource.class);
        register(AccessHistoryResource.class);
        register(BatchRequestListResource.class);
        register(ManagedAttributesResource.class);
        register(MeResource.class);
        register(PamResource.class);
        register(WorkItemListResource.class);
        register(ChangeLoginPasswordResource.class);
        register(OAuthClientResource.class);
        register(AccessRequestResource.class);
        register(BundleProfileRelationAttributeListResource.class);
        register(CertificationListResource.class);
        register(ProvisioningTransactionListResource.class);
        register(ServerStatisticListResource.class);
        register(SearchInputListResource.class);
        register(UserResource.class);
        register(RapidSetupResource.class);
        register(IdentityRoleResource.class);
        register(IdentityPasswordResource.class);

        // configuration resources, which carry no path of their own
        registerResources(Resource.builder(AccessHistoryConfigResource.class).path(PATH_ACCESS_HISTORY_CONFIG).build());
        // Each built resource serves the class's methods under the given path; for example
        // DataExtractConfigResource answers at dataExtractConfiguration.
        registerResources(Resource.builder(DataExtractConfigResource.class).path(PATH_DATA_EXTRACT_CONFIG).build());
        registerResources(Resource.builder(MessageBusConfigResource.class).path(PATH_MESSAGE_BUS_CONFIG).build());

        // exception mappers
        register(AllExceptionMapper.class);
        register(GeneralExceptionMapper.class);
        register(UnauthorizedAccessExceptionMapper.class);
        register(InvalidParameterExceptionMapper.class);
        register(ObjectNotFoundExceptionMapper.class);
        register(ObjectAlreadyLockedExceptionMapper.class);
        register(AccessRecommendationExceptionMapper.class);

        // JSON
        register(JsonMessageBodyWriter.class);
        register(JsonMessageBodyReader.class);

        // a context per request, then the user
        register(ContextRequestFilter.class);
        register(ContextRequestFilter.Releaser.class);
        // Its priority of AUTHENTICATION - 90 runs it before AuthenticationFilter, which uses
        // AUTHENTICATION, because request filters run in ascending priority order.
        register(AccessHistoryContextFilter.class);
        register(AccessHistoryContextFilter.Releaser.class);
        // This filter checks the user of every request, the access history paths included.
        register(AuthenticationFilter.class);
    }

    /**
     * Binds a context of the access history database to the thread of each
     * request for the access history resources (under {@value #PATH}), which
     * read it as the thread's current one, and releases it once the response
     * is written. It runs before the resource is matched, since the resources'
     * locators read the history too. A context someone else bound already is
     * used and left to its owner.
     */
    @Provider
    @PreMatching
    @Priority(Priorities.AUTHENTICATION - 90)
    public static class AccessHistoryContextFilter implements ContainerRequestFilter {

        /** The path of the access history resources. */
        public static final String PATH = "accessHistory";

        /** Request property holding the context this filter created. */
        public static final String PROP_CONTEXT = "branobex.rest.accessHistoryContext";

        @Override
        public void filter(ContainerRequestContext requestContext) throws IOException {
            // getPath is relative to the application, so the test takes accessHistory and
            // accessHistory/x but not accessHistoryConfiguration. Requests for that configuration
            // resource therefore get no access history context.
            String path = requestContext.getUriInfo().getPath();
            if (path == null || !(path.equals(PATH) || path.startsWith(PATH + "/")))
                return;
            // An access history context that is already current is left alone and no property is
            // set, so the Releaser has nothing to release for this request.
            if (BranoBexFactory.peekCurrentContext(DatabaseInstance.ACCESS_HISTORY) != null)
                return;
            try {
                // Only the created context is stored, as a request property; that property is how
                // the Releaser finds it, and the filter keeps no other reference.
                requestContext.setProperty(PROP_CONTEXT, BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY));
            } catch (GeneralException e) {
                // filter may only throw IOException, so the GeneralException is wrapped and the
                // request fails before any resource runs.
                throw new IOException("Unable to create an access history context for the request", e);
            }
        }

        /**
         * Releases the context the filter created when the request is finished.
         */
        @Provider
        public static class Releaser implements ApplicationEventListener {

            /**
             * Application-wide events need no handling; only the per-request listener below
             * matters.
             */
            @Override
            public void onEvent(ApplicationEvent event) {
            }

            @Override
            public RequestEventListener onRequest(RequestEvent requestEvent) {
                // A new listener is made for each request, and it acts only on FINISHED, the last
                // event of that request's processing.
                return new RequestEventListener() {
                    @Override
                    public void onEvent(RequestEvent event) {
                        if (event.getType() == RequestEvent.Type.FINISHED)
                            release(event);
                    }
                };
            }

            private static void release(RequestEvent event) {
                Object context = event.getContainerRequest().getProperty(PROP_CONTEXT);
                // The instanceof check also skips requests without the property, such as other
                // paths or requests whose context was already current.
                if (context instanceof BranoBexContext) {
                    // The property is removed before releasing, so it no longer points at a
                    // released context.
                    event.getContainerRequest().removeProperty(PROP_CONTEXT);
                    try {
                        BranoBexFactory.releaseContext(DatabaseInstance.ACCESS_HISTORY, (BranoBexContext) context, false);
                    } catch (GeneralException e) {
                        // A release failure is logged, not thrown, since the response has already
                        // been handled.
                        log.error("Unable to release the request's access history context", e);
                    }
                }
            }
        }
    }
}
