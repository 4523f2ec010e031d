/*
 * A named object with no fields of its own: its name, set through the inherited setName, is all it
 * carries, and it never has a scope.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A free-form label that users attach to objects. A tag is known by its name alone.
 */
@XMLClass
public class Tag extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    public Tag() {
    }

    /**
     * A new, unsaved tag with the given name.
     */
    public Tag(String name) {
        setName(name);
    }

    /**
     * Tags carry no scope of their own; anyone may see and use them.
     */
    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
