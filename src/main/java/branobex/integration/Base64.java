/*
 * Encodes and decodes base64 text as a thin layer over java.util.Base64. encodeBytes picks the
 * plain encoder or a MIME encoder that breaks lines, depending on the options bits. decode always
 * uses the MIME decoder, so it also accepts broken or otherwise noisy text.
 */
package branobex.integration;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of byte arrays, over java.util.Base64. Encoded text is broken
 * into lines of {@value #LINE_LENGTH} characters unless
 * {@link #DONT_BREAK_LINES} is given; decoding skips line breaks.
 */
public class Base64 {

    /** Option of encodeBytes: no line breaks in the encoded text. */
    public static final int DONT_BREAK_LINES = 8;

    /** Characters per line of broken encoded text. */
    public static final int LINE_LENGTH = 76;

    /**
     * Line separator for the MIME encoder: a single '\n', not the MIME default "\r\n".
     */
    private static final byte[] NEWLINE = {'\n'};

    private Base64() {
    }

    /**
     * The bytes encoded, in lines of {@value #LINE_LENGTH} characters.
     */
    public static String encodeBytes(byte[] source) {
        // Options 0 means lines are broken.
        return encodeBytes(source, 0);
    }

    /**
     * The bytes encoded; the options are a sum of the option constants.
     */
    public static String encodeBytes(byte[] source, int options) {
        if (source == null)
            return null;
        // Options are tested as bits, so other bits set alongside DONT_BREAK_LINES change nothing
        // here. An empty array encodes to "".
        java.util.Base64.Encoder encoder = ((options & DONT_BREAK_LINES) != 0)
            ? java.util.Base64.getEncoder()
            : java.util.Base64.getMimeEncoder(LINE_LENGTH, NEWLINE);
        return encoder.encodeToString(source);
    }

    /**
     * The bytes of Base64 text; line breaks and other characters outside the
     * alphabet are skipped.
     */
    public static byte[] decode(String s) {
        if (s == null)
            return null;
        // The MIME decoder skips characters outside the alphabet rather than throwing, but it
        // still throws IllegalArgumentException on bad padding.
        return java.util.Base64.getMimeDecoder().decode(s.getBytes(StandardCharsets.US_ASCII));
    }
}
