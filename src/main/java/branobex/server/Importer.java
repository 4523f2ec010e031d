package branobex.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import branobex.api.AsynchronousRapidSetupWorkflowLauncher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Classification;
import branobex.object.Configuration;
import branobex.service.scim.SCIMService;
import branobex.object.Identity;
import branobex.object.TaskDefinition;
import branobex.object.RapidSetupConfigUtils;
import branobex.object.RequestDefinition;
import branobex.object.BranoBexObject;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Loads XML files of objects into the database. A file holds one object, or a
 * {@code <branobex>} element holding several, each element named by its class's
 * XML name. Objects are parsed in file order with the context resolving
 * references, so an object may refer to one saved earlier in the same file.
 * Each object replaces a stored one of the same class and name (or id).
 * Two actions may sit among the objects:
 * {@code <ImportAction name="include" value="FILE"/>} imports another file
 * (relative to the including one) and
 * {@code <ImportAction name="execute" value="CLASS"/>} runs an ImportExecutor.
 *
 * An import is one transaction: it is committed at the end, and any error
 * (malformed XML, an unknown element, a failed save) rolls all of it back.
 */
public class Importer {

    private static final Log log = LogFactory.getLog(Importer.class);

    public static final String EL_WRAPPER = "branobex";
    public static final String EL_ACTION = "ImportAction";
    public static final String ACTION_INCLUDE = "include";
    public static final String ACTION_EXECUTE = "execute";

    /**
     * Context property set while an import with role propagation disabled runs;
     * role assignments and detections it saves must not start role events.
     */
    /**
     * The class-path resource holding the objects imported on first start.
     */
    public static final String INIT_RESOURCE = "init/init.xml";

    /**
     * The consumers of the post-commit listeners, imported on first start too.
     */
    public static final String LISTENERS_RESOURCE = "init/listeners.xml";

    public static final String ACCESS_HISTORY_RESOURCE = "init/accesshistory.xml";

    public static final String AGGREGATION_RESOURCE = "init/aggregation.xml";
    public static final String DATA_EXTRACT_RESOURCE = "init/dataextract.xml";

    public static final String MESSAGE_BUS_RESOURCE = "init/messagebus.xml";
    public static final String WORKFLOW_RESOURCE = "init/workflow.xml";

    public static final String CLOUD_ACCESS_RESOURCE = "init/cloudaccess.xml";
    public static final String CERTIFICATION_RESOURCE = "init/certification.xml";
    public static final String SCIM_RESOURCE = "init/scim.xml";

    public static final String RAPID_SETUP_RESOURCE = "init/rapidsetup.xml";
    public static final String IDENTITY_REFRESH_RESOURCE = "init/identityrefresh.xml";

    /**
     * The setting holding the admin identity's first password.
     */
    public static final String PROP_ADMIN_PASSWORD = "branobex.adminPassword";

    public static final String PROPERTIES_FILE = "branobex.properties";

    public static final String PROP_NO_ROLE_EVENTS = "noRoleEvents";

    /**
     * Follows an import.
     */
    public interface Monitor {
        /** A file is about to be imported. */
        void includingFile(String fileName);
        /** A new object was saved. */
        void report(BranoBexObject obj);
        /** An object replaced a stored one of the same class and name. */
        void mergingObject(BranoBexObject obj);
        /** An executor is about to run. */
        void executing(ImportExecutor executor);
        void info(String msg);
        void warn(String msg);
    }

    private final BranoBexContext _context;
    private final Monitor _monitor;
    private boolean _rolePropEnabled = true;

    public Importer(BranoBexContext context) {
        this(context, null);
    }

    public Importer(BranoBexContext context, Monitor monitor) {
        _context = context;
        _monitor = monitor;
    }

