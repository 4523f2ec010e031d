/*
 * Copies each named application's groups and accounts into stored ManagedAttributes, Links and
 * Identities, and leaves per-run counts on a TaskResult. Control runs aggregate(list) →
 * aggregate(app) → aggregateGroups, then aggregateAccounts, then deleteMissing when checkDeleted
 * is set; finish runs once after the whole list. Groups are read first, so an account value that
 * names a group finds the group's ManagedAttribute already stored and only marks it found. Shared
 * state: _found is cleared per application, filled by promote and aggregateAccount, and read by
 * deleteMissing; _statistics and the event id lists build up over the whole run until finish. Each
 * object is committed on its own, so a failure leaves the objects read before it stored.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.aggregation.CAMStatisticsCommand;
import branobex.api.aggregation.StatisticsCommand;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.QueryOptions;
import branobex.object.ResourceObject;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.object.TaskResult;
import branobex.object.TaskStatistics;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Aggregation of accounts and groups from applications.
 *
 * For each application the connector's test is run, then its group objects are read into
 * ManagedAttributes and its accounts into Links: an account is matched to its Link by native
 * identity, else by its uuid (a native identity change, recorded through
 * NativeIdentityChangeDetectionService, as is a group found by its uuid under another name); a
 * new account is correlated to an Identity (the application's correlation rule, else the
 * identity named by the account's correlation
 * attribute or native identity) or, unless the application says correlateOnly, gets a new
 * Identity (through the creation rule when there is one). The values of the account's managed
 * and group attributes are promoted to ManagedAttributes. The statistics commands see every
 * promotion; the counts are left on the TaskResult.
 * With checkDeleted, after a complete read of an application the Links of its accounts and the
 * ManagedAttributes of its groups that the read did not find are deleted (through the Terminator,
 * so the deletes are intercepted as any other); identities left without an account stay.
 */
public class Aggregator {

    private static final Log log = LogFactory.getLog(Aggregator.class);

    /**
     * What an aggregation did to a ManagedAttribute it promoted: created a
     * new one or updated an existing one.
     */
    public static enum AggOperation {
        CREATE,
        UPDATE
    }

    /** Task argument: the names of the applications to aggregate (list or comma-separated). */
    public static final String ARG_APPLICATIONS = "applications";
    /** Task argument: delete the accounts and groups no longer in the source (off when not given). */
    public static final String ARG_CHECK_DELETED = "checkDeleted";

    /** Application setting: the account attribute holding the name of the account's identity. */
    public static final String ATT_CORRELATION_ATTRIBUTE = "correlationAttribute";
    /** Application setting: accounts that correlate to no identity are ignored, not given a new one. */
    public static final String ATT_CORRELATE_ONLY = "correlateOnly";
    /** Application setting: the account attribute holding the account's unchanging id; "uuid" when not set. */
    public static final String ATT_UUID_ATTRIBUTE = "uuidAttribute";

    /** System setting: native identity change events get their propagation requests. */
    public static final String CONFIG_ENABLE_PROPAGATION = "enableNativeIdentityChangeEventPropagation";

    // Result attributes
    public static final String RET_APPLICATIONS = "applications";
    /**
     * Counts are raised by one per object through result.addInt and add up over every application
     * of the run.
     */
    public static final String RET_TOTAL = "total";
    public static final String RET_CREATED = "created";
    public static final String RET_UPDATED = "updated";
    public static final String RET_IGNORED = "ignored";
    public static final String RET_DELETED = "deleted";
    public static final String RET_IDENTITIES_CREATED = "identitiesCreated";
    public static final String RET_GROUPS_CREATED = "groupsCreated";
    public static final String RET_GROUPS_UPDATED = "groupsUpdated";
    public static final String RET_GROUPS_DELETED = "groupsDeleted";
    /**
     * Counts only values that promote created, because promote returns null for a value already
     * stored when no group object comes with it.
     */
    public static final String RET_MANAGED_ATTRIBUTES_PROMOTED = "managedAttributesPromoted";
    public static final String RET_ACCOUNT_NATIVE_IDENTITY_CHANGES = "accountNativeIdentityChanges";
    public static final String RET_GROUP_NATIVE_IDENTITY_CHANGES = "groupNativeIdentityChanges";
    public static final String RET_STATISTICS = "applicationStatistics";

