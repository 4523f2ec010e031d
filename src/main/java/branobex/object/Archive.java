/*
 * Stores a snapshot of another object as its id plus its XML text, and is the base for concrete
 * archive kinds. The XML is written as an element rather than an attribute, which suits long
 * multi-line text.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * A saved copy of an object as it was at some time: the id of the object it was taken
 * from, and that object's XML. The name is the source object's name, so several
 * archives of one object share it.
 */
public abstract class Archive extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the archived object.
     */
    protected String _sourceId;

    /**
     * XML of the archived object.
     */
    protected String _archive;

    public Archive() {
    }

    @XMLProperty
    public String getSourceId() {
        return _sourceId;
    }

    public void setSourceId(String id) {
        _sourceId = id;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getArchive() {
        return _archive;
    }

    public void setArchive(String xml) {
        _archive = xml;
    }

    /**
     * Returns false so that several archives of one source can share its name without clashing.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }
}
