/*
 * Finds the configuration named WebResource, sets the rights string on each listed web resource
 * whose URL equals the debug connections pattern (ignoring case), and saves that configuration
 * only when at least one entry changed. The transaction is then committed and the cache cleared on
 * every path that throws no exception.
 */
package branobex.server.upgrade;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.WebResource;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader to update the ViewAccessConnectionsPage and FullAccessDebugPage permissions for the debug/connections web resource
 */
public class WebResourcesUpgrader extends BaseUpgrader {

  //////////////////////////////////////////////////////////////////////
  //
  //  Constants
  //
  //////////////////////////////////////////////////////////////////////

  private static final String WEB_RESOURCE_URL = "debug/connections.*";
  /**
   * One comma-separated string that replaces whatever rights a matching entry held before.
   */
  private static final String WEB_RESOURCE_RIGHTS = "ViewAccessConnectionsPage,FullAccessDebugPage";

  /**
   * Upgrade implementation.
   *
   * @param ctx The import context
   * @throws branobex.tools.GeneralException
   */
  @Override
  public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {

    BranoBexContext context = ctx.getContext();

    Configuration webResourceConf = context.getObjectByName(Configuration.class, "WebResource");
    int modified = 0;
    // A missing configuration skips all changes but still reaches the commit below.
    if (!ObjectUtils.isEmpty(webResourceConf)) {
      List<WebResource> webResources = (List<WebResource>) webResourceConf.get("webResources");
      if (!Util.isEmpty(webResources)) {
        for (WebResource webResource : webResources) {
          // The URL is compared as literal text, not used as a regex; each duplicate entry is
          // updated and counted.
          if (WEB_RESOURCE_URL.equalsIgnoreCase(webResource.getUrl())) {
            info("Modifying rights for WebResource of url "+WEB_RESOURCE_URL+" to "+WEB_RESOURCE_RIGHTS);
            webResource.setRights(WEB_RESOURCE_RIGHTS);
            modified++;
          }
        }
        // When nothing matched, no save is made.
        if (modified > 0) {
          webResourceConf.put("webResources", webResources);
          context.saveObject(webResourceConf);
        }
      }
    }

    context.commitTransaction();
    context.decache();
  }

}
