package branobex.web.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The calendar's business converter for model properties of SQL date type.
 */
class SqlDateConverterTest {

    /**
     * A date picked in the calendar reaches the model as a java.sql.Date of the same instant.
     */
    @Test
    void pickedDateBecomesSqlDate() {
        Date picked = new Date(1700000000000L);
        Object business = new SqlDateConverter().getBusinessValue(null, null, picked);
        assertEquals(java.sql.Date.class, business.getClass());
        assertEquals(picked.getTime(), ((Date) business).getTime());
    }
}
