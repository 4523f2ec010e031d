/*
 * Gives the constraint evaluators their identity lookup: getIdentity picks the previous or new
 * identity of the change from the ConstraintContext, and getIdentityValue reads one named property
 * from it, so a subclass first chooses a side and then reads a value.
 */
package branobex.rapidsetup.constraint.impl;

import branobex.object.BranoBexObject;
import branobex.object.Identity;
import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.constraint.ConstraintEvaluator;

/**
 * Base of the RapidSetup constraint evaluators.
 */
public abstract class BaseConstraintEvaluator implements ConstraintEvaluator {

    /** Which side of the identity change a value is read from. */
    public enum Age {
        OLD, NEW
    }

    /**
     * The identity on the given side of the change; null for the old side of a new identity.
     */
    protected Identity getIdentity(ConstraintContext context, Age age) {
        // Any age other than OLD, null included, selects the new identity.
        return (age == Age.OLD) ? context.getPrevIdentity() : context.getNewIdentity();
    }

    /**
     * Reads a property of an identity: an attribute of its attribute map, else one of its
     * bean properties (such as inactive or manager). Referenced objects are given by name.
     */
    protected Object getIdentityValue(Identity identity, String property) {
        if (identity == null || property == null) {
            return null;
        }
        // The attribute map is read first, so a non-null attribute shadows a bean property of the
        // same name; the bean getter is tried only when the attribute is null.
        Object value = identity.getAttribute(property);
        if (value == null) {
            try {
                value = org.apache.commons.beanutils.PropertyUtils.getSimpleProperty(identity, property);
            } catch (Exception e) {
                // not a bean property of Identity: the attribute is simply not set
                value = null;
            }
        }
        if (value instanceof BranoBexObject) {
            value = ((BranoBexObject) value).getName();
        }
        return value;
    }
}
