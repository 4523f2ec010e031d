/*
 * Sends HTTP/1.1 requests over a plain socket, opening and closing one connection per request, and
 * keeps the last response's status, headers and body in instance fields that the getters read
 * afterwards. Every public verb method funnels into sendRequest, which loops over redirects and
 * calls sendSingleRequest. sendSingleRequest builds the request text with cookies and Basic
 * credentials, writes it, then getResponse gathers header and body bytes, parseHeaders fills
 * _status and _headers, and plantCookies stores any Set-Cookie values. Cookies live in a map from
 * a domain key (at most the last two host labels) to a map from cookie name to Cookie. Because
 * response state sits in shared fields reset at the start of each request, one instance serves one
 * request at a time.
 */
package branobex.integration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Minimal HTTP client that talks to the server over a plain socket.
 */
public class BranoBexHttpClient implements HttpClient {

	/**
	 * Bucket key in _cookies for cookies whose domain is null, used by setCookie(Cookie).
	 */
	private static final String DEFAULT_DOMAIN = "*default*";
	/**
	 * Read timeout in milliseconds, applied with setSoTimeout to each new socket; a read blocked
	 * longer than this surfaces as the exception "Timeout waiting for response".
	 */
	public int _MAX_WAIT = 10000;

	/**
	 * When true, the request text, each raw read, parsed headers and stored cookies are printed to
	 * standard output, with the credentials masked in the request.
	 */
	boolean _trace;

	//
	// Cookie support
	//
	
	static public class Cookie {
		
		String _name;
        String _value;
        String _path;
        String _expires;
        /**
         * Raw text of the Set-Cookie attributes; _expires is never parsed, only tested for null
         * when session cookies are cleared.
         */
        String _domain;
        boolean _secure;
    
        public Cookie() {
        }
    
        public String getName() {
        	return _name;
        }
        
        public void setName(String s) {
        	_name = s;
        }
    
        public String getValue() {
        	return _value;
        }
        
        public void setValue(String s) {
        	_value = s;
        }
    
        public String getPath() {
        	return _path;
        }
        
        public void setPath(String s) {
        	_path = s;
        }
    
        public String getExpires() {
        	return _expires;
        }
        
        public void setExpires(String s) {
        	_expires = s;
        }
    
        public String getDomain() {
        	return _domain;
        }
        
        public void setDomain(String s) {
        	_domain = s;
        }
    
        public boolean isSecure() {
        	return _secure;
        }
        
        public void setSecure(boolean b) {
        	_secure = b;
        }
        
        /**
         * Prints the cookie in Set-Cookie style, adding path, expires, domain and secure only when
         * they are set.
         */
        public void dump() {
		    StringBuffer b = new StringBuffer();
		    b.append("Cookie: ");
		    b.append(_name);
		    b.append("=");
		    b.append(_value);
		    if(_path != null) {
				b.append("; path=");
				b.append(_path);
		    }
		    if(_expires != null) {
				b.append("; expires=");
				b.append(_expires);
		    }
		    if(_domain != null) {
				b.append("; domain=");
				b.append(_domain);
		    }
		    if (_secure) {
				b.append("; secure");
		    }
		    System.out.println(b.toString());
		}
	    
	}

	/**
	 * Domain key to a Map of cookie name to Cookie; a bucket can hold null after
	 * clearCookies(String) or clearSessionCookies(String), so every loop over it checks for null.
	 */
	Map _cookies;

	/**
	 * Scratch space for one socket read; reads never exceed its 4096 bytes.
	 */
	byte[] _buffer;
	/**
	 * Accumulates response header bytes; a header that would pass 16384 bytes throws "Response
	 * header too large".
	 */
	byte[] _header;
	/**
	 * Count of valid bytes in _header; once the header end is found it is cut back to the header
	 * length including the blank line, so parseHeaders never sees body bytes.
	 */
	int _headerOffset;
	byte[] _body;

	int _status;
	/**
	 * Header name, with its case as received, to a String value, or to a List of Strings when the
	 * name repeats; null until the first header line is parsed.
	 */
	Map _headers;

	String _authName;
	String _authPassword;
	/**
	 * Encoded "name:password" sent as Basic credentials; sendRequest clears it for requests to
	 * other hosts and restores it afterwards.
	 */
	String _authorization;

	boolean _followRedirects;
	boolean _simulateIE;

	//
	// Methods
	//

	public BranoBexHttpClient() {
	    _MAX_WAIT  = 10000;
	    _cookies = new HashMap();
	    _buffer = new byte[4096];
	    _header = new byte[16384];
	    // Redirects are followed unless setFollowRedirects(false) is called.
	    _followRedirects = true;
	}

    /**
     * Setup method required by the HttpClient interface.
     */
    public void setup(boolean useSSL, int port, String username, String password, String timeoutInSeconds, Map options) {
        // Only plain sockets are used, so asking for SSL fails at once with
        // UnsupportedOperationException.
        if (useSSL) {
            throw new UnsupportedOperationException("Not so fast!  No SSL support here - try the Apache HTTP client instead.");
        }
        if (null != username) {
            setAuthentication(username, password);
        }
        if (null != timeoutInSeconds) {
            // The timeoutInSeconds parameter is a delay in seconds as a String
            Integer ito = new Integer(timeoutInSeconds);
            // A non-numeric timeout string makes new Integer throw NumberFormatException before
            // this; for example "30" gives 30000 milliseconds.
            setMaxWait( ito.intValue() * 1000 ); // setMaxWait takes time in milliseconds
        }
    }

    /**
     * Setup method required by the HttpClient interface; the SSL protocol is ignored.
     */
    public void setup(boolean useSSL, int port, String username, String password, String timeoutInSeconds, Map options, String sslProtocol) {
        // sslProtocol is dropped, and with useSSL true this still throws.
        setup(useSSL, port, username, password, timeoutInSeconds, options);
    }
    
