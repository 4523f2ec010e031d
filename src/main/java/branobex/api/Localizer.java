/*
 * Imports the descriptions of objects in one locale from an uploaded properties file, and lists
 * the locales that can be chosen for an import. importFile resolves the type and locale and parses
 * the file before it opens a transaction, so bad input fails before anything is stored. Each
 * entry's object is then looked up, and saveText creates or updates its LocalizedAttribute. That
 * attribute's name is built from the class, id, attribute and locale, so at most one exists for
 * each combination.
 */
package branobex.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.primefaces.model.file.UploadedFile;

import branobex.object.BranoBexObject;
import branobex.object.LocalizedAttribute;
import branobex.server.Importer;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Keeps the texts of objects in other languages as LocalizedAttribute objects.
 *
 * A localization file is a properties file (UTF-8; Unicode escapes work too) for one
 * object type and one locale: each key is the name (or id) of an object of that
 * type and each value its description in that locale, for example
 * <pre>
 *   Payroll\ Clerk=Lohnbuchhalter
 * </pre>
 * for the type Bundle and the locale de. Each entry creates the object's
 * LocalizedAttribute for that locale or replaces its value. An import is one
 * transaction: an unknown type or locale, an empty file or an entry naming no
 * stored object rolls all of it back.
 */
public class Localizer {

    private static final Log log = LogFactory.getLog(Localizer.class);

    /** The attribute a localization file gives values for. */
    public static final String ATTR_DESCRIPTION = "description";

    /** Package of the object types a file may name by simple name. */
    private static final String OBJECT_PACKAGE = "branobex.object.";

    /**
     * These are the keys of each map that getLocaleList returns.
     */
    public static final String KEY_VALUE = "value";
    public static final String KEY_DISPLAY_NAME = "displayName";

    private final BranoBexContext _context;

