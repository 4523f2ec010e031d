/*
 * Holds a date plus optional date and time style codes and turns it into text for a given locale
 * and time zone. It picks a java.text.DateFormat factory based on which of the two styles are set,
 * and falls back to the JVM default locale and time zone when either is null. The XML-annotated
 * getters expose the date and both styles.
 */
package branobex.tools;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class LocalizedDate extends AbstractXmlObject implements Localizable, Serializable
{

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private Date date;
    /**
     * Style values are passed straight to DateFormat factories, so they should be its style
     * constants such as DateFormat.SHORT; null means that part is left out.
     */
    private Integer dateStyle;
    private Integer timeStyle;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

 

    public LocalizedDate() {
    }

   
    /**
     * No checks are made, so any argument may be null.
     */
    public LocalizedDate(Date date, Integer dateStyle, Integer timeStyle) {
        this.date = date;
        this.dateStyle = dateStyle;
        this.timeStyle = timeStyle;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Public Methods
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public String getLocalizedMessage(Locale locale, TimeZone timezone) {
        String localizedMessage = null;
        if (date != null) {

            DateFormat dateFmt = null;

            locale = locale != null ? locale : Locale.getDefault();

            // With neither style set, the default styles from Internationalizer are used, so a
            // bare date still shows both the date and the time of day.
            if (timeStyle == null && dateStyle == null) {
                dateFmt = DateFormat.getDateTimeInstance(Internationalizer.IIQ_DEFAULT_DATE_STYLE,
                        Internationalizer.IIQ_DEFAULT_TIME_STYLE, locale);
            } else if (timeStyle == null) {
                // Only dateStyle is set: for example, SHORT with a null timeStyle prints the date
                // without any time of day.
                dateFmt = DateFormat.getDateInstance(dateStyle, locale);
            } else if (dateStyle == null) {
                dateFmt = DateFormat.getTimeInstance(timeStyle, locale);
            } else {
                dateFmt = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
            }

            // The zone decides which wall-clock time an instant is shown as, so the same date can
            // print differently for different time zones.
            dateFmt.setTimeZone(timezone != null ? timezone : TimeZone.getDefault());

            localizedMessage = dateFmt.format(date);
        }

        // Stays null when no date is set.
        return localizedMessage;
    }

    @Override
    public String getLocalizedMessage() {
        // Delegates to the two-argument form using the JVM default locale and time zone.
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Getters/Setters
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
    

    @XMLProperty
    public Integer getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(Integer dateStyle) {
        this.dateStyle = dateStyle;
    }
    
    @XMLProperty
    public Integer getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(Integer timeStyle) {
        this.timeStyle = timeStyle;
    }

}
