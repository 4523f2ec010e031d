/*
 * Stores a finished certification as that certification's id plus its XML text, so the live
 * objects can be removed while the review can still be shown or restored. The XML is an opaque
 * string here; nothing in this class parses or checks it.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A certification taken out of the live tables once it is finished: the id of
 * the certification it was and its XML, so that it can be shown or restored.
 */
@XMLClass
public class CertificationArchive extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _certificationId;
    String _archive;

    public CertificationArchive() {
    }

    @Override
    public boolean isNameUnique() {
        // Name uniqueness is switched off, so several archives may carry the same name.
        return false;
    }

    /**
     * Id of the archived certification.
     */
    @XMLProperty
    public String getCertificationId() {
        return _certificationId;
    }

    public void setCertificationId(String s) {
        _certificationId = s;
    }

    /**
     * The XML of the archived certification.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getArchive() {
        return _archive;
    }

    public void setArchive(String xml) {
        _archive = xml;
    }
}
