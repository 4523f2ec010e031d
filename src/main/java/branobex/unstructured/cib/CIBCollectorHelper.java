package branobex.unstructured.cib;

import connector.common.Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.cookie.Cookie;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.connector.ConnectorException;
import branobex.connector.ExpiredPasswordException;
import branobex.integration.JsonUtil;
import branobex.object.AccessMapping;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Comment;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Rule;
import branobex.object.BranoBexObject;
import branobex.object.Target;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;
import branobex.tools.Message;

public class CIBCollectorHelper {

	private final static String RESULT = "result";

	private static final String ACCOUNTS = "accounts";

	private static final String PROVISIONING_PLAN = "ProvisioningPlan";

	public static final String CIB_IS_LOADBALANCER_ENABLED = "isLoadBalancerEnabled";

	@SuppressWarnings("all")
	private final static Log log = LogFactory.getLog(CIBCollectorHelper.class);

	private CIBCollectorHelper() {
	}

	/**
	 * Method to build the query string from the input map.
	 *
	 * @param map
	 *            Map consisting of key/value pairs
	 * @return Returns the formed string
	 */
	public static String buildStringFromOptionMap(Map<String, Object> map) {
		StringBuilder queryStrBuilder = new StringBuilder();
		// Pairs follow the map's iteration order. Keys and values are URL-encoded, so {"a": "x y"}
		// gives "a=x+y". A null key or value becomes an empty string.
		for (String key : map.keySet()) {
			if (queryStrBuilder.length() > 0) {
				queryStrBuilder.append("&");
			}
			Object value = map.get(key);
			try {
				queryStrBuilder.append(key != null ? URLEncoder.encode(key, "UTF-8") : "")
						.append("=")
						.append(value != null ? URLEncoder.encode(value.toString(), "UTF-8") : "");
			} catch (UnsupportedEncodingException e) {
				// The JDK always supports UTF-8, so this is not expected to be reached.
				throw new RuntimeException("This method requires UTF-8 encoding support", e);
			}
		}
		return queryStrBuilder.toString();
	}

