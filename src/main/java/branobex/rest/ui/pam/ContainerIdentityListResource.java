/*
 * Shared base for subclasses that list a PAM container's identities. It holds the container id and
 * the column key, and authorizeAndGetIdentityListService runs the checks and builds the
 * ContainerIdentityListService those subclasses query. The checks run in a fixed order: PAM must
 * be enabled, then, when a quickLink query parameter is present, the user must be allowed to
 * launch that quick link. The service is created only after both checks pass.
 */
package branobex.rest.ui.pam;

import java.util.ArrayList;
import java.util.List;

import branobex.Version;
import branobex.authorization.PamAuthorizer;
import branobex.authorization.UnauthorizedAccessException;
import branobex.object.QuickLink;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.pam.ContainerIdentityListService;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Base of the read-only resources listing the identities of a PAM container.
 * Only logged-in users reach it, and only while PAM is enabled.
 */
public class ContainerIdentityListResource extends BaseListResource {

    /** The column key used when the request names none. */
    public static final String DEFAULT_COL_KEY = "pamUiContainerIdentityList";

    /**
     * Protected, so subclasses can read the container to list.
     */
    protected String containerId;

    public ContainerIdentityListResource(BaseResource parent, String containerId) {
        super(parent);
        this.containerId = containerId;
        // A column key from the request is kept; only a missing one falls back to DEFAULT_COL_KEY,
        // so colKey is never null after construction.
        if (colKey == null)
            colKey = DEFAULT_COL_KEY;
    }

    /**
     * Check that the user may list container identities and return the list
     * service, whose rows hold the identity's id, name and display name and the
     * columns configured under the column key.
     */
    protected ContainerIdentityListService authorizeAndGetIdentityListService() throws GeneralException {
        // Inline authorizer that rejects every caller while PAM is disabled, before any quick link
        // is looked up.
        authorize(userContext -> {
            if (!Version.isPAMEnabled())
                throw new UnauthorizedAccessException(new Message("err_pam_not_enabled"));
        });
        // opened from a PAM quick link: the user must be allowed to launch it
        String quickLink = getQueryParamMap().get("quickLink");
        // Without the parameter this check is skipped and only the PAM check applies.
        if (quickLink != null)
            authorize(new PamAuthorizer(getContext().getObjectByName(QuickLink.class, quickLink), false));
        BaseListResourceColumnSelector selector = new BaseListResourceColumnSelector(colKey) {
            @Override
            public List<String> getProjectionColumns() throws GeneralException {
                // Starts from a new list holding the configured columns; name and displayName are
                // added after them.
                List<String> columns = new ArrayList<String>(super.getProjectionColumns());
                addColumnToProjectionList("name", columns);
                addColumnToProjectionList("displayName", columns);
                return columns;
            }
        };
        // The resource passes itself as the service's context, and the selector above decides the
        // projected columns.
        return new ContainerIdentityListService(getContext(), this, selector);
    }
}
