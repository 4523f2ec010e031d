/*
 * Finds an identity's account by application, instance and native identity, and returns a name to
 * show for it. It queries Link objects through the context given at construction.
 */
package branobex.service;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Looks up the accounts (Links) of identities.
 */
public class LinkService {

    private final BranoBexContext context;

    public LinkService(BranoBexContext ctx) {
        this.context = ctx;
    }

    /**
     * The name to show for the account of the identity on the application
     * (and instance) with the native identity: the account's display name,
     * else its native identity; null when there is no such account.
     *
     * @param identity The owner of the account; null matches accounts of any owner.
     * @param appName Name of the application of the account.
     * @param instance Instance of the application; null matches accounts without one.
     * @param nativeIdentity The account's native identity.
     */
    public String getAccountDisplayName(Identity identity, String appName, String instance, String nativeIdentity)
            throws GeneralException {
        // Without an application or a native identity, no query is run.
        if (appName == null || nativeIdentity == null)
            return null;
        QueryOptions qo = new QueryOptions();
        if (identity != null)
            qo.add(Filter.eq("identity.id", identity.getId()));
        qo.add(Filter.eq("application.name", appName));
        qo.add(Filter.eq("nativeIdentity", nativeIdentity));
        // A null instance matches only accounts whose instance is null, not accounts of every
        // instance.
        qo.add((instance != null) ? Filter.eq("instance", instance) : Filter.isnull("instance"));
        List<Link> links = context.getObjects(Link.class, qo);
        if (links == null || links.isEmpty())
            return null;
        // When several accounts match, the first one the query returns is used; the query sets no
        // order.
        Link link = links.get(0);
        String displayName = link.getDisplayName();
        // A display name that is blank after trimming counts as missing, so "  " falls back to the
        // native identity.
        return (displayName != null && !displayName.trim().isEmpty()) ? displayName : link.getNativeIdentity();
    }
}
