package branobex.tools.xml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class DTDGeneratorTest {

    @Test
    public void mainPrintsTheDtdOfTheObjectClasses() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            DTDGenerator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String dtd = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(dtd.contains("<!ELEMENT CloudAccessScope ("), dtd);
        assertTrue(dtd.contains("<!ATTLIST CloudAccessScope\n    cloudType CDATA #IMPLIED"), dtd);
        assertTrue(dtd.contains("<!ELEMENT Category ("), dtd);
        assertTrue(dtd.contains("<!ELEMENT Propagator (Map)*>"), dtd);
        assertTrue(dtd.contains("<!ELEMENT Reference EMPTY>"), dtd);
    }
}
