package branobex.request;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.service.bundle.BundleProfileRelationLock;
import branobex.service.bundle.BundleProfileRelationProcessor;
import branobex.task.TaskMonitor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Implements role mining analytic logic in a request, so it can be partitioned while processed.
 */
public class RoleEntitlementAssociationsRequestExecutor extends AbstractRequestExecutor {

	/**
     * Attribute in the partition to store the compressed list of roles for
     * a request to process.
     */
	public static final String ARG_ROLE_ID_LIST="roleIdList";

	/**
	 * Attribute in the task to store the taskdefinition name
	 */
	public static final String ARG_TASK_DEF_NAME = "taskDefinitionName";

	/**
	 * Attribute in the request to store the partition
	 */
	public static final String ARG_PARTITION = "partition";

	Log log = LogFactory.getLog(RoleEntitlementAssociationsRequestExecutor.class);
	/**
	 * Passed to acquireLock; when the lock is not obtained a temporary exception is raised, yet the
	 * partition result is still committed in the finally block.
	 */
	private static final int LOCK_TIME_OUT = 1800;

	BranoBexContext _context;
	Partition _partition;
	Request _request;
	TaskResult _result;
	List<TaskResult> _partitionedResults;
	TaskMonitor _taskMonitor;

	
	public RoleEntitlementAssociationsRequestExecutor()
	{
		super();
	}

	@Override
	public void execute(BranoBexContext ctx, Request request, Attributes<String,Object> args)
			throws RequestPermanentException, RequestTemporaryException {

		// This monitor is kept in a field, while the second monitor below handles the count
		// attributes, progress, merging and the commit.
		_taskMonitor = new TaskMonitor(ctx, request);
		
		this._context = ctx;
		this._request = request;
		this._result = request.getTaskResult();

		_partition = (Partition) request.getAttribute(ARG_PARTITION);
		// A missing partition is only logged; reading it later throws inside the try, which is
		// caught, so the result is still committed.
		if ( _partition == null ) {
			log.error("Error encountered processing partition[" + request.getName() + "]");
		}

		TaskMonitor monitor = new TaskMonitor(ctx, request);
		monitor.updateProgress("Starting Partition[" + request.getName() + "]");

		try {
			// close() runs on every exit from this block, so the lock is released even when
			// processing throws.
			try(BundleProfileRelationLock lock = new BundleProfileRelationLock(this._context)) {
				if (lock.acquireLock(LOCK_TIME_OUT)) {
                    String compressedIds = _partition.getString(ARG_ROLE_ID_LIST);
              
                    // The partition stores role ids as a compressed CSV string, so it is
                    // decompressed before being split into ids.
                    String idListString = Compressor.decompress(compressedIds);
                    List<String> idList = Util.csvToList(idListString);
                    /* ---------------------------------------------------------
                    Do werk
                    --------------------------------------------------------- */
                    BundleProfileRelationProcessor bprProcessor = new BundleProfileRelationProcessor(_context, monitor);
                    bprProcessor.generateBundleProfileRelations(idList);
                    
                    // save the changes
                    _context.commitTransaction();
                    

                    /* ---------------------------------------------------------
                     Collect results and store.
                     --------------------------------------------------------- */
                
                    TaskResult result = monitor.lockPartitionResult();
                    // Counts are stored as strings.
                    result.setAttribute("totalRolesAnalyzed", Util.itoa(bprProcessor.getRolesAnalyzed()));
                    result.setAttribute("totalBundleProfileRelations", Util.itoa(bprProcessor.getBundleProfileRelationsCreated()));
                    result.setAttribute("totalRolesSkipped", Util.itoa(bprProcessor.getRolesSkipped()));
                    
                    mergePartitionedResults(result);
                    
                    monitor.updateProgress("Finished Partition[" + request.getName() + "]");
                 } else {
                    throw new RequestTemporaryException("Unable to acquire lock for partition[" + request.getName() + "]");
                 }
			}
		} catch (RequestTemporaryException e) {
			throw e;
		} catch (Exception e) {
			// failures are logged and propagated; the partition result is still committed below
			log.error("Error encountered processing partition[" + request.getName() + "]", e);
			throw new RequestPermanentException(e.getMessage());
		} finally {
			try {
				// Runs on success, on failure and when the lock is not acquired; a failed commit
				// is only logged, not rethrown.
				monitor.commitPartitionResult();
			} catch (GeneralException e) {
				log.error("Error saving partition result", e);
			}
		}
	}

	private void mergePartitionedResults(TaskResult masterResult) {
		masterResult.assimilateResults(this._partitionedResults);
	}
}
