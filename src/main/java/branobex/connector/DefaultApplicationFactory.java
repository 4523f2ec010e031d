/*
 * Looks up application templates in the "ConnectorRegistry" configuration, through the current
 * context. getTemplateByName finds a template by exact name. getDefaultConfigAttributesByTemplate
 * uses it to collect that template's setting definitions. Both methods tolerate a missing
 * registry, a missing template or wrongly typed entries, returning null or an empty list rather
 * than throwing.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The application templates that new applications are made from. They are kept in the
 * Configuration "ConnectorRegistry", as the list of Applications under "applicationTemplates";
 * each template lists the definitions of its configuration settings under
 * "defaultConfigAttributes".
 */
public class DefaultApplicationFactory {

    public static final String CONNECTOR_REGISTRY = "ConnectorRegistry";
    public static final String ATT_APPLICATION_TEMPLATES = "applicationTemplates";
    public static final String ATT_DEFAULT_CONFIG_ATTRIBUTES = "defaultConfigAttributes";

    /**
     * The template of the name, read through the thread's context; null when there is none.
     */
    public static Application getTemplateByName(String name) throws GeneralException {
        if (Util.isNullOrEmpty(name))
            return null;
        // The registry is read again on every call; nothing is cached here.
        Configuration registry = BranoBexFactory.getCurrentContext().getObjectByName(Configuration.class, CONNECTOR_REGISTRY);
        if (registry == null || registry.getAttributes() == null)
            return null;
        // Templates are checked in list order, and the first whose name matches exactly, case
        // included, is returned.
        for (Object template : Util.safeIterable(registry.getAttributes().getList(ATT_APPLICATION_TEMPLATES))) {
            // Entries that are not Applications are skipped rather than causing an error.
            if (template instanceof Application && name.equals(((Application) template).getName()))
                return (Application) template;
        }
        return null;
    }

    /**
     * The definitions of the configuration settings of the named template; empty when the
     * template is unknown or defines none.
     */
    public static List<AttributeDefinition> getDefaultConfigAttributesByTemplate(String template) throws GeneralException {
        // A new list is built on every call, so callers may change it without touching the
        // template.
        List<AttributeDefinition> definitions = new ArrayList<>();
        Application app = getTemplateByName(template);
        if (app != null) {
            Object value = app.getAttributeValue(ATT_DEFAULT_CONFIG_ATTRIBUTES);
            // A value that is not iterable is ignored, and so are items that are not
            // AttributeDefinitions; either way the result is empty rather than an error.
            if (value instanceof Iterable) {
                for (Object definition : (Iterable<?>) value) {
                    if (definition instanceof AttributeDefinition)
                        definitions.add((AttributeDefinition) definition);
                }
            }
        }
        return definitions;
    }
}
