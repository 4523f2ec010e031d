/*
 * Reads every target of one target source through its collector, stores each as a Target of the
 * application, and keeps TargetAssociation rows in step with the target's account and group
 * access. For each target, execute looks up the stored copy by native id, and store copies the
 * collected fields onto it. associate then matches native ids to Links and ManagedAttributes and
 * reconciles the associations, after which each group touched gets its association list reloaded
 * and saved. Two commits per target make each target's work durable on its own, and terminate
 * stops the loop between targets.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.api.Terminator;
import branobex.object.AccessMapping;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.Target;
import branobex.object.TargetAssociation;
import branobex.object.TargetSource;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.unstructured.AbstractTargetCollector;
import branobex.unstructured.TargetCollectorFactory;

/**
 * The task of the "Target Aggregation" TaskDefinition: reads the targets of the target source
 * {@value #ARG_TARGET_SOURCE} of the application {@value #ARG_APPLICATION} through the collector
 * the source names, and stores each Target of the application with its account and group access
 * (a target already stored under the same native id is updated), and for each account (Link of
 * the application by native identity) or group (ManagedAttribute of the application by value)
 * the target grants access to, its TargetAssociation: the target's name and the rights, owned by
 * the account or group. A group's associations are kept on its ManagedAttribute too.
 * Associations of the target that it no longer grants are removed.
 */
public class TargetAggregationExecutor extends AbstractTaskExecutor {

    public static final String ARG_APPLICATION = "application";
    public static final String ARG_TARGET_SOURCE = "targetSource";

    public static final String RET_TOTAL = "total";
    public static final String RET_CREATED = "created";
    public static final String RET_UPDATED = "updated";

