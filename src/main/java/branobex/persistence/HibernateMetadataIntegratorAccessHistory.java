/*
 * Hibernate integrator that only captures the boot metadata and its database model on the static
 * shared INSTANCE for later lookup; it registers no listeners.
 */
package branobex.persistence;

import org.hibernate.boot.Metadata;
import org.hibernate.boot.model.relational.Database;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.service.spi.SessionFactoryServiceRegistry;

@SuppressWarnings("serial")
public class HibernateMetadataIntegratorAccessHistory implements Integrator {

	public static HibernateMetadataIntegratorAccessHistory INSTANCE;

	private Database _database;
	private Metadata _metadata;

	static {
		INSTANCE = new HibernateMetadataIntegratorAccessHistory();
	}

	public HibernateMetadataIntegratorAccessHistory() {

	}

	@Override
	public void integrate(Metadata metadata, SessionFactoryImplementor sessionFactory,
			SessionFactoryServiceRegistry serviceRegistry) {

		// Written to INSTANCE rather than to this object, so INSTANCE's getters see them whichever
		// instance Hibernate created; until integrate runs they return null.
		INSTANCE._metadata = metadata;
		INSTANCE._database = metadata.getDatabase();

	}

	@Override
	public void disintegrate(SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
	}

	public Metadata getMetadata() {
		return _metadata;
	}

	public Database getDatabase() {
		return _database;
	}

}
