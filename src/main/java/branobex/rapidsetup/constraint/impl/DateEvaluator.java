package branobex.rapidsetup.constraint.impl;

import java.util.Date;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.model.AttributeValueDTO;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;

/**
 * Evaluates a single value for date expressions.
 * 
 * DateEvaluator evaluates constraints that rely on a single date provided as an attribute value and a relative
 * operator. For ChangedTo and ChangedFrom, an unchanged date never matches.
 *  
 */
public class DateEvaluator extends BaseDateEvaluator {

    @SuppressWarnings("unused")
	private static Log log = LogFactory.getLog(DateEvaluator.class);

    public DateEvaluator(AttributeValueDTO av) {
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
    @SuppressWarnings({ "unchecked" })
    @Override
    public boolean evaluate(ConstraintContext context, Map constraintConfig) throws GeneralException {
        // Config is checked and the date settings validated before any attribute is read or
        // parsed.
        checkAttributeValue(constraintConfig);
        validate();
        
        String property = attributeValue.getProperty();

		// Format used to parse the date attribute values
        String dateFormat = attributeValue.getDateFormat();
        
        // Old and new values are parsed with the same date format, so the millisecond comparison
        // below compares like with like.
        Date prevDate = getAttributeAsDate(context, property, Age.OLD, dateFormat);
        Date newDate = getAttributeAsDate(context, property, Age.NEW, dateFormat);
        // Taken once, so compareDates sees a single reference instant for this evaluation.
        Date now = new Date();

        boolean result;
        // Convenience: If the new date is null, it either wasn't included in the list of attributes, or it truly isn't 
        // set, so just short-circuit here whether or not there's a prev date.
        if (newDate == null) {
        	result = false;
        } else {
            ListFilterValue.Operation operation = attributeValue.getOperator();
        	// Equal instants under ChangedTo or ChangedFrom fail without consulting compareDates.
        	// Otherwise compareDates decides, and prevDate may still be null there.
        	result = prevDate != null && prevDate.getTime() == newDate.getTime() && (operation == ListFilterValue.Operation.ChangedTo || operation == ListFilterValue.Operation.ChangedFrom) ? result = false : compareDates(prevDate, newDate, now, attributeValue);
        }
        return result;
    }

    @Override
    public void validate() throws GeneralException {
        dateValidate();
    }

}
