package branobex.task;

import branobex.tools.GeneralException;

/**
 * Receives the progress of a running task or request.
 */
public interface Monitor {

    /**
     * Report what the task is doing now.
     */
    public void updateProgress(String progress) throws GeneralException;

    /**
     * Report what the task is doing now and how far along it is (a percentage, or -1 when
     * unknown). Unless forced, progress is saved at most every few seconds.
     */
    public void updateProgress(String progress, int percentComplete, boolean forceUpdate)
        throws GeneralException;
}
