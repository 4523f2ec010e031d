/*
 * Copies a Form.Section for the editor. Each attribute value passes through toEditorValue, which
 * turns a script into a JSON object holding its source. Each Field becomes a FieldDTO, in section
 * order.
 */
package branobex.web.form.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import branobex.object.Attributes;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.Script;
import branobex.object.Scriptlet;
import branobex.web.BaseDTO;
import branobex.web.FieldDTO;

/**
 * The editable form of a Form.Section: its attributes as the editor holds
 * them, where a script is a JSON object with its "scriptSource", and its
 * fields.
 */
public class SectionDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private Attributes<String, Object> _attributes;
    private List<FieldDTO> _fieldDTOs = new ArrayList<FieldDTO>();

    public SectionDTO(Form.Section section) {
        super();
        // A section without attributes leaves the attributes null, while one without fields leaves
        // an empty list. Entries are put into a new Attributes map, so the section's own map is
        // not changed.
        if (section.getAttributes() != null) {
            _attributes = new Attributes<String, Object>();
            for (Map.Entry<String, Object> e : section.getAttributes().entrySet())
                _attributes.put(e.getKey(), toEditorValue(e.getValue()));
        }
        if (section.getFields() != null) {
            for (Field field : section.getFields())
                _fieldDTOs.add(new FieldDTO(field));
        }
    }

    /**
     * A Script, or "script:" text, becomes {"scriptSource": source}; other
     * values stay as they are.
     */
    private static Object toEditorValue(Object value) {
        // Only strings starting with "script:" are given to Scriptlet, so other text stays as it
        // is, and a Scriptlet that yields no script also leaves the value unchanged. For example,
        // a Script whose source is "return true;" becomes {"scriptSource":"return true;"}.
        Script script = null;
        if (value instanceof Script)
            script = (Script) value;
        else if (value instanceof String && ((String) value).startsWith("script:"))
            script = new Scriptlet((String) value, null).getScript();
        if (script == null)
            return value;
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("scriptSource", script.getSource());
        return node;
    }

    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public List<FieldDTO> getFieldDTOs() {
        return _fieldDTOs;
    }
}
