package branobex.tools.xml;

/**
 * An object that keeps the XML text it was parsed from, so that a later write can tell
 * whether anything changed.
 */
public interface PersistentXmlObject {

    /**
     * Remember the XML this object was read from.
     */
    void setOriginalXml(String xml);

    /**
     * The XML this object was read from, or null.
     */
    String getOriginalXml();
}
