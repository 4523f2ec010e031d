/*
 * Packs an application name and an optional instance into one key and splits keys apart again.
 * Splitting uses the last separator.
 */
package branobex.object;

/**
 * Keys that pack an application name and an instance into one string
 * ("application/instance", or the application name alone when there is no
 * instance), and unpack them again.
 */
public class EntitlementCollection {

    /** Separates the application name from the instance in a key. */
    public static final String KEY_SEPARATOR = "/";

    private EntitlementCollection() {
    }

    public static String getKey(String application, String instance) {
        // A null or empty instance gives the bare name, for example ("AD", null) gives "AD" and
        // ("AD", "east") gives "AD/east".
        if (instance == null || instance.length() == 0)
            return application;
        return application + KEY_SEPARATOR + instance;
    }

    /** The application name of a key. */
    public static String getKeyApplication(String key) {
        if (key == null)
            return null;
        // Only the last "/" splits the key, so "a/b/c" gives the application "a/b" and the
        // instance "c".
        int i = key.lastIndexOf(KEY_SEPARATOR);
        return (i >= 0) ? key.substring(0, i) : key;
    }

    /** The instance of a key, or null. */
    public static String getKeyInstance(String key) {
        if (key == null)
            return null;
        int i = key.lastIndexOf(KEY_SEPARATOR);
        return (i >= 0) ? key.substring(i + KEY_SEPARATOR.length()) : null;
    }
}
