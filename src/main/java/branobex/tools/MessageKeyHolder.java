package branobex.tools;

/**
 * Something whose display text is the catalog message of a key.
 */
public interface MessageKeyHolder {

    /**
     * @return The message catalog key of this object's display text.
     */
    String getMessageKey();
}
