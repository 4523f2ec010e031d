package branobex.service.identity;

import lombok.Getter;
import lombok.Setter;

/**
 * Class representing a role dialog permission
 */
@Setter
@Getter
public class RoleDialogPermissionDTO {

    /* target of the permission */
    private String target;

    /* rights of the permission */
    private String rights;

    /* flag to determine if this permission is an IIQ elevated access permission */
    private Boolean iiqElevatedAccess;

    /**
     * This is the only constructor. The flag is a boxed Boolean, so null is stored as given, and
     * unboxing it later would throw.
     */
    public RoleDialogPermissionDTO(String target, String rights, Boolean iiqElevatedAccess) {
        this.target = target;
        this.rights = rights;
        this.iiqElevatedAccess = iiqElevatedAccess;
    }

}