	public void setTrace(boolean b) {
	    _trace = b;
	}

	public void setSimulateIE(boolean b) {
	    _simulateIE = b;
	}

	/**
	 * Cookies that carry an expires value survive; session cookies and credentials are dropped.
	 */
	public void reset() {
	    clearSessionCookies();
	    clearAuthentication();
	}

	public void setFollowRedirects(boolean b) {
	    _followRedirects = b;
	}

	public static String itoa(int i) {
	    return new Integer(i).toString();
	}

	/**
	 * Returns 0 for null, empty or unparseable text, for example "12a" gives 0, so a bad
	 * Content-Length reads the same as a missing one.
	 */
	public static int atoi(String a) {
	    int i = 0;
	    if (a != null && a.length() > 0) {
		try {
		    i = Integer.parseInt(a);
		}
		catch (NumberFormatException e) { }
	    }
	    return i;
	}

	/**
	 * Each character of delim separates tokens and each token is trimmed; StringTokenizer already
	 * skips empty runs, so filterEmpty only drops whitespace-only tokens, for example "a, ,b"
	 * gives [a, b] with it and [a, "", b] without.
	 */
	public static List delimToList(String delim, String src, boolean filterEmpty) {
	    List l = new ArrayList();
	    if (src != null) {
		StringTokenizer st = new StringTokenizer(src, delim);
		while (st.hasMoreElements()) {
		    String tok = st.nextToken().trim();
		    if (!filterEmpty || tok.length() > 0) {
			l.add(tok);
		    }
		}
	    }
	    return l;
	}

	//
	// Authentication
	//

	public void clearAuthentication() {
	    _authName = null;
	    _authPassword = null;
	    _authorization = null;
	}

	public void setAuthentication(String name, String password) {
	    _authName = name;
	    _authPassword = password;
	    _authorization = encryptCredentials(name, password);
	}

	/**
	 * Joins name and pass with a colon, turns it into bytes with the platform default charset and
	 * hands them to Base64.encodeBytes; the result is sent after "Authorization: Basic".
	 */
	public String encryptCredentials(String name, String pass) {
	    String np = name + ":" + pass;
	    // is this supposed to be an ISO Latin-1 string?
	    // what if it's unicode?
	    return Base64.encodeBytes(np.getBytes(), Base64.DONT_BREAK_LINES);
	}

	//
	// Response
	//

	public int getStatus() {
	    return _status;
	}

	public byte[] getBodyBytes() {
	    return _body;
	}

	/**
	 * Decodes with the platform default charset; null when the last response had no body or none
	 * was read.
	 */
	public String getBody() {
	    return (_body != null) ? new String(_body) : null;
	}
        
        /**
         * Always throws; the parsed headers are available through getHeader, getSingleHeader and
         * getHeaders.
         */
        public Map getResponseHeaders(){
            throw new UnsupportedOperationException();
        }

	public Object getHeader(String name) {
	    // Exact-case lookup; the result is a String, or a List when the header repeated.
	    return _headers == null ? null : _headers.get(name);
	}

	public void dumpHeaders() {
	    if (_headers != null) {
		println("HTTP Headers:");
		Iterator it = _headers.entrySet().iterator();
		while (it.hasNext()) {
		    Map.Entry entry = (Map.Entry)it.next();
		    String name = (String)entry.getKey();
		    String value = (String)entry.getValue();
		    println(name + " = " + value);
		}
	    }
	}

	/**
	 * Tries an exact-case match first, then a case-insensitive scan; a repeated header holds a
	 * List and so yields null, for example with two Set-Cookie lines.
	 */
	public String getSingleHeader(String name) {
	    String value = null;
	    if (_headers != null) {
		Object o = _headers.get(name);
		// header names are case-insensitive
		Iterator it = _headers.entrySet().iterator();
		while (o == null && it.hasNext()) {
		    Map.Entry entry = (Map.Entry)it.next();
		    if (name.equalsIgnoreCase((String)entry.getKey()))
			o = entry.getValue();
		}
		if (o != null && o instanceof String) {
		    value = (String)o;
		}
	    }
	    return value;
	}

	/**
	 * Called at the start of each request so a failed request never leaves the previous response
	 * visible.
	 */
	private void resetResponse() {
	    _body = null;
	    _status = 0;
	    _headers = null;
	}

	//
	// Methods
	//

	public int get(String path) throws IOException, Exception {
	    return sendRequest(path, "GET", false, null);
	}

	public int get(String path, Map header) throws IOException, Exception {
	    return sendRequest(path, "GET", false, null, header);
	}

	public int post(String path, String data) throws IOException, Exception {
	    return sendRequest(path, "POST", false, data);
	}

	public int post(String path, String data, Map header) throws IOException, Exception {
	    return sendRequest(path, "POST", false, data, header);
	}
        
	public int post(String path, Map data) throws IOException, Exception {
	    // Entries become name=value pairs joined by '&' in map iteration order, with names and
	    // values written as given; a null map sends no body.
	    String sdata = serializePost(data);
	    return sendRequest(path, "POST", true, sdata);
	}

	public int put(String path, String data) throws IOException, Exception {
	    return sendRequest(path, "PUT", false, data);
	}
        
        public int put(String path, String data, Map header) throws IOException, Exception {
	    return sendRequest(path, "PUT", false, data, header);
	}
        
        public int patch(String path, String data) throws IOException, Exception {
	    return sendRequest(path, "PATCH", false, data);
	}
        public int patch(String path, String data, Map header) throws IOException, Exception {
	    return sendRequest(path, "PATCH", false, data, header);
	}

	public int delete(String path) throws IOException, Exception {
	    return sendRequest(path, "DELETE", false, null);
	}
    @Override
    public int delete(String url, Map headers) throws Exception {
        return sendRequest(url, "DELETE", false, null);
    }

