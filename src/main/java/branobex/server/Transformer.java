/*
 * Encrypts strings with AES-GCM and decrypts them, keyed from a passphrase read lazily from a
 * system property or the class path properties file. encode picks a plain key (a SHA-256 digest of
 * the passphrase, cached) or a per-value PBKDF2 key from a fresh salt. It writes the salt, the IV
 * and the ciphertext with its tag as base64 after a prefix naming the form. decode reads that
 * prefix and layout back. The passphrase and digest key are cached per instance, so later changes
 * to the setting are not seen by an existing instance.
 */
package branobex.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;

/**
 * Encrypts and decrypts secrets with AES-GCM.
 *
 * The key comes from the setting {@value #PROP_KEY}: the system property of
 * that name, else the line of that name in branobex.properties. Encrypted
 * values carry a prefix naming their form:
 * <ul>
 * <li>{@value #PREFIX_AES}base64(iv | ciphertext): AES-256 with the SHA-256 digest of the setting as key;</li>
 * <li>{@value #PREFIX_S2K}base64(salt | iv | ciphertext): AES-256 with a key derived from the setting
 * and a salt of its own by PBKDF2 ("string to key").</li>
 * </ul>
 */
public class Transformer {

    private static final Log log = LogFactory.getLog(Transformer.class);

    /**
     * The setting holding the key.
     */
    public static final String PROP_KEY = "branobex.encryptionKey";

    /**
     * The properties file read when no system property is set.
     */
    public static final String PROPERTIES_FILE = "branobex.properties";

    public static final String PREFIX_AES = "aes:";
    public static final String PREFIX_S2K = "aes-s2k:";

    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final int IV_BYTES = 12;
    private static final int SALT_BYTES = 16;
    private static final int TAG_BITS = 128;
    private static final int S2K_ITERATIONS = 65536;

    /**
     * One shared generator supplies every salt and IV.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Passphrase as read once; kept so that each PBKDF2 derivation can use it.
     */
    private char[] _passphrase;
    /**
     * Digest key for the plain form, built on first use.
     */
    private SecretKeySpec _key;

    public Transformer() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Interface
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * True when the value is in one of the encrypted forms made here.
     */
    public static boolean isEncrypted(String src) {
        String body = body(src);
        if (body == null || body.isEmpty())
            return false;
        try {
            byte[] bytes = Base64.getDecoder().decode(body);
            // The smallest valid payload is the IV plus the 16-byte tag, plus the salt for the s2k
            // form. That is 28 bytes for "aes:" and 44 for "aes-s2k:", even for an empty
            // plaintext.
            int min = IV_BYTES + TAG_BITS / 8 + (src.startsWith(PREFIX_S2K) ? SALT_BYTES : 0);
            return bytes.length >= min;
        } catch (IllegalArgumentException e) {
            // Text that is not valid base64 after the prefix counts as plain, so decode hands it
            // back unchanged.
            return false;
        }
    }

    /**
     * Encrypt with the key of the setting. With checkForEncrypted, a value
     * that is already encrypted comes back unchanged. Null stays null.
     */
    public String encode(String src, boolean checkForEncrypted) throws GeneralException {
        return encode(src, checkForEncrypted, false);
    }

    /**
     * Encrypt; s2k derives the key from the setting with a salt of the
     * value's own (slower, but no two values share a key).
     */
    public String encode(String src, boolean checkForEncrypted, boolean s2k) throws GeneralException {
        if (src == null)
            return null;
        // Prevents double encryption. A plain value that happens to look encrypted is also
        // returned unchanged.
        if (checkForEncrypted && isEncrypted(src))
            return src;
        try {
            byte[] salt = null;
            SecretKeySpec key;
            if (s2k) {
                // A new salt per value means each s2k value has its own key and pays a full PBKDF2
                // derivation.
                salt = random(SALT_BYTES);
                key = deriveKey(salt);
            } else {
                key = getKey();
            }
            // A fresh random IV per call, since GCM must never reuse an IV under the same key.
            byte[] iv = random(IV_BYTES);
            Cipher c = Cipher.getInstance(CIPHER);
            c.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            // The GCM result is the ciphertext followed by the 16-byte tag.
            byte[] ct = c.doFinal(src.getBytes(StandardCharsets.UTF_8));
            int saltLen = (salt == null) ? 0 : salt.length;
            // Layout is salt, then IV, then ciphertext with tag. A 5-byte text in the plain form
            // gives 12 + 5 + 16 = 33 bytes before base64.
            byte[] out = new byte[saltLen + iv.length + ct.length];
            if (salt != null)
                System.arraycopy(salt, 0, out, 0, saltLen);
            System.arraycopy(iv, 0, out, saltLen, iv.length);
            System.arraycopy(ct, 0, out, saltLen + iv.length, ct.length);
            return (s2k ? PREFIX_S2K : PREFIX_AES) + Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new GeneralException("Unable to encrypt: " + e.getMessage(), e);
        }
    }

