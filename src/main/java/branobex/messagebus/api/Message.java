package branobex.messagebus.api;

import java.util.HashMap;
import java.util.Map;

import branobex.messagebus.impl.MessageServiceUtil;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Base class for your message. This is extended so that you can provide your
 * own message parameters and functionality to a message object (like being able to mark
 * the message as processed or whatever else you might want).
 *
 */
public class Message {
    
    /**
     * unique ID to reference this message.
     */
    private String id;
    
    /**
     * date stamp for when the message was created.
     */
    private long dateCreated;
    
    /**
     * Type of message.
     */
    private MessageType type;
    
    /**
     * Context for the sender of this message. Optional but recommended.
     */
    private SenderContext senderCtx;
    
    /**
     * message contents. This can be anything that's required to do the thing...
     * in some special situations like "Notification" messages this might not be needed.
     */
    private String messageText;
    
    /**
     * Optional destination to send replies to.
     */
    private MessageDestination replyDestination;
    
    /**
     * Optional properties that can be used to associate
     * message text.
     */
    private final Map<String,Object> properties;
    
    /**
     * Instantiates an empty message.
     */
    public Message() {
        // Every constructor chains here through this(), so the property map is never null and the
        // property setters can always put into it.
        this.properties = new HashMap<>();
    }
    
    public Message(final MessageDestination replyDestination) {
        // Only the reply destination is set, so id stays null, dateCreated stays 0 and type,
        // sender and text stay null until their setters are called.
        this();
        this.replyDestination = replyDestination;
    }

    /**
     * Constructs a new message object based on parameters passed in. Those parameters are: <NL>
     * <LI>text - Message text. This can be a string which has a bunch of HRIDs in it that you have to
     * 			parse. It can also be a base64 encoded message. It can also be a message which has no body.
     * 			Up to you really.
     * </LI>
     * <LI>type - the type of message. How you use that is up to you.</LI>
     * <LI>senderCtx - context for who sent the message. This is a fairly lightweight object
     * 			populated at the sending end of the message (e.g. when the object gets posted). You
     * 			can put whatever information you need to tell the receiver in here. If you actually
     * 			need a complex object that can't be serialized just don't serialize it and put
     * 			something in the sender string that the receiver can use to reconstruct the context.
     * </LI>
     * 
     * @param text
     * @param type
     * @param senderCtx
     */
    public Message(String text, MessageType type, SenderContext senderCtx) {
        this();
        // Only this constructor assigns an id and a creation time. The other two leave them at
        // null and 0.
        this.id = MessageServiceUtil.generateId();
        // Wall-clock milliseconds since the epoch, taken when the object is built, not when it is
        // sent or received.
        this.dateCreated = System.currentTimeMillis();
        this.messageText = text;
        this.type = type;
        this.senderCtx = senderCtx;
    }
    
    /**
     * Check to ensure there is valid content in the message text
     * @return True if message text is not null or empty, false otherwise
     */
    public boolean hasContent() {
        return Util.isNotNullOrEmpty(this.messageText);
    }
    
    // getters and setters
    public String getId() {
        return this.id;
    }
    public long getDateCreated() {
        return this.dateCreated;
    }
    public MessageType getType() {
        return type;
    }
    public SenderContext getSenderCtx() {
        return senderCtx;
    }
    public String getMessageText() {
        return messageText;
    }
    /**
     * A message built without text, type and sender has no id until this is called.
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * A message built with the no-arg constructor has dateCreated 0 until this is called.
     */
    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }
    public void setType(MessageType type) {
        this.type = type;
    }
    public void setSenderCtx(SenderContext senderCtx) {
        this.senderCtx = senderCtx;
    }
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
    
    @Override
    public String toString() {
        return JsonHelper.keyValuesToJsonNoEscapes(
            JsonHelper.PRETTY_NONULLS,
            "id",id,
            "dateCreated",dateCreated,
            "messageType",type,
            "sender",senderCtx != null ? senderCtx.getSender() : null,
            "content",messageText,
            "replyDestination",replyDestination != null ? replyDestination.getName() : null);
    }

    /**
     * Get the destination that should receive replies to this message.
     * @return The destination that should receive replies to this message.
     */
    public MessageDestination getReplyDestination() {
        return replyDestination;
    }

    /**
     * Set the destination that should receive replies to this message.
     * @param replyDestination The destination to send replies to.
     */
    public void setReplyDestination(final MessageDestination replyDestination) {
        this.replyDestination = replyDestination;
    }
    
    /**
     * Add an optional string property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setStringProperty(String name, String value) {
        // All typed setters share one map keyed by name. A later call with the same name replaces
        // the earlier value, whatever its type.
        this.properties.put(name, value);
    }
    
    /**
     * Add an optional boolean property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setBooleanProperty(String name, Boolean value) {
        this.properties.put(name, value);
    }
    
    /**
     * Add an optional long property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setLongProperty(String name, Long value) {
        this.properties.put(name, value);
    }
    
    /**
     * Add an optional integer property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setIntProperty(String name, Integer value) {
        this.properties.put(name, value);
    }
    
    /**
     * Add an optional double property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setDoubleProperty(String name, Double value) {
        this.properties.put(name, value);
    }
    
    /**
     * Add an optional float property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setFloatProperty(String name, Float value) {
        this.properties.put(name, value);
    }
    
    /**
     * Add an optional object property to the message.
     * @param name The name of the property to add.
     * @param value The value of the property.
     */
    public void setObjectProperty(String name, Object value) {
        // Accepts any value, so a reader may have to check the type of what it gets back from
        // getProperties.
        this.properties.put(name, value);
    }
    
    /**
     * Get optional properties that have been set in this object.
     * @return Optional properties that have been set in this object.
     */
    public Map<String,Object> getProperties() {
        // Returns the live map, not a copy, so changes made through it change this message.
        return this.properties;
    }
    

}
