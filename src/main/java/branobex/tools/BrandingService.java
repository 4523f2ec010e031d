/*
 * Holds fixed naming constants and maps generic names onto them. Every getter returns a constant,
 * so results never differ between calls or instances. Only brandTableName transforms its input, by
 * swapping a generic prefix matched in any case.
 */
package branobex.tools;

/**
 * The names that carry the product's brand: database and schema names, the
 * table prefix and file names. The code writes table names in a generic form
 * (the "spt_" table prefix); this service turns them into the names this
 * product, Security, uses.
 */
public class BrandingService {

    /** The table prefix the code uses when it names tables generically. */
    private static final String GENERIC_TABLE_PREFIX = "spt_";

    /**
     * The replacement for the generic prefix in brandTableName.
     */
    private static final String TABLE_PREFIX = "bbx_";
    private static final String DB_NAME = "branobex";
    private static final String SCHEMA = "branobex";
    private static final String ADMIN_USER_NAME = "admin";

    /**
     * Returns the prefix of this product's table names.
     */
    public String getTablePrefix() {
        return TABLE_PREFIX;
    }

    /**
     * Turns a generic table name, or the bare generic prefix, into this
     * product's: a leading "spt_" (in any case) becomes the table prefix.
     * Other names are returned as they are.
     */
    public String brandTableName(String tableName) {
        // regionMatches with ignoreCase compares only the first four characters, so "SPT_Identity"
        // becomes "bbx_Identity" and the rest keeps its case. Null and names shorter than the
        // prefix fail the test and come back unchanged.
        if (tableName != null && tableName.regionMatches(true, 0, GENERIC_TABLE_PREFIX, 0, GENERIC_TABLE_PREFIX.length())) {
            return getTablePrefix() + tableName.substring(GENERIC_TABLE_PREFIX.length());
        }
        return tableName;
    }

    /**
     * Turns a generic file name or path into this product's. The product's
     * files keep the names the code gives them.
     */
    public String brandFilename(String filename) {
        return filename;
    }

    /**
     * Returns the name of the main database.
     */
    public String getDbName() {
        return DB_NAME;
    }

    /**
     * Returns the schema that holds the product's tables.
     */
    public String getSchema() {
        return SCHEMA;
    }

    /**
     * Returns the name of the built-in administrator identity.
     */
    public String getAdminUserName() {
        return ADMIN_USER_NAME;
    }
}
