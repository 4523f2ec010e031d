/*
 * Holds the progress of one background report export so that another thread can read it. The
 * exporter writes the text and percentage through the Monitor calls and ends with completed(). The
 * reader polls getProgress, getPercentComplete and hasCompleted. The fields are volatile, so each
 * write is seen by the polling thread without locking.
 */
package branobex.task;

import java.io.Serializable;

/**
 * Follows a report export that runs in the background of a user's session:
 * the export reports its progress here, and the UI polls it (the monitor is
 * kept in the HTTP session as "exportMonitor") until it has completed.
 */
public class ReportExportMonitor implements Monitor, Serializable {

    private static final long serialVersionUID = 1L;

    private volatile String progress;
    private volatile int percentComplete;
    private volatile boolean completed;

    public ReportExportMonitor() {
    }

    @Override
    public void updateProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Progress is kept at once (there is nothing to save), so forceUpdate
     * changes nothing; a percentage below 0 (unknown) keeps the last one.
     */
    @Override
    public void updateProgress(String progress, int percentComplete, boolean forceUpdate) {
        this.progress = progress;
        // A percentage above 100 is stored as 100, so 150 becomes 100, and -1 leaves the earlier
        // value.
        if (percentComplete >= 0)
            this.percentComplete = Math.min(percentComplete, 100);
    }

    /**
     * The export is done: 100 percent.
     */
    public void completed() {
        this.percentComplete = 100;
        this.completed = true;
    }

    public boolean hasCompleted() {
        return completed;
    }

    public String getProgress() {
        return progress;
    }

    public int getPercentComplete() {
        return percentComplete;
    }
}
