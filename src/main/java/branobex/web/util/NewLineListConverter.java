package branobex.web.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import branobex.tools.Util;

/**
 *
 * This is a Converter class that can be specified on multi-line text areas.
 * If the text area is bound to a List attribute, then during page rendering
 * it will call getAsString() which in turn will convert the List to a single
 * string with one item per line.
 * During form processing it will call getAsObject() which will break that back
 * into a List.
 * 
 */
public class NewLineListConverter implements Converter {
    
    public NewLineListConverter() {
        super();
    }
    
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        List<String> out;
        if ( value == null || value.length() == 0 ) {
            out = new ArrayList<String>();
        } else {
            // Runs of CR and LF count as one break, so "a\r\nb" and "a\n\nb" both give [a, b], and
            // trailing breaks are dropped. A leading break still gives an empty first item. This
            // list is fixed-size, unlike the empty one.
            out = Arrays.asList(value.split("[\n\r]+"));
        }
        return out;
    }
    
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        String out = "";
        // Null becomes an empty string. Collections are joined one item per line; anything else
        // uses toString().
        if ( value == null ) {
            out = "";
        } else {
            if ( value instanceof Collection ) {
                out = Util.join((Collection)value,"\n");
            } else {
                out = value.toString();
            }
        }
        return out;
    }
}
