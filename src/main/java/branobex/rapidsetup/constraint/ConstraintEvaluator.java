package branobex.rapidsetup.constraint;

import java.util.Map;

import branobex.tools.GeneralException;

/**
 * This is the interface implemented by all constraint evaluator plugins. It is used
 * to evaluate whether IIQ Objects should be prevented from saving based on some
 * condition.
 */
public interface ConstraintEvaluator {
    /**
     * Validates/parses parameters in configuration map and throws an exception
     * if the configuration parameters are invalid for this ConstraintEvaluator.
     * @param params Map of configuration parameters
     * @throws GeneralException if configuration map parameters are invalid
     */
    void validate(Map params) throws GeneralException;

    /**
     * Calculates whether IIQ object should be prevented from saving to production database.
     * @param context the constraint context containing IIQ object that is about save
     * @param params the configuration parameter map for the ConstraintEvaluator
     * @return true if IIQ object should be prevented from save, false for no prevention
     * @throws GeneralException on evaluation error or invalid configuration parameters
     */
    boolean evaluate(ConstraintContext context, Map params) throws GeneralException;
}
