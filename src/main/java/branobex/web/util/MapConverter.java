package branobex.web.util;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import branobex.tools.Util;

/**
 * An JSF converter to be used for an input fieldthat yields a branobex Map.
 * 
 * This class assumes you really want to use a Map for this kind of
 * conversion.  Be careful using the converter with binding a parameter
 * against a List object.  In this get as string, this will assume the
 * list is a map and it will break.
 *
 */
public class MapConverter implements Converter {


    /**
     * Default ctor
     */
    public MapConverter() {
    }


    // Converter Implementation 

    /* (non-Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return Util.stringToMap(value);
    }


    /* (non-Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        // Null is let through to mapToString. Any other non-Map, such as a List, fails here with a
        // message showing the value, instead of a ClassCastException at the cast below.
        if (null != value && !(value instanceof Map)) {
            throw new IllegalArgumentException("Expected a map: " + value);
        }

        return Util.mapToString((Map)value);
    }

}
