package branobex.web.application;

import branobex.object.Application;
import branobex.tools.GeneralException;
import branobex.web.BaseEditBean;

/**
 * The bean editing an Application, kept on the session while its pages
 * (schemas, attributes) are edited.
 */
public class ApplicationObjectBean extends BaseEditBean<Application> {

    @Override
    public boolean isStoredOnSession() {
        return true;
    }

    /**
     * The type of the edited application, for example "SecurityIQ"; null
     * when no application is being edited.
     */
    public String getType() {
        try {
            Application app = getObject();
            return (app != null) ? app.getType() : null;
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to read the edited application: " + e.getMessage(), e);
        }
    }
}
