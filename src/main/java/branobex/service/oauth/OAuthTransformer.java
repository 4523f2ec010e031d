package branobex.service.oauth;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import branobex.api.BranoBexContext;
import branobex.tools.Base64Util;
import branobex.tools.GeneralException;

public class OAuthTransformer {
	private BranoBexContext context;

	public final static String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

	public OAuthTransformer(BranoBexContext context) {
		this.context = context;
	}

	/**
	 * Generates a random key using the "AES" key generation algorithm. The
	 * key is then Base64 encoded and encrypted.
	 *
	 * @return An encrypted String of a newly generated base64 encoded key
	 * @throws GeneralException
	 */
	public String generateKey() throws GeneralException {
		String key = null;
		try {
			KeyGenerator keyGen = KeyGenerator.getInstance("AES");
			byte[] keyBytes = keyGen.generateKey().getEncoded();
			String secretReference = Base64Util.encodeBytes(keyBytes);

			// Only this context-encrypted form is returned; getKey reverses it.
			key = context.encrypt(secretReference);
		} catch (NoSuchAlgorithmException e) {
			throw new GeneralException(e);
		}

		return key;
	}

	/**
	 * Encrypts a given value using the provided encrypted, base64 encoded key.
	 *
	 * @param key
	 *            An encrypted, base64 encoded AES encryption key
	 * @param value
	 *            The value to encrypt
	 * @return A base64 encoded string of the IV followed by the ciphertext.
	 * @throws GeneralException
	 */
	public String encrypt(String key, String value) throws GeneralException {
		String retVal = null;
		try {
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			Key secretKey = getKey(key);

			// AES blocks are 16 bytes, so the CBC IV must be 16 bytes. A fresh random IV per call
			// means the same value encrypts differently each time.
			byte[] iv = new byte[16];
			SecureRandom sRand = new SecureRandom();
			sRand.nextBytes(iv);
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
			byte[] raw = null;
			synchronized (cipher) {
				cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
				raw = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			}
			// The layout is IV then ciphertext, which decrypt relies on. PKCS5 padding rounds up
			// to a whole block, so a 5-byte value gives 16 + 16 = 32 bytes before Base64, and an
			// empty value also gives 32.
			byte[] out = new byte[iv.length + raw.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(raw, 0, out, iv.length, raw.length);
			retVal = Base64Util.encodeBytes(out);
		} catch (Throwable t) {
			throw new GeneralException(t);
		}

		return retVal;
	}

	/**
	 * Decrypts a given base64 encoded string of text using the encrypted,
	 * base64 encoded key provided.
	 *
	 * @param key
	 *            An encrypted, base64 encoded AES encryption key
	 * @param value
	 *            The ciphertext to decrypt, prefixed by the IV
	 * @return A string of cleartext, or null if value is null
	 * @throws GeneralException
	 */
	protected String decrypt(String key, String value) throws GeneralException {
		String retVal = null;

		// A null value returns null without resolving the key.
		if (value != null) {
			byte[] ivBytes = new byte[16];
			byte[] in = Base64Util.decode(value);
			// The first 16 bytes are the IV written by encrypt, and the rest is ciphertext.
			System.arraycopy(in, 0, ivBytes, 0, ivBytes.length);
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			byte[] raw = new byte[in.length - ivBytes.length];
			byte[] result = null;

			Key secretKey = getKey(key);
			try {
				Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
				synchronized (cipher) {
					cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
					System.arraycopy(in, ivBytes.length, raw, 0, raw.length);
					result = cipher.doFinal(raw);
				}
				// The charset must match the UTF-8 encoding used in encrypt.
				retVal = new String(result, "UTF-8");
			} catch (Throwable t) {
				throw new GeneralException(t);
			}
		}
		return retVal;
	}

	/**
	 * Decrypts the provided key with the context and converts it into a Key
	 * object useful to encryption and decryption operations.
	 *
	 * @param key
	 *            The key in base64 encoded form, encrypted by the context.
	 * @return An AES encryption key.
	 * @throws GeneralException
	 */
	protected Key getKey(String key) throws GeneralException {
		String decKey = context.decrypt(key);
		// A key the context cannot decrypt fails here instead of yielding an unusable key.
		if (decKey == null) {
			throw new GeneralException("Transformed key was null");
		}
		byte[] rawKey = Base64Util.decode(decKey);
		SecretKeySpec secretKey = new SecretKeySpec(rawKey, "AES");

		return secretKey;
	}
}
