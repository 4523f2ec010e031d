/*
 * Builds the path of a database script from the application home, a base name, an optional suffix
 * and a database type, using only static members.
 */
package branobex.server;

import java.io.File;

/**
 * Names the database script files that the schema tools write under the
 * application home.
 */
public class SchemaGenerator {

    /**
     * Folder under the application home that holds the database scripts.
     */
    public static final String DATABASE_DIR = "WEB-INF/database";

    /**
     * Private, so the class is used only through its static method.
     */
    private SchemaGenerator() {
    }

    /**
     * The path of a script file: {@code <home>/WEB-INF/database/<base>[-<suffix>].<type>},
     * for example {@code add_identityiq_extensions.postgresql}. The optional
     * suffix (such as a version) follows the base name after a hyphen; the
     * database type is the extension.
     */
    public static String assemble(String home, String base, String suffix, String type) {
        // Example: home /app, base ext, suffix x, type mysql gives
        // /app/WEB-INF/database/ext-x.mysql; a null or empty suffix or type also drops its
        // separator.
        StringBuilder name = new StringBuilder(base);
        if (suffix != null && suffix.length() > 0)
            name.append('-').append(suffix);
        if (type != null && type.length() > 0)
            name.append('.').append(type);
        // A null home gives a path relative to the working directory; File joins the parts with
        // the platform's separator.
        File dir = (home != null) ? new File(home, DATABASE_DIR) : new File(DATABASE_DIR);
        return new File(dir, name.toString()).getPath();
    }
}
