/*
 * Carries a signer's account name together with either a password or a SAML name id. Only the
 * account name and the name id are XML properties, and the password is transient, so only they
 * survive a copy in either form.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The credentials a user gives to sign a decision electronically: the account name with
 * either a password or, after a SAML re-authentication, the SAML name id. The password is
 * checked once and never written out.
 */
@XMLClass
public class ElectronicSignature extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _accountId;

    /**
     * transient keeps the password out of Java serialization, and the missing XMLProperty keeps it
     * out of XML. A signature read back from either form therefore has a null password.
     */
    private transient String _password;

    private String _samlNameId;

    public ElectronicSignature() {
    }

    /**
     * A password signature.
     */
    public ElectronicSignature(String accountId, String password) {
        // The SAML name id stays null here. A SAML signature is built with the no-argument
        // constructor and the setters.
        _accountId = accountId;
        _password = password;
    }

    /**
     * The name of the account that signs.
     */
    @XMLProperty
    public String getAccountId() {
        return _accountId;
    }

    public void setAccountId(String accountId) {
        _accountId = accountId;
    }

    /**
     * The password of a password signature; not part of the XML form.
     */
    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    /**
     * The SAML name id of a SAML signature.
     */
    @XMLProperty
    public String getSamlNameId() {
        return _samlNameId;
    }

    public void setSamlNameId(String samlNameId) {
        _samlNameId = samlNameId;
    }
}
