/*
 * Holds one certification record as plain bean properties: ids, names, type, two dates and a JSON
 * text. Every getter carries @XMLProperty, so each value takes part in XML serialization through
 * the XMLClass machinery, and only the JSON is written as an element.
 */
package branobex.object.accesshistory;

import java.util.Date;

import branobex.object.BranoBexObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The access-history record of one certification and its latest image.
 */
@XMLClass
public class HistoricalCertification extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _certId;
    private String _certName;
    private String _certDisplayName;
    private String _certType;
    /**
     * The finished and signed dates are independent: nothing here orders them or requires either
     * one to be set.
     */
    private Date _finished;
    private Date _signed;
    /**
     * The certification image as JSON text; the setter stores it exactly as given and does not
     * check it.
     */
    private String _json;

    @XMLProperty
    public String getCertId() {
        return _certId;
    }

    public void setCertId(String certId) {
        _certId = certId;
    }

    @XMLProperty
    public String getCertName() {
        return _certName;
    }

    public void setCertName(String certName) {
        _certName = certName;
    }

    @XMLProperty
    public String getCertDisplayName() {
        return _certDisplayName;
    }

    public void setCertDisplayName(String certDisplayName) {
        _certDisplayName = certDisplayName;
    }

    @XMLProperty
    public String getCertType() {
        return _certType;
    }

    public void setCertType(String certType) {
        _certType = certType;
    }

    @XMLProperty
    public Date getFinished() {
        return _finished;
    }

    public void setFinished(Date finished) {
        _finished = finished;
    }

    @XMLProperty
    public Date getSigned() {
        return _signed;
    }

    public void setSigned(Date signed) {
        _signed = signed;
    }

    /**
     * ELEMENT mode writes the JSON as element content rather than as an attribute value.
     */
    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getJson() {
        return _json;
    }

    public void setJson(String json) {
        _json = json;
    }

    /**
     * Both overrides return false for every instance, whatever the field values are.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
