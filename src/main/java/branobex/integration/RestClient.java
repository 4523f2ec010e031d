package branobex.integration;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Simple REST client that talks JSON to a server over HTTP(S).
 *
 * The map of arguments given to the constructor or to configure() must
 * contain the base URL and may contain a username, a password and a
 * timeout in seconds.
 *
 * If the caller needs to pass extra headers, use the
 * addHeader( String key, String val) method and then do the rest
 * of the request.
 * 
 */
public class RestClient {

	public static final String ARG_URL = "url";
	public static final String ARG_USERNAME = "username";
	public static final String ARG_PASSWORD = "password";
	public static final String ARG_TIMEOUT = "timeoutInSeconds";
	public static final String NATIVE_ID = "nativeId";
	
	
	private static Log log = LogFactory.getLog(RestClient.class);
	
	protected String _baseUrl;
	protected HttpClient _client;
	protected StringBuffer _builder;
	
	
	public RestClient() {}
	
	
	/**
	 * Construct the server.  The map of arguments needs to contain the base
	 * URL connect to and an optional username and password.  To connect anonymously,
	 * do not pass in username and password.
	 */
	public RestClient(Map args) throws Exception {
		// With null args nothing is set up, so configure must be called before any request or
		// addHeader.
		if ( args != null ) {
			configure(args);
		}
	}
	
	/**
	 * This method is here in case you don't want to use the constructor to set up the
	 * RestClient.  This sequence of statements is more or less:
	 * 
	 * RestClient rc = (RestClient)Class.forName("branobex.integration.RestClient").newInstance();
	 * rc.configure(args);
	 * 
	 */
	public void configure(Map args) throws Exception {
		if ( args == null ) throw new Exception("Missing argumenets");
		_baseUrl = getString(args,ARG_URL);
		if ( _baseUrl == null ) throw new Exception("Missing base URL");
		// Calling configure again replaces the HTTP client, which drops any headers added earlier.
		_builder = new StringBuffer();
		
		_client = new ApacheHttpClient();
		
		String username = getString(args,ARG_USERNAME);
		String password = getString(args,ARG_PASSWORD);
		String timeoutInSeconds = getString(args,ARG_TIMEOUT);
		
		// The whole argument map is also handed to the HTTP client along with the values read from
		// it.
		_client.setup(checkHttpsUrl(_baseUrl), 
					  getPort(_baseUrl), 
					  username, 
					  password, 
					  timeoutInSeconds, 
					  args);
	}
	
	public void addHeader(String name, String value) {
		_client.addHeader(name, value);
	}
	
	/**
	 * Values are converted with toString(), so a timeout may be given as a number or a string.
	 * Absent keys give null.
	 */
	private String getString(Map m, String key) {
		String val = null;
		if ( m != null ) {
			Object v = m.get(key);
			if ( v != null )
				val = v.toString();
		}
		return val;
	}
	
	private boolean checkHttpsUrl(String url) {
		// Only an all-lowercase or all-uppercase scheme counts as HTTPS.
		return url.startsWith("https") || url.startsWith("HTTPS");
	}
	
	/**
	 * Port from the URL, or the default port for its scheme when none is given.
	 */
	private int getPort(String url) throws MalformedURLException {
		// A malformed base URL throws here, so configure fails before the HTTP client is set up.
		URL checkurl = new URL(url);
		int port = checkurl.getPort();
		if ( port < 0 ) {
			if ( checkHttpsUrl(url) ) {
				port = 443;
			}
			else
				port = 80;
		}
		log.debug("Port "+port);
		return port;
	}

