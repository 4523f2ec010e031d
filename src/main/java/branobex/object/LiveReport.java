/*
 * A stored report definition with no state of its own beyond the base object, and no assigned
 * scope.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A stored report definition whose rows come from a Java data source.
 */
@XMLClass
public class LiveReport extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    public LiveReport() {
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