    @Override
    public int delete(String url, Map headers, String payLoad) throws Exception {
        return sendRequest(url, "DELETE", false, null);
    }

	private String serializePost(Map data) {
	    String result = null;
	    if (data != null) {
		// For {a=1, b=[x, y]} this builds "a=1&b=x&b=y", the order of a and b following the map.
		StringBuffer b = new StringBuffer();
		boolean first = true;
		Iterator i = data.entrySet().iterator();
		while(i.hasNext()) {
		    Map.Entry entry = (Map.Entry)i.next();
		    String name = entry.getKey().toString();
		    Object value = entry.getValue();
		    first = addPost(b, name, value, first);
		}
		result = b.toString();
	    }
	    return result;
	}

	/**
	 * Loops to follow relocations.
	 * For other requests, there will always only be one iteration.
	 */
	private int sendRequest(String path, String method, boolean form, String data) throws IOException, Exception {
	    return sendRequest(path, method, form, data, null);
	}

	/**
	 * Sends the request and, for a 3xx status with redirects on, repeats it against the Location
	 * target until a non-3xx status arrives; with redirects off the 3xx status is returned as is.
	 */
	private int sendRequest(String path, String method, boolean form, String data, Map header) throws IOException, Exception {

	    int status = 0;
	    
	    URL url = new URL(path);
	    // The credentials and the host they were set for are captured before the loop, so each hop
	    // can decide whether to send them.
	    String authorization = _authorization;
	    String authHost = url.getHost();
	    try {
	    while (true) {
		// only send the credentials to the host they were given for
		_authorization = authHost.equalsIgnoreCase(url.getHost()) ? authorization : null;
		// Only the host is compared, so credentials follow a redirect to another port or path on
		// the same host.
		status = sendSingleRequest(url, method, form, data, header);
		if (status >= 300 && status < 400) {
		    if (!_followRedirects) {
			// pretend we didn't get a relocation
			break;
		    }
		    else {
			// getSingleHeader already matches without regard to case; an empty or absent Location
			// throws.
			String relo = getSingleHeader("Location");
			if (relo == null)
			    relo = getSingleHeader("location");
			if (relo == null || relo.length() == 0) throw new Exception("Empty relocation address");
			if (!relo.startsWith("http:")) {
			    relo = "http://" + url.getHost() + relo;
			}
			if (_trace) println("HttpClient: Relocating from " + path + " to " + relo);
			path = relo;

			// The redirect may not carry a port number, so assume the
			// target listens on the same port as the original request.
			int port = url.getPort();

			url = new URL(path);
			if (url.getPort() <= 0) {
			    url = new URL(url.getProtocol(), url.getHost(), port, url.getFile());
			}

			// Each followed redirect is resent as a body-less GET, while the extra request headers
			// stay the same.
			method = "GET";
			data = null;
		    }
		}
		else {
		    // not a redirect
		    break;
		}
	    }
	    }
	    finally {
		// Runs even when a hop throws, so the stored credentials are never left cleared for a
		// later call.
		_authorization = authorization;
	    }
	    return status;
	}

	/**
	 * Builds the whole request as one string, writes it on a fresh socket, reads the full response
	 * into the response fields, stores cookies and closes the socket.
	 */
	private int sendSingleRequest(URL url, String method, boolean form, String postData, Map header) 
	    throws IOException, Exception {

	    int response = 0;

	    resetResponse();

	    String host = url.getHost();
	    int port = url.getPort();
	    // A URL without an explicit port connects to 80.
	    if (port < 0)
		port = 80;

	    StringBuffer b = new StringBuffer();
	    b.append(method).append(" ");
	    // getFile is the path plus any query string, as the request target.
	    b.append(url.getFile());
	    b.append(" HTTP/1.1\r\n");
	    b.append("Accept: */*\r\n");
	    
	    if (_simulateIE) {
		b.append("Accept-Encoding: gzip, deflate\r\n");
	    }
	    
	    if (_simulateIE) {
		b.append("User-Agent: Mozilla/4.0 (compatible; MSIE 5.5; Windows NT 5.0)\r\n");
	    }
	    else {
		b.append("User-Agent: HttpClient/1.0\r\n");
	    }

	    b.append("Host: ");
	    b.append(url.getHost());
	    b.append("\r\n");
	    b.append("Connection: Keep-Alive\r\n");

	    if (header != null) {
		Iterator hi = header.entrySet().iterator();
		while (hi.hasNext()) {
		    Map.Entry he = (Map.Entry)hi.next();
		    // Caller headers are written verbatim after Host and before Cookie and Authorization,
		    // with each value's toString.
		    b.append(he.getKey()).append(": ").append(he.getValue()).append("\r\n");
		}
	    }

	    // Cookies are looked up by the reduced domain key, so hosts a.b.c and d.b.c share the
	    // ".b.c" bucket.
	    String domain = getDomain(host);
	    String cookies = serializeCookies(domain);
	    if (cookies != null) {
		b.append("Cookie: ");
		b.append(cookies);
		b.append("\r\n");
	    }

	    if (_authorization != null) {
		b.append("Authorization: Basic ");
		b.append(_authorization);
		b.append("\r\n");
	    }

	    if (postData != null) {
		if (form) {
		    b.append("Content-type: application/x-www-form-urlencoded\r\n");
		}
		else {
		    b.append("Content-type: text/plain\r\n");
		}
		b.append("Content-length: ");
		// The length counts bytes in the platform default charset, the same encoding used when the
		// message is written below, so it matches what goes on the wire.
		b.append(itoa(postData.getBytes().length));
		b.append("\r\n");
	    }

	    // The blank line ends the header; any body follows directly.
	    b.append("\r\n");

	    if (postData != null) {
		b.append(postData);
	    }

	    String msg = b.toString();

	    if (_trace) {
		println("HttpClient: about to send:");
		println("--------------------------------");
		// keep the credentials out of the trace
		println(_authorization != null ? msg.replace(_authorization, "********") : msg);
		println("--------------------------------");
	    }

	    Socket con = null;
    
	    try {
		// hmm, need to do better at specifing timeout here...
		if (_trace) println("HttpClient: Connecting to " + host + ":" + itoa(port));
		// Each request gets its own socket even though Keep-Alive is sent, since the socket is
		// closed in the finally block.
		con = new Socket(host, port);
		con.setTcpNoDelay(true);
		con.setSoTimeout(_MAX_WAIT);

		// write the request
		OutputStream os = con.getOutputStream();
		os.write(msg.getBytes());
		os.flush();

		// get the response
		InputStream is = con.getInputStream();
		// Blocks until the response is complete or the stream ends, then plantCookies reads
		// Set-Cookie from the headers just parsed, storing them under the request's domain key.
		getResponse(is);

		// pick up any cookies
		plantCookies(domain);
	    }
	    finally {
		// Closing failures are printed, not thrown, so they never hide the request's own exception
		// or result.
		if (con != null) {
		    try {
			con.close();
		    }
		    catch (IOException e) {
			println("HttpClient: Exception closing socket: " + e.toString());
		    }
		}
	    }

	    // Set by parseHeaders; stays 0 if no complete header arrived before the stream ended.
	    return _status;
	}

