/*
 * Sets up the ObjectConfigBean editor for the ManagedAttribute object config: the constructor
 * names the target object, and createObject builds a new ObjectConfig carrying the same name.
 */
package branobex.web.system;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;

/**
 * Bean used when editing the ObjectConfig:ManagedAttribute object.
 *
 */
public class ManagedAttributeConfigBean extends ObjectConfigBean {
    private static final Log log = LogFactory.getLog(ManagedAttributeConfigBean.class);

    /**
     * Default constructor which just uses the superclass.
     */
    public ManagedAttributeConfigBean() throws GeneralException {
        super();
        // Matches the name set in createObject, so the two strings should be changed together.
        setObjectName("ManagedAttribute");
    }

    @Override
    public ObjectConfig createObject() {
        ObjectConfig oc = new ObjectConfig();
        oc.setName("ManagedAttribute");
        return oc;
    }

}
