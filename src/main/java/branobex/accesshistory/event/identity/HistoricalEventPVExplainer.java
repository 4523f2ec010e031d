package branobex.accesshistory.event.identity;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalPolicyViolationRemediationCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Looks up the policy violation remediation capture that explains a historical identity event.
 */
@TracingAspect.EnableTracing
public class HistoricalEventPVExplainer {     

	/**
	 * This one property name is used for both the upper-bound filter and the ordering, so they
	 * cannot drift apart.
	 */
	public static final String EFFECTIVE_DATE = "effectiveDate";
	
	@TracingAspect.EnableTracing
	public HistoricalEventPVExplainer() {
	}
	
	/**
	 * Given a HistoricalIdentityEvent, it will search for historical events which have policy violation
	 * remediation information. There are two cases;
	 * <br/>
	 * 1. EntitlementRemoved event: the entitlement information like, app id, attribute names and values will
	 *    be matched against historical pv remediation capture.
	 * <br/>
	 * 2. DetectedRoleRemove or AssignedRoleRemove: the bundle id would be found by the event detail attribute.
	 * <br/>
	 *
	 * It will return the latest prior to the event.
	 * @param ahContext The AccessHistory BranoBexContext
	 * @param event A HistoricalIdentityEvent
	 * @return HistoricalPolicyViolationRemediationCapture The pv remediation object
	 * @throws GeneralException if pv lookup fails for any reason
	 */
	@TracingAspect.EnableTracing
	public static HistoricalPolicyViolationRemediationCapture getEventPolicyViolationRemediationCapture(BranoBexContext ahContext, HistoricalIdentityEvent event) throws GeneralException {
		HistoricalPolicyViolationRemediationCapture pvRemediationCapture = null;
		// A null event yields null without touching the context.
		if ( event == null ) {
			return pvRemediationCapture;
		}
		// Event types other than entitlement or role removals are never explained and return null.
		if ( event.getEventType() == HistoricalEvent.EventType.EntitlementRemoved ) {
			pvRemediationCapture = findByEntitlementRemoved(ahContext, event);
		} else if ( event.getEventType() == HistoricalEvent.EventType.AssignedRoleRemoved ||
					event.getEventType() == HistoricalEvent.EventType.DetectedRoleRemoved ) {
			pvRemediationCapture = findByRoleRemoved(ahContext, event);
		}
		return pvRemediationCapture;
	}
	
	/**
	 * Given a Historical EntitlementRemoved event (defined as an HistoricalIdentityEvent), the method will search
	 * historical pv remediation capture and match a pv remediation if found.
	 * <br/>
	 * NOTE: the method relies on the event detail attribute.
	 *
	 * @param ahContext AccessHistory SailPointsContext
	 * @param event HistoricalEvent representing entitlement removal
	 * @return HistoricalPolicyViolationRemediationCapture The pv remediation object when found otherwise it's null
	 * @throws GeneralException if pv lookup fails for any reason
	 */
	@TracingAspect.EnableTracing
	private static HistoricalPolicyViolationRemediationCapture findByEntitlementRemoved(BranoBexContext ahContext, HistoricalIdentityEvent event) throws GeneralException {
		HistoricalPolicyViolationRemediationCapture pvRemediationCapture = null;
		QueryOptions queryOptions = QueryOptions.getInstance();
		// Try to infer the entitlement name, value and app id from event detailed json
		String detailsJsonStr = event.getEventDetailJson();
		if ( Util.isNotNullOrEmpty(detailsJsonStr) ) {
			String identityId = event.getEntityId();
			queryOptions.add(Filter.eq("certificationItemType", "PolicyViolation"));
			queryOptions.add(Filter.eq("identityId", identityId));

			// Each JSON property is looked up under its own name as the result key.
			Map<String,String> lookups = new HashMap<>();
			lookups.put("name", "name");
			lookups.put("value", "value");
			lookups.put("appId", "appId");
			Map<String,String> result = JsonHelper.findJsonProperties(detailsJsonStr, lookups);

			String attrName = result.get("name");
			String attrValue = result.get("value");
			String appId = result.get("appId");
			// All three values must be present. If any is missing, no query runs and null is
			// returned, because a partial match could select an unrelated remediation.
			if ( Util.isNotNullOrEmpty(attrName) &&
					Util.isNotNullOrEmpty(attrValue) &&
					Util.isNotNullOrEmpty(appId) ) {
				queryOptions.add(Filter.eq("entitlementsForRemediation.entitlementName", attrName));
				queryOptions.add(Filter.eq("entitlementsForRemediation.entitlementValue", attrValue));
				queryOptions.add(Filter.eq("entitlementsForRemediation.applicationId", appId));
				pvRemediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
			}
		}
		return pvRemediationCapture;
	}
	
