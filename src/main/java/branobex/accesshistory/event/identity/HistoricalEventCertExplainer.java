/*
 * Finds the certification remediation capture that explains a removal recorded in a historical
 * identity event. The public entry point branches on the event type and picks a matcher for
 * entitlement, role or account removals. Each matcher builds its own QueryOptions of equality
 * filters scoped to the event's identity and hands it to fetchLatest. fetchLatest adds the date
 * bound, the ordering and a one-row limit, then searches through the supplied context.
 */
package branobex.accesshistory.event.identity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCertificationRemediationCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Utility class that manages analyzing a Historical Event and bringing back
 * a Historical Event Certification Remediation Capture
 * @ignore
 *
 */
public class HistoricalEventCertExplainer {

    /**
     * Holds the name of the capture date property that fetchLatest filters and orders by, though
     * fetchLatest spells the name out as a literal.
     */
    public static final String EFFECTIVE_DATE = "effectiveDate";

    /**
     * Given a ahContext and a Historical Event, will return a
     * HistoricalCertificationRemediationCapture object that matches
     * what triggered the event.
     *
     * @param ahContext Access History BranoBex Context
     * @param event     HistoricalEvent
     * @return HistoricalCertificationRemediationCapture
     * @throws GeneralException
     */
    public static HistoricalCertificationRemediationCapture getEventCertificationRemediationCapture(BranoBexContext ahContext, HistoricalIdentityEvent event) throws GeneralException {
        // Stays null for a null event, for any event type not tested below, and when no query
        // finds a match.
        HistoricalCertificationRemediationCapture remediationCapture = null;
        if (null == event) {
            return remediationCapture;
        }

        if (event.getEventType() == HistoricalEvent.EventType.EntitlementRemoved) {
            remediationCapture = findByEntitlementRemoved(ahContext, event);
        } else if (event.getEventType() == HistoricalEvent.EventType.AssignedRoleRemoved ||
            event.getEventType() == HistoricalEvent.EventType.DetectedRoleRemoved) {
            // Requests two properties from the event detail JSON; the result is read back by this
            // map's keys, so renaming a key here also means changing the gets that follow.
            Map propertyRequestMap = Map.of("assignmentId", "assignmentId", "bundleId", "id");
            Map properties = JsonHelper.findJsonProperties(event.getEventDetailJson(), propertyRequestMap);
            String assignmentId = (String) properties.get("assignmentId");
            String bundleId = (String) properties.get("bundleId");

            // An assignment id wins over a bundle id because it names one specific role
            // assignment; the bundle id is only a fallback, and if both are empty nothing is
            // searched.
            if (Util.isNotNullOrEmpty(assignmentId)) {
                remediationCapture = findByBundleAssignmentId(ahContext, event, assignmentId);
            } else if(Util.isNotNullOrEmpty(bundleId)) {
                remediationCapture = findByBundle(ahContext, event, bundleId);
            }
        } else if (event.getEventType() == HistoricalEvent.EventType.AccountRemoved) {
            remediationCapture = findByAccountRemoved(ahContext, event);
        }

        return remediationCapture;
    }



