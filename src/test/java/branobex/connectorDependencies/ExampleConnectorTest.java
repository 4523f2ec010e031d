/*
 * Checks the example connector against its built-in sample data. A helper builds a fresh connector
 * whose application takes the connector's own default schemas. One test iterates accounts through
 * a filter and checks the identities and split group lists it gets back. The other checks
 * authentication against a right and a wrong password, and the error for an object type that has
 * no schema.
 */
package branobex.connectorDependencies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import branobex.connector.AuthenticationFailedException;
import branobex.connector.SchemaNotDefinedException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

class ExampleConnectorTest {

    /** An application set up from the connector's own default schemas, as "Discover Schema" does. */
    private static ExampleConnector connector() {
        Application app = new Application();
        // The nanosecond suffix makes each call's application name distinct from any other built
        // in the same run.
        app.setName("Example " + System.nanoTime());
        ExampleConnector connector = new ExampleConnector(app);
        // The application gets its schemas only here, so the connector must exist before its
        // default schemas can be read and set back.
        app.setSchemas(connector.getDefaultSchemas());
        return connector;
    }

    /** Iterating with a filter returns the matching accounts, their group lists split and typed. */
    @Test
    void iterateObjectsFiltersAndBuildsAccounts() throws Exception {
        ExampleConnector connector = connector();
        List<String> emails = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", Filter.eq("college", "Kansas State"), null);
        while (it.hasNext()) {
            ResourceObject account = it.next();
            emails.add(account.getIdentity());
            // Only one account's groups are checked, and it is picked by display name; the
            // expected list shows the stored groups split into separate values in this order.
            if ("mgramatica".equals(account.getDisplayName()))
                assertEquals(Arrays.asList("offense", "specialteams"), account.getAttributes().get("groups"));
        }
        it.close();
        // A null comparator sorts in natural String order, so the assertion does not depend on the
        // order in which the connector returns matches.
        emails.sort(null);
        assertEquals(Arrays.asList("Martin.Gramatica@dallascowboys.com", "Terrence.Newman@dallascowboys.com"), emails);
        // The loop has already used up the iterator, so this checks that after close it still
        // reports no more elements.
        assertFalse(it.hasNext());
    }

    /** A wrong password is refused; a type without schema is reported as such. */
    @Test
    void authenticateRefusesWrongPasswordAndUnknownTypeHasNoSchema() throws Exception {
        ExampleConnector connector = connector();
        // The returned account's display name is its short login, not the identity string used to
        // log in.
        assertEquals("tromo", connector.authenticate("Tony.Romo@dallascowboys.com", "tromo").getDisplayName());
        assertThrows(AuthenticationFailedException.class, () -> connector.authenticate("Tony.Romo@dallascowboys.com", "romo"));
        // No default schema exists for "role", so reading any object of that type fails before an
        // id is looked up.
        assertThrows(SchemaNotDefinedException.class, () -> connector.getObject("role", "x", null));
    }
}
