/*
 * Both getLinks forms build one query in queryLinks: links matching the identity and the
 * application, ordered by native identity, with an instance condition added only for the
 * three-argument form. A null instance there keeps only links without an instance, while the
 * two-argument form keeps links of every instance.
 */
package branobex.api;

import java.util.List;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Reads the accounts (links) an identity holds, as stored in the database.
 */
public class IdentityService {

    private final BranoBexContext context;

    public IdentityService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * The identity's links on the application, of any instance, ordered by
     * native identity.
     */
    public List<Link> getLinks(Identity identity, Application app) throws GeneralException {
        return queryLinks(identity, app, null, false);
    }

    /**
     * The identity's links on the application and instance; a null instance
     * matches the links that have none.
     */
    public List<Link> getLinks(Identity identity, Application app, String instance)
        throws GeneralException {
        return queryLinks(identity, app, instance, true);
    }

    private List<Link> queryLinks(Identity identity, Application app, String instance,
                                  boolean byInstance) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("identity", identity));
        qo.add(Filter.eq("application", app));
        if (byInstance)
            qo.add((instance == null) ? Filter.isnull("instance") : Filter.eq("instance", instance));
        qo.addOrdering("nativeIdentity", true);
        return context.getObjects(Link.class, qo);
    }
}
