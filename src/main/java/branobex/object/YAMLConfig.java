/*
 * Stores a YAML document as plain text with a type and an optional subtype, both written to XML
 * through the annotated getters. Nothing here parses the text, so a malformed document is only
 * found by the code that reads it. AccessHistory is the only subtype, and nothing stops a subtype
 * from being set on a Transform or a SearchMap.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A configuration written in YAML: a data extract definition, a transform definition or an
 * access-history search map. An extract may belong to a sub-system (subtype).
 */
@XMLClass
public class YAMLConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * What the YAML describes.
     */
    public enum Type {
        Extract,
        Transform,
        SearchMap
    }

    /**
     * The sub-system an extract configuration serves.
     */
    public enum SubType {
        AccessHistory
    }

    private Type _type;
    private SubType _subtype;
    private String _yamlText;

    public YAMLConfig() {
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public SubType getSubtype() {
        return _subtype;
    }

    public void setSubtype(SubType subtype) {
        _subtype = subtype;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getYamlText() {
        return _yamlText;
    }

    public void setYamlText(String yamlText) {
        _yamlText = yamlText;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
