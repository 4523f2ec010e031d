/*
 * Returns a fresh Date from the system clock on every call, with nothing cached between calls.
 */
package branobex.tools;

import java.util.Date;

/**
 * The clock that services read the current time from. It is injected, so a
 * test can put a fixed clock in its place.
 */
public class DateService {

    /**
     * Returns the current date and time.
     */
    public Date getCurrentDate() {
        return new Date();
    }
}
