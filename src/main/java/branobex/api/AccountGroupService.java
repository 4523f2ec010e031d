/*
 * Answers membership and inheritance questions for group-valued managed attributes, all through
 * one caller-owned context. Member questions query IdentityEntitlement rows matching the group's
 * application, attribute name and value; inheritance is followed through each group's inheritance
 * list held in memory.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Questions about account groups (group-valued managed attributes): who their members
 * are, and which groups a group inherits. Members are found through the identity
 * entitlements that hold the group's value for its attribute on its application.
 */
public class AccountGroupService {

    private final BranoBexContext context;

    public AccountGroupService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Filters that select the IdentityEntitlements of the group's members.
     */
    public QueryOptions getMembersQueryOptions(ManagedAttribute group) {
        // All three filters are added, so a row must match application, name and value at once.
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", group.getApplication()));
        qo.add(Filter.eq("name", group.getAttribute()));
        qo.add(Filter.eq("value", group.getValue()));
        return qo;
    }

    /**
     * How many distinct identities are members of the group.
     */
    public int getMemberCount(ManagedAttribute group) throws GeneralException {
        // One identity can hold the same group value through several entitlements; the set counts
        // it once.
        Set<Object> identities = new LinkedHashSet<Object>();
        // Projects only the identity id column, so each row is a one-element array.
        Iterator<Object[]> rows = context.search(IdentityEntitlement.class, getMembersQueryOptions(group), "identity.id");
        while (rows.hasNext()) {
            Object[] row = rows.next();
            // Skips null or empty rows and null ids, so they add nothing to the count.
            if (row != null && row.length > 0 && row[0] != null) {
                identities.add(row[0]);
            }
        }
        return identities.size();
    }

    /**
     * The group that holds the value of an attribute on an application; null when the
     * value is not a managed attribute.
     */
    public ManagedAttribute getGroup(Application application, String attribute, String value)
            throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", application));
        qo.add(Filter.eq("attribute", attribute));
        qo.add(Filter.eq("value", value));
        List<ManagedAttribute> groups = context.getObjects(ManagedAttribute.class, qo);
        // With several matches, the first one returned is used; none gives null.
        return (groups == null || groups.isEmpty()) ? null : groups.get(0);
    }

    /**
     * Every group the given group inherits, directly or through other groups, nearest
     * first. The group itself and inheritance cycles are left out.
     */
    public List<ManagedAttribute> getInheritedGroups(ManagedAttribute group) {
        // Walks the inheritance graph level by level, so nearer groups come before farther ones in
        // the result.
        Set<ManagedAttribute> found = new LinkedHashSet<ManagedAttribute>();
        List<ManagedAttribute> level = new ArrayList<ManagedAttribute>();
        level.add(group);
        while (!level.isEmpty()) {
            List<ManagedAttribute> nextLevel = new ArrayList<ManagedAttribute>();
            for (ManagedAttribute ma : level) {
                if (ma.getInheritance() == null) {
                    continue;
                }
                for (ManagedAttribute parent : ma.getInheritance()) {
                    // The found.add test records each group once and stops revisiting it, which
                    // ends cycles; for example, A inherits B and B inherits A gives just [B] when
                    // starting from A.
                    if (parent != null && !parent.equals(group) && found.add(parent)) {
                        nextLevel.add(parent);
                    }
                }
            }
            level = nextLevel;
        }
        // The group itself is never added, since the walk skips any parent equal to it.
        return new ArrayList<ManagedAttribute>(found);
    }
}
