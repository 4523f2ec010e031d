/*
 * Runs Filter expressions against plain Java beans through JavaMatcher and BeanutilsMatcher; the
 * filters are compiled from their string syntax or built with the Filter factory methods. The
 * nested App, Account and Person classes expose only getters, so paths such as
 * links.application.name are resolved through getters and fan out over list-valued properties.
 * Further tests check that a built filter reads back equal from both its string and its XML form,
 * and that malformed strings are refused with IllegalArgumentException.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import branobex.search.BeanutilsMatcher;
import branobex.search.JavaMatcher;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLObjectFactory;

public class FilterMatcherTest {

    public static class App {
        String name;
        App(String name) { this.name = name; }
        public String getName() { return name; }
    }

    /**
     * Each Person holds a list of these, so a path through links reaches one Account for each
     * element.
     */
    public static class Account {
        App application;
        String nativeIdentity;
        Account(App app, String nativeIdentity) { this.application = app; this.nativeIdentity = nativeIdentity; }
        public App getApplication() { return application; }
        public String getNativeIdentity() { return nativeIdentity; }
    }

    /**
     * A Person points to a manager of the same type, which gives paths two levels deep, and holds
     * two lists for the collection operators to work on.
     */
    public static class Person {
        String name;
        String type;
        int age;
        Person manager;
        List<Account> links = new ArrayList<Account>();
        List<String> roles = new ArrayList<String>();
        Person(String name, String type, int age) { this.name = name; this.type = type; this.age = age; }
        public String getName() { return name; }
        public String getType() { return type; }
        public int getAge() { return age; }
        public Person getManager() { return manager; }
        public List<Account> getLinks() { return links; }
        public List<String> getRoles() { return roles; }
    }

    /**
     * Compiles the filter again on every call, so each assertion sees the bean's current state, as
     * the removal in the first test needs.
     */
    private static boolean matches(String filter, Object o) throws GeneralException {
        return new JavaMatcher(Filter.compile(filter)).matches(o);
    }

    /**
     * Alice is 34 and has a manager, Bob, aged 50; she has two accounts (HR with alice1,
     * ADirectory with cn=alice) and the roles clerk and auditor, while Bob has no manager and
     * empty lists.
     */
    private static Person alice() {
        Person boss = new Person("Bob", "manager", 50);
        Person p = new Person("Alice", "employee", 34);
        p.manager = boss;
        p.links.add(new Account(new App("HR"), "alice1"));
        p.links.add(new Account(new App("ADirectory"), "cn=alice"));
        p.roles.addAll(Arrays.asList("clerk", "auditor"));
        return p;
    }

    @Test
    public void compiledFilterDecidesNestedPathsAndBooleans() throws GeneralException {
        Person p = alice();
        String f = "name == \"Alice\" && (type != \"employee\" || links.application.name.startsWithIgnoreCase(\"ad\"))";
        // type is employee, so the or-branch rests on ADirectory, whose name starts with ad when
        // case is ignored; one matching link is enough.
        assertTrue(matches(f, p));
        // Removes the ADirectory account and leaves only HR, so the or-branch now fails.
        p.links.remove(1);
        assertFalse(matches(f, p));
        // 34 lies in the range above 30 and up to 34, and Bob's 50 is not below 40, so all four
        // conjuncts hold.
        assertTrue(matches("manager.name == \"Bob\" && age > 30 && age <= 34 && !(manager.age < 40)", p));
        assertFalse(matches("name == \"Alice\" && age >= 35", p));
    }

    @Test
    public void likeEachMatchModeAndIgnoreCase() throws GeneralException {
        Person p = alice();
        assertTrue(matches("name.startsWith(\"Al\")", p));
        assertFalse(matches("name.startsWith(\"al\")", p));
        assertTrue(matches("name.startsWithIgnoreCase(\"al\")", p));
        assertTrue(matches("name.endsWith(\"ice\")", p));
        assertTrue(matches("name.contains(\"lic\")", p));
        assertTrue(matches("name.like(\"Alice\")", p));
        // like with no match mode needs the whole value; Alic is only a prefix, so it fails.
        assertFalse(matches("name.like(\"Alic\")", p));
        assertTrue(matches("name.equalsIgnoreCase(\"ALICE\")", p));
        // Built in code: START mode wrapped in ignoreCase, so EMPLOY matches employee.
        assertTrue(new JavaMatcher(Filter.ignoreCase(Filter.like("type", "EMPLOY", Filter.MatchMode.START))).matches(p));
    }

    @Test
    public void inNullChecksAndCollections() throws GeneralException {
        Person p = alice();
        assertTrue(matches("type.in({\"employee\", \"contractor\"})", p));
        assertFalse(matches("type.in({\"contractor\"})", p));
        // On a list-valued property, in holds when any element is in the given set.
        assertTrue(matches("roles.in({\"auditor\"})", p));
        // Bob's manager field is null, so the two-step path ends in null and isNull holds instead
        // of the lookup failing.
        assertTrue(matches("manager.notNull() && manager.manager.isNull()", p));
        assertFalse(matches("roles.isEmpty()", p));
        // Bob's roles list is the empty list created with him, not null.
        assertTrue(matches("manager.roles.isEmpty()", p));
        assertTrue(matches("roles.containsAll({\"clerk\", \"auditor\"})", p));
        assertFalse(matches("roles.containsAll({\"clerk\", \"admin\"})", p));
        // collectionCondition takes a filter string of its own, hence the escaped quotes, and
        // needs a single element that meets all of it; here that is the HR account with alice1.
        assertTrue(matches("links.collectionCondition(\"application.name == \\\"HR\\\" && nativeIdentity.endsWith(\\\"1\\\")\")", p));
        // Each half is met by a different account (HR by the first, cn=alice by the second), so no
        // single element matches and the result is false.
        assertFalse(matches("links.collectionCondition(\"application.name == \\\"HR\\\" && nativeIdentity == \\\"cn=alice\\\"\")", p));
    }

    @Test
    public void stringAndXmlFormsReadBackEqual() throws GeneralException {
        // One filter with every kind the two formats must carry: quoted text, a long, a date, a
        // list, ignore-case, negation, a match mode, a collection condition, a subquery, a join
        // and a boolean.
        Filter f = Filter.and(
                Filter.eq("name", "a \"quoted\" name"),
                Filter.or(Filter.ne("count", 3L), Filter.ge("created", new Date(1700000000000L))),
                Filter.ignoreCase(Filter.in("type", Arrays.asList("x", "y"))),
                Filter.not(Filter.isnull("manager")),
                Filter.like("name", "ab", Filter.MatchMode.END),
                Filter.collectionCondition("links", Filter.eq("application.name", "AD")),
                Filter.subquery("id", App.class, "name", Filter.notnull("name")),
                Filter.join("hash", "ManagedAttribute.hash"),
                Filter.eq("active", true));
        // Compiling the string form must give a filter equal to the built one, so that form has to
        // carry every operator, value and quote above.
        assertEquals(f, Filter.compile(f.toString()));
        // The XML form is parsed with no reference resolver and must give the same filter.
        assertEquals(f, XMLObjectFactory.getInstance().parseXml(null, f.toXml(), false));
    }

    @Test
    public void dateBefore1970ReadsBack() throws GeneralException {
        // A negative millisecond value, one day before the epoch, must also read back equal.
        Filter f = Filter.lt("created", new Date(-86400000L));
        assertEquals(f, Filter.compile(f.toString()));
    }

    @Test
    public void malformedFilterStringsAreRefused() {
        // Each string breaks one rule: a missing operand, an unknown method, an unclosed
        // parenthesis, a dangling &&, a single =, in without a list, an unterminated quote.
        for (String bad : new String[] { "name == ", "name.frobnicate(\"x\")", "(name == \"a\"",
                "name == \"a\" &&", "name = \"a\"", "type.in(\"x\")", "name == \"open" }) {
            assertThrows(IllegalArgumentException.class, () -> Filter.compile(bad), bad);
        }
    }

    @Test
    public void beanutilsMatcherReadsNestedBeanPaths() throws GeneralException {
        Person p = alice();
        // BeanutilsMatcher follows the same nested path through the manager's getter.
        assertTrue(new BeanutilsMatcher(Filter.compile("manager.name.equalsIgnoreCase(\"BOB\")")).matches(p));
        // JavaMatcher does not answer a join filter against a bean; it throws GeneralException
        // instead.
        assertThrows(GeneralException.class,
                () -> new JavaMatcher(Filter.join("name", "Other.name")).matches(p));
    }
}
