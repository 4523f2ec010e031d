package branobex.cam.errorbuilder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;

import branobex.service.cam.CAMRoleDTO;
import branobex.web.UserContext;

/**
 * Builds a {@link javax.ws.rs.core.Response} for a {@link CAMRoleDTO}
 * type.
 */
public class RoleThrowableResponseBuilder extends ThrowableResponseBuilder {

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
    public RoleThrowableResponseBuilder(String nativeId, MediaType mediaType,
            UserContext userContext) {
        super(nativeId, mediaType, userContext);
    }

    @Override
    public Object createEntity(String msg) {
        // The error entity for one role holds exactly one message and the request's native ID,
        // which may be null if none was given.
        CAMRoleDTO role = new CAMRoleDTO();

        List<String> errors = new ArrayList<String>();
        errors.add(msg);

        role.setErrors(errors);
        role.setNativeId(_nativeId);

        return role;
    }
}
