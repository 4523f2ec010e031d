/*
 * Immutable holder for one page of a capture timeline, filled field by field through its Builder
 * and read back by getters. The items are the interval buckets in the order given. Nothing is
 * checked or derived here: the counts and texts are stored exactly as the builder received them.
 */
package branobex.accesshistory.model;

import java.util.List;

/**
 * The page part of a capture timeline answer: its kind, the start it was asked for, the page
 * size, the number of captures up to the end of the page, and the interval buckets.
 */
public class CaptureGetCapturesData {

    private final String kind;
    private final String start;
    private final int itemsPerPage;
    /**
     * Stored as given, with no check against the size of items or against itemsPerPage.
     */
    private final int totalItems;
    /**
     * The list reference is kept as passed, not copied, so later changes to the caller's list show
     * through getItems.
     */
    private final List<CaptureGetCapturesItem> items;

    public CaptureGetCapturesData(String kind, String start, int itemsPerPage, int totalItems,
                                  List<CaptureGetCapturesItem> items) {
        this.kind = kind;
        this.start = start;
        this.itemsPerPage = itemsPerPage;
        this.totalItems = totalItems;
        this.items = items;
    }

    public String getKind() {
        return kind;
    }

    public String getStart() {
        return start;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public List<CaptureGetCapturesItem> getItems() {
        return items;
    }

    /**
     * Every field starts at null or zero, and a setter not called leaves it so; each with-method
     * returns this so calls can be chained.
     */
    public static class Builder {

        private String kind;
        private String start;
        private int itemsPerPage;
        private int totalItems;
        private List<CaptureGetCapturesItem> items;

        public Builder withKind(String kind) {
            this.kind = kind;
            return this;
        }

        public Builder withStart(String start) {
            this.start = start;
            return this;
        }

        public Builder withItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
            return this;
        }

        public Builder withTotalItems(int totalItems) {
            this.totalItems = totalItems;
            return this;
        }

        public Builder withItems(List<CaptureGetCapturesItem> items) {
            this.items = items;
            return this;
        }

        /**
         * Builds with whatever was set, doing no validation, so a missing items gives a null list
         * rather than an empty one.
         */
        public CaptureGetCapturesData build() {
            return new CaptureGetCapturesData(kind, start, itemsPerPage, totalItems, items);
        }
    }
}
