package branobex.api;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.scheduling.support.CronExpression;

import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.TaskDefinition;
import branobex.object.TaskSchedule;
import branobex.tools.CronString;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Utility to schedule tasks.
 *
 */
public class TaskScheduler {

    private static final Log log = LogFactory.getLog(TaskScheduler.class);

    /**
     * A day-of-week number of a cron expression (1 = Sunday), not a "#" week number.
     */
    private static final Pattern DAY_NUMBER = Pattern.compile("(?<![#\\d])\\d+");

    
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
    

    /**
     * Run the stored schedules that are due: those set to Executing and those whose next
     * execution has come. A schedule due by its time gets the next execution its cron
     * expressions give before its task runs; one with none left (a "Once" schedule) is
     * deleted once its task ran. The task's result is named after the schedule, as a
     * schedule run now is. A schedule whose cron expressions cannot be read is logged and left
     * as it is, and the others still run. Returns how many tasks ran.
     */
    public int runDueSchedules() throws GeneralException {
        Date now = new Date();
        QueryOptions ops = new QueryOptions(Filter.or(Filter.eq("newState", TaskSchedule.State.Executing),
                                                      Filter.le("nextExecution", now)));
        List<String> ids = ObjectUtil.getObjectIds(getContext(), TaskSchedule.class, ops);
        int ran = 0;
        for (String id : Util.safeIterable(ids)) {
            // the row lock keeps another host from running the same schedule
            TaskSchedule ts = getContext().lockObjectById(TaskSchedule.class, id, null);
            if (ts == null)
                continue;
            boolean byTime = ts.getNextExecution() != null && !ts.getNextExecution().after(now);
            if (!byTime && ts.getNewState() != TaskSchedule.State.Executing) {
                getContext().commitTransaction();
                continue;
            }
            boolean last = false;
            if (byTime) {
                Date next;
                try {
                    next = getNextExecution(ts.getCronExpressions(), now);
                } catch (GeneralException e) {
                    // a bad schedule is logged and left as it is; the others still run
                    log.error("Schedule " + ts.getName() + " not run: " + e.getMessage());
                    getContext().rollbackTransaction();
                    continue;
                }
                ts.setNextExecution(next);
                last = (next == null);
            }
            ts.setNewState(null);
            getContext().saveObject(ts);
            getContext().commitTransaction();

            TaskDefinition def = ts.getTaskDefinition();
            if (def == null) {
                log.warn("Schedule " + ts.getName() + " names no task");
            } else {
                log.info("Running task " + def.getName() + " of schedule " + ts.getName());
                TaskManager tm = new TaskManager(getContext());
                tm.setLauncher(ts.getLauncher());
                Map<String, Object> args = new HashMap<String, Object>();
                if (ts.getArguments() != null)
                    args.putAll(ts.getArguments());
                args.put("resultName", ts.getName());
                tm.run(def, args);
                ran++;
            }
            if (last) {
                TaskSchedule done = getContext().getObjectById(TaskSchedule.class, id);
                if (done != null) {
                    getContext().removeObject(done);
                    getContext().commitTransaction();
                }
            }
        }
        return ran;
    }

    /**
     * The earliest time after the given one that one of the cron expressions (six or seven
     * fields: seconds to day of week, and year; days of the week numbered from 1, Sunday)
     * fires; null when none fires again.
     */
    public static Date getNextExecution(List<String> cronExpressions, Date after) throws GeneralException {
        Date next = null;
        for (String cron : Util.safeIterable(cronExpressions)) {
            Date d = getNextFire(cron, after);
            if (d != null && (next == null || d.before(next)))
                next = d;
        }
        return next;
    }

    private static Date getNextFire(String cron, Date after) throws GeneralException {
        String[] f = (cron != null) ? cron.trim().split("\\s+") : new String[0];
        if (f.length != 6 && f.length != 7)
            throw new GeneralException("Invalid cron expression, expected 6 or 7 fields: " + cron);
        // the expressions number the days of the week from 1 (Sunday), CronExpression from 0
        Matcher m = DAY_NUMBER.matcher(f[5]);
        StringBuffer dow = new StringBuffer();
        while (m.find())
            m.appendReplacement(dow, Integer.toString(Integer.parseInt(m.group()) - 1));
        m.appendTail(dow);
        f[5] = dow.toString();
        CronExpression expression;
        try {
            expression = CronExpression.parse(String.join(" ", Arrays.copyOf(f, 6)));
        } catch (IllegalArgumentException e) {
            throw new GeneralException("Invalid cron expression " + cron + ": " + e.getMessage(), e);
        }
        ZonedDateTime next = expression.next(after.toInstant().atZone(ZoneId.systemDefault()));
        if (f.length == 7 && f[6].matches("\\d+")) {
            int year = Integer.parseInt(f[6]);
            while (next != null && next.getYear() < year)
                next = expression.next(next);
            if (next != null && next.getYear() != year)
                next = null;
        }
        return (next != null) ? Date.from(next.toInstant()) : null;
    }
}
