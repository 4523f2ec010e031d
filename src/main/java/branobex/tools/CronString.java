/*
 * Models a cron schedule as an array of fields. One constructor only splits an expression and
 * counts its fields. The other reads the second, minute, hour, day, month, weekday and year of a
 * start date, and places these or wildcards according to the frequency name. getFrequency inspects
 * the fields from the most specific (a year) to the broadest and returns the first pattern they
 * fit, so a built expression maps back to the frequency it was built from. toString joins the
 * fields again with single spaces.
 */
package branobex.tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A cron expression of a task schedule, in the seven-field form
 * "seconds minutes hours day-of-month month day-of-week [year]" (months
 * 1-12, days of the week 1-7 from Sunday, "?" for the day field that is not
 * used).
 *
 * It is built from a start date and a frequency name (Once, Hourly, Daily,
 * Weekly, Monthly, Quarterly, Annually), or parsed from an expression, in
 * which case getFrequency tells which of those frequencies it repeats at.
 */
public class CronString {

    //////////////////////////////////////////////////////////////////////
    //
    // Frequencies
    //
    //////////////////////////////////////////////////////////////////////

    private static final String FREQ_ONCE = "Once";
    private static final String FREQ_HOURLY = "Hourly";
    private static final String FREQ_DAILY = "Daily";
    private static final String FREQ_WEEKLY = "Weekly";
    private static final String FREQ_MONTHLY = "Monthly";
    private static final String FREQ_QUARTERLY = "Quarterly";
    private static final String FREQ_ANNUALLY = "Annually";

    /**
     * Indexes into _fields in cron order. YEAR exists only in seven-field expressions, so
     * getFrequency checks the length before reading it.
     */
    private static final int SECONDS = 0;
    private static final int MINUTES = 1;
    private static final int HOURS = 2;
    private static final int DAY_OF_MONTH = 3;
    private static final int MONTH = 4;
    private static final int DAY_OF_WEEK = 5;
    private static final int YEAR = 6;

    /**
     * Six or seven fields; their content is not checked, so any tokens pass the parsing
     * constructor.
     */
    private final String[] _fields;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Parses a cron expression of six or seven fields.
     *
     * @throws GeneralException if the expression is null or has another
     *         number of fields
     */
    public CronString(String expression) throws GeneralException {
        if (expression == null) {
            throw new GeneralException("A cron expression is required");
        }
        // Trimmed and split on runs of white space, so "0  0 12 * * ?" with doubled spaces still
        // gives six fields; an empty string gives one empty field and is refused.
        String[] fields = expression.trim().split("\\s+");
        if (fields.length != 6 && fields.length != 7) {
            throw new GeneralException("Invalid cron expression, expected 6 or 7 fields: " + expression);
        }
        _fields = fields;
    }

