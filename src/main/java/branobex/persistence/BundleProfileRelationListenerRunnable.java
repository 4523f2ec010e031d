/*
 * Saves a list of BundleProfileRelationObject instances in a new BranoBexContext when run. Each
 * object is attached to that context and then saved. The finally block commits and releases the
 * context whenever one was created, so objects saved before a GeneralException are still
 * committed.
 */
package branobex.persistence;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BundleProfileRelationObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
     * Runnable to save bundle profile relation objects to the database
     */
public class BundleProfileRelationListenerRunnable implements Runnable {

    private static final Log log = LogFactory.getLog(BundleProfileRelationListenerRunnable.class);


    List<BundleProfileRelationObject> bundleProfileRelationObjects;

    public BundleProfileRelationListenerRunnable(List<BundleProfileRelationObject> bundleProfileRelationObjects) {
        this.bundleProfileRelationObjects = bundleProfileRelationObjects;

    }
    @Override
    public void run() {
        BranoBexContext context = null;
        
		try {
            // An empty list creates no context, so nothing is saved and the finally block skips
            // commit and release.
            if(!Util.isEmpty(bundleProfileRelationObjects)) {
                context = BranoBexFactory.createContext();

                for(BundleProfileRelationObject bundleProfileRelation:bundleProfileRelationObjects) {
                    context.attach(bundleProfileRelation);
                    context.saveObject(bundleProfileRelation);
                }

                
            }
        } catch (GeneralException e1) {
            // The exception is only logged, because run() cannot throw checked exceptions.
            log.error(e1);
		} finally {
			// The context is null here when the list was empty or createContext threw.
			if (context != null) {
				try {
					context.commitTransaction();
				} catch (GeneralException e) {
					log.error("Unable to commit transaction");
				}
				// Release has its own try, so a failed commit still releases the context.
				try {
					BranoBexFactory.releaseContext(context);
				} catch (GeneralException e) {
					log.error("Unable to release context");
				}
			}
		}
    }

    public List<BundleProfileRelationObject> getBundleProfileRelationObjects() {
        return bundleProfileRelationObjects;
    } 

}
