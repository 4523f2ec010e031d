/*
 * Iterates identities in name order and looks each one up by name only when hasNext needs it.
 * hasNext prefetches into the next field and skips names whose lookup returns null. next hands out
 * the prefetched identity and clears the field, so repeated hasNext calls without next do not
 * advance.
 */
package branobex.api.certification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * Walks identities by name, loading each only when it is reached, so a large
 * population is never held in the session at once. Names of identities that
 * are gone are skipped.
 */
public class IncrementalIdentityIterator implements Iterator<Identity> {

    private final BranoBexContext context;
    private final Iterator<String> names;
    private Identity next;

    public IncrementalIdentityIterator(BranoBexContext context, Collection<String> names) {
        this.context = context;
        // Copies the names before sorting, so the caller's collection keeps its order; for
        // example, {"bob", "al"} is walked as al, then bob, in natural String order.
        List<String> sorted = new ArrayList<String>(names);
        java.util.Collections.sort(sorted);
        this.names = sorted.iterator();
    }

    public boolean hasNext() {
        while (next == null && names.hasNext()) {
            try {
                next = context.getObjectByName(Identity.class, names.next());
            } catch (GeneralException e) {
                // Iterator methods cannot throw checked exceptions, so a lookup failure surfaces
                // as an unchecked RuntimeException wrapping the GeneralException.
                throw new RuntimeException(e);
            }
        }
        return next != null;
    }

    public Identity next() {
        if (!hasNext())
            throw new NoSuchElementException();
        Identity identity = next;
        next = null;
        return identity;
    }
}
