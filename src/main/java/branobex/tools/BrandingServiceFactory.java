/*
 * Holds one BrandingService, created when the class initialises; every getService call returns
 * that same instance.
 */
package branobex.tools;

/**
 * Gives out the one BrandingService of the program.
 */
public class BrandingServiceFactory {

    private static final BrandingService SERVICE = new BrandingService();

    /**
     * Returns the BrandingService. It never fails, so static initialisers
     * can call it.
     */
    public static BrandingService getService() {
        return SERVICE;
    }
}
