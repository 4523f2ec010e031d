/*
 * Builds the Jersey configuration for the OAuth token endpoint by registering the token resource,
 * exception mapper, JSON writer, context request filter and its releaser, then setting one Jersey
 * property.
 */
package branobex.rest.oauth;

import java.util.Arrays;
import java.util.List;

import org.glassfish.jersey.server.ResourceConfig;

import branobex.rest.jaxrs.ContextRequestFilter;
import branobex.rest.jaxrs.JsonMessageBodyWriter;
import branobex.rest.oauth.jaxrs.OAuthExceptionMapper;

/**
 * Resource Provider that returns an JAX-RS Application definition for the
 * OAuth Resources.
 */
public class BranoBexOAuthRestApplication extends ResourceConfig {
	
	/**
	 * Arrays.asList gives a fixed-size list, so classes cannot be added or removed here.
	 */
	public static final List<Class<?>> _classes;
	
	static {
		
		_classes = Arrays.asList(new Class<?>[] {
				OAuthAccessTokenResource.class,
				OAuthExceptionMapper.class,
				JsonMessageBodyWriter.class
				});
	}
	
	public BranoBexOAuthRestApplication() {
		
		for ( Class<?> c : _classes ) {
			register(c);
		}
		
		// OAuth Resources
		register(OAuthAccessTokenResource.class);
		register(OAuthExceptionMapper.class);
		register(JsonMessageBodyWriter.class);
		register(ContextRequestFilter.class);
		register(ContextRequestFilter.Releaser.class);
		
		// The property is given by a string key, so a misspelled name is not caught at compile
		// time.
		property( "jersey.config.workers.legacyOrdering", true );
	}
	
}