    public void setRolePropEnabled(boolean b) {
        _rolePropEnabled = b;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Entry points
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Import the objects of an XML text.
     */
    public void importXml(String xml) throws GeneralException {
        runInTransaction(() -> importDocument(parse(xml), null));
    }

    /**
     * Import the objects of an XML file.
     */
    public void importFile(String fileName) throws GeneralException {
        runInTransaction(() -> importFileInternal(new File(fileName)));
    }

    /**
     * Import a class-path resource unless the object of the given class and name
     * is already stored; used at first start for the objects the program needs.
     *
     * @return true when the resource was imported
     */
    public static boolean importIfMissing(BranoBexContext context, Class<? extends BranoBexObject> cls,
                                          String name, String resource) throws GeneralException {
        if (context.getObjectByName(cls, name) != null)
            return false;
        String xml;
        try (InputStream in = Importer.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null)
                throw new GeneralException("Resource not found: " + resource);
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new GeneralException("Unable to read " + resource + ": " + e.getMessage(), e);
        }
        log.info("Importing " + resource + ": no " + cls.getSimpleName() + " " + name + " yet");
        new Importer(context).importXml(xml);
        return true;
    }

    /**
     * The objects the program needs, imported on its first start (when the system
     * configuration, or the listener configuration, is not stored yet), through a
     * private context; an admin identity without a password gets the one of the
     * setting {@value #PROP_ADMIN_PASSWORD}.
     */
    public static void importInitialObjects() throws GeneralException {
        BranoBexContext context = BranoBexFactory.createPrivateContext();
        try {
            importIfMissing(context, Configuration.class, Configuration.OBJ_NAME, INIT_RESOURCE);
            setAdminPassword(context);
            importIfMissing(context, Configuration.class, Configuration.HIBERNATE_LISTENER_CONFIG, LISTENERS_RESOURCE);
            importIfMissing(context, Configuration.class, Configuration.ACCESS_HISTORY_CONFIG, ACCESS_HISTORY_RESOURCE);
            importIfMissing(context, TaskDefinition.class, "Account Aggregation", AGGREGATION_RESOURCE);
            importIfMissing(context, Configuration.class, Configuration.DATA_EXTRACT_CONFIG, DATA_EXTRACT_RESOURCE);
            importIfMissing(context, Configuration.class, Configuration.MESSAGE_BUS_CONFIG, MESSAGE_BUS_RESOURCE);
            importIfMissing(context, RequestDefinition.class, AsynchronousRapidSetupWorkflowLauncher.WORKFLOW_REQUEST, WORKFLOW_RESOURCE);
            importIfMissing(context, Classification.class, "AWS", CLOUD_ACCESS_RESOURCE);
            importIfMissing(context, TaskDefinition.class, "Certification Maintenance", CERTIFICATION_RESOURCE);
            importIfMissing(context, Configuration.class, SCIMService.CONFIG_NAME, SCIM_RESOURCE);
            importIfMissing(context, Configuration.class, RapidSetupConfigUtils.CONFIG_NAME, RAPID_SETUP_RESOURCE);
            importIfMissing(context, RequestDefinition.class, "Identity Refresh Partition", IDENTITY_REFRESH_RESOURCE);
        } finally {
            BranoBexFactory.releasePrivateContext(context);
        }
    }

