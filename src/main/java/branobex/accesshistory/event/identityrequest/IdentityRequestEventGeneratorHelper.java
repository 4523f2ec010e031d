package branobex.accesshistory.event.identityrequest;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.extern.apachecommons.CommonsLog;

import branobex.accesshistory.event.BaseEventGeneratorHelper;
import branobex.object.IdentityRequest;
import branobex.tools.GeneralException;

/**
 *
 *     The IdentityRequestEventGeneratorHelper class contains helper methods for IRAEG classes;
 *     this improves code reuse
 *
 *     makeBlankSlateIdentityRequestJson - produces an identity request from a blank identity request. This successfully enforces the blank slate rule
 *
 *
 */
@CommonsLog
public class IdentityRequestEventGeneratorHelper extends BaseEventGeneratorHelper {

    /**
     * A new IdentityRequest is built on every call, so no state is shared between calls. The
     * result is whatever makeBlankEntity produces from the given JSON and that empty object.
     */
    public static String makeBlankSlateIdentityRequestJson(JsonNode jsonNode) throws GeneralException {
        return BaseEventGeneratorHelper.makeBlankEntity(jsonNode, new IdentityRequest());
    }
}
