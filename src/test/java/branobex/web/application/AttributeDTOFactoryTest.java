/*
 * Checks that AttributeDTOFactory returns a SIQAttributeDTO only for the SecurityIQ connector
 * type, and null for another type. Each SchemaDTO is built over an editor bean whose getObject is
 * overridden to return a bare Application.
 */
package branobex.web.application;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import branobex.connector.SecurityIQConnector;
import branobex.object.Application;

class AttributeDTOFactoryTest {

    /**
     * Only the type is set on the application, so the factory has nothing else to choose by.
     */
    static SchemaDTO schemaOf(String type) {
        Application app = new Application();
        app.setType(type);
        return new SchemaDTO(new ApplicationObjectBean() {
            @Override
            public Application getObject() {
                return app;
            }
        });
    }

    /** SecurityIQ applications get their own attribute DTO, others none. */
    @Test
    void picksTheDtoByApplicationType() {
        SchemaDTO siq = schemaOf(SecurityIQConnector.CONNECTOR_TYPE);
        AttributeDTO dto = AttributeDTOFactory.getAttributeDTO(siq);
        assertTrue(dto instanceof SIQAttributeDTO);
        // The DTO keeps the very SchemaDTO it was built from.
        assertSame(siq, dto.getSchemaDTO());
        assertNull(AttributeDTOFactory.getAttributeDTO(schemaOf("Active Directory - Direct")));
    }
}
