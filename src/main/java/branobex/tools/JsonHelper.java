/*
 * Static JSON toolkit over two shared Jackson mappers: MAPPER for ordinary reading and writing,
 * and NO_NULLS_MAPPER, a copy that leaves out nulls. Strings enter through getJsonNode, on which
 * every path finder, comparer and differ builds. findJsonNode turns a slash path into a pointer
 * and turns absent or JSON-null nodes into null, and the typed finders convert from there. All
 * writing ends in write, which picks the mapper, the pretty printer and the HTML escapes from the
 * options. computeDiff emits add, remove and replace operations, and patchDocReplay applies such
 * patches in sequence.
 */
package branobex.tools;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.CharacterEscapes;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.github.fge.jsonpatch.JsonPatch;
import com.github.fge.jsonpatch.JsonPatchException;

/**
 * JSON helpers over Jackson.
 *
 * Properties are found by JSON Pointer (RFC 6901), e.g.
 * "/eventImage/imageFields/id"; a path without the leading "/" is taken
 * from the root too, so "owner/name" is "/owner/name". A property that is
 * missing or JSON null is found as null.
 *
 * The plain toJson methods write HTML-safe JSON: the characters
 * &lt; &gt; &amp; ' and = in strings are written as \\u escapes. The NoEscapes
 * methods write them as they are.
 */
public class JsonHelper {

    /**
     * How JSON is written.
     */
    public enum JsonOptions {
        /** Indent the output over several lines. */
        PRETTY_PRINT,
        /** Leave out properties and map entries whose value is null. */
        EXCLUDE_NULL
    }

    /** Pretty printed, without nulls. */
    public static final JsonOptions[] PRETTY_NONULLS = { JsonOptions.PRETTY_PRINT, JsonOptions.EXCLUDE_NULL };

    private static final Log _log = LogFactory.getLog(JsonHelper.class);

    /**
     * Static fields initialise in text order, so MAPPER must stay above NO_NULLS_MAPPER, which
     * copies it; placed below it, the copy would run on null.
     */
    private static final ObjectMapper MAPPER = createMapper();

    /** The same as MAPPER but leaving out null values. */
    private static final ObjectMapper NO_NULLS_MAPPER = MAPPER.copy()
        .setDefaultPropertyInclusion(JsonInclude.Value.construct(JsonInclude.Include.NON_NULL, JsonInclude.Include.NON_NULL));

