/*
 * Checks the XML form of the object model: an object written by toXml and parsed back must equal
 * the original, including a reference, a nested list and an attribute map. Holder is marked
 * XMLClass and gives each property a different SerializationMode, so one sample covers all of
 * them. Other tests fix the shape of the written XML and check validation through
 * XMLObjectFactory. They also check the errors for an invalid document and an unknown element.
 * sample builds a fresh tree on each call, so two calls give independent copies to compare.
 */
package branobex.tools.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import branobex.object.Attributes;
import branobex.object.BranoBexObject;
import branobex.object.Category;
import branobex.object.CloudAccessScope;
import branobex.object.Propagator;
import branobex.object.SimpleXMLReferenceResolver;
import branobex.tools.GeneralException;

public class XmlRoundTripTest {

    /**
     * An object holding what no single object class of the model holds together: a
     * reference, a list of nested objects and an attribute map.
     */
    @XMLClass
    public static class Holder extends BranoBexObject {
        private CloudAccessScope _scope;
        private List<Category> _categories;
        private Attributes<String, Object> _attributes;

        /**
         * REFERENCE mode writes the scope as a Reference element with class, id and name, as
         * modesShapeTheXml expects.
         */
        @XMLProperty(mode = SerializationMode.REFERENCE)
        public CloudAccessScope getScope() { return _scope; }
        public void setScope(CloudAccessScope s) { _scope = s; }

        /**
         * LIST mode wraps the categories in a Categories element with one Category element per
         * item.
         */
        @XMLProperty(mode = SerializationMode.LIST)
        public List<Category> getCategories() { return _categories; }
        public void setCategories(List<Category> c) { _categories = c; }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getAttributes() { return _attributes; }
        public void setAttributes(Attributes<String, Object> a) { _attributes = a; }
    }

    private static Holder sample() {
        CloudAccessScope scope = new CloudAccessScope();
        scope.setId("s1");
        scope.setName("prod");

        Category cat = new Category();
        cat.setName("finance");
        cat.setTargets(new ArrayList<>(Arrays.asList("ledger", "payroll")));

        Propagator prop = new Propagator();
        prop.setClassName("branobex.api.nativeidentitychange.SomePropagator");
        Attributes<String, Object> propAtts = new Attributes<>();
        propAtts.put("enabled", Boolean.TRUE);
        prop.setAttributes(propAtts);

        Attributes<String, Object> atts = new Attributes<>();
        // Markup characters, quotes and a newline must be escaped on writing and restored on
        // reading.
        atts.put("text", "a <b> & \"c\"\nline two");
        atts.put("count", 42);
        // The map mixes a string, an integer, a date, a list and a nested object, and each must
        // come back as the same type.
        atts.put("when", new Date(1700000000000L));
        atts.put("names", new ArrayList<>(Arrays.asList("x", "y")));
        atts.put("propagator", prop);

        Holder h = new Holder();
        h.setId("h1");
        h.setName("holder");
        h.setCreated(new Date(1600000000000L));
        // The leading and trailing spaces must be written as they are, as the expected Description
        // element shows.
        h.setDescription("  described  ");
        h.setScope(scope);
        h.setCategories(new ArrayList<>(Arrays.asList(cat)));
        h.setAttributes(atts);
        return h;
    }

    @Test
    public void objectReadBackFromItsXmlEqualsTheOriginal() throws GeneralException {
        Holder h = sample();
        String xml = h.toXml();

        // The resolver turns the Reference element back into a CloudAccessScope; the name check
        // below shows it carries the written name.
        Holder copy = BranoBexObject.parseXml(new SimpleXMLReferenceResolver(), xml);

        // Ruling out the same instance makes the equality check compare two separate objects.
        assertNotSame(h, copy);
        assertEquals(h, copy);
        assertEquals("prod", copy.getScope().getName());
        assertEquals(Arrays.asList("ledger", "payroll"), copy.getCategories().get(0).getTargets());
        Propagator p = (Propagator) copy.getAttributes().get("propagator");
        assertEquals(Boolean.TRUE, p.getAttributes().get("enabled"));
        // The date must come back as a Date with the same millisecond value.
        assertEquals(new Date(1700000000000L), copy.getAttributes().get("when"));
    }

    @Test
    public void documentsWrittenByTheFactoryAreValidAgainstItsDtd() throws GeneralException {
        String xml = sample().toXml();
        // The true flag turns on validation, so the output of toXml must match the factory's DTD;
        // no resolver is passed here.
        Object copy = XMLObjectFactory.getInstance().parseXml(null, xml, true);
        // A second call to sample gives an independent, equal object to compare with.
        assertEquals(sample(), copy);
    }

    @Test
    public void modesShapeTheXml() throws GeneralException {
        String xml = sample().toXml(false);
        // The expected fragments include newlines and two-space indents, so they depend on the
        // exact layout this call writes.
        assertTrue(xml.contains("<Scope>\n    <Reference class=\"branobex.object.CloudAccessScope\" id=\"s1\" name=\"prod\"/>"), xml);
        assertTrue(xml.contains("<Categories>\n    <Category name=\"finance\">\n      <Targets>\n        <String>ledger</String>"), xml);
        assertTrue(xml.contains("<Description>  described  </Description>"), xml);
        // The created date is written as an attribute holding epoch milliseconds, 1600000000000 as
        // set in sample.
        assertTrue(xml.contains("created=\"1600000000000\""), xml);
        // INLINE puts the Map of the Propagator straight into its element
        assertTrue(xml.contains("<Propagator className=\"branobex.api.nativeidentitychange.SomePropagator\">\n"
                                + "            <Map>\n"
                                + "              <entry key=\"enabled\">"), xml);
    }

    @Test
    public void invalidDocumentIsRejectedWhenValidating() throws GeneralException {
        String xml = "<?xml version='1.0' encoding='UTF-8'?>\n"
            + "<!DOCTYPE Category PUBLIC \"branobex.dtd\" \"branobex.dtd\">\n"
            + "<Category bogus=\"1\"/>";
        // The bogus attribute is not declared in the DTD, so validation rejects the document.
        assertThrows(GeneralException.class,
                     () -> XMLObjectFactory.getInstance().parseXml(null, xml, true));
        // without validation the unknown attribute is ignored
        assertTrue(XMLObjectFactory.getInstance().parseXml(null, xml, false) instanceof Category);
    }

    @Test
    public void unknownElementIsAnError() {
        GeneralException e = assertThrows(GeneralException.class,
            () -> XMLObjectFactory.getInstance().parseXml(null, "<NoSuchThing/>", false));
        // The message must name the unknown element so the failing tag can be found.
        assertTrue(e.getMessage().contains("NoSuchThing"), e.getMessage());
    }
}
