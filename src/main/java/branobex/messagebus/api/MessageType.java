package branobex.messagebus.api;

/**
 * The kind of a message on the bus. Writers copy it into the JMS property
 * "type", so readers can select on it, and the message loggers pick their
 * detail logger by it.
 */
public enum MessageType {

    /**
     * The JSON image of an object extracted by data extract or access history.
     */
    EXTRACTED_OBJECT,

    /**
     * The JSON of an object selector: which object to extract.
     */
    OBJECT_SELECTOR,

    /**
     * A message sent only to test the bus.
     */
    TEST_MESSAGE
}
