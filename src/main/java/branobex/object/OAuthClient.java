/*
 * Holds one OAuth client's registration as a plain XML-serializable object: its name, client id,
 * token key and the identity it acts as.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A client allowed to call the REST API with OAuth access tokens. Its tokens are
 * encrypted with its key and act as its proxy user.
 */
@XMLClass
public class OAuthClient extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Package-private fields with direct accessors. Nothing here checks that the client id is set
     * or unique.
     */
    String _name;
    String _clientId;
    String _key;
    String _proxyUser;

    public OAuthClient() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public String getClientId() {
        return _clientId;
    }

    public void setClientId(String id) {
        _clientId = id;
    }

    /**
     * The key the client's access tokens are encrypted with.
     */
    @XMLProperty
    public String getKey() {
        return _key;
    }

    /**
     * The key is stored as given and is serialized with the rest of the object, because getKey
     * carries XMLProperty.
     */
    public void setKey(String key) {
        _key = key;
    }

    /**
     * The identity the client acts as; an access token is accepted only for it.
     */
    @XMLProperty
    public String getProxyUser() {
        return _proxyUser;
    }

    public void setProxyUser(String user) {
        _proxyUser = user;
    }
}
