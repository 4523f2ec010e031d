package branobex.web.tags;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.apache.myfaces.custom.calendar.DateBusinessConverter;

/**
 * This converter is used so that clients
 * can work with SQL Date objects without
 * having to explicitly convert to a java.util.Date
 *
 * It just handles changing the properties of 
 * the Date to conform to what is necessary.
 *
 */
public class SqlDateConverter  implements DateBusinessConverter
{

    public SqlDateConverter()
    {
        // noop
    }

    public Object getBusinessValue(FacesContext context, UIComponent component, Date value) {

        Date convertedValue = value;

        if(value != null && !(value instanceof java.sql.Date))
        {
            // The calendar's plain java.util.Date becomes a java.sql.Date holding the same
            // milliseconds; a java.sql.Date passes through unchanged.
            convertedValue = new java.sql.Date(value.getTime());
        }

        return convertedValue;
    }

    public Date getDateValue(FacesContext context, UIComponent component, Object value) 
    {
        // A non-null value that is not a Date throws ClassCastException here; null is returned as
        // is.
        Date convertedValue = (Date)value;

        if(value instanceof java.sql.Date)
        {
            // Rewrap as a plain java.util.Date holding the same millisecond instant.
            convertedValue = new Date(((java.sql.Date)value).getTime());
        }

        return convertedValue;
    }
}
