package branobex.tools.timePeriod;

import java.util.Date;

import branobex.object.TimePeriod;

/**
 * Base for classifiers that decide whether a date is a member of a time period.
 */
public abstract class TimePeriodClassifier
{
    private final String timePeriodId;

    /**
     * Keeps only the period's id, read once at construction; a null period throws
     * NullPointerException.
     */
    public TimePeriodClassifier(TimePeriod timePeriod)
    {
        timePeriodId = timePeriod.getId();
    }
    
    public String getTimePeriodId()
    {
        return timePeriodId;
    }

    abstract public TimePeriod.ClassifierType getType();

    abstract public boolean isMember(Date aTime);
}
