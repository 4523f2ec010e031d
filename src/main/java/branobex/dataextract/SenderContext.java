package branobex.dataextract;

/**
 * SenderContext is a publicly extensible class with common static sender context
 *
 */
public class SenderContext extends branobex.messagebus.api.SenderContext {

    public static final SenderContext DB_DETECT;
    public static final SenderContext POLL;
    public static final SenderContext DEMO;

    static {
        DB_DETECT = new SenderContext("DB_DETECT");
        POLL = new SenderContext("POLL");
        DEMO = new SenderContext("DEMO");
    }

    /**
     * Constructor
     *
     */
    public SenderContext(){
        super();
    }

    /**
     * Constructor with a String representing the senderContext
     *
     * @param senderContext String
     */
    public SenderContext(String senderContext) {
        super(senderContext);
    }

}
