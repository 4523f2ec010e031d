package branobex.cam.errorbuilder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;

import branobex.service.cam.CAMGroupDTO;
import branobex.web.UserContext;

/**
 * Builds a {@link javax.ws.rs.core.Response} for a {@link CAMGroupDTO}
 * type.
 */
public class GroupThrowableResponseBuilder extends ThrowableResponseBuilder {

    /**
     * Construct this builder.
     * 
     * @param nativeId
     *            The native ID
     * @param mediaType
     *            The media type
     * @param userContext
     *            The user context
     */
    public GroupThrowableResponseBuilder(String nativeId, MediaType mediaType,
            UserContext userContext) {
        // The native ID passed here is put back into every error entity this builder creates.
        super(nativeId, mediaType, userContext);
    }

    @Override
    public Object createEntity(String msg) {
        // The error entity for one group holds exactly one message and the request's native ID,
        // which may be null if none was given.
        CAMGroupDTO grp = new CAMGroupDTO();

        List<String> errors = new ArrayList<String>();
        errors.add(msg);

        grp.setErrors(errors);
        grp.setNativeId(_nativeId);

        return grp;
    }
}
