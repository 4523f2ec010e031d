package branobex.api;

/**
 * Aggregation of accounts and groups from applications.
 *
 * Only the part the aggregation statistics commands use is here: the
 * operation that promoted a ManagedAttribute during an aggregation.
 */
public class Aggregator {

    /**
     * What an aggregation did to a ManagedAttribute it promoted: created a
     * new one or updated an existing one.
     */
    public static enum AggOperation {
        CREATE,
        UPDATE
    }
}
