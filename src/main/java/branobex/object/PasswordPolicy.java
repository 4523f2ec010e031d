/*
 * A stored object whose only state is a map of password constraint values by setting name; the map
 * is exposed and replaced as is, with no checks or copying here.
 */
package branobex.object;

import java.util.Map;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named set of password constraints (minimum length, character classes, history and
 * so on), keyed by the same names the system password settings use, so that the
 * password police can check them as it checks the system configuration.
 */
@XMLClass
public class PasswordPolicy extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; keys are setting names and values are whatever each setting holds.
     */
    Map<String, Object> _passwordConstraints;

    public PasswordPolicy() {
    }

    @XMLProperty
    public Map<String, Object> getPasswordConstraints() {
        return _passwordConstraints;
    }

    public void setPasswordConstraints(Map<String, Object> constraints) {
        _passwordConstraints = constraints;
    }
}
