/*
 * Specializes the generic change event for Application, with one constructor each for a deletion
 * by name, a creation and an update from old to new object.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;

@XMLClass
public class ApplicationChangeEvent extends AbstractChangeEvent<Application> {

    @SuppressWarnings("unused")
    @Deprecated
    public ApplicationChangeEvent() {
        super();
    }

    //Deletes
    public ApplicationChangeEvent(String deletedObjectName) {
        super(deletedObjectName);
    }

    //Creates
    public ApplicationChangeEvent(Application newObject) {
        super(newObject);
    }

    //Updates
    public ApplicationChangeEvent(Application oldObject, Application newObject) {
        super(oldObject, newObject);
    }
    
}
