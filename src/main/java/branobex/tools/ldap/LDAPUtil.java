/*
 * Each method builds a regex from the keyword, quoted so that its characters match literally, and
 * reads only the first match anywhere in the definition. The \b prefix keeps a keyword from
 * matching inside a longer word.
 */
package branobex.tools.ldap;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the fields of RFC 2252 schema definitions, such as
 * {@code ( 2.5.4.3 NAME ( 'cn' 'commonName' ) DESC 'common name' SYNTAX 1.3.6.1.4.1.1466.115.121.1.15 )}.
 */
public class LDAPUtil {

    /**
     * The quoted value that follows the keyword, e.g. DESC 'text', or null.
     */
    public static String getRFC2252QuotedAttribute(String def, String keyword) {
        // The value ends at the next single quote; for DESC 'common name' the result is "common
        // name".
        Matcher m = Pattern.compile("\\b" + Pattern.quote(keyword) + "\\s+'([^']*)'").matcher(def);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The bare word that follows the keyword, e.g. SYNTAX 1.3.6.1, or null. A length bound such
     * as {64} is left out.
     */
    public static String getRFC2252StringAttribute(String def, String keyword) {
        Matcher m = Pattern.compile("\\b" + Pattern.quote(keyword) + "\\s+([^\\s'(){}]+)").matcher(def);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The names in a list value, e.g. NAME ( 'cn' 'commonName' ), NAME 'cn' or MUST ( cn $ sn ).
     */
    public static List<String> getRFC2252ListAttribute(String def, String keyword) {
        List<String> values = new ArrayList<String>();
        // Group 2 is a parenthesised list, group 3 a single quoted name, and group 4 a bare word;
        // exactly one of them is set after a match.
        Matcher m = Pattern.compile("\\b" + Pattern.quote(keyword) + "\\s+(\\(([^)]*)\\)|'([^']*)'|([^\\s()]+))").matcher(def);
        if (m.find()) {
            String text = (m.group(2) != null) ? m.group(2) : (m.group(3) != null) ? m.group(3) : m.group(4);
            // Splitting on runs of whitespace, '$' and quotes turns " 'cn' 'commonName' " into "",
            // "cn" and "commonName"; the empty leading piece is skipped.
            for (String value : text.split("[\\s$']+")) {
                if (value.length() > 0) {
                    values.add(value);
                }
            }
        }
        return values;
    }
}
