/*
 * Holds a name and a type string for one item, with a constructor, getters and setters. Every
 * member reports to one TracingAspect instance shared by the class: it reports entry, then either
 * exit with the return value or the Throwable, which is then rethrown unchanged. The static block
 * has to fill the join point descriptions before it creates the aspect and calls initLogger. Each
 * member builds its JoinPoint from one of those descriptions, the current object and its own
 * arguments.
 */
package branobex.service.pam;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class ContainerPrivilegedItemDTO {
    private String name;
    private String type;
    /**
     * One aspect instance for the whole class, created in the static block and keyed by the fully
     * qualified class name; each instance of the class reports to it through localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static descriptions of the traced points, all assigned in ajc$preClinit: 0 is the
     * constructor, 1 to 4 are the getters and setters, and 5 is the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Must come first, because ajc$tjp_5 is still null until ajc$preClinit assigns it, and
        // initLogger below receives it.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.pam.ContainerPrivilegedItemDTO");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
    }

    public ContainerPrivilegedItemDTO(String name, String type) {
        // The current object is passed as both this and target, and both arguments go in too, so
        // the entry trace can see the values being stored.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, name, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this.name = name;
            this.type = type;
            // The exit trace is reached only after both fields are assigned; any Throwable skips
            // it and goes to the catch.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
            // The same Throwable is rethrown after tracing, so callers see exactly what they would
            // see without the aspect.
            throw throwable;
        }
    }

    public String getName() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String string = this.name;
            // The value being returned is handed to the exit trace first, so the trace records
            // what the caller receives.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, string);
            return string;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public void setName(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            // A setter returns void, so null stands in for the return value in the exit trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public String getType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String string = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, string);
            return string;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public void setType(String type) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Every traced member gets the aspect through this accessor instead of reading the field
     * directly.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The factory ties each static part to this class and to the given source file name.
        Factory factory = new Factory("ContainerPrivilegedItemDTO.java", ContainerPrivilegedItemDTO.class);
        // The signature strings use java.lang.reflect.Modifier values: "1" is public and "8" is
        // static. Parameter types and names are colon separated, in matching order.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.pam.ContainerPrivilegedItemDTO", "java.lang.String:java.lang.String", "name:type", ""), 28);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.service.pam.ContainerPrivilegedItemDTO", "", "", "", "java.lang.String"), 33);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.service.pam.ContainerPrivilegedItemDTO", "java.lang.String", "name", "", "void"), 37);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.service.pam.ContainerPrivilegedItemDTO", "", "", "", "java.lang.String"), 41);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.service.pam.ContainerPrivilegedItemDTO", "java.lang.String", "type", "", "void"), 45);
        ajc$tjp_5 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.pam.ContainerPrivilegedItemDTO"), 0);
    }
}
