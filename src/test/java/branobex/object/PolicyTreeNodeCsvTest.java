/*
 * Checks how PolicyViolation.getPolicyTreeNodeFromCsv reads a node from one CSV line. The fields
 * come in order as application, application id, name, value and display value, followed by groups
 * of three for contributing entitlements. A line of several nodes is itself CSV and is split with
 * Util.csvToList before each part is read. A line that is too short, or a group cut short, raises
 * GeneralException.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import branobex.object.IdentitySelector.MatchTerm.ContributingEntitlement;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.certification.PolicyTreeNode;

class PolicyTreeNodeCsvTest {

    /**
     * Entitlements marked for remediation are a CSV list of node CSVs; as the data-extract
     * transformers do, the list is split and each item read back into a node with its
     * contributing entitlements, quoted commas kept and empty fields null.
     */
    @Test
    void nodesAreReadBackFromMarkedEntitlements() throws Exception {
        // Eleven fields: five for the node, then two groups of three for contributing
        // entitlements; the value contains a comma, so listToCsv has to quote it.
        String node1 = Util.listToCsv(Arrays.asList("AD", "app-1", "memberOf", "cn=a,dc=x", "Admins",
                                                    "AD", "Entitlement", "Admins|Ops",
                                                    "Finance", "R", "Payables Role"));
        // Five fields with an empty display value and no entitlement groups.
        String node2 = Util.listToCsv(Arrays.asList("HR", "app-2", "group", "g1", ""));
        // Each node's CSV becomes one field of the outer list, so its commas and quotes are nested
        // one level deeper.
        String marked = Util.listToCsv(Arrays.asList(node1, node2));

        List<String> parts = Util.csvToList(marked);
        // Splitting the outer list gives back exactly the two node strings, nested commas
        // included.
        assertEquals(2, parts.size());

        PolicyTreeNode n1 = PolicyViolation.getPolicyTreeNodeFromCsv(parts.get(0));
        assertEquals("AD", n1.getApplication());
        assertEquals("app-1", n1.getApplicationId());
        assertEquals("memberOf", n1.getName());
        assertEquals("cn=a,dc=x", n1.getValue());
        assertEquals("Admins", n1.getDisplayValue());
        List<ContributingEntitlement> ents = n1.getContributingEntitlements();
        assertEquals(2, ents.size());
        // The first group is source AD, type Entitlement and path Admins|Ops; the pipe stays as
        // plain text.
        assertEquals("Admins|Ops", ents.get(0).getPath());
        // The second group gives type R and path Payables Role, so the groups are read in threes
        // one after another.
        assertEquals("R", ents.get(1).getType());
        assertEquals("Payables Role", ents.get(1).getPath());

        PolicyTreeNode n2 = PolicyViolation.getPolicyTreeNodeFromCsv(parts.get(1));
        // The empty display value is replaced by the value g1.
        assertEquals("g1", n2.getDisplayValue());
        // With no fields after the fifth, the result is null, not an empty list.
        assertNull(n2.getContributingEntitlements());
    }

    /**
     * Too few fields, or a contributing entitlement cut short, is no node.
     */
    @Test
    void malformedNodeIsRejected() {
        // Three fields are fewer than the five a node needs.
        assertThrows(GeneralException.class, () -> PolicyViolation.getPolicyTreeNodeFromCsv("AD,app-1,memberOf"));
        // Five node fields and then only two fields of a three-field group, which is cut short.
        assertThrows(GeneralException.class,
                     () -> PolicyViolation.getPolicyTreeNodeFromCsv("AD,app-1,memberOf,v,d,AD,Entitlement"));
    }
}
