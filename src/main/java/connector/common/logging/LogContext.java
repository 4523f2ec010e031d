/*
 * Keeps a per-thread set of sensitive strings, filled through addSensitiveValue and read by mask,
 * which ConnectorLogger calls on each message. The values live in a ThreadLocal, so a value
 * registered on one thread is never masked on another. Nothing here removes them, so they stay for
 * the rest of the thread's life.
 */
package connector.common.logging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The sensitive values (decrypted passwords, keys) met by connector code on the current thread.
 * ConnectorLogger masks every one of them in the messages it writes.
 */
public final class LogContext {

    /** What a sensitive value is replaced with in log text. */
    static final String MASK = "****";

    /**
     * LinkedHashSet drops duplicates and keeps the order of registration, which is the order mask
     * replaces them in.
     */
    private static final ThreadLocal<Set<String>> SENSITIVE_VALUES = ThreadLocal.withInitial(LinkedHashSet::new);

    private LogContext() {
    }

    /**
     * Mask this value in whatever the current thread logs from now on; null and empty values are
     * ignored.
     */
    public static void addSensitiveValue(String value) {
        if (value != null && value.length() > 0)
            SENSITIVE_VALUES.get().add(value);
    }

    /**
     * The text with each sensitive value of the current thread replaced by the mask.
     */
    static String mask(String text) {
        if (text == null)
            return null;
        String masked = text;
        // With "abc123" registered, "login abc123 failed" becomes "login **** failed"; every
        // occurrence is replaced, not just the first.
        for (String value : SENSITIVE_VALUES.get())
            masked = masked.replace(value, MASK);
        return masked;
    }
}
