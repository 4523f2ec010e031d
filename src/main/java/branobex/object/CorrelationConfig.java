/*
 * Holds two ordered lists, attribute filters and direct assignments, as plain properties; no
 * matching is done in this class.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How accounts are correlated to identities: filters that compare account attributes
 * with identity attributes, and direct assignments that name the identity outright
 * for accounts matching their filters.
 */
@XMLClass
public class CorrelationConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter returns this list itself, so the order and any edits made through
     * it carry through.
     */
    List<Filter> _attributeAssignments;
    /**
     * Kept separate from the filter list, and likewise null until set.
     */
    List<DirectAssignment> _directAssignments;

    public CorrelationConfig() {
    }

    /**
     * Filters tried in order; the first that finds one identity correlates the account.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getAttributeAssignments() {
        return _attributeAssignments;
    }

    public void setAttributeAssignments(List<Filter> list) {
        _attributeAssignments = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<DirectAssignment> getDirectAssignments() {
        return _directAssignments;
    }

    public void setDirectAssignments(List<DirectAssignment> list) {
        _directAssignments = list;
    }
}
