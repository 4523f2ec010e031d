/*
 * Holds one item of an access request, checking its id at construction and building its
 * provisioning target lazily. The constructor reads the "id" entry and stores it trimmed.
 * Subclasses supply initializeProvisioningTarget, which getProvisioningTarget calls and then
 * caches.
 */
package branobex.web.accessrequest;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.ProvisioningTarget;
import branobex.tools.GeneralException;

/**
 * One item of an access request, as the request page sends it: a map with
 * at least the "id" of the requested object. Each kind of item builds the
 * provisioning target that names what is requested.
 */
public abstract class RequestedAccessItem {

    /**
     * Key of the requested object's id in the item map.
     */
    public static final String ATT_ID = "id";

    private final String id;

    /**
     * Null until the first getProvisioningTarget call; if a subclass builds null, the next call
     * tries again.
     */
    private ProvisioningTarget provisioningTarget;

    public RequestedAccessItem(Map<String, Object> item) throws GeneralException {
        Object value = (item != null) ? item.get(ATT_ID) : null;
        // A null map, a missing id and an id that is blank after trimming are all rejected.
        // toString lets a non-string id pass, so a map value of " 42 " is stored as "42".
        if (value == null || value.toString().trim().isEmpty())
            throw new GeneralException("The requested item has no id");
        this.id = value.toString().trim();
    }

    /**
     * The id of the requested object.
     */
    public String getId() {
        return id;
    }

    /**
     * The provisioning target of the item, built on first use.
     */
    public ProvisioningTarget getProvisioningTarget(BranoBexContext ctx) throws GeneralException {
        // Only the ctx of the first call is used to build; later calls ignore their ctx and return
        // the cached target.
        if (provisioningTarget == null)
            provisioningTarget = initializeProvisioningTarget(ctx);
        return provisioningTarget;
    }

    /**
     * Build the provisioning target that names the requested object.
     */
    protected abstract ProvisioningTarget initializeProvisioningTarget(BranoBexContext ctx) throws GeneralException;
}
