/*
 * Checks CronString both ways: it builds a six-field expression from a start date and a frequency
 * name, and it parses an expression back into its frequency. The fields run seconds, minutes,
 * hours, day of month, months, day of week, as the expected string shows.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class CronStringTest {

    @Test
    void builtExpressionReadsBackAsItsFrequency() throws Exception {
        // 30 November 2024, 14:05:09: a Quarterly schedule must also fire in
        // February, May and August, not stop at the end of the year.
        Date start = new GregorianCalendar(2024, Calendar.NOVEMBER, 30, 14, 5, 9).getTime();
        assertEquals("9 5 14 30 2,5,8,11 ?", new CronString(start, "Quarterly").toString());

        // Every frequency must survive the round trip; the expression is the failure message, so a
        // mismatch shows which string was misread.
        for (String frequency : new String[] {"Once", "Hourly", "Daily", "Weekly", "Monthly", "Quarterly", "Annually"}) {
            String expression = new CronString(start, frequency).toString();
            assertEquals(frequency, new CronString(expression).getFrequency(), expression);
        }
    }
}
