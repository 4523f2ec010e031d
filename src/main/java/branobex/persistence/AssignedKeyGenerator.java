package branobex.persistence;

import java.io.Serializable;
import java.util.UUID;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.Assigned;

import branobex.object.BranoBexObject;

public class AssignedKeyGenerator extends Assigned {

    @Override
    public Serializable generate(SharedSessionContractImplementor session,
            Object object) throws HibernateException {
        // An id already set on a BranoBexObject is kept, so callers can preassign ids.
        if (object instanceof BranoBexObject && ((BranoBexObject) object).getId() != null) {
            return ((BranoBexObject) object).getId();
        }

        //Generate a UUID and strip the dashes.
        String id = UUID.randomUUID().toString();
        // Stripping the dashes turns the 36-character UUID string into 32 hex characters.
        id = id.replaceAll("-", "");
        return id;
    }
}
