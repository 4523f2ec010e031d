/*
 * Carries the broken password rules both as one message, joined with spaces, and as a list that
 * callers can read but not change.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import branobex.tools.GeneralException;

/**
 * A password that breaks password policy rules; the message lists each rule broken.
 */
public class PasswordPolicyException extends GeneralException {

    private static final long serialVersionUID = 1L;

    private final List<String> _violations;

    public PasswordPolicyException(List<String> violations) {
        super(String.join(" ", violations));
        // The copy keeps later changes to the caller's list out of the reported violations.
        _violations = new ArrayList<String>(violations);
    }

    /**
     * One text per rule broken.
     */
    public List<String> getViolations() {
        return Collections.unmodifiableList(_violations);
    }
}
