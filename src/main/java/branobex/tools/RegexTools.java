/*
 * Pulls one capture group out of text with a regular expression, falling back to a caller-supplied
 * default. The marker variant first narrows the source to a region and then delegates to the plain
 * variant. Any exception is logged and yields the default.
 */
package branobex.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RegexTools
{
    private static Log log;
    
    public RegexTools() {
    }
    
    public static String getGroup(final String regex, final int groupNumber, final String source, final String defaultValue) {
        String result = defaultValue;
        try {
            if (regex != null && regex.length() > 0) {
                // 32 = Pattern.DOTALL
                final Pattern p = Pattern.compile(regex, 32);
                final Matcher m = p.matcher(source);
                m.find();
                // matches() requires the entire source to match. For "a(\\d+)b" and group 1,
                // "a42b" gives "42" but "xa42b" gives the default.
                if (m.matches() && m.groupCount() >= groupNumber) {
                    result = m.group(groupNumber);
                }
            }
        }
        catch (Exception e) {
            // Failures such as a null source or a negative group number end here, returning the
            // default.
            RegexTools.log.error(e);
        }
        return result;
    }
    
    public static String getGroup(final String regex, final int groupNumber, String source, final String startMarker, final String endMarker, final String defaultValue) {
        String result = defaultValue;
        try {
            if (startMarker != null && startMarker.length() > 0) {
                final int n = source.indexOf(startMarker);
                // Only a marker found after index 0 trims the source; the marker itself is kept,
                // so "xxSTARTy" becomes "STARTy".
                if (n > 0) {
                    source = source.substring(n);
                }
            }
            if (endMarker != null && endMarker.length() > 0) {
                // The end marker is searched in the already trimmed text and stays in the result.
                final int n = source.indexOf(endMarker);
                if (n > 0) {
                    source = source.substring(0, n + endMarker.length());
                }
            }
            result = getGroup(regex, groupNumber, source, defaultValue);
        }
        catch (Exception e) {
            RegexTools.log.error(e);
        }
        return result;
    }
    
    static {
        RegexTools.log = LogFactory.getLog(RegexTools.class);
    }
}