    /**
     * Set by terminate and read by the loop; volatile so the running thread sees it between
     * targets.
     */
    private volatile boolean _terminate;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        String appName = args.getString(ARG_APPLICATION);
        Application app = getApplication(context, result, appName);
        if (app == null)
            return;
        // With no source argument, findSource takes the application's first target source.
        TargetSource source = findSource(app, args.getString(ARG_TARGET_SOURCE));
        if (source == null) {
            result.addMessage(Message.error("Application " + appName + " has no target source "
                    + args.getString(ARG_TARGET_SOURCE)));
            return;
        }
        updateProgress(context, result, "Aggregating targets of " + source.getName());
        AbstractTargetCollector collector = TargetCollectorFactory.getTargetCollector(source, app);
        CloseableIterator<Target> it = collector.iterate(null);
        try {
            // Checked before each target, so termination lets the current target finish its
            // commits and then stops; targets already stored stay.
            while (it.hasNext() && !_terminate) {
                Target target = it.next();
                result.addInt(RET_TOTAL, 1);
                List<Target> existing = find(context, app, target);
                // The name the target was stored under, read before store overwrites it, so
                // associate can also find associations filed under a renamed target's old name.
                String previousName = existing.isEmpty() ? null : existing.get(0).getName();
                // Each target counts once in the total and once as either created or updated.
                result.addInt(store(context, app, source, target, existing) ? RET_CREATED : RET_UPDATED, 1);
                Set<ManagedAttribute> groups = associate(context, app, target, previousName);
                // Commits the target and its associations before each changed group's association
                // list is rebuilt from the stored rows.
                context.commitTransaction();
                for (ManagedAttribute group : groups) {
                    group.setAssociations(context.getObjects(TargetAssociation.class,
                            new QueryOptions(Filter.eq("objectId", group.getId()))));
                    context.saveObject(group);
                }
                context.commitTransaction();
            }
        } catch (RuntimeException e) {
            result.addMessage(Message.error("Target aggregation of " + source.getName() + " failed: "
                    + ((e.getCause() != null) ? e.getCause().getMessage() : e.getMessage())));
        } finally {
            // Closes the collector's iterator on every path, including termination and failure.
            it.close();
        }
    }

    /**
     * Returns the first source whose name matches, or the very first source when name is null, and
     * null when the application has no sources or none matches. For example, sources [A, B] give B
     * for the name B and A for null.
     */
    private static TargetSource findSource(Application app, String name) {
        List<TargetSource> sources = app.getTargetSources();
        if (sources != null) {
            for (TargetSource ts : sources) {
                if (name == null || name.equals(ts.getName()))
                    return ts;
            }
        }
        return null;
    }

    /**
     * The target stored under the same native id, if any.
     */
    private static List<Target> find(BranoBexContext context, Application app, Target target) throws GeneralException {
        // The list is empty when the target is new; if several stored targets share the native id,
        // the caller uses only the first.
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", app), Filter.eq("nativeObjectId", target.getNativeObjectId()));
        return context.getObjects(Target.class, qo);
    }

    /**
     * Store the target; true when it is new.
     */
    private static boolean store(BranoBexContext context, Application app, TargetSource source, Target target,
                                 List<Target> existing)
        throws GeneralException {
        // Reusing the first stored match keeps its id, so the save updates that row; otherwise a
        // new Target is created.
        Target stored = existing.isEmpty() ? new Target() : existing.get(0);
        stored.setApplication(app);
        stored.setTargetSource(source);
        stored.setName(target.getName());
        stored.setNativeObjectId(target.getNativeObjectId());
        stored.setDisplayName(target.getDisplayName());
        stored.setNativeOwnerId(target.getNativeOwnerId());
        stored.setTargetHost(target.getTargetHost());
        stored.setTargetSize(target.getTargetSize());
        stored.setUniqueNameHash(target.getUniqueNameHash());
        stored.setAccountAccess(target.getAccountAccess());
        stored.setGroupAccess(target.getGroupAccess());
        stored.setAttributes(target.getAttributes());
        stored.setLastAggregation(new Date());
        context.saveObject(stored);
        return existing.isEmpty();
    }

    /**
     * Store the TargetAssociations of the target's account and group access and remove those of
     * the target (under its name or the name it was stored under before) whose account or group of
     * the application it no longer grants. Returns the groups whose associations changed.
     */
    private static Set<ManagedAttribute> associate(BranoBexContext context, Application app, Target target,
                                                   String previousName)
        throws GeneralException {
        // Keyed by owner id, so an account or group reached through several mappings or native ids
        // gets a single association holding the union of its rights.
        Map<String, TargetAssociation> granted = new LinkedHashMap<String, TargetAssociation>();
        Set<ManagedAttribute> groups = new LinkedHashSet<ManagedAttribute>();
        for (AccessMapping mapping : Util.safeIterable(target.getAccountAccess())) {
            for (String nativeId : Util.safeIterable(mapping.getNativeIds())) {
                // A native id can match several Links of the application, and each one gets the
                // grant; a native id with no Link grants nothing.
                List<Link> links = context.getObjects(Link.class, new QueryOptions(
                        Filter.eq("application", app), Filter.eq("nativeIdentity", nativeId)));
                for (Link link : links)
                    grant(granted, link.getId(), nativeId, target, mapping);
            }
        }
        for (AccessMapping mapping : Util.safeIterable(target.getGroupAccess())) {
            for (String nativeId : Util.safeIterable(mapping.getNativeIds())) {
                List<ManagedAttribute> mas = context.getObjects(ManagedAttribute.class, new QueryOptions(
                        Filter.eq("application", app), Filter.eq("value", nativeId)));
                for (ManagedAttribute ma : mas) {
                    grant(granted, ma.getId(), nativeId, target, mapping);
                    // Groups are collected so that their association lists can be refreshed after
                    // the commit.
                    groups.add(ma);
                }
            }
        }

        // Stored associations are looked up under the current name and, for a renamed target,
        // under the old one too. For example, a target renamed from X to Y matches rows with
        // targetName X or Y.
        List<String> names = new ArrayList<String>(Arrays.asList(target.getName()));
        if (previousName != null && !previousName.equals(target.getName()))
            names.add(previousName);
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.in("targetName", names), Filter.eq("ownerType", TargetAssociation.OwnerType.A.name()));
        // A stored association that is still granted is updated in place and removed from granted,
        // so it is not saved again below. Any other is deleted, unless its owner belongs to
        // another application.
        for (TargetAssociation stored : context.getObjects(TargetAssociation.class, qo)) {
            TargetAssociation association = granted.remove(stored.getObjectId());
            if (association != null) {
                stored.setName(association.getName());
                stored.setTargetName(association.getTargetName());
                stored.setRights(association.getRights());
                context.saveObject(stored);
                continue;
            }
            Link link = context.getObjectById(Link.class, stored.getObjectId());
            // The owner id is tried first as a Link, then as a ManagedAttribute. An owner found as
            // neither has no application, so its association is deleted.
            ManagedAttribute ma = (link == null) ? context.getObjectById(ManagedAttribute.class, stored.getObjectId()) : null;
            Application owner = (link != null) ? link.getApplication() : (ma != null) ? ma.getApplication() : null;
            // an association of another application's target of the same name stays
            if (owner != null && !app.getId().equals(owner.getId()))
                continue;
            // Removing a group's association changes that group too, so the group joins the set to
            // be refreshed.
            new Terminator(context).deleteObject(stored);
            if (ma != null)
                groups.add(ma);
        }
        // What is left in granted has no stored row yet and is saved as new.
        for (TargetAssociation association : granted.values())
            context.saveObject(association);
        return groups;
    }

    /**
     * Add the mapping's rights to the association of the owner, made when it has none yet.
     */
    private static void grant(Map<String, TargetAssociation> granted, String ownerId, String nativeId,
                              Target target, AccessMapping mapping) {
        // Rights are merged as comma-separated text: existing rights are split, new ones are
        // appended in order without duplicates, and the result is joined again. For example,
        // rights "read,write" with a mapping listing write and delete become "read,write,delete".
        TargetAssociation association = granted.get(ownerId);
        if (association == null) {
            association = new TargetAssociation();
            // The association's name is the native id through which the owner was first reached.
            association.setName(nativeId);
            association.setObjectId(ownerId);
            association.setOwnerType(TargetAssociation.OwnerType.A.name());
            association.setTargetName(target.getName());
            granted.put(ownerId, association);
        }
        Set<String> rights = new LinkedHashSet<String>();
        if (association.getRights() != null)
            rights.addAll(Util.csvToList(association.getRights()));
        for (String right : Util.safeIterable(mapping.getRightsList()))
            rights.add(right);
        association.setRights(Util.join(rights, ","));
    }

    /**
     * Only sets the flag; the loop stops before its next target.
     */
    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
