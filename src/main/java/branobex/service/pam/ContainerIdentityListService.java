/*
 * Answers a paged list of identities for one group of one container. getGroupMembers first checks,
 * through ContainerService, that the container exists and that the group has access to it. It then
 * collects member ids from identity entitlements in getMemberIds. Finally it hands an id filter to
 * the base list service, which counts the identities and fetches them with the selected columns.
 */
package branobex.service.pam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Lists the identities that reach a PAM container through a group: the
 * identities entitled to a group that has access to the container, a page at
 * a time, with the selector's columns of each identity.
 */
public class ContainerIdentityListService extends BaseListService<BaseListServiceContext> {

    public ContainerIdentityListService(BranoBexContext context, BaseListServiceContext listServiceContext,
                                        ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
    }

    /**
     * The members of a group of a container.
     *
     * @param containerId id of the container
     * @param groupId id of the group's managed attribute
     * @throws ObjectNotFoundException when the container or group does not
     *         exist, or the group has no access to the container
     */
    public ListResult getGroupMembers(String containerId, String groupId) throws GeneralException {
        // A missing group id fails as a bad parameter before the container is loaded; the
        // ContainerService constructor raises the errors for a bad container.
        if (Util.isNullOrEmpty(groupId))
            throw new InvalidParameterException("groupId");
        ContainerService containerService = new ContainerService(context, containerId);
        ManagedAttribute group = context.getObjectById(ManagedAttribute.class, groupId);
        // A missing group and a group without access to the container give the same not-found
        // error.
        if (group == null || !containerService.hasGroupAccess(group))
            throw new ObjectNotFoundException(ManagedAttribute.class, groupId);

        List<String> memberIds = getMemberIds(group);
        // An empty id list returns an empty result with count 0, and identities are never queried.
        if (memberIds.isEmpty())
            return new ListResult(new ArrayList<Map<String, Object>>(), 0);

        QueryOptions qo = createQueryOptions();
        qo.add(Filter.in("id", memberIds));
        // The count and the results use the same options, including the id filter.
        int count = countResults(Identity.class, qo);
        return new ListResult(getResults(Identity.class, qo), count);
    }

    /**
     * Ids of the identities holding the group, each once.
     */
    private List<String> getMemberIds(ManagedAttribute group) throws GeneralException {
        // A linked set, so an identity that holds the group through several entitlements is listed
        // once, in the order it was first found.
        Set<String> ids = new LinkedHashSet<String>();
        // Without an application or a value no entitlement can match, so the group has no members.
        if (group.getApplication() == null || Util.isNullOrEmpty(group.getValue()))
            return new ArrayList<String>(ids);
        List<Filter> filters = new ArrayList<Filter>();
        filters.add(Filter.eq("application.id", group.getApplication().getId()));
        filters.add(Filter.eq("value", group.getValue()));
        // The attribute name narrows the match only when the group has one; otherwise an
        // entitlement of the application under any attribute with the same value counts.
        if (Util.isNotNullOrEmpty(group.getAttribute()))
            filters.add(Filter.eq("name", group.getAttribute()));
        Iterator<Object[]> it = context.search(IdentityEntitlement.class, new QueryOptions(Filter.and(filters)), "identity.id");
        while (it.hasNext()) {
            Object[] row = it.next();
            if (row != null && row.length > 0 && row[0] != null)
                ids.add(row[0].toString());
        }
        return new ArrayList<String>(ids);
    }
}
