/*
 * Checks passwords against integer password constraints read from a Configuration, and builds
 * expiry dates and random passwords that meet them. Every numeric rule is read through count, so
 * an absent, zero or negative value means the rule does not apply. validatePasswordPolicy tests
 * whether the constraints can be met at all. checkPassword counts the password's characters by
 * class and collects every broken rule before throwing. getIIQPasswordConstraints lists the same
 * sentences ahead of time. generatePassword validates the policy first, then builds characters
 * class by class and rechecks the result through checkPassword.
 */
package branobex.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Checks passwords against the password constraints: those of the system
 * configuration, or of a PasswordPolicy put into a Configuration (its
 * constraints use the same keys, see PasswordPolicyUtility). A constraint
 * that is absent or 0 does not apply.
 */
public class PasswordPolice {

    //////////////////////////////////////////////////////////////////////
    //
    // Constraint keys
    //
    //////////////////////////////////////////////////////////////////////

    public static final String MIN_LENGTH = "passwordMinLength";
    public static final String MAX_LENGTH = "passwordMaxLength";
    public static final String MIN_ALPHA = "passwordMinAlpha";
    public static final String MIN_NUMERIC = "passwordMinNumeric";
    public static final String MIN_UPPER = "passwordMinUpper";
    public static final String MIN_LOWER = "passwordMinLower";
    public static final String MIN_SPECIAL = "passwordMinSpecial";
    /** True when the password may not contain the identity's name. */
    public static final String NO_NAME = "passwordNoIdentityName";

    /** Days a changed password lasts; absent or 0 for ever. */
    public static final String EXPIRATION_DAYS = "passwordExpirationDays";

    /** Identity attribute holding the Date the password expires. */
    public static final String ATT_PASSWORD_EXPIRATION = "passwordExpiration";

    /**
     * When a new password expires: at once (a reset is required at the next login), or after
     * the {@value #EXPIRATION_DAYS} of the system configuration.
     */
    public enum Expiry {
        EXPIRE_NOW,
        USE_RESET_EXPIRY
    }

    /**
     * Only these numeric keys are checked by validatePasswordPolicy; NO_NAME and EXPIRATION_DAYS
     * are not in the list and are never validated.
     */
    private static final String[] COUNTS = {
        MIN_LENGTH, MAX_LENGTH, MIN_ALPHA, MIN_NUMERIC, MIN_UPPER, MIN_LOWER, MIN_SPECIAL
    };

    /**
     * May be null. Each method then falls back to an empty Configuration, so the count rules
     * require nothing, and getExpirationDate returns null for USE_RESET_EXPIRY.
     */
    private final BranoBexContext _context;

