/*
 * Takes the first NAME of an RFC 2252 object class definition as the class name, null when it has
 * none, and keeps the Schema it belongs to.
 */
package branobex.tools.ldap;

import java.util.List;

/**
 * One object class parsed from an RFC 2252 definition string, as Schema looks it up.
 */
public class ObjectClass {

    private String name;
    private Schema schema;

    public ObjectClass(String def, Schema schema) {
        List<String> names = LDAPUtil.getRFC2252ListAttribute(def, "NAME");
        this.name = names.isEmpty() ? null : names.get(0);
        this.schema = schema;
    }

    public String getName() {
        return name;
    }
}
