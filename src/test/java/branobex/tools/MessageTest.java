/*
 * Covers how a Message is rendered and how it ties in with GeneralException and TracingAspect. A
 * Message holds a catalog key, a type and arguments; getLocalizedMessage renders them for a locale
 * and time zone, and a nested Message renders as its own catalog text. GeneralException carries a
 * Message and builds one from its cause when given none. The last test checks that the
 * SensitiveTraceReturn annotation selects which methods have their traced return masked.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.TimeZone;

import org.aspectj.runtime.reflect.Factory;
import org.junit.jupiter.api.Test;

class MessageTest {

    /**
     * A fixed zone keeps rendered text the same on any host.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Test
    void rendersCatalogTextWithArgumentsAndNestedMessage() {
        Message status = new Message("lcm_manage_accounts_status_locked");
        Message msg = Message.error("task_msg_warn_data_extract_message_leftover_selector", status, "inbound");

        // The nested status message fills its argument slot with its own catalog text, "Locked".
        assertEquals("Messages matching Locked from an earlier data extract are left in queue inbound.",
                msg.getLocalizedMessage(Locale.ENGLISH, UTC));
    }

    @Test
    void keyWithoutTextPrintsKeyAndArguments() {
        Message msg = new Message(Message.Type.Warn, "no_such_key_in_catalog", "a", 7);

        // With no catalog entry, the key is printed followed by the arguments, separated by a
        // comma and a space.
        assertEquals("no_such_key_in_catalog a, 7", msg.getLocalizedMessage(Locale.ENGLISH, UTC));
    }

    @Test
    void generalExceptionRendersItsMessageAndAlwaysHasOne() {
        GeneralException ge = new GeneralException(new Message("ws_identity_doesnt_exist", "jdoe"));
        assertEquals("The identity jdoe does not exist.", ge.getMessage());
        // A Message made from the exception carries the same key and arguments.
        assertEquals(ge.getMessage(), new Message(Message.Type.Error, ge).getLocalizedMessage());

        // Built from a cause only: callers still get a Message to retype and report.
        GeneralException wrapped = new GeneralException(new IllegalStateException("boom"));
        Message instance = wrapped.getMessageInstance();
        assertNotNull(instance);
        assertSame(Message.Type.Error, instance.getType());
        // The Message built from the cause renders as the cause's toString: class name, colon,
        // message.
        assertEquals("java.lang.IllegalStateException: boom", instance.getLocalizedMessage());
    }

    static class Secret {
        @SensitiveTraceReturn
        public String getPassword() { return "x"; }
        public String getName() { return "n"; }
    }

    @Test
    void sensitiveReturnIsMaskedOnlyForAnnotatedMethods() {
        // AspectJ's runtime Factory builds the method signature the aspect would receive, so
        // isSensitive can be called directly.
        Factory f = new Factory("MessageTest.java", Secret.class);
        String type = Secret.class.getName();
        // The modifiers string "1" is Modifier.PUBLIC; parameter types, parameter names and
        // exceptions are empty; the last argument is the return type.
        assertTrue(TracingAspect.isSensitive(f.makeMethodSig("1", "getPassword", type, "", "", "", "java.lang.String")));
        assertFalse(TracingAspect.isSensitive(f.makeMethodSig("1", "getName", type, "", "", "", "java.lang.String")));
    }
}
