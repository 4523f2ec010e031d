/*
 * Converts annotated objects to XML text and back, and generates the DTD for that XML. Writing
 * sends a value through encodeValue, which dispatches on type and recurses to build an XmlNode
 * tree that render turns into text. Reading builds a DOM in parseDocument; decodeValue then
 * dispatches on tag names. Object elements go to decodeObject, which routes attributes and
 * children to Property setters through coerce. The singleton shares two lazily built caches: the
 * element-name registry from the class path scan and the per-class Property lists. getDTD reads
 * both, and parseDocument serves its output when validating.
 */
package branobex.tools.xml;

import java.beans.Introspector;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.proxy.HibernateProxyHelper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.SimpleXMLReferenceResolver;
import branobex.tools.GeneralException;

/**
 * Reads and writes objects as XML, driven by the {@link XMLClass} and {@link XMLProperty}
 * annotations, and writes the DTD of that XML.
 *
 * An object becomes an element named after its class (its simple name or the XMLClass
 * xmlname). Its XML properties become attributes or nested elements as their
 * {@link SerializationMode} says. Values that are not objects are written as
 * {@code <String>}, {@code <Integer>}, {@code <Long>}, {@code <Boolean>}, {@code <Date>}
 * (milliseconds), {@code <Map><entry key=".." value=".."/></Map>},
 * {@code <Attributes><Map>..</Map></Attributes>}, {@code <List>..</List>} and
 * {@code <Set>..</Set>}; references as {@code <Reference class=".." id=".." name=".."/>}.
 *
 * The element names are mapped back to classes through a registry that holds every class
 * under the package branobex that carries XMLClass or XMLProperty annotations, found by
 * reading the class files of the class path roots that hold that package.
 */
public class XMLObjectFactory {

    private static final Log log = LogFactory.getLog(XMLObjectFactory.class);

    /**
     * Public and system id of our DTD in DOCTYPE headers.
     */
    private static final String DTD_NAME = "branobex.dtd";

    /**
     * Tag names of the built-in value elements. decodeValue tests the value tags among these
     * before any class lookup. An annotated class whose element name equals one of them is
     * therefore always read back as the built-in value, never as an object.
     */
    private static final String EL_STRING = "String";
    private static final String EL_BOOLEAN = "Boolean";
    private static final String EL_INTEGER = "Integer";
    private static final String EL_LONG = "Long";
    private static final String EL_SHORT = "Short";
    private static final String EL_FLOAT = "Float";
    private static final String EL_DOUBLE = "Double";
    private static final String EL_BIGDECIMAL = "BigDecimal";
    private static final String EL_DATE = "Date";
    private static final String EL_MAP = "Map";
    private static final String EL_ENTRY = "entry";
    private static final String EL_VALUE = "value";
    private static final String EL_LIST = "List";
    private static final String EL_SET = "Set";
    private static final String EL_ATTRIBUTES = "Attributes";
    private static final String EL_REFERENCE = "Reference";
    private static final String EL_ENUM = "Enum";

    /**
     * ATT_VALUE and EL_VALUE share the text value. An entry holds a string value as an attribute,
     * and any other value in a child element of that name.
     */
    private static final String ATT_KEY = "key";
    private static final String ATT_VALUE = "value";
    private static final String ATT_CLASS = "class";
    private static final String ATT_ID = "id";
    private static final String ATT_NAME = "name";

    /**
     * Elements of the values that are not objects, in the order the DTD lists them.
     */
    private static final String[] SIMPLE_ELEMENTS = {
        EL_STRING, EL_BOOLEAN, EL_INTEGER, EL_LONG, EL_SHORT, EL_FLOAT, EL_DOUBLE,
        EL_BIGDECIMAL, EL_DATE
    };

    /**
     * Byte patterns found in the class files of annotated classes.
     */
    private static final byte[][] ANNOTATION_MARKERS = {
        ("L" + XMLClass.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.US_ASCII),
        ("L" + XMLProperty.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.US_ASCII)
    };

    /**
     * Used both as a resource name for getResources and as the prefix of jar entry names, so it
     * has to read as a path. Because it is a single segment, dots and slashes make no difference.
     */
    private static final String SCAN_PACKAGE = "branobex";

    /**
     * Classes in this package win registry name clashes, and findClass tries this package directly
     * for names the scan missed.
     */
    private static final String MODEL_PACKAGE = "branobex.object";

    /**
     * Guarded by the synchronized getInstance.
     */
    private static XMLObjectFactory _instance;

    /**
     * Element name to class, built on first use.
     */
    private Map<String, Class<?>> _registry;

    /**
     * Property descriptions per class.
     */
    private final Map<Class<?>, List<Property>> _properties = new ConcurrentHashMap<>();

    private XMLObjectFactory() {
    }

