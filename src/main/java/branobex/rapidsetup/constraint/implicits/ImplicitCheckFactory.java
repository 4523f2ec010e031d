/*
 * Maps a process name to a new implicit check instance, falling back to a no-op check for any
 * other name.
 */
package branobex.rapidsetup.constraint.implicits;

public class ImplicitCheckFactory extends Object
{
    public ImplicitCheckFactory()
    {
        /* empty */
    }

    /**
     * Returns the implicit check for the given process name, or a no-op check
     * when the process is not joiner, mover or leaver.
     */
    public static ImplicitCheck getImplicitCheck( String process )
    {
        // Starts with the no-op check so unmatched or null names still get a usable result.
        ImplicitCheck implicitCheck = new NoOpImplicitCheck();

        // Calling equals on the literal makes a null process fall through without throwing.
        if("joiner".equals(process)) {
            implicitCheck = new JoinerImplicitCheck();
        } else if("mover".equals(process)) {
            implicitCheck = new MoverImplicitCheck();
        } else if("leaver".equals(process)) {
            implicitCheck = new LeaverImplicitCheck();
        }
        return implicitCheck;
    }
}
