package branobex.tools;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import branobex.tools.path.GetPathVisitor;
import branobex.tools.path.Lexer;
import branobex.tools.path.Path;
import branobex.tools.path.PutAllPathVisitor;
import branobex.tools.path.PutPathVisitor;

/**
 * Utility class with static methods for working with structured hierarchies of
 * maps.
 *
 */
public class MapUtil {

    /**
     * Get a value from a hierarchy of maps. The value navigates down the hierarchy by
     * using word names (or quoted strings) separated by periods.  For example, getting
     * "PLact.Top.Name" would get the value corresponding to `Name` from the `Top` map
     * from `PLact` within the source map.
     * @param source Top-level map.
     * @param path Period-delimited path that locates the value.
     * @return The object found in source, null if not found.
     * @throws GeneralException
     */
    public static Object get(Map<String, Object> source, String path) throws GeneralException {
        // A null source or empty path returns null without parsing.
        if ((source != null) && !Util.isNullOrEmpty(path)) {
            Object value = null;

            // see if the whole path exists as a key in the original map
            if (source.containsKey(path)) {
                value = source.get(path);
            }
            else {
                // A path the parser rejects throws GeneralException rather than returning null.
                value = getFromParsedPath(source, path);
            }

            return value;
        }

        return null;
    }

    private static Object getFromParsedPath(Map<String, Object> source, String path) throws GeneralException {
        // Parse the path to find out if it has multiple levels
        Path parsedPath = lexAndParse(path);

        GetPathVisitor visitor = new GetPathVisitor(source);
        parsedPath.accept(visitor);

        return visitor.getValue();
    }

    /**
     * Add a value to a hierarchy of maps. The value will replace any existing value
     * at the given path. The put only happens if all of the intermediate maps exist.
     * The value navigates down the hierarchy by using word names (or quoted strings)
     * separated by periods.  For example, putting "PLact.Top.Name" would put the
     * newValue at the corresponding location from the `Top` map
     * from `PLact` within the `source` map.
     * @param source Top-level map.
     * @param path Period-delimited path that locates the value.
     * @param newValue The object that should be placed at the end of the path.
     * @throws GeneralException
     */
    public static void put(Map<String, Object> source, String path, Object newValue) throws GeneralException {
        // An empty or null path is a no-op; only a parsed path reaches the visitor.
        if (!Util.isNullOrEmpty(path)) {
            // Parse the path to find out if it has multiple levels
            Path parsedPath = lexAndParse(path);

            // Now visit each node of the path until we reach the leaf.  If it exists, put the new value.
            PutPathVisitor vis = new PutPathVisitor(source, newValue);
            parsedPath.accept(vis);
        }
    }

    /**
     * Allows a function to be performed on every object in the search path.  Each
     * object is replaced by the result of the function.
     * @param source Top-level map.
     * @param path Period-delimited path that locates the values.  If it find a list
     * along the way, it iterates over every value in the list
     * @param changer Function that will be called on all values found in path.
     * @throws GeneralException
     */
    public static void putAll(Map<String, Object> source, String path, Function<Object, Object> changer) throws GeneralException {
        if (!Util.isNullOrEmpty(path)) {
            Path parsedPath;
            // If the path does not parse, it is retried wrapped in quotes so it is read as one
            // quoted name. If that also fails, the second GeneralException propagates.
            try {
                parsedPath = lexAndParse(path);
            } catch (GeneralException ex) {
                // try surrounding the path with quotes and parsing again.
                parsedPath = lexAndParse("\"" + path + "\"");
            }
                
            PutAllPathVisitor vis = new PutAllPathVisitor(source, changer);
            parsedPath.accept(vis);
        }
    }
        
    /**
     * Parse failure is turned into a GeneralException carrying the parser's message, which putAll
     * relies on to trigger its quoted retry.
     */
    private static Path lexAndParse(String path) throws GeneralException {
        List tokens = new Lexer(path).lex();
        branobex.tools.path.Parser parser = new branobex.tools.path.Parser(tokens);
        if (!parser.parse()) {
            throw new GeneralException(parser.getErrorMessage());
        }
        return parser.getParsedPath();
    }
}
