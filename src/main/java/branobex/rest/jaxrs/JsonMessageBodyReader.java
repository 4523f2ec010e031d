/*
 * Turns a JSON request body into the Java type that a resource method declares, using the mapper
 * from JsonHelper. isReadable accepts types compatible with application/json and any subtype
 * ending in json. readFrom builds the target type from the generic type when there is one, and
 * turns parse or mapping failures into a 400.
 */
package branobex.rest.jaxrs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.tools.JsonHelper;

/**
 * Reads JSON request bodies (maps, lists, beans) with the project's shared
 * Jackson mapper; a body that is not valid JSON is a bad request.
 */
@Provider
@Consumes({MediaType.APPLICATION_JSON, "text/json"})
public class JsonMessageBodyReader implements MessageBodyReader<Object> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // A null media type is never readable; 'text/json' and a subtype such as 'vnd.x+json' pass
        // through the suffix check.
        return mediaType != null && (mediaType.isCompatible(MediaType.APPLICATION_JSON_TYPE)
            || mediaType.getSubtype().endsWith("json"));
    }

    @Override
    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                           MultivaluedMap<String, String> httpHeaders, InputStream in)
        throws IOException, WebApplicationException {
        ObjectMapper mapper = JsonHelper.getObjectMapper();
        try {
            // The generic type keeps type parameters such as List<String>, which the raw class
            // loses; switching AUTO_CLOSE_SOURCE off leaves the container's stream open after
            // reading.
            return mapper.readerFor(mapper.getTypeFactory().constructType(genericType != null ? genericType : type))
                .without(JsonParser.Feature.AUTO_CLOSE_SOURCE).readValue(in);
        } catch (JsonParseException | JsonMappingException e) {
            throw new BadRequestException("Invalid JSON: " + e.getOriginalMessage(), e);
        }
    }
}
