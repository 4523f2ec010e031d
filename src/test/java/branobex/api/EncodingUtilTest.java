/*
 * Checks the two secret forms EncodingUtil tells apart. Salted hashes can only be matched against
 * their clear text. Values encrypted through TransformerWrapper also match and decrypt back, and
 * are refused once their ciphertext is altered. The tests share no state and may run in any order.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import branobex.server.TransformerWrapper;
import branobex.tools.GeneralException;

/**
 * Hashed and encrypted secrets, with the key of branobex.properties.
 */
class EncodingUtilTest {

    @Test
    void hashMatchesOnlyItsClearText() throws Exception {
        String hash = EncodingUtil.encode("correct horse");
        assertTrue(EncodingUtil.isHashed(hash));
        assertFalse(EncodingUtil.isEncrypted(hash));
        // Two encodings of the same text differ, so a hash can only be checked through isMatch,
        // never by comparing strings.
        assertNotEquals(hash, EncodingUtil.encode("correct horse"), "each hash has its own salt");
        assertTrue(EncodingUtil.isMatch("correct horse", hash));
        assertFalse(EncodingUtil.isMatch("correct horsE", hash));
        // a hash is never encrypted: the wrapper hands it back as it is
        assertEquals(hash, TransformerWrapper.encrypt(hash));
    }

    @Test
    void encryptedValueMatchesItsClearText() throws Exception {
        String enc = TransformerWrapper.encrypt("token-123");
        assertTrue(EncodingUtil.isEncrypted(enc));
        assertTrue(EncodingUtil.isMatch("token-123", enc));
        assertFalse(EncodingUtil.isMatch("token-124", enc));
        assertEquals("token-123", EncodingUtil.decrypt(enc));
    }

    @Test
    void alteredCiphertextIsRefused() throws Exception {
        String enc = TransformerWrapper.encrypt("token-123");
        char[] chars = enc.toCharArray();
        // Changes the middle character: 'A' becomes 'Q' and any other becomes 'A', so the string
        // always differs while keeping the encrypted form.
        int i = chars.length / 2;
        chars[i] = (chars[i] == 'A') ? 'Q' : 'A';
        String altered = new String(chars);
        assertTrue(EncodingUtil.isEncrypted(altered));
        // Decrypting the altered text must fail with GeneralException rather than yield other
        // clear text.
        assertThrows(GeneralException.class, () -> EncodingUtil.decrypt(altered));
    }
}
