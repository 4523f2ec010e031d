/*
 * Works against the access-history database of a started server. The first test saves a historical
 * identity with captures on three days and reads them back through the identity capture store: by
 * name and by id, at an exact date, and as a paged day-by-day query. The second test saves a
 * capture whose json is ZIPPED and shows that the stored column differs from the plain text while
 * a loaded object gives the plain text back. Starter runs once for all tests, and each test opens
 * its own context and releases it in finally.
 */
package branobex.object.accesshistory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.accesshistory.model.CaptureGetCapturesItem;
import branobex.accesshistory.model.CaptureGetCapturesRequest;
import branobex.accesshistory.model.CaptureGetCapturesResponse;
import branobex.accesshistory.model.CaptureType;
import branobex.accesshistory.model.Interval;
import branobex.accesshistory.model.StartType;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.Starter;
import branobex.service.accesshistory.CaptureStore;
import branobex.service.accesshistory.CaptureStoreFactory;

/**
 * Identity captures in the access-history database, read back through the capture stores, and the
 * compression of capture json by the access-history interceptor.
 */
class HistoricalCaptureStoreTest {

    /** Names made here start with it, so runs do not meet. */
    static final String RUN = "hcs" + Long.toString(System.nanoTime(), 36) + "_";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * Builds an unsaved full capture. Its identity name is the id plus "name", so a lookup by RUN
     * + "name" cannot match on this field and has to go through the HistoricalIdentity record.
     */
    static HistoricalIdentityCapture capture(String identityId, Date when, String json,
                                             HistoricalCapture.JsonFormat format) {
        HistoricalIdentityCapture c = new HistoricalIdentityCapture();
        c.setIdentityId(identityId);
        c.setIdentityName(identityId + "name");
        c.setEffectiveDate(when);
        c.setTransformType(CaptureType.full.name());
        c.setJsonFormat(format);
        c.setJson(json);
        return c;
    }

    @Test
    void storeFindsTimelineLatestAndEarliest() throws Exception {
        String id = RUN + "id";
        // Noon today keeps each capture well inside its own date. d0, d1 and d2 are one day apart,
        // ending today, which gives the DAY-interval query three separate date keys.
        DateTime noon = new DateTime().withTimeAtStartOfDay().plusHours(12);
        Date d0 = noon.minusDays(2).toDate(), d1 = noon.minusDays(1).toDate(), d2 = noon.toDate();
        // The context is opened on ACCESS_HISTORY, not on the default database, because captures
        // live there.
        BranoBexContext ctx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            HistoricalIdentity hi = new HistoricalIdentity();
            hi.setIdentityId(id);
            hi.setName(RUN + "name");
            ctx.saveObject(hi);
            // Saved out of date order, so order comes from the store.
            HistoricalIdentityCapture c2 = capture(id, d2, "{\"v\":2}", HistoricalCapture.JsonFormat.PRETTY);
            ctx.saveObject(c2);
            ctx.saveObject(capture(id, d0, "{\"v\":0}", HistoricalCapture.JsonFormat.PRETTY));
            HistoricalIdentityCapture c1 = capture(id, d1, "{\"v\":1}", HistoricalCapture.JsonFormat.PRETTY);
            ctx.saveObject(c1);
            // This capture has a different identity on d2, and it must not be counted among the
            // three for id.
            ctx.saveObject(capture(RUN + "other", d2, "{}", HistoricalCapture.JsonFormat.PRETTY));
            ctx.commitTransaction();

            CaptureStore<? extends HistoricalCapture> store = CaptureStoreFactory.getCaptureStore(ctx, "identity");
            // by name and by id
            assertEquals(c2.getId(), store.getLatestCapture(RUN + "name").getId());
            // The earliest date is d0, although it was saved second.
            assertEquals(d0.getTime(), store.getEarliestCaptureDate(id).getTime());
            assertEquals(3, store.getCaptures(id).size());
            // A lookup by the exact millisecond of d1 gives c1.
            assertEquals(c1.getId(), store.getCapture(id, d1.getTime()).getId());
            assertNull(store.getLatestCapture(RUN + "nobody"));

            // The identity is named rather than given by id, and the response reports the id it
            // resolved. Start "0" with StartType.INDEX asks for the first page of day buckets, two
            // buckets to a page.
            CaptureGetCapturesResponse resp = store.queryCaptures(new CaptureGetCapturesRequest.Builder()
                    .withObjectType("identity").withObjectIdOrName(RUN + "name")
                    .withStart("0").withStartType(StartType.INDEX).withInterval(Interval.DAY)
                    .withItemsPerPage(2).withEffectiveDateAscOrder(true).build());
            assertEquals(id, resp.getObjectId());
            assertEquals(RUN + "name", resp.getObjectName());
            // all captures up to today count; the page holds today and yesterday, newest first
            assertEquals(3, resp.getData().getTotalItems());
            List<CaptureGetCapturesItem> items = resp.getData().getItems();
            // Each item is keyed by its date in yyyy-MM-dd form, and its details hold that day's
            // captures.
            assertEquals(noon.toString("yyyy-MM-dd"), items.get(0).getKey());
            assertEquals(c2.getId(), items.get(0).getDetails().get(0).getId());
            assertEquals(c1.getId(), items.get(1).getDetails().get(0).getId());
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    void zippedJsonIsStoredCompressedAndLoadedPlain() throws Exception {
        String json = "{\"name\":\"" + RUN + "zip\",\"roles\":[\"a\",\"b\",\"c\"]}";
        String captureId;
        BranoBexContext ctx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            // The plain json is set together with the ZIPPED format, and the compression happens
            // on save.
            HistoricalIdentityCapture zipped = capture(RUN + "zip", new Date(), json, HistoricalCapture.JsonFormat.ZIPPED);
            ctx.saveObject(zipped);
            ctx.commitTransaction();
            captureId = zipped.getId();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }

        // A new context makes the load read from the database rather than return the object cached
        // by the first context.
        ctx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            // a projection reads the column as stored
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq("id", captureId));
            // A projection returns raw column values and skips the object load, which is why it
            // sees the stored, compressed text.
            Iterator<Object[]> rows = ctx.search(HistoricalIdentityCapture.class, qo, "json");
            String stored = (String) rows.next()[0];
            assertNotEquals(json, stored);

            HistoricalIdentityCapture loaded = ctx.getObjectById(HistoricalIdentityCapture.class, captureId);
            assertEquals(json, loaded.getJson());
            // The loaded capture keeps the ZIPPED format while its json is plain again.
            assertEquals(HistoricalCapture.JsonFormat.ZIPPED, loaded.getJsonFormat());
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
