package branobex.task;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

/**
 * A task that can be run as a long step of an upgrade: it says how many objects it will
 * work through and how its progress messages name each one, so the progress of the run
 * can be followed.
 */
public interface LongRunningUpgradeMonitor {

    /**
     * The number of objects the task works through.
     */
    public int getTotalObjects(BranoBexContext ctx) throws GeneralException;

    /**
     * True when only the progress messages that start with the prefix report an object.
     */
    public boolean hasSelectiveProgress();

    /**
     * The start of the progress messages that report one object.
     */
    public String getSelectiveProgressPrefix();
}
