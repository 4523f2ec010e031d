/*
 * Talks to a remote gateway over REST for one target source whose application has a proxy
 * application holding the connection settings. Each operation first builds or reconfigures the
 * shared rest client through getClient. Aggregation, testing and provisioning also compare the
 * gateway version with the local one before sending anything. Aggregation returns a paging
 * iterator that replays session cookies between pages and tells the gateway to stop when closed.
 * Provisioning sends the plan and maps the reply or the failure onto a ProvisioningResult, and
 * syncing decrypts the source's configured secrets and posts its XML.
 */
package branobex.unstructured.cib;

import connector.common.Util;
import connector.common.logging.LogContext;
import connector.common.logging.Untraced;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.ConnectorException;
import branobex.integration.JsonUtil;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.Target;
import branobex.object.TargetSource;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.unstructured.AbstractTargetCollector;

/**
 * This class implements various operations requested by IdentityIQ.
 * Such as aggregation, test configuration and provisioning request coming from IdentityIQ. 
 * 
 */
public class CIBCollector extends AbstractTargetCollector {
	private static final Log log = LogFactory.getLog(CIBCollector.class);

	/**
	 * Set once in the constructor; the target application's proxy supplies the host, credentials
	 * and TLS options that getClient reads.
	 */
	private TargetSource targetSource;
	private Application targetApp;
	/**
	 * Created lazily by getClient and reused; each getClient call reconfigures this same instance.
	 */
	private CIBTargetRestClient restClient;
	/**
	 * Decided once from the proxy application; when true, every gateway call is a POST with a
	 * routing payload instead of a plain GET.
	 */
	private boolean isLoadBalancerEnabled;

	// Cloud Gateway version cached per application
	private static Map<String, String> appVsCibVersionMap;
	static {
		// Static, so cached versions are shared by every collector in the JVM; passed to
		// getCIBVersion together with the target source name.
		appVsCibVersionMap = new HashMap<String, String>();
	}
	
	public CIBCollector(TargetSource source, Application targetApplication) {
		super(source);
		this.targetSource = source;
		this.targetApp = targetApplication;
		isLoadBalancerEnabled = CIBCollectorHelper.isLoadBalancerEnabled(targetApp.getProxy());
	}

	/**
	 * Aggregate provision data inturn aggregates the data. Build iterator over
	 * the target data.
	 */
	public CloseableIterator<Target> iterate(Map<String, Object> ops) throws GeneralException {
		CIBTargetRestClient client = null;
		try {
			// The client is obtained and the version checked here, so a connection failure or
			// version mismatch fails before any iterator exists; ConnectorException is logged and
			// wrapped, and other failures are converted by the helper.
			client = getClient(targetSource.getName(), true);
			String CIBVersion = CIBCollectorHelper.getCIBVersion(client, appVsCibVersionMap, targetSource.getName());
			CIBCollectorHelper.compareCIBvsIIQVersion(CIBVersion, CIBCollectorHelper.getIIQVersion());
		} catch (ConnectorException conException) {
			if (log.isErrorEnabled()) {
				log.error("Error occured while initiating TargetAggregation " + this.targetSource.getName()
						+ " aggregation", conException);
			}
			throw new GeneralException(conException);
		} catch (Exception exception) {
			throw CIBCollectorHelper
					.handleException("while initiating TargetAggregation" + targetSource.getName() + " aggregation",
							exception);
		}

		// blockSize is a string attribute on the proxy: "100" gives pages of 100, an absent value
		// keeps 50, and a non-numeric value makes parseInt throw NumberFormatException to the
		// caller.
		String recordToRetrieve = (String) targetApp.getProxy().getAttributeValue("blockSize");
		int blockSize = 50;
		if (null != recordToRetrieve) {
			blockSize = Integer.parseInt(recordToRetrieve);
		}

		// No request is sent here; the first page is fetched on the first hasNext call.
		return new CloudBridgeTargetIterator(targetSource, ops, client, blockSize, targetApp);
	}

