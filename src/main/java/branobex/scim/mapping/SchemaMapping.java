/*
 * Groups the attribute mappings of one schema under its urn and finds a top-level mapping by
 * attribute name. The list cannot be changed after construction.
 */
package branobex.scim.mapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The attribute mappings of one SCIM schema, identified by its urn.
 */
public class SchemaMapping {

    private final String urn;
    private final List<AttributeMapping> attributeMappings;

    /**
     * @param urn the schema id, e.g. urn:ietf:params:scim:schemas:core:2.0:User
     * @param attributeMappings the mappings of the schema's top-level
     *                          attributes (and of "meta"), or null
     */
    public SchemaMapping(String urn, List<AttributeMapping> attributeMappings) {
        this.urn = urn;
        // Null means no mappings; otherwise the list is copied and wrapped so it cannot change
        // afterwards.
        this.attributeMappings = (attributeMappings == null) ? Collections.<AttributeMapping>emptyList()
                : Collections.unmodifiableList(new ArrayList<AttributeMapping>(attributeMappings));
    }

    public String getUrn() {
        return urn;
    }

    /**
     * The mapping of the named top-level attribute, or null when it is not
     * mapped.
     */
    public AttributeMapping getAttributePropertyMapping(String attributeName) {
        // The search is linear and returns the first mapping with an equal name. Mappings with a
        // null name are skipped, so a null attributeName always gives null.
        for (AttributeMapping mapping : attributeMappings) {
            if (mapping.getName() != null && mapping.getName().equals(attributeName)) {
                return mapping;
            }
        }
        return null;
    }
}
