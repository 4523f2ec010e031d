package branobex.web.system;

import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;

/**
 * Bean used when editing the ObjectConfig:Link object.
 *
 */
public class LinkObjectConfigBean extends ObjectConfigBean {

    /**
     * Default constructor which just uses the superclass.
     */
    public LinkObjectConfigBean() throws GeneralException {
        super();
        setObjectName("Link");
    }

    @Override
    public ObjectConfig createObject() {
        ObjectConfig oc = new ObjectConfig();
        // Must match the name given to setObjectName in the constructor, so both refer to the Link
        // config.
        oc.setName("Link");
        return oc;
    }
    
}
