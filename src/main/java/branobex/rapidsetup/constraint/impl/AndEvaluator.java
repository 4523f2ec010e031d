/*
 * Decides an "and" constraint by handing each map in the config's "items" list back to the context
 * and returning true only when every one matches.
 */
package branobex.rapidsetup.constraint.impl;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class AndEvaluator extends BaseConstraintEvaluator {

	private static Log log = LogFactory.getLog(AndEvaluator.class);

	@Override
	public boolean evaluate(ConstraintContext context, Map constraintConfig) throws GeneralException {
		// Runs first so that a config without items fails with a GeneralException before the loop
		// reads the list.
		validate(constraintConfig);
		List<Map> subFilters = (List<Map>) constraintConfig.get("items");
		boolean matched = true;
		for(Map subFilter : subFilters) {
			// The context, not this class, evaluates each item.
			boolean evaluate = context.evaluate(subFilter);
			// stop at the first item that does not match
			if(!evaluate) {
				matched = false;
				break;
			}
		}
		return matched;
	}

	@Override
	public void validate(Map constraintConfig) throws GeneralException {
		List<Map> subFilters = (List<Map>) constraintConfig.get("items");
		if(Util.isEmpty(subFilters)) {
			throw new GeneralException("AndEvaluator: filter must contain value for key 'items'");
		}
	}
}
