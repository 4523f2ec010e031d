/*
 * Holds the list of identity selectors of a constraint and exposes it as a serialized list
 * property, while the rest of the constraint's state comes from BaseConstraint.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A constraint that an identity breaks when it matches every one of its selectors, for
 * example holding an entitlement from each of two sides that must be kept apart.
 */
@XMLClass
public class GenericConstraint extends BaseConstraint {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the setter keeps the caller's list itself rather than a copy, so later
     * changes to that list show here.
     */
    List<IdentitySelector> _selectors;

    public GenericConstraint() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<IdentitySelector> getSelectors() {
        return _selectors;
    }

    public void setSelectors(List<IdentitySelector> selectors) {
        _selectors = selectors;
    }
}
