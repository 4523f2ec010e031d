package branobex.api;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.TaskDefinition;
import branobex.object.TaskSchedule;
import branobex.tools.CronString;
import branobex.tools.GeneralException;

/**
 * Utility to schedule tasks.
 *
 */
public class TaskScheduler {

    
    private BranoBexContext context;
    
    
    /**
     * Constructor.
     * 
     * @param  context  The BranoBexContext
     */
    public TaskScheduler(BranoBexContext context) {
        this.context = context;
    }
    

    
    /**
     * Get the BranoBexContext.
     * 
     * @return The BranoBexContext
     */
    protected BranoBexContext getContext() {
        return this.context;
    }
    


    /**
     * Return whether the given name is unique (doesn't exist on a scheduled
     * task).
     * 
     * @param  name  The name to check.
     * 
     * @return true if it is unique, false otherwise.
     */
    public boolean isNameUnique(String name)
        throws GeneralException {

        // Search for the name and see if we get a result.
        QueryOptions ops = new QueryOptions(Filter.eq("name", name));
        int numResults = getContext().countObjects(TaskSchedule.class, ops);

        // The name counts as unique only when no TaskSchedule has it. Task definitions are not
        // checked.
        return (0 == numResults);
    }


    /**
     * Save a TaskSchedule for the given task.  If runNow is true then the task
     * is also launched now (for "Once") or the schedule is put into Executing.
     * 
     * @param  def            The TaskDefinition.
     * @param  name           The name of the TaskSchedule.
     * @param  description    The description of the TaskSchedule.
     * @param  scheduler      Who scheduled it.
     * @param  frequency      The run frequency, e.g. "Once" or "Monthly".
     * @param  startDate      Time when the task is run.
     * @param  runNow         Whether to run the task now (independent of the startDate)
     *                        or not.
     * 
     * @return The saved TaskSchedule.
     */
    public TaskSchedule schedule(TaskDefinition def, String name,
                                 String description, String scheduler,
                                 String frequency, Date startDate,
                                 boolean runNow)
        throws GeneralException {

        // A duplicate name aborts before anything is built, launched or saved.
        if (!isNameUnique(name)) {
            throw new GeneralException("error_task_name_exists");
        }

        TaskSchedule ts = new TaskSchedule();
        ts.setName(name);
        ts.setDescription(description);
        ts.setTaskDefinition(def);
        ts.setLauncher(scheduler);

        List cronStrings = new ArrayList();
        CronString cstring = new CronString(startDate, frequency);

        // The next execution stays at startDate even when runNow already launched or flagged the
        // task.
        ts.setNextExecution(startDate);
        
        // Handle runNow.  If this schedule is a one-off then run the task now.
        // Otherwise put the TaskSchedule into Executing now.
        if (runNow) {
            if ("Once".equals(frequency)) {
                TaskManager tm = new TaskManager(getContext());
                tm.setLauncher(scheduler);
                // Pass to task instance "result name".
                Map args = ts.getArguments();
                args.put("resultName", ts.getName());
                // The one-off task launches here, before the schedule itself is saved. Its result
                // is named after the schedule through resultName.
                tm.run(def, args);
            }
            else {
                // Recurring schedules are not launched directly. They are only marked Executing.
                ts.setNewState(TaskSchedule.State.Executing);
            }
        }

        String cs = cstring.toString();
        cronStrings.add(cs);

        // Start days that February never has get an extra Annual cron
        // on 2/28 to catch the February run.
        Date badDay = isBadFebruaryDay(startDate, frequency);
        if (badDay != null){
            CronString febCron = new CronString(badDay, "Annually");
            // The extra annual cron fires on 28 February so that month still gets a run.
            cronStrings.add(febCron.toString());

        }

        ts.setCronExpressions(cronStrings);

        getContext().saveObject(ts);
        // The schedule is committed at once rather than left to the caller's transaction.
        getContext().commitTransaction();

        return ts;
    }

    /**
     * Handles start days on the 29th and 30th, which February does not
     * reliably have.
     * @param date
     * @param crontab "Monthly" or "Quarterly".
     * @return null or the date for February
     * @throws branobex.tools.GeneralException
     */
    private Date isBadFebruaryDay(Date date, String crontab)
        throws GeneralException {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // not a bad day, bail out
        if (!(cal.get(Calendar.DAY_OF_MONTH) > 28 &&
                cal.get(Calendar.DAY_OF_MONTH) < 31)) {
            return null;
        }

        Date returnDate = null;
        int month = cal.get(Calendar.MONTH);
        // monthly, or quarterly in a month whose quarters land on February
        if (crontab.equals("Monthly") ||
                crontab.equals("Quarterly") &&
                        (month == 1 || month == 4 || month == 7 || month == 10)) {
            cal.set(Calendar.DAY_OF_MONTH, 28);
            cal.set(Calendar.MONTH, 1);
            // The year of the start date is kept. For example, a Quarterly start of 30 May 2024
            // yields 28 Feb 2024.
            returnDate = cal.getTime();
        }
        return returnDate;
    }
    
}
