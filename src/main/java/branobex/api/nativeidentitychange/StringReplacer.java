package branobex.api.nativeidentitychange;

import branobex.tools.GeneralException;

/**
 * NativeIdentityStringReplacer implements this with a literal, case-insensitive search whose
 * replacement text is inserted verbatim.
 */
public interface StringReplacer {
    /**
     * Replaces occurrrences of origStr with replStr in the specified text. The search for origStr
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
    String replaceString(String origStr, String replStr, String text) throws GeneralException;
}
