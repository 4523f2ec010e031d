package branobex.api.nativeidentitychange;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;

/**
 * Implementation of StringReplacer to be used for replacing vairable native identity values in text.
 * 
 */

public class NativeIdentityStringReplacer implements StringReplacer {

    private static final boolean IS_CASE_INSENSITIVE = true;
    private static Log log = LogFactory.getLog(NativeIdentityStringReplacer.class);
    
    /**
     * Constructor
     */
    public NativeIdentityStringReplacer() {
    }

    /**
     * Replaces occurrences of origStr with replStr in the specified text. The search for origStr
     * is a literal case insensitive search since we are treating it as a variable native identity value.
     * 
     * @param  origStr  The String for which to search
     * @param  replStr  The String with which to replace
     * @param  text     The String which contains the original text. This String is not modified by this method
     * 
     * @return The String with the specified replacement
     * 
     * @throws GeneralException if expected parameters are null.
     */
    @Override
    public String replaceString(String origStr, String replStr, String text) throws GeneralException {

        if (origStr == null || replStr == null || text == null) {
            throw new GeneralException("Null parameters provided to replaceString().");
        }

        // Pattern.quote makes origStr literal, so characters such as "." or "(" in a DN match only
        // themselves. CASE_INSENSITIVE lets "CN=Bob" match "cn=bob". replStr goes in through
        // StringBuilder.replace, so "$" in it is not treated specially.
        Pattern p = Pattern.compile(Pattern.quote(origStr), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder(text);
        if (log.isTraceEnabled()) { log.trace("Pattern of origStr: " + p.pattern()); } 
        
        // The matcher runs over the original text, so the match indexes are shifted by the
        // total length change of the replacements made so far.
        int changedIdxAmount = 0;
        while (m.find()) {
            int sbLenOrig = sb.length();
            // For text "a-x-x", origStr "x" and replStr "yyy", the first match 2..3 becomes "yyy"
            // and shifts later text by 2. The second match at 4..5 in the original is therefore
            // 6..7 in sb.
            int startIdx = m.start() + changedIdxAmount;
            int endIdx = m.end() + changedIdxAmount;
            if (log.isTraceEnabled()) { log.trace("Replacing matched string: " + sb.substring(startIdx, endIdx)); }
            
            // replace the value with the replacement string
            sb.replace(startIdx, endIdx, replStr);
            changedIdxAmount +=  sb.length() - sbLenOrig;
            if (log.isTraceEnabled()) { log.trace("New changed index amount: " + changedIdxAmount); }            
        }
        if (log.isDebugEnabled()) { log.debug("Completed replacement of " + origStr + " with " + replStr); }
        
        return sb.toString();
    }
}
