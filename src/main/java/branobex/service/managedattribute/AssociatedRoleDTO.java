/*
 * Holds the display fields of one role associated with a managed attribute, copied from the Bundle
 * once at construction and read back for sorting and display. The application name is filled only
 * when the given app id matches one of the role's applications.
 */
package branobex.service.managedattribute;

import java.util.Locale;
import java.util.Set;

import branobex.object.Application;
import branobex.object.Bundle;
import branobex.service.BaseDTO;
import branobex.tools.Util;

public class AssociatedRoleDTO extends BaseDTO {
    private String name;

    private String displayName;

    private String description;

    private String owner;

    private String application;

    private boolean iiqElevatedAccess;

    public boolean isIiqElevatedAccess() {
        return iiqElevatedAccess;
    }

    /**
     * The role must be non-null, since its id is read first. The locale selects the description
     * text, and a role without an owner gets an empty owner name.
     */
    public AssociatedRoleDTO(Bundle role, Locale locale, String appId) {
        super(role.getId());
        this.name = role.getName();
        this.displayName = role.getDisplayableName();
        this.description = role.getDescription(locale);
        this.iiqElevatedAccess = role.isIiqElevatedAccess();
        this.owner = role.getOwner() != null ? role.getOwner().getDisplayableName() : "";
        // When appId is null or matches none of the role's applications, application stays null;
        // if several applications share the id, the last one iterated wins.
        if (appId != null) {
            Set<Application> apps = role.getApplications();
            for (Application app : Util.iterate(apps)) {
                if (appId.equals(app.getId())) {
                    this.application = app.getName();
                }
            }
        }
    }
    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public String getApplication() { return application; }
}
