/*
 * Holds four optional strings that locate an account: the application by both id and name, an
 * instance and the native identity. Each is a plain XML property with no checking or derivation,
 * so every value stays null until set and nothing here chooses between the application id and the
 * name.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The account a role assignment or detection applies to.
 */
@XMLClass
public class RoleTarget extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _applicationId;
    String _applicationName;
    String _instance;
    String _nativeIdentity;

    public RoleTarget() {
    }

    @XMLProperty
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String s) {
        _applicationId = s;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String s) {
        _applicationName = s;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String s) {
        _instance = s;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String s) {
        _nativeIdentity = s;
    }
}
