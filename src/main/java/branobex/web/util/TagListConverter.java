/*
 * Adapts the shared list converter to Tag objects: it sets the inherited allowTransientObjects
 * flag to true and builds a new Tag from a name when the base asks for one.
 */
package branobex.web.util;

import branobex.object.BranoBexObject;
import branobex.object.Tag;
import branobex.tools.GeneralException;

public class TagListConverter extends BaseObjectListConverter<Tag> {

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ///////////////////////////////////////////////////////////////////////////
    
    public TagListConverter() {
        // Call superclass constructor.
        super(Tag.class);
        
        // Assigned after super(...) returns, so it replaces any value the base constructor gave
        // this inherited flag.
        this.allowTransientObjects = true;
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // BaseObjectListConverter methods
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected BranoBexObject createObject(String name) throws GeneralException {
        // Builds a new Tag straight from the name; this method does not look up an existing tag.
        return new Tag(name);
    }

}