    /**
     * @param context the context whose system configuration gives the
     *                constraints for checkPassword; may be null for validatePasswordPolicy
     */
    public PasswordPolice(BranoBexContext context) {
        _context = context;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Policy validation
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Whether the constraints can be met at all: no negative or non-numeric
     * values, a maximum length not below the minimum length, and a maximum
     * length that leaves room for the required characters. Each problem is
     * added to the messages (when given).
     */
    public boolean validatePasswordPolicy(Configuration constraints, MessageAccumulator messages) {
        List<String> problems = new ArrayList<String>();
        for (String key : COUNTS) {
            // The raw value is read so that an absent key can be told apart from a bad one. Absent
            // or blank values are skipped, while a value that getInteger cannot turn into an
            // Integer is reported as not a number.
            Object value = (constraints.getAttributes() != null) ? constraints.getAttributes().get(key) : null;
            if (value == null || value.toString().trim().isEmpty())
                continue;
            Integer n = constraints.getInteger(key);
            if (n == null)
                problems.add("The password constraint " + key + " is not a number: " + value);
            else if (n < 0)
                problems.add("The password constraint " + key + " may not be negative: " + n);
        }
        int min = count(constraints, MIN_LENGTH);
        int max = count(constraints, MAX_LENGTH);
        // Upper- and lowercase letters also count as letters, so the letters needed are the larger
        // of the two figures. Example: alpha 3, upper 2, lower 2 gives 4; adding numeric 2 and
        // special 1 needs 7, which a maximum of 6 cannot hold.
        int alpha = Math.max(count(constraints, MIN_ALPHA), count(constraints, MIN_UPPER) + count(constraints, MIN_LOWER));
        int required = alpha + count(constraints, MIN_NUMERIC) + count(constraints, MIN_SPECIAL);
        // A maximum of 0 means there is no upper bound, so both length checks are skipped.
        if (max > 0) {
            if (max < min)
                problems.add("The maximum password length " + max + " is less than the minimum length " + min + ".");
            if (required > max)
                problems.add("The password constraints require " + required + " characters but the maximum length is " + max + ".");
        }
        // messages may be null; the boolean result still reports whether any problem was found.
        if (messages != null) {
            for (String p : problems)
                messages.addMessage(Message.error(p));
        }
        return problems.isEmpty();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Password check
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Checks a password against the system configuration's constraints.
     * Administrators are held to the same character rules; the flag only
     * lets them set a password that contains the identity's name.
     *
     * @param identity the identity whose password it is, may be null
     * @throws PasswordPolicyException listing every rule broken
     */
    public void checkPassword(Identity identity, String password, boolean isSystemAdmin) throws GeneralException {
        // With no configuration, an empty one is used, so every count rule reads as 0 and requires
        // nothing.
        Configuration constraints = (_context != null) ? _context.getConfiguration() : null;
        if (constraints == null)
            constraints = new Configuration();
        List<String> violations = new ArrayList<String>();
        String pw = (password != null) ? password : "";
        int letters = 0, digits = 0, upper = 0, lower = 0, special = 0;
        // The loop walks code points, so a surrogate pair counts once. A letter that is neither
        // uppercase nor lowercase counts only toward letters, and anything that is not a letter or
        // a digit, spaces included, counts as special.
        for (int i = 0; i < pw.length(); ) {
            int c = pw.codePointAt(i);
            i += Character.charCount(c);
            if (Character.isLetter(c)) {
                letters++;
                if (Character.isUpperCase(c))
                    upper++;
                else if (Character.isLowerCase(c))
                    lower++;
            } else if (Character.isDigit(c)) {
                digits++;
            } else {
                special++;
            }
        }
        // Length is measured in code points to match the counting loop, so an emoji counts as 1
        // character, not 2.
        int length = pw.codePointCount(0, pw.length());
        int min = count(constraints, MIN_LENGTH);
        if (length < min)
            violations.add("Password must be at least " + min + " characters long.");
        int max = count(constraints, MAX_LENGTH);
        if (max > 0 && length > max)
            violations.add("Password must be at most " + max + " characters long.");
        atLeast(violations, letters, count(constraints, MIN_ALPHA), "letters");
        atLeast(violations, digits, count(constraints, MIN_NUMERIC), "digits");
        atLeast(violations, upper, count(constraints, MIN_UPPER), "uppercase letters");
        atLeast(violations, lower, count(constraints, MIN_LOWER), "lowercase letters");
        atLeast(violations, special, count(constraints, MIN_SPECIAL), "special characters");
        // The name test is a case-insensitive substring match using the default locale. It is
        // skipped for administrators, for a null identity and for an identity with no name.
        if (!isSystemAdmin && identity != null && identity.getName() != null && constraints.getBoolean(NO_NAME)
            && pw.toLowerCase().contains(identity.getName().toLowerCase()))
            violations.add("Password must not contain the identity name.");
        // Every violation is gathered before this point, so a single exception reports all the
        // broken rules at once.
        if (!violations.isEmpty())
            throw new PasswordPolicyException(violations);
    }

    /**
     * The constraints in force, one sentence each (the sentences checkPassword reports), for
     * showing beside a password field; the rule against the identity's name is left out for
     * a system administrator, as checkPassword does.
     */
    public List<String> getIIQPasswordConstraints(Locale locale, TimeZone timeZone, boolean isSystemAdmin)
        throws GeneralException {
        // No identity is given here, so the name rule is listed for any non-administrator whenever
        // NO_NAME is set.
        Configuration constraints = (_context != null) ? _context.getConfiguration() : null;
        if (constraints == null)
            constraints = new Configuration();
        List<String> list = new ArrayList<String>();
        int min = count(constraints, MIN_LENGTH);
        if (min > 0)
            list.add("Password must be at least " + min + " characters long.");
        int max = count(constraints, MAX_LENGTH);
        if (max > 0)
            list.add("Password must be at most " + max + " characters long.");
        // The order of these pairs fixes the order of the sentences, which matches the order of
        // checkPassword's atLeast calls.
        String[][] counts = { { MIN_ALPHA, "letters" }, { MIN_NUMERIC, "digits" }, { MIN_UPPER, "uppercase letters" },
                              { MIN_LOWER, "lowercase letters" }, { MIN_SPECIAL, "special characters" } };
        for (String[] c : counts) {
            int n = count(constraints, c[0]);
            if (n > 0)
                list.add("Password must contain at least " + n + " " + c[1] + ".");
        }
        if (!isSystemAdmin && constraints.getBoolean(NO_NAME))
            list.add("Password must not contain the identity name.");
        return list;
    }

    /**
     * The Date a password set now expires under the given expiry; null for never.
     */
    public Date getExpirationDate(Expiry expiry) throws GeneralException {
        Date now = new Date();
        // Returning the current time makes the password count as expired at once.
        if (expiry == Expiry.EXPIRE_NOW)
            return now;
        Configuration config = (_context != null) ? _context.getConfiguration() : null;
        int days = (config != null) ? count(config, EXPIRATION_DAYS) : 0;
        // 24L keeps the product in long arithmetic. For 90 days the product is 7,776,000,000 ms,
        // which would overflow an int.
        return (days > 0) ? new Date(now.getTime() + days * 24L * 60 * 60 * 1000) : null;
    }

    /**
     * Set when the identity's password expires, under the given expiry; the caller saves it.
     */
    public void setPasswordExpiration(Identity identity, Expiry expiry) throws GeneralException {
        // When no expiry applies, null is passed as the attribute value.
        identity.setAttribute(ATT_PASSWORD_EXPIRATION, getExpirationDate(expiry));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Password generation
    //
    //////////////////////////////////////////////////////////////////////

    /** Length of a generated password when the constraints ask for no more. */
    public static final int DEFAULT_GENERATED_LENGTH = 12;

    /**
     * Each pool lies wholly within the class checkPassword counts: UPPER characters are uppercase
     * letters, LOWER characters are lowercase letters, DIGITS are digits, and SPECIAL characters
     * are neither letters nor digits. Each pick therefore adds to the constraint it is drawn for.
     */
    private static final String UPPER = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String LOWER = "abcdefghijkmnopqrstuvwxyz";
    private static final String DIGITS = "23456789";
    private static final String SPECIAL = "!#$%&*+-=?@_";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random password that checkPassword accepts for the identity: the characters each
     * constraint asks for, filled up with letters and digits to the minimum length (at least
     * {@value #DEFAULT_GENERATED_LENGTH} where the maximum allows), in random order.
     *
     * @throws GeneralException when the constraints cannot be met
     */
    public String generatePassword(Identity identity) throws GeneralException {
        Configuration constraints = (_context != null) ? _context.getConfiguration() : null;
        if (constraints == null)
            constraints = new Configuration();
        List<Message> problems = new ArrayList<Message>();
        // Validating first makes impossible constraints fail here with their messages, rather than
        // in the retry loop. The method reference collects each message into problems.
        if (!validatePasswordPolicy(constraints, problems::add))
            throw new GeneralException("No password can meet the constraints: " + problems);
        int upper = count(constraints, MIN_UPPER), lower = count(constraints, MIN_LOWER);
        // These are the letters still needed for MIN_ALPHA beyond the required upper- and
        // lowercase ones. Example: alpha 5, upper 1, lower 1 gives 3 extra letters of either case.
        int letters = Math.max(count(constraints, MIN_ALPHA) - upper - lower, 0);
        int fixed = upper + lower + letters + count(constraints, MIN_NUMERIC) + count(constraints, MIN_SPECIAL);
        // Example: min 8 and fixed 6 give 12. A maximum of 10 then cuts this to 10. Validation has
        // already ensured max ≥ fixed and max ≥ min, so after the cut the length still covers
        // both.
        int length = Math.max(Math.max(count(constraints, MIN_LENGTH), fixed), DEFAULT_GENERATED_LENGTH);
        int max = count(constraints, MAX_LENGTH);
        if (max > 0)
            length = Math.min(length, max);
        for (int attempt = 0; ; attempt++) {
            List<Character> chars = new ArrayList<Character>();
            pick(chars, UPPER, upper);
            pick(chars, LOWER, lower);
            pick(chars, UPPER + LOWER, letters);
            pick(chars, DIGITS, count(constraints, MIN_NUMERIC));
            pick(chars, SPECIAL, count(constraints, MIN_SPECIAL));
            // The filler is drawn from letters and digits only. Because length ≥ fixed, the count
            // passed here is never negative.
            pick(chars, UPPER + LOWER + DIGITS, length - chars.size());
            // Shuffling stops the required classes from always sitting at fixed positions, since
            // they were appended in class order.
            Collections.shuffle(chars, RANDOM);
            StringBuilder sb = new StringBuilder();
            for (Character c : chars)
                sb.append(c);
            try {
                // The check runs with isSystemAdmin false, so the name rule applies. The counts
                // are met by construction, leaving the name as the only rule that can fail. After
                // attempts 0 to 100 the last exception is rethrown.
                checkPassword(identity, sb.toString(), false);
                return sb.toString();
            } catch (PasswordPolicyException e) {
                // only the identity's name can get in the way; draw again
                if (attempt >= 100)
                    throw e;
            }
        }
    }

    /**
     * Draws n characters uniformly with replacement from the pool using RANDOM; a count of 0 or
     * less adds nothing.
     */
    private static void pick(List<Character> chars, String from, int n) {
        for (int i = 0; i < n; i++)
            chars.add(from.charAt(RANDOM.nextInt(from.length())));
    }

    /**
     * A requirement of 0 never adds a violation, because found is never negative.
     */
    private static void atLeast(List<String> violations, int found, int required, String what) {
        if (found < required)
            violations.add("Password must contain at least " + required + " " + what + ".");
    }

    /**
     * A null or non-positive value becomes 0, so a negative constraint behaves like an absent one
     * in every check.
     */
    private static int count(Configuration constraints, String key) {
        Integer n = constraints.getInteger(key);
        return (n != null && n > 0) ? n : 0;
    }
}
