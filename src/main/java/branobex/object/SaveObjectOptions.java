/*
 * Holds one boolean option for relaxing significant modification-time updates, plus a shared
 * preset, RELAX_MOD, that has it set to true. The constructor and both accessors report entry,
 * exit and any thrown exception to a TracingAspect instance kept in a static field. Each report
 * carries a JoinPoint built from a static descriptor. Static setup order matters: build the
 * descriptors, then create the aspect instance, then build the preset, then call initLogger. The
 * setter returns the same object so calls can be chained.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SaveObjectOptions {

    /**
     * Preset with the relax flag on, assigned in the static block only after the aspect instance
     * exists.
     */
    public static SaveObjectOptions RELAX_MOD;

    /**
     * Starts false, so a new instance relaxes nothing until the setter is called.
     */
    private boolean _relaxSignificantModTimeUpdate;

    // Per-type tracing aspect instance; looked up by name through the localAspectOf accessor
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Descriptors 0 to 2 cover the constructor, getter and setter; descriptor 3 covers static
     * initialization. All are filled by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Must run first, because the constructor and setter called below build their join points
        // from these descriptors.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.SaveObjectOptions");
        try {
            // Building the preset already traces through the aspect, so the assignment on the line
            // above has to come first.
            RELAX_MOD = new SaveObjectOptions().setRelaxSignificantModTimeUpdate(true);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown without the initLogger call; any other
            // failure still reaches initLogger before it propagates.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
            throw e;
        }
        // Success path: initLogger runs once RELAX_MOD is set.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }

    public SaveObjectOptions() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Exit is traced right after entry because the constructor has no other work, and only
            // if the entry trace did not throw.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public boolean isRelaxSignificantModTimeUpdate() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result = _relaxSignificantModTimeUpdate;
            // The boolean is boxed so the exit trace can receive it as an object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public SaveObjectOptions setRelaxSignificantModTimeUpdate(boolean _relaxModTimeUpdate) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(_relaxModTimeUpdate));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            _relaxSignificantModTimeUpdate = _relaxModTimeUpdate;
            SaveObjectOptions options = this;
            // The exit trace receives the instance itself as the result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return options;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the one aspect instance created in the static block, which all instances of this
     * class share.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join point descriptors used for tracing
    private static void ajc$preClinit() {
        Factory factory = new Factory("SaveObjectOptions.java", SaveObjectOptions.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.object.SaveObjectOptions", "", "", ""), 36);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isRelaxSignificantModTimeUpdate", "branobex.object.SaveObjectOptions", "",
                "", "", "boolean"), 39);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRelaxSignificantModTimeUpdate", "branobex.object.SaveObjectOptions",
                "boolean", "_relaxModTimeUpdate", "", "branobex.object.SaveObjectOptions"), 43);
        ajc$tjp_3 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.object.SaveObjectOptions"), 14);
    }
}
