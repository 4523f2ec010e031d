package branobex.web.modeler;

import javax.faces.context.FacesContext;

import branobex.object.Bundle;
import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Contains information about a role.
 * 
 */
public class RoleInfo {

    /**
     * Name of the role.
     */
    private String name;

    /**
     * Message key for the warning message.
     */
    private String warningMsgKey;

    /**
     * Type of the role (based off of the role's type field).
     */
    private String type;
    
    /**
     * Boolean telling whether this role has IIQ
     * Elevated Access.
     */
    private Boolean iiqElevatedAccess;

    /**
     * Constructor.
     * 
     * @param  role  Role on whose behalf we're constructing this object.
     * @param  warningMsgKey  Message key for the warning message.
     */
    public RoleInfo(Bundle role, String warningMsgKey) throws GeneralException {
        this.name = role.getName();
        ObjectConfig config = ObjectConfig.getObjectConfig(Bundle.class);
        // With no object config or an unknown role type, type becomes an empty string rather than
        // null, so the warning message always gets a non-null argument.
        RoleTypeDefinition roleType = (null != config) ? config.getRoleType(role) : null;
        this.type = (null == roleType) ? "" : roleType.getDisplayableName();
        this.warningMsgKey = warningMsgKey;
        this.iiqElevatedAccess = role.isIiqElevatedAccess();
    }
    
    public RoleInfo(String roleName, String roleType, String warningMsgKey, Boolean iiqElevatedAccess)
            throws GeneralException {
        // The delegated constructor sets elevated access to false, so the given value must be
        // assigned after it; a null argument stays null here.
        this(roleName, roleType, warningMsgKey);
        this.iiqElevatedAccess = iiqElevatedAccess;
    }

    /**
     * Constructor from a role name and role type name; elevated access
     * defaults to false.
     */
    public RoleInfo(String roleName, String roleType, String warningMsgKey) throws GeneralException {
        this.name = roleName;
        
        ObjectConfig config = ObjectConfig.getObjectConfig(Bundle.class);
        RoleTypeDefinition typeDef = (null != config) ? config.getRoleType(roleType) : null;
        this.type = (null == typeDef) ? "" : typeDef.getDisplayableName();
        
        this.warningMsgKey = warningMsgKey;
        this.iiqElevatedAccess = false;
    }

    /**
     * @return The name of the role.
     */
    public String getName() {
        return this.name;
    }
    
    /**
     * @return The warning message for this role.
     */
    public String getWarningMessage() {
        String warningMsg = "";

        // A null, empty or whitespace-only key returns an empty string without touching the
        // FacesContext.
        if (null != this.warningMsgKey && this.warningMsgKey.trim().length() > 0) {
            Message msg = new Message(this.warningMsgKey, this.type);
            // Locale comes from the current view root, so this branch needs an active JSF request.
            FacesContext fc = FacesContext.getCurrentInstance();
            warningMsg = msg.getLocalizedMessage(fc.getViewRoot().getLocale(), null);
        }

        return warningMsg;
    }
    
    public Boolean getIiqElevatedAccess() {
        return this.iiqElevatedAccess;
    }

}