	/**
	 * Keeps the last two labels with their leading dot: "a.b.c" gives ".b.c", "b.c" gives "b.c"
	 * and "localhost" stays as it is; applying it again to ".b.c" returns ".b.c", so repeated
	 * calls give the same key.
	 */
	public String getDomain(String host) {
	    // save up to two levels, could use a parameter to override this
	    String domain = null;
	    int p1 = host.lastIndexOf('.');
	    if (p1 < 0) {
		domain = host;
	    }
	    else {
		int p2 = host.lastIndexOf('.', p1 - 1);
		if (p2 < 0) {
		    domain = host;
		}
		else {
		    domain = host.substring(p2);
		}
	    }
	    return domain;
	}

	/**
	 * Appends one pair per value, recursing into Lists so each element repeats the name, and
	 * returns the updated "first" flag so '&' only goes between pairs; an empty List sends
	 * "name=".
	 */
	private boolean addPost(StringBuffer b, String name, Object value, boolean first) {

	    if (value instanceof List) {
		List l = (List)value;
		int max = l.size();
		if (max == 0) {
		    // pretend there was an empty string value
		    first = addPost(b, name, "", first);
		}
		else {
		    for (int i = 0; i < max; i++) {
			first = addPost(b, name, l.get(i), first);
		    }
		}
	    }
	    else {
		if (!first) b.append("&");
		b.append(name);
		b.append("=");
		b.append(value);
		first = false;
	    }

	    return first;
	}

