package branobex.unstructured.cib;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connectorDependencies.WebServicesClient;
import branobex.integration.JsonUtil;
import branobex.tools.Util;

public class CIBTargetRestClient extends WebServicesClient {

	/** Our log */
	private static final Log log = LogFactory
			.getLog(CIBTargetRestClient.class);

	public CIBTargetRestClient() {
		
	}
	/**
	 * sends a post request through the native Target Connector
	 * 
	 * @param url
	 * @param nativeIdentity
	 * @param headers
	 * @param parameters
	 * @return the parsed JSON response
	 */
	public Object post(String url, String nativeIdentity, Map headers,
			Map parameters, String arg, String value, String paramString) throws Exception {
		Object respMap = null;
		String resultStr;
		// Null or empty maps are replaced so the nativeId header can still be added. A caller's
		// non-empty headers map is changed in place.
		if (Util.isEmpty(headers)) {
			headers = new HashMap();
		}
		if (Util.isEmpty(parameters)) {
			parameters = new HashMap();
		}

		if (Util.isNotNullOrEmpty(nativeIdentity)) {
			headers.put("nativeId", nativeIdentity);
		}

		// The identity is placed both in the nativeId header and, encoded, as the last path
		// segment.
		String route = formatUrl(url, nativeIdentity,arg, value, paramString);
		/** send request **/
		resultStr = executePost(route, parameters, headers, null);
		// parse the JSON response
		respMap = JsonUtil.parse(resultStr);
		return respMap;

	}

	/**
	 * send a get request through the native Target Connector
	 * 
	 * @param resource
	 * @param identity
	 * @return the parsed JSON response
	 */
	public Object get(String resource, String identity, String arg, String value, String parms)
			throws Exception {
		Object respMap = null;
		String resultStr;
		// encode url
		if (Util.isNotNullOrEmpty(identity)) {
			// The identity is URL-encoded before it goes into the nativeId header.
			identity = URLEncoder.encode(identity, "UTF-8");
		}
		Map header = new HashMap();
		/** add nativeId **/
		if (Util.isNotNullOrEmpty(identity)) {
			header.put("nativeId", identity);
		}

           // Passing a null identity keeps it out of the path, so it is sent only as the nativeId
           // header.
           String route = formatUrl(resource, null,  arg,  value, parms);

		/** send request **/
		resultStr = executeGet(route, header, null);
		respMap = JsonUtil.parse(resultStr);
		return respMap;

	}

	
	
	/**
	 * Format the URL for send to native target connector
	 * 
	 * @param resource
	 * @param identity
	 * @param arg1
	 * @param value1
	 * @param paramString
	 * @return String
	 */
	public String formatUrl(String resource, String identity, String arg1,
			String value1, String paramString) {

		// The shared builder is cleared first so that text from the previous call is not carried
		// into this URL.
		_builder.setLength(0);

		if (this._baseUrl != null)
			_builder.append(this._baseUrl);

		if (this._baseUrl != null && !this._baseUrl.endsWith("/"))
			_builder.append("/");

		_builder.append(resource);

		if (identity != null) {
			_builder.append("/");
			// append the encoded identity to the end of the URL.
			// Attempt first with UTF-8 as the default. If that fails use the
			// native encoding to try and encode.
			try {
				_builder.append(URLEncoder.encode(identity, "UTF-8"));
			} catch (java.io.UnsupportedEncodingException uee) {
				log.info("Using native encoding as UTF-8 is not supported ");
				_builder.append(URLEncoder.encode(identity));
			}

		}

		// the param string is appended as given, without encoding
		if (paramString != null) {
			_builder.append("?");
			_builder.append(paramString);

		}

		// The pair is added only when both name and value are set. Only the value is encoded.
		if (arg1 != null && value1 != null) {

			_builder.append(paramString != null ? "&" : "?");
			_builder.append(arg1);
			_builder.append("=");

			try {

				_builder.append(URLEncoder.encode(value1, "UTF-8"));
			} catch (java.io.UnsupportedEncodingException uee) {
				log.info("Using native encoding as UTF-8 is not supported ");
				_builder.append(URLEncoder.encode(value1));
			}

		}
		String url = _builder.toString();

		return url;
	}

}