	/**
	 * Iterator to iterator over the target data hand handle pagination.
	 */
	protected class CloudBridgeTargetIterator implements CloseableIterator<Target> {

		/**
		 * Turned into extra query parameters by the helper, and only for the first page request.
		 */
		private Map<String, Object> options;

		/**
		 * aggInProcess becomes true once the first page held data, and it makes later page
		 * requests replay the stored cookies; aggComplete becomes true when a page is short, which
		 * stops further requests.
		 */
		private boolean aggInProcess;
		private boolean aggComplete;
		/**
		 * Read from the first cookies seen and kept unchanged afterwards.
		 */
		private String aggToken;
		private List resCookies;
		private int blockSize;
		/**
		 * Zero-based page counter, advanced after each fetch whether or not the page held data.
		 */
		private int pageNo;
		private String objectType;

		private String resourceUrl;
		/**
		 * Iterator over the current page; null before the first hasNext call and after close.
		 */
		private Iterator<Target> iterator;

		private CIBTargetRestClient restClient;
		private TargetSource targetSource;
		private boolean isLoadBalancerEnabled;

		private Application targetApp;

		public CloudBridgeTargetIterator(TargetSource targetSource, Map<String, Object> options,
				CIBTargetRestClient restClient, int blockSize, Application targetApplication) {
			super();
			this.targetSource = targetSource;
			this.options = options;
			this.restClient = restClient;
			this.blockSize = blockSize;
			this.targetApp = targetApplication;
			this.resourceUrl = "aggregateTargets";
			this.isLoadBalancerEnabled = CIBCollectorHelper.isLoadBalancerEnabled(targetApp.getProxy());
		}

		/**
		 * Loads pages lazily: a null iterator means nothing was fetched yet, and an exhausted one
		 * triggers the next page. With blockSize 50 and 120 targets, pages 0 and 1 return 50 each,
		 * page 2 returns 20 and sets aggComplete, and the next hasNext after those 20 gets null
		 * from checkForMoreData and returns false.
		 */
		public boolean hasNext() {
			boolean bReturn = false;

			// initial condition
			if (this.iterator == null) {
				this.iterator = checkForMoreData(this.pageNo);
				this.pageNo++;
				// An empty first page leaves aggInProcess false, so no cookie replay happens.
				if (this.iterator != null && iterator.hasNext()) {
					this.aggInProcess = true;
					bReturn = true;
				}
			} else if (!iterator.hasNext()) {
				this.iterator = checkForMoreData(this.pageNo);
				this.pageNo++;
				if (this.iterator != null && iterator.hasNext()) {
					bReturn = true;
				} else {
					// Clearing the flag records that the last fetch brought nothing more.
					this.aggInProcess = false;
				}
			} else {
				bReturn = true;
			}

			return bReturn;
		}

		/**
		 * Does not fetch pages itself; callers must call hasNext first, otherwise a null iterator
		 * gives NoSuchElementException.
		 */
		public Target next() {
			Target atarget = null;
			if (iterator != null) {
				atarget = iterator.next();
			}

			if (atarget == null) {
				throw new NoSuchElementException();
			}

			if (log.isDebugEnabled()) {
				log.debug("Returing record to IIQ " + atarget.getName());
			}
			return atarget;
		}

