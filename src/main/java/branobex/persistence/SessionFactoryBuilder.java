/*
 * Collects one database's session factory settings through setters and turns them into a
 * SessionFactory in build(). build() works in a fixed order: a bootstrap registry carrying the
 * integrator, then a standard registry with the merged settings and the data source, then metadata
 * read from the mapping resources with BrandedNamingStrategy applied, and finally the factory.
 * build() reads the fields only when it runs, so every setter must be called before it. The data
 * source is the one setting build() cannot do without. buildListenerService stands apart and
 * produces the service that is given to the integrator.
 */
package branobex.persistence;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.naming.PhysicalNamingStrategyStandardImpl;
import org.hibernate.boot.registry.BootstrapServiceRegistry;
import org.hibernate.boot.registry.BootstrapServiceRegistryBuilder;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;
import org.hibernate.integrator.spi.Integrator;

import branobex.api.DatabaseInstance;
import branobex.tools.BrandingServiceFactory;

/**
 * Builds the Hibernate SessionFactory of one database with Hibernate's own
 * bootstrap: the data source, the .hbm.xml mapping resources, the project's
 * PostgreSQL10Dialect and the integrator that registers the flush and
 * post-commit listeners. Table names written in the generic "spt_" form are
 * branded, and camel-case property names become underscored columns.
 * Hibernate creates and updates the schema unless told otherwise.
 *
 * Used as a Spring factory bean ("build" as factory method) or directly.
 */
public class SessionFactoryBuilder {

    private static final Log log = LogFactory.getLog(SessionFactoryBuilder.class);

    public static final String DEFAULT_DIALECT = PostgreSQL10Dialect.class.getName();

    /**
     * Within this class it appears only in build()'s error and log messages.
     */
    DatabaseInstance _databaseInstance = DatabaseInstance.IIQ;
    DataSource _dataSource;
    List<String> _mappingResources = new ArrayList<String>();
    Properties _hibernateProperties = new Properties();
    Integrator _integrator;

    public SessionFactoryBuilder() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Settings
    //
    //////////////////////////////////////////////////////////////////////

    public void setDatabaseInstance(DatabaseInstance instance) {
        _databaseInstance = instance;
    }

    public DatabaseInstance getDatabaseInstance() {
        return _databaseInstance;
    }

    public void setDataSource(DataSource ds) {
        _dataSource = ds;
    }

    /**
     * Class path resources of the .hbm.xml files to load.
     */
    public void setMappingResources(List<String> resources) {
        // Copied, so later changes to the caller's list are not seen; null gives an empty list.
        _mappingResources = (resources == null) ? new ArrayList<String>() : new ArrayList<String>(resources);
    }

    public List<String> getMappingResources() {
        // Returns the live list, so adding to it changes what the next build loads.
        return _mappingResources;
    }

    /**
     * Hibernate settings laid over the defaults (dialect, hbm2ddl.auto).
     */
    public void setHibernateProperties(Properties props) {
        // Kept by reference, not copied, so entries the caller adds to the same object before
        // build() still apply.
        _hibernateProperties = (props == null) ? new Properties() : props;
    }