	/**
	 * Method to add blockSize and pageNo to query string
	 *
	 * @param queryParam
	 * @param blockSize
	 * @param pageNo
	 */
	public static void addBlockSizeAndPageNoToQueryString(StringBuilder queryParam, int blockSize, int pageNo) {
		try {
			// Nothing is appended before startIndex, so the caller adds any leading '&'.
			queryParam.append("startIndex=" + URLEncoder.encode(String.valueOf(pageNo), "UTF-8"));
			queryParam.append("&");
			queryParam.append("count=" + URLEncoder.encode(String.valueOf(blockSize), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			log.error("Unsupported encoding exception :-" + e.getMessage());
		}
	}

	/**
	 * Method to add parameter to the query string
	 *
	 * @param queryParam
	 * @param parameter
	 * @param value
	 */
	public static void addParamToQueryString(StringBuilder queryParam, String parameter, String value) {
		try {
			// Only the value is encoded and the parameter name is appended as given. A null value
			// makes URLEncoder.encode throw.
			queryParam.append(parameter);
			queryParam.append("=");
			queryParam.append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			log.error("Unsupported encoding exception :-" + e.getMessage());
		}

	}

	/**
	 * Method to get the aggregation token. This token is sent by cloud Gateway
	 *
	 * @param cookies
	 * @return
	 */
	public static String getAggregationTokenFromCookie(List cookies) {
		String aggToken = null;
		// The list elements must be Cookie instances. The first cookie named aggCookie wins, and
		// the result is null when there is none.
		if (cookies != null && cookies.size() > 0) {
			for (int i = 0; i < cookies.size(); i++) {
				Cookie cookie = (Cookie) cookies.get(i);
				if ("aggCookie".equals(cookie.getName())) {
					aggToken = cookie.getValue();
					break;
				}
			}
		}
		return aggToken;
	}

	/**
	 * Method to validate the provided attributes.
	 *
	 * @param hostName
	 * @param port
	 * @param userName
	 * @throws Exception
	 */
	public static void validateAttribute(String hostName, String port, String userName) throws Exception {
		String nullAttribute = "";
		int portnum = 0;
		// All three arguments must be non-null. Only the first empty one, checked in the order
		// Host, Port, Username, is reported.
		if (hostName.length() == 0) {
			nullAttribute = "Host";
		} else if (port.length() == 0) {
			nullAttribute = "Port";

		} else if (userName.length() == 0) {
			nullAttribute = "Username";
		} else if (nullAttribute != null) {
			nullAttribute = null;
		}

		if (nullAttribute != null) {
			throw new GeneralException(
					"Required String attribute : " + nullAttribute + " value was null. It must have a valid value.");
		}
	}

	/**
	 * Method to get the CIB version.
	 *
	 * @param client
	 * @param appVsCibVersionMap
	 * @param appName
	 * @return
	 * @throws Exception
	 */
	public static String getCIBVersion(CIBTargetRestClient client, Map<String, String> appVsCibVersionMap,
			String appName) throws Exception {
		// Caches the gateway version per application name. A response without CloudGatewayVersion
		// caches nothing, so the next call asks again, and this call returns null.
		if (!appVsCibVersionMap.containsKey(appName)) {
			try {
				Object object = client.get("GetVersion", null, null, null, null);
				if (object != null) {
					Map resMap = (Map) object;
					if (resMap.containsKey("CloudGatewayVersion")) {
						String cibVersion = (String) resMap.get("CloudGatewayVersion");
						appVsCibVersionMap.put(appName, cibVersion);
					}
				}
			} catch (Exception e) {
				log.error("Error while retrieving CIB version ", e);
				// The error is logged and then rethrown unchanged, and nothing is cached.
				throw e;
			}
		}
		return appVsCibVersionMap.get(appName);
	}

	/**
	 * This method gets the current version of IDENTITYIQ (IIQ), and if IIQ is p1
	 * patch, to add p1 to the end.
	 *
	 * @return
	 */
	public static String getIIQVersion() {
		String IIQ_MAJOR_VERSION = "8.4";
		String IIQ_VERSION = "8.4p1";

		// IIQ_VERSION is non-empty, so "8.4p1" is always returned.
		return Util.isNotNullOrEmpty(IIQ_VERSION) ? IIQ_VERSION : IIQ_MAJOR_VERSION;
	}

	/**
	 * This method compare version of CloudGateway & IDENTITYIQ (IIQ) and throws an
	 * exception if both are not same.
	 */
	public static void compareCIBvsIIQVersion(String cibVersion, String iiqVersion) throws GeneralException {
		// The comparison ignores case, so "8.4P1" matches "8.4p1". A null cibVersion throws
		// NullPointerException.
		if (cibVersion.equalsIgnoreCase(iiqVersion)) {
			log.debug("CIB version " + cibVersion + " matches with IIQ version " + iiqVersion);
		} else {
			throw new GeneralException(
					"Cloud Gateway version " + cibVersion + " does not matches with IIQ version " + iiqVersion);
		}
	}

	/**
	 * Method to build list of targets from list of maps.
	 *
	 * @param objectsMap
	 * @return List of targets
	 */
	public static List<Target> buildTargetFromList(List<Map<String, Object>> objectsMap) {
		List<Target> targets = new ArrayList<Target>();
		// Never returns null. An empty map in the list yields a null entry, because
		// buildTargetFromMap returns null for it.
		if (!Util.isEmpty(objectsMap)) {
			for (Map object : objectsMap) {
				Target targetObj = buildTargetFromMap(object);
				targets.add(targetObj);
			}
		}

		return targets;
	}

	/**
	 * Method to build targets from each member map. The targetObjectsMap is a list
	 * of maps, with each member map having all the attributes representing a
	 * Target.
	 *
	 * @param targetObject
	 * @return
	 */
	public static Target buildTargetFromMap(Map<String, Object> targetObject) {
		// Returns null for a null or empty map. This also ends the recursion on parent below.
		Target target = null;
		if (!Util.isEmpty(targetObject)) {
			target = new Target();

			target.setNativeObjectId((String) targetObject.get("targetId"));

			target.setName((String) targetObject.get("name"));

			// Fall back to nativeObjectId when targetId is absent.
			if (Util.isNullOrEmpty(target.getNativeObjectId())) {
				target.setNativeObjectId((String) targetObject.get("nativeObjectId"));
			}
			target.setDisplayName((String) targetObject.get("targetName"));

			target.setGroupAccess(convertAccessMappings((List) targetObject.get("GroupAccess")));

			target.setAccountAccess(convertAccessMappings((List) targetObject.get("AccountAccess")));

			Map attributes = (Map) targetObject.get("attributes");
			// Add account attributes
			if (!Util.isEmpty(attributes)) {
				for (Map.Entry entry : ((Set<Map.Entry>) attributes.entrySet())) {
					target.setAttribute((String) entry.getKey(), entry.getValue());
				}
			}

			target.setUniqueNameHash((String) targetObject.get("uniqueNameHash"));
			target.setNativeOwnerId((String) targetObject.get("nativeOwnerId"));

			target.setTargetHost((String) targetObject.get("targetHost"));

			target.setTargetSource((TargetSource) targetObject.get("targetSource"));

			target.setApplication((Application) targetObject.get("application"));

			// Builds the whole parent chain recursively until a parent map is absent.
			target.setParent(buildTargetFromMap((Map) targetObject.get("parent")));

			Object targetSize = targetObject.get("targetSize");
			if (targetSize != null) {
				target.setTargetSize(Util.atol(targetSize.toString()));
			}

			Object aggregationDate = targetObject.get("lastAggregation");
			if (aggregationDate instanceof Date) {
				target.setLastAggregation((Date) aggregationDate);
			} else if (aggregationDate != null) {
				// A parse failure is only logged, and building the target continues.
				try {
					target.setLastAggregation(Util.stringToDate(aggregationDate.toString()));
				} catch (ParseException e) {
					log.error("Error while setting lastAggregation for Target: " + target.getNativeObjectId());
				}
			}

			Map extendedAttributes = (Map) targetObject.get("extendedAttributes");
			// Add extended attributes
			if (!Util.isEmpty(extendedAttributes)) {
				// Extended attributes are copied after the plain attributes, so on a shared key
				// the extended value wins.
				for (Map.Entry entry : ((Set<Map.Entry>) extendedAttributes.entrySet())) {
					target.setAttribute((String) entry.getKey(), entry.getValue());
				}
			}
		}

		return target;
	}

	/**
	 * This method deserializes the attribute maps of all the account/group
	 * attributes present in a target
	 *
	 * @param mapList AccessMapping attribute list to be converted to list of
	 *                AccessMapping objects
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static List<AccessMapping> convertAccessMappings(List<Map<String, Object>> mapList) {
		// Returns null, not an empty list, when there are no mappings.
		List<AccessMapping> mappings = null;
		if (!Util.isEmpty(mapList)) {
			mappings = new ArrayList<AccessMapping>();
			for (Map accessMap : mapList) {
				AccessMapping accessMapping = new AccessMapping();
				accessMapping.setRightsList((List) accessMap.get("rights"));
				accessMapping.setNativeIds((List) accessMap.get("nativeIds"));

				Attributes tObjAttributes = new Attributes<String, Object>();
				accessMapping.setAttributes(getTargetObjectAttributes(accessMap.get("attributes"), tObjAttributes));
				accessMapping.setId((String) accessMap.get("id"));
				accessMapping.setEffective(Util.otoi(accessMap.get("effective")));

				mappings.add(accessMapping);
			}

		}
		return mappings;
	}

	/**
	 * Copies the given attributes (a map, a list of them or a string) into
	 * tObjAttributes.
	 *
	 * @param attributes
	 * @param tObjAttributes
	 */
	@SuppressWarnings("unchecked")
	public static Attributes<String, Object> getTargetObjectAttributes(Object attributes,
			Attributes<String, Object> tObjAttributes) {
		// Later keys overwrite earlier ones. Nested lists are flattened by recursion, a bare
		// string is stored under "attributes", and any other type is ignored. The same
		// tObjAttributes instance is returned.
		if (attributes instanceof Map) {
			Map<String, Object> attrMap = ((Map<String, Object>) attributes);
			for (Map.Entry<String, Object> attr : attrMap.entrySet()) {

				tObjAttributes.put(attr.getKey(), attr.getValue());
			}
		} else if (attributes instanceof List) {
			List<Object> attrList = (List<Object>) attributes;
			for (Object attr : attrList) {
				getTargetObjectAttributes(attr, tObjAttributes);
			}
		} else if (attributes instanceof String) {
			tObjAttributes.put("attributes", attributes);
		}
		return tObjAttributes;
	}

	/**
	 * This method converts the provisioning result sent by CIB as map back to
	 * ProvisioningResult object.
	 *
	 * @param objMap
	 * @return
	 */
	public static ProvisioningResult getProvisioningResultFromMap(Map<String, Object> objMap) {
		ProvisioningResult result = new ProvisioningResult();
		String targetIntegration = (String) objMap.get("targetIntegration");
		String status = (String) objMap.get("status");
		String requestID = (String) objMap.get("requestID");
		// retryInterval must arrive as an Integer. A value of another numeric type fails this
		// cast.
		Integer retryInterval = (Integer) objMap.get("retryInterval");
		if (objMap.get("warnings") != null) {
			List warningMapList = new ArrayList();
			List warnings = new ArrayList<>();
			warningMapList = (List) objMap.get("warnings");
			for (Map warnMap : (List<Map>) warningMapList) {
				String warnMsg = (String) warnMap.get("warning_msg");
				String warnType = (String) warnMap.get("warning_type");
				// Warnings lacking either a message or a type are dropped. The type is only
				// checked, never kept.
				if (Util.isNotNullOrEmpty(warnMsg) && Util.isNotNullOrEmpty(warnType)) {
					Message msg = new Message(Message.Type.Warn, warnMsg);
					warnings.add(msg);
				}
			}
			// Warnings are set only when at least one survived filtering; the same applies to
			// errors below.
			if (!Util.isEmpty(warnings)) {
				result.setWarnings(warnings);

			}
		}

		if (objMap.get("errors") != null) {
			List errorMapList = new ArrayList();
			List errors = new ArrayList<>();
			errorMapList = (List) objMap.get("errors");
			for (Map errorMap : (List<Map>) errorMapList) {
				String errMsg = (String) errorMap.get("error_msg");
				String errType = (String) errorMap.get("error_type");
				if (Util.isNotNullOrEmpty(errMsg) && Util.isNotNullOrEmpty(errType)) {
					Message msg = new Message(Message.Type.Error, errMsg);
					errors.add(msg);
				}
			}
			if (!Util.isEmpty(errors)) {
				result.setErrors(errors);

			}
		}

		Map object = (Map) objMap.get("resourceObject");
		if (object != null) {
			ResourceObject resObject = getResourceObjectFromMap(object);
			result.setObject(resObject);
		}

		result.setTargetIntegration(targetIntegration);
		result.setStatus(status);
		result.setRequestID(requestID);
		if (retryInterval != null) {
			result.setRetryInterval(retryInterval);
		}
		return result;
	}

	/**
	 * This method builds ResourceObject from Cross Platform Response Payload Map
	 * object.
	 *
	 * @param objMap
	 * @return
	 */
	private static ResourceObject getResourceObjectFromMap(Map<String, Object> objMap) {
		ResourceObject obj = new ResourceObject();
		obj.fromMap(objMap);

		// Convert the direct permissions back to Permission objects.
		if (objMap.get("directPermissions") != null) {
			obj.setAttribute("directPermissions",
					convertListToPermission((List) objMap.get("directPermissions")));
		}

		// finalUpdate is changed only when the map carries it.
		Boolean finalUpdate = (Boolean) objMap.get("finalUpdate");
		if (finalUpdate != null) {
			obj.setFinalUpdate(finalUpdate);
		}
		return obj;
	}

	/**
	 * This method converts the Permission list from the map back to Permission
	 * Objects.
	 *
	 * @param permissions
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static List<Permission> convertListToPermission(List<Map<String, String>> permissions) {
		List _lPermissions = new ArrayList();
		for (int i = 0; i < permissions.size(); i++) {
			Map map = permissions.get(i);
			Permission per = new Permission();
			per.setTarget((String) map.get("target"));
			per.setRights((String) map.get("rights"));
			per.setAnnotation((String) map.get("annotation"));
			_lPermissions.add(per);
		}
		return _lPermissions;
	}

	/**
	 * Method to process the provisioning result received back from CIB. The
	 * provisioning result should be converted from Map object to
	 * ProvisioningResult object to update the provisioning plan.
	 *
	 * @param fullResult
	 * @param cibPlan
	 */
	@SuppressWarnings("unchecked")
	public static void processProvisioningResult(Map<String, Object> fullResult, ProvisioningPlan cibPlan) {
		try {
			Map planResult = (Map) fullResult.get(PROVISIONING_PLAN);
			List planAccountResult = (List) planResult.get(ACCOUNTS);
			if (null != planAccountResult && planAccountResult.size() > 0) {
				// Results are matched to cibPlan's account requests by position, so entry i must
				// describe account request i. Any failure, including a missing ProvisioningPlan
				// entry, is only logged, and results already set stay in place.
				for (int i = 0; i < planAccountResult.size(); i++) {
					Map accountResponse = (Map) planAccountResult.get(i);
					if (null != accountResponse) {
						// This check is to make sure we do not NPE if expected
						// result is not present for some reason
						Map accountResult = (Map) accountResponse.get(RESULT);
						if (null != accountResult) {
							// Creating provisioning result from passed map.
							ProvisioningResult provResult = getProvisioningResultFromMap(accountResult);
							cibPlan.getAccountRequests().get(i)
									.setResult(provResult);
						}
					}
				}
			}
		} catch (Exception e) {
			log.error(
					"Exception occurred while converting provisioning result from Map to ProvisioningResult object : "
							+ e.getMessage());
		}
	}

	/**
	 * Puts the Comment objects collected before sending back into the request
	 * arguments as comment lists.
	 *
	 * @param plan
	 * @param req
	 * @param commentMap
	 * @throws GeneralException
	 */
	public static void updatePlanForCommentsAfterSendingToCG(ProvisioningPlan plan, ProvisioningPlan.AbstractRequest req,
															 Map<String, Object> commentMap)
			throws GeneralException {

		if (!Util.isEmpty(commentMap)) {
			Iterator entries = commentMap.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry thisEntry = (Map.Entry) entries.next();
				String commentKey = (String) thisEntry.getKey();
				Object commentValue = thisEntry.getValue();
				req.getArguments().remove(commentKey);
				// Each saved Comment goes back as a one-element list under its original key.
				List commentList = new ArrayList();
				commentList.add((Comment) commentValue);
				req.getArguments().put(commentKey, commentList);
			}

			log.debug("Original provisioningPlan is : " + ProvisioningPlan.getLoggingPlan(plan).toXml());
		}
	}

	/**
	 * This method removes the comment object from the plan and updates it with the string comment.
	 * @param plan
	 * @param req
	 * @return
	 * @throws GeneralException
	 * @throws ConnectorException
	 */
	public static Map<String, Object> updatePlanForCommentsBeforeSendingToCG(ProvisioningPlan plan,
			ProvisioningPlan.AbstractRequest req)
					throws GeneralException, ConnectorException {
		// Never returns null. updatePlanForCommentsAfterSendingToCG later puts each saved comment
		// back into the request arguments.
		Map<String, Object> commentMap = new HashMap<String, Object>();
		Attributes attributes = req.getArguments();
		if (!Util.isEmpty(attributes)) {
			List keyList = attributes.getKeys();
			Iterator keyIterator = keyList.iterator();
			while (keyIterator.hasNext()) {
				String key = (String) keyIterator.next();
				Object value = attributes.get(key);
				// Only if attribute is collection type
				if (value instanceof Collection) {
					Iterator valueIterator = ((Collection) value).iterator();
					if (valueIterator.hasNext()) {
						// Only the first element of a collection decides whether it is a comment
						// list, and only that element is kept in commentMap.
						Object commentValue = valueIterator.next();
						// If it is a comment list
						if (commentValue instanceof Comment) {
							commentMap.put(key, commentValue);
							// Remove the Comment list
							attributes.remove(key);

							// add the string list
							attributes.put(key, commentValue.toString());
						}
					}
				}
			}
			if (commentMap.size() > 0) {
				log.debug("Modified plan is: " + ProvisioningPlan.getLoggingPlan(plan).toXml());
			}

		}
		return commentMap;
	}

	/**
	 * This method update the existing provisioning plan with the plan updated at
	 * the time of doRequest in case of CGA rar.
	 *
	 * @param plan
	 * @param cibPlan
	 */
	public static void updateProvisioningPlan(ProvisioningPlan plan, ProvisioningPlan cibPlan) {
		// The result is always replaced, even with null. The request lists are replaced only when
		// the gateway plan has them.
		plan.setResult(cibPlan.getResult());
		List cibAccountRequests = cibPlan.getAccountRequests();
		List cibObjectRequests = cibPlan.getObjectRequests();
		if (cibAccountRequests != null) {
			plan.setAccountRequests(cibAccountRequests);
		}
		if (cibObjectRequests != null) {
			plan.setObjectRequests(cibObjectRequests);
		}
	}

	/**
	 * @returns Payload Map containing the object's base64 encoded xml and its
	 *          checksum, each keyed by a type specific prefix plus the object name.
	 * @param object
	 * @return
	 * @throws GeneralException
	 */
	private static Map<String, Object> getObjectToSyncPayload(BranoBexObject object) throws GeneralException {
		// Returns null for a null object or any type other than Application, Rule or TargetSource.
		Map returnPayload = null;
		if (object instanceof Application) {
			Application appToSync = (Application) object;
			// This changes the caller's object, and it happens before toXml so the proxy is not
			// written into the payload.
			appToSync.setProxy(null);
			log.debug("Syncing Application Object data as json");
			returnPayload = putObjectInSyncPayload("App_", "Checksum_App_", object);
		} else if (object instanceof Rule) {
			log.debug("Sending Rules data as json");
			returnPayload = putObjectInSyncPayload("Rule_", "Checksum_Rule_", object);
		} else if (object instanceof TargetSource) {
			TargetSource targetSource = (TargetSource) object;
			log.debug("Syncing Target Source Object data as json");
			returnPayload = putObjectInSyncPayload("TargetSource_", "Checksum_TargetSource_",
					targetSource);
		}

		return returnPayload;
	}

	private static Map<String, Object> putObjectInSyncPayload(String objectKey, String checksumKey,
			BranoBexObject object) throws GeneralException {
		Map<String, Object> payload;
		String objName = object.getName();
		// The checksum is the modified time in milliseconds, or the created time when the object
		// was never modified. Both being null throws.
		Long modifiedDateLong = object.getModified() != null ? object.getModified().getTime()
				: object.getCreated().getTime();
		String appDataToSync = object.toXml();
		log.debug("Syncing Object data as json : Name " + objName);

		String base64encodeAppXml = Base64.getEncoder()
				.encodeToString(appDataToSync.getBytes(StandardCharsets.UTF_8));

		payload = new HashMap<>();
		// Keys are prefix plus name. An Application named "AD" gives "App_AD" and
		// "Checksum_App_AD".
		payload.put(objectKey + objName, base64encodeAppXml);
		payload.put(checksumKey + objName, modifiedDateLong.toString());
		return payload;
	}

	public static Map<String, Object> prepareSyncObjectPayloadForLoadBalancedCIB(Application targetAppObject, Application cibApp,
			TargetSource targetSource, String objectType, BranoBexContext currentContext)
			throws GeneralException {
		Map<String, Object> syncObjectPayload = new HashMap<String, Object>();

		// Adding target Application to payload
		if ((targetAppObject != null) && (targetAppObject.getAttributes().containsKey("ProxyApplication"))) {
			targetAppObject.removeAttribute("ProxyApplication");
		}
		Map targetAppObjPayload = getObjectToSyncPayload(targetAppObject);
		log.debug("Load Balanced CIB : Adding target app object to sync as json body .." + targetAppObjPayload);
		syncObjectPayload.putAll(targetAppObjPayload);

		// Adding cib Application to payload
		if (cibApp != null) {
			// The proxy is set only after the target app has been serialised, because serialising
			// an Application clears its proxy first.
			targetAppObject.setProxy(cibApp);
		}
		// A null cibApp yields a null payload, which the isEmpty check skips.
		Map cibAppObjPayload = getObjectToSyncPayload(cibApp);
		log.debug("Load Balanced CIB : Adding cib app object to sync as json body .." + cibAppObjPayload);
		if (!Util.isEmpty(cibAppObjPayload)) {
			syncObjectPayload.putAll(cibAppObjPayload);
		}

		// Adding Application Rules to payload
		List<Rule> allRules = getAllApplicationRules(targetAppObject, objectType, currentContext);
		// Rule getters may return null. Those give a null payload and are skipped. Rules with the
		// same name share keys, so the later one overwrites the earlier.
		for (BranoBexObject objectToSync : allRules) {
			Map objToSyncPayload = getObjectToSyncPayload(objectToSync);
			if (!Util.isEmpty(objToSyncPayload)) {
				log.debug("Load Balanced CIB : Adding object to sync as json body .." + objToSyncPayload);
				syncObjectPayload.putAll(objToSyncPayload);
			}
		}

		// Adding Target Source to payload
		if (targetSource != null) {
			Map targetSourceObjPayload = getObjectToSyncPayload(targetSource);
			log.debug("Load Balanced CIB : Adding target source object to sync as json body .." + targetSourceObjPayload);
			syncObjectPayload.putAll(targetSourceObjPayload);

			List<Rule> allTargetSourceRules = getAllTargetSourceRules(targetSource);
			for (BranoBexObject objectToSync : allTargetSourceRules) {
				Map objToSyncPayload = getObjectToSyncPayload(objectToSync);
				if (!Util.isEmpty(objToSyncPayload)) {
					log.debug("Load Balanced CIB : Adding object to sync as json body .." + objToSyncPayload);
					syncObjectPayload.putAll(objToSyncPayload);
				}
			}
		}
		return syncObjectPayload;

	}

	private static List<Rule> getAllApplicationRules(Application application, String objectType,
			BranoBexContext currentContext) {
		List<Rule> rules = new ArrayList<>();
		rules.add(application.getCustomizationRule());
		rules.add(application.getCorrelationRule());
		rules.add(application.getCreationRule());
		rules.add(application.getManagerCorrelationRule());
		rules.add(application.getManagedAttributeCustomizationRule());
		rules.add(application.getCustomizationRule(objectType));
		rules.add(application.getCorrelationRule(objectType));
		rules.add(application.getCreationRule(objectType));
		List rulesToBeFetchedfromDB = new ArrayList<>();
		if (!Util.isEmpty(application.getNativeRules())) {
			rulesToBeFetchedfromDB.addAll(application.getNativeRules());
		}
		if (Util.isNotNullOrEmpty(application.getAfterProvisioningRule())) {
			rulesToBeFetchedfromDB.add(application.getAfterProvisioningRule());
		}
		if (Util.isNotNullOrEmpty(application.getBeforeProvisioningRule())) {
			rulesToBeFetchedfromDB.add(application.getBeforeProvisioningRule());
		}
		if (!Util.isEmpty(application.getFormPathRules())) {
			rulesToBeFetchedfromDB.add(application.getFormPathRules());
		}

		List<Rule> ruleList = null;
		try {
			if (!Util.isEmpty(rulesToBeFetchedfromDB)) {
				// Rules referenced by name are loaded from the database. If loading fails it is
				// only logged, and the rules held directly on the application are still returned.
				ruleList = ObjectUtil.getRules(currentContext, rulesToBeFetchedfromDB);
			}
		} catch (GeneralException ge) {
			log.debug("Suppressed this exception as we are trying to get rules for sync..." + ge.getMessage());
		}
		if (!Util.isEmpty(ruleList)) {
			rules.addAll(ruleList);
		}
		return rules;
	}

	private static List<Rule> getAllTargetSourceRules(TargetSource targetSource) {
		List<Rule> rules = new ArrayList<>();
		rules.add(targetSource.getCorrelationRule());
		rules.add(targetSource.getCreationRule());
		rules.add(targetSource.getRefreshRule());
		rules.add(targetSource.getTransformationRule());
		return rules;

	}

	/**
	 * Method to check if CIB application is configured with loadbalance flag ON.
	 *
	 * @param app
	 * @return
	 */
	public static boolean isLoadBalancerEnabled(Application app) {
		return app.getBooleanAttributeValue(CIB_IS_LOADBALANCER_ENABLED);
	}

	/**
	 * This method constructs and return GeneralException object based on the error
	 * occurred in CIB rar.
	 *
	 * @param operationString
	 * @param exception
	 * @return
	 */
	public static GeneralException handleException(String operationString, Exception exception) {
		Message msg = null;
		if (log.isErrorEnabled()) {
			log.error("Error occured " + operationString);
		}
		// ConnectException is a subclass of SocketException, so it must be tested before
		// SocketException or it would get the broken-connection message.
		if (exception instanceof UnknownHostException) {
			msg = new Message("err_cloud_bridge_unknown_host");
			if (log.isErrorEnabled()) {
				log.error(msg.getLocalizedMessage(), exception);
			}
		} else if (exception instanceof ConnectException) {
			msg = new Message("err_cloud_bridge_server_unreachable");
			if (log.isErrorEnabled()) {
				log.error(msg.getLocalizedMessage(), exception);
			}
		} else if (exception instanceof SocketException) {
			msg = new Message("err_cloud_bridge_connection_broken");
			if (log.isErrorEnabled()) {
				log.error(msg.getLocalizedMessage(), exception);
			}
		} else if (exception instanceof SocketTimeoutException) {
			msg = new Message("err_cloud_bridge_not_responding");
			log.error(msg.getLocalizedMessage(), exception);
		} else {
			// Any other exception's own message becomes the Message text.
			msg = new Message(exception.getMessage());
			log.error(exception.getMessage(), exception);
		}
		return new GeneralException(msg);
	}

	/**
	 * This method verifies the exception is retryable or not based on the exception
	 * message. If it is not retryable it will throw this exception else it returns
	 * the provisioning result with retry status.
	 *
	 * @param exception
	 * @param retryErrorList
	 * @return
	 * @throws GeneralException
	 */
	public static ProvisioningResult handleRetryableException(GeneralException exception,
															  ArrayList<String> retryErrorList) throws GeneralException {
		ProvisioningResult result = null;
		// A retryable error is returned as a result with status "retry" and the message as its
		// error. Anything else is rethrown unchanged.
		if (shouldRetry(exception, retryErrorList)) {
			result = new ProvisioningResult();
			result.setStatus("retry");
			result.addError(exception.getMessage());
		} else {
			throw exception;
		}
		return result;
	}

	/**
	 * This method determines whether the CIB should return the status as retry or
	 * failed, by checking whether the exception message contains any of the given
	 * retryable errors.
	 *
	 * @param exception
	 * @param retryErrorList
	 * @return
	 */
	private static boolean shouldRetry(GeneralException exception, ArrayList<String> retryErrorList) {
		boolean bRet = false;
		String error = exception.getMessage();
		if (Util.isNotNullOrEmpty(error) && !Util.isEmpty(retryErrorList)) {
			for (String errString : retryErrorList) {
				// Case-insensitive substring match, so "Connection timed out" matches a list entry
				// "TIMED OUT". Empty entries never match.
				if (Util.isNotNullOrEmpty(errString) && error.toLowerCase().contains(errString.toLowerCase())) {
					log.debug("The error is retryable");
					bRet = true;
					break;
				}
			}
		}
		return bRet;
	}

	/**
	 * Method to build the exception for an http error received from CIB.
	 *
	 * @param exception
	 * @return
	 * @throws RuntimeException
	 */
	public static Exception throwHttpException(Exception exception) throws RuntimeException {
		log.error("Received the below exception from the IdentityIQ Cloud Gateway", exception);

		/**
		 * exception message expected would be in below format.
		 * StatusCode: "ResponseBody"
		 */
		String exceptionMessage = exception.getMessage();
		// The status code is the text before the first `: "` and the body is splited[1]. The
		// message must contain that separator, or splited[1] is out of bounds. If the separator
		// occurs again, the body ends at the second occurrence.
		String[] splited = exceptionMessage.split(": \"");
		int status = Util.otoi(splited[0].trim());
		String body = splited[1];
		String info = "";
		if (status == 400) {
			info = "Request is unparseable, syntactically incorrect or violates schema";
		} else if (status == 401) {
			info = "User name or password is not correct.";
		} else if (status == 403) {
			info = "Server does not support the requested operation";
		} else if (status == 404) {
			info = "Requested object not found";
		} else if (status == 408) {
			info = "Request Timeout";
		} else if (status == 409) {
			info = "Cannot create a duplicate record";
		} else if (status == 412) {
			info = "Failed to update resource";
		} else if (status == 413) {
			info = "Request too large. Supported limit :- {maxOperation=1000} , {maxPayload=1048576}";
		} else if (status == 500) {
			info = "Internal Server error. Please contact your system administrator";
		} else if (status == 501) {
			info = "Requested operation not supported";
		} else if (status == 503) {
			info = "Service Unavailable";
		}
		String finalInfo = info;
		log.error("Response Information :- Status=" + status + " , Description=" + finalInfo);
		Exception retObj = null;
		if (body == null) {
			retObj = new Exception(info);
		} else {
			retObj = buildExceptionObjectFromString(body);
		}

		// When the body cannot be turned into an exception, the status description is used. For a
		// status not listed above that description is empty.
		if (retObj == null) {
			retObj = new Exception(info);
		}

		return retObj;
	}

	/**
	 * This method builds exception object from the string
	 *
	 * @param exceptionString exception sent from cloud gateway in String format.
	 * @return
	 */
	private static Exception buildExceptionObjectFromString(String exceptionString) {

		Map exceptionInfoMap = splitExceptionString(exceptionString);
		String name = null;
		Object value = null;
		String exceptionType = null;
		String message = null;
		ResourceObject res = null;
		String stackTrace = null;
		Iterator entryIterator = exceptionInfoMap.entrySet().iterator();
		while (entryIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) entryIterator.next();
			name = (String) entry.getKey();
			value = entry.getValue();
			if (null != value) {
				if ("ExceptionType".equals(name)) {
					exceptionType = (String) value;
				} else if ("LocalizedMessage".equals(name)) {
					message = (String) value;
				} else if ("StackTrace".equals(name)) {
					// Unlike the other entries, this keeps the whole exception string, not the
					// extracted StackTrace value.
					stackTrace = exceptionString;
				} else if ("ResourceObject".equals(name)) {
					Map resMap = (Map) value;
					if (resMap == null) {
						res = null;
					} else {
						res = new ResourceObject(resMap);
					}
				}
			}
		}
		Exception obj = null;
		Exception retObj = null;

		try {
			// Passing false loads the class without running its static initialisers. A null or
			// unknown type throws, is caught below, and the method returns null.
			Class clazz = Class.forName(exceptionType, false, CIBCollectorHelper.class.getClassLoader());
			if (!Exception.class.isAssignableFrom(clazz)) {
				return null;
			}
			Class[] parTypes = new Class[1];
			parTypes[0] = String.class;
			// The type needs a public constructor taking one String. Without one, getConstructor
			// throws and the method returns null.
			Constructor ct = clazz.getConstructor(parTypes);
			Object[] argList = new Object[1];
			// A missing LocalizedMessage leaves the argument null, so the exception is built with
			// a null message.
			if (null != message) {
				argList[0] = new String(message);
			}
			retObj = (Exception) ct.newInstance(argList);

			// Only ExpiredPasswordException gets the parsed resource object attached, and only
			// when one was present.
			if (exceptionType.equals("branobex.connector.ExpiredPasswordException") && (res != null)) {
				ExpiredPasswordException exception = (ExpiredPasswordException) retObj;
				exception.setResourceObject(res);
			}
			log.error("Received the below exception from the IdentityIQ Cloud Gateway", retObj);
			obj = retObj;
		} catch (Exception e) {
			obj = null;
		}
		return obj;
	}

