/*
 * Adds no fields or methods of its own; everything a right holds is inherited from BranoBexObject.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A single named permission (for example "ViewIdentity") that capabilities
 * grant. The name is the right; the description says what it allows.
 */
@XMLClass
public class SPRight extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    public SPRight() {
    }
}