    /**
     * The integrator of this database: HibernateMetadataIntegrator, holding
     * the listener service, for the main one and
     * HibernateMetadataIntegratorAccessHistory for access history.
     */
    public void setIntegrator(Integrator integrator) {
        _integrator = integrator;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Building
    //
    //////////////////////////////////////////////////////////////////////

    public SessionFactory build() {
        if (_dataSource == null)
            throw new IllegalStateException("No data source set for the " + _databaseInstance + " session factory");

        BootstrapServiceRegistryBuilder bsrb = new BootstrapServiceRegistryBuilder();
        // The integrator can only be applied to the bootstrap registry before that registry is
        // built; with none set, the factory is built without one.
        if (_integrator != null)
            bsrb.applyIntegrator(_integrator);
        BootstrapServiceRegistry bsr = bsrb.build();

        Properties settings = new Properties();
        settings.put(AvailableSettings.DIALECT, DEFAULT_DIALECT);
        settings.put(AvailableSettings.HBM2DDL_AUTO, "update");
        settings.put(AvailableSettings.KEYWORD_AUTO_QUOTING_ENABLED, "true");
        settings.put(AvailableSettings.USE_SECOND_LEVEL_CACHE, "false");
        settings.put(AvailableSettings.DEFAULT_BATCH_FETCH_SIZE, "16");
        // Applied last so any key in the caller's properties wins over these defaults; for
        // example, hbm2ddl.auto set to "validate" replaces "update".
        settings.putAll(_hibernateProperties);

        // The data source is applied after the general settings, so it replaces any data source
        // entry among the properties.
        StandardServiceRegistry ssr = new StandardServiceRegistryBuilder(bsr)
            .applySettings(settings)
            .applySetting(AvailableSettings.DATASOURCE, _dataSource)
            .build();
        try {
            MetadataSources sources = new MetadataSources(ssr);
            for (String resource : _mappingResources)
                sources.addResource(resource.trim());
            Metadata metadata = sources.getMetadataBuilder()
                .applyPhysicalNamingStrategy(new BrandedNamingStrategy())
                .build();
            SessionFactory sf = metadata.getSessionFactoryBuilder().build();
            log.info("Built the " + _databaseInstance + " session factory with "
                     + metadata.getEntityBindings().size() + " mapped classes");
            return sf;
        } catch (RuntimeException e) {
            // If reading the mappings or building the factory fails, the standard registry is
            // destroyed so its services are released before the exception is rethrown.
            StandardServiceRegistryBuilder.destroy(ssr);
            throw e;
        }
    }

    /**
     * The post-commit listener service handed to HibernateMetadataIntegrator,
     * its pool started when it is enabled.
     */
    public static HibernateListenerService buildListenerService(HibernateListenerServiceConfig config) {
        // Static so a Spring configuration can use it as a factory method; the pool is started
        // before the service is handed out.
        HibernateListenerService service = new HibernateListenerService(config);
        service.startPool();
        return service;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Naming
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Brands generic table names ("spt_identity" becomes "bbx_identity") and
     * turns camel-case column names into underscored ones
     * ("nativeIdentity" becomes "native_identity").
     */
    public static class BrandedNamingStrategy extends PhysicalNamingStrategyStandardImpl {

        private static final long serialVersionUID = 1L;

        @Override
        public Identifier toPhysicalTableName(Identifier name, JdbcEnvironment env) {
            // Null names pass through as null here and in the column method.
            if (name == null)
                return null;
            // The name is branded first and then underscored, so the branded result is also
            // converted; the quoting of the mapped name is kept.
            String branded = BrandingServiceFactory.getService().brandTableName(name.getText());
            return Identifier.toIdentifier(underscore(branded), name.isQuoted());
        }

        @Override
        public Identifier toPhysicalColumnName(Identifier name, JdbcEnvironment env) {
            if (name == null)
                return null;
            // Columns are only underscored, never branded.
            return Identifier.toIdentifier(underscore(name.getText()), name.isQuoted());
        }

        /**
         * Lower-cases every upper-case letter and puts an underscore before it unless it is the
         * first character or follows an underscore or another upper-case letter. For example,
         * "managerId" becomes "manager_id", "URLValue" becomes "urlvalue", "spt_Link" becomes
         * "spt_link" and "line2Item" becomes "line2_item".
         */
        static String underscore(String s) {
            // The extra 8 is only initial room; the builder grows past it for longer names.
            StringBuilder b = new StringBuilder(s.length() + 8);
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (Character.isUpperCase(ch)) {
                    if (i > 0 && s.charAt(i - 1) != '_' && !Character.isUpperCase(s.charAt(i - 1)))
                        b.append('_');
                    b.append(Character.toLowerCase(ch));
                } else {
                    b.append(ch);
                }
            }
            return b.toString();
        }
    }
}
