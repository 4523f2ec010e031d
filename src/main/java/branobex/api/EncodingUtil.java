/*
 * Hashes passwords with PBKDF2 and checks clear text against stored values in three forms: hash,
 * Transformer-encrypted, or plain. encode builds a salted hash string that carries its own
 * iteration count and salt. isMatch parses that string back with parseHash and rehashes the
 * candidate under the same parameters. Values that do not parse as a hash fall back to a
 * decrypt-or-plain byte comparison. The shared SecureRandom is used only to make salts.
 */
package branobex.api;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import branobex.server.Transformer;
import branobex.server.TransformerWrapper;
import branobex.tools.GeneralException;

/**
 * Forms of stored secrets. Identity passwords are hashed one way
 * ({@link #encode}); other secrets are encrypted through the Transformer and
 * can be read back.
 *
 * A hashed value reads {@code pbkdf2:ITERATIONS:SALT:HASH}, salt and hash in
 * base64, the hash being PBKDF2 with HMAC-SHA256 over the clear text.
 */
public class EncodingUtil {

    public static final String HASH_PREFIX = "pbkdf2:";

    private static final String ALGORITHM = "PBKDF2WithHmacSHA256";
    /**
     * Written into each hash, and isMatch reads the count back from the stored value, so changing
     * this affects only new hashes while old ones still verify with their own count.
     */
    private static final int ITERATIONS = 65536;
    private static final int SALT_BYTES = 16;
    /**
     * 256 bits is a 32-byte hash, which is 44 base64 characters; the 16-byte salt is 24.
     */
    private static final int HASH_BITS = 256;

    private static final SecureRandom RANDOM = new SecureRandom();

    private EncodingUtil() {
    }

    /**
     * True when the value is a hash made by encode.
     */
    public static boolean isHashed(String src) {
        return parseHash(src) != null;
    }

    /**
     * True when the value is encrypted by the Transformer.
     */
    public static boolean isEncrypted(String src) {
        return Transformer.isEncrypted(src);
    }

    /**
     * Hash a clear text with a fresh salt; null stays null.
     */
    public static String encode(String clear) throws GeneralException {
        if (clear == null)
            return null;
        byte[] salt = new byte[SALT_BYTES];
        RANDOM.nextBytes(salt);
        byte[] hash = hash(clear, salt, ITERATIONS);
        Base64.Encoder b64 = Base64.getEncoder();
        // Gives pbkdf2:65536:SALT:HASH; standard base64 has no colon, so parseHash's split yields
        // exactly three parts.
        return HASH_PREFIX + ITERATIONS + ":" + b64.encodeToString(salt) + ":" + b64.encodeToString(hash);
    }

    /**
     * True when the clear text is what the stored value holds: the stored
     * value may be a hash, an encrypted value or (for values never encoded)
     * the clear text itself. A null on either side never matches.
     */
    public static boolean isMatch(String clear, String stored) throws GeneralException {
        if (clear == null || stored == null)
            return false;
        Object[] parsed = parseHash(stored);
        byte[] expected;
        byte[] actual;
        if (parsed != null) {
            int iterations = (Integer) parsed[0];
            expected = (byte[]) parsed[2];
            actual = hash(clear, (byte[]) parsed[1], iterations);
        } else {
            // A value that starts with the prefix but is malformed also lands here and is compared
            // as decrypted or plain text.
            String plain = isEncrypted(stored) ? TransformerWrapper.decrypt(stored) : stored;
            expected = plain.getBytes(StandardCharsets.UTF_8);
            actual = clear.getBytes(StandardCharsets.UTF_8);
        }
        // Compares the whole byte arrays and is false when the lengths differ, which covers a
        // plain value of a different length.
        return MessageDigest.isEqual(expected, actual);
    }

    /**
     * Decrypt a value encrypted by the Transformer; other values are
     * returned as they are.
     */
    public static String decrypt(String src) throws GeneralException {
        return isEncrypted(src) ? TransformerWrapper.decrypt(src) : src;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Hashing
    //
    //////////////////////////////////////////////////////////////////////

    private static byte[] hash(String clear, byte[] salt, int iterations) throws GeneralException {
        PBEKeySpec spec = new PBEKeySpec(clear.toCharArray(), salt, iterations, HASH_BITS);
        try {
            return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new GeneralException("Unable to hash: " + e.getMessage(), e);
        } finally {
            // Wipes the spec's copy of the password characters even when key generation throws.
            spec.clearPassword();
        }
    }

    /**
     * The iterations, salt and hash of a hashed value, or null when the
     * value is not one.
     */
    private static Object[] parseHash(String src) {
        if (src == null || !src.startsWith(HASH_PREFIX))
            return null;
        // split drops trailing empty strings, so "pbkdf2:1:abc:" gives only two parts and is
        // rejected.
        String[] parts = src.substring(HASH_PREFIX.length()).split(":");
        if (parts.length != 3)
            return null;
        try {
            int iterations = Integer.parseInt(parts[0]);
            byte[] salt = Base64.getDecoder().decode(parts[1]);
            byte[] hash = Base64.getDecoder().decode(parts[2]);
            if (iterations <= 0 || salt.length == 0 || hash.length == 0)
                return null;
            return new Object[] { iterations, salt, hash };
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
