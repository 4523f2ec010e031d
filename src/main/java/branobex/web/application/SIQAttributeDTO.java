/*
 * Adds nothing to AttributeDTO but a distinct type, which marks an attribute as one of a
 * SecurityIQ application's schema.
 */
package branobex.web.application;

/**
 * An attribute of a schema of a SecurityIQ application.
 */
public class SIQAttributeDTO extends AttributeDTO {

    private static final long serialVersionUID = 1L;

    public SIQAttributeDTO(SchemaDTO schemaDTO) {
        super(schemaDTO);
    }
}
