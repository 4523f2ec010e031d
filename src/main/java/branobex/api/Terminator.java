/*
 * Removes one object through the shared context. For a CloudAccessGroup, CloudAccessObjectUtil
 * deletes the group's dependent rows before the group itself is removed, so the two calls must
 * stay in this order.
 */
package branobex.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BranoBexObject;
import branobex.object.CloudAccessGroup;
import branobex.object.CloudAccessObjectUtil;
import branobex.tools.GeneralException;

/**
 * Deletes stored objects through a context, together with the link rows that would
 * otherwise be left pointing at them. The caller commits.
 */
public class Terminator {

    private static final Log log = LogFactory.getLog(Terminator.class);

    private final BranoBexContext _context;

    public Terminator(BranoBexContext context) {
        _context = context;
    }

    /**
     * Delete the object. A null object, one that was looked up and not found, is
     * passed over.
     */
    public void deleteObject(BranoBexObject obj) throws GeneralException {
        if (obj == null)
            return;

        // The guard keeps the string building and the getId call out of the normal path when debug
        // logging is off.
        if (log.isDebugEnabled())
            log.debug("Deleting " + obj.getClass().getSimpleName() + " " + obj.getId());

        // Every CloudAccess3Way row of a group refers to it; they go first.
        if (obj instanceof CloudAccessGroup)
            CloudAccessObjectUtil.deleteGroupAll(_context, (CloudAccessGroup) obj);

        _context.removeObject(obj);
    }
}
