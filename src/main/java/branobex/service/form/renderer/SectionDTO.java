/*
 * Holds a form section's name, its type and a copy of its attribute map, taken at construction, so
 * later changes to the section do not show here; toMap gives a fresh map for the page.
 */
package branobex.service.form.renderer;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Form;

/**
 * A form section as a renderer sends it to the page: its name, its type
 * and its display attributes (label, columns ...). Renderers for a given
 * UI toolkit extend it with their own settings.
 */
public class SectionDTO {

    private final String name;

    private final String type;

    private final Map<String, Object> attributes;

    public SectionDTO(Form.Section section) {
        this.name = section.getName();
        this.type = section.getType();
        // A section with no attributes gets an empty map, so toMap never starts from null.
        this.attributes = (section.getAttributes() != null)
                ? new HashMap<String, Object>(section.getAttributes()) : new HashMap<String, Object>();
    }

    /**
     * The section type, e.g. "text" for a section of text only; null for a
     * plain section of fields.
     */
    public String getType() {
        return type;
    }

    /**
     * A new map of the section's display attributes with its name and type.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>(attributes);
        // The "name" and "type" entries are set after the attributes are copied, so they replace
        // attributes that use those keys.
        map.put("name", name);
        map.put("type", type);
        return map;
    }
}
