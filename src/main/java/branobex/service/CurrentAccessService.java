package branobex.service;

/**
 * The access an identity currently has or has asked for.
 */
public class CurrentAccessService {

    /**
     * The states of an item of current access: each with the message key of
     * its label and the value that filters and the UI carry.
     */
    public static enum CurrentAccessStatus {
        Active("ui_access_status_active", "active"),
        Requested("ui_access_status_requested", "requested");

        private final String messageKey;
        private final String stringValue;

        CurrentAccessStatus(String messageKey, String stringValue) {
            this.messageKey = messageKey;
            this.stringValue = stringValue;
        }

        public String getMessageKey() {
            return messageKey;
        }

        public String getStringValue() {
            return stringValue;
        }
    }
}
