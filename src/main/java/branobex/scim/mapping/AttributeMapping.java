/*
 * Describes how one attribute, and through child mappings its sub-attributes, is read from and
 * written to an object. Child mappings are kept in a list that cannot be changed after
 * construction and are looked up by name.
 */
package branobex.scim.mapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How one SCIM attribute is filled from and written to an object: from a
 * property read through the reflection getter, from a constant value, or
 * through custom getter/setter classes; complex attributes map their
 * sub-attributes through child mappings.
 */
public class AttributeMapping {

    private final String name;
    private final String property;
    private final String value;
    private final String getter;
    private final String setter;
    /**
     * The list is copied at construction, so changes to the caller's list are not seen.
     */
    private final List<AttributeMapping> children;

    /**
     * @param name the SCIM attribute name
     * @param property the object property read for the value, or null
     * @param value a constant value, coerced to the attribute's type, or null
     * @param getter the class name of an AttributePropertyGetter, or null
     * @param setter the class name of an AttributePropertySetter, or null
     * @param children the mappings of the sub-attributes, or null
     */
    public AttributeMapping(String name, String property, String value, String getter, String setter,
                            List<AttributeMapping> children) {
        this.name = name;
        this.property = property;
        this.value = value;
        this.getter = getter;
        this.setter = setter;
        this.children = (children == null) ? Collections.<AttributeMapping>emptyList()
                : Collections.unmodifiableList(new ArrayList<AttributeMapping>(children));
    }

    public String getName() {
        return name;
    }

    public String getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }

    public String getGetter() {
        return getter;
    }

    public String getSetter() {
        return setter;
    }

    /**
     * The mapping of the named sub-attribute, or null when it is not mapped.
     */
    public AttributeMapping getChildAttributeMapping(String childName) {
        // The scan is linear and the first child with an equal name wins when names repeat;
        // children with a null name are skipped.
        for (AttributeMapping child : children) {
            // A null childName never matches because equals(null) is false, so the method returns
            // null.
            if (child.getName() != null && child.getName().equals(childName)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The sub-attribute mappings; empty, never null, when there are none.
     */
    public List<AttributeMapping> getChildAttributeMappingList() {
        return children;
    }
}
