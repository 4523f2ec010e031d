/*
 * JSF converter between a page value and an object of the scope class. getAsObject looks up the
 * trimmed text through the thread's current context. getAsString writes the object's id, which is
 * the value the page later posts back for that lookup.
 */
package branobex.web.util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import branobex.api.BranoBexFactory;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * Converts between an object of one class and its id: the page holds the
 * id, the bean the object read through the current context.
 */
public class BaseObjectConverter<T extends BranoBexObject> implements Converter {

    protected Class<T> scope;

    public BaseObjectConverter(Class<T> scope) {
        this.scope = scope;
    }

    /**
     * The object with this id (or name); null for an empty value.
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // Blank input means no selection, not an error.
        if (value == null || value.trim().isEmpty())
            return null;
        try {
            T obj = BranoBexFactory.getCurrentContext().getObject(scope, value.trim());
            // An unknown value fails conversion, and JSF reports it against the component instead
            // of updating the model.
            if (obj == null)
                throw new ConverterException("No " + scope.getSimpleName() + " " + value);
            return obj;
        } catch (GeneralException e) {
            throw new ConverterException(e);
        }
    }

    /**
     * The id of the object; the empty string for none.
     */
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value == null)
            return "";
        // Any BranoBexObject is accepted, not only one of scope's class; an object without an id
        // renders as the empty string.
        if (!(value instanceof BranoBexObject))
            throw new ConverterException("Not a " + scope.getSimpleName() + ": " + value);
        String id = ((BranoBexObject) value).getId();
        return (id != null) ? id : "";
    }
}
