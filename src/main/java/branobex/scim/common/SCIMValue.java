package branobex.scim.common;

/**
 * A value held by a SCIM resource: a simple value, a complex value made of
 * named sub-values, or a multi-valued list of values.
 */
public abstract class SCIMValue {

    /**
     * The value as plain Java: the object of a simple value, the map of
     * sub-values of a complex value, the list of values of a multi-value.
     */
    public abstract Object getValue();

    /**
     * True when the value carries no data, as SCIM treats an unassigned or
     * empty attribute.
     */
    public abstract boolean isEmpty();
}
