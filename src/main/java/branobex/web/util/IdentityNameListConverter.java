/*
 * Converts a string of Identity names into a list of objects by looking up each name in the
 * current context within the converter's scope, and names Identities by their plain name rather
 * than a displayable one. A name that resolves to nothing is either turned into a transient object
 * or skipped with a warning, depending on allowTransientObjects.
 */
package branobex.web.util;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class IdentityNameListConverter extends BaseObjectListConverter<Identity> {

    private static final Log LOG =
          LogFactory.getLog(IdentityNameListConverter.class);

    public IdentityNameListConverter() {
        super(Identity.class);
    }

    /**
     * Override to return the name of the Identity
     */
    protected String getObjectName(BranoBexObject obj) {
        Identity ident = (Identity) obj;
        return ident.getName();
    }

    @Override
    public Object getAsObject(FacesContext context,
                              UIComponent component, String value)
          throws ConverterException {
        /* Do not return an empty list for a null string */
        if (null == value) {
            return null;
        }

        List objList = new ArrayList();
        try {
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();

            // Each entry is cast to String below, so the list is expected to hold only strings.
            List names = Util.stringToList(value);
            for (Object nameObj : names) {
                String name = (String) nameObj;

                // A null result means no object with this name exists in the scope.
                BranoBexObject src = ctx.getObjectByName(scope, name);

                if (src != null) {
                    objList.add(src);
                }
                else {
                    // When transient objects are off, the name is dropped, so the returned list
                    // can be shorter than the list of names.
                    if (allowTransientObjects) {
                        src = createObject(name);
                        objList.add(src);
                    } else {
                        LOG.warn("Object could not be loaded and " +
                              "allowTransientObjects is false: " +
                              scope + " - " + name);
                    }
                }
            }

        }
        catch (GeneralException e) {
            // Lookup failures are rethrown so that JSF reports a conversion error.
            throw new ConverterException(e);
        }
        return objList;
    }
}
