package branobex.rapidsetup.constraint.impl;

import java.util.Map;

import branobex.object.Identity;
import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.model.AttributeValueDTO;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;

/**
 * BooleanEvaluator - evaluates a specified identity attribute value
 *                       that should have a boolean value 
 *                       
 */
public class BooleanEvaluator extends BaseAttributeConstraintEvaluator {

    public BooleanEvaluator(final AttributeValueDTO av) {
        super(av);
    }

    @Override
    public boolean evaluate(ConstraintContext context, Map constraintConfig) throws GeneralException {
        checkAttributeValue(constraintConfig);
        // Must run before the value is unboxed below, since it guarantees a non-null Boolean
        // there.
        validate(); //check for programmer error
        boolean result = false;

        // ChangedTo and ChangedFrom only match when the attribute has changed.
        // ChangedFrom compares against the previous identity's value.
        ListFilterValue.Operation op = attributeValue.getOperator();
        // Any operator other than ChangedTo and ChangedFrom is tested without checking for a
        // change; for those two, an unchanged attribute leaves the result false.
        if (!(op == ListFilterValue.Operation.ChangedTo || op == ListFilterValue.Operation.ChangedFrom) ||
                hasChanged(context, attributeValue.getProperty())) {
            Boolean attrValue;
            if (op == ListFilterValue.Operation.ChangedFrom){
                Identity prevIdentity = context.getPrevIdentity();
                // The cast assumes the identity stores this attribute as a Boolean; any other type
                // throws ClassCastException rather than failing the match.
                attrValue = (Boolean) prevIdentity.getAttribute(attributeValue.getProperty());
            } else {
                Identity newIdentity = context.getNewIdentity();
                attrValue = (Boolean) newIdentity.getAttribute(attributeValue.getProperty());
            }

            if ( attrValue == null ) {
                // This does not switch when the operator is "Not Equals".
                // the field value does not exist on the identity... match fails
                result = false;
            }
            else {
                // Unboxing cannot fail here because validate() rejected missing or non-Boolean
                // values.
                boolean valEquals = (Boolean) attributeValue.getValue();

                // if we are looking for something !=, reverse the boolean
                // e.g. val = true, we are looking for identity = true
                // unless this is a != operation.
                // now val = true and we are looking for identity = false
                // note we don't support Greater/Less Than or Contains ops here.
                if (op == ListFilterValue.Operation.NotEquals) {
                    valEquals = !valEquals;
                }

                // match if they are equal
                result = (attrValue.booleanValue() == valEquals);
            }
        }
        return result;
    }

    /**
     * Validate the object state asserting the attribute value exists and has
     * a value of type that this evaluator accepts and can handle.
     */
    @Override
    public void validate() throws GeneralException {
        super.validate();
        // Rejects both a missing value and one of another type, so evaluate() never sees either.
        if ( !attributeValue.hasValue() || !(attributeValue.getValue() instanceof Boolean)) {
            throw new GeneralException("BooleanEvaluator: boolean value expected in " + AttributeValueDTO.ATTR_ATTRIBUTE_VALUE);
        }
    }
}
