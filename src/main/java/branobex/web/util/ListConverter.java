package branobex.web.util;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import branobex.tools.Util;

/**
 * An JSF converter to be used for an input fieldthat yields a list of objects,
 * which are converted en-masse to a singular string value.  The String
 * representation comprises the comma separated string representations
 * of the list's member objects.
 * 
 */
public class ListConverter implements Converter {


    /**
     * Default ctor
     */
    public ListConverter() {
    }


    // Converter Implementation 

    /* (non-Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        List<String> result = null;

        // Null and "" both yield null, not an empty list. Whitespace-only input passes this check
        // and is handed to Util.stringToList.
        if (null != value && value.length() > 0) {
            result = new ArrayList<String>();
            for (String s : (List<String>)Util.stringToList(value)) {
                // Each element is trimmed, so whitespace around an item is not kept.
                result.add(s.trim());
            }
        }

        return result;
    }


    /* (non-Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        String result = null;

        if (null != value){
            // This is the object's own toString(), not a comma join. For an ArrayList of a and b,
            // that gives "[a, b]".
            result = value.toString();
        }

        return result;
    }

}
