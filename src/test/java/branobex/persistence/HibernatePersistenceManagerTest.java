package branobex.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.api.ObjectAlreadyLockedException;
import branobex.api.PersistenceManager;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;

/**
 * The Hibernate persistence layer on the PostgreSQL of .ci/run, through a
 * session factory built by SessionFactoryBuilder with the project's
 * integrator, interceptor, id generator and mappings.
 */
class HibernatePersistenceManagerTest {

    static SessionFactory sf;
    static boolean createdSystemConfig;

    /** Names of this run's objects start with it, so runs do not meet. */
    static final String RUN = "hpmt" + Long.toString(System.nanoTime(), 36) + "_";

    HibernatePersistenceManager pm;

    @BeforeAll
    static void buildFactory() throws Exception {
        PGSimpleDataSource ds = new PGSimpleDataSource();
        ds.setUrl(System.getProperty("dataSource.url", "jdbc:postgresql://localhost:5432/branobex"));
        ds.setUser(System.getProperty("dataSource.username", "branobex"));
        ds.setPassword(System.getProperty("dataSource.password", "branobex"));
        SessionFactoryBuilder b = new SessionFactoryBuilder();
        b.setDataSource(ds);
        List<String> maps = new ArrayList<String>();
        for (String c : Arrays.asList("Identity", "Link", "Application", "Bundle", "Capability", "Rule", "Configuration"))
            maps.add("branobex/persistence/" + c + ".hbm.xml");
        b.setMappingResources(maps);
        b.setIntegrator(new HibernateMetadataIntegrator());
        sf = b.build();

        // The flush listener reads the system configuration through private
        // contexts; they run on ClassPersistenceManagers of this factory.
        ClassPersistenceManager proto = new ClassPersistenceManager();
        Map<String, SessionFactory> factories = new HashMap<String, SessionFactory>();
        factories.put(DatabaseInstance.IIQ.name(), sf);
        proto.setSessionFactories(factories);
        Map<String, BranoBexContext> protos = new HashMap<String, BranoBexContext>();
        protos.put(DatabaseInstance.IIQ.name(), context(proto));
        BranoBexFactory.getFactory().setContextPrototypes(protos);

        HibernatePersistenceManager setup = new HibernatePersistenceManager(sf, DatabaseInstance.IIQ);
        if (setup.getObjectByName(Configuration.class, Configuration.OBJ_NAME) == null) {
            Configuration sys = new Configuration();
            sys.setName(Configuration.OBJ_NAME);
            setup.saveObject(sys);
            setup.commitTransaction();
            createdSystemConfig = true;
        }
        setup.close();
    }