    /**
     * Given a ahContext and a Historical Event, will return a
     * HistoricalCertificationRemediationCapture object that match the EntitlementRemoved event.
     *
     * @param ahContext Access History BranoBex Context
     * @param event     HistoricalEvent
     * @return HistoricalCertificationRemediationCapture
     * @throws GeneralException
     */
    private static HistoricalCertificationRemediationCapture findByEntitlementRemoved(BranoBexContext ahContext, HistoricalIdentityEvent event) throws GeneralException {

        HistoricalCertificationRemediationCapture remediationCapture = null;

        JsonNode eventDetailsNode = null;

        // First get the Event Details JSON
        try {
            // An empty or null detail string leaves eventDetailsNode null, which skips the
            // exception-type search below but still lets the later searches run.
            String detailsJsonStr = event.getEventDetailJson();
            if (Util.isNotNullOrEmpty(detailsJsonStr)) {
                eventDetailsNode = JsonHelper.getObjectMapper().readTree(detailsJsonStr);
            }
        } catch (JsonProcessingException e) {
            // Malformed JSON aborts the whole lookup with a GeneralException rather than falling
            // through to the weaker searches.
            throw new GeneralException("Error parsing event details JSON", e);
        }

        String attrName = JsonHelper.findJsonProperty(eventDetailsNode, "name");
        String attrValue = JsonHelper.findJsonProperty(eventDetailsNode, "value");
        String nativeIdentity = JsonHelper.findJsonProperty(eventDetailsNode, "nativeIdentity");
        String applicationName = JsonHelper.findJsonProperty(eventDetailsNode, "appName");
        JsonHelper.findJsonProperty(eventDetailsNode, "appId");
        // The entity id of an identity event is the identity id, and every search below filters on
        // it so captures of other identities never match.
        String identityId = event.getEntityId();

        if (null != eventDetailsNode) {
            /* First, look for Entitlement Exception type remediation capture.  If we find 1, return it.
               Since the remediation capture may be older than the event date, retrieve the latest that
               is prior to the event.

               Other notes...
               exceptionAttributeName is  the name of the attribute holding the entitlement entity
               exceptionAttributeValue is the entitlement
               exceptionNativeIdentity is the user name that has the entitlement
               exceptionApplication is the app name, like Active Directory
             */
            QueryOptions queryOptions = QueryOptions.getInstance();
            // The exception-type query needs all four values; if any is null or empty, it is
            // skipped and the Account-type search runs next.
            if (Util.isNotNullOrEmpty(attrName) &&
                Util.isNotNullOrEmpty(attrValue) &&
                Util.isNotNullOrEmpty(nativeIdentity) &&
                Util.isNotNullOrEmpty(applicationName)) {
                // Any of the three item types counts as an exception-style capture, so they are
                // OR-ed together, while the attribute, value, application, native identity and
                // identity filters are AND-ed onto it.
                queryOptions.add(Filter.or(
                    Filter.eq("certificationItemType", "Exception"),
                    Filter.eq("certificationItemType", "AccountGroupMembership"),
                    Filter.eq("certificationItemType", "DataOwner")));
                queryOptions.add(Filter.eq("exceptionAttributeName", attrName));
                queryOptions.add(Filter.eq("exceptionAttributeValue", attrValue));
                queryOptions.add(Filter.eq("exceptionApplication", applicationName));
                queryOptions.add(Filter.eq("exceptionNativeIdentity", nativeIdentity));
                queryOptions.add(Filter.eq("identityId", identityId));

                remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
            }
        }

        // If we didn't find an Exception, look for an Account type only capture.
        if (null == remediationCapture) {

            // The second search ignores the attribute and value and matches a capture taken on the
            // whole account, on the same application and native identity.
            QueryOptions queryOptions = QueryOptions.getInstance();
            queryOptions.add(Filter.eq("exceptionApplication", applicationName));
            queryOptions.add(Filter.eq("exceptionNativeIdentity", nativeIdentity));
            queryOptions.add(Filter.eq("certificationItemType", "Account"));
            queryOptions.add(Filter.eq("identityId", identityId));

            remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
        }

        if (null == remediationCapture) {
            // The third search looks inside the roleRemediationEntitlements collection of role
            // captures for a row with the same name, value, application and native identity.
            QueryOptions queryOptions = QueryOptions.getInstance();
            // Search based on the entitlements collection of the remediation capture.
            queryOptions.add(Filter.eq("roleRemediationEntitlements.entitlementName", attrName));
            queryOptions.add(Filter.eq("roleRemediationEntitlements.entitlementValue", attrValue));
            queryOptions.add(Filter.eq("roleRemediationEntitlements.application", applicationName));
            queryOptions.add(Filter.eq("roleRemediationEntitlements.nativeIdentity", nativeIdentity));
            queryOptions.add(Filter.eq("identityId", identityId));

            remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
        }

        // If we still didn't find it, look for a role in the remediation capture that
        // caused the entitlement to be granted.

        if (null == remediationCapture) {
            // The event may list the detected roles that granted the entitlement as a
            // comma-separated value, for example "RoleA,RoleB", which becomes a two-item list
            // matched with an in filter on bundleName.
            String sourceDetectedRolesCSV = JsonHelper.findJsonProperty(eventDetailsNode, "sourceDetectedRoles");

            if (Util.isNotNullOrEmpty(sourceDetectedRolesCSV)) {
                List detectedRoles = Util.csvToList(sourceDetectedRolesCSV);
                QueryOptions queryOptions = QueryOptions.getInstance();
                queryOptions.add(Filter.eq("certificationItemType", "Bundle"));
                queryOptions.add(Filter.in("bundleName", detectedRoles));
                queryOptions.add(Filter.eq("identityId", identityId));

                remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
            } else {
                // With no source roles listed, this runs the same entitlement-collection query as
                // the third search with a new QueryOptions.
                QueryOptions queryOptions = QueryOptions.getInstance();
                // Search based on the entitlements collection of the remediation capture.
                queryOptions.add(Filter.eq("roleRemediationEntitlements.entitlementName", attrName));
                queryOptions.add(Filter.eq("roleRemediationEntitlements.entitlementValue", attrValue));
                queryOptions.add(Filter.eq("roleRemediationEntitlements.application", applicationName));
                queryOptions.add(Filter.eq("roleRemediationEntitlements.nativeIdentity", nativeIdentity));
                queryOptions.add(Filter.eq("identityId", identityId));

                remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
            }
        }
        return remediationCapture;
    }

