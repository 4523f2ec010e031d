/*
 * Builds the post-login redirect from the request's scheme, host, port and context path, plus the
 * path parameter and the UI hash. getRedirectURL checks the path with isLocalPath, falling back to
 * DEFAULT_PAGE, carries over the other query parameters through getOtherParams and turns the
 * result into a URI. encodeURIFragmentValues decodes each value before encoding it, so values that
 * are already encoded are not encoded twice.
 */
package branobex.service;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Builds the URL a user is sent on to after logging in: a page of this
 * application (request parameter rp1) with the UI's hash (rp2). Only paths
 * within the application are followed; anything else leads to the home page.
 */
public class RedirectService {

    public static final String PARAM_PATH = "rp1";
    public static final String PARAM_HASH = "rp2";

    /**
     * Where users go when no usable path is given.
     */
    public static final String DEFAULT_PAGE = "/home.jsf";

    public RedirectService() {
    }

    /**
     * Encode the parameter values of a URL fragment such as
     * {@code /identities?name=Ann Smith&type=x}, leaving its path and the
     * separators as they are.
     *
     * @return the fragment with its values encoded, or null for null
     */
    public String encodeURIFragmentValues(String fragment) {
        if (fragment == null)
            return null;
        // Without a '?' there are no values to encode, so the fragment comes back unchanged.
        int q = fragment.indexOf('?');
        if (q < 0)
            return fragment;
        StringBuilder sb = new StringBuilder(fragment.substring(0, q + 1));
        // The -1 limit keeps empty pairs, so doubled and trailing '&' separators come out as they
        // went in.
        String[] pairs = fragment.substring(q + 1).split("&", -1);
        for (int i = 0; i < pairs.length; i++) {
            if (i > 0)
                sb.append('&');
            String pair = pairs[i];
            int eq = pair.indexOf('=');
            if (eq < 0) {
                sb.append(pair);
            } else {
                // Decoding before encoding gives the same result for raw and encoded input: "Ann
                // Smith" and "Ann%20Smith" both become "Ann%20Smith".
                sb.append(pair, 0, eq + 1).append(encode(decode(pair.substring(eq + 1))));
            }
        }
        return sb.toString();
    }

    /**
     * @param scheme scheme of the incoming request
     * @param host server name of the incoming request
     * @param port server port of the incoming request
     * @param ctxPath context path of the application
     * @param query the incoming query string; parameters other than rp1 and
     *   rp2 are passed on
     * @param rp1 the path within the application to go to
     * @param hash the encoded fragment to add
     */
    public URI getRedirectURL(String scheme, String host, int port, String ctxPath, String query,
                              String rp1, String hash) throws GeneralException {
        StringBuilder url = new StringBuilder();
        url.append(scheme).append("://").append(host);
        if (port > 0 && !isDefaultPort(scheme, port))
            url.append(':').append(port);
        url.append(ctxPath != null ? ctxPath : "");
        // A path that fails the local-path test is dropped, not cleaned, and DEFAULT_PAGE is used
        // instead. For example, "//other.host" or "/a:b" both lead to /home.jsf.
        url.append(isLocalPath(rp1) ? rp1 : DEFAULT_PAGE);

        // The other parameters are copied exactly as they came, with no decoding or encoding.
        String otherParams = getOtherParams(query);
        if (Util.isNotNullOrEmpty(otherParams))
            url.append('?').append(otherParams);
        if (Util.isNotNullOrEmpty(hash))
            url.append('#').append(hash);
        try {
            // URI.create throws IllegalArgumentException on characters a URI may not hold, such as
            // an unencoded space in the hash. That exception is wrapped in a GeneralException
            // along with the built URL.
            return URI.create(url.toString());
        } catch (IllegalArgumentException e) {
            throw new GeneralException("Invalid redirect URL: " + url, e);
        }
    }

    /**
     * A path within this application: absolute, but neither a scheme nor a
     * network path ("//host") nor one with a backslash, which browsers read as "/".
     */
    private static boolean isLocalPath(String path) {
        // Rejecting every ':' also turns away local paths that hold one, such as "/a:b".
        return Util.isNotNullOrEmpty(path) && path.startsWith("/") && !path.startsWith("//")
            && path.indexOf('\\') < 0 && path.indexOf(':') < 0 && !hasControlChars(path);
    }

    private static boolean hasControlChars(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.isISOControl(s.charAt(i)))
                return true;
        }
        return false;
    }

    private static boolean isDefaultPort(String scheme, int port) {
        return ("http".equalsIgnoreCase(scheme) && port == 80) || ("https".equalsIgnoreCase(scheme) && port == 443);
    }

    private static String getOtherParams(String query) {
        if (Util.isNullOrEmpty(query))
            return null;
        StringBuilder sb = new StringBuilder();
        // Pairs are matched by name only, so "rp1=x", "rp1" and "rp2=" are all dropped. Pairs with
        // an empty name, such as those from "&&" or "=v", are skipped as well.
        for (String pair : query.split("&")) {
            String name = (pair.indexOf('=') >= 0) ? pair.substring(0, pair.indexOf('=')) : pair;
            if (name.isEmpty() || PARAM_PATH.equals(name) || PARAM_HASH.equals(name))
                continue;
            if (sb.length() > 0)
                sb.append('&');
            sb.append(pair);
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            // URLEncoder encodes for forms and writes spaces as '+'. Replacing '+' with "%20"
            // makes them read as spaces in a URL. A literal '+' is already "%2B" by this point, so
            // it is left untouched.
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException.
            // The raw value is then kept and encoded as it stands, so "%zz" becomes "%25zz".
            return s;
        }
    }
}
