/*
 * Drives a desktop password reset from start to finish. Setup stores an SMS reset configuration
 * that points at a local provider process, a short password minimum, and a user with a phone
 * number. Each test then has the page bean send a code and reuses that code to change the
 * password. The provider records every request body in its received list, which both tests read.
 * Teardown undoes the configuration and the user before it stops the provider and the server, in
 * the reverse order of setup.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.PasswordPolice;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.SMSResetConfig;
import branobex.server.Starter;
import standin.SmsProviderStandIn;

/**
 * The desktop reset page sends a verification code by SMS through the
 * injected Twilio service to the provider at the configured API URL, and the
 * code then stands for the current password; the new one must meet the
 * password policy (PostgreSQL of .ci/run).
 */
class DesktopResetSmsTest {

    /**
     * A base-36 nanoTime suffix gives each run its own user name, so the save cannot collide with
     * a user already in the database.
     */
    static final String USER = "drs" + Long.toString(System.nanoTime(), 36);
    static SmsProviderStandIn provider;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // The provider listens on the same port that the apiUrl below names, so the request made
        // by sendCode reaches it and is recorded.
        provider = new SmsProviderStandIn(9400).start();
        BranoBexContext ctx = BranoBexFactory.createContext();
        SMSResetConfig sms = new SMSResetConfig();
        sms.setAccountId("AC1");
        sms.setAuthToken("token");
        sms.setFromPhone("+15550000001");
        sms.setApiUrl("http://127.0.0.1:9400");
        Configuration config = ctx.getConfiguration();
        config.put("smsResetConfig", sms);
        // A minimum length of 5 lets the test pick a 3-letter password that is refused and a
        // 5-letter one that passes.
        config.put(PasswordPolice.MIN_LENGTH, 5);
        ctx.saveObject(config);
        Identity user = new Identity();
        user.setName(USER);
        user.setAttribute(DesktopResetBean.ATT_PHONE, "+15550000002");
        ctx.saveObject(user);
        // One commit stores the configuration and the user together before any test runs.
        ctx.commitTransaction();
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexContext ctx = BranoBexFactory.getCurrentContext();
        Configuration config = ctx.getConfiguration();
        // Putting null undoes what setup stored, so other test classes on the same database do not
        // inherit the SMS setup or the length minimum.
        config.put("smsResetConfig", null);
        config.put(PasswordPolice.MIN_LENGTH, null);
        ctx.saveObject(config);
        ctx.removeObject(ctx.getObjectByName(Identity.class, USER));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
        provider.stop();
        Starter.stop();
    }

    @Test
    void theCodeSentBySmsStandsForTheCurrentPassword() throws Exception {
        DesktopResetBean page = new DesktopResetBean();
        // The session attribute is set before any call, as it would be for a user who arrived
        // through the desktop reset page.
        page.getSessionScope().put(DesktopResetBean.ATT_DESKTOP_RESET, "true");
        page.setUserName(USER);
        page.sendCode();
        assertEquals(1, provider.received.size());
        // The six digits after "code is" in the recorded request body are the code that was sent.
        Matcher code = Pattern.compile("code is (\\d{6})").matcher(provider.received.get(0));
        // The phone check expects the To field to carry the user's stored number; on failure the
        // message prints the whole request body.
        assertTrue(code.find() && provider.received.get(0).contains("To=+15550000002"), provider.received.get(0));

        // The wrong code is built to differ from the real one: if the real code is 000000 it uses
        // 111111, otherwise 000000.
        page.setVerificationCode("000000".equals(code.group(1)) ? "111111" : "000000");
        page.setNewPassword("new");
        page.setConfirmPassword("new");
        page.changePassword();
        // With a wrong code nothing changes, even though both password fields match.
        assertFalse(page.isChanged());

        // the password policy (PasswordServiceDelegate) refuses a short one
        page.setVerificationCode(code.group(1));
        page.setNewPassword("new");
        page.setConfirmPassword("new");
        page.changePassword();
        assertFalse(page.isChanged());

        // The real code is still accepted after one wrong code and one policy refusal, so those
        // two failures did not discard it.
        page.setVerificationCode(code.group(1));
        page.setNewPassword("newer");
        page.setConfirmPassword("newer");
        page.changePassword();
        assertTrue(page.isChanged());
        // Authenticating with the new password returns the identity, which shows the change
        // reached the stored password.
        assertEquals(USER, page.getContext().authenticate(USER, "newer").getName());
    }

    /** After three wrong codes the code sent is no longer accepted. */
    @Test
    void theCodeIsDiscardedAfterThreeWrongOnes() throws Exception {
        // The finally block clears the recorded requests whatever the outcome, so the other test's
        // count of exactly one holds in either run order.
        try {
            DesktopResetBean page = new DesktopResetBean();
            page.getSessionScope().put(DesktopResetBean.ATT_DESKTOP_RESET, "true");
            page.setUserName(USER);
            page.sendCode();
            // The last recorded request is read because the other test may already have sent one.
            Matcher code = Pattern.compile("code is (\\d{6})").matcher(provider.received.get(provider.received.size() - 1));
            assertTrue(code.find());
            // Three wrong codes in a row are each sent with a valid 7-letter password, so only the
            // code can cause the refusal.
            for (int i = 0; i < 3; i++) {
                page.setVerificationCode("000000".equals(code.group(1)) ? "111111" : "000000");
                page.setNewPassword("fresher");
                page.setConfirmPassword("fresher");
                page.changePassword();
            }

            // After three misses the real code is refused as well.
            page.setVerificationCode(code.group(1));
            page.setNewPassword("fresher");
            page.setConfirmPassword("fresher");
            page.changePassword();
            assertFalse(page.isChanged());
        } finally {
            provider.received.clear();
        }
    }
}
