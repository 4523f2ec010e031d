package branobex.scim.common;

/**
 * Where the SCIM layer finds the resource types and schemas it serves.
 */
public interface SCIMContext {

    /**
     * The resource type of the given name, or null when none is defined.
     */
    ResourceType getResourceType(String name);

    /**
     * The schema of the given id (urn), or null when none is defined.
     */
    Schema getSchema(String schemaId);
}
