/*
 * Resolves the value a leaf filter names on a ResourceObject. The names identity, displayName and
 * instance go to their own accessors, and any other name is looked up with get. A null object or a
 * null property name yields null, while any other kind of object is rejected with
 * GeneralException. Tracing is set up as a static, per-class aspect and covers the constructor and
 * getPropertyValue.
 */
package branobex.search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class ResourceObjectMatcher extends JavaMatcher {
    // Per-type tracing aspect instance and the join point descriptions it reports
    private transient static TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart methodPart;
    private static JoinPoint.StaticPart initializerPart;

    static {
        // This must run first because initLogger reads initializerPart.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance(
                "branobex.search.ResourceObjectMatcher");
        tracingAspect.initLogger(initializerPart);
    }

    // Entry, exit and thrown exceptions are reported to the tracing aspect.
    public ResourceObjectMatcher(Filter filter) {
        super(filter);
        // The join point is created after super(filter), so the superclass constructor's own
        // failures are not traced here.
        JoinPoint thisJoinPoint = Factory.makeJP(constructorPart, this, this, filter);
        try {
            tracingAspect.traceConstructorEntry(thisJoinPoint);
            tracingAspect.traceConstructorExit(thisJoinPoint);
            return;
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(thisJoinPoint, e);
            throw e;
        }
    }

    @Override
    public Object getPropertyValue(Filter.LeafFilter leaf, Object object)
            throws GeneralException {
        JoinPoint thisJoinPoint = Factory.makeJP(methodPart, this, this, leaf, object);
        try {
            tracingAspect.traceMethodEntry(thisJoinPoint);

            Object value = null;

            // A null object short-circuits to a null result before any type check, so it is never
            // rejected.
            if (null != object) {

                // This exception is raised inside the outer try, so it is traced by
                // traceMethodThrow and then rethrown to the caller.
                if (!(object instanceof ResourceObject))
                    throw new GeneralException("Expected a ResourceObject: " + object);

                ResourceObject ro = (ResourceObject)object;

                // Return null, when the property doesn't exist.
                // Return null, when the property exists, but it has no value.

                String property = leaf.getProperty();
                // Without this check, "identity".compareTo(null) would throw NullPointerException;
                // a null name gives a null value instead.
                if (null != property) {

                    // compareTo returns 0 only for identical strings, so matching is exact and
                    // case-sensitive. For example, "Identity" is not matched here and falls
                    // through to ro.get("Identity").
                    if (0 == "identity".compareTo(property))
                        value = ro.getIdentity();
                    else
                    if (0 == "displayName".compareTo(property))
                        value = ro.getDisplayName();
                    else
                    if (0 == "instance".compareTo(property))
                        value = ro.getInstance();
                    else
                        value = ro.get(property);
                }
            }
            // The value is returned as it is; leaf.isIgnoreCase() is never consulted in this
            // class.
            Object returnValue = value;

            tracingAspect.traceMethodExit(thisJoinPoint, returnValue);
            return returnValue;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(thisJoinPoint, e);
            // Precise rethrow keeps the declared exceptions limited to GeneralException and
            // unchecked ones.
            throw e;
        }
    }

    // Per-type aspect instance accessor
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the static aspect shared by every instance.
        return tracingAspect;
    }

    /**
     * The type and name strings must follow the real constructor and method signatures, joined by
     * colons where there are several.
     */
    private static void initStaticParts() {
        // Factory: describes the join points (constructor, method, static initializer)
        // of this class for the tracing aspect.
        Factory factory
                = new Factory("ResourceObjectMatcher.java", ResourceObjectMatcher.class);

        constructorPart = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.search.ResourceObjectMatcher",
                        "branobex.object.Filter",
                        "filter",
                        ""),
                22);

        methodPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getPropertyValue",
                        "branobex.search.ResourceObjectMatcher",
                        "branobex.object.Filter$LeafFilter:java.lang.Object",
                        "leaf:o",
                        "branobex.tools.GeneralException",
                        "java.lang.Object"),
                30);

        initializerPart = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig(
                        "8", "branobex.search.ResourceObjectMatcher"),
                0);
    }
}