    /**
     * Returns the latest Bundle capture for the identity with this exact assignment id, or null
     * when the id is empty or nothing matches.
     */
    private static HistoricalCertificationRemediationCapture findByBundleAssignmentId(BranoBexContext ahContext, HistoricalIdentityEvent event, String bundleAssignmentId) throws GeneralException {
        HistoricalCertificationRemediationCapture remediationCapture = null;

        QueryOptions queryOptions = QueryOptions.getInstance();
        if (Util.isNotNullOrEmpty(bundleAssignmentId)) {
            queryOptions.add(Filter.eq("certificationItemType", "Bundle"));
            queryOptions.add(Filter.eq("bundleAssignmentId", bundleAssignmentId));
            queryOptions.add(Filter.eq("identityId", event.getEntityId()));

            remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
        }

        return remediationCapture;
    }

    /**
     * Matches Bundle captures by bundle id alone, so any assignment of that role to the identity
     * can supply the answer.
     */
    private static HistoricalCertificationRemediationCapture findByBundle(BranoBexContext ahContext, HistoricalIdentityEvent event, String bundleId) throws GeneralException {
        HistoricalCertificationRemediationCapture remediationCapture = null;

        QueryOptions queryOptions = QueryOptions.getInstance();
        if (Util.isNotNullOrEmpty(bundleId)) {
            queryOptions.add(Filter.eq("certificationItemType", "Bundle"));
            queryOptions.add(Filter.eq("bundleId", bundleId));
            queryOptions.add(Filter.eq("identityId", event.getEntityId()));

            remediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
        }

        return remediationCapture;
    }

    /**
     * Uses the account application and native identity from the event's own fields rather than
     * from the detail JSON.
     */
    private static HistoricalCertificationRemediationCapture findByAccountRemoved(BranoBexContext ahContext, HistoricalIdentityEvent event) throws GeneralException {
        HistoricalCertificationRemediationCapture remediationCapture = null;

        // Look for the latest Account cert capture on or before the event date.
        QueryOptions queryOptions = QueryOptions.getInstance();

        String acctAppName = event.getAcctAppName();
        String nativeId = event.getAcctNativeId();
        String identityId = event.getEntityId();

        // A null application or native id is still passed to Filter.eq; this method does not check
        // them before searching.
        queryOptions.add(Filter.eq("exceptionApplication", acctAppName));
        queryOptions.add(Filter.eq("exceptionNativeIdentity", nativeId));
        queryOptions.add(Filter.eq("certificationItemType", "Account"));
        queryOptions.add(Filter.eq("identityId", identityId));

        remediationCapture =  fetchLatest(ahContext, event.getEventDate(), queryOptions);

        return remediationCapture;
    }

    /**
     * Changes the QueryOptions it is given, so each caller creates a new one per search; reusing
     * one across the chained searches would pile up filters and date bounds.
     */
    private static HistoricalCertificationRemediationCapture fetchLatest(BranoBexContext ahContext, Date eventDate, QueryOptions queryOptions) throws GeneralException {

        HistoricalCertificationRemediationCapture remediationCapture = null;
        // The bound is inclusive, so a capture dated at the same instant as the event still counts
        // as its cause.
        queryOptions.add(Filter.le("effectiveDate", eventDate));
        // Sorting effectiveDate with false together with a one-row limit returns the newest
        // capture on or before the event: with captures on days 1, 5 and 9 and an event on day 7,
        // the bound keeps days 1 and 5 and day 5 comes back.
        queryOptions.addOrdering("effectiveDate", false);
        queryOptions.setResultLimit(1);

        Iterator iter = ahContext.search(HistoricalCertificationRemediationCapture.class, queryOptions);
        // Guards against a null iterator from the search as well as an empty one; either case
        // returns null.
        if (null != iter && iter.hasNext()) {
            remediationCapture = (HistoricalCertificationRemediationCapture) iter.next();
        }
        return remediationCapture;
    }
}