	/**
	 * Reads until the stream ends, the expected body length is reached, a redirect header is
	 * parsed, a body end tag is seen or a chunked body's last chunk arrives; header bytes go to
	 * _header and body bytes to _body.
	 */
	private void getResponse(InputStream in) throws IOException, Exception {

	    boolean headerReceived = false;
	    int bodyOffset = 0;
	    int contentLength = 0;
	    boolean chunked = false;
	    _headerOffset = 0;
	    
	    // receive until close or timeout
	    boolean stop = false;
	    while (!stop) {

		// get available bytes, if none block until data or end of stream
		int available = in.available();
		// With nothing ready, the full buffer is requested so the read blocks until data, end of
		// stream or timeout.
		if (available == 0) {
		    available = _buffer.length;
		}

		// read waiting bytes up to the end of the buffer
		// will leave some to read next time if necessary
		int readsize = available;
		if (readsize > _buffer.length) readsize = _buffer.length;
		int size = 0;
		try {
		    // May return fewer bytes than requested; leftover bytes are picked up on the next
		    // pass.
		    size = in.read(_buffer, 0, readsize);
		}
		catch (SocketTimeoutException e) {
		    // Turns the socket timeout into a plain Exception, losing the bytes read so far.
		    throw new Exception("Timeout waiting for response");
		}
		// A closed stream ends the loop; the body gathered so far is kept and shrunk below.
		if (size < 0) {
		    // end of stream
		    stop = true;
		    continue;
		}

		if (_trace) {
		    println("HttpClient: read " + itoa(size) + " bytes");
		    println("----------------------------");
		    println(new String(_buffer, 0, size));
		    println("----------------------------");
		}

		int newBodyBytes = 0;
		int newBodyOffset = 0;

		// Once the header is complete every byte of a read belongs to the body, starting at offset
		// 0 of _buffer.
		if (headerReceived) {
		    // already gathering the body
		    newBodyBytes = size; // this is all body bytes
		}
		else {
		    // gathering header bytes
		   int readOffset  = 0;

		    // If the first read starts with an HTTP 1.1 "100 Continue"
		    // header, skip it.
		    if (_headerOffset == 0) {
			// Checked only on the very first read, and only within its first 32 bytes.
			int psn = findPattern(_buffer, "100 Continue", 0, 32);
			if (psn != -1) {
			    if (_trace) println("HttpClient: Skipping 100 Continue header");

			    // find the end of it
			    psn = findHeaderEnd(_buffer, size);
			    // The interim response's blank line must lie inside this same read, otherwise this
			    // throws.
			    if (psn <= 0) throw new Exception("Confusion");
			    
			    // resume processing at the end of it
			    readOffset = psn + 1;
			    // psn is the index of the interim header's final LF, so readOffset is the first
			    // byte after it; for example psn 24 and size 100 give readOffset 25 and size 75.
			    size -= readOffset;
			}
		    }
		    
		    // copy header bytes
		    if (size > _header.length - _headerOffset)
			throw new Exception("Response header too large");
		    // Bytes past the header end are copied too; _headerOffset is cut back below once the
		    // end is found.
		    System.arraycopy(_buffer, readOffset, _header, _headerOffset, size);
		    _headerOffset += size;

		    // let's try to find the end
		    int psn = findHeaderEnd(_header, _headerOffset);
		    // psn is the index of the final LF of the blank line, so the header spans
		    // _header[0..psn].
		    if (psn > 0) {
			
			// we're done with the header
			newBodyBytes = _headerOffset - psn - 1;
			// Example: first read of 500 bytes at offset 0 with psn 199 gives 300 body bytes at
			// _buffer offset 200; if 4096 header bytes came earlier and a 100-byte read puts psn
			// at 4150, that gives 45 body bytes at offset 55.
			newBodyOffset = readOffset + size - newBodyBytes;
			_headerOffset = psn + 1;
			headerReceived = true;

			contentLength = parseHeaders();
			// Set here, a 3xx status ends the read after this pass, and a chunked body is later
			// judged by dechunk instead of by length.
			chunked = "chunked".equalsIgnoreCase(getSingleHeader("Transfer-Encoding"));

			// stop on a redirect
			if (_status >= 300 && _status < 400) 
			    stop = true;
			
			// With Content-Length missing, zero or unreadable, the body is taken to be what is
			// already in hand, except text/html, which reads up to 1 MiB (1048576) and relies on
			// the end tags or the stream end to stop.
			if (_status != 100 && contentLength == 0) {

			    // Without a Content-Length, assume the body is
			    // whatever is left in the buffer.
			    contentLength = newBodyBytes;

            // For html responses without a Content-Length assume a
            // largish limit; the page end tags stop the read early.
            if(_headers != null) {
                String type = getSingleHeader("Content-Type");
                if (null != type && type.startsWith("text/html")) {
                    contentLength = 1024 * 1024; 
                }
            }
			if (_trace) println("HttpClient: no Content-Length, assuming " + contentLength);
			}
		    }
		}

		if (_trace) {
		    println("HttpClient: cl = " + contentLength + 
			    " bo =  " + bodyOffset + 
			    " nbb =  " + newBodyBytes +
			    " nbo =  " + newBodyOffset +
			    " sz = " + size);
		}

		// copy the new body bytes
		if (newBodyBytes > 0) {
		    if (_body == null) {
			// The first allocation takes the larger of the expected length and the bytes already
			// in hand.
			_body = new byte[(contentLength > newBodyBytes) ? contentLength : newBodyBytes];
		    }
		    else {
			// expand?
			if (_body.length < bodyOffset + newBodyBytes) {
			    // we got more bytes than expected, ask for lots more
			    contentLength *= 2;
			    // Doubling repeats until the new bytes fit, for example a 1000-byte array with 900
			    // used and 4096 arriving grows to 2000, then 4000, then 8000; the expected length
			    // is doubled as well, which moves the length-based stop further out.
			    byte[] newbuf = new byte[_body.length * 2];
			    while(newbuf.length < (bodyOffset + newBodyBytes)) {
				newbuf = new byte[newbuf.length * 2];
			    }                        
			    System.arraycopy(_body, 0, newbuf, 0, bodyOffset);
			    _body = newbuf;
			    newbuf = null;
			}
		    }
		    // Body bytes are appended at bodyOffset, so _body[0..bodyOffset) always holds the body
		    // in arrival order.
		    System.arraycopy(_buffer, newBodyOffset, _body, bodyOffset, newBodyBytes);
		    bodyOffset += newBodyBytes;

		    // sniff for some page end string to stop early
		    // danger here if people use a different case
		    // (a chunked body ends with its last chunk instead)
		    if (!chunked && (findPattern(_buffer, "</body>", newBodyOffset, newBodyOffset + newBodyBytes) >= 0 ||
				findPattern(_buffer, "</BODY>", newBodyOffset, newBodyOffset + newBodyBytes) >= 0 ||
				findPattern(_buffer, "</html>", newBodyOffset, newBodyOffset + newBodyBytes) >= 0 ||
				findPattern(_buffer, "</HTML>", newBodyOffset, newBodyOffset + newBodyBytes) >= 0)) {
		    	// The search covers only the bytes of this read, in these exact two letter cases;
		    	// a match stops reading even before the expected length.
		    	stop = true;
		    }	
		}

		// stop once the expected body length has been read,
		// or a chunked body's last chunk, keeping the decoded data
		if (headerReceived && chunked) {
		    // The whole raw body is parsed again on each read; once the zero-length chunk is
		    // present _body holds the decoded data and reading stops.
		    byte[] decoded = dechunk(_body, bodyOffset);
		    if (decoded != null) {
			_body = decoded;
			bodyOffset = decoded.length;
			stop = true;
		    }
		}
		else if (headerReceived && bodyOffset >= contentLength)
		    stop = true;

	    }
	    
	    // Trims the spare capacity so getBodyBytes returns exactly the bytes received or decoded.
	    if (_body != null) {
		// shrink to size
		byte[] tmp = new byte[bodyOffset];
		System.arraycopy(_body, 0, tmp, 0, bodyOffset);
		_body = tmp;
	    }
	    
	}

