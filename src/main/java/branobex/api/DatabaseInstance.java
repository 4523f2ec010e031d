package branobex.api;

/**
 * The databases a context can be bound to: the main database and the
 * access-history database.
 */
public enum DatabaseInstance {

    /** The main database, the default for every context. */
    IIQ,

    /** The database that holds the access-history captures and events. */
    ACCESS_HISTORY
}