		@SuppressWarnings({ "rawtypes", "unused" })
		private Iterator<Target> checkForMoreData(int pageNo) {
			Iterator<Target> iter = null;
			Object apps = null;
			String typeToValue = null;
			StringBuilder appeded = null;

			// Once a short page has been seen, no further request is sent.
			if (this.aggComplete) {
				return iter;
			}

			// This will be true from the 2nd pass onwards
			if (this.aggInProcess) {
				// Use the cookie jar to make REST API call
				try {
					// These are the cookies captured by getIterator after the previous page.
					this.restClient.addCookies(this.resCookies);
					appeded = new StringBuilder();
					CIBCollectorHelper.addBlockSizeAndPageNoToQueryString(appeded, this.blockSize, pageNo);

					if (!isLoadBalancerEnabled) {
						apps = restClient.get(this.resourceUrl, null, null, null, appeded.toString());
					} else {
						apps = restClient.post(this.resourceUrl, null, CIBCollectorHelper.getHeaderMap(),
								CIBCollectorHelper.prepareSyncObjectPayloadForLoadBalancedCIB(targetApp,
										targetApp.getProxy(), this.targetSource, this.objectType,
										BranoBexFactory.getCurrentContext()),
								null, null, appeded.toString());
					}

				} catch (Exception e) {
					throw new RuntimeException(CIBCollectorHelper.throwHttpException(e));
				}
			} else {
				if (options != null && options.size() > 0) {
					typeToValue = CIBCollectorHelper.buildStringFromOptionMap(options);
				}
				// parameters
				appeded = new StringBuilder();
				CIBCollectorHelper.addBlockSizeAndPageNoToQueryString(appeded, this.blockSize, pageNo);

				if (typeToValue != null) {
					appeded.append("&");
					appeded.append(typeToValue);
				}
				try {
					if (!isLoadBalancerEnabled) {
						apps = restClient.get(this.resourceUrl, null, null, null, appeded.toString());
					} else {
						apps = restClient.post(this.resourceUrl, null, CIBCollectorHelper.getHeaderMap(),
								CIBCollectorHelper.prepareSyncObjectPayloadForLoadBalancedCIB(targetApp,
										targetApp.getProxy(), this.targetSource, this.objectType,
										BranoBexFactory.getCurrentContext()),
								null, null, appeded.toString());
					}
				} catch (Exception e) {
					throw new RuntimeException(CIBCollectorHelper.throwHttpException(e));
				}
			}
			// The same getIterator call updates the cookies and the completion flag for both
			// branches.
			iter = getIterator(apps);

			return iter;

		}

		/**
		 * Runs after every page request: it first captures the client's current cookies, then
		 * converts the response. A response that is not a Map yields null, which makes hasNext
		 * return false.
		 */
		private Iterator<Target> getIterator(Object objTarget) {
			Iterator<Target> iter = null;
			try {
				List cookies = this.restClient.getCookies();
				if (cookies != null) {
					this.resCookies = cookies;
					// Only the first non-null token is kept for the rest of the aggregation.
					if (this.aggToken == null) {
						this.aggToken = CIBCollectorHelper.getAggregationTokenFromCookie(cookies);
					}
				}
			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error("Unable to get cookies from the client : ", e);
				}
				throw new RuntimeException(CIBCollectorHelper.throwHttpException(e));

			}

			Map mObject = null;
			List targetList = null;
			List<Target> targets = null;

			// translate into Target
			if (objTarget != null) {
				// check for complete
				if (!(objTarget instanceof Map)) {
					log.error("Invalid getTarget response: " + objTarget);
				} else {
					mObject = (Map) objTarget;
					targetList = (List) mObject.get("data");

					if (!(targetList instanceof List)) {
						log.error("Invalid getTargets response: " + targetList);
					}
					// change the state; a response without data ends the aggregation
					if (targetList == null || targetList.size() < this.blockSize) {
						// With blockSize 50, a page of 49 marks the last page, while a page of
						// exactly 50 forces one more request that comes back short or empty.
						this.aggComplete = true;
					}

					// Targets are still built for the last page, so its items are returned before
					// hasNext reports the end.
					targets = CIBCollectorHelper.buildTargetFromList(targetList);

					// An empty list yields a null iterator rather than an empty one; hasNext
					// treats both alike.
					if (!Util.isEmpty(targets)) {
						iter = targets.iterator();
					}
				}
			}

			return iter;
		}

