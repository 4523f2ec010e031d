/*
 * Handles the "redirect" endpoint: a GET encodes the rp2 fragment value, stores it in the session
 * as "redirect.hash", then sends a temporary redirect to a URL built from the request parts, rp1
 * and that hash. A POST to "hash" overwrites the same session attribute with a client-supplied
 * value.
 */
package branobex.rest.ui;

import java.net.URI;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;

import branobex.authorization.AllowAllAuthorizer;
import branobex.rest.BaseResource;
import branobex.service.RedirectService;
import branobex.tools.GeneralException;

@Path("redirect")
public class RedirectResource extends BaseResource {
  
  private URI url;
  private String hash;
  private RedirectService service;




  public RedirectResource() {
  }
  
  /**
   * Built lazily on first use, then reused for later calls on this instance.
   */
  private RedirectService getService() {
    if (service == null) {
      service = new RedirectService();
    }
    return service;
  }
  

  @GET
  public Response redirect() throws GeneralException {
    authorize(new AllowAllAuthorizer());
    
    // rp2 carries the URL fragment, rp1 the target path
    hash = getService().encodeURIFragmentValues(getRequest().getParameter("rp2"));
    getSession().setAttribute("redirect.hash", hash);
    
    url = getService().getRedirectURL(
      getRequest().getScheme(), 
      getRequest().getServerName(), 
      getRequest().getServerPort(),
      getRequest().getContextPath(),
      getRequest().getQueryString(),
      getRequest().getParameter("rp1"),
      hash);
    
    // temporaryRedirect answers with HTTP 307.
    return Response.temporaryRedirect(url).build();
  }
  
  @POST
  @Path("hash")
  public SuccessResult lastURLVisited(Map<String, Object> data)
        throws GeneralException {
    authorize(new AllowAllAuthorizer());
      
    // A missing key yields null, and a non-String value throws ClassCastException.
    String hash = (String) data.get("hash");
    
    getSession().setAttribute("redirect.hash", hash);
    return new SuccessResult();
  }
}
