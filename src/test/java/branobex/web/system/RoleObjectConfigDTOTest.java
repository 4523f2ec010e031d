/*
 * Builds an ObjectConfig holding three role types in a LinkedHashMap, edits them through
 * RoleObjectConfigDTO, and checks the list that commit writes back. The edits are: remove the
 * second type, add a new one through replace, and replace the first type with a copy that carries
 * its uid. Starting from business, it and organizational, the result must be business,
 * organizational, application.
 */
package branobex.web.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * Saving the edited role types of the role ObjectConfig.
 */
class RoleObjectConfigDTOTest {

    /**
     * The context is created once for the class and released before the server stops.
     */
    static BranoBexContext ctx;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createContext();
    }

    @AfterAll
    static void stop() {
        try {
            // A failed release is ignored so that Starter.stop still runs.
            BranoBexFactory.releaseContext(ctx);
        } catch (GeneralException e) {
            // the program stops below anyway
        }
        Starter.stop();
    }

    static RoleTypeDefinition type(String name) {
        RoleTypeDefinition def = new RoleTypeDefinition();
        def.setName(name);
        return def;
    }

    @Test
    @SuppressWarnings("unchecked")
    void commitKeepsStoredOrderDropsRemovedAndAppendsNewTypes() throws Exception {
        ObjectConfig config = new ObjectConfig();
        config.setName("Bundle");
        // A LinkedHashMap keeps insertion order, which is the stored order that commit must
        // preserve.
        Map<String, RoleTypeDefinition> stored = new LinkedHashMap<String, RoleTypeDefinition>();
        stored.put("business", type("business"));
        stored.put("it", type("it"));
        stored.put("organizational", type("organizational"));
        config.put("roleTypeDefinitions", stored);

        RoleObjectConfigDTO dto = new RoleObjectConfigDTO(config);
        // Index 1 is "it". After this removal, index 0 is still "business".
        dto.remove(dto.getTypes().get(1));
        // This DTO carries no uid taken from the list, so it is expected at the end.
        dto.replace(new RoleTypeDefinitionDTO(type("application")));
        RoleTypeDefinitionDTO business = new RoleTypeDefinitionDTO(type("business"));
        // Copying the uid of the first entry makes this replace update business in place instead
        // of adding a duplicate.
        business.setUid(dto.getTypes().get(0).getUid());
        dto.replace(business);
        dto.commit(config);

        // Commit writes the types back as a List under the same key that held the map before.
        List<RoleTypeDefinition> saved = (List<RoleTypeDefinition>) config.get("roleTypeDefinitions");
        assertEquals(3, saved.size());
        assertEquals("business", saved.get(0).getName());
        assertEquals("organizational", saved.get(1).getName());
        assertEquals("application", saved.get(2).getName());
    }
}