    /**
     * aggregateAccounts passes aggregateAccount's returned name both to result.addInt and to
     * count, so STAT_CREATED, STAT_UPDATED and STAT_IGNORED must keep the same strings as
     * RET_CREATED, RET_UPDATED and RET_IGNORED.
     */
    public static final String STAT_CREATED = "created";
    public static final String STAT_UPDATED = "updated";
    public static final String STAT_IGNORED = "ignored";
    public static final String STAT_DELETED = "deleted";

    private final BranoBexContext _context;
    private final String _launcher;
    /**
     * Each command's collect is called for every ManagedAttribute that promote saves, and its
     * execute is called once in finish; the constructor adds only CAMStatisticsCommand.
     */
    private final List<StatisticsCommand> _statisticsCommands = new ArrayList<StatisticsCommand>();
    private final NativeIdentityChangeDetectionService _nicService;
    /**
     * Ids of the change events created during the run, over all applications; finish turns them
     * into propagation requests.
     */
    private final List<String> _accountEventIds = new ArrayList<String>();
    private final List<String> _groupEventIds = new ArrayList<String>();
    /**
     * One entry per application name, object type and statistic name, looked up through
     * AccountGroupStatsUtil in count; finish puts the whole list on the result.
     */
    private List<TaskStatistics> _statistics = new ArrayList<TaskStatistics>();
    /** Ids of the Links and ManagedAttributes the read of the current application found. */
    private final Set<String> _found = new HashSet<String>();
    /**
     * Off unless setCheckDeleted(true) is called before aggregate.
     */
    private boolean _checkDeleted;
    /**
     * Volatile so that a terminate() from another thread is seen by the loops, which check it
     * between applications and between objects.
     */
    private volatile boolean _terminate;

    /**
     * The launcher is passed to createRequests in finish when propagation requests are queued.
     */
    public Aggregator(BranoBexContext context, String launcher) {
        _context = context;
        _launcher = launcher;
        _nicService = new NativeIdentityChangeDetectionService(context);
        _statisticsCommands.add(new CAMStatisticsCommand());
    }

    /**
     * The object in progress is still finished and committed, deleteMissing is skipped, and
     * aggregate(list) still calls finish.
     */
    public void terminate() {
        _terminate = true;
    }

    public void setCheckDeleted(boolean b) {
        _checkDeleted = b;
    }

    /**
     * Aggregate the named applications into the result. An application that fails is reported
     * as an error on the result; the others still run.
     */
    public void aggregate(List<String> applicationNames, TaskResult result) throws GeneralException {
        // An empty list returns before finish, so the statistics and RET_APPLICATIONS are not set
        // on the result.
        if (Util.isEmpty(applicationNames)) {
            result.addMessage(Message.error("No applications to aggregate"));
            return;
        }
        // An application cut short by terminate() returns normally and is still listed here.
        List<String> done = new ArrayList<String>();
        for (String name : applicationNames) {
            if (_terminate)
                break;
            Application app = _context.getObjectByName(Application.class, name);
            if (app == null) {
                result.addMessage(Message.error("Application " + name + " not found"));
                continue;
            }
            // Only ConnectorException and GeneralException are caught and reported; the objects
            // committed before the failure stay stored and the next application still runs.
            try {
                aggregate(app, result);
                done.add(name);
            } catch (ConnectorException e) {
                log.warn("Aggregation of " + name + " failed: " + e.getMessage());
                result.addMessage(Message.error("Aggregation of application " + name + " failed: " + e.getMessage()));
            } catch (GeneralException e) {
                log.warn("Aggregation of " + name + " failed: " + e.getMessage());
                result.addMessage(Message.error("Aggregation of application " + name + " failed: " + e.getMessage()));
            }
        }
        // Runs even after terminate(), so the counts gathered so far still reach the result.
        finish(result);
        result.setAttribute(RET_APPLICATIONS, Util.listToCsv(done));
    }

