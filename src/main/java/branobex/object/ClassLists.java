/*
 * Holds three static class arrays that the extract tools read: the default set, the bookkeeping
 * classes to drop from it, and the credential classes that block an extract. Every class in
 * NonExtractableClasses also appears in MajorClasses, while the forbidden classes appear in
 * neither of the other two lists.
 */
package branobex.object;

/**
 * Fixed lists of object classes, for the tools that work over many classes at once, such as
 * data extract.
 */
public class ClassLists {

    /**
     * The persisted classes of the object model that the tools offer when no class is named.
     */
    public static final Class<?>[] MajorClasses = {
        Application.class,
        Bundle.class,
        Capability.class,
        Classification.class,
        Identity.class,
        IdentityEntitlement.class,
        IdentityRequest.class,
        Link.class,
        ManagedAttribute.class,
        Scope.class,
        NamedTimestamp.class,
        Server.class,
        ServerStatistic.class,
        ServiceLock.class
    };

    /**
     * Classes that carry only the program's own bookkeeping, which extracting would serve no
     * one: they are left out of the data extract.
     */
    public static final Class<?>[] NonExtractableClasses = {
        NamedTimestamp.class,
        Server.class,
        ServerStatistic.class,
        ServiceLock.class
    };

    /**
     * Classes that hold credentials or tokens and must never leave the system: a data extract
     * naming one of them, directly or as the class of a property, is refused.
     */
    public static final Class<?>[] ForbiddenExtractableClasses = {
        RemoteLoginToken.class,
        SAMLToken.class
    };

    /**
     * Private, so the class only holds the static arrays and is never instantiated.
     */
    private ClassLists() {
    }
}
