package branobex.tools.xml;

/**
 * How an {@link XMLProperty} value is written into its owner's element.
 */
public enum SerializationMode {

    /**
     * The default. Simple values (strings, numbers, booleans, dates, enums) become an
     * attribute of the owner's element. Any other value is written as in ELEMENT.
     */
    ATTRIBUTE,

    /**
     * A nested element named after the property. A simple value is its text; any other
     * value is written inside it.
     */
    ELEMENT,

    /**
     * A nested element named after the property, holding the items of the collection
     * directly, without a List element around them.
     */
    LIST,

    /**
     * A nested element named after the property, holding a
     * {@code <Reference class=".." id=".." name=".."/>} for the value or for each item of a
     * collection. References are resolved through an {@link XMLReferenceResolver} on read.
     */
    REFERENCE,

    /**
     * The value's own element, placed in the owner's element without a wrapper.
     */
    UNQUALIFIED,

    /**
     * The content of the value placed straight in the owner's element: the Map element of a
     * map (without an Attributes element) or the items of a collection. Other values are
     * written as in UNQUALIFIED.
     */
    INLINE,

    /**
     * The items of a collection, each as its own element, placed straight in the owner's
     * element without any wrapper.
     */
    INLINE_LIST_UNQUALIFIED
}