    /**
     * Builds the expression that first fires at the start date and then
     * repeats at the frequency: the start date's time of day, plus its day
     * of the week (Weekly), day of the month (Monthly), day and month
     * (Quarterly: that month and every third one after it; Annually), or
     * the whole date and year (Once).
     *
     * @throws GeneralException if the frequency is not one of the names above
     */
    public CronString(Date start, String frequency) throws GeneralException {
        // The default time zone applies, so the fields hold the start's local wall-clock time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        String sec = String.valueOf(cal.get(Calendar.SECOND));
        String min = String.valueOf(cal.get(Calendar.MINUTE));
        String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        // Calendar counts months from 0 and cron counts them from 1.
        int monthNum = cal.get(Calendar.MONTH) + 1;
        String month = String.valueOf(monthNum);
        // Calendar numbers Sunday as 1, as the cron day-of-week field here does.
        String dow = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));

        if (FREQ_ONCE.equals(frequency)) {
            // Only a Once expression gets the year field, which pins it to a single firing.
            _fields = new String[]{sec, min, hour, day, month, "?", String.valueOf(cal.get(Calendar.YEAR))};
        } else if (FREQ_HOURLY.equals(frequency)) {
            // The hour is a wildcard, so the schedule fires at the start's minute and second of
            // every hour.
            _fields = new String[]{sec, min, "*", "*", "*", "?"};
        } else if (FREQ_DAILY.equals(frequency)) {
            _fields = new String[]{sec, min, hour, "*", "*", "?"};
        } else if (FREQ_WEEKLY.equals(frequency)) {
            // The day of month is "?" because only one of the two day fields may be given.
            _fields = new String[]{sec, min, hour, "?", "*", dow};
        } else if (FREQ_MONTHLY.equals(frequency)) {
            _fields = new String[]{sec, min, hour, day, "*", "?"};
        } else if (FREQ_QUARTERLY.equals(frequency)) {
            // List the four months in calendar order, so a start in November
            // also fires in February, May and August.
            int first = (monthNum - 1) % 3 + 1;
            // Example: November is month 11, (11 - 1) % 3 + 1 = 2, giving "2,5,8,11"; January
            // gives "1,4,7,10" and December "3,6,9,12".
            String months = first + "," + (first + 3) + "," + (first + 6) + "," + (first + 9);
            _fields = new String[]{sec, min, hour, day, months, "?"};
        } else if (FREQ_ANNUALLY.equals(frequency)) {
            _fields = new String[]{sec, min, hour, day, month, "?"};
        } else {
            throw new GeneralException("Unknown schedule frequency: " + frequency);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Returns the frequency name the expression repeats at, or null when it
     * matches none of them (a hand-written expression).
     */
    public String getFrequency() {
        String hours = _fields[HOURS];
        String dom = _fields[DAY_OF_MONTH];
        String month = _fields[MONTH];
        String dow = _fields[DAY_OF_WEEK];

        // A numeric year field decides Once before any other field is looked at.
        if (_fields.length > YEAR && isNumber(_fields[YEAR])) {
            return FREQ_ONCE;
        }
        // Every frequency needs plain numbers for seconds and minutes, so "0/15" or "*" there
        // yields null.
        if (!isNumber(_fields[SECONDS]) || !isNumber(_fields[MINUTES])) {
            return null;
        }
        if (isAny(hours)) {
            // Hourly needs every day and month field to be a wildcard; a fixed one leaves the
            // expression unrecognised.
            return (isAny(dom) && isAny(month) && isAny(dow)) ? FREQ_HOURLY : null;
        }
        if (!isNumber(hours)) {
            return null;
        }
        // Trace: "0 30 9 ? * 2" has a numeric hour, a wildcard day of month and month, and a
        // numeric weekday, so it is Weekly.
        if (isAny(dom)) {
            if (!isAny(month)) {
                return null;
            }
            if (isAny(dow)) {
                return FREQ_DAILY;
            }
            return isNumber(dow) ? FREQ_WEEKLY : null;
        }
        // Once the day of month is fixed, the weekday must be a wildcard.
        if (!isNumber(dom) || !isAny(dow)) {
            return null;
        }
        if (isAny(month)) {
            return FREQ_MONTHLY;
        }
        // A single month number, such as 6, means the schedule fires once a year.
        if (isNumber(month)) {
            return FREQ_ANNUALLY;
        }
        return isQuarterly(month) ? FREQ_QUARTERLY : null;
    }

    /**
     * Returns the cron expression.
     */
    @Override
    public String toString() {
        return String.join(" ", _fields);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Field tests
    //
    //////////////////////////////////////////////////////////////////////

    private static boolean isAny(String field) {
        // Treats * and ? alike, so getFrequency accepts either in any field it expects to be a
        // wildcard.
        return "*".equals(field) || "?".equals(field);
    }

    private static boolean isNumber(String field) {
        return field.matches("\\d+");
    }

    /**
     * True for four months three apart ("2,5,8,11") or a start month
     * stepping by three ("2/3").
     */
    private static boolean isQuarterly(String month) {
        // A start month stepping by 3, such as 2/3, counts as quarterly without further checks.
        if (month.matches("\\d+/3")) {
            return true;
        }
        List<String> parts = Arrays.asList(month.split(","));
        if (parts.size() != 4) {
            return false;
        }
        List<Integer> months = new ArrayList<Integer>();
        for (String part : parts) {
            if (!isNumber(part)) {
                return false;
            }
            months.add(Integer.valueOf(part));
        }
        // Sorted first, so 11,2,5,8 is accepted just like 2,5,8,11.
        months.sort(null);
        for (int i = 1; i < months.size(); i++) {
            if (months.get(i) - months.get(i - 1) != 3) {
                return false;
            }
        }
        // The range check rejects 0,3,6,9 and any list that goes past 12.
        return months.get(0) >= 1 && months.get(3) <= 12;
    }
}
