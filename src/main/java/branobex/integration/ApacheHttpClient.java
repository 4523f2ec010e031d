/*
 * Wraps Apache HttpClient to send GET, POST, PUT, PATCH and DELETE requests, and keeps the status,
 * body and headers of the last response. setup must run first: it creates the shared
 * HttpClientContext and an HttpClientBuilder with a pooled connection manager. It may replace that
 * manager with one whose https scheme uses a custom SSL context, and it stores a Basic
 * Authorization header. Each public request method builds its request object and hands it to
 * request. That method chooses a proxy from system properties, builds a client from the reused
 * builder, adds the stored headers and timeout, and executes with the shared context so cookies
 * carry over. It then saves the body and headers for getBody and getResponseHeaders.
 */
package branobex.integration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;

import branobex.integration.ssl.BasicSSLProtocolSocketFactory;
import branobex.integration.ssl.BasicX509TrustManager;

/*
 * The class provides an implementation on top of the Apache http client
 * that serves all http based connectors. For all the types of http request,
 * the connectors can invoke a specific over-loaded methods with required
 * arguments. Along with that this class helps to setup Basic authentication
 * and sets up a proxy from the system properties.
 *
 */
public class ApacheHttpClient implements HttpClient {

	private static final String HTTP_SOCKET_TIMEOUT = "http.socket.timeout";

	public static final String ATTR_CONTENT_CHARSET = "Content-Charset";

	/**
	 * Rebuilt from builder on every call to request, so it only reflects the builder settings in
	 * force for the most recent request.
	 */
	private CloseableHttpClient _clientObj;

	/**
	 * Created in setupHTTPClient and passed to every execute call. It holds the cookie store and
	 * the per-request timeout config, so cookies set by one response are available to later
	 * requests.
	 */
	private HttpClientContext context;

	/**
	 * Configured once during setup and reused by request. Its route planner is changed per request
	 * depending on the target host and the proxy system properties.
	 */
	private HttpClientBuilder builder;

	/**
	 * Default headers that setupHttpMethod adds to every outgoing request; setup puts the Basic
	 * Authorization header here.
	 */
	private Map headMap;

	/**
	 * Timeout in milliseconds kept as a string, or null when setup received no timeout;
	 * setupHttpMethod parses it into the request config.
	 */
	private String _timeoutVal;

	// http body
	private String _body;

	// response header
	private Map responseHeaders;

	// Disable cookies if true.
	private boolean disableCookies;

	private static Log log = LogFactory.getLog(ApacheHttpClient.class);

	// static string types
	public static final String BASIC = "Basic";

	public static final String AUTHORIZATION = "Authorization";

	public static final String UTF8 = "UTF-8";

	public static final String SSL = "SSL";

	public static final String HTTPS = "https";

	public static final String COOKIE = "Cookie";

	public static final String HTTPS_PROXYHOST = "https.proxyHost";

	public static final String HTTPS_PROXYPORT = "https.proxyPort";

	public static final String HTTP_PROXYHOST = "http.proxyHost";

	public static final String HTTP_PROXYPORT = "http.proxyPort";

	public static final String NO_PROXY_HOSTS = "http.nonProxyHosts";

	/**
	 * Static, so it is parsed once from the http.nonProxyHosts system property and shared by every
	 * instance. Later changes to the property are not picked up once the list is set.
	 */
	public static List noProxyHostList = null;
	
    
    /**
     * Get the cookies
     */
    public List getCookies() {
    	// Returns null, not an empty list, both when cookies are disabled and when the context or
    	// its store has nothing. Callers must check for null.
    	List cookies = null;
        if (disableCookies)
            return cookies;
        if (context != null && context.getCookieStore() != null && context.getCookieStore().getCookies() != null)
        	cookies = context.getCookieStore().getCookies();
        return cookies;
    } 
    
    
    /**
     * Saves cookies for future use if disableCookies is false and the cookies are not null
     */
    public void addCookies(List cookies) {
        // A null or empty list leaves the current store untouched. Otherwise the context's store
        // is replaced by a new one holding only the given non-null cookies, which drops any
        // cookies it held before.
        if (!disableCookies && cookies != null && cookies.size() > 0) {
        	BasicCookieStore cookieStore = new BasicCookieStore();
        	for (int i = 0; i < cookies.size(); i++)
        		if (cookies.get(i) != null)			    			
        			cookieStore.addCookie((Cookie) cookies.get(i));
        			
        	// context is created in setupHTTPClient, so setup must have been called before cookies
        	// are added.
        	context.setCookieStore(cookieStore);
        }
    }

