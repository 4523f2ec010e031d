package branobex.service;

import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import branobex.object.Configuration;
import branobex.tools.Util;

public class FilenameService {
    
    private static final Configuration systemConfig = Configuration.getSystemConfig();
    
    /**
     * This method insures the filename contains only digits, alphabets, periods and allowed special characters.
     *
     * @param fileName
     *            String representing the filename.
     * @return
     *            Filename string with characters removed.
     */
    public static String sanitizeFileName(String fileName) {
        // Null or empty input yields an empty string, never null.
        if (Util.isNullOrEmpty(fileName)) {
            return "";
        }
        
        Set<Integer> characterAllowList = getCharacterAllowList();
        
        StringBuilder builder = new StringBuilder();
        for (int offset = 0; offset < fileName.length(); offset++) {
            int codepoint = fileName.codePointAt(offset);
            // A period is always kept, whatever the configured list says. Its position is
            // normalized after filtering.
            if (Character.isLetterOrDigit(codepoint) || characterAllowList.contains(codepoint) || codepoint == '.') {
                builder.appendCodePoint(codepoint);
            }
        }
        String strippedFileName = builder.toString();
        // Leading and trailing periods and spaces are trimmed, so "..report.txt." becomes
        // "report.txt".
        strippedFileName = StringUtils.strip(strippedFileName, " .");
        
        // Only the last period is kept as the extension separator, so "a.b.txt" becomes "ab.txt".
        int extensionIndex = strippedFileName.lastIndexOf(".");
        if (extensionIndex != -1) {
            String fileExtension = strippedFileName.substring(extensionIndex);
            String fileNameOnly = strippedFileName.substring(0, extensionIndex);
            fileNameOnly = StringUtils.remove(fileNameOnly, '.');
            strippedFileName = fileNameOnly + fileExtension;
        }
        
        return strippedFileName;
    }
    
    /**
     * Gets the allow list for characters that can be used in a filename.
     *
     * @return The allow list for characters that can be used in a filename.
     */
    private static Set<Integer> getCharacterAllowList() {
        final Set<Integer> characterAllowList;
        String allowList = systemConfig.getString("attachmentsFilenameAllowedSpecialCharacters");
        // When the setting is absent, only letters, digits and periods survive.
        if (allowList == null) {
            characterAllowList = Collections.emptySet();
        } else {
            characterAllowList = allowList.codePoints()
                    .boxed()
                    .collect(Collectors.toSet());
        }
        return characterAllowList;
    }
}
