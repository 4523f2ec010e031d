/*
 * Checked exception with no constructors of its own; it only fixes its serialization version.
 */
package branobex.api;

public class ConflictingPasswordPoliciesException extends Exception {

    private static final long serialVersionUID = 1L;
}
