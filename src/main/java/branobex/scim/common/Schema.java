/*
 * Holds a schema's top-level attribute definitions as a fixed list that cannot be changed after
 * construction.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A SCIM schema: the attribute definitions of a resource's core schema or of
 * one of its extensions.
 */
public class Schema {

    private final List<SchemaAttribute> attributes;

    /**
     * @param attributes the top-level attribute definitions; null means none
     */
    public Schema(List<SchemaAttribute> attributes) {
        // The list is copied, so later changes to the caller's list are not seen, and it is
        // wrapped so callers cannot modify it.
        this.attributes = (attributes == null) ? Collections.<SchemaAttribute>emptyList()
                : Collections.unmodifiableList(new ArrayList<SchemaAttribute>(attributes));
    }

    /**
     * The top-level attribute definitions; never null.
     */
    public List<SchemaAttribute> getAttributes() {
        return attributes;
    }
}
