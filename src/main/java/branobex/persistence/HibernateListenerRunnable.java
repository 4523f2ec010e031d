package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.PostCommitNotificationObject;
import branobex.tools.GeneralException;

/**
  * Runnable that performs the actual database save. This performs the save
  * in a separate thread making the original thread do neither the persist nor commit.
  *
  */
public class HibernateListenerRunnable implements Runnable
{
    
    private static final Log log = LogFactory.getLog(HibernateListenerRunnable.class);
    
    PostCommitNotificationObject pcnObject;
    
    /**
     * Constructor taking in an object to persist to the database.
     * @param pcnObject - object to persist to the database.
     */
    public HibernateListenerRunnable(PostCommitNotificationObject pcnObject)
    {
        super();
        this.pcnObject = null;
        this.pcnObject = pcnObject;
    }

    /**
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
        // Take the pcnObject and work with it here.
        // Need to re-attach the object to a session and perform the persist
        // Commit the transaction
        try
        {
            if ( pcnObject != null)
            {
                // The context is looked up on the pool thread running this task, so the save and
                // commit happen there, not in the thread that queued the object.
                BranoBexContext ctx = BranoBexFactory.getCurrentContext();
                // The object was queued from another thread, so it is attached to this context's
                // session before being saved.
                ctx.attach(pcnObject);
                ctx.saveObject(pcnObject);
                ctx.commitTransaction();
            }
        }
        catch (GeneralException ge)
        {
            // Only GeneralException is caught, and the object is then left unstored with this log
            // as the sole record.
            log.error(ge);
        }
    }

    /**
     * Returns the object we are going to persist.
     * @return - PostCommitNotificationObject
     */
    public PostCommitNotificationObject getPcnObject()
    {
        return pcnObject;
    }

}
