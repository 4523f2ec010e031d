/*
 * Thin wrappers over the JDK's standard Base64 encoder and decoder; decoding removes all white
 * space first, so wrapped text round-trips with encodeBytes.
 */
package branobex.tools;

import java.util.Base64;

/**
 * Base64 encoding of bytes to text and back.
 */
public class Base64Util {

    /**
     * Encodes the bytes as standard Base64 text on one line, with padding.
     */
    public static String encodeBytes(byte[] source) {
        return Base64.getEncoder().encodeToString(source);
    }

    /**
     * Decodes Base64 text. White space is skipped, so text wrapped into
     * lines decodes too.
     *
     * @throws IllegalArgumentException if the text is not valid Base64
     */
    public static byte[] decode(String s) {
        // A null string throws NullPointerException from replaceAll before any decoding.
        return Base64.getDecoder().decode(s.replaceAll("\\s+", ""));
    }
}
