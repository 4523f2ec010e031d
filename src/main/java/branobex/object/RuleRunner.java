package branobex.object;

import java.util.Map;

import branobex.tools.GeneralException;

/**
 * Runs rules and scripts with a set of named arguments bound as variables.
 */
public interface RuleRunner {

    /**
     * Run the rule's source with the given arguments and return its result.
     */
    public Object runRule(Rule rule, Map<String, Object> params) throws GeneralException;

    /**
     * Run the script's source with the given arguments and return its result.
     */
    public Object runScript(Script script, Map<String, Object> params) throws GeneralException;
}