	/**
	 * This method extracts the value of the attribute attrName from the exception
	 * string. The value ends two characters before nextAttrName, or at the end of
	 * the string when nextAttrName is null.
	 *
	 * @param exceptionString
	 * @param attrName
	 * @param nextAttrName
	 * @return
	 */
	private static String extractValueFromString(String exceptionString, String attrName, String nextAttrName) {
		String value = null;
		// extract the index of the attribute
		int startIndex = exceptionString.indexOf(attrName);
		if (startIndex == -1) {
			value = null;
		} else {
			// Skips the attribute name plus one separator character. For "ExceptionType=foo,
			// LocalizedMessage=bar" the name is found at 0 and 0 + 13 + 1 = 14, so the value
			// starts at "foo".
			startIndex = startIndex + attrName.length() + 1;
			int endIndex = -1;
			if (nextAttrName != null) {
				endIndex = exceptionString.indexOf(nextAttrName);
				// Steps back over the two characters before the next name. In the example above
				// "LocalizedMessage" is at 19, so the end is 17 and the value is substring(14, 17)
				// = "foo".
				endIndex = endIndex - 2;
				// A missing next name gives indexOf -1 and an end of -3, and a next name found at
				// or before the start also ends here; both give a null value.
				if (endIndex <= startIndex) {
					value = null;
				} else {
					value = exceptionString.substring(startIndex, endIndex);
				}
			} else {
				value = exceptionString.substring(startIndex);
			}

		}
		// remove leading or trailing braces [] or {}
		if (null != value) {
			boolean removeLead = false;
			boolean removeTrail = false;
			if (value.startsWith("[") || value.startsWith("{")) {
				removeLead = true;
			}
			if ((value.endsWith("]") || value.endsWith("}"))) {
				removeTrail = true;
			}
			// Brackets are stripped only when both ends carry one. ResourceObject keeps its braces
			// because its value is parsed as JSON in splitExceptionString.
			if ((removeLead == true) && (removeTrail == true) && (!(attrName.equals("ResourceObject")))) {
				value = value.substring(removeLead ? 1 : 0, value.length() - (removeTrail ? 1 : 0));
			}
		}
		return value;
	}

