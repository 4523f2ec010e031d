/*
 * Hibernate identifier generator that keeps an id already set on a BranoBexObject and otherwise
 * produces a UUID-based string id.
 */
package branobex.persistence;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.UUIDGenerator;

import branobex.object.BranoBexObject;

@SuppressWarnings("serial")
public class IdGenerator extends UUIDGenerator { 

	public IdGenerator() {
	}

	@Override
	public Serializable generate(SharedSessionContractImplementor session, Object object)
			throws HibernateException {

		// If the object is a branobex object and has an id assigned, use it.
		Serializable id = null;
		if (object instanceof BranoBexObject) {
			id = ((BranoBexObject) object).getId();
		}
		if (id == null) {
			// The UUID's 36-character 8-4-4-4-12 text loses its four hyphens, leaving 32 hex
			// characters.
			id = String.valueOf(super.generate(session, object)).replaceAll("-", "");
		}
		return id;
	}
}
