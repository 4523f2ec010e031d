package branobex.cam.errorbuilder;

import javax.ws.rs.core.MediaType;

import branobex.cam.model.CAMServiceList;
import branobex.web.UserContext;

/**
 * Builds a {@link javax.ws.rs.core.Response} for a
 * {@link branobex.cam.model.CAMServiceList} type.
 */
public class ServiceListThrowableResponseBuilder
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
    public ServiceListThrowableResponseBuilder(String nativeId,
            MediaType mediaType, UserContext userContext) {
        super(nativeId, mediaType, userContext);
    }

    @Override
    public Object createEntity(String msg) {
        // Unlike the group and role builders, this entity carries no native ID. The message is the
        // only thing set on a new list.
        CAMServiceList serviceList = new CAMServiceList();
        serviceList.addError(msg);
        return serviceList;
    }

}
