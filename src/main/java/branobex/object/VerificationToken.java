/*
 * Holds a code with the time it was made and the time it expires, written to XML through the
 * annotated getters. No method here compares the expiry with the current time, so a caller must
 * make that check itself.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A one-time code sent to a user to verify an action (such as a password reset by
 * text message), with the time it was made and the time it stops being accepted.
 */
@XMLClass
public class VerificationToken extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private, so classes in this package can set them without the setters.
     * Each field is null until set.
     */
    String _textCode;
    Date _createDate;
    Date _expireDate;

    public VerificationToken() {
    }

    @XMLProperty
    public String getTextCode() {
        return _textCode;
    }

    public void setTextCode(String code) {
        _textCode = code;
    }

    @XMLProperty
    public Date getCreateDate() {
        return _createDate;
    }

    public void setCreateDate(Date date) {
        _createDate = date;
    }

    @XMLProperty
    public Date getExpireDate() {
        return _expireDate;
    }

    public void setExpireDate(Date date) {
        _expireDate = date;
    }
}
