package branobex.object;

/**
 * Where a change came from. The names are recorded as the source of classifications
 * and provisioning plans, so they must not be renamed.
 */
public enum Source {

    /**
     * No source was given.
     */
    Unknown,

    /**
     * A user working in the user interface.
     */
    UI,

    /**
     * The cloud access management synchronisation.
     */
    CAM
}
