/*
 * Covers Util helpers for CSV, type coercion and files under the application home. csvToList trims
 * items, honours quotes with doubled quotes as escapes, and drops empty unquoted items. listToCsv
 * quotes items where needed, so the two functions round-trip. Coercions turn text, numbers and
 * one-column rows into booleans and ints, falling back to false or 0. The file test points the
 * home property at a temporary folder and restores it afterwards.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilTest {

    @TempDir
    Path home;

    //////////////////////////////////////////////////////////////////////
    // CSV
    //////////////////////////////////////////////////////////////////////

    @Test
    void csvKeepsQuotedCommasAndDropsEmptyItems() {
        // " a " trims to a, the quoted "b,c" stays whole, the empty item between ",," and the one
        // after the trailing comma are dropped, and "" inside quotes gives one quote.
        assertEquals(Arrays.asList("a", "b,c", "say \"hi\""),
                     Util.csvToList(" a , \"b,c\" ,,\"say \"\"hi\"\"\","));
    }

    @Test
    void listToCsvRoundTripsThroughCsvToList() {
        // policy tree nodes are stored as a CSV of CSVs
        List<String> nodes = Arrays.asList("app,attr,value", "", " padded ", "plain");
        String csv = Util.listToCsv(nodes);
        // The comma item, the empty item and the padded item are quoted so csvToList keeps them as
        // they were; a quoted empty item survives where an unquoted one would be dropped.
        assertEquals("\"app,attr,value\",\"\",\" padded \",plain", csv);
        assertEquals(nodes, Util.csvToList(csv));
    }

    //////////////////////////////////////////////////////////////////////
    // Coercions
    //////////////////////////////////////////////////////////////////////

    @Test
    void booleanCoercions() {
        assertTrue(Util.atob(" TRUE "));
        assertTrue(Util.atob("1"));
        assertFalse(Util.atob(null));
        assertFalse(Util.atob("no"));
        // Non-zero numbers read as true, and the text "yes" is accepted as true.
        assertTrue(Util.otob(2L));
        assertFalse(Util.otob(0));
        assertTrue(Util.otob("yes"));
    }

    @Test
    void intCoercionsReadCountRowsAndBadTextAsZero() {
        // an HQL count may come back as a row of one column
        assertEquals(7, Util.otoi(new Object[] {7L}));
        // The text is trimmed and its fraction cut off: 12.9 becomes 12, not 13.
        assertEquals(12, Util.otoi(" 12.9 "));
        assertEquals(0, Util.otoi("n/a"));
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so atoi gives 0.
        assertEquals(0, Util.atoi("99999999999"));
    }

    //////////////////////////////////////////////////////////////////////
    // Files
    //////////////////////////////////////////////////////////////////////

    @Test
    void readFileFindsRelativePathUnderApplicationHome() throws Exception {
        Path fragment = home.resolve("WEB-INF/database/fragments/restore_identity_integrity.db2");
        String old = System.getProperty(Util.PROP_HOME);
        System.setProperty(Util.PROP_HOME, home.toString());
        try {
            Util.writeFile(fragment.toString(), "set integrity;");
            // The file is written by its absolute path and read by a path relative to the home set
            // above.
            assertEquals("set integrity;",
                         Util.readFile("WEB-INF/database/fragments/restore_identity_integrity.db2"));
            // A missing file raises GeneralException rather than returning null.
            assertThrows(GeneralException.class, () -> Util.readFile("WEB-INF/missing.db2"));
            System.setProperty(Util.PROP_HOME, home.resolve("nowhere").toString());
            // When the home property names a directory that does not exist, getApplicationHome
            // returns null.
            assertNull(Util.getApplicationHome());
        } finally {
            // The property is cleared if it was absent before, so later tests in the same JVM see
            // the earlier state.
            if (old == null) {
                System.clearProperty(Util.PROP_HOME);
            } else {
                System.setProperty(Util.PROP_HOME, old);
            }
        }
    }
}
