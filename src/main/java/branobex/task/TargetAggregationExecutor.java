package branobex.task;

import java.util.Date;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Target;
import branobex.object.TargetSource;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.unstructured.AbstractTargetCollector;
import branobex.unstructured.TargetCollectorFactory;

/**
 * The task of the "Target Aggregation" TaskDefinition: reads the targets of the target source
 * {@value #ARG_TARGET_SOURCE} of the application {@value #ARG_APPLICATION} through the collector
 * the source names, and stores each Target of the application with its account and group access
 * (a target already stored under the same native id is updated).
 */
public class TargetAggregationExecutor extends AbstractTaskExecutor {

    public static final String ARG_APPLICATION = "application";
    public static final String ARG_TARGET_SOURCE = "targetSource";

    public static final String RET_TOTAL = "total";
    public static final String RET_CREATED = "created";
    public static final String RET_UPDATED = "updated";

    private volatile boolean _terminate;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        String appName = args.getString(ARG_APPLICATION);
        Application app = getApplication(context, result, appName);
        if (app == null)
            return;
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
            while (it.hasNext() && !_terminate) {
                Target target = it.next();
                result.addInt(RET_TOTAL, 1);
                result.addInt(store(context, app, source, target) ? RET_CREATED : RET_UPDATED, 1);
                context.commitTransaction();
            }
        } catch (RuntimeException e) {
            result.addMessage(Message.error("Target aggregation of " + source.getName() + " failed: "
                    + ((e.getCause() != null) ? e.getCause().getMessage() : e.getMessage())));
        } finally {
            it.close();
        }
    }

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
     * Store the target; true when it is new.
     */
    private static boolean store(BranoBexContext context, Application app, TargetSource source, Target target)
        throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application", app), Filter.eq("nativeObjectId", target.getNativeObjectId()));
        List<Target> existing = context.getObjects(Target.class, qo);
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

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
