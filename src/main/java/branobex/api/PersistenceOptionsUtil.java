/*
 * Temporarily swaps the server context's persistence options for ones that allow immutable objects
 * to be changed, then restores the saved options. Calls must pair configure and then restore on
 * the same instance, because the saved options live in this instance's fields. Contexts that are
 * not an InternalContext are rejected.
 */
package branobex.api;

import branobex.object.PersistenceOptions;
import branobex.server.InternalContext;

/**
 * Lets a piece of work change objects that are otherwise never updated once
 * stored (signed certifications, archives), and puts the context's options
 * back afterwards. One instance serves one configure/restore pair.
 */
public class PersistenceOptionsUtil {

    private PersistenceOptions _previous;
    private boolean _configured;

    public PersistenceOptionsUtil() {
    }

    /**
     * Allow immutable objects to be modified through the context, keeping
     * its current options for restoreImmutableOption.
     */
    public void configureImmutableOption(BranoBexContext context) {
        InternalContext ic = internal(context);
        _previous = ic.getPersistenceOptions();
        // A fresh options object replaces the current one instead of changing it, so the saved
        // options stay as they were for restore; only the immutable flag is set on the new one.
        PersistenceOptions ops = new PersistenceOptions();
        ops.setAllowImmutableModifications(true);
        ic.setPersistenceOptions(ops);
        _configured = true;
    }

    /**
     * Put back the options the context had before configureImmutableOption;
     * nothing happens when that was not called.
     */
    public void restoreImmutableOption(BranoBexContext context) {
        if (!_configured)
            return;
        internal(context).setPersistenceOptions(_previous);
        // Resetting the flag turns a second restore into a no-op instead of putting the same
        // options back again.
        _previous = null;
        _configured = false;
    }

    private static InternalContext internal(BranoBexContext context) {
        // Null and any other kind of context fail here, and the message names the class that was
        // given.
        if (!(context instanceof InternalContext))
            throw new IllegalArgumentException("Persistence options need the server's context, not "
                                               + ((context == null) ? "null" : context.getClass().getName()));
        return (InternalContext) context;
    }
}
