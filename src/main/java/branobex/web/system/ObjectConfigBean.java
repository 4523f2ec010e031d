package branobex.web.system;

import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.web.BaseEditBean;

/**
 * The base of the beans that edit the ObjectConfig of one class of objects:
 * the config is the stored one with the bean's object name, or a new one
 * from {@link #createObject()} while none is stored.
 */
public abstract class ObjectConfigBean extends BaseEditBean<ObjectConfig> {

    private String _objectName;

    private ObjectConfig _config;

    public ObjectConfigBean() throws GeneralException {
        super();
    }

    /**
     * Set the name of the ObjectConfig edited, the simple name of the class
     * it configures.
     */
    public void setObjectName(String name) {
        _objectName = name;
        _config = null;
    }

    /**
     * A new, empty ObjectConfig with the bean's object name.
     */
    public abstract ObjectConfig createObject();

    /**
     * The stored ObjectConfig with the bean's object name, or a new one when
     * none is stored.
     */
    @Override
    public ObjectConfig getObject() throws GeneralException {
        if (_config == null) {
            if (_objectName != null)
                _config = getContext().getObjectByName(ObjectConfig.class, _objectName);
            if (_config == null)
                _config = createObject();
        }
        return _config;
    }

    @Override
    public void clearObject() {
        _config = null;
        super.clearObject();
    }
}
