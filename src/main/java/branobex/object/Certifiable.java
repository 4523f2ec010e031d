package branobex.object;

/**
 * Marks what a certification item can be about: a role (Bundle), a role
 * profile, an entitlement set, a policy violation. Certification builders
 * collect the certifiables of each entity and make one item per certifiable.
 */
public interface Certifiable {
}
