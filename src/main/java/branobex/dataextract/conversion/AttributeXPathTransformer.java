/*
 * Evaluates a configured XPath expression against the XML form of an Attributes property and
 * returns the result as a string. The constructor reads the expression from the argument map,
 * rejects it when missing, and builds a single non-validating DocumentBuilder with DTD loading and
 * external entities turned off. Each transformProperty call serializes the Attributes through
 * XMLObjectFactory, parses those bytes with that shared builder, and evaluates the expression on
 * the resulting document. Input that is not an Attributes object, and parse or XPath failures,
 * surface as GeneralException.
 */
package branobex.dataextract.conversion;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import branobex.object.Attributes;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Executes an XPath expression against the specified Attributes object. The
 * string result of the XPath expression is returned.
 *
 */
public class AttributeXPathTransformer implements ExtractedPropertyTransformer {
    /**
     * The argument name to specify the XPath expression, required.
     */
    public static final String ARG_EXPRESSION = "expression";

    /**
     * The XPath expression.
     */
    private final String expression;

    /**
     * Used to parse the XML form of the Attributes into a DOM for evaluation.
     */
    private final DocumentBuilder builder;

    //----------------------------------------------------------------------
    //
    // Constructor
    //
    //----------------------------------------------------------------------

    /**
     * Constructor for {@link AttributeXPathTransformer}.
     *
     * @param argMap
     *            {@link Map} containing the argument configuration for the {@link AttributeXPathTransformer}.
     * @throws GeneralException
     */
    public AttributeXPathTransformer(final Map<String, Object> argMap) throws GeneralException {
        // The cast means a non-String value under this key fails with ClassCastException rather
        // than GeneralException.
        this.expression = (String)argMap.get(ARG_EXPRESSION);

        // Rejecting a null or empty expression here means transformProperty never has to handle a
        // missing expression.
        if (Util.isNullOrEmpty(expression)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_EXPRESSION + "'");
        }

        DocumentBuilder builder = null;

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            dbf.setValidating(false);

            dbf.setNamespaceAware(true);
            dbf.setFeature("http://xml.org/sax/features/namespaces", false);
            dbf.setFeature("http://xml.org/sax/features/validation", false);
            // With DTD grammar and external DTD loading off, a DOCTYPE in the serialized XML is
            // not fetched or used for validation.
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            // The builder is created once here and reused by every transformProperty call.
            builder = dbf.newDocumentBuilder();

        } catch (final ParserConfigurationException e) {
            throw new GeneralException(e);
        }

        this.builder = builder;
    }

    //----------------------------------------------------------------------
    //
    // Methods
    //
    //----------------------------------------------------------------------

    @Override
    public Object transformProperty(final TransformationContext transformationContext,
                                    final Object property) throws GeneralException {
        String attributeString = null;

        // Null also falls to the else branch, because instanceof is false for null.
        if (property instanceof Attributes) {
            try {                
                final XMLObjectFactory xof = XMLObjectFactory.getInstance();
                attributeString = xof.toXml(property);
                
                XPath xp = XPathFactory.newInstance().newXPath();
                Document document = builder.parse(new ByteArrayInputStream(attributeString.getBytes()));
                // This evaluate overload returns the XPath string value, so an expression that
                // matches no node yields an empty string rather than null.
                String result = xp.evaluate(expression, document);

                return result;
            } catch (final XPathExpressionException | SAXException | IOException e) {
                throw new GeneralException(e);
            }
         } else {
            throw new GeneralException("property is not an Attributes object");
        }
    }
}
