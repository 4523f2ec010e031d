/*
 * Parses one trigger condition from a raw configuration map once, in the constructor, and exposes
 * it through read-only getters from which the evaluators take the operator, value and format.
 */
package branobex.rapidsetup.model;

import java.util.Map;

import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;

/**
 * One attribute condition of a RapidSetup trigger: the identity property tested, the
 * operation, the expected value and, for dates, the format the values are written in.
 * It is read from the constraint configuration map.
 */
public class AttributeValueDTO {

    /** Configuration key of the identity property tested. */
    public static final String ATTR_PROPERTY = "property";

    /** Configuration key of the operation (a ListFilterValue.Operation name). */
    public static final String ATTR_OPERATION = "operation";

    /** Configuration key of the expected value. */
    public static final String ATTR_ATTRIBUTE_VALUE = "value";

    /** Configuration key of the date format used to read date values. */
    public static final String ATTR_DATE_FORMAT = "dateFormat";

    private String property;
    private ListFilterValue.Operation operator;
    private Object value;
    private String dateFormat;

    /**
     * Reads the condition from a constraint configuration map. The operation may be given
     * as the enum or as its name; an unknown name is a configuration error.
     */
    public AttributeValueDTO(Map config) throws GeneralException {
        if (config == null) {
            throw new GeneralException("AttributeValueDTO: no constraint configuration");
        }
        Object prop = config.get(ATTR_PROPERTY);
        // Property and date format are stored as the toString of whatever the map holds, so a
        // non-string entry is accepted.
        property = (prop != null) ? prop.toString() : null;
        // A missing operation entry leaves the operator null without an error; only an unreadable
        // one is rejected here.
        Object op = config.get(ATTR_OPERATION);
        if (op instanceof ListFilterValue.Operation) {
            operator = (ListFilterValue.Operation) op;
        } else if (op != null) {
            try {
                // valueOf needs the exact enum constant name, so case matters: equals is rejected
                // while Equals is accepted.
                operator = ListFilterValue.Operation.valueOf(op.toString());
            } catch (IllegalArgumentException e) {
                throw new GeneralException("AttributeValueDTO: unknown operation '" + op + "'");
            }
        }
        // The value keeps its configured type, Date, Number or string, because the date evaluators
        // convert each type differently.
        value = config.get(ATTR_ATTRIBUTE_VALUE);
        Object fmt = config.get(ATTR_DATE_FORMAT);
        dateFormat = (fmt != null) ? fmt.toString() : null;
    }

    public String getProperty() {
        return property;
    }

    public ListFilterValue.Operation getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    /** True when an expected value was configured. */
    public boolean hasValue() {
        return value != null;
    }

    public String getDateFormat() {
        return dateFormat;
    }
}
