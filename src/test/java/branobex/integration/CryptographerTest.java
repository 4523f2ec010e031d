/*
 * Checks that Cryptographer takes its key from a Base64 system property: the text must survive a
 * round trip, and a plain JCE Cipher with the same key must decrypt the output too.
 */
package branobex.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class CryptographerTest {

    @Test
    void encryptsWithTheKeyOfTheSetting() throws Exception {
        // Sixteen ASCII characters make a 16-byte key.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        System.setProperty(Cryptographer.PROP_KEY, Base64.encodeBytes(key));
        try {
            Cryptographer cryp = new Cryptographer();
            String enc = cryp.encrypt("secret");
            assertEquals("secret", cryp.decrypt(enc));

            Cipher cipher = Cipher.getInstance(Cryptographer.CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, Cryptographer.KEY_ALGORITHM));
            // The first two characters of the encrypted string are dropped before Base64 decoding;
            // what is left must be the raw cipher text for the given key.
            assertEquals("secret", new String(cipher.doFinal(Base64.decode(enc.substring(2)))));
        } finally {
            // Cleared so that no later test in the same JVM picks up this key.
            System.clearProperty(Cryptographer.PROP_KEY);
        }
    }
}
