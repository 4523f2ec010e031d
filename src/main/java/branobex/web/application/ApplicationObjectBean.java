/*
 * Lets a user open one Application, edit the mapping attributes that four mapping beans keep in
 * the session, and then save or drop those edits. open loads the application named by the
 * request's id parameter, clears earlier session maps and hands the application to each mapping
 * bean. getMapping prefers the session copy over the stored value. save runs a dependency cycle
 * check, writes every session map onto a freshly loaded Application and commits. It then goes
 * through cancel, which clears the session maps, the held object and the mapping beans'
 * application.
 */
package branobex.web.application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.object.Application;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.BaseEditBean;
import branobex.web.ManageNetSuiteSchemaBean;
import branobex.web.ManageSAPGRCAccessRequestType;
import branobex.web.ManageSAPGRCProvActionsMappingForRole;
import branobex.web.ManageSAPGRCProvActionsforSystem;
import branobex.web.messages.MessageKeys;

/**
 * The bean editing an Application, kept on the session while its pages
 * (schemas, attributes) are edited.
 */
public class ApplicationObjectBean extends BaseEditBean<Application> {

    /**
     * The Application attributes the four mapping beans (ManageNetSuiteSchemaBean,
     * ManageSAPGRCAccessRequestType, ManageSAPGRCProvActionsforSystem,
     * ManageSAPGRCProvActionsMappingForRole) edit; each bean keeps its edited map
     * in the session under the same name.
     */
    public static final List<String> MAPPING_ATTRIBUTES = Arrays.asList(
        "additionalAttributeMapping", "access_request_type_mapping",
        "prov_actions_mapping_for_system", "prov_actions_mapping_for_role");

    /**
     * save (on success) and cancel both return this outcome; the faces-redirect flag makes the
     * browser load the edit page anew instead of reposting the form.
     */
    public static final String OUTCOME_EDIT = "/application/applicationEdit?faces-redirect=true";

    /**
     * Exposes the same fixed list to pages, so a page walks the attributes in the order save
     * writes them.
     */
    public List<String> getMappingAttributes() {
        return MAPPING_ATTRIBUTES;
    }

    /**
     * The applications that can be opened.
     */
    public List<Application> getApplications() throws GeneralException {
        return getContext().getObjects(Application.class);
    }

    /**
     * Open the application named by the "id" parameter: it is kept on the
     * session and handed to the mapping beans, whose edits of an earlier
     * application are dropped, so that they show its stored mappings.
     */
    public void open() throws GeneralException {
        // Without an id parameter nothing changes: the opened application and its session edits
        // stay.
        if (getRequestParameter(PARAM_OBJECT_ID) == null)
            return;
        // The held object is cleared before getObject so that the lookup that follows is for this
        // request's id, not the application opened earlier.
        clearObject();
        Application app = getObject();
        if (app == null) {
            addMessage(new Message(Message.Type.Error, "application_edit_not_found", getRequestParameter(PARAM_OBJECT_ID)));
            return;
        }
        // Session edits are dropped only once the application is found, so a bad id leaves the
        // earlier edits in the session.
        clearMappings();
        ManageNetSuiteSchemaBean.setApplicationObject(app);
        ManageSAPGRCAccessRequestType.setApplicationObject(app);
        ManageSAPGRCProvActionsforSystem.setApplicationObject(app);
        ManageSAPGRCProvActionsMappingForRole.setApplicationObject(app);
    }

    /**
     * The mapping of the attribute as edited in this session, else as stored.
     */
    public Map<String, Object> getMapping(String attribute) throws GeneralException {
        // A session value that is not a Map is passed over and the stored attribute is used
        // instead. A stored value that is not a Map, or no open application, gives null.
        Object edited = getSessionScope().get(attribute);
        if (edited instanceof Map)
            return (Map<String, Object>) edited;
        Application app = getObject();
        Object stored = (app != null) ? app.getAttributeValue(attribute) : null;
        return (stored instanceof Map) ? (Map<String, Object>) stored : null;
    }

    /**
     * Save the mappings edited in this session into the stored Application,
     * then close the editor.
     */
    public String save() {
        try {
            Application edited = getObject();
            if (edited == null) {
                addMessage(new Message(Message.Type.Error, "application_edit_none"));
                return null;
            }
            // The Application is loaded again through the context rather than saved from the
            // session copy, so only the mapping attributes set below are written onto it.
            Application app = getContext().getObjectById(Application.class, edited.getId());
            Set<Application> cycles = new DependencyValidator().checkCycles(app);
            // Any application in a dependency cycle stops the save before anything is written.
            // Their names are joined with ", " into one error message, for example "A, B".
            if (!cycles.isEmpty()) {
                List<String> names = new ArrayList<>();
                for (Application cyclic : cycles)
                    names.add(cyclic.getName());
                addMessage(new Message(Message.Type.Error, MessageKeys.APP_ERR_DEPENDENCIES_CYCLE_DETECTED, String.join(", ", names)));
                return null;
            }
            // Only attributes that have a Map in the session are written. An empty map clears the
            // attribute to null. A non-empty one is copied into a new LinkedHashMap, which keeps
            // its entry order and is a separate map from the session's.
            for (String attribute : MAPPING_ATTRIBUTES) {
                Object map = getSessionScope().get(attribute);
                if (map instanceof Map)
                    app.setAttribute(attribute, ((Map) map).isEmpty() ? null : new LinkedHashMap((Map) map));
            }
            getContext().saveObject(app);
            getContext().commitTransaction();
            // The message goes to the session because the redirect that cancel returns starts a
            // new request.
            addMessageToSession(new Message(Message.Type.Info, "application_edit_saved", app.getName()));
        } catch (GeneralException e) {
            addMessage(e);
            return null;
        }
        return cancel();
    }

    /**
     * Close the editor, dropping the edits.
     */
    public String cancel() {
        clearMappings();
        clearObject();
        ManageNetSuiteSchemaBean.clearApplicationObject();
        ManageSAPGRCAccessRequestType.clearApplicationObject();
        ManageSAPGRCProvActionsforSystem.clearApplicationObject();
        ManageSAPGRCProvActionsMappingForRole.clearApplicationObject();
        return OUTCOME_EDIT;
    }

    /**
     * With every mapping key removed, getMapping falls back to the stored values on its next read.
     */
    private void clearMappings() {
        for (String attribute : MAPPING_ATTRIBUTES)
            getSessionScope().remove(attribute);
    }

    @Override
    public boolean isStoredOnSession() {
        return true;
    }

    /**
     * The type of the edited application, for example "SecurityIQ"; null
     * when no application is being edited.
     */
    public String getType() {
        // A GeneralException from loading is rethrown unchecked because this getter declares no
        // checked exception.
        try {
            Application app = getObject();
            return (app != null) ? app.getType() : null;
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to read the edited application: " + e.getMessage(), e);
        }
    }
}
