/*
 * Serializes any resource result into the response body with JsonHelper's mapper, and claims
 * wildcard and JSON media types. isWriteable decides when the writer applies, and getSize leaves
 * the length unknown. writeTo sends a String's UTF-8 bytes unchanged and lets Jackson write
 * anything else.
 */
package branobex.rest.jaxrs;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

import com.fasterxml.jackson.core.JsonGenerator;

import branobex.tools.JsonHelper;

/**
 * Writes resource results as JSON, with the project's shared Jackson mapper.
 * Strings go out as they are, for resources that build their JSON themselves.
 */
@Provider
@Produces({MediaType.APPLICATION_JSON, MediaType.WILDCARD})
public class JsonMessageBodyWriter implements MessageBodyWriter<Object> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // A null, wildcard or wildcard-subtype type counts as JSON, and so does application/json
        // or a '+json' suffix. A subtype that ends in json without the plus, such as text/json,
        // does not match.
        return mediaType == null || mediaType.isWildcardType() || mediaType.isWildcardSubtype()
            || mediaType.isCompatible(MediaType.APPLICATION_JSON_TYPE)
            || mediaType.getSubtype().endsWith("+json");
    }

    @Override
    public long getSize(Object t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // -1 tells the runtime that the length is not known beforehand, so no Content-Length is
        // derived here.
        return -1;
    }

    @Override
    public void writeTo(Object value, Class<?> type, Type genericType, Annotation[] annotations,
                        MediaType mediaType, MultivaluedMap<String, Object> httpHeaders, OutputStream out)
        throws IOException, WebApplicationException {
        // The string is taken to be JSON already; sending it through Jackson would wrap it as a
        // quoted JSON string literal.
        if (value instanceof String) {
            out.write(((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        // the stream belongs to the container: do not let Jackson close it
        JsonHelper.getObjectMapper().writer().without(JsonGenerator.Feature.AUTO_CLOSE_TARGET).writeValue(out, value);
    }
}