    /**
     * Decrypt a value made by encode. A value in no encrypted form is
     * returned as it is; one that does not decrypt with the key of the
     * setting (another key, or altered) is an error.
     */
    public String decode(String src) throws GeneralException {
        // Null, unprefixed or too-short values come back as they are.
        if (!isEncrypted(src))
            return src;
        boolean s2k = src.startsWith(PREFIX_S2K);
        // isEncrypted has already proved the body valid base64 and long enough for the slices
        // below.
        byte[] bytes = Base64.getDecoder().decode(body(src));
        try {
            int offset = 0;
            SecretKeySpec key;
            if (s2k) {
                byte[] salt = new byte[SALT_BYTES];
                // The first 16 bytes are the salt, which re-derives the key used at encode time.
                System.arraycopy(bytes, 0, salt, 0, SALT_BYTES);
                key = deriveKey(salt);
                offset = SALT_BYTES;
            } else {
                key = getKey();
            }
            Cipher c = Cipher.getInstance(CIPHER);
            // The IV is read in place, right after the salt when there is one.
            c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, bytes, offset, IV_BYTES));
            // The rest is ciphertext plus tag. A wrong key or altered bytes fail tag verification
            // and end up in the catch below.
            byte[] clear = c.doFinal(bytes, offset + IV_BYTES, bytes.length - offset - IV_BYTES);
            return new String(clear, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new GeneralException("Unable to decrypt: the value was not encrypted with the configured key"
                                       + " or has been altered", e);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Key
    //
    //////////////////////////////////////////////////////////////////////

    private static String body(String src) {
        if (src == null)
            return null;
        // The s2k prefix is tested first and decides the form; anything with neither prefix has no
        // body.
        if (src.startsWith(PREFIX_S2K))
            return src.substring(PREFIX_S2K.length());
        if (src.startsWith(PREFIX_AES))
            return src.substring(PREFIX_AES.length());
        return null;
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private synchronized char[] getPassphrase() throws GeneralException {
        if (_passphrase == null) {
            String value = System.getProperty(PROP_KEY);
            // A blank system property falls back to the properties file.
            if (value == null || value.trim().isEmpty())
                value = readSetting();
            if (value == null || value.trim().isEmpty())
                throw new GeneralException("No encryption key: set " + PROP_KEY
                                           + " as a system property or in " + PROPERTIES_FILE);
            // Surrounding spaces are dropped, so " secret " and "secret" give the same keys.
            _passphrase = value.trim().toCharArray();
        }
        return _passphrase;
    }

    private static String readSetting() {
        Properties props = new Properties();
        // Loaded through the class loader; a missing file yields no setting rather than an error.
        try (InputStream in = Transformer.class.getClassLoader().getResourceAsStream(PROPERTIES_FILE)) {
            if (in == null)
                return null;
            props.load(in);
        } catch (IOException e) {
            // A read failure is only a warning; getPassphrase then reports the missing key.
            log.warn("Unable to read " + PROPERTIES_FILE + ": " + e.getMessage());
            return null;
        }
        return props.getProperty(PROP_KEY);
    }

    private synchronized SecretKeySpec getKey() throws GeneralException {
        if (_key == null) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // The 32-byte SHA-256 digest of the UTF-8 passphrase serves directly as an AES-256
                // key.
                byte[] digest = md.digest(new String(getPassphrase()).getBytes(StandardCharsets.UTF_8));
                _key = new SecretKeySpec(digest, "AES");
            } catch (GeneralSecurityException e) {
                throw new GeneralException("Unable to build the encryption key", e);
            }
        }
        return _key;
    }

    private SecretKeySpec deriveKey(byte[] salt) throws GeneralException {
        try {
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            // 65536 iterations of HMAC-SHA256 give a 256-bit key; the result is not cached.
            PBEKeySpec spec = new PBEKeySpec(getPassphrase(), salt, S2K_ITERATIONS, 256);
            try {
                return new SecretKeySpec(f.generateSecret(spec).getEncoded(), "AES");
            } finally {
                // Clears the spec's copy of the passphrase; the cached field is kept for later
                // derivations.
                spec.clearPassword();
            }
        } catch (GeneralSecurityException e) {
            throw new GeneralException("Unable to derive the encryption key", e);
        }
    }
}
