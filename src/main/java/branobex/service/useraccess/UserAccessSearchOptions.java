/*
 * Holds the ObjectTypes enum naming the two kinds of access searched: roles and entitlements.
 */
package branobex.service.useraccess;

/**
 * Options of a search for access a user can request.
 */
public class UserAccessSearchOptions {

    /**
     * The kinds of access searched for.
     */
    public static enum ObjectTypes {
        Role,
        Entitlement
    }
}
