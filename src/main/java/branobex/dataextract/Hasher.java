package branobex.dataextract;

import java.security.MessageDigest;

import branobex.tools.GeneralException;

/**
 * Hasher for generating SHA1 hashes of content specific for generating unique keys
 * to be used with {@link branobex.dataextract.model.ExtractedObject}.
 * The hash is computed the way git hashes a blob.
 *
 */
public class Hasher {

    private static Hasher hasher;
    private final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * The single instance is built in the static block, so this never returns null.
     */
    public static Hasher instance() {
        return hasher;
    }

    static {
        hasher = new Hasher();
    }

    private Hasher() {

    }

    /**
     * Generate a SHA1 hash for the value provided.
     * The value is prefixed with a git blob header ("blob &lt;length&gt;\0") before hashing.
     *
     * @param source Value
     * @return SHA1 hash for value
     * @throws GeneralException on hashing failures
     */
    public String sha1(String source) throws GeneralException {
        try {
            // A new digest per call lets callers hash concurrently on the shared instance.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();

            int size = source.length();
            // For "abc" this hashes the text "blob 3\0abc".
            String sing = "blob " + size + "\0" + source;
            md.update(sing.getBytes("utf8"));

            byte[] byteValueDigest = md.digest();
            return bytesToHex(byteValueDigest);
        }
        catch (Exception e) {
            // Any failure, including a null source, is wrapped in GeneralException.
            throw new GeneralException(e);
        }
    }

    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The mask keeps negative bytes in the 0-255 range, so 0xAF gives "AF". A 20-byte
            // SHA-1 digest yields 40 uppercase hex characters.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
