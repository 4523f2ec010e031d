/*
 * An immutable pair of receiving number and body. toString names only the number, so logs that
 * print the message leave the body out.
 */
package branobex.messaging.sms;

/**
 * A text message to one phone number. The sender's number comes from the
 * provider's settings.
 */
public class SMSMessage {

    private final String to;
    private final String body;

    public SMSMessage(String to, String body) {
        this.to = to;
        this.body = body;
    }

    /**
     * The receiving phone number, in E.164 form (+15551234567).
     */
    public String getTo() {
        return to;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "SMS to " + to;
    }
}
