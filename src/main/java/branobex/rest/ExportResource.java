package branobex.rest;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import branobex.authorization.AllowAllAuthorizer;
import branobex.task.ReportExportMonitor;
import branobex.tools.GeneralException;

/**
 * Resource to handle requests for exporting Report results.
 */
@Path("/export")
public class ExportResource extends BaseResource {
    
    /**
     * Sent to clients once the monitor completes; getStatus also compares against it to decide
     * when to drop the monitor.
     */
    public static final String STATUS_DONE = "done";
    
    /**
     * Default constructor.
     */
    public ExportResource() {
    }
    
    /**
     * Get the status and percent complete of a background export.
     */
    @GET
    @Path("/status")
    public Map<String, Object> getStatus() throws GeneralException {
        super.authorize(new AllowAllAuthorizer());
        
        // These defaults are returned when the session holds no export monitor.
        String status = "pending";
        int percentComplete = 0;
        
        // Get the monitor to query. If it exists we'll continue to monitor.
        // If the task is done then drop the monitor from the session.
        ReportExportMonitor monitor = (ReportExportMonitor) super.getSession().getAttribute("exportMonitor");
        if(null != monitor) {
            status = getStatus(monitor);
            percentComplete = getPercentComplete(monitor);
            if(STATUS_DONE.equals(status)) {
                // The monitor is dropped only once it reports completion, so the next poll finds
                // none and answers "pending" with 0 percent.
                super.getSession().removeAttribute("exportMonitor");
            } 
        }
        
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("status", status);
        resultMap.put("percentComplete", percentComplete);
        
        return resultMap;
    }
    
    private static String getStatus(ReportExportMonitor monitor) {
        String status = null;
        if(null != monitor) {
            // Completion wins over any progress text.
            if(monitor.hasCompleted()) {
                status = STATUS_DONE;
            } else {
                if (null != monitor.getProgress()) {
                    status = monitor.getProgress();
                }
            }
        }
        // A missing progress message becomes an empty string, so the status is never null.
        if (null == status) {
            status = "";
        }
        
        return status;
    }
    
    private static int getPercentComplete(ReportExportMonitor monitor) {
        int percentComplete = 0;
        if(null != monitor) {
            percentComplete = monitor.getPercentComplete();
        }
        return percentComplete;
    }
}