	/**
	 * This method extracts the exceptionType,localizedMessage, resource & stacktrace from exception string
	 * sent by CGA.
	 *
	 * @param exceptionString
	 */
	private static Map splitExceptionString(String exceptionString) {
		String remaining = null;
		String name = null;
		String value = null;
		String nextAttrName = null;
		// Insertion order is kept, so entries are read back in the order they were extracted.
		Map exceptionInfoMap = new LinkedHashMap();
		// Drops the first and last character of the body, so the body must be at least two
		// characters long; a shorter one makes substring throw.
		remaining = exceptionString.substring(1, exceptionString.length() - 1);

		name = "ExceptionType";
		nextAttrName = "LocalizedMessage";
		value = extractValueFromString(remaining, name, nextAttrName);
		exceptionInfoMap.put(name, value);
		name = "LocalizedMessage";
		// The expected attribute order depends on the type. ExpiredPasswordException bodies carry
		// ExceptionType, LocalizedMessage, ResourceObject, StackTrace; all others skip
		// ResourceObject.
		if ("branobex.connector.ExpiredPasswordException".equals(value)) {
			// Use this on in case exception type is expiredPasswordEx
			nextAttrName = "ResourceObject";
			value = extractValueFromString(remaining, name, nextAttrName);
			exceptionInfoMap.put(name, value);
			name = "ResourceObject";
			nextAttrName = "StackTrace";
			value = extractValueFromString(remaining, name, nextAttrName);
			// ResourceObject is stored only when it was found. A parse failure is logged and
			// stores a null map, which buildExceptionObjectFromString ignores.
			if (value != null) {
				Map res = null;
				try {
					res = (Map) JsonUtil.parse(value);
				} catch (Exception e) {
					log.debug("Unable to parse the resourceObject in the exception." + e);
				}
				exceptionInfoMap.put(name, res);
			}

		} else {
			nextAttrName = "StackTrace";
			value = extractValueFromString(remaining, name, nextAttrName);
			exceptionInfoMap.put(name, value);
		}
		name = "StackTrace";
		nextAttrName = null;
		value = extractValueFromString(remaining, name, nextAttrName);
		exceptionInfoMap.put(name, value);
		return exceptionInfoMap;
	}

	/**
	 * Method to prepare the header
	 *
	 * @return
	 */
	public static Map<String, String> getHeaderMap() {
		// initialize and populate the hash map
		Map<String, String> headersMap = new HashMap<String, String>();
		// Requests are sent form-encoded, matching the query strings built by the methods above.
		headersMap.put("Content-Type", "application/x-www-form-urlencoded");
		return headersMap;
	}

}
