/*
 * Holds the before and after identities of one change, and turns a constraint configuration map
 * into the evaluator that decides it. evaluate picks the evaluator with getEvaluator and hands it
 * this context, so composite evaluators can call evaluate on each item in turn. Which evaluator a
 * map gets depends on the order of the tests in getEvaluator.
 */
package branobex.rapidsetup.constraint;

import java.util.Date;
import java.util.Map;

import branobex.object.Identity;
import branobex.rapidsetup.constraint.impl.AndEvaluator;
import branobex.rapidsetup.constraint.impl.BooleanEvaluator;
import branobex.rapidsetup.constraint.impl.DateEvaluator;
import branobex.rapidsetup.constraint.impl.GenericChangeEvaluator;
import branobex.rapidsetup.model.AttributeValueDTO;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;

/**
 * The identity change a trigger constraint is evaluated against: the identity as it was
 * before (null for a new identity) and as it is about to be saved. It also picks the
 * evaluator for each constraint configuration map, so composite evaluators can evaluate
 * their items through it.
 */
public class ConstraintContext {

    /** Configuration key naming the kind of a composite constraint. */
    public static final String ATTR_TYPE = "type";

    /** Type of a constraint whose "items" must all match. */
    public static final String TYPE_AND = "and";

    private final Identity prevIdentity;
    private final Identity newIdentity;

    public ConstraintContext(Identity prevIdentity, Identity newIdentity) {
        this.prevIdentity = prevIdentity;
        this.newIdentity = newIdentity;
    }

    public Identity getPrevIdentity() {
        return prevIdentity;
    }

    public Identity getNewIdentity() {
        return newIdentity;
    }

    /**
     * Evaluates one constraint configuration against this change.
     */
    public boolean evaluate(Map constraintConfig) throws GeneralException {
        // A new evaluator is built for each call, so no state carries over between evaluations.
        return getEvaluator(constraintConfig).evaluate(this, constraintConfig);
    }

    /**
     * Chooses the evaluator for a configuration: "and" composites (or a map holding only
     * "items"), then date conditions (a date format or a Date value), boolean values, and
     * pure change checks (NotChanged, or a change operation without a value).
     */
    static ConstraintEvaluator getEvaluator(Map config) throws GeneralException {
        if (config == null) {
            throw new GeneralException("ConstraintContext: no constraint configuration");
        }
        Object type = config.get(ATTR_TYPE);
        // String.valueOf turns a missing type into the text "null", which never equals "and"; a
        // map with items but no property still counts as "and" without a type.
        if (TYPE_AND.equalsIgnoreCase(String.valueOf(type))
                || (type == null && config.containsKey("items") && !config.containsKey(AttributeValueDTO.ATTR_PROPERTY))) {
            return new AndEvaluator();
        }
        // Any other explicit type is refused, so "and" is the only valid type value.
        if (type != null) {
            throw new GeneralException("ConstraintContext: unknown constraint type '" + type + "'");
        }
        AttributeValueDTO av = new AttributeValueDTO(config);
        ListFilterValue.Operation op = av.getOperator();
        // Dates are tested first, so a configuration with a date format or a Date value goes to
        // DateEvaluator whatever its operation.
        if (av.getDateFormat() != null || av.getValue() instanceof Date) {
            return new DateEvaluator(av);
        }
        if (av.getValue() instanceof Boolean) {
            return new BooleanEvaluator(av);
        }
        // ChangedTo or ChangedFrom with a value, and any other operation with a value that is
        // neither a date nor a boolean, reach no evaluator and fail below.
        if (op == ListFilterValue.Operation.NotChanged
                || (!av.hasValue() && (op == ListFilterValue.Operation.ChangedTo
                                       || op == ListFilterValue.Operation.ChangedFrom))) {
            return new GenericChangeEvaluator(av);
        }
        throw new GeneralException("ConstraintContext: no evaluator for property '" + av.getProperty()
                                   + "' with operation " + op + " and value " + av.getValue());
    }
}
