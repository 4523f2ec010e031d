/*
 * Describes one schema attribute and nests sub-attribute definitions for complex types. Null
 * arguments get defaults, so type, mutability, returned and the sub-attribute list are never null.
 * The type drives how SCIMTypeConverter coerces text values. The multi-valued flag makes that
 * converter split text into a list of items.
 */
package branobex.scim.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The definition of one attribute of a SCIM schema (RFC 7643 section 7):
 * its name, type, plurality, whether it is required, its mutability, when
 * it is returned, and for complex attributes its sub-attributes.
 */
public class SchemaAttribute {

    /** The SCIM attribute data types. */
    public enum Type {
        /**
         * SCIMTypeConverter parses only BOOLEAN, DECIMAL, INTEGER and DATETIME; the other
         * constants keep their text. The constant name also appears in its invalidValue messages.
         */
        STRING,
        BOOLEAN,
        DECIMAL,
        INTEGER,
        DATETIME,
        BINARY,
        REFERENCE,
        COMPLEX
    }

    /** Whether and when an attribute may be written. */
    public enum Mutability {
        readOnly,
        readWrite,
        immutable,
        writeOnly
    }

    /** When an attribute is returned in a response. */
    public enum Returned {
        ALWAYS,
        NEVER,
        DEFAULT,
        REQUEST
    }

    /**
     * Taken as given, with no default, so it may be null; the name lookups in the mapping classes
     * skip a null name.
     */
    private final String name;
    private final Type type;
    private final boolean multiValued;
    private final boolean required;
    private final Mutability mutability;
    private final Returned returned;
    private final List<SchemaAttribute> subAttributes;

    /**
     * @param name the attribute name
     * @param type the data type; null means STRING
     * @param multiValued true for a plural attribute
     * @param required true if a value must be supplied
     * @param mutability the mutability; null means readWrite
     * @param returned when it is returned; null means DEFAULT
     * @param subAttributes the sub-attributes of a complex attribute, or null
     */
    public SchemaAttribute(String name, Type type, boolean multiValued, boolean required,
                           Mutability mutability, Returned returned, List<SchemaAttribute> subAttributes) {
        this.name = name;
        // An attribute declared without a type is treated as a string and therefore never coerced.
        this.type = (type == null) ? Type.STRING : type;
        this.multiValued = multiValued;
        this.required = required;
        this.mutability = (mutability == null) ? Mutability.readWrite : mutability;
        this.returned = (returned == null) ? Returned.DEFAULT : returned;
        // The list is copied and wrapped, so a simple attribute reports an empty list and the
        // definition cannot be changed afterwards.
        this.subAttributes = (subAttributes == null) ? Collections.<SchemaAttribute>emptyList()
                : Collections.unmodifiableList(new ArrayList<SchemaAttribute>(subAttributes));
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    public boolean isRequired() {
        return required;
    }

    public Mutability getMutability() {
        return mutability;
    }

    public Returned getReturned() {
        return returned;
    }

    /**
     * The sub-attributes; empty, never null, for a simple attribute.
     */
    public List<SchemaAttribute> getSubAttributes() {
        return subAttributes;
    }
}