	/**
	 * The data of a chunked body, or null until its last chunk has arrived.
	 */
	private byte[] dechunk(byte[] raw, int max) {
	    // Walks "hex-size[;extension] CRLF data CRLF" records from the start of raw and returns
	    // the joined data, or null while the closing zero-size record or part of a chunk is still
	    // missing.
	    ByteArrayOutputStream data = new ByteArrayOutputStream();
	    int offset = 0;
	    while (true) {
		int end = findEndOfLine(raw, offset, max);
		if (end == 0) return null;
		// end is the LF index, so end - 1 drops the CR from the size line.
		String line = new String(raw, offset, end - 1 - offset);
		int semi = line.indexOf(';');
		// The extension after ';' is ignored; for example "1a;x=1" gives 26, while text that is
		// not hex throws NumberFormatException.
		int size = Integer.parseInt((semi < 0 ? line : line.substring(0, semi)).trim(), 16);
		offset = end + 1;
		// Lines after the zero-size chunk are not read.
		if (size == 0) return data.toByteArray();
		// The chunk data and its trailing CRLF must both be present before it is used.
		if (offset + size + 2 > max) return null;
		data.write(raw, offset, size);
		offset += size + 2;
	    }
	}

	/**
	 * Returns the index of the last LF in the first CRLF CRLF within buffer[0..max), or 0 when
	 * none is found; a real match gives at least 3, so 0 is unambiguous.
	 */
	private int findHeaderEnd(byte[] buffer, int max) {
	    int end = 0;
	    if (buffer != null) {
		max = max - 3;
		for (int i = 0; i < max; i++) {
		    if (buffer[i] == 0x0D &&
				buffer[i + 1] == 0x0A &&
				buffer[i + 2] == 0x0D &&
				buffer[i + 3] == 0x0A) {
			end = i + 3;
			break;
		    }
		}
	    }
	    return end;
	}

	/**
	 * Returns the start of the first match of the pattern's default-charset bytes lying wholly
	 * within buffer[offset..max), or -1 when none.
	 */
	private int findPattern(byte[] buffer, String pattern, int offset, int max) {
	    
	    int psn = -1;
	    if (buffer != null && pattern != null) {
		byte[] patbytes = pattern.getBytes();
		max = max - patbytes.length;
		for(int i = offset; i <= max; i++) {
		    boolean match = true;
		    for(int j = 0; j < patbytes.length && match; j++) {
			if (buffer[i + j] == patbytes[j])
			    match = true;
			else
			    match = false;
		    }
		    if (match) {
			psn = i;
			break;
		    }
		}
	    }
	    return psn;
	}

	/**
	 * Splits _header at each CRLF: the first line gives _status, each later non-blank line goes
	 * through parseHeader2, and the returned length is the parsed Content-Length or 0.
	 */
	private int parseHeaders() throws Exception {

	    String s = new String(_header, 0, _headerOffset);

	    if (_trace) {
		println("HttpClient: Parsing headers:");
		println("------------------");
		System.out.print(s);
		println("------------------");
	    }

	    // scan for newlines searching for basic structure rather
	    // than looking for well-defined grammer

	    int contentLength = 0;

	    int offset = 0;
	    int line = 0;
	    while (offset < _headerOffset) {

		int end = findEndOfLine(_header, offset, _headerOffset);
		// No CRLF left means no full line remains, so the scan ends.
		if (end == 0) {
		    offset = _headerOffset;
		    continue;
		}
		
		if (line == 0) {
		    _status = parseHeader1(_header, offset, end);
		}
		else {
		    // ignore the blank line
		    if ((end - offset) > 1) {
			parseHeader2(_header, offset, end);
		    }
		}
		
		line++;
		offset = end + 1;
	    }

	    if (_headers != null) {
		// A repeated Content-Length is stored as a List, which getSingleHeader turns into null,
		// giving 0.
		String cls = getSingleHeader("Content-Length");
		if (cls != null) {
		    contentLength = atoi(cls);
		}
	    }

	    return contentLength;
	}

	/**
	 * Returns the index of the LF of the first CRLF at or after offset and before max, or 0 when
	 * there is none; a match is never at 0, so 0 is unambiguous.
	 */
	private int findEndOfLine(byte[] buffer, int offset, int max) {
	    int end = 0;
	    if (buffer != null) {
		for (int i = offset; i < max - 1; i++) {
		    if (buffer[i] == 0x0D && buffer[i + 1] == 0x0A) {
			end = i + 1;
			break;
		    }
		}
	    }
	    return end;
	}

	/**
	 * The status is the text between the first and second spaces, so "HTTP/1.1 200 OK" gives 200;
	 * a line lacking either space throws, and text that is not a number gives 0.
	 */
	private int parseHeader1(byte[] buffer, int offset, int max) throws Exception {
    
	    int status = 0;

	    int sp1 = -1;
	    for (int i = offset; i < max; i++) {
		if (buffer[i] == 0x20) {
		    sp1 = i;
		    break;
		}
	    }
	    if (sp1 < 0) throw new Exception("Malformed header 1");

	    int sp2 = -1;
	    for (int i = sp1 + 1; i < max; i++) {
		if (buffer[i] == 0x20) {
		    sp2 = i;
		    break;
		}
	    }
	    if (sp2 < 0) throw new Exception("Malformed header 2");

	    String s = new String(_header, sp1 + 1, sp2 - sp1 - 1);
	    status = atoi(s);

	    return status;
	}

	/**
	 * The name is everything before the first colon and one space after the colon is skipped; max
	 * is the LF index, so the value stops before the CR, for example "Host: a" gives name Host and
	 * value "a".
	 */
	private void parseHeader2(byte[] buffer, int offset, int max) throws Exception {
    
	    int colon = -1;
	    for (int i = offset; i < max; i++) {
		if (buffer[i] == 0x3A) {
		    colon = i;
		    break;
		}
	    }
	    if (colon < 0) throw new Exception("Malformed header 3");

	    String name = new String(_header, offset, colon - offset);

	    int vstart = colon + 1;
	    if (buffer[vstart] == 0x20)
		vstart++;
	    int vend = max - 2;
	    int vlen = vend - vstart + 1;
	    String value = new String(_header, vstart, vlen);

	    if (_headers == null)
		_headers = new HashMap();

	    if (_trace) {
                           println("HttpClient: parsed header " + name + " = " + value);
                       }

	    // init to the first value
	    Object current = _headers.get(name);
	    // A second line with the same name turns the entry into a List that keeps the values in
	    // arrival order.
	    if (current == null) {
		_headers.put(name, value);
	    }
	    // if we have two of the same, add to a list
	    else if (current instanceof List) {
		List l = (List)current;
		l.add(value);
	    }
	    else {
		List l = new ArrayList();
		_headers.put(name, l);
		l.add(current);
		l.add(value);
	    }
	}