	/**
	 * Given a HistoricalEvent assumed to be either AssignedRoleRemoved or DetectedRoleRemoved the method
	 * will search historical pv remediation capture and match pv remediation if found.
	 * <br/>
	 * NOTE: the method relies on the event detail attribute.
	 *
	 * @param ahContext AccessHistory SailPointsContext
	 * @param event HistoricalEvent representing either an assigned or detected role removal
	 * @return HistoricalPolicyViolationRemediationCapture The pv remediation object when found otherwise it's null
	 * @throws GeneralException if pv lookup fails for any reason
	 */
	@TracingAspect.EnableTracing
	private static HistoricalPolicyViolationRemediationCapture findByRoleRemoved(BranoBexContext ahContext, HistoricalIdentityEvent event) throws GeneralException {
		HistoricalPolicyViolationRemediationCapture pvRemediationCapture = null;
		QueryOptions queryOptions = QueryOptions.getInstance();
		// Try to infer the bundle id from event detailed json
		String detailsJsonStr = event.getEventDetailJson();
		String identityId = event.getEntityId();

		if ( Util.isNotNullOrEmpty(detailsJsonStr) ) {
			// For role removals, the "id" property in the event detail is taken as the bundle id.
			String bundleId = JsonHelper.findJsonProperty(detailsJsonStr, "id");
			if ( Util.isNotNullOrEmpty(bundleId) ) {
				queryOptions.add(Filter.eq("certificationItemType", "PolicyViolation"));
				queryOptions.add(Filter.eq("identityId", identityId));
				// The bundle id only has to appear among the capture's remediated bundle ids, not
				// equal the whole value.
				queryOptions.add(Filter.contains("bundleIdsForRemediation", bundleId));
				pvRemediationCapture = fetchLatest(ahContext, event.getEventDate(), queryOptions);
			}
		}
		return pvRemediationCapture;
	}
	
	/**
	 * This will execute with the queryOptions provided, search for items less than or equal to
	 * the eventDate and then return latest one.
	 * @param ahContext AccessHistory BranoBexContext
	 * @param eventDate The local date of the historical event being explained
	 * @param queryOptions The query options used as filter for lookup 
	 * @return HistoricalPolicyViolationRemediationCapture The pv remediation object or null if none found
	 * @throws GeneralException if pv search fails for any reason
	 */
	@TracingAspect.EnableTracing
	private static HistoricalPolicyViolationRemediationCapture fetchLatest(BranoBexContext ahContext, Date eventDate, QueryOptions queryOptions) throws GeneralException {
		// This adds date, ordering and limit to the caller's options, so each call needs a freshly
		// built QueryOptions.
		HistoricalPolicyViolationRemediationCapture pvRemediationCapture = null;
		// The bound is inclusive, so a capture whose effective date equals the event date still
		// counts as explaining it. Later captures are excluded because they cannot explain an
		// earlier removal.
		queryOptions.add(Filter.le(EFFECTIVE_DATE, eventDate));
		// Sort newest first so that the single row kept by the limit below is the latest capture
		// on or before the event.
		queryOptions.addOrdering(EFFECTIVE_DATE, false);
		// Only the latest match is used, so one row is enough.
		queryOptions.setResultLimit(1);
		Iterator iter = ahContext.search(HistoricalPolicyViolationRemediationCapture.class, queryOptions);
		// A null iterator is treated the same as an empty result and yields null.
		if ( iter != null ) {
			if ( iter.hasNext() ) {
				pvRemediationCapture = (HistoricalPolicyViolationRemediationCapture)iter.next();
			}
		}
		return pvRemediationCapture;
	}
}