	private String formatUrl(String resource, String identity, String arg1, String value1) {
		// The buffer is shared by every call on this client and is cleared before each URL is
		// built. Calls from several threads on one client would mix their URLs, so keep one client
		// per thread.
		_builder.setLength(0);
		if ( _baseUrl != null )
			_builder.append(_baseUrl);
		if ( !_baseUrl.endsWith("/") )
		    _builder.append("/");
		_builder.append(resource);
		if ( identity != null ) {
			_builder.append("/");
			try {
				_builder.append(URLEncoder.encode(identity,"UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				log.info("Using native encoding as UTF-8 is not supported ");
				_builder.append(URLEncoder.encode(identity));
			}
		}
		// The query is added only when both arg and value are non-null, and at most one pair is
		// supported.
		if ( arg1 != null && value1 != null ) {
			_builder.append("?");
			_builder.append(arg1);
			_builder.append("=");
			try {
			   _builder.append(URLEncoder.encode(value1,"UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				log.info("Using native encoding as UTF-8 is not supported ");
				_builder.append(URLEncoder.encode(identity));
			}
		}
		
		return _builder.toString();
	}

	
	/**
	 * This always throws, so callers reach their parse branch only on a 200 status.
	 */
	private void throwHttpException(int status) throws ConnectionProblemException {
		String extra = "";
		if ( status == 404 )
			extra = "Not Found";
		else
			if ( status == 408 )
		       extra = "Request Timeout";
			else 
			if ( status == 503 )
			    extra = "Service Unavailable";
		// The body of the failed response goes into the message, for example "404 Not Found:
		// <body>". Other codes leave the middle text empty, as in "500 : <body>".
		String body = _client.getBody();
		throw new ConnectionProblemException(itoa(status)+" "+extra+": "+body, status);
	}

	public static String itoa(int i) {
		return new Integer(i).toString();
	}

	/**
	 * Just get a resource from the server and parse it as JSON
	 */
	public Object get(String resource) throws Exception {
		return get(resource, null, null, null);
	}
	
	/**
	 * Just gets a resource without any query strings, must use the given header
	 */
	public Object get(Map headers) throws Exception {
		Object response = null;
		log.info("Getting: " + _baseUrl);
		int status = _client.get(_baseUrl,headers);
		// This variant alone treats 204 as success and returns null. The other request methods
		// throw on any status but 200.
		if ( status ==  204 ) {
			log.debug("No data found for request" + _baseUrl);
		}
		else {
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String body = _client.getBody();
           response = JsonUtil.parse(body);
	    }
	}
		return response;
	}
	
	/**
	 * Just get a resource from the server 
	 * identity identifies a node off the resource
	 */
	public Object get(String resource, String identity) throws Exception {
		return get(resource, identity, null, null);
	}

	/**
	 * Just get a resource from the server 
	 * identity identifies a node off the resource
	 */
	public Object get(String resource, String identity, String arg, String value) throws Exception {
		Object response = null;
		String url = formatUrl(resource,identity,arg,value);
		
		log.info("Getting: " + url);
		
		int status = _client.get(url);
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String body = _client.getBody();
           response = JsonUtil.parse(body);
	    }
		        
		return response;
	}
	
	/**
	 * Just get a raw response from the server 
	 * identity identifies a node off the resource
	 */
	public String getRaw(String resource, String identity, String arg, String value) throws Exception {
		String body = null;
		String url = formatUrl(resource, identity, arg, value);
		
		log.info("Getting: " + url);
		
		int status = _client.get(url);
		if ( status != 200 )
			throwHttpException(status);
	    else {
			body = _client.getBody();
	    }
		
		return body;
	}

	/**
	 * Put the payload to the server
	 */
	public Object put(String url, String body) throws Exception {
		log.info("Getting: " + url);
		Object response = null;
		// The url is used exactly as given and is not joined to the base URL.
		int status = _client.put(url, body);
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String resBody = _client.getBody();
           response = JsonUtil.parse(resBody);
	    }
		        
		return response;
	}
	
	/**
	 * Put the payload to the server with headers
	 */
	public Object put(String url, String body, Map headers) throws Exception {
		log.info("Getting: " + url);
		Object response = null;
		int status = _client.put(url, body, headers);
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String resBody = _client.getBody();
           response = JsonUtil.parse(resBody);
	    }
		        
		return response;
	}

	/**
	 * Post the payload to the rezource
	 */
	public Object post(String resource, Object payload) throws Exception {
		return post(resource, null, null, null, payload);
	}
	
