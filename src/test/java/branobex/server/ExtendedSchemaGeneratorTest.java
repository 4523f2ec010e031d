/*
 * Runs the extended-schema generator against a temporary application home and checks the extension
 * scripts it writes for each database. It also checks the verification that rejects a clashing
 * mapping. Each test must call useHome first; that call redirects the home system property and
 * copies the shipped fragments into the temp folder. restoreHome puts the property back after
 * every test.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ExtendedSchemaGeneratorTest {

    @TempDir
    Path home;

    /**
     * The home property as it was before the test, null when it was unset; restoreHome uses this
     * to clear or restore it.
     */
    private String savedHome;

    /** Points the application home at the temp folder, with the shipped DB2 fragments in it. */
    private void useHome() throws Exception {
        savedHome = System.getProperty(Util.PROP_HOME);
        System.setProperty(Util.PROP_HOME, home.toString());
        // A relative path, resolved against the working directory, so the test expects to run from
        // the project root.
        Path fragments = Paths.get("src/main/webapp/WEB-INF/database/fragments");
        Path target = home.resolve("WEB-INF/database/fragments");
        Files.createDirectories(target);
        // try-with-resources closes the listing; the cast to Iterable allows a plain for loop, so
        // the checked IOException from Files.copy can propagate.
        try (var files = Files.list(fragments)) {
            for (Path f : (Iterable<Path>) files::iterator)
                Files.copy(f, target.resolve(f.getFileName()));
        }
    }

    @AfterEach
    void restoreHome() {
        if (savedHome == null)
            System.clearProperty(Util.PROP_HOME);
        else
            System.setProperty(Util.PROP_HOME, savedHome);
    }

    private String script(String type) throws Exception {
        // assemble gives the path of the script for this database type, and the file must already
        // exist after main.
        File f = new File(SchemaGenerator.assemble(home.toString(), "add_identityiq_extensions", null, type));
        assertTrue(f.isFile(), "no script " + f);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void mainWritesTheExtensionScriptsOfEachDatabase() throws Exception {
        useHome();
        // With no arguments, main writes the scripts for every database type checked below.
        ExtendedSchemaGenerator.main(new String[0]);

        String pg = script("postgresql");
        assertTrue(pg.contains("alter table branobex.bbx_identity add extended1 varchar(450);"), pg);
        assertTrue(pg.contains("create index bbx_identity_extended1_ci on branobex.bbx_identity (upper(extended1));"), pg);
        assertTrue(pg.contains("alter table branobex.bbx_managed_attribute add extended2 varchar(450);"), pg);
        // the extended identity attribute is a reference, not a new string column
        assertTrue(!pg.contains("extended_identity1"), pg);

        assertTrue(script("oracle").contains("alter table branobex.bbx_link add extended1 varchar2(450 char);"));
        assertTrue(script("mysql").contains("create index bbx_bundle_extended1_ci on branobex.bbx_bundle (extended1(255));"));
        String db2 = script("db2");
        // The DB2 script needs an integrity reset and indexes a generated extended1_ci column
        // instead of an upper() expression.
        assertTrue(db2.contains("SET INTEGRITY FOR branobex.bbx_identity IMMEDIATE CHECKED FORCE GENERATED;"), db2);
        assertTrue(db2.contains("create index branobex.bbx_identity_extended1_ci on branobex.bbx_identity (extended1_ci);"), db2);
    }

    @Test
    void aMappingInTheHomeOverridesAndIsVerified() throws Exception {
        useHome();
        Path dir = home.resolve("WEB-INF/classes/branobex/persistence");
        Files.createDirectories(dir);
        // reuses the index name that LinkExtended.hbm.xml gives its extended1
        Files.write(dir.resolve("IdentityExtended.hbm.xml"),
            ("<hibernate-mapping><class name=\"Identity\">"
             + "<property name=\"region\" length=\"64\" index=\"bbx_link_extended1_ci\"/>"
             + "</class></hibernate-mapping>").getBytes(StandardCharsets.UTF_8));
        // verify must reject the clash with a GeneralException rather than go on to generate
        // scripts.
        assertThrows(GeneralException.class, ExtendedSchemaGenerator::verify);
    }
}
