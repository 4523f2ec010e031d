/*
 * Base for policy rules that stores the owning policy as an XML reference and overrides two
 * inherited traits. The shown name falls back to the description, and names are not required to be
 * unique across all objects.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * A rule of a Policy. Subclasses say what the rule tests; a violation of it names the
 * constraint it broke.
 */
public abstract class BaseConstraint extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Policy _policy;

    public BaseConstraint() {
    }

    /**
     * The policy this constraint belongs to.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Policy getPolicy() {
        return _policy;
    }

    public void setPolicy(Policy policy) {
        _policy = policy;
    }

    /**
     * The name to show for the constraint: its name, else its description, since
     * constraints are often left unnamed.
     */
    public String getDisplayableName() {
        String name = getName();
        if (name != null && name.trim().length() > 0)
            return name;
        // Blank names fall through as well, and the description returned here may itself be null.
        return getDescription();
    }

    /**
     * Constraint names need only be unique within their policy.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }
}