    /**
     * A context that serves the PersistenceManager calls from its own copy
     * of the prototype manager.
     */
    static BranoBexContext context(ClassPersistenceManager proto) {
        final ClassPersistenceManager cpm = new ClassPersistenceManager(proto);
        return (BranoBexContext) Proxy.newProxyInstance(HibernatePersistenceManagerTest.class.getClassLoader(),
            new Class<?>[] { BranoBexContext.class }, (p, m, args) -> {
                if (m.getName().equals("getContext"))
                    return context(proto);
                if (m.getName().equals("getDatabaseInstance"))
                    return DatabaseInstance.IIQ;
                if (m.getDeclaringClass() == PersistenceManager.class) {
                    try {
                        return m.invoke(cpm, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                return defaultValue(m);
            });
    }

    static Object defaultValue(Method m) {
        Class<?> r = m.getReturnType();
        return (r == boolean.class) ? Boolean.FALSE : (r == int.class) ? Integer.valueOf(0) : null;
    }

    @AfterAll
    static void closeFactory() throws Exception {
        if (createdSystemConfig) {
            HibernatePersistenceManager m = new HibernatePersistenceManager(sf, DatabaseInstance.IIQ);
            m.removeObjects(Configuration.class, new QueryOptions(Filter.eq("name", Configuration.OBJ_NAME)));
            m.commitTransaction();
            m.close();
        }
        sf.close();
    }

    @BeforeEach
    void open() throws Exception {
        pm = new HibernatePersistenceManager(sf, DatabaseInstance.IIQ);
        // an application, a manager and three identities with accounts on it
        Application app = new Application();
        app.setName(RUN + "app");
        app.setType("LDAP");
        pm.saveObject(app);
        Identity boss = identity(RUN + "boss", null, false);
        for (int i = 1; i <= 3; i++) {
            Identity id = identity(RUN + "emp" + i, boss, i == 3);
            Link link = new Link();
            link.setApplication(app);
            link.setNativeIdentity("cn=emp" + i);
            link.setIdentity(id);
            id.add(link);
            pm.saveObject(id);
        }
        pm.commitTransaction();
        pm.decache();
    }

    private Identity identity(String name, Identity manager, boolean inactive) throws Exception {
        Identity id = new Identity();
        id.setName(name);
        id.setManager(manager);
        id.setInactive(inactive);
        pm.saveObject(id);
        return id;
    }

    @AfterEach
    void cleanUp() throws Exception {
        pm.rollbackTransaction();
        pm.update("update Identity i set i.manager = null where i.name like :run", Map.<String, Object>of("run", RUN + "%"));
        pm.removeObjects(Identity.class, new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START)));
        pm.removeObjects(Application.class, new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START)));
        pm.commitTransaction();
        pm.close();
    }

    @Test
    void savesAndReadsByIdAndName() throws Exception {
        Identity emp = pm.getObjectByName(Identity.class, RUN + "emp1");
        assertNotNull(emp.getId());
        assertNotNull(emp.getCreated());
        assertEquals(RUN + "boss", emp.getManager().getName());
        assertEquals(1, emp.getLinks().size());
        assertEquals(RUN + "app", emp.getLinks().get(0).getApplication().getName());
        pm.decache();
        assertEquals(RUN + "emp1", pm.getObjectById(Identity.class, emp.getId()).getName());
        assertEquals(emp.getId(), pm.getObject(Identity.class, RUN + "emp1").getId());
    }

    @Test
    void queriesOwnAndJoinedPropertiesOrderedAndPaged() throws Exception {
        QueryOptions ops = new QueryOptions(Filter.eq("links.application.name", RUN + "app"),
                                            Filter.eq("manager.name", RUN + "boss"),
                                            Filter.eq("inactive", false));
        ops.addOrdering("name", false);
        assertEquals(Arrays.asList(RUN + "emp2", RUN + "emp1"), names(pm.getObjects(Identity.class, ops)));
        ops.setFirstRow(1);
        ops.setResultLimit(1);
        assertEquals(Arrays.asList(RUN + "emp1"), names(pm.getObjects(Identity.class, ops)));

        // ignore case, or, isempty, collection condition and subquery
        QueryOptions mixed = new QueryOptions(Filter.ignoreCase(Filter.like("name", RUN.toUpperCase(), Filter.MatchMode.START)),
            Filter.or(Filter.isempty("links"),
                      Filter.collectionCondition("links", Filter.eq("nativeIdentity", "cn=emp3"))),
            Filter.subquery("id", Link.class, "identity.id", Filter.notnull("application")));
        assertEquals(Arrays.asList(RUN + "emp3"), names(pm.getObjects(Identity.class, mixed)));

        assertEquals(4, pm.countObjects(Identity.class,
            new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START))));
        assertEquals(3, pm.countObjects(Link.class, new QueryOptions(Filter.eq("application.name", RUN + "app"))));
    }

    @Test
    void projectsColumnsAndAggregates() throws Exception {
        QueryOptions ops = new QueryOptions(Filter.like("name", RUN + "emp", Filter.MatchMode.START));
        ops.addOrdering("name", true);
        Iterator<Object[]> rows = pm.search(Identity.class, ops, "name, manager.name");
        Object[] first = rows.next();
        assertEquals(RUN + "emp1", first[0]);
        assertEquals(RUN + "boss", first[1]);

        QueryOptions grouped = new QueryOptions(Filter.eq("application.name", RUN + "app"));
        grouped.addGroupBy("application.name");
        Object[] row = pm.search(Link.class, grouped, "application.name, count(distinct identity.id)").next();
        assertEquals(3L, ((Number) row[1]).longValue());
    }

    @Test
    void removesByQueryAndRollsBack() throws Exception {
        pm.removeObjects(Identity.class, new QueryOptions(Filter.eq("inactive", true),
                                                          Filter.like("name", RUN, Filter.MatchMode.START)));
        pm.commitTransaction();
        assertNull(pm.getObjectByName(Identity.class, RUN + "emp3"));
        assertEquals(2, pm.countObjects(Link.class, new QueryOptions(Filter.eq("application.name", RUN + "app"))));

        identity(RUN + "temp", null, false);
        assertNotNull(pm.getObjectByName(Identity.class, RUN + "temp"));
        pm.rollbackTransaction();
        assertNull(pm.getObjectByName(Identity.class, RUN + "temp"));
    }

    @Test
    void xmlColumnChangeIsSeenAfterDecache() throws Exception {
        Identity emp = pm.getObjectByName(Identity.class, RUN + "emp1");
        emp.setAttribute("department", "Sales");
        pm.saveObject(emp);
        pm.commitTransaction();
        pm.decache();
        emp = pm.getObjectByName(Identity.class, RUN + "emp1");
        assertEquals("Sales", emp.getAttribute("department"));
        // changed in place, without saveObject: the XML type sees the change
        emp.getAttributes().put("department", "Finance");
        pm.commitTransaction();
        pm.decache();
        emp = pm.getObjectByName(Identity.class, RUN + "emp1");
        assertEquals("Finance", emp.getAttribute("department"));
        assertNotNull(emp.getModified());
    }

    @Test
    void persistentLockKeepsOthersOutUntilUnlocked() throws Exception {
        Identity boss = pm.getObjectByName(Identity.class, RUN + "boss");
        Map<String, Object> persistent = new HashMap<String, Object>();
        persistent.put(HibernatePersistenceManager.OPT_LOCK_TYPE, HibernatePersistenceManager.LOCK_TYPE_PERSISTENT);
        persistent.put(HibernatePersistenceManager.OPT_LOCK_TIMEOUT, 1);
        assertNotNull(pm.lockObjectById(Identity.class, boss.getId(), persistent).getLock());

        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            Future<Throwable> attempt = other.submit(() -> {
                HibernatePersistenceManager pm2 = new HibernatePersistenceManager(sf, DatabaseInstance.IIQ);
                try {
                    pm2.lockObjectById(Identity.class, boss.getId(), persistent);
                    return null;
                } catch (Throwable t) {
                    return t;
                } finally {
                    pm2.close();
                }
            });
            assertEquals(ObjectAlreadyLockedException.class, attempt.get().getClass());
        } finally {
            other.shutdown();
        }
        pm.unlockObject(boss);
        pm.decache();
        assertNull(pm.getObjectById(Identity.class, boss.getId()).getLock());
    }

    private static List<String> names(List<Identity> ids) {
        List<String> names = new ArrayList<String>();
        for (Identity i : ids)
            names.add(i.getName());
        return names;
    }
}
