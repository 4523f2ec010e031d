/*
 * Reads and checks the extended attribute mapping files of the extensible classes. getMappingFile
 * looks for a class's file first below the application home and then as a class path resource.
 * parse builds a DOM without validation or external DTD loading, and addMappings walks the whole
 * tree, collecting every property and many-to-one element at any depth into one MappingFile.
 * verifyExtendedHbmFiles repeats this for each name in ExtensibleClasses and checks names, lengths
 * and index names across all the files, logging each problem instead of stopping at the first.
 */
package branobex.persistence;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The extended attribute mappings of the extensible classes: for each, an
 * optional {@code <Class>Extended.hbm.xml} holding the {@code <property>}
 * elements of its extended columns and the {@code <many-to-one>} elements
 * of its extended identity attributes. The file is looked for under the
 * application home ({@value #HOME_DIR}) and then on the class path
 * ({@value #RESOURCE_DIR}).
 */
public class ExtendedAttributeUtil {

    private static final Log log = LogFactory.getLog(ExtendedAttributeUtil.class);

    /**
     * The classes whose tables take extended columns.
     */
    public static final String[] ExtensibleClasses = {
        "Identity", "Link", "Application", "Bundle", "ManagedAttribute", "CertificationItem"
    };

    /**
     * Relative to the application home and joined with the class name and FILE_SUFFIX; for
     * example, Identity gives WEB-INF/classes/branobex/persistence/IdentityExtended.hbm.xml.
     */
    public static final String HOME_DIR = "WEB-INF/classes/branobex/persistence/";
    /**
     * Class path prefix used when the home directory holds no file; it has no leading slash
     * because ClassLoader.getResource takes names without one.
     */
    public static final String RESOURCE_DIR = "branobex/persistence/";
    public static final String FILE_SUFFIX = "Extended.hbm.xml";

    /**
     * Length of an extended column whose mapping gives none.
     */
    public static final int DEFAULT_LENGTH = 450;

    //////////////////////////////////////////////////////////////////////
    //
    // Mappings
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * One extended attribute mapping.
     */
    public static class PropertyMapping {

        /** The property name, e.g. "extended1". */
        public String name;

        /** The column length. */
        public int length = DEFAULT_LENGTH;

        /** The index name, null when the column has no index. */
        public String index;

        /** True for an extended identity attribute (a reference to an Identity). */
        public boolean identity;

        /**
         * Renders, for example, "extended1(450) index ix1" or "manager (identity)"; an identity
         * mapping shows no length because verification ignores it.
         */
        public String toString() {
            return name + (identity ? " (identity)" : "(" + length + ")") + ((index != null) ? " index " + index : "");
        }
    }

    /**
     * The extended mappings of one class.
     */
    public static class MappingFile {

        String _className;
        String _location;
        /**
         * Filled in document order by addMappings; duplicates are kept so verifyExtendedHbmFiles
         * can report them.
         */
        List<PropertyMapping> _properties = new ArrayList<PropertyMapping>();

        public String getClassName() {
            return _className;
        }

        /**
         * Where the file was read from.
         */
        public String getLocation() {
            return _location;
        }

        public List<PropertyMapping> getProperties() {
            return _properties;
        }
    }

    /**
     * Only static methods; the class is never instantiated.
     */
    private ExtendedAttributeUtil() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Reading
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The extended mappings of the class (simple name), null when it has no
     * mapping file.
     */
    public static MappingFile getMappingFile(String className) throws GeneralException {
        // A null class name means no file, not an error.
        if (className == null)
            return null;
        String file = className + FILE_SUFFIX;
        String home = Util.getApplicationHome();
        // When the application home is unknown, the class path is the only place searched.
        if (home != null) {
            File f = new File(home, HOME_DIR + file);
            // Only a regular file counts. A missing file or a directory falls through to the class
            // path lookup, so a file in the home directory overrides the packaged resource.
            if (f.isFile()) {
                try (InputStream in = new java.io.FileInputStream(f)) {
                    return parse(className, f.getPath(), in);
                } catch (java.io.IOException e) {
                    throw new GeneralException("Unable to read " + f + ": " + e.getMessage(), e);
                }
            }
        }
        // Resolved through the class loader of this class, so the resource must be visible to that
        // loader.
        URL url = ExtendedAttributeUtil.class.getClassLoader().getResource(RESOURCE_DIR + file);
        // No resource either: the class has no extended mappings, which callers such as
        // verifyExtendedHbmFiles treat as normal.
        if (url == null)
            return null;
        // try-with-resources closes the stream whether parsing succeeds or throws.
        try (InputStream in = url.openStream()) {
            return parse(className, url.toString(), in);
        } catch (java.io.IOException e) {
            throw new GeneralException("Unable to read " + url + ": " + e.getMessage(), e);
        }
    }

    private static MappingFile parse(String className, String location, InputStream in) throws GeneralException {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setValidating(false);
            f.setNamespaceAware(false);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // External DTDs are not fetched and entities are not expanded, so a file that declares
            // the Hibernate DTD parses offline and only its element tree matters.
            f.setExpandEntityReferences(false);
            DocumentBuilder b = f.newDocumentBuilder();
            doc = b.parse(in);
        } catch (Exception e) {
            // Any failure while configuring the parser or parsing is reported with the file's
            // location.
            throw new GeneralException("Invalid mapping file " + location + ": " + e.getMessage(), e);
        }
        MappingFile mf = new MappingFile();
        mf._className = className;
        mf._location = location;
        // Starts at the root element, normally hibernate-mapping; its tag is not checked.
        addMappings(doc.getDocumentElement(), mf, location);
        return mf;
    }

    private static void addMappings(Element parent, MappingFile mf, String location) throws GeneralException {
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            // Text, comments and whitespace between elements are skipped.
            if (!(n instanceof Element))
                continue;
            Element e = (Element) n;
            String tag = e.getTagName();
            // Both element kinds become one PropertyMapping. Matched elements are not descended
            // into, so anything nested inside a property is ignored.
            if ("property".equals(tag) || "many-to-one".equals(tag)) {
                PropertyMapping pm = new PropertyMapping();
                pm.name = attr(e, "name");
                // A name is required because verification keys on it; attr also turns a blank name
                // into null.
                if (pm.name == null)
                    throw new GeneralException("A " + tag + " without a name in " + location);
                pm.index = attr(e, "index");
                if ("many-to-one".equals(tag)) {
                    String cls = attr(e, "class");
                    // Only a reference to Identity, by simple or fully qualified class name, marks
                    // an identity attribute. A many-to-one to any other class stays a plain
                    // mapping with the default length.
                    pm.identity = cls != null && (cls.equals("Identity") || cls.endsWith(".Identity"));
                }
                // The length is parsed for many-to-one elements too, but verification skips the
                // length check for identity mappings.
                String length = attr(e, "length");
                if (length != null) {
                    try {
                        // Zero or negative values parse here; verifyExtendedHbmFiles is what
                        // reports them.
                        pm.length = Integer.parseInt(length);
                    } catch (NumberFormatException x) {
                        throw new GeneralException("Invalid length " + length + " of " + pm.name + " in " + location);
                    }
                }
                mf._properties.add(pm);
            } else {
                // <hibernate-mapping>, <class>, <join> ... hold the mappings
                addMappings(e, mf, location);
            }
        }
    }

    private static String attr(Element e, String name) {
        // getAttribute gives an empty string for an absent attribute, so absent, empty and blank
        // values all become null; other values are trimmed.
        String v = e.getAttribute(name);
        return (v == null || v.trim().isEmpty()) ? null : v.trim();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Verification
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Check the mapping files of every extensible class: each must parse,
     * name each property once, give positive lengths, and use each index
     * name once over all the files. Problems are logged; false when there
     * was any.
     */
    public static boolean verifyExtendedHbmFiles() {
        boolean ok = true;
        // Maps each lower-cased index name to the class.property that first used it. The map is
        // shared over all files, so a clash between two classes is found too.
        Map<String, String> indexes = new HashMap<String, String>();
        for (String cls : ExtensibleClasses) {
            MappingFile mf;
            try {
                mf = getMappingFile(cls);
            } catch (GeneralException e) {
                log.error(e.getMessage());
                ok = false;
                // An unreadable file fails the check, but the remaining classes are still
                // verified.
                continue;
            }
            // A class without a mapping file has nothing to check.
            if (mf == null)
                continue;
            // Property names need only be unique within one class, so this set is created per
            // file.
            Set<String> names = new HashSet<String>();
            for (PropertyMapping pm : mf.getProperties()) {
                if (!names.add(pm.name)) {
                    log.error("Property " + pm.name + " is mapped twice in " + mf.getLocation());
                    ok = false;
                }
                // Identity attributes are references, so their length is not checked.
                if (!pm.identity && pm.length <= 0) {
                    log.error("Property " + pm.name + " has length " + pm.length + " in " + mf.getLocation());
                    ok = false;
                }
                if (pm.index != null) {
                    // Lower-cased so index names compare without case, and put returns the earlier
                    // owner. For example, IX1 in Identity and then ix1 in Link reports Link's
                    // property as also used by Identity's.
                    String other = indexes.put(pm.index.toLowerCase(), cls + "." + pm.name);
                    if (other != null) {
                        log.error("Index " + pm.index + " of " + cls + "." + pm.name + " is also used by " + other);
                        ok = false;
                    }
                }
            }
        }
        return ok;
    }
}
