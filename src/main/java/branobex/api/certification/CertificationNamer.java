/*
 * Keeps name-value parameters and expands the $(name) references of a certification name template
 * from them through VariableExpander. The constructor seeds "date" with today's date as
 * yyyy-MM-dd. Contexts add their own parameters before render is called.
 */
package branobex.api.certification;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.VariableExpander;

/**
 * Renders a certification name template such as
 * "Manager review of $(fullName) $(date)": the references are replaced by the
 * parameters the certification context added.
 */
public class CertificationNamer {

    private final Map<String,Object> _parameters = new HashMap<String,Object>();

    public CertificationNamer() {
        _parameters.put("date", Util.dateToString(new Date(), "yyyy-MM-dd"));
    }

    public void addParameter(String name, Object value) {
        // A later value under an existing name replaces the earlier one, including the seeded
        // date.
        _parameters.put(name, value);
    }

    /**
     * Returns the live map rather than a copy, so a change made through it affects every later
     * render call.
     */
    public Map<String,Object> getParameters() {
        return _parameters;
    }

    /**
     * The template with its references replaced; unknown references stay.
     */
    public String render(String template) throws GeneralException {
        return VariableExpander.expand(template, _parameters, false);
    }
}
