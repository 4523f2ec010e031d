package branobex.service;

import java.security.SecureRandom;
import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.RandomStringUtils;

import branobex.object.VerificationToken;
import branobex.tools.DateService;

/**
 * Generates verification tokens made of a random text code, a creation date and an expiration date.
 */
public class TokenGenerator {

	private RandomGenerator randomGenerator;
    private DateService dateService;
	
	@Inject
	public TokenGenerator(RandomGenerator randomGenerator, DateService dateService) {
		this.randomGenerator = randomGenerator;
        this.dateService = dateService;
	}
	
	/**
	 * Builds a token of tokenLength random characters that expires durationMins after the clock is
	 * read.
	 */
	public VerificationToken generateVerificationToken(int tokenLength, int durationMins) {
        VerificationToken token = new VerificationToken();
        token.setCreateDate(this.dateService.getCurrentDate());
        // Expiry comes from a second clock read; for example, 30 minutes adds 30 * 60 * 1000 =
        // 1,800,000 ms.
        token.setExpireDate(new Date(this.dateService.getCurrentDate().getTime() + durationMins * 60 * 1000));
        token.setTextCode(this.randomGenerator.generate(tokenLength));
		return token;
	}
	
	public interface RandomGenerator {
		public String generate(int tokenLength);
	}
	
	public static class StringUtilsRandomGenerator implements RandomGenerator {
		// Tokens verify user actions, so they are drawn from a cryptographically strong source.
		private static final SecureRandom SECURE_RANDOM = new SecureRandom();

		@Override
		public String generate(int length) {
			// Letters off and numbers on give a code of decimal digits only; start and end of 0
			// leave the range to the library default.
			return RandomStringUtils.random(length, 0, 0, false, true, null, SECURE_RANDOM);
		}
	}
}
