/*
 * Stores an application and builds an in-memory certification whose single item holds exception
 * entitlements on it. The suggest service is then asked for the memberOf values twice, first by
 * the application's id and then by its name, and both calls must suggest the same single value.
 * The server is started first because the application is saved to the store. Cleanup of the
 * context and the server runs in finally.
 */
package branobex.service.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.server.Starter;

/**
 * The suggest resource passes the application as the UI gives it, by id: the values under
 * review on that application are suggested as they are for its name.
 */
class CertificationItemSuggestByIdTest {

    @Test
    void applicationIdSuggestsTheSameValuesAsItsName() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Application app = new Application();
            // The base-36 nanoTime suffix keeps the application name unique for this run.
            app.setName("cisbi" + Long.toString(System.nanoTime(), 36));
            ctx.saveObject(app);
            // The commit comes before the service is built, so the application and its id are
            // stored when the service resolves them.
            ctx.commitTransaction();

            CertificationItem.EntitlementSnapshot snapshot = new CertificationItem.EntitlementSnapshot();
            snapshot.setApplication(app.getName());
            Attributes<String, Object> attributes = new Attributes<String, Object>();
            // A single string rather than a list, so exactly one value is under review.
            attributes.put("memberOf", "Admins");
            snapshot.setAttributes(attributes);
            CertificationItem item = new CertificationItem();
            item.setExceptionEntitlements(snapshot);
            CertificationEntity entity = new CertificationEntity();
            entity.add(item);
            Certification cert = new Certification();
            cert.add(entity);

            // Unlike the store-free test, this context also supplies the store context, which the
            // id lookup goes through; the query is null and start and limit are zero.
            CertificationItemSuggestService service = new CertificationItemSuggestService(new CertificationItemSuggestService.CertificationItemSuggestContext() {
                public Certification getCertification() { return cert; }
                public BranoBexContext getContext() { return ctx; }
                public String getQuery() { return null; }
                public int getStart() { return 0; }
                public int getLimit() { return 0; }
            });
            // The id is checked first and the name second; each must give a count of 1 and the
            // value "Admins".
            for (String application : new String[] { app.getId(), app.getName() }) {
                ListResult result = service.getEntitlementValues(application, "memberOf", false);
                assertEquals(1, result.getCount(), application);
                assertEquals("Admins", ((Map<?, ?>) result.getObjects().get(0)).get("attributeValue"));
            }
            // The application is removed and committed before the context is released in finally.
            ctx.removeObject(app);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
            Starter.stop();
        }
    }
}
