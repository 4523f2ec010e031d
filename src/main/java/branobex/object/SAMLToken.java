/*
 * Stores an assertion id as the inherited object id together with an expiration date, and reports
 * that it has neither a name nor a unique name.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A SAML assertion id already used to log in, kept until it expires so that the same
 * assertion cannot be replayed. The assertion id is the object's id.
 */
@XMLClass
public class SAMLToken extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Date _expiration;

    public SAMLToken() {
    }

    public SAMLToken(String id, Date expiration) {
        // The id goes through the inherited setter because the class has no id field of its own;
        // the expiration may be null.
        setId(id);
        _expiration = expiration;
    }

    @XMLProperty
    public Date getExpiration() {
        return _expiration;
    }

    public void setExpiration(Date expiration) {
        _expiration = expiration;
    }

    /**
     * Tokens have no name; they are known by their assertion id.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
