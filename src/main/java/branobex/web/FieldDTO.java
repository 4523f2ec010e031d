/*
 * Copies from a form Field, once at construction, the script sources and the read-only and hidden
 * settings that a field editor works on; later changes to the Field are not reflected. The two
 * source helpers turn a missing Script or DynamicValue into null. The settings are wrapped in a
 * DynamicValueBooleanHolder only when their attribute is present.
 */
package branobex.web;

import branobex.object.Attributes;
import branobex.object.DynamicValue;
import branobex.object.Field;
import branobex.object.Script;
import branobex.web.form.editor.DynamicValueBooleanHolder;

/**
 * The editable form of a form Field, with the sources of the scripts it
 * may carry.
 */
public class FieldDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** The field attributes that hold the read-only and hidden settings. */
    public static final String ATT_READ_ONLY = "readOnly";
    public static final String ATT_HIDDEN = "hidden";

    private String _script;
    private String _validationScript;
    private String _allowedValuesScript;
    private String _ownerScript;
    private DynamicValueBooleanHolder _readOnly;
    private DynamicValueBooleanHolder _hidden;

    /**
     * The field must not be null. Each DTO gets its own random uid from BaseDTO.
     */
    public FieldDTO(Field field) {
        super();
        _script = source(field.getScript());
        _validationScript = source(field.getValidationScript());
        _allowedValuesScript = source(field.getAllowedValuesDefinition());
        _ownerScript = source(field.getOwnerDefinition());
        Attributes<String, Object> atts = field.getAttributes();
        // An absent attribute leaves the holder null rather than wrapping null, so getReadOnly and
        // getHidden return null for a setting the field never had.
        if (atts != null) {
            if (atts.get(ATT_READ_ONLY) != null)
                _readOnly = new DynamicValueBooleanHolder(atts.get(ATT_READ_ONLY));
            if (atts.get(ATT_HIDDEN) != null)
                _hidden = new DynamicValueBooleanHolder(atts.get(ATT_HIDDEN));
        }
    }

    private static String source(Script script) {
        return (script != null) ? script.getSource() : null;
    }

    /**
     * A DynamicValue without a script yields null, the same as a missing value.
     */
    private static String source(DynamicValue value) {
        return (value != null) ? source(value.getScript()) : null;
    }

    public String getScript() {
        return _script;
    }

    public String getValidationScript() {
        return _validationScript;
    }

    public String getAllowedValuesScript() {
        return _allowedValuesScript;
    }

    public String getOwnerScript() {
        return _ownerScript;
    }

    public DynamicValueBooleanHolder getReadOnly() {
        return _readOnly;
    }

    public DynamicValueBooleanHolder getHidden() {
        return _hidden;
    }
}
