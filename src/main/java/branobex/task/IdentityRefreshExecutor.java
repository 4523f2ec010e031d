/*
 * Collects the matching identity ids and cuts them into contiguous, nearly equal slices. Each
 * slice is wrapped in a Partition carried by a request built from the task arguments, and all
 * requests are launched through launchPartitions. The partition count follows the suggested count
 * but never exceeds the number of ids. A stop request before the launch queues nothing.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Partition;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.request.IdentityRefreshRequestExecutor;
import branobex.tools.Compressor;
import branobex.tools.Util;

/**
 * The task "Refresh Identity Cube Concurrent": splits the identities (those
 * named in the argument "identities", else every identity that is no
 * workgroup) into partitions and queues an "Identity Refresh Partition"
 * request for each, with the task's arguments (correlateEntitlements,
 * checkPolicies, policies, onlyCheckIfHasViolation). The request processor
 * completes the result when the last partition is done.
 */
public class IdentityRefreshExecutor extends AbstractTaskExecutor {

    public static final String REQUEST_DEFINITION_NAME = "Identity Refresh Partition";
    public static final String ARG_IDENTITIES = "identities";

    private volatile boolean _terminate;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args)
        throws Exception {

        List<String> ids = new ArrayList<String>();
        List<String> names = args.getStringList(ARG_IDENTITIES);
        QueryOptions ops = new QueryOptions();
        // A names argument takes precedence and selects by name, without the workgroup test;
        // otherwise all identities that are not workgroups are selected.
        ops.add(names != null ? Filter.in("name", names) : Filter.eq("workgroup", false));
        Iterator<Object[]> it = context.search(Identity.class, ops, "id");
        while (it.hasNext())
            ids.add((String) it.next()[0]);
        if (ids.isEmpty()) {
            // With no ids no request is queued, and the result records zero as a string.
            result.setAttribute("identitiesRefreshed", "0");
            return;
        }

        RequestDefinition def = getRequestDefinition(context, REQUEST_DEFINITION_NAME);
        // The count is clamped between one and the number of ids, so no slice is empty; 5 ids and
        // a suggestion of 12 give 5 partitions.
        int count = Math.min(ids.size(), Math.max(1, getSuggestedPartitionCount(context, false, REQUEST_DEFINITION_NAME)));
        List<Request> requests = new ArrayList<Request>();
        for (int i = 0; i < count && !_terminate; i++) {
            // The integer bounds i*n/count spread the remainder: 10 ids in 3 partitions give
            // slices 0-3, 3-6 and 6-10, with sizes 3, 3 and 4.
            List<String> slice = ids.subList(i * ids.size() / count, (i + 1) * ids.size() / count);
            Partition p = new Partition();
            p.setName(REQUEST_DEFINITION_NAME + " " + (i + 1) + " of " + count);
            p.setSize(slice.size());
            p.setAttribute(IdentityRefreshRequestExecutor.ARG_IDENTITY_LIST, Compressor.compress(Util.listToCsv(slice)));
            Request request = new Request(def);
            request.setName(p.getName());
            // Each request starts from a new Attributes built from the task arguments, then
            // receives its own partition.
            request.setAttributes(new Attributes<String, Object>(args));
            request.put(IdentityRefreshRequestExecutor.ARG_PARTITION, p);
            request.setPhase(1);
            requests.add(request);
        }
        if (!_terminate)
            launchPartitions(context, result, requests);
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
