/*
 * Holds the attribute condition an evaluator tests and shares its checks. The condition comes from
 * the constructor or from the configuration map, validate requires a property and an operation,
 * and hasChanged compares one property between the two identities of the change.
 */
package branobex.rapidsetup.constraint.impl;

import java.util.Map;

import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.model.AttributeValueDTO;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base of the evaluators that test one identity attribute, described by an AttributeValueDTO.
 */
public abstract class BaseAttributeConstraintEvaluator extends BaseConstraintEvaluator {

    /**
     * checkAttributeValue may replace this, so the condition last taken from a map is the one that
     * later evaluations use.
     */
    protected AttributeValueDTO attributeValue;

    public BaseAttributeConstraintEvaluator(AttributeValueDTO av) {
        this.attributeValue = av;
    }

    /**
     * Takes the attribute condition from the configuration map when it holds one; otherwise
     * the condition given at construction stays. Fails when there is neither.
     */
    protected void checkAttributeValue(Map constraintConfig) throws GeneralException {
        // A map counts as holding a condition only when its property entry is non-null.
        if (constraintConfig != null && constraintConfig.get(AttributeValueDTO.ATTR_PROPERTY) != null) {
            attributeValue = new AttributeValueDTO(constraintConfig);
        }
        if (attributeValue == null) {
            throw new GeneralException(getClass().getSimpleName() + ": no attribute value configured");
        }
    }

    /**
     * Validates the configuration map, then the condition taken from it.
     */
    @Override
    public void validate(Map params) throws GeneralException {
        // The map is read first, so that validate() checks the condition the map supplies rather
        // than the one given at construction.
        checkAttributeValue(params);
        validate();
    }

    /**
     * Asserts the condition names a property and an operation.
     */
    public void validate() throws GeneralException {
        // Checked again because validate() can be called without a map.
        if (attributeValue == null) {
            throw new GeneralException(getClass().getSimpleName() + ": no attribute value configured");
        }
        if (Util.isNullOrEmpty(attributeValue.getProperty())) {
            throw new GeneralException(getClass().getSimpleName() + ": value expected in "
                                       + AttributeValueDTO.ATTR_PROPERTY);
        }
        if (attributeValue.getOperator() == null) {
            throw new GeneralException(getClass().getSimpleName() + ": value expected in "
                                       + AttributeValueDTO.ATTR_OPERATION);
        }
    }

    /**
     * True when the property differs between the old and the new identity. For a new
     * identity it has changed when it now has a value.
     */
    protected boolean hasChanged(ConstraintContext context, String property) {
        Object oldValue = getIdentityValue(context.getPrevIdentity(), property);
        Object newValue = getIdentityValue(context.getNewIdentity(), property);
        // nullSafeEq treats two nulls as equal, so a property absent both before and after has not
        // changed, while null against a value has.
        return !Util.nullSafeEq(oldValue, newValue);
    }
}