    private static ObjectMapper createMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // JSON properties with no matching bean property are skipped instead of failing fromJson
        // and the list and map readers.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Makes text such as "{} x" or "[1] [2]" fail, which isValid relies on to accept exactly
        // one value.
        mapper.configure(DeserializationFeature.FAIL_ON_TRAILING_TOKENS, true);
        // Objects with no serializable properties are written as {} instead of raising an error in
        // write.
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        return mapper;
    }

    /**
     * Escapes the characters that are unsafe in HTML as \\u sequences.
     */
    private static class HtmlSafeEscapes extends CharacterEscapes {
        private static final long serialVersionUID = 1L;
        private final int[] escapes;

        HtmlSafeEscapes() {
            escapes = standardAsciiEscapesForJSON();
            for (char c : new char[] { '<', '>', '&', '\'', '=' }) {
                escapes[c] = ESCAPE_STANDARD;
            }
        }

        @Override
        public int[] getEscapeCodesForAscii() {
            return escapes;
        }

        @Override
        public SerializableString getEscapeSequence(int ch) {
            // Only ESCAPE_STANDARD codes are set, never ESCAPE_CUSTOM, so Jackson never needs a
            // custom sequence from this method.
            return null;
        }
    }

    /**
     * Built once and shared by every HTML-safe writer.
     */
    private static final HtmlSafeEscapes HTML_SAFE_ESCAPES = new HtmlSafeEscapes();

    /**
     * @return The shared, configured mapper: unknown properties are ignored
     *   when reading and trailing text after the JSON value is an error.
     */
    public static ObjectMapper getObjectMapper() {
        // The same instance the helpers use, so a setting changed through it changes how every
        // method here reads and writes through MAPPER. NO_NULLS_MAPPER was copied at class load
        // and keeps the settings it had then.
        return MAPPER;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Parsing
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return True if json is one complete JSON value; false for null or empty.
     */
    public static boolean isValid(String json) {
        // The blank check rejects "   " without calling Jackson.
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        try {
            MAPPER.readTree(json);
            return true;
        } catch (JsonProcessingException e) {
            return false;
        }
    }

    /**
     * @return The parsed JSON, or null for null or empty json.
     * @throws JsonParseException If json is not valid JSON.
     */
    public static JsonNode getJsonNode(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readTree(json);
        } catch (JsonProcessingException e) {
            // getOriginalMessage gives Jackson's text without its location suffix; the cause keeps
            // the full details.
            throw new JsonParseException("Invalid JSON: " + e.getOriginalMessage(), e);
        }
    }

    /**
     * @return True if value is a string holding a JSON object.
     */
    public static boolean isJsonObject(Object value) {
        JsonNode node = parseQuietly(value);
        return node != null && node.isObject();
    }

    /**
     * @return True if value is a string holding a JSON array.
     */
    public static boolean isJsonArray(Object value) {
        JsonNode node = parseQuietly(value);
        return node != null && node.isArray();
    }

    private static JsonNode parseQuietly(Object value) {
        // Validity is checked first, so invalid text yields null here instead of the exception
        // getJsonNode throws; the text is parsed twice. Non-strings, such as a map that is already
        // parsed, give null, so isJsonObject is false for them.
        if (value instanceof String && isValid((String)value)) {
            return getJsonNode((String)value);
        }
        return null;
    }

    /**
     * Reads json into an object of the given class.
     * @return The object, or null if json is null, empty or does not fit the class.
     */
    public static <T> T fromJson(Class<T> clazz, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            // Any mapping mismatch, such as a string where the class wants a number, becomes null,
            // so null does not tell blank input from bad input.
            return null;
        }
    }

    /**
     * Reads a JSON array into a list of the given element class.
     * @return The list, or null for null or empty json.
     * @throws GeneralException If json is not such an array.
     */
    public static <T> List<T> listFromJson(Class<T> clazz, String json) throws GeneralException {
        TypeFactory types = MAPPER.getTypeFactory();
        // The constructed type carries the element class past erasure; with a plain List.class,
        // Jackson would fill the list with maps instead of instances of clazz.
        return readValue(json, types.constructCollectionType(List.class, clazz));
    }

    /**
     * Reads a JSON object into a map.
     * @return The map, or null for null or empty json.
     * @throws GeneralException If json is not such an object.
     */
    public static <K, V> Map<K, V> mapFromJson(Class<K> keyClass, Class<V> valueClass, String json) throws GeneralException {
        TypeFactory types = MAPPER.getTypeFactory();
        return readValue(json, types.constructMapType(Map.class, keyClass, valueClass));
    }

    /**
     * Reads a JSON array of objects into a list of maps.
     * @return The list, or null for null or empty json.
     * @throws GeneralException If json is not such an array.
     */
    public static <K, V> List<Map<K, V>> listOfMapsFromJson(Class<K> keyClass, Class<V> valueClass, String json) throws GeneralException {
        TypeFactory types = MAPPER.getTypeFactory();
        JavaType mapType = types.constructMapType(Map.class, keyClass, valueClass);
        // A List of Map type, so each array element becomes a map with typed keys and values.
        return readValue(json, types.constructCollectionType(List.class, mapType));
    }

    private static <T> T readValue(String json, JavaType type) throws GeneralException {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            // The message names the target type, so a caller can see which shape was expected.
            throw new GeneralException("Unable to read JSON as " + type + ": " + e.getOriginalMessage(), e);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Finding properties
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return The node at the path, or null if there is none.
     */
    public static JsonNode findJsonNode(JsonNode root, String path) {
        if (root == null || path == null) {
            return null;
        }
        // A path without a leading "/" gets one, so "owner/name" becomes "/owner/name". The empty
        // path stays empty and points at the root itself. Array items are reached by index, as in
        // "items/0/id".
        String pointer = path.startsWith("/") || path.isEmpty() ? path : "/" + path;
        JsonNode node = root.at(JsonPointer.compile(pointer));
        // at returns a missing node, not null, for an absent path. It and an explicit JSON null
        // both become null, so callers cannot tell them apart.
        return (node == null || node.isMissingNode() || node.isNull()) ? null : node;
    }

    /**
     * @return The text of the value at the path: a string's text, the form of
     *   a number or boolean, or the JSON of an object or array; null if none.
     */
    public static String findJsonProperty(JsonNode root, String path) {
        return asString(findJsonNode(root, path));
    }

    /**
     * As {@link #findJsonProperty(JsonNode, String)}, on a JSON string.
     * @throws JsonParseException If json is not valid JSON.
     */
    public static String findJsonProperty(String json, String path) {
        return findJsonProperty(getJsonNode(json), path);
    }

    /**
     * Gives the same result as findJsonProperty, with no further conversion.
     */
    public static String findJsonPropertyAsString(JsonNode root, String path) {
        return findJsonProperty(root, path);
    }

    public static String findJsonPropertyAsString(String json, String path) {
        return findJsonProperty(json, path);
    }

    /**
     * @return The value at the path as a Boolean: a JSON boolean, or a string
     *   "true"/"false" in any case; null if none.
     */
    public static Boolean findJsonPropertyAsBoolean(JsonNode root, String path) {
        JsonNode node = findJsonNode(root, path);
        if (node == null) {
            return null;
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        // Any other scalar is judged by its text, so the string "TRUE" gives true while the number
        // 1 gives null.
        String text = node.asText();
        if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return Boolean.valueOf(text);
        }
        return null;
    }

    /**
     * @return The Boolean value at the path, or defaultValue if there is none.
     */
    public static boolean findJsonPropertyAsBoolean(JsonNode root, String path, boolean defaultValue) {
        Boolean value = findJsonPropertyAsBoolean(root, path);
        return (value != null) ? value : defaultValue;
    }

    /**
     * @return The value at the path as a Long: a whole JSON number, or a
     *   string holding one; null if none.
     */
    public static Long findJsonPropertyAsLong(JsonNode root, String path) {
        JsonNode node = findJsonNode(root, path);
        if (node == null) {
            return null;
        }
        // Only integral JSON numbers pass here; 1.5 falls through to null, and so does the string
        // "1.5", which Long.valueOf rejects.
        if (node.isIntegralNumber()) {
            return node.longValue();
        }
        if (node.isTextual()) {
            try {
                // Trimmed, so " 42 " reads as 42.
                return Long.valueOf(node.textValue().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * @return The value at the path in json as an Integer, read as
     *   {@link #findJsonPropertyAsLong} reads; null if none or out of range.
     * @throws JsonParseException If json is not valid JSON.
     */
    public static Integer findJsonPropertyAsInteger(String json, String path) {
        Long value = findJsonPropertyAsLong(getJsonNode(json), path);
        // Range-checked before narrowing: 3000000000 fits a Long but gives null here instead of a
        // wrapped int.
        if (value == null || value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            return null;
        }
        return value.intValue();
    }

    /**
     * @return The value at the path as a Date: a number of milliseconds since
     *   1970 (as a number or a string), or an ISO-8601 date string; null if
     *   none or not a date.
     */
    public static Date findJsonPropertyAsDate(JsonNode root, String path) {
        // Numbers win: a string such as "1000" is read as milliseconds before any date parsing is
        // tried.
        Long millis = findJsonPropertyAsLong(root, path);
        if (millis != null) {
            return new Date(millis);
        }
        JsonNode node = findJsonNode(root, path);
        if (node != null && node.isTextual()) {
            try {
                // A new StdDateFormat on each call, since DateFormat objects hold parsing state
                // and are not meant to be shared between threads.
                return new StdDateFormat().parse(node.textValue().trim());
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * As {@link #findJsonPropertyAsDate(JsonNode, String)}, on a JSON string.
     * @throws JsonParseException If json is not valid JSON.
     */
    public static Date findJsonPropertyAsDate(String json, String path) {
        return findJsonPropertyAsDate(getJsonNode(json), path);
    }

    /**
     * Finds several properties of json at once.
     * @param keysToPaths The path of each property, by the key to return it under.
     * @return The text of each property found (as
     *   {@link #findJsonProperty(JsonNode, String)}), under its key. Keys whose
     *   property is missing are left out. Empty for null or empty json.
     * @throws JsonParseException If json is not valid JSON.
     */
    public static Map<String, String> findJsonProperties(String json, Map<String, String> keysToPaths) {
        // LinkedHashMap keeps the iteration order of keysToPaths in the result.
        Map<String, String> result = new LinkedHashMap<>();
        JsonNode root = getJsonNode(json);
        if (root != null && keysToPaths != null) {
            for (Map.Entry<String, String> entry : keysToPaths.entrySet()) {
                // A missing or JSON-null property leaves its key out instead of mapping it to
                // null.
                String value = findJsonProperty(root, entry.getValue());
                if (value != null) {
                    result.put(entry.getKey(), value);
                }
            }
        }
        return result;
    }

    /**
     * @return The items of the array at arrayPath that have the property key
     *   with the text value; empty if there is no such array.
     */
    public static List<JsonNode> findJsonArrayItems(JsonNode root, String arrayPath, String key, String value) {
        List<JsonNode> items = new ArrayList<>();
        JsonNode array = findJsonNode(root, arrayPath);
        if (array != null && array.isArray()) {
            for (JsonNode item : array) {
                // key is a path relative to each item, and the comparison is on text: value "5"
                // matches both 5 and "5". A null value matches items that lack the property or
                // hold null there.
                if (Objects.equals(findJsonProperty(item, key), value)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static String asString(JsonNode node) {
        if (node == null) {
            return null;
        }
        // Objects and arrays come back as compact JSON, such as {"a":1}. Scalars come back as
        // their text, so the number 42 gives "42" and a string gives its unquoted contents.
        return node.isContainerNode() ? node.toString() : node.asText();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Comparing
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return True if both nodes are null or hold equal JSON; the order of
     *   an object's fields does not count, the order of an array's items does.
     */
    public static boolean isJsonNodesEqual(JsonNode node1, JsonNode node2) {
        // Relies on JsonNode.equals, which compares object fields as maps and array items by
        // position.
        return Objects.equals(node1, node2);
    }

    /**
     * As {@link #isJsonNodesEqual(JsonNode, JsonNode)} on JSON strings. Null,
     * empty or invalid strings are compared as text.
     */
    public static boolean isJsonNodesEqual(String json1, String json2) {
        // Both strings are parsed only when both are valid. Otherwise plain string equality
        // decides, so two identical invalid strings are still equal.
        if (isValid(json1) && isValid(json2)) {
            return isJsonNodesEqual(getJsonNode(json1), getJsonNode(json2));
        }
        return Objects.equals(json1, json2);
    }

    /**
     * Computes the JSON Patch (RFC 6902) that turns the earlier document into
     * the later one. It uses only "add", "remove" and "replace": objects are
     * compared field by field, arrays aligned on their common items.
     *
     * @return The patch, a JSON array of operations.
     * @throws JsonParseException If either document is not valid JSON.
     */
    public static String computeDiff(String earlierJson, String laterJson) {
        return computeDiff(earlierJson, laterJson, false);
    }

    /**
     * As {@link #computeDiff(String, String)}, pretty printed if asked.
     */
    public static String computeDiff(String earlierJson, String laterJson, boolean pretty) {
        // Blank input parses to null. A blank earlier document therefore yields one replace of the
        // whole root, and two blank documents an empty patch "[]".
        JsonNode earlier = getJsonNode(earlierJson);
        JsonNode later = getJsonNode(laterJson);
        ArrayNode patch = JsonNodeFactory.instance.arrayNode();
        // Starts at the empty pointer, the root; nested paths are built by appending escaped keys
        // or indexes.
        diff(patch, "", earlier, later);
        // The patch text is written without HTML escapes.
        return toJsonNoEscapes(patch, pretty ? JsonOptions.PRETTY_PRINT : null);
    }

    private static void diff(ArrayNode patch, String path, JsonNode earlier, JsonNode later) {
        // Equal subtrees emit nothing, which also ends the recursion on unchanged branches.
        if (Objects.equals(earlier, later)) {
            return;
        }
        if (earlier != null && later != null && earlier.isObject() && later.isObject()) {
            // The first pass goes over earlier's fields in their order: dropped ones become
            // "remove" and shared ones recurse. The second pass adds the fields that are new in
            // later. Example: {"a":1,"b":2} to {"a":3,"c":4} gives replace /a 3, remove /b, add /c
            // 4.
            Iterator<Map.Entry<String, JsonNode>> fields = earlier.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                String fieldPath = path + "/" + escapePointer(field.getKey());
                if (!later.has(field.getKey())) {
                    addOperation(patch, "remove", fieldPath, null);
                }
                else {
                    diff(patch, fieldPath, field.getValue(), later.get(field.getKey()));
                }
            }
            fields = later.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (!earlier.has(field.getKey())) {
                    addOperation(patch, "add", path + "/" + escapePointer(field.getKey()), field.getValue());
                }
            }
        }
        else if (earlier != null && later != null && earlier.isArray() && later.isArray()) {
            diffArrays(patch, path, earlier, later);
        }
        else {
            // Any other difference, including a change of type such as object to array, replaces
            // the whole value. A null later side, which occurs only at the root, is written as a
            // JSON null value.
            addOperation(patch, "replace", path, (later != null) ? later : JsonNodeFactory.instance.nullNode());
        }
    }

    /**
     * Arrays are aligned on their longest common subsequence of equal items: those stay; a later
     * item facing a kept one is added, an earlier item facing a kept one is removed, and two
     * items facing each other outside the subsequence are diffed in place. Indexes in the
     * operations are those of the array as the earlier operations leave it.
     */
    private static void diffArrays(ArrayNode patch, String path, JsonNode earlier, JsonNode later) {
        int n = earlier.size();
        int m = later.size();
        // lcs[i][j] holds the length of the longest common subsequence of earlier from i and later
        // from j, filled from the ends backwards; time and memory grow with n times m.
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = earlier.get(i).equals(later.get(j)) ? lcs[i + 1][j + 1] + 1
                        : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        int i = 0;
        int j = 0;
        // pos is the index in the array as the operations so far have reshaped it. It moves past
        // kept, diffed and added items but not after a remove, because removal shifts the rest
        // down.
        int pos = 0;
        // Example: earlier [1,2,3], later [1,3,4]. 1 matches and pos becomes 1. At 2 against 3,
        // skipping 3 would lose the common 3, so 2 is removed at /1. 3 matches and pos becomes 2.
        // 4 is left over and is added at /2.
        while (i < n || j < m) {
            if (i < n && j < m && earlier.get(i).equals(later.get(j))) {
                i++; j++; pos++;
            }
            else if (i < n && j < m && lcs[i + 1][j] == lcs[i][j] && lcs[i][j + 1] == lcs[i][j]) {
                // neither item is in the common subsequence: one replaces the other
                diff(patch, path + "/" + pos, earlier.get(i), later.get(j));
                i++; j++; pos++;
            }
            else if (j < m && (i >= n || lcs[i][j + 1] == lcs[i][j])) {
                // Chosen when later's item is not needed to keep the common subsequence from here,
                // or when earlier is used up.
                addOperation(patch, "add", path + "/" + pos, later.get(j));
                j++; pos++;
            }
            else {
                // The remaining case drops earlier's item; pos stays put, because the next item
                // slides into this index.
                addOperation(patch, "remove", path + "/" + pos, null);
                i++;
            }
        }
    }

    private static void addOperation(ArrayNode patch, String op, String path, JsonNode value) {
        ObjectNode operation = patch.addObject();
        operation.put("op", op);
        operation.put("path", path);
        // A remove carries no value member. A replace with a root null passes a null node, so it
        // keeps one.
        if (value != null) {
            operation.set("value", value);
        }
    }

    private static String escapePointer(String key) {
        // Order matters: "~" is escaped first, so the "~1" made for "/" does not become "~01". Key
        // "a/b~c" becomes "a~1b~0c".
        return key.replace("~", "~0").replace("/", "~1");
    }

    /**
     * Replays JSON Patch (RFC 6902) documents, in order, over a document.
     *
     * @return The patched document, or null (logged) when the document or a
     *         patch is not valid JSON or a patch does not apply.
     */
    public static String patchDocReplay(String json, String[] patchDocs) {
        try {
            JsonNode node = getJsonNode(json);
            // Each patch applies to the result of the one before it.
            for (String patchDoc : patchDocs) {
                node = JsonPatch.fromJson(getJsonNode(patchDoc)).apply(node);
            }
            return toJsonNoEscapes(node);
        }
        catch (IOException | JsonPatchException | RuntimeException e) {
            // The RuntimeException clause also catches the JsonParseException from getJsonNode,
            // which must be unchecked since getJsonNode declares nothing, and the
            // NullPointerException that a null patchDocs array raises.
            _log.error("Unable to apply the patch documents", e);
            return null;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Writing
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return "{}", the JSON of an empty object.
     */
    public static String emptyObject() {
        return toJsonNoEscapes(JsonNodeFactory.instance.objectNode());
    }

    /**
     * @return "[]", the JSON of an empty array.
     */
    public static String emptyList() {
        return toJsonNoEscapes(JsonNodeFactory.instance.arrayNode());
    }

    /**
     * Writes the object as HTML-safe JSON.
     * @param options Null options are ignored.
     * @throws IllegalArgumentException If the object cannot be written as JSON.
     */
    public static String toJson(Object object, JsonOptions... options) {
        return write(object, true, options);
    }

    /**
     * Writes the object as JSON without escaping HTML characters.
     * @param options Null options are ignored.
     * @throws IllegalArgumentException If the object cannot be written as JSON.
     */
    public static String toJsonNoEscapes(Object object, JsonOptions... options) {
        return write(object, false, options);
    }

    /**
     * Writes a JSON object of the given keys and values, in order, as
     * HTML-safe JSON.
     * @param keyValues Keys and values taking turns; keys are made strings.
     */
    public static String keyValuesToJson(JsonOptions[] options, Object... keyValues) {
        return toJson(keyValuesToMap(keyValues), options);
    }

    /**
     * As {@link #keyValuesToJson}, without escaping HTML characters.
     */
    public static String keyValuesToJsonNoEscapes(JsonOptions[] options, Object... keyValues) {
        return toJsonNoEscapes(keyValuesToMap(keyValues), options);
    }

    private static Map<String, Object> keyValuesToMap(Object... keyValues) {
        // An odd count is rejected up front; a null array passes and yields {}.
        if (keyValues != null && keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("Keys and values must come in pairs, got " + keyValues.length + " arguments");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; keyValues != null && i < keyValues.length; i += 2) {
            // Keys go through String.valueOf, so a null key becomes "null" and 5 becomes "5". A
            // repeated key keeps its first position with the last value. Example: "id", 7, "name",
            // null gives {"id":7,"name":null}, or {"id":7} with EXCLUDE_NULL.
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Pretty prints json as HTML-safe JSON; text that is not valid JSON is
     * returned as it is.
     */
    public static String makePretty(String json) {
        // Null and blank text fail isValid and come back unchanged.
        return isValid(json) ? toJson(getJsonNode(json), JsonOptions.PRETTY_PRINT) : json;
    }

    /**
     * Pretty prints json without escaping HTML characters; text that is not
     * valid JSON is returned as it is.
     */
    public static String makePrettyNoEscapes(String json) {
        return isValid(json) ? toJsonNoEscapes(getJsonNode(json), JsonOptions.PRETTY_PRINT) : json;
    }

    private static String write(Object object, boolean htmlSafe, JsonOptions... options) {
        boolean pretty = false;
        boolean excludeNull = false;
        if (options != null) {
            for (JsonOptions option : options) {
                // Options may repeat or be null; a flag is set if any element asks for it.
                pretty |= (option == JsonOptions.PRETTY_PRINT);
                excludeNull |= (option == JsonOptions.EXCLUDE_NULL);
            }
        }
        // A JsonNode argument is copied without its null fields before writing; other objects rely
        // on NO_NULLS_MAPPER's inclusion rules.
        if (excludeNull && object instanceof JsonNode) {
            // the mapper's inclusion rules do not reach into trees
            object = withoutNulls((JsonNode)object);
        }
        // NO_NULLS_MAPPER drops null bean properties and null map values, such as those that
        // keyValuesToMap produces.
        ObjectWriter writer = (excludeNull ? NO_NULLS_MAPPER : MAPPER).writer();
        if (pretty) {
            writer = writer.withDefaultPrettyPrinter();
        }
        // HTML escaping is added per writer, so MAPPER itself stays unescaped for the NoEscapes
        // path.
        if (htmlSafe) {
            writer = writer.with(HTML_SAFE_ESCAPES);
        }
        try {
            return writer.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Write failures become unchecked, so callers need no throws clause; the cause is
            // kept.
            throw new IllegalArgumentException("Unable to write JSON for " + object.getClass().getName() + ": " + e.getOriginalMessage(), e);
        }
    }

    private static JsonNode withoutNulls(JsonNode node) {
        // Builds a new tree and leaves the caller's node untouched. Object members holding JSON
        // null are dropped at every depth, while null array items are kept:
        // {"a":null,"b":[null,{"c":null}]} becomes {"b":[null,{}]}.
        if (node.isObject()) {
            ObjectNode copy = JsonNodeFactory.instance.objectNode();
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (!field.getValue().isNull()) {
                    copy.set(field.getKey(), withoutNulls(field.getValue()));
                }
            }
            return copy;
        }
        if (node.isArray()) {
            ArrayNode copy = JsonNodeFactory.instance.arrayNode();
            for (JsonNode item : node) {
                copy.add(withoutNulls(item));
            }
            return copy;
        }
        return node;
    }
}
