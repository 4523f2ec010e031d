/*
 * Checks FilePersistenceManager against a temporary directory that JUnit makes for each test. Each
 * saved object becomes one file named after its class and its name. Reads and listings parse those
 * files, and searches, counts, projections and removals by query are applied in memory to the
 * objects of one class. manager() points a new manager at that directory, so tests share no files.
 */
package branobex.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.object.CloudAccessRole;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityRequest;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

public class FilePersistenceManagerTest {

    @TempDir
    Path root;

    /**
     * Setting the root directory is all a manager needs before use.
     */
    private FilePersistenceManager manager() {
        FilePersistenceManager fm = new FilePersistenceManager();
        fm.setRootDirectory(root.toString());
        return fm;
    }

    private static CloudAccessRole role(String name, String cloudType) {
        CloudAccessRole r = new CloudAccessRole();
        r.setName(name);
        r.setDisplayName("Role " + name);
        r.setCloudType(cloudType);
        return r;
    }

    @Test
    public void savesReadsListsAndRemovesXmlFiles() throws GeneralException {
        FilePersistenceManager fm = manager();
        fm.saveObject(role("admins", "AWS"));
        fm.saveObject(role("readers", "Azure"));

        // The file name is the simple class name, a hyphen and the object name, with no extension.
        File file = new File(root.toFile(), "CloudAccessRole-admins");
        assertTrue(file.isFile());

        CloudAccessRole read = fm.getObjectByName(CloudAccessRole.class, "admins");
        assertEquals("Role admins", read.getDisplayName());
        assertEquals("AWS", read.getCloudType());
        assertEquals(2, fm.getObjects(CloudAccessRole.class).size());

        // Removing an object deletes its file, and a later lookup by name gives null rather than
        // throwing.
        fm.removeObject(read);
        assertFalse(file.isFile());
        assertNull(fm.getObjectByName(CloudAccessRole.class, "admins"));
        assertEquals(1, fm.getObjects(CloudAccessRole.class).size());
    }

    @Test
    public void listsOnlyObjectsOfTheClass() throws GeneralException {
        FilePersistenceManager fm = manager();
        Identity identity = new Identity();
        identity.setName("jdoe");
        fm.saveObject(identity);
        IdentityRequest request = new IdentityRequest();
        request.setName("0000000001");
        // If the file is named like the role file above, it begins with "Identity" too, so the
        // test expects listing to tell the two classes apart by more than that prefix.
        fm.saveObject(request);

        List<Identity> identities = fm.getObjects(Identity.class);
        assertEquals(1, identities.size());
        assertEquals("jdoe", identities.get(0).getName());
    }

    @Test
    public void searchesFiltersOrdersAndPagesInMemory() throws GeneralException {
        FilePersistenceManager fm = manager();
        for (String[] r : new String[][] { { "c", "AWS" }, { "a", "AWS" }, { "b", "Azure" }, { "d", "AWS" } })
            fm.saveObject(role(r[0], r[1]));

        // The filter keeps c, a and d (the AWS roles); descending by name gives d, c, a; the limit
        // of 2 leaves d and c.
        QueryOptions qo = new QueryOptions(Filter.eq("cloudType", "AWS"));
        qo.addOrdering("name", false);
        qo.setResultLimit(2);
        List<String> names = new ArrayList<String>();
        for (CloudAccessRole r : fm.getObjects(CloudAccessRole.class, qo))
            names.add(r.getName());
        assertEquals(List.of("d", "c"), names);

        // The count uses new options without a limit, so all three AWS roles count.
        assertEquals(3, fm.countObjects(CloudAccessRole.class, new QueryOptions(Filter.eq("cloudType", "AWS"))));
        // The projection names columns separated by commas, and each row is an Object[] in that
        // order; only "b" has a cloud type starting with "Az".
        Iterator<Object[]> rows = fm.search(CloudAccessRole.class,
                new QueryOptions(Filter.compile("cloudType.startsWith(\"Az\")")), "name,cloudType");
        assertEquals(List.of("b", "Azure"), List.of(rows.next()));
        assertFalse(rows.hasNext());

        // Only "b" is not AWS, so three remain, and null options count every role.
        fm.removeObjects(CloudAccessRole.class, new QueryOptions(Filter.ne("cloudType", "AWS")));
        assertEquals(3, fm.countObjects(CloudAccessRole.class, null));
    }

    @Test
    public void uniqueObjectRefusesSeveralMatches() throws GeneralException {
        FilePersistenceManager fm = manager();
        fm.saveObject(role("a", "AWS"));
        fm.saveObject(role("b", "AWS"));
        // With a single match the object is returned; with two AWS matches a GeneralException is
        // thrown rather than one being picked.
        assertEquals("b", fm.getUniqueObject(CloudAccessRole.class, Filter.eq("name", "b")).getName());
        assertThrows(GeneralException.class,
                () -> fm.getUniqueObject(CloudAccessRole.class, Filter.eq("cloudType", "AWS")));
    }
}
