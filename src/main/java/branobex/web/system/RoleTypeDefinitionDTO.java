/*
 * Copies a RoleTypeDefinition's values into the DTO when it is constructed. convert builds a new
 * definition from them instead of changing the source, trimming the texts and refusing a blank
 * name.
 */
package branobex.web.system;

import branobex.api.BranoBexContext;
import branobex.object.RoleTypeDefinition;
import branobex.tools.GeneralException;
import branobex.web.BaseDTO;

/**
 * The editable form of a RoleTypeDefinition of the role ObjectConfig.
 */
public class RoleTypeDefinitionDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as entered, untrimmed; only convert trims it.
     */
    private String _name;
    private String _displayName;
    private String _description;
    private boolean _noManualAssignment;
    private boolean _noAutoAssignment;

    public RoleTypeDefinitionDTO(RoleTypeDefinition src) {
        super();
        _name = src.getName();
        _displayName = src.getDisplayName();
        _description = src.getDescription();
        _noManualAssignment = src.isNoManualAssignment();
        _noAutoAssignment = src.isNoAutoAssignment();
    }

    public String getName() {
        return _name;
    }

    /**
     * A new RoleTypeDefinition with the values of the DTO. A role type must
     * have a name.
     */
    public RoleTypeDefinition convert(BranoBexContext context) throws GeneralException {
        // A name for which trim gives null counts as missing; the check and the stored name use
        // the same trimmed value.
        if (trim(_name) == null)
            throw new GeneralException("A role type must have a name");
        RoleTypeDefinition def = new RoleTypeDefinition();
        def.setName(trim(_name));
        def.setDisplayName(trim(_displayName));
        def.setDescription(trim(_description));
        def.setNoManualAssignment(_noManualAssignment);
        def.setNoAutoAssignment(_noAutoAssignment);
        return def;
    }
}
