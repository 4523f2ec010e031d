/*
 * Decides whether strings are LDAP names by parsing them with javax.naming LdapName, and finds an
 * account's DN; the private parse helper turns every failure into null, so the public tests only
 * return true or false.
 */
package branobex.rapidsetup.tools;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import branobex.object.Link;
import branobex.tools.Util;

/**
 * Tests on LDAP distinguished names (RFC 2253) and the DN of an account.
 */
public class LdapTools {

    /**
     * The account attribute that holds the DN.
     */
    public static final String ATTR_DISTINGUISHED_NAME = "distinguishedName";

    private LdapTools() {
    }

    /**
     * True when the string parses as a DN of at least one type=value part.
     */
    public static boolean isValidDistinguishedName(String dn) {
        LdapName name = parse(dn);
        return name != null && name.size() > 0;
    }

    /**
     * True when the string is a single CN=value part with a value.
     */
    public static boolean isValidCommonName(String cn) {
        LdapName name = parse(cn);
        // A multi-part name such as CN=a,OU=b fails here because exactly one part is required.
        if (name == null || name.size() != 1)
            return false;
        Rdn rdn = name.getRdn(0);
        // The type check ignores case, so cn=a and CN=a both pass, while an empty value such as
        // CN= fails.
        return "cn".equalsIgnoreCase(rdn.getType()) && rdn.getValue() != null
            && Util.isNotNullOrEmpty(rdn.getValue().toString());
    }

    /**
     * The value of the account's distinguishedName attribute, or null.
     */
    public static String getDistinguishedNameAttribute(Link link) {
        if (link == null)
            return null;
        Object value = link.getAttribute(ATTR_DISTINGUISHED_NAME);
        return (value == null) ? null : value.toString();
    }

    /**
     * The account's DN: its native identity when that is a DN, else its
     * distinguishedName attribute when that is one, else null.
     */
    public static String getDistinguishedName(Link link) {
        if (link == null)
            return null;
        // The native identity is preferred; a value without type=value syntax, such as a plain
        // user id, fails to parse and the distinguishedName attribute is tried instead.
        if (isValidDistinguishedName(link.getNativeIdentity()))
            return link.getNativeIdentity();
        String dn = getDistinguishedNameAttribute(link);
        return isValidDistinguishedName(dn) ? dn : null;
    }

    private static LdapName parse(String s) {
        if (Util.isNullOrEmpty(s))
            return null;
        try {
            return new LdapName(s);
        } catch (InvalidNameException | IllegalArgumentException e) {
            return null;
        }
    }
}
