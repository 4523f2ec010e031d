/*
 * Tells HTML email bodies from plain text by searching for a doctype or a known tag, using one
 * precompiled, case-insensitive pattern shared by all calls.
 */
package branobex.tools;

import java.util.regex.Pattern;

/**
 * Helpers for email bodies.
 */
public class EmailUtil {

    /**
     * An HTML document declaration, or an opening, closing or empty tag of a
     * common HTML element, such as &lt;p&gt;, &lt;br/&gt; or
     * &lt;/table&gt;.
     */
    private static final Pattern HTML_PATTERN = Pattern.compile(
            "<!DOCTYPE\\s+html|</?(html|head|body|title|style|meta|p|br|hr|div|span|a|b|i|u|em|strong"
            + "|font|center|img|table|thead|tbody|tr|th|td|ul|ol|li|dl|dt|dd|h[1-6]|pre|blockquote|code)"
            + "(\\s[^<>]*)?/?>",
            Pattern.CASE_INSENSITIVE);

    /**
     * Tells whether the body is HTML rather than plain text: true when it
     * holds an HTML declaration or a tag of a common HTML element. A null
     * body is plain text.
     */
    public static boolean isHtml(String body) {
        // find searches the whole body, so one tag is enough: "Hello<br>" counts as HTML, while "a
        // < b" and "<paragraph>" do not, because a tag name must end at white space, "/" or ">".
        return body != null && HTML_PATTERN.matcher(body).find();
    }
}
