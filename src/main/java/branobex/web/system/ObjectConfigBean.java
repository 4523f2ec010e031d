/*
 * Edits one class's ObjectConfig, cached in _config. setObjectName picks the config and drops any
 * loaded copy. getObject loads the stored config by that name or builds one through createObject,
 * and the attribute actions change the list of that same cached instance. clearObject and
 * setObjectName both force the next getObject to load again, so unsaved attribute edits are lost
 * by either. saveAction saves through the base bean and keeps the user on the page.
 */
package branobex.web.system;

import java.util.ArrayList;
import java.util.List;

import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.web.BaseEditBean;

/**
 * The base of the beans that edit the ObjectConfig of one class of objects:
 * the config is the stored one with the bean's object name, or a new one
 * from {@link #createObject()} while none is stored. Its attributes are
 * added, changed and removed on the bean's copy until it is saved.
 */
public abstract class ObjectConfigBean extends BaseEditBean<ObjectConfig> {

    /**
     * When null, getObject skips the lookup and goes straight to createObject.
     */
    private String _objectName;

    /**
     * Null means not loaded yet; the attribute actions work on this instance until it is dropped.
     */
    private ObjectConfig _config;

    /**
     * The name of the attribute to add.
     */
    private String _newAttributeName;

    public ObjectConfigBean() throws GeneralException {
        super();
    }

    /**
     * Set the name of the ObjectConfig edited, the simple name of the class
     * it configures.
     */
    public void setObjectName(String name) {
        _objectName = name;
        // Dropping the copy makes the next getObject load the config under the new name.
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
            // Also reached when no stored config has the name, so the page edits a new config
            // until it is saved.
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

    /**
     * Save the config and stay on its page, which shows it as stored.
     */
    @Override
    public String saveAction() {
        // The base action's outcome is discarded; a null outcome keeps JSF on the current view.
        super.saveAction();
        return null;
    }

    public String getNewAttributeName() {
        return _newAttributeName;
    }

    public void setNewAttributeName(String name) {
        _newAttributeName = name;
    }

    /**
     * Add an attribute with the new attribute name to the edited config.
     */
    public void addAttribute() throws GeneralException {
        ObjectConfig config = getObject();
        List<ObjectAttribute> atts = config.getObjectAttributes();
        // A config without a list gets an empty one first, so the new attribute is kept on the
        // config itself.
        if (atts == null) {
            atts = new ArrayList<ObjectAttribute>();
            config.setObjectAttributes(atts);
        }
        ObjectAttribute att = new ObjectAttribute();
        // The name is not checked, so a null or duplicate name is added as given; the field is
        // then cleared for the next entry.
        att.setName(_newAttributeName);
        atts.add(att);
        _newAttributeName = null;
    }

    /**
     * Remove the attribute from the edited config.
     */
    public void removeAttribute(ObjectAttribute att) throws GeneralException {
        List<ObjectAttribute> atts = getObject().getObjectAttributes();
        if (atts != null)
            atts.removeIf(a -> a == att);
    }
}
