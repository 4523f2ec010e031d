package branobex.alert;

import java.util.HashMap;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.object.AlertMatchConfig;
import branobex.object.Rule;
import branobex.tools.GeneralException;

/**
 * 
 * This class will perform a match against an Alert object, and an AlertMatchConfig within an AlertDefinition.
 * We need to be able to evaluate the alert against the definition.  This class will allow the ability to
 * evaluate it against an MatchExpression and or a Rule within the definition.  We will cascade in this order and
 * all criteria that exist in the class must match otherwise it will return false;
 *
 * The Rule is only run if the MatchExpression matched, and it counts as a match unless it returns false or null.
 */
public class AlertMatcher {

    BranoBexContext _context;

    Map<String, Object> _arguments;

    static final String ARG_ALERT = "alert";

    public AlertMatcher(BranoBexContext ctx, Map<String, Object> args) {
        super();
        _context = ctx;
        _arguments = args;
    }

    public void setArguments(Map<String, Object> args) {
        _arguments = args;
    }

    public void setArgument(String name, Object value) {
        // Creates the map on first use, since the constructor or setArguments may have left it
        // null.
        if (_arguments == null) {
            _arguments = new HashMap<String, Object>();
        }
        _arguments.put(name, value);
    }

    /**
     * This method will check and see if there is anything in the AlertDefinition match configuration, and if so,
     * then we will compare the MatchExpression, and then run the Rule if one exists and the expression matched.
     * The Rule matches when it returns Boolean.TRUE, a String other than 'false' (ignoring case), or any other
     * non-null value.
     *
     * @param a  The Alert object that we are checking.
     * @param def  The AlertDefinition which contains the MatchConfig.
     *
     * @return true if there is no MatchConfig, else when checking Expressions and the Rule.
     */
    public boolean isMatch(Alert a, AlertDefinition def)
        throws GeneralException {

        // Defaults to 'true' unless the expression or the Rule says otherwise.
        boolean isMatch = true;

        // A null definition throws NullPointerException here, while a null match config means
        // every alert matches.
        AlertMatchConfig cfg = def.getMatchConfig();

        if (cfg != null) {

            // handle matchExpression
            if (cfg.getMatchExpression() != null) {
                isMatch &= cfg.getMatchExpression().match(a);
            }

            // handle rule if currently true 'isMatch'
            if (isMatch && cfg.getMatchRule() != null) {
                Rule r = cfg.getMatchRule();
                // The alert goes into the argument map under "alert" and stays there after the
                // rule runs, so a later call replaces it rather than starting clean.
                setArgument(ARG_ALERT, a);
                Object result = _context.runRule(r, _arguments);
                isMatch &= isTruthy(result);
            }
        }
        return isMatch;
    }

    /**
     * Only null, Boolean.FALSE, or a String equal to "false" in any case fail; an Integer 0 or the
     * String "no" still counts as a match.
     */
    private boolean isTruthy(Object result) {

        boolean truthy = false;

        if (result instanceof Boolean) {
            truthy = (Boolean) result;
        } else if (result instanceof String) {
            truthy = !((String) result).equalsIgnoreCase("false");
        } else if (result != null) {
            truthy = true;
        }

        return truthy;
    }
}