    /**
     * Aggregate the groups and the accounts of one application.
     */
    public void aggregate(Application app, TaskResult result) throws GeneralException, ConnectorException {
        Connector connector = ConnectorFactory.getConnector(app, null);
        // Runs before anything is read, so a configuration that fails its test stores nothing for
        // the application.
        connector.testConfiguration();
        // Holds only this application's ids, because deleteMissing compares it against this
        // application's Links and ManagedAttributes.
        _found.clear();
        Schema groupSchema = app.getSchema(Schema.TYPE_GROUP);
        if (groupSchema != null)
            aggregateGroups(app, connector, groupSchema, result);
        Schema accountSchema = app.getSchema(Application.SCHEMA_ACCOUNT);
        if (accountSchema != null)
            aggregateAccounts(app, connector, accountSchema, result);
        // A read cut short by terminate() would make every unread object look deleted, so nothing
        // is deleted then.
        if (_checkDeleted && !_terminate)
            deleteMissing(app, groupSchema, accountSchema, result);
    }

    /**
     * Delete the Links of the application's accounts and the ManagedAttributes of its groups that
     * the read did not find (a group an account still holds was found); the identity of a deleted
     * account keeps its other accounts and stays when it has none.
     */
    private void deleteMissing(Application app, Schema groupSchema, Schema accountSchema, TaskResult result)
        throws GeneralException {
        Terminator terminator = new Terminator(_context);
        if (accountSchema != null) {
            // Loads every Link of the application, of every instance, so one found anywhere in the
            // read is kept.
            for (Link link : _context.getObjects(Link.class, new QueryOptions(Filter.eq("application", app)))) {
                if (_found.contains(link.getId()))
                    continue;
                Identity identity = link.getIdentity();
                // deleted while it still names its identity, so the intercepted image keeps it
                terminator.deleteObject(link);
                if (identity != null) {
                    // The link leaves the identity's list and the identity is saved; an identity
                    // with no accounts left is still kept.
                    identity.remove(link);
                    _context.saveObject(identity);
                }
                result.addInt(RET_DELETED, 1);
                count(app, accountSchema.getObjectType(), STAT_DELETED);
            }
            // One commit for all the account deletes of the application.
            _context.commitTransaction();
        }
        if (groupSchema != null) {
            QueryOptions qo = new QueryOptions();
            // Only group ManagedAttributes are checked; entitlements promoted from other account
            // attributes are never deleted here.
            qo.add(Filter.eq("application", app), Filter.eq("attribute", groupAttribute(app, groupSchema)));
            for (ManagedAttribute ma : _context.getObjects(ManagedAttribute.class, qo)) {
                if (_found.contains(ma.getId()))
                    continue;
                terminator.deleteObject(ma);
                result.addInt(RET_GROUPS_DELETED, 1);
                count(app, groupSchema.getObjectType(), STAT_DELETED);
            }
            _context.commitTransaction();
        }
    }

