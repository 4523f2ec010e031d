package branobex.web.system;

import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;

/**
 * Bean used when editing the ObjectConfig:Application object.
 *
 */
public class ApplicationObjectConfigBean extends ObjectConfigBean {

    /**
     * Default constructor which just uses the superclass.
     */
    public ApplicationObjectConfigBean() throws GeneralException {
        // setObjectName comes after super() so it overrides whatever object name the superclass
        // constructor left in place.
        super();
        setObjectName("Application");
    }

    @Override
    public ObjectConfig createObject() {
        ObjectConfig oc = new ObjectConfig();
        // Keep this name equal to the one passed to setObjectName in the constructor.
        oc.setName("Application");
        return oc;
    }

}
