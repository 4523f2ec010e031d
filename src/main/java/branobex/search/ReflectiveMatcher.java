/*
 * Resolves the value a leaf filter names on any Java object by reading that property reflectively,
 * which can follow a nested path, and then passes the value through the inherited applyIgnoreCase
 * with the leaf's ignore-case flag. The static block builds the join point descriptions first and
 * then creates this class's tracing aspect, whose logger is set from the initializer description.
 * The constructor and getPropertyValue then report entry, exit and any throwable to that aspect.
 * The tracing state is static and shared by every instance.
 */
package branobex.search;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Filter;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class ReflectiveMatcher extends JavaMatcher {
    // Per-type tracing aspect instance and the join point descriptions it reports
    private transient static TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart methodPart;
    private static JoinPoint.StaticPart initializerPart;

    static {
        // This must run before initLogger below, which reads initializerPart; in the other order
        // the logger would be given null.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance(
                "branobex.search.ReflectiveMatcher");
        tracingAspect.initLogger(initializerPart);
    }

    // Entry, exit and thrown exceptions are reported to the tracing aspect.
    public ReflectiveMatcher(Filter filter) {
        super(filter);
        // The join point is built only after super(filter) returns, so a failure in the superclass
        // constructor is never reported by this class.
        JoinPoint thisJoinPoint = Factory.makeJP(constructorPart, this, this, filter);
        try {
            tracingAspect.traceConstructorEntry(thisJoinPoint);
            tracingAspect.traceConstructorExit(thisJoinPoint);
            return;
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(thisJoinPoint, e);
            // The same throwable is rethrown, so tracing never swallows a failure.
            throw e;
        }
    }

    @Override
    public Object getPropertyValue(Filter.LeafFilter leaf, Object object)
            throws GeneralException {
        JoinPoint thisJoinPoint = Factory.makeJP(methodPart, this, this, leaf, object);
        try {
            tracingAspect.traceMethodEntry(thisJoinPoint);

            // A null somewhere along a nested property path yields null.
            String property = leaf.getProperty();
            Object value = null;

            try {
                // PropertyUtils accepts nested paths such as "owner.name". If owner is null it
                // throws NestedNullException, which is dropped so value stays null and is then
                // treated as an absent value.
                value = PropertyUtils.getProperty(object, property);

            } catch (NestedNullException npe) {
                // ignore
            } catch (Exception e) {
                // Other reflective failures, such as a missing getter, an access error or an
                // exception thrown by the getter, reach the caller as GeneralException.
                throw new GeneralException(e);
            }

            // The value may still be null here, as after a NestedNullException.
            Object returnValue = applyIgnoreCase(value, leaf.isIgnoreCase());

            tracingAspect.traceMethodExit(thisJoinPoint, returnValue);
            return returnValue;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(thisJoinPoint, e);
            // Because e is effectively final, Java's precise rethrow lets this compile even though
            // the method declares only GeneralException.
            throw e;
        }
    }

    // Per-type aspect instance accessor
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the single static aspect that the class's static block created.
        return tracingAspect;
    }

    /**
     * Each signature lists parameter types and names joined by colons, with $ separating a nested
     * type, as in Filter$LeafFilter.
     */
    private static void initStaticParts() {
        // Factory: describes the join points (constructor, method, static initializer)
        // of this class for the tracing aspect.
        Factory factory
                = new Factory("ReflectiveMatcher.java", ReflectiveMatcher.class);

        constructorPart = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.search.ReflectiveMatcher",
                        "branobex.object.Filter",
                        "filter",
                        ""),
                22);

        methodPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getPropertyValue",
                        "branobex.search.ReflectiveMatcher",
                        "branobex.object.Filter$LeafFilter:java.lang.Object",
                        "leaf:o",
                        "branobex.tools.GeneralException",
                        "java.lang.Object"),
                27);

        initializerPart = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig(
                        "8", "branobex.search.ReflectiveMatcher"),
                0);
    }
}
