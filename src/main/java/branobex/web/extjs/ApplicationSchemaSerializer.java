package branobex.web.extjs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Custom extjs serializer/deserializer for application/schemas
 * attributes. ExtJS stores this as an array of objects that look
 * like this:
 * <p>
 * <pre>
 *     {
 *       id: 102
 *       name: 'appName',
 *       schemas: [
 *         {id: '1111111', name: 'group'},
 *         {id: '2222222', name: 'account'}
 *       ]
 *     }
 * </pre>
 */
public class ApplicationSchemaSerializer {

    /**
     * Expects a map from application name to a list of schema names, or null. Each name must
     * resolve to an existing application, and each schema name to a schema on it, because their
     * ids are read without a null check.
     */
    public static String serialize(Object val, BranoBexContext context) throws GeneralException {

        @SuppressWarnings("unchecked") final Map<String, List<String>> inputAttrs = (Map<String, List<String>>) val;

        // Null input gives an empty JSON array, the same output an empty map produces.
        if (inputAttrs == null) {
            return "[]";
        }

        // This needs to go into a list so it can be converted up
        // to JSON.
        final List<Map<String, Object>> transAppList = new ArrayList<>();

        // One item for each application and list of schemas
        for (String appName : inputAttrs.keySet()) {
            final Map<String, Object> transApp = new HashMap<>();
            transAppList.add(transApp);

            final Application application = context.getObjectByName(Application.class, appName);

            transApp.put("id", application.getId());
            transApp.put("name", appName);

            final List<Map<String, String>> transAppSchemas = new ArrayList<>();
            transApp.put("schemas", transAppSchemas);

            // Loop through the list of schemas and add them to
            // the JSON attribute
            for (final String schemaName : inputAttrs.get(appName)) {
                final Schema schema = application.getSchema(schemaName);
                Map<String, String> transAppSchema = new HashMap<>();
                transAppSchemas.add(transAppSchema);

                // The name written is the schema's object type, not the input string, and
                // deserialize reads that value back as the schema name.
                transAppSchema.put("id", schema.getId());
                transAppSchema.put("name", schema.getObjectType());
            }
        }

        return JsonHelper.toJson(transAppList);
    }


    /**
     * Null gives an empty Attributes. Schema ids in the JSON are ignored; only names are kept.
     */
    public static Object deserialize(String val, BranoBexContext context) throws GeneralException {
        if (val == null) {
            return new Attributes();
        }

        final Attributes transAppSchemas = new Attributes();

        // Convert JSON back to a list of maps
        final List<Map<String, Object>> transAppMaps =
                JsonHelper.listOfMapsFromJson(String.class, Object.class, val);

        // Now convert one app with a list of schemas back
        // to map entry
        for (Map<String, Object> transApp : transAppMaps) {

            final List<String> schemas = new ArrayList<>();

            // Grab the list of maps that is the list of schemas
            final List<Map<String, String>> transAppMap =
                    (List<Map<String, String>>) transApp.get("schemas");

            // We just want the list of names. Ids are only useful internally to the UI
            // to identify schemas.  The API works with just names.
            for (Map<String, String> transSchema : transAppMap) {
                schemas.add(transSchema.get("name"));
            }
            // Entries are keyed by application name, so a repeated name keeps only the last
            // entry's schemas.
            transAppSchemas.put((String) transApp.get("name"), schemas);
        }

        return transAppSchemas;
    }


}
