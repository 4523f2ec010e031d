package branobex.rapidsetup.constraint.impl;

import java.util.Map;

import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.model.AttributeValueDTO;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;

/**
 * ConstraintEvaluator implementation that checks whether an attribute has changed,
 * negating the result for the NotChanged operation.
 *
 */
public class GenericChangeEvaluator extends BaseAttributeConstraintEvaluator {

    public GenericChangeEvaluator(AttributeValueDTO av) {
        super(av);
    }
    
    /**
     * Evaluate is how constraints are processed and has the implementation for the current
     * evaluator.
     * @param context ConstraintContext that holds both OLD and NEW ProjectionModel maps used during normal processing.
     * @param constraintConfig Map holds the configuration attributes for the constraint
     * @return boolean indicating pass or failure of the evaluation
     * @throws GeneralException passed up for errors that are not logic type based
     */
    @SuppressWarnings({ "unused" })
	@Override
    public boolean evaluate(ConstraintContext context, Map constraintConfig) throws GeneralException {
        // Config is checked and validated before the property is read.
        checkAttributeValue(constraintConfig);
        validate();

        String property = attributeValue.getProperty();
        boolean hasChanged = hasChanged(context, property);

        // Only NotChanged inverts the result. Every other operator returns hasChanged as computed.
        if (attributeValue.getOperator() == ListFilterValue.Operation.NotChanged) {
            hasChanged = !hasChanged;
        }

        return hasChanged;
    }

    @SuppressWarnings("unused")
    @Override
    public void validate() throws GeneralException {
        // Adds no checks of its own. The validation rules come entirely from the base class.
        super.validate();
    }


}
