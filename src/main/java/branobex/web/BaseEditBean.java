/*
 * Finds the object a page edits and saves it. The object is cached on the bean for the request
 * and, when a subclass turns on isStoredOnSession, on the session under a per-class key. getObject
 * is the single way in: saveAction reads the object through it, stores and commits it, then calls
 * clearObject so the next read loads it fresh. Subclasses choose the class by their type argument
 * or by overriding getScope.
 */
package branobex.web;

import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * The base of beans that edit one object: the object named by the request
 * parameter "id" is read through the context and, for beans stored on the
 * session, kept there between the requests of the edit.
 */
public class BaseEditBean<E extends BranoBexObject> extends BaseBean {

    /**
     * Request parameter naming the id (or name) of the object to edit.
     */
    public static final String PARAM_OBJECT_ID = "id";

    /**
     * Outcome of a save that stored the object.
     */
    public static final String OUTCOME_SAVE = "save";

    /**
     * Message shown when the object to save could not be found.
     */
    public static final String MSG_NOT_FOUND = "err_object_not_found";

    /**
     * Message shown when the object was saved.
     */
    public static final String MSG_SAVED = "edit_object_saved";

    private E _object;

    public BaseEditBean() {
        super();
    }

    /**
     * The class of the edited objects; by default the bean's type argument.
     */
    protected Class getScope() {
        // Null when no type argument can be read, and getObject then loads nothing by id.
        return getTypeArgument(getClass());
    }

    /**
     * Whether the edited object is kept on the session between requests.
     */
    public boolean isStoredOnSession() {
        return false;
    }

    /**
     * The session key of the edited object.
     */
    protected String getSessionKey() {
        // The key is built from the concrete class name, so all instances of one bean class in a
        // session share a single stored object.
        return getClass().getName() + ".object";
    }

    /**
     * The edited object: the one kept on the session when the bean stores it
     * there and no other id is requested, else the one named by the "id"
     * parameter; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public E getObject() throws GeneralException {
        if (_object == null) {
            Map session = getSessionScope();
            String id = getRequestParameter(PARAM_OBJECT_ID);
            if (isStoredOnSession()) {
                E stored = (E) session.get(getSessionKey());
                // The stored object is reused when the request names no id, or names it by id or
                // by name. Any other id falls through to a fresh load, which then replaces the
                // stored object.
                if (stored != null && (id == null || id.equals(stored.getId()) || id.equals(stored.getName())))
                    _object = stored;
            }
            // Only a found object is cached. A request with no id and nothing stored returns null
            // and tries again on every call.
            if (_object == null && id != null && getScope() != null) {
                _object = (E) getContext().getObject(getScope(), id);
                if (_object != null && isStoredOnSession())
                    session.put(getSessionKey(), _object);
            }
        }
        return _object;
    }

    /**
     * Forget the edited object, also on the session.
     */
    public void clearObject() {
        _object = null;
        if (isStoredOnSession())
            getSessionScope().remove(getSessionKey());
    }

    /**
     * Store the edited object and show that it was saved; it is read anew
     * afterwards. Without an object, or when storing fails, the error is
     * shown and the page stays.
     */
    public String saveAction() {
        try {
            E obj = getObject();
            if (obj == null) {
                addMessage(new Message(Message.Type.Error, MSG_NOT_FOUND, getScope().getSimpleName(), getRequestParameter(PARAM_OBJECT_ID)));
                return null;
            }
            getContext().saveObject(obj);
            // The commit must follow the save for the change to persist. Clearing afterwards drops
            // both the cached and the session copy, so later reads show the stored state.
            getContext().commitTransaction();
            addMessage(new Message(Message.Type.Info, MSG_SAVED, getScope().getSimpleName(), obj.getName()));
            clearObject();
        } catch (GeneralException e) {
            addMessage(e);
            return null;
        }
        return OUTCOME_SAVE;
    }
}
