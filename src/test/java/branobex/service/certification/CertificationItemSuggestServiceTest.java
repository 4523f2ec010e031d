/*
 * Checks the suggest service without a store. A certification has one entity with two items, LDAP
 * with three memberOf groups and AD with one. LDAP's memberOf values are requested with query "a",
 * start 1 and limit 1. item builds each item's exception-entitlement snapshot, and context returns
 * the fixed query and paging values.
 */
package branobex.service.certification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.integration.ListResult;
import branobex.object.Attributes;
import branobex.object.Certification;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;

public class CertificationItemSuggestServiceTest {

    /**
     * Values come only from the certification's exception entitlements on the
     * application, narrowed by the query and paged, with the count of all matches.
     */
    @Test
    public void valuesOfTheApplicationAreFilteredAndPaged() throws Exception {
        Certification cert = new Certification();
        CertificationEntity entity = new CertificationEntity();
        entity.add(item("LDAP", Arrays.asList("Admins", "Auditors", "Users")));
        entity.add(item("AD", Arrays.asList("Administrators")));
        cert.add(entity);

        // Worked through: LDAP offers Admins, Auditors and Users, while AD's Administrators is
        // left out by application. Query "a" keeps Admins and Auditors, giving a count of 2. Start
        // 1 skips Admins and limit 1 returns only Auditors.
        ListResult result = new CertificationItemSuggestService(context(cert, "a", 1, 1))
            .getEntitlementValues("LDAP", "memberOf", false);

        // The count is of all matches, not of the returned page.
        assertEquals(2, result.getCount());
        List<?> objects = result.getObjects();
        assertEquals(1, objects.size());
        assertEquals("Auditors", ((Map<?, ?>) objects.get(0)).get("attributeValue"));
    }

    private static CertificationItem item(String application, List<String> groups) {
        CertificationItem.EntitlementSnapshot snapshot = new CertificationItem.EntitlementSnapshot();
        snapshot.setApplication(application);
        Attributes<String, Object> attributes = new Attributes<String, Object>();
        // The groups are stored as a List under memberOf, so each group is a separate value.
        attributes.put("memberOf", groups);
        snapshot.setAttributes(attributes);
        CertificationItem item = new CertificationItem();
        item.setExceptionEntitlements(snapshot);
        return item;
    }

    private static CertificationItemSuggestService.CertificationItemSuggestContext context(Certification cert, String query,
                                                                                           int start, int limit) {
        // Each call returns the fixed values passed in; the service reads its certification, query
        // and paging from here.
        return new CertificationItemSuggestService.CertificationItemSuggestContext() {
            public Certification getCertification() { return cert; }
            public String getQuery() { return query; }
            public int getStart() { return start; }
            public int getLimit() { return limit; }
        };
    }
}
