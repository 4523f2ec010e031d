package branobex.web.util;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * An JSF converter to be used for an input field that yields a list of strings
 * that is represented as JSON.
 * 
 */
public class JsonStringListConverter implements Converter {
    
    private static Log log = LogFactory.getLog(JsonStringListConverter.class);

    
    /**
     * Default ctor
     */
    public JsonStringListConverter() {
    }


    // Converter Implementation 

    /* (non-Javadoc)
     * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
     */
    @Override
    public Object getAsObject(FacesContext facesContext,
                              UIComponent uiComponent,
                              String s) {
        List<String> result = null;
        try {
            // Null or empty input yields null rather than an empty list, and JsonHelper is never
            // called for it.
            if (!Util.isNullOrEmpty(s)) {
                result = JsonHelper.listFromJson(String.class, s);
            }
        } catch (GeneralException e) {
            // A parse failure is logged and raised as a ConverterException, so JSF reports a
            // conversion error instead of setting the bound value to null.
            log.error("Unable to convert JSON to list of strings", e);
            throw new ConverterException("Unable to convert JSON to list of strings", e);
        }
        return result;
    }


    /* (non-Javadoc)
     * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    @Override
    public String getAsString(FacesContext facesContext,
                              UIComponent uiComponent,
                              Object o) {
        return JsonHelper.toJson(o);
    }

}