    /**
     * The account attribute holding the groups: the account schema's group attribute, else the
     * group schema's object type.
     */
    private static String groupAttribute(Application app, Schema groupSchema) {
        // For example, an account schema whose group attribute is memberOf gives memberOf; with no
        // account schema or no group attribute, the group schema's object type is used.
        Schema accountSchema = app.getSchema(Application.SCHEMA_ACCOUNT);
        String attribute = (accountSchema != null) ? accountSchema.getGroupAttribute() : null;
        return (attribute != null) ? attribute : groupSchema.getObjectType();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Groups
    //
    //////////////////////////////////////////////////////////////////////

    private void aggregateGroups(Application app, Connector connector, Schema schema, TaskResult result)
        throws GeneralException, ConnectorException {
        String attribute = groupAttribute(app, schema);
        // Built once before the read, from the uuid values stored in each group's attributes, so
        // lookups see the groups as they stood before this read; with two groups of one uuid the
        // later one wins.
        Map<String, ManagedAttribute> byUuid = new HashMap<String, ManagedAttribute>();
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", app), Filter.eq("attribute", attribute));
        for (ManagedAttribute ma : _context.getObjects(ManagedAttribute.class, qo)) {
            Object uuid = (ma.getAttributes() != null) ? ma.getAttributes().get(uuidAttribute(app)) : null;
            if (uuid != null)
                byUuid.put(uuid.toString(), ma);
        }
        CloseableIterator<ResourceObject> it = connector.iterateObjects(schema.getObjectType(), null, null);
        try {
            while (it.hasNext() && !_terminate) {
                ResourceObject ro = it.next();
                // Must come before promote: a renamed group gets its new value here, so promote
                // finds and updates it instead of creating a second ManagedAttribute.
                detectGroupChange(app, attribute, ro, byUuid, result);
                AggOperation op = promote(app, schema.getObjectType(), attribute, ro.getIdentity(), ro);
                // With a group object promote never returns null, so op is always CREATE or UPDATE
                // here.
                result.addInt((op == AggOperation.CREATE) ? RET_GROUPS_CREATED : RET_GROUPS_UPDATED, 1);
                count(app, schema.getObjectType(), (op == AggOperation.CREATE) ? STAT_CREATED : STAT_UPDATED);
                // Commits each group, along with a rename saved by detectGroupChange.
                _context.commitTransaction();
            }
        } finally {
            // Closed in finally, so the connector's iterator is released on an exception or on
            // terminate().
            it.close();
        }
    }

    /**
     * A group not stored under its native identity but under its uuid was renamed: record the
     * change event and store the group under its new native identity.
     */
    private void detectGroupChange(Application app, String attribute, ResourceObject ro,
                                   Map<String, ManagedAttribute> byUuid, TaskResult result)
        throws GeneralException {
        Object uuid = ro.get(uuidAttribute(app));
        ManagedAttribute ma = (uuid != null) ? byUuid.get(uuid.toString()) : null;
        // Only a uuid match with nothing stored under the new name counts as a rename; for
        // example, a stored value cn=Sales with uuid u1, read back as cn=Sales2 with uuid u1 and
        // no entry for cn=Sales2.
        if (ma == null || ManagedAttributer.get(_context, app, attribute, ro.getIdentity()) != null)
            return;
        // If either check fails, the stored group keeps its old value, promote creates a new one
        // under the new name, and the old one is left for deleteMissing.
        if (NativeIdentityChangeDetectionService.detectChange(ma, ro)
                && NativeIdentityChangeDetectionService.isNativeIdentityChangeApplication(app)) {
            NativeIdentityChangeEvent event = _nicService.createChangeEvent(ma, ma.getValue(), ro.getIdentity(),
                                                                            uuid.toString(), app);
            if (event != null) {
                _groupEventIds.add(event.getId());
                result.addInt(RET_GROUP_NATIVE_IDENTITY_CHANGES, 1);
            }
            // The value changes even when no event was created; the save is committed by
            // aggregateGroups after promote.
            ma.setValue(ro.getIdentity());
            _context.saveObject(ma);
        }
    }

    /**
     * The application's uuidAttribute setting, or uuid when it is unset or empty.
     */
    private static String uuidAttribute(Application app) {
        String uuidAttribute = app.getStringAttributeValue(ATT_UUID_ATTRIBUTE);
        return Util.isNullOrEmpty(uuidAttribute) ? "uuid" : uuidAttribute;
    }

    /**
     * Store a ManagedAttribute of the application for the attribute value, from the group object
     * when there is one; the statistics commands see what was done.
     */
    private AggOperation promote(Application app, String type, String attribute, String value, ResourceObject group)
        throws GeneralException {
        // Looked up by application, attribute and value, so the same value of another attribute is
        // a different ManagedAttribute.
        ManagedAttribute ma = ManagedAttributer.get(_context, app, attribute, value);
        AggOperation op = AggOperation.UPDATE;
        if (ma == null) {
            ma = new ManagedAttribute();
            ma.setApplication(app);
            ma.setType(type);
            ma.setAttribute(attribute);
            ma.setValue(value);
            op = AggOperation.CREATE;
        } else if (group == null) {
            _found.add(ma.getId());
            return null;
        }
        // A group object overwrites the display name and replaces the whole attribute map with a
        // copy on every read.
        if (group != null) {
            ma.setDisplayName(group.getDisplayName());
            ma.setAttributes(new Attributes<String, Object>(group.getAttributes()));
        }
        _context.saveObject(ma);
        _found.add(ma.getId());
        for (StatisticsCommand command : _statisticsCommands)
            command.collect(app, ma, op);
        // Null is returned only on the account path for a value already stored.
        return op;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Accounts
    //
    //////////////////////////////////////////////////////////////////////

    private void aggregateAccounts(Application app, Connector connector, Schema schema, TaskResult result)
        throws GeneralException, ConnectorException {
        CloseableIterator<ResourceObject> it = connector.iterateObjects(schema.getObjectType(), null, null);
        try {
            while (it.hasNext() && !_terminate) {
                ResourceObject ro = it.next();
                // Counts every account read, including those then ignored.
                result.addInt(RET_TOTAL, 1);
                String stat = aggregateAccount(app, schema, ro, result);
                // The returned name is used as a result key and as the statistic name.
                result.addInt(stat, 1);
                count(app, schema.getObjectType(), stat);
                // One commit per account, so an account and the ManagedAttributes its values
                // created are stored together.
                _context.commitTransaction();
            }
        } finally {
            it.close();
        }
    }

    /**
     * Store one account; returns what was done (created, updated or ignored).
     */
    private String aggregateAccount(Application app, Schema schema, ResourceObject ro, TaskResult result)
        throws GeneralException {
        Object uuidValue = ro.get(uuidAttribute(app));
        String uuid = (uuidValue != null) ? uuidValue.toString() : null;

        // Matches only within the account's instance; a null instance matches only Links with no
        // instance.
        Link link = findLink(app, ro.getInstance(), "nativeIdentity", ro.getIdentity());
        // The uuid is tried only when the native identity matched nothing and the account has a
        // non-empty uuid.
        if (link == null && Util.isNotNullOrEmpty(uuid)) {
            link = findLink(app, ro.getInstance(), "uuid", uuid);
            // An event needs a Link with an identity, a detected change and an application that
            // allows it; a Link found by uuid is renamed below in any case.
            if (link != null && link.getIdentity() != null
                    && NativeIdentityChangeDetectionService.detectChange(link.getIdentity(), link, ro)
                    && NativeIdentityChangeDetectionService.isNativeIdentityChangeApplication(app)) {
                NativeIdentityChangeEvent event = _nicService.createChangeEvent(link, link.getNativeIdentity(),
                        ro.getIdentity(), uuid, app, ro.getInstance());
                if (event != null) {
                    _accountEventIds.add(event.getId());
                    result.addInt(RET_ACCOUNT_NATIVE_IDENTITY_CHANGES, 1);
                }
            }
        }

        String stat = STAT_UPDATED;
        if (link == null) {
            // A null identity means the account is ignored: no Link is stored and none of its
            // values are promoted.
            Identity identity = correlate(app, schema, ro, result);
            if (identity == null)
                return STAT_IGNORED;
            link = new Link();
            link.setApplication(app);
            link.setInstance(ro.getInstance());
            // The Link is added to its identity's list; a new identity was already saved by
            // correlate.
            identity.add(link);
            stat = STAT_CREATED;
        }
        // Overwritten on every read, which is how a Link matched by uuid takes its new native
        // identity.
        link.setNativeIdentity(ro.getIdentity());
        link.setDisplayName(ro.getDisplayName());
        // A stored uuid is kept when the account no longer carries one.
        if (uuid != null)
            link.setUuid(uuid);
        link.setAttributes(new Attributes<String, Object>(ro.getAttributes()));
        _context.saveObject(link);
        // Marked found so deleteMissing keeps it.
        _found.add(link.getId());

        for (AttributeDefinition def : Util.safeIterable(schema.getAttributes())) {
            // Managed attributes are promoted as Entitlement; an attribute with a schema object
            // type, such as the group attribute, is promoted as that type.
            if (def.isManaged() || def.getSchemaObjectType() != null) {
                String type = (def.getSchemaObjectType() != null) ? def.getSchemaObjectType()
                        : ManagedAttribute.Type.Entitlement.name();
                for (Object value : Util.safeIterable(Util.asList(ro.get(def.getName())))) {
                    // Null values are skipped; the counter rises only for new ManagedAttributes,
                    // so an account in groups A and B with only A stored adds one.
                    if (value != null && promote(app, type, def.getName(), value.toString(), null) != null)
                        result.addInt(RET_MANAGED_ATTRIBUTES_PROMOTED, 1);
                }
            }
        }
        return stat;
    }

    private Link findLink(Application app, String instance, String property, String value) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", app), Filter.eq(property, value));
        qo.add((instance == null) ? Filter.isnull("instance") : Filter.eq("instance", instance));
        List<Link> links = _context.getObjects(Link.class, qo);
        // With several matches the first the query returns is used.
        return links.isEmpty() ? null : links.get(0);
    }

    /**
     * The identity of a new account: the correlation rule's answer (an Identity or the name of
     * one), else the identity named by the correlation attribute (the native identity when the
     * application names none). Without one a new identity is made, unless correlateOnly.
     */
    private Identity correlate(Application app, Schema schema, ResourceObject ro, TaskResult result)
        throws GeneralException {
        Identity identity = null;
        // The schema's correlation rule, when it has one, takes precedence over the application's.
        Rule rule = (schema.getCorrelationRule() != null) ? schema.getCorrelationRule() : app.getCorrelationRule();
        if (rule != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("application", app);
            params.put("account", ro);
            // Any answer other than an Identity is used as a name; a name that finds no identity
            // falls through to the correlation attribute.
            Object answer = _context.runRule(rule, params);
            if (answer instanceof Identity)
                identity = (Identity) answer;
            else if (answer != null)
                identity = _context.getObjectByName(Identity.class, answer.toString());
        }
        String name = null;
        if (identity == null) {
            String attribute = app.getStringAttributeValue(ATT_CORRELATION_ATTRIBUTE);
            // For example, with correlationAttribute set to employeeId and an account whose
            // employeeId is 1234, the identity named 1234 is looked up; with the setting empty the
            // native identity is the name.
            Object value = Util.isNullOrEmpty(attribute) ? ro.getIdentity() : ro.get(attribute);
            name = (value != null) ? value.toString() : null;
            if (name != null)
                identity = _context.getObjectByName(Identity.class, name);
        }
        // A new identity needs a name; with no correlation value the account is ignored even
        // without correlateOnly. The new identity takes that name, so the next new account with
        // the same value finds it.
        if (identity == null && name != null && !app.getBooleanAttributeValue(ATT_CORRELATE_ONLY)) {
            identity = new Identity();
            identity.setName(name);
            identity.setDisplayName(ro.getDisplayName());
            // The creation rule gets the unsaved identity, so what it sets on it is stored by the
            // save that follows.
            Rule creation = (schema.getCreationRule() != null) ? schema.getCreationRule() : app.getCreationRule();
            if (creation != null) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("application", app);
                params.put("account", ro);
                params.put("identity", identity);
                _context.runRule(creation, params);
            }
            _context.saveObject(identity);
            result.addInt(RET_IDENTITIES_CREATED, 1);
            // The triggers are told of the new identity after it is saved, with null as the second
            // argument.
            RapidSetupTriggerHandler.identityChanged(_context, null, identity);
        }
        return identity;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Statistics
    //
    //////////////////////////////////////////////////////////////////////

    private void count(Application app, String objectType, String name) {
        TaskStatistics.TaskStatistic probe = new TaskStatistics.TaskStatistic();
        probe.setName(name);
        // The probe carries only the statistic name; the entry returned is matched by application
        // name, object type and that name.
        TaskStatistics.TaskStatistic stat = AccountGroupStatsUtil.getStatistic(_statistics, app.getName(), objectType, probe);
        // The count is held as a string and raised by one, for example from 4 to 5.
        stat.setData(Util.itoa(Util.atoi(stat.getData()) + 1));
    }

    /**
     * Run the statistics commands, leave the statistics on the result and queue the propagation
     * of the native identity changes found when the system configuration enables it.
     */
    private void finish(TaskResult result) throws GeneralException {
        // Runs once for the whole run, after every application.
        for (StatisticsCommand command : _statisticsCommands)
            command.execute(result);
        result.setAttribute(RET_STATISTICS, _statistics);
        // Change events are created whatever this setting says; only their propagation requests
        // depend on it.
        if (Configuration.getSystemConfig().getBoolean(CONFIG_ENABLE_PROPAGATION)) {
            if (!_accountEventIds.isEmpty())
                _nicService.createRequests(new ArrayList<String>(_accountEventIds),
                                           NativeIdentityChangeEvent.ObjectType.Account, _launcher);
            if (!_groupEventIds.isEmpty())
                _nicService.createRequests(new ArrayList<String>(_groupEventIds),
                                           NativeIdentityChangeEvent.ObjectType.Group, _launcher);
            // Commits the queued requests.
            _context.commitTransaction();
        }
    }
}
