/*
 * Adapts ApplicationSchemaSerializer to the custom serializer interface of BaseTaskBean. serialize
 * turns a value into a string and deserialize turns a string back into an object, each passing its
 * arguments unchanged to the matching static method. Every constructor and method call is reported
 * to a tracing aspect on entry, on exit with its result, and on any throwable, which is then
 * rethrown. The static initializer builds the join point descriptions, then creates the aspect and
 * initialises its logger, so all of this is ready before the first instance is made.
 */
package branobex.web.task;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.web.BaseTaskBean;
import branobex.web.extjs.ApplicationSchemaSerializer;

/**
 * Holds no instance state, so one instance can serve any number of calls.
 */
public class GroupSchemaCustomSerializer implements BaseTaskBean.ICustomSerializer {

    //AOP
    private static transient branobex.tools.TracingAspect tracingAspect;

    public GroupSchemaCustomSerializer() {
    JoinPoint point = Factory.makeJP(GroupSchemaCustomSerializer.ajc$tjp_0, this, this);
    try {
        tracingAspect.traceConstructorEntry(point);
            
        tracingAspect.traceConstructorExit(point);
            
    } catch (Throwable e) {
    tracingAspect.traceConstructorThrow(point, e);
    throw e;
    }
    }

    @Override
    public String serialize(Object val, BranoBexContext context)
            throws GeneralException {
    // The join point carries val and context as its arguments, so the trace can record what was
    // serialized.
    JoinPoint point = Factory.makeJP(GroupSchemaCustomSerializer.ajc$tjp_1, this, this, val, context);
    try {
        tracingAspect.traceMethodEntry(point);
        String result = ApplicationSchemaSerializer.serialize(val, context);
        // The result is handed to the trace before it is returned, so the log shows exactly what
        // the caller receives.
        tracingAspect.traceMethodExit(point, result);
        return result;
    } catch (Throwable e) {
        tracingAspect.traceMethodThrow(point, e);
        // A GeneralException or runtime error from the delegate passes through after being traced;
        // nothing is wrapped or swallowed.
        throw e;
    }
    }

    @Override
    public Object deserialize(String val, BranoBexContext context)
            throws GeneralException {
    // The same pattern as serialize, built from its own static part so the trace names
    // deserialize.
    JoinPoint point = Factory.makeJP(GroupSchemaCustomSerializer.ajc$tjp_2, this, this, val, context);
    try {
        tracingAspect.traceMethodEntry(point);
        // Any string, including one that does not parse, is passed on as is; handling it is left
        // to ApplicationSchemaSerializer.
        Object result = ApplicationSchemaSerializer.deserialize(val, context);
        tracingAspect.traceMethodExit(point, result);
        return result;
    } catch (Throwable e) {
        tracingAspect.traceMethodThrow(point, e);
        throw e;
    }
    }

    /**
     * Returns the shared per-class aspect; it is null if read before the static block has run.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return GroupSchemaCustomSerializer.tracingAspect;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;

    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        Factory factory = new Factory("GroupSchemaCustomSerializer.java",
                                GroupSchemaCustomSerializer.class);
                ajc$tjp_0 = factory.makeSJP("constructor-execution",
                        factory.makeConstructorSig("1", "branobex.web.task.GroupSchemaCustomSerializer", "", "", ""), 15);
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "serialize", "branobex.web.task.GroupSchemaCustomSerializer",
                        "java.lang.Object:branobex.api.BranoBexContext", "val:context", "branobex.tools.GeneralException",
                        "java.lang.String"), 23);
                ajc$tjp_2 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "deserialize", "branobex.web.task.GroupSchemaCustomSerializer",
                        "java.lang.String:branobex.api.BranoBexContext", "val:context", "branobex.tools.GeneralException",
                        "java.lang.Object"), 33);
                ajc$tjp_3 = factory.makeSJP("staticinitialization",
                        factory.makeInitializerSig("8", "branobex.web.task.GroupSchemaCustomSerializer"), 0);
        
        // This is assigned before the next line, which reaches the aspect only through the
        // accessor.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.web.task.GroupSchemaCustomSerializer");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_3);
    }

}
