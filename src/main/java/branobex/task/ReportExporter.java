/*
 * Runs one report task on a daemon thread and records how it went in a shared ReportExportMonitor.
 * start() spawns the thread. run() creates a context for that thread, runs the named task through
 * a TaskManager with the export file path as its argument, and writes either the first error or a
 * success text at 100 percent. Any throwable is logged and its message kept as progress, with the
 * percentage left where it was. The context is always released and the monitor always marked
 * complete, in that order.
 */
package branobex.task;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.TaskManager;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.reporting.JasperExecutor;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Exports a report in the background of a user's session: runs the report's
 * task (a JasperExecutor) with its export file set to the given file, which
 * also leaves the report's result. The ReportExportMonitor tells how far it
 * is, and completes when the export has ended, with the error as its
 * progress when it failed.
 */
public class ReportExporter implements Runnable {

    private static final Log log = LogFactory.getLog(ReportExporter.class);

    private final String reportName;
    private final File file;
    private final String launcher;
    private final ReportExportMonitor monitor;

    public ReportExporter(String reportName, File file, String launcher, ReportExportMonitor monitor) {
        this.reportName = reportName;
        this.file = file;
        this.launcher = launcher;
        this.monitor = monitor;
    }

    /**
     * Whether the task definition runs a report.
     */
    public static boolean isReport(TaskDefinition def) {
        if (def == null || def.getExecutor() == null)
            return false;
        try {
            // Loads the executor class without initializing it; a missing or unlinkable class
            // counts as not a report rather than as an error.
            Class<?> cls = Class.forName(def.getExecutor(), false, ReportExporter.class.getClassLoader());
            return JasperExecutor.class.isAssignableFrom(cls);
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * Run the export in a thread of its own.
     */
    public void start() {
        Thread thread = new Thread(this, "ReportExport-" + reportName);
        // A daemon thread, so a running export does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        BranoBexContext context = null;
        try {
            monitor.updateProgress("Exporting report " + reportName, 0, true);
            // the report's data sources read the context of the thread
            context = BranoBexFactory.createContext();
            TaskManager manager = new TaskManager(context);
            manager.setLauncher(launcher);
            Map<String, Object> args = new HashMap<String, Object>();
            args.put(JasperExecutor.ARG_EXPORT_FILE, file.getPath());
            TaskResult result = manager.run(reportName, args);
            List<Message> errors = result.getErrors();
            // A task that ends with errors still gets 100 percent; only the first error's text is
            // shown.
            monitor.updateProgress(errors.isEmpty() ? "Exported" : errors.get(0).getLocalizedMessage(), 100, true);
        } catch (Throwable t) {
            log.error("Unable to export report " + reportName, t);
            // Passing -1 keeps the percentage reached so far.
            monitor.updateProgress(t.getMessage(), -1, true);
        } finally {
            if (context != null) {
                try {
                    BranoBexFactory.releaseContext(context);
                } catch (GeneralException e) {
                    log.error("Unable to release the context of the export", e);
                }
            }
            // Marked complete only after the context is released, so pollers see the end after
            // cleanup; completed() also sets 100 percent, even after a failure.
            monitor.completed();
        }
    }
}
