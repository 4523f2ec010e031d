/*
 * Immutable query for one object's capture timeline, normally made through its Builder, which
 * fills in defaults so only the object needs to be named. The start text is read according to
 * startType, and the interval sets the bucket size that itemsPerPage counts. The object type and
 * id or name have no default and stay null unless set.
 */
package branobex.accesshistory.model;

/**
 * Asks a capture store for a timeline of one object's captures: which object, where the
 * timeline ends (start and startType), the bucket interval, how many buckets, and the order of
 * the captures within a bucket.
 */
public class CaptureGetCapturesRequest {

    private final String objectType;
    private final String objectIdOrName;
    /**
     * Text whose meaning depends on startType: with INDEX, "0" is the current interval and a
     * larger number goes that many intervals back; with DATE, a compact yyyyMM or yyyyMMdd date;
     * with EPOCH, milliseconds.
     */
    private final String start;
    private final StartType startType;
    private final Interval interval;
    /**
     * Counts interval buckets, not captures; with MONTH and 10, the timeline spans ten months.
     */
    private final int itemsPerPage;
    /**
     * False lists the captures inside each bucket newest first; true lists them oldest first.
     */
    private final boolean effectiveDateAscOrder;

    public CaptureGetCapturesRequest(String objectType, String objectIdOrName, String start, StartType startType,
                                     Interval interval, int itemsPerPage, boolean effectiveDateAscOrder) {
        this.objectType = objectType;
        this.objectIdOrName = objectIdOrName;
        this.start = start;
        this.startType = startType;
        this.interval = interval;
        this.itemsPerPage = itemsPerPage;
        this.effectiveDateAscOrder = effectiveDateAscOrder;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectIdOrName() {
        return objectIdOrName;
    }

    public String getStart() {
        return start;
    }

    public StartType getStartType() {
        return startType;
    }

    public Interval getInterval() {
        return interval;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public boolean isEffectiveDateAscOrder() {
        return effectiveDateAscOrder;
    }

    /**
     * Unlike the other builders in this package, this one sets defaults in its constructor, so a
     * request built right after setting the object already asks for the last ten months.
     */
    public static class Builder {

        private String objectType;
        private String objectIdOrName;
        private String start;
        private StartType startType;
        private Interval interval;
        private int itemsPerPage;
        private boolean effectiveDateAscOrder;

        /**
         * Defaults: the current interval (index 0), by MONTH, ten intervals, newest capture first.
         */
        public Builder() {
            // The start default only makes sense together with the INDEX default; changing
            // startType alone still leaves the text "0".
            this.start = "0";
            this.startType = StartType.INDEX;
            this.interval = Interval.MONTH;
            this.itemsPerPage = 10;
            this.effectiveDateAscOrder = false;
        }

        public Builder withObjectType(String objectType) {
            this.objectType = objectType;
            return this;
        }

        public Builder withObjectIdOrName(String objectIdOrName) {
            this.objectIdOrName = objectIdOrName;
            return this;
        }

        public Builder withStart(String start) {
            this.start = start;
            return this;
        }

        public Builder withStartType(StartType startType) {
            this.startType = startType;
            return this;
        }

        public Builder withInterval(Interval interval) {
            this.interval = interval;
            return this;
        }

        public Builder withItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
            return this;
        }

        public Builder withEffectiveDateAscOrder(boolean effectiveDateAscOrder) {
            this.effectiveDateAscOrder = effectiveDateAscOrder;
            return this;
        }

        /**
         * No validation: a request without objectType or objectIdOrName is still built, with those
         * fields null.
         */
        public CaptureGetCapturesRequest build() {
            return new CaptureGetCapturesRequest(objectType, objectIdOrName, start, startType, interval,
                    itemsPerPage, effectiveDateAscOrder);
        }
    }
}
