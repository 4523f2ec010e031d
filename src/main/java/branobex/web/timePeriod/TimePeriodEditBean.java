/*
 * Round-trips a TimePeriod's init parameters through a text field. The getter writes one
 * name=value line per entry. The setter parses the lines back and compares each value with the
 * text of the stored one, so unchanged entries keep their original type and edited list entries
 * are parsed back into lists.
 */
package branobex.web.timePeriod;

import java.util.List;
import java.util.Map;

import branobex.object.Attributes;
import branobex.object.TimePeriod;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.BaseEditBean;

/**
 * The bean editing the TimePeriod named by the "id" parameter: its name,
 * description, classifier and the classifier's settings.
 */
public class TimePeriodEditBean extends BaseEditBean<TimePeriod> {

    public TimePeriod.ClassifierType[] getClassifierTypes() {
        return TimePeriod.ClassifierType.values();
    }

    /**
     * The classifier's settings as text, one "name=value" a line; a list
     * value is written comma-separated.
     */
    public String getInitParametersText() throws GeneralException {
        TimePeriod period = getObject();
        // A missing period or parameter map shows as null, so the field stays empty.
        Map<String, Object> params = (period != null) ? period.getInitParameters() : null;
        if (params == null)
            return null;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet())
            text.append(entry.getKey()).append('=').append(Util.otoa(entry.getValue())).append('\n');
        return text.toString();
    }

    /**
     * Set the classifier's settings from text in the form of
     * {@link #getInitParametersText()}. A value left as it was keeps its
     * stored form; a changed value of a list setting becomes a list again.
     */
    public void setInitParametersText(String text) throws GeneralException {
        TimePeriod period = getObject();
        if (period == null)
            return;
        // The old map is read before the new one replaces it, because it is needed to recover each
        // setting's stored type.
        Map<String, Object> old = period.getInitParameters();
        Attributes<String, Object> params = new Attributes<String, Object>();
        // Lines are split on LF or CRLF; null text yields no lines and so clears all settings.
        for (String line : (text != null) ? text.split("\r?\n") : new String[0]) {
            int eq = line.indexOf('=');
            // Only the first "=" splits, so "a=b=c" gives name a and value "b=c". A line without
            // "=" is a name with an empty value, and blank names are skipped.
            String name = ((eq < 0) ? line : line.substring(0, eq)).trim();
            if (name.isEmpty())
                continue;
            String value = (eq < 0) ? "" : line.substring(eq + 1).trim();
            Object was = (old != null) ? old.get(name) : null;
            // A stored value is kept as it is only while its text still equals Util.otoa of it.
            // Once edited, a non-list value is stored as the trimmed String, and a list value is
            // stored as csvToList of the new text.
            if (was != null && value.equals(Util.otoa(was)))
                params.put(name, was);
            else if (was instanceof List)
                params.put(name, Util.csvToList(value));
            else
                params.put(name, value);
        }
        // No settings at all stores null rather than an empty map.
        period.setInitParameters(params.isEmpty() ? null : params);
    }
}
