/*
 * Exercises both pager kinds against five identities whose names are a per-run prefix followed by
 * 0 to 4. The querying pager turns a query into per-page options that the test runs itself, and
 * the test steps through pages with next and previous. The counting pager is shown items one at a
 * time and reports which ones fall on its current page. One static context, opened in setup,
 * serves the queries and is released in teardown.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.server.Starter;

/**
 * The pagers over the PostgreSQL of .ci/run.
 */
class PagerTest {

    static final String RUN = "pg" + Long.toString(System.nanoTime(), 36) + "_";

    static BranoBexContext ctx;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createContext();
        for (int i = 0; i < 5; i++) {
            Identity id = new Identity();
            id.setName(RUN + i);
            ctx.saveObject(id);
        }
        ctx.commitTransaction();
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        Starter.stop();
    }

    /** A querying pager walks the query's results two at a time. */
    @Test
    void queryingPagerPagesQueryResults() throws Exception {
        QueryOptions qo = new QueryOptions(Filter.like("name", RUN, Filter.MatchMode.START));
        // Ascending name order makes the pages fixed: RUN+0 and RUN+1 first, then 2 and 3, then 4.
        qo.addOrdering("name", true);
        AbstractQueryingPager pager = new AbstractQueryingPager(2, qo, Identity.class) { };
        // The pager is attached to a bean before getTotal and paging are used.
        pager.attach(new BaseBean());

        assertEquals(5, pager.getTotal());
        List<String> seen = new ArrayList<String>();
        do {
            // The paged options restrict each query to the current page, so a page never holds
            // more than two items.
            List<Identity> page = ctx.getObjects(Identity.class, pager.getPagedQueryOptions());
            assertTrue(page.size() <= 2);
            for (Identity id : page)
                seen.add(id.getName());
        } while (pager.next());
        assertEquals(List.of(RUN + 0, RUN + 1, RUN + 2, RUN + 3, RUN + 4), seen);
        // next returns false at the last page and leaves the offset at 4, where the fifth item
        // starts.
        assertEquals(4, pager.getOffset());
        assertTrue(pager.previous());
        // previous steps back by the page size, from 4 to 2.
        assertEquals(2, pager.getOffset());
    }

    /** A counting pager picks out the items of its page while counting all. */
    @Test
    void countingPagerSelectsItsPage() {
        AbstractCountingPager pager = new AbstractCountingPager(2) { };
        List<Integer> page = new ArrayList<Integer>();
        for (int i = 0; i < 5; i++) {
            // encounteredItem counts every item and returns true only for those on the current
            // page; on the first page those are items 0 and 1.
            if (pager.encounteredItem())
                page.add(i);
        }
        assertEquals(List.of(0, 1), page);
        assertEquals(5, pager.getTotal());

        assertTrue(pager.next());
        assertTrue(pager.next());
        // Five items give offsets 2 and 4; a third next would start past the end, so it returns
        // false.
        assertFalse(pager.next());
        // reset clears the count but keeps the offset, so the second pass picks only item 4, the
        // last page.
        pager.reset();
        page.clear();
        for (int i = 0; i < 5; i++) {
            if (pager.encounteredItem())
                page.add(i);
        }
        assertEquals(List.of(4), page);
    }
}
