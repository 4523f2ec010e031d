package branobex.dataextract.model;

/**
 * This represents a value which cannot be parsed to an image value for whatever reason.  It is a string object
 * which needs to be processed appropriately on the client side.
 * 
 */
public class NonParsableImageValue extends ImageValueString {

    /** Default message */
    private final static String DEFAULT_VALUE = "Cannot be converted to an ImageValue object.";

    /** Default constructor **/
    public NonParsableImageValue() {
        // Without a caller message the fixed default text is stored, so clients still receive an
        // explanatory string.
        this(DEFAULT_VALUE);
    }

    /**
     * Custom message constructor
     *
     * @param value Message to set for the value
     */
    public NonParsableImageValue(String value) {
        super(value);
    }
}