    public Localizer(BranoBexContext context) {
        _context = context;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Import
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Import the descriptions in one locale of the objects of one type.
     *
     * @param file    the uploaded properties file
     * @param type    the object class, by simple name (Bundle) or full name
     * @param locale  the locale of the texts, as en, de_CH or de-CH
     * @param monitor told of each LocalizedAttribute created or changed; may be null
     */
    public void importFile(UploadedFile file, String type, String locale, Importer.Monitor monitor)
        throws GeneralException {

        // Type, locale and file are all checked here, outside the transaction, so these failures
        // need no rollback.
        Class<? extends BranoBexObject> cls = getObjectClass(type);
        String loc = normalizeLocale(locale);
        Map<String, String> texts = readFile(file);
        if (texts.isEmpty())
            throw new GeneralException("Nothing to import in " + file.getFileName());

        _context.startTransaction();
        try {
            for (Map.Entry<String, String> entry : texts.entrySet()) {
                // getObject takes the key as a name or an id, as the file format allows; the first
                // key with no stored object aborts the whole import.
                BranoBexObject target = _context.getObject(cls, entry.getKey());
                if (target == null)
                    throw new ObjectNotFoundException(cls, entry.getKey());
                saveText(target, ATTR_DESCRIPTION, loc, entry.getValue(), monitor);
            }
            // The commit comes only after every entry is saved, so a file that fails partway
            // stores nothing.
            _context.commitTransaction();
        } catch (GeneralException | RuntimeException e) {
            try {
                // A failed rollback is only logged, so the caller gets the original exception and
                // not the rollback one.
                _context.rollbackTransaction();
            } catch (Throwable t) {
                log.error("Unable to roll back the localization import", t);
            }
            throw e;
        }
    }

    private void saveText(BranoBexObject target, String attribute, String locale, String value,
                          Importer.Monitor monitor) throws GeneralException {
        String name = getLocalizedAttributeName(target, attribute, locale);
        // Looking the attribute up by its composed name is what makes a second import of the same
        // locale update the attribute rather than add another.
        LocalizedAttribute la = _context.getObjectByName(LocalizedAttribute.class, name);
        boolean exists = (la != null);
        // The fields that make up the name are set only when the attribute is created, since they
        // cannot differ for one that was found by that name.
        if (!exists) {
            la = new LocalizedAttribute();
            la.setName(name);
            la.setTargetClass(target.getClass().getSimpleName());
            la.setTargetId(target.getId());
            la.setAttribute(attribute);
            la.setLocale(locale);
        }
        // Target name and value are written on every import, so an object that was renamed gets
        // its new name stored here too.
        la.setTargetName(target.getName());
        la.setValue(value);
        _context.saveObject(la);
        if (monitor != null) {
            // An update is reported through mergingObject and a new attribute through report.
            if (exists)
                monitor.mergingObject(la);
            else
                monitor.report(la);
        }
    }

    /**
     * One LocalizedAttribute per object, attribute and locale; its name says which.
     */
    private static String getLocalizedAttributeName(BranoBexObject target, String attribute, String locale) {
        // Example: the description of a Bundle in locale de_CH gets the name Bundle, colon, the
        // bundle's id, colon, description, colon, de_CH.
        return target.getClass().getSimpleName() + ":" + target.getId() + ":" + attribute + ":" + locale;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BranoBexObject> getObjectClass(String type) throws GeneralException {
        if (Util.isNullOrEmpty(type))
            throw new GeneralException("No object type given for the localization import");
        // A name without a dot is taken from OBJECT_PACKAGE, so Bundle becomes
        // branobex.object.Bundle; a name with a dot is used as given.
        String className = (type.indexOf('.') < 0) ? OBJECT_PACKAGE + type : type;
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new GeneralException("Unknown object type: " + type);
        }
        // LocalizedAttribute itself is refused, so texts cannot be attached to other texts.
        if (!BranoBexObject.class.isAssignableFrom(cls) || cls == LocalizedAttribute.class)
            throw new GeneralException("Objects of type " + type + " cannot be localized");
        return (Class<? extends BranoBexObject>) cls;
    }

    private static String normalizeLocale(String locale) throws GeneralException {
        if (Util.isNullOrEmpty(locale))
            throw new GeneralException("No locale given for the localization import");
        try {
            // Hyphens become underscores and spaces are trimmed, so de-CH, de_CH and " de_CH " all
            // give de_CH.
            Locale l = LocaleUtils.toLocale(locale.trim().replace('-', '_'));
            // A string like _CH parses to a country with no language and is rejected here.
            if (Util.isNullOrEmpty(l.getLanguage()))
                throw new IllegalArgumentException(locale);
            // The stored locale is the Locale.toString form, so every accepted spelling of one
            // locale is stored as the same string.
            return l.toString();
        } catch (IllegalArgumentException e) {
            throw new GeneralException("Invalid locale: " + locale);
        }
    }

    /**
     * The entries of the file in key order, with blank values left out.
     */
    private static Map<String, String> readFile(UploadedFile file) throws GeneralException {
        if (file == null)
            throw new GeneralException("No localization file given");
        byte[] bytes = file.getContent();
        // When getContent gives null, the bytes are read from the upload's stream instead.
        if (bytes == null) {
            try (InputStream in = file.getInputStream()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new GeneralException("Unable to read " + file.getFileName() + ": " + e.getMessage(), e);
            }
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        // A leading byte order mark is dropped; otherwise it would become part of the first key,
        // and that key would name no object.
        if (text.startsWith("\uFEFF"))
            text = text.substring(1);
        Properties props = new Properties();
        try {
            props.load(new StringReader(text));
        } catch (IOException | IllegalArgumentException e) {
            throw new GeneralException("Invalid properties file " + file.getFileName() + ": " + e.getMessage(), e);
        }
        // The TreeMap makes entries run in key order, so the order of saves does not depend on the
        // order of the file.
        Map<String, String> texts = new TreeMap<String, String>();
        for (String key : props.stringPropertyNames()) {
            String value = props.getProperty(key);
            // Keys and values are trimmed, and entries whose key or value is blank are left out;
            // if two keys differ only by surrounding spaces, one value replaces the other.
            if (Util.isNotNullOrEmpty(key.trim()) && Util.isNotNullOrEmpty(value.trim()))
                texts.put(key.trim(), value.trim());
        }
        return texts;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Locales
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The locales texts can be imported for: every language and country the
     * runtime knows, sorted by display name.
     *
     * @return maps with the locale under "value" (as de_CH) and its name under
     *         "displayName"
     */
    @SuppressWarnings("rawtypes")
    public List<Map> getLocaleList() {
        // Keying by toString drops locales that appear more than once in the runtime's list.
        Map<String, Locale> locales = new HashMap<String, Locale>();
        for (Locale l : Locale.getAvailableLocales()) {
            String value = l.toString();
            // Locales with no language, and those whose toString holds '#' (script or extension
            // forms), are left out.
            if (l.getLanguage().isEmpty() || value.indexOf('#') >= 0)
                continue;
            locales.put(value, l);
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Locale> entry : locales.entrySet()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(KEY_VALUE, entry.getKey());
            // The display name is in the JVM's default locale.
            map.put(KEY_DISPLAY_NAME, entry.getValue().getDisplayName());
            list.add(map);
        }
        // The list is ordered by display name using the shared comparator, not by locale code.
        list.sort((a, b) -> Internationalizer.INTERNATIONALIZED_STRING_COMPARATOR
            .compare((String) a.get(KEY_DISPLAY_NAME), (String) b.get(KEY_DISPLAY_NAME)));
        // Copied into a raw-typed list to match the declared return type.
        return new ArrayList<Map>(list);
    }
}