	/**
	 * This constructor sets up the header map and the response headers, and
	 * enables cookies.
	 */
	public ApacheHttpClient() {
		// The header map starts empty so addHeader and setupHttpMethod work before setup stores
		// any Authorization header.
		headMap = new HashMap();
		// An empty immutable map is used until the first response with headers; saveHeaders then
		// replaces it with a fresh HashMap.
		responseHeaders = Collections.emptyMap();
		disableCookies = false;
	}

	/**
	 * The setup method prepares the client for the application using this
	 * generic client (SPML Connector, QuickLink...).
	 */
	public void setup(boolean useSSL, int port, String username, String password, String timeoutInSeconds, Map options)
			throws Exception {

		try { 
			// Must run before setUpHttpsProtocol, because it creates the builder that the SSL
			// setup installs its connection manager on, and the context that requests execute
			// with.
			setupHTTPClient(timeoutInSeconds, options);
			if (useSSL) {
				setUpHttpsProtocol(port, options);
			}
			// A null username skips authentication entirely. A non-null username with a null
			// password still produces credentials of the form "name:null".
			if (username != null) {
				// enabling the user to use a preemptive authentication
				String encryptedCredentials = encryptCredentials(username, password);
				// The header value takes the form "Basic " followed by the encoded
				// "user:password". It is sent preemptively with every request through headMap.
				String basicAuth = BASIC + " " + encryptedCredentials;
				headMap.put(AUTHORIZATION, basicAuth);
			}
		} catch (Exception ex) {
			// The error is logged and rethrown unchanged, so callers see the original exception
			// type.
			if (log.isErrorEnabled()) log.error(ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Same flow as the other setup, except that the caller names the SSLContext protocol. The SSL
	 * socket factory is also built with an extra true flag.
	 */
	public void setup(boolean useSSL, int port, String username, String password, String timeoutInSeconds, Map options,String sslProtocol)
			throws Exception {

		try { 
			setupHTTPClient(timeoutInSeconds, options);
			if (useSSL) {
				setUpHttpsProtocol(port, options,sslProtocol);
			}
			if (username != null) {
				// enabling the user to use a preemptive authentication
				String encryptedCredentials = encryptCredentials(username, password);
				String basicAuth = BASIC + " " + encryptedCredentials;
				headMap.put(AUTHORIZATION, basicAuth);
			}
		} catch (Exception ex) {
			if (log.isErrorEnabled()) log.error(ex.getMessage());
			throw ex;
		}
	}	
	
	
	/**
	 * Acepts assorted input from the caller and applies those settings to the
	 * HttpClient we create and maintain inside this connector.
	 * 
	 * @param timeoutInSeconds the timeout in seconds; it is stored in
	 *            milliseconds.
	 */
	private void setupHTTPClient(String timeoutInSeconds, Map options) {

		// A new context on each setup call discards the cookies and request config collected
		// before.
		context = HttpClientContext.create();

		PoolingHttpClientConnectionManager poolingHttpClientConnectionManager = new PoolingHttpClientConnectionManager();

		//max connections for the connection pool
		int maxTotalConnections = 200;
		// The options map carries its values as strings. A missing key keeps the default of 200
		// total pooled connections, and 200 is also the fallback passed to atoi.
		if (options != null && options.containsKey("maxTotalConnections")) {
			String strMaxTotalConnections = (String)options.get("maxTotalConnections");
			maxTotalConnections = connector.common.Util.atoi(strMaxTotalConnections, 200);
		}
		poolingHttpClientConnectionManager.setMaxTotal(maxTotalConnections);

		//max connections allowed to any particular host
		int maxHostConnections = 20;
		if (options != null && options.containsKey("maxHostConnections")) {
			String strMaxHostConnections = (String)options.get("maxHostConnections");
			maxHostConnections = connector.common.Util.atoi(strMaxHostConnections, 20);
		}
		poolingHttpClientConnectionManager.setDefaultMaxPerRoute(maxHostConnections);

		//connections idle for longer than this time are closed
		long closeIdleConnections = 1000;
		if (options != null && options.containsKey("closeIdleConnections")) {
			String strCloseIdleConnections = (String)options.get("closeIdleConnections");
			// The option is given in seconds and converted here. For example, a value that atoi
			// reads as 5 gives 5000 ms, while an absent option keeps the 1000 ms default.
			closeIdleConnections = connector.common.Util.atoi(strCloseIdleConnections, 1) * 1000L;
		}
		// This closes idle connections once, at setup time, for the pool being configured.
		poolingHttpClientConnectionManager.closeIdleConnections(closeIdleConnections, TimeUnit.MILLISECONDS);

		builder = HttpClients.custom();
		builder.setConnectionManager(poolingHttpClientConnectionManager);

		//set cookie specs Standard
		if(null != options && "true".equalsIgnoreCase((String)options.get("httpCookieSpecsStandard"))){
			// Only the exact text "true", in any case, selects the STANDARD cookie spec as the
			// builder's default request config. Any other value leaves the library default.
			builder.setDefaultRequestConfig(RequestConfig.custom()
					.setCookieSpec(CookieSpecs.STANDARD).build());
		}

		if (timeoutInSeconds != null) {

			// Appending "000" turns whole seconds into milliseconds by text; for example "30"
			// becomes "30000". This assumes the input is a whole number without a fraction or
			// unit.
			_timeoutVal = timeoutInSeconds + "000";

		} else {
			_timeoutVal = timeoutInSeconds;
		}

	}

	/**
	 * This method returns a String containing the Base64 encoded username and
	 * password, used for the Basic authorization header.
	 * 
	 * @return The Base64 encoded String.
	 * @throws Exception 
	 */
	private String encryptCredentials(String name, String pass) throws Exception {

		// Credentials are joined as "name:pass" and then encoded as UTF-8 bytes, as Basic
		// authentication expects.
		String np = name + ":" + pass;

        // Encoded with the Base64 helper using DONT_BREAK_LINES, so the header value stays on a
        // single line.
        return Base64.encodeBytes(np.getBytes("UTF-8"), Base64.DONT_BREAK_LINES);
	}

	/**
	 * Registers the plain and SSL socket factories on a new connection manager.
	 * The option "trustAllCerts" controls whether all certificates are trusted.
	 */
	private void setUpHttpsProtocol(int port, Map options) throws Exception {
		try {
			// The option is compared through toString, so both a String "true" and a Boolean true
			// enable trustAllCerts.
			Object _ct = null != options ? options.get("trustAllCerts") : null;
			boolean trustAllCerts = null != _ct
					&& "true".equalsIgnoreCase(_ct.toString());

			SSLContext sslcontext = SSLContext.getInstance("SSL");

			// No key managers are supplied, so no client certificate is presented. Trust decisions
			// come only from BasicX509TrustManager, built with a null KeyStore and the
			// trustAllCerts flag.
			sslcontext.init(null,
					new TrustManager[] { new BasicX509TrustManager(
							(KeyStore) null, trustAllCerts) }, null);

			PlainConnectionSocketFactory psf = PlainConnectionSocketFactory
					.getSocketFactory();

			// The same trustAllCerts flag is passed to the socket factory as well as to the trust
			// manager.
			SSLConnectionSocketFactory secureFactory = new BasicSSLProtocolSocketFactory(
					sslcontext, trustAllCerts);

			// Both schemes must be registered. The new manager replaces the one from
			// setupHTTPClient, so plain http URLs still need a factory here.
			Registry registry = RegistryBuilder.create()
					.register("http", psf)
					.register("https", secureFactory).build();

			// Pool sizes are read again from the same options with the same 200 and 20 defaults.
			// The idle-close step from setupHTTPClient is not repeated for this manager.
			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(
					registry);
			cm.setMaxTotal(null != options && options.containsKey("maxTotalConnections") ? connector.common.Util.atoi((String) options.get("maxTotalConnections"), 200) : 200);
			cm.setDefaultMaxPerRoute(null != options && options.containsKey("maxHostConnections") ? connector.common.Util.atoi((String) options.get("maxHostConnections"), 20) : 20);

			// The builder keeps only the last connection manager set, so this one takes over from
			// the pool created in setupHTTPClient.
			this.builder.setConnectionManager(cm);

		} catch (Exception ex) {
			if (log.isErrorEnabled()) log.error(ex.getMessage());
			throw ex;
		}
	}
	
	private void setUpHttpsProtocol(int port, Map options,String sslProtocol) throws Exception {
		try {
			Object _ct = null != options ? options.get("trustAllCerts") : null;
			boolean trustAllCerts = null != _ct
					&& "true".equalsIgnoreCase(_ct.toString());

			// The protocol name comes from the caller, for example "TLSv1.2". An unknown name
			// makes getInstance throw NoSuchAlgorithmException, which is logged and rethrown.
			SSLContext sslcontext = SSLContext.getInstance(sslProtocol);

			sslcontext.init(null,
					new TrustManager[] { new BasicX509TrustManager(
							(KeyStore) null, trustAllCerts) }, null);

			PlainConnectionSocketFactory psf = PlainConnectionSocketFactory
					.getSocketFactory();

			// The extra true argument is the only difference from the two-argument overload apart
			// from the protocol name.
			SSLConnectionSocketFactory secureFactory = new BasicSSLProtocolSocketFactory(
					sslcontext, trustAllCerts,true);

			Registry registry = RegistryBuilder.create()
					.register("http", psf)
					.register("https", secureFactory).build();

			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(
					registry);
			cm.setMaxTotal(null != options && options.containsKey("maxTotalConnections") ? connector.common.Util.atoi((String) options.get("maxTotalConnections"), 200) : 200);
			cm.setDefaultMaxPerRoute(null != options && options.containsKey("maxHostConnections") ? connector.common.Util.atoi((String) options.get("maxHostConnections"), 20) : 20);

			this.builder.setConnectionManager(cm);

		} catch (Exception ex) {
			if (log.isErrorEnabled()) log.error(ex.getMessage());
			throw ex;
		}
	}	

	/**
	 * Default GET method will send Complete authentication details if already setup
	 * in the Default HTTP headers for the client.
	 * 
	 * @param url the url for the get operation.
	 * @return the statusCode of the operation.
	 * @throws Exception
	 */
	public int get(String url) throws Exception {

		HttpGet httpGet = new HttpGet(url);
		// Cookies already in the shared context are copied into a Cookie header, and the
		// BEST_MATCH spec is set on this request only.
		if( context!=null && context.getCookieStore()!=null && context.getCookieStore().getCookies()!=null){
			List cookieList = context.getCookieStore().getCookies();
			if(!connector.common.Util.isEmpty(cookieList)){
				RequestConfig localConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.BEST_MATCH).build();
				httpGet.setConfig(localConfig);
				for(int i=0; i<cookieList.size(); i++){
					if(cookieList.get(i)!=null)
						httpGet.setHeader(COOKIE, cookieList.get(i).toString());
				}
			}
		}
		return request(httpGet);

	}

	/**
	 * GET method sends custom headers in the Get operation. These custom headers
	 * can be injected by the application attaching this generic client.
	 * 
	 * @param url for the GET operation.
	 * @param headers the additional headers to be sent by the client.
	 * @return status code of the operation.
	 * @throws Exception
	 */
	public int get(String url, final Map headers) throws Exception {

		HttpGet httpGet = new HttpGet(url);

		if( context!=null && context.getCookieStore()!=null && context.getCookieStore().getCookies()!=null){
			List cookieList = context.getCookieStore().getCookies();
			if(!connector.common.Util.isEmpty(cookieList)){
				RequestConfig localConfig = RequestConfig.custom().setCookieSpec(CookieSpecs.BEST_MATCH).build();
				httpGet.setConfig(localConfig);
				for(int i=0; i<cookieList.size(); i++){
					if(cookieList.get(i)!=null)
						httpGet.setHeader(COOKIE, cookieList.get(i).toString());
				}
			}
		}

		// Caller headers are applied after the Cookie header, so a caller-supplied Cookie entry
		// replaces the one built from the store.
		if (null != headers) {
			List _localHeaders = new ArrayList();
			Iterator itr = headers.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				httpGet.setHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

		return request(httpGet);
	}

	/**
	 * Default DELETE method which removes the target resource for the url request
	 * 
	 * @param url for the DELETE operation
	 * @return status code for the DELETE operation.
	 * @throws Exception
	 */
	public int delete(String url) throws Exception {

		// Delegates with null headers and a null payload, so the request goes out without a body.
		return delete(url, null, null);
	}

	/**
	 * DELETE method for the server side, with custom headers for the client.
	 * 
	 * @param url for the DELETE operation
	 * @param headers for the DELETE operation
	 * @return statusCode for the operation.
	 * @throws Exception
	 */
	public int delete(String url, final Map headers) throws Exception {

		return delete(url, headers, null);
	}
	
	// DELETE with custom headers and an optional body
	public int delete(String url, final Map headers, String payload) throws Exception {
		
		// A custom DELETE type is used because it can carry an entity, which the standard delete
		// request type cannot.
		HttpDeleteWithPayload httpDelete = new HttpDeleteWithPayload(url);
		
		if (null != headers) {
			Iterator itr = headers.entrySet().iterator();
			Map.Entry entry = null;
			while (itr.hasNext()) {
				entry = (Map.Entry) itr.next();
				httpDelete.setHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

		// The body is attached only when the helper reports the payload as non-empty. It is
		// encoded as UTF-8.
		if(connector.common.Util.isNotNullOrEmpty(payload))
			httpDelete.setEntity(new StringEntity(payload, UTF8));

		return request(httpDelete);
	}

	/**
	 * Generic POST method that accepts server side URL and client side data to be
	 * sent to server as http post body.
	 * 
	 * @param url for the POST operation.
	 * @param postData represents the payload of data sent by client to server.
	 * @return status code for the POST operation.
	 * @throws Exception
	 */
	public int post(String url, String postData) throws Exception {
		// A null postData sends the POST without an entity. Headers come only from headMap, which
		// setupHttpMethod adds.
		HttpPost httpPost = new HttpPost(url);


		if (null != postData) {
			httpPost.setEntity(new StringEntity(postData, UTF8));

		}
		
		return request(httpPost);
	}

	/**
	 * POST method accepts server side target resource for post request and the
	 * parameters strings along with the post url. These can be injected as
	 * key,value pairs of text data for the post request.
	 * 
	 * @param url for the post request
	 * @param parameters for the post request to server
	 * @return status code for the post operation.
	 * @throws Exception
	 */
	public int post(String url, final Map parameters) throws Exception {
		// With null parameters the POST has no body. Otherwise the entries are form-encoded using
		// the default charset of UrlEncodedFormEntity. Keys and values must be Strings, or the
		// casts throw ClassCastException.
		HttpPost httpPost = new HttpPost(url);
		if (null != parameters) {
			List _parametersBody = new ArrayList();
			Iterator itr = parameters.entrySet().iterator();
			Map.Entry entry = null;
			while (itr.hasNext()) {
				entry = (Map.Entry) itr.next();
				_parametersBody.add(new BasicNameValuePair((String) entry.getKey(),
						(String) entry.getValue()));
			}

			httpPost.setEntity(new UrlEncodedFormEntity(_parametersBody));
		}

		return request(httpPost);
	}

	/**
	 * Headers and form parameters are applied by setURLEncodedRequest, which lets the headers
	 * choose the form charset.
	 */
	public int post(String url, final Map headers, final Map parameters) throws Exception {
		HttpEntityEnclosingRequestBase request = new HttpPost(url);
		setURLEncodedRequest(headers, parameters, request);
		return request(request);
	}

	/**
	 * The method represents POST operation which sends post request as String data
	 * with Custom headers parameters for the client. To be used by applications
	 * sending mostly the text data to server
	 * 
	 * 
	 * @param url for the POST request
	 * @param postData for the POST operation
	 * @param headers to be included in POST operation
	 * @return status code for the operation
	 * @throws Exception
	 */
	public int post(String url, String postData, Map headers) throws Exception {

		HttpPost httpPost = new HttpPost(url);

		if (null != postData) {
			httpPost.setEntity(new StringEntity(postData, UTF8));
		}

		if (null != headers) {
			List _localHeaders = new ArrayList();
			Iterator itr = headers.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				httpPost.setHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

		return request(httpPost);
	}

	
	// PUT with a String payload and custom headers
	public int put(String url, String payload, Map headers) throws Exception {

		HttpPut httpPut = new HttpPut(url);
		if (null != payload) {
			httpPut.setEntity(new StringEntity(payload, UTF8));
		}

		if (null != headers) {
			List _localHeaders = new ArrayList();
			Iterator itr = headers.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				httpPut.setHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

		return request(httpPut);
	}

	public int put(String url, Map headers, Map parameters) throws Exception {
		HttpEntityEnclosingRequestBase request = new HttpPut(url);
		setURLEncodedRequest(headers, parameters, request);
		return request(request);
	}

	/**
	 * Shared by the POST, PUT and PATCH overloads that take headers and form parameters. It sets
	 * the headers first, then builds a url-encoded body from the parameters.
	 */
	private void setURLEncodedRequest(Map headers, Map parameters, HttpEntityEnclosingRequestBase request) throws UnsupportedEncodingException {
		if (null != headers) {
			Set headerSet = headers.entrySet();
			for (Iterator iterator = headerSet.iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry)iterator.next();
				request.setHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

		if (null != parameters) {
			List _parametersBody = new ArrayList();

			Set parameterSet = parameters.entrySet();
			for (Iterator iterator = parameterSet.iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry)iterator.next();
				_parametersBody.add(new BasicNameValuePair((String) entry.getKey(), (String) entry.getValue()));
			}

			// The charset for encoding the form is read from the Content-Charset entry of the same
			// headers map. That entry is also sent as an ordinary header by the loop above.
			String contentCharset = null != headers ? (String) headers.get(ATTR_CONTENT_CHARSET) : null;

			// A null charset, when no headers or no Content-Charset entry is given, leaves the
			// choice to the default of UrlEncodedFormEntity. An unknown name fails with the
			// declared UnsupportedEncodingException.
			request.setEntity(new UrlEncodedFormEntity(_parametersBody, contentCharset));

		}
	}

	public int put(String url, String data) throws Exception {

		HttpPut httpPut = new HttpPut(url);
		if (null != data) {
			httpPut.setEntity(new StringEntity(data, UTF8));
		}

		return request(httpPut);
	}

	// In PATCH request, we should use HttpPatch object and not HttpPut object
	public int patch(String url, String payload, Map headers) throws Exception {

		// Uses HttpPatch so the request goes out with the PATCH method name; the body is UTF-8
		// text when a payload is given.
		HttpPatch httpPatch = new HttpPatch(url);
		if (null != payload) {
			httpPatch.setEntity(new StringEntity(payload, UTF8));
		}

		if (null != headers) {
			List _localHeaders = new ArrayList();
			Iterator itr = headers.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				httpPatch.setHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

		return request(httpPatch);
	}

	// In PATCH request, we should use HttpPatch object and not HttpPut object
	public int patch(String url, Map headers, Map parameters) throws Exception {
		HttpEntityEnclosingRequestBase request = new HttpPatch(url);
		setURLEncodedRequest(headers, parameters, request);
		return request(request);
	}


	// In PATCH request, we should use HttpPatch object and not HttpPut object
	public int patch(String url, String data) throws Exception {

		HttpPatch httpPatch = new HttpPatch(url);
		if (null != data) {
			httpPatch.setEntity(new StringEntity(data, UTF8));
		}

		return request(httpPatch);

	}

	
	/**
	 * setProxy checks for the specification of proxies in the system properties
	 * (https first, then http) and sets the proxy using DefaultProxyRoutePlanner
	 * api.
	 * 
	 * @throws Exception
	 */
	private void setProxy(HttpClientBuilder _builderObj) throws Exception {

			// The https proxy properties take priority. The http pair is used only when either
			// https property is missing. When neither pair is complete, the builder's route
			// planner is left as it was.
			if (System.getProperty(HTTPS_PROXYHOST) != null
					&& System.getProperty(HTTPS_PROXYPORT) != null) {

				// A port that is not a number makes parseInt throw NumberFormatException, which
				// request logs and rethrows.
				HttpHost proxy = new HttpHost(System.getProperty(HTTPS_PROXYHOST),
						Integer
								.parseInt(System.getProperty(HTTPS_PROXYPORT)));

				DefaultProxyRoutePlanner routePlanner = new DefaultProxyRoutePlanner(
						proxy);

				_builderObj.setRoutePlanner(routePlanner);

			} else if (System.getProperty(HTTP_PROXYHOST) != null
					&& System.getProperty(HTTP_PROXYPORT) != null) {

				HttpHost proxy = new HttpHost(System.getProperty(HTTP_PROXYHOST),
						Integer
								.parseInt(System.getProperty(HTTP_PROXYPORT)));

				DefaultProxyRoutePlanner routePlanner = new DefaultProxyRoutePlanner(
						proxy);

				_builderObj.setRoutePlanner(routePlanner);
			}

	}


	private int request(HttpUriRequest method) throws Exception {
		// 500 is returned when execute yields a null response, so the caller gets a status even
		// without a server reply.
		int status = 500;

		try {

			// System properties can be used for setting up _proxyhost list.
			if (noProxyHostList == null && System.getProperty(NO_PROXY_HOSTS) != null) {
				// The property is split on a literal "|". For example "localhost|*.example.org"
				// yields two entries. An empty property leaves the list null, so every request
				// then goes through setProxy.
				String noProxyHost = System.getProperty(NO_PROXY_HOSTS);

				if (noProxyHost != null && noProxyHost.length() > 0) {
					String[] noProxyHostArr = noProxyHost.split(Pattern.quote("|"));
					noProxyHostList = Collections.synchronizedList(new ArrayList(Arrays.asList(noProxyHostArr)));
				}
			}

			// setup the proxy
			if ( noProxyHostList!= null && noProxyHostList.size() > 0) {
				// Because the builder is reused, the planner must be set or cleared on every
				// request. For a matching host, null removes a proxy planner installed by an
				// earlier request to another host.
				boolean setProxy = checkNoProxyhost(noProxyHostList, method.getURI().getHost());
				if (setProxy)
					setProxy(builder);
				else
					builder.setRoutePlanner(null);
			} else {
				// Without a no-proxy list, every host uses the system-property proxy if one is
				// configured.
				setProxy(builder);
			}

			// A new client is built per request so that route planner changes made above take
			// effect.
			_clientObj = this.builder.build();

			// Timeout and default headers are applied just before execution, so headers added
			// after setup still reach this request.
			setupHttpMethod(method);

			// The shared context is passed so that cookies and the timeout config persist across
			// calls on this instance.
			HttpResponse response = _clientObj.execute(method, context);

			if (response != null) {
				// Body and headers are read before the finally block aborts the request, because
				// aborting releases the connection and its stream.
				status = response.getStatusLine().getStatusCode();
				saveBody(response);
				saveHeaders(response.getAllHeaders());
			}

		} catch (Exception ex) {
			if (log.isErrorEnabled()) log.error(ex.getMessage());
			throw ex;
		} finally {
			// Aborting always runs, so the connection is released whether the request succeeded,
			// failed, or was fully read.
			method.abort();
		}
		return status;
	}

	/**
	 * This method checks whether the proxy is to be used for the given host.
	 * For example if the proxy is to be bypassed for localhost, the system property can be set as 
	 * '-Dhttp.nonProxyHosts="localhost"'. Multiple hosts are separated by '|', as in
	 * '-Dhttp.nonProxyHosts="localhost|example.org|proxy.example.com"'; '*' acts as a wildcard.
	 * Returns false if the host matches one of the entries.
	 */
	private boolean checkNoProxyhost(List noProxyHostList, String host) {

		if (log.isDebugEnabled())
			log.debug("Checking for checkNoProxyhost , noProxyHostList : " + noProxyHostList + " , host " + host);
		// Defaults to true, so a host that matches no entry uses the proxy.
		boolean useProxy = true;

		if (noProxyHostList != null && !noProxyHostList.isEmpty()) {
			Iterator iter = noProxyHostList.listIterator();
			while (iter.hasNext()) {
				String skipProxyStr = (String) iter.next();
				// Each "*" becomes a character class followed by "*". For example "*.example.org"
				// becomes "[a-z A-Z 0-9 . -]*.example.org". Other characters stay regex syntax, so
				// an unescaped "." matches any character.
				if (skipProxyStr.contains("*"))
					skipProxyStr = skipProxyStr.replaceAll("\\*", "[a-z A-Z 0-9 . -]\\*");
				Pattern pattern = Pattern.compile(skipProxyStr);
				Matcher matcher = pattern.matcher(host);
				boolean patternFound = matcher.matches();
				if (patternFound) {
					useProxy = false;
					break;
				}
			}

		}

		return useProxy;
	}

	private void setupHttpMethod(HttpUriRequest method) {

		// With no timeout from setup, the context keeps its current request config and the library
		// defaults apply.
		if (_timeoutVal != null) {

			// The same millisecond value is used for both the socket read timeout and the connect
			// timeout. For example "30000" gives 30 seconds for each.
			RequestConfig requestConfig = RequestConfig.custom()
					.setSocketTimeout(Integer.parseInt(_timeoutVal))
					.setConnectTimeout(Integer.parseInt(_timeoutVal)).build();
			context.setRequestConfig(requestConfig);
		}

		//setup stores the Basic Auth in the headers, so they are added to the method
		if (null != headMap) {
			// addHeader is used rather than setHeader, so these defaults are appended alongside
			// any headers the request methods already set under the same name.
			Iterator itr = headMap.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				method.addHeader((String) entry.getKey(), (String) entry.getValue());
			}
		}

	}

	private void saveBody(HttpResponse targetResponse) throws UnsupportedEncodingException,
			IOException {

		// Cleared first so that a response without an entity leaves getBody returning null instead
		// of the previous response's body.
		_body = null;
		if (targetResponse == null || targetResponse.getEntity() == null)
			return;

		// Get the responses stream reader
		Reader reader = null;
		HttpEntity httpEntity = targetResponse.getEntity();
		if (httpEntity!= null && httpEntity.getContent() != null) {
			// The body is always decoded as UTF-8, whatever charset the response declares.
			reader = new InputStreamReader(httpEntity.getContent(), UTF8);
			if (reader != null) _body = readFullResponse(reader);
		}

		return;

	}

	private void saveHeaders(Header[] allHeaders) {

		if (null != allHeaders && allHeaders.length > 0) {

			Header header = null;
			// A fresh map per response means no headers carry over. A response without headers
			// keeps the previous map, because this branch is skipped.
			responseHeaders = new HashMap();

			for (int index = 0; index < allHeaders.length; index++) {

				header = allHeaders[index];
				// With repeated header names, the later value overwrites the earlier one, so only
				// one value per name is kept.
				responseHeaders.put(header.getName(), header.getValue());
			}

			if (log.isDebugEnabled()) log.debug("==> Headers: " + responseHeaders);
		}

	}

	private String readFullResponse(final Reader reader) throws IOException {

		// Wraps the reader only when needed. The body is read in 4096-character chunks until end
		// of stream, so the whole response is held in memory.
		BufferedReader br = (reader instanceof BufferedReader ? (BufferedReader) reader
				: new BufferedReader(reader));

		StringBuffer input = new StringBuffer();
		char[] buffer = new char[4096];

		int n;
		while ((n = br.read(buffer)) != -1)
			input.append(buffer, 0, n);

		return input.toString();
	}

	public String getBody() {
		return _body;
	}

	public Map getResponseHeaders() {
		return responseHeaders;
	}
	
	/**
	 * Recreates the map when setHeaders was given null, so addHeader never fails on a null map.
	 */
	public Map getHeaders () {
		if(null==this.headMap)
			this.headMap = new HashMap();
		return this.headMap;
	}
	
	public void setHeaders(Map headers) {
		// Stores the caller's map itself, so later changes by the caller appear in requests. This
		// replaces the stored Authorization header unless the new map contains one.
		headMap = headers;
	}
	
	public void addHeader(String name, String value) {
		this.getHeaders().put(name, value);
	}
	
	public void disableCookies () {
		disableCookies = true;
	}	

	/**
	 * DELETE request that can carry a body.
	 */
	class HttpDeleteWithPayload extends HttpEntityEnclosingRequestBase {
		/**
		 * Returning DELETE from getMethod makes the library send this entity-enclosing request
		 * with the DELETE method.
		 */
		public static final String METHOD_NAME = "DELETE";

		public String getMethod() {
			return METHOD_NAME;
		}

		/**
		 * URI.create throws IllegalArgumentException for a malformed URL, before any connection is
		 * attempted.
		 */
		public HttpDeleteWithPayload(String uri) {
			setURI(URI.create(uri));
		}
	}
}
