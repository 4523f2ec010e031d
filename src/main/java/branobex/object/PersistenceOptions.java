/*
 * A mutable flag holder with no XML mapping; a new instance keeps immutable objects unchanged,
 * since the flag starts false.
 */
package branobex.object;

/**
 * Settings a persistence manager applies while it saves, kept by its interceptor.
 */
public class PersistenceOptions {

    /**
     * When true, objects that are otherwise never changed once stored (archived work
     * items and certifications) may be updated.
     */
    private boolean _allowImmutableModifications;

    public PersistenceOptions() {
    }

    public boolean isAllowImmutableModifications() {
        return _allowImmutableModifications;
    }

    public void setAllowImmutableModifications(boolean allow) {
        _allowImmutableModifications = allow;
    }
}
