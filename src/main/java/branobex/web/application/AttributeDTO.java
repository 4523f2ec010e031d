/*
 * Ties one schema attribute's page data to its SchemaDTO. The link is final and set at
 * construction, so an attribute can always reach its schema and, through it, the editing bean.
 */
package branobex.web.application;

import branobex.web.BaseDTO;

/**
 * An attribute of a schema on the application edit page; subclasses carry
 * what the attributes of one application type add (see
 * AttributeDTOFactory).
 */
public class AttributeDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private final SchemaDTO schemaDTO;

    public AttributeDTO(SchemaDTO schemaDTO) {
        this.schemaDTO = schemaDTO;
    }

    /**
     * The schema the attribute belongs to.
     */
    public SchemaDTO getSchemaDTO() {
        return schemaDTO;
    }
}
