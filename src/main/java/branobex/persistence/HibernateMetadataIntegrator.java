/*
 * Hibernate integrator that, at session-factory startup, stores the boot metadata and its
 * relational database model on the static shared INSTANCE, where other code reads them through the
 * getters. It also appends post-commit insert, update and delete listeners when a listener service
 * is present and enabled. It replaces the flush-entity listener group with a single
 * BranoBexFlushEntityEventListener.
 */
package branobex.persistence;

import org.hibernate.boot.Metadata;
import org.hibernate.boot.model.relational.Database;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.service.spi.SessionFactoryServiceRegistry;

@SuppressWarnings("serial")
public class HibernateMetadataIntegrator implements Integrator {

	/**
	 * Created in the static initializer; integrate writes to this object rather than to the
	 * receiving one, so the values land here whichever instance Hibernate calls.
	 */
	public static HibernateMetadataIntegrator INSTANCE;

	private Database _database;
	private Metadata _metadata;
	private HibernateListenerService _hibernateListenerService;

	static {
		INSTANCE = new HibernateMetadataIntegrator();
	}

	public HibernateMetadataIntegrator() {

	}

	@Override
	public void integrate(Metadata metadata, SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {

				INSTANCE._metadata = metadata;
				INSTANCE._database = metadata.getDatabase();

				final EventListenerRegistry eventListenerRegistry = serviceRegistry.getService(EventListenerRegistry.class);

				// associate the hibernate listener service reference with the
				// shared instance.
				INSTANCE.setHibernateListenerService(getHibernateListenerService());

				// With no service set, or a disabled one, the post-commit listeners are simply not
				// registered.
				if ((getHibernateListenerService() != null)
						&& getHibernateListenerService().isHibernateListenerEnabled()) {
					eventListenerRegistry.appendListeners(EventType.POST_COMMIT_UPDATE, new Class[]{PostCommitUpdateListener.class});
					eventListenerRegistry.appendListeners(EventType.POST_COMMIT_INSERT, new Class[]{PostCommitInsertListener.class});
					eventListenerRegistry.appendListeners(EventType.POST_COMMIT_DELETE, new Class[]{PostCommitDeleteListener.class});
				}

				// Replace Hibernate's flush entity listeners with our own
				// BranoBexFlushEntityEventListener.
				eventListenerRegistry.getEventListenerGroup(EventType.FLUSH_ENTITY).clear();
				// Clearing first leaves this as the only flush-entity handler, and this happens
				// whatever the listener service state.
				BranoBexFlushEntityEventListener flushEntityEventListener = new BranoBexFlushEntityEventListener();
				eventListenerRegistry.getEventListenerGroup(EventType.FLUSH_ENTITY).appendListener(flushEntityEventListener);

	}

	/**
	 * Nothing set up by integrate is undone here, so INSTANCE keeps its metadata and listeners
	 * after shutdown.
	 */
	@Override
	public void disintegrate(SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
	}

	public Metadata getMetadata() {
		return _metadata;
	}

	public Database getDatabase() {
		return _database;
	}

	public HibernateListenerService getHibernateListenerService() {
		return _hibernateListenerService;
	}

	public void setHibernateListenerService(HibernateListenerService _hibernateListenerService) {
		this._hibernateListenerService = _hibernateListenerService;
	}
}
