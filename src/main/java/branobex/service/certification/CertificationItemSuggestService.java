/*
 * Collects, from one certification, the exception entitlements that belong to one application, and
 * from them builds suggest lists of entitlement names or of the values of one name. Both public
 * methods first gather the matching snapshots through getSnapshots, then merge entries into
 * case-insensitive sorted sets, then keep only entries that start with the context's query, and
 * last cut the page that the context asks for. The certification, the query, the paging and the
 * data context all come from the suggest context passed to the constructor.
 */
package branobex.service.certification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Certification;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.Permission;
import branobex.service.suggest.SuggestServiceContext;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Suggests the entitlement names and values under review in one
 * certification: those of its items' exception entitlements on an
 * application. Names and values are distinct, sorted, narrowed to those
 * starting with the query (ignoring case) and paged by the context.
 */
public class CertificationItemSuggestService {

    /**
     * Keys of the item maps returned in the ListResult; ID holds the same string as the name or
     * value of its item.
     */
    static final String ATTRIBUTE_NAME = "attributeName";
    static final String ATTRIBUTE_VALUE = "attributeValue";
    static final String DISPLAY_VALUE = "displayValue";
    static final String ID = "id";
    static final String IS_PERMISSION = "isPermission";

    /**
     * What the service reads: the suggest query and page, and the
     * certification whose items are suggested from.
     */
    public interface CertificationItemSuggestContext extends SuggestServiceContext {
        Certification getCertification();

        /** The context that reads an application given by id; the thread's current one by default. */
        default BranoBexContext getContext() {
            // Returns whatever context the factory holds for the current thread; getSnapshots
            // handles a null context by using the application string as a name.
            return BranoBexFactory.peekCurrentContext();
        }
    }

    private CertificationItemSuggestContext suggestContext;

    public CertificationItemSuggestService(CertificationItemSuggestContext suggestContext) {
        this.suggestContext = suggestContext;
    }

    /**
     * The attribute names and permission targets of the exception
     * entitlements on the application; permission targets are flagged
     * {@value #IS_PERMISSION}.
     */
    public ListResult getEntitlementNames(String application) throws GeneralException {
        // Case-insensitive sets keep only the first spelling they see, so "Group" and "group" from
        // two snapshots become one entry.
        TreeSet<String> attributeNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        TreeSet<String> permissionTargets = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (CertificationItem.EntitlementSnapshot snapshot : getSnapshots(application)) {
            // Attribute names come from the keys of the attribute map, whatever their values, so a
            // name that maps to null is still suggested.
            if (snapshot.getAttributes() != null)
                attributeNames.addAll(snapshot.getAttributes().keySet());
            for (Permission permission : Util.safeIterable(snapshot.getPermissions())) {
                if (permission.getTarget() != null)
                    permissionTargets.add(permission.getTarget());
            }
        }

        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        // Merging both sets in a third sorted set keeps one sorted, de-duplicated list of both
        // kinds of name.
        TreeSet<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        names.addAll(attributeNames);
        names.addAll(permissionTargets);
        for (String name : names) {
            if (!matchesQuery(name))
                continue;
            Map<String, Object> item = new HashMap<String, Object>();
            item.put(ATTRIBUTE_NAME, name);
            item.put(ID, name);
            // A name that is both an attribute and a permission target is treated as an attribute.
            // For example, attributes {memberOf} and targets {memberOf, share1} flag only share1.
            if (permissionTargets.contains(name) && !attributeNames.contains(name))
                item.put(IS_PERMISSION, true);
            items.add(item);
        }
        return page(items);
    }

    /**
     * The values of an attribute of the exception entitlements on the
     * application, or with isPermission the rights on a permission target.
     */
    public ListResult getEntitlementValues(String application, String name, boolean isPermission) throws GeneralException {
        TreeSet<String> values = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (CertificationItem.EntitlementSnapshot snapshot : getSnapshots(application)) {
            // For a permission, the value list is the union of the comma-separated rights of every
            // permission on that target, across all snapshots.
            if (isPermission) {
                for (Permission permission : Util.safeIterable(snapshot.getPermissions())) {
                    // The target must match exactly, case included, while the sets themselves
                    // ignore case.
                    if (name.equals(permission.getTarget()))
                        values.addAll(Util.csvToList(permission.getRights()));
                }
            } else if (snapshot.getAttributes() != null) {
                Object value = snapshot.getAttributes().get(name);
                // A multi-valued attribute adds every non-null element as its toString; a single
                // value adds its toString.
                if (value instanceof Collection) {
                    for (Object v : (Collection<?>) value) {
                        if (v != null)
                            values.add(v.toString());
                    }
                } else if (value != null) {
                    values.add(value.toString());
                }
            }
        }

        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (String value : values) {
            if (!matchesQuery(value))
                continue;
            Map<String, Object> item = new HashMap<String, Object>();
            item.put(ATTRIBUTE_VALUE, value);
            item.put(DISPLAY_VALUE, value);
            item.put(ID, value);
            items.add(item);
        }
        return page(items);
    }

    /**
     * The exception entitlements of the certification's items on the application,
     * given by id or by name.
     */
    private List<CertificationItem.EntitlementSnapshot> getSnapshots(String application) throws GeneralException {
        List<CertificationItem.EntitlementSnapshot> snapshots = new ArrayList<CertificationItem.EntitlementSnapshot>();
        Certification certification = suggestContext.getCertification();
        // With no certification, both public methods return an empty page with a count of 0.
        if (certification == null)
            return snapshots;
        BranoBexContext context = suggestContext.getContext();
        // The argument is tried as an application id first; when no application has that id, or no
        // context exists, it is compared as a name.
        Application app = (context != null) ? context.getObjectById(Application.class, application) : null;
        if (app != null)
            application = app.getName();
        for (CertificationEntity entity : Util.safeIterable(certification.getEntities())) {
            for (CertificationItem item : Util.safeIterable(entity.getItems())) {
                CertificationItem.EntitlementSnapshot snapshot = item.getExceptionEntitlements();
                // An item with no exception entitlements, or with entitlements on another
                // application, adds nothing.
                if (snapshot != null && application.equals(snapshot.getApplication()))
                    snapshots.add(snapshot);
            }
        }
        return snapshots;
    }

    private boolean matchesQuery(String s) {
        String query = suggestContext.getQuery();
        // The match is a case-insensitive prefix, so query "mem" keeps "MemberOf" but drops
        // "isMember"; a null or empty query keeps everything.
        return Util.isNullOrEmpty(query) || s.toLowerCase().startsWith(query.toLowerCase());
    }

    /**
     * The context's page of the items, with the count of all of them.
     */
    private ListResult page(List<Map<String, Object>> items) {
        // A negative start is treated as 0; a limit of 0 or less means no upper bound.
        int start = Math.max(0, suggestContext.getStart());
        int end = items.size();
        if (suggestContext.getLimit() > 0)
            end = Math.min(end, start + suggestContext.getLimit());
        // A start at or after the end gives an empty page; for example, 25 items with start 20 and
        // limit 10 give items 20 to 24, while start 30 gives none, and the count stays 25 in both
        // cases.
        List<Map<String, Object>> page = (start < end) ? new ArrayList<Map<String, Object>>(items.subList(start, end))
                                                       : new ArrayList<Map<String, Object>>();
        return new ListResult(page, items.size());
    }
}
