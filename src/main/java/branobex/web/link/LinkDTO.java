/*
 * Turns an account Link into the id, native identity and application name a page shows; the id is
 * handed to BaseDTO.
 */
package branobex.web.link;

import branobex.object.Application;
import branobex.object.Link;
import branobex.service.BaseDTO;

/**
 * An account (Link) as the pages show it: its id, the account id on the
 * application and the application's name.
 */
public class LinkDTO extends BaseDTO {

    private String nativeIdentity;

    private String applicationName;

    public LinkDTO(Link link) {
        super(link.getId());
        this.nativeIdentity = link.getNativeIdentity();
        Application app = link.getApplication();
        // A link without an application gives a null name rather than failing.
        this.applicationName = (app != null) ? app.getName() : null;
    }

    public String getNativeIdentity() {
        return nativeIdentity;
    }

    public String getApplicationName() {
        return applicationName;
    }
}
