/*
 * Stores one named, nullable point in time as a serializable object with no assigned scope.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A point in time kept under a unique name, such as the time up to which a data extract or
 * an access-history capture has already run. The next run reads it to know where to start
 * and moves it forward when it is done.
 */
@XMLClass
public class NamedTimestamp extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private Date _timestamp;

    public NamedTimestamp() {
    }

    /**
     * The time kept under this name; null when it has never been set.
     */
    @XMLProperty
    public Date getTimestamp() {
        return _timestamp;
    }

    /**
     * The field holds the caller's Date object itself, so later changes to that Date change what
     * this object holds.
     */
    public void setTimestamp(Date timestamp) {
        _timestamp = timestamp;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
