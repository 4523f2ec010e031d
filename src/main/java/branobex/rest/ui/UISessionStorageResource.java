/*
 * Reads and writes UI values kept in the caller's HTTP session over REST. Both endpoints use
 * AllowAllAuthorizer, and each call wraps the current session in a new HttpSessionStorage inside a
 * fresh UISessionStorageService.
 */
package branobex.rest.ui;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import branobex.authorization.AllowAllAuthorizer;
import branobex.integration.ObjectResult;
import branobex.rest.BaseResource;
import branobex.rest.HttpSessionStorage;
import branobex.service.SessionStorage;
import branobex.service.UISessionStorageService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

@Path("sessionStorage")
public class UISessionStorageResource extends BaseResource {

    public UISessionStorageResource() {
    }

    @GET
    public ObjectResult getSessionStorageValue(@QueryParam("key") String key) throws GeneralException {
        authorize(new AllowAllAuthorizer());
        Object value = null;

        UISessionStorageService uiSessionStorageService = new UISessionStorageService(getSessionStorage());
        // A null or empty key skips the lookup, so the result then wraps null yet still reports
        // "success".
        if (Util.isNotNullOrEmpty(key)) {
            value = uiSessionStorageService.get(key);
        }
        ObjectResult result = new ObjectResult(value);
        result.setStatus("success");
        return result;
    }

    @POST
    public SuccessResult setSessionStorageValue(Map<String, Object> sessionValues) throws GeneralException{
        authorize(new AllowAllAuthorizer());

        UISessionStorageService uiSessionStorageService = new UISessionStorageService(getSessionStorage());
        // The whole request map is handed to the service in one put call.
        uiSessionStorageService.put(sessionValues);
        return new SuccessResult(true);
    }

    /**
     * A new wrapper per call holds no state of its own; stored values live in the session returned
     * by getSession.
     */
    private SessionStorage getSessionStorage() {
        return new HttpSessionStorage(getSession());
    }

}
