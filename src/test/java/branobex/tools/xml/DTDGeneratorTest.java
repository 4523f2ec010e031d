/*
 * Runs DTDGenerator.main, which prints a DTD for the object classes to standard output, then
 * checks its content and uses it to validate an import file. printedDtd catches System.out in a
 * buffer and restores the original stream even if main throws, so other tests keep their console.
 * The validation test gives the captured text to a validating DOM parser through an entity
 * resolver, so the DOCTYPE's branobex.dtd resolves to it.
 */
package branobex.tools.xml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class DTDGeneratorTest {

    /** What DTDGenerator.main prints. */
    static String printedDtd() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            DTDGenerator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void mainPrintsTheDtdOfTheObjectClasses() {
        String dtd = printedDtd();
        assertTrue(dtd.contains("<!ELEMENT CloudAccessScope ("), dtd);
        // This check includes the newline and four-space indent, so it fixes the exact layout of
        // the attribute list.
        assertTrue(dtd.contains("<!ATTLIST CloudAccessScope\n    cloudType CDATA #IMPLIED"), dtd);
        assertTrue(dtd.contains("<!ELEMENT Category ("), dtd);
        assertTrue(dtd.contains("<!ELEMENT Propagator (Map)*>"), dtd);
        assertTrue(dtd.contains("<!ELEMENT Reference EMPTY>"), dtd);
    }

    /** The output starts with the DTD, and an import file (wrapper, objects, ImportAction) is valid against it. */
    @Test
    public void importFileIsValidAgainstThePrintedDtd() throws Exception {
        String dtd = printedDtd();
        // On failure only the first 200 characters are shown, enough to see how the output begins.
        assertTrue(dtd.startsWith("<!-- DTD"), dtd.substring(0, 200));

        String xml = "<?xml version='1.0'?>\n<!DOCTYPE branobex PUBLIC \"branobex.dtd\" \"branobex.dtd\">\n<branobex>\n"
            + "  <Capability name='DtdTest'/>\n  <ImportAction name='include' value='other.xml'/>\n</branobex>\n";
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setValidating(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // The resolver ignores both identifiers and returns the printed DTD for any external
        // entity.
        db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader(dtd)));
        // Validity errors arrive through error(), which does not stop the parse by itself;
        // rethrowing makes them fail the test, while warnings are ignored.
        db.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException e) { }
            public void error(SAXParseException e) throws SAXParseException { throw e; }
            public void fatalError(SAXParseException e) throws SAXParseException { throw e; }
        });
        db.parse(new InputSource(new StringReader(xml)));
    }
}
