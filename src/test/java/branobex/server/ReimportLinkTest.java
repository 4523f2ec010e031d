/*
 * Imports, through the console, identities with accounts, a copy with one field changed, and a
 * lone account, and takes a snapshot of the test application's stored accounts between rounds.
 * Comparing the snapshots shows whether reimporting keeps each account's id, updates its fields
 * and avoids duplicates. A last import moves an account to a new identity, which must neither add
 * nor drop a row.
 */
package branobex.server;

import static branobex.server.ConsoleTest.console;
import static branobex.server.ConsoleTest.inContext;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.QueryOptions;

/**
 * The console's import of accounts already stored, inside their Identity and
 * on their own, over the PostgreSQL of .ci/run.
 */
class ReimportLinkTest {

    private static final String APP = "ReimportLinkTest_Ldap";
    /**
     * Reference to the test application that every account in the files carries.
     */
    private static final String APP_REF = "<ApplicationRef><Reference class='branobex.object.Application' name='" + APP
        + "'/></ApplicationRef>";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    private static String write(Path dir, String name, String body) throws Exception {
        // Wraps the body in one branobex document and returns its quoted path for the console's
        // import command.
        return "\"" + Files.writeString(dir.resolve(name), "<branobex>" + body + "</branobex>") + "\"";
    }

    private static String identities(String annDisplayName) {
        // The first identity's account display name is the only varying part, so files built from
        // this differ in one field; the last identity has no account, so the lone file can attach
        // one to it.
        return "<Application name='" + APP + "' type='LDAP'/>"
            + "<Identity name='ReimportLinkTest_ann'><Links><Link nativeIdentity='cn=ann,o=chk' displayName='"
            + annDisplayName + "'>" + APP_REF + "</Link></Links></Identity>"
            + "<Identity name='ReimportLinkTest_bob'><Links><Link nativeIdentity='cn=bob,o=chk' displayName='Bob'>"
            + APP_REF + "</Link></Links></Identity>"
            + "<Identity name='ReimportLinkTest_carl'/>";
    }

    /** The stored accounts of the application: native identity to "id displayName", one entry a row. */
    private static Map<String, String> links() throws Exception {
        return inContext(ctx -> {
            Map<String, String> rows = new TreeMap<String, String>();
            // Accounts that share a native identity are merged into one value joined by " | ". A
            // duplicated account without a display name, for example, reads "a1 null | a2 null".
            for (Link l : ctx.getObjects(Link.class, new QueryOptions(Filter.eq("application.name", APP))))
                rows.merge(l.getNativeIdentity(), l.getId() + " " + l.getDisplayName(), (a, b) -> a + " | " + b);
            return rows;
        });
    }

    @Test
    void reimportReplacesStoredLinksInTheirIdentityAndAlone(@TempDir Path dir) throws Exception {
        String same = write(dir, "same.xml", identities("Ann"));
        String changed = write(dir, "changed.xml", identities("Ann Changed"));
        String alone = write(dir, "alone.xml", "<Link nativeIdentity='cn=carl,o=chk'>"
            + "<IdentityRef><Reference class='branobex.object.Identity' name='ReimportLinkTest_carl'/></IdentityRef>"
            + APP_REF + "</Link>");

        // a new identity takes bob's account while bob, its manager, is loaded
        String moved = write(dir, "moved.xml", "<Identity name='ReimportLinkTest_dan'><Manager><Reference "
            + "class='branobex.object.Identity' name='ReimportLinkTest_bob'/></Manager><Links><Link "
            + "nativeIdentity='cn=bob,o=chk' displayName='Bob'>" + APP_REF + "</Link></Links></Identity>");

        // The first import is recorded on its own, so later rounds can be compared against the ids
        // it created.
        String out = console("import " + same, "quit");
        Map<String, String> first = links();
        // The same file again, then the changed file, then the lone account twice, all in one
        // console session.
        out += console("import " + same, "import " + changed, "import " + alone, "import " + alone, "quit");
        Map<String, String> after = links();
        out += console("import " + moved, "quit");

        assertTrue(!out.contains("refused"), out);
        // Exactly three accounts, on cn=ann, cn=bob and cn=carl, means no import created a second
        // row.
        assertEquals(3, after.size(), after.toString());
        assertEquals(first.get("cn=bob,o=chk"), after.get("cn=bob,o=chk"));
        // The id before the first space must survive while the display name changes, so "a1 Ann"
        // must become "a1 Ann Changed".
        assertEquals(first.get("cn=ann,o=chk").split(" ")[0] + " Ann Changed", after.get("cn=ann,o=chk"));
        assertTrue(!after.get("cn=carl,o=chk").contains("|"), after.toString());
        assertTrue(out.contains("Link:" + APP + " cn=carl,o=chk"), out);
        assertTrue(!out.contains("Link:null"), out);
        // The move must leave the rows unchanged: the same native identities, ids and display
        // names.
        assertEquals(after, links());
        // Only the owner changes: the account on cn=bob now belongs to the new identity.
        assertEquals("ReimportLinkTest_dan", inContext(ctx -> ctx.getObjectById(Link.class,
            after.get("cn=bob,o=chk").split(" ")[0]).getIdentity().getName()));
    }
}
