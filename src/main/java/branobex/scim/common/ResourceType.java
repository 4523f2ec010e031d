/*
 * Describes a SCIM resource type as a value fixed at construction: its name, its core schema id
 * and its extension schemas. The extension list is copied and wrapped, so later changes to the
 * caller's list do not show through.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A SCIM resource type (RFC 7643 section 6): its name, the id of its core
 * schema and the extension schemas its resources may carry.
 */
public class ResourceType {

    /**
     * An extension schema of a resource type.
     */
    public static class SchemaExtension {

        /**
         * The extension's schema id, the only thing an extension holds; it is fixed at
         * construction.
         */
        private final String schema;

        /**
         * @param schema the id (urn) of the extension schema
         */
        public SchemaExtension(String schema) {
            this.schema = schema;
        }

        public String getSchema() {
            return schema;
        }
    }

    private final String name;
    private final String schema;
    private final List<SchemaExtension> schemaExtensions;

    /**
     * @param name the resource type name, e.g. "User"
     * @param schema the id (urn) of the core schema
     * @param schemaExtensions the extension schemas, or null for none
     */
    public ResourceType(String name, String schema, List<SchemaExtension> schemaExtensions) {
        this.name = name;
        this.schema = schema;
        // Null becomes an empty list, so getSchemaExtensions never returns null; the copy is taken
        // before wrapping.
        this.schemaExtensions = (schemaExtensions == null) ? Collections.<SchemaExtension>emptyList()
                : Collections.unmodifiableList(new ArrayList<SchemaExtension>(schemaExtensions));
    }

    public String getName() {
        return name;
    }

    /**
     * The id (urn) of the core schema.
     */
    public String getSchema() {
        return schema;
    }

    /**
     * The extension schemas; never null.
     */
    public List<SchemaExtension> getSchemaExtensions() {
        // Adding to or removing from the returned list throws UnsupportedOperationException,
        // whether or not extensions were given.
        return schemaExtensions;
    }
}
