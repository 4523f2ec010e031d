package branobex.api;

/**
 * An instance of this class of not required since all the functions are
 * static.
 * 
 * @ignore
 */
public class NotificationUtil
{

    /**
     * This constructor should not be used directly since all the members are 
     * static.
     * @ignore
     */
    public NotificationUtil()
    {
    }
}
