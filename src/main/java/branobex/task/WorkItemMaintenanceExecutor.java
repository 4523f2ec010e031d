/*
 * Finds the ids of waiting work items, those with no state, that are due now and those whose owner
 * is inactive. It records both counts on the result and queues one request per non-empty list as
 * partitions. Each request carries its list as compressed CSV, with a phase that tells the request
 * executor what to do with those ids. A work item that is both due and owned by an inactive owner
 * appears in both lists.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.ObjectUtil;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.object.WorkItem;
import branobex.request.WorkItemMaintenanceRequestExecutor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The housekeeping of work items: queues the requests that WorkItemMaintenanceRequestExecutor
 * runs, one for the waiting work items whose wake-up date has come (expiry, escalation,
 * reminders) and one for the waiting work items whose owner is inactive (forwarded), each
 * with the ids of its items, compressed, under {@value WorkItemMaintenanceRequestExecutor#ARG_ID_LIST}.
 */
public class WorkItemMaintenanceExecutor extends AbstractTaskExecutor {

    /** The RequestDefinition of the queued requests. */
    public static final String REQUEST_DEFINITION = "Work Item Maintenance";

    public static final String RET_EVENTS = "workItemEvents";
    public static final String RET_INACTIVE = "inactiveOwnerWorkItems";

    /**
     * Checked only before each request is built; once a request is built, launchPartitions still
     * runs.
     */
    private boolean _terminate;

    public WorkItemMaintenanceExecutor() {
    }

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {

        RequestDefinition def = getRequestDefinition(context, REQUEST_DEFINITION);

        // Due means a wakeUpDate at or before the moment of this run.
        List<String> due = findIds(context, Filter.le("wakeUpDate", new Date()));
        List<String> inactive = findIds(context, Filter.eq("owner.inactive", true));
        result.setAttribute(RET_EVENTS, due.size());
        result.setAttribute(RET_INACTIVE, inactive.size());

        List<Request> requests = new ArrayList<Request>();
        if (!due.isEmpty() && !_terminate)
            requests.add(request(def, result.getName() + " - events",
                                 WorkItemMaintenanceRequestExecutor.PHASE_PROCESS_WORKFLOW_EVENT, due));
        if (!inactive.isEmpty() && !_terminate)
            requests.add(request(def, result.getName() + " - inactive owners",
                                 WorkItemMaintenanceRequestExecutor.PHASE_FORWARD_INACTIVE_WORKITEM, inactive));
        // With nothing due and no inactive owners, no partitions are launched and the task ends
        // with both counts at zero.
        if (!requests.isEmpty())
            launchPartitions(context, result, requests);
    }

    /**
     * Ids of the waiting work items that also match the filter.
     */
    private List<String> findIds(BranoBexContext context, Filter filter) throws GeneralException {
        QueryOptions ops = new QueryOptions();
        // A null state marks a work item that is still waiting.
        ops.add(Filter.isnull("state"));
        ops.add(filter);
        return ObjectUtil.getObjectIds(context, WorkItem.class, ops);
    }

    private Request request(RequestDefinition def, String name, int phase, List<String> ids)
        throws GeneralException {
        Request request = new Request(def);
        request.setName(name);
        request.setPhase(phase);
        // The ids are joined into one comma-separated string and then compressed, so ids a, b and
        // c travel as the compressed form of "a,b,c".
        request.put(WorkItemMaintenanceRequestExecutor.ARG_ID_LIST, Compressor.compress(Util.listToCsv(ids)));
        return request;
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}
