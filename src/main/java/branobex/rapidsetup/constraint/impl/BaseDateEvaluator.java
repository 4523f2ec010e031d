/*
 * Reads identity dates and decides date conditions: dateValidate checks the configuration,
 * getAttributeAsDate reads the old and new dates, and compareDates decides them against the
 * evaluation time. Both paths convert through toDate, which reads a number in two ways: without a
 * now it is epoch milliseconds, with a now it is a day offset.
 */
package branobex.rapidsetup.constraint.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import branobex.rapidsetup.constraint.ConstraintContext;
import branobex.rapidsetup.model.AttributeValueDTO;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;

/**
 * Base of the evaluators that compare identity dates. Dates are compared by calendar day.
 * The expected value is a Date, a string in the configured date format, or a number of
 * days relative to the evaluation time (0 is today, -1 yesterday).
 */
public abstract class BaseDateEvaluator extends BaseAttributeConstraintEvaluator {

    public BaseDateEvaluator(AttributeValueDTO av) {
        super(av);
    }

    /**
     * Reads the property of the old or new identity as a date; null when unset.
     */
    protected Date getAttributeAsDate(ConstraintContext context, String property, Age age, String dateFormat)
            throws GeneralException {
        // No now is passed, so a numeric identity value is taken as milliseconds since the epoch,
        // not as a day offset; a blank string yields null.
        return toDate(getIdentityValue(getIdentity(context, age), property), dateFormat, null);
    }

    /**
     * Decides the condition for the old and new dates: Equals and NotEquals test the new
     * date, ChangedTo the new date of a change, ChangedFrom the old date, NotChanged that
     * both are the same instant.
     */
    protected boolean compareDates(Date prevDate, Date newDate, Date now, AttributeValueDTO av)
            throws GeneralException {
        ListFilterValue.Operation op = av.getOperator();
        if (op == ListFilterValue.Operation.NotChanged) {
            // NotChanged needs no expected value and compares exact milliseconds, not days: two
            // times an hour apart on the same day count as changed, and a date missing on either
            // side fails.
            return prevDate != null && newDate != null && prevDate.getTime() == newDate.getTime();
        }
        // The expected value is resolved against now, so a configured -1 becomes now moved back
        // one calendar day.
        Date expected = toDate(av.getValue(), av.getDateFormat(), now);
        switch (op) {
            case Equals:
                return sameDay(newDate, expected);
            case NotEquals:
                // sameDay is false when either date is null, so an unset new date passes neither
                // Equals nor, thanks to the null check, NotEquals.
                return newDate != null && !sameDay(newDate, expected);
            case ChangedTo:
                // Passes for a first value (no old date) or when the old date is on another day; a
                // new time on the same day as the old one is no change.
                return sameDay(newDate, expected) && (prevDate == null || !sameDay(prevDate, newDate));
            case ChangedFrom:
                // Needs an old date on the expected day and a new date on another day; a new date
                // cleared to null counts as changed, since sameDay is then false.
                return prevDate != null && sameDay(prevDate, expected) && !sameDay(prevDate, newDate);
            default:
                throw new GeneralException(getClass().getSimpleName() + ": operation " + op
                                           + " is not supported for dates");
        }
    }

    /**
     * Checks the date condition: a known operation other than Contains, an expected value
     * unless only a change is tested, and a valid date format.
     */
    protected void dateValidate() throws GeneralException {
        super.validate();
        ListFilterValue.Operation op = attributeValue.getOperator();
        if (op == ListFilterValue.Operation.Contains) {
            throw new GeneralException(getClass().getSimpleName() + ": operation Contains is not supported for dates");
        }
        // Only NotChanged may omit the value; an empty string still counts as given because
        // hasValue tests only for null.
        if (op != ListFilterValue.Operation.NotChanged && !attributeValue.hasValue()) {
            throw new GeneralException(getClass().getSimpleName() + ": date value expected in "
                                       + AttributeValueDTO.ATTR_ATTRIBUTE_VALUE);
        }
        if (attributeValue.getDateFormat() != null) {
            try {
                // The format is built only for its constructor's pattern check, which throws
                // IllegalArgumentException on a malformed pattern; the object is then discarded.
                new SimpleDateFormat(attributeValue.getDateFormat());
            } catch (IllegalArgumentException e) {
                throw new GeneralException(getClass().getSimpleName() + ": invalid date format '"
                                           + attributeValue.getDateFormat() + "'", e);
            }
        }
    }

    private Date toDate(Object value, String dateFormat, Date now) throws GeneralException {
        if (value == null || value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            if (now == null) {
                return new Date(((Number) value).longValue());
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.DAY_OF_MONTH, ((Number) value).intValue());
            return cal.getTime();
        }
        String s = value.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        if (dateFormat == null) {
            throw new GeneralException(getClass().getSimpleName() + ": no date format to read '" + s + "'");
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            return format.parse(s);
        } catch (ParseException e) {
            throw new GeneralException(getClass().getSimpleName() + ": '" + s + "' does not match date format "
                                       + dateFormat, e);
        }
    }

    private static boolean sameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Both calendars use the JVM default time zone, so day boundaries follow that zone;
        // comparing YEAR as well as DAY_OF_YEAR keeps day 40 of two different years apart.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
            && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