    /**
     * Synchronized, so that racing first calls cannot create two factories, each with its own
     * registry and property cache.
     */
    public static synchronized XMLObjectFactory getInstance() {
        if (_instance == null)
            _instance = new XMLObjectFactory();
        return _instance;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Writing
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * The XML of an object, with the XML declaration and DOCTYPE header.
     */
    public String toXml(Object obj) throws GeneralException {
        return toXml(obj, true);
    }

    /**
     * The XML of an object, with or without the XML declaration and DOCTYPE header.
     * Null gives null.
     */
    public String toXml(Object obj, boolean header) throws GeneralException {
        // A null object gives null, with no header either.
        if (obj == null)
            return null;
        // The root element's name is also the DOCTYPE root name, for example <!DOCTYPE List ...>
        // when a list is written.
        XmlNode node = encodeValue(obj);
        StringBuilder b = new StringBuilder();
        if (header) {
            b.append("<?xml version='1.0' encoding='UTF-8'?>\n");
            // DTD_NAME serves as both public and system id, so parseDocument's entity resolver
            // recognises the header by either one.
            b.append("<!DOCTYPE ").append(node.name).append(" PUBLIC \"").append(DTD_NAME)
             .append("\" \"").append(DTD_NAME).append("\">\n");
        }
        node.render(b, 0);
        return b.toString();
    }

    /**
     * A copy of an object made by writing it and parsing it back.
     */
    public Object clone(Object obj, XMLReferenceResolver resolver) throws GeneralException {
        if (obj == null)
            return null;
        // Written without the header, so the parse below never needs the DTD, and it is done
        // without validation.
        return parseXml(resolver, toXml(obj, false), false);
    }

    /**
     * The element of any value.
     */
    private XmlNode encodeValue(Object value) throws GeneralException {
        // The order of tests matters. Attributes is checked before Map so it keeps its Attributes
        // wrapper, and annotated classes are tried only after every built-in type.
        if (value instanceof String)
            return new XmlNode(EL_STRING).text((String) value);
        if (value instanceof Boolean)
            return new XmlNode(EL_BOOLEAN).text(value.toString());
        if (value instanceof Integer)
            return new XmlNode(EL_INTEGER).text(value.toString());
        if (value instanceof Long)
            return new XmlNode(EL_LONG).text(value.toString());
        if (value instanceof Short)
            return new XmlNode(EL_SHORT).text(value.toString());
        if (value instanceof Float)
            return new XmlNode(EL_FLOAT).text(value.toString());
        if (value instanceof Double)
            return new XmlNode(EL_DOUBLE).text(value.toString());
        if (value instanceof BigDecimal)
            return new XmlNode(EL_BIGDECIMAL).text(value.toString());
        if (value instanceof Date)
            return new XmlNode(EL_DATE).text(Long.toString(((Date) value).getTime()));
        // The class attribute holds getDeclaringClass, which is the enum type itself even for a
        // constant with its own body, so decodeEnum can load it with Class.forName.
        if (value instanceof Enum)
            return new XmlNode(EL_ENUM).attr(ATT_CLASS, ((Enum<?>) value).getDeclaringClass().getName())
                .text(((Enum<?>) value).name());
        // Throwable and Character are written as String elements, so they come back as Strings.
        // Only coerce on a char property turns the text back into a Character.
        if (value instanceof Throwable)
            return new XmlNode(EL_STRING).text(value.toString());
        if (value instanceof Character)
            return new XmlNode(EL_STRING).text(value.toString());
        if (value instanceof Attributes)
            return new XmlNode(EL_ATTRIBUTES).add(encodeMap((Map<?, ?>) value));
        if (value instanceof Map)
            return encodeMap((Map<?, ?>) value);
        if (value instanceof Collection)
            return encodeCollection((Collection<?>) value);
        // realClass unwraps a Hibernate proxy first, so a lazily loaded object is written with its
        // entity class's element name and properties.
        if (isXmlClass(realClass(value)))
            return encodeObject(value);
        // Anything else, such as an array or an unannotated bean, has no XML form and fails the
        // whole write.
        throw new GeneralException("No XML form for class " + value.getClass().getName());
    }

    /**
     * A map, its entries sorted by key so that equal maps give equal XML.
     */
    private XmlNode encodeMap(Map<?, ?> map) throws GeneralException {
        XmlNode node = new XmlNode(EL_MAP);
        // A TreeMap on the string form of the key gives sorted, repeatable output. Null keys are
        // dropped, and keys with the same toString collapse, the later one in iteration winning.
        // Keys always read back as Strings.
        Map<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() != null)
                sorted.put(e.getKey().toString(), e.getValue());
        }
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            XmlNode entry = new XmlNode(EL_ENTRY).attr(ATT_KEY, e.getKey());
            Object v = e.getValue();
            // Strings fit an attribute. A null value leaves an entry with only a key, which
            // decodeMap reads back as null. For {b=1, a=x} this gives <entry key="a" value="x"/>,
            // then an entry with key b holding <value><Integer>1</Integer></value>.
            if (v instanceof String)
                entry.attr(ATT_VALUE, (String) v);
            else if (v != null)
                entry.add(new XmlNode(EL_VALUE).add(encodeValue(v)));
            node.add(entry);
        }
        return node;
    }

    private XmlNode encodeCollection(Collection<?> col) throws GeneralException {
        // Null items are dropped. Reading gives a HashSet for Set and an ArrayList for List,
        // whatever the original class was.
        XmlNode node = new XmlNode((col instanceof Set) ? EL_SET : EL_LIST);
        for (Object item : orderedItems(col)) {
            if (item != null)
                node.add(encodeValue(item));
        }
        return node;
    }

    /**
     * The items of a collection in writing order: sets are sorted when their items can be
     * compared, so that equal sets give equal XML.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Collection<?> orderedItems(Collection<?> col) {
        // Lists keep their own order; only sets are sorted.
        if (!(col instanceof Set))
            return col;
        List items = new ArrayList();
        for (Object o : col) {
            if (o != null) {
                // A single item that is not Comparable, or a ClassCastException from mixed types
                // such as String and Integer, falls back to the set's own iteration order.
                if (!(o instanceof Comparable))
                    return col;
                items.add(o);
            }
        }
        try {
            Collections.sort(items);
        } catch (ClassCastException e) {
            return col;
        }
        return items;
    }

    private XmlNode encodeObject(Object obj) throws GeneralException {
        Class<?> cls = realClass(obj);
        XmlNode node = new XmlNode(getElementName(cls));
        for (Property p : getProperties(cls)) {
            // Properties without a getter, and properties whose value is null, produce nothing. On
            // reading, their setter is then not called, so the value set by the no-argument
            // constructor stays.
            if (p.getter == null)
                continue;
            Object value = p.get(obj);
            if (value == null)
                continue;
            switch (p.effectiveMode()) {
            case ATTRIBUTE:
                // A primitive boolean that is false is left out; a Boolean wrapper set to false is
                // still written. On reading, the missing attribute leaves whatever value the
                // no-argument constructor set.
                if (value instanceof Boolean && p.type.isPrimitive() && !((Boolean) value))
                    break;
                node.attr(p.xmlName, simpleText(value));
                break;
            case ELEMENT:
                // p.type is the declared type. A simple one is written as text, as in
                // <Description>hello</Description>. A property declared Object that holds a string
                // becomes <Value><String>hello</String></Value>.
                if (isSimple(p.type))
                    node.add(new XmlNode(p.xmlName).text(simpleText(value)));
                else
                    node.add(new XmlNode(p.xmlName).add(encodeValue(value)));
                break;
            case LIST: {
                // asItems lets a single value that is not a collection stand as one item. An empty
                // collection still writes an empty wrapper, which reads back as an empty
                // collection rather than null.
                XmlNode wrapper = new XmlNode(p.xmlName);
                for (Object item : asItems(value)) {
                    if (item != null)
                        wrapper.add(encodeValue(item));
                }
                node.add(wrapper);
                break;
            }
            // Only the identity of each item is written, never its properties.
            case REFERENCE: {
                XmlNode wrapper = new XmlNode(p.xmlName);
                for (Object item : asItems(value)) {
                    if (item != null)
                        wrapper.add(encodeReference(item));
                }
                node.add(wrapper);
                break;
            }
            case INLINE:
                // A map is written as a bare Map element even when it is an Attributes. coerce
                // turns it back into Attributes when the property type asks for that.
                if (value instanceof Map) {
                    node.add(encodeMap((Map<?, ?>) value));
                    break;
                }
                if (value instanceof Collection) {
                    for (Object item : asItems(value)) {
                        if (item != null)
                            node.add(encodeValue(item));
                    }
                    break;
                }
                node.add(encodeValue(value));
                break;
            case INLINE_LIST_UNQUALIFIED:
                for (Object item : asItems(value)) {
                    if (item != null)
                        node.add(encodeValue(item));
                }
                break;
            case UNQUALIFIED:
            default:
                // The value's own element is written, so a collection here becomes one List or Set
                // element, unlike INLINE.
                node.add(encodeValue(value));
                break;
            }
        }
        return node;
    }

    private XmlNode encodeReference(Object obj) throws GeneralException {
        // Only BranoBexObjects have an id and name to refer to; any other value ends the write
        // with an exception.
        if (!(obj instanceof BranoBexObject))
            throw new GeneralException("Cannot reference an object of class "
                                       + obj.getClass().getName());
        BranoBexObject bo = (BranoBexObject) obj;
        XmlNode ref = new XmlNode(EL_REFERENCE).attr(ATT_CLASS, realClass(obj).getName());
        // An absent id or name is left out, and resolveReference passes it on as null.
        if (bo.getId() != null)
            ref.attr(ATT_ID, bo.getId());
        if (bo.getName() != null)
            ref.attr(ATT_NAME, bo.getName());
        return ref;
    }

    private Collection<?> asItems(Object value) {
        if (value instanceof Collection)
            return orderedItems((Collection<?>) value);
        return Collections.singletonList(value);
    }

    private String simpleText(Object value) {
        // The attribute and text form carries no type tag. A Date is written as epoch
        // milliseconds, so one second after the epoch gives 1000. An enum is written by name only,
        // because the property type tells the reader which enum it is.
        if (value instanceof Date)
            return Long.toString(((Date) value).getTime());
        if (value instanceof Enum)
            return ((Enum<?>) value).name();
        return value.toString();
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Parsing
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Parse XML into the object it describes. References are resolved through the resolver;
     * with no resolver they become shell objects carrying only the id and name. When
     * validate is true the XML must be valid against the DTD of {@link #getDTD()}.
     */
    public Object parseXml(XMLReferenceResolver resolver, String xml, boolean validate)
        throws GeneralException {
        if (xml == null)
            return null;
        Document doc = parseDocument(xml, validate);
        if (resolver == null)
            resolver = new SimpleXMLReferenceResolver();
        Object obj = decodeValue(doc.getDocumentElement(), resolver);
        // A top-level list is copied into a PersistentArrayList. Any result that implements
        // PersistentXmlObject then keeps the exact input text. Sets and maps are returned as
        // decoded.
        if (obj instanceof List && !(obj instanceof PersistentXmlObject)) {
            PersistentArrayList<Object> list = new PersistentArrayList<>();
            list.addAll((List<?>) obj);
            obj = list;
        }
        if (obj instanceof PersistentXmlObject)
            ((PersistentXmlObject) obj).setOriginalXml(xml);
        return obj;
    }

    private Document parseDocument(String xml, boolean validate) throws GeneralException {
        try {
            // A new factory and builder on each call, so concurrent parses share no parser
            // objects.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(false);
            dbf.setValidating(validate);
            dbf.setExpandEntityReferences(false);
            if (!validate) {
                // the DOCTYPE is only needed to validate
                dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The system id only has to end in DTD_NAME, so any path or URL before it is accepted.
            // Each lookup builds the DTD anew, which runs the class path scan if it has not run
            // yet. A refusal surfaces as the GeneralException below.
            db.setEntityResolver((publicId, systemId) -> {
                // our own DTD comes from the annotations, anything else external is refused
                boolean ours = (systemId != null && systemId.endsWith(DTD_NAME))
                    || DTD_NAME.equals(publicId);
                if (!ours)
                    throw new SAXException("External entity not allowed: " + systemId);
                return new InputSource(new StringReader(getDTD()));
            });
            // SAX reports validation errors to error as recoverable, so throwing there is what
            // makes them fail the parse. Warnings only go to the debug log.
            db.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException e) {
                    log.debug("XML warning: " + e.getMessage());
                }
                public void error(SAXParseException e) throws SAXException {
                    throw e;
                }
                public void fatalError(SAXParseException e) throws SAXException {
                    throw e;
                }
            });
            return db.parse(new InputSource(new StringReader(xml)));
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new GeneralException("Unable to parse XML: " + e.getMessage(), e);
        }
    }

    /**
     * The value an element describes.
     */
    private Object decodeValue(Element el, XMLReferenceResolver resolver) throws GeneralException {
        String name = el.getTagName();
        // getTextContent joins all descendant text, so it is only meaningful for the leaf value
        // elements handled first.
        String text = el.getTextContent();
        try {
            switch (name) {
            case EL_STRING:
                // String text is kept untrimmed, surrounding whitespace included. The numeric and
                // boolean forms are trimmed, so " 42 " reads as 42.
                return text;
            case EL_BOOLEAN:
                // Boolean.valueOf never fails: anything other than true, in any letter case, gives
                // false.
                return Boolean.valueOf(text.trim());
            case EL_INTEGER:
                return Integer.valueOf(text.trim());
            case EL_LONG:
                return Long.valueOf(text.trim());
            case EL_SHORT:
                return Short.valueOf(text.trim());
            case EL_FLOAT:
                return Float.valueOf(text.trim());
            case EL_DOUBLE:
                return Double.valueOf(text.trim());
            case EL_BIGDECIMAL:
                return new BigDecimal(text.trim());
            case EL_DATE:
                // Milliseconds since the epoch, matching encodeValue.
                return new Date(Long.parseLong(text.trim()));
            default:
                break;
            }
        } catch (NumberFormatException e) {
            // Bad number text such as 12x becomes a GeneralException that names the element.
            throw new GeneralException("Invalid " + name + " value: " + text, e);
        }
        switch (name) {
        case EL_MAP:
            return decodeMap(el, resolver);
        case EL_ATTRIBUTES: {
            // The first child element is taken as the Map; an Attributes element without one gives
            // an empty Attributes.
            Attributes<String, Object> atts = new Attributes<>();
            Element map = firstChildElement(el);
            if (map != null)
                atts.putAll(decodeMap(map, resolver));
            return atts;
        }
        case EL_LIST:
        case EL_SET: {
            // Sets come back as a HashSet, so the sorted write order is lost.
            Collection<Object> col = EL_SET.equals(name) ? new HashSet<>() : new ArrayList<>();
            for (Element child : childElements(el))
                col.add(decodeValue(child, resolver));
            return col;
        }
        case EL_REFERENCE:
            return resolveReference(el, resolver);
        case EL_ENUM:
            return decodeEnum(el);
        default:
            break;
        }
        // Every other tag must name a registered class or a class of the object model; otherwise
        // the parse fails.
        Class<?> cls = findClass(name);
        if (cls == null)
            throw new GeneralException("Unknown XML element: " + name);
        return decodeObject(el, cls, resolver);
    }

    private Map<String, Object> decodeMap(Element el, XMLReferenceResolver resolver)
        throws GeneralException {
        Map<String, Object> map = new HashMap<>();
        for (Element entry : childElements(el)) {
            // Only entry children are allowed; a stray element fails the whole parse.
            if (!EL_ENTRY.equals(entry.getTagName()))
                throw new GeneralException("Unexpected element in Map: " + entry.getTagName());
            Object value = null;
            // The value attribute takes precedence over a value child. With neither, or with an
            // empty value element, the entry maps to null. Only the first element inside value is
            // read.
            if (entry.hasAttribute(ATT_VALUE)) {
                value = entry.getAttribute(ATT_VALUE);
            } else {
                Element valueEl = firstChildElement(entry);
                if (valueEl != null) {
                    Element inner = firstChildElement(valueEl);
                    if (inner != null)
                        value = decodeValue(inner, resolver);
                }
            }
            // A repeated key keeps the later entry's value.
            map.put(entry.getAttribute(ATT_KEY), value);
        }
        return map;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Object decodeEnum(Element el) throws GeneralException {
        String cls = el.getAttribute(ATT_CLASS);
        try {
            // The class attribute must name a loadable enum. A missing class, a class of the wrong
            // kind or an unknown constant name all become a GeneralException.
            return Enum.valueOf((Class<Enum>) Class.forName(cls), el.getTextContent().trim());
        } catch (ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            throw new GeneralException("Invalid Enum value: " + cls + " " + el.getTextContent(), e);
        }
    }

    private Object resolveReference(Element el, XMLReferenceResolver resolver)
        throws GeneralException {
        String cls = el.getAttribute(ATT_CLASS);
        // hasAttribute separates an absent id or name, passed on as null, from one that is present
        // but empty.
        String id = el.hasAttribute(ATT_ID) ? el.getAttribute(ATT_ID) : null;
        String name = el.hasAttribute(ATT_NAME) ? el.getAttribute(ATT_NAME) : null;
        return resolver.getReferencedObject(cls, id, name);
    }

    private Object decodeObject(Element el, Class<?> cls, XMLReferenceResolver resolver)
        throws GeneralException {
        // Needs a no-argument constructor, which may be private.
        Object obj = newInstance(cls);
        List<Property> props = getProperties(cls);

        for (Property p : props) {
            // Attributes are applied first, and only for ATTRIBUTE-mode properties with a setter.
            // Attributes that match no property are ignored without a warning.
            if (p.setter != null && p.effectiveMode() == SerializationMode.ATTRIBUTE
                && el.hasAttribute(p.xmlName))
                p.set(obj, coerce(el.getAttribute(p.xmlName), p.genericType));
        }

        // items of the inline lists, gathered over all child elements
        Map<Property, List<Object>> inlineItems = new LinkedHashMap<>();

        for (Element child : childElements(el)) {
            String childName = child.getTagName();
            Property wrapperProp = null;
            for (Property p : props) {
                // A wrapped property claims the child by its tag name, and the first one in
                // property order wins. If that property has no setter, the element is still
                // consumed and its content dropped.
                if (p.isWrapped() && p.xmlName.equals(childName)) {
                    wrapperProp = p;
                    break;
                }
            }
            if (wrapperProp != null) {
                if (wrapperProp.setter != null)
                    wrapperProp.set(obj, decodeWrapped(wrapperProp, child, resolver));
                continue;
            }
            // Any other child is decoded first and then offered to the unwrapped, non-attribute
            // properties with setters, in property order. The first property whose type accepts
            // the value takes it.
            Object value = decodeValue(child, resolver);
            boolean taken = false;
            for (Property p : props) {
                if (p.setter == null || p.isWrapped()
                    || p.effectiveMode() == SerializationMode.ATTRIBUTE)
                    continue;
                // Collection properties in INLINE or INLINE_LIST_UNQUALIFIED mode take one item
                // per element when the item fits the type argument; a List<Rule> takes each
                // decoded Rule. A raw List has Object as its item type, so it takes any non-null
                // value.
                if (p.isCollection() && p.effectiveMode() != SerializationMode.UNQUALIFIED) {
                    // INLINE and INLINE_LIST_UNQUALIFIED: each element is one item
                    if (value != null && rawClass(p.itemType()).isInstance(value)) {
                        inlineItems.computeIfAbsent(p, k -> new ArrayList<>()).add(value);
                        taken = true;
                        break;
                    }
                } else if (value != null && (boxed(p.type).isInstance(value)
                           || (value instanceof Map && Map.class.isAssignableFrom(p.type))
                           || (value instanceof Collection && p.isCollection()))) {
                    // Reached by UNQUALIFIED properties and by non-collection properties in the
                    // inline modes. The value fits when it is an instance of the boxed type, so an
                    // Integer suits an int property, or when both are maps or both are
                    // collections; coerce then adapts the shape.
                    p.set(obj, coerce(value, p.genericType));
                    taken = true;
                    break;
                }
            }
            // Children that no property accepts, a null value included, are logged and skipped
            // rather than failing the parse.
            if (!taken)
                log.warn("Element " + childName + " ignored in " + cls.getName());
        }
        // Inline items are set only after every child has been seen. Items interleaved with other
        // elements therefore land in one collection in document order. A property that received no
        // items is never set.
        for (Map.Entry<Property, List<Object>> e : inlineItems.entrySet())
            e.getKey().set(obj, coerce(e.getValue(), e.getKey().genericType));
        return obj;
    }

    /**
     * The value of a property held in its own wrapper element.
     */
    private Object decodeWrapped(Property p, Element wrapper, XMLReferenceResolver resolver)
        throws GeneralException {
        // A simple ELEMENT property is read from the wrapper's text, so <Count>5</Count> into an
        // int gives 5. Any other takes the wrapper's first child element. An empty wrapper gives
        // null, which set then skips for primitives.
        SerializationMode mode = p.effectiveMode();
        if (mode == SerializationMode.ELEMENT || mode == SerializationMode.ATTRIBUTE) {
            if (isSimple(p.type))
                return coerce(wrapper.getTextContent(), p.genericType);
            Element inner = firstChildElement(wrapper);
            return (inner == null) ? null : coerce(decodeValue(inner, resolver), p.genericType);
        }
        // LIST and REFERENCE hold one element per item
        List<Object> items = new ArrayList<>();
        // Each child is one item; in REFERENCE mode any child other than a Reference fails the
        // parse.
        for (Element child : childElements(wrapper)) {
            if (mode == SerializationMode.REFERENCE) {
                if (!EL_REFERENCE.equals(child.getTagName()))
                    throw new GeneralException("Expected Reference in " + p.xmlName
                                               + ", found " + child.getTagName());
                items.add(resolveReference(child, resolver));
            } else {
                items.add(decodeValue(child, resolver));
            }
        }
        // A collection property gets all the items. A single-valued property, written by asItems
        // as one item, gets the first item, or null when there are none.
        if (p.isCollection())
            return coerce(items, p.genericType);
        return items.isEmpty() ? null : coerce(items.get(0), p.genericType);
    }

    /**
     * Convert a parsed value to the type of the property it goes into.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Object coerce(Object value, Type target) throws GeneralException {
        // Null passes through whatever the target, and Property.set later skips it for primitives.
        if (value == null)
            return null;
        Class<?> raw = rawClass(target);
        // Text is converted only when the target is neither String nor Object, so such properties
        // keep the raw string. An attribute count="12" on an int property gives Integer 12, and
        // "0" on a Date property gives the epoch.
        if (value instanceof String && raw != String.class && raw != Object.class) {
            String s = (String) value;
            try {
                if (raw == int.class || raw == Integer.class)
                    return Integer.valueOf(s.trim());
                if (raw == long.class || raw == Long.class)
                    return Long.valueOf(s.trim());
                if (raw == boolean.class || raw == Boolean.class)
                    return Boolean.valueOf(s.trim());
                if (raw == short.class || raw == Short.class)
                    return Short.valueOf(s.trim());
                if (raw == float.class || raw == Float.class)
                    return Float.valueOf(s.trim());
                if (raw == double.class || raw == Double.class)
                    return Double.valueOf(s.trim());
                if (raw == BigDecimal.class)
                    return new BigDecimal(s.trim());
                // A char takes only the first character; empty text gives null.
                if (raw == char.class || raw == Character.class)
                    return s.isEmpty() ? null : s.charAt(0);
                if (Date.class.isAssignableFrom(raw))
                    return new Date(Long.parseLong(s.trim()));
            } catch (NumberFormatException e) {
                throw new GeneralException("Invalid " + raw.getSimpleName() + " value: " + s, e);
            }
            // Enum constants are looked up by exact trimmed name; an unknown name fails.
            if (raw.isEnum()) {
                try {
                    return Enum.valueOf((Class<Enum>) raw, s.trim());
                } catch (IllegalArgumentException e) {
                    throw new GeneralException("Invalid " + raw.getName() + " value: " + s, e);
                }
            }
        }
        // Numbers of the wrong width are converted with the Number methods, which truncate: a Long
        // 4294967297 put into an int gives 1.
        if (value instanceof Number && !raw.isInstance(value)) {
            Number n = (Number) value;
            if (raw == int.class || raw == Integer.class)
                return n.intValue();
            if (raw == long.class || raw == Long.class)
                return n.longValue();
            if (raw == short.class || raw == Short.class)
                return n.shortValue();
            if (raw == float.class || raw == Float.class)
                return n.floatValue();
            if (raw == double.class || raw == Double.class)
                return n.doubleValue();
        }
        if (value instanceof Map && !raw.isInstance(value)) {
            // A decoded map is always a plain HashMap, so an Attributes property needs a new
            // instance filled with its entries. Any other map target must already accept a
            // HashMap.
            if (Attributes.class.isAssignableFrom(raw)) {
                Attributes atts = (Attributes) newInstance(raw);
                atts.putAll((Map) value);
                return atts;
            }
        }
        if (value instanceof Collection && Collection.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(target, 0);
            Collection<Object> col;
            // A concrete target class is instantiated as is. An interface or abstract Set becomes
            // a LinkedHashSet, and any other abstract type an ArrayList. Each item is coerced to
            // the type argument, so a List<Long> filled from Integer items gets Longs. With no
            // type argument the items are copied unchanged.
            if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers()))
                col = (Collection<Object>) newInstance(raw);
            else if (Set.class.isAssignableFrom(raw))
                col = new LinkedHashSet<>();
            else
                col = new ArrayList<>();
            for (Object item : (Collection<?>) value)
                col.add(itemType == null ? item : coerce(item, itemType));
            return col;
        }
        // A primitive target accepts the boxed value as it is and leaves unboxing to
        // Method.invoke. Anything that still does not fit fails.
        if (raw.isPrimitive() || raw.isInstance(value))
            return value;
        throw new GeneralException("Cannot convert " + value.getClass().getName()
                                   + " to " + raw.getName());
    }

    private Object newInstance(Class<?> cls) throws GeneralException {
        try {
            // getDeclaredConstructor finds only a no-argument constructor, and setAccessible lets
            // a private one be used. An exception thrown by the constructor itself is reported as
            // the cause.
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (InvocationTargetException e) {
            throw new GeneralException("Unable to create " + cls.getName(), e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new GeneralException("Unable to create " + cls.getName(), e);
        }
    }

    private static List<Element> childElements(Element el) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = el.getChildNodes();
        // Only direct element children are kept; the indentation text and any comments between
        // them are skipped.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE)
                list.add((Element) n);
        }
        return list;
    }

    private static Element firstChildElement(Element el) {
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE)
                return (Element) n;
        }
        return null;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Classes and properties
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * The element name of a class: the XMLClass xmlname or the simple name.
     */
    private String getElementName(Class<?> cls) {
        // getDeclaredAnnotation ignores inherited annotations, so a subclass without its own
        // XMLClass uses its own simple name. An empty xmlname falls back to the simple name too. A
        // nested class uses only its inner name.
        XMLClass xc = cls.getDeclaredAnnotation(XMLClass.class);
        if (xc != null && xc.xmlname().length() > 0)
            return xc.xmlname();
        return cls.getSimpleName();
    }

    private static Class<?> realClass(Object obj) {
        // Hibernate's helper gives the entity class behind a proxy without loading the proxy; for
        // any other object it gives the object's own class.
        return HibernateProxyHelper.getClassWithoutInitializingProxy(obj);
    }

    private static boolean isXmlClass(Class<?> cls) {
        return AbstractXmlObject.class.isAssignableFrom(cls)
            || cls.getDeclaredAnnotation(XMLClass.class) != null;
    }

    private static boolean isSimple(Class<?> cls) {
        // The superclass test covers enum constants that have a body, whose class is an anonymous
        // subclass of the enum. Any Number subclass counts as simple.
        return cls.isPrimitive() || cls == String.class || Number.class.isAssignableFrom(cls)
            || cls == Boolean.class || cls == Character.class
            || Date.class.isAssignableFrom(cls) || cls.isEnum()
            || (cls.getSuperclass() != null && cls.getSuperclass().isEnum());
    }

    private static Class<?> rawClass(Type t) {
        // Reduces a generic type to the class used for instanceof checks. List<String> gives List,
        // ? extends Foo gives Foo, and type variables or generic arrays give Object.
        if (t instanceof Class)
            return (Class<?>) t;
        if (t instanceof ParameterizedType)
            return rawClass(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) {
            Type[] upper = ((WildcardType) t).getUpperBounds();
            return upper.length > 0 ? rawClass(upper[0]) : Object.class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type t, int index) {
        // Only a parameterized type has arguments. A raw List gives null, which coerce takes to
        // mean the items are copied unchanged.
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (index < args.length)
                return args[index];
        }
        return null;
    }

    /**
     * The XML properties of a class: those whose getter or setter carries XMLProperty,
     * superclass properties first, each level in name order.
     */
    List<Property> getProperties(Class<?> cls) {
        // Computed once per class and kept for the factory's lifetime. Two threads may both
        // compute the list on first use; the later put wins with an equal list.
        List<Property> props = _properties.get(cls);
        if (props == null) {
            props = findProperties(cls);
            _properties.put(cls, props);
        }
        return props;
    }

    private List<Property> findProperties(Class<?> cls) {
        List<Class<?>> levels = new ArrayList<>();
        // Collected top-down, topmost superclass first, so inherited properties come first.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
            levels.add(0, c);

        Map<String, XMLProperty> annotations = new LinkedHashMap<>();
        for (Class<?> level : levels) {
            // Names are sorted within each level, then the levels are merged in order. A name
            // annotated again in a subclass keeps the position of its first appearance, because
            // LinkedHashMap keeps insertion order on re-put, but uses the subclass's annotation.
            // With Base(b) and Sub(a, b) the order is b, a.
            Map<String, XMLProperty> found = new TreeMap<>();
            for (Method m : level.getDeclaredMethods()) {
                XMLProperty xp = m.getAnnotation(XMLProperty.class);
                // Synthetic bridge methods are skipped, so they cannot add a duplicate annotation.
                // When the getter and the setter of one name are both annotated, the one later in
                // getDeclaredMethods wins, and that order is not specified.
                if (xp == null || m.isSynthetic())
                    continue;
                String name = propertyName(m);
                if (name != null)
                    found.put(name, xp);
            }
            annotations.putAll(found);
        }

        List<Property> props = new ArrayList<>();
        for (Map.Entry<String, XMLProperty> e : annotations.entrySet()) {
            // Methods are looked up on the concrete class, so overrides are found. A name with
            // neither a getter nor a setter there is dropped.
            Property p = new Property(cls, e.getKey(), e.getValue());
            if (p.getter != null || p.setter != null)
                props.add(p);
        }
        // Unmodifiable because the list is shared through the cache.
        return Collections.unmodifiableList(props);
    }

    private static String propertyName(Method m) {
        String n = m.getName();
        // Getters take no parameters and return a value; the is prefix is accepted for any return
        // type, not only boolean. The length checks reject a bare get, is or set.
        // Introspector.decapitalize keeps a leading run of capitals, so getName gives name and
        // getURLPath gives URLPath.
        if (m.getParameterCount() == 0 && m.getReturnType() != void.class) {
            if (n.startsWith("get") && n.length() > 3)
                return Introspector.decapitalize(n.substring(3));
            if (n.startsWith("is") && n.length() > 2)
                return Introspector.decapitalize(n.substring(2));
        } else if (m.getParameterCount() == 1 && n.startsWith("set") && n.length() > 3) {
            return Introspector.decapitalize(n.substring(3));
        }
        return null;
    }

    /**
     * One XML property of a class.
     */
    static final class Property {

        final String name;
        final SerializationMode mode;
        final String xmlName;
        final Method getter;
        final Method setter;
        final Class<?> type;
        final Type genericType;

        Property(Class<?> cls, String name, XMLProperty xp) {
            this.name = name;
            this.mode = xp.mode();
            // Recapitalising undoes decapitalize: name gives Name and URLPath stays URLPath, so
            // the lookups below find the annotated methods again.
            String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            Method g = findMethod(cls, "get" + cap);
            // The is form is tried only when there is no get method, or the get method returns
            // void.
            if (g == null || g.getReturnType() == void.class)
                g = findMethod(cls, "is" + cap);
            this.getter = g;
            Class<?> t = (g != null) ? g.getReturnType() : null;
            // When there is a getter, the setter is chosen to match the getter's return type.
            Method s = findSetter(cls, "set" + cap, t);
            this.setter = s;
            if (g != null) {
                this.type = g.getReturnType();
                this.genericType = g.getGenericReturnType();
            } else if (s != null) {
                this.type = s.getParameterTypes()[0];
                this.genericType = s.getGenericParameterTypes()[0];
            } else {
                this.type = Object.class;
                this.genericType = Object.class;
            }
            // type has to be assigned before this point, because effectiveMode reads it.
            // Attributes use the property name, as in name="...". Elements use the capitalised
            // name, as in <Description>.
            if (xp.xmlname().length() > 0)
                this.xmlName = xp.xmlname();
            else if (effectiveMode() == SerializationMode.ATTRIBUTE)
                this.xmlName = name;
            else
                this.xmlName = cap;
        }

        /**
         * The mode used: ATTRIBUTE applies to simple values only, others are ELEMENT.
         */
        SerializationMode effectiveMode() {
            // A collection or object property left at the default ATTRIBUTE is written as ELEMENT,
            // so a List property rules becomes <Rules><List>...</List></Rules>.
            if (mode == SerializationMode.ATTRIBUTE && type != null && !isSimple(type))
                return SerializationMode.ELEMENT;
            return mode;
        }

        /**
         * True when the value is held in an element named after the property.
         */
        boolean isWrapped() {
            // decodeObject routes a child element to one of these properties by its tag name,
            // before any matching by value type.
            SerializationMode m = effectiveMode();
            return m == SerializationMode.ELEMENT || m == SerializationMode.LIST
                || m == SerializationMode.REFERENCE;
        }

        boolean isCollection() {
            // A Map is not a Collection, so map properties count as single-valued.
            return Collection.class.isAssignableFrom(type);
        }

        Type itemType() {
            Type t = typeArgument(genericType, 0);
            return (t != null) ? t : Object.class;
        }

        Object get(Object obj) throws GeneralException {
            return invoke(getter, obj);
        }

        void set(Object obj, Object value) throws GeneralException {
            // Null into a primitive is skipped, leaving the constructor's value; Method.invoke
            // would otherwise throw IllegalArgumentException.
            if (value == null && type.isPrimitive())
                return;
            invoke(setter, obj, value);
        }

        private Object invoke(Method m, Object obj, Object... args) throws GeneralException {
            try {
                // A GeneralException thrown by the getter or setter itself is rethrown unchanged.
                // Other failures are wrapped with the method's class and name.
                return m.invoke(obj, args);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof GeneralException)
                    throw (GeneralException) t;
                throw new GeneralException("Error in " + m.getDeclaringClass().getName() + "."
                                           + m.getName(), t);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new GeneralException("Unable to call " + m.getDeclaringClass().getName()
                                           + "." + m.getName(), e);
            }
        }
    }

    /**
     * A no-argument method by name, public or declared anywhere in the class's hierarchy.
     */
    private static Method findMethod(Class<?> cls, String name) {
        try {
            // Public methods, inherited ones included, are tried first. Otherwise each class level
            // is searched upward and the method found is made accessible, so private and protected
            // getters work.
            return cls.getMethod(name);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException e2) {
                    // look in the superclass
                }
            }
        }
        return null;
    }

    /**
     * A one-argument setter, preferring the one whose parameter type is the getter's type.
     */
    private static Method findSetter(Class<?> cls, String name, Class<?> type) {
        Method found = null;
        // Searches one class level at a time and stops at the first level that has a candidate. An
        // exact parameter match ends the search at once. Otherwise the first parameter type the
        // getter's type is assignable to is kept, so a getter returning ArrayList pairs with a
        // setter taking List. Without a getter, the first one-argument method of that name is
        // taken.
        for (Class<?> c = cls; c != null && found == null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name) || m.getParameterCount() != 1 || m.isSynthetic())
                    continue;
                if (type == null || m.getParameterTypes()[0] == type) {
                    found = m;
                    break;
                }
                if (found == null && m.getParameterTypes()[0].isAssignableFrom(type))
                    found = m;
            }
        }
        if (found != null && !Modifier.isPublic(found.getModifiers()))
            found.setAccessible(true);
        return found;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Registry
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * The class an element name stands for, or null.
     */
    private Class<?> findClass(String elementName) {
        // Registered names are tried first. The fallback, for example element Bundle trying
        // branobex.object.Bundle, is not added to the registry, so it is repeated on every lookup.
        Class<?> cls = getRegistry().get(elementName);
        if (cls == null) {
            // a class of the object model that the scan could not see
            try {
                Class<?> c = Class.forName(MODEL_PACKAGE + "." + elementName);
                // The class must still be annotated or extend AbstractXmlObject; a plain class
                // with that name is not used.
                if (isXmlClass(c))
                    cls = c;
            } catch (ClassNotFoundException | LinkageError e) {
                log.debug("No class for element " + elementName);
            }
        }
        return cls;
    }

    private synchronized Map<String, Class<?>> getRegistry() {
        // Built on first use under the instance lock and assigned only when complete, so later
        // calls never see a half-filled map.
        if (_registry == null) {
            Map<String, Class<?>> registry = new TreeMap<>();
            for (Class<?> cls : scanClasses()) {
                String name = getElementName(cls);
                Class<?> prev = registry.get(name);
                // On a clash, a later class replaces the earlier one only when it is in
                // MODEL_PACKAGE; otherwise the first class scanned keeps the name. Every clash is
                // logged.
                if (prev != null && prev != cls) {
                    // the object model wins over same-named classes elsewhere
                    boolean model = cls.getPackage() != null
                        && MODEL_PACKAGE.equals(cls.getPackage().getName());
                    log.warn("XML element " + name + " used by both " + prev.getName()
                             + " and " + cls.getName());
                    if (!model)
                        continue;
                }
                registry.put(name, cls);
            }
            _registry = registry;
        }
        return _registry;
    }

    /**
     * The concrete XML classes in the class path roots that hold the scanned package.
     */
    private List<Class<?>> scanClasses() {
        ClassLoader loader = XMLObjectFactory.class.getClassLoader();
        Set<String> names = new LinkedHashSet<>();
        Set<String> seenRoots = new HashSet<>();
        try {
            // getResources returns every class path root, directory or jar, that has a branobex
            // entry.
            Enumeration<URL> roots = loader.getResources(SCAN_PACKAGE);
            while (roots.hasMoreElements())
                scanRoot(roots.nextElement(), names, seenRoots);
        } catch (IOException e) {
            log.error("Unable to list class path roots: " + e.getMessage(), e);
        }
        // The root that holds this class is scanned as well, as a jar or a directory depending on
        // how its location ends. seenRoots and the name set absorb any overlap with the roots
        // above.
        CodeSource cs = XMLObjectFactory.class.getProtectionDomain().getCodeSource();
        if (cs != null && cs.getLocation() != null) {
            try {
                URL loc = cs.getLocation();
                if (loc.getPath().endsWith(".jar"))
                    scanRoot(new URL("jar:" + loc + "!/" + SCAN_PACKAGE), names, seenRoots);
                else
                    scanRoot(new URL(loc, SCAN_PACKAGE), names, seenRoots);
            } catch (IOException e) {
                log.error("Unable to scan " + cs.getLocation() + ": " + e.getMessage(), e);
            }
        }

        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                // Loaded without initialisation, so the scan runs no static initialisers.
                Class<?> cls = Class.forName(name, false, loader);
                // Only classes that decodeObject could instantiate from an element name are
                // registered.
                if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())
                    || cls.isAnonymousClass() || cls.isLocalClass())
                    continue;
                // The byte scan also hits classes that merely mention an annotation type, so
                // reflection confirms each one. A class counts when it is an XML class or declares
                // an annotated method itself. Its class file must still contain a marker to be
                // tried at all.
                if (isXmlClass(cls) || hasXmlProperties(cls))
                    classes.add(cls);
            } catch (ClassNotFoundException | LinkageError e) {
                // Classes whose dependencies cannot be loaded are skipped rather than stopping the
                // scan.
                log.debug("Skipping class " + name + ": " + e);
            }
        }
        return classes;
    }

    private static boolean hasXmlProperties(Class<?> cls) {
        // Only declared methods count, not inherited ones.
        for (Method m : cls.getDeclaredMethods()) {
            if (m.isAnnotationPresent(XMLProperty.class))
                return true;
        }
        return false;
    }

    /**
     * Add the names of the annotated classes found under one root URL of the package.
     */
    private void scanRoot(URL url, Set<String> names, Set<String> seenRoots) throws IOException {
        // Each root URL string is scanned once per scanClasses call.
        if (!seenRoots.add(url.toString()))
            return;
        if ("file".equals(url.getProtocol())) {
            Path dir;
            try {
                // A URL that is not a valid URI falls back to its raw path.
                dir = Paths.get(url.toURI());
            } catch (Exception e) {
                dir = new File(url.getPath()).toPath();
            }
            if (!Files.isDirectory(dir))
                return;
            // Names are taken relative to the package directory's parent, so
            // branobex/object/Foo.class maps to branobex.object.Foo. Nested classes keep their $
            // binary names, which Class.forName accepts.
            Path base = dir.getParent();
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
                    if (rel.endsWith(".class") && hasMarker(Files.readAllBytes(f)))
                        names.add(classNameOf(rel));
                }
            }
        } else if ("jar".equals(url.getProtocol())) {
            URLConnection con = url.openConnection();
            if (!(con instanceof JarURLConnection))
                return;
            JarURLConnection jcon = (JarURLConnection) con;
            // Without caches, getJarFile returns a JarFile of its own, so closing it here cannot
            // close one shared with other users of the URL.
            jcon.setUseCaches(false);
            try (JarFile jar = jcon.getJarFile()) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String n = entry.getName();
                    // Every class file under the package prefix is read, at any depth.
                    if (n.startsWith(SCAN_PACKAGE + "/") && n.endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            if (hasMarker(readAll(in)))
                                names.add(classNameOf(n));
                        }
                    }
                }
            }
        }
    }

    private static String classNameOf(String path) {
        // Strips .class and turns slashes into dots: branobex/a/B.class gives branobex.a.B.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Reads until the end of the stream, which read reports as -1.
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static boolean hasMarker(byte[] bytes) {
        // A plain byte search for either annotation's class-file descriptor, such as
        // Lbranobex/tools/xml/XMLClass;. A class file that uses the annotation carries this
        // descriptor in its constant pool. An array shorter than the marker never matches.
        for (byte[] marker : ANNOTATION_MARKERS) {
            outer:
            for (int i = 0; i <= bytes.length - marker.length; i++) {
                for (int j = 0; j < marker.length; j++) {
                    if (bytes[i + j] != marker[j])
                        continue outer;
                }
                return true;
            }
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // DTD
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * The DTD of the XML this factory reads and writes: an ELEMENT and ATTLIST declaration
     * for every registered class, for the wrapper elements of their properties and for the
     * value elements.
     */
    public String getDTD() {
        // A TreeMap keeps the declarations sorted by element name, so the output is stable.
        Map<String, ElementDecl> decls = new TreeMap<>();

        // The built-in value elements are declared first. Registered classes can add to them
        // through the same merging decl.
        for (String s : SIMPLE_ELEMENTS)
            decl(decls, s).text = true;
        // Map holds entry elements. Each entry needs key, may have value, and may hold value
        // elements whose content is ANY.
        decl(decls, EL_MAP).children.add(EL_ENTRY);
        ElementDecl entry = decl(decls, EL_ENTRY);
        entry.children.add(EL_VALUE);
        entry.attributes.put(ATT_KEY, "#REQUIRED");
        entry.attributes.put(ATT_VALUE, "#IMPLIED");
        decl(decls, EL_VALUE).any = true;
        decl(decls, EL_LIST).any = true;
        decl(decls, EL_SET).any = true;
        decl(decls, EL_ATTRIBUTES).children.add(EL_MAP);
        decl(decls, EL_ENUM).text = true;
        decl(decls, EL_ENUM).attributes.put(ATT_CLASS, "#REQUIRED");
        ElementDecl ref = decl(decls, EL_REFERENCE);
        ref.attributes.put(ATT_CLASS, "#REQUIRED");
        ref.attributes.put(ATT_ID, "#IMPLIED");
        ref.attributes.put(ATT_NAME, "#IMPLIED");

        // Reading the registry runs the class path scan if it has not run yet.
        Collection<Class<?>> classes = getRegistry().values();
        for (Class<?> cls : classes) {
            ElementDecl d = decl(decls, getElementName(cls));
            try {
                for (Property p : getProperties(cls)) {
                    switch (p.effectiveMode()) {
                    case ATTRIBUTE:
                        // Every attribute is optional, matching writes that omit nulls and false
                        // primitive booleans.
                        d.attributes.put(p.xmlName, "#IMPLIED");
                        break;
                    case ELEMENT:
                    case LIST:
                    case REFERENCE:
                        d.children.add(p.xmlName);
                        // The wrapper element gets its own declaration: text for a simple ELEMENT,
                        // Reference children for REFERENCE, and ANY otherwise. When two classes
                        // use one wrapper name differently, the merged declaration, such as text
                        // plus Reference, becomes ANY.
                        ElementDecl w = decl(decls, p.xmlName);
                        if (p.effectiveMode() == SerializationMode.ELEMENT && isSimple(p.type))
                            w.text = true;
                        else if (p.effectiveMode() == SerializationMode.REFERENCE)
                            w.children.add(EL_REFERENCE);
                        else
                            w.any = true;
                        break;
                    case INLINE:
                        // Inline content adds the possible value elements straight to the owner's
                        // children, mirroring the INLINE branch of encodeObject.
                        if (Map.class.isAssignableFrom(p.type)) {
                            d.children.add(EL_MAP);
                            break;
                        }
                        if (p.isCollection()) {
                            d.children.addAll(valueElements(rawClass(p.itemType()), classes));
                            break;
                        }
                        d.children.addAll(valueElements(p.type, classes));
                        break;
                    case INLINE_LIST_UNQUALIFIED:
                        d.children.addAll(valueElements(rawClass(p.itemType()), classes));
                        break;
                    case UNQUALIFIED:
                    default:
                        d.children.addAll(valueElements(p.type, classes));
                        break;
                    }
                }
            } catch (LinkageError e) {
                log.warn("Class " + cls.getName() + " left out of the DTD: " + e);
            }
        }

        StringBuilder b = new StringBuilder();
        b.append("<!-- DTD of the XML objects; generated from the XMLClass and XMLProperty annotations -->\n");
        for (Map.Entry<String, ElementDecl> e : decls.entrySet()) {
            String name = e.getKey();
            ElementDecl d = e.getValue();
            // A class Foo with children {Description, Rule} and an attribute name gives <!ELEMENT
            // Foo (Description|Rule)*>. An ATTLIST follows, with one name CDATA #IMPLIED line per
            // attribute.
            b.append("\n<!ELEMENT ").append(name).append(' ').append(d.contentModel()).append(">\n");
            if (!d.attributes.isEmpty()) {
                b.append("<!ATTLIST ").append(name);
                for (Map.Entry<String, String> a : d.attributes.entrySet())
                    b.append("\n    ").append(a.getKey()).append(" CDATA ").append(a.getValue());
                b.append(">\n");
            }
        }
        return b.toString();
    }

    /**
     * The elements a value of the given type can be written as.
     */
    private Set<String> valueElements(Class<?> type, Collection<Class<?>> classes) {
        Set<String> names = new LinkedHashSet<>();
        // Attributes is tested before Map, as in encodeValue.
        if (Attributes.class.isAssignableFrom(type)) {
            names.add(EL_ATTRIBUTES);
        } else if (Map.class.isAssignableFrom(type)) {
            names.add(EL_MAP);
        } else if (Collection.class.isAssignableFrom(type)) {
            names.add(Set.class.isAssignableFrom(type) ? EL_SET : EL_LIST);
        } else if (type == String.class || type.isEnum() || type == Character.class) {
            names.add(EL_STRING);
            if (type.isEnum())
                names.add(EL_ENUM);
        } else if (isSimple(type)) {
            // Other simple types use the simple name of the boxed class, so int gives Integer.
            names.add(type == Date.class ? EL_DATE : boxed(type).getSimpleName());
        } else {
            // Object types allow every registered class that is assignable to them. A property
            // declared as Object also allows every built-in value element.
            for (Class<?> c : classes) {
                if (type.isAssignableFrom(c))
                    names.add(getElementName(c));
            }
            if (type == Object.class) {
                names.add(EL_MAP);
                names.add(EL_ATTRIBUTES);
                names.add(EL_LIST);
                names.add(EL_SET);
                names.add(EL_ENUM);
                Collections.addAll(names, SIMPLE_ELEMENTS);
            }
        }
        return names;
    }

    private static Class<?> boxed(Class<?> c) {
        // Maps primitives to their wrappers so that isInstance tests work on decoded values, which
        // are always boxed; int gives Integer.
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == char.class) return Character.class;
        return c;
    }

    private static ElementDecl decl(Map<String, ElementDecl> decls, String name) {
        // Returns the existing declaration when there is one, so declarations with the same name
        // merge.
        return decls.computeIfAbsent(name, k -> new ElementDecl());
    }

    /**
     * What an element may hold; declarations of the same name are merged.
     */
    private static final class ElementDecl {
        /**
         * text allows character data and any allows anything; children and attributes are kept
         * sorted for stable output.
         */
        boolean text;
        boolean any;
        final Set<String> children = new TreeSet<>();
        final Map<String, String> attributes = new TreeMap<>();

        String contentModel() {
            // Text together with children is declared as ANY rather than as mixed content. Text
            // alone gives (#PCDATA) and nothing gives EMPTY. Otherwise a repeatable choice such as
            // (Description|Rule)* allows any order, repeats and no children at all.
            if (any || (text && !children.isEmpty()))
                return "ANY";
            if (text)
                return "(#PCDATA)";
            if (children.isEmpty())
                return "EMPTY";
            return "(" + String.join("|", children) + ")*";
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Writing elements
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * An element being written.
     */
    private static final class XmlNode {
        final String name;
        /**
         * Insertion-ordered, so attributes appear in the order they were added, such as class, id,
         * name on a Reference.
         */
        final Map<String, String> attributes = new LinkedHashMap<>();
        final List<XmlNode> children = new ArrayList<>();
        String text;

        XmlNode(String name) {
            this.name = name;
        }

        XmlNode attr(String n, String v) {
            attributes.put(n, v);
            return this;
        }

        XmlNode add(XmlNode child) {
            children.add(child);
            return this;
        }

        XmlNode text(String t) {
            text = t;
            return this;
        }

        /**
         * Indents two spaces per depth. Text is written on the same line as its tags, so no
         * indentation enters a String value, which decodeValue does not trim. An element with text
         * never renders its children.
         */
        void render(StringBuilder b, int depth) {
            for (int i = 0; i < depth; i++)
                b.append("  ");
            b.append('<').append(name);
            for (Map.Entry<String, String> a : attributes.entrySet()) {
                b.append(' ').append(a.getKey()).append("=\"");
                escape(b, a.getValue(), true);
                b.append('"');
            }
            if (text != null) {
                b.append('>');
                escape(b, text, false);
                b.append("</").append(name).append(">\n");
            } else if (children.isEmpty()) {
                // An element with neither text nor children is self-closed, so an empty Map gives
                // <Map/>.
                b.append("/>\n");
            } else {
                b.append(">\n");
                for (XmlNode c : children)
                    c.render(b, depth + 1);
                for (int i = 0; i < depth; i++)
                    b.append("  ");
                b.append("</").append(name).append(">\n");
            }
        }

        private static void escape(StringBuilder b, String s, boolean attribute) {
            // Ampersand, less-than and greater-than are always escaped, and quotes only inside
            // attributes. Inside attributes, newlines and tabs become character references,
            // because XML attribute normalisation would otherwise turn them into spaces. Carriage
            // returns are always referenced, because XML line-end handling would otherwise turn
            // them into newlines.
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"':
                    b.append(attribute ? "&quot;" : "\"");
                    break;
                case '\n':
                    b.append(attribute ? "&#10;" : "\n");
                    break;
                case '\r': b.append("&#13;"); break;
                case '\t':
                    b.append(attribute ? "&#9;" : "\t");
                    break;
                default:
                    b.append(c);
                }
            }
        }
    }
}