		@SuppressWarnings({ "unused" })
		private Object stopAggregation() {
			Object response = null;

			try {
				this.restClient.addCookies(this.resCookies);
				if (!isLoadBalancerEnabled) {
					response = restClient.get(this.resourceUrl, null, "stopAggregation", "true",
							null);
				} else {
					try {
						response = restClient.post(this.resourceUrl, null, CIBCollectorHelper.getHeaderMap(),
								CIBCollectorHelper.prepareSyncObjectPayloadForLoadBalancedCIB(targetApp,
										targetApp.getProxy(), this.targetSource, this.objectType,
										BranoBexFactory.getCurrentContext()),
								"stopAggregation", "true", null);
					} catch (GeneralException e) {
						// A GeneralException from building the payload is wrapped so that it
						// reaches the outer catch like any other failure.
						throw new RuntimeException(e);
					}
				}
			} catch (Exception exception) {
				CIBCollectorHelper.handleException("while attempting to stop aggregation", exception);
			}

			return response;
		}

		/**
		 * Always calls stopAggregation, even when hasNext was never called.
		 */
		public void close() {
			if (this.iterator != null && log.isDebugEnabled()) {
				log.debug("Closed iterator ");
			}

			// stop Aggregation
			stopAggregation();
			this.iterator = null;

		}
	}

	/**
	 * Pings the gateway after the same client setup and version check as aggregation; with a load
	 * balancer, the ping is a POST carrying a payload built for the account object type.
	 */
	public void testConfiguration() throws GeneralException {
		try {

			CIBTargetRestClient client = getClient(this.targetSource.getName(), true);
			String CIBVersion = CIBCollectorHelper.getCIBVersion(client, appVsCibVersionMap, targetSource.getName());
			CIBCollectorHelper.compareCIBvsIIQVersion(CIBVersion, CIBCollectorHelper.getIIQVersion());

			Object response = null;
			String result = null;
			if (!isLoadBalancerEnabled) {
				response = client.get("Ping", null, null, null, null);
			} else {
				log.debug("Cloud Gateway configured behind Load Balancer...");
				Map payload = CIBCollectorHelper.prepareSyncObjectPayloadForLoadBalancedCIB(targetApp,
						targetApp.getProxy(), this.targetSource, "account",
						BranoBexFactory.getCurrentContext());
				response = client.post("Ping", null, CIBCollectorHelper.getHeaderMap(), payload, null, null, null);
			}

			// The expected reply is a map whose result entry is a map with data and an optional
			// error. An error entry becomes a GeneralException, and any failure here, including a
			// missing result or data, is wrapped again by the catch below; a null response passes
			// without error.
			Map resMap = (Map) response;
			if (resMap != null) {
				Object resObj = resMap.get("result");
				Map resultMap = (Map) resObj;
				result = resultMap.get("data").toString();

				if (resultMap.get("error") != null) {
					throw new GeneralException(resultMap.get("error").toString());
				}

				log.debug("Test Connection result :- " + result);
			}
		} catch (Exception exception) {
			throw new GeneralException("Exception while ping..", exception);
		}

	}

	/**
	 * Sends the whole plan; the first request in it is the one used for the follower and comment
	 * handling.
	 */
	public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException {
		return provisionOrUpdate(plan, null);
	}

	public ProvisioningResult update(ProvisioningPlan.AbstractRequest req) throws GeneralException {
		// the request goes to the gateway in a plan of its own
		ProvisioningPlan plan = new ProvisioningPlan();
		// Anything that is not an AccountRequest is cast to ObjectRequest; the original request is
		// also passed on, so its arguments are edited in place.
		if (req instanceof ProvisioningPlan.AccountRequest) {
			plan.add((ProvisioningPlan.AccountRequest) req);
		} else {
			plan.add((ProvisioningPlan.ObjectRequest) req);
		}
		return provisionOrUpdate(plan, req);
	}

	/**
	 * Sends a plan to the gateway's provisionTarget resource. Connection failures come back as a
	 * result with status retry, and other failures go through handleRetryableException with the
	 * application's retryableErrors list.
	 */
	private ProvisioningResult provisionOrUpdate(ProvisioningPlan plan, ProvisioningPlan.AbstractRequest updateReq)
			throws GeneralException {
		String applicationName = null;
		boolean reqForProxyApp = false;
		Object response = null;
		ProvisioningResult result = null;

		if (plan != null) {
			ProvisioningPlan toBeLogged = ProvisioningPlan.getLoggingPlan(plan);
			log.debug("Provision plan is: " + toBeLogged.toXml());
		} else {
			throw new GeneralException("ProvisioningPlan is not provided");
		}

		// Only the target-source path is supported; without a target source the call fails before
		// any network access.
		if (this.targetSource != null) {
			applicationName = this.targetSource.getName();
			reqForProxyApp = true;
		} else {
			throw new UnsupportedOperationException("provision() method is not supported");
		}

		Object followers = null;
		// followersReset stays true when the request had no arguments, or when followers was
		// removed and not yet restored; the finally block uses it to put the value back after a
		// failure.
		boolean followersReset = true;
		ProvisioningPlan.AbstractRequest req = null;
		try {
			CIBTargetRestClient client = getClient(applicationName, reqForProxyApp);

			String CIBVersion = CIBCollectorHelper.getCIBVersion(client, appVsCibVersionMap, targetSource.getName());
			CIBCollectorHelper.compareCIBvsIIQVersion(CIBVersion, CIBCollectorHelper.getIIQVersion());

			// For provision, only the first request of the plan drives this method; update passes
			// its own request directly.
			if (updateReq == null) {
				List requests = plan.getAllRequests();
				Iterator it = requests.iterator();
				if (it.hasNext())
					req = (ProvisioningPlan.AbstractRequest) it.next();
				if (req == null) {
					if (log.isErrorEnabled()) {
						log.error("Invalid Provisioning Plan:" + plan.toXml());
					}
					throw new GeneralException("Invalid Provisioning Plan.");
				}
			} else {
				req = updateReq;
			}
			// Comments are adjusted on the plan before sending and restored afterwards using the
			// returned map, so this pair must bracket the post.
			Map commentMap = CIBCollectorHelper.updatePlanForCommentsBeforeSendingToCG(plan, req);
			if (!Util.isEmpty(req.getArguments())) {
				// followers is taken out of the request arguments so it is not sent; arguments
				// {followers: [...], x: 1} go out as {x: 1} and get followers back after the post.
				followers = req.getArguments().remove("followers");
				followersReset = null != followers;
			}
			String objectType = req.getType();
			String arg = null;
			String value = null;
			String nativeId = req.getNativeIdentity();
			if (null == nativeId || Util.isNullOrEmpty(nativeId)) {
				nativeId = plan.getNativeIdentity();
			}
			String resourceUrl = "provisionTarget";
			// A load-balanced gateway gets the plan as a JSON string under plan, merged with the
			// routing fields from the helper; otherwise the plan map itself is the body.
			if (isLoadBalancerEnabled) {
				Map huroPayload = CIBCollectorHelper.prepareSyncObjectPayloadForLoadBalancedCIB(targetApp,
						targetApp.getProxy(), this.targetSource, objectType, BranoBexFactory.getCurrentContext());
				Map payload = new HashMap();
				payload.put("plan", JsonUtil.toStringOrJson(plan.toMap()));
				payload.putAll(huroPayload);
				response = client.post(resourceUrl, null, CIBCollectorHelper.getHeaderMap(), payload, arg, value, null);
			} else {
				response = client.post(resourceUrl, null, null, plan.toMap(), arg, value, null);
			}
			// Restores followers on success and clears followersReset, so the finally block does
			// not put it back a second time.
			if (null != followers) {
				req.getArguments().put("followers", followers);
				followersReset = false;
			}
			CIBCollectorHelper.updatePlanForCommentsAfterSendingToCG(plan, req, commentMap);
			// reconstruct the Target object
			if (response != null && response instanceof Map) {
				if (log.isDebugEnabled()) {
					log.debug("Provisioning completed :- ");
				}

				Map fullResult = (Map) response;
				// The reply must hold a ProvisioningResult map, which the helper converts; a
				// non-map reply is treated as an error below.
				Map provResult = (Map) fullResult.get("ProvisioningResult");
				result = CIBCollectorHelper.getProvisioningResultFromMap(provResult);

				return result;
			} else {
				if (log.isErrorEnabled()) {
					log.error("Error occurred while reconstructing the Target object");
				}
				throw new GeneralException("Error occurred while reconstructing the Target object");
			}
		} catch (GeneralException exception) {
			log.error("Error occurred while executing a provisioning request", exception);
			result = CIBCollectorHelper.handleRetryableException(exception,
					 (ArrayList) (this.targetApp.getAttributeValue("retryableErrors")));
			return result;
		} catch (UnknownHostException unknownHostException) {
			if (log.isErrorEnabled()) {
				log.error("Error connecting to the Cloud Gateway" + unknownHostException);
			}
			// An unknown host or a refused connection is reported as status retry with the
			// exception message, without consulting retryableErrors.
			result = new ProvisioningResult();
			result.setStatus("retry");
			result.addError("Unknown host: " + unknownHostException.getMessage());
			return result;
		} catch (ConnectException connectException) {
			if (log.isErrorEnabled()) {
				log.error("Error connecting to the Cloud Gateway" + connectException);
			}
			result = new ProvisioningResult();
			result.setStatus("retry");
			result.addError(connectException.getMessage());
			return result;
		} catch (Exception exception) {
			if (log.isErrorEnabled()) {
				log.error("Error occurred while executing a provisioning request", exception);
			}
			// Other exceptions are first converted to GeneralException so they go through the same
			// retryable check; this is the only path that reaches the return after the finally
			// block.
			GeneralException connectorException =CIBCollectorHelper.handleException(
					"while executing a provisioning request", exception);
			result = CIBCollectorHelper.handleRetryableException(connectorException,
					 (ArrayList) (this.targetApp.getAttributeValue("retryableErrors")));
		} finally {
			// Put back the followers argument removed before sending the plan
			if (followersReset && req != null && !Util.isEmpty(req.getArguments())) {
				req.getArguments().put("followers", followers);
			}
		}
		return result;
	}

	/**
	 * Process string values on the object fetched from cloud bridge, but
	 * without the tracing aspect.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Untraced
	private <T> T processValue(T value, String name, List<String> encryptedAttrs) {

		// Recursive walk over a configuration value: strings are checked by attribute name, lists
		// and maps are changed in place element by element, and other types pass through
		// unchanged.
		Object processed;

		if (value == null) {
			processed = null;
		} else if (value instanceof String) {
			processed = processString((String) value, name, encryptedAttrs);
		} else if (value instanceof List) {
			// List elements are processed under a null name, so a bare string in a list is matched
			// only if encryptedAttrs contains null; maps inside the list are still matched by
			// their own keys.
			processed = processList((List) value, encryptedAttrs);
		} else if (value instanceof Map) {
			processed = processMap((Map<String, Object>) value, encryptedAttrs);
		} else {
			processed = value;
		}

		return (T) processed;

	}

	/**
	 * Decrypts only when the attribute name is listed. A failed decryption is logged and the
	 * stored value is kept, and in both cases the value is registered with LogContext as
	 * sensitive.
	 */
	@Untraced
	private String processString(String value, String name, List<String> encryptedAttrs) {
		if (encryptedAttrs.contains(name)) {
			try {
				value = getDecryptedAttributeValue(value);
			} catch (Throwable t) {
				log.error("Error decrypting '" + name + "' attribute value.", t);
			}
			LogContext.addSensitiveValue(value);
		}

		return value;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Untraced
	private List processList(List list, List<String> encryptedAttrs) {
		// Replaces entries by index, so the list must support set; the size is read once because
		// no entries are added.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Object value = list.get(i);
			list.set(i, processValue(value, null, encryptedAttrs));
		}
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Untraced
	private Map processMap(Map<String, Object> map, List<String> encryptedAttrs) {

		// Only existing keys are updated, so put adds no entries while the key set is being
		// iterated.
		Set<String> keys = map.keySet();
		for (String key : keys) {
			Object value = map.get(key);
			map.put(key, processValue(value, key, encryptedAttrs));
		}
		return map;
	}

	private CIBTargetRestClient getClient(String targetSourceName, boolean reqForProxyApp) throws Exception {
		if (this.restClient == null) {
			this.restClient = new CIBTargetRestClient();
		}

		Application cibApp = targetApp.getProxy();
		// The value 3 sets both TLS relaxations; it changes only for https, where the sslOpts
		// attribute is read.
		int sslOpts = 3;
		String username = (String) cibApp.getAttributeValue("userID");
		BranoBexContext context = BranoBexFactory.getCurrentContext();
		String password = context.decrypt((String) cibApp.getAttributeValue("password"));
		String timeout = (String) cibApp.getAttributeValue("timeout");
		String hostName = (String) cibApp.getAttributeValue("host");
		String port = (String) cibApp.getAttributeValue("port");

		CIBCollectorHelper.validateAttribute(hostName, port, username);

		Attributes attrList = new Attributes();
		String useHttp = (String) cibApp.getAttributeValue("useHttp");

		StringBuilder baseURL = null;
		boolean trustAllCerts = false;
		boolean allowAllHosts = false;

		if (useHttp != null && useHttp.equalsIgnoreCase("true")) {
			baseURL = new StringBuilder("http://");
		} else {
			baseURL = new StringBuilder("https://");
			// sslOpts bit 1: trust all certificates, bit 2: allow all hosts
			sslOpts = Util.otoi(cibApp.getAttributeValue("sslOpts"));

			if (null == cibApp.getAttributeValue("sslOpts") || sslOpts == 3) {// old apps or New App
																				// with sslOpts =
																				// 3
				// without sslOpts both are checked unless trustAllCerts or allowAllHosts says "true"
				trustAllCerts = sslOpts == 3;
				allowAllHosts = sslOpts == 3;
				// When the older string attributes are set, each one overrides the flag derived
				// from sslOpts on its own.
				String trustCerts = (String) cibApp.getAttributeValue("trustAllCerts");

				if (trustCerts != null) {
					trustAllCerts = "true".equalsIgnoreCase(trustCerts);
				}
				String allowAllHost = (String) cibApp.getAttributeValue("allowAllHosts");

				if (allowAllHost != null) {
					allowAllHosts = "true".equalsIgnoreCase(allowAllHost);
				}
			} else {
				// sslOpts 1 gives trustAllCerts only, 2 gives allowAllHosts only, and 0 gives
				// neither.
				trustAllCerts = 1 == (1 & sslOpts);
				allowAllHosts = 2 == (2 & sslOpts);
			}
		}

		if (hostName != null) {
			baseURL.append(hostName);
		} else {
			baseURL.append("");
		}

		if (port != null) {
			baseURL.append(":" + port);
		} else {
			baseURL.append(":");
		}

		baseURL.append("/CloudGateway/rest/");

		// Proxy requests address a per-source path; without it, the URL stops at the rest root.
		if (reqForProxyApp) {
			try {
				String appName = URLEncoder.encode(targetSourceName, "UTF-8");
				baseURL.append("TargetCollector" + "/" + appName + "/");

			} catch (UnsupportedEncodingException e) {
				// UTF-8 should always work.
				throw new RuntimeException("This method requires UTF-8 encoding support", e);
			}

		}

		attrList.put("clientCertificate", (String) cibApp.getAttributeValue("clientCertificate"));
		attrList.put("clientKeySpec", (String) cibApp.getAttributeValue("clientKeySpec"));

		attrList.put("url", baseURL.toString());
		attrList.put("username", username);
		attrList.put("password", password);
		attrList.put("timeoutInSeconds", timeout);

		attrList.put("trustAllCerts", trustAllCerts);
		attrList.put("allowAllHosts", allowAllHosts);

		String configCookieSpecs = cibApp.getStringAttributeValue("httpCookieSpecsStandard");

		// When the application leaves httpCookieSpecsStandard empty, the client is configured with
		// "true".
		String cookieSpecs = Util.isNotNullOrEmpty(configCookieSpecs) ? configCookieSpecs
				: "true";

		attrList.put("httpCookieSpecsStandard", cookieSpecs);

		// configure runs on every call and replaces the previous settings on the shared instance.
		this.restClient.configure(attrList);

		return this.restClient;
	}

	/**
	 * Unlike the other operations, this one skips the version check. It decrypts the source's
	 * configured secrets in place, posts the source as XML to the TargetDefinition resource, and
	 * parses the reply as JSON, so an unparsable body throws. Failures are logged and rethrown
	 * unchanged; success returns true.
	 */
	public boolean syncTargetSource(TargetSource targetSource) throws Exception {
		try {

			CIBTargetRestClient client = getClient(targetSource.getName(), true);

			log.debug("Syncing TargetSource Object");
			// Must run before toXml so that the XML carries decrypted values; it changes the
			// passed TargetSource itself.
			decryptSecrets(targetSource);

			String collector = targetSource.getCollector();
			String targetSourceName = targetSource.getName();

			log.debug("Syncing TargetSource : " + collector + ", TargetSource name : " + targetSourceName);

			String dataToSync = targetSource.toXml();

			// Build the URL
			String url = client.formatUrl("TargetDefinition", null, null, null, null);
			String body = client.executePost(url, dataToSync, null);

			// Parse the response to ensure success.
			JsonUtil.parse(body);

			log.info("TargetSource " + targetSourceName + " synced successfully");
		} catch (Exception e) {
			log.error("Exception occurred while syncing TargetSource " + targetSource.getName() + "  :-"
					+ e.getMessage(), e);

			throw e;

		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Untraced
	private void decryptSecrets(TargetSource targetSource) {

		// Each top-level value is processed and written back with setAttribute; nested strings are
		// matched by their own map key, not by the top-level key.
		List<String> encryptedAttrs = this.getEncryptedAttributes(targetSource);
		Attributes attrs = targetSource.getConfiguration();

		if (!Util.isEmpty(attrs)) {
			for (String key : (List<String>) attrs.getKeys()) {
				Object val = attrs.get(key);
				targetSource.setAttribute(key, processValue(val, key, encryptedAttrs));
			}
		}
	}

	/**
	 * Builds the names of attributes to decrypt from the source's encrypted attribute, given
	 * either as a comma-separated string or as a list, and always appends the fixed names from
	 * CIBCollectorConstant.
	 */
	private List<String> getEncryptedAttributes(TargetSource targetSource) {

		List<String> encrypted = null;

		Object encryptedConfig = targetSource.getAttributeValue("encrypted");
		if (encryptedConfig != null) {
			if (encryptedConfig instanceof String) {
				encrypted = branobex.tools.Util.csvToList((String) encryptedConfig);
			} else if (encryptedConfig instanceof List) {
				encrypted = (List) encryptedConfig;
			}
		}

		// An empty or missing setting still gets a fresh list, so the fixed names can be added.
		if (Util.isEmpty(encrypted)) {
			encrypted = new ArrayList<String>();
		}

		encrypted.addAll(CIBCollectorConstant.IMMUTABLE_ENCRYPTED_ATTRS);

		return encrypted;
	}
}
