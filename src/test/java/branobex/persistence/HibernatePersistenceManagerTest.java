/*
 * Each test gets a fresh context from open(), which saves an LDAP application, a boss and three
 * employees managed by the boss, each employee with one account link on the application and the
 * third marked inactive. open() commits and decaches so that tests read from the database.
 * cleanUp() rolls back anything a test left open, clears manager references, and then removes
 * every identity and application whose name starts with RUN. Together the tests cover reads by id
 * and name, filtered, joined, ordered and paged queries, projections with grouping, removal and
 * rollback, changes to XML-stored attributes, and persistent locks held across contexts.
 */
package branobex.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.ObjectAlreadyLockedException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.server.Starter;

/**
 * The Hibernate persistence layer on the PostgreSQL of .ci/run, through the
 * contexts BranoBexFactory gives once Starter has started the program.
 */
class HibernatePersistenceManagerTest {

    /** Names of this run's objects start with it, so runs do not meet. */
    static final String RUN = "hpmt" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * The context is shared by the helper identity() and the tests, and open() replaces it before
     * each test.
     */
    BranoBexContext pm;

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @BeforeEach
    void open() throws Exception {
        pm = BranoBexFactory.createContext();
        // an application, a manager and three identities with accounts on it
        Application app = new Application();
        app.setName(RUN + "app");
        app.setType("LDAP");
        pm.saveObject(app);
        // The boss is saved first because each employee refers to it as manager.
        Identity boss = identity(RUN + "boss", null, false);
        for (int i = 1; i <= 3; i++) {
            Identity id = identity(RUN + "emp" + i, boss, i == 3);
            Link link = new Link();
            link.setApplication(app);
            link.setNativeIdentity("cn=emp" + i);
            link.setIdentity(id);
            id.add(link);
            // identity() has already saved the employee; saving again after the link is added
            // stores the link with it, which the link count checks confirm.
            pm.saveObject(id);
        }
        pm.commitTransaction();
        // Dropping cached objects makes every read in a test load from the database.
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
        // Rolling back first discards whatever a failing test left uncommitted, so that only the
        // data cleanup is committed.
        pm.rollbackTransaction();
        // Clearing manager references with a bulk update first means no identity still points at
        // another one while the delete by name runs.
        pm.update("update Identity i set i.manager = null where i.name like :run", Map.<String, Object>of("run", RUN + "%"));
        pm.removeObjects(Identity.class, new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START)));
        pm.removeObjects(Application.class, new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START)));
        pm.commitTransaction();
        BranoBexFactory.releaseContext(pm);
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
        // After decache the identity is read again by id, and getObject also accepts a name.
        assertEquals(RUN + "emp1", pm.getObjectById(Identity.class, emp.getId()).getName());
        assertEquals(emp.getId(), pm.getObject(Identity.class, RUN + "emp1").getId());
    }

    @Test
    void queriesOwnAndJoinedPropertiesOrderedAndPaged() throws Exception {
        // The three filters are joined with "and": a link on the app, the boss as manager, and
        // active. That keeps emp1 and emp2, since emp3 is inactive, and descending order gives
        // emp2 before emp1.
        QueryOptions ops = new QueryOptions(Filter.eq("links.application.name", RUN + "app"),
                                            Filter.eq("manager.name", RUN + "boss"),
                                            Filter.eq("inactive", false));
        ops.addOrdering("name", false);
        assertEquals(Arrays.asList(RUN + "emp2", RUN + "emp1"), names(pm.getObjects(Identity.class, ops)));
        // Skipping one row and taking one leaves emp1.
        ops.setFirstRow(1);
        ops.setResultLimit(1);
        assertEquals(Arrays.asList(RUN + "emp1"), names(pm.getObjects(Identity.class, ops)));

        // ignore case, or, isempty, collection condition and subquery
        QueryOptions mixed = new QueryOptions(Filter.ignoreCase(Filter.like("name", RUN.toUpperCase(), Filter.MatchMode.START)),
            Filter.or(Filter.isempty("links"),
                      Filter.collectionCondition("links", Filter.eq("nativeIdentity", "cn=emp3"))),
            Filter.subquery("id", Link.class, "identity.id", Filter.notnull("application")));
        // The case-insensitive prefix matches all four names. The "or" keeps the boss (no links)
        // and emp3 (its link's native identity), and the subquery then drops the boss because no
        // link with an application points to it, which leaves emp3.
        assertEquals(Arrays.asList(RUN + "emp3"), names(pm.getObjects(Identity.class, mixed)));

        // Four identities have the prefix, the boss and three employees, and each employee has one
        // link on the app.
        assertEquals(4, pm.countObjects(Identity.class,
            new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START))));
        assertEquals(3, pm.countObjects(Link.class, new QueryOptions(Filter.eq("application.name", RUN + "app"))));
    }

    @Test
    void projectsColumnsAndAggregates() throws Exception {
        QueryOptions ops = new QueryOptions(Filter.like("name", RUN + "emp", Filter.MatchMode.START));
        ops.addOrdering("name", true);
        // Columns come back in the order named, and manager.name is read through the manager
        // association.
        Iterator<Object[]> rows = pm.search(Identity.class, ops, "name, manager.name");
        Object[] first = rows.next();
        assertEquals(RUN + "emp1", first[0]);
        assertEquals(RUN + "boss", first[1]);

        QueryOptions grouped = new QueryOptions(Filter.eq("application.name", RUN + "app"));
        grouped.addGroupBy("application.name");
        // Grouping by application name gives one row whose count of distinct identities is 3; it
        // is read through Number because the database decides the numeric type.
        Object[] row = pm.search(Link.class, grouped, "application.name, count(distinct identity.id)").next();
        assertEquals(3L, ((Number) row[1]).longValue());
    }

    @Test
    void removesByQueryAndRollsBack() throws Exception {
        // Only emp3 is both inactive and prefixed, so it is removed along with its link, leaving
        // two links.
        pm.removeObjects(Identity.class, new QueryOptions(Filter.eq("inactive", true),
                                                          Filter.like("name", RUN, Filter.MatchMode.START)));
        pm.commitTransaction();
        assertNull(pm.getObjectByName(Identity.class, RUN + "emp3"));
        assertEquals(2, pm.countObjects(Link.class, new QueryOptions(Filter.eq("application.name", RUN + "app"))));

        // An uncommitted save is visible within the same context and is gone after rollback.
        identity(RUN + "temp", null, false);
        assertNotNull(pm.getObjectByName(Identity.class, RUN + "temp"));
        pm.rollbackTransaction();
        assertNull(pm.getObjectByName(Identity.class, RUN + "temp"));
    }

    @Test
    void xmlColumnChangeIsSeenAfterDecache() throws Exception {
        Identity emp = pm.getObjectByName(Identity.class, RUN + "emp1");
        emp.setAttribute("department", "Sales");
        // The first change goes through saveObject and commit, and decache makes the next read
        // come from the database.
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
        // A modified date is present after the in-place change was committed.
        assertNotNull(emp.getModified());
    }

    @Test
    void persistentLockKeepsOthersOutUntilUnlocked() throws Exception {
        Identity boss = pm.getObjectByName(Identity.class, RUN + "boss");
        Map<String, Object> persistent = new HashMap<String, Object>();
        // A persistent lock with a timeout of 1; the other thread reuses the same options map.
        persistent.put(HibernatePersistenceManager.OPT_LOCK_TYPE, HibernatePersistenceManager.LOCK_TYPE_PERSISTENT);
        persistent.put(HibernatePersistenceManager.OPT_LOCK_TIMEOUT, 1);
        // Locking returns the object with its lock value set.
        assertNotNull(pm.lockObjectById(Identity.class, boss.getId(), persistent).getLock());

        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            Future<Throwable> attempt = other.submit(() -> {
                // A private context on another thread is a different owner than pm, so its attempt
                // must fail. The Throwable is returned rather than thrown so its class can be
                // compared; if the lock were granted, null would be returned and getClass would
                // throw.
                BranoBexContext pm2 = BranoBexFactory.createPrivateContext();
                try {
                    pm2.lockObjectById(Identity.class, boss.getId(), persistent);
                    return null;
                } catch (Throwable t) {
                    return t;
                } finally {
                    BranoBexFactory.releasePrivateContext(pm2);
                }
            });
            assertEquals(ObjectAlreadyLockedException.class, attempt.get().getClass());
        } finally {
            other.shutdown();
        }
        // After unlocking, decache forces a fresh read of the lock from the database.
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
