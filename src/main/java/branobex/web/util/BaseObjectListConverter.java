/*
 * JSF converter for a multi-valued field. getAsObject splits the text with Util.stringToList and
 * looks up each name in scope through the thread's context. getAsString joins getObjectName of
 * each element with Util.listToCsv. Subclasses shape both directions by overriding getObjectName
 * and createObject and by setting allowTransientObjects, which decides whether unknown names are
 * created or dropped.
 */
package branobex.web.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Converts between a list of objects of one class and the comma separated
 * text of their names. Names that match no stored object are dropped, or,
 * when transient objects are allowed, become new unsaved objects.
 */
public class BaseObjectListConverter<T extends BranoBexObject> implements Converter {

    private static final Log log = LogFactory.getLog(BaseObjectListConverter.class);

    /**
     * Raw Class so that the lookup below can cast it to Class<BranoBexObject>.
     */
    protected Class scope;
    /**
     * False by default, and while it is false createObject is never reached.
     */
    protected boolean allowTransientObjects;

    public BaseObjectListConverter(Class<? extends BranoBexObject> scope) {
        this.scope = scope;
    }

    /**
     * The text an object is shown and entered as; its name by default.
     */
    protected String getObjectName(BranoBexObject obj) {
        return obj.getName();
    }

    /**
     * A new unsaved object for a name no stored object has; only called when
     * transient objects are allowed, which subclasses that can build one
     * turn on.
     */
    protected BranoBexObject createObject(String name) throws GeneralException {
        // The default refuses, so turning allowTransientObjects on without overriding this makes
        // the first unknown name fail the whole conversion.
        throw new GeneralException("Cannot create a new " + scope.getSimpleName() + " named " + name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // Null input gives null rather than an empty list.
        if (value == null)
            return null;
        List<BranoBexObject> objects = new ArrayList<BranoBexObject>();
        try {
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();
            for (String name : Util.stringToList(value)) {
                // Each text is passed to the context's getObject, the same call
                // BaseObjectConverter makes with an id.
                BranoBexObject obj = ctx.getObject((Class<BranoBexObject>) scope, name);
                if (obj == null && allowTransientObjects)
                    obj = createObject(name);
                if (obj != null)
                    objects.add(obj);
                else
                    log.warn("No " + scope.getSimpleName() + " " + name + "; left out");
            }
        } catch (GeneralException e) {
            // A failed lookup or creation aborts the whole list, and no partial result is
            // returned.
            throw new ConverterException(e);
        }
        return objects;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value == null)
            return "";
        if (!(value instanceof Collection))
            throw new ConverterException("Not a list of " + scope.getSimpleName() + ": " + value);
        List<String> names = new ArrayList<String>();
        for (Object o : (Collection<?>) value) {
            // Elements that are not BranoBexObjects are skipped rather than failing; names follow
            // the collection's iteration order.
            if (o instanceof BranoBexObject)
                names.add(getObjectName((BranoBexObject) o));
        }
        return Util.listToCsv(names);
    }
}
