package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.event.spi.PostCommitDeleteEventListener;
import org.hibernate.event.spi.PostDeleteEvent;
import org.hibernate.persister.entity.EntityPersister;

import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;

/**
 * 
 * PostCommitDeleteListener is a custom implementation of the
 * Hibernate PostCommitDeleteEventListener.
 * 
 * This implementation will be executed when a delete
 * has been committed to the database.  It hands a notification
 * to the Hibernate listener service for every consumer that
 * includes the deleted object's class.
 *
 */
public class PostCommitDeleteListener implements PostCommitDeleteEventListener  {

    private static final Log log = LogFactory.getLog(PostCommitDeleteListener.class);

    /**
     * @see PostCommitDeleteEventListener#onPostDeleteCommitFailed(PostDeleteEvent)
     */
    public void onPostDeleteCommitFailed(PostDeleteEvent postDeleteEvent) {
        //Do nothing
    }

    /**
     * @see PostCommitDeleteEventListener#onPostDelete(PostDeleteEvent)
     */
    public void onPostDelete(PostDeleteEvent postDeleteEvent) {

        final BranoBexObject spo = (BranoBexObject) postDeleteEvent.getEntity();

        // Only the name and id of the deleted object are carried in the notification
        BranoBexObject slimObject = null;
        try {
            // The fresh instance of the same class gets only the name and id, so consumers never
            // see the rest of the deleted entity's state. Class.newInstance needs an accessible
            // no-argument constructor; on any failure this logs and returns, and no consumer is
            // told of this delete.
            slimObject = spo.getClass().newInstance();
        } catch (Exception e) {
            log.error("Error creating " + spo.getClass() + " object. " + e.getMessage() + "\n" + e.getStackTrace());
            return;
        }

        slimObject.setName(spo.getName());
        slimObject.setId(spo.getId());
        // One notification is queued per consumer whose filter takes this class for deletes; with
        // no consumers, nothing is queued.
        for (String consumer : HibernateListenerUtils.getConsumers()) {

            if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_DELETE, spo.getClass(), consumer)) {

                log.debug("Delete detected for consumer: " + consumer  + " class: " + spo.getClass() + " subtype: " + HibernateListenerUtils.getObjectSubtype(spo));
                PostCommitNotificationObject changeNotification = getNotificationObject(postDeleteEvent, slimObject, consumer);
                HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().add(changeNotification);
            }
        }
    }

    /**
     * Gets a PostCommitNotificationObject object using the given PostDeleteEvent and BranoBexObject
     * @param postDeleteEvent The hibernate PostDeleteEvent object.
     * @param spo The BranoBexObject to place in the notification object.
     * @param consumer The notification consumer.
     * @return A PostCommitNotificationObject for the given arguments.
     */
    private PostCommitNotificationObject getNotificationObject(PostDeleteEvent postDeleteEvent, BranoBexObject spo, String consumer) {

        boolean serialize = HibernateListenerUtils.isSerializeObjects(consumer);

        // The subtype is read from the full deleted entity, not the slim copy, which carries only
        // name and id.
        String subtype = HibernateListenerUtils.getObjectSubtype((BranoBexObject) postDeleteEvent.getEntity());
        return new PostCommitNotificationObject(spo, PostCommitNotificationObject.Type.TYPE_DELETE, consumer, subtype, serialize);
    }

    /**
     * @see PostCommitDeleteEventListener#requiresPostCommitHanding(EntityPersister)
     */
    public boolean requiresPostCommitHanding(EntityPersister entityPersister) {
        for (String consumer : HibernateListenerUtils.getConsumers()) {
            // Hibernate asks this per entity type; false means delete commits of that type never
            // reach onPostDelete. One matching consumer is enough.
            if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_DELETE, entityPersister.getMappedClass(), consumer)) {
                return true;
            }
        }
        return false;
    }
}
