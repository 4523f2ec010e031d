/*
 * Reads an application's objects from delimited UTF-8 text files. Each read opens the type's file
 * and checks the header for the identity column, then turns every non-blank line into a column
 * map. That map is filtered on its raw text and converted into a ResourceObject, with values
 * coerced to the schema types and multi-valued columns split into lists. iterateObjects loads the
 * whole file into a ListObjectIterator, and getObject scans that same result, so every lookup
 * re-reads the file.
 */
package branobex.connector;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.connectorDependencies.DelimitedFileDependencies;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Reads the objects of an application from delimited text files, one object a line, the first
 * line naming the columns. Settings of the application:
 * <ul>
 * <li>{@value #ATT_FILE}: the file of the accounts; {@code <objectType>.file} (e.g.
 *     "group.file") the file of another schema type;</li>
 * <li>{@value #ATT_DELIMITER}: the column delimiter, "," when not set;</li>
 * <li>{@value #ATT_MULTI_VALUE_DELIMITER}: what separates the values of a multi-valued
 *     attribute within a column, "|" when not set.</li>
 * </ul>
 * The column of the schema's identity attribute must be in the file.
 */
public class DelimitedFileConnector extends AbstractConnector {

    public static final String CONNECTOR_TYPE = DelimitedFileDependencies.CONNECTOR_TYPE;

    public static final String ATT_FILE = "file";
    public static final String ATT_DELIMITER = "delimiter";
    public static final String ATT_MULTI_VALUE_DELIMITER = "multiValueDelimiter";

    public DelimitedFileConnector(Application application) {
        super(application);
    }

    public DelimitedFileConnector(Application application, String instance) {
        super(application, instance);
    }

    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * The account file can be read and has the column of the account identity attribute.
     */
    public void testConfiguration() throws ConnectorException {
        // The test only checks the account file: whether it opens and whether its header has the
        // identity column. Data lines are not read.
        Schema schema = getSchema(Application.SCHEMA_ACCOUNT);
        try (BufferedReader in = open(schema.getObjectType())) {
            readHeader(in, schema);
        } catch (IOException e) {
            throw new ConnectionFailedException("Unable to read " + file(schema.getObjectType()) + ": " + e.getMessage());
        }
    }

    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
        throws ConnectorException {
        // The file is read in full and matched linearly. The first object whose identity matches
        // exactly, case included, is returned, and the finally block closes the iterator even on
        // that early return.
        CloseableIterator<ResourceObject> it = iterateObjects(objectType, null, options);
        try {
            while (it.hasNext()) {
                ResourceObject ro = it.next();
                if (ro.getIdentity().equals(identity))
                    return ro;
            }
        } finally {
            it.close();
        }
        throw new ObjectNotFoundException("No " + objectType + " " + identity + " in " + file(objectType));
    }

    /**
     * The file's objects (those the filter matches), read all at once.
     */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
                                                            Map<String, Object> options)
        throws ConnectorException {
        // The schema is looked up before the file is opened, so an undefined type fails without
        // touching the disk.
        Schema schema = getSchema(objectType);
        List<ResourceObject> objects = new ArrayList<ResourceObject>();
        MapMatcher matcher = (filter != null) ? new MapMatcher(filter) : null;
        try (BufferedReader in = open(objectType)) {
            List<String> cols = readHeader(in, schema);
            String line;
            int lineNumber = 1;
            while ((line = in.readLine()) != null) {
                lineNumber++;
                if (line.trim().length() == 0)
                    continue;
                Map<String, Object> map = DelimitedFileDependencies.defaultBuildMap(cols, split(line, delimiter()));
                // A row without an identity aborts the whole read rather than being skipped, so
                // callers never get a partial list.
                if (map.get(schema.getIdentityAttribute()) == null)
                    throw new ConnectorException("Line " + lineNumber + " of " + file(objectType)
                            + " has no value in column " + schema.getIdentityAttribute());
                // The filter sees the column text before coercion, so it compares strings, not
                // typed values.
                if (matcher == null || matcher.matches(map))
                    objects.add(build(schema, map));
            }
        } catch (IOException e) {
            throw new ConnectionFailedException("Unable to read " + file(objectType) + ": " + e.getMessage());
        } catch (GeneralException e) {
            throw new ConnectorException(e.getMessage(), e);
        }
        return new ListObjectIterator(schema, objects);
    }

    private String file(String objectType) {
        Application app = getApplication();
        String file = app.getStringAttributeValue(objectType + "." + ATT_FILE);
        // The "<objectType>.file" setting wins, even for accounts; the plain "file" setting is
        // only a fallback for the account type.
        if (file == null && Application.SCHEMA_ACCOUNT.equals(objectType))
            file = app.getStringAttributeValue(ATT_FILE);
        return file;
    }

    private String delimiter() {
        String d = getApplication().getStringAttributeValue(ATT_DELIMITER);
        // The delimiter may be several characters long; split matches it as a whole string.
        return Util.isNullOrEmpty(d) ? "," : d;
    }

    private BufferedReader open(String objectType) throws ConnectorException, IOException {
        String file = file(objectType);
        if (Util.isNullOrEmpty(file))
            throw new ConnectionFailedException("Application " + getApplication().getName()
                    + " names no file of " + objectType + " objects");
        File f = new File(file);
        // isFile is false both for missing paths and for directories, and both are reported as not
        // found.
        if (!f.isFile())
            throw new ConnectionFailedException("File " + file + " of application "
                    + getApplication().getName() + " not found");
        // The encoding is always UTF-8, whatever the platform default is.
        return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
    }

    private List<String> readHeader(BufferedReader in, Schema schema) throws IOException, ConnectorException {
        // An empty file gives no columns, so it fails the identity check below.
        String header = in.readLine();
        List<String> cols = new ArrayList<String>();
        if (header != null) {
            for (String col : split(header, delimiter()))
                cols.add(col.trim());
        }
        // Header names are trimmed before the comparison, but the comparison is case-sensitive.
        if (!cols.contains(schema.getIdentityAttribute()))
            throw new ConnectorException("Column " + schema.getIdentityAttribute() + " (the identity attribute of "
                    + schema.getObjectType() + ") is missing from " + file(schema.getObjectType()));
        return cols;
    }

    /**
     * The fields of a line; a field in double quotes may hold the delimiter, and "" in it is a quote.
     */
    static List<String> split(String line, String delimiter) {
        // A quote opens or closes quoting anywhere in a field, not only at its start. An unclosed
        // quote takes in the rest of the line.
        List<String> fields = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (quoted) {
                // With delimiter ",", the line a,"b,c","""" gives the fields [a, b,c, "]: in the
                // last field, the doubled quote inside quotes adds one quote character.
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
                i++;
            } else if (c == '"') {
                quoted = true;
                i++;
            } else if (line.startsWith(delimiter, i)) {
                fields.add(field.toString());
                field.setLength(0);
                i += delimiter.length();
            } else {
                field.append(c);
                i++;
            }
        }
        // The last field is always added, so "a," gives [a, ""] and an empty line gives one empty
        // field.
        fields.add(field.toString());
        return fields;
    }

    private ResourceObject build(Schema schema, Map<String, Object> map) throws ConnectorException {
        // iterateObjects has already checked that this value is non-null.
        String id = map.get(schema.getIdentityAttribute()).toString();
        Object name = (schema.getDisplayAttribute() != null) ? map.get(schema.getDisplayAttribute()) : null;
        // Falls back to the identity when the schema has no display attribute or the row has no
        // value for it.
        ResourceObject ro = new ResourceObject(id, (name != null) ? name.toString() : id, schema.getObjectType());
        ro.setInstance(getInstance());
        // The multi-valued delimiter is re-read for every object and defaults to "|".
        String mvDelimiter = getApplication().getStringAttributeValue(ATT_MULTI_VALUE_DELIMITER);
        if (Util.isNullOrEmpty(mvDelimiter))
            mvDelimiter = "|";
        Attributes<String, Object> atts = new Attributes<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            AttributeDefinition def = schema.getAttributeDefinition(e.getKey());
            Object value = e.getValue();
            if (def != null && def.isMultiValued()) {
                List<Object> values = new ArrayList<Object>();
                // The same quote-aware split is used, so a quoted item may contain the delimiter.
                // With "|", the text "a| b ||c" gives [a, b, c]: items are trimmed and blanks are
                // dropped before coercion.
                for (String v : split(value.toString(), mvDelimiter)) {
                    if (v.trim().length() > 0)
                        values.add(coerceValue(def, v.trim()));
                }
                value = values;
            } else if (def != null) {
                // Columns that the schema does not define are kept, with their raw value.
                value = coerceValue(def, value);
            }
            atts.put(e.getKey(), value);
        }
        ro.setAttributes(atts);
        return ro;
    }
}
