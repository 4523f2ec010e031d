/*
 * Encrypts and decrypts strings with one AES key. The key comes from the setting, or is generated
 * and printed when the setting is empty. Encrypted text is Base64 with a "1:" key-id prefix.
 * decrypt reads that prefix: "ascii:" values come back as plain text after the colon, positive
 * numeric ids are decrypted, and anything else is returned unchanged. The key and the cipher are
 * static, built on first use and shared by all instances, and each cipher use locks on the cipher.
 * main encrypts a single command-line argument.
 */
package branobex.integration;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import branobex.server.Importer;
import branobex.tools.Util;

public class Cryptographer {

    public static final String KEY_ALGORITHM = "AES";
    public static final String CIPHER_ALGORITHM = "AES";
    /**
     * Key id for a value stored in plain text: decrypt returns the part after "ascii:" as it is.
     */
    public static final String KEYID_ASCII = "ascii";

    // The setting holding the Base64-encoded key: the system property of that
    // name, else the line of that name in branobex.properties. Without it a
    // new key is made and printed, to be set there.
    public static final String PROP_KEY = "branobex.cryptographerKey";

    /**
     * Created once and shared across instances and threads, which is why encrypt and decrypt lock
     * on it.
     */
    private static Cipher _cipher;
    /**
     * Loaded by getKey on first use and reused afterwards.
     */
    private static Key _key;

    public Cryptographer() {
    }

    private Key createKey() throws Exception {
        Key key = null;
        try {
            KeyGenerator gen = KeyGenerator.getInstance(KEY_ALGORITHM);
            key = gen.generateKey();
        }
        catch (Throwable t) {
            throw new Exception (t);
        }
        return key;
    }

    private String encodeKey(Key key) throws Exception {
        String ekey = null;
        try {
            byte[] bytes = key.getEncoded();
            if (bytes == null)
                throw new Exception("Algorithm does not support key encoding");
            else
                ekey = Base64.encodeBytes(bytes);
        }
        catch (Throwable t) {
            throw new Exception (t);
        }
        return ekey;
    }

    private Key decodeKey(String ekey) throws Exception {
        Key key = null;
        try {
            byte[] bytes = Base64.decode(ekey);
            key = new SecretKeySpec(bytes, KEY_ALGORITHM);
        }
        catch (Throwable t) {
            throw new Exception (t);
        }
        return key;
    }

    private Key getKey() throws Exception {
        if (_key == null) {
            String ekey = Importer.readSetting(PROP_KEY);
            boolean newKey = Util.isNullOrEmpty(ekey);
            // A generated key lasts only for this process, so values it encrypts can be decrypted
            // later only if the printed key is saved in the setting.
            if (newKey) {
                _key = createKey();
                println("Encoded key: " + encodeKey(_key));
            }
            else
                _key = decodeKey(ekey);
        }
        return _key;
    }

    private Cipher getCipher() throws Exception {
        try {
            if (_cipher == null)
                _cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        }
        catch (Throwable t) {
            throw new Exception (t);
        }
        return _cipher;
    }

    private String encrypt(String src, Key key) throws Exception {
        String ret = null;
        if (src != null) {
            try {
                Cipher cipher = getCipher();
                // The lock spans init and doFinal, so another thread cannot re-initialise the
                // shared cipher between those two calls.
                synchronized (cipher) {
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    // getBytes here and new String in decrypt use the platform default charset, so
                    // both sides must run with the same default.
                    byte[] encrypted = cipher.doFinal(src.getBytes());
                    ret = Base64.encodeBytes(encrypted);
                }
            }
            catch (Throwable t) {
                throw new Exception (t);
            }
        }
        return ret;
    }

    private String decrypt(String src, Key key) throws Exception {
        String ret = null;
        if (src != null) {
            try {
                Cipher cipher = getCipher();
                synchronized (cipher) {
                    byte[] encrypted = Base64.decode(src);
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    byte[] decrypted = cipher.doFinal(encrypted);
                    ret = new String(decrypted);
                }
            }
            catch (Throwable t) {
                throw new Exception (t);
            }
        }
        return ret;
    }

    public String encrypt(String src) throws Exception {
        String ret = encrypt(src, getKey());
        // prefix with the key id
        ret = "1:" + ret;
        return ret;
    }

    public String decrypt(String src) throws Exception {
        String ret = null;
        if (src != null) {
            int ix = src.indexOf(":");
            // With no colon, a leading colon or a trailing colon, the input is not treated as
            // encrypted: "abc", ":x" and "x:" all come back unchanged.
            if (ix <= 0 || ix == (src.length() - 1))
                ret = src;
            else {
                String keyId = src.substring(0, ix);
                String encoded = src.substring(ix + 1);
                if (keyId.equals(KEYID_ASCII)) {
                    ret = encoded;
                }
                else {
                    // atoi drops anything from the first dot, so "1.5:..." is decrypted with the
                    // key. A non-numeric id such as "v:xyz" gives 0, and the input is returned as
                    // is.
                    int keyVer = atoi(keyId);
                    if (keyVer <= 0)
                        ret = src;
                    else 
                        ret = decrypt(encoded, getKey());
                }
            }
        }
        return ret;
    }

    public boolean isEncrypted(String src) throws Exception {
        boolean ret = false;
        if (src != null) {
            int ix = src.indexOf(":");
            // Same test as decrypt: a non-empty id before the colon, a non-empty rest after it,
            // and an id that is "ascii" or a positive number.
            if (ix > 0 && ix < (src.length() - 1)) {
                String keyId = src.substring(0, ix);
                if (keyId.equals(KEYID_ASCII) || atoi(keyId) > 0)
                    ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns 0 for null, empty or unparseable text. Text before the first dot is parsed, so
     * "12.7" gives 12. ".5" is not cut because its dot is at index 0, so it fails to parse and
     * gives 0.
     */
    private static int atoi(String a) {
        int i = 0;
        if (a != null && a.length() > 0) {
            try {
                int ix = a.indexOf('.');
                if (ix > 0)
                    a = a.substring(0, ix);
                i = Integer.parseInt(a);
            }
            catch (NumberFormatException ne) {
            }
        }
        return i;
    }

    public static void println(Object o) {
        System.out.println(o);
    }

    /**
     * Prints the stored form of one value. When no key is set, the new encoded key is printed
     * first.
     */
    public static final void main(String args[]) {
        try {
            if (args.length != 1)
                println("usage: encrypt <string>");
            else {
                Cryptographer cryp = new Cryptographer();
                String src = args[0];

                String enc = cryp.encrypt(src);
                println(enc);
            }
        }
        catch (Throwable t) {
            System.out.println(t);
        }
    }

}
