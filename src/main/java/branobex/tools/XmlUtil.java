/*
 * Decodes XML entity and numeric character references in attribute text with Commons Text's
 * unescapeXml.
 */
package branobex.tools;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Helpers for XML text.
 */
public class XmlUtil {

    /**
     * Turns the entity and character references that escaping puts in
     * attribute values (&amp;lt; &amp;gt; &amp;amp; &amp;quot; &amp;apos;
     * and numeric references such as &amp;#10;) back into the characters
     * they stand for. A null string stays null.
     */
    public static String unescapeAttribute(String s) {
        return StringEscapeUtils.unescapeXml(s);
    }
}
