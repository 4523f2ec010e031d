package branobex;

/**
 * Version and build information for this release.
 */
public class VersionConstants {

    /**
     * Compile-time constants are inlined into callers, so changing a value requires recompiling
     * every class that reads it.
     */
    public static final String VERSION = "8.4";
    public static final String PATCH_LEVEL = "p1";
    public static final String REVISION = "e243e6f4783-20240325-035201";
    public static final String REPO_LOCATION = "RC_8.4p1";
    public static final String BUILDER = "jenkins";
    public static final String BUILDTIME = "03/25/2024 04:55 AM -0500";
    public static final String BUILDHOST = "buildhost.example";

    // Holds constants only; not meant to be instantiated.
    private VersionConstants() {
    }
}
