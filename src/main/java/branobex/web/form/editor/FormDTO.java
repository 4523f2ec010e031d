/*
 * Copies a Form into editor fields once, at construction. It keeps the referenced form's id, the
 * owner definition, an owner type and owner text worked out from that definition, and one
 * SectionDTO per section in form order.
 */
package branobex.web.form.editor;

import java.util.ArrayList;
import java.util.List;

import branobex.object.DynamicValue;
import branobex.object.Form;
import branobex.web.BaseDTO;

/**
 * The editable form of a Form: the form it refers to, if any, its owner
 * (as a definition and as the editor's type and text) and its sections.
 */
public class FormDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String _formRefId;
    private DynamicValue _ownerDefinition;
    private String _ownerType;
    private String _owner;
    private List<SectionDTO> _sections = new ArrayList<SectionDTO>();

    public FormDTO(Form form) {
        super();
        // Only the referenced form's id is kept, not the form itself.
        if (form.getFormRef() != null)
            _formRefId = form.getFormRef().getId();
        _ownerDefinition = form.getOwnerDefinition();
        // The first of script, rule or value that is set picks the type: a script gives "script"
        // with its source, a rule gives "rule" with its name, and a value gives "value" with its
        // text. For example, a value of 42 gives owner "42". A definition with none of the three
        // leaves both type and owner null.
        if (_ownerDefinition != null) {
            if (_ownerDefinition.getScript() != null) {
                _ownerType = "script";
                _owner = _ownerDefinition.getScript().getSource();
            } else if (_ownerDefinition.getRule() != null) {
                _ownerType = "rule";
                _owner = _ownerDefinition.getRule().getName();
            } else if (_ownerDefinition.getValue() != null) {
                _ownerType = "value";
                _owner = _ownerDefinition.getValue().toString();
            }
        }
        // A form with no sections leaves the list empty rather than null.
        if (form.getSections() != null) {
            for (Form.Section section : form.getSections())
                _sections.add(new SectionDTO(section));
        }
    }

    public String getFormRefId() {
        return _formRefId;
    }

    public DynamicValue getOwnerDefinition() {
        return _ownerDefinition;
    }

    public String getOwnerType() {
        return _ownerType;
    }

    public String getOwner() {
        return _owner;
    }

    public List<SectionDTO> getSections() {
        return _sections;
    }
}