	/**
	 * Post directly against the base url with headers
	 */
	public Object post(Object payload, Map headers) throws Exception {
		Object response = null;
		String json = JsonUtil.render(payload);
		log.info("Posting: " + _baseUrl);
		log.info("Posting: " + json);

		// Posts straight to the base URL; the resource and query are never added.
		int status = _client.post(_baseUrl, json, headers);
		if ( status != 200 )
			throwHttpException(status);
		else {
			String body = _client.getBody();
			response = JsonUtil.parse(body);
		}

		return response;
	}


	/**
	 * Post the payload to the rezource
	 */
	public Object post(String resource, String identity, Object payload) throws Exception {
		return post(resource, identity, null, null, payload);
	}

	/**
	 * Post the payload to the rezource
	 */
	public Object post(String resource, String identity, String arg, String value, Object payload) throws Exception {
		Object response = null;
		String url = formatUrl(resource,identity,arg,value);
		String json = JsonUtil.render(payload);
		log.info("Posting: " + url);
		log.info("Posting: " + json);
		
		int status = _client.post(url,json);
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String body = _client.getBody();
           response = JsonUtil.parse(body);
	    }
		        
		return response;
	}

	/**
	 * Delete the resource from the server
	 */
	public Object delete(String resource) throws Exception {
		return delete(resource,null);
	}

	/**
	 * Delete the resource from the server with the provided identifier
	 */
	public Object delete(String resource, String identity) throws Exception {
		Object response = null;
		// The delete is sent as an HTTP GET carrying the query "method=delete", not as an HTTP
		// DELETE.
		String url = formatUrl(resource, identity, "method", "delete");
		
		log.info("Getting: " + url);
		
		int status = _client.get(url);
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String body = _client.getBody();
           response = JsonUtil.parse(body);
	    }
		        
		return response;
	}
	
	/**
	 * Delete the resource from the server with the provided identitier
	 */
	public Object delete(String resource, String identity, Map _headers) throws Exception {
		Object response = null;
		
		String url = null;
		// A null resource targets the base URL directly, with no "method=delete" query.
		if ( resource != null )
			url = formatUrl(resource, identity, "method", "delete");
		else
			url = _baseUrl;
		log.info("Getting: " + url);
		
		int status = _client.delete(url,_headers);
		if ( status != 200 )
			throwHttpException(status);
	    else {
		   String body = _client.getBody();
           response = JsonUtil.parse(body);
	    }
		        
		return response;
	}
	/**
	 * Delete the resource from the server with the provided identifier and
	 * headers and JSON payload
	 */
	public Object delete(String resource, String identity, Map _headers, Object payLoad) throws Exception {
		Object response = null;

		String url = null;
		if ( resource != null )
			url = formatUrl(resource, identity, "method", "delete");
		else
			url = _baseUrl;
		log.info("Getting: " + url);

		int status = _client.delete(url,_headers,Util.preparePayloadJson(payLoad));
		if ( status != 200 )
			throwHttpException(status);
		else {
			String body = _client.getBody();
			response = JsonUtil.parse(body);
		}

		return response;
	}

	/**
	 * This exception class is used to represent an HTTP problem
	 * that occurred while connecting to the server. This is different
	 * from an exception that represents an error internal to the
	 * client because we may want to respond in a different way regardless.
	 */
	public static class ConnectionProblemException extends Exception {
		private int _status;
		private String _error;
	    ConnectionProblemException() 
	    {
	      super();
	    }
	    ConnectionProblemException(String msg)
	    {
	       super(msg);
	    }
	    /**
	     * Only this constructor sets the status and error. The others leave getStatus() at 0 and
	     * getError() null.
	     */
	    ConnectionProblemException(String msg, int statusCode)
	    {
	       super(msg);
	       _status = statusCode;
	       _error = msg;
	    }
	    
	    public int getStatus()
	    {
	    	return _status;
	    }
	    
	    public String getError()
	    {
	    	return _error;
	    }
	}
	
	
}