	//
	// Cookies
	//

	public Map getCookies(String domain) {
	    // domain is presumably a host name, switch to domain level
	    domain = getDomain(domain);
	    // The argument is reduced through getDomain first, so passing a host name or its domain
	    // key finds the same bucket.
	    return (Map)_cookies.get(domain);
	}

	public Cookie getCookieObject(String domain, String name) {
	    Cookie cookie = null;
	    Map dcookies = getCookies(domain);
	    if (dcookies != null) {
		cookie = (Cookie)dcookies.get(name);
	    }
	    return cookie;
	}

	/**
	 * Stores under the cookie's own domain as given, not reduced, and replaces any cookie of the
	 * same name in that bucket.
	 */
	public void setCookie(Cookie c) {
	    String domain = c.getDomain();
	    if (domain == null)
		domain = DEFAULT_DOMAIN;
	    Map dcookies = (Map)_cookies.get(domain);
	    if (dcookies == null) {
		dcookies = new HashMap();
		_cookies.put(domain, dcookies);
	    }
	    dcookies.put(c.getName(), c);
	}

    public String getCookie(String domain, String name) {
		String value = null;
		Cookie c = getCookieObject(domain, name);
		if (c != null)
		    value = c.getValue();
		return value;
    }

	public void setCookie(String domain, String name, String value) {
	    // Reducing here and again inside getCookies gives the same key, since getDomain returns
	    // its own output unchanged; a null value removes the cookie.
	    domain = getDomain(domain);
	    if (value == null) {
		// remove
		Map dcookies = getCookies(domain);
		if (dcookies != null)
		    dcookies.remove(name);
	    }
	    else {
		// create
		Cookie c = getCookieObject(domain, name);
		if (c != null) {
		    c.setValue(value);
		}
		else {
		    c = new Cookie();
		    c.setName(name);
		    c.setValue(value);
		    c.setDomain(domain);
		    setCookie(c);
		}
	    }
	}

	/**
	 * Clears all cookies.
	 */
	public void clearCookies() {
	    // Replaces the whole store, so maps returned earlier by getCookies(String) are no longer
	    // consulted.
	    _cookies = new HashMap();
	}

	public void clearCookies(String domain) {
	    // The key is used as given and left mapped to null, which the loops over _cookies skip.
	    _cookies.put(domain, null);
	}

	/**
	 * Clears the session cookies, keeping those that have an expiration date.
	 */
	public void clearSessionCookies() {
	    // Rebuilds the store by re-adding only cookies with an expires value through setCookie,
	    // which files each under its own domain field.
	    Map cookies = _cookies;
	    _cookies = new HashMap();
	    Iterator it = cookies.entrySet().iterator();
	    while (it.hasNext()) {
		Map.Entry e = (Map.Entry)it.next();
		Map m = (Map)e.getValue();
		if (m != null) {
		    Iterator it2 = m.entrySet().iterator();
		    while (it2.hasNext()) {
			Map.Entry e2 = (Map.Entry)it2.next();
			Cookie c = (Cookie)e2.getValue();
			if (c.getExpires() != null) {
			    setCookie(c);
			}
		    }
		}
	    }
	}

	public void clearSessionCookies(String domain) {
	    Map cookies = getCookies(domain);
	    if (cookies != null) {
		_cookies.put(domain, null);
		Iterator it = cookies.entrySet().iterator();
		while (it.hasNext()) {
		    Map.Entry e = (Map.Entry)it.next();
		    Cookie c = (Cookie)e.getValue();
		    if (c.getExpires() != null) {
			setCookie(c);
		    }
		}
	    }
	}

	/**
	 * getHeader is exact-case, so both spellings are checked; each value may be a single String or
	 * a List from repeated headers.
	 */
	private void plantCookies(String domain) throws Exception {

	    Object h = getHeader("Set-Cookie");
	    if (h != null) {
		if (h instanceof String) {
		    parseCookie((String)h, domain);
		}
		else {
		    List l = (List)h;
		    Iterator i = l.iterator();
		    while (i.hasNext()) {
			parseCookie((String)i.next(), domain);
		    }
		}
	    }

	    h = getHeader("Set-cookie");
	    if (h != null) {
		if (h instanceof String) {
		    parseCookie((String)h, domain);
		}
		else {
		    List l = (List)h;
		    Iterator i = l.iterator();
		    while (i.hasNext()) {
			parseCookie((String)i.next(), domain);
		    }
		}
	    }
	}

	/**
	 * Splits on ';': path, expires and domain set attributes, a bare "secure" sets the flag, and
	 * the single remaining name=value pair becomes the cookie, so "id=7; path=/; secure" stores
	 * id=7 with path "/".
	 */
	private void parseCookie(String h, String domain) throws Exception {

	    Cookie c = new Cookie();
	    c.setDomain(domain);

	    StringTokenizer toks = new StringTokenizer(h, ";");
	    while (toks.hasMoreTokens()) {

		String tok = toks.nextToken().trim();

		int equals = tok.indexOf('=');
		if (equals < 0) {
		    // Any other bare token, such as a flag in another case, throws and stops cookie
		    // storing for the rest of this response.
		    if (tok.equals("secure"))
			c.setSecure(true);
		    else
			throw new Exception("Malformed Set-Cookie");
		}
		else {
		    String name = tok.substring(0, equals);
		    String value = tok.substring(equals + 1);
		    String lname = name.toLowerCase();

		    if (lname.equals("path")) {
			c.setPath(value);
		    }
		    else if (lname.equals("expires")) {
			c.setExpires(value);
		    }
		    else if (lname.equals("domain")) {
			c.setDomain(value);
		    }
		    else {
			// only one name/value pair is allowed
			if (c.getName() != null)
			    throw new Exception ("Unknown cookie field " + name);
			c.setName(name);
			c.setValue(value);
		    }
		}
	    }

	    setCookie(c);

	    if (_trace) {
		c.dump();
	    }
	}

