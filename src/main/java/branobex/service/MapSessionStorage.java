/*
 * Keeps session values in a string-keyed map and reports each constructor and method call to a
 * tracing aspect. Every operation builds a join point from a static part prepared once in the
 * static initializer. It then signals entry, does the map work and signals exit with the result.
 * If anything throws, it signals the error and rethrows it. All instances share one aspect
 * instance, created for this class during class initialization. That aspect's logger is set up
 * from the static-initialization part.
 */
package branobex.service;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class MapSessionStorage implements SessionStorage {

    /**
     * Backing map for every operation; with the second constructor it is the caller's own map, so
     * changes are visible on both sides.
     */
    private Map<String, Object> storage;

    public MapSessionStorage() {
        JoinPoint point = Factory.makeJP(staticPart0, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.storage = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }

    }

    public MapSessionStorage(Map<String, Object> storage) {
        JoinPoint point = Factory.makeJP(staticPart1, this, this, storage);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.storage = new HashMap();
            // The fresh HashMap is replaced at once by the argument, stored as given without
            // copying; a null argument makes later calls throw NullPointerException, which is
            // traced and rethrown.
            this.storage = storage;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }

    }

    @Override
    public void put(String key, Object value) {
        JoinPoint point = Factory.makeJP(staticPart2, this, this, key, value);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.storage.put(key, value);
            // Exit is reported with null because put returns nothing; the map's previous value for
            // the key is discarded.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    @Override
    public Object get(String key) {
        JoinPoint point = Factory.makeJP(staticPart3, this, this, key);

        Object value;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            value = this.storage.get(key);
            Object result = value;
            // The looked-up value is passed to the exit trace before being returned; it is null
            // both for a missing key and for a stored null.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return value;
    }

    @Override
    public boolean containsKey(String key) {
        JoinPoint point = Factory.makeJP(staticPart4, this, this, key);

        boolean containsKey;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Unlike get, this separates an absent key from one mapped to null.
            containsKey = this.storage.containsKey(key);
            // The exit hook takes an Object, so the primitive result is boxed first.
            Object result = Conversions.booleanObject(containsKey);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)result);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

        return containsKey;
    }

    @Override
    public void remove(String key) {
        JoinPoint point = Factory.makeJP(staticPart5, this, this, key);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Removing an absent key changes nothing and still records a normal exit.
            this.storage.remove(key);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }

    }

    /**
     * One aspect instance shared by all objects of this class; the accessor returns it and sees
     * null until the static initializer assigns it.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MapSessionStorage.java", MapSessionStorage.class);
        // staticPart0 to staticPart5 hold, in order, the signatures of the two constructors, put,
        // get, containsKey and remove that the trace calls report.
        staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.MapSessionStorage", "", "", ""), 13);
        staticPart1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.MapSessionStorage", "java.util.Map", "storage", ""), 13);
        staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "put", "branobex.service.MapSessionStorage", "java.lang.String:java.lang.Object", "key:value", "", "void"), 33);
        staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "branobex.service.MapSessionStorage", "java.lang.String", "key", "", "java.lang.Object"), 41);
        staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "containsKey", "branobex.service.MapSessionStorage", "java.lang.String", "key", "", "boolean"), 49);
        staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "remove", "branobex.service.MapSessionStorage", "java.lang.String", "key", "", "void"), 57);
        staticPart6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.MapSessionStorage"), 0);
    }

    // Join point parts must exist before the tracing aspect logger is set up.
    static {
        initStaticParts();
        // Created after the static parts exist, so constructors and methods never build join
        // points from unset parts.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.MapSessionStorage");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticPart6);
    }
}
