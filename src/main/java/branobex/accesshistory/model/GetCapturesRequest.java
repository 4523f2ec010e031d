/*
 * Holds the parameters of a captures query: an identity, the columns to return, a sort key and
 * direction, a paging window and filter strings. Callers normally go through the nested Builder,
 * which starts from defaults, lets each with-method replace one value, and hands them all to the
 * constructor in build().
 */
package branobex.accesshistory.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCapturesRequest {

    private final String identityId;
    private final List<String> columns;
    private final String sort;
    private final boolean ascending;
    private final int limit;
    private final int offset;
    private final List<String> filters;

    /**
     * Arguments are stored as given, with no null or range checks; the lists are kept by
     * reference, so later changes to a caller's list show through the getters.
     */
    public GetCapturesRequest(String identityId, List<String> columns, String sort, boolean ascending, int limit, int offset, List<String> filters) {
        this.identityId = identityId;
        this.columns = columns;
        this.sort = sort;
        this.ascending = ascending;
        this.limit = limit;
        this.offset = offset;
        this.filters = filters;
    }

    public String getIdentityId() {
        return identityId;
    }

    public List<String> getColumns() {
        return columns;
    }

    public String getSort() {
        return sort;
    }

    public boolean isAscending() {
        return ascending;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<String> getFilters() {
        return filters;
    }

    public static class Builder {

        /**
         * Has no default, so it stays null unless withIdentityId is called.
         */
        private String identityId;
        private List<String> columns;
        private String sort;
        private boolean ascending;
        private int limit;
        private int offset;
        private List<String> filters;

        /**
         * The defaults ask for two columns, newest first by effectiveDate, the first ten rows and
         * no filters. Arrays.asList yields a fixed-size list and emptyList an immutable one, so
         * getColumns or getFilters may return lists that reject add.
         */
        public Builder() {
            this.columns = Arrays.asList("identityId", "effectiveDate");
            this.sort = "effectiveDate";
            this.ascending = false;
            this.limit = 10;
            this.offset = 0;
            this.filters = Collections.emptyList();
        }

        public Builder withIdentityId(String identityId) {
            this.identityId = identityId;
            return this;
        }

        public Builder withColumns(List<String> columns) {
            this.columns = columns;
            return this;
        }

        public Builder withSort(String sort) {
            this.sort = sort;
            return this;
        }

        public Builder withAscending(boolean ascending) {
            this.ascending = ascending;
            return this;
        }

        public Builder withLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder withOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder withFilters(List<String> filters) {
            this.filters = filters;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests that share the same list objects.
         */
        public GetCapturesRequest build() {
            return new GetCapturesRequest(identityId, columns, sort, ascending, limit, offset, filters);
        }

    }

}