	/**
	 * Joins every cookie in the domain's bucket as "a=1; b=2", whatever its path, secure flag or
	 * expiry; returns null when there are none, so no Cookie header is sent.
	 */
	private String serializeCookies(String domain) {
	    String cstring = null;
	    Map cookies = getCookies(domain);

	    if (cookies != null) {
		StringBuffer b = new StringBuffer();
		Iterator it = cookies.entrySet().iterator();
		while (it.hasNext()) {
		    Map.Entry e = (Map.Entry)it.next();
		    Cookie c = (Cookie)e.getValue();
		    if (b.length() > 0) b.append("; ");
		    b.append(c.getName());
		    b.append("=");
		    b.append(c.getValue());
		}

		if (b.length() > 0) {
		    cstring = b.toString();
		}
	    }

	    return cstring;
	}

	public void dumpCookies() {
	    println("Cookies:");
	    Iterator it = _cookies.entrySet().iterator();
	    while (it.hasNext()) {
		Map.Entry e = (Map.Entry)it.next();
		String domain = e.getKey().toString();
		println("Domain " + domain);
		Map m = (Map)e.getValue();
		if (m != null) {
		    Iterator it2 = m.entrySet().iterator();
		    while (it2.hasNext()) {
			Map.Entry e2 = (Map.Entry)it2.next();
			Cookie c = (Cookie)e2.getValue();
			c.dump();
		    }
		}
	    }
	}

	/**
	 * Set the maximum timeout waiting for a response from the server.
	 * Must be different for each client since the meaning will change
	 * depending on where the client is used.
	 */
	public void setMaxWait(int milliseconds) {
	    // Takes effect on the next socket opened.
	    _MAX_WAIT = milliseconds;
	}

	public static void println(String msg) {
	    System.out.println(msg);
	}
	
	/**
	 * Gets the cookies for the HTTPClient.
	 */
	public List getCookies() {
		
		String domain = null;
		String name = null;
		String value = null;
		
		// size the array for the cookies of every domain
		int total = 0;
		// Counts first so the array is sized to the total across all non-null buckets.
		Iterator counter = _cookies.values().iterator();
		while (counter.hasNext()) {
			Map m = (Map)counter.next();
			if (m != null) {
				total += m.size();
			}
		}
		BasicClientCookie[] cookies  = new BasicClientCookie[total];
		
		Iterator it = _cookies.entrySet().iterator();
    	int index = 0;
        while (it.hasNext()) {
    	    Map.Entry e = (Map.Entry)it.next();
    	    domain = e.getKey().toString();
    	    Map m = (Map)e.getValue();
    	    if (m != null) {
        		Iterator it2 = m.entrySet().iterator();
        		while (it2.hasNext()) {
        		    Map.Entry e2 = (Map.Entry)it2.next();
        		    Cookie c = (Cookie)e2.getValue();
        		    name = c.getName();
        		    value = c.getValue();
                    // Only name and value are copied, and the domain is the bucket key rather than
                    // the cookie's own domain field.
                    BasicClientCookie cookie = new BasicClientCookie(name, value);                    
                    cookie.setDomain(domain);
                    cookies[index] = cookie;
                    index++;
        		}
    	    }
        }
        
		// An empty store gives null, not an empty list.
		List cookieList = null;
		if (cookies != null && cookies.length > 0) {
			cookieList = new ArrayList();
			for (int i  = 0; i < cookies.length; i++) {
				cookieList.add(cookies[i]);
			}
		}
		return cookieList;
	}
	
	/**
	 * Adds a the specified cookies to the HTTP client
	 * @param cookies List of cookies to add to the HTTPClient 
	 */
	public void addCookies(List cookies) {
		// Each library cookie becomes a local one with domain, name and value only; a null domain
		// lands in the default bucket through setCookie.
		if (cookies != null && cookies.size() > 0) {
			for (int i = 0; i < cookies.size(); i++) {
				Cookie cookie = new Cookie();
				cookie.setDomain(((org.apache.http.cookie.Cookie)cookies.get(i)).getDomain());
				cookie.setName(((org.apache.http.cookie.Cookie)cookies.get(i)).getName());
				cookie.setValue(((org.apache.http.cookie.Cookie)cookies.get(i)).getValue());
				setCookie(cookie); 
			}
		}
	}
	
	/**
	 * Creates an empty map on first use and returns the live map, so changes through it show up in
	 * getHeader and getSingleHeader until the next request resets the response.
	 */
	public Map getHeaders(){
		if( null == _headers){
			_headers = new HashMap();
		}
		return _headers;
	}
	
	public void setHeaders(Map headers){
		_headers = headers;
	}
	
	/**
	 * Adds to the stored response headers, not to any outgoing request.
	 */
	public void addHeader(String name, String value){
		getHeaders().put(name, value);
	}
    
     /**
      * These three overloads always throw UnsupportedOperationException.
      */
     public int post(String url, Map headers, Map parameters) throws Exception {
        throw new UnsupportedOperationException();
    }
    
     public int put(String url, Map headers, Map parameters) throws Exception{
         throw new UnsupportedOperationException();
     }
    
    public int patch(String url, Map headers, Map parameters) throws Exception{
         throw new UnsupportedOperationException();
     }

}
