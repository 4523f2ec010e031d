package branobex.rest;

import org.glassfish.jersey.server.ResourceConfig;

import branobex.rest.jaxrs.AuthenticationFilter;
import branobex.rest.jaxrs.ContextRequestFilter;
import branobex.rest.jaxrs.JsonMessageBodyReader;
import branobex.rest.jaxrs.JsonMessageBodyWriter;
import branobex.rest.ui.ElectronicSignatureResource;
import branobex.rest.ui.RedirectResource;
import branobex.rest.ui.SecurityQuestionsResource;
import branobex.rest.ui.UISessionStorageResource;
import branobex.rest.ui.jaxrs.AccessRecommendationExceptionMapper;
import branobex.rest.ui.jaxrs.AllExceptionMapper;
import branobex.rest.ui.jaxrs.GeneralExceptionMapper;
import branobex.rest.ui.jaxrs.InvalidParameterExceptionMapper;
import branobex.rest.ui.jaxrs.ObjectAlreadyLockedExceptionMapper;
import branobex.rest.ui.jaxrs.ObjectNotFoundExceptionMapper;
import branobex.rest.ui.jaxrs.UnauthorizedAccessExceptionMapper;

/**
 * The JAX-RS application of the UI's REST resources (served at /ui/rest):
 * the root resources, the exception mappers, JSON reading and writing, the
 * filter binding a context to each request and the authentication filter.
 */
public class BranoBexRestApplication extends ResourceConfig {

    public BranoBexRestApplication() {
        // root resources
        register(ExportResource.class);
        register(RedirectResource.class);
        register(UISessionStorageResource.class);
        register(ElectronicSignatureResource.class);
        register(SecurityQuestionsResource.class);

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
        register(AuthenticationFilter.class);
    }
}
