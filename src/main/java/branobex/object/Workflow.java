package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A stored workflow definition.
 */
@XMLClass
public class Workflow extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * An argument passed to a workflow step: a fixed value (which may be a scriptlet such as
     * "string:..." or "ref:...") or a script that computes it.
     */
    @XMLClass
    public static class Arg extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        private Object _value;
        private Script _script;

        public Arg() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Script getScript() {
            return _script;
        }

        public void setScript(Script script) {
            _script = script;
        }
    }

    public Workflow() {
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
