package branobex.rest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import branobex.authorization.AllowAllAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.object.TaskDefinition;
import branobex.task.ReportExportMonitor;
import branobex.task.ReportExporter;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;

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
    
    /** Session attribute holding the file of the session's last export. */
    public static final String ATT_EXPORT_FILE = "exportFile";

    /** Formats a report exports to, the first the default. */
    public static final List<String> FORMATS = Arrays.asList("pdf", "html", "xml");

    /** Right to export reports (system administrators may too). */
    public static final String RIGHT_EXPORT_REPORT = "FullAccessReport";

    /**
     * Start exporting the report of the task definition in the background, in
     * the format type (pdf, html or xml); its progress is then polled with
     * status and the file fetched with file.
     */
    @POST
    @Path("/report/{name}")
    public Map<String, Object> exportReport(@PathParam("name") String name, @QueryParam("type") String type)
        throws GeneralException {
        super.authorize(new RightAuthorizer(RIGHT_EXPORT_REPORT));
        TaskDefinition def = getContext().getObjectByName(TaskDefinition.class, name);
        if (def == null)
            throw new ObjectNotFoundException(TaskDefinition.class, name);
        if (!ReportExporter.isReport(def))
            throw new InvalidParameterException("name");
        String format = (type == null) ? FORMATS.get(0) : type.toLowerCase();
        if (!FORMATS.contains(format))
            throw new InvalidParameterException("type");
        File file;
        try {
            file = File.createTempFile("report", "." + format);
        } catch (IOException e) {
            throw new GeneralException("Unable to create the export file", e);
        }
        ReportExportMonitor monitor = new ReportExportMonitor();
        super.getSession().setAttribute("exportMonitor", monitor);
        super.getSession().setAttribute(ATT_EXPORT_FILE, file.getPath());
        new ReportExporter(def.getName(), file, getLoggedInUserName(), monitor).start();
        return getStatus();
    }

    /**
     * The file of the session's last export, once the export has ended.
     */
    @GET
    @Path("/file")
    public Response getFile() throws GeneralException {
        super.authorize(new AllowAllAuthorizer());
        Object path = super.getSession().getAttribute(ATT_EXPORT_FILE);
        File file = (path != null) ? new File(path.toString()) : null;
        Object monitor = super.getSession().getAttribute("exportMonitor");
        boolean running = monitor instanceof ReportExportMonitor && !((ReportExportMonitor) monitor).hasCompleted();
        if (file == null || running || file.length() == 0)
            throw new ObjectNotFoundException(new branobex.tools.Message("No exported report"), null);
        try {
            byte[] content = Files.readAllBytes(file.toPath());
            Files.deleteIfExists(file.toPath());
            super.getSession().removeAttribute(ATT_EXPORT_FILE);
            return Response.ok(content, MediaType.APPLICATION_OCTET_STREAM_TYPE)
                .header("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"").build();
        } catch (IOException e) {
            throw new GeneralException("Unable to read the exported report", e);
        }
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
