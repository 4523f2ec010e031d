package branobex.cam.errorbuilder;

import javax.ws.rs.core.MediaType;

import branobex.cam.model.CAMResourceList;
import branobex.web.UserContext;

/**
 * Builds a {@link javax.ws.rs.core.Response} for a
 * {@link branobex.cam.model.CAMResourceList} type.
 */
public class ResourceListThrowableResponseBuilder
        extends ThrowableResponseBuilder {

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
    public ResourceListThrowableResponseBuilder(String nativeId,
            MediaType mediaType, UserContext userContext) {
        super(nativeId, mediaType, userContext);
    }

    @Override
    public Object createEntity(String msg) {
        // Unlike the group and role builders, this entity carries no native ID. The message is the
        // only thing set on a new list.
        CAMResourceList resourceList = new CAMResourceList();
        resourceList.addError(msg);
        return resourceList;
    }

}
