package branobex.tools;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Wrapper to make it easier to work with DOM Elements.  Note that while DOM
 * supports namespaces, this wrapper does not rely on namespace
 * aware parsers, so we always work with the full names of elements and attributes.
 *
 */
public class XmlElement {

    Element _el;

    /**
     * A null element is allowed; every accessor then returns null, or false for booleans, instead
     * of throwing.
     */
    public XmlElement(Element e) {
        _el = e;
    }

    public void setAttribute(String name, String value) {
        if (_el != null)
            _el.setAttribute(name, value);
    }

    public Element getElement() {
        return _el;
    }

    /**
     * Returns only the first child node, which may be text or a comment; callers walk siblings
     * themselves.
     */
    public Node getChildren() {
        return (_el != null) ? _el.getFirstChild() : null;
    }

    public String getTagName() {
        return (_el != null) ? _el.getTagName() : null;
    }

    public String getLocalName() {
        
        String name = null;
        if (_el != null) {
            String tag = _el.getTagName();
            // Splits at the first colon, so "a:b:c" gives local name "b:c".
            int pos = tag.indexOf(":");
            if (pos >= 0)
                tag = tag.substring(pos + 1);
            name = tag;
        }
        return name;
    }

    public String getPrefix() {
       
        String prefix = null;
        if (_el != null) {
            String tag = _el.getTagName();
            int pos = tag.indexOf(":");
            // With no colon the prefix stays null.
            if (pos >= 0)
                prefix = tag.substring(0, pos);
        }
        return prefix;
    }

    /**
     * Look up the namespace URI from the xmlns attribute matching the
     * element's prefix, since the parser is not namespace-aware.
     */
    public String getNamespaceURI() {
        
        String uri = null;
        if (_el != null) {
            String prefix = getPrefix();
            // Only this element's own xmlns attributes are consulted; an unprefixed tag always
            // gives null.
            if (prefix != null) {
                String attname = "xmlns:" + prefix;
                uri = getAttribute(attname);
            }
        }
        return uri;
    }

    /**
     * Strip everything up to and including the first '#', e.g. for
     * type strings prefixed with http://blah/blah#.
     */
    public static String stripPrefix(String value) {
        
        String stripped = value;
        if (value != null) {
            int pos = value.indexOf("#");
            if (pos >= 0)
                stripped = value.substring(pos+1);
        }
        return stripped;
    }

    public String getAttribute(String name) {
        
        String value = null;
        if (_el != null) {
            value = _el.getAttribute(name);
            // treat empty attributes as null to simplify things
            if (value != null && value.length() == 0)
                value = null;
        }
        return value;
    }

    public boolean getBooleanAttribute(String name) {
       
        boolean value = false;
        if (_el != null) {
            // only "true" and "1" are treated as true
            String str = _el.getAttribute(name);
            // DOM returns an empty string for a missing attribute, so str is not null here; the
            // match is case-sensitive, so "TRUE" gives false.
            value = (str.equals("true") || str.equals("1"));
        }
        return value;
    }

    /**
     * Return an XmlElement for the first child that is an Element.
     */
    public XmlElement getChildElement() {
        
        XmlElement xe = null;
        if (_el != null) {
            Node child = _el.getFirstChild();
            while (child != null && xe == null) {
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    xe = new XmlElement((Element)child);
                    break;
                }
                else {
                    child = child.getNextSibling();
                }
            }
        }
        return xe;
    }

    /**
     * Return an XmlElement for the first child that is an Element
     * with the given local name.  Note that we currently do not
     * use namespaces!
     */
    public XmlElement getChildElement(String localName) {
       
        XmlElement found = null;
        XmlElement child = getChildElement();
        while (child != null && found == null) {
            if (localName.equals(child.getLocalName()))
                found = child;
            else
                child = child.getNextElement();
        }
        return found;
    }

    public List getChildElements(String localName) {
      
        List found = null;
        XmlElement child = getChildElement();
        while (child != null) {
            if (localName.equals(child.getLocalName())) {
                if (found == null)
                    found = new ArrayList();
                found.add(child);
            }
            child = child.getNextElement();
        }
        // Null, not an empty list, when nothing matches.
        return found;
    }

    /**
     * Return an XmlElement for the immediately following sibling that 
     * is an Element node.
     */
    public XmlElement getNextElement() {
        
        XmlElement xe = null;

        if (_el != null) {
            Node sib = _el.getNextSibling();
            while (sib != null && xe == null) {
                if (sib.getNodeType() == Node.ELEMENT_NODE) {
                    xe = new XmlElement((Element)sib);
                    break;
                }
                else {
                    sib = sib.getNextSibling();
                }
            }
        }
        return xe;
    }

    /**
     * Return an XmlElement for the next sibling with the given localName.
     */
    public XmlElement getNextElement(String localName) {

        XmlElement found = null;
        // getNextElement hands back a fresh wrapper, so advancing it with next() here never moves
        // this one.
        XmlElement next = getNextElement();
        while (next != null && found == null) {
            if (localName.equals(next.getLocalName()))
                found = next;
            else
                next = next.next();
        }
        return found;
    }

    /**
     * Move to the next Element in place if found.
     */
    public XmlElement next() {

        XmlElement found = null;
        if (_el != null) {
            Node sib = _el.getNextSibling();
            while (sib != null && found == null) {
                if (sib.getNodeType() == Node.ELEMENT_NODE) {
                    _el = (Element)sib;
                    found = this;
                    break;
                }
                else {
                    sib = sib.getNextSibling();
                }
            }
        }
        return found;
    }
    
    /**
     * Get the text content of this element, joining adjacent text and
     * CDATA nodes.
     */
    public String getContent() {
        
        String content = null;
        
        if (_el != null) {
            // Descends depth first and keeps whitespace-only text, so an indented element yields
            // the whitespace before its first child, and text inside a child counts when the
            // element has none of its own.
            Text t = findText(_el, false);
            if (t != null) {
                StringBuffer b = new StringBuffer();
                while (t != null) {
                    b.append(t.getData());
                    Node n = t.getNextSibling();
                    // Cleared first so the loop stops at the first sibling that is neither text
                    // nor CDATA; later text runs are not joined.
                    t = null;
                    if (n != null) {
                        int type = n.getNodeType();
                        if ((Node.TEXT_NODE == type) || (Node.CDATA_SECTION_NODE == type)) {
                            t = (Text)n;
                        }
                    }
                }
                
                content = b.toString();
            }
        }

        return content;
    }
    
    /**
     * Find the first Text node below the given node.  
     * 
     * @param node          The Node from which to search.
     * @param ignoreWhitespace  True to ignore text nodes that only contain 
     *                          whitespace.
     */
    private Text findText(Node node, boolean ignoreWhitespace) {

        Text found = null;
        
        if (node != null) {
            int type = node.getNodeType();
            if ((Node.TEXT_NODE == type) || (Node.CDATA_SECTION_NODE == type)) {
                found = (Text) node;
                
                if (ignoreWhitespace) {
                    String text = found.getData();
                    boolean ignore = true;
                    
                    for (int i = 0; ignore && (i<text.length()); i++)
                        ignore = Character.isWhitespace(text.charAt(i));
                    
                    // A whitespace-only node is skipped; it has no children, so the search moves
                    // on to later siblings through the caller's loop.
                    if (ignore)
                        found = null;
                }
            }
            
            // Also reached for element nodes, making the search depth first in document order.
            if (found == null) {
                Node child = node.getFirstChild();
                while ((child != null) && (found == null)) {
                    found = findText(child, ignoreWhitespace);
                    child = child.getNextSibling();
                }
            }
        }
        
        return found;
    }

}