    /**
     * Give the admin identity, while it has no password, the hash of the setting's;
     * without the setting it keeps none (and cannot log in) and a warning says so.
     */
    private static void setAdminPassword(BranoBexContext context) throws GeneralException {
        String name = BrandingServiceFactory.getService().getAdminUserName();
        Identity admin = context.getObjectByName(Identity.class, name);
        if (admin == null || admin.getAttribute(InternalContext.ATT_PASSWORD) != null)
            return;
        String password = readSetting(PROP_ADMIN_PASSWORD);
        if (Util.isNullOrEmpty(password)) {
            log.warn("The identity " + name + " has no password: set " + PROP_ADMIN_PASSWORD
                     + " as a system property or in " + PROPERTIES_FILE + "; it is applied on the next start");
            return;
        }
        admin.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(password));
        context.saveObject(admin);
        context.commitTransaction();
    }

    /**
     * A setting: the system property of that name, else the line of that name in
     * branobex.properties.
     */
    public static String readSetting(String name) throws GeneralException {
        String value = System.getProperty(name);
        if (!Util.isNullOrEmpty(value))
            return value;
        Properties props = new Properties();
        try (InputStream in = Importer.class.getClassLoader().getResourceAsStream(PROPERTIES_FILE)) {
            if (in != null)
                props.load(in);
        } catch (IOException e) {
            throw new GeneralException("Unable to read " + PROPERTIES_FILE + ": " + e.getMessage(), e);
        }
        return props.getProperty(name);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Work
    //
    //////////////////////////////////////////////////////////////////////

    @FunctionalInterface
    private interface Work {
        void run() throws GeneralException;
    }

    private void runInTransaction(Work work) throws GeneralException {
        Object previous = _context.getProperty(PROP_NO_ROLE_EVENTS);
        if (!_rolePropEnabled)
            _context.setProperty(PROP_NO_ROLE_EVENTS, "true");
        try {
            _context.startTransaction();
            work.run();
            _context.commitTransaction();
        } catch (Throwable t) {
            try {
                _context.rollbackTransaction();
            } catch (Throwable t2) {
                log.error("Unable to roll back the import", t2);
            }
            if (t instanceof GeneralException)
                throw (GeneralException) t;
            throw new GeneralException("Import failed: " + t.getMessage(), t);
        } finally {
            _context.setProperty(PROP_NO_ROLE_EVENTS, previous);
        }
    }

    private void importFileInternal(File file) throws GeneralException {
        if (_monitor != null)
            _monitor.includingFile(file.getPath());
        String xml = Util.readFile(file);
        importDocument(parse(xml), file.getAbsoluteFile().getParentFile());
    }

    private void importDocument(Document doc, File dir) throws GeneralException {
        Element root = doc.getDocumentElement();
        if (EL_WRAPPER.equals(root.getTagName())) {
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element)
                    importElement((Element) n, dir);
            }
        } else {
            importElement(root, dir);
        }
    }

    private void importElement(Element el, File dir) throws GeneralException {
        if (EL_ACTION.equals(el.getTagName())) {
            doAction(el, dir);
            return;
        }
        Object obj = XMLObjectFactory.getInstance().parseXml(_context, toXml(el), false);
        if (!(obj instanceof BranoBexObject))
            throw new GeneralException("Element <" + el.getTagName() + "> is not an object that can be imported");
        BranoBexObject spo = (BranoBexObject) obj;
        boolean exists = spo.getName() != null
            && _context.getObjectByName(spo.getClass(), spo.getName()) != null;
        _context.importObject(spo);
        if (_monitor != null) {
            if (exists)
                _monitor.mergingObject(spo);
            else
                _monitor.report(spo);
        }
    }

    private void doAction(Element el, File dir) throws GeneralException {
        String name = el.getAttribute("name");
        String value = el.getAttribute("value");
        if (Util.isNullOrEmpty(value))
            throw new GeneralException("ImportAction " + name + " needs a value");
        if (ACTION_INCLUDE.equals(name)) {
            File file = new File(value);
            if (!file.isAbsolute() && dir != null)
                file = new File(dir, value);
            importFileInternal(file);
        } else if (ACTION_EXECUTE.equals(name)) {
            ImportExecutor executor;
            try {
                executor = (ImportExecutor) Class.forName(value).getDeclaredConstructor().newInstance();
            } catch (Exception | LinkageError e) {
                throw new GeneralException("Unable to create ImportExecutor " + value + ": " + e, e);
            }
            if (_monitor != null)
                _monitor.executing(executor);
            executor.execute(new ImportExecutor.Context(_context, _monitor));
        } else {
            throw new GeneralException("Unknown ImportAction '" + name + "'");
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // XML
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Parse the whole text first, so a malformed file is refused before anything
     * is saved. The DOCTYPE's DTD and external entities are not loaded.
     */
    private static Document parse(String xml) throws GeneralException {
        if (Util.isNullOrEmpty(xml))
            throw new GeneralException("Nothing to import");
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(false);
            dbf.setValidating(false);
            dbf.setExpandEntityReferences(false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            db.setErrorHandler(null);
            return db.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new GeneralException("Malformed XML: " + e.getMessage(), e);
        }
    }

    private static String toXml(Element el) throws GeneralException {
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer t = tf.newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(el), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            throw new GeneralException("Unable to read element <" + el.getTagName() + ">: " + e.getMessage(), e);
        }
    }
}
