/*
 * Gives page-side copies of persisted objects a random uid and a helper that looks up the objects
 * they refer to by id or name through the current context. Subclasses call trim and resolveById
 * while they build or apply their edited values.
 */
package branobex.web;

import java.io.Serializable;
import java.util.UUID;

import branobex.api.BranoBexFactory;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * The base of the objects a page edits in place of persisted ones: each has
 * a uid of its own that tells it apart in lists, and can resolve the
 * objects it refers to by id.
 */
public class BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _uid;

    public BaseDTO() {
        // A random UUID with its dashes removed gives a 32-character hex uid. Two DTOs built for
        // the same object therefore still differ.
        _uid = UUID.randomUUID().toString().replace("-", "");
    }

    public String getUid() {
        return _uid;
    }

    public void setUid(String uid) {
        _uid = uid;
    }

    /**
     * The trimmed text, or null when it is null or blank.
     */
    protected String trim(String s) {
        if (s == null)
            return null;
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    /**
     * The object of the class with this id (or name) in the current
     * context, or null for no id.
     */
    protected <T extends BranoBexObject> T resolveById(Class<T> cls, String id) throws GeneralException {
        String key = trim(id);
        return (key != null) ? BranoBexFactory.getCurrentContext().getObject(cls, key) : null;
    }
}
