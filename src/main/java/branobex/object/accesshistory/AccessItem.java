/*
 * Forms the abstract base that access-history items extend, and each subclass gives its own kind
 * through getAccessType. ROLE is the only kind defined.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;

/**
 * One item of access an identity holds, as shown in its access history. Each kind of item names
 * its type.
 */
@XMLClass
public abstract class AccessItem {

    /**
     * The kinds of access item.
     */
    public enum AccessType {
        ROLE
    }

    /**
     * The kind of this item.
     */
    public abstract AccessType getAccessType();
}
