/*
 * Answers two questions about persisted classes: which database a class belongs to, and what its
 * table and property columns are. Both read the Hibernate Metadata held by
 * HibernateMetadataIntegrator and HibernateMetadataIntegratorAccessHistory, so they depend on that
 * metadata having been loaded. Before then, mapping lookups fail with GeneralException, while the
 * database choice falls back on the package rule. Each call builds new ClassMapping objects from
 * the metadata.
 */
package branobex.persistence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.boot.Metadata;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.Selectable;

import branobex.api.DatabaseInstance;
import branobex.tools.GeneralException;

/**
 * Where each persisted class lives and how it is mapped, read from the
 * metadata the Hibernate integrators keep for the two databases.
 */
public class ClassMappingUtil {

    /**
     * The package of the access-history model, kept in its own database.
     */
    private static final String ACCESS_HISTORY_PACKAGE = "branobex.object.accesshistory.";

    //////////////////////////////////////////////////////////////////////
    //
    // Mappings
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * One mapped property: its name and column.
     */
    public static class PropertyMapping {

        String _name;
        String _column;

        PropertyMapping(String name, String column) {
            _name = name;
            _column = column;
        }

        public String getName() {
            return _name;
        }

        /**
         * The column holding the property, null for collections kept in
         * other tables.
         */
        public String getColumnName() {
            return _column;
        }
    }

    /**
     * One mapped class: its table and properties, the id included.
     */
    public static class ClassMapping {

        Class<?> _mappedClass;
        String _table;
        DatabaseInstance _databaseInstance;
        List<PropertyMapping> _properties = new ArrayList<PropertyMapping>();

        ClassMapping(PersistentClass pc, DatabaseInstance instance) {
            _mappedClass = pc.getMappedClass();
            _table = pc.getTable().getName();
            _databaseInstance = instance;
            // The id comes first when the class has one, followed by the property closure, which
            // also holds properties inherited from mapped superclasses.
            if (pc.getIdentifierProperty() != null)
                _properties.add(toMapping(pc.getIdentifierProperty()));
            Iterator<?> it = pc.getPropertyClosureIterator();
            while (it.hasNext())
                _properties.add(toMapping((Property) it.next()));
        }

        private static PropertyMapping toMapping(Property p) {
            // Only the first column is kept, and only when it is a real Column; a formula, or a
            // property with no column, gives null.
            String column = null;
            Iterator<Selectable> cols = p.getColumnIterator();
            if (cols.hasNext()) {
                Selectable s = cols.next();
                if (s instanceof Column)
                    column = ((Column) s).getName();
            }
            return new PropertyMapping(p.getName(), column);
        }

        public Class<?> getMappedClass() {
            return _mappedClass;
        }

        public String getTableName() {
            return _table;
        }

        public DatabaseInstance getDatabaseInstance() {
            return _databaseInstance;
        }

        public List<PropertyMapping> getProperties() {
            return _properties;
        }

        /**
         * The mapped property of that name, null when the class has none.
         */
        public PropertyMapping getProperty(String name) {
            for (PropertyMapping p : _properties) {
                // Names match exactly and case-sensitively, and the first of any duplicates wins.
                if (p.getName().equals(name))
                    return p;
            }
            return null;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lookups
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The database a class is stored in: the access-history model and
     * anything mapped in the access-history session factory go to
     * ACCESS_HISTORY, everything else to the main database.
     */
    public static DatabaseInstance getDatabaseInstanceForClass(Class<?> cls) {
        // A null class goes to the main database instead of failing.
        if (cls == null)
            return DatabaseInstance.IIQ;
        // The package prefix is checked first, so access-history classes are sent there even
        // before any metadata is loaded.
        if (cls.getName().startsWith(ACCESS_HISTORY_PACKAGE))
            return DatabaseInstance.ACCESS_HISTORY;
        Metadata ah = HibernateMetadataIntegratorAccessHistory.INSTANCE.getMetadata();
        // Otherwise a class bound in the access-history metadata also goes there; while that
        // metadata is not loaded, this check is skipped.
        if (ah != null && ah.getEntityBinding(cls.getName()) != null)
            return DatabaseInstance.ACCESS_HISTORY;
        return DatabaseInstance.IIQ;
    }

    /**
     * The mapping of a class, null when it is not persisted.
     */
    public static ClassMapping getClassMapping(Class<?> cls) throws GeneralException {
        if (cls == null)
            return null;
        DatabaseInstance instance = getDatabaseInstanceForClass(cls);
        Metadata md = getMetadata(instance);
        // Looks only in the chosen database's metadata, and fails if that has not been loaded.
        PersistentClass pc = md.getEntityBinding(cls.getName());
        return (pc == null) ? null : new ClassMapping(pc, instance);
    }

    /**
     * The mapping of the persisted class with this simple or full name, in
     * either database; null when there is none.
     */
    public static ClassMapping getClassMapping(String className) throws GeneralException {
        if (className == null)
            return null;
        // Databases are tried in DatabaseInstance order, and the first class whose full or simple
        // name matches wins. Two classes with the same simple name therefore resolve to whichever
        // is found first.
        for (DatabaseInstance instance : DatabaseInstance.values()) {
            Metadata md = getMetadataOrNull(instance);
            if (md == null)
                continue;
            for (PersistentClass pc : md.getEntityBindings()) {
                if (className.equals(pc.getClassName())
                        || (pc.getMappedClass() != null && className.equals(pc.getMappedClass().getSimpleName())))
                    return new ClassMapping(pc, instance);
            }
        }
        // An empty search means "not persisted" only once the main metadata exists; before that,
        // the call fails instead of returning null.
        if (getMetadataOrNull(DatabaseInstance.IIQ) == null)
            throw new GeneralException("No Hibernate mappings have been loaded yet");
        return null;
    }

    private static Metadata getMetadataOrNull(DatabaseInstance instance) {
        // Every instance other than ACCESS_HISTORY reads the main integrator's metadata.
        return (instance == DatabaseInstance.ACCESS_HISTORY)
            ? HibernateMetadataIntegratorAccessHistory.INSTANCE.getMetadata()
            : HibernateMetadataIntegrator.INSTANCE.getMetadata();
    }

    private static Metadata getMetadata(DatabaseInstance instance) throws GeneralException {
        Metadata md = getMetadataOrNull(instance);
        if (md == null)
            throw new GeneralException("No Hibernate mappings have been loaded for database " + instance);
        return md;
    }
}
