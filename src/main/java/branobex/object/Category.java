/*
 * Holds a category's name and list of target strings, both exposed as XML properties with the
 * targets serialized as a list, and can render the targets as one comma-separated string.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

public class Category extends BranoBexObject {

    private static final long serialVersionUID = 5018002114509770687L;

    private String _name;

    private List<String> _targets;

    public Category() {
    }

    @Override
    @XMLProperty
    public String getName() {
        return _name;
    }

    @Override
    public void setName(String name) {
        _name = name;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getTargets() {
        return _targets;
    }

    public void setTargets(List<String> _targets) {
        this._targets = _targets;
    }

    /**
     * Returns an empty string when targets is null; otherwise it relies on List.toString, so [a,
     * b] becomes "a, b", keeping a space after each comma, and an empty list gives "".
     */
    public String getTargetsAsCSV() {
        String targetCSV = "";
        if (_targets != null) {
            // strip the surrounding brackets from the list's string form
            StringBuffer sb = new StringBuffer(_targets.toString());
            sb.deleteCharAt(0);
            sb.deleteCharAt(sb.length() - 1);
            targetCSV = sb.toString();
        }
        return targetCSV;
    }

}
