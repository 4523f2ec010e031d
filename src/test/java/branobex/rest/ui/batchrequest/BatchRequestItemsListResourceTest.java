/*
 * Checks the items of one batch request, listed through batchRequests/{id}/items. setUp saves an
 * owner, a login with no rights, and a batch owned by the owner with two items, one complete and
 * one in error. It registers BatchRequestListResource on the application before building the
 * shared in-process client. The tests page through the items as the owner, are refused as the
 * other login, and get a 404 for an unknown id. tearDown removes the items, then the batch, then
 * both logins.
 */
package branobex.rest.ui.batchrequest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.BatchRequest;
import branobex.object.BatchRequestItem;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Filter;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * A batch request's items listed through batchRequests/{id}/items: a page of
 * them for the user who submitted it, and nothing for another user.
 */
class BatchRequestItemsListResourceTest {

    static final String RUN = "bri" + Long.toString(System.nanoTime(), 36);
    static final String OWNER = RUN + "owner";
    static final String NOBODY = RUN + "nobody";
    static final String PASSWORD = "s3cret!";

    static InMemoryRest rest;
    /**
     * Set only after the commit, so it stays null if setUp fails early; tearDown then skips
     * removing the batch.
     */
    static String batchId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity owner = user(OWNER);
            ctx.saveObject(owner);
            ctx.saveObject(user(NOBODY));
            BatchRequest batch = new BatchRequest();
            batch.setName(RUN + "batch");
            // The owner set here is the login that ownerListsTheItems expects to see the items.
            batch.setOwner(owner);
            ctx.saveObject(batch);
            // Each row is the request data of an item followed by its status.
            String[][] lines = { { "createIdentity,ann", "complete" }, { "createIdentity,bob", "error" } };
            for (String[] line : lines) {
                BatchRequestItem item = new BatchRequestItem();
                item.setBatchRequest(batch);
                item.setRequestData(line[0]);
                item.setStatus(line[1]);
                ctx.saveObject(item);
            }
            ctx.commitTransaction();
            batchId = batch.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        BranoBexRestApplication config = new BranoBexRestApplication();
        // Adds the batch request resource to the application's registrations before the client is
        // built on it.
        config.register(BatchRequestListResource.class);
        rest = new InMemoryRest(config);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            if (batchId != null) {
                // The items are removed first, before the batch they point to.
                ctx.removeObjects(BatchRequestItem.class, new QueryOptions(Filter.eq("batchRequest.id", batchId)));
                BatchRequest batch = ctx.getObjectById(BatchRequest.class, batchId);
                if (batch != null)
                    ctx.removeObject(batch);
            }
            for (String name : new String[] { OWNER, NOBODY }) {
                Identity user = ctx.getObjectByName(Identity.class, name);
                if (user != null)
                    ctx.removeObject(user);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    static Identity user(String name) throws Exception {
        Identity user = new Identity();
        user.setName(name);
        user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
        return user;
    }

    /**
     * The job: the owner pages through the items, sorted by their request
     * data, newest line first; the count is of all items.
     */
    @Test
    void ownerListsTheItems() throws Exception {
        // The requestData values "createIdentity,bob" and "createIdentity,ann" differ first at b
        // versus a, so descending order puts bob first. limit=1 keeps only bob, while count stays
        // 2 for the whole batch.
        InMemoryRest.Result r = call(OWNER, "GET", "batchRequests/" + batchId + "/items?limit=1&sort=requestData&dir=DESC", null);
        assertEquals(200, r.status, r.body);
        JsonNode list = r.json();
        assertEquals(2, list.path("count").asInt(), r.body);
        assertEquals(1, list.path("objects").size(), r.body);
        assertEquals("createIdentity,bob", list.path("objects").get(0).path("requestData").asText(), r.body);
        assertEquals("error", list.path("objects").get(0).path("status").asText(), r.body);
    }

    /**
     * Another user without the batch request right gets nothing; an unknown
     * batch request is not found.
     */
    @Test
    void otherUserIsRefused() throws Exception {
        // NOBODY has no capabilities and does not own the batch, and gets 401. The owner asking
        // for an id that was never saved gets 404.
        assertEquals(401, call(NOBODY, "GET", "batchRequests/" + batchId + "/items", null).status);
        assertEquals(404, call(OWNER, "GET", "batchRequests/" + RUN + "none/items", null).status);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // In-process requests, each logging in with HTTP Basic
    //
    //////////////////////////////////////////////////////////////////////

    static InMemoryRest.Result call(String user, String method, String path, String json) throws Exception {
        // Clears any session from an earlier call, so the request runs only as the user whose
        // Basic credentials are passed.
        rest.session = null;
        return rest.call(method, path, json != null ? "application/json" : null, json, InMemoryRest.basic(user, PASSWORD));
    }
}
