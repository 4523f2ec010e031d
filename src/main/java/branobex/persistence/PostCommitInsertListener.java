package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.event.spi.PostCommitInsertEventListener;
import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.persister.entity.EntityPersister;

import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;

/**
 * 
 * PostCommitInsertListener is a custom implementation of the
 * Hibernate PostCommitInsertEventListener.
 * 
 * This implementation will be executed when an insert
 * has been committed to the database.  It hands a notification
 * to the Hibernate listener service for every consumer that
 * includes the inserted object's class.
 *
 */
public class PostCommitInsertListener implements PostCommitInsertEventListener {

    private static final Log log = LogFactory.getLog(PostCommitInsertListener.class);

    /**
     * @see PostCommitInsertEventListener#onPostInsertCommitFailed(PostInsertEvent)
     */
    public void onPostInsertCommitFailed(PostInsertEvent postInsertEvent) {
        //Do nothing
    }

    /**
     * @see PostCommitInsertEventListener#onPostInsert(PostInsertEvent)
     */
    public void onPostInsert(PostInsertEvent postInsertEvent) {

        // Unlike deletes, the full entity is placed in each notification rather than a copy
        // holding only name and id.
        final BranoBexObject spo = (BranoBexObject) postInsertEvent.getEntity();

        // One notification is queued per consumer whose filter takes this class for inserts; with
        // no consumers, nothing is queued.
        for (String consumer : HibernateListenerUtils.getConsumers()) {

            if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_INSERT, spo.getClass(), consumer)) {

                log.debug("Insert detected for consumer: " + consumer  + " class: " + spo.getClass() + " subtype: " + HibernateListenerUtils.getObjectSubtype(spo));
                PostCommitNotificationObject changeNotification = getNotificationObject(postInsertEvent, spo, consumer);
                HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().add(changeNotification);
            }

        }

    }

    /**
     * Gets a PostCommitNotificationObject object using the given PostInsertEvent and BranoBexObject
     * @param postInsertEvent The Hibernate PostInsertEvent object.
     * @param spo The BranoBexObject to place in the notification object.
     * @param consumer The notification consumer.
     * @return A PostCommitNotificationObject for the given arguments.
     */
    private PostCommitNotificationObject getNotificationObject(PostInsertEvent postInsertEvent, BranoBexObject spo, String consumer) {

        // The serialize flag is looked up per consumer, so consumers of the same insert may differ
        // in whether the object is serialized.
        boolean serialize = HibernateListenerUtils.isSerializeObjects(consumer);

        String subtype = HibernateListenerUtils.getObjectSubtype(spo);
        return new PostCommitNotificationObject(spo, PostCommitNotificationObject.Type.TYPE_INSERT, consumer, subtype, serialize);
    }

    /**
     * @see PostCommitInsertEventListener#requiresPostCommitHanding(EntityPersister)
     */
    public boolean requiresPostCommitHanding(EntityPersister entityPersister) {
        for (String consumer : HibernateListenerUtils.getConsumers()) {
            // Hibernate asks this per entity type; false means insert commits of that type never
            // reach onPostInsert. One matching consumer is enough.
            if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_INSERT, entityPersister.getMappedClass(), consumer)) {
                return true;
            }
        }
        return false;
    }

}
