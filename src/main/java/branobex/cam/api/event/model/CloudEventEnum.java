/*
 * Maps an event's type text to one of six create, update or delete kinds for groups and roles;
 * fromValue does a linear, case-insensitive match on the constant names.
 */
package branobex.cam.api.event.model;

/**
 * The kind of change a CAM event reports, read from the event's "type" text.
 */
public enum CloudEventEnum {
    GROUP_CREATE,
    GROUP_UPDATE,
    GROUP_DELETE,
    ROLE_CREATE,
    ROLE_UPDATE,
    ROLE_DELETE;

    /**
     * The constant whose name matches the text, ignoring case and surrounding
     * blanks; null for null or unknown text, so callers can reject the event.
     */
    public static CloudEventEnum fromValue(String text) {
        if (text == null) {
            return null;
        }
        // Trimming first lets " group_update " match GROUP_UPDATE.
        String name = text.trim();
        for (CloudEventEnum value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
