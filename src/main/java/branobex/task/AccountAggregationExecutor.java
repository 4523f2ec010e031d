/*
 * Creates one Aggregator per run, attributed to the launcher, and keeps it in a field so that
 * terminate can pass the stop request to the aggregation in progress.
 */
package branobex.task;

import java.util.List;

import branobex.api.Aggregator;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.Util;

/**
 * The task of the "Account Aggregation" TaskDefinition: aggregates the accounts and groups of
 * the applications named in its argument {@value branobex.api.Aggregator#ARG_APPLICATIONS}
 * through the Aggregator, which leaves its counts and statistics on the result; with the argument
 * {@value branobex.api.Aggregator#ARG_CHECK_DELETED} true it also deletes the accounts and groups
 * no longer in the source.
 */
public class AccountAggregationExecutor extends AbstractTaskExecutor {

    private Aggregator _aggregator;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        List<String> applications = Util.getStringList(args, Aggregator.ARG_APPLICATIONS);
        // The result's launcher wins, and the context's user name is used when the run has none.
        String launcher = (result.getLauncher() != null) ? result.getLauncher() : context.getUserName();
        _aggregator = new Aggregator(context, launcher);
        _aggregator.setCheckDeleted(args.getBoolean(Aggregator.ARG_CHECK_DELETED));
        updateProgress(context, result, "Aggregating " + Util.listToCsv(applications));
        _aggregator.aggregate(applications, result);
    }

    @Override
    public boolean terminate() {
        // Before execute has created the aggregator there is nothing to stop, yet true is still
        // returned.
        if (_aggregator != null)
            _aggregator.terminate();
        return true;
    }
}
