/*
 * Keeps only the script source of an IdentitySelector for editing, taken once at construction.
 */
package branobex.web.policy;

import branobex.object.IdentitySelector;
import branobex.object.Script;
import branobex.web.BaseDTO;

/**
 * The editable form of an IdentitySelector: here the source of its script,
 * which a user may only change with the right to edit scripts.
 */
public class IdentitySelectorDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String _scriptSource;

    public IdentitySelectorDTO(IdentitySelector selector) {
        super();
        // A null selector and a selector without a script both leave the source null, so the page
        // cannot tell them apart.
        Script script = (selector != null) ? selector.getScript() : null;
        _scriptSource = (script != null) ? script.getSource() : null;
    }

    public String getScriptSource() {
        return _scriptSource;
    }
}
