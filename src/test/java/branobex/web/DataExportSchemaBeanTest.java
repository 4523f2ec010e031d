/*
 * Parses the JSON text returned by DataExportSchemaBean.getSchema when no database type is set,
 * and checks the shape of a failed result: success is false, errorMsg is present and schema is
 * absent.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.tools.JsonHelper;

class DataExportSchemaBeanTest {

    /** Without a database type the bean answers with a failure, not an exception. */
    @Test
    void missingDatabaseGivesFailure() {
        JsonNode out = JsonHelper.getJsonNode(new DataExportSchemaBean().getSchema());
        assertFalse(out.get("success").asBoolean());
        assertFalse(out.has("schema"));
        assertEquals(true, out.has("errorMsg"));
    }
}
