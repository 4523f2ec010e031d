package branobex.persistence;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.event.spi.PostCommitUpdateEventListener;
import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.tuple.entity.EntityMetamodel;

import branobex.object.PostCommitNotificationObject;
import branobex.object.BranoBexObject;

/**
 * Listener that is called by Hibernate after an update of an object has been
 * committed. For every consumer interested in the updated class it queues a
 * post commit notification with the Hibernate listener service.
 */
public class PostCommitUpdateListener implements PostCommitUpdateEventListener {

    //////////////////////////////////////////////////////////////
    //
    // STATIC VARS
    //
    //////////////////////////////////////////////////////////////

    /**
     * Logger.
     */
    private static final Log log = LogFactory.getLog(PostCommitUpdateListener.class);


    //////////////////////////////////////////////////////////////
    //
    // PostCommitUpdateEventListener INTERFACE
    //
    //////////////////////////////////////////////////////////////

    // Interface method intentionally left empty.
    @Override
    public void onPostUpdateCommitFailed(PostUpdateEvent postUpdateEvent) {
    }


    /**
     * See interface docs for signature and basic purpose.
     *
     * @param postUpdateEvent -- Hibernate update event containing old and new
     *                        object values.
     */
    @Override
    public void onPostUpdate(PostUpdateEvent postUpdateEvent) {
        // The entity is cast without a check, so any entity routed here that is not a
        // BranoBexObject throws ClassCastException.
        BranoBexObject spo = (BranoBexObject) postUpdateEvent.getEntity();
        List<String> consumers = HibernateListenerUtils.getConsumers();
        // Each interested consumer gets its own notification, so one commit can queue several
        // notifications for the same object.
        for (String consumerName : consumers) {
            if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_UPDATE, spo.getClass(), consumerName)) {
                logDirtyProperties(postUpdateEvent, spo, consumerName);
                log.debug("Update detected for consumer: " + consumerName + " class: " + spo.getClass() + " subtype: " + HibernateListenerUtils.getObjectSubtype(spo));
                PostCommitNotificationObject changeNotification = getNotificationObject(postUpdateEvent, spo, consumerName);
                // Null means either no included property changed or the consumer skips updates
                // that have no old state.
                if (changeNotification == null ) {
                    log.debug("Update was ignored because no interesting fields changed for consumer: " + consumerName + " class: " + spo.getClass());
                } else {
                    HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService().add(changeNotification);
                }
            }
        }
    }

    /**
     *
     * @param postUpdateEvent The PostUpdateEvent
     * @param spo For this SPO
     * @param consumer The consumer the notification is built for
     * @return A new PostCommitNotificationObject if an interesting property has been changed
     * for an interesting spo type and for the given consumer, otherwise null.
     */
    private PostCommitNotificationObject getNotificationObject(PostUpdateEvent postUpdateEvent, BranoBexObject spo, String consumer) {
        boolean serialize = HibernateListenerUtils.isSerializeObjects(consumer);
        String subtype = HibernateListenerUtils.getObjectSubtype(spo);
        PostCommitNotificationObject changeNotification = new PostCommitNotificationObject(spo, PostCommitNotificationObject.Type.TYPE_UPDATE, consumer,
                subtype,serialize);
        // Without old state there is nothing to diff, so the consumer's skip setting below decides
        // instead.
        if (postUpdateEvent.getOldState() != null) {
            EntityPersister entityPersister = postUpdateEvent.getPersister();
            EntityMetamodel metaModel = entityPersister.getEntityMetamodel();
            int[] dirtyProperties = postUpdateEvent.getDirtyProperties();
            // With old state but no dirty indexes, the changed fields are unknown, so the update
            // is reported rather than dropped.
            if (dirtyProperties != null && dirtyProperties.length > 0) {
                for (int propIndex : dirtyProperties) {
                    // Dirty indexes are positions in the metamodel's property name array, and the
                    // event state arrays use the same positions.
                    String propName = metaModel.getPropertyNames()[propIndex];
                    if (HibernateListenerUtils.includeAttributeForType(PostCommitNotificationObject.Type.TYPE_UPDATE, spo.getClass(), propName, consumer)) {
                        // The first included property is enough to notify; the remaining dirty
                        // properties are not examined.
                        return changeNotification;
                    }
                }
            } else {
                return changeNotification;
            }
        } else {
            if (HibernateListenerUtils.skipUpdatesWithoutOldAttributes(spo.getClass(), consumer)) {
                log.debug("Update for consumer " + consumer+ " class " + spo.getClass() +
                        " was skipped because there was no old state in the hibernate event.");
                return null;
            } else {
                return changeNotification; // allow update notification if no previous state information exists
            }
        }
        // none of the dirty properties is of interest to the consumer
        return null;
    }

    /**
     * Hibernate asks this per entity type; returning false means onPostUpdate is never called for
     * that type, so no consumer sees its updates.
     */
    @Override
    public boolean requiresPostCommitHanding(EntityPersister entityPersister) {
        boolean classInterestingForJVM = false;
        List<String> consumers = HibernateListenerUtils.getConsumers();
        // If there is no interesting declaration for any consumer, we do not need to handle the entity
        for (String consumerName : consumers) {
            if (HibernateListenerUtils.includeClassForType(PostCommitNotificationObject.Type.TYPE_UPDATE, entityPersister.getMappedClass(), consumerName)) {
                classInterestingForJVM = true;
                break;
            }
        }
        return classInterestingForJVM;
    }

    /**
     * Little utility method for logging dirty properties with
     * debug message.
     *
     * @param postUpdateEvent
     * @param spo
     * @param jvmName
     */
    public void logDirtyProperties(PostUpdateEvent postUpdateEvent, BranoBexObject spo, String jvmName) {
        // The guard avoids the per-property include lookups when debug logging is off.
        if (log.isDebugEnabled()) {
            EntityPersister entityPersister = postUpdateEvent.getPersister();
            EntityMetamodel metaModel = entityPersister.getEntityMetamodel();
            int[] dirtyProperties = postUpdateEvent.getDirtyProperties();
            if (dirtyProperties != null && dirtyProperties.length > 0) {
                log.debug("Dirty properties for consumer " + jvmName + " class '" + spo.getClass() + "' with id '" + spo.getId() + "':");
                for (int propIndex : dirtyProperties) {
                    String propName = metaModel.getPropertyNames()[propIndex];
                    String includeExcludeString = HibernateListenerUtils.includeAttributeForType(PostCommitNotificationObject.Type.TYPE_UPDATE, spo.getClass(), propName, jvmName) ?
                            "  'included'" : "  'excluded";
                    // getState() holds the new values, so the value logged is what was committed.
                    log.debug("  name:  '" + propName + "'  value:  '" + postUpdateEvent.getState()[propIndex] + "'" + includeExcludeString);
                }
            }
        }
    }
}
