package branobex.web.system;

import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;

/**
 * Bean used when editing the ObjectConfig:Identity object.
 *
 */
public class IdentityObjectConfigBean extends ObjectConfigBean {

    /**
     * Default constructor which just uses the superclass.
     */
    public IdentityObjectConfigBean() throws GeneralException {
        super();
        setObjectName("Identity");
    }

    @Override
    public ObjectConfig createObject() {
        ObjectConfig oc = new ObjectConfig();
        // Must match the name given to setObjectName in the constructor, so both refer to the
        // Identity config.
        oc.setName("Identity");
        return oc;
    }

}
